/*
 * Sends the page its safe area each time the window's insets are applied. The listener reads the
 * system-bar and cutout insets in device pixels, divides them by the screen density, and
 * dispatches them on the web view found under the content view.
 */
package com.pritatro.app;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;

/**
 * The content view's window-insets listener: hands the page the safe area, the system-bar and
 * display-cutout insets in CSS pixels, as a window 'ra-safe-area' CustomEvent.
 */
public final class SafeAreaInsetsListener implements View.OnApplyWindowInsetsListener {
	public final MainActivity activity;

	public SafeAreaInsetsListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
		int top, right, bottom, left;
		// From SDK 30 the typed Insets API combines the system bars with the display cutout; older
		// devices only have the system-window insets.
		if (Build.VERSION.SDK_INT >= 30) {
			Insets safe = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
			top = safe.top;
			right = safe.right;
			bottom = safe.bottom;
			left = safe.left;
		} else {
			top = insets.getSystemWindowInsetTop();
			right = insets.getSystemWindowInsetRight();
			bottom = insets.getSystemWindowInsetBottom();
			left = insets.getSystemWindowInsetLeft();
		}
		// The values become CSS pixels: a 72 px top inset at density 3.0 is sent as top: 24.0. The
		// int over float division keeps fractions.
		float density = view.getResources().getDisplayMetrics().density;
		WebView webView = MainActivity.findWebView(activity.findViewById(android.R.id.content));
		// There may be no web view under the content view yet, and then nothing is sent.
		if (webView != null) {
			webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('ra-safe-area', { detail: { top: " + top / density
				+ ", right: " + right / density + ", bottom: " + bottom / density + ", left: " + left / density + " } }));", null);
		}
		return insets;
	}
}
