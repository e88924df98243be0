package app.messages;

/** Maps operation numbers (1-based) to the dispatch cases. */
public final class MethodSwitchMap {
    public static final int[] map = {1, 2, 3, 4, 5, 6, 7};
}
