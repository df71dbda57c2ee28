package setting;

import com.fongmi.android.tv.bean.Config;

import callback.Callback;

// Loads a config: its source becomes the current one.
public class ConfigHandler {

    public final Config config;

    public ConfigHandler(Config config) {
        this.config = config;
    }

    public void load(Callback callback) {
        Source source = new Source(config.getUrl());
        source.init(callback);
        if (source.content == null) return;
        Sources.current = source;
        config.update();
    }
}
