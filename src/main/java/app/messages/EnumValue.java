package app.messages;

import java.util.function.IntPredicate;

/** An enum value of a message field, by its number. */
public class EnumValue {
    public final int number;

    public EnumValue(int number) {
        this.number = number;
    }

    /** Tells whether a number may stand for an enum value. */
    public static IntPredicate verifier() {
        return n -> n >= 0;
    }
}
