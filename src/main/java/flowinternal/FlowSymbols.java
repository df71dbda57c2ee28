/*
 * Sentinel objects compared by identity, such as the one StateHolder stores for null.
 */
package flowinternal;

public final class FlowSymbols {

    // Stands for a null state value.
    public static final Object NULL = new Object();
}
