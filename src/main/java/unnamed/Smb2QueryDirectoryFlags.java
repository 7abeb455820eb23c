/*
 * Flags for an SMB2 query-directory request. Each constant carries a distinct bit mask, exposed
 * through getValue for combining into one field.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum Smb2QueryDirectoryFlags implements EnumWithValue<Smb2QueryDirectoryFlags> {
    SMB2_RESTART_SCANS(0x01),
    SMB2_RETURN_SINGLE_ENTRY(0x02),
    SMB2_INDEX_SPECIFIED(0x04),
    SMB2_REOPEN(0x10);

    public final long value;

    @Override
    public final long getValue() {
        return value;
    }

    Smb2QueryDirectoryFlags(long j) {
        this.value = j;
    }
}
