package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jkqyt.tivi.R;

public final class BackHandlingFragment extends SlidingFragment {
    /** The stability flags this screen carries (none); FactoryDispatcher reads them before its Args. */
    public static final int STATE_FLAGS = 0;

    public static final int INITIAL_PAGE;

    public final LazyValue viewModel;

    static {
        INITIAL_PAGE = 0;
    }

    public BackHandlingFragment() {
        FactoryDispatcher producer = new FactoryDispatcher(8, this);
        boolean importJobs = FeatureFlags.importJobs;
        viewModel = LazyFactory.create(3, producer);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
          super.onViewCreated(view, bundle);
          title();
    }

    /**
     * The panel's arguments (ViewModelRef: the channel group it shows the settings of), which
     * onViewCreated reads once the view exists (reading to check: no file shows more of it).
     */
    public final ViewModelRef title() {
        return (ViewModelRef) viewModel.getValue();
    }

    @Override
    public final ActivityHost createContentFragment() {
          return new ContentFragment();
    }

    @Override
    public final boolean supportsDimming() {
          return true;
    }

    @Override
    public final boolean onBackKeyUp(KeyEvent keyEvent) {
        ActivityHost focusedFragment;
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ActivityHost contentFragment1;
            ActivityHost currentContentFragment = getContentFragment();
            if (currentContentFragment instanceof ContentFragment) {
                contentFragment1 = (ContentFragment) currentContentFragment;
            } else {
                contentFragment1 = null;
            }
            if (contentFragment1 != null) {
                // The screen the panel shows now (PrefsFragment's panel view).
                focusedFragment =
                        (ActivityHost) contentFragment1.getChildFragmentManager().findFragmentById(R.id.settings_panel);
                if (focusedFragment instanceof GroupsFragment) {
                    GroupsFragment groupsFragment = (GroupsFragment) focusedFragment;
                    if (groupsFragment.selectedPosition != -1) {
                        groupsFragment.updateItemFocus(false);
                        return true;
                    }
                }
            }
        }

        if (super.onBackKeyUp(keyEvent)) {
            return true;
        }
        return false;
    }

}
