package unnamed;

import java.io.Serializable;

public abstract class Result implements Serializable {
    /**
     * Gives the Failure's throwable; any other value, null included, gives null.
     */
    public static final Throwable getThrowable(Object resultValue) {
        if (resultValue instanceof Failure) {
            return ((Failure) resultValue).throwable;
        }
        return null;
    }
}
