package unnamed;

import android.os.Bundle;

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
			Logger2.error(Texts.concat(
					"Target fragment ", f,
					" must implement TargetFragment interface"));
		}
	}

	public final DialogPreference getPreference()
	{
		// Lookup runs once; later calls return the cached preference.
		if (preference == null)
		{
			String key = arguments.getString("key");

			boolean allowParentTarget = true;
			// Cast throws ClassCastException when the target lacks PreferenceManagerHolder;
			// onCreate only logs that case.
			PreferenceManagerHolder f = (PreferenceManagerHolder) findTargetFragment(allowParentTarget);

			preference = (DialogPreference) f.findPreference(key);
		}

		return preference;
	}
}
