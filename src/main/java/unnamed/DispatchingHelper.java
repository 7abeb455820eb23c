package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.security.GeneralSecurityException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implements several callback interfaces in one class. Only accept(Object) and create consult
 * type; the other methods behave the same for every type.
 */
public final class DispatchingHelper
    implements Mapper, Receiver, NoopHook, Factory, PrimitiveFactory, EntryAcceptor {
        
    public final int type;

    public DispatchingHelper(int type) {this.type = type; }

    /**
     * The second argument is discarded; only type is kept.
     */
    public DispatchingHelper(int type, Object ignored) {this.type = type; }

    @Override
    public Object apply(Object entry) {
        KeyEntry keyEntry = (KeyEntry) entry;
        String encoded = Serializer.INSTANCE.serialize(keyEntry);
        // Serializes the entry and returns the encoded bytes of that text.
        return encoded.getBytes(UnicodeCharsets.CHARSET);
    }

    @Override
    public void noop() {}

    @Override
    public void accept(Object listener) {
        PlayerListener playerListener;
        switch (type) {
            // Type 27 reports a release timeout to the listener as a playback error with the
            // timeout error code. Every other type reports the first rendered frame.
            case 27:
                playerListener = (PlayerListener) listener;
                playerListener.onPlayerErrorChanged(
                    ExoPlaybackException.createForUnexpected(
                        new ExoTimeoutException("Player release timed out."),
                        PlaybackException.ERROR_CODE_TIMEOUT));
                break;
            default:
                playerListener = (PlayerListener) listener;
                playerListener.onRenderedFirstFrame();
                break;
        }
    }

    @Override
    public void accept(Object listener, ResultSink sink) {
        PlayerListener playerListener = (PlayerListener) listener;
        playerListener.onTimelineChanged(new IndexSetHolder(sink));
    }

    @Override
    public Object createPrimitive(CursorUtil reader) throws GeneralSecurityException {
        KeyDataHolder keyHolder = (KeyDataHolder) reader;
        Variant keyEntry = keyHolder.holder;
        KeyDataHolder.checkVariant(keyEntry);
        Integer id = (Integer) keyEntry.identifier;
        
        KeyManager manager = (KeyManager) Registry.REGISTRY
            .getKeyManager(KeyManager.class, (String) keyEntry.name)
            .getPrimitive((ByteString) keyEntry.prefix);

        OutputPrefixType prefixType = (OutputPrefixType) keyEntry.outputPrefixType;
        byte[] prefix;

        // Chooses the prefix by enum ordinal. Ordinals 2 and 4 both use the id-based prefix, 1
        // uses the legacy form and 3 uses the empty prefix. Ordinal 0 or anything above 4 throws,
        // and the message reports getNumber(), not the ordinal.
        switch (prefixType.ordinal()) {
            case 1:
                prefix = OutputPrefixes.legacy(id).toBytes();
                break;
            case 2:
                prefix = OutputPrefixes.forId(id).toBytes();
                break;
            case 3:
                prefix = OutputPrefixes.EMPTY.toBytes();
                break;
            case 4:
                prefix = OutputPrefixes.forId(id).toBytes();
                break;
            default:
                throw new GeneralSecurityException("unknown output prefix type "
                    + prefixType.getNumber());
        }

        return new KeyHandle(manager, prefixType, prefix);
    }

    @Override
    public Object create(ContextPopupMenu provider) {
        switch (type) {
            case 3:
                {
                    Set keys = provider.get(SetMarker.class);
                    SourceHolder keySorter = SourceHolder.INSTANCE;
                    // The second read inside the lock stops a thread that passed the first check
                    // from replacing an instance another thread has just created.
                    if (keySorter == null) {
                        synchronized (SourceHolder.class) {
                            keySorter = SourceHolder.INSTANCE;
                            if (keySorter == null) {
                                keySorter = new SourceHolder(0);
                                SourceHolder.INSTANCE = keySorter;
                            }
                        }
                    }
                    return new SetProvider(keys, keySorter);
                }
            case 23:
                // Types 23, 24 and 25 each return a different executor, obtained from its lazy
                // holder.
                return (ScheduledExecutorService) ExecutorsRegistrar.ᵲᵶᵳˈ.get();
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.ːˏᵟᵯ.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.ʽˈˋ.get();
            default:
                {
                    LazyValue executor = ExecutorsRegistrar.ᵲᵶᵳˈ;
                    return EmptyProvider.INSTANCE;
                }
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
