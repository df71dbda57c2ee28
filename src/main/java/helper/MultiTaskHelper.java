/*
 * Bundles unrelated callbacks and utilities into one class. The kind field picks the role, and the
 * single target field holds the object that role works on, cast to a different type in each
 * method. Static helpers rank image MIME types, build cache file names and test picture-in-picture
 * support. Instance methods treat target as a PiP params builder, a cache context, an input
 * stream, a pool deque, a recent-item array, a merged media period, a fragment manager or a
 * dialog. Callers must use the constructor that sets target to the type the called method casts
 * to, or a ClassCastException follows.
 */
package helper;

import json.JsonTokener;

import common.StringConcat;

import api31.Api31Helper;

import merge.MergedPeriod;

import timing.Debouncer;

import media.TrackGroupItem;
import media.FormatInfo;
import media.MimeTypeUtil;

import source.TrackGroupList;
import source.PeriodCallback;
import source.LoaderChild;

import actionbar.AppDelegate;
import actionbar.ToolbarBar;

import listener.PageCallback;

import menu.PresenterCallback;
import menu.MenuCallback;

import imageheader.ByteReader;
import imageheader.EndOfFileException;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.receiver.ActionReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianxsj.android.tw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import capability.Capabilities;

import rule.Rule;

import provider.InstanceProvider;

public class MultiTaskHelper implements PeriodCallback, MenuCallback, PresenterCallback, PageCallback, ByteReader, Observer, androidx.activity.result.ActivityResultCallback, InstanceProvider {

    // Selects which role this instance plays; set by the constructors.
    public final int kind;
    /**
     * Holds the object for this role. It stays null when the two-argument int constructor is used,
     * and when the kind-4 constructor finds picture-in-picture unsupported.
     */
    public Object target;

