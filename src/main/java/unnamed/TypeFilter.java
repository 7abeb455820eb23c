/*
 * Visitor callback with two behaviors chosen by kind. Kind 0 collects each visited ParseObject
 * that has an object id and available data into the target map, keyed by id, and returns true. Any
 * other kind uses the target as a holder of a Boolean. It sets the holder to false on meeting a
 * dirty ParseFile or a ParseObject without an id, and returns the holder's current value.
 */
package unnamed;

import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.HashMap;

public final class TypeFilter extends JsonReachabilityVisitor {
    public final Object target;

    public final int kind;

    public TypeFilter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean accept(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof ParseObject) {
                    ParseObject entity = (ParseObject) obj;
                    // The SDK reads its package-private state; the public id and data-available
                    // flag are the same two values.
                    String id = entity.getObjectId();
                    if (id != null && entity.isDataAvailable()) {
                        ((HashMap) this.target).put(id, entity);
                    }
                }
                return true;

            default:
                final ValueHolder4 holder = (ValueHolder4) this.target;

                if (obj instanceof ParseFile) {
                    ParseFile reference = (ParseFile) obj;

                    // A file not yet uploaded (no url) is dirty.
                    if (reference.isDirty()) {
                        holder.value = Boolean.FALSE;
                    }
                }

                if (obj instanceof ParseObject && ((ParseObject) obj).getObjectId() == null) {
                    holder.value = Boolean.FALSE;
                }

                // Unboxing requires holder.value to already hold a Boolean, so a null there throws
                // NullPointerException.
                return (boolean) holder.value;
        }
    }
}
