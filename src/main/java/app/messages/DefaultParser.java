package app.messages;

/** Parser of a message type, given its default instance; nothing parses here, so it keeps none. */
public class DefaultParser<M extends MessageBase<M, ?>> extends ParserBase<M> {
    public DefaultParser(M defaultInstance) {
    }
}
