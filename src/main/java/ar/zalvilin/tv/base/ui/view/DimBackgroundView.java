package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that dims what lies behind it, except inside {@link #clipPath} when one is set (a hole
 * left for the video under it). Callers change the path and then call invalidate().
 */
public class DimBackgroundView extends View {
    public Path clipPath;

    public DimBackgroundView(Context context) {
        super(context);
    }

    public DimBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DimBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = this.clipPath;
        if (path == null) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipOutPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
