package app.messages;

/** Parser that starts from the default instance of its message type. */
public class DefaultParser<M extends MessageBase<M, ?>> extends ParserBase<M> {
    public final M defaultInstance;

    public DefaultParser(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
