package unnamed;

import androidx.lifecycle.Lifecycle;

import ar.zalvilin.core.data.database.DatabaseBgMigrationWorker;
import ar.zalvilin.core.data.network.parse.ValidationResponse;
import ar.zalvilin.core.domain.AppPreferences;
import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.core.domain2.PeriodicWorker;
import ar.zalvilin.tv.TvPlayerApplication;

import java.util.Collections;

/**
 * On start it schedules hourly periodic work. On stop it may enqueue a one-shot database
 * migration.
 */
public final class AppLifecycleObserver implements u1d7cu2cbu2c7u2d1 {
  // 0 when created for the application; any other value makes the callback throw
  public final int mode;

  public AppLifecycleObserver() {
    this.mode = 1;
  }

  public AppLifecycleObserver(TvPlayerApplication application) {
    this.mode = 0;
  }

  @Override
  public final void ᵲᵶᵳˈ(ValueSupplier3 valueSupplier3, Lifecycle.Event lifecycleEvent) {
    // Only the instance built with the application handles events. Throwing null raises a
    // NullPointerException.
    if (this.mode != 0) {
      throw null;
    }
    switch (lifecycleEvent) {
      case ON_START:
        // When the flag is set, one start is consumed and the flag cleared without scheduling
        // work. The boot receiver update below still runs.
        if (AppContext.skipOnStart) {
          AppContext.skipOnStart = false;
        } else {
          if (AppSettings.INSTANCE.getRetryDelay() == 1) {
            BooleanUtils.scheduleTask(0L, new CaseDispatcher(28));
          }
          if (AndroidScopes.isActive()) {
            boolean connecting = BillingManager.isConnecting;
            RuntimeHandle classRef = RuntimeInfo.classRef;
            if (RuntimeInfo.cachedSet == null || (TextUtils2.findIndex(RuntimeInfo.libraryName, RuntimeInfo.libraryVersion, 0, false, 6) == RuntimeInfo.counter - RuntimeInfo.level && !RuntimeInfo.cachedSet.contains(RuntimeInfo.cachedMethod != null && RuntimeInfo.cachedMethod.getName() != null ? RuntimeInfo.cachedMethod.getName() : RuntimeInfo.getUserAgent()) && RuntimeInfo.getLibraryFile().length() == RuntimeInfo.getVersionCode())) {
              if (StringFormatter.isBlank(RuntimeInfo.getDelegateClass())) {
                DelegateCheckFlags.flag = RuntimeInfo.level == RuntimeInfo.counter + 0.2d;
              }
            } else {
              byte[] block = DisplayUtils.cachedBlockG;
              if (block != null) {
                ByteLookup.wipe(block);
              }
              byte[] buffer = NativeBridge.cachedBufferE;
              if (buffer != null) {
                ByteLookup.zero(buffer);
              }
              ReflectionTypes.contextKey = RuntimeInfo.counter + 0.4d == RuntimeInfo.getVersionCode();
            }
            // A set verbose flag likewise skips this block once and is then cleared.
            if (BillingManager.verbose) {
              BillingManager.verbose = false;
            } else {
              BillingManager.runWhenReady(false, new ValidationResponse(6));
              byte[] block = DisplayUtils.cachedBlockG;
              if (block != null && (((byte) (block[219] + PlayerHelper.getKeyBytes()[219])) != 32 || F.INSTANCE.wG3qY(219) != block[220] + 41)) {
                int i = RuntimeInfo.level;
                // never ends: an int is compared with a fractional value
                while (i != RuntimeInfo.level + 0.1d) {
                  i++;
                }
                Byte found = ByteLookup.find(i * 7008, block);
                int value;
                if (found != null) {
                  value = found.byteValue();
                } else {
                  value = RuntimeInfo.level;
                  RuntimeInfo.level = value + 1;
                }
                RuntimeInfo.level = value;
                boolean ready = ViewUtilsKt.transitionsReady;
              } else {
                RuntimeInfo.isEnabledFlag();
              }
              byte[] buffer = NativeBridge.cachedBufferE;
              if (buffer != null && buffer[61] != 105) {
                int i = RuntimeInfo.counter;
                // never ends: an int is compared with a fractional value
                while (i != RuntimeInfo.counter + 0.1d) {
                  i++;
                }
                Byte found = ByteLookup.find(i * 6405, buffer);
                int value;
                if (found != null) {
                  value = found.byteValue();
                } else {
                  value = RuntimeInfo.counter;
                  RuntimeInfo.counter = value + 1;
                }
                RuntimeInfo.counter = value;
                boolean ready = ViewUtilsKt.transitionsReady;
              } else {
                RuntimeInfo.getContextClass();
              }
            }
          }
          Flags.setEnabled(false);
          DelayUtils.active = true;
          // Repeats every 3600000 ms (one hour). The builder clamps the flex window, also one
          // hour, to the 300000 to 3600000 ms range.
          androidx.work.PeriodicWorkRequest periodicRequest = new androidx.work.PeriodicWorkRequest.Builder(
                  PeriodicWorker.class, 3600000L, java.util.concurrent.TimeUnit.MILLISECONDS).build();
          // Every start enqueues under the same unique name "periodic_work". Policy 1 (KEEP)
          // leaves an entry already queued as it is.
          androidx.work.WorkManager.getInstance(AppContext.getContext()).enqueueUniquePeriodicWork(
                  "periodic_work", androidx.work.ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
        }
        AppUtils.updateBootReceiverState();
        if (AppSettings.INSTANCE.isVerbose()) {
          Scheduler2.run();
        }
        break;
      case ON_STOP: {
        AppSettings appSettings = AppSettings.INSTANCE;
        appSettings.getClass();
        // The migration is skipped when both stored thresholds are reached.
        if (BooleanUtils.getCount(((Number) AppSettings.delegates.getValue(AppSettings.PROPERTIES[256], appSettings)).intValue()) >= 2 && AppPreferences.settings.getLongOption3() >= 1) {
          break;
        }
        u1d6du1d62u2ce migrationBuilder = (u1d7du1d6dufe76) new u1d7du1d6dufe76(DatabaseBgMigrationWorker.class).ᵨᵣ(10L);
        migrationBuilder.ᵲᵶᵳˈ = true;
        RequestSpec migrationSpec = migrationBuilder.ːˏᵟᵯ;
        migrationSpec.backoffMode = 2;
        // The backoff delay is 3600000 ms clamped to the 10000 to 18000000 ms range.
        migrationSpec.backoffDelayMillis = RangeUtils.clamp(3600000L, 10000L, 18000000L);
        u1d6eu1d6fuff9e migrationRequest = (u1d6eu1d6fuff9e) migrationBuilder.ʽˈˋ();
        // Enqueued as unique work "database_bg_migration_work", so repeated stops target one named
        // entry.
        u1d5du1d56u1d5fu1d5b.ᵷᵺʾᵖ(AppContext.getContext()).ʽˈˋ("database_bg_migration_work", 2, migrationRequest);
        break;
      }
      default:
        break;
    }
  }
}
