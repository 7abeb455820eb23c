/*
 * Shows the terms of use; its behaviour hangs on one ConsentValue flag held in stateDelegate. When
 * granted is true, back closes the host activity, the body shows two strings, and two buttons are
 * shown, wired and pulsed. When it is false, back uses the base behaviour, the body shows one
 * string, and the buttons are gone. Text from Loader, when present, replaces both the body and the
 * screen title.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galtelio.Loader;
import com.jkqyt.tivi.R;

public final class TermsOfUseFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate; getB2 reads its only entry.
     */
    public static final ChainSlot[] $$delegatedProperties = {new BindingProperty(TermsOfUseFragment.class, "", "getB()Lar/zalvilin/tv/base/databinding/FragmentTermsOfUseBinding;")};
    public final LazyValue stateDelegate;
    public final ViewBindingDelegate bindingDelegate;

    public TermsOfUseFragment() {
        super(R.layout.layout0056);
        LazyInitializer initializer = new LazyInitializer(23, this);
        boolean enabled = AndroidScopes.ENABLED;
        // Holds the ConsentValue that every granted check in this class reads.
        this.stateDelegate = LazyFactory.create(3, initializer);
        this.bindingDelegate = new ViewBindingDelegate(DispatcherType.MAIN);
    }

    /**
     * The screen with its argument under "args", where FeatureFlags.resolve reads it: granted is
     * true at the first start, where the terms must be accepted before the app goes on.
     */
    public static TermsOfUseFragment create(boolean granted) {
        TermsOfUseFragment fragment = new TermsOfUseFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("args", new ConsentValue(granted));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final boolean onBackPressed() {
        // With granted true, back always counts as handled, even when there is no host activity to
        // finish.
        if (((ConsentValue) this.stateDelegate.getValue()).granted) {
            Activity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.finish();
                return true;
            }
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        TextView textView = getB2().bodyView;
        LazyValue lazyValue = this.stateDelegate;
        // Granted gives str040d followed by str040c; otherwise str040d alone.
        CharSequence string = ((ConsentValue) lazyValue.getValue()).granted ? TextUtils.concat(AndroidScopes.getString(R.string.str040d), AndroidScopes.getString(R.string.str040c)) : AndroidScopes.getString(R.string.str040d);
        Spanned touText = Loader.getTouText();
        // Loader's terms text wins whenever it is non-null.
        textView.setText(touText != null ? touText : string);
        String touTitle = Loader.getTouTitle();
        if (touTitle != null) {
            View rootView = textView.getRootView();
            if (rootView != null) {
                // The title view is looked up from the root view; a missing root or view leaves
                // the title unchanged.
                TextView textView2 = (TextView) rootView.findViewById(R.id.id0422);
                if (textView2 != null) {
                    textView2.setText(touTitle);
                }
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so both buttons show only when granted is true.
        getB2().titleView.setVisibility(((ConsentValue) lazyValue.getValue()).granted ? 0 : 8);
        getB2().subtitleView.setVisibility(((ConsentValue) lazyValue.getValue()).granted ? 0 : 8);
        if (((ConsentValue) lazyValue.getValue()).granted) {
            // Each button gets its own MainActivityLambda, told apart by the last argument, 0 or
            // 1.
            ViewExtensions.init(this, getB2().titleView, new MainActivityLambda(this, null, 0));
            ViewExtensions.init(this, getB2().subtitleView, new MainActivityLambda(this, null, 1));
            ViewUtilsKt.pulseView(getB2().titleView, null, null, 3);
            ViewUtilsKt.pulseView(getB2().subtitleView, null, null, 3);
        }
        // The scroll container takes focus rather than either button.
        getB2().scrollContainer.requestFocus();
    }

    public final DetailsScreenBinding getB2() {
        ChainSlot property = $$delegatedProperties[0];
        return (DetailsScreenBinding) this.bindingDelegate.getValue(this);
    }
}
