/*
 * Updates a DefaultTimeBar on every animation frame, with the mode set at construction choosing
 * the behaviour. Mode 0 stores the animated fraction, sets the target bar height, shrinks the
 * drawing rect toward that height and redraws the whole bar. Any other mode stores the animated
 * value as scrubberScale and redraws only seekBounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.media3.ui.DefaultTimeBar;

public final class TimeBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int modeIdentifier;
    public final DefaultTimeBar timeBar;

    public TimeBarAnimationListener(DefaultTimeBar defaultTimeBar, int i) {
        this.modeIdentifier = i;
        this.timeBar = defaultTimeBar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.modeIdentifier) {
            case 0:
                DefaultTimeBar defaultTimeBar = this.timeBar;
                int i = DefaultTimeBar.ᵮᵟᵡ;
                defaultTimeBar.ᵘᵝ = ((Float) animation.getAnimatedValue()).floatValue();
                Rect rect = defaultTimeBar.ᵜᵪʾ;
                float f = defaultTimeBar.ˀᵗ;
                defaultTimeBar.ˉᵵᵜ = DefaultTimeBar.ᵲᵶᵳˈ(3, f);
                // A disabled bar keeps the value computed from 3; an enabled bar moves between the
                // values from 3 and 6 by the stored fraction.
                if (defaultTimeBar.isEnabled()) {
                    float smallHeight = DefaultTimeBar.ᵲᵶᵳˈ(3, f);
                    float largeHeight = DefaultTimeBar.ᵲᵶᵳˈ(6, f);
                    // Example: if the two values were 6 and 12 with a fraction of 0.25, a focused
                    // bar gets 7.5, rounded to 8, and an unfocused one gets 10.5, rounded to 11.
                    float f2 = (largeHeight - smallHeight) * defaultTimeBar.ᵘᵝ;
                    defaultTimeBar.ˉᵵᵜ = Math.round(defaultTimeBar.hasFocus() ? smallHeight + f2 : largeHeight - f2);
                }
                // inset moves the top and bottom inward by half the difference each; a
                // 20-pixel-high rect with a target of 8 is inset by 6, leaving a height of 8.
                rect.inset(0, (rect.height() - defaultTimeBar.ˉᵵᵜ) / 2);
                defaultTimeBar.invalidate();
                return;
            default:
                DefaultTimeBar defaultTimeBar2 = this.timeBar;
                int i2 = DefaultTimeBar.ᵮᵟᵡ;
                defaultTimeBar2.scrubberScale = ((Float) animation.getAnimatedValue()).floatValue();
                defaultTimeBar2.invalidate(defaultTimeBar2.seekBounds);
                return;
        }
    }
}
