/*
 * Two-argument suspend lambda whose behaviour is picked by index. Index 0 calls BooleanUtils.write
 * with a PrefValueWriter and then, when the host fragment's activity is an ActivityScreen, shows
 * the home fragment and loads remote data on it as a MainActivity. Any other index finishes the
 * host activity. invoke builds a fresh instance through create and runs it at once with the unit
 * value, so each call starts from a new object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.view.View;

import ar.zalvilin.core.domain.AppPreferences;
import ar.zalvilin.core.domain.PrefValueWriter;
import ar.zalvilin.tv.ui.MainActivity;

public final class MainActivityLambda extends BaseItem implements SuspendFunction2 {
    public final int index;
    public final TermsOfUseFragment host;

    public MainActivityLambda(TermsOfUseFragment fragment, Continuation completion, int index) {
        super(2, completion);
        this.index = index;
        this.host = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        ActivityHost host = this.host;
        // The same index chosen at construction selects the branch here, in invoke and in create,
        // so the three switches must stay in step.
        switch (index) {
            case 0:
                {
                    ResultChecks.throwOnFailure(result);
                    // The preference write comes before any navigation, so it happens even when no
                    // ActivityScreen is attached.
                    AppPreferences.settings.getClass();
                    BooleanUtils.write(1, new PrefValueWriter(22));
                    Activity hostActivity = host.getActivity();
                    ActivityScreen screen;
                    if (hostActivity instanceof ActivityScreen) {
                        screen = (ActivityScreen) hostActivity;
                    } else {
                        screen = null;
                    }
                    // A detached fragment or a different activity type leaves screen null, and the
                    // navigation is skipped without error.
                    if (screen != null) {
                        MainActivity activity = (MainActivity) screen;
                        activity.showHomeFragment();
                        activity.loadRemoteData();
                    }
                    return unit;
                }
            default:
                {
                    ResultChecks.throwOnFailure(result);
                    Activity activity = host.getActivity();
                    // getActivity may be null once the fragment is detached, so finish is only
                    // called when an activity exists.
                    if (activity != null) {
                        activity.finish();
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object invoke(Object view, Object continuation) {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        View boundView = (View) view;
        Continuation completion = (Continuation) continuation;
        switch (index) {
            case 0:
                {
                    ((MainActivityLambda) create(completion, boundView)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((MainActivityLambda) create(completion, boundView)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int index = this.index;
        TermsOfUseFragment host = this.host;
        switch (index) {
            case 0:
                return new MainActivityLambda(host, completion, 0);
            default:
                return new MainActivityLambda(host, completion, 1);
        }
    }
}
