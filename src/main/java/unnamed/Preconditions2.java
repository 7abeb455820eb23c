/*
 * Groups static helpers that build an exception message by concatenation and throw it, two
 * accessors for platform constants, and four callback implementations. accept closes a Closeable;
 * apply reads the transport contexts that have at least one event from a SQLite database; then
 * deletes the file of a successful Task result; onApplyWindowInsets turns insets into view
 * margins. The kind field is set by both constructors, but no method here reads it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.metrics.LogSessionId;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.util.Consumer;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.parse.ui.login.ParseLoginActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public final class Preconditions2 implements Consumer, Transform, Continuation, OnApplyWindowInsetsListener {
    public static final Preconditions2 INSTANCE_25 = new Preconditions2(25);
    public static final Preconditions2 INSTANCE_26 = new Preconditions2(26);
    public static final Preconditions2 INSTANCE_27 = new Preconditions2(27);
    public static final Preconditions2 INSTANCE_28 = new Preconditions2(28);
    public static final Preconditions2 INSTANCE_29 = new Preconditions2(29);
    public final int kind;

    public Preconditions2(int i) {
        this.kind = i;
    }

    public Preconditions2(Object paramHolder) {
        // The argument is ignored and kind is fixed at 19.
        this.kind = 19;
    }

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The int is appended after the prefix: ("Count: ", 3) gives the message "Count: 3".
     */
    public static void throwIllegalState(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        String str2 = sb.toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        String str2 = sb.toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwRuntime(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIllegalArgumentPair(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj).append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwDependency(String str, Object obj, Object second) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(second).toString());
    }

    public static LogSessionId logSessionIdNone() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void throwIllegalArgumentMany(String str, Object a1, Object a2, Object a3, Object a4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(a1).append(a2).append(a3).append(a4);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateBuilder(StringBuilder sb, Object message) {
        sb.append(message);
        String str2 = sb.toString();
        throw new IllegalStateException(str2);
    }

    public static void throwSeparatorsSize(int size, int offset, Object format) {
        // Parts are joined in this order: size 3, format " > " and offset 2 give "Separators size:
        // 3 > 2 + 1".
        throw new IllegalStateException("Separators size: " + size + format + offset + " + 1");
    }

    public static void throwRuntimeWrapped(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalStatePair(String str, Object a1, Object a2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(a1).append(a2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwEmptyIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWithCause(Object a1, Object a2, Object a3, Throwable cause) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1).append(a2).append(a3);
        throw new IllegalStateException(sb.toString(), cause);
    }

    public static void throwIllegalStateIndexed(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        String str2 = sb.toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIoException(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // sneakyThrow never returns; the throw here only satisfies the compiler, and the checked
        // IOException escapes although no throws clause is declared.
        throw sneakyThrow(new IOException(sb.toString()));
    }

    public static void throwEmptyIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        String str2 = sb.toString();
        throw new IndexOutOfBoundsException(str2);
    }

    public static void throwIndexOutOfBoundsRange(int startIndex, int endIndex, Object separator, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // Arguments (2, 5, ", ", "Range [") produce "Range [2, 5).".
        sb.append(startIndex).append(separator).append(endIndex).append((Object) ").");
        throw new IndexOutOfBoundsException(sb.toString());
    }

    @Override
    public void accept(Object obj) {
        // The holder type whose store this closed is held by no file; what is handed in is closed
        // (lossy).
        try {
            ((Closeable) obj).close();
        } catch (IOException e) {
            // Consumer.accept cannot declare checked exceptions, so the IOException is wrapped in
            // an unchecked one.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // The join with events keeps only contexts referenced by at least one event, and distinct
        // makes each appear once.
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList contexts = new ArrayList();
            while (cursor.moveToNext()) {
                TransportContext.Builder ctx = TransportContext.builder();
                String backend = cursor.getString(1);
                ctx.setBackendName(backend);
                int intPriority = cursor.getInt(2);
                ctx.setPriority(PriorityMapping.valueOf(intPriority));
                String extra = cursor.getString(3);
                // Extras are stored as Base64 text and decoded with default flags; a null column
                // stays null.
                byte[] bytes = extra == null ? null : Base64.decode(extra, 0);
                ctx.setExtras(bytes);
                contexts.add(ctx.build());
            }
            return contexts;
        } finally {
            // The cursor is closed in finally, so it is released even if building a context
            // throws.
            cursor.close();
        }
    }

    @Override
    public Object then(Task input) {
        // A successful task yields true whether or not the delete works; a failed task yields
        // false.
        if (input.isSuccessful()) {
            FileEntry entry = (FileEntry) input.getResult();
            String name = entry.name;
            // The isLoggable results are discarded, so no message is written.
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = entry.file;
            if (file.delete()) {
                String path = file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
                return true;
            }
            String failedPath = file.getPath();
            // Counts as handled even when the file could not be deleted.
            return true;
        }
        input.getException();
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Static read whose value is not used.
        int loginState = ParseLoginActivity.ˀᵗ;
        Insets insetsCompat = insets.getInsets(519);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // The view's layout params must be MarginLayoutParams or the cast above throws
        // ClassCastException; each side's inset becomes the matching margin.
        margin.leftMargin = insetsCompat.left;
        margin.topMargin = insetsCompat.top;
        margin.rightMargin = insetsCompat.right;
        margin.bottomMargin = insetsCompat.bottom;
        v.setLayoutParams(margin);
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // unchanged.
        throw (T) thrown;
    }
}
