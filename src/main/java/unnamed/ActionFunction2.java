/*
 * Adapts an Owner to ResultFunction: invoking it flushes the owner and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionFunction2 implements ResultFunction {
    public final int kind;
    public final Owner owner;

    public ActionFunction2(Owner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Owner owner = this.owner;
        // Every case, including any kind outside 0 to 2, runs the same flush and return, so kind
        // never changes the effect.
        switch (i) {
            case 0:
                owner.flush();
                return unitValue;
            case 1:
                owner.flush();
                return unitValue;
            case 2:
                owner.flush();
                return unitValue;
            default:
                owner.flush();
                return unitValue;
        }
    }
}
