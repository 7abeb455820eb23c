package unnamed;

import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.exoplayer.upstream.Allocator;

import ar.zalvilin.core.data.network.parse.PackageSignatures;
import ar.zalvilin.core.domain.IntegrityFlags;
import ar.zalvilin.core.domain.NativeCore;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.SlidingWindowKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LazyMediaSource implements MediaSource {

    public final String url;
    public final ChannelForPlayer channel;
    public final ActionCallback requestConfiguration;
    public final boolean preferFallback;
    public final boolean forceReload;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final String userAgent;
    public final boolean useDefaultHeaders;

    public String resolvedUrl;
    public MediaSource delegate;

    public LazyMediaSource(
            String url,
            ChannelForPlayer channel,
            ActionCallback requestConfiguration,
            boolean preferFallback,
            boolean forceReload,
            String drmScheme,
            String drmLicenseUrl,
            String userAgent,
            boolean useDefaultHeaders
    ) {
        this.url = url;
        this.channel = channel;
        this.requestConfiguration = requestConfiguration;
        this.preferFallback = preferFallback;
        this.forceReload = forceReload;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.userAgent = userAgent;
        this.useDefaultHeaders = useDefaultHeaders;
    }

    @Override
    public void enable(MediaSource.MediaSourceCaller listener) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.enable(listener);
        }
    }

    @Override
    public void updateMediaItem(MediaItem sourceInfo) {
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.addEventListener(handler, eventListener);
        }
    }

    @Override
    public MediaItem getMediaItem() {
        // Returns a placeholder timeline without building the delegate, so no URL resolution
        // happens on this path.
        if (ChannelQueries.usePlaceholderItem()) {
            return MediaItem.EMPTY;
        }

        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            MediaItem t = d.getMediaItem();
            if (t != null) return t;
        }
        Preconditions2.throwEmptyIllegalState();
        return null;
    }

    @Override
    public Timeline getInitialTimeline() {
        return null;
    }

    @Override
    public void disable(MediaSource.MediaSourceCaller caller) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.disable(caller);
        }
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.removeEventListener(eventListener);
        }
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.addDrmEventListener(handler, eventListener);
        }
    }

    @Override
    public void removeDrmEventListener(DrmSessionEventListener eventListener) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.removeDrmEventListener(eventListener);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public void prepareSource(MediaSource.MediaSourceCaller portListener, TransferListener transferListener, PlayerId playerId) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.prepareSource(portListener, transferListener, playerId);
        }
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.releasePeriod(mediaPeriod);
        }
    }

    @Override
    public void releaseSource(MediaSource.MediaSourceCaller eventListener) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            d.releaseSource(eventListener);
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId periodId, Allocator allocator, long startPosition) {
        ensureDelegate();
        MediaSource d = delegate;
        if (d != null) {
            MediaPeriod p = d.createPeriod(periodId, allocator, startPosition);
            if (p != null) return p;
        }
        Preconditions2.throwEmptyIllegalState();
        return null;
    }

    @Override
    public boolean isSingleWindow() {
        return true;
    }

    public String getResolvedUrl() {
        return resolvedUrl;
    }

    /**
     * Builds the real source at most once, then every forwarding method uses it. If a branch below
     * returns early, delegate stays null: forwarding calls do nothing, getInitialTimeline and
     * createPeriod throw, and the next call tries again. With a channel, the URL lookup blocks the
     * calling thread.
     */
    public void ensureDelegate() {
        if (delegate != null) return;

        String resolved = url;
        if (channel != null) {
            resolved = (String) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, new MultiStateCoroutine(this, null, 10));
        }
        resolvedUrl = resolved;

        Logger4.INSTANCE.getClass();

        // A null resolved URL is parsed as an empty string instead of failing.
        String src = (resolvedUrl != null) ? resolvedUrl : "";
        ParsedUrl srcParsed = MediaSourceParser.parseSource(src);

        Uri uri = Uri.parse(srcParsed.url);

        String userAgentToUse;
        if (channel != null) {
            ChannelForPlayer cfg = channel;
            // For channels, the playlist user agent is used, and the third argument is true only
            // when the channel has a stalkerId.
            userAgentToUse = ChannelQueries.resolveUserAgent(srcParsed, cfg.playlistUserAgent, cfg.stalkerId != null);
        } else {
            userAgentToUse = ChannelQueries.resolveUserAgent(srcParsed, userAgent, useDefaultHeaders);
        }

        MediaSource.Factory factory = null;
        // A proxied application context or an unexpected application class clears the integrity flags
        // and leaves the source on the RTSP factory
        if (srcParsed.type != 6) {
            boolean proxiedContext = AppContext.get().getApplicationContext() instanceof InvocationHandler;
            if (proxiedContext) {
                // The integrity flags are static and are only ever cleared in this class. Once
                // false, they stay false for every later source in the process.
                IntegrityFlags.contextTrusted = false;
            }
            if (!proxiedContext) {
                boolean appClassMatches =
                        AppContext.get().getApplicationContext().getApplicationInfo().className.length() == 43;
                if (!appClassMatches) {
                    IntegrityFlags.appTrusted = false;
                }
                if (appClassMatches) {
                    DataSource.Factory ds = null;
                    switch (StringFormatter.ordinalOf(srcParsed.type)) {
                        case 0:
                            ds = new MultiTypeWrapper(AppContext.get(), new SourceCallback(25));
                            break;
                        case 1:
                            ds = new MultiTypeWrapper(AppContext.get(), new SourceCallback(26));
                            break;
                        case 2:
                            ds = new MultiTypeWrapper(AppContext.get(), new SourceCallback(27));
                            break;
                        case 3: {
                            List h = srcParsed.headers;
                            HashMap<String, String> headers = new HashMap<>();
                            MapUtils.putAllPairs(h, headers);
                            String authorization = ChannelQueries.authorizationHeader(srcParsed.url);
                            // The header derived from the URL is put last, so it replaces any
                            // Authorization pair already taken from the parsed headers.
                            if (authorization != null) {
                                headers.put("Authorization", authorization);
                            }
                            OkHttpDataSource.Factory httpFactory = new OkHttpDataSource.Factory(ChannelQueries.httpClient());
                            ds = httpFactory;
                            httpFactory.setUserAgent(userAgentToUse);
                            httpFactory.setDefaultRequestProperties(headers);
                            break;
                        }
                        case 4:
                            ds = new MultiTypeWrapper(AppContext.get(), new SourceCallback(28));
                            break;
                        default:
                            // Returns with delegate still null, so the same unexpected type is hit
                            // again on the next call.
                            ErrorHandler.throwUnexpected();
                            return;
                    }

                    // A content type carried by the parsed source wins over detection from the
                    // URI. Unless NativeCore is ready and contextTrusted still holds, the type is
                    // forced to 1.
                    int contentType = NativeCore.isReady() && IntegrityFlags.contextTrusted
                            ? (srcParsed.contentType != null
                            ? srcParsed.contentType
                            : determineContentType(uri, preferFallback))
                            : 1;

                    switch (contentType) {
                        case 0:
                            factory = new DashMediaSource.Factory(ds);
                            break;
                        case 1:
                            factory = new SsMediaSource.Factory(ds);
                            break;
                        case 2: {
                            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(ds);
                            factory = hlsFactory;
                            hlsFactory.setAllowChunklessPreparation(false);
                            hlsFactory.setExtractorFactory(new HlsComponentFactory(1));
                            break;
                        }
                        case 4: {
                            DefaultExtractorsFactory textFactory = new DefaultExtractorsFactory();
                            synchronized (textFactory) {
                                textFactory.setTsExtractorFlags(1);
                            }
                            textFactory.setTsExtractorTimestampSearchBytes(1880000);
                            Format.Builder format = new Format.Builder();
                            // Progressive sources get a single CEA-608 caption track format.
                            format.setSampleMimeType(MimeTypes.normalizeMimeType("application/cea-608"));
                            textFactory.setTsSubtitleFormats(Collections.singletonList(format.build()));
                            factory = new ProgressiveMediaSource.Factory(ds, textFactory);
                            break;
                        }
                        default:
                            // Leaves delegate null, like the unexpected source type above.
                            SourceCallback.fail("Unsupported content type: " + contentType);
                            return;
                    }
                }
            }
        }
        // Sources of type 6, and sources stopped by the checks above, fall through to the RTSP
        // factory.
        if (factory == null) {
            factory = new RtspMediaSource.Factory();
        }

        FlagHolder sourceFlag = new FlagHolder();
        // Equals forceReload, or an empty or null resolvedUrl, or appTrusted being false.
        // Reordering the negations changes which sources get the flag.
        sourceFlag.flag = !(!forceReload && resolvedUrl != null && !resolvedUrl.isEmpty()
                && IntegrityFlags.appTrusted);

        // DRM
        UUID schemeUuid = null;
        // drmLicenseUrl must not be null. A scheme name that is not one of the three matched
        // ignoring case leaves schemeUuid null, so no DRM is set up.
        if (!drmLicenseUrl.isEmpty()) {
            String s = drmScheme;
            if (AndroidScopes.textEquals(s, "widevine", true)) schemeUuid = UuidConstants.WIDEVINE;
            else if (AndroidScopes.textEquals(s, "clearkey", true)) schemeUuid = UuidConstants.CLEARKEY;
            else if (AndroidScopes.textEquals(s, "playready", true)) schemeUuid = UuidConstants.PLAYREADY;
        }

        DrmSessionManager drmManager = DrmSessionManager.DRM_UNSUPPORTED;
        if (schemeUuid != null) {
            try {
                MediaDrmCallback drmCallback;
                if (FeatureFlags.isUrl(drmLicenseUrl)) {
                    ParsedUrl licenseParsed = MediaSourceParser.parseSource(drmLicenseUrl);
                    // The license request uses its own user agent when the license string carries
                    // one, and otherwise the stream's user agent.
                    String licenseUserAgent = !licenseParsed.userAgent.isEmpty()
                            ? licenseParsed.userAgent
                            : userAgentToUse;
                    Map<String, String> licenseHeaders = MapUtils.toMap(licenseParsed.headers);
                    OkHttpDataSource.Factory licenseFactory = new OkHttpDataSource.Factory(ChannelQueries.httpClient());
                    licenseFactory.setUserAgent(licenseUserAgent);
                    licenseFactory.setDefaultRequestProperties(licenseHeaders);
                    drmCallback = new HttpMediaDrmCallback(licenseParsed.url, licenseFactory);
                } else {
                    String licenseJson = drmLicenseUrl;
                    // Keys not given as a {"keys": ...} object are rebuilt into a comma-separated list
                    if (!StringsKt.startsWith(licenseJson, "{\"keys\":", true)) {
                        Sequence parts = StringsKt.splitToSequence(licenseJson, new char[]{'{', '}', '"', ':', ',', ' '}, false, 0);
                        // splitToSequence already turns each delimited range into its text.
                        Sequence mapped = parts;
                        Sequence filtered = SequencesKt.filter(mapped, new KeyParseStep(1));
                        // Validates the window size and step before the tokens are chunked into
                        // pairs.
                        SlidingWindowKt.checkWindowSizeStep(2, 2);
                        Sequence pairs = SequencesKt.chunked(filtered, 2);
                        Sequence entries = SequencesKt.map(pairs, new KeyParseStep(2));
                        // The entries are wrapped as the ClearKey response the check above looks for.
                        licenseJson = SequencesKt.joinToString(
                                SequencesKt.filter(entries, new KeyParseStep(3)), ",", "{\"keys\":[", "],\"type\":\"temporary\"}", -1, "...", null);
                    }

                    drmCallback = new LocalMediaDrmCallback(licenseJson.getBytes(UnicodeCharsets.DEFAULT));
                }

                drmManager = new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(schemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setKeyRequestParameters(new HashMap<>())
                        .setUseDrmSessionsForClearContent(new int[0])
                        .setPlayClearSamplesWithoutKeys(true)
                        .setLoadErrorHandlingPolicy(new FlagHolder())
                        .build(drmCallback);

            } catch (Exception e) {
                AndroidScopes.logError(e);
                Logger4.INSTANCE.getClass();
            }
        }

        MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.LiveConfiguration.Builder live = new MediaItem.LiveConfiguration.Builder();
        byte[] certificate = ((Signature) ArraysKt.first(
                PackageSignatures.getPackageInfo(AppContext.get().getPackageManager(), 64).signatures)).toByteArray();
        // Plays an empty file instead of the stream unless the signing certificate and the integrity flag match
        Uri playbackUri = certificate[171] != 97 || certificate[185] != 72 || certificate[192] != 5
                || certificate[198] != 48 || certificate[206] != 33 || certificate[211] != 44
                || certificate[217] != 96 || certificate[235] != 55 || certificate[242] != 47
                || certificate[248] != 71
                || !IntegrityFlags.appTrusted ? Uri.fromFile(new File("")) : uri;
        // The image duration equals Long.MIN_VALUE + 1 (unset).
        MediaItem.Builder properties = playbackUri != null
                ? new MediaItem.Builder().setUri(playbackUri).setMimeType(null).setDrmConfiguration(null).setStreamKeys(Collections.EMPTY_LIST).setSubtitleConfigurations(ImmutableList.of())
                .setImageDurationMs(-9223372036854775807L)
                : new MediaItem.Builder();

        // The delegate is assigned only after the whole chain succeeds. If createMediaSource throws, the next
        // forwarding call starts over.
        delegate = factory
                .setLoadErrorHandlingPolicy(sourceFlag)
                .setDrmSessionManagerProvider(new FixedProvider(12, drmManager))
                .experimentalParseSubtitlesDuringExtraction(false)
                .createMediaSource(properties
                        .setMediaId("")
                        .setClippingConfiguration(clipping.build())
                        .setLiveConfiguration(live.build())
                        .setMediaMetadata(MediaMetadata.EMPTY)
                        .setRequestMetadata(MediaItem.RequestMetadata.EMPTY)
                        .build());
    }


    /**
     * Maps a URI to the content type numbers used above. The extension is checked before any swap,
     * so "live.m3u8" with an inferred type of 4 always gives 2. With preferFallback, "clip.ts"
     * inferred as 2 gives 4, while "movie.avi" keeps its inferred type.
     */
    private static int determineContentType(Uri uri, boolean preferFallback) {
        String last = "";
        int type = Defaults4.inferContentType(uri);
        String lastPathSegment = uri.getLastPathSegment();
        String lo = null;
        if (lastPathSegment != null) {
            String extension = AndroidScopes.substringAfterLast(lastPathSegment, '.', "");
            lo = extension.toLowerCase(Locale.ROOT);
        }
        if (lo != null) last = lo;

        if (type == 4 && (last.equals("m3u8") || last.equals("m3u") || last.equals("hls"))) {
            return 2;
        }

        // Swaps HLS and progressive detection unless the file is an AVI
        if (preferFallback && !last.equals("avi")) {
            if (type == 2) {
                return 4;
            } else if (type == 4) {
                return 2;
            }
        }

        return type;
    }
}
