/*
 * Holds one static WallConfig instance, created when the class loads.
 */
package app.executor;

import com.bumptech.glide.manager.WallConfig;

public class ExecutorHolder {

    public static final WallConfig instance = new WallConfig();
}
