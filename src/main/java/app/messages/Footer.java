package app.messages;

/** Footer part of a Frame. */
public final class Footer {
}
