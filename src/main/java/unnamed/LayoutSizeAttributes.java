/*
 * Reads the attributes of a ConstraintLayout Variant element from XML into a layout reference and
 * four dimensions. The constructor resolves the element's attributes against the library's Variant
 * styleable, visits only the attributes that are present, and stores each one by its styleable
 * index. Fields left at NaN or -1 mark attributes that were absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R;

public final class LayoutSizeAttributes {
    public float fourthDimension;
    public float secondDimension;
    public float thirdDimension;
    public float firstDimension;
    public int layoutId;

    public LayoutSizeAttributes(Context context, XmlResourceParser parser) {
        fourthDimension = Float.NaN;
        secondDimension = Float.NaN;
        thirdDimension = Float.NaN;
        firstDimension = Float.NaN;
        layoutId = -1;
        // Attributes come from the parser's current element, so the parser must be positioned on
        // that element before construction.
        TypedArray attrs = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                R.styleable.Variant);
        var indexCount = attrs.getIndexCount();

        // Only attributes actually present are visited; index values follow the order of
        // the library's R.styleable.Variant.
        for (int i = 0; i < indexCount; i++) {
            int index = attrs.getIndex(i);
            if (index == 0) {
                // The current layoutId is the fallback if the attribute holds no resource id.
                layoutId = attrs.getResourceId(index, layoutId);
                // getResourceTypeName throws Resources.NotFoundException if the id does not
                // resolve, e.g. when the fallback -1 was kept.
                String resourceType = context.getResources().getResourceTypeName(layoutId);
                context.getResources().getResourceName(layoutId);
                // Only ids whose type is layout are loaded into a ConstraintSet; other resource
                // types just keep their id.
                if ("layout".equals(resourceType)) {
                    var layoutLoader = new ConstraintSet();
                    layoutLoader.load(context, layoutId);
                }
            } else if (index == 1) {
                firstDimension = attrs.getDimension(index, firstDimension);
            } else if (index == 2) {
                secondDimension = attrs.getDimension(index, secondDimension);
            } else if (index == 3) {
                thirdDimension = attrs.getDimension(index, thirdDimension);
            } else if (index == 4) {
                fourthDimension = attrs.getDimension(index, fourthDimension);
            }

        }

        // TypedArray instances are pooled and must be recycled after use; every value was already
        // copied into the fields above.
        attrs.recycle();
    }
}
