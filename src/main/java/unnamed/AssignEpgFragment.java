/*
 * Lists the guide channels held by a lazily created XmltvUpdater view model, and lets the user
 * search them, pick one and toggle a filter button. onViewCreated wires the back, filter and
 * confirm clicks, a search text watcher and an observer on the view model's epgData that feeds
 * updateChannels, which reuses the list's adapter or installs one. Picking a channel
 * (selectEpgChannel) and resetting (resetFilters) both go through XmltvUpdater.updateChannelState
 * with a code argument. The filter flag is saved under "is_filter_on" and read back in onCreate
 * before the view exists, so onViewCreated draws the button in its restored form.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import ar.zalvilin.tv.base.ui.view.CircleButton;

import com.jkqyt.tivi.R;

public final class AssignEpgFragment extends BaseFragment {
    public static final ChainSlot[] delegatedProperties = {new BindingProperty(
            AssignEpgFragment.class, "b", "getB()Lar/zalvilin/tv/tvguide/databinding/FragmentAssignEpgBinding;")};
    public final ViewBindingDelegate bindingDelegate;
    /**
     * Whether the filter is on; it survives recreation through onSaveInstanceState and onCreate,
     * and updateFilterButton reads it to choose the button's icon and label.
     */
    public boolean filterOn;
    public final LazyValue viewModelLazy;
    public kotlinx.coroutines.Job viewModelFactory;

    public AssignEpgFragment() {
        super(R.layout.layout0044);
        ProviderHolder2 viewModelProvider = new ProviderHolder2(7, this);
        boolean enabled = FeatureFlags.enabled;
        // The view model is not built here; the provider only runs on the first getViewModel call.
        this.viewModelLazy = LazyFactory.create(3, viewModelProvider);
        ViewBindingFactory bindingFactory = ViewBindingFactory.INSTANCE;
        this.bindingDelegate = new ViewBindingDelegate(bindingFactory);
    }

    public final LoginScreenBinding getBinding() {
        ChainSlot property = delegatedProperties[0];
        return (LoginScreenBinding) this.bindingDelegate.getValue(this);
    }

    /**
     * Builds a fresh array from the current binding on each call, so it can only be used while the
     * view exists.
     */
    public final CircleButton[] getFilterButtons() {
        return new CircleButton[]{getBinding().backButton, getBinding().cancelButton, getBinding().confirmButton, getBinding().nextButton};
    }

    public final void resetFilters() {
        XmltvUpdater xmltvUpdater = getViewModel();
        // A currentChannelId of zero means there is nothing to reset, so pending work and the URL
        // cache are left alone.
        if (xmltvUpdater.currentChannelId != 0L) {
            xmltvUpdater.cancelPendingWork();
            PlaybackSettings.cacheByUrl.clear();
            XmltvUpdater.updateChannelState(xmltvUpdater, xmltvUpdater.currentChannelId, 8);
        }
    }

    public final XmltvUpdater getViewModel() {
        return (XmltvUpdater) this.viewModelLazy.getValue();
    }

    public final void selectEpgChannel(long j) {
        // After the view model gets the id, the search field is hidden and emptied so the next
        // search starts blank.
        XmltvUpdater.updateChannelState(getViewModel(), j, 14);
        setSearchVisible(false);
        getBinding().searchInput.setText("");
    }

    public final void setSearchVisible(boolean isSearchVisible) {
        // With no view there is no binding to touch, so a call after the view is destroyed does
        // nothing.
        if (getView() != null) {
            // The transition runs only when the input's visibility (0 visible, 8 gone) differs
            // from the wanted one, so repeated calls don't animate.
            if ((getBinding().searchInput.getVisibility() == 0) != isSearchVisible) {
                ViewUtilsKt.applyTransition(getBinding().getRoot(), null);
                // The search input and the footer divider are always shown or hidden together.
                getBinding().searchInput.setVisibility(isSearchVisible ? 0 : 8);
                getBinding().footerDivider.setVisibility(isSearchVisible ? 0 : 8);
            }
        }
    }

    public final void updateFilterButton() {
        if (this.filterOn) {
            // The icon and label follow filterOn, and the click action is bound again after every
            // restyle.
            CircleButton.applyStyle$default(getBinding().cancelButton, R.drawable.draw013c, false, 6);
            getBinding().cancelButton.setLabel(R.string.str0455);
        } else {
            CircleButton.applyStyle$default(getBinding().cancelButton, R.drawable.draw013d, false, 6);
            getBinding().cancelButton.setLabel(R.string.str0458);
        }
        ViewUtilsKt.bindClick(this, getBinding().cancelButton, new PlaybackActionLambda(this, null, 0));
    }

    /**
     * Shows the guide channels the view model holds (epgData, observed in onViewCreated): the
     * loading mark while they load (state 1), else the channels, the selected one at the position
     * the state holds.
     */
    public final void updateChannels(SelectedItem data) {
        if (getView() == null) {
            return;
        }
        boolean loading = data.state == 1;
        getBinding().loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter adapter = getBinding().resultsList.getAdapter();
        ChannelItemAdapter channels;
        if (adapter instanceof ChannelItemAdapter) {
            channels = (ChannelItemAdapter) adapter;
        } else {
            channels = new ChannelItemAdapter(this);
            getBinding().resultsList.setAdapter(channels);
        }
        // While loading, the list is emptied instead of keeping stale rows; a negative position
        // leaves the current selection untouched.
        channels.submitList(loading ? Collections.emptyList() : data.items, false, null);
        if (!loading && data.position >= 0) {
            getBinding().resultsList.setSelectedPosition(data.position);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The flag is stored as an int, 1 for on and 0 for off.
        int filterFlag = this.filterOn ? 1 : 0;
        boolean enabled = FeatureFlags.enabled;
        bundle.putInt("is_filter_on", filterFlag);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The flag is only restored from saved state; a freshly created fragment keeps false.
            this.filterOn = FeatureFlags.getBoolean("is_filter_on", savedInstanceState);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewUtilsKt.bindClick(this, getBinding().backButton, new PlaybackActionLambda(this, null, 2));
        // Called here so the cancel button gets its click action and the style matching the
        // restored filterOn.
        updateFilterButton();
        ViewUtilsKt.bindClick(this, getBinding().confirmButton, new PlaybackActionLambda(this, null, 1));
        getBinding().searchInput.addTextChangedListener(new SearchTextWatcher(this));
        ValueHolder epgData = getViewModel().epgData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CompletionHandler updateChannels = new CompletionHandler(1, this, AssignEpgFragment.class, "updateChannels",
                "updateChannels(Lar/zalvilin/tv/tvguide/ui/AssignEpgViewModel$AssignEpgData;)V", 0, 0, 3);
        // The observer is tied to the view's lifecycle owner rather than the fragment's.
        epgData.observe(viewLifecycleOwner, new ObserverWrapper(4, updateChannels));
    }
}
