package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gap between neighbouring programmes of a guide row (ProgramRowHolder's list): each programme
 * cell ends gapDp dp short of the next, so the cells read apart. The layout manager
 * (ProgramsLayoutManager) measures each cell inside these offsets.
 */
public final class ProgramItemDecoration extends RecyclerView.ItemDecoration {
    public final int gapPx;

    public ProgramItemDecoration(int gapDp, Fragment fragment) {
        this.gapPx = ViewUtilsKt.getDimenPxFromHost(gapDp, fragment);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, gapPx, 0);
    }
}
