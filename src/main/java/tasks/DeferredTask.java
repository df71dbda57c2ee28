/*
 * A Runnable whose action is chosen by kind. Kind 5 unwraps a CaptureHost from the MultiDelegate
 * owner and hands it result as a DecodeResult. Other kinds do nothing.
 */
package tasks;

import app.content.MultiDelegate;
import widget.CaptureHost;
import widget.DecodeResult;

public class DeferredTask implements Runnable {

    public final Object owner;
    public final Object result;
    public final int kind;

    public DeferredTask(Object owner, Object result, int kind) {
        this.owner = owner;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Casts follow the kind, so owner and result must match it or run throws
        // ClassCastException.
        switch (kind) {
            case 5:
                ((CaptureHost) ((MultiDelegate) owner).value).handleResult((DecodeResult) result);
                break;
        }
    }
}
