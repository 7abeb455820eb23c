package ar.zalvilin.tv.settings.ui.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionDescriptor;
import unnamed.Dispatcher;
import unnamed.NameArgs;
import unnamed.UrlArgs;

/**
 * A TV guide source's steps as the sources screen starts them: the address step answers the pasted
 * address (an http address where no scheme was given), the name step the name typed over the old
 * one. The sources screen that takes the answers (RemoteControlSettingsStub) is native (the guard
 * library, absent here), so the test ends at the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class TvGuideUrlActivityTest {

    @Test
    public void addressAndNameStepsAnswerWhatWasEntered() {
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("url", "epg.test/guide.xml"));
        TvGuideUrlActivity address = Robolectric.buildActivity(TvGuideUrlActivity.class, new Intent()
                .putExtra("ar.zalvilin.tv.settings.Args", new UrlArgs(""))).setup().get();
        Dispatcher step = shown(address);
        step.onActionClicked(action(step, 101L)); // paste
        step.onActionClicked(action(step, 0L)); // OK
        assertAnswer(address, "ar.zalvilin.tv.settings.TvGuideUrl", "http://epg.test/guide.xml");

        TvGuideSourceNameActivity name = Robolectric.buildActivity(TvGuideSourceNameActivity.class, new Intent()
                .putExtra("ar.zalvilin.tv.settings.Args", new NameArgs("guide.xml"))).setup().get();
        step = shown(name);
        action(step, 100L).label = " Stub guide "; // as typed over the old name
        step.onActionClicked(action(step, 0L));
        assertAnswer(name, "ar.zalvilin.tv.settings.SourceName", "Stub guide");
    }

    private static void assertAnswer(Activity activity, String extra, String value) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(value, shadow.getResultIntent().getStringExtra(extra));
        assertTrue(activity.isFinishing());
    }

    private static Dispatcher shown(Activity activity) {
        return (Dispatcher) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    private static ActionDescriptor action(Dispatcher step, long id) {
        for (ActionDescriptor a : step.items) {
            if (a.timestamp == id) return a;
        }
        for (ActionDescriptor a : step.focusItems) {
            if (a.timestamp == id) return a;
        }
        throw new AssertionError("no action " + id);
    }
}
