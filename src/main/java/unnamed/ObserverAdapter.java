package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * An observer that hands each new value to a function.
 */
public final class ObserverAdapter implements Observer {
    public final int id;
    public final Function1 function;

    public ObserverAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
