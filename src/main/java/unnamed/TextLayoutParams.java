/*
 * Value object describing how text is measured and laid out: a TextPaint, a text direction, a
 * break strategy and a hyphenation frequency. It is built from those parts or copied from a
 * platform PrecomputedText.Params. equals and hashCode work on selected paint attributes rather
 * than on paint identity, so two distinct paints with matching size, scale, skew, spacing, flags,
 * locale and typeface can compare equal. toString lists these attributes and picks locale and
 * font-variation calls by API level.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        if(Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir).build();
        }
        this.textPaint = paint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params exists only from API 28, so this constructor can run only on those
     * levels.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof TextLayoutParams)) {
            return false;
        }
        // Compares break strategy, hyphenation, text size, scale X, skew X, letter spacing, font
        // feature settings and paint flags. It also compares the locales (a LocaleList on API 24+,
        // a single Locale before), the typeface with null handled, and the direction by reference.
        // For example, two instances built from different TextPaint objects, both size 14f with
        // all other settings matching, are equal.
        return this.breakStrategy == ((TextLayoutParams)other).breakStrategy && this.hyphenationFrequency == ((TextLayoutParams)other).hyphenationFrequency && this.textPaint.getTextSize() == ((TextLayoutParams)other).textPaint.getTextSize() && this.textPaint.getTextScaleX() == ((TextLayoutParams)other).textPaint.getTextScaleX() && this.textPaint.getTextSkewX() == ((TextLayoutParams)other).textPaint.getTextSkewX() && this.textPaint.getLetterSpacing() == ((TextLayoutParams)other).textPaint.getLetterSpacing() && TextUtils.equals(this.textPaint.getFontFeatureSettings(), ((TextLayoutParams)other).textPaint.getFontFeatureSettings()) && this.textPaint.getFlags() == ((TextLayoutParams)other).textPaint.getFlags() && (Build.VERSION.SDK_INT >= 24 ? this.textPaint.getTextLocales().equals(((TextLayoutParams)other).textPaint.getTextLocales()) : this.textPaint.getTextLocale().equals(((TextLayoutParams)other).textPaint.getTextLocale())) && (this.textPaint.getTypeface() == null ? ((TextLayoutParams)other).textPaint.getTypeface() == null : this.textPaint.getTypeface().equals(((TextLayoutParams)other).textPaint.getTypeface())) && this.textDirection == ((TextLayoutParams)other).textDirection;
    }

    @Override
    public int hashCode() {
        // Hashes size, scale, skew, spacing, flags, locale, typeface, elegant text height,
        // direction, break strategy and hyphenation; the two branches differ only in using
        // getTextLocales on API 24+ and getTextLocale below.
        return Build.VERSION.SDK_INT >= 24 ? Objects.hash(new Object[]{this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency}) : Objects.hash(new Object[]{this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocale(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency});
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("textSize=" + this.textPaint.getTextSize());
        builder.append(", textScaleX=" + this.textPaint.getTextScaleX());
        builder.append(", textSkewX=" + this.textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        // getTextLocales exists from API 24; older levels report the single locale under the same
        // key.
        if(Build.VERSION.SDK_INT >= 24) {
            builder.append(", textLocale=" + this.textPaint.getTextLocales());
        }
        else {
            builder.append(", textLocale=" + this.textPaint.getTextLocale());
        }
        builder.append(", typeface=" + this.textPaint.getTypeface());
        // getFontVariationSettings needs API 26, so earlier levels leave out variationSettings.
        if(Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + this.textDirection);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
