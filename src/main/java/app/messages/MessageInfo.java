package app.messages;

/** Describes a message by its default instance, an info string and its field objects; nothing reads them. */
public final class MessageInfo {
    public MessageInfo(MessageBase<?, ?> defaultInstance, String info, Object[] objects) {
    }
}
