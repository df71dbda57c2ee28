/*
 * Reads all bytes behind a content URI into data using the app's content resolver; pending and
 * active are flags the class only stores.
 */
package media;

import android.net.Uri;

import com.fongmi.android.tv.App;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Loader {

    public boolean pending;
    public boolean active;
    public byte[] data;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void load(Uri uri) {
        // Any I/O error, including failing to open the URI, is rethrown as UncheckedIOException,
        // and data then keeps its previous value.
        try (InputStream in = App.instance.getContentResolver().openInputStream(uri)) {
            data = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
