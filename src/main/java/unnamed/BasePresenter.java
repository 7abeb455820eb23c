/*
 * Concrete PresenterBase that adds nothing and passes its message straight to the base
 * constructor.
 */
package unnamed;

public final class BasePresenter extends PresenterBase {
    public BasePresenter(BaseMessage obj) {
        super(obj);
    }
}
