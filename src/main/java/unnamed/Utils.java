/*
 * Static helpers that keep no state. Several turn small integer codes into fixed name strings, and
 * others build strings on StringBuilders, release resources by runtime type, add Moshi error
 * messages to sets and mix ints for hashing. Most name mappings return the literal string "null"
 * for unknown codes, not a null reference. httpMethodName instead passes unknown codes to
 * DispatchingHelper.throwIllegalArgument, and zipSignature and indexOfValue throw
 * NullPointerException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.SetsKt;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import kotlinx.coroutines.flow.Flow;
import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public abstract class Utils {

    /**
     * Maps the index from StringFormatter.toMethodIndex, 0 to 3, onto GET, POST, PUT and DELETE;
     * any other index builds an error message that quotes legacyHttpMethodName(i), which maps
     * codes 1 to 4 directly.
     */
    public static final String httpMethodName(int i) {
        int index = StringFormatter.toMethodIndex(i);
        if (index == 0) {
            return "GET";
        }
        if (index == 1) {
            return "POST";
        }
        if (index == 2) {
            return "PUT";
        }
        if (index == 3) {
            return "DELETE";
        }
        DispatchingHelper.throwIllegalArgument("Invalid http method: <", legacyHttpMethodName(i), ">");
        return null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isPresent(ElementBuffer elementBuffer) {
        return elementBuffer != null;
    }

    /**
     * Codes 1 to 10 map in order to token names; zero, negative or larger codes return the string
     * "null", not a null reference.
     */
    public static String jsonTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Sets the start margin on the first params before the second params are installed on view, so
     * when both arguments are the same object the view receives the new margin; the result is
     * whatever params view2 currently holds.
     */
    public static ViewGroup.LayoutParams applyLayoutParams(ConstraintLayout.LayoutParams flexLayoutParams, int i, View view, ConstraintLayout.LayoutParams flexLayoutParams2, View view2) {
        flexLayoutParams.setMarginStart(i);
        view.setLayoutParams(flexLayoutParams2);
        return view2.getLayoutParams();
    }

    /**
     * Appends to the caller's builder and returns all of its contents, so text already in sb is
     * included: sb holding "a" with "b", "c" and "d" returns "abcd" and leaves sb holding it too.
     */
    public static String concatThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Codes 1 to 5 give the playlist type names; any other code returns the string "null".
     */
    public static String playlistTypeName(int i) {
        if (i == 1) {
            return "PLAYLIST";
        }
        if (i == 2) {
            return "ALL_MOVIES";
        }
        if (i == 3) {
            return "CATEGORY";
        }
        if (i == 4) {
            return "HISTORY";
        }
        if (i != 5) {
            return "null";
        }
        return "MY_LIST";
    }

    /**
     * obj must be a Set; Kotlin's plus copies it into a new LinkedHashSet with Moshi's
     * missing-property message appended, leaving the input unchanged and not adding a message that
     * is already present.
     */
    public static LinkedHashSet collectErrors(String str, String str2, JsonReader errorType, Object obj) {
        return (LinkedHashSet) SetsKt.plus((Set) obj, Util.missingProperty(str, str2, errorType).getMessage());
    }

    /**
     * Bits of i3 select defaults: 1 replaces transformable with EmptyCoroutineContext, 2 sets i
     * to -3, 4 sets i2 to 1. For example, i3=5 replaces transformable and i2 and keeps i.
     */
    public static Flow requestWithDefaults(SampleStreamFactory sampleStreamFactory, CoroutineContext transformable, int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            transformable = EmptyCoroutineContext.INSTANCE;
        }
        if ((i3 & 2) != 0) {
            i = -3;
        }
        if ((i3 & 4) != 0) {
            i2 = 1;
        }
        return sampleStreamFactory.createStream(transformable, i, i2);
    }

    /**
     * Maps codes 1 to 4 straight to the HTTP names without toMethodIndex; other codes give the
     * string "null".
     */
    public static String legacyHttpMethodName(int i) {
        if (i == 1) {
            return "GET";
        }
        if (i == 2) {
            return "POST";
        }
        if (i == 3) {
            return "PUT";
        }
        if (i != 4) {
            return "null";
        }
        return "DELETE";
    }

    /**
     * Codes 1 to 6 give network type names; other codes give the string "null".
     */
    public static String networkTypeName(int i) {
        switch (i) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * As in concatThree, the long is appended after the builder's existing contents: sb holding
     * "t=" with 5 and "ms" returns "t=5ms".
     */
    public static String concatLong(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Exceptions from close() propagate, as the throws clause allows; a null argument fails every
     * instanceof test and reaches Preconditions2.throwEmptyIllegalArgument.
     */
    public static void closeQuietly(Closeable closeable) throws Exception {
        if ((closeable instanceof AutoCloseable)) {
            closeable.close();
        } else if ((closeable instanceof ExecutorService)) {
            ExecutorUtils.awaitServiceTerminationSafely((ExecutorService) closeable);
        } else if ((closeable instanceof TypedArray)) {
            ((TypedArray) closeable).recycle();
        } else if ((closeable instanceof MediaMetadataRetriever)) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (((Object) closeable instanceof MediaDrm)) {
            ((MediaDrm) (Object) closeable).release();
        } else if ((closeable instanceof DrmManagerClient)) {
            ((DrmManagerClient) closeable).release();
        } else if ((closeable instanceof ContentProviderClient)) {
            ((ContentProviderClient) closeable).release();
        } else {
            Preconditions2.throwEmptyIllegalArgument();
        }
    }

    /**
     * Returns a fixed long constant for each code from 1 to 12; any other code executes throw
     * null, which throws NullPointerException.
     */
    public static long zipSignature(int i) {
        switch (i) {
            case 1:
                return 67324752;
            case 2:
                return 134695760;
            case 3:
                return 33639248;
            case 4:
                return 101010256;
            case 5:
                return 808471376;
            case 6:
                return 84233040;
            case 7:
                return 134630224;
            case 8:
                return 134695760;
            case 9:
                return 117853008;
            case 10:
                return 101075792;
            case 11:
                return 1;
            case 12:
                return 39169;
            default:
                throw null;
        }
    }

    /**
     * Same as collectErrors, but appends Moshi's unexpected-null message instead of the
     * missing-property one.
     */
    public static LinkedHashSet collectMessages(String str, String str2, JsonReader errorType, Object obj) {
        return (LinkedHashSet) SetsKt.plus((Set) obj, Util.unexpectedNull(str, str2, errorType).getMessage());
    }

    /**
     * A null first argument throws NullPointerException from the StringBuilder constructor; nulls
     * in later positions are appended as the text "null".
     */
    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Same dispatch as closeQuietly for an AutoCloseable parameter; a null argument again reaches
     * throwEmptyIllegalArgument.
     */
    public static void closeAutoCloseable(AutoCloseable autoCloseable) throws Exception {
        if ((autoCloseable instanceof AutoCloseable)) {
            autoCloseable.close();
        } else if ((autoCloseable instanceof ExecutorService)) {
            ExecutorUtils.awaitServiceTerminationSafely((ExecutorService) autoCloseable);
        } else if ((autoCloseable instanceof TypedArray)) {
            ((TypedArray) autoCloseable).recycle();
        } else if ((autoCloseable instanceof MediaMetadataRetriever)) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if ((autoCloseable instanceof MediaDrm)) {
            ((MediaDrm) autoCloseable).release();
        } else if ((autoCloseable instanceof DrmManagerClient)) {
            ((DrmManagerClient) autoCloseable).release();
        } else if ((autoCloseable instanceof ContentProviderClient)) {
            ((ContentProviderClient) autoCloseable).release();
        } else {
            Preconditions2.throwEmptyIllegalArgument();
        }
    }

    /**
     * The int goes between the two strings: (5, "id=", ";") returns "id=5;".
     */
    public static String concatIntAndString(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * True only for codes 2 and 3.
     */
    public static final boolean isRunningOrDone(int i) {
        return i == 2 || i == 3;
    }

    /**
     * Rotates the wrapped sum i+i2+i3 left by i4 bits, then adds i5: a sum of 1 with i4=4 and i5=2
     * gives 16+2=18. Java masks shift counts to five bits, so i4=0 gives (s<<0)|(s>>>32) = s and
     * leaves the sum unrotated.
     */
    public static int mixHash(int i, int i2, int i3, int i4, int i5) {
        int i6 = i + i2 + i3;
        return ((i6 << i4) | (i6 >>> (32 - i4))) + i5;
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    /**
     * Returns i unchanged for 1 to 5 and throws NullPointerException through throw null for any
     * other value.
     */
    public static int indexOfValue(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 5) {
            return 5;
        }
        throw null;
    }

    /**
     * Checks through MediaChecks that hashMap holds uri, then returns the value mapped to uri2,
     * which is null when uri2 has no mapping.
     */
    public static Object checkedMapGet(HashMap hashMap, Uri uri, Uri uri2) {
        MediaChecks.checkStateFlag(hashMap.containsKey(uri));
        return hashMap.get(uri2);
    }

    /**
     * Passes the wrapped sum i+i2+i3 and the count i4 to Digest128.rotateLeft and returns its
     * result unchanged.
     */
    public static int combineHash(int i, int i2, int i3, int i4) {
        return Digest128.rotateLeft(i + i2 + i3, i4);
    }
}
