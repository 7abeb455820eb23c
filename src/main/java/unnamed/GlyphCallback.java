package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * What the emoji processor hands each emoji it finds in a text to (MultiTypeWrapper holds the
 * span-adding one): handleSpan tells whether to go on, getDelegate gives the result.
 */
public interface GlyphCallback {
    boolean handleSpan(CharSequence text, int start, int end, TypefaceEmojiRasterizer rasterizer);

    Object getDelegate();

    /** Whether the processor may stop before the end of the text (the span adder never does). */
    boolean isFinished();
}
