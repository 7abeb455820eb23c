package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds an ObjectState (a stored object's class, id, times, server data and the keys it holds);
 * start from an existing state, change it, then build() a new immutable one.
 */
public class StateBuilder {
    public String className;
    public String objectId;
    public long createdAt = -1;
    public long updatedAt = -1;
    public boolean isComplete;
    public final HashMap serverData = new HashMap();
    public final Set availableKeys = new HashSet();
    /** A user state's session token (ParseInstallation drops it before rebuilding its state). */
    public String sessionToken;
    /** Starts from every value of the given state. */
    public StateBuilder(ObjectState state) {
        className = state.className;
        objectId = state.objectId;
        createdAt = state.createdAt;
        updatedAt = state.updatedAt;
        isComplete = state.isComplete;
        serverData.putAll(state.serverData);
        availableKeys.addAll(state.availableKeys);
    }

    /** An empty state of the given class. */
    public StateBuilder(String className) {
        this.className = className;
    }

    /** Empties the builder but for its class, as before decoding a fresh answer into it. */
    public StateBuilder clear() {
        objectId = null;
        createdAt = -1;
        updatedAt = -1;
        isComplete = false;
        serverData.clear();
        availableKeys.clear();
        return self();
    }

    public StateBuilder self() {
        return this;
    }

    /** Stores a server value; the key becomes one of the available keys. */
    public StateBuilder put(Object value, String key) {
        serverData.put(key, value);
        availableKeys.add(key);
        return self();
    }

    /**
     * Lays another state over this one: its id and times where it has them, complete if either
     * is, and all of its server data and available keys.
     */
    public StateBuilder apply(ObjectState other) {
        if (other.objectId != null) {
            objectId = other.objectId;
        }
        if (other.createdAt > 0) {
            createdAt = other.createdAt;
        }
        if (other.updatedAt > 0) {
            updatedAt = other.updatedAt;
        }
        isComplete = isComplete || other.isComplete;
        for (Object entry : other.serverData.entrySet()) {
            put(((Map.Entry) entry).getValue(), (String) ((Map.Entry) entry).getKey());
        }
        availableKeys.addAll(other.availableKeys);
        return self();
    }

    public ObjectState build() {
        return new ObjectState(this);
    }
}
