package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class PlaybackOptionsFragment extends AbstractDetailsFragment {
    public final LazyValue viewModel;

    public PlaybackOptionsFragment() {
        LazyInitializer2 initializer = new LazyInitializer2(2, this);
        boolean importJobs = FeatureFlags.importJobs;
        viewModel = LazyFactory.create(3, initializer);
    }

    @Override
    public final Dispatcher createNextFragment() {
        return new SubscriptionFragment();
    }

    public final void loadOptions() {
        ArrayList list = new ArrayList();
        TextView textView = (TextView) this.popupMenu.secondaryText;
        if (textView != null) {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        if (NativeCore.isActive()) {
            TextView textView2 = (TextView) this.popupMenu.primaryText;
            if (textView2 != null) {
                textView2.setText(R.string.str01df);
            }
            TextView textView3 = (TextView) this.popupMenu.secondaryText;
            if (textView3 != null) {
                textView3.setText(R.string.str01e0);
            }
            String string = getContext().getString(R.string.str019b);
            ActionDescriptor action = new ActionDescriptor();
            action.usePreviousOffset = -1L;
            ArrayList arrayList = new ArrayList();
            action.usePreviousOffset = 0L;
            action.text = string;
            action.contentAlignment = null;
            action.anchorMode = null;
            action.isNested = null;
            action.groupId = null;
            action.style = 0;
            action.boundaryHeight = 524289;
            action.snapriefColor = 524289;
            action.displayOpacity = 1;
            action.maxHeight = 1;
            action.bullet = 112;
            action.iconSize = 0;
            list.add(action);
        } else {
            TextView textView4 = (TextView) this.popupMenu.primaryText;
            if (textView4 != null) {
                textView4.setText(R.string.str0463);
            }
            TextView textView5 = (TextView) this.popupMenu.secondaryText;
            if (textView5 != null) {
                textView5.setText(R.string.str01e1);
            }
            String string2 = getContext().getString(R.string.str0193);
            ActionDescriptor action2 = new ActionDescriptor();
            action2.usePreviousOffset = -1L;
            ArrayList arrayList2 = new ArrayList();
            action2.usePreviousOffset = 2L;
            action2.text = string2;
            action2.contentAlignment = null;
            action2.anchorMode = null;
            action2.isNested = null;
            action2.groupId = null;
            action2.style = 0;
            action2.boundaryHeight = 524289;
            action2.snapriefColor = 524289;
            action2.displayOpacity = 1;
            action2.maxHeight = 1;
            action2.bullet = 112;
            action2.iconSize = 0;
            list.add(action2);
            String string3 = getContext().getString(R.string.str003a);
            ActionDescriptor action3 = new ActionDescriptor();
            action3.usePreviousOffset = -1L;
            ArrayList arrayList3 = new ArrayList();
            action3.usePreviousOffset = 1L;
            action3.text = string3;
            action3.contentAlignment = null;
            action3.anchorMode = null;
            action3.isNested = null;
            action3.groupId = null;
            action3.style = 0;
            action3.boundaryHeight = 524289;
            action3.snapriefColor = 524289;
            action3.displayOpacity = 1;
            action3.maxHeight = 1;
            action3.bullet = 112;
            action3.iconSize = 0;
            list.add(action3);
        }
        setActions(list);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        loadOptions();
        ObservableValue added = ((OptionsViewModel) this.viewModel.getValue()).added;
        LifecycleSource lifecycleOwner = getLifecycleOwner();
        SortOptionsFunction sortOptionsFunction = new SortOptionsFunction(12, this);
        added.observe(lifecycleOwner, new ObserverWrapper(13, sortOptionsFunction));
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance("", "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw0149, this));
    }
}
