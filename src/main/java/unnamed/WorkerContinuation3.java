/*
 * Resumes UpdateTvGuideWorker.updateTvGuide after a suspension by re-entering it with this object
 * as its continuation. The mutable fields from repository to schedule hold values the update keeps
 * between suspensions, and label records where it continues.
 */
package unnamed;

import ar.zalvilin.core.data.database.TvgProgramsDatabase;
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WorkerContinuation3 extends ContinuationBase
{

    public WorkerContinuation3(final UpdateTvGuideWorker worker, final ContinuationBase continuation)
    {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result)
    {
        // Stores the resumed value where updateTvGuide can read it on re-entry.
        this.result = result;
        // Marks the call as resumed so the worker continues from its saved state.
        label |= 0x80000000;
        return UpdateTvGuideWorker.updateTvGuide(worker, null, null, null, null, null, false, this);
    }

    public TvgProgramsDatabase repository;
    public TvgSource guide;
    public List channels;
    public Map programsByChannel;
    public ArrayList programs;
    public kotlinx.coroutines.Job settings;
    public Object result;
    public int label;
    public boolean initialized;
    public Playlist schedule;
    public final UpdateTvGuideWorker worker;
}
