package views;

import java.util.WeakHashMap;

public final class ViewExtras {

    public static final WeakHashMap weakViews = new WeakHashMap();
}
