package unnamed;

public interface ResultFunction extends MethodSignature {

    /**
     * Single-argument callback. DispatchFunction returns UnitValue.INSTANCE when there is nothing
     * to return.
     */
    Object invoke(Object obj);
}
