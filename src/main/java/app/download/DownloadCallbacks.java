package app.download;

import htmlnode.HtmlCData;
import htmlnode.HtmlElement;
import htmlnode.HtmlNode;
import htmlnode.HtmlText;

import htmltext.WhitespaceUtil;

import mediacodec.CodecAdapter;
import mediacodec.CodecAdapterFactory;
import mediacodec.CodecThreadSupplier;

import asyncadapter.AsyncCodecAdapterFactory;

import syncadapter.SyncCodecAdapterFactory;

import codecconfig.CodecConfiguration;

import media.MimeTypeUtil;
import media.TrackMetadata;

import mediautil.MediaLog;
import mediautil.MediaUtil;
import mediautil.ParsableBytes;

import actionmenu.MenuBarPresenter;
import actionmenu.PopupCallback;

import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import visitor.NodeVisitor;

import profileinstall.DiagnosticsCallback;

import accessibility.ViewCommand;

import drm.DrmCallback;
import drm.DrmKeyRequest;
import drm.DrmProvisionRequest;

import recycler.BoundsCheckCallback;
import recycler.RecyclerLayoutParams;

import checks.Preconditions;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewCompatUtil;
import viewcompat.WindowInsetsHolder;

import coordinator.CoordinatorParams;

import flow.StateHolder;
import flowinternal.FlowSymbols;

import videodownload.DownloadTask;
import videodb.VideoDatabaseHelper;

import extractor.PeekableInput;

import id3.Id3TagDecoder;

import httpcallback.ResponseHandler;

import animlog.AnimationLogger;

import animation.CompositionFactory;
import animation.LoadResult;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import app.content.ArrayListSupplier;
import app.content.MapSource;
import app.content.NodeTree;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Each callback method casts target to the one type it needs, so an instance must be built with
 * the target matching the callbacks it is used for; any other target fails with
 * ClassCastException.
 */
public final class DownloadCallbacks implements NodeVisitor, Callback, CodecAdapterFactory, InsetsListener, MenuPresenterCallback, PopupCallback, DiagnosticsCallback, ActivityResultCallback, DrmCallback, BoundsCheckCallback, ViewCommand {
    public Object target;

    public DownloadCallbacks(Object target) {
        this.target = target;
    }