    /**
     * Sets only kind and leaves target null, so any method that dereferences target will fail on
     * this instance.
     */
    public MultiTaskHelper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Maps an image MIME type to a capability value. The listed types get the create(4, ...)
     * result, gated by API level for some of them; other image types get create(1, ...); null or
     * non-image types get create(0, ...). For example, image/avif yields the 4 value only from API
     * 34 and falls through to the 1 value below that; image/heic and image/heif need API 26.
     */
    public static int getMimeTypeRank(FormatInfo item) {
        String mimeType = item.mimeType;
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            int index = -1;
            // Turns the string into a small index first, so the second switch can group types that
            // share one API-level rule.
            switch (mimeType) {
                case "image/avif":
                    index = 0;
                    break;
                case "image/heic":
                    index = 1;
                    break;
                case "image/heif":
                    index = 2;
                    break;
                case "image/jpeg":
                    index = 3;
                    break;
                case "image/webp":
                    index = 4;
                    break;
                case "image/bmp":
                    index = 5;
                    break;
                case "image/png":
                    index = 6;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return Capabilities.create(4, 0, 0, 0);
                default:
                    break;
            }
            // Reached for image types outside the list, and for AVIF, HEIC or HEIF on platform
            // levels below their gate.
            return Capabilities.create(1, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    /**
     * Builds a name of the form prefix + key + extension, with .temp placed before the extension
     * for temporary files. If the cleaned key would make the name too long, it is replaced by its
     * MD5 digest in hex. For example, an extension of 5 characters leaves room for 242 - 5 = 237
     * key characters, so a 300-character cleaned key becomes a 32-character hash.
     */
    public static String buildCacheFileName(String key, FileExtension fileType, boolean temporary) {
        String extension = fileType.extension;
        if (temporary) {
            extension = ".temp".concat(extension);
        }
        // \W+ strips everything except letters, digits and underscore, so a key such as a/b?c=1
        // becomes abc1.
        String cleanedKey = key.replaceAll("\\W+", "");
        int maxLength = 242 - extension.length();
        if (cleanedKey.length() > maxLength) {
            MessageDigest digest;
            try {
                // If MD5 is not available, the key is truncated to the limit instead of hashed.
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                cleanedKey = cleanedKey.substring(0, maxLength);
                return StringConcat.concat("lottie_cache_", cleanedKey, extension);
            }
            // Each of the 16 digest bytes is formatted as two lowercase hex digits, giving 32
            // characters, well under any limit here.
            byte[] hash = digest.digest(cleanedKey.getBytes());
            StringBuilder hexBuilder = new StringBuilder();
            for (byte value : hash) {
                hexBuilder.append(String.format("%02x", value));
            }
            cleanedKey = hexBuilder.toString();
        }
        return StringConcat.concat("lottie_cache_", cleanedKey, extension);
    }

    /**
     * True below API 26, or when the device lacks the picture-in-picture system feature. enterPip,
     * updateSourceRect and updateActions check this first, because in the same case the kind-4
     * constructor leaves the builder null.
     */
    public static boolean isPipUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !App.instance.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
    }

    /**
     * The version check short-circuits, so isInPictureInPictureMode is never called below API 24.
     */
    public static boolean isInPipMode(ui.BaseActivity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    /**
     * Combines an icon resource, a title string resource and a broadcast PendingIntent for the
     * given action into one RemoteAction for the PiP window.
     */
    public static RemoteAction createAction(ui.BaseActivity activity, int iconId, int titleId, String action) {
        pip.PipCompat.prepare();
        Icon icon = Icon.createWithResource(activity, iconId);
        String title = activity.getString(titleId);
        return pip.PipCompat.createRemoteAction(icon, title, ActionReceiver.getPendingIntent(activity, action));
    }

    /**
     * Here target is a pair: the first item is the rule context and the second is the rule input.
     * Rules are tried in list order and null entries are skipped. The first rule that reports
     * success clears ruleState.pending and ends the scan with true. If no rule applies, the method
     * returns false.
     */
    public boolean applyRules(parsing.RuleState ruleState, int index, boolean flag) {
        tuple.ValuePair pair = (tuple.ValuePair) this.target;
        engine.RuleContext context = (engine.RuleContext) pair.first;
        registry.RuleSet ruleSet = context.ruleSet;
        parsing.RuleInput input = (parsing.RuleInput) pair.second;
        for (Rule rule : ruleSet.rules) {
            if (rule != null) {
                boolean applied = rule.apply(ruleState, index, input, flag, context);
                // Copied after every attempt, even a failed one, so result always holds the
                // context value left by the last rule tried.
                ruleState.result = context.state.value;
                if (applied) {
                    ruleState.pending = 0;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes an item from the shared deque while holding its lock, or builds a new one when the
     * pool is empty. release is the counterpart that returns items.
     */
    public pool.PooledItem acquire() {
        pool.PooledItem item;
        synchronized (((ArrayDeque) this.target)) {
            item = (pool.PooledItem) ((ArrayDeque) this.target).poll();
        }
        return item == null ? new pool.PooledItem() : item;
    }

    /**
     * Called once for each child period. pendingCount counts children not yet prepared, and only
     * the call that brings it to zero or below goes on. That call gathers every child's track
     * groups, in child order, into one list on the merged period, then notifies the period's
     * callback. For example, children with 2 and 3 groups yield 5 groups, with the first child's
     * at positions 0 and 1.
     */
    public void onChildPrepared() {
        MergedPeriod period = (MergedPeriod) this.target;
        if (--period.pendingCount > 0) {
            return;
        }
        merge.ChildPeriod[] children = period.children;
        int total = 0;
        // The first pass only counts, so the combined array can be allocated once at its exact
        // size before the second pass fills it.
        for (merge.ChildPeriod child : children) {
            child.ensurePrepared();
            total += child.trackGroups.length;
        }
        TrackGroupItem[] groups = new TrackGroupItem[total];
        merge.ChildPeriod[] allChildren = period.children;
        int position = 0;
        for (merge.ChildPeriod child : allChildren) {
            child.ensurePrepared();
            int count = child.trackGroups.length;
            for (int j = 0; j < count; j++) {
                child.ensurePrepared();
                groups[position] = child.trackGroups.get(j);
                position++;
            }
        }
        period.trackGroups = new TrackGroupList(groups);
        period.callback.onPrepared(period);
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    /**
     * Kind 23 treats the value as a help message for a fingerprint dialog. Every other kind treats
     * it as the lifecycle owner of a DialogFragment's view and ignores null values.
     */
    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 23:
                CharSequence message = (CharSequence) value;
                FingerprintDialogFragment host = (FingerprintDialogFragment) this.target;
                Handler handler = host.handler;
                task.ResetTask resetTask = host.resetDialogRunnable;
                // The pending reset is removed before it is posted again, which restarts the 2000
                // ms delay. Each new message therefore stays visible for the full period instead
                // of being cleared by an older timer.
                handler.removeCallbacks(resetTask);
                TextView textView = host.helpMessageView;
                if (textView != null) {
                    textView.setText(message);
                }
                handler.postDelayed(resetTask, 2000L);
                break;
            default:
                LifecycleOwner owner = (LifecycleOwner) value;
                if (owner != null) {
                    DialogFragment dialogFragment = (DialogFragment) this.target;
                    if (dialogFragment.showsDialog) {
                        View view = dialogFragment.requireView();
                        // The view is about to become the dialog's content view, so it must not
                        // already belong to a parent.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        if (dialogFragment.dialog != null) {
                            if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                            }
                            dialogFragment.dialog.setContentView(view);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Turns the map of permission names to granted flags into the name array and
        // PERMISSION_GRANTED/PERMISSION_DENIED array that the fragment callback takes. It then
        // passes them to the fragment that made the oldest queued request.
        Map map = (Map) result;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
        // Requests are matched first in, first out. If nothing is queued, the result is logged and
        // dropped.
        LaunchedFragmentInfo requestInfo = fragmentManager.launchedFragments.pollFirst();
        if (requestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = requestInfo.who;
        // If the requesting fragment is no longer in the store, the result is only logged.
        if (fragmentManager.fragmentStore.findFragmentByWho(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragmentManager.fragmentStore.findFragmentByWho(who).onRequestPermissionsResult(requestInfo.requestCode, permissions, grantResults);
    }

    // Puts the item first and shifts the older ones back, dropping the last.
    public void push(common.RecentItem item) {
        // Each pass puts the incoming item into slot i and carries the displaced one forward;
        // whatever was in slot 2 falls off after the third pass. For example, [A, B, C] pushed
        // with D becomes [D, A, B]. target must hold at least three slots, as the default
        // constructor provides.
        int i = 0;
        do {
            common.RecentItem[] items = (common.RecentItem[]) this.target;
            common.RecentItem previous = items[i];
            items[i] = item;
            i++;
            item = previous;
        } while (i < 3);
    }

    /**
     * ratioMode 1 gives 16:9 and ratioMode 2 gives 4:3. Any other mode uses width:height, clamped
     * between 100:239 and 239:100, before PiP is entered with the built params. Every exception is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public void enterPip(Activity activity, int width, int height, int ratioMode) {
        try {
            if (isPipUnsupported() || activity.isInPictureInPictureMode()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Api31Helper.configureBuilder((PictureInPictureParams.Builder) this.target);
            }
            if (ratioMode == 1) {
                pip.PipCompat.setAspectRatio((PictureInPictureParams.Builder) this.target, new Rational(16, 9));
            } else if (ratioMode == 2) {
                pip.PipCompat.setAspectRatio((PictureInPictureParams.Builder) this.target, new Rational(4, 3));
            } else {
                PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) this.target;
                Rational rational = new Rational(239, 100);
                Rational minRational = new Rational(100, 239);
                Rational sourceRational = new Rational(width, height);
                // A zero height with a nonzero width makes the source ratio infinite, so 16:9 is
                // used instead.
                if (sourceRational.isInfinite()) {
                    rational = new Rational(16, 9);
                } else if (!(sourceRational.floatValue() > rational.floatValue())) {
                    rational = sourceRational.floatValue() < minRational.floatValue() ? minRational : sourceRational;
                }
                pip.PipCompat.setAspectRatio(builder, rational);
            }
            pip.PipCompat.enterPictureInPictureMode(activity, ((PictureInPictureParams.Builder) this.target).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public short readUnsignedByte() throws IOException {
        // Returns a value from 0 to 255. End of stream raises EndOfFileException instead of
        // returning -1, so callers never need to check for a sentinel.
        int read = ((InputStream) this.target).read();
        if (read == -1) {
            throw new EndOfFileException();
        }
        return (short) read;
    }

    @Override
    public void onMenuModeChange(menu.ActionMenu actionMenu) {
        // If the toolbar's overflow menu is showing, the panel is reported closed. Otherwise it is
        // reported opened, but only when the window callback agrees to prepare it.
        ToolbarBar toolbarBar = (ToolbarBar) this.target;
        if (toolbarBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            toolbarBar.windowCallback.onPanelClosed(108, actionMenu);
        } else if (toolbarBar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, actionMenu)) {
            toolbarBar.windowCallback.onMenuOpened(108, actionMenu);
        }
    }

    /**
     * If a plain file holds the directory's name, it is deleted first; then the directory is
     * created when missing. The same File is returned whether or not delete and mkdirs succeed.
     */
    public File getCacheDirectory() {
        cache.CacheContext cacheContext = (cache.CacheContext) this.target;
        File file = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public Object get() {
        // Asks the context in target for the connectivity service each time get is called.
        return (ConnectivityManager) ((Context) this.target).getSystemService("connectivity");
    }

    /**
     * Forwarded to the merged period's callback with the merged period as the source; which child
     * asked is not passed on.
     */
    @Override
    public void onContinueLoadingRequested(LoaderChild loader) {
        merge.ChildPeriod child = (merge.ChildPeriod) loader;
        MergedPeriod period = (MergedPeriod) this.target;
        period.callback.onContinueLoadingRequested(period);
    }

    /**
     * Closing goes to the app delegate whatever the value of allMenusAreClosing.
     */
    @Override
    public void onCloseMenu(menu.ActionMenu actionMenu, boolean allMenusAreClosing) {
        ((AppDelegate) this.target).closePanel(actionMenu);
    }

    /**
     * Uses the same lock as acquire. Once the deque holds 10 items, further returned items are
     * dropped, which caps the pool size.
     */
    public void release(pool.PooledItem item) {
        synchronized (((ArrayDeque) this.target)) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(item);
            }
        }
    }

    /**
     * Indexes the entry by its first key, in insertion order. Entries with no keys, or whose first
     * key is already present, are ignored, so the first entry for a key wins.
     */
    public void addEntry(timeline.TimedEntry entry) {
        long[] keys = entry.keys;
        if (keys.length > 0 && !((LinkedHashMap) this.target).containsKey(keys[0])) {
            ((LinkedHashMap) this.target).put(entry.keys[0], entry);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes the view's visible on-screen bounds as the source rect hint and applies the rebuilt
     * params to the activity at once. Exceptions from the activity are printed and ignored.
     */
    public void updateSourceRect(Activity activity, View view) {
        if (isPipUnsupported()) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        pip.PipCompat.setSourceRectHint((PictureInPictureParams.Builder) this.target, rect);
        try {
            activity.setPictureInPictureParams(((PictureInPictureParams.Builder) this.target).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one JSON value and requires that only end of input follows it, signalled by advance
     * returning 0. The value is then checked against the Class held in target. Object.class
     * accepts any value, including null; any other class rejects null and values of types it is
     * not assignable from.
     */
    public Object parse(String text) throws json.JsonParseException {
        StringReader stringReader = new StringReader(text);
        JsonTokener tokener = new JsonTokener(stringReader);
        parser.JsonParser jsonParser = new parser.JsonParser();
        jsonParser.tokener = tokener;
        // This first advance places the parser on the value's first token, so readValue can
        // consume it.
        jsonParser.advance(false, false);
        Object value = jsonParser.readValue();
        int next = jsonParser.advance(false, false);
        if (next != 0) {
            throw tokener.createException("Expected end of input, got " + jsonParser.token, true, null);
        }
        Class cls = (Class) this.target;
        if (cls == Object.class || (value != null && cls.isAssignableFrom(value.getClass()))) {
            return cls.cast(value);
        }
        throw tokener.createException("JSON did not contain the correct type, expected " + cls.getSimpleName() + ".", true, null);
    }

    /**
     * Rebuilds the PiP controls in the order previous, play or pause, next; the middle control
     * shows pause while playing and play otherwise. The new list replaces the builder's actions,
     * and the params are applied at once.
     */
    public void updateActions(ui.BaseActivity activity, boolean playing) {
        if (isPipUnsupported()) {
            return;
        }
        ArrayList<RemoteAction> remoteActions = new ArrayList<>();
        remoteActions.add(createAction(activity, R.drawable.exo_icon_previous, R.string.exo_controls_previous_description, playback.PlayerActions.PREV));
        remoteActions.add(playing ? createAction(activity, R.drawable.exo_icon_pause, R.string.exo_controls_pause_description, playback.PlayerActions.PAUSE) : createAction(activity, R.drawable.exo_icon_play, R.string.exo_controls_play_description, playback.PlayerActions.PLAY));
        remoteActions.add(createAction(activity, R.drawable.exo_icon_next, R.string.exo_controls_next_description, playback.PlayerActions.NEXT));
        try {
            activity.setPictureInPictureParams(((PictureInPictureParams.Builder) this.target).setActions(remoteActions).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for a finished (non-temporary) file for the key, trying JSON, then ZIP, then GZIP. It
     * returns the first one that exists, or null if none does. Each probe calls getCacheDirectory
     * again, which recreates the directory if it has gone.
     */
    public File findCachedFile(String key) {
        File jsonFile = new File(getCacheDirectory(), buildCacheFileName(key, FileExtension.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(getCacheDirectory(), buildCacheFileName(key, FileExtension.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getCacheDirectory(), buildCacheFileName(key, FileExtension.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Copies the stream in 1024-byte chunks into a file with the temporary name and returns that
     * file. Both streams are closed in finally blocks, the input stream even when opening the
     * output fails.
     */
    public File writeTempCacheFile(String key, InputStream inputStream, FileExtension extension) throws IOException {
        String fileName = buildCacheFileName(key, extension, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Checking a position selects it in the model. Unchecking only dereferences the model,
     * throwing if it is null, and changes no selection.
     */
    public void onItemChecked(int position, boolean checked) {
        selection.SelectionModel selectionModel = (selection.SelectionModel) this.target;
        if (checked) {
            selectionModel.select(position);
        } else {
            selectionModel.getClass();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Reports the submenu as opened to the window callback when one is set, and returns true in
     * every case.
     */
    @Override
    public boolean onOpenSubMenu(menu.ActionMenu actionMenu) {
        AppDelegate appDelegate = (AppDelegate) this.target;
        Window.Callback callback = appDelegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, actionMenu);
        }
        return true;
    }

    /**
     * Returns false, so menu item selections are never consumed here.
     */
    @Override
    public boolean onMenuItemSelected(menu.ActionMenu actionMenu, MenuItem menuItem) {
        return false;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Reads two bytes big-endian: 0x12 then 0x34 give 0x1234. Java evaluates the left operand
        // first, which fixes the byte order.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public int read(byte[] buffer, int length) throws IOException {
        // Loops because a single InputStream.read may return fewer bytes than asked. At end of
        // stream it stops and returns the count so far, throwing only when no byte was read at
        // all. For example, asking for 10 bytes with 4 left returns 4, and a length of 0 returns
        // 0.
        int total = 0;
        int count = 0;
        for (; total < length; total += count) {
            count = ((InputStream) this.target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
        }
        if (total == 0 && count == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    @Override
    public long skip(long total) throws IOException {
        // Negative requests skip nothing. InputStream.skip may return 0 before the end of the
        // stream, so one byte is read to tell a stall from the end. The result falls short of
        // total only at end of stream.
        if (total < 0) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return total - remaining;
    }

    /**
     * The caller supplies target directly and must choose the kind that matches the methods it
     * will call.
     */
    public MultiTaskHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 28 holds the view group's overlay.
     */
    public MultiTaskHelper(ViewGroup viewGroup) {
        this.kind = 28;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Creates the object each kind needs. Kind 4 gets a PiP params builder, left null when PiP is
     * unsupported. Kind 6 gets a 500 ms debouncer, 8 the app resources, 10 a selection model, 14
     * the insertion-ordered map for addEntry, and 17 the deque for acquire and release. Every
     * other kind gets the three-slot array that push fills.
     */
    public MultiTaskHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                if (isPipUnsupported()) {
                    return;
                }
                this.target = pip.PipCompat.newBuilder();
                return;
            case 6:
                this.target = new Debouncer(500L);
                return;
            case 8:
                this.target = App.instance.getResources();
                return;
            case 10:
                this.target = new selection.SelectionModel(1);
                return;
            case 14:
                this.target = new LinkedHashMap();
                return;
            case 17:
                this.target = new ArrayDeque();
                return;
            default:
                this.target = new common.RecentItem[3];
                return;
        }
    }

    /**
     * Kind 21 wraps the content URI, clip description and link URI. From API 25 it uses the
     * platform-level class; below that it uses the legacy class with two extra fixed arguments.
     */
    public MultiTaskHelper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 21;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new content.ContentInfoApi25(contentUri, clipDescription, linkUri);
        } else {
            this.target = new contentcompat.ContentInfoLegacy(contentUri, clipDescription, linkUri, 10, false);
        }
    }

    /**
     * Kind 9 keeps only the callback as target; the button is not stored.
     */
    public MultiTaskHelper(FloatingActionButton floatingActionButton, task.FabCallback callback) {
        this.kind = 9;
        this.target = callback;
    }
}
