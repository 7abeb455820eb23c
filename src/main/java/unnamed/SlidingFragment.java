/*
 * Panel fragment that hosts a content fragment created by its subclass in the fl_content
 * container. It pads itself and shows a dim background according to TV or phone layout. A
 * preference listener is registered in onCreate and removed in onDestroy, and it reacts only to
 * uiTransparency. updateDimBackground either cuts a rounded 16:9 hole into the dim view or clears
 * that hole.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;

import ar.zalvilin.tv.base.ui.view.DimBackgroundView;
import ar.zalvilin.tv.ui.MainActivity;

import com.jkqyt.tivi.R;

public abstract class SlidingFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final ChainSlot[] bindingProperties = {new BindingProperty(SlidingFragment.class, "b", "getB()Lar/zalvilin/tv/base/databinding/FragmentSlidingBinding;")};
    public final ViewBindingDelegate bindingDelegate;

    /**
     * True only for subclasses that also implement TvModeFragment. isPhoneLayout is the exact
     * negation.
     */
    public boolean isTvMode() {
        return this instanceof TvModeFragment;
    }

    public abstract ActivityHost createContentFragment();

    public boolean supportsDimming() {
        return this instanceof DimmableFragment;
    }

    public SlidingFragment() {
        super(R.layout.layout0055);
        this.bindingDelegate = new ViewBindingDelegate(FragmentSlidingBinder.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with removePrefsListener in onDestroy, so the listener lives exactly as long as
        // the fragment.
        AppSettings.INSTANCE.addPrefsListener(this);
        setEnterTransition(new Fade(Fade.IN));
        // A null bundle means first creation. On restore the child fragment manager brings back
        // the content fragment itself, and adding it again would stack a duplicate.
        if (bundle == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, createContentFragment(), null);
            transaction.commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // 0 is VISIBLE and 8 is GONE, so the dim layer exists only in phone layout.
        getB().dimBackground.setVisibility(isPhoneLayout() ? 0 : 8);
        if (isTvMode()) {
            View view2 = getB().root;
            // TV mode pads all four sides equally, while phone mode changes only the start padding
            // and keeps the rest.
            int padding = ViewUtilsKt.getDimenPxFromHost(24, this);
            view2.setPadding(padding, padding, padding, padding);
        } else {
            View view4 = getB().root;
            view4.setPaddingRelative(ViewUtilsKt.getDimenPxFromHost(16, this), view4.getPaddingTop(), view4.getPaddingEnd(), view4.getPaddingBottom());
        }
        getB().gridView.setOnChildFocusListener(new TypedWrapper2(25, this));
        // In TV layout the runnable is posted so it runs after the view has been laid out. The
        // same runnable is posted again when uiTransparency changes.
        if (!isPhoneLayout()) {
            View view6 = rootView;
            if (view6 != null) {
                view6.post(new ScrollRunnable(this, 0, this));
            }
        }
        updateDimBackground();
        refreshLayout();
    }

    public final FragmentSlidingBinding getB() {
        return (FragmentSlidingBinding) this.bindingDelegate.getValue(this);
    }

    @Override
    public final void refreshLayout() {
        View view = rootView;
        if (view != null) {
            // Posting defers the refresh until after the view's pending layout pass. Without a
            // view nothing is scheduled.
            view.post(new LayoutRunnable(this, 29, this));
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key. It closes the recordings screen and consumes the event, and
        // every other key goes to the base class.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        MainNavigationKt.closeRecordingsScreen(this);
        return true;
    }

    public boolean isPhoneLayout() {
        return !(this instanceof TvModeFragment);
    }

    /** Closes the panel, as the back key does, when the main screen hides its navigation. */
    public void dismissPanel() {
        MainNavigationKt.dismissFragment(this);
    }

    /** Focus coming down into the panel goes to its content screen, to the part that should have it. */
    public final void focusFirstItem() {
        ActivityHost content = getContentFragment();
        if (content instanceof BaseFragment) {
            ((BaseFragment) content).onRequestFocus();
        }
    }

    public final ActivityHost getContentFragment() {
        // Looks the content fragment up by its container id, so it is null until the first add or
        // the restore has attached it.
        return (ActivityHost) getChildFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Other preference keys are ignored, as is any change made in phone layout.
        if (EqualityUtils.areEqual(str, "uiTransparency") && !isPhoneLayout()) {
            View view = rootView;
            if (view != null) {
                view.post(new ScrollRunnable(this, 0, this));
            }
        }
    }

    public final void updateDimBackground() {
        // Without a view the binding has nothing to draw on, so no work is done.
        if (rootView == null) {
            return;
        }
        if (isPhoneLayout() && supportsDimming() && MainNavigationKt.isTvGuideOpen(this)) {
            HostActivity host = getHostActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            // The hole is cut unless the host is MainActivity with a visible player container (0
            // is VISIBLE). Any other host dims anyway.
            if (activity == null || activity.getBinding().playerContainer.getVisibility() != 0) {
                DimBackgroundView dimBackgroundView = getB().dimBackground;
                // The existing path is reset rather than replaced, so repeated calls reuse one
                // Path object.
                Path path = dimBackgroundView.clipPath;
                if (path == null) {
                    dimBackgroundView.clipPath = new Path();
                } else {
                    path.reset();
                }
                float dimenPx = ViewUtilsKt.viewDimenPx(dimBackgroundView, R.dimen.dimen05a9);
                float dpToPxFloat = ViewUtilsKt.viewDpToPxFloat(dimBackgroundView, 16);
                float dpToPxFloat2 = ViewUtilsKt.viewDpToPxFloat(dimBackgroundView, 12);
                // The rectangle is 16:9 with height dimenPx, starting 16dp from the left and 12dp
                // from the top. For example, with a 180px height and 32px and 24px offsets it
                // spans 32,24 to 352,204.
                RectF rectF = new RectF(dpToPxFloat, dpToPxFloat2, ((16.0f * dimenPx) / 9.0f) + dpToPxFloat, dimenPx + dpToPxFloat2);
                float dimenPx2 = ViewUtilsKt.viewDimenPx(dimBackgroundView, R.dimen.dimen006b);
                Path path2 = dimBackgroundView.clipPath;
                if (path2 != null) {
                    path2.addRoundRect(rectF, dimenPx2, dimenPx2, Path.Direction.CW);
                }
                dimBackgroundView.invalidate();
                return;
            }
        }
        // Any case that does not cut a hole clears it. The early return skips an invalidate when
        // nothing is clipped already.
        DimBackgroundView dimBackgroundView2 = getB().dimBackground;
        if (dimBackgroundView2.clipPath == null) {
            return;
        }
        dimBackgroundView2.clipPath = null;
        dimBackgroundView2.invalidate();
    }
}
