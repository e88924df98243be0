package app.messages;

/** Header part of a Frame. */
public final class Header {
}
