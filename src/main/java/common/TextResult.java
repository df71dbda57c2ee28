/*
 * A Runnable that carries text to a settings page. run passes the text to setCacheSize only when
 * kind is 6 and does nothing for any other kind.
 */
package common;

import ui.SettingsPage;

public class TextResult implements Runnable {

    public final SettingsPage page;
    public final String text;
    public final int kind;

    public TextResult(SettingsPage page, String text, int kind) {
        this.page = page;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) page.setCacheSize(text);
    }
}
