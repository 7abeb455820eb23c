/*
 * Top-level helpers that the screens use to animate, size, fill and wire up views. Show, hide,
 * slide and pulse animations are built from one set of lazily created path interpolators, with
 * durations of 150, 250 or 450 ms picked from their Boolean arguments. Key handling shares one
 * global time stamp, lastKeyTime, so a debounced key up anywhere blocks the next one for the
 * debounce window. Coroutine helpers suspend until a layout or pre-draw pass and remove their
 * listener on resume or cancellation. Many later functions only forward to these helpers under
 * other names, some decoding a default-argument mask first.
 */
@file:JvmName("ViewUtilsKt")

package unnamed

import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator as CompatInterpolator
import android.animation.ValueAnimator as ValueAnimatorCompat
import android.animation.ObjectAnimator
import android.animation.ObjectAnimator as AnimatedTarget
import android.animation.AnimatorSet as AnimationChain
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.transition.Transition
import android.util.Property
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment as ProgramGridFragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition as AutoTransitionX
import androidx.transition.ChangeBounds as ChangeBoundsX
import androidx.transition.Fade as FadeX
import androidx.transition.TransitionListenerAdapter as TransitionListenerX
import androidx.transition.TransitionManager as TransitionManagerX
import androidx.transition.TransitionSet as TransitionSetX
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitionOptions
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.ComponentActivity as MainActivity
import com.jkqyt.tivi.R
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmField
var pendingUpdate: Boolean = false

@JvmField
var touchEnabled: Boolean = false

@JvmField
var defaultEnabled: Boolean = true

@JvmField
var enabled: Boolean = false

/**
 * Wall-clock time in ms of the last key up that ran a debounced action. It is one value for every
 * caller of handleKeyUpClick, so the debounce window spans all views, not just one.
 */
@JvmField
var lastKeyTime: Long = 0L

@JvmField
var focusEnabled: Boolean = true

@JvmField
var clickEnabled: Boolean = true

@JvmField
var transitionsReady: Boolean = false

/**
 * In this code only onIntegrityFailure writes it, and only to true; nothing here resets it.
 */
@JvmField
var integrityFlag: Boolean = false

@JvmField
var ready: Boolean = false

@JvmField
var active: Boolean = false

@JvmField
var primaryFlag: Boolean = false

@JvmField
var secondaryFlag: Boolean = false

@JvmField
var transitionFlag: Boolean = false

@JvmField
var initialized: Boolean = false

@JvmField
var flag: Boolean = false

@JvmField
var defaultFlag: Boolean = false

@JvmField
var checked: Boolean = false

@JvmField
var verifiedState: Boolean = false

@JvmField
var fallbackState: Boolean = false

@JvmField
var defaultState: Boolean = false

// Shared scrolling state of the browse grids: a held D-pad key, fast and row scrolling. While the
// hold flag is pinned, a grid's own hold state does not override it.
var holdScrolling: Boolean = false

var holdScrollingPinned: Boolean = false

var fastScrolling: Boolean = false

var rowScrolling: Boolean = false

/**
 * LazyThreadSafetyMode.NONE does no locking, so the first read of each of these lazies should come
 * from one thread. Two threads racing on the first read could each build a value.
 */
@JvmField
val spareValueLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { Typeface.create("sans-serif", 0) }

/**
 * The value that getTypeface returns.
 */
@JvmField
val lazyOne: Lazy<Typeface> = lazy(LazyThreadSafetyMode.NONE) { Typeface.create("sans-serif-medium", 0) }

/**
 * lazyAccent is this same Lazy object, so both names give one Typeface instance.
 */
@JvmField
val extraValueLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { Typeface.create("sans-serif-condensed", 0) }

/**
 * A 150 ms cross-fade with cross-fading enabled, so the old drawable fades out while the new one
 * fades in.
 */
val placeholderTransition: ImageTransitionOptions =
    ImageTransitionOptions().apply { transition(DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build()) }

/**
 * A 150 ms fade with the factory's default cross-fade setting. loadImage uses this one.
 */
val imageTransition: ImageTransitionOptions =
    ImageTransitionOptions().apply { transition(DrawableCrossFadeFactory.Builder(150).build()) }

/**
 * Cubic curves with two control points, each created on first use and then shared by every
 * animator that reads it.
 */
val fastOutSlowInLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f) }

val decelerateInterpolatorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.3f, 0.0f, 1.0f, 1.0f) }

val accelerateInterpolatorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f) }

val decelerateLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f) }

/**
 * Two-argument PathInterpolator: a quadratic curve with one control point, created on first use.
 */
@JvmField
val progressInterpolator: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.2f, 0.0f) }

val exitInterpolator: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.3f, 1.0f) }

val enterInterpolator: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.0f, 0.0f) }

@JvmField
val scaleInterpolator: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { PathInterpolator(0.0f, 1.0f) }

/**
 * These three take a flag and discard it; calling them has no effect.
 */
fun ignoreFlag(@Suppress("UNUSED_PARAMETER") value: Boolean) {
}
fun noopFlag(@Suppress("UNUSED_PARAMETER") value: Boolean) {
}
fun noopFlag2(@Suppress("UNUSED_PARAMETER") value: Boolean) {
}

/**
 * With animate, the animator only runs from 0 to 1 over 150 ms; ProgressUpdateListener receives
 * the bar, the current progress as the start value and the target. Each call starts a new animator
 * and nothing cancels an earlier one still running.
 */
fun setProgressAnimated(
    bar: ProgressBar,
    progress: Int,
    animate: Boolean,
) {
    if (animate) {
        val startProgress = bar.progress
        val animator = ValueAnimatorCompat.ofFloat(0f, 1f)
        animator.addUpdateListener(ProgressUpdateListener(bar, startProgress, progress))
        animator.setInterpolator(progressInterpolator.value as CompatInterpolator)
        animator.setDuration(150L)
        animator.start()
        return
    }
    bar.progress = progress
}

