/* Stand-in for AndroidX's base activity: it offers the back dispatcher as i(). */
package a;

import android.app.Activity;

public abstract class ComponentActivity extends Activity {
	private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

	public final OnBackPressedDispatcher i() {
		return backDispatcher;
	}

	@Override
	public void onBackPressed() {
		if (!backDispatcher.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
