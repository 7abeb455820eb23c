package unnamed;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for details screens. Subclasses may override getDefaultSelectedId, createNextFragment and
 * onItemChanged; by default there is no selected id, no next fragment and no change hook.
 */
public abstract class AbstractDetailsFragment extends Dispatcher {

    public ObjectAnimator   fadeAnimator;

    /**
     * A result launcher of this screen (DelegatingOperation.register, the library's
     * registerForActivityResult), callback first as ActivityHost.registerOperation takes them.
     */
    public final DelegatingOperation registerLauncher(androidx.activity.result.ActivityResultCallback callback,
            androidx.activity.result.contract.ActivityResultContract contract) {
        return DelegatingOperation.register(this, contract, callback);
    }
    @Override public final KeyCallback createRowPresenter() { return new DetailsRowPresenter(this); }

    @Override
    public final KeyCallback createButtonActions() {
        KeyCallback callback = new KeyCallback();
        // The flag may only be set before views exist. Once mainView is set, Failures.illegalState
        // is called, and null comes back only if that call returns.
        if (callback.mainView == null) {
            callback.isButtonActions = true;
            return callback;
        }
        Failures.illegalState("setAsButtonActions() must be called before creating views");
        return null;
    }

    @Override
    public final void onItemClicked(ActionDescriptor item) {
        long now = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted one are dropped. lastKeyTime lives on
        // ViewUtilsKt, so this window is shared beyond this fragment.
        if (now - AndroidScopes.clampTimestamp(ViewUtilsKt.lastKeyTime, now) > 500L) {
            ViewUtilsKt.lastKeyTime = now;
            CoroutineLauncher.launch(AndroidScopes.lifecycleScopeOf(this), null, 0, new BackupRestoreCoroutine(this, item, null, 2), 3);
        }
    }


    public Long getDefaultSelectedId() { return null; }

    /**
     * An unknown id is ignored.
     */
    public final void updateItemSelection(boolean value, long forId) {
        int index = indexOfId(forId);
        if (index != -1) {
            ActionDescriptor item = items.get(index);
            item.setChecked(value);
            refreshItem(index);
        }
    }

