/*
 * Completes a pending request on a QueryState when a Parse callback delivers a result, holding the
 * state only weakly so the callback does not keep it alive. If the result is the state's pending
 * one, or an untagged result with the same name, the "*unresolved" map entry is moved under the
 * result's tag and pending is cleared. The delivered entity is released in the finally block, so
 * release happens whether or not the update throws.
 */
package unnamed;

import com.parse.ParseException;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class WeakParseCallback implements ParseCallback {
    public final WeakReference serverRequestResultRef;

    public WeakParseCallback(QueryState queryState) {
        this.serverRequestResultRef = new WeakReference<>(queryState);
    }

    @Override // unnamed.ParseCallback
    public final void done(Object obj, ParseException parseException) {
        BaseEntity2 baseEntity2 = (BaseEntity2) obj;
        try {
            QueryState list = (QueryState) this.serverRequestResultRef.get();
            // A cleared reference means the QueryState is gone; nothing is updated and only the
            // release runs.
            if (list != null) {
                RequestResult result = (RequestResult) baseEntity2;
                HashMap mapEntries = list.map;
                boolean matches = false;
                if (result != null) {
                    RequestResult pending = list.pending;
                    // Matches by identity first; otherwise a result without a tag matches on an
                    // equal name.
                    if (pending != null && (result == pending || result.getTag() == null
                            && result.getName().equals(list.pending.getName()))) {
                        matches = true;
                    }
                }
                if (matches) {
                    // Move the placeholder entry under the resolved tag
                    if (mapEntries.containsKey("*unresolved")) {
                        // For an untagged name match getTag() is null, so the placeholder is
                        // re-keyed under the null key of the HashMap.
                        mapEntries.put(result.getTag(), (UnresolvedValue) mapEntries.get("*unresolved"));
                        mapEntries.remove("*unresolved");
                    }
                    // Cleared on any match, even when no placeholder entry existed.
                    list.pending = null;
                }
            }
        } finally {
            if (baseEntity2 != null) {
                // Passes this callback to release whether or not a match occurred.
                baseEntity2.release(this);
            }
        }
    }
}
