package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialogFragmentCompat;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A settings list: the preference screen of a PreferenceManager shown in a RecyclerView, as
 * AndroidX's PreferenceFragmentCompat does, on the app's fragment base so that the settings
 * screens are hosts like the others. A nested screen is handed to the parent settings panel.
 */
public abstract class u2c8u1d70 extends ActivityHost implements PreferenceManager.OnPreferenceTreeClickListener,
        PreferenceManager.OnDisplayPreferenceDialogListener, PreferenceManager.OnNavigateToScreenListener,
        PreferenceManagerHolder {
    public static final String ARG_PREFERENCE_ROOT = "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT";
    private static final String DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG";

    public PreferenceManager preferenceManager;
    public RecyclerView listView;
    public CharSequence screenTitle;
    /** Key of the preference to bring into view once the list shows (the current choice). */
    private String pendingScrollKey;
    /** The adapter of the preferences in the list, which finds a preference's row. */
    private PreferenceGroupAdapter preferenceAdapter;

    /** Builds the screen, rooted at the preference with rootKey when one is given. */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedValue value = new TypedValue();
        requireContext().getTheme().resolveAttribute(androidx.preference.R.attr.preferenceTheme, value, true);
        int theme = value.resourceId != 0 ? value.resourceId : androidx.preference.R.style.PreferenceThemeOverlay;
        preferenceManager = new PreferenceManager(new ContextThemeWrapper(requireContext(), theme));
        preferenceManager.setOnNavigateToScreenListener(this);
        Bundle args = getArguments();
        onCreatePreferences(args != null ? args.getString(ARG_PREFERENCE_ROOT) : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getPreferenceContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(getPreferenceContext()));
        list.setClipToPadding(false);
        listView = list;
        // The list sits in its container as the library's list_container holds it, so a screen can
        // add its own views beside the list (the audio offset screen's buttons).
        android.widget.FrameLayout listContainer = new android.widget.FrameLayout(getPreferenceContext());
        listContainer.addView(list);
        return listContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindPreferences();
    }

    @Override
    public void onStart() {
        super.onStart();
        preferenceManager.setOnPreferenceTreeClickListener(this);
        preferenceManager.setOnDisplayPreferenceDialogListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        preferenceManager.setOnPreferenceTreeClickListener(null);
        preferenceManager.setOnDisplayPreferenceDialogListener(null);
    }

    @Override
    public void onDestroyView() {
        listView = null;
        super.onDestroyView();
    }

    private void bindPreferences() {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null && listView != null) {
            preferenceAdapter = new PreferenceGroupAdapter(screen);
            listView.setAdapter(preferenceAdapter);
            screen.onAttached();
            if (pendingScrollKey != null) {
                scrollToPreference(pendingScrollKey);
            }
        }
    }

    /**
     * Scrolls the list to the preference with key and focuses it, as an options screen opens on
     * its current choice. Before the list exists the key waits for it. Rows put ahead of the
     * preferences (the header) are counted in.
     */
    public final void scrollToPreference(final String key) {
        pendingScrollKey = key;
        final RecyclerView list = listView;
        if (list == null) {
            return;
        }
        list.post(() -> {
            RecyclerView.Adapter<?> shown = list.getAdapter();
            PreferenceGroupAdapter preferences = preferenceAdapter;
            if (shown == null || preferences == null || listView != list) {
                return;
            }
            int position = preferences.getPreferenceAdapterPosition(key);
            if (position < 0) {
                return;
            }
            position += shown.getItemCount() - preferences.getItemCount();
            pendingScrollKey = null;
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }

    public final PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    /** The themed context that preferences of this screen are made with. */
    public final Context getPreferenceContext() {
        return preferenceManager.getContext();
    }

    public final RecyclerView getListView() {
        return listView;
    }

    public final PreferenceScreen getPreferenceScreen() {
        return preferenceManager.getPreferenceScreen();
    }

    public final void setPreferenceScreen(PreferenceScreen screen) {
        if (preferenceManager.setPreferences(screen) && screen != null) {
            bindPreferences();
        }
    }

    public final void addPreferencesFromResource(int preferencesResId) {
        setPreferenceScreen(preferenceManager.inflateFromResource(getPreferenceContext(), preferencesResId, getPreferenceScreen()));
    }

    /** Inflates the resource and shows the screen of the preference with key, or all when key is null. */
    public final void setPreferencesFromResource(int preferencesResId, String key) {
        PreferenceScreen xmlRoot = preferenceManager.inflateFromResource(getPreferenceContext(), preferencesResId, null);
        Object root = xmlRoot;
        if (key != null) {
            root = xmlRoot.findPreference(key);
            if (!(root instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + key + " is not a PreferenceScreen");
            }
        }
        setPreferenceScreen((PreferenceScreen) root);
    }

    @Override
    public <T extends Preference> T findPreference(CharSequence key) {
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }

    public void setTitle(CharSequence title) {
        screenTitle = title;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }

    /** A nested screen opens in the settings panel that holds this list. */
    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {
        Fragment parentOf = getParentFragment();
        if (parentOf instanceof PrefsFragment) {
            ((PrefsFragment) parentOf).onPreferenceScreenChanged(preferenceScreen);
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        Fragment parentOf = getParentFragment();
        if (parentOf instanceof PrefsFragment && preference instanceof DialogPreference
                && ((PrefsFragment) parentOf).onDisplayPreferenceDialog(this, (DialogPreference) preference)) {
            return;
        }
        if (getParentFragmentManager().findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
            return;
        }
        DialogFragment dialog;
        if (preference instanceof EditTextPreference) {
            dialog = EditTextPreferenceDialogFragmentCompat.newInstance(preference.getKey());
        } else if (preference instanceof ListPreference) {
            dialog = ListPreferenceDialogFragmentCompat.newInstance(preference.getKey());
        } else if (preference instanceof MultiSelectListPreference) {
            dialog = MultiSelectListPreferenceDialogFragmentCompat.newInstance(preference.getKey());
        } else {
            throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                    + preference.getClass().getSimpleName());
        }
        dialog.setTargetFragment(this, 0);
        dialog.show(getParentFragmentManager(), DIALOG_FRAGMENT_TAG);
    }
}
