package app.messages;

/** Read side of a message or of its builder. */
public interface MessageView {
}
