/*
 * Defines the Offsets message, which follows the same scheme as the other message classes here. A
 * shared default instance is registered in MessageBase.defaultInstances when the class
 * initializes. The parser is created lazily and once. The Builder starts from the default
 * instance. Its only data fields are bitField and zzagl, and the message info built in dispatch
 * names zzagl together with an EnumValue verifier.
 */
package app.messages;

public final class Offsets extends MessageBase<Offsets, Offsets.Builder> implements MessageView {
    public static final Offsets DEFAULT_INSTANCE = new Offsets();
    public static volatile MessageParser<Offsets> PARSER;
    public int bitField;

    // The requested operation is translated through the shared switch table first.
    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Both the index and the mapped case depend on MethodSwitchMap.map. A method of 0 or
        // below, or one past the map's end, throws an array index exception, and a mapped value
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.map[method - 1]) {
            case 1: {
                return new Offsets();
            }

            case 2: {
                return new Builder(null);
            }

            case 3: {
                // The array holds the string naming the zzagl field followed by the object from
                // EnumValue.verifier(). Both go into MessageInfo with the default instance.
                Object[] objects = new Object[]{"", "zzagl", EnumValue.verifier()};
                Offsets defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }

            case 4: {
                return DEFAULT_INSTANCE;
            }

            case 5: {
                // This is double-checked locking on the volatile PARSER. A null read is retried
                // under the class lock, so two threads arriving together still share one
                // DefaultParser.
                MessageParser<Offsets> parser = PARSER;
                if (parser == null) {
                    synchronized (Offsets.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<Offsets>(DEFAULT_INSTANCE);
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

    // Field name is resolved by reflection from the message info above.
    public int zzagl;

    public static final class Builder extends MessageBase.BaseBuilder<Offsets, Offsets.Builder> implements MessageView {
        public Builder(MethodSwitchMap unused) {
            super(Offsets.DEFAULT_INSTANCE);
        }
    }

    static {
        MessageBase.defaultInstances.put(Offsets.class, DEFAULT_INSTANCE);
    }

}
