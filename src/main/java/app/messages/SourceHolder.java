/*
 * Wraps one Source in a final field set by the constructor, which accepts null.
 */
package app.messages;

public final class SourceHolder {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }

}
