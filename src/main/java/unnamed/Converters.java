package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The database's type converters: each enum is stored as its code (an INTEGER column) and a
 * track selection as a small JSON object (a TEXT column). A null value maps to null both ways, and
 * a code that no constant has reads as null, which the readers turn into their "Expected
 * NON-NULL" error for NOT NULL columns.
 */
public final class Converters {
    private static final String RENDERER_INDEX = "rendererIndex";
    private static final String GROUP_INDEX = "groupIndex";
    private static final String TRACK_INDEX = "trackIndex";

    /**
     * The marker a lazy value ({@link LazyImpl}, {@link SafeLazy}) holds until its initializer has
     * run; compared by identity, so it can never be mistaken for a computed value.
     */
    public static final Converters UNINITIALIZED_VALUE = new Converters();
    public static final Converters UNINITIALIZED = UNINITIALIZED_VALUE;

    private Converters() {
    }

    public static CatchupType toCatchupType(Integer code) {
        if (code == null) {
            return null;
        }
        for (CatchupType type : CatchupType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    public static Integer catchupTypeToInt(CatchupType type) {
        return type == null ? null : type.code;
    }

    public static GroupsSorting toGroupsSorting(Integer code) {
        if (code == null) {
            return null;
        }
        for (GroupsSorting sorting : GroupsSorting.values()) {
            if (sorting.code == code) {
                return sorting;
            }
        }
        return null;
    }

    public static Integer groupsSortingToInt(GroupsSorting sorting) {
        return sorting == null ? null : sorting.code;
    }

    /** The playlist insert adapter's name for {@link #groupsSortingToInt}. */
    public static Integer sortingToInt(GroupsSorting sorting) {
        return groupsSortingToInt(sorting);
    }

    public static LogosPriority toLogosPriority(Integer value) {
        if (value == null) {
            return null;
        }
        for (LogosPriority priority : LogosPriority.values()) {
            if (priority.value == value) {
                return priority;
            }
        }
        return null;
    }

    public static DisplayMode toDisplayMode(Integer code) {
        if (code == null) {
            return null;
        }
        for (DisplayMode mode : DisplayMode.values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }

    public static Integer displayModeToInt(DisplayMode mode) {
        return mode == null ? null : mode.code;
    }

    public static RecordingStatus toRecordingStatus(Integer value) {
        if (value == null) {
            return null;
        }
        for (RecordingStatus status : RecordingStatus.values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }

    public static ChannelsSorting toChannelsSorting(Integer code) {
        if (code == null) {
            return null;
        }
        for (ChannelsSorting sorting : ChannelsSorting.values()) {
            if (sorting.code == code) {
                return sorting;
            }
        }
        return null;
    }

    public static ChannelGroupType toChannelGroupType(Integer code) {
        if (code == null) {
            return null;
        }
        for (ChannelGroupType type : ChannelGroupType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    public static SourceType toSourceType(Integer code) {
        if (code == null) {
            return null;
        }
        for (SourceType type : SourceType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    /** A track selection as the JSON text of the *_track_selection and *_selection columns. */
    public static String trackSelectionToString(TrackSelection selection) {
        if (selection == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(RENDERER_INDEX, selection.rendererIndex);
            json.put(GROUP_INDEX, selection.groupIndex);
            json.put(TRACK_INDEX, selection.trackIndex);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The update adapters' name for {@link #trackSelectionToString}. */
    public static String selectionToString(TrackSelection selection) {
        return trackSelectionToString(selection);
    }

    /** The single-column updates' name for {@link #trackSelectionToString}. */
    public static String toJson(TrackSelection selection) {
        return trackSelectionToString(selection);
    }

    /**
     * Reads back what {@link #trackSelectionToString} wrote. Text that is not such an object reads
     * as no saved selection, so the player falls back to its own choice.
     */
    public static TrackSelection toTrackSelection(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            return new TrackSelection(json.getInt(RENDERER_INDEX), json.getInt(GROUP_INDEX), json.getInt(TRACK_INDEX));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Guards the logos folder's index; ChannelLogoFetcher reads it from the image loader's threads. */
    public static final Object LOCK = new Object();
    private static String indexedLogosFolder;
    private static Map<String, File> logoFiles;

    /**
     * Indexes the files of the logos folder (the setting) by name without extension, case ignored;
     * again whenever the folder setting changed. Called under LOCK.
     */
    public static void ensureLoaded() {
        String folder = AppSettings.INSTANCE.getLogosFolder();
        if (logoFiles != null && folder.equals(indexedLogosFolder)) {
            return;
        }
        Map<String, File> files = new HashMap<>();
        File[] list = folder.length() == 0 ? null : new File(folder).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    String name = file.getName();
                    int dot = name.lastIndexOf('.');
                    files.put((dot > 0 ? name.substring(0, dot) : name).toLowerCase(Locale.ROOT), file);
                }
            }
        }
        logoFiles = files;
        indexedLogosFolder = folder;
    }

    /** The logos folder's file for a logo name (a channel name, say); null when the folder has none. Called under LOCK. */
    public static Uri findLogoUri(String name) {
        File file = logoFiles == null ? null : logoFiles.get(name.toLowerCase(Locale.ROOT));
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * After RecordingLambda stored a catch-up download: a stored row has its RecordingWorker
     * enqueued; with missing (no row, as when nothing could be stored) there is nothing to record.
     */
    public static void updateLastTurnOnTime(SavedDownloadRequest request, boolean missing) {
        if (!missing && request.archiveId != null) {
            MediaUtils.INSTANCE.enqueueRecordingWork(request.archiveId);
        }
    }

    /**
     * After PlaylistFetchCoroutine kept a programme's recording as scheduled (its only caller,
     * which passes true): the recording alarm is set again on the application's scope, not
     * awaited, as after a recording's delete (DatabaseTaskLambda 17), so it fires at this
     * recording's start when that is the next.
     */
    public static void saveProgram(Recording recording, boolean scheduled) {
        CoroutineLauncher.launch(AppContext.getScope(), DispatcherHolder.IO, 0, new ScheduleAlarmCoroutine(0L, null, 0), 2);
    }
}
