/*
 * Immutable snapshot of a stored object: class name, optional ID, creation and update times, a
 * read-only map of server data, a completeness flag and a set of available keys. It is built from
 * a StateBuilder or read from a Parcel. writeToParcel writes the fields in the order the Parcel
 * constructor reads them, writing className first, which the caller supplies when reading. In both
 * constructors an updatedAt of zero or less is replaced by createdAt.
 */
package unnamed;

import android.os.Parcel;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Immutable state of a stored object; {@link #newBuilder()} returns a builder initialised from it.
 */
public class ObjectState {

    public final String className;
    public final String objectId;
    /**
     * Zero or negative only if createdAt is; e.g. a stored 0 with createdAt 1500 becomes 1500.
     */
    public final long updatedAt;

    public final Map serverData;
    public final Set availableKeys;
    public final long createdAt;

    public final boolean isComplete;

    /**
     * className is not read from the parcel: the caller must consume the string writeToParcel
     * writes first and pass it in, leaving the parcel at the ID flag byte.
     */
    public ObjectState(Parcel parcel, String className, TypedHandler handler) {
        this.className = className;
        // A flag byte of 1 means an ID string follows; any other value gives a null ID, and no
        // string is read.
        objectId = parcel.readByte() == 1 ? parcel.readString() : null;
        createdAt = parcel.readLong();
        long updatedAt = parcel.readLong();
        this.updatedAt = updatedAt > 0 ? updatedAt : createdAt;
        int serverDataSize = parcel.readInt();
        HashMap<String, Object> serverData = new HashMap<>();
        // Each entry is a key string followed by a value decoded by handler, matching the loop in
        // writeToParcel.
        for (int i = 0; i < serverDataSize; i++) {
            serverData.put(parcel.readString(), handler.unparcelObject(parcel));
        }
        this.serverData = Collections.unmodifiableMap(serverData);
        isComplete = parcel.readByte() == 1;
        ArrayList<String> availableKeyList = new ArrayList<>();
        parcel.readStringList(availableKeyList);
        availableKeys = new HashSet<>(availableKeyList);
    }

    public ObjectState(StateBuilder builder) {
        className = builder.className;
        objectId = builder.objectId;
        createdAt = builder.createdAt;
        long updatedAt = builder.updatedAt;
        this.updatedAt = updatedAt > 0 ? updatedAt : createdAt;
        // Copied, then wrapped read-only, so the builder can keep changing its own map.
        serverData =
                Collections.unmodifiableMap(new HashMap<String, Object>(builder.serverData));
        isComplete = builder.isComplete;
        // The builder's set is copied, so later changes to it are not visible
        // here.
        availableKeys = Collections.synchronizedSet(new HashSet<>(builder.availableKeys));
    }

    @Override
    public final String toString() {
        return String.format(
                Locale.US,
                "%s@%s[className=%s, objectId=%s, createdAt=%d, updatedAt=%d, isComplete=%s, serverData=%s, availableKeys=%s]",
                getClass().getName(),
                Integer.toHexString(hashCode()),
                className,
                objectId,
                createdAt,
                updatedAt,
                isComplete,
                serverData,
                availableKeys);
    }

    public void writeToParcel(Parcel parcel, TypedWrapper2 typedWrapper2) {
        parcel.writeString(className);
        parcel.writeByte((byte) (objectId != null ? 1 : 0));
        if (objectId != null) {
            parcel.writeString(objectId);
        }
        parcel.writeLong(createdAt);
        parcel.writeLong(updatedAt);
        // The key count is written before the pairs so the reader knows how many entries to read.
        Set set = serverData.keySet();
        parcel.writeInt(set.size());
        Iterator iterator = set.iterator();
        String next;
        while (iterator.hasNext()) {
            next = (String) iterator.next();
            parcel.writeString(next);
            typedWrapper2.writeObject(serverData.get(next), parcel);
        }
        parcel.writeByte((byte) (isComplete ? 1 : 0));
        // Set iteration order is not fixed, so the order of keys in the list can differ between
        // writes.
        parcel.writeStringList(new ArrayList(availableKeys));
    }

    public ObjectStateBuilder newBuilder() {
        return new ObjectStateBuilderImpl(this);
    }

}
