/*
 * Builds a guided details screen with a header from onCreateGuidance, one fixed action from
 * onCreateActions, and further actions that arrive from a lazily created view model's LiveData.
 * Once the view exists, the fragment observes that LiveData for the view's lifecycle and passes
 * each list to updateActions. A click on an action whose timestamp is 100 or more opens an
 * ActionsStep for entry id timestamp minus 100, with the action's label. Any lower value goes to
 * the base class handler.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.leanback.widget.GuidanceStylist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

import kotlin.Pair;

public final class HistoryFragment extends AbstractDetailsFragment {

    /**
     * Holds the view model lazily, so it is only built on the first getValue call, in
     * onViewCreated.
     */
    public final LazyValue viewModel;

    public HistoryFragment() {
        FactoryDispatcher factoryDispatcher = new FactoryDispatcher(26, this);
        boolean historyEnabled = FeatureFlags.historyEnabled;
        this.viewModel = LazyFactory.createLazy(3, factoryDispatcher);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView titleView = (TextView) this.views.getTitleView();
        if (titleView != null) {
            // Let the header title use as many lines as it needs
            titleView.setMaxLines(Integer.MAX_VALUE);
        }
        // The observer is bound to the view lifecycle owner rather than the fragment, so updates
        // stop when the view is destroyed and resume for a recreated view.
        androidx.lifecycle.LiveData actions = ((TimeoutWaiter) this.viewModel.getValue()).result;
        androidx.lifecycle.LifecycleOwner lifecycleHost = getViewLifecycleOwner();
        CompletionHandler updateActionsRef = new CompletionHandler(1, this, HistoryFragment.class, "updateActions",
                "updateActions(Ljava/util/List;)V", 0, 0, 25);
        actions.observe(lifecycleHost, new ObserverAdapter(9, updateActionsRef));
    }

    @Override
    public final void onActionClicked(ActionDescriptor actionDescriptor) {
        long j = actionDescriptor.timestamp;
        // For example, timestamp 105 opens an ActionsStep for entry 5, while the fixed action
        // built in onCreateActions has timestamp 1 and falls through to super.
        if (j < 100) {
            super.onActionClicked(actionDescriptor);
            return;
        }
        // Actions from 100 upward carry an entry id offset by 100
        String obj = String.valueOf(actionDescriptor.label);
        ActivityRef activityRef = activityRef();
        ActionsStep actionsStep = new ActionsStep();
        // The step reads its input from the "args" key, as a LongPreference holding the entry id
        // and the label text.
        actionsStep.setArguments(BundleKt.bundleOf(new Pair("args", new LongPreference(j - 100, obj))));
        Dispatcher.startStep(activityRef, actionsStep);
    }

    @Override
    public final void onCreateActions(ArrayList list) {
        String string = requireActivity().getString(R.string.str003a);
        ActionDescriptor actionDescriptor = new ActionDescriptor();
        actionDescriptor.timestamp = -1L;
        new ArrayList();
        // This overwrites the -1 set above, so the fixed action always ends with timestamp 1,
        // below the 100 threshold.
        actionDescriptor.timestamp = 1L;
        actionDescriptor.label = string;
        actionDescriptor.title = null;
        actionDescriptor.subtitle = null;
        actionDescriptor.hint = null;
        actionDescriptor.icon = null;
        actionDescriptor.actionType = 0;
        actionDescriptor.modifiers = 524289;
        actionDescriptor.dataType = 524289;
        actionDescriptor.priority = 1;
        actionDescriptor.inputType = 1;
        actionDescriptor.flags = 112;
        actionDescriptor.checkable = 0;
        list.add(actionDescriptor);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // The description and breadcrumb are empty strings, and the icon is null when the drawable
        // cannot be resolved.
        return new GuidanceStylist.Guidance(getString(R.string.str0440), "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw015d, this));
    }
}
