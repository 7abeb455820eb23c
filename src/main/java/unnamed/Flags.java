package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;

import com.jkqyt.tivi.R;

/**
 * Small shared helpers reached under one name: the media code's ASCII case rules, index checks
 * with Guava's messages, and the dialog buttons of the settings screens.
 */
public final class Flags {
    /**
     * Whether the recordings folder has to be looked at again (RecordingsSettingsFragment sets it
     * when the "recordingsFolder" setting changes).
     */
    public static boolean recordingsDirty;

    private Flags() {
    }

    public static void setRecordingsDirty(boolean dirty) {
        recordingsDirty = dirty;
    }

    /** Scheme names compare without regard to ASCII case ("RTSPT" is "rtspt"). */
    public static boolean isScheme(String expected, String scheme) {
        return Ascii.equalsIgnoreCase(expected, scheme);
    }

    /** The text in ASCII lower case, whatever the default locale. */
    public static String normalize(String text) {
        return Ascii.toLowerCase(text);
    }

    /** An RTP encoding name in the upper case that the track table lists. */
    public static String canonicalEncoding(String encodingName) {
        return Ascii.toUpperCase(encodingName);
    }

    public static void checkIndex(int index, int size) {
        Preconditions.checkElementIndex(index, size);
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
    }

    /** The message of a position index outside 0..size, in Guava's words. */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Hash of a value that may be null (0 for null). */
    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The dialog with its confirm and cancel buttons; a null listener only closes it. */
    public static Dialog buildDialog(AlertDialog.Builder builder, int positiveText,
            DialogInterface.OnClickListener positive, int negativeText,
            DialogInterface.OnClickListener negative) {
        return builder.setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .create();
    }

    /**
     * The name of the selection colour chosen on the colour screen (in ColorPickerFragment's order
     * of colour indices), shown under the colours screen's accent entry.
     */
    public static String getColorPickerProvider(Fragment fragment) {
        int[] names = {R.string.str02a9, R.string.str02a7, R.string.str02a8, R.string.str02a4, R.string.str029c,
                R.string.str029f, R.string.str02aa, R.string.str02a2, R.string.str02a5, R.string.str02ad,
                R.string.str029a, R.string.str02a6, R.string.str029e, R.string.str02a3, R.string.str029d,
                R.string.str029b};
        return fragment.getString(names[AppSettings.INSTANCE.getSelectionColor()]);
    }

    /**
     * Whether the selection is drawn in the default colour or in the chosen one (the colours
     * screen's two entries, ColorSettingsFragment), shown after the colour's name in the appearance
     * screen's theme summary.
     */
    public static String getThemeVariant(Fragment fragment) {
        return fragment.getString(AppSettings.INSTANCE.isSwipeEnabled() ? R.string.str02ac : R.string.str0243);
    }

    /** Cleared by AppLifecycleObserver at each start of the app that it counts; nothing reads it yet. */
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
