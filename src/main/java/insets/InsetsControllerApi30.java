package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import controller.InsetsController;
import util.DecorViewWrapper;

/** SDK 30 and up: the platform's WindowInsetsController does the work. */
public final class InsetsControllerApi30 implements InsetsController {
	public final WindowInsetsController controller;
	public final DecorViewWrapper decorView;
	public Window window;

	public InsetsControllerApi30(WindowInsetsController controller, DecorViewWrapper decorView) {
		this.controller = controller;
		this.decorView = decorView;
	}

	@Override
	public void prepareHide() {
		// After hide(), the bars can come back briefly with a swipe from the edge and then hide
		// again.
		controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
	}

	@Override
	public void hide() {
		controller.hide(WindowInsets.Type.statusBars());
	}

	@Override
	public void show(int types) {
		// types is the platform's WindowInsets.Type bitmask, so 1 is the status bars, as
		// InsetsControllerLegacy also reads it.
		controller.show(types);
	}
}
