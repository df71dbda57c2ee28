package app.dialog;

import app.host.ItsHolderHolder;

public class ActionDialog {

    public final ItsHolderHolder host;

    public ActionDialog(ItsHolderHolder host) {
        this.host = host;
    }
}
