/*
 * Typed access to a PlaylistMessage held by BaseBuilder. Getters read the message directly. Every
 * setter calls ensureMutable before writing, so a write is checked first. Each method casts the
 * stored message, so a message of any other type fails with ClassCastException on first use.
 */
package unnamed;

import java.util.Collections;

import java.util.List;

public final class PlaylistBuilder extends BaseBuilder {
    public final long getPlaylistId() {
        return ((PlaylistMessage) this.message).getPlaylistId();
    }

    public final boolean isEnabled() {
        return ((PlaylistMessage) this.message).isEnabled();
    }

    public final boolean isLocked() {
        return ((PlaylistMessage) this.message).isLocked();
    }

    public final void setTitle(String title) {
        ensureMutable();
        ((PlaylistMessage) this.message).setTitle(title);
    }

    public final void setPlaylistId(long value) {
        ensureMutable();
        ((PlaylistMessage) this.message).setPlaylistId(value);
    }

    public final void setSortOrder(int value) {
        ensureMutable();
        ((PlaylistMessage) this.message).setSortOrder(value);
    }

    public final long getCreatedAt() {
        return ((PlaylistMessage) this.message).getCreatedAt();
    }

    public final void setUpdatedAt(long value) {
        ensureMutable();
        ((PlaylistMessage) this.message).setUpdatedAt(value);
    }

    /**
     * The builder is built first, and the built message is stored in the playlist's value message
     * slot.
     */
    public final void setImage(ImageBuilder builder) {
        ensureMutable();
        ((PlaylistMessage) this.message).setValueMessage((ItemListMessage) builder.build());
    }

    public final String getDescription() {
        return ((PlaylistMessage) this.message).getDescription();
    }

    public final int getItemsCount() {
        return ((PlaylistMessage) this.message).getItemsCount();
    }

    public final ItemListMessage getItem(int index) {
        return ((PlaylistMessage) this.message).getItem(index);
    }

    /**
     * Returns a read-only view, so callers cannot change the message's item list through it.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((PlaylistMessage) this.message).getItemsList());
    }

    /**
     * Stores the given message in the same value message slot that setImage writes.
     */
    public final void setDescriptionBytes(ItemListMessage value) {
        ensureMutable();
        ((PlaylistMessage) this.message).setValueMessage(value);
    }

    public final long getSize() {
        return ((PlaylistMessage) this.message).getSize();
    }

    /**
     * The message passed here becomes this.message, which every method casts to PlaylistMessage.
     */
    public PlaylistBuilder(BaseMessage message) {
        super(message);
    }
}
