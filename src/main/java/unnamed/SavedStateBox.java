package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of a saved-state registry: its providers by key (guarded by lock), the bundle restored
 * for it and whether state may still be saved.
 */
public final class SavedStateBox {
    public final Object lock = new Object();
    public final Map<String, SavedStateRegistry.SavedStateProvider> map = new LinkedHashMap<>();
    public boolean allowingSavingState = true;
    public boolean restoredFlag;
    public Bundle bundle;
}
