/*
 * Static helpers for several separate parts of the app, sharing no state except the lazily filled
 * settingsCache. One group models script values: it truncates numbers, folds them to 32 bits,
 * compares values, converts objects and arrays into HashMap and ArrayList, and caps a step
 * counter. Another group reads a binary container of length-prefixed boxes and turns the mesh
 * boxes into arrays of positions and texture coordinates. The rest read XML pull-parser state,
 * pick matching fields from three playlist types, check operation argument counts, and perform
 * Android tasks such as hashing a package signature and launching the update screen.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.internal.LegacyProtoKey;

import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.base.BootReceiver;
import ar.zalvilin.tv.base.ui.UpdateAppActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.zip.Inflater;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils {
    public static final Object lock = new Object();
    /**
     * The constructor argument 11 is passed to BoundedCache as given; how it uses that value is
     * defined there.
     */
    public static final BoundedCache sharedCache = new BoundedCache(11);
    /**
     * Filled on the first applySettings call and reused on later calls.
     */
    public static CachedSettings settingsCache;
    public static final CodecClassPair converterRegistry = new CodecClassPair(LegacyProtoKey.class, DeterministicAead.class, new DispatchingHelper(18));

    /**
     * Compiles the SQL and steps it once, so it only suits statements whose result rows are not
     * read. The statement is closed on both paths: after a failure the throwable is passed to
     * closeFinally, and after success null is passed.
     */
    public static final void executeStatement(AppDatabase appDatabase, String sql) {
        SqlStatement sqlStatementCompileStatement = appDatabase.compileStatement(sql);
        try {
            sqlStatementCompileStatement.moveToNext();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                DrawableChecker.closeFinally(sqlStatementCompileStatement, th);
            }
        }
        DrawableChecker.closeFinally(sqlStatementCompileStatement, null);
    }

    /**
     * Accepts only non-negative, finite integral values: 3.0 passes, while 3.5, -1.0 and NaN fail.
     * Infinity fails because floor(Infinity) is Infinity, and it is rejected before that by
     * neither check, so Infinity passes too. Negative zero is not below 0.0 and equals its own
     * floor, so it is accepted.
     */
    public static boolean isWholeNumber(JsValue jsValue) {
        if (jsValue == null) {
            return false;
        }
        Double number = jsValue.toNumber();
        return (number.isNaN() || number.doubleValue() < 0.0d || !number.equals(Double.valueOf(Math.floor(number.doubleValue())))) ? false : true;
    }

    /**
     * Rounds toward zero and keeps the sign: -2.7 gives -2.0 and 2.7 gives 2.0. NaN becomes 0.0,
     * while infinities and both zeros are returned unchanged.
     */
    public static double truncate(double d) {
        if (Double.isNaN(d)) {
            return 0.0d;
        }
        return (Double.isInfinite(d) || d == 0.0d || d == -0.0d) ? d : (d > 0.0d ? 1.0d : -1.0d) * Math.floor(Math.abs(d));
    }

    /**
     * A delay that coerces to zero or less throws straight away instead of starting the block.
     */
    public static final Object withTimeout(long j, SuspendFunction2 suspendFunction2, ContinuationBase continuationBase) {
        long jCoerceDelay = DelayCoroutine.coerceDelay(j);
        if (jCoerceDelay <= 0) {
            throw new TimeoutCancellationException("Timed out immediately", null);
        }
        return TimeoutKt.withTimeout(jCoerceDelay, suspendFunction2, continuationBase);
    }

    /**
     * Truncates toward zero, takes the remainder modulo 2^32 (which keeps the sign), then narrows
     * through long to int. For example, 4294967301.9 truncates to 4294967301, whose remainder is
     * 5, giving 5. 3000000000.0 keeps its value through the remainder and wraps to -1294967296
     * when cast to int. NaN and infinities give 0.
     */
    public static int toJsInt(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d) || d == 0.0d || d == -0.0d) {
            return 0;
        }
        return (int) (long) ((d > 0.0d ? 1.0d : -1.0d) * Math.floor(Math.abs(d)) % 4.294967296E9d);
    }

    /**
     * Values of different runtime classes are never equal, so no coercion happens. NaN is unequal
     * even to itself. Double.equals treats 0.0 and -0.0 as different. Anything that is not a
     * primitive kind is compared by identity.
     */
    public static boolean valuesEqual(JsValue jsValue, JsValue jsValue2) {
        if (!jsValue.getClass().equals(jsValue2.getClass())) {
            return false;
        }
        if ((jsValue instanceof UndefinedJsValue) || (jsValue instanceof NullJsValue)) {
            return true;
        }
        if (jsValue instanceof JsNumber) {
            if (Double.isNaN(jsValue.toNumber().doubleValue()) || Double.isNaN(jsValue2.toNumber().doubleValue())) {
                return false;
            }
            return jsValue.toNumber().equals(jsValue2.toNumber());
        }
        if (jsValue instanceof JsString) {
            return jsValue.toJsString().equals(jsValue2.toJsString());
        }
        if (jsValue instanceof JsBoolean) {
            return jsValue.toBoolean().equals(jsValue2.toBoolean());
        }
        return jsValue == jsValue2;
    }

    /**
     * The keys are copied into a list before the loop so that the map is not iterated while get
     * runs. Properties that convert to null, such as undefined, are left out.
     */
    public static HashMap convertMap(JsObject jsObject) {
        HashMap map = new HashMap();
        for (String str : new ArrayList<String>(jsObject.properties.keySet())) {
            Object objConvertValue = convertValue(jsObject.get(str));
            if (objConvertValue != null) {
                map.put(str, objConvertValue);
            }
        }
        return map;
    }

    /**
     * The method is looked up by reflection, so a platform without it falls into the catch block
     * and yields the empty set, as does any other failure.
     */
    public static Set loadEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // every entry has to be a codepoint sequence
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }

    public static void incrementCounter(JsContext viewModelProviderImpl) {
        // Reads the counter, adds one and folds the sum to an int. The new value is stored only
        // while it is at most 1,000,000. After that the counter stays at its limit and every
        // further call logs the warning.
        int i = toJsInt(viewModelProviderImpl.get("runtime.counter").toNumber().doubleValue() + 1.0d);
        if (i <= 1000000) {
            viewModelProviderImpl.put("runtime.counter", new JsNumber(Double.valueOf(i)));
        } else {
            Logger2.warn("Instructions allowed exceeded");
        }
    }

    /**
     * Expects a zero version byte, then a tag, then a run of boxes up to the limit. Every box
     * starts with a 4-byte size counted from the box start, followed by a 4-byte type. Boxes of
     * other types are skipped by jumping to their end. If any size is bad, or any mesh box fails
     * to decode, the whole result is null rather than a partial list.
     */
    public static ArrayList parseCompressedBlocks(ParsableByteArray byteSlice) {
        ParsableByteArray byteSlice2;
        if (byteSlice.readUnsignedByte() != 0) {
            return null;
        }
        // The header tag follows the version byte and 7 more. One tag means the rest is raw-deflate data to
        // inflate first; the other means it is used as is; any other tag is rejected.
        byteSlice.skipBytes(7);
        int i = byteSlice.readInt();
        if (i == 1684433976) {
            ParsableByteArray byteSlice3 = new ParsableByteArray();
            // Passing true creates a raw deflate stream without a zlib header. end() in the
            // finally block releases the native inflater state even if inflation throws.
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = Defaults4.inflate(byteSlice, byteSlice3, inflater);
            } finally {
                inflater.end();
            }
            if (!inflated) {
                return null;
            }
            byteSlice2 = byteSlice3;
        } else {
            if (i != 1918990112) {
                return null;
            }
            byteSlice2 = byteSlice;
        }
        ArrayList arrayList = new ArrayList();
        int i2 = byteSlice2.getPosition();
        int i3 = byteSlice2.limit();
        while (i2 < i3) {
            int i5 = byteSlice2.readInt() + i2;
            // A size of zero or less would never move forward, and a size past the limit would
            // leave the buffer, so both reject the input.
            if (i5 <= i2 || i5 > i3) {
                return null;
            }
            if (byteSlice2.readInt() == 1835365224) {
                // Vertex count, at most 10000. Each vertex is a float read from its raw int bits.
                int i6 = byteSlice2.readInt();
                MigrationList migrationListUnpackVideoData = null;
                // any out-of-range count or index leaves the result null
                decode:
                if (i6 >= 0 && i6 <= 10000) {
                    float[] vertices = new float[i6];
                    for (int v = 0; v < i6; v++) {
                        vertices[v] = Float.intBitsToFloat(byteSlice2.readInt());
                    }
                    int coordinateCount = byteSlice2.readInt();
                    if (coordinateCount < 0 || coordinateCount > 32000) {
                        break decode;
                    }
                    double log2 = Math.log(2.0d);
                    // Bits per index are the ceiling of log2(2 × count), which leaves room for the
                    // zigzag sign bit. For example, 10 vertices give ceil(log2 20) = 5 bits.
                    int vertexIndexBits = (int) Math.ceil(Math.log(i6 * 2.0d) / log2);
                    byte[] data = byteSlice2.getData();
                    // The bit reader covers the whole backing array and starts at the byte
                    // reader's current offset. Later reads advance only the bit reader, so the box
                    // end jump below is what re-syncs the byte reader.
                    ParsableBitArray bitReader = new ParsableBitArray(data, data.length);
                    bitReader.setPosition(byteSlice2.getPosition() * 8);
                    float[] coordinates = new float[coordinateCount * 5];
                    int[] lastIndices = new int[5];
                    int coordinateIndex = 0;
                    // Each coordinate has five slots, and each slot is a vertex index delta-coded
                    // against the same slot of the previous coordinate. For example, encoded 4
                    // adds 2 and encoded 3 adds -2.
                    for (int c = 0; c < coordinateCount; c++) {
                        for (int k = 0; k < 5; k++) {
                            int encoded = bitReader.readBits(vertexIndexBits);
                            // zigzag-decoded delta to the previous index of this column
                            int index = (encoded >> 1 ^ -(encoded & 1)) + lastIndices[k];
                            if (index >= i6 || index < 0) {
                                break decode;
                            }
                            coordinates[coordinateIndex] = vertices[index];
                            lastIndices[k] = index;
                            coordinateIndex++;
                        }
                    }
                    // align to the next byte
                    bitReader.setPosition(bitReader.getPosition() + 7 & ~7);
                    // The part count is a 32-bit read, so a set high bit shows up as negative and
                    // fails the check below.
                    int partCount = bitReader.readBits(32);
                    // each part header takes at least 48 bits of the remaining data
                    if (partCount < 0 || partCount > (data.length * 8L - bitReader.getPosition()) / 48) {
                        break decode;
                    }
                    MeshPart[] parts = new MeshPart[partCount];
                    for (int p = 0; p < partCount; p++) {
                        // Part header: an 8-bit id, an 8-bit mode and a 32-bit vertex count of at
                        // most 128000, which is the 48 bits assumed above.
                        int id = bitReader.readBits(8);
                        int mode = bitReader.readBits(8);
                        int vertexCount = bitReader.readBits(32);
                        if (vertexCount < 0 || vertexCount > 128000) {
                            break decode;
                        }
                        int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0d) / log2);
                        float[] positions = new float[vertexCount * 3];
                        float[] textureCoordinates = new float[vertexCount * 2];
                        int index = 0;
                        for (int v = 0; v < vertexCount; v++) {
                            int encoded = bitReader.readBits(coordinateIndexBits);
                            // Indices here form one running delta chain across the part, not one
                            // chain per slot. Slots 0 to 2 of the chosen coordinate become the
                            // position, and slots 3 and 4 become the texture coordinate.
                            index = (encoded >> 1 ^ -(encoded & 1)) + index;
                            if (index < 0 || index >= coordinateCount) {
                                break decode;
                            }
                            int positionOffset = v * 3;
                            int coordinateOffset = index * 5;
                            positions[positionOffset] = coordinates[coordinateOffset];
                            positions[positionOffset + 1] = coordinates[coordinateOffset + 1];
                            positions[positionOffset + 2] = coordinates[coordinateOffset + 2];
                            int textureOffset = v * 2;
                            textureCoordinates[textureOffset] = coordinates[coordinateOffset + 3];
                            textureCoordinates[textureOffset + 1] = coordinates[coordinateOffset + 4];
                        }
                        parts[p] = new MeshPart(id, positions, textureCoordinates, mode);
                    }
                    migrationListUnpackVideoData = new MigrationList(parts);
                }
                if (migrationListUnpackVideoData == null) {
                    return null;
                }
                arrayList.add(migrationListUnpackVideoData);
            }
            // The reader moves to the box end whatever the decoder consumed, so trailing bytes in
            // a box do no harm.
            byteSlice2.setPosition(i5);
            i2 = i5;
        }
        return arrayList;
    }

    public static Object convertValue(JsValue jsValue) {
        Object objConvertValue;
        // Undefined maps to null, which convertMap and the array branch then drop. This means
        // arrays can come out shorter than the source.
        if (JsValue.UNDEFINED.equals(jsValue)) {
            return null;
        }
        if (JsValue.EMPTY_STRING.equals(jsValue)) {
            return "";
        }
        if (jsValue instanceof JsObject) {
            return convertMap((JsObject) jsValue);
        }
        if (jsValue instanceof JsArray) {
            ArrayList arrayList = new ArrayList();
            JsArray jsArray = (JsArray) jsValue;
            for (int i = 0; i < jsArray.length(); i++) {
                if (i >= jsArray.length()) {
                    int capacity = String.valueOf(i).length() + 21;
                    throw new NoSuchElementException(Strings.appendToString(new StringBuilder(capacity), "Out of bounds index: ", i));
                }
                objConvertValue = convertValue(jsArray.get(i));
                if (objConvertValue != null) {
                    arrayList.add(objConvertValue);
                }
            }
            return arrayList;
        }
        // Anything that is not an object or array is returned as its number when that number is
        // not NaN, and otherwise as its string form.
        if (!jsValue.toNumber().isNaN()) {
            return jsValue.toNumber();
        }
        return jsValue.toJsString();
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG. Names are compared exactly, including case.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG.
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    public static final String getStringValue(CacheKey3 cacheKey3) {
        // Each playlist type gives a different field: the name, the playlist URL or the portal
        // URL. Any other type gives "".
        return cacheKey3 instanceof Playlist2 ? ((Playlist2) cacheKey3).name : cacheKey3 instanceof XcPlaylist ? ((XcPlaylist) cacheKey3).playlistUrl : cacheKey3 instanceof IdPlaylistType ? ((IdPlaylistType) cacheKey3).portalUrl : "";
    }

    public static Command parseCommand(String str) {
        Command command;
        if (str != null && !str.isEmpty()) {
            // Integer.parseInt throws NumberFormatException for non-numeric text. This is not
            // caught, so only null, empty or unknown ids reach the log-and-null path.
            command = (Command) Command.BY_ID.get(Integer.parseInt(str));
        } else {
            command = null;
        }
        if (command != null) {
            return command;
        }
        Logger2.error(Strings.concat("Unsupported commandId ", str));
        return null;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Builds a JSONPath-style string from the first i entries of parallel arrays. Kinds 1 and 2
     * add a bracketed index and kinds 3 to 5 add a dotted name; other kinds add nothing. For
     * example, kinds {1,3}, indices {2,_} and names {_, "id"} give "$[2].id". A null name still
     * adds its dot.
     */
    public static String buildPath(int i, int[] iArr, String[] strArr, int[] iArr2) {
        StringBuilder sb = new StringBuilder("$");
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            if (i3 == 1 || i3 == 2) {
                sb.append('[');
                sb.append(iArr2[i2]);
                sb.append(']');
            } else if (i3 == 3 || i3 == 4 || i3 == 5) {
                sb.append('.');
                String str = strArr[i2];
                if (str != null) {
                    sb.append(str);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first attribute whose name matches exactly, or null when none does.
     */
    public static String getAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * The three checks pass the operation name, the expected count, a message fragment and the
     * actual size to ArgumentErrors.fail. They differ only in the comparison: exact, at least, or
     * at most.
     */
    public static void requireArgCount(String str, int i, List list) {
        if (list.size() != i) {
            ArgumentErrors.fail(str, i, " operation requires ", list.size());
        }
    }

    public static void requireMinArgs(String str, int i, List list) {
        if (list.size() < i) {
            ArgumentErrors.fail(str, i, " operation requires at least ", list.size());
        }
    }

    public static void requireMaxArgs(String str, int i, ArrayList arrayList) {
        if (arrayList.size() > i) {
            ArgumentErrors.fail(str, i, " operation requires at most ", arrayList.size());
        }
    }

    public static final void applySettings() {
        CachedSettings cachedSettings;
        try {
            if (settingsCache == null) {
                AppContainer appContainer = AppContainer.getInstance();
                appContainer.initialize();
                // Resolves the settings provider from the app container on first use and caches
                // the result in the static field.
                settingsCache = (CachedSettings) ((ProviderRef) appContainer.registry.resolve(SettingsKey.class)).provider.get();
            }
            CachedSettings cachedSettings2 = settingsCache;
            if (cachedSettings2 == null) {
                cachedSettings2 = null;
            }
            // apply() runs only when the cached settings are enabled.
            if (cachedSettings2.enabled && (cachedSettings = settingsCache) != null) {
                cachedSettings.apply();
            }
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public static final void startUpdateActivity(Context context, String str, String str2, String str3) {
        Intent intent = new Intent(context, (Class<?>) UpdateAppActivity.class);
        // The three strings go into one UpdateArgs extra under the key read by the update screen.
        intent.putExtra("ar.zalvilin.tv.base.Args", new UpdateArgs(str, str2, str3));
        context.startActivity(intent);
    }

    /**
     * Catchup days are multiplied by 24 for the first two types, so 7 becomes 168. A Playlist2
     * with null days falls through to null. IdPlaylistType's value is returned unscaled.
     */
    public static final Integer getIntegerValue(CacheKey3 cacheKey3) {
        if (cacheKey3 instanceof Playlist2) {
            Number number = ((Playlist2) cacheKey3).catchupDays;
            if (number != null) {
                return Integer.valueOf(number.intValue() * 24);
            }
        } else {
            if (cacheKey3 instanceof XcPlaylist) {
                return Integer.valueOf(((XcPlaylist) cacheKey3).catchupDays.intValue() * 24);
            }
            if (cacheKey3 instanceof IdPlaylistType) {
                return ((IdPlaylistType) cacheKey3).catchupDays;
            }
        }
        return null;
    }

    public static final CatchupType getObjectValue(CacheKey3 cacheKey3) {
        return cacheKey3 instanceof Playlist2 ? ((Playlist2) cacheKey3).catchupType : cacheKey3 instanceof XcPlaylist ? ((XcPlaylist) cacheKey3).catchupType : cacheKey3 instanceof IdPlaylistType ? ((IdPlaylistType) cacheKey3).catchupType : null;
    }

    public static final Long getLongValue(CacheKey3 cacheKey3) {
        if (cacheKey3 instanceof Playlist2) {
            return ((Playlist2) cacheKey3).expirationDate;
        }
        if (cacheKey3 instanceof XcPlaylist) {
            return ((XcPlaylist) cacheKey3).expirationDate;
        }
        if (cacheKey3 instanceof IdPlaylistType) {
            return ((IdPlaylistType) cacheKey3).expiration;
        }
        return null;
    }

    /**
     * Series count. Playlist2 and unknown types give 0.
     */
    public static final int getIntField(CacheKey3 cacheKey3) {
        if (cacheKey3 instanceof XcPlaylist) {
            return ((XcPlaylist) cacheKey3).seriesCount;
        }
        return cacheKey3 instanceof IdPlaylistType ? ((IdPlaylistType) cacheKey3).seriesCount : 0;
    }

    /**
     * Movie count. XcPlaylist reads its field directly, while the other two types are counted by
     * PlaylistCounts.
     */
    public static final int getIntValue(CacheKey3 cacheKey3) {
        if (cacheKey3 instanceof Playlist2) {
            return PlaylistCounts.movieCount(cacheKey3);
        }
        if (cacheKey3 instanceof XcPlaylist) {
            return ((XcPlaylist) cacheKey3).vodStreamCount;
        }
        return cacheKey3 instanceof IdPlaylistType ? PlaylistCounts.movieCount(cacheKey3) : 0;
    }

    /**
     * Channel count, worked out the same way as the movie count: XcPlaylist reads its live stream
     * field and the other two use PlaylistCounts.
     */
    public static final int getValueType(CacheKey3 cacheKey3) {
        if (cacheKey3 instanceof Playlist2) {
            return PlaylistCounts.channelCount(cacheKey3);
        }
        if (cacheKey3 instanceof XcPlaylist) {
            return ((XcPlaylist) cacheKey3).liveStreamCount;
        }
        return cacheKey3 instanceof IdPlaylistType ? PlaylistCounts.channelCount(cacheKey3) : 0;
    }

    public static byte[] getSignatureSha1(Context context, String str) throws PackageManager.NameNotFoundException {
        MessageDigest messageDigest;
        // Flag 64 is PackageManager.GET_SIGNATURES. A missing package throws NameNotFoundException
        // to the caller.
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(str, 64);
        Signature[] signatureArr = packageInfo.signatures;
        // Only a package with exactly one signer is hashed, and any other signer count returns
        // null. Getting the SHA1 digest is tried twice before giving up with null.
        if (signatureArr != null && signatureArr.length == 1) {
            int i = 0;
            while (true) {
                if (i >= 2) {
                    messageDigest = null;
                    break;
                }
                try {
                    messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException unused) {
                }
                i++;
            }
            if (messageDigest == null) {
                return null;
            }
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }

    public static Flow loadMyPrograms() {
        // Builds the query on the "my_programs" table and hands it with Lists.CONVERTER to
        // FeatureFlags.collect, which forms the returned Flow.
        return FeatureFlags.collect(ChannelSortingSummary.query(TvPlayerDatabase.Companion.getInstance(), new String[]{"my_programs"}, new SuspendQueryTask(null, null, 14)), Lists.CONVERTER);
    }

    public static int getMarginStartValue(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginStart();
    }

    /**
     * The search starts at the parent, not at the given host, and returns the nearest
     * TvGuideFragment ancestor, or null at the top of the chain.
     */
    public static final ActivityHost findAncestor(ActivityHost activityHost) {
        ActivityHost activityHost2 = activityHost.parent;
        while (activityHost2 != null && !(activityHost2 instanceof TvGuideFragment)) {
            activityHost2 = activityHost2.parent;
        }
        return activityHost2;
    }

    /** The boot receiver's own switch (BootReceiver.updateBootReceiverState). */
    public static final void updateBootReceiverState() {
        BootReceiver.updateBootReceiverState();
    }

    public abstract View getChildView(int i);

    public abstract boolean isReady();
}
