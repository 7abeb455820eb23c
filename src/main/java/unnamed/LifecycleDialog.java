/*
 * Adapts a platform Dialog so it can act as a lifecycle, saved-state and back-press owner. The
 * constructor builds a saved-state controller and a BackPressHandler bound to this dialog, and the
 * Dialog callbacks then drive them. onCreate wires the back-invoked dispatcher on API 33 and up,
 * restores state and dispatches ON_CREATE. onStart dispatches ON_RESUME, onStop dispatches
 * ON_DESTROY, and onSaveInstanceState writes state into the outgoing Bundle. The LifecycleObject
 * is created lazily wherever it is first needed, and every content-setting method tags the decor
 * view with this dialog before attaching content.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import com.jkqyt.tivi.R;

public class LifecycleDialog extends Dialog implements ValueSupplier3, StateRegistryOwner {
    /**
     * Receives every back press from onBackPressed; on API 33 and up it is also handed the
     * window's back-invoked dispatcher.
     */
    public final BackPressHandler backPressedDispatcher;
    /**
     * Null until first needed and cleared again by onStop; each access below creates a new one
     * whenever it finds null.
     */
    public LifecycleObject lifecycleRegistry;
    public final PlaylistDatabase savedStateController;

    public LifecycleDialog(Context context, int i) {
        super(context, i);
        LazyInitializer lazyInitializer = new LazyInitializer(15, this);
        SavedStateCore stateCore = new SavedStateCore(this, lazyInitializer);
        this.savedStateController = new PlaylistDatabase(stateCore);
        this.backPressedDispatcher = new BackPressHandler(new DialogAction(10, this));
    }

    /**
     * Static route to Dialog's own onBackPressed, which the final override otherwise replaces with
     * the dispatcher.
     */
    public static void invokeSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // Tags are set before the content is attached, so they are already in place when the new
        // views join the window.
        tagViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override // unnamed.ValueSupplier3
    public final LifecycleObject getValue() {
        LifecycleObject lifecycleObject = this.lifecycleRegistry;
        if (lifecycleObject == null) {
            lifecycleObject = new LifecycleObject(this);
            this.lifecycleRegistry = lifecycleObject;
        }
        return lifecycleObject;
    }

    @Override // unnamed.StateRegistryOwner
    public final TaggedHolder getSavedStateRegistry() {
        // The controller's registry field is cast on every call; if it is not a TaggedHolder, this
        // throws ClassCastException.
        return (TaggedHolder) this.savedStateController.registry;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        this.backPressedDispatcher.onBackPressed();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            BackPressHandler backPressHandler = this.backPressedDispatcher;
            // The dispatcher is assigned first, so updateCallbacks can reapply the current enabled
            // state against it right away.
            backPressHandler.invoker = onBackInvokedDispatcher;
            backPressHandler.updateCallbacks(backPressHandler.hasEnabledCallbacks);
        }
        // State is restored before ON_CREATE is dispatched, so observers that react to creation
        // can already read it.
        this.savedStateController.performRestore(bundle);
        LifecycleObject lifecycleObject = this.lifecycleRegistry;
        if (lifecycleObject == null) {
            lifecycleObject = new LifecycleObject(this);
            this.lifecycleRegistry = lifecycleObject;
        }
        lifecycleObject.handleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // android.app.Dialog
    public final Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        // Saved state is added into the Bundle that the superclass produced, and that same Bundle
        // is returned.
        this.savedStateController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        LifecycleObject lifecycleObject = this.lifecycleRegistry;
        if (lifecycleObject == null) {
            lifecycleObject = new LifecycleObject(this);
            this.lifecycleRegistry = lifecycleObject;
        }
        // The lifecycle moves straight to ON_RESUME here; no separate ON_START event is sent.
        lifecycleObject.handleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        LifecycleObject lifecycleObject = this.lifecycleRegistry;
        if (lifecycleObject == null) {
            lifecycleObject = new LifecycleObject(this);
            this.lifecycleRegistry = lifecycleObject;
        }
        lifecycleObject.handleEvent(Lifecycle.Event.ON_DESTROY);
        // Dropping the object after ON_DESTROY means the next access creates a new
        // LifecycleObject.
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void setContentView(int i) {
        tagViewTreeOwners();
        super.setContentView(i);
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void setContentView(View view) {
        tagViewTreeOwners();
        super.setContentView(view);
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        tagViewTreeOwners();
        super.setContentView(view, layoutParams);
    }

    public final void tagViewTreeOwners() {
        // The same dialog is stored under three tag ids, so a lookup by any of those ids on the
        // decor view returns it.
        getWindow().getDecorView().setTag(R.id.id0445, this);
        getWindow().getDecorView().setTag(R.id.id0446, this);
        getWindow().getDecorView().setTag(R.id.id0447, this);
    }

    /**
     * Only reached through invokeSuperOnBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
