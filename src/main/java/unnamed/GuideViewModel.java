package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The TV guide screen's view model (TvGuideFragment's ProviderSwitch 1, made by ViewModelFactory8
 * kind 6). The guide keeps its state in its lists' own view models; no caller reads a member of
 * this one.
 */
public final class GuideViewModel extends ViewModel {
}