// True when the view is the given ancestor or lies somewhere below it.
fun isSameOrChildOf(view: View?, parent: View?): Boolean {
    // Walks up the parent chain by identity. The walk ends at the first parent that is not a View
    // (the view root), so a detached view or a null view gives false, as does a null parent.
    var current: View? = view
    while (current != null) {
        if (current === parent) return true
        current = current.parent as? View
    }
    return false
}

fun loadImage(
    fragment: ProgramGridFragment,
    coverSource: Any?,
    target: ImageView,
) {
    // A null source clears the image, so a reused view does not keep showing the previous cover.
    if (coverSource == null) {
        target.setImageDrawable(null)
        return
    }

    // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load is stopped
    // with the fragment.
    val requestManager = Glide.with(fragment)
    requestManager.asDrawable()
        .load(coverSource)
        .transition(imageTransition)
        .into(target)
}

fun setTextOrHide(view: TextView, text: String?, makeVisible: Boolean = true) {
    // Null and empty text both hide the view with GONE. When text is present and makeVisible is
    // false, the view's visibility is left as it was.
    if (text.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.text = text
        if (makeVisible) view.visibility = View.VISIBLE
    }
}

fun viewDimenPx(view: View, res: Int): Int {
    return view.resources.getDimensionPixelSize(res)
}

fun Context.dpToPx(dp: Int): Int {
    // Rounds to the nearest pixel; for example, 3 dp at density 1.5 is 4.5, which rounds to 5.
    return Math.round(dp.toFloat() * resources.displayMetrics.density)
}

fun viewDpToPx(view: View, dp: Int): Int {
    return view.context.dpToPx(dp)
}

fun dpToPxFloat(context: Context, dp: Int): Float {
    // Same conversion without rounding, for values such as elevations and offsets.
    return dp.toFloat() * context.resources.displayMetrics.density
}

fun viewDpToPxFloat(view: View, dp: Int): Float {
    return dpToPxFloat(view.context, dp)
}

fun showWithScale(
    view: View,
    visible: Boolean,
    shouldAnimate: Boolean = true,
    isVisible: Boolean = true,
) {
    // Scale target: full size when showing, 95% when hiding, so a hide shrinks slightly as it
    // fades.
    val scale = if (visible) 1f else 0.95f
    // With isVisible, the call returns early when the view's VISIBLE state already matches the
    // request, so showing a shown view does not restart the animation.
    if (isVisible && (view.visibility == View.VISIBLE) == visible) return

    if (visible) {
        // A show first puts the view at alpha 0 and scale 0.95 and makes it VISIBLE, so the
        // animators start from a known state.
        view.alpha = 0f
        view.scaleX = 0.95f
        view.scaleY = 0.95f
        view.visibility = View.VISIBLE
    }

    val targetAlpha = if (visible) 1f else 0f

    // The arguments land as isShowing = visible, isVisible = shouldAnimate and shouldAnimate =
    // false. The alpha animator therefore lasts 0 ms without animation and 150 ms otherwise, even
    // on a show, while the scale animator takes 250 ms on a show.
    val alphaAnim = createAlphaAnimator(
        view,
        View.ALPHA,
        targetAlpha,
        visible,
        shouldAnimate,
        false,
    )

    val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, scale)
    val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)

    // One ObjectAnimator carries both SCALE_X and SCALE_Y holders, so the two axes stay in step.
    val scaleAnim = AnimatedTarget()
    scaleAnim.setTarget(view)
    scaleAnim.setValues(scaleXHolder, scaleYHolder)
    scaleAnim.setInterpolator(
        if (visible) enterInterpolator.value as CompatInterpolator else exitInterpolator.value as CompatInterpolator,
    )
    scaleAnim.setDuration(
        when {
            !shouldAnimate -> 0L
            visible -> 250L
            else -> 150L
        },
    )

    // Alpha and scale run together. The three listeners get the view, a flag and the requested
    // visibility; what they do at start and end lies in their own classes.
    val chain = AnimationChain()
    chain.playTogether(alphaAnim, scaleAnim)
    chain.addListener(AnimationLayerListener(view))
    chain.addListener(ConditionalAnimatorListener(1))
    chain.addListener(VisibilityAnimatorListener(1, view, visible))
    chain.start()
}

fun View.pulseScale(
    amount: Float? = null,
    isKeyEvent: Boolean = false,
) {
    // A zero-size view returns early, which also avoids dividing by zero below.
    if (width == 0 || height == 0) return

    val originalScale = scaleX
    // The larger side decides the shrink, so the pulse moves each edge by a fixed distance
    // whatever the view's shape.
    val maxDimension = if (width > height) width else height
    // Without an amount, the shrink is 4 dp relative to the scaled size. Example: scale 1, width
    // 200 px, density 2: 8 / (200 × 1) = 0.04, so the target is 0.96.
    val targetScale = amount ?: run {
        originalScale - viewDpToPxFloat(this, 4) / (maxDimension * originalScale)
    }

    ValueAnimatorCompat
        .ofFloat(0f, 1f)
        .apply {
            setInterpolator(scaleInterpolator.value as CompatInterpolator)
            setDuration(if (isKeyEvent) 100L else 150L)
            // Play forward once, then back to the original scale.
            repeatMode = 2
            repeatCount = 1

            addListener(
                ConditionalAnimatorListener(1),
            )
            // PulseUpdate receives the view with the original and target scales for each frame;
            // the animated value itself only runs from 0 to 1.
            addUpdateListener(PulseUpdate(this@pulseScale, originalScale, targetScale))
        }.start()
}

