/*
 * Keeps one state value that is swapped atomically by identity, storing null as FlowSymbols.NULL
 * so that null can take part in compareAndSet.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import flowinternal.FlowSymbols;

public final class StateHolder {

    /**
     * Found by reflection on the field named state, which must stay a volatile Object field or
     * class initialisation fails.
     */
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    private volatile Object state;

    public StateHolder(Object value) {
        state = value == null ? FlowSymbols.NULL : value;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Comparison is by reference, so two equal but distinct objects do not match.
        return STATE_UPDATER.compareAndSet(this, expect == null ? FlowSymbols.NULL : expect, update == null ? FlowSymbols.NULL : update);
    }
}
