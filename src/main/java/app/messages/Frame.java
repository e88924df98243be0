/*
 * Defines the Frame message: one shared default instance, a parser built lazily on first request,
 * and a dispatch method that answers numbered requests. The class initializer registers the
 * default instance in MessageBase.defaultInstances, and the nested Builder starts from that same
 * instance whatever argument it receives. Fields hold a timestamp, a ratio and Footer, Settings
 * and Header references.
 */
package app.messages;

public final class Frame extends MessageBase<Frame, Frame.Builder> implements MessageView {
    /**
     * Static initializers run in text order, so this instance exists before the static block below
     * registers it and the map never receives null.
     */
    public static final Frame DEFAULT_INSTANCE = new Frame();

    public static volatile MessageParser<Frame> PARSER;

    public int bitField0_;

    public long timestamp_;

    public float ratio_;

    // The requested operation is translated through the shared switch table first.
    @Override
    public final Object dispatch(
            int method, Object arg1, Object arg2) {
        // The method value must be at least 1 and within the map's length, or the array access
        // throws before any case is reached; map values outside 1 to 7 reach the default case and
        // throw UnsupportedOperationException.
        switch (MethodSwitchMap.map[method - 1]) {
            case 1: {
                return new Frame();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Reads the volatile field once, then rechecks it under the class lock, so
                // concurrent first calls construct only one DefaultParser and later calls skip the
                // lock.
                MessageParser<Frame> parser = PARSER;
                if (parser == null) {
                    synchronized (Frame.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<Frame>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public Footer footer_;
    public Settings body_;
    public Header header_;

    public static final class Builder extends MessageBase.BaseBuilder<Frame, Builder> implements MessageView {
        public Builder(MethodSwitchMap unused) {
            super(
                    Frame.DEFAULT_INSTANCE
            );
        }
    }

    static {
        MessageBase.defaultInstances.put(Frame.class, DEFAULT_INSTANCE);
    }
}
