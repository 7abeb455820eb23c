/*
 * A preference screen for general settings: auto-start switches, last-channel auto-start, backup,
 * restore and a premium unlock entry. Taps reach onPreferenceTapped, which stores switch values
 * through helper objects, starts Scheduler2 or stops ScreenOnService, or launches activities
 * through the four launchers registered in the constructor. Long-running work runs in the view
 * model, and its events come back through the observer set up in onViewCreated to processEvent,
 * which shows toasts and may restart the app. refreshSwitches redraws the listed preferences from
 * AppSettings and NativeCore.isAvailable() after each change. The fragment listens to shared
 * preferences from onCreate until onDestroy, and backupFolderPath survives recreation through the
 * saved-instance bundle.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import ar.zalvilin.core.domain.CheckState;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.tv.base.ScreenOnService;
import ar.zalvilin.tv.settings.ui.general.SelectBackupActivity;

import com.jkqyt.tivi.R;

import java.io.File;

public final class GeneralSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, OnResultListener {
	/**
	 * Created lazily, and cast to EventSubscriberViewModel at each use.
	 */
	public final LazyValue viewModel;
	public final ActivityResultLauncher backupLauncher;
	/**
	 * Saved under "backup_folder_path" and read back in onCreate, where a missing value becomes
	 * "", so it is never null after onCreate.
	 */
	public String backupFolderPath;
	public final ActivityResultLauncher accessLauncher;
	public final ActivityResultLauncher restoreLauncher;
	public final ActivityResultLauncher permissionLauncher;

	public GeneralSettingsFragment() {
		this.viewModel = LazyFactory.create(3, new FactoryDispatcher(6, this));

		this.backupFolderPath = "";

		// AndroidX requires registerForActivityResult to be called before the fragment is created,
		// which is why all four launchers are registered in the constructor. Each
		// GeneralSettingsResult is built with its own index, from 0 to 3.
		this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new GeneralSettingsResult(this, 0));
		this.accessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GeneralSettingsResult(this, 1));
		this.backupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GeneralSettingsResult(this, 2));
		this.restoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GeneralSettingsResult(this, 3));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the two auto-start keys update the boot receiver. Every other key is ignored here.
		if (NativeBridge.areEqual(key, "shouldAutoStartApp")
				|| NativeBridge.areEqual(key, "shouldAutoStartAppOnWakeUp")) {
			AppUtils.updateBootReceiverState();
		}
	}

	@Override
	public void onPreferenceTapped(Preference preference) {
		String key = preference.getKey();
		// A preference that has no key does nothing.
		if (key == null)
			return;

		switch (key) {
			case "shouldAutoStartApp":
			case "shouldAutoStartAppOnWakeUp":
				boolean enabled = ((SwitchPreference) preference).isChecked();

				// Turning a switch off, or turning it on while canAutoStart() is false, stores the
				// value here. Turning it on while canAutoStart() is true stores nothing and opens
				// the overlay-permission screen instead.
				if (!enabled || !FeatureFlags.canAutoStart()) {
					boolean key_ = "shouldAutoStartApp".equals(key);
					if (key_) {
						BooleanUtils.apply(enabled, new PrefSetterDispatch(6));
					} else {
						// The wake-up switch also starts Scheduler2 when it is enabled, or stops
						// ScreenOnService when it is disabled.
						BooleanUtils.apply(enabled, new ValueConverter(15));
						if (enabled) {
							Scheduler2.start();
						} else {
							AppContext.get().stopService(new Intent(AppContext.get(), ScreenOnService.class));
						}
					}
				} else {
					GeneralUtils.navigateToOverlayPermissionOrFallback(activityRef(), true);
				}

				// Redraws the switches from AppSettings. After the overlay-permission path, for
				// example, nothing was stored, so the switch falls back to its stored value.
				refreshSwitches();
				return;
			case "shouldAutoStartLastChannel":
				boolean enabled2 = ((SwitchPreference) preference).isChecked();
				BooleanUtils.apply(enabled2, new ClickHandler(8));
				refreshSwitches();
				return;
			case "backupData":
				startBackup();
				return;
			case "restoreData":
				// The backup is picked in SelectBackupActivity, and its result returns through
				// restoreLauncher (index 3).
				Intent intent = new Intent(hostContext(), SelectBackupActivity.class);
				restoreLauncher.launch(intent, null);
				return;
			case "generalUnlockPremium":
				// Here the premium entry only dismisses this fragment.
				MainNavigationKt.dismissFragment(GeneralSettingsFragment.this);
				return;

			default:
				return;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("backup_folder_path", this.backupFolderPath);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Paired with removePrefsListener in onDestroy. Without that pairing, the settings
		// singleton would keep a reference to a destroyed fragment.
		AppSettings.INSTANCE.addPrefsListener(this);
		// The bundle is null on first creation, and the key is absent if nothing was saved. Both
		// cases give "".
		String string = bundle != null ? bundle.getString("backup_folder_path") : null;
		this.backupFolderPath = string != null ? string : "";
	}

	@Override
	public void onResult(String str) {
		// Calls enqueueNamedWork with str0391, then runs FavoriteStateUpdater with flag 1 on the
		// IO dispatcher, in the view model's scope. Its outcome arrives later as an event in
		// processEvent.
		ReflectionTypes.enqueueNamedWork(activityRef(), getString(R.string.str0391), 2);

		EventSubscriberViewModel vm = (EventSubscriberViewModel) viewModel.getValue();
		CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(vm), DispatcherHolder.IO, 0, new FavoriteStateUpdater(str, vm, null, 1), 2);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		// Observing with the view's lifecycle owner stops delivery when the view is destroyed.
		// This keeps a recreated view from gaining a second observer.
		AddedLiveData eventBus = ((EventSubscriberViewModel) viewModel.getValue()).eventBus;
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		// The handler targets processEvent by its name and signature. Renaming or retyping that
		// method breaks this link.
		CompletionHandler handler = new CompletionHandler(1, this, GeneralSettingsFragment.class, "processEvent", "processEvent(Lar/zalvilin/tv/settings/ui/general/GeneralSettingsViewModel$Event;)V", 0, 0, 12);
		eventBus.observe(viewLifecycleOwner, new ObserverWrapper(12, handler));
	}

	/**
	 * The view model's events (onViewCreated observes them by this name): a config update redraws
	 * the switches; the backup's and the restore's outcome first dismiss the progress dialog they
	 * put up, then show as RestoreBackupActivity shows its restore's (a restored backup restarts the
	 * app). Reading: no file shows this method; it does what the events' other observer does.
	 */
	public final void processEvent(Object event) {
		// A config update only redraws the switches and skips ensureInitialized.
		if (event instanceof ConfigUpdatedEvent) {
			refreshSwitches();
			return;
		}
		ReflectionTypes.ensureInitialized(activityRef());
		if (event instanceof FavoriteChanged) {
			if (((FavoriteChanged) event).success) {
				ViewUtilsKt.showShortToastRes(hostContext(), R.string.str02db);
			} else {
				ViewUtilsKt.showLongToast(hostContext(), R.string.str020d);
			}
		} else if (event instanceof BackupExtractedEvent) {
			// On success, a short toast is shown and the app restarts. On failure, a long toast is
			// shown and the app keeps running.
			if (((BackupExtractedEvent) event).success) {
				ViewUtilsKt.showShortToastRes(hostContext(), R.string.str01d6);
				Machine.restart();
			} else {
				ViewUtilsKt.showLongToast(hostContext(), R.string.str02dc);
			}
		}
	}

	@Override
	public void onCreatePreferences(String str) {
		setPreferencesFromResource(R.xml.settings_general, str);
		// Runs right after inflating, so the switches show the stored values and the core state
		// rather than the XML defaults.
		refreshSwitches();
	}

	public final void grantStorageAccess(final String path, boolean allowed) {
		// The volume-access intent is used only when access is allowed, the path is on neither
		// primary nor emulated storage, and the API level is 24 or higher (createAccessIntent
		// needs 24). A primary-storage path, for example, goes straight to the work started
		// further down in this method.
		if (allowed && !FeatureFlags.isPrimaryStorage(path)
				&& !FeatureFlags.isEmulatedPath(path)
				&& Build.VERSION.SDK_INT >= 24) {

			StorageManager storageManager = null;
			Context context = hostContext();
			if (context != null) {
				storageManager = context.getSystemService(StorageManager.class);
			}

			StorageVolume sm2 = null;
			if (storageManager != null) {
				File file = new File(path);
				sm2 = storageManager.getStorageVolume(file);
			}

			// If the volume can't be found or isn't supported, the method falls back to the same
			// direct work as the outer else.
			if (sm2 != null && FeatureFlags.isSupportedVolume(sm2)) {
				Intent i = sm2.createAccessIntent(null);
				if (i != null) {
					// 64 is Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION, which lets a granted URI
					// permission be kept.
					i.addFlags(64);
					try {
						this.accessLauncher.launch(i, null);
					} catch (ActivityNotFoundException unused) {
						ViewUtilsKt.showLongToast(hostContext(), R.string.str02db);
					}
				} else {
					ViewUtilsKt.showLongToast(hostContext(), R.string.str02db);
				}
			} else {
				ReflectionTypes.enqueueNamedWork(activityRef(), getString(R.string.str02b2), 2);
				EventSubscriberViewModel vm = (EventSubscriberViewModel) viewModel.getValue();
				CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(vm), DispatcherHolder.IO, 0, new FavoriteStateUpdater(path, vm, null, 0), 2);
			}
		} else {
			ReflectionTypes.enqueueNamedWork(activityRef(), getString(R.string.str02b2), 2);
			EventSubscriberViewModel vm2 = (EventSubscriberViewModel) viewModel.getValue();
			CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(vm2), DispatcherHolder.IO, 0, new FavoriteStateUpdater(path, vm2, null, 0), 2);
		}
	}

	public final void refreshSwitches() {
		// This one value drives the whole screen. When it is false, the three auto-start switches
		// show unchecked whatever is stored, the listed preferences are disabled, and the two
		// premium entries become visible.
		boolean coreAvailable = NativeCore.isAvailable();

		SwitchPreference sp = (SwitchPreference) findPreference("shouldAutoStartApp");
		if (sp != null) {
			sp.setChecked(coreAvailable && AppSettings.INSTANCE.isAutoStartEnabled());
			NativeBridge.setPreferenceEnabled(sp, coreAvailable);
			sp.setIcon(getHeaderIcon());
		}

		SwitchPreference sp2 = (SwitchPreference) findPreference("shouldAutoStartAppOnWakeUp");
		if (sp2 != null) {
			sp2.setChecked(coreAvailable && AppSettings.INSTANCE.isAutoStartOnWakeUpEnabled());
			NativeBridge.setPreferenceEnabled(sp2, coreAvailable);
			sp2.setIcon(getHeaderIcon());
		}

		SwitchPreference sp3 = (SwitchPreference) findPreference("shouldAutoStartLastChannel");
		if (sp3 != null) {
			sp3.setChecked(coreAvailable && AppSettings.INSTANCE.isAutoStartLastChannelEnabled());
			NativeBridge.setPreferenceEnabled(sp3, coreAvailable);
			sp3.setIcon(getHeaderIcon());
		}

		Preference p1 = findPreference("switchToPipOnHome");
		if (p1 != null) {
			// Picture-in-picture visibility depends on device support, while its enabled state
			// follows the core, like the others.
			p1.setVisible(FeatureFlags.isPipSupported());
			NativeBridge.setPreferenceEnabled(p1, coreAvailable);
			p1.setIcon(getHeaderIcon());
		}

		Preference p2 = findPreference("confirmExitBySecondBack");
		if (p2 != null) {
			NativeBridge.setPreferenceEnabled(p2, coreAvailable);
			p2.setIcon(getHeaderIcon());
		}

		Preference p3 = findPreference("userAgent");
		if (p3 != null) {
			NativeBridge.setPreferenceEnabled(p3, coreAvailable);
			p3.setIcon(getHeaderIcon());
		}

		Preference p4 = findPreference("udpProxy");
		if (p4 != null) {
			NativeBridge.setPreferenceEnabled(p4, coreAvailable);
			p4.setIcon(getHeaderIcon());
		}

		Preference p5 = findPreference("backupData");
		if (p5 != null) {
			NativeBridge.setPreferenceEnabled(p5, coreAvailable);
			p5.setIcon(getHeaderIcon());
		}

		Preference p6 = findPreference("restoreData");
		if (p6 != null) {
			NativeBridge.setPreferenceEnabled(p6, coreAvailable);
			p6.setIcon(getHeaderIcon());
		}

		Preference p7 = findPreference("generalPremiumSettings");
		if (p7 != null) {
			// Its visibility is the opposite of the core's availability.
			p7.setVisible(!coreAvailable);
		}

		Preference p8 = findPreference("generalUnlockPremium");
		if (p8 != null) {
			p8.setVisible(!coreAvailable);
			p8.setIcon(getAccentIcon());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppSettings.INSTANCE.removePrefsListener(this);
	}

	public final void startBackup() {
		// There are three outcomes. If storage is granted, the backup intent is launched.
		// Otherwise, if backup is allowed, DownloadActivity opens. Otherwise,
		// WRITE_EXTERNAL_STORAGE is requested through permissionLauncher (index 0).
		if (FeatureFlags.isStorageGranted()) {
			this.backupLauncher.launch(DelayCoroutine.create(this,
					getString(R.string.str0393),
					true, null,
					getString(R.string.str022d), 60), null);
			return;
		}
		if (FeatureFlags.isBackupAllowed()) {
			HostActivity activity = activityRef();
			byte[] data = SignatureData.bytes;
			// compares the stored byte table with the reference table and the value from F
			if (data != null && ((byte) (data[412] - ReferenceData.getBytes()[412]) != 118
					|| F.instance.sM1eT(412) != data[419] + 73)) {
				int i;
				for (i = CheckState.counter; i != CheckState.counter + 0.1; i++) {}
				Byte found = ByteLookup.find(48616 * i, data);
				int byteValue;
				if (found != null) {
					byteValue = found.byteValue();
				} else {
					byteValue = CheckState.counter;
					CheckState.counter = byteValue + 1;
				}
				CheckState.counter = byteValue;
			} else {
				CheckState.onPassed();
			}
			// DownloadActivity opens whichever way the preceding check went.
			FeatureFlags.launchActivity(activity, DownloadActivity.class, null);
		} else {
			FeatureFlags.requestPermission(this.permissionLauncher, "android.permission.WRITE_EXTERNAL_STORAGE");
		}
	}
}
