/*
 * Serves one RTSP stream: the constructor normalizes the URI and stores the allocator, socket
 * factory and user agent that every created period reuses. Preparing and refreshing publish a
 * single-period timeline built from durationUs, seekable and dynamic, wrapped with flag 1 while
 * forceBuffered is set. Releasing a period stops its unreleased tracks, closes its resource and
 * marks it finished. The CacheKey2 passed in is readable and replaceable under the object's lock.
 */
package unnamed;

import android.net.Uri;

import javax.net.SocketFactory;

public final class RtspMediaSource extends MediaSourceBase {
    public final Allocator allocator;
    public boolean dynamic;
    public long durationUs;
    public boolean forceBuffered;
    public boolean seekable;
    public final SocketFactory socketFactory;
    public CacheKey2 timeline2;
    public final String userAgent;
    public final Uri uri;

    static {
        LibraryLoader.load("media3.exoplayer.rtsp");
    }

    public RtspMediaSource(
            CacheKey2 timeline, Allocator allocator, SocketFactory factory) {
        this.timeline2 = timeline;
        this.allocator = allocator;
        this.userAgent = "AndroidXMedia3/1.10.1";
        Uri uriRtsp = timeline.extra.uri;
        // "rtspt" URIs are rewritten to plain "rtsp"
        if (uriRtsp.getScheme() != null && Flags.isScheme("rtspt", uriRtsp.getScheme())) {
            uriRtsp =
                    Uri.parse(
                            ("rtsp" + uriRtsp.toString().substring(5)));
        }
        this.uri = uriRtsp;
        this.socketFactory = factory;
        // duration is unknown until it is set
        this.durationUs = -9223372036854775807L;
        // Starts true, so the timeline from the first refresh is wrapped.
        this.forceBuffered = true;
    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        notifySourceInfoRefreshed();
    }


    public final void notifySourceInfoRefreshed() {
        // Passes the current CacheKey2 so the published timeline carries the latest value set
        // through setTimeline.
        Timeline2 timeline =
		        new SinglePeriodTimeline(this.durationUs, this.seekable, this.dynamic, getTimeline());
        if (this.forceBuffered) {
            timeline = new FlaggedForwardingTimeline(timeline, 1);
        }
        refreshSourceInfo(timeline);
    }

    @Override
    public final void releaseSourceInternal() {
    }

    @Override
    public final PlaybackPeriod createPeriod(
            MediaPeriodId id, BusConfig allocator, long startPositionUs) {
        // Each call builds a fresh period over the same uri, user agent and socket factory, and
        // passes this source wrapped with tag 19.
        return new Dispatcher2(allocator, this.allocator, this.uri, new TypedWrapper2(19, this), this.userAgent, this.socketFactory);
    }

    @Override
    public final void releaseTracks(PlaybackPeriod mediaPeriod) {
        // Assumes the period came from createPeriod; any other type throws ClassCastException.
        Dispatcher2 rtspMediaPeriod = (Dispatcher2) mediaPeriod;
        for (int i = 0; i < rtspMediaPeriod.tracks.size(); i++) {
            Track rtspMediaTrack = (Track) rtspMediaPeriod.tracks.get(i);
            // The released flag lets repeated calls skip tracks already detached and cancelled.
            if (!rtspMediaTrack.released) {
                rtspMediaTrack.stream.setCallback(null);
                rtspMediaTrack.loader.cancel();
                rtspMediaTrack.released = true;
            }
        }
        // Runs only after every track is stopped, then marks the period finished.
        Defaults4.close(rtspMediaPeriod.resource);
        rtspMediaPeriod.finished = true;
    }

    @Override
    public final synchronized CacheKey2 getTimeline() {
        return this.timeline2;
    }

    @Override
    public final synchronized void setTimeline(CacheKey2 timeline) {
        this.timeline2 = timeline;
    }

    @Override
    public final void maybeThrowError() {
    }
}
