/*
 * Generic MessageParser base whose class initialization first calls RuntimeSupport.initialize().
 */
package app.messages;

public class ParserBase<MessageType extends Message>
        implements
        MessageParser<MessageType> {
    static {
        RuntimeSupport.initialize();
    }

    public ParserBase() {
    }
}