suspend fun View.awaitLaidOut(
    delayAfterLayout: Boolean = false,
) {
    // Returns at once when the view is laid out and no layout is pending. Otherwise it suspends
    // until the next layout pass.
    if (!isLaidOut || isLayoutRequested) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener =
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself before resuming, so it fires once and holds
                        // no reference to the continuation afterwards.
                        removeOnLayoutChangeListener(this)
                        continuation.resume(Unit)
                    }
                }
            // A cancelled wait also removes the listener. The cancellation handler is installed
            // before the listener is added.
            continuation.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
            addOnLayoutChangeListener(listener)
        }

        // With delayAfterLayout, a 1 ms delay follows the layout, so the caller resumes in a later
        // dispatch and not inside the layout callback. It applies only when a wait actually
        // happened.
        if (delayAfterLayout) delay(1.milliseconds)
    }
}

fun createFloatAnimator(
    view: View,
    property: Property<View, Float>,
    value: Float,
    isAppear: Boolean,
    shouldAnimate: Boolean = true,
): ObjectAnimator =
    ObjectAnimator.ofFloat(view, property, value).apply {
        // Appearing uses accelerateInterpolatorLazy and disappearing uses
        // decelerateInterpolatorLazy.
        interpolator =
            if (isAppear) accelerateInterpolatorLazy.value as PathInterpolator else decelerateInterpolatorLazy.value as PathInterpolator
        // 250 ms only when both shouldAnimate and isAppear are true; every other case takes 150
        // ms. Unlike createAlphaAnimator, there is no zero-length case.
        duration = if (shouldAnimate && isAppear) 250L else 150L
    }

fun createAlphaAnimator(
    view: View,
    property: Property<View, Float>,
    targetValue: Float,
    isShowing: Boolean,
    isVisible: Boolean,
    shouldAnimate: Boolean = true,
    addLayerListener: Boolean = false,
): AnimatedTarget {
    // Showing uses enterInterpolator and hiding uses exitInterpolator.
    val value =
        if (isShowing) enterInterpolator.value as CompatInterpolator else exitInterpolator.value as CompatInterpolator
    return AnimatedTarget.ofFloat(view, property, targetValue).apply {
        setInterpolator(value)
        // isVisible false forces 0 ms, so the animator jumps straight to its end value; otherwise
        // 250 ms for an animated show and 150 ms for the rest.
        setDuration(
            when {
                !isVisible -> 0L
                shouldAnimate && isShowing -> 250L
                else -> 150L
            },
        )
        if (addLayerListener) addListener(AnimationLayerListener(view))
    }
}

fun fadeOut(
    view: View?,
    hideView: Boolean = false,
    allowFocus: Boolean = false,
    isVisible: Boolean = true,
    callback: ObjectProvider? = null,
) {
    if (view != null) {
        // A null view does nothing, and no callback runs. ViewPropertyAnimator starts on its own,
        // so no start call is needed.
        view.animate()
            .alpha(0.0f)
            .setInterpolator(decelerateInterpolator())
            .setDuration(
                when {
                    !isVisible -> 0L
                    !allowFocus -> 150L
                    else -> 450L
                },
            ).withLayer()
            .withEndAction(ViewHideRunnable(hideView, view, callback))
    }
}

fun createSlideAnimator(
    view: View,
    visible: Boolean,
    offset: Float = viewDpToPxFloat(view, 16),
): AnimatorSet {
    // A show starts at alpha 0, shifted right by the offset (16 dp by default), and made VISIBLE
    // before anything runs.
    if (visible) {
        view.alpha = 0f
        view.translationX = offset
        view.visibility = View.VISIBLE
    }
    val set = AnimatorSet()
    val targetAlpha = if (visible) 1f else 0f
    // A hide slides the view back out to the offset while it fades.
    val targetTranslation = if (visible) 0f else offset
    set.playTogether(
        createFloatAnimator(view, View.ALPHA, targetAlpha, visible, false),
        createFloatAnimator(view, View.TRANSLATION_X, targetTranslation, visible),
    )
    // The set is returned unstarted, so the caller must call start.
    set.addListener(AnimationLayerListener(view))
    set.addListener(ConditionalAnimatorListener(1))
    return set
}

/**
 * With animate, the view scales over 150 ms on a hardware layer; otherwise both axes are set at
 * once.
 */
fun View.scaleView(factor: Float, animate: Boolean) {
    if (animate) {
        animate()
            .scaleX(factor)
            .scaleY(factor)
            .setInterpolator(decelerateInterpolator())
            .setDuration(150L)
            .withLayer()
            .withEndAction {}
        return
    }
    scaleX = factor
    scaleY = factor
}

fun View.pulseView() {
    pulseScale(null, true)
}

fun setFullscreen(
    activity: Activity,
    enabled: Boolean,
) {
    // A missing window or decor view makes this a no-op. Both branches keep the three LAYOUT
    // flags, so content stays laid out behind the system bars; only the hide and immersive flags
    // are toggled.
    activity.window
        ?.decorView
        ?.systemUiVisibility =
        if (enabled) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
}

fun setHorizontalMargins(
    view: View,
    horizontalMargin: Int?,
    marginEnd: Int? = null,
) {
    // The view needs MarginLayoutParams; other params throw ClassCastException.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // The start margin is required, and null throws. A null end margin keeps the current end
    // margin.
    val startMargin: Int = horizontalMargin!!
    val endMargin = marginEnd ?: params.marginEnd
    // Unchanged margins skip the layoutParams assignment, which would otherwise request a new
    // layout.
    if (params.marginStart == startMargin &&
        params.marginEnd == endMargin
    ) {
        return
    }
    params.marginStart = startMargin
    params.marginEnd = endMargin
    view.layoutParams = params
}

/**
 * Sets the start margin to the given value and keeps the end margin.
 */
