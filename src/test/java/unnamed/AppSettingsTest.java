/*
 * Checks that the auto-start setting is stored under the same key that the general preference
 * screen's XML declares. A write through either side must be seen by the other. The screen's
 * setter stores under that key, and a value put under that key directly is what isAutoStartEnabled
 * reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.preference.PreferenceManager;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** A setting lives under the key of its preference screen, both ways. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void autoStartSwitchSharesItsKeyWithTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);

        // PrefSetterDispatch(6) is what the general screen runs when "start on boot" is switched.
        String key = AppSettings.shouldAutoStartAppPref.key;
        assertEquals("SwitchPreference", tagWithKey(app, R.xml.settings_general, key));

        new PrefSetterDispatch(6).invoke(Boolean.TRUE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean(key, false));
        assertTrue(AppSettings.INSTANCE.isAutoStartEnabled());

        // The switch itself persists under its key; the app reads that value.
        prefs.edit().putBoolean(key, false).commit();
        assertFalse(AppSettings.INSTANCE.isAutoStartEnabled());
    }

    /**
     * Walks the parser's events up to the end of the document and returns the tag name of the
     * first start tag whose android:key equals key; if no tag matches, it returns null, which
     * fails the equality check.
     */
    private static String tagWithKey(Application app, int xml, String key) throws Exception {
        XmlResourceParser parser = app.getResources().getXml(xml);
        for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e == XmlPullParser.START_TAG
                    && key.equals(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "key"))) {
                return parser.getName();
            }
        }
        return null;
    }
}
