package app.messages;

/** Parser of one message type. */
public interface MessageParser<M extends Message> {
}
