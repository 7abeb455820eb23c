/*
 * Lists the playlist's TV guide sources as switches, each checked when some assignment carries
 * that source's id. The list is drawn only when the sources, the assignments and the screen all
 * exist, and it is redrawn whenever either of the two model values changes. A tapped switch sends
 * the source id, taken from its key, and its checked state to the view model, which does the
 * update in its own scope.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import java.util.List;

/**
 * The TV guide sources of one playlist (its FeatureSet under "args"; ViewModelSupplier7 gives the
 * arguments and the TvgSourceFlows model): one switch a source, on when the playlist has it
 * assigned; a switch assigns or unassigns the source (MultiStepSuspendLambda 5). Reading from
 * those classes; no file shows more of the screen.
 */
public final class StoreOwner extends BasePreferenceFragment {
    public final LazyValue navArgs;
    public final LazyValue viewModel;

    public StoreOwner() {
        // Index 0 of ViewModelSupplier7 gives the navigation arguments and index 1 gives the
        // TvgSourceFlows model.
        this.navArgs = LazyFactory.create(3, new ViewModelSupplier7(this, 0));
        this.viewModel = LazyFactory.create(3, new ViewModelSupplier7(this, 1));
    }

    public final FeatureSet getNavArgs() {
        return (FeatureSet) this.navArgs.getValue();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(requireContext());
        setPreferenceScreen(screen);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TvgSourceFlows model = (TvgSourceFlows) this.viewModel.getValue();
        // Both observers redraw the whole list, because a switch's checked state depends on both
        // lists.
        model.sourcesFlow.observe(getViewLifecycleOwner(), value -> updateSources());
        model.assignmentsFlow.observe(getViewLifecycleOwner(), value -> updateSources());
    }

    /** One switch a source, in the order the sources come. */
    public final void updateSources() {
        TvgSourceFlows model = (TvgSourceFlows) this.viewModel.getValue();
        List sources = (List) model.sourcesFlow.getValue();
        List assignments = (List) model.assignmentsFlow.getValue();
        PreferenceScreen screen = getPreferenceScreen();
        // Until both values have arrived, the screen stays as it is.
        if (sources == null || assignments == null || screen == null) {
            return;
        }
        // Clearing first keeps a redraw from adding a second switch for each source.
        screen.removeAll();
        for (Object item : sources) {
            TvgSource source = (TvgSource) item;
            boolean assigned = false;
            for (Object assignment : assignments) {
                Long sourceId = ((PlaylistTvgSourceAssignment) assignment).tvgSourceId;
                // Assignments with a null source id never match. For example, assignments with ids
                // 3 and null check only the source whose id is 3.
                if (sourceId != null && sourceId == source.id) {
                    assigned = true;
                    break;
                }
            }
            SwitchPreference preference = new SwitchPreference(screen.getContext());
            // The key is the source id as text, which onPreferenceTapped parses back.
            preference.setKey(String.valueOf(source.id));
            preference.setTitle(source.name);
            // The state is not written to shared preferences, so it always comes from the
            // assignments.
            preference.setPersistent(false);
            preference.setChecked(assigned);
            screen.addPreference(preference);
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        TvgSourceFlows model = (TvgSourceFlows) this.viewModel.getValue();
        boolean assigned = ((SwitchPreference) preference).isChecked();
        Long sourceId = Long.valueOf(preference.getKey());
        // The update runs in the model's scope, so leaving the screen does not cancel it.
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(model), null, 0,
                new MultiStepSuspendLambda(model, sourceId, assigned, null, 5), 3);
    }
}