fun TextView.setMarginStart(top: Int?) {
    setHorizontalMargins(this, top, marginEnd = null)
}

fun setTopMargin(
    view: View,
    bottomMarginDp: Int?,
) {
    // The value becomes the top margin; the bottom margin keeps its current value.
    setVerticalMargins(view, topMargin = bottomMarginDp)
}

fun setVerticalMargins(
    view: View,
    topMargin: Int?,
    bottomMargin: Int? = null,
) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // The top margin is required, and null throws. Layout params are reassigned only when a value
    // changes.
    val resolvedTopMargin: Int = topMargin!!
    val resolvedBottomMargin = bottomMargin ?: params.bottomMargin
    if (params.topMargin != resolvedTopMargin ||
        params.bottomMargin != resolvedBottomMargin
    ) {
        params.topMargin = resolvedTopMargin
        params.bottomMargin = resolvedBottomMargin
        view.layoutParams = params
    }
}

fun View.setSize(
    width: Int? = null,
    height: Int? = null,
) {
    // A null width or height keeps the current value; the view must already have layout params.
    val params = layoutParams
    val resolvedWidth = width ?: params.width
    val resolvedHeight = height ?: params.height
    if (params.width == resolvedWidth && params.height == resolvedHeight) {
        return
    }
    params.width = resolvedWidth
    params.height = resolvedHeight
    layoutParams = params
}

fun setAlphaPercent(
    view: View,
    percent: Int,
) {
    val bgAlpha = 255
    // Half of the percent is taken off a fully opaque background. Example: 100 gives round(0.5 ×
    // 255) = 128, so alpha 127; 40 gives round(51.0) = 51, so alpha 204; 0 leaves 255.
    val alpha = Math.round(percent * 0.5f / 100.0f * 255.0f)
    view.setBackgroundAlpha(bgAlpha - alpha)
}

fun View.setBackgroundAlpha(alpha: Int) {
    // A view without a background is left alone.
    val drawable = background ?: return
    if (drawable.alpha != alpha) {
        // mutate gives the background its own state before the alpha changes, so other views
        // sharing the drawable keep theirs.
        drawable.mutate().alpha = alpha
    }
}

fun getTypeface(): Typeface {
    return lazyOne.value as Typeface
}

/**
 * Null when the fragment has no activity or the lookup throws.
 */
fun getDrawableOrNull(resId: Int, fragment: ProgramGridFragment): Drawable? {
    return fragment.activity?.let { activity ->
        try {
            ContextCompat.getDrawable(activity, resId)
        } catch (ignored: Exception) {
            null
        }
    }
}

/**
 * mutate keeps the alpha of 76 (of 255) off other users of the same resource. A failed lookup or a
 * detached fragment gives null.
 */
fun getDimmedDrawable(resId: Int, fragment: ProgramGridFragment): Drawable? {
    return fragment.activity?.let { activity ->
        (
            try {
                ContextCompat.getDrawable(activity, resId)
            } catch (ignored: Exception) {
                null
            }
        )?.mutate()?.apply {
            alpha = 76
        }
    }
}

fun getTintedDrawable(resId: Int, fragment: ProgramGridFragment): Drawable? {
    return fragment.activity?.let { activity ->
        (
            try {
                ContextCompat.getDrawable(activity, resId)
            } catch (ignored: Exception) {
                null
            }
        )?.mutate()?.apply {
            // 0.6 × 255 = 153 after truncation.
            alpha = (0.6f * 255).toInt()
        }
    }
}

/**
 * Converts the value as a dp count in the fragment's context, with no rounding. requireContext
 * throws when the fragment is detached.
 */
fun getDimenFloatFromHost(res: Int, fragment: ProgramGridFragment): Float {
    return dpToPxFloat(fragment.requireContext(), res)
}

/**
 * Reads an actual dimension resource and rounds it to whole pixels.
 */
fun getDimenPxFromHostAlt(res: Int, fragment: ProgramGridFragment): Int {
    return fragment.resources.getDimensionPixelSize(res)
}

/**
 * Converts the value as a dp count, rounded, in the fragment's context.
 */
fun getDimenPxFromHost(res: Int, fragment: ProgramGridFragment): Int {
    return fragment.requireContext().dpToPx(res)
}

fun getDimenPx(context: Context, res: Int): Int {
    return context.resources.getDimensionPixelSize(res)
}

fun inflate(
    parent: ViewGroup,
    layoutRes: Int,
    attachToRoot: Boolean,
): View {
    // The parent's context supplies the inflater and its theme. The parent also supplies the
    // layout params even when attachToRoot is false.
    return LayoutInflater.from(parent.context).inflate(layoutRes, parent, attachToRoot)
}

fun ignoreAnyFlag() {
}

fun notifyAllItemsChanged(
    recyclerView: RecyclerView?,
    payload: Any? = null,
) {
    // Marks every current item, 0 until itemCount, as changed with the payload. A null view, a
    // null adapter or zero items leaves nothing to notify.
    recyclerView?.adapter?.let { adapter ->
        adapter.itemCount.let { itemCount ->
            adapter.notifyItemRangeChanged(0, itemCount, payload)
        }
    }
}

fun View.setKeyHandler(
    views: List<View>? = null,
    handler: ResultFunction? = null,
) {
    // Replaces any key listener already on the view with a ViewKeyListener for the list and
    // handler.
    setOnKeyListener(ViewKeyListener(views, handler))
}

fun setupRecyclerView(
    fragment: ProgramGridFragment,
    id: Int,
    onBindBlock: ResultFunction,
) {
    // Does nothing when the fragment has no view yet or no view has that id.
    val view = fragment.view
    if (view != null) {
        val recyclerView: RecyclerView? = view.findViewById(id)
        if (recyclerView != null) {
            forEachChildBind(fragment, recyclerView, onBindBlock)
        }
    }
}

