/*
 * Reacts to IME editor actions from an EditText, with the behaviour chosen by kind. For kind 0 the
 * host is an EditTextPreferenceDialog: go, search, send, next and done save and dismiss it, while
 * previous applies a summary from the text. For any other kind the host is a SearchFragment, and
 * only previous is handled, applying the summary the same way. Returning true marks the action
 * consumed, and unlisted actions return false so the framework's default handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class ImeActionHandler implements TextView.OnEditorActionListener {

    public final int kind;
    public final ActivityHost host;
    public final EditText editText;

    /**
     * Creates a new instance.
     * @param host The host, a {@link EditTextPreferenceDialog} or a {@link SearchFragment}.
     * @param editText The EditText.
     * @param kind 0 for a {@link EditTextPreferenceDialog} host, any other value for a {@link SearchFragment} host.
     */
    public ImeActionHandler(ActivityHost host, EditText editText, int kind) {
        this.kind = kind;
        this.host = host;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                EditTextPreferenceDialog dialog = (EditTextPreferenceDialog) host;

                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE: {
                        dialog.saveAndDismiss();
                        break;
                    }
                    case EditorInfo.IME_ACTION_PREVIOUS: {
                        ChannelSortingSummary.applySummary(dialog, editText);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Reached after either handled dialog action, telling the framework the event was
                // consumed.
                return true;
            }
            default: {
                SearchFragment searchFragment = (SearchFragment) host;

                final ChainSlot[] slots = SearchFragment.propertyDelegates;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_PREVIOUS: {
                        ChannelSortingSummary.applySummary(searchFragment, editText);
                        break;
                    }
                    default: {
                        // Every other action on the search field, including search and done, is
                        // left to default handling.
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
