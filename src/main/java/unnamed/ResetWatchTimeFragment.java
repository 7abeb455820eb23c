package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Guided step that asks before the channels' watch time (which the "by watch time" sorting
 * reads) is reset. The channel settings screen starts it without waiting for an answer, so Reset
 * clears the watch time itself, on the IO dispatcher, and the step closes either way.
 */
public final class ResetWatchTimeFragment extends AbstractDetailsFragment {

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.reset_watch_time_title), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        actions.add(button(0L, requireContext().getString(R.string.str0386)));
        actions.add(button(1L, requireContext().getString(R.string.str003a)));
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        // Id 0 is Reset; both ids then finish the host in the base.
        if (action.timestamp == 0L) {
            DispatcherHolder.IO.dispatch(EmptyCoroutineContext.INSTANCE, TvPlayerDatabase::resetWatchTimes);
        }
        super.onActionClicked(action);
    }

    /** A plain button, as DeletePlaylistFragment builds its two. */
    private static ActionDescriptor button(long id, String label) {
        ActionDescriptor action = new ActionDescriptor();
        action.timestamp = id;
        action.label = label;
        action.actionType = 0;
        action.modifiers = 524289;
        action.dataType = 524289;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 112;
        action.checkable = 0;
        return action;
    }
}
