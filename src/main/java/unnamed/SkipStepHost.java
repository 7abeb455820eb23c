package unnamed;

/**
 * A settings host that the skip-step settings hand the step screen of a tapped row to; it opens
 * that screen in its panel.
 */
public interface SkipStepHost {

    void onSkipStepChanged(ActivityHost stepScreen);
}
