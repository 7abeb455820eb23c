/*
 * Watches a list of ResultHolder updates and acts once the first holder's status reports finished.
 * It then detaches from the repository and dispatches a PlayerTrackSet built from the timestamp,
 * the series name and the cached list for the series URL.
 */
package unnamed;

import java.util.List;

public final class SeriesDeleteCallback implements ResultListener {
    public final AddedLiveData repository;
    public final TvgSource series;
    public final DeleteTarget target;
    public final long timestamp;

    public SeriesDeleteCallback(AddedLiveData addedLiveData, TvgSource tvgSource, DeleteTarget deleteTarget, long j) {
        this.repository = addedLiveData;
        this.series = tvgSource;
        this.target = deleteTarget;
        this.timestamp = j;
    }

    @Override
    public final void accept(Object obj) {
        ResultHolder firstOrNull = (ResultHolder) CollectionUtils.firstOrNull((List) obj);
        // With no first holder the listener stays attached and waits for a later update.
        if (firstOrNull == null) {
            return;
        }
        ProgressStatus status = firstOrNull.status;
        if (status.isFinished()) {

            this.repository.removeObserver(this);
            List list = (List) PlaybackSettings.cacheByUrl.get(this.series.url);
            // A URL with no cache entry falls back to Lists.EMPTY, so PlayerTrackSet never
            // receives a null list.
            if (list == null) {
                list = Lists.EMPTY;
            }
            AndroidScopes.dispatch(this.target, new PlayerTrackSet(this.timestamp, this.series.name, list));
        }
    }
}
