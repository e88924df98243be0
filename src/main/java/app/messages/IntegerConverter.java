/*
 * Declares a final Converter from Integer to EnumValue with no members of its own.
 */
package app.messages;

public final class IntegerConverter implements Converter<Integer, EnumValue> {
}
