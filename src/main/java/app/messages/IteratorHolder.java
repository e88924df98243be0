package app.messages;

import java.util.Collections;
import java.util.Iterator;

/** Holds the shared empty iterator. */
public final class IteratorHolder {
    public static final Iterator<Object> INSTANCE = Collections.emptyIterator();
}
