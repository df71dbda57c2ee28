/*
 * Read-only List view over an enum array it does not copy; later array changes show through, and
 * add or set throw UnsupportedOperationException.
 */
package enums;

import java.util.AbstractList;

public class EnumEntryList extends AbstractList<Enum> {

    private final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Enum get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
