package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;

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
			Logger2.error(Strings.wrap(
					"Target fragment ", f,
					" must implement TargetFragment interface"));
		}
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
