/*
 * Shows player menu buttons as switches, split into a visible and a hidden category, below an
 * entry that opens the reorder dialog. Toggling a switch copies the current visibility map, sets
 * that button's id to the switch state, serializes the map to JSON with Gson, and dispatches it
 * with PrefsAction(24). The fragment registers itself as a settings listener in ˆˀᵯ and
 * unregisters in ᵱᵭ. While registered, any settings change rebuilds the whole screen through
 * refreshButtonPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import ar.zalvilin.tv.base.ui.PlayerMenuItemsVisibility;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayerButtonsSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The key is ignored, so a change to any setting rebuilds every preference.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        refreshButtonPreferences();
    }

    @Override
    public final void onPreferenceTapped(Preference pref) {
        // The reorder dialog opens only when the host is a FragmentHost; otherwise the tap does
        // nothing.
        if (NativeBridge.areEqual(pref.getKey(), "reorderButtons")) {
            Object host = this.ᵨˈʼﹶ;
            FragmentHost fragmentHost = host instanceof FragmentHost ? (FragmentHost)host : null;
            if (fragmentHost != null) {
                fragmentHost.show(new ReorderDialog());
                return;
            }
        } else {
            if (pref instanceof SwitchPreference) {
                PlayerMenuItemsVisibility visibility = DrawableLoader.getVisibility();
                Map items;
                Map visibilityMap;
                // Copying into a new LinkedHashMap keeps the stored map unchanged and preserves
                // its entry order. With no stored visibility, the method starts from an empty map.
                if (visibility != null && (items = visibility.items) != null) {
                    visibilityMap = new LinkedHashMap<>(items);
                } else {
                    visibilityMap = new HashMap<>();
                }
                SwitchPreference switchPreference = (SwitchPreference)pref;
                // Switch keys are button ids written with String.valueOf when the switches are
                // built, so parseInt gets back the id. The reorder entry is handled above and
                // never reaches this line.
                visibilityMap.put(Integer.parseInt(switchPreference.getKey()), switchPreference.isChecked());
                PlayerMenuItemsVisibility newVisibility = new PlayerMenuItemsVisibility(visibilityMap);
                String json = AndroidScopes.getGson().ᵲᵶᵳˈ(PlayerMenuItemsVisibility.class).ᵷᵺʾᵖ(newVisibility);
                BooleanUtils.dispatch(json, new PrefsAction(24));
            }
        }

    }

    @Override
    public final void ˆˀᵯ(Bundle savedInstanceState) {
        super.ˆˀᵯ(savedInstanceState);
        // This registration is paired with the removal in ᵱᵭ.
        AppSettings.instance.addPrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = this.ᵽˀᵥ.ᵲᵶᵳˈ(this.ᵰʜ());
        screen.ᵸˆˁ(this.ˋᵯᵩ(R.string.str0370));
        this.ˊᵨˌ(screen);
        this.refreshButtonPreferences();
    }

    public final void refreshButtonPreferences() {
        // Clearing first stops a rebuild from adding a second copy of every preference.
        getPreferenceScreen().removeAll();
        NativeBridge.addSwitchPreference(this, "reorderButtons", this.ˋᵯᵩ(R.string.str0380), null, null, false, 0, 252);
        // The same button list is filtered twice, once for visible and once for hidden buttons.
        // Each category header is added only when its list is non-empty.
        Iterable buttons = DrawableLoader.getButtons();
        ArrayList visibleButtons = new ArrayList<>();

        for (Object element : buttons) {
            MenuButton button = (MenuButton)element;
            if (button.visible) {
                visibleButtons.add(element);
            }
        }

        Drawable tintedIcon;
        if (!visibleButtons.isEmpty()) {
            String visibleKey = "visibleButtons";
            NativeBridge.addCategory(this, visibleKey, this.ˋᵯᵩ(R.string.str0400));
            Iterator visibleIterator = visibleButtons.iterator();

            while(visibleIterator.hasNext()) {
                MenuButton visibleButton = (MenuButton)visibleIterator.next();
                String prefId = String.valueOf(visibleButton.id);
                String label = visibleButton.label;
                Drawable icon = ViewUtilsKt.getDrawableOrNull(visibleButton.iconRes, this);
                if (icon != null) {
                    Context context = this.ᵰʜ();
                    // Every icon gets the same color state list. A button whose icon resource
                    // gives no drawable is shown with no icon.
                    icon.setTintList(ContextCompatHelper.getColorStateList(context, R.color.color0482));
                    tintedIcon = icon;
                } else {
                    tintedIcon = null;
                }

                // Visible buttons start checked; hidden ones are added unchecked below.
                NativeBridge.addSwitchPreference(this, prefId, label, null, tintedIcon, true, 412);
            }
        }

        String hiddenCategoryKey = "hiddenButtons";
        ArrayList hiddenButtons = new ArrayList<>();

        for (Object element : buttons) {
            MenuButton button = (MenuButton)element;
            if (!button.visible) {
                hiddenButtons.add(element);
            }
        }

        if (!hiddenButtons.isEmpty()) {
            NativeBridge.addCategory(this, hiddenCategoryKey, this.ˋᵯᵩ(R.string.str02ed));
            Iterator hiddenIterator = hiddenButtons.iterator();

            while(hiddenIterator.hasNext()) {
                MenuButton hiddenButton = (MenuButton)hiddenIterator.next();
                String prefId = String.valueOf(hiddenButton.id);
                String label = hiddenButton.label;
                Drawable icon = ViewUtilsKt.getDrawableOrNull(hiddenButton.iconRes, this);
                if (icon != null) {
                    Context context = this.ᵰʜ();
                    icon.setTintList(ContextCompatHelper.getColorStateList(context, R.color.color0482));
                    tintedIcon = icon;
                } else {
                    tintedIcon = null;
                }

                NativeBridge.addSwitchPreference(this, prefId, label, null, tintedIcon, false, 412);
            }
        }

    }

    /**
     * Unregisters the listener added in ˆˀᵯ, so a detached fragment no longer rebuilds on settings
     * changes.
     */
    @Override
    public final void ᵱᵭ() {
        this.ᵡᵶ = true;
        AppSettings.instance.removePrefsListener(this);
    }
}
