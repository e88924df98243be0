/*
 * Defines the Settings message. It has a timestamp, a page size stored as an int, a level and
 * several boolean flags. The static setPageSize writes the page size straight into a given
 * instance and marks it in bitField. Dispatch answers the numbered requests shared by the messages
 * here, including a parser built lazily once under the class lock, and the static block registers
 * the default instance. Both Builder constructors start from that default instance.
 */
package app.messages;

public final class Settings extends MessageBase<Settings, Settings.Builder> implements MessageView {
    public static final Settings DEFAULT_INSTANCE = new Settings();

    public static volatile MessageParser<Settings> PARSER;
    public int bitField;

    public long timestamp_;

    public int pageSize_;
    /**
     * Rejects null before touching the instance, so a failed call leaves bitField and pageSize_
     * unchanged.
     */
    public static void setPageSize(Settings settings, EnumValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Sets the bit of value 2 without clearing the others. For example, a bitField of 0
        // becomes 2 and a bitField of 1 becomes 3, while repeated calls leave it unchanged.
        settings.bitField |= 2;
        // Only the number carried by the EnumValue is stored, not the EnumValue object.
        settings.pageSize_ = value.number;
    }

    public boolean visible_;

    public boolean enabled_;

    public int level_;

    public boolean active_;

    public boolean locked_;

    // The requested operation is translated through the shared switch table first.
    @Override
    public final Object dispatch(
            int method, Object arg1, Object arg2) {
        switch (MethodSwitchMap.map[method - 1]) {
            case 1: {
                return new Settings();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // Nine entries are passed to MessageInfo with EnumValue.verifier() in fourth place
                // among the strings.
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        EnumValue.verifier(),
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                Settings defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(
                        defaultInstance,
                        "",
                        objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // The volatile field is read once without locking and checked again inside the
                // synchronized block, so at most one DefaultParser is ever assigned.
                MessageParser<Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultParser<Settings>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            MessageBase.BaseBuilder<
                    Settings, Settings.Builder> implements
            MessageView {
        /**
         * Behaves like the constructor below, which ignores its MethodSwitchMap argument.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(MethodSwitchMap unused) {
            super(
                Settings.DEFAULT_INSTANCE
            );
        }


    }

    static {
        MessageBase.defaultInstances.put(Settings.class, DEFAULT_INSTANCE);
    }
}
