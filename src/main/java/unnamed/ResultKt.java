package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Result checks of the resumed continuations (see ResultChecks), and the file helpers that the
 * command cache reads its stored commands with.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void checkFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Reads file as UTF-8 JSON; a missing file throws FileNotFoundException (an IOException). */
    public static JSONObject readJson(File file) throws IOException, JSONException {
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(file.getPath());
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
