/*
 * Abstract bridge over a transition framework in which transitions are passed as plain Objects.
 * Subclasses supply cloning, merging, targeting, epicenters and starting delayed transitions. This
 * base gives no-op defaults for cancel, progress and epicenter callbacks, and runs post-transition
 * work at once. Two static helpers act on views directly: one computes a view's on-screen bounds
 * through all ancestors, and one collects transition-named views into a list.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionImpl {
    public abstract void scheduleRemoveTargets(Object transition, Object enterTransition, ArrayList<View> enteringViews, Object exitTransition, ArrayList<View> exitingViews);

    public abstract void scheduleHideFragmentView(Object transition, View fragmentView, ArrayList<View> exitingViews);

    public abstract void replaceTargets(Object transition, ArrayList<View> exitingViews, ArrayList<View> enteringViews);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object mergeTransitions(Object transition, Object sharedElementTransition, Object overallTransition);

    public abstract void setListenerForTransitionEnd(ActivityHost fragment, Object transition, OnceRunner allowComplete, Runnable runnable);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    /**
     * Returns true for null as well as empty, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public void cancelTransition(Object transition) {
    }

    public void setEpicenterCallback(Object transition, EpicenterCallback epicenterCallback) {
    }

    /**
     * The default runs the runnable synchronously and ignores the transition, signal and fragment.
     */
    public void runAfterTransition(Object transition, OnceRunner signal, TransitionOwner fragment, Runnable runnable) {
        runnable.run();
    }

    public void setProgress(Object transitionObject, float fraction) {
    }

    public abstract Object mergeTwoTransitions(Object transition1, Object transition2);

    public abstract Object wrapTransitionInSet(Object transition);

    public abstract void removeTarget(View target, Object transition);

    public abstract void addTarget(View target, Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    /**
     * The default returns null and leaves the scene root untouched.
     */
    public Object onBeforeSceneChange(ViewGroup sceneRoot, Object overallTransition) {
        return null;
    }

    public abstract boolean isAvailable();

    public abstract void setEpicenter(Object transition, Rect epicenter);

    public abstract void setSharedElementTargets(Object transition, View nonExistentView, ArrayList<View> sharedViewsArray);

    public abstract boolean isSet(Object transition);

    public static void getBoundsOnScreen(View view, Rect epicenter) {
        // When the view is detached, nothing is written and epicenter keeps its old value.
        if (view.isAttachedToWindow()) {
            RectF bounds = new RectF();
            // Starts from the view's local box and maps it through the view's own matrix, so
            // rotation and scale are included.
            bounds.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
            view.getMatrix().mapRect(bounds);
            bounds.offset(view.getLeft(), view.getTop());
            ViewParent currentView = view.getParent();
            while (currentView instanceof View) {
                View currentViewAsView = (View) currentView;
                // For each ancestor, subtract its scroll, apply its matrix, then add its position.
                // The walk stops at the first parent that is not a View.
                bounds.offset(-currentViewAsView.getScrollX(), -currentViewAsView.getScrollY());
                currentViewAsView.getMatrix().mapRect(bounds);
                bounds.offset(currentViewAsView.getLeft(), currentViewAsView.getTop());
                currentView = currentViewAsView.getParent();
            }
            int[] coords = new int[2];
            // Adding the root view's screen location turns window coordinates into screen ones.
            // Example: a 100x50 view at (10,20) in an untransformed, unscrolled root at screen
            // (0,60) gives (10,80,110,130).
            view.getRootView().getLocationOnScreen(coords);
            bounds.offset(coords[0], coords[1]);
            epicenter.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
        }
    }

    public static void addTransitionTargets(List<View> rootViews, View view) {
        // This is the size before anything is added; only these earlier entries are checked for
        // duplicates.
        int viewCount = rootViews.size();
        for (int i = 0; i < viewCount; i++) {
            // A view already present is neither re-added nor searched again.
            if (rootViews.get(i) == view) {
                return;
            }
        }
        WeakHashMap weakHashMap = TransitionCache.shared;
        // An unnamed view is not added, so the loop below has no new entries and its children are
        // never searched.
        if (view.getTransitionName() != null) {
            rootViews.add(view);
        }
        // Walks the entries appended during this call. size() is re-read each pass because the
        // list grows, so newly added children are expanded in turn.
        for (int viewIndex = viewCount; viewIndex < rootViews.size(); viewIndex++) {
            View childView = (View) rootViews.get(viewIndex);
            if (childView instanceof ViewGroup) {
                ViewGroup childGroup = (ViewGroup) childView;
                int childCount = childGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = childGroup.getChildAt(childIndex);
                    boolean alreadyAdded = false;
                    int j = 0;
                    while (true) {
                        // The duplicate check covers only entries that were present before this
                        // call.
                        if (j >= viewCount) {
                            break;
                        } else if (rootViews.get(j) == child) {
                            alreadyAdded = true;
                            break;
                        } else {
                            j++;
                        }
                    }
                    // Only named children are added, so the search stops below any unnamed child.
                    if (!alreadyAdded && child.getTransitionName() != null) {
                        rootViews.add(child);
                    }
                }
            }
        }
    }
}
