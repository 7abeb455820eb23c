/*
 * Builds the guide's time ruler on a themed context with twenty 100 px marks (2000 px of content)
 * in a 300 px view, so a 150 px scroll fits. The test places the now-indicator, scrolls, and
 * checks that the ruler's offset grows by the scroll while the indicator's x falls by the same
 * amount.
 */
package ar.zalvilin.tv.tvguide.ui;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide's time ruler keeps its scroll offset and moves the now-indicator against a scroll. */
@RunWith(RobolectricTestRunner.class)
public class TimeMarksRulerTest {

    /**
     * Every mark is 100 px wide and fills the height; twenty of them leave room to scroll.
     */
    static final class Marks extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mark = new View(parent.getContext());
            mark.setLayoutParams(new RecyclerView.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(mark) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }

    @Test
    public void scrollMovesOffsetAndIndicator() {
        // The ruler reads theme attributes, so it needs a themed context rather than the bare
        // application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.style03ed);
        // With force false, applyStyle only fills attributes the base theme lacks and leaves the
        // others as they are.
        context.getTheme().applyStyle(R.style.style04a0, false); // the default accent, as ThemedActivity adds it
        TimeMarksRecyclerView ruler = new TimeMarksRecyclerView(context);
        ruler.setLayoutManager(new LinearLayoutManager(ruler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ruler.setAdapter(new Marks());
        ruler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 300, 40);
        // The indicator is placed at the current time before the scroll, so the later x can be
        // compared with the earlier one.
        ruler.updateIndicatorPosition(10, System.currentTimeMillis() / 1000L, false);
        float before = ruler.currentTimeX;

        ruler.scrollBy(150, 0);

        assertEquals(150, ruler.getCurrentScrollOffset());
        // Scrolling 150 px right moves the indicator 150 px left, e.g. from 400 to 250.
        assertEquals(before - 150f, ruler.currentTimeX, 0.001f);
    }
}
