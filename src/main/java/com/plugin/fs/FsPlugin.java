package com.plugin.fs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import kotlin.text.StringsKt;

@TauriPlugin
public final class FsPlugin extends Plugin {
    public final Activity activity;

    public FsPlugin(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // Resolves a `content://` or `asset://localhost/` URI into a detached numeric file
    // descriptor the frontend can use.
    @Command
    @SuppressLint("Recycle")
    public final void getFileDescriptor(Invoke invoke) throws IOException, IllegalAccessException, InvocationTargetException {
        GetFileDescriptorArgs args = invoke.parseArgs(GetFileDescriptorArgs.class);
        JSObject result = new JSObject();
        if (StringsKt.startsWith(args.getUri(), "asset://localhost/", false)) {
            // There is no direct parcel fd for an APK asset, so copy it into the app
            // cache dir and open THAT file's fd — a regular file, unlike an AssetFileDescriptor.
            String assetPath = args.getUri().substring("asset://localhost/".length());
            // Resolve and confirm the path stays inside the asset cache before
            // touching the filesystem.
            File assetsDir = new File(activity.getCacheDir(), "_assets");
            // Canonical paths resolve '..' segments and symbolic links, so a request like
            // 'a/../../x' is judged by where it really lands, not by how it is spelled.
            File outFile = new File(assetsDir, assetPath);
            String outCanonical = outFile.getCanonicalPath();
            if (!StringsKt.startsWith(outCanonical, assetsDir.getCanonicalPath() + File.separator, false)) {
                invoke.reject("invalid asset path: " + assetPath);
                return;
            }
            File parent = outFile.getParentFile();
            // Nested asset paths such as 'books/a.epub' need their folders created. The mkdirs
            // result is ignored, so a failure surfaces as an IOException from FileOutputStream
            // below.
            if (parent != null) parent.mkdirs();
            // Both streams close when the block exits, even on a failed read or write. Append is
            // false, so every call rewrites the cached copy from the asset.
            try (InputStream input = activity.getAssets().open(assetPath, AssetManager.ACCESS_BUFFER);
                 FileOutputStream output = new FileOutputStream(outFile, false)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
            }
            // parseMode accepts strings such as "r" or "rw" and throws IllegalArgumentException
            // for others. detachFd hands out the raw descriptor, so closing or collecting the Java
            // object won't close it.
            ParcelFileDescriptor parcelFileDescriptorOpen = ParcelFileDescriptor.open(outFile, ParcelFileDescriptor.parseMode(args.getMode()));
            result.put("fd", parcelFileDescriptorOpen.detachFd());
        } else {
            AssetFileDescriptor assetFileDescriptor = activity.getContentResolver().openAssetFileDescriptor(Uri.parse(args.getUri()), args.getMode());
            ParcelFileDescriptor parcelFileDescriptor;
            // The fd is null when the resolver returns no descriptor or the descriptor has no
            // parcel fd.
            result.put("fd", (assetFileDescriptor == null || (parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor()) == null) ? null : parcelFileDescriptor.detachFd());
        }
        invoke.resolve(result);
    }
}
