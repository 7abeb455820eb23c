/*
 * Wraps one PlaybackRepository in a ResultFunction whose behaviour is picked by the integer given
 * to the constructor. Selector 0 takes a list argument, stops the repository's running jobs and
 * launches a fresh coroutine in its view scope. Any other selector takes a Boolean and copies
 * ViewUtilsKt.pendingUpdate into the repository. Both branches change repository fields and return
 * Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class RefreshFunction implements ResultFunction {
    /**
     * Picks the branch in invoke: 0 restarts the job, and every other value takes the default
     * branch.
     */
    public final int classId;
    public final PlaybackRepository repository;

    public RefreshFunction(PlaybackRepository playbackRepository, int i) {
        this.classId = i;
        this.repository = playbackRepository;
    }

    @Override // unnamed.ResultFunction
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        PlaybackRepository playbackRepository = this.repository;
        switch (i) {
            case 0:
                // Case 0 restarts the refresh job. It cancels the old selection's details load
                // (loadJob) and the previous job first, so at most one launched job is tracked in job.
                List chainSlots = (List) obj;
                ChainSlot[] chainSlotArr = PlaybackRepository.chainSlots;
                kotlinx.coroutines.Job activityHost = playbackRepository.loadJob;
                if (activityHost != null) {
                    activityHost.cancel(null);
                }
                kotlinx.coroutines.Job cancellable = playbackRepository.job;
                if (cancellable != null) {
                    cancellable.cancel(null);
                }
                // The handle is stored so that the next case-0 call can cancel this job.
                playbackRepository.job = CoroutineLauncher.launch(AndroidScopes.viewScope(playbackRepository), null, 0, new MultiStateCoroutine(playbackRepository, null, 27), 3);
                return unit;
            default:
                ((Boolean) obj).getClass();
                ChainSlot[] chainSlotArr2 = PlaybackRepository.chainSlots;
                // The Boolean's value is not used; only its non-null check happens above.
                playbackRepository.pendingUpdate = ViewUtilsKt.pendingUpdate;
                return unit;
        }
    }
}