// Cancels pending image loads for the views that the block picks from each child.
fun forEachChildBind(
    fragment: ProgramGridFragment,
    view: RecyclerView,
    onBindBlock: ResultFunction,
) {
    // Only children attached at the time of the call are visited; recycled holders held off-screen
    // are not.
    for (index in 0 until view.childCount) {
        val child = view.getChildAt(index)
        // The block's result must be a View or null; any other type fails the cast.
        val target = onBindBlock.invoke(view.getChildViewHolder(child)) as View?
        if (target != null) {
            Glide.with(fragment).clear(target)
        }
    }
}

fun FrameLayout.addStartMargin(margin: Int) {
    // Adds the margin to the current start margin and keeps the end margin, so repeated calls keep
    // adding.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    setHorizontalMargins(this, params.marginStart + margin, params.marginEnd)
}

fun fadeIn(
    view: View?,
    allowFocus: Boolean = false,
    hideView: Boolean = true,
    shouldAnimate: Boolean = true,
) {
    // allowFocus picks the long 450 ms fade, otherwise 150 ms; shouldAnimate false makes it 0 ms.
    val duration = if (!allowFocus) 150L else 450L
    val makeView = !hideView

    view?.let {
        // With the default hideView = true, alpha and visibility are not reset, so the fade runs
        // from the current alpha, and a GONE view stays GONE. Only hideView = false sets alpha 0
        // and VISIBLE first.
        if (makeView) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }

        view
            .animate()
            .alpha(1f)
            .setInterpolator(decelerateInterpolator())
            .setDuration(
                when (shouldAnimate) {
                    true -> duration
                    else -> 0L
                },
            ).withLayer()
            .withEndAction {}
    }
}

/**
 * All these getters share one instance each from the lazies above.
 */
fun decelerateInterpolator(): PathInterpolator = decelerateLazy.value as PathInterpolator

fun fastOutSlowInInterpolator(): PathInterpolator = fastOutSlowInLazy.value as PathInterpolator

/** The interpolator of the short fades (the player's clock), the same one as [decelerateInterpolator]. */
val fadeInterpolator: PathInterpolator
    get() = decelerateInterpolator()

fun setViewsVisible(
    views: Array<View>,
    visible: Boolean,
    gone: Boolean = true,
    alpha: Float? = null,
) {
    // visible gives VISIBLE; otherwise GONE by default, or INVISIBLE when gone is false, which
    // keeps the view's space.
    var visibility = View.GONE
    if (visible) {
        visibility = View.VISIBLE
    } else if (!gone) {
        visibility = View.INVISIBLE
    }
    for (view in views) {
        view.visibility = visibility
        // The alpha is applied only to views being shown; hidden views keep their alpha.
        if (alpha != null && visibility == View.VISIBLE) {
            view.alpha = alpha
        }
    }
}

suspend fun ConstraintLayout.awaitPreDraw() {
    // Suspends until the next pre-draw of this view tree.
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener =
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself on the first call, so it resumes at most once.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    continuation.resume(Unit)
                    // Returning true lets that frame draw.
                    return true
                }
            }
        continuation.invokeOnCancellation { viewTreeObserver.removeOnPreDrawListener(listener) }
        viewTreeObserver.addOnPreDrawListener(listener)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun showShortToast(context: Context?, message: String) {
    // A null context shows nothing; these run on the caller's thread.
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

@Suppress("NOTHING_TO_INLINE")
inline fun showLongToast(context: Context?, message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
}

@Suppress("NOTHING_TO_INLINE")
inline fun showShortToast(context: Context?, @StringRes message: Int) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

@Suppress("NOTHING_TO_INLINE")
inline fun showLongToast(context: Context?, @StringRes message: Int) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
}

