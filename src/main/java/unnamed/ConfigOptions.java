package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The contract of the screens' result launchers (SettingsFragment3, SubscriptionFragment): the
 * input is the Intent of the activity to start, the output its ActivityResult, as the library's
 * StartActivityForResult gives them. The two values are kept as given (callers pass 2 and false).
 */
public final class ConfigOptions extends ActivityResultContract<Intent, ActivityResult> {
    public final int kind;
    public final boolean flag;

    public ConfigOptions(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
