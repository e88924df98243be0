package app.messages;

/** A message of this package. */
public interface Message {
}
