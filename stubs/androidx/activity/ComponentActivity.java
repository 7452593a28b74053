/* Stand-in for AndroidX's base activity: it offers the back dispatcher. */
package androidx.activity;

import android.app.Activity;

public abstract class ComponentActivity extends Activity {
	private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

	public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
		return backDispatcher;
	}

	@Override
	public void onBackPressed() {
		if (!backDispatcher.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
