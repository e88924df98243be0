/*
 * Defines the Position message with three float coordinates and a bitField. Its dispatch answers
 * the same numbered requests as the other messages, and a parser is built lazily under the class
 * lock. Unlike its siblings, the default instance is created inside the static block. That block
 * creates it, stores it in the final field and registers it in MessageBase.defaultInstances.
 */
package app.messages;

public final class Position extends MessageBase<Position, Position.Builder> implements MessageView {
  public static volatile MessageParser<Position> PARSER;
  /**
   * Blank final assigned only in the static block below, where the same object is also put into
   * MessageBase.defaultInstances.
   */
  public static final Position DEFAULT_INSTANCE;
  public int bitField;
  public float posX_;
  public float posY_;
  public float posZ_;

  // The requested operation is translated through the shared switch table first.
  @Override
  public final Object dispatch(int method,
      Object arg1,
      Object arg2) {
    switch (MethodSwitchMap.map[method - 1]) {
      // Listing default first does not change matching. Map values 1 to 7 still reach their cases,
      // and any other value throws.
      default: {
        throw new UnsupportedOperationException();
      }
      case 1: {
        return new Position();
      }
      case 2: {
        return new Position.Builder(null);
      }
      case 3: {
        Object[] objects = new Object[]{"", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        MessageParser<Position> parser = PARSER;
        if (parser == null) {
          synchronized (Position.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser<Position>(DEFAULT_INSTANCE);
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
    }
  }

  public static final class Builder
      extends MessageBase.BaseBuilder<Position, Position.Builder>
      implements MessageView {
    public Builder(MethodSwitchMap unused) {
      // Reads DEFAULT_INSTANCE, which is set once class initialization has run the static block.
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    Position position = new Position();
    DEFAULT_INSTANCE = position;
    MessageBase.defaultInstances.put(Position.class, position);
  }

}
