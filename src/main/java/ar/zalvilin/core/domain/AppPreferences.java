package ar.zalvilin.core.domain;

import android.content.SharedPreferences;

import com.lanlano.Compat$3;

import unnamed.AppSettings;
import unnamed.BooleanUtils;
import unnamed.ConnectionHolder;
import unnamed.ChainSlot;
import unnamed.PreferenceBinder;
import unnamed.SettingPropertyReference;

/**
 * Holds static preference handles, each bound through settings.getPrefs() with its own default.
 * Field order in the static block matters, as noted there.
 */
public final class AppPreferences extends unnamed.AbstractSettingsHost {
	public static final ConnectionHolder p10Value;
	public static final ConnectionHolder p11Value;
	public static final ConnectionHolder p20Value;
	public static final ConnectionHolder p30Value;
	public static final ConnectionHolder p40Value;
	public static final ConnectionHolder checkRemovableStoragePermission;
	public static final ConnectionHolder checkOverlayPermission;
	public static final ConnectionHolder migrateFts;
	public static final ConnectionHolder lastMaintainEpgTime;
	public static final ConnectionHolder lastOptimizeFtsTime;
	public static final ConnectionHolder unscheduledTvGuideUpdateTime;
	public static final ConnectionHolder stalkerMacAddress;
	public static final ConnectionHolder tiviMateAccount;
	public static final ConnectionHolder deviceName;
	public static final ConnectionHolder migrateToXcPlaylistUrls;
	public static final ConnectionHolder tvGuideUpdateCounter;
	public static final ConnectionHolder clearLogosCacheCounter;
	public static final ConnectionHolder updateProgramDetailsCounter;
	public static final ConnectionHolder recordingStatusCounter;
	public static final ConnectionHolder customRecordingInfoCounter;
	public static final ConnectionHolder restartPlaybackCounter;
	public static final ConnectionHolder tvgProgramsBgMigrationVersion;
	public static final ConnectionHolder acceptedTermsOfUseVersion;
	public static final ConnectionHolder tvPlayerDbCorruptionStrikes;

	public static final ChainSlot[] propertyDelegates;
	/** The same references, under the name the setters (PrefValueWriter) read them by. */
	public static final ChainSlot[] $$delegatedProperties;
	public static final AppPreferences settings;

	public AppPreferences(int i) {
		super(i);
	}

