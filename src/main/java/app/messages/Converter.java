package app.messages;

/** Marks a conversion between values of A and B. */
public interface Converter<A, B> {
}
