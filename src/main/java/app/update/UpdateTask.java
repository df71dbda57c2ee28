package app.update;

import android.app.Activity;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.App;
import com.qianxsj.android.tw.R;

import org.json.JSONObject;

import app.job.DialogTask;
import app.notify.Notifier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Asks the update source (preference "update_url": {"code", "name", "desc"}) and shows the update dialog for a newer version.
public class UpdateTask implements Runnable {

    public final DialogTask updater;
    public final Activity activity;
    public final int kind;

    public UpdateTask(DialogTask updater, Activity activity, int kind) {
        this.updater = updater;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(OoOoOo0O0o0oO0o0_2.oOoOo0o0OoO0Oo0o("update_url", "")).build()).execute()) {
            JSONObject info = new JSONObject(response.body().string());
            if (info.getInt("code") > activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                App.post(() -> Notifier.showError(info.optString("name"))); // TEMP until app.update.ui.UpdateTask joins
                return;
            }
        } catch (Exception e) {
            // A check the user asked for (flag false) tells why it failed.
            if (!updater.flag) Notifier.showError(e.getMessage());
            return;
        }
        if (!updater.flag) Notifier.showToast(R.string.update_latest);
    }
}
