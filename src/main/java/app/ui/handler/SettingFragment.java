/*
 * Builds the settings page from SettingBinding and gives each row an ActionClickListener with its
 * index. refresh keeps the row text in step with preferences and configs, and a bus subscriber
 * reruns it while the view exists. Picked urls come back through actions into apply, which starts
 * the config jobs.
 */
package app.ui.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Prefs;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.qianxsj.android.tw.R;

import java.util.function.Consumer;

import app.binding.SettingBinding;
import app.bus.RxBus;
import app.executor.ExecutorHolder;
import app.notify.Notifier;
import app.task.EventDispatchTask;
import setting.ConfigHandler;
import setting.Source;
import ui.SettingsPage;

// The settings page of HomeActivity.
public class SettingFragment extends Fragment implements SettingsPage {

    // Applies the url picked in option list number choice (0 vod, 1 live, 2 wallpaper).
    public final Consumer<String> actions = this::apply;
    /**
     * Kept as a single instance so that onDestroyView removes exactly the subscriber that was
     * added.
     */
    private final Consumer<Object> refresher = event -> refresh();
    public SettingBinding binding;
    public int choice;
    public String cacheSize = "";
    /**
     * Receives the next permission result and is cleared after one use.
     */
    public permission.PermissionCallback pending;

    public static String getDohUrl() {
        return Prefs.getString("doh_url", "");
    }

    public static String getDohHost() {
        return Prefs.getString("doh_host", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = new SettingBinding(inflater.getContext());
        for (int i = 0; i < binding.rows.length; i++) binding.rows[i].setOnClickListener(new ActionClickListener(this, i));
        RxBus.get().subscribers.add(refresher);
        refresh();
        updateCacheSize();
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().subscribers.remove(refresher);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // A request with no results, such as a cancelled one, counts as denied; otherwise every
        // permission must be granted.
        boolean granted = results.length > 0;
        for (int result : results) granted &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
        if (pending != null) pending.onPermissionResult(granted);
        pending = null;
    }

    @Override
    public void setCacheSize(String size) {
        cacheSize = size;
        refresh();
    }

    // Each row shows its label and, where it has one, its current value.
    public void refresh() {
        // Indices left unset stay null and show the bare label, as does a config with a null url.
        // A label L with value v shows "L：v". binding must already be set by onCreateView.
        String[] values = new String[binding.rows.length];
        values[0] = Config.current(0).getUrl();
        values[1] = String.valueOf(Prefs.getInt("wall", 1));
        values[2] = Config.current(1).getUrl();
        values[4] = getDohUrl();
        values[7] = ExecutorHolder.instance.config.getUrl();
        values[8] = Prefs.getString("proxy", "");
        values[9] = cacheSize;
        values[17] = modeName(0);
        values[18] = modeName(1);
        for (int i = 0; i < values.length; i++) binding.rows[i].setText(values[i] == null ? binding.labels[i] : binding.labels[i] + "：" + values[i]);
    }

    private String modeName(int mode) {
        // The saved mode_0 or mode_1 index, 0 by default, picks the entry in the matching string
        // array.
        return binding.root.getResources().getStringArray(mode == 0 ? R.array.mode_0 : R.array.mode_1)[Prefs.getInt("mode_" + mode, 0)];
    }

    private void apply(String url) {
        Config config = Config.find(url, choice);
        // Choice 2 only swaps the wall config and reruns row 3's click with a null view.
        if (choice == 2) {
            ExecutorHolder.instance.setConfig(config);
            new ActionClickListener(this, 3).onClick(null);
            return;
        }
        // requireActivity throws if the fragment is no longer attached.
        Notifier.attach(requireActivity());
        if (choice == 0) {
            // Choice 0 loads the config through ConfigHandler and reports to TaskCallback(3).
            App.execute(new EventDispatchTask(new ConfigHandler(config), new TaskCallback(3), 26));
        } else {
            // Any other choice saves the config and refreshes the rows at once, then loads the
            // source in the background.
            config.update();
            refresh();
            App.execute(new EventDispatchTask(new Source(url), new TaskCallback(1), 27));
        }
    }
}
