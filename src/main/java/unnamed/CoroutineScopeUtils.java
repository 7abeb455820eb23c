/*
 * Seven static methods each pass the view model to ViewModelKt.getViewModelScope and return its
 * answer unchanged, so callers may use any of them interchangeably. The library keeps one scope
 * per view model, so every call for the same view model gets the same scope.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * A view model's coroutine scope (the library's viewModelScope), cancelled when the view model
 * is cleared.
 */
public final class CoroutineScopeUtils {
    private CoroutineScopeUtils() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeFor(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Like the others, this returns the view model's one library scope, not a separate one.
     */
    public static CoroutineScope create(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