    /**
     * Works on focusItems, not items. It is a no-op for unknown ids, and it skips the change
     * notice while no adapter is attached.
     */
    public final void updateItemFocus(boolean value, long forId) {
        int index = indexOfFocusId(forId);
        if (index != -1) {
            ActionDescriptor item = focusItems.get(index);
            item.setChecked(value);
            RecyclerView.Adapter adapter = listAdapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(index, 1, null);
            }
        }
    }

    // Returns -2 when the action is not the default one and -3 when its text is empty.
    @Override
    public long getActionState(ActionDescriptor a) {
        long id = a.timestamp;
        Long selectedId = getDefaultSelectedId();
        if (selectedId == null || id != selectedId.longValue()) {
            return -2L;
        }
        // Text-value actions are judged by their label, and others by their subtitle. The text is
        // trimmed before the emptiness check.
        boolean textValue = a.isTextValue();
        CharSequence descript = null;
        if (textValue) {
            CharSequence label = a.label;
            descript = label;
            if (label != null) {
                descript = TextUtils2.trimmed(label);
            }
        }
        else {
            CharSequence subtitle = a.subtitle;
            descript = subtitle;
            if (subtitle != null) {
                descript = TextUtils2.trimmed(subtitle);
            }
        }
        if (descript == null || descript.length() == 0) return -3L;
        // When both are present in focusItems, focus id 2 wins over 4. If neither is present, the
        // result is 0.
        int index = indexOfFocusId(2L);
        ActionDescriptor foundItem = (index >= 0) ? focusItems.get(index) : null;
        if (foundItem != null) return 2L;
        int index2 = indexOfFocusId(4L);
        foundItem = (index2 >= 0) ? focusItems.get(index2) : null;
        if (foundItem != null) return 4L;
        return 0L;
    }

    /**
     * Ids 0, 1 and 4 finish the host activity, and 3 rescans. Id 2 swaps in the next fragment, or
     * does nothing when there is none. Any other id is ignored.
     */
    public void onActionClicked(ActionDescriptor action) {
        long action2 = action.timestamp;
        if (action2 == 2L) {
            Dispatcher nextFragment = createNextFragment();
            if (nextFragment != null) {
                replaceWith(actionsRoot(), nextFragment);
                return;
            }
        } else if (action2 != 0L && action2 != 1L && action2 != 4L) {
            if (action2 == 3L) {
                actionsRoot().popBackStack();
                return;
            }
        } else {
            Activity activity = getHostActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Does nothing until the recycler view exists. RowSelector is posted to the root view, so it
     * runs later on the UI thread.
     */
    public final void selectPosition(KeyCallback callback, int position) {
        VerticalGridView view = callback.recyclerView;
        if (view != null) {
            view.setSelectedPosition(position);
            View v = rootView;
            if (v != null) {
                v.post(new RowSelector(this, 4, view));
            }
        }
    }
    public final void startFadeIn() {
        // Only one pulse runs at a time. A second call is ignored until cancelBackgroundFade
        // clears fadeAnimator.
        if (fadeAnimator != null) return;
        ImageView backdrop = (ImageView) views.getIconView();
        if (backdrop == null) return;
        // Pulses backdrop alpha toward 0.2 and back without end, 1 s per leg.
        ObjectAnimator anim = ObjectAnimator.ofFloat(backdrop, View.ALPHA, 0.2f);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator((Interpolator) ViewUtilsKt.scaleInterpolator.getValue());
        anim.setDuration(1000L);
        anim.addListener(new FadeListener((ImageView) views.getIconView()));
        anim.start();
        fadeAnimator = anim;
    }


    public final void updateItemText(long forId, String withText) {
        // A null text or an unknown id changes nothing, and onItemChanged fires only after a real
        // update.
        if (withText != null) {
            int index = indexOfId(forId);
            if (index != -1) {
                items.get(index).subtitle = withText;
                refreshItem(index);
                onItemChanged();
            }
        }
    }

    public void onItemChanged() {}
    @Override
    public final void onDestroyView() {
        View v  = rootView;
        ViewParent parent = (v != null) ? v.getParent() : null;
        ViewGroup parentGroup = (parent instanceof ViewGroup) ? (ViewGroup)parent : null;
        // Pending transitions on the parent are ended before super tears the views down.
        if (parentGroup != null) {
            TransitionManager.endTransitions(parentGroup);
        }
        super.onDestroyView();

    }

    public final void cancelBackgroundFade() {
        ObjectAnimator animator = fadeAnimator;
        if (animator == null) return;
        // fadeAnimator is cleared so startFadeIn can run again, and the backdrop is animated back
        // to full alpha.
        animator.cancel();
        fadeAnimator = null;

        ImageView backdrop = (ImageView) views.getIconView();
        if (backdrop != null) {
            ViewPropertyAnimator propertyAnimator = backdrop.animate();
            if (propertyAnimator != null) {
                propertyAnimator.alpha(1.0f);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textview = (TextView) views.getDescriptionView();
        if (textview != null) {
            textview.setMaxLines(Integer.MAX_VALUE);
        }
        ImageView backdrop = (ImageView) views.getIconView();
        if (backdrop != null) {
            backdrop.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // The view three levels above each recycler is made non-focusable. This is skipped when
        // any ancestor on the way is missing.
        View holder = primaryHolder.recyclerView;
        ViewParent parent = null;
        if (holder != null) {
             parent = holder.getParent();
        }
        ViewParent parent2 = null;
        if (parent != null) {
            parent2 = parent.getParent();
        }
        ViewParent   parent3 = null;
        if  (parent2 != null) {
            parent3 = parent2.getParent();
        }

        View parentView = (parent3 instanceof View) ? (View)parent3 : null;
        if (parentView != null) {
            parentView.setFocusable(false);
        }

        View subHolder = secondaryHolder.recyclerView;
        ViewParent subParent = null;
        if (subHolder != null) {
            subParent = subHolder.getParent();
        }
        ViewParent subParent2 = null;
        if (subParent != null) {
            subParent2 = subParent.getParent();
        }
        ViewParent subParent3 = null;
        if  (subParent2 != null) {
            subParent3 = subParent2.getParent();
        }

        parentView = (subParent3 instanceof View) ? (View)subParent3 : null;
        if (parentView != null) {
            parentView.setFocusable(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy.
        ViewUtilsKt.setTransitionDurations(this);
    }

    /**
     * Returning null makes action 2 a no-op.
     */
    public Dispatcher createNextFragment() {
        return null;
    }

    /**
     * Returns the trimmed subtitle. It returns "" rather than null when the id is unknown or there
     * is no subtitle.
     */
    public final String getItemText(long forId) {
        ActionDescriptor item = findItemById(forId);
        CharSequence subtitle = (item != null) ? item.subtitle : null;
        String subtext      = (subtitle != null) ? subtitle.toString() : null;
        if (subtext != null) {
            CharSequence trimmed = TextUtils2.trimmed(subtext) ;
            return trimmed.toString();
        }
        return "";
    }
}