@Suppress("NOTHING_TO_INLINE")
inline fun isEnterKey(code: Int): Boolean {
    return when (code) {
        66, 23 -> true
        else -> false
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun isMenuKey(code: Int): Boolean {
    return when (code) {
        82, 176 -> true
        else -> false
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun isNumberKey(code: Int): Boolean {
    // Inclusive ranges cover the top-row digits and the numpad digits.
    return when (code) {
        in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9,
        in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> true
        else -> false
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun isNavigationKey(code: Int): Boolean {
    return when (code) {
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_UP -> true
        else -> false
    }
}

// Runs the action on key up; repeated presses inside the debounce window are ignored.
fun handleKeyUpClick(
    event: KeyEvent?,
    enabled: Boolean = true,
    debounceMs: Int = 200,
    action: ObjectProvider,
) {
    // Only key ups (or a null event) pass, and only when enabled. Key downs and repeats are
    // ignored.
    if ((event == null || event.action == KeyEvent.ACTION_UP) && enabled) {
        // A null event is treated as a direct call. It runs at once, skips the debounce and leaves
        // lastKeyTime unchanged.
        val interval = if (event == null) 0 else debounceMs
        if (interval > 0) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example with 200 ms: last run at 1000, key up at 1150 gives 150, not above 200, so
            // it is dropped; at 1250 it gives 250, so the action runs and lastKeyTime becomes
            // 1250. A stored time later than now is clamped, giving 0, so the action is dropped.
            if (currentTimeMillis - lastKeyTime.coerceAtMost(currentTimeMillis) > interval) {
                lastKeyTime = currentTimeMillis
                action.getData()
            }
        } else {
            action.getData()
        }
    }
}

fun handleKeyDownClick(
    event: KeyEvent?,
    enabled: Boolean = true,
    action: ObjectProvider,
) {
    // Acts on key down (or a null event) without any debounce, and never touches lastKeyTime.
    if ((event == null || event.action == KeyEvent.ACTION_DOWN) && enabled) {
        action.getData()
    }
}

fun isClickEnabled() = clickEnabled

fun isFocusEnabled() = focusEnabled

fun isTouchEnabled() = touchEnabled

fun isPendingUpdate() = pendingUpdate

fun bindActivityClick(
    activity: MainActivity,
    layout: LinearLayout,
    action: suspend CoroutineScope.() -> Unit,
) {
    // The activity's lifecycle scope is handed to the listener, so the work it launches is
    // cancelled when the activity is destroyed.
    val scope = activity.lifecycleScope
    layout.setOnClickListener(ScopedClickListener(scope, action, layout))
}

fun ProgramGridFragment.bindClick(
    view: View,
    action: suspend CoroutineScope.() -> Unit,
) {
    // Uses the fragment's own lifecycle scope, not that of its view, so launched work can outlive
    // the fragment's view until the fragment is destroyed.
    val scope = lifecycleScope
    view.setOnClickListener(ScopedClickListener(scope, action, view))
}

/** The static form of [bindClick] that the channel strip's holders call. */
@JvmName("bindClickOn")
fun bindClick(fragment: ProgramGridFragment, view: View, action: suspend CoroutineScope.() -> Unit) {
    fragment.bindClick(view, action)
}

// Ends transitions still running on the group before starting a new delayed one.
fun beginDelayedTransition(
    group: ViewGroup,
    transition: TransitionSetX?,
) {
    // Ending the running transitions jumps their views to their end states first.
    TransitionManagerX.endTransitions(group)
    if (transition != null) {
        TransitionManagerX.beginDelayedTransition(group, transition)
        return
    }
    // Without a set, an AutoTransition with the fast-out-slow-in curve and 250 ms is used.
    val autoTransition: TransitionSetX = AutoTransitionX()
    autoTransition.setInterpolator(fastOutSlowInInterpolator())
    autoTransition.setDuration(250L)
    TransitionManagerX.beginDelayedTransition(group, autoTransition)
}

fun createFadeBoundsTransition(): TransitionSetX {
    // Ordering mode 1, then a fade with mode 2, a bounds change and a fade with mode 1, in that
    // order. The listener added is an empty adapter.
    val transitionSet = TransitionSetX()
    transitionSet.setOrdering(1)
    transitionSet.addTransition(FadeX(2))
    transitionSet.addTransition(ChangeBoundsX())
    transitionSet.addTransition(FadeX(1))
    transitionSet.addListener(TransitionListenerX())
    return transitionSet
}

fun createAutoTransition(): AutoTransitionX {
    val autoTransition = AutoTransitionX()
    autoTransition.addListener(TransitionListenerX())
    return autoTransition
}

fun createFadeTransition(): FadeX {
    val fade = FadeX()
    fade.setInterpolator(decelerateInterpolator())
    fade.setDuration(150L)
    fade.addListener(TransitionListenerX())
    return fade
}

fun AutoTransitionX.setAllDurations() {
    // Only direct Fade children get 150 ms; the other transitions keep their durations.
    for (i in 0 until transitionCount) {
        val transition = getTransitionAt(i)
        if (transition is FadeX) {
            transition.setDuration(150L)
        }
    }
}

// Reenter and return transitions fall back to exit and enter when left at the default.
fun applyTransitionDurations(fragment: ProgramGridFragment) {
    (fragment.enterTransition as? Transition)?.setDuration(250L)
    (fragment.exitTransition as? Transition)?.setDuration(250L)
    // The getters already give the exit (reenter) or enter (return) transition when the value is
    // left at the default.
    (fragment.reenterTransition as? Transition)?.setDuration(250L)
    (fragment.returnTransition as? Transition)?.setDuration(250L)
}

// The forms below are the names and default-argument forms (a trailing mask whose bit n stands
// for the n-th parameter left at its default) under which the screens call the helpers above.

@JvmField
val lazyAccent: Lazy<Any?> = extraValueLazy

fun isHoldScrollingPinned() = holdScrollingPinned

fun getTypeface2(): Typeface {
    return spareValueLazy.value as Typeface
}

fun getDecelerateInterpolator(): PathInterpolator = decelerateInterpolator()

fun getPx(dp: Int): Int {
    return Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)
}

/** Whole pixels, for paddings, margins and sizes. */
fun dpToPx(dp: Int, fragment: ProgramGridFragment): Int = getDimenPxFromHost(dp, fragment)

/** Fractional pixels, for elevations. */
fun dpToPxF(dp: Int, fragment: ProgramGridFragment): Float = getDimenFloatFromHost(dp, fragment)

fun isDescendantOf(view: View?, parent: View?): Boolean = isSameOrChildOf(view, parent)

fun inflateView(parent: ViewGroup, layoutRes: Int, attachToRoot: Boolean): View =
    inflate(parent, layoutRes, attachToRoot)

@JvmName("inflateViewOf")
fun ViewGroup.inflateView(layoutRes: Int, attachToRoot: Boolean): View = inflate(this, layoutRes, attachToRoot)

fun injectView(parent: ViewGroup, layoutRes: Int, attachToRoot: Boolean): View =
    inflate(parent, layoutRes, attachToRoot)

fun loadDrawable(resId: Int, fragment: ProgramGridFragment): Drawable? = getDrawableOrNull(resId, fragment)

fun setTransitionDurations(fragment: ProgramGridFragment) {
    applyTransitionDurations(fragment)
}

fun applyTransition(group: ViewGroup, transition: TransitionSetX?) {
    beginDelayedTransition(group, transition)
}

fun createTransitionSet(): AutoTransitionX = createAutoTransition()

fun fadeIn(): FadeX = createFadeTransition()

fun notifyItemsChanged(recyclerView: RecyclerView?, payload: Any?) {
    notifyAllItemsChanged(recyclerView, payload)
}

fun notifyItems(recyclerView: RecyclerView?, payload: Any?) {
    notifyAllItemsChanged(recyclerView, payload)
}

fun markRestart(activity: Activity, enabled: Boolean) {
    setFullscreen(activity, enabled)
}

fun dispatchKeyAction(event: KeyEvent?, enabled: Boolean, action: ObjectProvider) {
    handleKeyDownClick(event, enabled, action)
}

fun showShortToastRes(context: Context?, @StringRes message: Int) {
    showShortToast(context, message)
}

fun showMessage(context: Context?, @StringRes message: Int) {
    showShortToast(context, message)
}

fun showToast(context: Context?, @StringRes message: Int) {
    showShortToast(context, message)
}

fun showLongToastText(context: Context?, message: String) {
    showLongToast(context, message)
}

/** Marks a failed integrity check; the caller then stops in its own loop. */
fun onIntegrityFailure() {
    integrityFlag = true
}

fun View.setKeyListener(views: List<View>? = null, handler: ResultFunction? = null) {
    setKeyHandler(views, handler)
}

/**
 * Bit 0 drops the views and bit 1 drops the handler. Mask 3 installs a listener with both null.
 */
fun setKeyListener(view: View, views: List<View>?, handler: ResultFunction?, mask: Int) {
    view.setKeyHandler(if (mask and 0x1 != 0) null else views, if (mask and 0x2 != 0) null else handler)
}

fun bindKey(view: View, views: List<View>?, handler: ResultFunction?, mask: Int) {
    setKeyListener(view, views, handler, mask)
}

/**
 * Bit 0 keeps the current width and bit 1 the current height. Mask 2 with width 100 changes only
 * the width.
 */
fun setSize(view: View, width: Int?, height: Int?, mask: Int) {
    view.setSize(if (mask and 0x1 != 0) null else width, if (mask and 0x2 != 0) null else height)
}

/**
 * Bit 1 forces allowFocus false. hideView and shouldAnimate take their defaults, so the view is
 * not reset to alpha 0 first.
 */
fun fadeIn(mask: Int, view: View?, allowFocus: Boolean) {
    fadeIn(view, if (mask and 0x2 != 0) false else allowFocus)
}

/**
 * Bit 1 forces hideView false. allowFocus and isVisible take their defaults, so the fade lasts 150
 * ms.
 */
fun fadeOut(view: View?, hideView: Boolean, callback: ObjectProvider?, mask: Int) {
    fadeOut(view, if (mask and 0x2 != 0) false else hideView, callback = callback)
}

/**
 * Bit 2 forces shouldAnimate true; the early return for an unchanged state always applies.
 */
fun showWithScale(mask: Int, view: View, visible: Boolean, shouldAnimate: Boolean) {
    showWithScale(view, visible, if (mask and 0x4 != 0) true else shouldAnimate, true)
}

/**
 * Bit 0 drops the amount, so the 4 dp default applies. Bit 1 makes it a non-key pulse, and a null
 * isKeyEvent also counts as false.
 */
fun pulseView(view: View, amount: Float?, isKeyEvent: Boolean?, mask: Int) {
    view.pulseScale(if (mask and 0x1 != 0) null else amount, if (mask and 0x2 != 0) false else isKeyEvent == true)
}

/**
 * Bit 2 forces gone true, so hidden views become GONE; bit 3 drops the alpha.
 */
fun setViewsVisible(views: Array<View>, visible: Boolean, gone: Boolean, alpha: Float?, mask: Int) {
    setViewsVisible(views, visible, if (mask and 0x4 != 0) true else gone, if (mask and 0x8 != 0) null else alpha)
}

/**
 * Same as bindActivityClick, but for any view.
 */
fun setOnClickTask(activity: MainActivity, view: View, action: suspend CoroutineScope.() -> Unit) {
    view.setOnClickListener(ScopedClickListener(activity.lifecycleScope, action, view))
}

/** The adapter is taken off the grid when the fragment's view goes, so it doesn't outlive it. */
fun setAdapter(fragment: androidx.fragment.app.Fragment, grid: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    // The observer is on the view lifecycle, so the adapter is dropped at each view's destroy.
    // viewLifecycleOwner throws if no view exists yet.
    grid.adapter = adapter
    // Each call adds one more observer; each one clears the adapter when that view lifecycle is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycle.addObserver(
        object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                grid.adapter = null
            }
        },
    )
}

fun showLongToastText(context: Context?, @StringRes message: Int) {
    showLongToast(context, message)
}

/** Like fadeIn, then calls back when the view is fully shown. */
fun fadeIn(view: View?, allowFocus: Boolean, callback: ObjectProvider) {
    // Alpha is not reset first, so the fade runs from the current alpha. The callback still runs
    // at the end even when the view was already opaque. A null view means no callback at all.
    view?.animate()
        ?.alpha(1f)
        ?.setInterpolator(decelerateInterpolator())
        ?.setDuration(if (!allowFocus) 150L else 450L)
        ?.withLayer()
        ?.withEndAction { callback.getData() }
}

/** Runs the block on the fragment's view with the id, when the view exists. */
fun withView(fragment: ProgramGridFragment, id: Int, block: (View) -> Unit) {
    // Nothing runs when the fragment has no view or no view has that id.
    fragment.view?.findViewById<View>(id)?.let(block)
}

/** A click starts the action, with the clicked view, in the fragment's scope. */
fun setOnClickLaunch(fragment: ProgramGridFragment, view: View, action: suspend CoroutineScope.(View) -> Unit) {
    // Each click launches a new coroutine, so fast repeated clicks can run the action
    // concurrently.
    view.setOnClickListener { clicked -> fragment.lifecycleScope.launch { action(clicked) } }
}

/** Runs the block once the view has been laid out, in the scope of the fragment's view. */
fun awaitLaidOut(fragment: ProgramGridFragment, view: View, block: suspend () -> Unit) {
    // The view-lifecycle scope cancels the wait when the view is destroyed, which also removes the
    // layout listener.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        view.awaitLaidOut()
        block()
    }
}

