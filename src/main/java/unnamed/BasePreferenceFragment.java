/*
 * A base class for preference screens. It supplies tinted icons and swaps row icons so the row
 * matching a given key shows the active state. It copies the title into a public field and pads
 * the list after the view is built. Clicks the superclass leaves unhandled become a coroutine
 * launch, with a time-based debounce. Subclasses may override onPreferenceTapped, which does
 * nothing here.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

public abstract class BasePreferenceFragment extends u2c8u1d70 {
    public CharSequence title;

    public BasePreferenceFragment() {
        ViewUtilsKt.setTransitionDurations(this);
    }

    /**
     * Returns the drawable from getTintedDrawable with the color0482 tint list applied on top, or
     * null when no drawable is obtained.
     */
    public final Drawable getAccentIcon() {
        Drawable tinted = ViewUtilsKt.getTintedDrawable(R.drawable.draw0144, this);
        if (tinted != null) {
            tinted.setTintList(ContextCompatHelper.getColorStateList(requireContext(), R.color.color0482));
            return tinted;
        }
        return null;
    }

    public final Drawable getHeaderIcon() {
        // When FeatureFlags.iconsDisabled is set, the header has no icon at all rather than a
        // dimmed one.
        return FeatureFlags.iconsDisabled ? null : ViewUtilsKt.getDimmedDrawable(R.drawable.draw014a, this);
    }

    /**
     * An active state uses draw0160 tinted with color0483, and an inactive state uses draw015f
     * tinted with color0482. Either branch yields null when its drawable can't be obtained.
     */
    public final Drawable getStateIcon(boolean active) {
        if (active) {
            Drawable stateDrawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0160, this);
            if (stateDrawable != null) {
                stateDrawable.setTintList(ContextCompatHelper.getColorStateList(requireContext(), R.color.color0483));
                return stateDrawable;
            }
            return null;
        }
        Drawable inactiveDrawable = ViewUtilsKt.getTintedDrawable(R.drawable.draw015f, this);
        if (inactiveDrawable != null) {
            inactiveDrawable.setTintList(ContextCompatHelper.getColorStateList(requireContext(), R.color.color0482));
            return inactiveDrawable;
        }
        return null;
    }

    public void onPreferenceTapped(Preference preference) {
    }

    /**
     * Only direct children of the screen are visited. The row whose key equals target's key gets
     * the active icon and the others get the inactive one. TextUtils.equals treats two null keys
     * as equal.
     */
    public final void refreshPreferenceIcons(Preference target) {
        int count = getPreferenceScreen().getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference preference = getPreferenceScreen().getPreference(i);
            // Only preferences that already show an icon get the state icon
            if (preference.getIcon() != null) {
                CharSequence key = preference.getKey();
                CharSequence targetKey = target.getKey();
                preference.setIcon(getStateIcon(TextUtils.equals(key, targetKey)));
            }
        }
    }

    /**
     * The screen takes its preference screen's title as its own (the header shows it), once the
     * screen has been built.
     */
    public final void updateTitle() {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            setTitle(screen.getTitle());
        }
    }

    /**
     * The rows are drawn again after a screen has set its icons and summaries from loaded data.
     */
    public final void refreshUi() {
        RecyclerView list = getListView();
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /** The context the screen's rows are made in (its own), under the name the video track list uses. */
    public final android.content.Context getScreenContext() {
        return requireContext();
    }

    /** The screen's string resource, under the name the option-label helpers call. */
    public final String resolveString(int resId) {
        return getString(resId);
    }

    public final void reloadSettings() {
        // Any exception is swallowed, so a missing or failing host just leaves nothing released.
        try {
            ActivityHost activityHost = parentHost;
            if (activityHost != null) {
                ActivityRef activity = activityHost.getActivityRef();
                if (activity != null) {
                    FeatureFlags.releaseRef(activity);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainNavigationKt.applyHeaderLayout(this);
        view.requestFocus();
        // Left, top and right share basePadding. The bottom uses the same value inside a guide
        // ancestor and otherwise the larger value from getDimenPxFromHost(16).
        int basePadding = ViewUtilsKt.getDimenPxFromHost(8, this);
        int bottomPadding = MainNavigationKt.hasGuideAncestor(this)
                ? basePadding
                : ViewUtilsKt.getDimenPxFromHost(16, this);
        listView.setPadding(basePadding, basePadding, basePadding, bottomPadding);
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeping the title in the public field lets other code read it without going through the
        // superclass.
        this.title = title;
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // A click the superclass already handles is returned at once and is not debounced.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        long now = System.currentTimeMillis();
        long elapsed = now - FeatureFlags.elapsedSince(ViewUtilsKt.lastKeyTime, now);
        // Ignore clicks that come within 500 ms of the last handled one
        if (elapsed > 500) {
            ViewUtilsKt.lastKeyTime = now;
            // The work runs in a BackupRestoreCoroutine on the scope from
            // FeatureFlags.scopeFor(this), given this fragment and the clicked preference.
            CoroutineLauncher.launch(FeatureFlags.scopeFor(this), null, 0,
                    new BackupRestoreCoroutine(this, preference, null, 3), 3);
        }
        // True is returned even for a dropped click, so a fast repeat is consumed rather than
        // passed on.
        return true;
    }
}
