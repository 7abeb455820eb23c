/*
 * Starts the delete step for a TV guide source, finds its first button action and checks the label
 * reads "Delete". Clicking it must set RESULT_OK and finish the activity.
 */
package ar.zalvilin.tv.settings.ui.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.DeleteTvGuideSourceFragment;

/** The delete step of a TV guide source, as the sources screen starts it: Delete answers RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class DeleteTvGuideSourceActivityTest {

    @Test
    public void deleteAnswersOk() {
        // Built without an intent, so the step is checked with no source passed in.
        DeleteTvGuideSourceActivity activity = Robolectric.buildActivity(DeleteTvGuideSourceActivity.class).setup().get();
        DeleteTvGuideSourceFragment step = (DeleteTvGuideSourceFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Delete", step.focusItems.get(0).label.toString());
        // Clicking goes through the step's own click handler, which sets the result before
        // finishing.
        step.onActionClicked(step.focusItems.get(0));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
