package unnamed;

import java.util.regex.Pattern;

/**
 * Role entity stored under the class name "_Role"; a new role must have a name.
 */
@EntityClassName("_Role")
public class Role extends BaseEntity2 {
    static {
        // the compiled pattern is not kept
        Pattern.compile("^[0-9a-zA-Z_\\- ]+$");
    }

    @Override
    public final void validate() {
        synchronized (lock) {
            // Only a new role, one without an objectId, needs a name; saved roles pass.
            if (getObjectId() == null && get("name") == null) {
                throw new IllegalStateException("New roles must specify a name.");
            }
        }
    }

    @Override
    public final void setValue(Object params, String methodName) {
        throw null;
    }
}
