package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The screen whose arguments (ScreenModel) FactoryDispatcher's kind 10 reads; no screen of the app
 * opens it.
 */
public final class ConfirmDialogFragment8 extends Fragment {
}
