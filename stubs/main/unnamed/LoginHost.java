package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.parse.ui.login.ParseLoginActivity;

/**
 * Stand-in for the Parse login help screen (parseui-login is not served here): the views a
 * password-reset result is shown in, and the login activity that hosts it.
 */
public class LoginHost extends Fragment {
    public ParseLoginActivity loginActivity;
    public TextView statusText;
    public View formView;
    public Button actionButton;
    /** Set once the reset mail was sent, so the button then leads back to the login. */
    public boolean completed;

    public Activity getHostActivity() {
        return getActivity();
    }

    /** Writes the message to the log only. */
    public void showMessage(int resId) {
        Log.d("LoginHost", getString(resId));
    }

    /** Shows the message to the user. */
    public void showError(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
    }
}
