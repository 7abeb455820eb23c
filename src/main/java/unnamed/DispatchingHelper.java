package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import java.security.GeneralSecurityException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

/**
 * Implements several callback interfaces in one class. Only accept(Object) and create consult
 * type; the other methods behave the same for every type.
 */
public final class DispatchingHelper
    implements Mapper, Consumer<Object>, NoopHook, ComponentFactory<Object>, EntryAcceptor,
        PrimitiveConstructionFunction<LegacyProtoKey, Object> {
        
    public final int type;

    /** The player whose events the iteration-finished event reports (second constructor). */
    public final Object player;

    public DispatchingHelper(int type) {this.type = type; this.player = null; }

    /**
     * The second argument is the player that accept(Object, FlagSet) hands to the listener.
     */
    public DispatchingHelper(int type, Object player) {this.type = type; this.player = player; }

    /**
     * Crashlytics' report-to-JSON transform (that library is not served here): the report as
     * firebase-encoders-json writes it, the encoder the transform is built on.
     */
    @Override
    public Object apply(Object entry) {
        String encoded = new JsonDataEncoderBuilder().build().encode(entry);
        // Serializes the entry and returns the encoded bytes of that text.
        return encoded.getBytes(UnicodeCharsets.CHARSET);
    }

    @Override
    public void noop() {}

    @Override
    public void accept(Object listener) {
        Player.Listener playerListener;
        switch (type) {
            // Type 27 reports a release timeout to the listener as a playback error with the
            // timeout error code. Every other type reports the first rendered frame.
            case 27:
                playerListener = (Player.Listener) listener;
                playerListener.onPlayerError(
                    ExoPlaybackException.createForUnexpected(
                        new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE),
                        PlaybackException.ERROR_CODE_TIMEOUT));
                break;
            default:
                playerListener = (Player.Listener) listener;
                playerListener.onRenderedFirstFrame();
                break;
        }
    }

    /**
     * The player's iteration-finished event: the listener gets the player and the events of one
     * round.
     */
    @Override
    public void accept(Object listener, FlagSet flags) {
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onEvents((Player) player, new Player.Events(flags));
    }

    /**
     * Tink's primitive for a legacy proto key of a deterministic AEAD (the library's public
     * LegacyFullDeterministicAead.create: the key manager's raw primitive with the output prefix
     * of the key's prefix type, the same switch this copy spelled out).
     */
    public Object createPrimitive(LegacyProtoKey reader) throws GeneralSecurityException {
        return LegacyFullDeterministicAead.create(reader);
    }

    /** Type 18 as Tink's primitive constructor (AppUtils.converterRegistry): createPrimitive. */
    @Override
    public Object constructPrimitive(LegacyProtoKey key) throws GeneralSecurityException {
        return createPrimitive(key);
    }

    /**
     * Firebase component factories: 3 the user-agent publisher over the registered library
     * versions, 23 to 25 the background, blocking and lightweight scheduled executors and any
     * other the UI executor. The library's own factories (DefaultUserAgentPublisher.component,
     * ExecutorsRegistrar's components in that order) build them from the container.
     */
    @Override
    public Object create(ComponentContainer provider) {
        switch (type) {
            case 3:
                return DefaultUserAgentPublisher.component().getFactory().create(provider);
            case 23:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(0).getFactory().create(provider);
            case 24:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(1).getFactory().create(provider);
            case 25:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(2).getFactory().create(provider);
            default:
                return new ExecutorsRegistrar().getComponents().get(3).getFactory().create(provider);
        }
    }

    public static void throwIllegalState(Object value, String message) {
        // The value is appended with no separator, so the message should end with one.
        throw new IllegalStateException(message + value);
    }

    public static void throwSecurity(String message, Object value,
            Throwable cause) {
        // The cause is kept on the exception; the message is built the same way as above.
        throw new SecurityException(message + value, cause);
    }

    public static ColorSpace.Named getDisplayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static void throwIllegalArgument(String message, Object value1,
            Object value2) {
        // Both values are appended directly after the message, with no separators.
        throw new IllegalArgumentException(message + value1 + value2);
    }

    public static ColorSpace.Named getSRGB() {
        return ColorSpace.Named.SRGB;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