	static {
		Compat$3.classes14Init0(1);
		propertyDelegates = new ChainSlot[]{new SettingPropertyReference(AppPreferences.class, "p10Impl", "getP10Impl()J"), new SettingPropertyReference(AppPreferences.class, "p11Impl", "getP11Impl()J"), new SettingPropertyReference(AppPreferences.class, "p20Impl", "getP20Impl()Ljava/lang/String;"), new SettingPropertyReference(AppPreferences.class, "p30Impl", "getP30Impl()I"), new SettingPropertyReference(AppPreferences.class, "p40Impl", "getP40Impl()I"), new SettingPropertyReference(AppPreferences.class, "checkRemovableStoragePermissionImpl", "getCheckRemovableStoragePermissionImpl()Z"), new SettingPropertyReference(AppPreferences.class, "checkOverlayPermissionImpl", "getCheckOverlayPermissionImpl()Z"), new SettingPropertyReference(AppPreferences.class, "migrateFtsImpl", "getMigrateFtsImpl()Z"), new SettingPropertyReference(AppPreferences.class, "lastMaintainEpgTimeImpl", "getLastMaintainEpgTimeImpl()J"), new SettingPropertyReference(AppPreferences.class, "lastOptimizeFtsTimeImpl", "getLastOptimizeFtsTimeImpl()J"), new SettingPropertyReference(AppPreferences.class, "unscheduledTvGuideUpdateTimeImpl", "getUnscheduledTvGuideUpdateTimeImpl()J"), new SettingPropertyReference(AppPreferences.class, "stalkerMacAddressImpl", "getStalkerMacAddressImpl()Ljava/lang/String;"), new SettingPropertyReference(AppPreferences.class, "tiviMateAccountImpl", "getTiviMateAccountImpl()Ljava/lang/String;"), new SettingPropertyReference(AppPreferences.class, "deviceNameImpl", "getDeviceNameImpl()Ljava/lang/String;"), new SettingPropertyReference(AppPreferences.class, "migrateToXcPlaylistUrlsImpl", "getMigrateToXcPlaylistUrlsImpl()Z"), new SettingPropertyReference(AppPreferences.class, "tvGuideUpdateCounterImpl", "getTvGuideUpdateCounterImpl()J"), new SettingPropertyReference(AppPreferences.class, "clearLogosCacheCounterImpl", "getClearLogosCacheCounterImpl()J"), new SettingPropertyReference(AppPreferences.class, "updateProgramDetailsCounterImpl", "getUpdateProgramDetailsCounterImpl()J"), new SettingPropertyReference(AppPreferences.class, "recordingStatusCounterImpl", "getRecordingStatusCounterImpl()J"), new SettingPropertyReference(AppPreferences.class, "customRecordingInfoCounterImpl", "getCustomRecordingInfoCounterImpl()J"), new SettingPropertyReference(AppPreferences.class, "restartPlaybackCounterImpl", "getRestartPlaybackCounterImpl()J"), new SettingPropertyReference(AppPreferences.class, "tvgProgramsBgMigrationVersionImpl", "getTvgProgramsBgMigrationVersionImpl()I"), new SettingPropertyReference(AppPreferences.class, "acceptedTermsOfUseVersionImpl", "getAcceptedTermsOfUseVersionImpl()I"), new SettingPropertyReference(AppPreferences.class, "tvPlayerDbCorruptionStrikesImpl", "getTvPlayerDbCorruptionStrikesImpl()I")};
		$$delegatedProperties = propertyDelegates;
		// settings has to be assigned before the connect calls below, because each of them calls
		// settings.getPrefs(). With settings still null, the first call throws and class
		// initialization fails.
		settings = new AppPreferences(10);
		p10Value = PreferenceBinder.connect(settings.getPrefs(), 0L);
		p11Value = PreferenceBinder.connect(settings.getPrefs(), 0L);
		SharedPreferences p20Prefs = settings.getPrefs();
		AppSettings instance = AppSettings.instance;
		ChainSlot[] settingsDelegates = AppSettings.propertyDelegates;
		ConnectionHolder connection = AppSettings.connection;
		// p20 and p30 default to values taken from AppSettings
		String p20Default = (String)connection.read(settingsDelegates[209], instance);
		p20Value = PreferenceBinder.connect(p20Prefs, p20Default);
		SharedPreferences p30Prefs = settings.getPrefs();
		// The cast to Number accepts any boxed numeric type. intValue() narrows it: a long 70000
		// stays 70000, but values outside int range wrap.
		int p30Default = ((Number)AppSettings.lookup.read(settingsDelegates[213], instance)).intValue();
		p30Value = PreferenceBinder.connect(p30Prefs, p30Default);
		p40Value = PreferenceBinder.connect(settings.getPrefs(), 0);
		checkRemovableStoragePermission = PreferenceBinder.connect(settings.getPrefs(), true);
		checkOverlayPermission = PreferenceBinder.connect(settings.getPrefs(), false);
		migrateFts = PreferenceBinder.connect(settings.getPrefs(), true);
		lastMaintainEpgTime = PreferenceBinder.connect(settings.getPrefs(), 0L);
		lastOptimizeFtsTime = PreferenceBinder.connect(settings.getPrefs(), 0L);
		// The default is Long.MAX_VALUE rather than 0, so an unset value compares later than any
		// epoch-millisecond time.
		unscheduledTvGuideUpdateTime = PreferenceBinder.connect(settings.getPrefs(), Long.MAX_VALUE);
		stalkerMacAddress = PreferenceBinder.connect(settings.getPrefs(), "");
		tiviMateAccount = PreferenceBinder.connect(settings.getPrefs(), "");
		deviceName = PreferenceBinder.connect(settings.getPrefs(), "");
		migrateToXcPlaylistUrls = PreferenceBinder.connect(settings.getPrefs(), false);
		tvGuideUpdateCounter = PreferenceBinder.connect(settings.getPrefs(), 0L);
		clearLogosCacheCounter = PreferenceBinder.connect(settings.getPrefs(), 0L);
		updateProgramDetailsCounter = PreferenceBinder.connect(settings.getPrefs(), 0L);
		recordingStatusCounter = PreferenceBinder.connect(settings.getPrefs(), 0L);
		customRecordingInfoCounter = PreferenceBinder.connect(settings.getPrefs(), 0L);
		restartPlaybackCounter = PreferenceBinder.connect(settings.getPrefs(), 0L);
		tvgProgramsBgMigrationVersion = PreferenceBinder.connect(settings.getPrefs(), 0);
		acceptedTermsOfUseVersion = PreferenceBinder.connect(settings.getPrefs(), 0);
		tvPlayerDbCorruptionStrikes = PreferenceBinder.connect(settings.getPrefs(), 0);
		// A zero from ˁˌᵩ() counts as never set and is replaced with the current wall-clock time
		// in milliseconds. Once a non-zero time is stored, later class loads skip this write. The
		// check comes after every connect call, so all handles already exist when it runs.
		if (settings.ˁˌᵩ() == 0L) {
			BooleanUtils.write(System.currentTimeMillis(), new PrefValueWriter(0));
		}

		// This applies the same first-run rule to ˉᵵᵜ(). It differs from the check above only in
		// the writer's argument, 17 instead of 0.
		if (settings.ˉᵵᵜ() == 0L) {
			BooleanUtils.write(System.currentTimeMillis(), new PrefValueWriter(17));
		}

	}