// Receiver forms of the helpers above, as the Kotlin screens call them.

@JvmName("viewDpToPxOf")
fun View.viewDpToPx(dp: Int): Int = viewDpToPx(this, dp)

@JvmName("viewDimenPxOf")
fun View.viewDimenPx(res: Int): Int = viewDimenPx(this, res)

@JvmName("viewDpToPxFloatOf")
fun View.viewDpToPxFloat(dp: Int): Float = viewDpToPxFloat(this, dp)

/** The value of a theme attribute (a color for the color attributes) in the view's theme. */
fun View.resolveAttr(attr: Int): Int {
    // resolveRefs = true follows references, so data holds the final value, not a resource
    // reference.
    val value = android.util.TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

/** A time stamp no later than now, so the time since it is never negative (as AndroidScopes'). */
fun clampTime(timestamp: Long, now: Long): Long = timestamp.coerceAtMost(now)

/** The fragment's lifecycle scope, cancelled when it is destroyed. */
fun ProgramGridFragment.scopeFor(): CoroutineScope = lifecycleScope

@JvmName("setFullscreenOf")
fun Activity.setFullscreen(enabled: Boolean) = setFullscreen(this, enabled)

@JvmName("fadeInOf")
fun View?.fadeIn(
    allowFocus: Boolean = false,
    hideView: Boolean = true,
    shouldAnimate: Boolean = true,
) {
    fadeIn(this, allowFocus, hideView, shouldAnimate)
}

@JvmName("fadeOutOf")
fun View?.fadeOut(
    hideView: Boolean = false,
    allowFocus: Boolean = false,
    isVisible: Boolean = true,
    callback: ObjectProvider? = null,
) {
    fadeOut(this, hideView, allowFocus, isVisible, callback)
}

@JvmName("setTextOrHideOf")
fun TextView.setTextOrHide(text: String?, makeVisible: Boolean = true) {
    setTextOrHide(this, text, makeVisible)
}

/**
 * A row's title in the text color of its state: the active one (a program on air) in the
 * highlight color, any other in the normal one; the same rule as BaseBrowseFragment's.
 */
fun setTextColorByState(view: TextView, active: Boolean) {
    // The color state list lets the color also follow the view's own states, such as focus.
    view.setTextColor(ContextCompat.getColorStateList(view.context, if (active) R.color.color0486 else R.color.color0484))
}

@JvmName("setTextColorByStateOf")
fun TextView.setTextColorByState(active: Boolean) {
    setTextColorByState(this, active)
}

/**
 * Reads the receiver as a dp count and gives rounded pixels.
 */
fun Int.px(fragment: ProgramGridFragment): Int = getDimenPxFromHost(this, fragment)

/**
 * Reads an actual dimension resource in pixels.
 */
fun dimenPx(res: Int, fragment: ProgramGridFragment): Int = getDimenPxFromHostAlt(res, fragment)

fun ProgramGridFragment.launchOnClick(view: View, action: suspend CoroutineScope.() -> Unit) {
    bindClick(view, action)
}

/** A click on [view] launches [action] in [scope] (the form the search result cards use). */
fun launchOnClick(scope: CoroutineScope, view: View, action: suspend CoroutineScope.() -> Unit) {
    view.setOnClickListener(ScopedClickListener(scope, action, view))
}

/** Key-up action with the click debounce; without debounce it runs on every key up. */
fun handleDebouncedKey(event: KeyEvent?, debounce: Boolean = true, onKeyUp: ObjectProvider) {
    // debounce false passes interval 0, which runs the action on every key up and leaves
    // lastKeyTime alone.
    handleKeyUpClick(event, true, if (debounce) 200 else 0, onKeyUp)
}

@JvmName("handleDebouncedKeyOf")
fun KeyEvent?.handleDebouncedKey(onKeyUp: () -> Unit) {
    // Wraps the lambda in an ObjectProvider and always debounces.
    handleDebouncedKey(this, true, ObjectProvider { onKeyUp() })
}

/** Centre and Enter click the view; a held key calls onLongClick when given. */
fun View.handleKeys(onLongClick: ((View) -> Unit)? = null) {
    // No list of views is given. Without onLongClick the key listener still gets installed, only
    // with a null handler.
    setKeyHandler(null, onLongClick?.let { longClick -> ResultFunction { view -> longClick(view as View) } })
}

/** A browse frame's child focus changes as one callback: the child that takes focus and the focused view. */
fun androidx.leanback.widget.BrowseFrameLayout.setOnChildFocusListener(onChildFocus: (View?, View?) -> Unit) {
    // The frame has one OnChildFocusListener, so this and setOnRequestFocusInDescendantsListener
    // replace each other; only the last call takes effect. Returning false for focus requests into
    // descendants leaves the frame's default handling in place.
    onChildFocusListener = object : androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener {
        override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean = false

        override fun onRequestChildFocus(child: View?, focused: View?) = onChildFocus(child, focused)
    }
}

/**
 * What a browse frame does when focus moves into it (direction, previously focused rect); the
 * answer says whether focus was taken. Child focus changes are not followed.
 */
fun androidx.leanback.widget.BrowseFrameLayout.setOnRequestFocusInDescendantsListener(onRequestFocus: (Int, android.graphics.Rect?) -> Boolean) {
    // Child focus changes are dropped, and any listener set earlier by setOnChildFocusListener is
    // replaced.
    onChildFocusListener = object : androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener {
        override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
            onRequestFocus(direction, previouslyFocusedRect)

        override fun onRequestChildFocus(child: View?, focused: View?) {
        }
    }
}
