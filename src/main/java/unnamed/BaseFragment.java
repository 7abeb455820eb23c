package unnamed;

/**
 * Base of the screens that inflate one layout.
 */
public abstract class BaseFragment extends ActivityHost {

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