	/**
	 * The account id that ConfigSync.saveVersion keeps (p20, written by PrefValueWriter 16); empty
	 * while none is kept.
	 */
	public final String migrateFts() {
		return (String) p20Value.getValue($$delegatedProperties[2], this);
	}

	/** The state of that account (p30); 2 counts for the parental pin where remote config is on. */
	public final int stalkerMacAddress() {
		return ((Number) p30Value.getValue($$delegatedProperties[3], this)).intValue();
	}

	/** The one instance ({@link #settings}), under the name the channel list (LoadBlock) reads it by. */
	public static final AppPreferences INSTANCE = settings;

	/** The one instance ({@link #settings}), under the name the group lookups (DatabaseLookupContinuation) read it by. */
	public static final AppPreferences instance = settings;

	/** The account name the back end answered with, as ProfileLoader reads it. */
	public final String getAccountName() {
		return (String) tiviMateAccount.getValue($$delegatedProperties[12], this);
	}

	/** The kept account id ({@link #migrateFts}), as the channel lookups ask for it. */
	public static String getAccessCode() {
		return settings.migrateFts();
	}

	/** The kept account's state ({@link #stalkerMacAddress}), as the channel lookups ask for it. */
	public static int getAccessMode() {
		return settings.stalkerMacAddress();
	}

	/**
	 * The guide update counter (tvGuideUpdateCounter): one more for each source read and after the
	 * search index is rebuilt (PlaybackSettings.migrateFts), so screens that keep it see the guide changed.
	 */
	public static long dataRevision() {
		return ((Number) tvGuideUpdateCounter.read(propertyDelegates[15], settings)).longValue();
	}

	/**
	 * When the guide was last maintained (lastMaintainEpgTime, epoch ms; 0 before the first run),
	 * which PlaybackSettings compares with the day that must pass between maintenance runs.
	 */
	public static long getLastMaintainEpgTime() {
		return ((Number) lastMaintainEpgTime.read(propertyDelegates[8], settings)).longValue();
	}

	/** Keeps the account id that migrateFts reads. */
	public final void updateProgramDetailsCounter(String id) {
		BooleanUtils.write(id, new PrefValueWriter(16));
	}

	/** Keeps the account name the back end answered with. */
	public final void recordingStatusCounter(String account) {
		BooleanUtils.write(account, new PrefValueWriter(11));
	}

	/**
	 * The usage check of the playlist sync and the database lookups (PlaylistSyncer,
	 * DatabaseLookupContinuation): when the checks ran last and first, the key they keep and how
	 * often they ran, answered by the guard library, which also clears the key.
	 */
	public final native long lastCheckTime();

	public final native long firstCheckTime();

	public final native String storedKey();

	public final native int launchCount();

	public static native void setStoredKey(String value);

	public static native void ʽᵡᵢᵾ(String value);

	public static native void ˈⁱᵡ(String value);

	public static native void ˑʢ();

	public static native void ᵵᵬᵽ(boolean value);

	public final native String ʿٴˇ();

	public final native int ˀᵭ();

	public final native long ˁˌᵩ();

	public final native long ˉᵵᵜ();

	public final native long ˊᵡᵗʨ();

	public final native String ˊᵾʽʼ();

	@Override
	public final native SharedPreferences ˋˈ();

	public final native int ˌᵨʠᵫ();

	public final native boolean ˑˊᵲ();

	public final native int ᵛˑﹳ();

	public final native int ᵠˏˏ();

	public final native boolean ᵸˆˁ();

	/**
	 * The guide programmes' background migration version (tvgProgramsBgMigrationVersion; 1 once
	 * DatabaseBgMigrationWorker has run), under the name AppLifecycleObserver reads it by.
	 */
	public final int getLongOption3() {
		return ((Number) tvgProgramsBgMigrationVersion.read(propertyDelegates[21], this)).intValue();
	}
}
