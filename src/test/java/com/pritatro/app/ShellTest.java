package com.pritatro.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	@Test
	public void launcherStartsMainActivityWithItsWebView() throws Exception {
		MainActivity activity = (MainActivity) Launch.start();
		WebView webView = MainActivity.findWebView(activity.findViewById(android.R.id.content));
		assertTrue(webView instanceof RustWebView);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertFalse(webView.getSettings().supportZoom());
		assertFalse(webView.getSettings().getBuiltInZoomControls());
		ShadowWebView shadow = Shadows.shadowOf(webView);
		assertSame(activity, shadow.getJavascriptInterface("PritaTroAndroid"));
		assertTrue(shadow.getJavascriptInterface("ipc") instanceof Ipc);
	}
}
