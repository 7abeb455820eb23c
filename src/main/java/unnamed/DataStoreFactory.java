/*
 * Contract for creating a DataStore from a context, a name and migrations.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;

public interface DataStoreFactory {
    DataStore create(final Context context, final String name, final MigrationList migrations);
}
