// Stand-in for the app's shrunk update download (and device scan) task: only the members this app calls.
package android.support.v4.media.session;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import update.Updater;

public class OoOo0oOoO0Oo0Oo0_2 {

    public Object oOo0oO0o0O0O0Oo0;
    public Object OoOo0oO0o0o0oOo0;
    // The listener; cleared on cancel, so a running download stops and reports to nobody.
    public Object oOoO0OoO0oOo0oOo;
    public String url;

    public OoOo0oOoO0Oo0Oo0_2(String url, File file, Object listener) {
        this.url = url;
        this.oOo0oO0o0O0O0Oo0 = file.getName();
        this.OoOo0oO0o0o0oOo0 = file;
        this.oOoO0OoO0oOo0oOo = listener;
    }

    public void oOoOoO0oO0oOoOoO() {
        App.execute(this::download);
    }

    private void download() {
        try {
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream((File) OoOo0oO0o0o0oOo0)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read, percent = -1;
                while ((read = in.read(buffer)) != -1) {
                    Updater listener = (Updater) oOoO0OoO0oOo0oOo;
                    if (listener == null) return;
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0 && done * 100 / total != percent) listener.onProgress(percent = (int) (done * 100 / total));
                }
            }
            Updater listener = (Updater) oOoO0OoO0oOo0oOo;
            if (listener != null) listener.onDone();
        } catch (IOException e) {
            Updater listener = (Updater) oOoO0OoO0oOo0oOo;
            if (listener != null) listener.onError(e);
        }
    }
}
