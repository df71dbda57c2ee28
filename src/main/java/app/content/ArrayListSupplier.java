/*
 * Supplies a new empty ArrayList on every get call, presized for two values per key; the
 * constructor checks that fixed count before storing it.
 */
package app.content;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements functions.ValueSupplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        CollectionChecks.checkNonnegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
