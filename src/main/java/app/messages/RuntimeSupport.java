package app.messages;

/** Runtime setup the parsers call before use; there is nothing to set up. */
public final class RuntimeSupport {
    public static void initialize() {
    }
}
