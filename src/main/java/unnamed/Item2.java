/*
 * Abstract serializable item that exposes an active flag, a key and a value.
 */
package unnamed;

import java.io.Serializable;

public abstract class Item2 implements Serializable {

    public abstract boolean isActive();

    public abstract Object getKey();

    public abstract Object getValue();

}
