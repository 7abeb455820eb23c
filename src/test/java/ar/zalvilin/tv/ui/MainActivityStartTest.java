package ar.zalvilin.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ar.zalvilin.tv.StartHost;

/**
 * A new install starts on the terms of use, with Accept and Decline. MainActivity's start reads
 * the accepted terms version from AppPreferences, which can't initialise without the guard
 * library (README), so the test begins past that read: with the terms screen that
 * showHomeFragment commits for a new install (no terms accepted), as the start command shows it.
 * Decline leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void newInstallShowsTheTermsAndDeclineLeaves() {
        FragmentActivity activity = StartHost.newInstallScreen();

        TextView body = activity.findViewById(R.id.home_terms_body);
        assertTrue(body.getText().toString().startsWith(activity.getString(R.string.str040d)));
        TextView accept = activity.findViewById(R.id.home_terms_accept);
        TextView decline = activity.findViewById(R.id.home_terms_decline);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(View.VISIBLE, decline.getVisibility());
        assertEquals(activity.getString(R.string.home_terms_accept), accept.getText().toString());

        decline.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
