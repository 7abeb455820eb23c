/*
 * Text view that takes its line height from a text appearance style. When a theme boolean, default
 * true, allows it, setTextAppearance reads two candidate attributes from the style. It resolves
 * theme references through the current theme and applies the first non-negative size found. If
 * neither candidate gives a size, the line height stays as it was.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.jkqyt.tivi.R;

public final class LineHeightTextView extends BaseTextView {
  // Returns the first non-negative dimension among the given attributes, resolving theme attribute references.
  public static int getDimensionPixelSizeFromAttrs(Context context, TypedArray typedArray, int... attrs) {
    TypedValue result = new TypedValue();
    int value = -1;
    // Stops at the first non-negative size, so earlier attributes win; -1 means none was found
    // yet.
    for (int i = 0; i < attrs.length && value < 0; i++) {
      int attr = attrs[i];

      // Plain values, or attributes missing from the array, are read directly with a -1 default.
      if (!typedArray.getValue(attr, result) || result.type != TypedValue.TYPE_ATTRIBUTE) {
        value = typedArray.getDimensionPixelSize(attr, -1);
      } else {
        // A theme attribute reference holds the referenced attribute id in data, which is looked
        // up against the theme.
        int referenceId = result.data;

        int[] intReference = {referenceId};

        TypedArray referenced = context.getTheme().obtainStyledAttributes(intReference);

        value = referenced.getDimensionPixelSize(0, -1);
        // Recycled at once because each reference gets its own TypedArray.
        referenced.recycle();
      }
    }
    return value;
  }

  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);

    if (Animatable2.resolveBoolean(context.getTheme(), R.attr.attr0647, true)) {
      TypedArray styledAttributes = context.getTheme()
          .obtainStyledAttributes(resId, Styleables.LINE_HEIGHT_ATTRS);
      // Index 2 of LINE_HEIGHT_ATTRS is tried before index 4.
      int lineHeight = getDimensionPixelSizeFromAttrs(getContext(), styledAttributes, 2, 4);

      styledAttributes.recycle();

      // -1 leaves the current line height in place.
      if (lineHeight >= 0) {
        this.setLineHeight(lineHeight);
      }
    }
  }

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
