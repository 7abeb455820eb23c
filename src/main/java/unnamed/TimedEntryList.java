/*
 * Holds one ArrayList that serves either as a startTime-ordered list of TimeRange entries or, from
 * the ContextPopupMenu constructor, as a list of loaders. The time methods cast every element to
 * TimeRange and selectMatching casts to MediaLoader2, so each instance must hold only one kind.
 * findIndex counts the ranges that have started by a timestamp, and get, discardBefore,
 * nextTimeAfter and floorTime build on that count or on the same ordered scan. The value
 * -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset start or end time, while nextTimeAfter
 * returns Long.MIN_VALUE itself to mean there is no next time.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;

public final class TimedEntryList implements TimedEntryStore {

    public final ArrayList entries;

    /**
     * mode has no effect; both branches create an empty list.
     */
    public TimedEntryList(int mode) {
        switch (mode) {
            case 1:
                this.entries = new ArrayList();
                break;
            default:
                this.entries = new ArrayList();
                break;
        }
    }

    /**
     * Always adds three ConditionFilters on sourceA, sourceC and sourceD. On API 28 and above it
     * adds one NetworkLoader, giving 4 loaders. Below API 28 it adds four loaders built on
     * sourceB, giving 7.
     */
    public TimedEntryList(ContextPopupMenu contextPopupMenu) {
        int value = Constants.VALUE;

        ObservableValueHolder source1 = (ObservableValueHolder) contextPopupMenu.sourceA;
        ObservableValueHolder source2 = (ObservableValueHolder) contextPopupMenu.sourceB;
        ValueHolder source3 = (ValueHolder) contextPopupMenu.sourceC;
        ObservableValueHolder source4 = (ObservableValueHolder) contextPopupMenu.sourceD;

        ArrayList loaders = ArrayUtils2.newArrayList(new MediaLoader2[]{
                new ConditionFilter(source1, 0),
                new ConditionFilter(source3, 1),
                new ConditionFilter(source4, 4)
        });

        if (Build.VERSION.SDK_INT >= 28) {
            // getSystemService("connectivity") is the CONNECTIVITY_SERVICE lookup, so the cast to
            // ConnectivityManager matches what it returns.
            ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) contextPopupMenu.context)
                .getSystemService("connectivity");
            loaders.add(new NetworkLoader(connectivityManager));
        } else {
            BaseLoader[] extraLoaders = new BaseLoader[]{
                    new ConditionFilter(source2, 2),
                    new ConditionFilter(source2, 3),
                    new LegacyConnectivityFilter(source2),
                    new NetworkMeteredController(source2)
            };
            loaders.addAll(ArrayUtils2.listOf(extraLoaders));
        }

        this.entries = loaders;
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    /**
     * Inserts the range so that startTime order holds, placing it after any entries with an equal
     * start, and returns whether it is the range in effect at timestamp. Example: starts
     * [0,10,20], new start 15, timestamp 25: entry 20 starts after 15 but by 25, so isActive
     * becomes false; entry 10 is ≤15, so the range goes in at index 2, giving [0,10,15,20], and
     * the method returns false.
     */
    @Override
    public boolean addEntry(TimeRange timeRange, long timestamp) {
        long startTime = timeRange.startTime;
        boolean isStartValid = startTime != -9223372036854775807L;
        // An unset start would break the ordering, so it is rejected here before anything is
        // inserted.
        MediaChecks.checkStateValid(isStartValid);

        boolean isActive = true;
        if (startTime > timestamp) {
            isActive = false;
        } else {
            long endTime = timeRange.endTime;
            // The end is exclusive: a timestamp equal to endTime counts as finished.
            boolean isFinished = endTime != -9223372036854775807L && timestamp >= endTime;
            if (isFinished) {
                isActive = false;
            }
        }

        for (int i = this.entries.size() - 1; i >= 0; i--) {
            TimeRange existingEntry = (TimeRange) this.entries.get(i);
            long existingStart = existingEntry.startTime;

            if (startTime >= existingStart) {
                this.entries.add(i + 1, timeRange);
                return isActive;
            }

            long existingEntryStart = ((TimeRange) this.entries.get(i)).startTime;
            // A later-starting entry that has already begun at timestamp takes over from the new
            // range, so the new range is not active.
            if (existingEntryStart <= timestamp) {
                isActive = false;
            }
        }

        this.entries.add(0, timeRange);
        return isActive;
    }

    /**
     * The range in effect is the last one whose start is at or before timestamp, at index
     * findIndex − 1. Example: starts [0,10,20], timestamp 12 gives findIndex 2, so the range
     * starting at 10 is used unless its end is 12 or less.
     */
    @Override
    public Defaults3 get(long timestamp) {
        int index = findIndex(timestamp);

        // Zero means the list is empty or every range starts after timestamp.
        if (index == 0) {
            Flag flag = Defaults3.FLAG;
            return ImmutableArrayList.EMPTY;
        }

        TimeRange range = (TimeRange) this.entries.get(index - 1);
        long endTime = range.endTime;

        if (endTime != -9223372036854775807L && timestamp >= endTime) {
            Flag flag = Defaults3.FLAG;
            return ImmutableArrayList.EMPTY;
        }

        return range.entries;
    }

    /**
     * Removes every range before the one in effect at timestamp, and that range too if it has
     * already ended. Example: starts [0,10,20] with an unset end on the range at 10, timestamp 12:
     * index 2, the end is unset, removeIndex is 1, and only the range at 0 is dropped.
     */
    @Override
    public void discardBefore(long timestamp) {
        int index = findIndex(timestamp);

        if (index == 0) {
            return;
        }

        long endTime = ((TimeRange) this.entries.get(index - 1)).endTime;
        // Uses >=, so a range ending exactly at timestamp is kept here even though get already
        // treats it as finished.
        boolean shouldAdjust = endTime == -9223372036854775807L || endTime >= timestamp;
        int removeIndex = shouldAdjust ? index - 1 : index;

        ArrayList sublist = this.entries;
        sublist.subList(0, removeIndex).clear();
    }

    /**
     * Returns the next time after timestamp at which get's result can change: the next start, or
     * an earlier end of the range before it. Example: starts [0,10], first end 5, timestamp 3:
     * start 10 is after 3, and end 5 lies between 3 and 10, so the result is 5.
     */
    @Override
    public long nextTimeAfter(long timestamp) {
        if (this.entries.isEmpty()) {
            return Long.MIN_VALUE;
        }

        TimeRange firstEntry = (TimeRange) this.entries.get(0);
        long firstStart = firstEntry.startTime;

        if (timestamp < firstStart) {
            return ((TimeRange) this.entries.get(0)).startTime;
        }

        int i = 1;
        while (i < this.entries.size()) {
            TimeRange range = (TimeRange) this.entries.get(i);
            long rangeStart = range.startTime;
            long candidateTime = range.startTime;

            if (timestamp < rangeStart) {
                TimeRange previousRange = (TimeRange) this.entries.get(i - 1);
                long previousEnd = previousRange.endTime;

                boolean useEndTime = previousEnd != -9223372036854775807L
                    && previousEnd > timestamp
                    && previousEnd < candidateTime;

                return useEndTime ? previousEnd : candidateTime;
            }
            i++;
        }

        // timestamp is at or after the last start, so only the last range's end can still lie
        // ahead.
        TimeRange lastRange = (TimeRange) Machine.last(this.entries);
        long lastEnd = lastRange.endTime;
        boolean canUseLastEnd = lastEnd != -9223372036854775807L && timestamp < lastEnd;
        return canUseLastEnd ? lastEnd : Long.MIN_VALUE;
    }

    /**
     * Keeps the loaders whose isSupported accepts contentType, calls load with its code on each,
     * and combines the resulting Flows through a CallbackGroup. An instance holding TimeRange
     * entries fails on the cast below.
     */
    public Flow selectMatching(ContentType contentType) {
        ArrayList matchingLoaders = new ArrayList();

        Iterable allLoaders = this.entries;
        for (Object item : allLoaders) {
            MediaLoader2 loader = (MediaLoader2) item;
            if (loader.isSupported(contentType)) {
                matchingLoaders.add(loader);
            }
        }

        ArrayList selectors = new ArrayList(ArrayUtils.withCapacity(matchingLoaders, 10));

        Iterable loaderList = matchingLoaders;
        for (Object item : loaderList) {
            MediaLoader2 loader = (MediaLoader2) item;
            selectors.add(loader.load(contentType.code));
        }

        Flow[] callbackArray = (Flow[]) CollectionUtils.copyOf(selectors)
                .toArray(new Flow[0]);

        return ResultKt.create(new CallbackGroup(callbackArray, 2));
    }

    /**
     * Returns the latest start or end time at or before timestamp, or the unset value when the
     * list is empty or timestamp precedes every start. Example: starts [0,10], first end 5:
     * timestamp 7 gives 5, and timestamp 3 gives 0 because the end 5 is still ahead.
     */
    @Override
    public long floorTime(long timestamp) {
        if (this.entries.isEmpty()) {
            return -9223372036854775807L;
        }

        TimeRange firstEntry = (TimeRange) this.entries.get(0);
        long firstStart = firstEntry.startTime;
        if (timestamp < firstStart) {
            return -9223372036854775807L;
        }

        int i = 1;
        while (i < this.entries.size()) {
            long rangeStart = ((TimeRange) this.entries.get(i)).startTime;
            // A timestamp equal to a later range's start returns that start directly, before the
            // previous range is considered.
            if (timestamp == rangeStart) {
                return rangeStart;
            }
            if (timestamp < rangeStart) {
                TimeRange previousRange = (TimeRange) this.entries.get(i - 1);
                long previousEnd = previousRange.endTime;

                boolean useEndTime = previousEnd != -9223372036854775807L;
                if (useEndTime) {
                    boolean endValid = previousEnd <= timestamp;
                    if (endValid) {
                        return previousEnd;
                    }
                }
                return previousRange.startTime;
            }
            i++;
        }

        TimeRange lastRange = (TimeRange) Machine.last(this.entries);
        long lastEnd = lastRange.endTime;

        // Returns the last range's end once it has passed, otherwise its start.
        boolean canUseLastEnd = lastEnd != -9223372036854775807L && timestamp >= lastEnd;
        return canUseLastEnd ? lastEnd : lastRange.startTime;
    }

    /**
     * Linear scan that relies on startTime order: returns the index of the first range starting
     * after timestamp, which equals the count of ranges started by then, or size when all have
     * started. Example: starts [0,10,20], timestamp 10 gives 2.
     */
    public int findIndex(long timestamp) {
        int i = 0;
        while (true) {
            boolean withinBounds = i < this.entries.size();
            if (!withinBounds) {
                return this.entries.size();
            }

            long rangeStart = ((TimeRange) this.entries.get(i)).startTime;
            if (timestamp < rangeStart) {
                return i;
            }
            i++;
        }
    }
}
