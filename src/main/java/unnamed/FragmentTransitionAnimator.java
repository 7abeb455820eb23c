/*
 * Chooses and loads the enter or exit animation for a host view, computes it once and reuses the
 * result afterward. The resource comes from the host's TransitionSpec, picked by isEnter and by
 * whether the holder's mode is 2. When the spec gives none, a default is chosen from the transit
 * type. It is loaded as a view Animation when its resource type is anim, otherwise as an Animator,
 * and wrapped in an AnimationResult. A root view with a LayoutTransition yields no animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jkqyt.tivi.R;

public final class FragmentTransitionAnimator extends AbstractSettingsHost {
    public final boolean isEnter;
    /**
     * Holds the first computed result, which may be null. hasCachedAnimation tells a cached null
     * apart from not yet computed.
     */
    public AnimationResult cachedAnimation;
    public boolean hasCachedAnimation;

    public FragmentTransitionAnimator(final OperationHolder manager, final boolean isEnter) {
        super(manager);
        this.isEnter = isEnter;
    }

    public final AnimationResult createTransitionAnimation(final Context context) {
        // Once cached, the result is returned as is, and the context passed to later calls is
        // ignored.
        if (this.hasCachedAnimation) {
            return this.cachedAnimation;
        }
        final OperationHolder operationHolder = (OperationHolder) this.store;
        final ActivityHost host = operationHolder.host;
        // Mode 2 selects the pop variants of the spec, e.g. isEnter true with mode 2 takes
        // popEnterAnim.
        final boolean entering = operationHolder.mode == 2;
        final TransitionSpec transitionSpec = host.transitionSpec;
        // Without a spec both the resource and the transit type are 0, which leads straight to a
        // null result.
        final int transitType = (transitionSpec == null) ? 0 : transitionSpec.transitType;
        int animRes;
        if (this.isEnter) {
            if (entering) {
                animRes = (transitionSpec != null) ? transitionSpec.popEnterAnim : 0;
            } else {
                animRes = (transitionSpec != null) ? transitionSpec.enterAnim : 0;
            }
        } else if (entering) {
            animRes = (transitionSpec != null) ? transitionSpec.popExitAnim : 0;
        } else {
            animRes = (transitionSpec != null) ? transitionSpec.exitAnim : 0;
        }
        // Padding reset and tag clearing happen on every uncached call, before the layout
        // transition check.
        host.setPadding(0, 0, 0, 0);
        final View rootView = host.rootView;
        AnimationResult animationResult = null;
        if (rootView != null && rootView.getTag(R.id.id044a) != null) {
            host.rootView.setTag(R.id.id044a, (Object) null);
        }
        final ViewGroup container = host.rootView;
        loading:
        {
            // A container with a LayoutTransition skips all loading, and null is cached.
            if (container == null || container.getLayoutTransition() == null) {
                // Fall back to the default animation for the transit type
                if (animRes == 0 && transitType != 0) {
                    // Only reached when the spec gives no resource and the transit type is
                    // nonzero. Each known type maps to one enter and one exit resource.
                    switch (transitType) {
                        case 4097: {
                            if (this.isEnter) {
                                animRes = R.animator.anim0009;
                            } else {
                                animRes = R.animator.anim000a;
                            }
                            break;
                        }
                        case 8194: {
                            if (this.isEnter) {
                                animRes = R.animator.anim0005;
                            } else {
                                animRes = R.animator.anim0006;
                            }
                            break;
                        }
                        case 8197: {
                            if (this.isEnter) {
                                // These cases resolve an activity animation attribute from the
                                // context's theme through IntRanges.getThemeAnimation.
                                animRes = IntRanges.getThemeAnimation(context, android.R.attr.activityCloseEnterAnimation);
                            } else {
                                animRes = IntRanges.getThemeAnimation(context, android.R.attr.activityCloseExitAnimation);
                            }
                            break;
                        }
                        case 4099: {
                            if (this.isEnter) {
                                animRes = R.animator.anim0007;
                            } else {
                                animRes = R.animator.anim0008;
                            }
                            break;
                        }
                        case 4100: {
                            if (this.isEnter) {
                                animRes = IntRanges.getThemeAnimation(context, android.R.attr.activityOpenEnterAnimation);
                            } else {
                                animRes = IntRanges.getThemeAnimation(context, android.R.attr.activityOpenExitAnimation);
                            }
                            break;
                        }
                        default: {
                            // An unknown transit type gives -1, which is nonzero and so still goes
                            // to the loading step below.
                            animRes = -1;
                            break;
                        }
                    }
                }
                if (animRes != 0) {
                    // The resource type name decides the first attempt. Anim resources try
                    // AnimationUtils first, and all others go straight to AnimatorInflater.
                    final boolean equals = "anim".equals(context.getResources().getResourceTypeName(animRes));
                    if (equals) {
                        try {
                            final Animation loadAnimation = AnimationUtils.loadAnimation(context, animRes);
                            if (loadAnimation != null) {
                                animationResult = new AnimationResult(26, loadAnimation);
                            }
                            // Leaving the block here skips the Animator attempt, even when
                            // loadAnimation returned null.
                            break loading;
                        } catch (final Resources.NotFoundException e) {
                            // A missing resource is rethrown rather than retried as an Animator.
                            throw e;
                        } catch (final RuntimeException e) {
                            // Not a view animation after all; try it as an Animator below
                        }
                    }
                    // Reached for non-anim resources, or when the view animation load threw some
                    // other RuntimeException.
                    try {
                        final Animator animator = AnimatorInflater.loadAnimator(context, animRes);
                        if (animator != null) {
                            animationResult = new AnimationResult(animator);
                        }
                    } catch (final RuntimeException ex) {
                        // For an anim resource that failed both ways, the Animator error
                        // propagates. Otherwise a last try as a view Animation is made, and its
                        // exceptions are not caught.
                        if (equals) {
                            throw ex;
                        }
                        final Animation loadAnimation = AnimationUtils.loadAnimation(context, animRes);
                        if (loadAnimation != null) {
                            animationResult = new AnimationResult(26, loadAnimation);
                        }
                    }
                }
            }
        }
        // Cached even when null, so a skipped or empty lookup is not repeated.
        this.cachedAnimation = animationResult;
        this.hasCachedAnimation = true;
        return animationResult;
    }
}
