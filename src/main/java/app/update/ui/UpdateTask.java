/*
 * A Runnable whose four Object slots mean different things for each kind. Kind 0 builds and shows
 * the update dialog on an Updater and wires its buttons to UpdateClickListener. Kind 1 runs a
 * parse and then counts down a latch. Kind 2 passes a parse result to the task's callback and
 * stops the task. Any other kind releases an AudioTrack, notifies a listener on its handler and
 * decrements a shared release counter. Each slot must hold the type its kind casts it to, or run
 * throws ClassCastException.
 */
package app.update.ui;

import app.alert.DialogBuilder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import audio.AudioOutput;
import audio.AudioSinkListener;
import audio.TrackConfig;

import com.fongmi.android.tv.bean.Parse;
import com.qianxsj.android.tw.R;

import databinding.DialogBinding;

import events.ListenerRunnable;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import parse.ParseCallback;

import player.ParseTask;

import app.runner.ResUtil;

import ui.BaseActivity;
import ui.BaseDialog;
import ui.ChoiceDialog;

import update.Updater;

import views.ViewFinder;

public final class UpdateTask implements Runnable {

    public final int kind;
    /**
     * For kind 0, first is the Updater, second the activity, third the version string for the
     * title and fourth the description text.
     */
    public final Object first, second, third, fourth;

    public UpdateTask(Object first, Object second, Object third, Object fourth, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {

        switch (this.kind){
            case 0:{
                Updater target = (Updater)this.first;
                BaseActivity activity = (BaseActivity)this.second;

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false);
                int id = R.id.desc;
                TextView desc = (TextView) ViewFinder.findChild(view, id);
                // A layout without the desc view fails at once, with the resource name in the
                // message.
                if (desc == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                target.binding = new DialogBinding((LinearLayout) view, desc, 1);
                // Any earlier dialog is dismissed first. Every exception here, including a failed
                // cast, is swallowed so the new dialog is still built.
                try {
                    BaseDialog previous = (ChoiceDialog)target.dialog;
                    if(previous != null) {
                        previous.dismiss();
                    }
                }catch (Exception ignored){
                }
                String title = ResUtil.getString(R.string.update_version, (String)this.third);
                DialogBuilder builder = new DialogBuilder(activity);
                builder = builder.setTitle(title).setView(((DialogBinding)target.binding).root);
                builder = builder.setPositiveButton(R.string.update_confirm, null);
                builder = builder.setNegativeButton(null);
                builder.params.cancelable = false;

                Dialog dialog = builder.create();
                // The dialog is stored on the Updater before show, so the negative button's
                // listener dismisses this same dialog.
                target.dialog = dialog;
                // The null listeners given to the builder are replaced after show(), on the
                // positive and negative buttons.
                dialog.show();
                ((ChoiceDialog)target.dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UpdateClickListener(target, 0));
                ((ChoiceDialog)target.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new UpdateClickListener(target, 1));
                ((DialogBinding)target.binding).desc.setText((String)fourth);
                return;
            }
            case 1:{
                CountDownLatch latch = (CountDownLatch)this.second;
                Parse parse = (Parse)this.fourth;
                String input = (String)this.third;
                ParseTask task = (ParseTask)this.first;
                // The finally block counts the latch down whether parse returns or throws, so a
                // thread waiting on it is released either way. Failures are only printed.
                try {
                    task.parse(parse, input, false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                }
               return;
            }
            case 2:{
                ParseTask task = (ParseTask)this.first;
                ParseCallback callback = task.callback;
                // The callback may be null, in which case no result is delivered, but task.stop()
                // still runs.
                if (callback != null) {
                    Map map = (Map)this.second;
                    callback.onParsed((String)this.third, (String)this.fourth, map);
                }
                task.stop();
                return;
            }
            default:{
                AudioTrack audioTrack = (AudioTrack)this.first;
                AudioSinkListener listener = (AudioSinkListener)this.second;
                Handler handler = (Handler)this.third;
                TrackConfig config = (TrackConfig)this.fourth;
                try {
                    // Flush comes before release. The finally block notifies the listener and
                    // decrements the counter even if either call throws.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener is notified only when one is set and the handler's looper
                    // thread is still alive.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerRunnable(listener, config, 28));
                    }
                    synchronized (AudioOutput.releaseLock) {
                        // The decrement happens under releaseLock. With two releases pending, the
                        // first run leaves 1 and the second reaches 0, which shuts down and clears
                        // releaseExecutor.
                        AudioOutput.pendingReleaseCount = AudioOutput.pendingReleaseCount - 1;
                        // the last pending release shuts the shared executor down
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a kind 1 task; parse goes to fourth and input to third, the slots run reads them from.
     */
    public UpdateTask(ParseTask task, CountDownLatch latch, Parse parse, String input) {
        this.kind = 1;
        this.first = task;
        this.second = latch;
        this.fourth = parse;
        this.third = input;
    }
}
