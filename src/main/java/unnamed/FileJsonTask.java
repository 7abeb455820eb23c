package unnamed;

import com.parse.ParseObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0 reads the store's file as JSON into an entity; any other kind deletes the file.
 */
public final class FileJsonTask implements Callable {

    public final FileObjectStore holder;
    public final int kind;

    public FileJsonTask(FileObjectStore store, int id) {
        this.kind = id;
        this.holder = store;
    }

    @Override
    public final Object call() {
        ParseObject entityResult = null;
        switch (this.kind) {
            case 0: {
                File file = (File) holder.file;
                // A missing file gives null.
                if (file.exists()) {

                    EntityParser moduleParser = (EntityParser) holder.parser;
                    final String moduleName = (String) holder.name;

                    // The name "_User" gets an ImportState; any other name a state builder of that
                    // name.
                    final StateBuilder module = ("_User").equals(moduleName)
                            ? new ImportState()
                            : new StateBuilder(moduleName);

                    JSONObject jsonObject;
                    try {
                        jsonObject = ResultKt.readJson(file);
                    } catch (IOException | JSONException e) {
                        return entityResult;
                    }

                    StateBuilder entity = moduleParser.parse(module, jsonObject, CoroutineMarker.ROOT);
                    // Marked loaded before build.
                    entity.isComplete = true;


                    ObjectState valueEntity = entity.build();
                    // The SDK makes the object from the whole state through package-private
                    // calls; its public form is the object of that class and id without data
                    // (lossy: the stored fields are not put back).
                    entityResult = ParseObject.createWithoutData(valueEntity.className, valueEntity.objectId);
                }
                return entityResult;
            }
            default: {
                File file = (File) holder.file;
                if (file.exists()) {
                    boolean deleted = ResultKt.deleteFile(file);
                    // A failed delete is reported but still returns null; a missing file is not an
                    // error.
                    if (!deleted) {
                        Errors.report("Unable to delete");
                    }
                }
                return null;
            }
        }
    }
}
