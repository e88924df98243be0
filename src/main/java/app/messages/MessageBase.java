package app.messages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the message classes: one dispatch method answers every generic operation. */
public abstract class MessageBase<M extends MessageBase<M, B>, B extends MessageBase.BaseBuilder<M, B>>
        implements Message {
    /** Default instance of each message class, keyed by class. */
    public static final Map<Class<?>, MessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /** Runs operation `method` (see MethodSwitchMap) with its two arguments. */
    public abstract Object dispatch(int method, Object arg1, Object arg2);

    /** Builder of a message, given its default instance (not kept: nothing builds here). */
    public abstract static class BaseBuilder<M extends MessageBase<M, B>, B extends BaseBuilder<M, B>> {
        public BaseBuilder(M defaultInstance) {
        }
    }
}
