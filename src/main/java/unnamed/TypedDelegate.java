/*
 * One class serves as many unrelated callbacks and adapters. Each constructor records a role
 * number in kind and stores in target the object that role works on, and each interface method
 * casts target to the type its role expects. Methods share target types in groups: the track-label
 * builders read Android Resources, the stream readers wrap an InputStream, the packet methods scan
 * an array of PacketFactory, the DASH load callbacks update a DashSource, the audio callbacks post
 * to a Handler held by the renderer, and the list-update callbacks forward to a
 * RecyclerView.Adapter. Only the int constructor and get() branch on kind, so a target of the
 * wrong type surfaces as a ClassCastException at the cast.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.EOFException;
import com.hierynomus.mssmb.SMB1NotSupportedException;
import com.hierynomus.protocol.PacketData;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.PacketFactory;
import com.jkqyt.tivi.R;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.NoSuchPaddingException;

public class TypedDelegate implements ActionModeCallback, CookieBridge, PlayerListener, ValueEventSink, ListUpdateCallback,
        TypedConverter, PacketFactory, StreamListener, Releasable, TrackListener, BinaryReader, ProgressListener,
        RectCallback, ManifestListener, ValueMapper, ValueConsumer, ResultCallback9, Callback5, ResponseAdapter,
        TypedCallback {
    /**
     * Role number chosen by the constructor; get() reads it to pick between two ways of producing
     * a value, and no other method consults it.
     */
    public final int kind;
    /**
     * Object the current role delegates to; its runtime type must match the cast performed by
     * whichever method is called. Left null for kind 10.
     */
    public Object target;

    /**
     * Builds a role from kind alone: 10 leaves target null, 23 gets a RateLimiter, and every other
     * value gets a fresh RemoteCallAdapter.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                return;
            case 23:
                this.target = new RateLimiter(5, 1.0f, false, 1);
                return;
            default:
                this.target = new RemoteCallAdapter();
                return;
        }
    }

    /**
     * General form for callers that already hold the delegate target; nothing checks that target
     * suits kind.
     */
    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 27 wraps the context in a BackgroundInitializer created with the argument 1.
     */
    public TypedDelegate(Context context) {
        this.kind = 27;
        BackgroundInitializer i = new BackgroundInitializer(context, 1);
        this.target = i;
    }

    /**
     * Kind 16 holds the Resources used by the track-label methods; the getClass() call throws
     * NullPointerException here if the argument is null.
     */
    public TypedDelegate(android.content.res.Resources targetRes) {
        this.kind = 16;
        targetRes.getClass();
        this.target = targetRes;
    }

    /**
     * Kind 26 stores content info for a committed content URI: InputContentInfoCompat from API 25
     * on, otherwise a BusConfig built from the same three values with the tag 23.
     */
    public TypedDelegate(android.net.Uri uri, android.content.ClipDescription description, android.net.Uri uri2) {
        this.kind = 26;
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoCompat(uri, description, uri2);
        } else {
            this.target = new BusConfig(uri, description, uri2, 23);
        }
    }

    public TypedDelegate(android.widget.EditText editText) {
        this.kind = 17;
        this.target = new AnimationResult(editText, 20);
    }

    /**
     * Kind 28 adapts a java.net.CookieManager through a TypedWrapper, which addCookies and
     * getCookies then use.
     */
    public TypedDelegate(CookieManager cookieManager) {
        this.kind = 28;
        TypedWrapper i = new TypedWrapper(3, cookieManager);
        this.target = i;
    }

    /**
     * Kind 6 wraps the ObjectHolder that onMessage reports to; null is rejected at once.
     */
    public TypedDelegate(ObjectHolder subject) {
        this.kind = 6;
        Objects.requireNonNull(subject);
        this.target = subject;
    }

    /**
     * Kind 11 keeps only the ValueSource used by resolveSource; the string argument is not stored.
     */
    public TypedDelegate(ValueSource valueSource, String str) {
        this.kind = 11;
        this.target = valueSource;
    }

    /**
     * Returns the id of the host's current activity: taken from its saved state when present,
     * otherwise from its controller. The argument is only cast to Void, so it must be null.
     */
    @Override
    public Object apply(Object value) {
        Void unused = (Void) value;
        ActivityHost host = (ActivityHost) this.target;
        ActivityState activityState = host.state;
        if (activityState != null) {
            return activityState.info.id;
        }
        return host.getController().id;
    }

    @Override
    public Object get() {
        // Kind 12 builds a new BusConfig on each call from the context held in a ValueHolder4;
        // every other kind resolves a ResultResolver through ImportJobs.
        switch (this.kind) {
            case 12:
                android.content.Context context = (android.content.Context) ((ValueHolder4) this.target).value;
                CodecFlag codecFlag = new CodecFlag(15);
                FlagProvider flagProvider = new FlagProvider(13);
                return new BusConfig(context, codecFlag, flagProvider, 11);
            default:
                ResultResolver transcodeRequest = (ResultResolver) ((ValueHolder3) this.target).value;
                ImportJobs jobs = ImportJobs.importJobs;
                return ImportJobs.resolve(transcodeRequest);
        }
    }

    /**
     * Hands the packet to the first factory in the target array that accepts it. If none does, the
     * problem goes to ErrorHandler and null is returned, so callers can check canHandle first,
     * which scans the same array in the same order.
     */
    @Override
    public PacketData read(byte[] value) throws com.hierynomus.mssmb.SMB1NotSupportedException, Buffer.BufferException {
        for (PacketFactory reader : (PacketFactory[]) this.target) {
            if (reader.canHandle(value)) {
                return reader.read(value);
            }
        }
        ErrorHandler.report("Unknown packet format received.");
        return null;
    }

    /**
     * Skips up to n bytes and returns how many were skipped. InputStream.skip may return 0 before
     * the end, so each non-positive result is followed by one read(): -1 ends the loop, and any
     * other value counts as one skipped byte. Example: n = 10 with 4 bytes left returns 4; a
     * negative n returns 0 without touching the stream.
     */
    @Override
    public long skip(long n) throws java.io.IOException {
        InputStream input = (InputStream) this.target;
        if (n < 0) {
            return 0;
        }
        long toSkip = n;
        while (toSkip > 0) {
            long skipped = input.skip(toSkip);
            if (skipped <= 0) {
                if (input.read() == -1) {
                    break;
                }
                skipped = 1;
            }
            toSkip -= skipped;
        }
        return n - toSkip;
    }

    /**
     * Writes the entries as key=value pairs joined by the joiner's separator, with none before the
     * first pair or after the last; an empty iterator appends nothing. Example: separator '&' with
     * entries a→1 and b→2 appends a=1&b=2.
     */
    public void appendQueryParams(StringBuilder output, Iterator params) throws java.io.IOException {
        EntryJoiner joiner = (EntryJoiner) this.target;
        if (params.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) params.next();
            output.append(EntryJoiner.toCharSequence(entry.getKey()));
            output.append('=');
            output.append(EntryJoiner.toCharSequence(entry.getValue()));
            while (params.hasNext()) {
                output.append((CharSequence) joiner.separator);
                java.util.Map.Entry next = (java.util.Map.Entry) params.next();
                output.append(EntryJoiner.toCharSequence(next.getKey()));
                output.append('=');
                output.append(EntryJoiner.toCharSequence(next.getValue()));
            }
        }
    }

    /**
     * Tries the listed providers in order and returns the first KeyAgreement one of them supplies;
     * an exception from one provider moves on to the next. If every provider fails, the factory is
     * asked again with a null provider, and anything that call throws propagates to the caller.
     */
    @Override
    public Object createKeyAgreement(String algorithm) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException {
        Provider googleDefaultProvider;
        KeyAgreementFactory mKeyAgreementFactory = (KeyAgreementFactory) this.target;
        String[] arr = new String[2];
        arr[0] = "GmsCore_OpenSSL";
        arr[1] = "AndroidOpenSSL";
        ArrayList<Provider> arrayList = new ArrayList<>();
        int length = arr.length;
        // Security.getProvider returns null for a name that is not registered, so absent providers
        // drop out of the candidate list.
        for (int i = 0; i < length; i++) {
            Provider provider = Security.getProvider(arr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Exception lastException = null;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Provider provider2 = arrayList.get(i);
            i++;
            googleDefaultProvider = (Provider) provider2;
            try {
                return mKeyAgreementFactory.getKeyAgreement(algorithm, googleDefaultProvider);
            } catch (Exception e) {
                if (lastException == null) {
                    lastException = e;
                }
            }
        }
        return mKeyAgreementFactory.getKeyAgreement(algorithm, (Provider) null);
    }

    @Override
    public void onLevelChanged(int n) {
    }

    /**
     * Decrements the pending counter and does the work only once it falls to zero or below. It
     * then joins the track groups of every period, in period order, into one TrackGroupArray2 and
     * tells the listener the state is prepared. Example: with the counter at 3, the first two
     * calls only decrement and the third builds the array.
     */
    public void rebuildPeriods() {
        PeriodState manifold = (PeriodState) this.target;
        int i = manifold.counter - 1;
        manifold.counter = i;
        if (i > 0) {
            return;
        }
        Period[] carDescs = manifold.periods;
        // The first pass only sums group counts so the array can be sized exactly; the second pass
        // fills it, with specIndex running across all periods.
        int numSpecs = 0;
        for (Period carDesc : carDescs) {
            carDesc.prepare();
            numSpecs += carDesc.trackGroupArray.length;
        }
        ItemKey[] specs = new ItemKey[numSpecs];
        Period[] carDescs2 = manifold.periods;
        int specIndex = 0;
        for (Period carDesc2 : carDescs2) {
            carDesc2.prepare();
            int length3 = carDesc2.trackGroupArray.length;
            int groupIndex = 0;
            while (groupIndex < length3) {
                carDesc2.prepare();
                specs[specIndex] = carDesc2.trackGroupArray.getTrackGroup(groupIndex);
                groupIndex++;
                specIndex++;
            }
        }
        manifold.trackGroups = new TrackGroupArray2(specs);
        manifold.listener.onPrepared(manifold);
    }

    /**
     * Passes menu-mode teardown to the ActionMenuView's builder callback when one is set;
     * otherwise the call does nothing.
     */
    @Override
    public void onDestroyActionMode(OptionsMenu menu) {
        MenuModeCallback menuModeCallback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (menuModeCallback != null) {
            menuModeCallback.onDestroyActionMode(menu);
        }
    }

    /**
     * Reads a single byte, returning 0 to 255 as a short; end of stream throws EOFException
     * instead of returning -1.
     */
    @Override
    public short readShort() throws java.io.IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EOFException();
    }

    /**
     * Builds a name from the format's language and role flags. A missing language or the
     * undetermined tag und gives no language part; otherwise the language's display name in the
     * locale from Defaults4.getLocale() is used, with its first code point upper-cased. Language
     * and role text are joined, and if both are empty the label is returned, or "" when the label
     * is empty too.
     */
    public String buildTrackName(Format trackFormat) {
        String trackName;
        String language = trackFormat.language;
        String label = trackFormat.label;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            trackName = "";
        } else {
            Locale language2 = Locale.forLanguageTag(language);
            Locale displayLocale = Defaults4.getLocale();
            trackName = language2.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(trackName)) {
                try {
                    // offsetByCodePoints keeps a surrogate pair together, so a first character
                    // outside the BMP is upper-cased whole; if the offset throws, the name is kept
                    // unchanged.
                    int offset = trackName.offsetByCodePoints(0, 1);
                    trackName = trackName.substring(0, offset).toUpperCase(displayLocale) + trackName.substring(offset);
                } catch (IndexOutOfBoundsException e) {
                }
            } else {
                trackName = "";
            }
        }
        String joined = joinNonEmpty(trackName, buildRoleFlagsText(trackFormat));
        if (!TextUtils.isEmpty(joined)) {
            return joined;
        }
        return TextUtils.isEmpty(label) ? "" : label;
    }

    /**
     * Stores the response cookies for the URL through the wrapped cookie store; getCookies reads
     * them back for a request to that URL.
     */
    @Override
    public void addCookies(HttpUrlParts url, List cookies) {
        ((TypedWrapper) this.target).saveFromResponse(url, cookies);
    }

    @Override
    public List getCookies(HttpUrlParts url) {
        return ((TypedWrapper) this.target).loadForRequest(url);
    }

    /**
     * Folds the non-empty parts from left to right: the first one is taken as is, and each later
     * one is combined with the running result through the format string str00b8, which takes two
     * arguments. Parts must not be null, since isEmpty is called on each. Example: ("", "A", "B")
     * gives str00b8 formatted with "A" and "B".
     */
    public String joinNonEmpty(String... parts) {
        String result = "";
        for (String part : parts) {
            if (!part.isEmpty()) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    result = ((android.content.res.Resources) this.target).getString(R.string.str00b8, result, part);
                }
            }
        }
        return result;
    }

    /**
     * The four list-update callbacks map one to one onto RecyclerView.Adapter notifications, so
     * target must be that adapter.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSeekComplete() {
    }

    /**
     * Reports the period state's load as completed to its listener; the source is cast to Period
     * but not used any further.
     */
    @Override
    public void onLoad(SequenceLoader source) {
        Period period = (Period) source;
        PeriodState periodState = (PeriodState) this.target;
        periodState.listener.onLoadCompleted(periodState);
    }

    /**
     * Forwards the start of a load to the DashSource; the retrying flag is not passed on.
     */
    @Override
    public void onLoadStarted(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean retrying) {
        LoadEvent event = (LoadEvent) loadable;
        ((DashSource) this.target).onLoadStarted(event, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /**
     * Joins two readShort bytes with the first shifted left 8 bits, giving a big-endian value from
     * 0 to 65535. Java evaluates left to right, so the first byte read becomes the high byte: 0x12
     * then 0x34 gives 0x1234. A missing byte throws EOFException.
     */
    @Override
    public int readInt() throws java.io.IOException {
        int firstByte = (readShort() << 8) | readShort();
        return firstByte;
    }

    /**
     * Posts the audio track config to the dispatcher's handler as action 3; with no handler set,
     * the event is dropped.
     */
    @Override
    public void onDataReceived(AudioSink.AudioTrackConfig newFormat) {
        MultiTypeWrapper dispatcher = ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new DelayedAction(3, dispatcher, newFormat));
        }
    }

    /**
     * The error is logged before it is posted as action 8, so it is logged even when no handler is
     * set.
     */
    @Override
    public void onError(Exception e) {
        Errors.logError("Audio sink error", e);
        MultiTypeWrapper dispatcher = ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new DelayedAction(8, dispatcher, e));
        }
    }

    /**
     * A null item resolves at once to null. Otherwise the holder's primary future is merged with
     * its secondary future, mapped through the holder's value target, and the combined future is
     * returned.
     */
    @Override
    public FutureValue resolveSource(Object value) {
        SourceItem item = (SourceItem) value;
        SourceHolder holder = ((ValueSource) this.target).source;
        if (item == null) {
            return NativeBridge.just(null);
        }
        return NativeBridge.merge(Arrays.asList(new FutureValue[]{SourceHolder.primary(holder),
                holder.secondary.map(null, (Mapper) holder.value.target)}));
    }

    @Override
    public void onPlayingChanged(boolean enabled) {
        MultiTypeWrapper dispatcher = ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new FlagAction(1, dispatcher, enabled));
        }
    }

    /**
     * Posts the discontinuity values to the handler in one action; the order of its arguments
     * differs from this method's parameter order.
     */
    @Override
    public void onPositionDiscontinuity(long durationMs, int bufferSize, long elapsedMs) {
        MultiTypeWrapper dispatcher = ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new DelayedAction(dispatcher, bufferSize, durationMs, elapsedMs));
        }
    }

    @Override
    public void markEnded() {
        ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ˋᵯᵩ = true;
    }

    /**
     * The player is read under the renderer's lock, and stop() runs only after the lock is
     * released; a null player means there is nothing to stop.
     */
    @Override
    public void release() {
        PlayerHost playerHost;
        RendererBase mediaActor = (androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target;
        synchronized (mediaActor.lock) {
            playerHost = mediaActor.player;
        }
        if (playerHost != null) {
            playerHost.stop();
        }
    }

    @Override
    public void onVolumeChanged(int i, float f) {
    }

    /**
     * True when any factory in the target array accepts the packet; an empty array gives false.
     */
    @Override
    public boolean canHandle(byte[] packet) {
        for (PacketFactory reader : (PacketFactory[]) this.target) {
            if (reader.canHandle(packet)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStopped() {
    }

    /**
     * Builds a description that depends on the track type. Video joins role text, a width by
     * height string when both are known, and the bitrate in Mbps. Audio joins the track name, a
     * channel string and the bitrate. Any other type uses the track name alone. An empty result
     * falls back to a string holding the raw language tag, or to a generic string when there is no
     * language.
     */
    public String buildTrackDescription(Format trackFormat) {
        String joined;
        int bitrate = trackFormat.bitrate;
        android.content.res.Resources res = (android.content.res.Resources) this.target;
        String mimeType = trackFormat.sampleMimeType;
        int channelCount = trackFormat.channelCount;
        int height = trackFormat.height;
        int width = trackFormat.width;
        String codecs = trackFormat.codecs;
        // 2 = video, 1 = audio, -1 = unknown
        int trackType = MimeTypes.getTrackType(mimeType);
        // When the sample MIME type gives no type, codecs is checked for a video MIME type and
        // then an audio one. After that, a known width or height means video and a known channel
        // count or sample rate means audio. Example: null codecs with width 1280 becomes video.
        if (trackType == -1) {
            if (MimeTypes.getVideoMediaMimeType(codecs) == null) {
                if (MimeTypes.getAudioMediaMimeType(codecs) == null) {
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && trackFormat.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        if (trackType == 2) {
            // A bitrate of 2500000 is passed as 2.5 to str00b9; an unknown bitrate (-1) adds
            // nothing.
            joined = joinNonEmpty(buildRoleFlagsText(trackFormat),
                    width != -1 && height != -1 ? res.getString(R.string.str00bb, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? res.getString(R.string.str00b9, Float.valueOf(bitrate / 1000000.0f)) : "");
        } else if (trackType == 1) {
            String string;
            // Channel counts map to five strings: 1, 2, 6 or 7, 8, and a shared catch-all for
            // other positive counts; -1 or anything below 1 gives no text. Example: 4 channels
            // takes the str00c4 branch.
            if (channelCount == -1 || channelCount < 1) {
                string = "";
            } else if (channelCount == 1) {
                string = res.getString(R.string.str00ba);
            } else if (channelCount == 2) {
                string = res.getString(R.string.str00c3);
            } else if (channelCount == 6 || channelCount == 7) {
                string = res.getString(R.string.str00c5);
            } else if (channelCount != 8) {
                string = res.getString(R.string.str00c4);
            } else {
                string = res.getString(R.string.str00c6);
            }
            joined = joinNonEmpty(buildTrackName(trackFormat),
                    string,
                    bitrate != -1 ? res.getString(R.string.str00b9, Float.valueOf(bitrate / 1000000.0f)) : "");
        } else {
            joined = buildTrackName(trackFormat);
        }
        if (!joined.isEmpty()) {
            return joined;
        }
        String language = trackFormat.language;
        if (language != null && !language.trim().isEmpty()) {
            return res.getString(R.string.str00c8, new Object[]{language});
        }
        return res.getString(R.string.str00c7);
    }

    /**
     * Wraps the request in a cancellable future, enqueues it with a FutureCallback bound to that
     * future, and returns the future without waiting.
     */
    @Override
    public Object adapt(AsyncRequest request) {
        CancellableFuture2 future = new CancellableFuture2(request);
        request.enqueue(new FutureCallback(future, 0));
        return future;
    }

    /**
     * Reads into the array from index 0 until n bytes have arrived or the stream ends, and returns
     * the count. EOFException is thrown only when the stream ends before any byte is read, so a
     * short read returns the smaller count. Example: n = 8 with 5 bytes left returns 5, and the
     * next call throws. With n = 0 the loop never runs and 0 is returned.
     */
    @Override
    public int readBytes(int n, byte[] bytes) throws java.io.IOException {
        int total = 0;
        int offset = 0;
        while (total < n && (offset = ((InputStream) this.target).read(bytes, total, n - total)) != -1) {
            total += offset;
        }
        if (total != 0 || offset != -1) {
            return total;
        }
        throw new EOFException();
    }

    /**
     * Joins strings for the role bits in a fixed order: bit 2, bit 4, bit 8, then one string if
     * either bit of mask 1088 (64 or 1024) is set. Example: roleFlags 6 joins the strings for bits
     * 2 and 4.
     */
    public String buildRoleFlagsText(Format trackFormat) {
        android.content.res.Resources res = (android.content.res.Resources) this.target;
        int roleFlags = trackFormat.roleFlags;
        String roleText = (roleFlags & 2) != 0 ? res.getString(R.string.str00bc) : "";
        if ((roleFlags & 4) != 0) {
            roleText = joinNonEmpty(roleText, res.getString(R.string.str00bf));
        }
        if ((roleFlags & 8) != 0) {
            roleText = joinNonEmpty(roleText, res.getString(R.string.str00be));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(roleText, res.getString(R.string.str00bd)) : roleText;
    }

    /**
     * The renderer flag is set before the buffered time is posted, so it is set even when no
     * handler exists.
     */
    @Override
    public void onBufferedTime(long bufferedTime) {
        androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb mediaActor = (androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target;
        mediaActor.ˏʜᵪ = true;
        MultiTypeWrapper dispatcher = mediaActor.ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new DelayedAction(dispatcher, bufferedTime));
        }
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Returns the stored object unchanged, so for this role target must be a
     * java.lang.reflect.Type.
     */
    @Override
    public Type responseType() {
        return (Type) this.target;
    }

    /**
     * Moves focus to the binding root only when the fragment has a host, the direction is 130
     * (View.FOCUS_DOWN) and no previously focused rectangle is given.
     */
    @Override
    public void onBoundsChanged(int direction, Rect previouslyFocusedRect) {
        BaseBrowseFragment browseFragment = (BaseBrowseFragment) this.target;
        if (browseFragment.fragmentHost != null && direction == 130 && previouslyFocusedRect == null) {
            ChainSlot[] chainSlots = BaseBrowseFragment.slots;
            browseFragment.getBinding().root.requestFocus();
        }
    }

    @Override
    public void onTick(int frameIndex) {
    }

    /**
     * Handles a finished manifest load. It reports the completed load, rejects a dynamic manifest
     * that is out of sync or stale, and otherwise stores the manifest and resolves UTC timing
     * before processing it.
     */
    @Override
    public void onManifestLoaded(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        LoadEvent event = (LoadEvent) loadable;
        DashSource dashSource = (DashSource) this.target;
        Object obj = Segment.EMPTY;
        long startTimeMs = event.startTimeMs;
        DataSpec dataSpec = event.dataSpec;
        DataSpecHolder stream = event.holder;
        Segment segment = new Segment(dataSpec, stream.uri, stream.headers, elapsedRealtimeMs, loadDurationMs, stream.length);
        // Throws NullPointerException at this point if no error policy is set.
        dashSource.errorPolicy.getClass();
        dashSource.eventDispatcher.onLoadCompleted(segment, event.type);
        DashManifest dashManifest = (DashManifest) event.result;
        DashManifest dashManifest2 = dashSource.manifest;
        int periodCount = dashManifest2 == null ? 0 : dashManifest2.periods.size();
        long startMs = dashManifest.getPeriod(0).startMs;
        int count = 0;
        // count is the number of periods in the current manifest that start before the new
        // manifest's first period; they are dropped by adding count to periodIndexOffset. Example:
        // old starts 0, 10 and 20 with the new first start at 10 give count 1.
        while (count < periodCount && dashSource.manifest.getPeriod(count).startMs < startMs) {
            count++;
        }
        staleCheck:
        {
            if (dashManifest.dynamic) {
                // If more old periods remain than the new manifest holds, the new manifest is out
                // of sync and goes to the retry path below.
                if (periodCount - count > dashManifest.periods.size()) {
                    Logger2.warn("Loaded out of sync manifest");
                } else {
                    long loadStartMs = dashSource.manifestLoadStartMs;
                    // A manifest is accepted when no load start was recorded (the value
                    // Long.MIN_VALUE + 1) or when publishTimeMs * 1000 is greater than the load
                    // start; acceptance resets the stale retry count.
                    if (loadStartMs == -9223372036854775807L || dashManifest.publishTimeMs * 1000 > loadStartMs) {
                        dashSource.staleRetryCount = 0;
                        break staleCheck;
                    }
                    Logger2.warn("Loaded stale dynamic manifest: " + dashManifest.publishTimeMs + ", " + dashSource.manifestLoadStartMs);
                }
                // A rejected manifest is retried while the old count is below the policy minimum,
                // with a delay of old count × 1000 ms capped at 5000, so the first retry is
                // immediate and the third waits 2000 ms. Past that limit a
                // DashManifestStaleException is stored and no retry is scheduled.
                int retryCount = dashSource.staleRetryCount;
                dashSource.staleRetryCount = retryCount + 1;
                if (retryCount < dashSource.errorPolicy.getMinimumLoadableRetryCount(event.type)) {
                    long scheduleDelayMs = Math.min((dashSource.staleRetryCount - 1) * 1000, 5000);
                    dashSource.handler.postDelayed(dashSource.refreshRunnable, scheduleDelayMs);
                    return;
                }
                dashSource.manifestError = new DashManifestStaleException();
                return;
            }
        }
        dashSource.manifest = dashManifest;
        // loadedDynamic stays true only while every accepted manifest is dynamic, because it is
        // ANDed with each one.
        dashSource.loadedDynamic = dashSource.loadedDynamic & dashManifest.dynamic;
        dashSource.loadDurationMs = elapsedRealtimeMs - loadDurationMs;
        dashSource.lastLoadStartMs = elapsedRealtimeMs;
        dashSource.periodIndexOffset += count;
        // manifestUri changes under the lock, and only when this load used the current URI. The
        // manifest's own location is preferred; otherwise the loaded URI is used after
        // UriTools.stripCmcdQuery.
        synchronized (dashSource.lock) {
            if (event.dataSpec.uri.equals(dashSource.manifestUri)) {
                Uri location = dashSource.manifest.location;
                dashSource.manifestUri = location == null ? UriTools.stripCmcdQuery(event.holder.uri) : location;
            }
        }
        DashManifest dashManifest3 = dashSource.manifest;
        // A dynamic manifest with no known UTC offset resolves time first. A direct scheme parses
        // the value in place; the http-iso and http-xsdate schemes start a timing load with
        // matching parsers; ntp or a missing element resolves without a fetch; any other scheme is
        // reported as an error. Only the direct path calls processManifest here.
        if (dashManifest3.dynamic && dashSource.utcOffsetMs == -9223372036854775807L) {
            UtcTiming utcTiming = dashManifest3.utcTiming;
            if (utcTiming != null) {
                String scheme = utcTiming.schemeIdUri;
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        // The offset is server time minus the time this load finished; a
                        // ParserException is reported and the manifest is not processed.
                        dashSource.utcOffsetMs = Defaults4.parseXsDate(utcTiming.value) - dashSource.lastLoadStartMs;
                        dashSource.processManifest(true);
                        return;
                    } catch (ParserException e) {
                        dashSource.reportError(e);
                        return;
                    }
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                    dashSource.loadUtcTiming(utcTiming, new UtcDateParser());
                    return;
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    dashSource.loadUtcTiming(utcTiming, new TypedHandler(17));
                    return;
                } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                    dashSource.resolveUtcTimingWithoutFetch();
                    return;
                } else {
                    dashSource.reportError(new java.io.IOException("Unsupported UTC timing scheme"));
                    return;
                }
            }
            dashSource.resolveUtcTimingWithoutFetch();
            return;
        }
        dashSource.processManifest(true);
    }

    @Override
    public void onLoadEnabled() {
        ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵬᵦˋ = true;
    }

    @Override
    public void onLoadCanceled(int i) {
        MultiTypeWrapper dispatcher = ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new IntAction(i, 1, dispatcher));
        }
    }

    /**
     * The error policy supplies a retry delay. The value Long.MIN_VALUE + 1 gives a fatal no-retry
     * action, and any other value gives a retry after that delay. The dispatcher learns whether
     * the error is final before the decision is returned.
     */
    @Override
    public Loader.LoadErrorAction onLoadError(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        Loader.LoadErrorAction decision;
        LoadEvent event = (LoadEvent) loadable;
        DashSource dashSource = (DashSource) this.target;
        Object obj = Segment.EMPTY;
        long startTimeMs = event.startTimeMs;
        DataSpec dataSpec = event.dataSpec;
        DataSpecHolder stream = event.holder;
        Segment segment = new Segment(dataSpec, stream.uri, stream.headers, elapsedRealtimeMs, loadDurationMs, stream.length);
        int type = event.type;
        LoadErrorHandlingPolicyInfo errorInfo = new LoadErrorHandlingPolicyInfo(errorCount, 5, error);
        long retryDelayMs = dashSource.errorPolicy.getRetryDelayMs(errorInfo);
        if (retryDelayMs == -9223372036854775807L) {
            decision = Loader.DONT_RETRY_FATAL;
        } else {
            decision = Loader.createRetryAction(false, retryDelayMs);
        }
        dashSource.eventDispatcher.onLoadError(segment, type, error, !decision.isRetry());
        return decision;
    }

    @Override
    public void onResult(ActionDescriptor descriptor) {
        ((ActionModeHost) this.target).updateDescriptor(descriptor);
    }

    /**
     * With retryCount 0 the segment holds only the data spec and time; later attempts add the URI,
     * headers, duration and length from the stream holder. Both cases are reported as a load start
     * carrying retryCount.
     */
    @Override
    public void onLoadCancledDash(IoRunnable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        Segment segment;
        LoadEvent event = (LoadEvent) loadable;
        DashSource dashSource = (DashSource) this.target;
        if (retryCount == 0) {
            Object obj = Segment.EMPTY;
            long startTimeMs = event.startTimeMs;
            segment = new Segment(event.dataSpec, elapsedRealtimeMs);
        } else {
            Object obj = Segment.EMPTY;
            long startTimeMs = event.startTimeMs;
            DataSpec dataSpec = event.dataSpec;
            DataSpecHolder stream = event.holder;
            segment = new Segment(dataSpec, stream.uri, stream.headers, elapsedRealtimeMs, loadDurationMs, stream.length);
        }
        dashSource.eventDispatcher.loadStarted(segment, event.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    @Override
    public void onEventPosted(AudioSink.AudioTrackConfig newFormat) {
        MultiTypeWrapper dispatcher = ((androidx.media3.decoder.ffmpeg.u2bdu2c8u2cb) this.target).ᵵᵬᵽ;
        Handler handler = (Handler) dispatcher.first;
        if (handler != null) {
            handler.post(new DelayedAction(7, dispatcher, newFormat));
        }
    }

    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * When primary is 0, holder.onFailure is called with null and the holder's current value, and
     * the listener is skipped; any other value sends the event to the listener, if one is set.
     */
    @Override
    public void onMessage(MessageEvent event) {
        boolean noError = event.primary == 0;
        ObjectHolder holder = (ObjectHolder) this.target;
        if (noError) {
            holder.onFailure(null, holder.getValue());
            return;
        }
        MessageListener listener = holder.listener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    /**
     * True when the menu view has a click listener and any menu provider on the toolbar reached
     * through it reports enabled; the clicked item is not examined. The listener must be a
     * RemoteCallAdapter whose kind field holds the Toolbar.
     */
    @Override
    public boolean onActionItemClicked(OptionsMenu menu, MenuItem menuItem) {
        ToolbarHolder clickListener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        if (clickListener != null) {
            for (ConfigHolder2 provider : (CopyOnWriteArrayList<ConfigHolder2>) ((Toolbar) ((RemoteCallAdapter) clickListener).kind).mMenuHostHelper.mMenuProviders) {
                if (provider.config.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Delivers the result to the most recently queued request: the entry is removed from the end
     * of the queue, its name finds the host, and its kind is used as the request code. With an
     * empty queue or no host for that name the result is dropped, and any polled entry stays
     * removed.
     */
    @Override
    public void accept(Object value) {
        ActivityResult result = (ActivityResult) value;
        ActivityRef ref = (ActivityRef) this.target;
        ConfigEntry pollLast = (ConfigEntry) ref.pending.pollLast();
        if (pollLast != null) {
            String key = pollLast.name;
            int reqCode = pollLast.kind;
            ActivityHost activityHost = ref.registry.getHost(key);
            if (activityHost != null) {
                activityHost.onActivityResult(reqCode, result.getResultCode(), result.getData());
                return;
            }
        }
    }
}
