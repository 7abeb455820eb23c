package unnamed;

/**
 * A settings host that opens another settings screen in its panel. Callers name the one action
 * in several ways; all of them open the screen.
 */
public interface FragmentHost extends SkipStepHost {

    void navigateTo(ActivityHost fragment);

    default void navigate(ActivityHost fragment) {
        navigateTo(fragment);
    }

    default void showFragment(ActivityHost fragment) {
        navigateTo(fragment);
    }

    default void replaceFragment(ActivityHost fragment) {
        navigateTo(fragment);
    }

    default void pushFragment(ActivityHost fragment) {
        navigateTo(fragment);
    }

    default void openFragment(ActivityHost fragment) {
        navigateTo(fragment);
    }

    default void openScreen(ActivityHost fragment) {
        navigateTo(fragment);
    }

    default void setPreferenceStartCallback(ActivityHost fragment) {
        navigateTo(fragment);
    }

    @Override
    default void onSkipStepChanged(ActivityHost fragment) {
        navigateTo(fragment);
    }
}
