/*
 * Holds the suspended state of VodRepository.fetchVodEntry, with public fields for its saved
 * values and a Mutex. invokeSuspend records the value it resumes with and enters fetchVodEntry
 * again, passing this continuation.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ResumeContinuation13 extends ContinuationBase {

    public int index;

    public Object result;

    public String name;

    public int count;

    public int label;

    public VodItemKey state;

    public ResultHolder2 holder;

    public int offset;

    public long position;

    public long duration;

    public long timestamp;

    public Mutex step;

    public final VodRepository repository;

    public ResumeContinuation13(VodRepository vodRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = vodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark the call as a resumption, following the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchVodEntry(0L, null, 0L, 0L, 0, this);
    }
}
