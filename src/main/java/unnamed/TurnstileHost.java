package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screen whose web page runs the Turnstile check; its page calls back through
 * {@link TurnstileJsBridge}.
 */
public class TurnstileHost extends Fragment {
    /**
     * Waits for the page's token: the bridge hands the token to it once and clears it, and clears
     * it unanswered when the check fails or expires.
     */
    public Function1<String, Unit> pendingCallback;
}
