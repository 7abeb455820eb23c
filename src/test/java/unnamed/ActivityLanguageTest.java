package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's activities start in the language chosen in the settings (ThemedActivity's base context). */
@RunWith(RobolectricTestRunner.class)
public class ActivityLanguageTest {

    @Test
    public void baseContextFollowsTheLanguageSetting() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);

        // No language chosen: the system's is kept, and the context is the one given.
        assertSame(app, FeatureFlags.wrapContext(app, false));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language", "pt-BR").commit();
        Context wrapped = FeatureFlags.wrapContext(app, false);
        assertEquals("pt", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("BR", wrapped.getResources().getConfiguration().getLocales().get(0).getCountry());
    }
}
