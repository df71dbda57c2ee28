/*
 * Two static slots, one for the current item group and one for the selection.
 */
package app.item;

public class ItemHolder {

    public static ItemGroup current;
    public static ItemSelection selection;
}
