/*
 * Adds a copy action to a preference's context menu and, when it is chosen, puts the preference
 * summary on the clipboard and shows a short toast. The same listener instance serves both as the
 * menu creator and as the item click handler, so both steps read from the one preference.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
    public final Preference preference;

    public PreferenceCopyListener(final Preference preference) {
        this.preference = preference;
    }

    @Override
    public final void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        // Although named title, this is the preference summary; it becomes both the menu header
        // and the text that gets copied.
        final CharSequence title = this.preference.getSummary();
        // The copy entry is added only when copying is enabled on the preference and the title is non-empty.
        // Otherwise the menu gets no header and no item.
        if (this.preference.isCopyingEnabled() && !TextUtils.isEmpty(title)) {
            menu.setHeaderTitle(title);
            // Group, item id and order are all 0, and this listener receives the click.
            menu.add(0, 0, 0, R.string.str0089).setOnMenuItemClickListener(this);
        }
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final Context context = this.preference.getContext();
        final ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The summary is read again at click time, so a change made after the menu opened is what
        // gets copied.
        final CharSequence title = this.preference.getSummary();
        systemService.setPrimaryClip(ClipData.newPlainText("Preference", title));
        Toast.makeText(context, context.getString(R.string.str01d7, title), Toast.LENGTH_SHORT).show();
        // Returning true reports the click as handled.
        return true;
    }
}
