/*
 * Shows a text notice by passing it straight to Notifier.
 */
package notice;

import app.notice.Notifier;

public class Notice {

    public static void show(String text) {
        Notifier.show(text);
    }
}
