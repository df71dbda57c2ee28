/*
 * Posts an ActionRunnable of kind 6 for its host as soon as it is built.
 */
package app.dialog;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.host.ItsHolderHolder;

public class ActionDialog {

    public final ItsHolderHolder host;

    public ActionDialog(ItsHolderHolder host) {
        this.host = host;
        App.post(new ActionRunnable(this, 6));
    }
}
