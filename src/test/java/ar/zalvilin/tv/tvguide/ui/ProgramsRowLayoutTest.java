/*
 * Lays out a guide channel row of four programs with fixed start and width arrays, 300 px wide.
 * Only programs overlapping the visible span [offset, offset + 300) get child views, each placed
 * at its start minus the offset. The test checks the first layout, then moves both the row's and
 * the manager's offset to 200 and relays.
 */
package ar.zalvilin.tv.tvguide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import ar.zalvilin.tv.base.ui.view.ProgramTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A channel row of the guide lays its programs out on the time axis, marks those in view, and
 * follows the time ruler's offset.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsRowLayoutTest {

    /**
     * Four items, matching the four entries of the start and width arrays. Binding does nothing
     * because positions and sizes come from the layout manager.
     */
    static final class Programs extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ProgramTextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    @Test
    public void placesProgramsByStartAndWidthAndFollowsTheRuler() {
        ProgramsRecyclerView row = new ProgramsRecyclerView(RuntimeEnvironment.getApplication());
        ProgramsLayoutManager manager = new ProgramsLayoutManager();
        // Programs span [0,100), [100,250), [250,400) and [400,600); at offset 0 the first three
        // cross the 300 px view and the fourth starts past it.
        manager.itemStarts = new int[] {0, 100, 250, 400};
        manager.itemWidths = new int[] {100, 150, 150, 200};
        row.setLayoutManager(manager);
        row.setAdapter(new Programs());
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 50);

        // Three children: the program starting at 400 lies past the 300 px width and gets no view.
        assertEquals(3, row.getChildCount());
        assertEquals(250, row.getChildAt(2).getLeft());
        assertEquals(150, row.getChildAt(1).getWidth());
        // The first program lies within the viewport, so the layout marks it as in view.
        assertTrue(((ProgramTextView) row.getChildAt(0)).inViewport);

        // The row and its manager keep separate offsets, so both are set before the manager lays
        // out again.
        row.setScrollOffset(200);
        manager.scrollOffset = 200;
        manager.scrollBy(-200, manager.recycler);

        // At offset 200 the view covers [200,500): program 0 drops out, program 1 sits at 100-200
        // = -100, program 2 at 250-200 = 50 and program 3 at 400-200 = 200.
        assertEquals(3, row.getChildCount());
        assertEquals(1, row.getChildLayoutPosition(row.getChildAt(0)));
        assertEquals(-100, row.getChildAt(0).getLeft());
        assertEquals(200, row.getChildAt(2).getLeft());
    }
}
