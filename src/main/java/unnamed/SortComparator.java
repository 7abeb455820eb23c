package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The orders the lists of recordings and programmes are sorted in, picked by kind: each compares
 * one key of its elements, in ascending order as Kotlin's compareBy does.
 */
public final class SortComparator implements Comparator<Object> {
    // 6: recordings by their shown title, 11: recordings by start, 17: programme-channel pairs
    // by the programme's start, 26: search programmes by start.
    public final int kind;
    /** Kind 3: the playlists sorting setting (0 by name, any other the stored order). */
    public final int mode;

    public SortComparator(int kind) {
        this.kind = kind;
        this.mode = 0;
    }

    public SortComparator(int mode, int kind) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
                // The playlists settings list: by name, or as stored (the sort keeps equal order).
                return this.mode == 0 ? ComparisonsKt.compareValues(((PlaylistEntry) a).title,
                        ((PlaylistEntry) b).title) : 0;
            case 6:
                // The settings list puts the formatted title with its time in customRecordingName
                // before sorting.
                return ComparisonsKt.compareValues(((RecordingForList) a).customRecordingName,
                        ((RecordingForList) b).customRecordingName);
            case 11:
                return ComparisonsKt.compareValues(((RecordingForList) a).startSeconds,
                        ((RecordingForList) b).startSeconds);
            case 17:
                // The overlap filter after this sort walks each channel's programmes in start order.
                return ComparisonsKt.compareValues(((ProgramData) a).program.startEpochSeconds,
                        ((ProgramData) b).program.startEpochSeconds);
            default:
                return ComparisonsKt.compareValues(((ProgramEntry) a).programStartSeconds,
                        ((ProgramEntry) b).programStartSeconds);
        }
    }
}
