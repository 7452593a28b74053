/*
 * Builds a new insets controller on every run from the activity's window and a wrapper around its
 * decor view, then hides or shows the bars through it.
 */
package com.pritatro.app;

import android.os.Build;
import android.view.View;
import android.view.Window;

import controller.InsetsController;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;
import util.DecorViewWrapper;

/**
 * Hides or shows the bars of the {@link MainActivity} window through the insets controller that fits the running SDK level.
 */
public final class ApplyInsetsTask implements Runnable {
	public final MainActivity activity;
	public final boolean hide;
	
	public ApplyInsetsTask(MainActivity activity, boolean hide) {
		this.activity = activity;
		this.hide = hide;
	}
	
	@Override
	public final void run() {
		final Window window = activity.getWindow();
		final View decorView = activity.getWindow().getDecorView();
		final DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
		final int sdkInt = Build.VERSION.SDK_INT;
		
		// pick the controller implementation for the running SDK level
		final InsetsController windowInsetsController;
		// SDK 30 and up wraps the window's platform insets controller, while 26 to 29 and older
		// levels each build theirs from the window, so SDK 28 takes the middle branch.
		if(sdkInt >= 30) {
			final InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), decorViewWrapper);
			windowInsetsController = controllerApi30;
			// The API 30 controller gets the window through this field after construction, because
			// its constructor takes no window.
			controllerApi30.window = window;
		} else if(sdkInt >= 26) {
			windowInsetsController = new InsetsControllerApi26(window, decorViewWrapper);
		} else {
			windowInsetsController = new InsetsControllerLegacy(window, decorViewWrapper);
		}
		
		if(hide) {
			// prepareHide is called before hide, on the same controller.
			windowInsetsController.prepareHide();
			windowInsetsController.hide();
		} else {
			windowInsetsController.show(1);
		}
	}
}
