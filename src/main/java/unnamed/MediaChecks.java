/*
 * Static helpers, with one abstract member, resolveEntries, left to subclasses. They cover
 * argument, index and state checks that build messages with CatchupUtils.format and raise through
 * the Logger2, Errors, Exceptions and Preconditions2 helpers, plus lenient string formatting,
 * big-endian int packing, hex text and a security provider lookup. Other helpers read stored
 * category preferences, start an asynchronous task or a lifecycle wait, open a stream and pick an
 * MP4 MIME type. setPlatformConfig writes seven of the public static fields together, and every
 * caller of this class shares those fields.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Deferred;
import androidx.media3.common.MimeTypes;

import kotlin.Pair;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.graphics.PorterDuff;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MediaChecks implements EntryResolver {
    /**
     * Names tried in this order by findSecurityProvider; the first one installed in
     * java.security.Security is returned.
     */
    public static final String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    /**
     * This field and six of those below (startOffset, endOffset, lastSeenMillis, sessionHolder,
     * mediaInfo, sharedConfig) are overwritten together by setPlatformConfig.
     */
    public static Long deadlineMillis = null;
    public static final Object lock = new Object();
    public static Long endOffset = null;
    public static TrackSelection sharedConfig = null;
    public static Method reflectedMethod = null;
    public static ItemSet mediaInfo = null;
    public static boolean flagEnabled = false;
    public static Long startOffset = null;
    public static PlayerHost sessionHolder = null;
    public static Long lastSeenMillis = null;

    /**
     * Only builds the message and does not throw; callers call it only once the index is out of
     * range. A negative index is reported first, so index -1 gives "start index (-1) must not be
     * negative". Any other index with a non-negative size gets the "greater than size" text, for
     * example index 12 and size 10. A negative size goes to failIllegalArgument instead.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return CatchupUtils.format("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return CatchupUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        Logger2.failIllegalArgument(HashUtils.concatInt(size, "negative size: "));
        return null;
    }

    /**
     * Passes only when 0 <= start <= end <= size. On failure the message names the start index
     * first, then the end index, and otherwise reports the order: start 5, end 3, size 10 gives
     * "end index (3) must not be less than start index (5)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = CatchupUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Returns true for codes 7 and 8 on every API level, for 26 and 27 only from API 31, and for
     * 30 only from API 33; any other code returns false.
     */
    public static boolean requiresWorkaround(int title) {
        if (title == 8 || title == 7) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 31 && (title == 26 || title == 27)) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 33 && title == 30;
    }

    /**
     * The canonical form makes the path absolute, so a bare file name still has a parent. The
     * result of mkdirs is ignored because it is also false when the directory already exists; the
     * isDirectory check is what detects a real failure.
     */
    public static void ensureParentDirectory(File file) throws IOException {
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            if (!parentFile.isDirectory()) {
                Errors.throwForFile(file, "Unable to create parent directories of ");
            }
        }
    }

    /**
     * An element index must be strictly below size, so index 10 with size 10 fails with "index
     * (10) must be less than size (10)". checkIndex accepts that same value.
     */
    public static void checkElementIndex(int index, int size) {
        String str;
        if (index >= 0 && index < size) {
            return;
        }
        if (index >= 0) {
            if (size >= 0) {
                str = CatchupUtils.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                Logger2.failIllegalArgument(HashUtils.concatInt(size, "negative size: "));
                return;
            }
        } else {
            str = CatchupUtils.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Zero is returned early because stripping leading zero digits would otherwise leave nothing.
     */
    public static final String toHexString(int title) {
        if (title == 0) {
            return "0";
        }
        char[] cArr = MathUtils.hexDigits;
        // The eight nibbles are taken from most to least significant. The & 15 mask discards the
        // sign bits that >> copies in, so a negative value keeps all eight digits.
        char c = cArr[(title >> 28) & 15];
        char c2 = cArr[(title >> 24) & 15];
        char c3 = cArr[(title >> 20) & 15];
        char c4 = cArr[(title >> 16) & 15];
        char c5 = cArr[(title >> 12) & 15];
        char c6 = cArr[(title >> 8) & 15];
        char c7 = cArr[(title >> 4) & 15];
        char c8 = cArr[title & 15];
        char[] cArr2 = {c, c2, c3, c4, c5, c6, c7, c8};
        int i = 0;
        // Skips leading zero digits: 419 gives the nibbles 0,0,0,0,0,1,10,3, so five are skipped
        // and three characters are returned.
        while (i < 8 && cArr2[i] == '0') {
            i++;
        }
        if (i < 0) {
            Exceptions.throwIndex(Utils.concatIntAndString(i, "startIndex: ", ", endIndex: 8, size: 8"));
            return null;
        }
        if (i <= 8) {
            return new String(cArr2, i, 8 - i);
        }
        Logger2.failIllegalArgument(Utils.concatIntAndString(i, "startIndex: ", " > endIndex: 8"));
        return null;
    }

    /**
     * The template is formatted with count only when the condition fails, so a passing check does
     * no string work.
     */
    public static void checkIntArgument(int count, String template, boolean condition) {
        if (condition) {
            return;
        }
        Logger2.failIllegalArgument(CatchupUtils.format(template, count));
    }

    /**
     * Replaces all seven shared fields in one call and returns a new MainSettingsActivity each
     * time. The fields are not read or written under the lock object here.
     */
    public static final MainSettingsActivity setPlatformConfig(Long startOffset, Long endOffset, Long deadlineMillis, Long lastSeenMillis, PlayerHost sessionHolder, ItemSet mediaInfo, TrackSelection sharedConfig) {
        MediaChecks.startOffset = startOffset;
        MediaChecks.endOffset = endOffset;
        MediaChecks.deadlineMillis = deadlineMillis;
        MediaChecks.lastSeenMillis = lastSeenMillis;
        MediaChecks.sessionHolder = sessionHolder;
        MediaChecks.mediaInfo = mediaInfo;
        MediaChecks.sharedConfig = sharedConfig;
        return new MainSettingsActivity();
    }

    public static void checkSizeRange(int min, int max, String template, boolean condition) {
        if (condition) {
            return;
        }
        Logger2.failIllegalArgument(CatchupUtils.format(template, min, max));
    }

    /**
     * Reads the stored type id (property 26), then looks for the candidate from
     * StringFormatter.intValues(5) whose mapType equals it. A result of 0 means no candidate
     * matched, and the method returns null. On a match it builds a SeriesCategory3 from the
     * timeout preference (27), the matched candidate and the last series category id (28).
     */
    public static SeriesCategory3 loadDecoderInfo() {
        AppSettings appSettings = AppSettings.instance;
        int anInt = BooleanUtils.toInt(((Number) AppSettings.lastSeriesCategoryTypeId.get(AppSettings.PROPERTIES[26], appSettings)).intValue());
        int anInt2 = 0;
        int[] iArr = StringFormatter.intValues(5);
        int length = 0;
        while (true) {
            if (length >= iArr.length) {
                break;
            }
            int i = iArr[length];
            length++;
            if (HashUtils.mapType(i) == anInt) {
                anInt2 = i;
                break;
            }
        }
        if (anInt2 == 0) {
            return null;
        }
        AppSettings appSettings2 = AppSettings.instance;
        return new SeriesCategory3(BooleanUtils.toLong(((Number) AppSettings.timeout.get(AppSettings.PROPERTIES[27], appSettings2)).longValue()), anInt2, BooleanUtils.toLong(((Number) AppSettings.lastSeriesCategoryId.get(AppSettings.PROPERTIES[28], appSettings2)).longValue()));
    }

    public static void checkStateFlag(boolean condition) {
        if (condition) {
            return;
        }
        // Raises through throwEmptyIllegalState, which takes no message.
        Preconditions2.throwEmptyIllegalState();
    }

    /**
     * When the lifecycle is already DESTROYED, the method returns Unit at once and function2 never
     * runs. Otherwise it waits through IntRanges.awaitState with a SuspendLambdaTask. If that
     * returns COROUTINE_SUSPENDED, the marker is passed up so the caller suspends; any other
     * result is replaced by Unit.
     */
    public static final Object suspendUntilStarted(LifecycleOwner lifecycleOwner, BinaryFunction function2, BaseItem continuation) {
        Lifecycle lifecycleObject = lifecycleOwner.getLifecycle();
        Lifecycle.State state = lifecycleObject.getCurrentState();
        Lifecycle.State min = Lifecycle.State.DESTROYED;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UnitValue unitValue = UnitValue.INSTANCE;
        if (state != min) {
            Object collect = IntRanges.awaitState(continuation, new SuspendLambdaTask(lifecycleObject, function2, null, 26));
            if (collect != coroutineSingletons) {
                collect = unitValue;
            }
            if (collect == coroutineSingletons) {
                return collect;
            }
        }
        return unitValue;
    }

    public static void checkLongArgument(long count, String template, boolean condition) {
        if (condition) {
            return;
        }
        Logger2.failIllegalArgument(CatchupUtils.format(template, count));
    }

    /**
     * Compares length bytes pairwise with no bounds checks, so a range past either array end
     * throws ArrayIndexOutOfBoundsException. A length of 0 returns true.
     */
    public static final boolean regionMatches(byte[] source, int leftStart, byte[] target, int rightStart, int length) {
        for (int i = 0; i < length; i++) {
            if (source[i + leftStart] != target[i + rightStart]) {
                return false;
            }
        }
        return true;
    }

    // Combines two consecutive characters into one int, the first shifted by 7 bits.
    public static final int charPairAt(int index, String target) {
        // For example, "ab" gives 97 * 128 + 98 = 12514.
        return (target.charAt(index) << 7) + target.charAt(index + 1);
    }

    /**
     * An empty collection yields " }". Otherwise the items are joined with ",\n" and framed by
     * newlines, the text goes through wrapText, and "}," is appended.
     */
    public static final String formatCollection(Collection collection) {
        if (collection.isEmpty()) {
            return " }";
        }
        return TextLayout.wrapText(CollectionUtils.join(collection, ",\n", "\n", "\n", null, 56)).concat("},");
    }

    /**
     * Stores the most significant byte first: 0x01020304 becomes 1, 2, 3, 4 at startOffset.
     * readIntBigEndian undoes this, but it takes the offset and the array in the reverse order.
     */
    public static void writeIntBigEndian(byte[] chunks, int value, int startOffset) {
        chunks[startOffset] = (byte) (value >>> 24);
        chunks[startOffset + 1] = (byte) (value >>> 16);
        chunks[startOffset + 2] = (byte) (value >>> 8);
        chunks[startOffset + 3] = (byte) value;
    }

    /**
     * Returns null when none of the three names is installed.
     */
    public static Provider findSecurityProvider() {
        Provider provider = null;
        int i = 0;
        while (true) {
            if (i >= 3) {
                break;
            }
            provider = Security.getProvider(MediaChecks.providerNames[i]);
            if (provider != null) {
                break;
            }
            i++;
        }
        return provider;
    }

    public static void checkLongRange(boolean condition, String template, long min, long max) {
        if (condition) {
            return;
        }
        Logger2.failIllegalArgument(CatchupUtils.format(template, min, max));
    }

    /**
     * Accepts index == size, a position between elements; for any other out-of-range index the
     * message comes from badPositionIndex.
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        Exceptions.throwIndex(MediaChecks.badPositionIndex(index, size, "index"));
    }

    public static int readIntBigEndian(int startOffset, byte[] chunks) {
        // Each & 255 stops sign extension of the byte. The bytes 0xFF, 0, 0, 1 give 0xFF000001,
        // which is -16777215.
        return ((chunks[startOffset + 2] & 255) << 8) | ((chunks[startOffset] & 255) << 24) | ((chunks[startOffset + 1] & 255) << 16) | (chunks[startOffset + 3] & 255);
    }

    public static void checkArgumentWithMessage(boolean condition, String template, Object arg) {
        if (condition) {
            return;
        }
        Logger2.failIllegalArgument(CatchupUtils.format(template, arg));
    }

    public static void checkStateValid(boolean condition) {
        if (condition) {
            return;
        }
        // Despite the "state" in its name, this check raises through throwEmptyIllegalArgument.
        Preconditions2.throwEmptyIllegalArgument();
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 catches a negative value in either argument with one test,
        // because OR keeps the sign bit. size - offset < byteCount avoids the overflow that offset
        // + byteCount could hit. Size 10, offset 8 and byteCount 3 fail, since 2 < 3, with
        // "size=10 offset=8 byteCount=3".
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(StringFormatter.builderWith(size, "size=", " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    public static void checkArgument(String template, boolean condition) {
        if (condition) {
            return;
        }
        // Raises through failIllegalState, and the template is passed as is, without formatting.
        Logger2.failIllegalState(template);
    }

    public static void checkObjectPresent(Object obj, String errorMessage) {
        if (obj != null) {
            return;
        }
        Errors.throwMessage(errorMessage);
    }

    public static ReadBuffer createEmptyBuffer() {
        ReadBuffer readBuffer = new ReadBuffer(true);
        readBuffer.initialize(null);
        return readBuffer;
    }

    public static ListenableFuture launchAsync(CoroutineContext transformable, SuspendFunction2 task) {
        // CallbackToFutureAdapter hands its completer to the MenuItemClickListener, which is built
        // from the context, the selector 1 and the task; the returned future completes when that
        // completer is set.
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new MenuItemClickListener(transformable, 1, task));
    }

    public static void checkNotNull(Reference obj) {
        // getClass() on a null reference throws NullPointerException, so this works as a null
        // check.
        obj.getClass();
    }

    /**
     * Maps 3 to SRC_OVER, 9 to SRC_ATOP, 14 to MULTIPLY, 15 to SCREEN and 16 to ADD; 5 and every
     * other value fall through to SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int tintMode) {
        if (tintMode != 3) {
            if (tintMode != 5) {
                if (tintMode == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (tintMode) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                }
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    public static void checkStateMessage(String errorMessage, boolean condition) {
        if (condition) {
            return;
        }
        // Raises as an illegal argument, although the name says state.
        Logger2.failIllegalArgument(errorMessage);
    }

    public static void checkFutureNotNull(ListenableFuture future, String message, Object sessionId) {
        if (future != null) {
            return;
        }
        // The message template is formatted with sessionId only when the future is null.
        Errors.throwMessage(CatchupUtils.format(message, sessionId));
    }

    public abstract List resolveEntries(String to, List positions);

    public static final MinuteDialog createSessionRequest(int requestType, Long itemId, ChannelGroupData channel, int nextPage, boolean enabled) {
        MinuteDialog minuteDialog = new MinuteDialog();
        RequestArgs requestArgs = new RequestArgs(requestType, itemId, channel, nextPage, enabled);
        // The request fields travel inside the dialog's arguments bundle under the key "args".
        minuteDialog.applyArguments(BundleKt.bundleOf(new Pair("args", requestArgs)));
        return minuteDialog;
    }

    public static final InputStream openInputStream(StreamSpec spec) {
        // The list starts with the opened source. Any stream added after it wraps the one before.
        SourceInputStream source = spec.opener.open(spec.location);
        ArrayList list = new ArrayList<>();
        list.add(source);
        ArrayList transforms = spec.transforms;
        if (!transforms.isEmpty()) {
            int defaultSize = ChainedInputStream.DEFAULT_SIZE;
            ArrayList chained = new ArrayList<>();
            Iterator iterator = transforms.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                Failures.fail();
                return null;
            }
            ChainedInputStream chainedStream;
            if (!chained.isEmpty()) {
                chainedStream = new ChainedInputStream(source, chained);
            } else {
                chainedStream = null;
            }
            if (chainedStream != null) {
                list.add(chainedStream);
            }
        }
        Iterator iterator = spec.decorators.iterator();
        if (!iterator.hasNext()) {
            // Reversing the list puts the last-added stream, the outermost one, first. With only
            // the source in the list, the source itself is returned.
            Collections.reverse(list);
            return (InputStream) list.get(0);
        }
        if (iterator.next() == null) {
            InputStream stream = (InputStream) ListUtils.last(list);
            throw null;
        }
        Failures.fail();
        return null;
    }

    // Accepts a pattern wrapped in one outer pair of parentheses and matches its inner part.
    public static final boolean matchesPattern(String pattern, String candidate) {
        // Exact equality is checked first, so an unwrapped pattern can still match itself.
        if (pattern.equals(candidate)) {
            return true;
        }
        if (pattern.length() == 0) {
            return false;
        }
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < pattern.length(); i3++) {
            char charAt = pattern.charAt(i3);
            int i4 = i2 + 1;
            // i2 counts characters as i3 does, and i holds the nesting depth. The first character
            // must be '(', and depth may return to 0 only at the last character. So "(ab)" passes,
            // while "(a)(b)" fails at its first ')'.
            if (i2 == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                i++;
            } else if (charAt == ')'  && (i = i - 1) == 0 && i2 != pattern.length() - 1) {
                return false;
            }
            i2 = i4;
        }
        // Unbalanced parentheses, such as "((a)", leave a non-zero depth and do not match.
        if (i != 0) {
            return false;
        }
        // The outer pair is stripped and the inner text is normalized before the comparison:
        // "(ab)" is compared to the candidate as "ab".
        return NativeBridge.areEqual(TextUtils2.normalize(pattern.substring(1, pattern.length() - 1)).toString(), candidate);
    }

    public static void checkArgumentWith(boolean condition, String template, Object arg1, Comparable arg2) {
        if (condition) {
            return;
        }
        Logger2.failIllegalArgument(CatchupUtils.format(template, arg1, arg2));
    }

    /**
     * Ranks the result as video, then audio, then a recognized image type, then "application/mp4".
     * The first video track returns at once. Image types other than HEIC and AVIF leave the image
     * choice unchanged, and the last matching image wins. For example, tracks [audio, image/heic]
     * give "audio/mp4".
     */
    public static String pickMp4MimeType(ArrayList tracks) {
        boolean foundAudio = false;
        String imageMime = null;
        for (int idx = 0, len = tracks.size(); idx < len; ++idx) {
            TrackInfo t = (TrackInfo) tracks.get(idx);
            CustomProperties info = t.track.format;
            String mime = info.mimeType;
            if (MimeTypes.isVideo(mime)) {
                return "video/mp4";
            }
            if (MimeTypes.isAudio(mime)) {
                foundAudio = true;
            } else if (!MimeTypes.isImage(mime)) continue;
            else if (Objects.equals(mime, "image/heic")) {
                imageMime = "image/heif";
            } else if (Objects.equals(mime, "image/avif")) {
                imageMime = "image/avif";
            }
        }
        if (foundAudio) return "audio/mp4";
        if (imageMime != null) return imageMime;
        return "application/mp4";
    }

    /**
     * A null argument yields "null". An exception from toString is logged at WARNING, and the
     * result is built from "<", the class name, '@', the hex identity hash, " threw ", the
     * exception class name and ">", so formatting never fails.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String cls = obj.getClass().getName();
            String identityString = cls + '@' + Integer.toHexString(System.identityHashCode(obj));
            String msg = "Exception during lenientFormat for " + identityString;
            Logger l = Logger.getLogger("com.google.common.base.Strings");
            l.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", msg, e);
            return StringFormatter.concatAll("<", identityString, " threw ", e.getClass().getName(), ">");
        }
    }

    public static String lenientFormat(String template, Object... args) {
        // The capacity guess reserves 16 characters for each argument.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int placeholderStart = 0;
        int argIndex;
        for (argIndex = 0; argIndex < args.length; argIndex++) {
            // Each "%s" takes the next argument in order. Placeholders left over after the
            // arguments run out stay in the text, so ("x %s y %s", 1) gives "x 1 y %s".
            int placeholderIndex = template.indexOf("%s", placeholderStart);
            if (placeholderIndex == -1) {
                break;
            }
            builder.append(template, placeholderStart, placeholderIndex);
            builder.append(MediaChecks.lenientToString(args[argIndex]));
            placeholderStart = placeholderIndex + 2;
        }
        builder.append(template, placeholderStart, template.length());
        // Arguments left without a placeholder are appended in brackets: ("x %s", 1, 2) gives "x 1
        // [2]".
        if (argIndex < args.length) {
            String prefix = " [";
            while (argIndex < args.length) {
                builder.append(prefix);
                builder.append(MediaChecks.lenientToString(args[argIndex]));
                argIndex++;
                prefix = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * The movie screen's last category, stored and read as loadDecoderInfo reads the series
     * screen's: null while no known type id is stored.
     */
    public static SeriesCategory3 lastMovieCategory() {
        AppSettings appSettings = AppSettings.instance;
        int typeId = BooleanUtils.toInt(((Number) AppSettings.lastMovieCategoryTypeIdPref.get(AppSettings.PROPERTIES[23], appSettings)).intValue());
        int type = 0;
        for (int candidate : StringFormatter.intValues(5)) {
            if (HashUtils.mapType(candidate) == typeId) {
                type = candidate;
                break;
            }
        }
        if (type == 0) {
            return null;
        }
        // Uses the same lookup as loadDecoderInfo but reads properties 23 to 25. The constructor
        // gets the playlist id preference, the matched type and the category id preference, in
        // that order.
        return new SeriesCategory3(BooleanUtils.toLong(((Number) AppSettings.lastMovieCategoryPlaylistIdPref.get(AppSettings.PROPERTIES[24], appSettings)).longValue()), type, BooleanUtils.toLong(((Number) AppSettings.lastMovieCategoryIdPref.get(AppSettings.PROPERTIES[25], appSettings)).longValue()));
    }
}
