/*
 * Loads a channel logo as an InputStream. schedule blocks on a coroutine to get the channel's logo
 * sources, picks a URI from them, then hands the actual loading to a fetcher built by
 * dataFetcherFactory and kept as delegate. cancel, stop and getStatus forward to that delegate
 * once it exists. isCancelled is checked before and after the blocking lookup, so a cancel that
 * arrives during the lookup ends schedule before any fetch starts.
 */
package unnamed;

import android.net.Uri;

import ar.zalvilin.core.data.network.stalker.Stalker;

import java.io.InputStream;
import java.util.NoSuchElementException;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ChannelLogoFetcher implements TaskHandle {
    public final ChannelDataSource channel;
    public final DataFetcherFactory dataFetcherFactory;
    public TaskHandle delegate;
    public final int height;
    /**
     * Volatile so that a cancel from another thread is seen by the checks in schedule.
     */
    public volatile boolean isCancelled;
    public final LoadOptions options;
    public final int width;

    public ChannelLogoFetcher(ChannelDataSource channelDataSource, DataFetcherFactory dataFetcherFactory, int i, int i2, LoadOptions loadOptions) {
        this.channel = channelDataSource;
        this.dataFetcherFactory = dataFetcherFactory;
        this.width = i;
        this.height = i2;
        this.options = loadOptions;
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        TaskHandle taskHandle = this.delegate;
        if (taskHandle != null) {
            TaskHandle taskHandle2 = taskHandle;
            taskHandle2.cancel();
        }
    }

    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }

    @Override
    public final int getStatus() {
        // A delegate status of 0 is replaced by 2, and 2 is also returned while no delegate exists
        // yet.
        TaskHandle taskHandle = this.delegate;
        if (taskHandle != null) {
            int status = taskHandle.getStatus();
            if (status != 0) {
                return status;
            }
        }
        return 2;
    }

    @Override
    public final void stop() {
        TaskHandle taskHandle = this.delegate;
        if (taskHandle != null) {
            TaskHandle taskHandle2 = taskHandle;
            taskHandle2.stop();
        }
    }

    @Override
    public final void schedule(Priority2 priority, ResultCallback5 callback) {
        String str;
        if (this.isCancelled) {
            return;
        }
        // The lookup runs synchronously on the calling thread; a null result leaves uri null and
        // leads to the no-logo error.
        ChannelLogoUrls data = (ChannelLogoUrls) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, new MultiStateCoroutine(this, null, 4));
        if (this.isCancelled) {
            return;
        }
        Uri uri = null;
        if (data != null) {
            String str2 = data.logoFromPlaylist;
            // Stalker logos are given as file names relative to the portal.
            if (data.stalkerId != null && str2 != null && str2.length() != 0 && !FeatureFlags.isUrl(str2)) {
                // If no portal URL can be taken from the playlist URL, the relative name is
                // dropped, leaving only the TVG logo as a candidate.
                Stalker.Params stalker$Params = TvgDatabaseProvider.parseStalkerParams(data.playlistUrl);
                if (stalker$Params != null && (str = stalker$Params.portalUrl) != null) {
                    str2 = StringFormatter.concat(str, "/stalker_portal/misc/logos/320/", str2);
                } else {
                    str2 = null;
                }
            }
            // A null playlist logo is passed as an empty string.
            ChannelLogoResolver channelLogoResolver = new ChannelLogoResolver(this.channel.name, str2 == null ? "" : str2, data.logoFromTvg, this.channel.logosPriority);
            String resolveLogo = channelLogoResolver.resolveLogo(false);
            // An empty resolved name leaves uri null and ends in the no-logo error.
            if (resolveLogo.length() != 0) {
                if (FeatureFlags.isUrl(resolveLogo)) {
                    uri = Uri.parse(resolveLogo);
                } else {
                    // A non-URL name is looked up through Converters under its shared lock; any
                    // exception is logged and treated as not found.
                    synchronized (Converters.LOCK) {
                        try {
                            Converters.ensureLoaded();
                            uri = Converters.findLogoUri(resolveLogo);
                        } catch (Exception e) {
                            FeatureFlags.logError(e);
                        }
                    }
                    if (uri == null) {
                        // resolveLogo(true) gives a fallback candidate, which is used only if it
                        // is a URL.
                        String fallbackLogo = channelLogoResolver.resolveLogo(true);
                        if (FeatureFlags.isUrl(fallbackLogo)) {
                            uri = Uri.parse(fallbackLogo);
                        }
                    }
                }
            }
        }
        if (uri == null) {
            callback.onError(new NoSuchElementException(StringConcat.withPrefix(this.channel.id, "No logo URL found for channel, id: ")));
            return;
        }
        // A null LoadData means the factory gave no fetcher for this URI, so the callback gets an
        // error and nothing is fetched.
        LoadData loadData = this.dataFetcherFactory.buildLoadData(uri, this.width, this.height, this.options);
        if (loadData == null) {
            callback.onError(new IllegalStateException("Failed to create load data for URI: " + uri));
            return;
        }
        // Stored before scheduling so that later cancel, stop and getStatus calls reach the new
        // fetcher; the callback is passed on unchanged.
        this.delegate = loadData.fetcher;
        TaskHandle taskHandle = this.delegate;
        if (taskHandle != null) {
            taskHandle.schedule(priority, callback);
        }
    }
}
