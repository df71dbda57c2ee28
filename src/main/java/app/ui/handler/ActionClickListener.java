/*
 * Handles every settings-row click, with the branch picked by the action id fixed at construction.
 * onClick switches on that id and does one of four things: it opens a dialog, writes a preference
 * and posts a bus event, switches the HomeActivity page, or starts background work through a fresh
 * executor or App.postAsync. Several branches write fragment.choice before showing a dialog, which
 * records on the fragment which option that dialog edits. Ids 0 to 17 each have their own case,
 * and any other id reaches the default branch.
 */
package app.ui.handler;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Prefs;
import com.bumptech.glide.manager.WallConfig;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.adapter.LocalSourceConfig;
import com.qianxsj.android.tw.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.alert.DialogBuilder;
import app.binding.ProxyBinding;
import app.bus.RxBus;
import app.compat.CompatDialog;
import app.compat.DialogParams;
import app.dialog.ChoiceDialog;
import app.dialog.DialogButtonListener;
import app.dialog.OptionDialog;
import app.event.Event;
import app.executor.ExecutorHolder;
import app.job.DialogTask;
import app.local.LocalSource;
import app.local.ResetTask;
import app.mode.ModeDialog;
import app.notify.Notifier;
import app.permission.Permission;
import app.runner.BackupTask;
import app.task.EventDispatchTask;
import app.update.UpdateTask;

