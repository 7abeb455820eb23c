/*
 * Runs one of several actions against a ChannelGroupsFragment2, chosen by an action code fixed at
 * construction. Codes 0 and 1 change selection or navigation and return UnitValue.INSTANCE. Code 2
 * returns a ScopeArgs2 from FeatureFlags. Any other code first runs checks that update
 * IntegrityState from cached byte arrays, then fetches a PlaylistsViewModel from the ancestor
 * host's ViewModelStore, and a flag from those checks chooses which factory the provider uses.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityState;

public final class TaskProvider implements ObjectProvider {
   /**
    * Read only by getData. Any value other than 0, 1 or 2 runs the default branch.
    */
   public final int action;
   public final ChannelGroupsFragment2 fragment;

   public TaskProvider(ChannelGroupsFragment2 fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object getData() {
      int action = this.action;
      ChannelGroupsFragment2 fragment = this.fragment;
      switch(action) {
         case 0: {
            ChainSlot[] slots = ChannelGroupsFragment2.slots;
            fragment.selectPlaylistAbove();
            return UnitValue.INSTANCE;
         }
         case 1: {
            ChainSlot[] slots = ChannelGroupsFragment2.slots;
            // The row is marked selected before navigation expands.
            fragment.setRowSelected(true);
            ScreenNavigation.expandNavigation(fragment);
            return UnitValue.INSTANCE;
         }
         case 2: {
            ChainSlot[] slots = ChannelGroupsFragment2.slots;
            // The cast throws ClassCastException if FeatureFlags.resolve returns anything but a
            // ScopeArgs2.
            return (ScopeArgs2)FeatureFlags.resolve(fragment);
         }
         default: {
            ChainSlot[] slots = ChannelGroupsFragment2.slots;
            F bridge = F.INSTANCE;
            // The ancestor is dereferenced later for its ViewModelStore, so it must be non-null
            // there.
            ActivityHost host = AppUtils.findAncestor(fragment);
            byte[] values = DisplayUtils.cachedBlockG;
            // A null array goes straight to checkFirst. Otherwise, a mismatch in either comparison
            // updates firstSeed from ByteLookup instead.
            if (values != null && ((byte) (values[184] - PlayerHelper.getKeyBytes()[184]) != 50
                  || bridge.bG9sC(184) != values[187] + 32)) {
               int seed;
               for (seed = IntegrityState.firstSeed; seed != IntegrityState.firstSeed + 0.1; seed++) {}
               Byte found = ByteLookup.lookup(9200 * seed, values);
               int byteValue;
               // When lookup returns null, firstSeed is bumped and then reset to its old value, so
               // a seed of 7 ends as 7.
               if (found != null) {
                  byteValue = found.byteValue();
               } else {
                  byteValue = IntegrityState.firstSeed;
                  IntegrityState.firstSeed = byteValue + 1;
               }
               IntegrityState.firstSeed = byteValue;
               boolean verified = IntegrityFlags.verified;
            } else {
               IntegrityState.checkFirst();
            }

            byte[] checkValues = NativeBridge.cachedBufferE;
            // Same pattern as the first check, but on NativeBridge.cachedBufferE and secondSeed.
            if (checkValues != null && checkValues[364] != 123) {
               int seed;
               for (seed = IntegrityState.secondSeed; seed != IntegrityState.secondSeed + 0.1; seed++) {}
               Byte found = ByteLookup.lookup(44772 * seed, checkValues);
               int byteValue;
               if (found != null) {
                  byteValue = found.byteValue();
               } else {
                  byteValue = IntegrityState.secondSeed;
                  IntegrityState.secondSeed = byteValue + 1;
               }
               IntegrityState.secondSeed = byteValue;
               boolean verified = IntegrityFlags.verified;
            } else {
               IntegrityState.checkSecond();
            }

            // Used as the factory only when the flag below is true.
            SlotTable factory = new SlotTable(5);
            byte[] storedValues = DisplayUtils.cachedBlockG;
            boolean trusted;
            // Sets the flag that selects the factory: a mismatch yields IntegrityFlags.trusted,
            // and otherwise the result of checkFirst is used.
            if (storedValues != null && ((byte) (storedValues[56] - PlayerHelper.getKeyBytes()[56]) != 48
                  || bridge.tP3zW(56) != storedValues[62] + 50)) {
               int seed;
               for (seed = IntegrityState.firstSeed; seed != IntegrityState.firstSeed + 0.1; seed++) {}
               Byte found = ByteLookup.lookup(2688 * seed, storedValues);
               int byteValue;
               if (found != null) {
                  byteValue = found.byteValue();
               } else {
                  byteValue = IntegrityState.firstSeed;
                  IntegrityState.firstSeed = byteValue + 1;
               }
               IntegrityState.firstSeed = byteValue;
               trusted = IntegrityFlags.trusted;
            } else {
               trusted = IntegrityState.checkFirst();
            }

            PlaylistsViewModel viewModel = null;
            ViewModel model;
            if (trusted) {
               ViewModelStore store = host.getViewModelStore();
               CreationExtras extras = GeneralUtils.defaultCreationExtras(host);
               ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
               ModelClass modelClass = ClassKeyFactory.forClass(PlaylistsViewModel.class);
               String name = modelClass.getCanonicalName();
               if (name == null) {
                  Logger2.logError("Local and anonymous classes can not be ViewModels");
                  return viewModel;
               }

               model = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            } else {
               // The host is cast to ExtendedStoreOwner to serve as the factory, and the cast
               // throws if the host is not one.
               ExtendedStoreOwner owner = (ExtendedStoreOwner)host;
               ViewModelStore store = host.getViewModelStore();
               CreationExtras extras = GeneralUtils.defaultCreationExtras(host);
               ViewModelProviderImpl provider = new ViewModelProviderImpl(store, owner, extras);
               ModelClass modelClass = ClassKeyFactory.forClass(PlaylistsViewModel.class);
               String name = modelClass.getCanonicalName();
               // A class with no canonical name, such as a local or anonymous class, is logged and
               // yields null instead of a model.
               if (name == null) {
                  Logger2.logError("Local and anonymous classes can not be ViewModels");
                  return viewModel;
               }

               // Both branches use the same default-key string, so they read and write the same
               // slot in the host's store.
               model = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            }

            viewModel = (PlaylistsViewModel)model;
            return viewModel;
         }
      }
   }
}
