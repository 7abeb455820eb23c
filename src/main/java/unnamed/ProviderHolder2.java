package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Builds one value of a screen on first use, chosen by kind: kind 3 is the appearance screen's
 * SettingsViewModel, kind 5 the remote button screen's ButtonArgs and kind 6 the TV guide remote
 * button screen's ParcelableTextValue, kind 9 the time offset picker's PlaylistArgs3, kind 10 the
 * catchup type screen's CatchupArgs2, kind 12 the channel options panel's ParcelableRefTime
 * (channel id and group), kind 21 the recording editor panel's ParcelableOptionalPair, kind 22 the
 * recording schedule editor's ParcelableTimedPair, kind 23
 * its start time picker's ParcelableLongValue, kind 24 the duration picker's ParcelableCount and
 * kind 26 the date picker's StartTimeArgs, each the argument its opener put under "args".
 */
public final class ProviderHolder2 implements ObjectProvider {
    public final int kind;
    public final Object target;

    public ProviderHolder2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 3:
                // The appearance screen follows configuration changes as the settings root does.
                return new ViewModelProvider((ViewModelStoreOwner) this.target).get(SettingsViewModel.class);
            case 5:
                return (ButtonArgs) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 6:
                return (ParcelableTextValue) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 9:
                return (PlaylistArgs3) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 10:
                return (CatchupArgs2) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 12:
                return (ParcelableRefTime) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 13: {
                // The channels category screen reads the group settings panel's arguments, as
                // GroupSettingsFragment does.
                ActivityHost host = ((ActivityHost) this.target).host;
                return (ViewModelRef) ((BackHandlingFragment) (host != null ? host.host : null)).viewModel.getValue();
            }
            case 21:
                return (ParcelableOptionalPair) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 22:
                return (ParcelableTimedPair) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 23:
                return (ParcelableLongValue) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 24:
                return (ParcelableCount) ((Fragment) this.target).requireArguments().getParcelable("args");
            case 26:
                return (StartTimeArgs) ((Fragment) this.target).requireArguments().getParcelable("args");
            default:
                return null;
        }
    }
}
