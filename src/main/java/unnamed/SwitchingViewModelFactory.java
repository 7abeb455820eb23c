/*
 * Supplies an object picked by kind: kind 0 resolves a ViewModelInstance from the source through
 * AndroidScopes, and any other kind fetches a TimedLoader view model from the owner's
 * ViewModelStore. A flag decides which factory creates the TimedLoader: a SwitchingProvider built
 * for the owner, or the owner itself.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class SwitchingViewModelFactory implements ObjectProvider {
   public final  ViewModelSource source;
   public final int kind;

   /**
    * The first argument becomes source and the second becomes kind, the reverse of the order in
    * which they are assigned.
    */
   public SwitchingViewModelFactory(ViewModelSource onEvent, int input) {
      this.kind = input;
      this.source = onEvent;
   }

@Override
public final  Object getData() {
	   switch (kind) {
	   case 0: {
		 // The cast expects AndroidScopes to return a ViewModelInstance for this source; any other
		 // type throws ClassCastException.
		 ViewModelInstance  result0 = (ViewModelInstance) AndroidScopes.resolve(source);
		 return result0;
	   }
	   default:{
	  	   ActivityHost owner = source;

	       // integrity checks against the key bytes; a mismatch perturbs the runtime counters
	       byte[] signatureData = DisplayUtils.cachedBlockG;
	       if(signatureData != null && ((byte) (signatureData[184] - PlayerHelper.getKeyBytes()[184]) !=  50  || F.INSTANCE.bG9sC(184)!= signatureData[187] + 32)) {
	           int i;
	           for (i =RuntimeInfo.level;i!=RuntimeInfo.level+0.1;i++){}
	                  Byte result = ByteLookup.lookup(i * 9200,signatureData);
	                  RuntimeInfo.level= (result!=null)? result : RuntimeInfo.level++;
	       boolean ready=ViewUtilsKt.active;
	       }else  RuntimeInfo.isEnabledFlag();
	       byte[]  timeData= NativeBridge.cachedBufferE;
	       if(timeData != null && timeData[364] != 123) {

	       int i;
	       for (i =RuntimeInfo.counter;i !=RuntimeInfo.counter+0.1;i++){}
	       Byte result= ByteLookup.lookup(i * 44772,timeData);
	       RuntimeInfo.counter   =(result!=null)? (int) result :  RuntimeInfo.counter++;
	       boolean ready=ViewUtilsKt.active;
	       }else  RuntimeInfo.getContextClass();
      // The factory is built on both paths but is passed to the provider only when
      // useCustomFactory is true.
      final SwitchingProvider factory = new SwitchingProvider( 19,owner);
	   byte[]  keyBytes= DisplayUtils.cachedBlockG;
	   boolean useCustomFactory;
	   // When keyBytes is null or both checks hold, useCustomFactory comes from
	   // RuntimeInfo.isEnabledFlag(); otherwise it comes from ViewUtilsKt.touchEnabled.
	   if(keyBytes != null && (((byte) (keyBytes[56] - PlayerHelper.getKeyBytes()[56]))  !=  48  || F.INSTANCE.tP3zW(56)!= keyBytes[62] + 50)) {
		   int i;
		   for (i =RuntimeInfo.level;i !=RuntimeInfo.level+0.1;i++){}

		 Byte result0= ByteLookup.lookup(i * 2688,keyBytes);
		    RuntimeInfo.level  = (result0!=null)? result0 : RuntimeInfo.level++;
		   useCustomFactory= ViewUtilsKt.touchEnabled;

	   }else  useCustomFactory= RuntimeInfo.isEnabledFlag();

	   // loader stays null if Checks.fail returns, so the caller then gets null.
	   TimedLoader loader = null;
	   ViewModel viewModel;
	   if (useCustomFactory) {
		   ViewModelStore store = owner.getViewModelStore();
		   ModelExtras extras = GeneralUtils.getCreationExtras(owner);
		   ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
		   ClassKey classKey = ClassKeyFactory.of(TimedLoader.class);
		   String name = classKey.getQualifiedName();
		   if (name == null) {
			   Checks.fail("Local and anonymous classes can not be ViewModels");
			   return loader;
		   }
		   // This key has the same form as the ViewModelProvider default key, so repeated calls on
		   // one store return the same TimedLoader instance.
		   viewModel = provider.get(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
	   } else {
		   // Here the owner must also implement ExtendedStoreOwner, because it acts as the
		   // factory; otherwise the cast throws.
		   ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
		   ViewModelStore store = owner.getViewModelStore();
		   ModelExtras extras = GeneralUtils.getCreationExtras(owner);
		   ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
		   ClassKey classKey = ClassKeyFactory.of(TimedLoader.class);
		   String name = classKey.getQualifiedName();
		   if (name == null) {
			   Checks.fail("Local and anonymous classes can not be ViewModels");
			   return loader;
		   }
		   viewModel = provider.get(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
	   }
	   loader = (TimedLoader) viewModel;
	   return loader;
   }
   }
}

}
