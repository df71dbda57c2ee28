/*
 * A map of headers that keeps its entries in insertion order, made through create.
 */
package app.content;

import java.util.LinkedHashMap;

// Insertion-ordered, so headers keep the order they were added in.
public class CompactMap extends LinkedHashMap<Object, Object> {

    public static CompactMap create() {
        return new CompactMap();
    }
}
