/*
 * Fetches data from files in the disk cache. For each model in modelLoaders it looks up the file
 * under a CacheKey built from that model and the options' signature. It then tries that file's
 * loaders in turn until one builds a fetcher whose data class has an encoder in options. The
 * running fetcher reports back through onSuccess and onError, which forward to callback with
 * currentModel and the fetcher, and cancel stops the current fetcher. modelIndex, currentLoaders
 * and index persist between startNextFetch calls, so a later call resumes where the last one
 * stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class ModelFileFetcher implements DataFetcher, ResultCallback5 {
    public List currentLoaders;
    public int index;
    public CharsetDefaults currentModel;
    public final List modelLoaders;
    public final LoadOptions options;
    public final ResponseCallback callback;
    public File cacheFile;
    /**
     * Starts at -1 so the first increment in startNextFetch reaches model 0.
     */
    public int modelIndex = -1;
    /**
     * volatile makes the latest assignment from startNextFetch visible to cancel even when cancel
     * is called from another thread.
     */
    public volatile LoadData loadData;

    public ModelFileFetcher(List modelLoaders, LoadOptions options, ResponseCallback callback) {
        this.modelLoaders = modelLoaders;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        this.callback.onResult(this.currentModel, data, this.loadData.fetcher, 3, this.currentModel);
    }

    @Override
    public final void onError(Exception e) {
        this.callback.onError(this.currentModel, e, this.loadData.fetcher, 3);
    }

    /**
     * Starts a load with the next loader that can handle the cached file, moving on
     * to the next key's cached file once the current loaders are used up.
     */
    @Override
    public final boolean startNextFetch() {
        // The loop returns once it has a loader list to try, whether or not a load starts, or when
        // the models run out. Models with no cached file are skipped by looping again.
        while (true) {
            List loaders = this.currentLoaders;
            boolean started = false;
            if (loaders != null && this.index < loaders.size()) {
                this.loadData = null;
                while (!started && this.index < this.currentLoaders.size()) {
                    DataFetcherFactory loader = (DataFetcherFactory) this.currentLoaders.get(this.index++);
                    File file = this.cacheFile;
                    LoadOptions loadOptions = this.options;
                    this.loadData = loader.build(file, loadOptions.width, loadOptions.height,
                            loadOptions.modelOptions);
                    // A loader counts only if it built data and options has an encoder for its
                    // data class. Otherwise the next loader is tried, with index already advanced.
                    if (this.loadData != null && this.options.findEncoder(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.options.priority, this);
                        started = true;
                    }
                }
                // If every remaining loader fails, false is returned with index at the list's end.
                // The next call then moves straight on to the next model.
                return started;
            }

            // Once every model has been tried, every later call also returns false, since
            // modelIndex only grows.
            if (++this.modelIndex >= this.modelLoaders.size()) {
                return false;
            }

            CharsetDefaults model = (CharsetDefaults) this.modelLoaders.get(this.modelIndex);
            CacheKey cacheKey = new CacheKey(model, this.options.signature);
            File file = this.options.diskCache.get().getFile(cacheKey);
            this.cacheFile = file;
            // A missing file leaves currentLoaders as the previous, exhausted list (or null), so
            // the loop moves on to the next model.
            if (file != null) {
                this.currentModel = model;
                this.currentLoaders = this.options.registry.get().getModelLoaders(file);
                this.index = 0;
            }
        }
    }
}
