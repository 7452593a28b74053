/*
 * Checks FsPlugin.getFileDescriptor against a started app. Each test sends a URI with mode "r"
 * through an Invoke and reads what was resolved or rejected. Asset URIs are copied to the cache
 * and opened there, and other URIs go through the content resolver.
 */
package com.plugin.fs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import com.pritatro.app.Launch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FsPluginTest {
	private Activity activity;
	private FsPlugin plugin;

	@Before
	public void start() throws Exception {
		activity = Launch.start();
		plugin = new FsPlugin(activity);
	}

	/**
	 * Builds the same argument object that GetFileDescriptorArgs reads, with mode fixed to "r".
	 */
	private Invoke call(String uri) throws Exception {
		Invoke invoke = new Invoke(new JSObject().put("uri", uri).put("mode", "r"));
		plugin.getFileDescriptor(invoke);
		return invoke;
	}

	@Test
	public void nestedAssetIsCopiedAndOpened() throws Exception {
		Invoke invoke = call("asset://localhost/books/tale.txt");
		assertNull(invoke.rejected);
		assertTrue(invoke.resolved.getInt("fd") >= 0);
		byte[] asset;
		try (InputStream input = activity.getAssets().open("books/tale.txt")) {
			asset = input.readAllBytes();
		}
		// The copy keeps the asset's folder path under the cache directory's _assets folder, and
		// it must match the asset byte for byte.
		assertArrayEquals(asset, Files.readAllBytes(new File(activity.getCacheDir(), "_assets/books/tale.txt").toPath()));
	}

	@Test
	public void assetPathThatClimbsOutIsRejected() throws Exception {
		// "books/../../secret.txt" climbs one level above the asset root. The rejection message
		// quotes the path as given after the host, without resolving it.
		Invoke invoke = call("asset://localhost/books/../../secret.txt");
		assertEquals("invalid asset path: books/../../secret.txt", invoke.rejected);
		assertNull(invoke.resolved);
	}

	@Test
	public void otherUrisOpenThroughTheContentResolver() throws Exception {
		File file = new File(activity.getFilesDir(), "notes.txt");
		try (FileOutputStream output = new FileOutputStream(file)) {
			output.write(42);
		}
		assertTrue(call(file.toURI().toString()).resolved.getInt("fd") >= 0);
	}
}
