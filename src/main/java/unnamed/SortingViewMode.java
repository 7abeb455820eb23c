package unnamed;

/**
 * Each non-PLAYER mode pairs groups or channels with preview off, preview on or overlay. PLAYER
 * matches none of the predicates.
 */
public enum SortingViewMode {
    GROUPS_PREVIEW_OFF,
    GROUPS_PREVIEW_ON,
    GROUPS_OVERLAY,
    CHANNELS_PREVIEW_OFF,
    CHANNELS_PREVIEW_ON,
    CHANNELS_OVERLAY,
    PLAYER;

    public final boolean isChannels() {
        return this == CHANNELS_PREVIEW_OFF || this == CHANNELS_PREVIEW_ON || this == CHANNELS_OVERLAY;
    }

    public final boolean isGroups() {
        return this == GROUPS_PREVIEW_OFF || this == GROUPS_PREVIEW_ON || this == GROUPS_OVERLAY;
    }

    public final boolean isOverlay() {
        return this == GROUPS_OVERLAY || this == CHANNELS_OVERLAY;
    }

    public final boolean isPreviewOn() {
        return this == GROUPS_PREVIEW_ON || this == CHANNELS_PREVIEW_ON;
    }

    /** A player is on screen beside or under the list: the preview or the overlay. */
    public final boolean hasPlayer() {
        return isPreviewOn() || isOverlay();
    }

    /** The guide's lists are on screen; in PLAYER the full-screen player covers them. */
    public final boolean isActive() {
        return this != PLAYER;
    }

    SortingViewMode() {
    }
}
