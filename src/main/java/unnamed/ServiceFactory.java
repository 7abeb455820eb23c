/*
 * Supplier that builds one of three service objects from a stored Android context, chosen by the
 * kind given at construction. Kind 0 assembles AppServices from a builder whose unset dependencies
 * get defaults, and one of those defaults is a nested kind-1 factory. Kind 1 builds an ApiClient
 * from a PhenotypeConfig made of fixed shared constants. Any other kind returns a PreferenceStore
 * for the context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;

public final class ServiceFactory implements Supplier {
   public final int kind;
   public final Context context;

   public ServiceFactory(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   // Builds the value selected by kind.
   @Override
   public final Object get() {
      int kind = this.kind;
      Context ctx = this.context;
      switch (kind) {
         case 0:
            Object defaultId = AppServices.cache;
            ServiceBuilder builder = new ServiceBuilder();
            builder.context = ctx;
            // Throws NullPointerException here when the context is null, before any dependency is
            // built.
            ctx.getClass();
            if (builder.first == null) {
               builder.first = AppServices.defaultFirst;
            }

            if (builder.second == null) {
               Context c = (Context)builder.context;
               // The second dependency comes from a kind-1 factory on the same context, so it
               // supplies the ApiClient built in case 1.
               builder.second = ViewFinder.of(new ServiceFactory(c, 1));
            }

            if (builder.third == null) {
               // The third and fifth dependencies are LazyHolders over this same builder, told
               // apart by the arguments 1 and 0.
               builder.third = new LazyHolder(builder, 1);
            }

            if (builder.fourth == null) {
               Context c = (Context)builder.context;
               ArrayList interceptors = new ArrayList<>();
               BackgroundInitializer backgroundInitializer = new BackgroundInitializer(c, 2);
               InterceptorHolder holder = new InterceptorHolder(backgroundInitializer);
               new ConcurrentHashMap();
               // The interceptor order is fixed: first the holder around the background
               // initializer, then the default interceptor.
               Collections.addAll(interceptors, holder, new DefaultInterceptor());
               builder.fourth = ViewFinder.of(new ServiceRegistry(0, interceptors));
            }

            if (builder.fifth == null) {
               builder.fifth = new LazyHolder(builder, 0);
            }

            return new AppServices((Context)builder.context, (Supplier)builder.first, (Supplier)builder.second, (LazyHolder)builder.third, (Supplier)builder.fourth, (LazyHolder)builder.fifth);
         case 1:
            Object phenotypeId = AppServices.cache;
            EmptyInterceptor interceptor = ConstantsHolder.importJobs;
            MainThreadExecutor3 executor = MainThreadExecutor3.MAIN;
            AnimationResult api = PhenotypeApiHolder.PHENOTYPE_API;
            PhenotypeConfig config = new PhenotypeConfig(ctx, api, interceptor, executor);
            return new ApiClient(config);
         default:
            Object prefsId = AppConfig.importJobs;
            // Every kind other than 0 and 1 lands here, including negative values.
            return PreferenceStore.create(ctx);
      }
   }
}
