/*
 * Plays an AnimationDrawable by animating its currentIndex property from the first to the last
 * frame, or back to front. A FrameInterpolator filled with the per-frame durations paces the
 * index. start, cancel and reverse forward to the ObjectAnimator, and isReversed reports the
 * autoReverse flag.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimation extends Animatable2 {

    public final boolean reversed;
    public final ObjectAnimator animator;

    public FrameAnimation(AnimationDrawable dw, boolean reverse, boolean autoReverse) {
        int numFrames = dw.getNumberOfFrames();
        // With 5 frames, reverse runs the index from 4 to 0; otherwise it runs from 0 to 4.
        int from = reverse ? numFrames - 1 : 0;
        int to = reverse ? 0 : numFrames - 1;

        FrameInterpolator interpolator = new FrameInterpolator();
        int frameCount = dw.getNumberOfFrames();
        interpolator.frameCount = frameCount;
        // The duration buffer is reallocated only when it is missing or shorter than the frame
        // count.
        if (interpolator.frameDurations == null || interpolator.frameDurations.length < frameCount) {
            interpolator.frameDurations = new int[frameCount];
        }
        int[] frameDurations = interpolator.frameDurations;
        // Frame durations are stored in playback order, so reversed playback reads them back to front.
        int totalDuration = 0;
        for (int i = 0; i < frameCount; i++) {
            int duration = dw.getDuration(reverse ? frameCount - i - 1 : i);
            frameDurations[i] = duration;
            totalDuration += duration;
        }
        // Durations 100, 50 and 50 give a total of 200, which also becomes the animator's
        // duration.
        interpolator.totalDuration = totalDuration;

        ObjectAnimator animator = ObjectAnimator.ofInt(dw, "currentIndex", from, to);
        // Starting this animator cancels any other ObjectAnimator running on the same drawable and
        // property.
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);

        this.animator = animator;
        // Stores autoReverse, not reverse; isReversed returns this value.
        this.reversed = autoReverse;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public boolean isReversed() {
        return reversed;
    }

    @Override
    public void reverse() {
        animator.reverse();
    }
}
