/*
 * Hosts the Tauri web view and adds native features, most of them reachable from page script
 * through a bridge named PritaTroAndroid: pickers for books, fonts, resources and a book folder,
 * volume-key page steps, battery readings, back requests and update installs. Pickers follow a
 * start-then-poll protocol. A start call records a generation number and launches the picker on
 * the UI thread. onActivityResult stores a result tagged with that generation and resets the
 * request to 0. A take call returns that result once and clears it. Native events reach the page
 * as window CustomEvents, run through evaluateJavascript on the first WebView found under the
 * content view.
 */
package com.pritatro.app;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.DetectDarkMode;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.SystemBarStyle;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainActivity extends TauriActivity {
    /**
     * Suffixes are matched with endsWith against the lower-cased display name, so they must stay
     * lower case. '.fb2.zip' matches 'Tale.FB2.ZIP', while a plain '.zip' file matches none.
     */
    public static final List<String> bookExtensions = ArraysKt.asList(new String[]{".epub", ".mobi", ".prc", ".azw3", ".azw", ".kf8", ".fb2", ".fb2.zip", ".fbz", ".cbz", ".cbr", ".txt", ".text", ".html", ".htm", ".xhtml", ".pdf"});

    /**
     * These fields are volatile because bridge methods run on the WebView's JavaBridge thread,
     * while onActivityResult, onResume and dispatchKeyEvent run on the UI thread. A request field
     * holds the generation of the pick in progress and returns to 0 when the result arrives. A
     * result field stays null until then.
     */
    public volatile boolean volumeKeyCapture;
    public volatile int bookPickRequest;
    public volatile String bookPickResult;
    public volatile int resourcePickRequest;
    public volatile String resourcePickResult;
    public volatile String pendingApkPath;
    public volatile int folderPickRequest;
    public volatile String folderPickResult;
    public volatile int fontPickRequest;
    public volatile String fontPickResult;

    @JavascriptInterface
    public final void startBookPick(final int generation) {
        // This method has no pending-pick guard. A second call overwrites the generation and
        // clears any unread result, so whichever picker returns is reported under the latest
        // generation.
        this.bookPickRequest = generation;
        this.bookPickResult = null;
        // Bridge calls arrive off the UI thread, so the picker launch is posted with
        // runOnUiThread. The call returns before any picker is shown.
        runOnUiThread(new PickerLaunchTask(this, generation, 2));
    }

    @JavascriptInterface
    public final String takeBookPickResult() {
        String result = this.bookPickResult;
        if (result != null) {
            this.bookPickResult = null;
        }
        return result;
    }

    @JavascriptInterface
    public final void startResourcePick(final int generation, final boolean multiple) {
        // Only one resource pick may be pending at a time
        if (this.resourcePickRequest != 0) {
            return;
        }
        // A generation of 0 leaves the request looking idle, so the guard above won't block the
        // next call.
        this.resourcePickRequest = generation;
        this.resourcePickResult = null;
        runOnUiThread(new OpenFileTask(this, generation, multiple));
    }

    @JavascriptInterface
    public final String takeResourcePickResult() {
        String result = this.resourcePickResult;
        if (result != null) {
            this.resourcePickResult = null;
        }
        return result;
    }

    @JavascriptInterface
    public final void startFontPick(final int generation) {
        this.fontPickRequest = generation;
        this.fontPickResult = null;
        runOnUiThread(new PickerLaunchTask(this, generation, 0));
    }

    @JavascriptInterface
    public final String takeFontPickResult() {
        String result = this.fontPickResult;
        if (result != null) {
            this.fontPickResult = null;
        }
        return result;
    }

    @JavascriptInterface
    public final void startFolderPick(int generation) {
        this.folderPickRequest = generation;
        this.folderPickResult = null;
        runOnUiThread(new PickerLaunchTask(this, generation, 1));
    }

    @JavascriptInterface
    public final String takeFolderPickResult() {
        String result = this.folderPickResult;
        if (result != null) {
            this.folderPickResult = null;
        }
        return result;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean isVolumeKey = keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP;
        // While capture is on, both presses and releases of the volume keys are consumed, even
        // with no WebView, so the system volume stays put. Only the press (ACTION_DOWN)
        // dispatches a step: volume down maps to "next" and volume up to "prev".
        if (this.volumeKeyCapture && isVolumeKey) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String direction = keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN ? "next" : "prev";
                View contentView = findViewById(android.R.id.content);
                WebView webView = findWebView(contentView);
                if (webView != null) {
                    webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('ra-volume-step', { detail: '" + direction + "' }));", null);
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @JavascriptInterface
    public final void setVolumeKeyCapture(boolean enabled) {
        this.volumeKeyCapture = enabled;
    }

    @JavascriptInterface
    public final void setStatusBarHidden(final boolean hidden) {
        runOnUiThread(new ApplyInsetsTask(this, hidden));
    }

    @JavascriptInterface
    public final void syncSafeArea() {
        runOnUiThread(new ActivityActionTask(this, 0));
    }

    @JavascriptInterface
    public final void sendToBackground() {
        runOnUiThread(new ActivityActionTask(this, 1));
    }

    @JavascriptInterface
    public final boolean batteryCharging() {
        // A missing BatteryManager reports false, the same as a device that isn't charging.
        BatteryManager batteryManager = getSystemService(BatteryManager.class);
        if (batteryManager == null) {
            return false;
        }
        return batteryManager.isCharging();
    }

    @JavascriptInterface
    public final int batteryLevelPercent() {
        BatteryManager batteryManager = getSystemService(BatteryManager.class);
        if (batteryManager == null) {
            return -1;
        }
        int intProperty = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Anything outside 0 to 100 becomes -1, the same value as a missing BatteryManager. For
        // example, 57 stays 57, while -5 or 101 give -1.
        return (intProperty < 0 || intProperty >= 101) ? -1 : intProperty;
    }

    /**
     * Returns a status string instead of throwing. The result is "error:<message>",
     * "permission-required" when the user is sent to the unknown-sources settings screen, or
     * launchInstaller's own result.
     */
    @JavascriptInterface
    public final String installUpdateApk(String apkPath) {
        File file = new File(apkPath);
        if (!file.isFile()) {
            return "error:Downloaded update APK does not exist";
        }
        // The path is recorded before the permission check so that onResume can launch the
        // installer once the user comes back having granted the permission.
        this.pendingApkPath = apkPath;
        // Before SDK 26 there is no per-app install permission to query, so the installer opens
        // straight away.
        if (Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls()) {
            return launchInstaller(file);
        }
        try {
            startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
            return "permission-required";
        } catch (Throwable e) {
            // Clearing the pending path stops onResume from retrying an install whose settings
            // screen never opened.
            this.pendingApkPath = null;
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            return "error:".concat(message);
        }
    }

    public final String launchInstaller(File file) {
        // The path is cleared first so onResume won't launch the installer again on later resumes,
        // whether or not this attempt succeeds.
        this.pendingApkPath = null;
        try {
            // getUriForFile throws IllegalArgumentException when no FileProvider with this
            // authority is configured or the file lies outside its shared paths. The catch turns
            // that into an "error:" string.
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            // The page is told once startActivity returns, which only means the installer was
            // launched, not that installing finished.
            View contentView = findViewById(android.R.id.content);
            WebView webView = findWebView(contentView);
            if (webView != null) {
                webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('ra-android-installer-opened'));", null);
            }
            return "installer-started";
        } catch (Throwable e) {
            String message = e.getMessage();
            return "error:" + (message == null ? e.getClass().getName() : message);
        }
    }

    @JavascriptInterface
    public final long installedVersionCode() throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        // getLongVersionCode exists from SDK 28 on. Older releases expose only the int
        // versionCode, widened here to long. An unknown package name throws NameNotFoundException
        // to the caller.
        return Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge system bar setup before the content is created
        Function1<Resources, Boolean> isDarkTheme = DetectDarkMode.INSTANCE;
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, isDarkTheme);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim(), isDarkTheme);
        View decorView = getWindow().getDecorView();
        boolean statusBarDark = isDarkTheme.invoke(decorView.getResources());
        boolean navigationBarDark = isDarkTheme.invoke(decorView.getResources());
        int sdk = Build.VERSION.SDK_INT;
        // The implementation is chosen by the newest SDK threshold the device meets. For example,
        // SDK 29 gets EdgeToEdgeApi29, SDK 27 gets EdgeToEdgeApi26, and anything below 26 gets
        // EdgeToEdgeApi23.
        EdgeToEdgeImpl edgeToEdge;
        if (sdk >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdk >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (sdk >= 28) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else if (sdk >= 26) {
            edgeToEdge = new EdgeToEdgeApi26();
        } else {
            edgeToEdge = new EdgeToEdgeApi23();
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        edgeToEdge.adjustLayoutInDisplayCutoutMode(getWindow());
        super.onCreate(bundle);
        View contentView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, new SafeAreaInsetsListener(this));
        // The registered callback does nothing natively: it dispatches a cancelable
        // 'ra-back-request' event and leaves the response to the page. If no WebView is found,
        // nothing happens.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                View backContentView = MainActivity.this.findViewById(android.R.id.content);
                WebView webView = MainActivity.findWebView(backContentView);
                if (webView != null) {
                    webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('ra-back-request', { cancelable: true }));", null);
                }
            }
        });
        final View rootView = findViewById(android.R.id.content);
        WebView webView = findWebView(rootView);
        if (webView != null) {
            // Only the @JavascriptInterface methods of this activity are callable from page script
            // under this name.
            webView.addJavascriptInterface(this, "PritaTroAndroid");
        } else {
            // The web view may not be attached yet; try again shortly
            rootView.postDelayed(new DeferredTask(20, this, rootView), 50L);
        }
    }

    // Request codes: 51733 books, 51734 folder, 51735 fonts, 51736 resources
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful result is RESULT_OK. Several picked items arrive in ClipData and a
        // single one in getData. A cancelled or empty pick still stores a result holding only the
        // generation, so the pending pick completes and the request resets to 0.
        if (requestCode == 51733) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == RESULT_OK && intent != null) {
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int index = 0; index < itemCount; index++) {
                        uris.add(clipData.getItemAt(index).getUri());
                    }
                } else {
                    Uri data = intent.getData();
                    if (data != null) {
                        uris.add(data);
                    }
                }
            }
            ArrayList<String> described = new ArrayList<>(uris.size());
            for (Uri picked : uris) {
                described.add(describeUri(picked));
            }
            // The result is built from a one-element list holding the request generation as a
            // string, for example "7", followed by one describeUri line per URI, with "\n" passed
            // as the separator.
            this.bookPickResult = CollectionsKt.joinToString(CollectionsKt.plus(CollectionsKt.listOf(String.valueOf(this.bookPickRequest)), described), "\n", "", "", -1, "...", null);
            this.bookPickRequest = 0;
            return;
        }
        if (requestCode == 51734) {
            // The generation is read before the request resets, so both the background task and
            // the cancel result carry the generation this pick was started with.
            final int generation = this.folderPickRequest;
            this.folderPickRequest = 0;
            Uri data = intent != null ? intent.getData() : null;
            if (resultCode == RESULT_OK && data != null) {
                // Scanning the picked tree can be slow, so it runs off the UI thread
                new Thread(new DeferredTask(this, data, generation, 3)).start();
                return;
            }
            // A missing URI counts as cancelled too. For example, RESULT_OK with no data gives
            // {"generation":n,"status":"cancelled"}.
            this.folderPickResult = statusJson(generation, "cancelled").toString();
            return;
        }
        if (requestCode == 51736) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == RESULT_OK && intent != null) {
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int index = 0; index < itemCount; index++) {
                        uris.add(clipData.getItemAt(index).getUri());
                    }
                } else {
                    Uri data = intent.getData();
                    if (data != null) {
                        uris.add(data);
                    }
                }
            }
            // Same handling as books. Resetting resourcePickRequest to 0 below is what lets
            // startResourcePick accept the next pick.
            List<String> header = CollectionsKt.listOf(String.valueOf(this.resourcePickRequest));
            ArrayList<String> described = new ArrayList<>(uris.size());
            for (Uri picked : uris) {
                described.add(describeUri(picked));
            }
            this.resourcePickResult = CollectionsKt.joinToString(CollectionsKt.plus(header, described), "\n", "", "", -1, "...", null);
            this.resourcePickRequest = 0;
            return;
        }
        // Unknown request codes are ignored after super.onActivityResult has received them.
        if (requestCode != 51735) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int index = 0; index < itemCount; index++) {
                    uris.add(clipData.getItemAt(index).getUri());
                }
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    uris.add(data);
                }
            }
        }
        ArrayList<String> described = new ArrayList<>(uris.size());
        for (Uri picked : uris) {
            described.add(describeUri(picked));
        }
        this.fontPickResult = CollectionsKt.joinToString(CollectionsKt.plus(CollectionsKt.listOf(String.valueOf(this.fontPickRequest)), described), "\n", "", "", -1, "...", null);
        this.fontPickRequest = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        String apkPath = this.pendingApkPath;
        // Resume a pending update once installing from unknown sources is allowed
        if (apkPath == null || Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
            return;
        }
        // A successful launch clears pendingApkPath inside launchInstaller, so later resumes
        // return early at the check above.
        launchInstaller(new File(apkPath));
    }

    /**
     * Lists the book files under a picked document tree as JSON: the generation, status "picked",
     * the tree's rootName, a files array of path, relativePath and size entries, and a truncated
     * flag. Folders are walked without recursion, using an explicit work list.
     */
    public final JSONObject scanBookFolder(Uri uri, int generation) throws JSONException {
        String rootName;
        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        Uri rootDocumentUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId);
        try (Cursor cursor = getContentResolver().query(rootDocumentUri, new String[]{"_display_name"}, null, null, null)) {
            rootName = cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Throwable e) {
            rootName = null;
        }
        // This fallback applies when the provider gives no display name or the query fails; the
        // name is then derived from the tree document id.
        if (rootName == null) {
            String afterVolume = StringsKt.substringAfterLast(treeDocumentId, ':', treeDocumentId);
            rootName = StringsKt.substringAfterLast(afterVolume, '/', afterVolume);
        }
        JSONArray files = new JSONArray();
        ArrayDeque<Pair<String, List<String>>> pendingFolders = new ArrayDeque<>();
        // Each work item pairs a folder's document id (first) with the folder names leading to it (second),
        // and those names later become the relativePath prefix.
        pendingFolders.addLast(new Pair<>(treeDocumentId, CollectionsKt.<String>emptyList()));
        String[] projection = {"document_id", "_display_name", "mime_type", "_size"};
        boolean truncated = false;
        outerWhile:
        while (!pendingFolders.isEmpty()) {
            // removeLast after addLast makes the work list last-in-first-out, so the walk goes
            // depth first and the most recently found subfolder is listed next.
            Pair<String, List<String>> folder = pendingFolders.removeLast();
            String folderId = folder.getFirst();
            List<String> parentNames = folder.getSecond();
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, folderId);
            // A null cursor skips that folder silently. Unlike the root-name query, this query has
            // no catch, so a provider exception ends the whole scan by propagating to the caller.
            Cursor cursor = getContentResolver().query(childrenUri, projection, null, null, null);
            if (cursor == null) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(0);
                    if (documentId == null) {
                        continue;
                    }
                    String name = cursor.getString(1);
                    // Skip hidden entries and macOS metadata folders
                    if (name == null || name.length() > 0 && CharsKt.equals(name.charAt(0), '.', false) || name.equals("__MACOSX")) {
                        continue;
                    }
                    // Subfolders are queued only while their path stays under 32 names. A folder
                    // whose path already holds 31 names still has its files listed, but its
                    // subfolders are skipped.
                    if ("vnd.android.document/directory".equals(cursor.getString(2))) {
                        // Limit how deep the scan descends
                        if (parentNames.size() + 1 < 32) {
                            ArrayList<String> childPath = new ArrayList<>(parentNames.size() + 1);
                            childPath.addAll(parentNames);
                            childPath.add(name);
                            pendingFolders.addLast(new Pair<>(documentId, childPath));
                        }
                        continue;
                    }
                    // Locale.ROOT keeps lower-casing independent of the device language, so suffix
                    // checks don't shift with locale rules such as the Turkish dotted I.
                    String lowerCase = name.toLowerCase(Locale.ROOT);
                    boolean isBook = false;
                    for (String suffix : bookExtensions) {
                        if (lowerCase.endsWith(suffix)) {
                            isBook = true;
                            break;
                        }
                    }
                    if (!isBook) {
                        continue;
                    }
                    // The limit is tested before adding, so at most 5000 entries are kept. Finding
                    // a 5001st book sets truncated and stops the whole walk, leaving queued
                    // folders unvisited. The finally block still closes the cursor on this exit.
                    if (files.length() == 5000) {
                        truncated = true;
                        break outerWhile;
                    }
                    // A null size column gives -1, the same marker describeUri uses for an unknown
                    // size.
                    long size = cursor.isNull(3) ? -1L : cursor.getLong(3);
                    JSONObject entry = new JSONObject().put("path", DocumentsContract.buildDocumentUriUsingTree(uri, documentId).toString());
                    ArrayList<String> relativeParts = new ArrayList<>(parentNames.size() + 1);
                    relativeParts.addAll(parentNames);
                    relativeParts.add(name);
                    // relativePath is built from the parent folder names plus the file name, with
                    // "/" as the separator. For example, novel.epub reached through Fiction and
                    // then Classics uses those three names.
                    files.put(entry.put("relativePath", CollectionsKt.joinToString(relativeParts, "/", "", "", -1, "...", null)).put("size", size));
                }
            } finally {
                cursor.close();
            }
        }
        return statusJson(generation, "picked").put("rootName", rootName).put("files", files).put("truncated", truncated);
    }

    /**
     * Produces one tab-separated line: the URI string, the display name and the size. For example,
     * a 2048-byte novel.epub gives "<uri>\tnovel.epub\t2048". The name and size keep their
     * defaults when the provider omits a column, leaves it null or the query throws.
     */
    public final String describeUri(Uri uri) {
        String name = "";
        long size = -1L;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_display_name");
                if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                    // Tabs and newlines separate fields and entries in the result
                    name = cursor.getString(columnIndex).replace('\t', ' ').replace('\n', ' ');
                }
                int columnIndex2 = cursor.getColumnIndex("_size");
                if (columnIndex2 >= 0 && !cursor.isNull(columnIndex2)) {
                    size = cursor.getLong(columnIndex2);
                }
            }
        } catch (Throwable e) {
            // Unreadable metadata keeps whatever was read so far
        }
        return uri + "\t" + name + "\t" + size;
    }

    public static WebView findWebView(View view) {
        // Searches depth first in child order, starting with the view itself, and returns the
        // first WebView found. It returns null when the tree holds none, and every caller here
        // checks for that.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                WebView found = findWebView(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds {"generation": n, "status": s}. JSONObject.put declares the checked JSONException,
     * which sneakyThrow rethrows without this method having to declare it.
     */
    public static JSONObject statusJson(int generation, String status) {
        try {
            return new JSONObject().put("generation", generation).put("status", status);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write 'throw sneakyThrow(e)' so that
        // Java treats that branch as ending.
        throw (T) thrown;
    }

    @Override
    public final void onWebViewCreate(RustWebView rustWebView) {
        // Turns off pinch zoom and the built-in zoom controls for each created web view.
        WebSettings settings = rustWebView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
    }
}
