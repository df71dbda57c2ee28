/*
 * load builds an anonymous Source for the config's url and starts its init with the callback. The
 * Source's loaded hook sets Sources.current to itself and then calls config.update.
 */
package setting;

import com.fongmi.android.tv.bean.Config;

import callback.Callback;

// Loads a config: its source becomes the current one.
public class ConfigHandler {

    public final Config config;

    public ConfigHandler(Config config) {
        this.config = config;
    }

    /**
     * init fetches synchronously, so load blocks the calling thread until the fetch ends.
     */
    public void load(Callback callback) {
        new Source(config.getUrl()) {
            @Override
            protected void loaded() {
                Sources.current = this;
                config.update();
            }
        }.init(callback);
    }
}
