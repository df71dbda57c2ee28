/*
 * Runs one of many small deferred jobs as a Runnable, so a single class can be handed to handlers,
 * executors or App.post instead of a separate class per job. Each instance pairs a target object
 * with an integer kind, and run() switches on the kind to pick the job and casts the target to the
 * type that job needs. The two fields are final, so a given instance always does the same job on
 * the same object. A mismatched kind and target will fail with a ClassCastException when run()
 * executes, not when the task is built.
 */
package runtime;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import clock.Clock;

import com.bumptech.glide.MetadataListReader;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.github.catvod.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import common.EventCollector;
import common.EventTime;
import app.callback.dispatch.CallbackDispatcher;
import common.TextResult;

import compat.CompatActivity;

import app.refresh.Refresher;

import dialogs.PopupDialog;

import drag.DragHelper;

import emoji.LoaderCallback;

import font.FontResult;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import mapping.BufferMapper;

import recreation.CallbackTask;

import recreator.RecreateCallbacks;
import recreator.Recreator;

import reset.ResetHandle;
import reset.ResetTask;

import service.RefCounter;
import service.ServiceTask;

import sheet.SettleTracker;

import tasks.CountDownTask;

import typeface.TypefaceFactory;

import ui.FileTask;
import ui.ListPage;
import ui.SettingsPage;
import ui.TipHolder;
import ui.UpdatePage;

import util.ClockTask;
import util.FileUtil;
import util.TimeCallback;

import widget.FloatingHost;
import widget.FloatingView;

public final class RunnableTask implements Runnable {
    /**
     * The object the job acts on; its runtime type must match the branch that kind selects in
     * run().
     */
    public final Object target;
    /**
     * Selects the switch branch in run(); any value not handled by a case, including negative
     * ones, falls to the default branch.
     */
    public final int kind;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut for wrapping a Kotlin function: kind 20 is the branch that calls invoke() on the
     * target.
     */
    public RunnableTask(Function0 function) {
        this.kind = 20;
        this.target = function;
    }

