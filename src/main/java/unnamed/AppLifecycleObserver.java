package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ar.zalvilin.core.data.database.DatabaseBgMigrationWorker;
import ar.zalvilin.core.data.network.parse.IndexedSupplier;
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
public final class AppLifecycleObserver implements LifecycleEventObserver {
  // 0 when created for the application; any other value makes the callback throw
  public final int mode;

  public AppLifecycleObserver() {
    this.mode = 1;
  }

  public AppLifecycleObserver(TvPlayerApplication application) {
    this.mode = 0;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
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
          if (AppSettings.INSTANCE.getDontRequirePinAfterUnlocking() == 1) {
            BooleanUtils.scheduleTask(0L, new CaseDispatcher(28));
          }
          if (AndroidScopes.isActive()) {
            boolean connecting = BillingManager.isConnecting;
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
              BillingManager.runWhenReady(false, new IndexedSupplier(6));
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
          // Every start enqueues under the same unique name "periodic_work". Policy 1 is REPLACE
          // (codes are ordinal + 1: update_tv_guide_work's 1 and 2 are REPLACE and KEEP), which
          // the library now names CANCEL_AND_REENQUEUE: the queued entry gives way to the new one.
          androidx.work.WorkManager.getInstance(AppContext.getContext()).enqueueUniquePeriodicWork(
                  "periodic_work", androidx.work.ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, periodicRequest);
        }
        AppUtils.updateBootReceiverState();
        if (AppSettings.INSTANCE.isAutoStartOnWakeUpEnabled()) {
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
        // Started 10 s after the stop (a reading: the copy's one-argument delay setter names no
        // unit). Backoff policy 2 is LINEAR (the work enums' codes are ordinal + 1, as
        // ReflectionTypes.toBackoffPolicy maps them); the builder clamps its one-hour backoff
        // delay to the 10000 to 18000000 ms range.
        androidx.work.OneTimeWorkRequest migrationRequest = new androidx.work.OneTimeWorkRequest.Builder(DatabaseBgMigrationWorker.class)
                .setInitialDelay(10L, java.util.concurrent.TimeUnit.SECONDS)
                .setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 3600000L, java.util.concurrent.TimeUnit.MILLISECONDS).build();
        // Enqueued as unique work "database_bg_migration_work" with policy 2 (KEEP), so repeated
        // stops target one named entry.
        androidx.work.WorkManager.getInstance(AppContext.getContext()).enqueueUniqueWork(
                "database_bg_migration_work", androidx.work.ExistingWorkPolicy.KEEP, migrationRequest);
        break;
      }
      default:
        break;
    }
  }
}
