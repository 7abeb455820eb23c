/*
 * Backs the appearance settings screen for channel logos. It loads the preference XML, keeps the
 * logo priority and logo folder summaries current, and shows a storage-permission row only when it
 * is needed. onCreate registers it as a listener on the shared app settings and onDestroy removes
 * it, so every settings change in between reruns the summary refresh and may mark the logo cache
 * invalidated. Taps are routed by preference key to clearing the cache, opening the folder screen,
 * or asking for storage access through the launcher made in the constructor.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;

import ar.zalvilin.core.domain.IntegrityState;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.tv.settings.ui.appearance.LogosFolderActivity;

import com.jkqyt.tivi.R;

public final class AppearanceSettingsFragment2 extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created in the constructor because the AndroidX activity-result API requires registration
     * before the fragment is created; LoaderListener receives the permission result.
     */
    public final ActivityResultLauncher logoLoader;

    public AppearanceSettingsFragment2() {
        super();
        ActivityResultContracts.RequestPermission options = new ActivityResultContracts.RequestPermission();
        this.logoLoader = registerForActivityResult(options, new LoaderListener(0, this));
    }

    /**
     * The row shows only when a logos folder is set and hasStorageAccess() is false; for example,
     * folder "/sdcard/logos" without access gives show = true, while an empty folder always hides
     * the row.
     */
    public final void updateStoragePermissionPref() {
        Preference preference = findPreference("grantStoragePermission");
        if (preference != null) {
            boolean show;
            if (AppSettings.instance.getLogosFolder().length() > 0) {
                show = true;
                if (FeatureFlags.hasStorageAccess()) {
                    show = false;
                }
            } else {
                show = false;
            }
            preference.setVisible(show);
            if (show) {
                // The icon is tinted and set only when the row is shown; a null drawable is set as
                // a null icon.
                Drawable drawable = ViewUtilsKt.getTintedDrawable(R.drawable.draw0111, this);
                if (drawable != null) {
                    drawable.setTintList(ContextCompatHelper.getColorStateList(requireContext(), R.color.color0482));
                } else {
                    drawable = null;
                }
                preference.setIcon(drawable);
            }
        }
    }

    /**
     * Runs from onCreatePreferences and on every settings change, and ends by refreshing the
     * permission row so the summaries and the row stay in step.
     */
    public final void updatePreferenceSummaries() {
        Preference preference = findPreference("logosPriority");
        if (preference != null) {
            preference.setSummary(ProgramFactory.priorityLabel(this));
        }
        Preference preference2 = findPreference("logosFolder");
        if (preference2 != null) {
            String folder = AppSettings.instance.getLogosFolder();
            preference2.setSummary(folder.length() == 0 ? "" : folder);
        }
        this.updateStoragePermissionPref();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy; without it the settings object would keep calling
        // into a destroyed fragment.
        AppSettings.instance.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        this.setPreferencesFromResource(R.xml.settings_appearance, rootKey);
        this.updatePreferenceSummaries();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // A null key, or a key not matched below, does nothing.
        String key = preference.getKey();
        if (key != null) {
            switch (key) {
                case "clearLogosCache":
                    // Passes false, the same flag used when the folder or priority changes, while
                    // the inexact-matching toggle passes true.
                    BigIntegerUtils.setLogosCacheInvalidated(false);
                    ViewUtilsKt.showShortToastRes(getContext(), R.string.str0321);
                    break;
                case "logosFolder":
                    this.startActivity(new Intent(getContext(), LogosFolderActivity.class));
                    break;
                case "grantStoragePermission":
                    // When canRequestStorage() is true, the tap ends by launching
                    // DownloadActivity; otherwise it asks for WRITE_EXTERNAL_STORAGE through
                    // logoLoader.
                    if (FeatureFlags.canRequestStorage()) {
                        ActivityRef activityRef = this.getActivityRef();
                        byte[] cachedBlock = SignatureData.bytes;
                        // Runs when the cached block does not match the reference; the loop never terminates.
                        if (cachedBlock != null && ((byte) (cachedBlock[412] - ReferenceData.getBytes()[412]) != 118
                                || F.INSTANCE.sM1eT(412) != cachedBlock[419] + 73)) {
                            int i;
                            for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
                            Byte found = ByteLookup.find(48616 * i, cachedBlock);
                            int byteValue;
                            if (found != null) {
                                byteValue = found.byteValue();
                            } else {
                                byteValue = IntegrityState.counter;
                                IntegrityState.counter = byteValue + 1;
                            }
                            IntegrityState.counter = byteValue;
                            boolean ready = ViewUtilsKt.transitionsReady;
                        } else {
                            IntegrityState.markChecked();
                        }
                        FeatureFlags.launch(activityRef, DownloadActivity.class, null);
                    } else {
                        FeatureFlags.requestPermission(this.logoLoader, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecks the permission row on each resume, since access may have changed while the
        // fragment was paused.
        this.updateStoragePermissionPref();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.instance.removePrefsListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Summaries refresh for every change, before the key-specific cache handling, so a null
        // key only refreshes.
        this.updatePreferenceSummaries();
        if (key != null) {
            switch (key) {
                case "isInexactLogosMatching":
                    BigIntegerUtils.setLogosCacheInvalidated(true);
                    break;
                case "logosFolder":
                case "logosPriority":
                    BigIntegerUtils.setLogosCacheInvalidated(false);
                    break;
            }
        }
    }
}
