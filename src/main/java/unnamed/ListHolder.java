package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items gathered to be handed on together (TaskRunnable3 type 11 flushes a holder that has any);
 * what a flush hands them to is its subclass's.
 */
public abstract class ListHolder {
    public final List<Object> items = new ArrayList<>();

    public abstract void flush();
}
