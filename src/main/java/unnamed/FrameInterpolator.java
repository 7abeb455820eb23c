package unnamed;

import android.animation.TimeInterpolator;

/**
 * Maps an animation's elapsed fraction to the fraction of frames shown, so that each frame of an
 * AnimationDrawable stays up for its own duration rather than an even share of the whole.
 */
public final class FrameInterpolator implements TimeInterpolator {
    public int[] frameDurations;
    public int frameCount;
    public int totalDuration;

    @Override
    public final float getInterpolation(float input) {
        int elapsed = (int) (input * totalDuration + 0.5f);
        int frame = 0;
        while (frame < frameCount && elapsed >= frameDurations[frame]) {
            elapsed -= frameDurations[frame];
            frame++;
        }
        float partial = frame < frameCount && totalDuration > 0 ? (float) elapsed / totalDuration : 0f;
        return frame / (float) frameCount + partial;
    }
}
