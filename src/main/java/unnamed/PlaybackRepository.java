package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/**
 * The "My programs" screen of the main browse view: the programmes the user kept (my_programs),
 * one day header before the first programme of each day (MultiStateCoroutine case 27 builds the
 * list), and the details of the selected one in a ProgramInfoFragment (scope 7, MY_PROGRAMS).
 */
public final class PlaybackRepository extends BaseBrowseFragment {

    public static final ChainSlot[] slots = {new BindingProperty(PlaybackRepository.class, "binding",
            "getBinding()Lunnamed/FragmentMyProgramsBinding;")};
    public static final ChainSlot[] chainSlots = slots;
    public static final ChainSlot[] propertyDelegates = slots;

    public final ViewBindingDelegate<FragmentMyProgramsBinding> bindingProperty = new ViewBindingDelegate<>(
            (Function1<View, FragmentMyProgramsBinding>) FragmentMyProgramsBinding::bind);

    /** The list's view model (ChannelTableObserver: my_programs joined with their channels). */
    public final LazyValue viewModel = LazyFactory.create(3, new ViewModelLoader(this, 0));

    /** The details pane, the child fragment added in onCreate. */
    public final LazyValue infoFragment = LazyFactory.create(3, new ViewModelLoader(this, 1));

    /** The list build (RefreshFunction restarts it on each new list) and the details load. */
    public Job job;
    public Job loadJob;

    public boolean pendingUpdate;
    public boolean suppressUpdates;

    public PlaybackRepository() {
        super(R.layout.fragment_my_programs);
    }

    public final FragmentMyProgramsBinding getBinding() {
        return bindingProperty.getValue(this);
    }

    public final ChannelTableObserver getViewModel() {
        return (ChannelTableObserver) viewModel.getValue();
    }

    public final ProgramInfoFragment getInfoFragment() {
        return (ProgramInfoFragment) infoFragment.getValue();
    }

    /**
     * The programme selected in the grid (as ResumeDispatcher's selection case reads it); null
     * before the list is shown or while a day header or nothing is selected.
     */
    public final ScheduleEntry getCurrentChannel() {
        RecyclerView.Adapter adapter = getBinding().grid.getAdapter();
        int position = getBinding().grid.getSelectedPosition();
        if (!(adapter instanceof PlaylistAdapter) || position == -1) {
            return null;
        }
        Object item = CollectionUtils.getOrNull(position, ((PlaylistAdapter) adapter).getCurrentList());
        return item instanceof ProgramDataItem ? ((ProgramDataItem) item).item : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the child manager restores the details fragment itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.id00ee, ProgramInfoFragment.newInstanceWithArgs(7))
                    .commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new list restarts the build of the grid (RefreshFunction kind 0).
        RefreshFunction refresh = new RefreshFunction(this, 0);
        getViewModel().programs.observe(getViewLifecycleOwner(), refresh::invoke);
    }
}
