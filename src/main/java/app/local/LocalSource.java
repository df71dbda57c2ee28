/*
 * Reads a stored file into a Source and, when the options allow, makes it the current source and
 * posts a full refresh; if the read fails, an error message is shown instead.
 */
package app.local;

import android.net.Uri;

import com.fongmi.android.tv.ui.adapter.LocalSourceConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.event.Event;
import app.notify.Notifier;
import app.ui.handler.SettingFragment;
import setting.Source;
import setting.Sources;
import store.Storage;

// The source kept in a local file (storage slot 1); loading it makes it the current source.
public class LocalSource {

    public final SettingFragment fragment;
    public final Object config = new LocalSourceConfig();

    private LocalSource(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static LocalSource of(SettingFragment fragment) {
        return new LocalSource(fragment);
    }

    public void load() {
        LocalSourceConfig options = (LocalSourceConfig) config;
        File file = Storage.getFile(1);
        Source source = new Source(Uri.fromFile(file).toString());
        // Returns when the source is disabled, or when reload is off and the current source
        // already has this file's url; with reload on, the same url is read again.
        if (!options.enabled || (!options.reload && source.url.equals(Sources.current.url))) return;
        try {
            // The bytes are decoded with the platform's default charset.
            source.content = new String(Files.readAllBytes(file.toPath()));
            // The current source is replaced only after a successful read, so a failed read leaves
            // the previous source in place.
            Sources.current = source;
            Event.refreshAll();
        } catch (IOException e) {
            // The message text comes from the fragment's resources.
            Notifier.showError(fragment.getString(com.qianxsj.android.tw.R.string.local_source_missing));
        }
    }
}
