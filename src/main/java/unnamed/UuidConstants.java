package unnamed;

import androidx.media3.common.C;

import java.util.UUID;

/**
 * The DRM scheme UUIDs, each the media3 {@link C} constant of the same job. uuid is the nil UUID
 * that stands for data of any scheme.
 */
public final class UuidConstants {
    public static final UUID uuid = C.UUID_NIL;
    public static final UUID WIDEVINE = C.WIDEVINE_UUID;
    public static final UUID CLEARKEY = C.CLEARKEY_UUID;
    public static final UUID PLAYREADY = C.PLAYREADY_UUID;

    private UuidConstants() {
    }
}
