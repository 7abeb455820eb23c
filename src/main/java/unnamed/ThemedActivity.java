/*
 * Base activity that builds its theme from saved settings before super.onCreate and links
 * fullscreen mode to its visible lifecycle. Back presses and long back presses both go through
 * canFinish, which subclasses override to block finishing. Fullscreen turns on in onStart and off
 * in onStop, and it is turned off while in picture-in-picture. onDestroy, onSaveInstanceState and
 * backPressedSafely swallow any exception the superclass throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jkqyt.tivi.R;

public abstract class ThemedActivity extends HostActivity {
	public static final int NO_FLAGS = 0;

	/** The value an id extra of the activity's intent holds when it carries none (ReminderPopupActivity's). */
	public static final int unsetValue = -1;
	
	@Override
	public final void attachBaseContext(Context baseContext) {
		// The activity's base context is the one FeatureFlags.wrapContext returns, so lookups
		// through it see that wrapping.
		super.attachBaseContext(FeatureFlags.wrapContext(baseContext, false));
	}
	
	@Override
	public void onBackPressed() {
		// When canFinish is false the back press is dropped with no other effect.
		if (this.canFinish()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int backgroundStyle, accentStyle;

		// Theme styles must be applied before super.onCreate, so all of this comes first. An
		// unknown value (outside 0 to 17) is logged and returns early with the theme unchanged, so
		// the accent and swipe styles are skipped too.
		switch (AppSettings.INSTANCE.getBackgroundColor()) {
			case 0:
				backgroundStyle = R.style.style04b2;
				break;
			case 1:
				backgroundStyle = R.style.style04b0;
				break;
			case 2:
				backgroundStyle = R.style.style04b1;
				break;
			case 3:
				backgroundStyle = R.style.style04ad;
				break;
			case 4:
				backgroundStyle = R.style.style04a5;
				break;
			case 5:
				backgroundStyle = R.style.style04a8;
				break;
			case 6:
				backgroundStyle = R.style.style04b3;
				break;
			case 7:
				backgroundStyle = R.style.style04ab;
				break;
			case 8:
				backgroundStyle = R.style.style04ae;
				break;
			case 9:
				backgroundStyle = R.style.style04b4;
				break;
			case 10:
				backgroundStyle = R.style.style04a3;
				break;
			case 11:
				backgroundStyle = R.style.style04af;
				break;
			case 12:
				backgroundStyle = R.style.style04a7;
				break;
			case 13:
				backgroundStyle = R.style.style04ac;
				break;
			case 14:
				backgroundStyle = R.style.style04a6;
				break;
			case 15:
				backgroundStyle = R.style.style04aa;
				break;
			case 16:
				backgroundStyle = R.style.style04a4;
				break;
			case 17:
				backgroundStyle = R.style.style04a9;
				break;
			default:
				Logger2.logError(CoreUtils.concat(AppSettings.INSTANCE.getBackgroundColor(), "Unhandled background color: "));
				super.onCreate(savedInstanceState);
				return;
		}

		// Selection color maps values 0 to 15 the same way. An unknown value here also drops the
		// background style chosen above, because nothing is applied until both values are known.
		switch (AppSettings.INSTANCE.getSelectionColor()) {
			case 0:
				accentStyle = R.style.style04a0;
				break;
			case 1:
				accentStyle = R.style.style049e;
				break;
			case 2:
				accentStyle = R.style.style049f;
				break;
			case 3:
				accentStyle = R.style.style049b;
				break;
			case 4:
				accentStyle = R.style.style0495;
				break;
			case 5:
				accentStyle = R.style.style0498;
				break;
			case 6:
				accentStyle = R.style.style04a1;
				break;
			case 7:
				accentStyle = R.style.style0499;
				break;
			case 8:
				accentStyle = R.style.style049c;
				break;
			case 9:
				accentStyle = R.style.style04a2;
				break;
			case 10:
				accentStyle = R.style.style0493;
				break;
			case 11:
				accentStyle = R.style.style049d;
				break;
			case 12:
				accentStyle = R.style.style0497;
				break;
			case 13:
				accentStyle = R.style.style049a;
				break;
			case 14:
				accentStyle = R.style.style0496;
				break;
			case 15:
				accentStyle = R.style.style0494;
				break;
			default:
				Logger2.logError(CoreUtils.concat(AppSettings.INSTANCE.getSelectionColor(), "Unhandled accent color: "));
				super.onCreate(savedInstanceState);
				return;
		}

		Resources.Theme theme = getTheme();
		// force false keeps attributes the theme already sets. The swipe style below passes true,
		// so its attributes override whatever is set.
		theme.applyStyle(backgroundStyle, false);
		theme.applyStyle(accentStyle, false);
		if (AppSettings.INSTANCE.isSwipeEnabled()) {
			theme.applyStyle(R.style.style04b7, true);
		}
		else {
			theme.applyStyle(R.style.style04b6, true);
		}

		// Runs last so the superclass sees the finished theme.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
		} catch (Exception ignored) {}
	}
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// The base onBackLongPressed always returns true, so only a subclass override that returns
		// false lets the superclass handle a long back press.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.onBackLongPressed()) {
			return true;
		} else {
			return super.onKeyLongPress(keyCode, event);
		}
	}
	
	@Override
	public final void onPictureInPictureModeChanged(boolean inPipMode, Configuration config) {
		super.onPictureInPictureModeChanged(inPipMode, config);
		// Entering picture-in-picture (true) turns fullscreen off, and leaving it turns fullscreen
		// back on.
		ViewUtilsKt.setFullscreen(this, !inPipMode);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		try {
			super.onSaveInstanceState(outState);
		} catch (Exception ignored) {}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Mirrored in onStop, so fullscreen holds only while the activity is started.
		ViewUtilsKt.setFullscreen(this, true);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		ViewUtilsKt.setFullscreen(this, false);
	}

	/**
	 * Empty by default, like onVisibilityChanged and onScaleChanged below; subclasses override it
	 * to react.
	 */
	public void onTransitionChanged(boolean changeTransitionState) {}
	
	/**
	 * Finishes with the exit transition when canFinish allows. It still reports the press as
	 * handled when canFinish blocks it, so the key goes no further.
	 */
	public boolean onBackLongPressed() {
		if (this.canFinish()) {
			this.finishAfterTransition();
		}
		
		return true;
	}
	
	/**
	 * Subclasses return false to block both onBackPressed and onBackLongPressed.
	 */
	public boolean canFinish() {
		return true;
	}
	
	/**
	 * Calls the superclass back handling directly, skipping this class's canFinish check in
	 * onBackPressed, and ignores any exception it throws.
	 */
	public void backPressedSafely() {
		try {
			super.onBackPressed();
		} catch (Exception ignored) {}
	}
	
	public void onVisibilityChanged(boolean visible) {}
	
	public void onScaleChanged(int newScale, float density) {}
}
