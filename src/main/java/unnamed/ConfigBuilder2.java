/*
 * Holds mutable configuration fields, lets callers seed them from an existing ConfigSnapshot
 * through copyFrom and change them through chainable setters, then hands the builder to the
 * ConfigSnapshot constructor in build. Every setter returns this, so calls can be chained in any
 * order before build. The builder owns the entries map and the enabledIds set, and copyFrom gives
 * it fresh copies of the source's collections. As a result, later edits to the builder's
 * collections do not reach the snapshot it was copied from.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Fluent builder that produces a {@link ConfigSnapshot}.
 */
public class ConfigBuilder2 {
    public Defaults3 audioFormat;
    public Defaults3 cacheFormat;
    public int channelCount;
    public Defaults3 codecList;
    public Defaults3 fallbackFormat;
    public boolean fallbackEnabled;
    public Defaults3 preferredFormat;
    public Defaults3 lastFormat;
    public int maxBitrate;
    public int minBitrate;
    public int maxHeight;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public Priority priority;
    public Defaults3 streamFormat;
    public int sampleRate;
    public int strategy;
    public Defaults3 videoFormat;

    public boolean enabled;
    public boolean shuffled;
    /**
     * Raw map from ItemKey to Item; addEntry and removeEntries keep at most one entry for each key
     * id, even when two ItemKey objects with that id are not equal.
     */
    public HashMap entries;
    public HashSet enabledIds;

    public ConfigBuilder2() {
        // Every numeric bound starts at Integer.MAX_VALUE, the min* fields included, and stays
        // there until copyFrom or a caller overwrites it.
        this.minWidth = Integer.MAX_VALUE;
        this.minHeight = Integer.MAX_VALUE;
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.minBitrate = Integer.MAX_VALUE;
        this.maxBitrate = Integer.MAX_VALUE;
        this.enabled = true;
        this.shuffled = true;
        Defaults3Companion companion = Defaults3.Companion;
        // All list-valued fields share the single EMPTY instance; setters such as setCodecs swap
        // in a new list rather than adding to this one.
        ImmutableArrayList empty = ImmutableArrayList.EMPTY;
        this.preferredFormat = empty;
        this.fallbackFormat = empty;
        this.cacheFormat = empty;
        this.streamFormat = empty;
        this.audioFormat = empty;
        this.sampleRate = Integer.MAX_VALUE;
        this.channelCount = Integer.MAX_VALUE;
        this.videoFormat = empty;
        this.priority = Priority.DEFAULT;
        this.codecList = empty;
        this.fallbackEnabled = true;
        this.lastFormat = empty;
        this.strategy = 0;
        this.locked = false;
        this.entries = new HashMap();
        this.enabledIds = new HashSet();
    }

    public boolean locked;

    /** Copy all settable fields from an existing snapshot. */
    public final void copyFrom(ConfigSnapshot src) {
        this.minWidth = src.minWidth;
        this.minHeight = src.minHeight;
        this.maxWidth = src.maxWidth;
        this.maxHeight = src.maxHeight;
        this.minBitrate = src.minBitrate;
        this.maxBitrate = src.maxBitrate;
        this.enabled = src.enabled;
        this.shuffled = src.shuffled;
        this.fallbackFormat = src.fallbackFormat;
        this.preferredFormat = src.preferredFormat;
        this.cacheFormat = src.cacheFormat;
        this.streamFormat = src.streamFormat;
        this.audioFormat = src.audioFormat;
        this.sampleRate = src.sampleRate;
        this.channelCount = src.channelCount;
        this.videoFormat = src.videoFormat;
        this.priority = src.priority;
        this.codecList = src.codecList;
        this.fallbackEnabled = src.fallbackEnabled;
        this.lastFormat = src.lastFormat;
        this.strategy = src.strategy;
        this.locked = src.locked;
        // The collections are copied rather than shared, so setEnabledId, addEntry and
        // removeEntries here leave the snapshot's own collections untouched.
        this.enabledIds = new HashSet(src.enabledIds);
        this.entries = new HashMap(src.entries);
    }

    /** Freeze the current state into a new {@link ConfigSnapshot}. */
    public ConfigSnapshot build() {
        return new ConfigSnapshot(this);
    }

    /** Replaces the codec list with the parsed given names and clears {@code fallbackEnabled}. */
    public ConfigBuilder2 setCodecs(String... codecs) {
        // Each name goes through Defaults4.parseCodec; a null name throws NullPointerException
        // before codecList or fallbackEnabled is assigned, so a failed call leaves both fields as
        // they were.
        SpecBuilder builder = Defaults3.newBuilder();
        for (String codec : codecs) {
            Objects.requireNonNull(codec);
            builder.add(Defaults4.parseCodec(codec));
        }
        this.codecList = builder.build();
        this.fallbackEnabled = false;
        return this;
    }

    /** Clears the codec list. */
    public ConfigBuilder2 finish() {
        // With no names, the new codec list is empty and fallbackEnabled is cleared, just as
        // setCodecs would do with no arguments.
        return setCodecs();
    }

    /** Update the "enabled" bit for a config item id. */
    public ConfigBuilder2 setEnabledId(int id, boolean enabled) {
        // The id is boxed to an Integer; adding an id already present or removing an absent one
        // leaves the set unchanged.
        if (enabled) {
            this.enabledIds.add(id);
        } else {
            this.enabledIds.remove(id);
        }
        return this;
    }

    public ConfigBuilder2 removeEntries(int keyId) {
        // Removal goes through the iterator so that entries can be dropped during the walk without
        // a ConcurrentModificationException; every entry whose key id matches is removed, not just
        // the first.
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            Item entry = (Item) it.next();
            if (entry.key.id == keyId) {
                it.remove();
            }
        }
        return this;
    }

    public ConfigBuilder2 addEntry(Item entry) {
        ItemKey key = entry.key;
        // Clearing by id first drops entries stored under a different ItemKey with the same id,
        // which put alone would leave alongside the new entry.
        removeEntries(key.id);
        this.entries.put(key, entry);
        return this;
    }

    /** Sets {@code strategy} to -3. */
    public ConfigBuilder2 setPriorityLowest() {
        this.strategy = -3;
        return this;
    }

    /** Clears {@code fallbackEnabled}. */
    public ConfigBuilder2 disableFallback() {
        this.fallbackEnabled = false;
        return this;
    }

    // Leaves every field at its Java default.
    public ConfigBuilder2(int unused) {}
}
