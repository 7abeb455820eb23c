/*
 * Lazily supplies a preferences store picked by kind: 0 builds a DataStore file named after the
 * Config's name, and any other value opens private SharedPreferences named by arg, which must then
 * be a String.
 */
package unnamed;

import androidx.datastore.DataStoreFile;

import android.content.Context;
import kotlin.jvm.internal.Lambda;

public final class PreferencesSupplier extends Lambda implements ObjectProvider {
  public final Context context;
  public final Object arg;

  @Override
  public Object getData() {
    switch (kind) {
      case 0:
        // For a Config whose name is "user", this builds the file user.preferences_pb.
        return DataStoreFile.dataStoreFile(context, ((Config) arg).name.concat(".preferences_pb"));
      default:
        return context.getSharedPreferences((String) arg, Context.MODE_PRIVATE);
    }
  }

  public final int kind;

  public PreferencesSupplier(Context context, Object arg, int k) {
    super(0);
    kind = k;
    this.context = context;
    this.arg = arg;
  }
}
