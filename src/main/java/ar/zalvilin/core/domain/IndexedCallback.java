package ar.zalvilin.core.domain;

import unnamed.ResultFunction;
import unnamed.UnitValue;

/**
 * Told of each purchase state that BillingManager writes (index 5): the premium answer follows
 * the state, paid only for 2 (a purchase was accepted).
 */
public final class IndexedCallback implements ResultFunction {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object state) {
        NativeCore.premium = ((Integer) state).intValue() == 2;
        return UnitValue.INSTANCE;
    }
}
