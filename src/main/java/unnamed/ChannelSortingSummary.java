package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import com.jkqyt.tivi.R;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Static helpers the view models and settings screens share: flows that re-run a DAO block
 * whenever one of the named tables changes, the keyboard of the text screens, and the summaries
 * that show an app-wide setting as the "Default" choice of a channel, group or playlist.
 */
public final class ChannelSortingSummary {

    private ChannelSortingSummary() {
    }

    /**
     * Emits the block's result once at collection and again after every change to one of tables.
     * The block is a suspend lambda that takes the connection (as AppDatabase); it runs on a
     * reader connection of db, outside any transaction.
     */
    public static Flow observeTables(RoomDatabase db, String[] tables, Function2 block) {
        return FlowUtil.createFlow(db, false, tables, connection -> AppDatabaseConnection.runBlock(block, connection));
    }

    /** {@link #observeTables} under the name the sources observers use. */
    public static Flow createFlow(RoomDatabase db, String[] tables, Function2 block) {
        return observeTables(db, tables, block);
    }

    /** {@link #observeTables} under the name the playlist view models use. */
    public static Flow queryFlow(RoomDatabase db, String[] tables, Function2 block) {
        return observeTables(db, tables, block);
    }

    /** {@link #observeTables} under the name the program lists use. */
    public static Flow query(RoomDatabase db, String[] tables, Function2 block) {
        return observeTables(db, tables, block);
    }

    /**
     * The keyboard's "previous" action on a text field of the host: the keyboard goes away and the
     * text stays as typed, unsaved, so the remote can move on from the field.
     */
    public static void applySummary(Fragment host, EditText editText) {
        InputMethodManager manager = editText.getContext().getSystemService(InputMethodManager.class);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Label of a decoder priority value: 0 hardware first, any other value software first. */
    private static String decoderLabel(Fragment fragment, int priority) {
        return fragment.getString(priority == 0 ? R.string.str02ec : R.string.str03ba);
    }

    /**
     * The app-wide audio decoder priority, as the summary of its setting and of the "Default" choice
     * of a channel or group.
     */
    public static String getAudioDecoderPrioritySummary(Fragment fragment) {
        return decoderLabel(fragment, AppSettings.INSTANCE.getAudioDecoderPriority());
    }

    /** {@link #getAudioDecoderPrioritySummary} under the name the channel settings use. */
    public static String defaultAudioLabel(Fragment fragment) {
        return getAudioDecoderPrioritySummary(fragment);
    }

    /** The app-wide video decoder priority, as the audio one. */
    public static String getVideoDecoderPrioritySummary(Fragment fragment) {
        return decoderLabel(fragment, AppSettings.INSTANCE.getVideoDecoderPriority());
    }

    public static String videoDefaultLabel(Fragment fragment) {
        return getVideoDecoderPrioritySummary(fragment);
    }

    public static String decoderPrioritySummary(Fragment fragment) {
        return getVideoDecoderPrioritySummary(fragment);
    }

    /**
     * The app-wide external player choice (stored 0 no, 1 yes, 2 movies and series only), as the
     * summary of its setting and of the "Default" choice of a channel or group.
     */
    public static String getExternalPlayerSummary(Fragment fragment) {
        switch (AppSettings.INSTANCE.getUseExternalPlayer()) {
            case 1:
                return fragment.getString(R.string.str019c);
            case 2:
                return fragment.getString(R.string.str01e0);
            default:
                return fragment.getString(R.string.off);
        }
    }

    public static String externalPlayerSummary(Fragment fragment) {
        return getExternalPlayerSummary(fragment);
    }

    /**
     * The app-wide groups sorting (stored 0 playlist order, 1 by name), as the summary of the
     * "Default" sorting of a playlist's groups or categories.
     */
    public static String summaryFor(Fragment fragment) {
        return fragment.getString(AppSettings.INSTANCE.getGroupsSorting() == 1 ? R.string.str03bd : R.string.str03be);
    }

    /**
     * True with the smallest font size (0 of Small, Medium, Large, Very large); the main screen's
     * navigation labels are smaller then.
     */
    public static boolean isCompact() {
        return AppSettings.INSTANCE.getFontSize() == 0;
    }

    public static String summary(Fragment fragment) {
        return summaryFor(fragment);
    }

    public static String summarize(Fragment fragment) {
        return summaryFor(fragment);
    }

    public static String describe(Fragment fragment) {
        return summaryFor(fragment);
    }

    /**
     * The app-wide channels sorting, as the summary of its setting and of the "Default" sorting of
     * a group: the label of the sorting that the default resolves to.
     */
    public static String build(Fragment fragment) {
        switch (ChannelsSorting.DEFAULT.resolve()) {
            case BY_NAME:
                return fragment.getString(R.string.str03bd);
            case BY_WATCH_TIME:
                return fragment.getString(R.string.str03c0);
            case MANUAL:
                return fragment.getString(R.string.str03c1);
            case BY_DATE_ADDED:
                return fragment.getString(R.string.str03bb);
            default:
                return fragment.getString(R.string.str03be);
        }
    }
}
