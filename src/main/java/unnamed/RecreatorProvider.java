package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Saves the names of the classes to build again when the owner is recreated. It registers itself
 * with the registry that made it, under the key the restarting side reads.
 */
public final class RecreatorProvider implements SavedStateRegistry.SavedStateProvider {
    public final LinkedHashSet<String> classes = new LinkedHashSet<>();

    public RecreatorProvider(TaggedHolder registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classes));
        return bundle;
    }
}
