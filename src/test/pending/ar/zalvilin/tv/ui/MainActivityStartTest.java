package ar.zalvilin.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;

/**
 * A new install starts on the terms of use, with Accept and Decline; Accept goes on to the home
 * screen under the navigation rail.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void newInstallShowsTheTermsThenHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView body = activity.findViewById(R.id.home_terms_body);
        assertTrue(body.getText().toString().startsWith(activity.getString(R.string.str040d)));
        TextView accept = activity.findViewById(R.id.home_terms_accept);
        TextView decline = activity.findViewById(R.id.home_terms_decline);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(View.VISIBLE, decline.getVisibility());
        assertEquals(activity.getString(R.string.home_terms_accept), accept.getText().toString());

        accept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id00da) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.str045c), activity.getBinding().navTvGuide.label.getText().toString());
    }
}