    /**
     * Any query failure is logged and reported as false, so callers treat an unreadable table as
     * "no row" and go on to insert.
     */
    public static boolean isTaskInfoExist(SQLiteDatabase database, DownloadTask task) {
        Cursor cursor = null;
        try {
            // All columns are requested, so column 0 is the table's first column; a row counts
            // only when that value is positive.
            cursor = database.query("video_download_info", null, "video_url = ?", new String[]{"" + task.target}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst())
                if (cursor.getLong(0) > 0)
                    return true;
        } catch (Exception e) {
            Log.w("video_downloader", "isTaskInfoExistInTable query failed, exception = " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    /**
     * Writes every column except file_name and file_path; only updateTaskInfo sets those.
     */
    public static void insertTaskInfo(SQLiteDatabase database, DownloadTask task) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("video_url", task.target);
            values.put("mime_type", task.mimeType);
            values.put("download_time", task.downloadTime);
            values.put("percent", task.percent);
            values.put("task_state", task.taskState);
            values.put("video_type", task.videoType);
            values.put("cached_length", task.cachedLength);
            values.put("total_length", task.totalLength);
            values.put("cached_ts", task.cachedTs);
            values.put("total_ts", task.totalTs);
            values.put("completed", task.completed);
            values.put("cover_url", task.coverUrl);
            values.put("cover_path", task.coverPath);
            values.put("video_title", task.videoTitle);
            values.put("group_name", task.groupName);
            database.insert("video_download_info", null, values);
            database.setTransactionSuccessful();
            task.saved = true;
        } catch (Exception e) {
            Log.w("video_downloader", "insertVideoDownloadInfo failed, exception = " + e.getMessage());
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Each flag gets 4 bits, so values above 15 spill into the next field, and a debugFlag of 8 or
     * more makes the result negative. Example: packFlags(1, 2, 0, 0, 3, 0, 0, 0) = 1 | 32 | 196608
     * = 196641.
     */
    public static int packFlags(int contrastFlag, int underlineFlag, int weightFlag, int styleFlag, int colorFlag, int sdFlag, int bgColorFlag, int debugFlag) { return contrastFlag | (underlineFlag << 4) | (weightFlag << 8) |(styleFlag << 12) | (colorFlag << 16) | (sdFlag << 20) | (bgColorFlag << 24) | (debugFlag << 28); }

    @Override
    public void visit(HtmlNode node, int visitPos) {
    	if (node instanceof HtmlText) {
    		String content = ((HtmlText) node).getWholeText();
    		// Text is appended as is inside whitespace-preserving elements and for CDATA.
    		// Otherwise runs of whitespace are normalised, and a leading space is dropped when the
    		// buffer already ends in whitespace.
    		if (HtmlElement.preserveWhitespace(((HtmlText) node).target) || node instanceof HtmlCData)
    			((StringBuilder) this.target).append(content);
    		else
    			WhitespaceUtil.appendNormalisedWhitespace(((StringBuilder) this.target), content, HtmlText.lastCharIsWhitespace(((StringBuilder) this.target)));
    	} else if (node instanceof HtmlElement) {
    		// A block element or br adds one separating space only after some text exists, so the
    		// output never starts with a separator.
    		if (((StringBuilder) this.target).length() > 0) {
    			HtmlElement element = (HtmlElement) node;
    			if (element.style.isBlock || element.hasName("br")) {
    				if (!HtmlText.lastCharIsWhitespace(((StringBuilder) this.target)))
    					((StringBuilder) this.target).append(' ');
    			}
    		}
    	}
    }

    public void removeChildAt(int position) {
        RecyclerView recyclerView = (RecyclerView) target;
        View view = recyclerView.getChildAt(position);
        // A position past the attached children gives a null view and skips the per-view cleanup,
        // but removeViewAt still runs.
        if (view != null) {
            recyclerView.dispatchChildDetached(view);
            view.clearAnimation();
        }
        recyclerView.removeViewAt(position);
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean useAsync = false;
        // From API 31 the asynchronous adapter is always used.
        if (sdkInt >= Build.VERSION_CODES.S) {
            useAsync = true;
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            // below API 31 only Amazon TV devices get the asynchronous adapter
            App app = (App) this.target;
            // Because of the sdkInt >= 28 test, API 23 to 27 never qualify, so only API 28 to 30
            // devices with the feature and a non-null App target get it.
            useAsync = app != null && sdkInt >= Build.VERSION_CODES.P && app.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
        }
        if (useAsync) {
            // The track type taken from the sample MIME type picks both thread suppliers and the
            // log label.
            int trackType = MimeTypeUtil.getTrackType(configuration.format.sampleMimeType);
            String trackTypeName = MediaUtil.getTrackTypeString(trackType);
            MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + trackTypeName);
            return new AsyncCodecAdapterFactory(
            	new CodecThreadSupplier(trackType, 0), 
            	new CodecThreadSupplier(trackType, 1)
            ).createAdapter(configuration);
        }
        return new SyncCodecAdapterFactory(5).createAdapter(configuration);
    }

    @Override
    public void onActivityResult(Object result) {
    	ActivityResult activityResult = (ActivityResult) result;
    	androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
    	// pollLast takes the most recently launched request, so results are matched newest first.
    	// With no pending request the result is dropped.
    	LaunchedFragmentInfo pendingResult = fragmentManager.launchedFragments.pollLast();
    	if (pendingResult == null) {
    		Log.w("FragmentManager", "No Activities were started for result for " + this);
    		return;
    	}
    	androidx.fragment.app.Fragment fragment = fragmentManager.fragmentStore.findFragmentByWho(pendingResult.who);
    	if (fragment == null) {
    		Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + pendingResult.who);
    		return;
    	}
    	fragment.onActivityResult(pendingResult.requestCode, activityResult.resultCode, activityResult.data);
    }

    /**
     * Decorated start subtracts the left margin and decorated end adds the right margin, so the
     * span covers the view plus its horizontal margins.
     */
    @Override
    public int getDecoratedEnd(View view) {
        RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.LayoutManager.getDecoratedRight(view) + lp.rightMargin;
    }

    public void notifyTablesChanged(Set tableIds) {
        Preconditions.checkNotNullParameter(tableIds, "tableIds");

        // An empty set returns without touching the state, so no versions are bumped and no CAS is
        // attempted.
        if (tableIds.isEmpty())
            return;

        StateHolder stateFlow;
        Object expectedVersion;
        int[] newTableVersions;
        // Lock-free update: a new array is built on every attempt and swapped in with
        // compareAndSet, retrying whenever another writer changed the state in between. Readers
        // therefore never see a half-updated array. Example: versions [3, 0, 7] with ids {0, 2}
        // become [4, 0, 8].
        do {
            stateFlow = (StateHolder) this.target;
            expectedVersion = FlowSymbols.NULL;
            Object currentVersion = StateHolder.STATE_UPDATER.get(stateFlow);
            if (currentVersion == expectedVersion)
                currentVersion = null;

            int[] currentTableVersions = (int[]) currentVersion;
            int tableCount = currentTableVersions.length;
            newTableVersions = new int[tableCount];

            for (int tableId = 0; tableId < tableCount; tableId++) {
                // The set must hold Integer values. Ids of another boxed type never match, and ids
                // outside 0..tableCount-1 are ignored.
                newTableVersions[tableId] = tableIds.contains(Integer.valueOf(tableId)) ?
                        (currentTableVersions[tableId] + 1) :
                        currentTableVersions[tableId];
            }
            // compareAndSet needs the exact reference that was read; the sentinel stands in when
            // the stored value was FlowSymbols.NULL.
            if (currentVersion != null)
                expectedVersion = currentVersion;
        } while (!stateFlow.compareAndSet(expectedVersion, newTableVersions));
    }

    @Override
    public int getItemCount() {
        androidx.recyclerview.widget.LayoutManager lm = (androidx.recyclerview.widget.LayoutManager) this.target;
        return lm.getPaddingLeft();
    }

    @Override
    public void onInstallResult(int resultCode, Serializable extras) {

        String resultCodeName = "";
        switch (resultCode) {
            case 1:
                resultCodeName = "RESULT_INSTALL_SUCCESS";
                break;
            case 11:
                resultCodeName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 10:
                resultCodeName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 2:
                resultCodeName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultCodeName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultCodeName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultCodeName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultCodeName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultCodeName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultCodeName = "RESULT_PARSE_EXCEPTION";
                break;
        }

        // Only for codes 6, 7 and 8 is extras cast to Throwable, so for those codes it must be a
        // Throwable or null. Codes not listed above log an empty message.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultCodeName, (Throwable) extras);
        } else {
            Log.d("ProfileInstaller", resultCodeName);
        }

        // The code is passed on whatever it was, including unlisted ones.
        ProfileInstallReceiver profileInstallReceiver = (ProfileInstallReceiver) this.target;
        profileInstallReceiver.setResultCode(resultCode);
    }

