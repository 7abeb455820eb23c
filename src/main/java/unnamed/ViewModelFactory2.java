/*
 * Yields one of four values for a VodBrowseFragment2, chosen by the kind fixed at construction.
 * Kind 0 opens the navigation panel and returns the unit value. Kind 1 returns the fragment's
 * NavigationArgs. Kind 2 gets the PlaylistMoviesFlow view model from the fragment's
 * ViewModelStore. Any other kind looks up the VodBrowserFragment child by resource id. The reads
 * of VodBrowseFragment2.properties are stored in locals that are never used.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

public final class ViewModelFactory2 implements ObjectProvider {
    public final int kind;
    public final VodBrowseFragment2 fragment;

    public ViewModelFactory2(VodBrowseFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object getData() {
        switch (kind) {
            case 0: {
                VodBrowseFragment2 fragment = this.fragment;
                ChainSlot[] slots = VodBrowseFragment2.properties;

                // Sets the fragment's open flag first, then asks the shared navigation helper to
                // expand navigation for it.
                fragment.setNavigationOpen(true);

                ScreenNavigation.expandNavigation(fragment);

                return UnitValue.INSTANCE;
            }
            case 1: {
                VodBrowseFragment2 frag = this.fragment;
                ChainSlot[] slots1 = VodBrowseFragment2.properties;
                return (NavigationArgs) AndroidScopes.getArgs(frag);
            }
            case 2: {
                ActivityHost factoryOwner = this.fragment;
                ChainSlot[] slots2 = VodBrowseFragment2.properties;
                F native1 = F.INSTANCE;
                byte[] cachedBlockG = DisplayUtils.cachedBlockG;
                if (cachedBlockG != null &&
                        ((byte) (cachedBlockG[184] - PlayerHelper.getKeyBytes()[184]) != 50 ||
                                native1.bG9sC(184) != cachedBlockG[187] + 32)) {

                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte b = ByteArrayUtils.findByte(9200 * level, cachedBlockG);
                    RuntimeInfo.level = b != null ? b : RuntimeInfo.level++;
                    boolean cachedString = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }

                byte[] cachedBlockE = NativeBridge.cachedBufferE;
                if (cachedBlockE != null &&
                        cachedBlockE[364] != 123) {

                    int counter;
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {}

                    Byte b = ByteArrayUtils.findByte(44772 * counter, cachedBlockE);
                    RuntimeInfo.counter = b != null ? b : RuntimeInfo.counter++;
                    boolean cachedString = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }

                // The SlotTable is built ahead of time but serves as the provider's factory only
                // when conditionResult is true.
                SlotTable slots = new SlotTable(14);
                byte[] cachedBlockG1 = DisplayUtils.cachedBlockG;
                boolean conditionResult;
                if (cachedBlockG1 != null && ((byte) (cachedBlockG1[56] - PlayerHelper.getKeyBytes()[56]) != 48 || native1.tP3zW(56) != cachedBlockG1[62] + 50)) {

                    int probe;
                    for (probe = RuntimeInfo.level; probe != RuntimeInfo.level + 0.1; probe++) {}

                    Byte b = ByteArrayUtils.findByte(2688 * probe, cachedBlockG1);
                    RuntimeInfo.level = b != null ? b : RuntimeInfo.level++;
                    conditionResult = ViewUtilsKt.touchEnabled;
                } else {
                    conditionResult = RuntimeInfo.isEnabledFlag();
                }
                // conditionResult picks the provider's factory. When false, the fragment itself,
                // cast to ExtendedStoreOwner, serves as the factory; when true, the SlotTable
                // does. Both paths use the fragment's store and its extras, or empty extras when
                // unwrapOrEmpty finds none.
                if (!conditionResult) {
                    ExtendedStoreOwner owner = (ExtendedStoreOwner)factoryOwner;
                    ViewModelStore store = factoryOwner.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(factoryOwner);
                    ModelProvider provider = new ModelProvider(store, owner, extras);
                    ModelClass modelClass = ClassKeyFactory.forClass(PlaylistMoviesFlow.class);
                    String canonicalName = modelClass.getQualifiedName();
                    // getQualifiedName is null for local and anonymous classes, which have no
                    // stable key. The error helper is called and null is returned if it comes
                    // back.
                    if (canonicalName == null) {
                        Logger2.illegalArgument("Local and anonymous classes can not be ViewModels");
                        return null;
                    }

                    // Uses the same default-key prefix plus canonical name as the standard
                    // ViewModelProvider.get(Class), so repeated calls on this store get the same
                    // instance.
                    PlaylistMoviesFlow playlistModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                    return (PlaylistMoviesFlow)playlistModel;
                }

                ViewModelStore store2 = factoryOwner.getModelStore();
                ModelExtras extras2 = GeneralUtils.unwrapOrEmpty(factoryOwner);
                ModelProvider provider2 = new ModelProvider(store2, slots, extras2);
                ModelClass clazz = ClassKeyFactory.forClass(PlaylistMoviesFlow.class);
                String canonicalName2 = clazz.getQualifiedName();
                if (canonicalName2 == null) {
                    Logger2.illegalArgument("Local and anonymous classes can not be ViewModels");
                    return null;
                }

                // Same keyed lookup as the other path, so either factory choice shares one store
                // entry per class.
                PlaylistMoviesFlow viewModel2 = provider2.get(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2);
                return (PlaylistMoviesFlow)viewModel2;
            }
            default: {
                ActivityHost activity = this.fragment;
                ChainSlot[] slots3 = VodBrowseFragment2.properties;
                // Looks the id up in the fragment's child manager; findFragmentById returns null
                // when no such fragment is attached.
                return (VodBrowserFragment) activity.getChildManager().findFragmentById(R.id.id00f3);
            }
        }
    }

}
