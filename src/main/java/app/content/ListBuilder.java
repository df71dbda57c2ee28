package app.content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListBuilder {

    private final ArrayList<Object> items;

    public ListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public ListBuilder add(Object value) {
        items.add(value);
        return this;
    }

    public List<Object> build() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
