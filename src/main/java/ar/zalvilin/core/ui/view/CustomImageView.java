package ar.zalvilin.core.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ResultFunction;

/**
 * ImageView that tells a listener each time a drawable is set on it (by code or by an image
 * loader), with the new drawable, which may be null.
 */
public class CustomImageView extends AppCompatImageView {
    private ResultFunction onDrawableSetListener;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setOnDrawableSetListener(ResultFunction listener) {
        this.onDrawableSetListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ResultFunction listener = this.onDrawableSetListener;
        if (listener != null) {
            listener.invoke(drawable);
        }
    }
}
