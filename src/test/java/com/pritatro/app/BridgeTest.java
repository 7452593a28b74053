/*
 * Checks the PritaTroAndroid bridge MainActivity exposes to page script. Each test starts the app,
 * reads the bridge object from the web view's registered interfaces, and drives it alongside the
 * activity. It checks the results the bridge returns, the intents the activity starts, and the
 * events it dispatches into the page.
 */
package com.pritatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	private MainActivity activity;
	private MainActivity bridge;
	private ShadowWebView page;

	@Before
	public void start() throws Exception {
		activity = (MainActivity) Launch.start();
		page = shadowOf(MainActivity.findWebView(activity.findViewById(android.R.id.content)));
		// Reading the interface from the shadow proves that the deferred registration has already
		// run. bridge and activity are expected to be the same object.
		bridge = (MainActivity) page.getJavascriptInterface("PritaTroAndroid");
	}

	private static String event(String name) {
		return "window.dispatchEvent(new CustomEvent('" + name + "'));";
	}

	@Test
	public void bridgeMethodsAreOpenToPageScript() {
		List<String> bridged = new ArrayList<>();
		// containsAll lets more methods carry @JavascriptInterface; it only fails if one of the
		// listed ones lacks it.
		for (Method method : MainActivity.class.getDeclaredMethods()) {
			if (method.isAnnotationPresent(JavascriptInterface.class)) {
				bridged.add(method.getName());
			}
		}
		assertTrue(bridged.containsAll(List.of("startFolderPick", "takeFolderPickResult", "setVolumeKeyCapture", "setStatusBarHidden",
			"syncSafeArea", "sendToBackground", "batteryCharging", "batteryLevelPercent", "installUpdateApk", "installedVersionCode")));
	}

	@Test
	public void volumeKeysStepPagesWhileCaptured() {
		// Before capture is turned on, volume keys aren't consumed, so the system keeps handling
		// them.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		bridge.setVolumeKeyCapture(true);
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals("window.dispatchEvent(new CustomEvent('ra-volume-step', { detail: 'next' }));", page.getLastEvaluatedJavascript());
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		String prev = "window.dispatchEvent(new CustomEvent('ra-volume-step', { detail: 'prev' }));";
		assertEquals(prev, page.getLastEvaluatedJavascript());
		// Key-up is still consumed, but it sends no event, so the last script stays the 'prev'
		// one.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(prev, page.getLastEvaluatedJavascript());
	}

	@Test
	public void batteryReadings() {
		BatteryManager battery = activity.getSystemService(BatteryManager.class);
		shadowOf(battery).setIsCharging(true);
		shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
		assertTrue(bridge.batteryCharging());
		assertEquals(57, bridge.batteryLevelPercent());
		shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 101);
		// A capacity outside 0 to 100, such as 101, is reported as -1 rather than passed through.
		assertEquals(-1, bridge.batteryLevelPercent());
	}

	@Test
	public void updateInstallAsksForThePermissionThenOpensTheInstaller() throws Exception {
		File apk = new File(activity.getCacheDir(), "update.apk");
		assertEquals("error:Downloaded update APK does not exist", bridge.installUpdateApk(apk.getPath()));
		// An empty file is enough. The check needs the file to exist, not to be a valid package.
		new FileOutputStream(apk).close();

		shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
		// Without install permission the call answers "permission-required" and opens the settings
		// screen for this package's unknown-source access.
		assertEquals("permission-required", bridge.installUpdateApk(apk.getPath()));
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
		assertEquals(Uri.parse("package:com.pritatro.app"), settings.getData());

		shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
		// Returning to the app with the permission now granted retries the pending path. That
		// opens the installer with a FileProvider content URI, tells the page, and clears
		// pendingApkPath.
		activity.onResume();
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.parse("content://com.pritatro.app.fileprovider/cache/update.apk"), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(event("ra-android-installer-opened"), page.getLastEvaluatedJavascript());
		assertNull(activity.pendingApkPath);
		// With the permission already granted, the install starts right away.
		assertEquals("installer-started", bridge.installUpdateApk(apk.getPath()));

		// Only the app's cache and files folders are shared with the installer
		File outside = File.createTempFile("update", ".apk");
		assertTrue(bridge.installUpdateApk(outside.getPath()).startsWith("error:"));
	}

	@Test
	public void installedVersionCodeIsTheManifests() throws Exception {
		// The version code comes from the installed package's manifest.
		assertEquals(3L, bridge.installedVersionCode());
	}
}
