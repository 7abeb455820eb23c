package unnamed;

import android.database.Cursor;

/**
 * Mutable holder for a Cursor reference.
 */
public final class CursorHolder {
    /**
     * Public non-final field; the holder itself does no synchronization.
     */
    public Cursor cursor;
}
