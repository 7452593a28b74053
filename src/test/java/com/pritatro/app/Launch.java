package com.pritatro.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric, the stand-in for its Android host, the way a launcher does:
 * the manifest's launcher entry names the activity. Run by the README's start command; its name
 * keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	public static Activity start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activityClass, launch).setup().get();
	}

	@Test
	public void main() throws ClassNotFoundException {
		Activity activity = start();
		WebView webView = MainActivity.findWebView(activity.findViewById(android.R.id.content));
		System.out.println("started: " + activity.getComponentName().flattenToShortString());
		System.out.println("content: " + webView);
		System.out.println("page bridge PritaTroAndroid: " + Shadows.shadowOf(webView).getJavascriptInterface("PritaTroAndroid"));
	}
}
