package app.messages;

/** Where a message is read from. */
public interface Source {
}
