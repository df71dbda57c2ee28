package app.content;

import java.util.AbstractSet;

// AbstractSet's removeAll walks the smaller side and its retainAll removes through the iterator,
// which is all the entry views need.
public abstract class BaseSet extends AbstractSet {
}
