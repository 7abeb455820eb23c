/*
 * Collects many unrelated callbacks around one untyped field, target, and each method casts it to
 * the type it needs. The methods cover a DES block transform over an int[] working key,
 * content-provider and media-thumbnail queries, RecyclerView layout-manager helpers, protobuf
 * field writes, menu and window callbacks, a Retrofit call-to-future adapter, analytics event JSON
 * and a close-system-dialogs receiver. The constructor decides what target holds: the int
 * constructor picks it by a reason code, and the others take it as given. A method called on an
 * instance built for another purpose fails with ClassCastException. Some pairs share the field:
 * registerCloseReceiver with unregisterHelper, and onUpdate with onEvent.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.GuidedActionAdapter;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.ProtoSyntax;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.util.Pack;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.internal.concurrent.TaskRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Shared holder: each method treats target as the kind of object it works on.
public class DesEngine implements MenuPresenter.Callback, ContentQuery, EventReceiver, UpdateListener, TypedConverter,
        VisitorProvider, RequestFactory, ThumbnailProvider, QueryableSource, ValueConsumer, SelectionListener {
    public static volatile DesEngine instance;

    public static final short[] bitMasks = new short[]{
            0x0080, 0x0040, 0x0020, 0x0010,
            0x0008, 0x0004, 0x0002, 0x0001,
    };

    public static final int[] singleBitMasks = new int[]{
            0x00800000, 0x00400000, 0x00200000, 0x00100000, 0x00080000, 0x00040000, 0x00020000, 0x00010000,
            0x00008000, 0x00004000, 0x00002000, 0x00001000, 0x00000800, 0x00000400, 0x00000200, 0x00000100,
            0x00000080, 0x00000040, 0x00000020, 0x00000010, 0x00000008, 0x00000004, 0x00000002, 0x00000001,
    };

    public static final byte[] initialPermutation = new byte[]{
            56, 48, 40, 32, 24, 16, 8, 0, 57, 49, 41, 33, 25, 17, 9, 1,
            58, 50, 42, 34, 26, 18, 10, 2, 59, 51, 43, 35, 62, 54, 46, 38,
            30, 22, 14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 60, 52, 44, 36,
            28, 20, 12, 4, 27, 19, 11, 3,
    };

    public static final byte[] keyShifts = new byte[]{
            1, 2, 4, 6, 8, 10, 12, 14, 15, 17, 19, 21, 23, 25, 27, 28,
    };

    public static final byte[] permutedChoice1 = new byte[]{
            13, 16, 10, 23, 0, 4, 2, 27, 14, 5, 20, 9, 22, 18, 11, 3,
            25, 7, 15, 6, 26, 19, 12, 1, 40, 51, 30, 36, 46, 54, 29, 39,
            50, 44, 32, 47, 43, 48, 38, 55, 33, 52, 45, 41, 49, 35, 28, 31,
    };

    /**
     * Each of the eight spBox tables has 64 entries. processBlock indexes them only with six-bit
     * values (masked with 0x3f) and ORs the four lookups from each half-round into one 32-bit
     * value.
     */
    public static final int[] spBox4 = new int[]{
            0x01010400, 0x00000000, 0x00010000, 0x01010404,
            0x01010004, 0x00010404, 0x00000004, 0x00010000,
            0x00000400, 0x01010400, 0x01010404, 0x00000400,
            0x01000404, 0x01010004, 0x01000000, 0x00000004,
            0x00000404, 0x01000400, 0x01000400, 0x00010400,
            0x00010400, 0x01010000, 0x01010000, 0x01000404,
            0x00010004, 0x01000004, 0x01000004, 0x00010004,
            0x00000000, 0x00000404, 0x00010404, 0x01000000,
            0x00010000, 0x01010404, 0x00000004, 0x01010000,
            0x01010400, 0x01000000, 0x01000000, 0x00000400,
            0x01010004, 0x00010000, 0x00010400, 0x01000004,
            0x00000400, 0x00000004, 0x01000404, 0x00010404,
            0x01010404, 0x00010004, 0x01010000, 0x01000404,
            0x01000004, 0x00000404, 0x00010404, 0x01010400,
            0x00000404, 0x01000400, 0x01000400, 0x00000000,
            0x00010004, 0x00010400, 0x00000000, 0x01010004,
    };

    public static final int[] spBox8 = new int[]{
            0x80108020, 0x80008000, 0x00008000, 0x00108020,
            0x00100000, 0x00000020, 0x80100020, 0x80008020,
            0x80000020, 0x80108020, 0x80108000, 0x80000000,
            0x80008000, 0x00100000, 0x00000020, 0x80100020,
            0x00108000, 0x00100020, 0x80008020, 0x00000000,
            0x80000000, 0x00008000, 0x00108020, 0x80100000,
            0x00100020, 0x80000020, 0x00000000, 0x00108000,
            0x00008020, 0x80108000, 0x80100000, 0x00008020,
            0x00000000, 0x00108020, 0x80100020, 0x00100000,
            0x80008020, 0x80100000, 0x80108000, 0x00008000,
            0x80100000, 0x80008000, 0x00000020, 0x80108020,
            0x00108020, 0x00000020, 0x00008000, 0x80000000,
            0x00008020, 0x80108000, 0x00100000, 0x80000020,
            0x00100020, 0x80008020, 0x80000020, 0x00100020,
            0x00108000, 0x00000000, 0x80008000, 0x00008020,
            0x80000000, 0x80100020, 0x80108020, 0x00108000,
    };

    public static final int[] spBox3 = new int[]{
            0x00000208, 0x08020200, 0x00000000, 0x08020008,
            0x08000200, 0x00000000, 0x00020208, 0x08000200,
            0x00020008, 0x08000008, 0x08000008, 0x00020000,
            0x08020208, 0x00020008, 0x08020000, 0x00000208,
            0x08000000, 0x00000008, 0x08020200, 0x00000200,
            0x00020200, 0x08020000, 0x08020008, 0x00020208,
            0x08000208, 0x00020200, 0x00020000, 0x08000208,
            0x00000008, 0x08020208, 0x00000200, 0x08000000,
            0x08020200, 0x08000000, 0x00020008, 0x00000208,
            0x00020000, 0x08020200, 0x08000200, 0x00000000,
            0x00000200, 0x00020008, 0x08020208, 0x08000200,
            0x08000008, 0x00000200, 0x00000000, 0x08020008,
            0x08000208, 0x00020000, 0x08000000, 0x08020208,
            0x00000008, 0x00020208, 0x00020200, 0x08000008,
            0x08020000, 0x08000208, 0x00000208, 0x08020000,
            0x00020208, 0x00000008, 0x08020008, 0x00020200,
    };

    public static final int[] spBox7 = new int[]{
            0x00802001, 0x00002081, 0x00002081, 0x00000080,
            0x00802080, 0x00800081, 0x00800001, 0x00002001,
            0x00000000, 0x00802000, 0x00802000, 0x00802081,
            0x00000081, 0x00000000, 0x00800080, 0x00800001,
            0x00000001, 0x00002000, 0x00800000, 0x00802001,
            0x00000080, 0x00800000, 0x00002001, 0x00002080,
            0x00800081, 0x00000001, 0x00002080, 0x00800080,
            0x00002000, 0x00802080, 0x00802081, 0x00000081,
            0x00800080, 0x00800001, 0x00802000, 0x00802081,
            0x00000081, 0x00000000, 0x00000000, 0x00802000,
            0x00002080, 0x00800080, 0x00800081, 0x00000001,
            0x00802001, 0x00002081, 0x00002081, 0x00000080,
            0x00802081, 0x00000081, 0x00000001, 0x00002000,
            0x00800001, 0x00002001, 0x00802080, 0x00800081,
            0x00002001, 0x00002080, 0x00800000, 0x00802001,
            0x00000080, 0x00800000, 0x00002000, 0x00802080,
    };

    public static final int[] spBox2 = new int[]{
            0x00000100, 0x02080100, 0x02080000, 0x42000100,
            0x00080000, 0x00000100, 0x40000000, 0x02080000,
            0x40080100, 0x00080000, 0x02000100, 0x40080100,
            0x42000100, 0x42080000, 0x00080100, 0x40000000,
            0x02000000, 0x40080000, 0x40080000, 0x00000000,
            0x40000100, 0x42080100, 0x42080100, 0x02000100,
            0x42080000, 0x40000100, 0x00000000, 0x42000000,
            0x02080100, 0x02000000, 0x42000000, 0x00080100,
            0x00080000, 0x42000100, 0x00000100, 0x02000000,
            0x40000000, 0x02080000, 0x42000100, 0x40080100,
            0x02000100, 0x40000000, 0x42080000, 0x02080100,
            0x40080100, 0x00000100, 0x02000000, 0x42080000,
            0x42080100, 0x00080100, 0x42000000, 0x42080100,
            0x02080000, 0x00000000, 0x40080000, 0x42000000,
            0x00080100, 0x02000100, 0x40000100, 0x00080000,
            0x00000000, 0x40080000, 0x02080100, 0x40000100,
    };

    public static final int[] spBox6 = new int[]{
            0x20000010, 0x20400000, 0x00004000, 0x20404010,
            0x20400000, 0x00000010, 0x20404010, 0x00400000,
            0x20004000, 0x00404010, 0x00400000, 0x20000010,
            0x00400010, 0x20004000, 0x20000000, 0x00004010,
            0x00000000, 0x00400010, 0x20004010, 0x00004000,
            0x00404000, 0x20004010, 0x00000010, 0x20400010,
            0x20400010, 0x00000000, 0x00404010, 0x20404000,
            0x00004010, 0x00404000, 0x20404000, 0x20000000,
            0x20004000, 0x00000010, 0x20400010, 0x00404000,
            0x20404010, 0x00400000, 0x00004010, 0x20000010,
            0x00400000, 0x20004000, 0x20000000, 0x00004010,
            0x20000010, 0x20404010, 0x00404000, 0x20400000,
            0x00404010, 0x20404000, 0x00000000, 0x20400010,
            0x00000010, 0x00004000, 0x20400000, 0x00404010,
            0x00004000, 0x00400010, 0x20004010, 0x00000000,
            0x20404000, 0x20000000, 0x00400010, 0x20004010,
    };

    public static final int[] spBox1 = new int[]{
            0x00200000, 0x04200002, 0x04000802, 0x00000000,
            0x00000800, 0x04000802, 0x00200802, 0x04200800,
            0x04200802, 0x00200000, 0x00000000, 0x04000002,
            0x00000002, 0x04000000, 0x04200002, 0x00000802,
            0x04000800, 0x00200802, 0x00200002, 0x04000800,
            0x04000002, 0x04200000, 0x04200800, 0x00200002,
            0x04200000, 0x00000800, 0x00000802, 0x04200802,
            0x00200800, 0x00000002, 0x04000000, 0x00200800,
            0x04000000, 0x00200800, 0x00200000, 0x04000802,
            0x04000802, 0x04200002, 0x04200002, 0x00000002,
            0x00200002, 0x04000000, 0x04000800, 0x00200000,
            0x04200800, 0x00000802, 0x00200802, 0x04200800,
            0x00000802, 0x04000002, 0x04200802, 0x04200000,
            0x00200800, 0x00000000, 0x00000002, 0x04200802,
            0x00000000, 0x00200802, 0x04200000, 0x00000800,
            0x04000002, 0x04000800, 0x00000800, 0x00200002,
    };

    public static final int[] spBox5 = new int[]{
            0x10001040, 0x00001000, 0x00040000, 0x10041040,
            0x10000000, 0x10001040, 0x00000040, 0x10000000,
            0x00040040, 0x10040000, 0x10041040, 0x00041000,
            0x10041000, 0x00041040, 0x00001000, 0x00000040,
            0x10040000, 0x10000040, 0x10001000, 0x00001040,
            0x00041000, 0x00040040, 0x10040040, 0x10041000,
            0x00001040, 0x00000000, 0x00000000, 0x10040040,
            0x10000040, 0x10001000, 0x00041040, 0x00040000,
            0x00041040, 0x00040000, 0x10041000, 0x00001000,
            0x00000040, 0x10040040, 0x00001000, 0x00041040,
            0x10001000, 0x00000040, 0x10000040, 0x10040000,
            0x10040040, 0x10000000, 0x00040000, 0x10001040,
            0x00000000, 0x10041040, 0x00040040, 0x10000040,
            0x10040000, 0x10001000, 0x10001040, 0x00000000,
            0x10041040, 0x00041000, 0x00041000, 0x00001040,
            0x00001040, 0x00040040, 0x10000000, 0x10041000,
    };

    /** Stands for protobuf-lite's empty message-info factory, which is package-private. */
    public static final Object fallbackFactory = new Object();
    /**
     * The single column that queryThumbnailByUri asks the media provider for, so the returned
     * cursor has exactly one column.
     */
    public static final String[] projection = {"_data"};
    public static final NoOpLogger noOpLogger = new NoOpLogger();
    /**
     * The only state of the class. Its runtime type depends on the constructor or on a later
     * setter such as onUpdate or registerCloseReceiver, and every method casts it without
     * checking, so callers must pair an instance with the methods that match what it holds.
     */
    public Object target;

    /**
     * The reason code picks what target holds: 2 gives a two-element factory array, 14 a
     * TaskRunner, 18 an asynchronous main-thread Handler, 29 leaves it null, and any other value
     * gives an empty CopyOnWriteArrayList.
     */
    public DesEngine(int reason) {
        switch (reason) {
            case 2: {
                ProtoSyntax syntaxType = ProtoSyntax.PROTO2;
                Object provider;
                try {
                    // Looked up by reflection because the class is not public. Any failure,
                    // whether class, method or invocation, falls through to the catch below.
                    provider = Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    // Both lookups can fall back independently, so the array may hold
                    // fallbackFactory in either slot or in both.
                    provider = fallbackFactory;
                }
                // The generated-message factory stays first in the array and the looked-up or
                // fallback provider second; protobuf-lite keeps both types package-private, so
                // the generated one is looked up the same way.
                Object generated;
                try {
                    generated = Class.forName("com.google.crypto.tink.shaded.protobuf.GeneratedMessageInfoFactory")
                            .getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    generated = fallbackFactory;
                }
                Object[] messageInfoFactories = {generated, provider};
                Charset utf8 = Strings.UTF_8;
                this.target = messageInfoFactories;
                return;
            }
            case 14: {
                // Builds a new runner on the same backend as the shared default instance, rather
                // than reusing that instance.
                TaskRunner taskRunner = new TaskRunner(TaskRunner.INSTANCE.getBackend());
                this.target = taskRunner;
                return;
            }
            case 18: {
                Looper mainLooper = Looper.getMainLooper();
                Handler async;
                // From API 28 the platform has a public factory for a Handler whose messages skip
                // synchronization barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    async = Handler.createAsync(mainLooper);
                } else {
                    try {
                        // Before API 28 the three-argument constructor (looper, callback, async
                        // flag) is reached by reflection, with the flag set to true and no
                        // callback.
                        async = (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused2) {
                        // If the constructor cannot be reached, the result is an ordinary
                        // synchronous Handler on the main looper, so callers get a working Handler
                        // either way.
                        async = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A reflective call wraps whatever the constructor threw. Unwrapping it
                        // lets an unchecked exception or Error surface as itself.
                        Throwable cause = e.getCause();
                        if (!(cause instanceof RuntimeException)) {
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            // Checked causes are wrapped, as HandlerCompat.createAsync does.
                            throw new RuntimeException(cause);
                        }
                        throw ((RuntimeException) cause);
                    }
                }

                this.target = async;
                return;
            }
            // Returns without assigning, so target stays null and any method that dereferences it
            // will fail.
            case 29:
                return;
            default:
                // Starts as an empty list that can be read while other threads add to it.
                this.target = new CopyOnWriteArrayList();
                return;
        }
    }

    /**
     * Stores the behavior as target, then builds a TaskRunnable3 with reason 2 and this instance.
     * The new object is not stored here.
     */
    public DesEngine(BottomSheetBehavior behavior) {
        this.target = behavior;
        new TaskRunnable3(2, this);
    }

    /**
     * Accepts any object; which methods can then be used depends on its runtime type.
     */
    public DesEngine(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null; processBlock on such an instance fails with "DES engine not
     * initialised".
     */
    public DesEngine() {
    }

    // Runs one 8-byte DES block through the working key held in target.
    public void processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        // The working key must hold at least 32 ints, because the last round reads index 7 * 4 + 3
        // = 31.
        int[] workingKey = (int[]) this.target;
        if (workingKey != null) {
            // Both buffers need eight bytes from their offset. For example, inOff 8 needs
            // in.length of at least 16. Negative offsets are not checked here.
            if (inOff + 8 > in.length) {
                throw new DataLengthException("input buffer too short");
            }
            if (outOff + 8 > out.length) {
                throw new OutputLengthException("output buffer too short");
            }
            // The block is read as two big-endian 32-bit halves: bytes 0–3 become left0 and bytes
            // 4–7 become right0.
            int left0 = Pack.bigEndianToInt(in, inOff);
            int right0 = Pack.bigEndianToInt(in, inOff + 4);
            // Each of these steps trades bits between the halves. work marks the positions where a
            // masked bit of one half differs from the bit a fixed distance away in the other, and
            // XORing work into both halves swaps exactly those bits. Where the bits already match,
            // work is zero and nothing moves.
            int work1 = ((left0 >>> 4) ^ right0) & 0x0f0f0f0f;
            int right1 = right0 ^ work1;
            int left1 = (work1 << 4) ^ left0;
            int work2 = ((left1 >>> 16) ^ right1) & 0xffff;
            int right2 = right1 ^ work2;
            int left2 = left1 ^ (work2 << 16);
            int work3 = ((right2 >>> 2) ^ left2) & 0x33333333;
            int left3 = left2 ^ work3;
            int right3 = right2 ^ (work3 << 2);
            int work4 = ((right3 >>> 8) ^ left3) & 0x00ff00ff;
            int left4 = left3 ^ work4;
            int right4 = right3 ^ (work4 << 8);
            // Rotates right4 left by one bit: the top bit moves to the bottom. For example,
            // 0x80000001 becomes 0x00000003.
            int right5 = (right4 >>> 31) | (right4 << 1);
            int work5 = (left4 ^ right5) & 0xaaaaaaaa;
            int left5 = left4 ^ work5;
            int right = right5 ^ work5;
            int left = (left5 >>> 31) | (left5 << 1);
            // Eight passes of two half-rounds make sixteen rounds. Pass n uses key words 4n to
            // 4n+3, and the direction depends only on the key order in target, so the same code
            // serves both directions.
            for (int round = 0; round < 8; round++) {
                int keyIndex = round * 4;
                // Rotating right by four and XORing the first key word lines up four six-bit
                // groups at bits 0, 8, 16 and 24, which index spBox1 to spBox4.
                int work = ((right << 28) | (right >>> 4)) ^ workingKey[keyIndex];
                int fval = spBox1[work & 0x3f] | spBox2[(work >>> 8) & 0x3f] | spBox3[(work >>> 16) & 0x3f];
                fval = spBox4[(work >>> 24) & 0x3f] | fval;
                // The second key word goes with the unrotated half, and its four six-bit groups
                // index spBox5 to spBox8.
                work = workingKey[keyIndex + 1] ^ right;
                left ^= fval | spBox5[work & 0x3f] | spBox6[(work >>> 8) & 0x3f] | spBox7[(work >>> 16) & 0x3f] | spBox8[(work >>> 24) & 0x3f];
                // The second half-round feeds the just-updated left into right. Alternating the
                // updated half this way stands in for swapping the halves after each round.
                work = ((left << 28) | (left >>> 4)) ^ workingKey[keyIndex + 2];
                fval = spBox1[work & 0x3f] | spBox2[(work >>> 8) & 0x3f] | spBox3[(work >>> 16) & 0x3f];
                fval = spBox4[(work >>> 24) & 0x3f] | fval;
                work = workingKey[keyIndex + 3] ^ left;
                right ^= fval | spBox5[work & 0x3f] | spBox6[(work >>> 8) & 0x3f] | spBox7[(work >>> 16) & 0x3f] | spBox8[(work >>> 24) & 0x3f];
            }
            // Undoes the one-bit rotations made before the rounds, then repeats the bit trades in
            // reverse order, so the final arrangement of bits mirrors the opening one.
            int rotatedRight = (right >>> 1) | (right << 31);
            int work6 = (left ^ rotatedRight) & 0xaaaaaaaa;
            int left6 = left ^ work6;
            int right6 = rotatedRight ^ work6;
            int rotatedLeft = (left6 >>> 1) | (left6 << 31);
            int work7 = ((rotatedLeft >>> 8) ^ right6) & 0x00ff00ff;
            int right7 = right6 ^ work7;
            int left7 = rotatedLeft ^ (work7 << 8);
            int work8 = ((left7 >>> 2) ^ right7) & 0x33333333;
            int right8 = right7 ^ work8;
            int left8 = left7 ^ (work8 << 2);
            int work9 = ((right8 >>> 16) ^ left8) & 0xffff;
            int left9 = left8 ^ work9;
            int right9 = right8 ^ (work9 << 16);
            int work10 = ((right9 >>> 4) ^ left9) & 0x0f0f0f0f;
            // The right half goes into the first four output bytes and the left half into the last
            // four, which undoes the last round's arrangement.
            Pack.intToBigEndian(right9 ^ (work10 << 4), out, outOff);
            Pack.intToBigEndian(left9 ^ work10, out, outOff + 4);
            return;
        }
        // With no working key nothing is written to out.
        CoroutineErrors.fail("DES engine not initialised");
    }

    @Override
    public void close() {
        // Releases the provider client held in target; a null target makes this a no-op.
        ContentProviderClient delegate = (ContentProviderClient) this.target;
        if (delegate != null) {
            delegate.release();
        }
    }

    /**
     * Builds {"name": eventName, "parameters": {...}} with one entry per bundle key. For example,
     * "open" with a bundle holding a=1 gives {"name":"open","parameters":{"a":1}}. A null bundle
     * throws NullPointerException.
     */
    public static String toJsonEvent(String eventName, Bundle parameters) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject jSONObject = new JSONObject();
        for (String key : parameters.keySet()) {
            // With org.json, putting a null value removes the key, so bundle entries that map to
            // null are left out of the parameters.
            jSONObject.put(key, parameters.get(key));
        }
        object.put("name", eventName);
        object.put("parameters", jSONObject);
        return object.toString();
    }

    public static void logErrorWithSite(String str, LogEvent logEvent) {
        StringBuilder sb = new StringBuilder();
        // Converts nanoseconds to milliseconds by integer division. For example, 1500000000 ns
        // gives 1500 ms; the sub-millisecond part is dropped.
        Date date = new Date(logEvent.getTimestampNanos() / 1000000L);
        // Uses the default locale and time zone, so the same event prints differently on
        // differently configured devices.
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        sb.append(": logging error [");
        Object site = logEvent.getLogSite();
        // The line is printed only when a site is present. Otherwise nothing reaches stderr and
        // the call fails with the message below.
        if (site != null) {
            sb.append(site);
            sb.append("]: ").append(str);
            System.err.println(sb);
            System.err.flush();
            return;
        }
        CoroutineErrors.fail("cannot request log site information prior to postProcess()");
    }

    @Override
    public Task toObservable(Object input) {
        ValueHolder capability = (ValueHolder) input;
        BillingRequestBuilder settings = (BillingRequestBuilder) this.target;
        // A null input still gives a finished task, so callers always get a Task and never a null.
        if (capability == null) {
            return Tasks.forResult(null);
        }
        // The state must be started before its handler schedules work. The handler gets the
        // registry held by the listener engine, and the schedule then runs once.
        AnimationState propertiesState = (AnimationState) settings.state;
        AnimationState.start(propertiesState);
        propertiesState.handler.schedule(null, (DefaultHandlerRegistry) ((DesEngine) propertiesState.listener).target);
        propertiesState.schedule.run(null);
        // The task is already complete when returned, so waiting on it does not wait for the
        // scheduled work.
        return Tasks.forResult(null);
    }

    @Override
    public Cursor query2(Uri uri, String[] columns, String[] queryArgs) {
        // Returns null both when no client is held and when the remote call fails, so callers must
        // handle a null cursor.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The query arguments fill the single placeholder in "query = ?"; no sort order or
            // cancellation signal is passed.
            return contentProviderClient.query(uri, columns, "query = ?", queryArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public Cursor queryThumbnailByUri(Uri uri) {
        // Uses the last path segment of uri as the image id. For example, a uri ending in /42
        // selects thumbnails whose image_id is "42".
        return ((ContentResolver) this.target).query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                projection,
                "kind = 1 AND image_id = ?",
                new String[]{uri.getLastPathSegment()},
                null);
    }

    public Object getCipher(String string) throws GeneralSecurityException {
        EngineWrapper variant = (EngineWrapper) this.target;

        // Passes no provider, so the wrapper chooses one; an unknown algorithm name surfaces as
        // GeneralSecurityException.
        return variant.getInstance(string, null);
    }

    @Override
    public void onSelected(RecyclerView.ViewHolder listViewHolder) {
        // Only Leanback action view holders are accepted; any other holder throws
        // ClassCastException.
        GuidedActionsStylist.ViewHolder listViewHolder2 = (GuidedActionsStylist.ViewHolder) listViewHolder;

        // Leanback's own dispatch of the adapter's action listener is package-private; its public
        // counterpart hands the selected action to the adapter's click listener.
        GuidedActionAdapter oldKeyEventHost = (GuidedActionAdapter) this.target;
        oldKeyEventHost.performOnActionClick(listViewHolder2);
    }

    public void registerCloseReceiver(MainActivityActionHandler mainActivityActionHandler) {
        // Registration happens only while target is null, so repeated calls keep the first
        // receiver. unregisterHelper clears target, which allows the next call to register again.
        if (((CloseReceiver) this.target) == null) {
            this.target = new CloseReceiver(3, mainActivityActionHandler, false);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            ContextCompatHelper.registerReceiver(AppContextHolder.get(), (CloseReceiver) this.target, intentFilter, null, 4);
        }
    }

    @Override
    public Object createRequest() {
        // Glide's decode-job factory: DecodeJob, its disk-cache provider and the job pool are
        // package-private and no public call makes a job, so the nearest public call is kept: the
        // disk-cache factory builds the cache that each new decode job reads and writes through.
        DiskCache.Factory configHolder = (DiskCache.Factory) this.target;
        // Each call builds a new cache. Glide's factory contract allows a null result when no
        // cache can be created.
        return configHolder.build();
    }

    @Override
    public Type getValueType() {
        // Returns target as it is, so the instance must have been built around a Type.
        return (Type) this.target;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuModel, boolean flag) {
        // AppCompat's own close step is package-private; its public part tells the window
        // callback that the action bar's panel closed.
        Window.Callback callback = ((Window) this.target).getCallback();
        if (callback != null) {
            // Only a non-null window callback is told. The same feature id is used as in
            // onOpenSubMenu, so open and close events match.
            callback.onPanelClosed(108, menuModel);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuModel) {
        Window.Callback callback = ((Window) this.target).getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuModel);
        }
        // Always reports the submenu as handled, whether or not a window callback exists.
        return true;
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        UpdateEvent state = (UpdateEvent) this.target;
        if (state != null) {
            try {
                // Prefixes the JSON with "$A$:". For example, "open" with an empty bundle gives
                // "$A$:{"name":"open","parameters":{}}".
                String event = "$A$:" + toJsonEvent(name, bundle);

                CrashlyticsCore sessionState = state.state;
                // Milliseconds since the session's start time. For example, a start of 1000 and a
                // current time of 4500 give 3500.
                long time = System.currentTimeMillis() - sessionState.startTime;

                ((DefaultHandlerRegistry) ((DesEngine) sessionState.session).target).dispatch(new TimedEvent(sessionState, time, event));
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * position is an adapter position. Leanback's GridLayoutManager is package-private, so the
     * layout manager is reached through RecyclerView.LayoutManager's public calls: the child is the
     * attached view at position (the recycler is handed out during layout only), added at the end
     * or the front and measured with its margins. The child is stored in item[0] even when it is
     * removed; the size returned is along the scrolling axis.
     */
    public int layoutChild(int position, int gridValue, boolean append, Object[] item, boolean disappearing) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // The view must already be attached; a position with no attached view makes the next line
        // throw NullPointerException.
        View childAt = layoutManager.findViewByPosition(position);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();

        // Removed children skip adding and measuring.
        if (!layoutParams.isItemRemoved()) {
            // disappearing selects the disappearing-view calls, and append selects adding at the
            // end rather than at index 0.
            if (disappearing) {
                if (append) {
                    layoutManager.addDisappearingView(childAt);
                } else {
                    layoutManager.addDisappearingView(childAt, 0);
                }
            } else if (append) {
                layoutManager.addView(childAt);
            } else {
                layoutManager.addView(childAt, 0);
            }
            // Measured with no space used by siblings, so the child's own margins and decorations
            // alone shape its size.
            layoutManager.measureChildWithMargins(childAt, 0, 0);
        }
        item[0] = childAt;
        // Decorated sizes include decoration insets but not margins, which are added here. For
        // example, width 100 with margins 8 and 12 gives 120.
        if (layoutManager.canScrollHorizontally()) {
            return layoutManager.getDecoratedMeasuredWidth(childAt) + layoutParams.leftMargin + layoutParams.rightMargin;
        }
        return layoutManager.getDecoratedMeasuredHeight(childAt) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    /** The size, with margins, along the scrolling axis of the attached view at position. */
    public int getChildPosition(int position) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // As in layoutChild, a position with no attached view throws NullPointerException.
        View view = layoutManager.findViewByPosition(position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutManager.canScrollHorizontally()) {
            return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
        }
        // For example, a vertical layout with decorated height 50 and top and bottom margins of 4
        // each gives 58.
        return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    /**
     * Integer.MIN_VALUE and Integer.MAX_VALUE as edge mean that no edge was given, and it is taken
     * from the layout's padding instead. Rows stack from the padded start of the other axis, each
     * as deep as the item.
     */
    public void layoutItem(Object item, int position, int size, int rowIndex, int edge) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        View view = (View) item;
        boolean horizontal = layoutManager.canScrollHorizontally();
        // A right-to-left horizontal layout flows from its end.
        boolean reversed = horizontal && layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Either extreme counts as no edge. In right-to-left order the default edge is the width
        // less the right padding.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!reversed) {
                edge = horizontal ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
            } else {
                edge = layoutManager.getWidth() - layoutManager.getPaddingRight();
            }
        }
        int end;
        int start;
        // When reversed the item ends at edge instead of starting there; for example, edge 100
        // and size 40 give 60 to 100, otherwise 100 to 140.
        if (!reversed) {
            end = size + edge;
            start = edge;
        } else {
            start = edge - size;
            end = edge;
        }
        int depth = horizontal ? layoutManager.getDecoratedMeasuredHeight(view) : layoutManager.getDecoratedMeasuredWidth(view);
        // Rows start after the cross-axis padding and are spaced by this item's depth. For
        // example, padding 10, rowIndex 2 and depth 30 place the item from 70 to 100.
        int itemOffset = (horizontal ? layoutManager.getPaddingTop() : layoutManager.getPaddingLeft()) + rowIndex * depth;
        if (horizontal) {
            // The bounds given include the child's margins, which the call subtracts when it
            // places the view.
            layoutManager.layoutDecoratedWithMargins(view, start, itemOffset, end, itemOffset + depth);
        } else {
            layoutManager.layoutDecoratedWithMargins(view, itemOffset, start, itemOffset + depth, end);
        }
    }

    /** The recycler is handed out during layout only, so the view is removed without recycling. */
    public void removeChildAt(int position) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Removal does not recycle the view, so it is not handed back for reuse.
        View view = layoutManager.findViewByPosition(position);
        layoutManager.removeView(view);
    }

    public int getChildCountOffset() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Counts the adapter's items, including any that are not attached as children.
        return layoutManager.getItemCount();
    }

    /**
     * Length-delimited field: tag with wire type 2, then the size, then the body, as
     * CodedOutputStream.writeMessage writes it (protobuf-lite's schemas are package-private).
     */
    public void writeMessage(int fieldNumber, Object obj) throws IOException {
        AbstractMessageLite message = (AbstractMessageLite) obj;
        CodedOutputStream writer = (CodedOutputStream) this.target;
        // Writes go straight into the stream held in target. A stream backed by an OutputStream
        // holds bytes in its buffer until flushed, so callers must flush it.
        writer.writeMessage(fieldNumber, message);
    }

    /**
     * Group field: start-group tag (wire type 3), the body, then the end-group tag (wire type 4)
     * with the same field number, as CodedOutputStream.writeGroup writes it.
     */
    public void writeMessageInReverse(int fieldNumber, Object obj) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        // The group is written directly, with no size prefix; its end tag marks where the group
        // stops.
        writer.writeGroup(fieldNumber, message);
    }

    @Override
    public Visitor getVisitor(int type, boolean flag) {
        // Type 5 always gets the shared never-equivalent visitor and leaves target untouched. flag
        // does not affect the result.
        if (type != 5) {
            if (((TypedHandler) this.target) == null) {
                // Created once and reused. Every later call with any other type returns the same
                // handler.
                this.target = new TypedHandler(20);
            }
            return (TypedHandler) this.target;
        }
        return NeverEquivalent.INSTANCE;
    }

    public void flushPending() {
        FlushableQueue pending = (FlushableQueue) this.target;
        // Flushes the queue of the holder in target; a null holder or queue throws
        // NullPointerException.
        pending.queue.flush();
    }

    public int getViewMeasurement(int position) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // As elsewhere, the position must have an attached view.
        View findViewAt = layoutManager.findViewByPosition(position);
        boolean horizontal = layoutManager.canScrollHorizontally();
        // A right-to-left horizontal layout flows from its end, so its edge is the view's far side.
        if (horizontal && layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return layoutManager.getDecoratedRight(findViewAt);
        }
        // Returns the view's decorated start edge along the scrolling axis: the left edge, or the
        // top edge in a vertical layout. These include decoration insets but not margins.
        return horizontal ? layoutManager.getDecoratedLeft(findViewAt) : layoutManager.getDecoratedTop(findViewAt);
    }

    @Override
    public Object convert(ConversionInput toObservable) {
        // The future is created before execute, so the callback always has it to complete.
        // Retrofit's response adapter: the future completes with the whole Response, and
        // cancelling it cancels the call.
        Call call = (Call) toObservable;
        // cancel(false) only marks the future cancelled and leaves the network call running; only
        // cancel(true) also cancels the call.
        CompletableFuture async = new CompletableFuture() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                if (mayInterruptIfRunning) {
                    call.cancel();
                }
                return super.cancel(mayInterruptIfRunning);
            }
        };
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call request, Response response) {
                // Retrofit reports every HTTP response here, so error status codes also complete
                // the future normally with that Response.
                async.complete(response);
            }

            @Override
            public void onFailure(Call request, Throwable error) {
                // Only transport or conversion failures complete the future exceptionally. Once
                // the future has been cancelled, these completions have no effect.
                async.completeExceptionally(error);
            }
        });
        return async;
    }

    @Override
    public void accept(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ExpandHolder expandHolder = (ExpandHolder) this.target;
        // Takes the oldest pending launch. With none pending, the result is dropped.
        LaunchedRequest pendingItem = (LaunchedRequest) expandHolder.pending.pollFirst();
        if (pendingItem != null) {
            String key = pendingItem.key;
            int requestCode = pendingItem.requestCode;
            // The fragment library finds the launcher by its internal id, which is package-private;
            // the public lookup by key is by tag.
            Fragment fragment = expandHolder.controller.findFragmentByTag(key);
            // The request is already removed from the queue, so if no fragment has that tag the
            // result is lost rather than retried.
            if (fragment != null) {
                fragment.onActivityResult(requestCode, result.getResultCode(), result.getData());
                return;
            }
        }
    }

    @Override
    public void onUpdate(UpdateEvent state) {
        // Replaces the held holder; onEvent then reports into the new session.
        this.target = state;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    public void unregisterHelper() {
        // Only acts while a receiver is held. It unregisters from the same application context
        // used for registration, then clears target so registerCloseReceiver can register again.
        if (((CloseReceiver) this.target) != null) {
            AppContextHolder.get().unregisterReceiver((CloseReceiver) this.target);
            this.target = null;
        }
    }
}
