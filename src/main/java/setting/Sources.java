/*
 * Holds the current Source, built at class load from the url of Config.current(0); ConfigHandler
 * replaces it.
 */
package setting;

import com.fongmi.android.tv.bean.Config;

public class Sources {

    public static Source current = new Source(Config.current(0).getUrl());
}