    @Override
    public int getScrollRange() {
        androidx.recyclerview.widget.LayoutManager layoutManager = (androidx.recyclerview.widget.LayoutManager) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.LayoutManager.getDecoratedLeft(view) - lp.leftMargin;
    }

    /**
     * A submenu event closes the whole menu tree from its root before the listener is told.
     */
    @Override
    public void onBehaviorChanged(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel)
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        MenuPresenterCallback callback = ((MenuBarPresenter) this.target).callback;
        if (callback != null)
            callback.onBehaviorChanged(menu, allMenusAreClosing);
    }

    /**
     * The presenter's own root menu is never opened as a submenu. Any other menu must be a
     * SubMenuModel, or the cast throws.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        MenuBarPresenter presenter = (MenuBarPresenter) this.target;
        if (subMenu == presenter.menu)
            return false;
        // Recorded before asking the callback, so the id stays set even when the callback is
        // absent or returns false.
        presenter.openSubMenuId = ((SubMenuModel) subMenu).item.itemId;
        MenuPresenterCallback callback = presenter.callback;
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * Reads consecutive ID3v2 tags at the current position. Only the first is decoded; later ones
     * are skipped, but their bytes are still counted. The loop ends at end of input or at the
     * first 10 bytes that are not a tag header.
     */
    public TrackMetadata createDecoder(PeekableInput input, com.google.gson.internal.FramePredicate coverArt) {
        ParsableBytes scratch = (ParsableBytes) this.target;
        TrackMetadata metadata = null;
        int id3Bytes = 0;
        while (true) {
            try {
                // peekFully declares no EOFException; this keeps the catch below legal
                if (false)
                    throw (EOFException) null;
                // The 10-byte header read needs scratch to hold at least 10 bytes; constructor
                // state 11 gives exactly that.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // "ID3"
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flags bytes that follow the identifier.
            scratch.skipBytes(3);
            int framelessBytesRemaining = scratch.readSynchSafeInt();
            // The size field excludes the 10-byte header. Example: a synchsafe size of 1000 gives
            // tagSize 1010.
            int tagSize = framelessBytesRemaining + 10;
            if (metadata == null) {
                byte[] data = new byte[tagSize];
                System.arraycopy(scratch.data, 0, data, 0, 10);
                input.peekFully(data, 10, framelessBytesRemaining, false);
                metadata = new Id3TagDecoder(coverArt).decode(tagSize, data);
            } else {
                input.advancePeekPosition(framelessBytesRemaining, false);
            }
            id3Bytes += tagSize;
        }
        // Rewinds the peek and moves it past all tags, so the next peek starts at the first byte
        // after the last tag.
        input.peekPosition = 0;
        input.advancePeekPosition(id3Bytes, false);
        return metadata;
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View v, WindowInsetsHolder insets) {
        CoordinatorLayout parent = (CoordinatorLayout) this.target;
        // Unchanged insets return early without a relayout.
        if (!Objects.equals(parent.lastInsets, insets)) {
            parent.lastInsets = insets;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            parent.drawStatusBarBackground = hasTopInset;
            // The layout draws only when there is a top inset or a background.
            parent.setWillNotDraw(!hasTopInset && parent.getBackground() == null);

            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    if (child.getFitsSystemWindows()
                            && ((CoordinatorParams) child.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            parent.requestLayout();
        }
        return insets;
    }

    @Override
    public boolean onTouchEvent(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        if (behavior.canSwipeDismissView(child)) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // The child is moved one full width: to the left when the field is 0 in RTL or 1 in
            // LTR, otherwise to the right. It is then made fully transparent.
            boolean toLeft = (behavior.swipeDirection == 0 && isRtl) ||
                    (behavior.swipeDirection == 1 && !isRtl);
            int dx = toLeft ? -child.getWidth() : child.getWidth();

            ViewCompatUtil.offsetLeftAndRight(child, dx);
            
            child.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    public NodeTree createNodeTree() {
        NodeTree nodeTree = new NodeTree(((MapSource) target).getMap());
        nodeTree.supplier = new ArrayListSupplier();
        return nodeTree;
    }

    /**
     * After a block element a space is added when the next sibling is text or an element not
     * formatted as a block, unless the buffer already ends in whitespace.
     */
    @Override
    public void onSpanEnd(HtmlNode node, int visitPos) {
    	if (node instanceof HtmlElement) {
    		HtmlElement element = (HtmlElement) node;
    		HtmlNode next = node.nextSibling();
    		if (element.style.isBlock && (next instanceof HtmlText || (next instanceof HtmlElement && !((HtmlElement) next).style.formatAsBlock))) {
    			if (!HtmlText.lastCharIsWhitespace(((StringBuilder) this.target)))
    				((StringBuilder) this.target).append(' ');
    		}
    	}
    }

    /**
     * A null database returns silently.
     */
    public void updateTaskInfo(DownloadTask task) {
        SQLiteDatabase database = ((VideoDatabaseHelper) this.target).getWritableDatabase();
        if (database == null)
            return;
        // Inserts only when the task is unsaved and no row exists; otherwise the row matched by
        // video_url is updated. download_time is never rewritten here.
        if (!task.saved && !isTaskInfoExist(database, task)) {
            insertTaskInfo(database, task);
        } else {
            // If anything throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // update back.
            database.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("mime_type", task.mimeType);
                values.put("task_state", task.taskState);
                values.put("video_type", task.videoType);
                values.put("percent", task.percent);
                values.put("cached_length", task.cachedLength);
                values.put("total_length", task.totalLength);
                values.put("cached_ts", task.cachedTs);
                values.put("total_ts", task.totalTs);
                values.put("completed", task.completed);
                values.put("file_name", task.fileName);
                values.put("file_path", task.filePath);
                values.put("cover_url", task.coverUrl);
                values.put("cover_path", task.coverPath);
                values.put("video_title", task.videoTitle);
                values.put("group_name", task.groupName);
                String whereClause = "video_url = ?";
                String[] whereArgs = new String[]{task.target};
                database.update("video_download_info", values, whereClause, whereArgs);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Log.w("video_downloader", "updateVideoDownloadInfo failed, exception = " + e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
    }

    @Override
    public void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Returns the same byte array for every key request, ignoring id and request.
     */
    @Override
    public byte[] getFontData(UUID id, DrmKeyRequest request) {
        return ((byte[]) this.target);
    }

    /**
     * 5 gives a SparseArray, 11 gives a 10-byte ParsableBytes for createDecoder, and every other
     * value gives a LinkedHashSet.
     */
    public DownloadCallbacks(int state, boolean isInit) {
        switch (state) {
            case 5:
                this.target = new SparseArray();
                return;
            case 11:
                this.target = new ParsableBytes(10);
                return;
            default:
                this.target = new LinkedHashSet();
        }
    }

    public DownloadCallbacks() {}

    public LoadResult openStream(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        AnimationFileType fileExtension;
        LoadResult result;
        // A missing content type is treated as JSON.
        if (contentType == null) contentType = "application/json";
        AnimationCache cache = (AnimationCache) this.target;
        // File suffixes are checked on the URL with its query removed; zip is tested before gzip.
        if(contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            // loads as zip file
            AnimationLogger.debug();
            fileExtension = AnimationFileType.ZIP;
            // With a cache key the stream is first written to a temporary cache file and parsed
            // from there, with the URL as the cache key. Without one it is parsed directly, with a
            // null key.
            if (cacheKey != null) {
                File file = cache.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else if(contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            // loads as gzip file
            AnimationLogger.debug();
            fileExtension = AnimationFileType.GZIP;
            if (cacheKey != null) {
                File file = cache.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactory.fromJsonInputStream(new GZIPInputStream(new FileInputStream(file)), url);
            } else {
                result = CompositionFactory.fromJsonInputStream(new GZIPInputStream(inputStream), null);
            }
        } else {
            // loads as normal file
            AnimationLogger.debug();
            fileExtension = AnimationFileType.JSON;
            if (cacheKey != null) {
                File file = cache.writeTempCacheFile(url, inputStream, fileExtension);
                result = CompositionFactory.fromJsonInputStream(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = CompositionFactory.fromJsonInputStream(inputStream, null);
            }
        }

        // a successfully parsed cached file loses its temporary suffix
        if (cacheKey != null && result.value != null) {
            String tempFileName = AnimationCache.filenameForUrl(url, fileExtension, true);
            File tempFile = new File(cache.getCacheDir(), tempFileName);
            // replace removes every ".temp" in the absolute path, not just the suffix.
            String newFileName = tempFile.getAbsolutePath().replace(".temp", "");
            File newFile = new File(newFileName);
            boolean renamed = tempFile.renameTo(newFile);
            newFile.toString();
            AnimationLogger.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                AnimationLogger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + newFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Provisioning is not supported by this callback; every call throws.
     */
    @Override
    public byte[] getPostData(DrmProvisionRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        ((ResponseHandler) this.target).onError(e);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ((ResponseHandler) this.target).onSuccess(response);
    }
}
