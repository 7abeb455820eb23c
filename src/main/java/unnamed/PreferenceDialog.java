package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;

public class PreferenceDialog extends ActivityHost
{
	public DialogPreference preference;

	public PreferenceDialog()
	{
		BooleanUtils.register(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		boolean allowParentTarget = true;
		ActivityHost f = findTargetFragment(allowParentTarget);

		// The target fragment has to provide the preference looked up by key
		if (f instanceof PreferenceManagerHolder == false)
		{
			Logger2.error(Strings.concat(
					"Target fragment ", f,
					" must implement TargetFragment interface"));
		}
	}

	/** The inflater this dialog's views are made with, kept once made. */
	public LayoutInflater cachedInflater;

	/**
	 * The dialog's panel: a column that holds the text field (android.R.id.edit) of a text
	 * preference, filled with its current value; the buttons are added below it by the dialog.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		LinearLayout panel = new LinearLayout(inflater.getContext());
		panel.setOrientation(LinearLayout.VERTICAL);
		DialogPreference dialogPreference = getPreference();
		if (dialogPreference instanceof EditTextPreference)
		{
			EditText edit = new EditText(inflater.getContext());
			edit.setId(android.R.id.edit);
			edit.setSingleLine(true);
			edit.setText(((EditTextPreference) dialogPreference).getText());
			panel.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return panel;
	}

	/** Puts the preference's dialog title (else its title) at the head of the panel. */
	public final void applyHeaderLayout()
	{
		DialogPreference dialogPreference = getPreference();
		CharSequence title = dialogPreference.getDialogTitle();
		if (TextUtils.isEmpty(title))
		{
			title = dialogPreference.getTitle();
		}
		View view = getView();
		if (view instanceof ViewGroup && !TextUtils.isEmpty(title))
		{
			TextView header = new TextView(view.getContext());
			header.setText(title);
			((ViewGroup) view).addView(header, 0);
		}
	}

	/** This dialog, as what the dialog's buttons close. */
	public final PreferenceDialog getCallback()
	{
		return this;
	}

	/** The dialog was opened as a screen of its settings panel, so closing it goes back to the list. */
	public final void dismiss()
	{
		getParentFragmentManager().popBackStack();
	}

	public final DialogPreference getDialogPreference()
	{
		return getPreference();
	}

	public final DialogPreference getPreference()
	{
		// Lookup runs once; later calls return the cached preference.
		if (preference == null)
		{
			String key = getArguments().getString("key");

			boolean allowParentTarget = true;
			// Cast throws ClassCastException when the target lacks PreferenceManagerHolder;
			// onCreate only logs that case.
			PreferenceManagerHolder f = (PreferenceManagerHolder) findTargetFragment(allowParentTarget);

			preference = (DialogPreference) f.findPreference(key);
		}

		return preference;
	}

	/** The settings list this dialog edits a preference of; it finds the preference by key. */
	public final void setPreferenceManagerHolder(PreferenceManagerHolder holder)
	{
		setTargetFragment((Fragment) holder, 0);
	}

	/** The fragment set as target, else (when allowed) the parent fragment. */
	public final ActivityHost findTargetFragment(boolean allowParentTarget)
	{
		Fragment target = getTargetFragment();
		if (target == null && allowParentTarget)
		{
			target = getParentFragment();
		}
		return (ActivityHost) target;
	}
}
