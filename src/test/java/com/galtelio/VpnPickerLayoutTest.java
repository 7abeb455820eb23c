/*
 * Inflates the VPN picker layout and checks that its list and search field have the expected view
 * types.
 */
package com.galtelio;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picker's layout comes from src/main/res through the generated R. */
@RunWith(RobolectricTestRunner.class)
public class VpnPickerLayoutTest {

    @Test
    public void inflatesThePickerLayout() {
        Application app = RuntimeEnvironment.getApplication();
        // No parent is given, so the layout's root is returned uninflated into any container.
        View root = LayoutInflater.from(app).inflate(R.layout.vpn_picker, null);
        assertTrue(root.findViewById(R.id.vpn_list) instanceof ListView);
        assertTrue(root.findViewById(R.id.vpn_search) instanceof EditText);
    }
}