public final  class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 17 are matched, and every other value runs
     * the default ModeDialog branch.
     */
    public final  int actionId;

    /**
     * The fragment serves as dialog owner, activity source and holder of choice for every branch.
     */
    public final  SettingFragment fragment;

    public ActionClickListener(SettingFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final  void onClick(View view) {
        SettingFragment fragment;
        switch (this.actionId) {
            case 0:
                fragment = this.fragment;
                // Ids 0, 2 and 7 differ only in the index (0, 1 or 2) written to both
                // fragment.choice and the dialog's choice, so the two agree on which setting is
                // being edited.
                OptionDialog vodDialog = new OptionDialog(fragment);
                vodDialog.actions = fragment.actions;
                fragment.choice = 0;
                vodDialog.choice = 0;
                vodDialog.show();
                return;
            case 1:
                // Cycle the wallpaper index through 1 to 4
                Prefs.put(Prefs.getInt("wall", 1) != 4 ? Prefs.getInt("wall", 1) + 1 : 1, "wall");
                // Event 6 is posted only after the write, so a subscriber reading "wall" sees the
                // new index. For example, a stored 2 becomes 3, and a stored 4 wraps to 1.
                RxBus.get().post(new Event(6));
                return;
            case 2:
                fragment = this.fragment;
                OptionDialog liveDialog = new OptionDialog(fragment);
                liveDialog.actions = fragment.actions;
                fragment.choice = 1;
                liveDialog.choice = 1;
                liveDialog.show();
                return;
            case 3:
                fragment = this.fragment;
                // The notifier is attached to the activity before the background job is queued.
                Notifier.attach(fragment.requireActivity());
                WallConfig wallConfig = ExecutorHolder.instance;
                FragmentCallback fragmentCallback = new FragmentCallback(fragment, 2);
                // Replace the running worker with a fresh single-thread executor
                ExecutorService executorService = (ExecutorService) wallConfig.executor;
                // On the first run no executor is stored yet, so the null check skips shutdown. On
                // later runs shutdownNow interrupts the previous job, so only the latest task 29
                // keeps running. The cast holds because the value stored below comes from
                // newSingleThreadExecutor.
                if (executorService != null) {
                    executorService.shutdownNow();
                }
                Executor executor = Executors.newSingleThreadExecutor();
                wallConfig.executor = executor;
                executor.execute(new EventDispatchTask(wallConfig, fragmentCallback, 29));
                return;
            case 4:
                fragment = this.fragment;
                DialogBuilder dialogBuilder = new DialogBuilder(fragment.requireActivity());
                dialogBuilder.setTitle(R.string.setting_doh);
                DialogBuilder dialogBuilderNegative = dialogBuilder.setNegativeButton(null);
                // The input dialog is prefilled with the current DoH URL and host, and
                // DialogListener mode 1 receives the entry.
                dialogBuilderNegative.input(SettingFragment.getDohUrl(), SettingFragment.getDohHost(), new DialogListener(fragment, 1));
                dialogBuilderNegative.show();
                return;
            case 5:
                ((HomeActivity) this.fragment.requireActivity()).setPage(3);
                return;
            case 6:
                fragment = this.fragment;
                // The footer text is only replaced when it differs. Each click still schedules
                // ResetTask 13 for 3000 ms later, so rapid clicks queue several resets.
                if (!((TextView) fragment.binding.footer).getText().toString().equals("公众号-示例工具箱")) {
                    ((TextView) fragment.binding.footer).setText("公众号-示例工具箱");
                }
                ((TextView) fragment.binding.footer).postDelayed(new ResetTask(fragment, 13), 3000L);
                return;
            case 7:
                fragment = this.fragment;
                OptionDialog wallDialog = new OptionDialog(fragment);
                wallDialog.actions = fragment.actions;
                fragment.choice = 2;
                wallDialog.choice = 2;
                wallDialog.show();
                return;
            case 8:
                fragment = this.fragment;
                DialogTask dialogTask = new DialogTask(4, fragment);
                // DialogTask kind 4 carries the proxy binding. The created dialog is stored back
                // on the task so that button listeners 0 and 1 can reach it.
                ProxyBinding binding = (ProxyBinding) dialogTask.target;
                DialogBuilder proxyBuilder = new DialogBuilder(binding.root.getContext());
                proxyBuilder.setTitle(R.string.setting_proxy);
                Dialog dialog = proxyBuilder.setView(binding.root).setPositiveButton(R.string.dialog_positive, new DialogButtonListener(dialogTask, 0)).setNegativeButton(new DialogButtonListener(dialogTask, 1)).create();
                dialogTask.dialog = dialog;
                dialog.getWindow().setDimAmount(0.0f);
                ((CompatDialog) dialogTask.dialog).show();
                String proxy = Prefs.getString("proxy", "");
                binding.proxyInput.setText(proxy);
                // Places the cursor at the end of the saved proxy, e.g. "abc" gives 3. An empty
                // value gives 0, which equals its length.
                binding.proxyInput.setSelection(TextUtils.isEmpty(proxy) ? 0 : proxy.length());
                // Both listeners are added after setText, so filling in the saved value does not
                // trigger the watcher.
                binding.proxyInput.addTextChangedListener(new ProxyWatcher(dialogTask, 2));
                binding.proxyInput.setOnEditorActionListener(new ProxyEditorListener(dialogTask, 4));
                return;
            case 9:
                fragment = this.fragment;
                // The backup runs through App.postAsync, and FragmentCallback 3 receives its
                // outcome.
                App.postAsync(new BackupTask(0, new FragmentCallback(fragment, 3)));
                return;
            case 10:
                Fragment host = this.fragment;
                DialogTask updateDialogTask = new DialogTask(6, false);
                // The toast appears first. The "update" preference is then set true and the task's
                // flag cleared before UpdateTask 8 is posted.
                Notifier.showToast(R.string.update_check);
                Prefs.put(Boolean.TRUE, "update");
                updateDialogTask.flag = false;
                App.postAsync(new UpdateTask(updateDialogTask, host.requireActivity(), 8));
                return;
            case 11:
                fragment = this.fragment;
                // Asks for write-storage permission, and PermissionCallback continues once it is
                // answered.
                Permission.with(fragment).permission("android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionCallback(fragment));
                return;
            case 12:
                fragment = this.fragment;
                DialogBuilder restoreBuilder = new DialogBuilder(fragment.requireActivity());
                restoreBuilder.setTitle(R.string.transmit_pull_restore);
                DialogParams params = restoreBuilder.params;
                // The message text is resolved from the builder's own context. The dialog is
                // cancelable, and only the positive button (DialogListener 0) acts.
                params.message = params.context.getText(R.string.transmit_pull_restore_desc);
                DialogBuilder restoreBuilderNegative = restoreBuilder.setNegativeButton(null);
                restoreBuilderNegative.params.cancelable = true;
                restoreBuilderNegative.setPositiveButton(R.string.dialog_positive, new DialogListener(fragment, 0)).show();
                return;
            case 13:
                ((HomeActivity) this.fragment.requireActivity()).setPage(4);
                return;
            case 14:
                ((HomeActivity) this.fragment.requireActivity()).setPage(2);
                return;
            case 15:
                fragment = this.fragment;
                LocalSource source = LocalSource.of(fragment);
                ((LocalSourceConfig) source.config).enabled = true;
                ((LocalSourceConfig) source.config).reload = true;
                source.load();
                return;
            case 16:
                fragment = this.fragment;
                ChoiceDialog choiceDialog = new ChoiceDialog(fragment);
                // Edit mode is enabled on the adapter before update.
                choiceDialog.adapter.editMode = true;
                choiceDialog.update();
                return;
            case 17:
                fragment = this.fragment;
                ModeDialog renderModeDialog = new ModeDialog(fragment);
                fragment.choice = 0;
                // This matches the default branch except for the mode index, which is 1 there.
                renderModeDialog.mode = 0;
                renderModeDialog.show();
                return;
            default:
                fragment = this.fragment;
                // Every unmatched id opens the decode mode dialog with choice and mode both 1.
                ModeDialog decodeModeDialog = new ModeDialog(fragment);
                fragment.choice = 1;
                decodeModeDialog.mode = 1;
                decodeModeDialog.show();
                return;
        }
    }
}
