package unnamed;

import kotlin.Unit;

/**
 * The default callbacks of the browse grids, told apart by kind. Kind 7 is the scroll callback of
 * a grid set up without one: it ignores the scrolling state.
 */
public final class GridLambdas implements ResultFunction {
    public final int kind;

    public GridLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scrolling) {
        return Unit.INSTANCE;
    }
}
