/*
 * Guided-step screen whose title, description and action list depend on NativeCore.isActive().
 * When active it offers one action; otherwise it offers two. onViewCreated builds the actions
 * first, then observes the view model's added LiveData for the view's lifetime. The step that
 * follows is always a new SubscriptionFragment. Its guidance supplies only an icon, because the
 * texts are written onto the views in loadOptions.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;
import androidx.lifecycle.LifecycleOwner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class PlaybackOptionsFragment extends AbstractDetailsFragment {
    /**
     * Lazy holder. Its getValue in onViewCreated yields the OptionsViewModel whose added data is
     * observed.
     */
    public final LazyValue viewModel;

    public PlaybackOptionsFragment() {
        LazyInitializer2 initializer = new LazyInitializer2(2, this);
        boolean importJobs = FeatureFlags.importJobs;
        viewModel = LazyFactory.create(3, initializer);
    }

    @Override
    public final Dispatcher createNextFragment() {
        // A fresh SubscriptionFragment is returned on every call, so no instance is shared between
        // navigations.
        return new SubscriptionFragment();
    }

    public final void loadOptions() {
        ArrayList list = new ArrayList();
        TextView textView = this.views.getDescriptionView();
        // Each view getter may return null, so every text change is guarded and skipped when the
        // view is absent.
        if (textView != null) {
            // Lifts the line limit so the description texts set below are not cut to the default
            // number of lines.
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        // The active branch builds one action with timestamp 0. The other branch builds two, with
        // timestamps 2 and then 1, added to the list in that order.
        if (NativeCore.isActive()) {
            TextView textView2 = this.views.getTitleView();
            if (textView2 != null) {
                textView2.setText(R.string.str01df);
            }
            TextView textView3 = this.views.getDescriptionView();
            if (textView3 != null) {
                textView3.setText(R.string.str01e0);
            }
            String string = getContext().getString(R.string.str019b);
            ActionDescriptor action = new ActionDescriptor();
            // timestamp starts at -1 and is overwritten at once with the value that sets this
            // action apart. All other fields are identical across the three actions, so only the
            // label and timestamp differ.
            action.timestamp = -1L;
            ArrayList arrayList = new ArrayList();
            action.timestamp = 0L;
            action.label = string;
            action.subtitle = null;
            action.title = null;
            action.hint = null;
            action.icon = null;
            action.actionType = 0;
            action.modifiers = 524289;
            action.dataType = 524289;
            action.priority = 1;
            action.inputType = 1;
            action.flags = 112;
            action.checkable = 0;
            list.add(action);
        } else {
            TextView textView4 = this.views.getTitleView();
            if (textView4 != null) {
                textView4.setText(R.string.str0463);
            }
            TextView textView5 = this.views.getDescriptionView();
            if (textView5 != null) {
                textView5.setText(R.string.str01e1);
            }
            String string2 = getContext().getString(R.string.str0193);
            ActionDescriptor action2 = new ActionDescriptor();
            action2.timestamp = -1L;
            ArrayList arrayList2 = new ArrayList();
            action2.timestamp = 2L;
            action2.label = string2;
            action2.subtitle = null;
            action2.title = null;
            action2.hint = null;
            action2.icon = null;
            action2.actionType = 0;
            action2.modifiers = 524289;
            action2.dataType = 524289;
            action2.priority = 1;
            action2.inputType = 1;
            action2.flags = 112;
            action2.checkable = 0;
            list.add(action2);
            String string3 = getContext().getString(R.string.str003a);
            ActionDescriptor action3 = new ActionDescriptor();
            action3.timestamp = -1L;
            ArrayList arrayList3 = new ArrayList();
            action3.timestamp = 1L;
            action3.label = string3;
            action3.subtitle = null;
            action3.title = null;
            action3.hint = null;
            action3.icon = null;
            action3.actionType = 0;
            action3.modifiers = 524289;
            action3.dataType = 524289;
            action3.priority = 1;
            action3.inputType = 1;
            action3.flags = 112;
            action3.checkable = 0;
            list.add(action3);
        }
        // The list is handed over once, after either branch has filled it with its one or two
        // actions.
        setActions(list);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // super runs first, then loadOptions reads this.views to set the title and description.
        loadOptions();
        AddedLiveData added = ((OptionsViewModel) this.viewModel.getValue()).added;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        SortOptionsFunction sortOptionsFunction = new SortOptionsFunction(12, this);
        // Observing with the view's lifecycle owner ties delivery to the view rather than the
        // fragment. Each change goes through a wrapper to a SortOptionsFunction bound to this
        // fragment.
        added.observe(lifecycleOwner, new ObserverWrapper(13, sortOptionsFunction));
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // getDrawableOrNull may yield null, in which case the guidance carries no icon.
        return new GuidanceStylist.Guidance("", "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw0149, this));
    }
}
