package unnamed;

/**
 * A recording row of the recordings list, below the date header of its day. Two rows are the same
 * item when they show the same recording; their content matches when the recording is equal.
 */
public final class RecordingListItem extends ItemDiff {
    public final RecordingForList recording;

    public RecordingListItem(RecordingForList recording) {
        this.recording = recording;
    }

    @Override
    public boolean isSameItem(ItemDiff other) {
        return other instanceof RecordingListItem && ((RecordingListItem) other).recording.recordingId == recording.recordingId;
    }

    @Override
    public boolean hasSameContent(ItemDiff other) {
        return other instanceof RecordingListItem && ((RecordingListItem) other).recording.equals(recording);
    }
}
