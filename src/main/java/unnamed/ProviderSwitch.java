/*
 * Supplies one of five values for a TvGuideFragment, chosen by the index fixed at construction.
 * Index 0 yields the navigation arguments, 1 the GuideViewModel, 2 and 3 the fragments held in the
 * categories and body containers, and any other index the class name of the app's launcher
 * activity. Each getData call works its value out again, with nothing cached here. The view-model
 * branch runs byte-table checks whose outcome also decides which factory the ViewModelProvider is
 * given.
 */
package unnamed;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

public final class ProviderSwitch implements ObjectProvider {
    /**
     * Picks the branch of getData; any value above 3 falls through to the launcher lookup.
     */
    public final int index;
    public final TvGuideFragment owner;

    public ProviderSwitch(TvGuideFragment tvGuideFragment, int i) {
        super();
        this.index = i;
        this.owner = tvGuideFragment;
    }

    @Override
    public Object getData() {
        Object result = null;
        // Arrow cases do not fall through, so exactly one branch sets result.
        switch (this.index) {
            case 0 -> {
                TvGuideFragment tvGuideFragment = this.owner;
                ChainSlot[] properties = TvGuideFragment.chainSlots;
                // The guide's argument, put under "args" by TvGuideFactory.create.
                result = (NavigationArgs) tvGuideFragment.requireArguments().getParcelable("args");
            }
            case 1 -> {
                // From here the fragment is used through its ActivityHost type, which supplies the
                // view-model store, the creation extras and the views.
                ActivityHost host = this.owner;
                ChainSlot[] properties = TvGuideFragment.chainSlots;
                F bridge = F.INSTANCE;

                // Integrity checks: a mismatch ends in an endless loop.
                byte[] table = DisplayUtils.cachedBlockG;
                if (table != null && ((byte) (table[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || bridge.bG9sC(184) != table[187] + 32)) {
                    int counter;
                    for (counter = RuntimeInfo.level; counter
                            != RuntimeInfo.level + 0.1; counter++) {}
                    Byte found = ByteLookup.find(9200 * counter, table);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean primaryFlag = IntegrityFlags.primary;
                } else {
                    // When the table is absent or both comparisons match, the flag is read and its
                    // result discarded.
                    RuntimeInfo.isEnabledFlag();
                }

                // A second table gets a single-byte comparison; the loop runs only when the table
                // is present and that byte differs.
                byte[] extraTable = NativeBridge.cachedBufferE;
                if (extraTable != null && extraTable[364] != 123) {
                    int counter;
                    for (counter = RuntimeInfo.counter; counter
                            != RuntimeInfo.counter + 0.1; counter++) {}
                    Byte found = ByteLookup.find(44772 * counter, extraTable);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean primaryFlag = IntegrityFlags.primary;
                } else {
                    RuntimeInfo.getContextClass();
                }

                // Built unconditionally, but it reaches a provider only when useFactory turns out
                // true.
                ViewModelFactory8 vMF = new ViewModelFactory8(6);

                byte[] tableAgain = DisplayUtils.cachedBlockG;
                boolean useFactory;
                // The same kind of check decides useFactory. With the table absent or matching,
                // the value comes from RuntimeInfo.isEnabledFlag(); otherwise it comes from
                // IntegrityFlags.secondary.
                if (tableAgain != null && ((byte) (tableAgain[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || bridge.tP3zW(56) != tableAgain[62] + 50)) {
                    int counter;
                    for (counter = RuntimeInfo.level; counter
                            != RuntimeInfo.level + 0.1; counter++) {}
                    Byte found = ByteLookup.find(2688 * counter, tableAgain);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    useFactory = IntegrityFlags.secondary;
                } else {
                    useFactory = RuntimeInfo.isEnabledFlag();
                }

                ViewModel vM;
                // Both routes build a provider from the host's store and extras and use the same
                // key. They differ only in the factory: vMF here, and the host itself cast to
                // ExtendedStoreOwner in the other branch.
                if (useFactory) {
                    ViewModelStore viewModelStore = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasOf(host);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, vMF, extras);
                    ModelClass modelClass = ClassKeyFactory.modelClassOf(GuideViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // A class without a qualified name cannot form the key, so the failure is
                    // reported and getData returns null instead of a model.
                    if (qualifiedName == null) {
                        ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The key is the fixed default-key prefix followed by the model class's
                    // qualified name, built identically in both branches.
                    vM = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    ExtendedStoreOwner wrapper = (ExtendedStoreOwner) host;
                    ViewModelStore viewModelStore = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasOf(host);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, wrapper, extras);
                    ModelClass modelClass = ClassKeyFactory.modelClassOf(GuideViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    vM = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }

                result = (GuideViewModel) vM;
            }
            case 2 -> {
                ActivityHost host = this.owner;
                ChainSlot[] properties = TvGuideFragment.chainSlots;

                // Fetches the fragment hosted in the categories container of the host's root view.
                // The cast requires that fragment to be a ChannelGroupsFragment2.
                result = (ChannelGroupsFragment2) ((FragmentContainerView) host.getRootView().findViewById(R.id.categories_container)).getFragment();
            }
            case 3 -> {
                ActivityHost host = this.owner;
                ChainSlot[] properties = TvGuideFragment.chainSlots;

                // Same lookup in the body container; the hosted fragment must be a
                // TvGuideChannelsFragment.
                result = (TvGuideChannelsFragment) ((FragmentContainerView) host.getRootView().findViewById(R.id.body_container)).getFragment();
            }
            default -> {
                ActivityHost host = this.owner;
                ChainSlot[] properties = TvGuideFragment.chainSlots;

                Context mContext = host.getContext();
                // All of an intent's categories must appear in an activity's filter, so only
                // activities of this package that declare both launcher categories match.
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
                mainIntent.setPackage(mContext.getPackageName());
                // Only the first matching activity is considered. If none matches, or it has no
                // activityInfo, the result stays null.
                ResolveInfo resolveInfo = (ResolveInfo) CollectionUtils.firstOrNull(0, mContext.getPackageManager().queryIntentActivities(mainIntent, 0));
                result = null;
                if (resolveInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        result = activityInfo.name;
                    }
                }
            }
        }
        return result;
    }
}