    @Override
    public final void run() {
        // Most branches only forward to one call on the target; the longer ones below carry their
        // own ordering rules.
        switch (kind) {
            case 0:
                ((Spider) target).destroy();
                break;
            case 1: {
                // The background priority stays on the current thread after the task finishes.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) target).run();
                break;
            }
            case 2: {
                ResetHandle handle = (ResetHandle) target;
                ResetTask resetTask = handle.task;
                // The pending flag is cleared before process() runs, so the reset task no longer
                // reports itself as pending once its work has started.
                resetTask.pending = false;
                resetTask.process();
                break;
            }
            case 3: {
                EventCollector collector = (EventCollector) target;
                EventTime eventTime = collector.currentEventTime();
                // The event is sent before the listener set is released, so listeners still
                // receive it.
                collector.sendEvent(eventTime, 1028, new CallbackDispatcher(eventTime, 11));
                collector.listeners.release();
                break;
            }
            case 4: {
                Clock clock = ((ClockTask) target).clock;
                Date date = clock.date;
                // Any exception while ticking is swallowed, so one bad view or callback only skips
                // the rest of this tick.
                try {
                    date.setTime(System.currentTimeMillis());
                    TimeCallback listener = clock.callback;
                    if (listener != null) listener.onTick();
                    // Every registered view gets the same formatted text from the shared date;
                    // null entries are skipped.
                    for (TextView view : clock.views) {
                        if (view != null) view.setText(clock.format.format(date));
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 5: {
                long size = FileUtil.getSize(com.bumptech.glide.FileHelper.cacheDir());
                String text;
                // An empty or unreadable cache reports "0 KB" and skips the logarithm, which would
                // be undefined for zero.
                if (size <= 0L) {
                    text = "0 KB";
                } else {
                    // Scale the byte count to the largest fitting unit
                    String[] units = {"bytes", "KB", "MB", "GB", "TB"};
                    double value = size;
                    // The unit index is the floor of log base 1024 of the size. For example, 1536
                    // bytes gives about 1.06, so group 1, and 1536 / 1024 = 1.5, shown as "1.5
                    // KB". 500 bytes gives group 0 and shows "500 bytes".
                    int group = (int) (Math.log10(value) / Math.log10(1024.0));
                    text = new DecimalFormat("#,##0.#").format(value / Math.pow(1024.0, group)) + " " + units[group];
                }
                // The text is posted back through App.post together with the settings page, and is
                // not set on a view here.
                App.post(new TextResult((SettingsPage) target, text, 6));
                break;
            }
            case 6:
                ((Refresher) target).refresh();
                break;
            case 7: {
                CustomSeekView view = (CustomSeekView) target;
                view.updateProgress();
                break;
            }
            case 8: {
                FloatingView floatingView = ((FloatingHost) target).view;
                // The popup is built only once, while none exists and an activity is available.
                // Storing it in floatingView.popup makes later runs do nothing.
                if (floatingView.popup == null && App.instance.activity != null) {
                    // A view can have only one parent, so it is detached before the dialog takes
                    // it as content.
                    if (floatingView.getParent() != null) {
                        ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    }
                    PopupDialog popup = new PopupDialog(floatingView, 2);
                    Dialog dialog = popup.dialog;
                    dialog.getWindow().setDimAmount(0.0F);
                    dialog.show();
                    floatingView.popup = popup;
                    // The pending hide task is cancelled so it cannot act on the view now shown in
                    // the popup.
                    App.removeCallbacks(floatingView.hideTask);
                }
                break;
            }
            case 9: {
                CountDownTask countDown = (CountDownTask) target;
                // The decrement and the done check happen under the same lock, so concurrent runs
                // cannot both see the same remaining value.
                synchronized (countDown.lock) {
                    if (!countDown.done) {
                        long count = --countDown.remaining;
                        // Reaching exactly zero completes the countdown. Going below zero means
                        // more decrements than expected and fails it with an
                        // IllegalStateException. Once done is set, later runs change nothing.
                        if (count <= 0) {
                            if (count < 0) {
                                countDown.fail(new IllegalStateException());
                            } else {
                                countDown.complete();
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                Activity activity = (Activity) target;
                // A finishing activity is never recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // On API 26/27 the activity thread is asked to relaunch the activity directly
                boolean relaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                Method method = Recreator.requestRelaunchMethod;
                // The manual path needs a stop method from Recreator, and on API 26/27 also the
                // relaunch method. If either is missing, execution drops to the plain recreate()
                // at the end.
                if ((!relaunch || method != null) && (Recreator.performStopMethod != null || Recreator.performStopLegacyMethod != null)) {
                    try {
                        // The activity's token and main-thread object are read through reflective
                        // fields. If either is null, or any step throws, the catch ignores it and
                        // the plain recreate() below is used.
                        Object token = Recreator.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = Recreator.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                // The lifecycle callbacks are registered before either task is
                                // posted or the relaunch is requested, so they observe the
                                // recreation.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = Recreator.mainHandler;
                                // The first CallbackTask is queued on the main handler ahead of
                                // the relaunch. The second is posted in finally, so it is queued
                                // even when the reflective call throws.
                                handler.post(new CallbackTask(callbacks, token, 1));
                                try {
                                    if (relaunch) {
                                        Object[] args = {token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                        method.invoke(mainThread, args);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new CallbackTask(application, callbacks, 2));
                                }
                                // Returning here skips the final recreate(), so a successful
                                // manual path recreates the activity exactly once.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                activity.recreate();
                break;
            }
            case 11:
                FileUtil.openFile(((FileTask) target).source.getFile());
                break;
            case 12:
                ((RecyclerView) ((ListPage) target).binding.content).requestLayout();
                break;
            case 13:
                ((TextView) ((UpdatePage) target).binding.content).setText("\u68c0\u6d4b\u66f4\u65b0");
                break;
            case 14: {
                TipHolder tipHolder = (TipHolder) target;
                App.postDelayed(tipHolder.rotateTask, TimeUnit.SECONDS.toMillis(10));
                // The rotation is rescheduled every 10 seconds no matter what. The text only
                // changes when there are at least 10 tips, and the random index is drawn from the
                // first min(size, 11) entries.
                if (!tipHolder.tips.isEmpty() && tipHolder.tips.size() >= 10) {
                    tipHolder.binding.text.setText(tipHolder.tips.get(new SecureRandom().nextInt(Math.min(tipHolder.tips.size(), 11))));
                }
                break;
            }
            case 15: {
                ServiceTask task = (ServiceTask) target;
                task.owner.onIdle();
                break;
            }
            case 16: {
                RefCounter counter = (RefCounter) target;
                counter.count--;
                break;
            }
            case 17:
                // The boot_live preference is written as false before the live screen is started
                // with the application instance.
                com.bumptech.glide.Prefs.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                break;
            case 18:
                ((CarouselLayoutManager) target).refreshKeylineState();
                break;
            case 19: {
                SettleTracker tracker = (SettleTracker) target;
                // Clearing posted first lets the tracker be posted again from inside this run.
                tracker.posted = false;
                SideSheetBehavior behavior = tracker.behavior;
                DragHelper dragHelper = behavior.viewDragHelper;
                // While the drag helper is still settling, the tracker keeps the animation going
                // toward targetState. Once it stops, state 2 is replaced with the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                }
                break;
            }
            case 20:
                ((Function0) target).invoke();
                break;
            case 21:
                ((CompatActivity) target).invalidateOptionsMenu();
                break;
            case 22: {
                androidx.activity.ReportFullyDrawnExecutor executor = (androidx.activity.ReportFullyDrawnExecutor) target;
                Runnable task = executor.runnable;
                if (task != null) {
                    task.run();
                    // The stored runnable runs at most once, because the reference is cleared
                    // right after it runs and later runs find null.
                    executor.runnable = null;
                }
                break;
            }
            case 23:
                androidx.activity.FullyDrawnReporter.reportIfDone((androidx.activity.FullyDrawnReporter) target);
                break;
            case 24: {
                FontRequestMetadataLoader loader = (FontRequestMetadataLoader) target;
                // If no callback is registered there is nothing to deliver, so the font fetch is
                // skipped entirely.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.retrieveFontInfo();
                    int resultCode = fontResult.statusCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }

                    // Any non-zero status, including 2, is turned into an exception that the outer
                    // catch reports through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    EmojiMetadata metadataRepo;
                    try {
                        // Each beginSection is matched by exactly one endSection on every path:
                        // the inner catch closes the metadata section, and the outer catch closes
                        // the typeface section when something fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceFactory.impl.createFromFonts(loader.context, new FontResult[]{fontResult}, 0);
                        MappedByteBuffer buffer = BufferMapper.mmap(loader.context, fontResult.uri);
                        // A missing buffer or typeface is treated as a load failure, not as an
                        // empty result.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new EmojiMetadata(typeface, MetadataListReader.read(buffer));
                        } catch (Throwable throwable) {
                            Trace.endSection();
                            throw throwable;
                        }

                        Trace.endSection();
                    } catch (Throwable throwable) {
                        Trace.endSection();
                        throw throwable;
                    }

                    Trace.endSection();
                    // The callback is read and invoked under the lock, so it is not replaced or
                    // cleared between the null check and the call.
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }

                    // cleanUp runs after success and after failure, once the callback has been
                    // notified.
                    loader.cleanUp();
                } catch (Throwable loadFailure) {
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(loadFailure);
                        }
                    }

                    loader.cleanUp();
                }
                break;
            }
            case 25: {
                Fragment fragment = (Fragment) target;
                FragmentViewLifecycleOwner owner = fragment.viewLifecycleOwner;
                Bundle savedState = fragment.savedViewRegistryState;
                // The saved view state is restored into the view lifecycle owner's registry, then
                // dropped so the same bundle is never restored twice.
                owner.savedStateRegistryController.performRestore(savedState);
                fragment.savedViewRegistryState = null;
                break;
            }
            case 26: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                int resumed = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is dispatched only when no activity is resumed. It sets pauseSent, so
                // the stop check below can follow in the same run.
                if (resumed == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP requires both no started activities and a pause already sent, which
                // keeps stop from being dispatched before pause.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                break;
            }
            case 27:
                History.saveAll((List) target);
                break;
            case 28:
                com.fongmi.quickjs.crawler.Spider.release((com.fongmi.quickjs.crawler.Spider) target);
                break;
            default:
                ((com.google.android.material.timepicker.RadialViewGroup) target).updateLayoutParams();
        }
    }
}
