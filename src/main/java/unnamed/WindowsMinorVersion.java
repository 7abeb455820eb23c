/*
 * Windows minor version numbers 0 to 3 as enum constants, each carrying its number as a long value
 * for smbj's EnumWithValue.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum WindowsMinorVersion implements EnumWithValue<WindowsMinorVersion> {

    WINDOWS_MINOR_VERSION_0(0),
    WINDOWS_MINOR_VERSION_1(1),
    WINDOWS_MINOR_VERSION_2(2),
    WINDOWS_MINOR_VERSION_3(3);

    public final long value;

    WindowsMinorVersion(final int value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return value;
    }
}
