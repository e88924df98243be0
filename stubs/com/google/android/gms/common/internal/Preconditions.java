/* Stand-in for the Play services' precondition checks. */
package com.google.android.gms.common.internal;

/**
 * Throws IllegalArgumentException for a false condition or null or empty string,
 * NullPointerException for null references.
 */
public final class Preconditions {
    /** The string, which must not be null or empty. */
    public static String checkNotEmpty(String s, Object message) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return s;
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
