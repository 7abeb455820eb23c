/*
 * Supplies lazily computed values for many screens and data classes through one ObjectProvider.
 * Each instance pairs a switch index with a target object, and getData casts the target to the
 * type that index expects and builds the value from it. Most cases read fragment or activity
 * arguments, fetch a view model from the target's ViewModelStore, parse stored repeat rules, pick
 * a user agent, or list class-path roots as okio file systems. The view model cases first run
 * checks that read cached byte blocks and can rewrite the static RuntimeInfo.level and
 * RuntimeInfo.counter, then use a flag to choose between a NewInstanceFactory and the host's own
 * factory. Any throwable raised while building a value leaves getData unwrapped and unchecked
 * through sneakyThrow.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import android.view.Display;

import ar.zalvilin.core.data.database.entities.RecordingRepeatRules;
import ar.zalvilin.core.data.network.stalker.Stalker;
import ar.zalvilin.core.data.network.stalker.VodItem;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.reminders.ui.ReminderPopupActivity;
import ar.zalvilin.tv.settings.ui.general.RestoreBackupActivity;
import ar.zalvilin.tv.settings.ui.tvguide.TvGuideSourceNameActivity;
import ar.zalvilin.tv.settings.ui.tvguide.TvGuideUrlActivity;

import com.jkqyt.tivi.R;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Source;

/**
 * Nothing is cached here: every getData call computes its value again, so a caller that wants one
 * value for its whole life must keep the result itself.
 */
public final class LazyInitializer implements ObjectProvider {
    /**
     * Selects the case in getData. Values with no case of their own, such as 17 and 29, reach the
     * default branch, which expects a TvGuideUrlActivity as target.
     */
    public final int switchIndex;
    /**
     * The object the selected case reads. Its runtime type must match the cast that case makes, or
     * getData rethrows the resulting ClassCastException.
     */
    public final Object target;

    /**
     * Stores the index and target as given; nothing checks that they fit together until getData
     * runs.
     */
    public LazyInitializer(int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * The two lazy values of SortingPreferenceFragment, which passes itself first: index 0 its
     * arguments (the PlaylistInfo under "args"), 1 its ZipCallbackState, kept in the fragment's
     * store and made for that playlist id. They take switch indexes 30 and 31.
     */
    public LazyInitializer(SortingPreferenceFragment target, int index) {
        // Only 0 and 1 are meaningful here: index 2 would give 32, which reaches the default
        // branch and fails its TvGuideUrlActivity cast.
        this(30 + index, target);
    }

    /**
     * Fetches the TvgSourceObserver view model held in the host's ViewModelStore, creating it on first
     * use. The host must be a RemoteControlSettingsStub. It returns null only when the class has
     * no qualified name.
     */
    private Object createTvgSourceObserver() {
        // A target of any other type fails this cast; the exception reaches the caller through
        // getData's sneakyThrow.
        ActivityHost host = (RemoteControlSettingsStub) target;
        F bridge = F.INSTANCE;
        // This check and the one on bufferE below run before the lookup and can change
        // RuntimeInfo.level and RuntimeInfo.counter, static state that every other view model
        // lookup in this class also reads.
        byte[] blockG = DisplayUtils.cachedBlockG;
        if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                || bridge.bG9sC(184) != blockG[187] + 32)) {
            int level;
            for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
            }
            Byte found = ByteLookup.findByte(9200 * level, blockG);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.level;
                RuntimeInfo.level = byteValue + 1;
            }
            RuntimeInfo.level = byteValue;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.checkLevel();
        }
        byte[] bufferE = NativeBridge.cachedBufferE;
        if (bufferE != null && bufferE[364] != 123) {
            int counter;
            for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
            }
            Byte found = ByteLookup.findByte(44772 * counter, bufferE);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.counter;
                RuntimeInfo.counter = byteValue + 1;
            }
            RuntimeInfo.counter = byteValue;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.checkCounter();
        }
        // Built on every call but handed to the provider only when useFactory is true;
        // NewInstanceFactory makes the model through its no-argument constructor.
        ViewModelProvider.Factory configBox = new ViewModelProvider.NewInstanceFactory();
        byte[] blockG2 = DisplayUtils.cachedBlockG;
        boolean useFactory;
        // useFactory comes from ViewUtilsKt.touchEnabled when blockG2 is present and either
        // comparison differs, and from RuntimeInfo.checkLevel() in every other case, including a
        // null blockG2.
        if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                || bridge.tP3zW(56) != blockG2[62] + 50)) {
            int level;
            for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
            }
            Byte found = ByteLookup.findByte(2688 * level, blockG2);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.level;
                RuntimeInfo.level = byteValue + 1;
            }
            RuntimeInfo.level = byteValue;
            useFactory = ViewUtilsKt.touchEnabled;
        } else {
            useFactory = RuntimeInfo.checkLevel();
        }
        ViewModel model;
        // True uses NewInstanceFactory. False uses the host itself as the factory, so on that
        // branch a host that does not implement ModelFactory fails with ClassCastException.
        if (useFactory) {
            ViewModelStore store = host.getModelStore();
            ModelExtras extras = GeneralUtils.unwrapOrEmpty(host);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, configBox, extras);
            // A missing qualified name ends the lookup before the provider is touched, and the
            // method then returns null rather than throwing, so callers must accept a null model.
            ClassKey key = ClassKeyFactory.of(TvgSourceObserver.class);
            String name = key.getQualifiedName();
            if (name == null) {
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the androidx default-key prefix plus the class name, here
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.TvgSourceObserver", so
            // later lookups against the same store ask for the same entry.
            model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        } else {
            ModelFactory ownerFactory = (ModelFactory) host;
            ViewModelStore store = host.getModelStore();
            ModelExtras extras = GeneralUtils.unwrapOrEmpty(host);
            // Same store and extras as the other branch; only the factory differs, so the branch
            // decides how a missing model is created, not where it is kept.
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
            ClassKey key = ClassKeyFactory.of(TvgSourceObserver.class);
            String name = key.getQualifiedName();
            if (name == null) {
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            }
            model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }
        // The cast holds because the key was built from TvgSourceObserver's own class.
        return (TvgSourceObserver) model;
    }

    /**
     * Casts whatever FeatureFlags.resolve yields for the ChannelDatabaseHolder target to
     * TvgDbHelper; a value of another type fails the cast.
     */
    private Object resolveChannelDatabase() {
        return (TvgDbHelper) FeatureFlags.resolve((ChannelDatabaseHolder) target);
    }

    /**
     * Same steps as createTvgSourceObserver, with a SettingsRootFragment as host and
     * TvgUpdateObserverPlaceholder as the model class; it returns null when that class has no
     * qualified name.
     */
    private Object createTvgUpdateObserver() {
        ActivityHost host = (SettingsRootFragment) target;
        F bridge = F.INSTANCE;
        // The same checks as in createTvgSourceObserver, touching the same static RuntimeInfo
        // fields.
        byte[] blockG = DisplayUtils.cachedBlockG;
        if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                || bridge.bG9sC(184) != blockG[187] + 32)) {
            int level;
            for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
            }
            Byte found = ByteLookup.findByte(9200 * level, blockG);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.level;
                RuntimeInfo.level = byteValue + 1;
            }
            RuntimeInfo.level = byteValue;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.checkLevel();
        }
        byte[] bufferE = NativeBridge.cachedBufferE;
        if (bufferE != null && bufferE[364] != 123) {
            int counter;
            for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
            }
            Byte found = ByteLookup.findByte(44772 * counter, bufferE);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.counter;
                RuntimeInfo.counter = byteValue + 1;
            }
            RuntimeInfo.counter = byteValue;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.checkCounter();
        }
        ViewModelProvider.Factory configBox = new ViewModelProvider.NewInstanceFactory();
        byte[] blockG2 = DisplayUtils.cachedBlockG;
        boolean useFactory;
        if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                || bridge.tP3zW(56) != blockG2[62] + 50)) {
            int level;
            for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
            }
            Byte found = ByteLookup.findByte(2688 * level, blockG2);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = RuntimeInfo.level;
                RuntimeInfo.level = byteValue + 1;
            }
            RuntimeInfo.level = byteValue;
            useFactory = ViewUtilsKt.touchEnabled;
        } else {
            useFactory = RuntimeInfo.checkLevel();
        }
        ViewModel model;
        // True takes NewInstanceFactory; false requires the SettingsRootFragment to implement
        // ModelFactory.
        if (useFactory) {
            ViewModelStore store = host.getModelStore();
            ModelExtras extras = GeneralUtils.unwrapOrEmpty(host);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, configBox, extras);
            ClassKey key = ClassKeyFactory.of(TvgUpdateObserverPlaceholder.class);
            String name = key.getQualifiedName();
            if (name == null) {
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // Here the key reads
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.TvgUpdateObserverPlaceholder".
            model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        } else {
            ModelFactory ownerFactory = (ModelFactory) host;
            ViewModelStore store = host.getModelStore();
            ModelExtras extras = GeneralUtils.unwrapOrEmpty(host);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
            ClassKey key = ClassKeyFactory.of(TvgUpdateObserverPlaceholder.class);
            String name = key.getQualifiedName();
            if (name == null) {
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            }
            model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }
        // The cast matches the class the key was built from.
        return (TvgUpdateObserverPlaceholder) model;
    }

    /**
     * Computes the value for switchIndex on each call. The view model cases go through a provider
     * over the target's store, while the argument, parsing and user agent cases build their value
     * anew each time.
     */
    @Override
    public final Object getData() {
        // The casts of target run inside this try as well, so a wrong target type also leaves
        // through sneakyThrow.
        try {
            int i2 = this.switchIndex;
            // Both start null; several failure paths below return obj untouched, so they yield
            // null.
            String str = null;
            Object obj = null;
            // Indexes 0 to 28, 30 and 31 have their own case. Every other value, 29 included, falls to the
            // default branch.
            switch (i2) {
                case 0:
                    // Each FeatureFlags.resolve case passes the target and casts the result to the
                    // type that case returns; a mismatch raises ClassCastException.
                    return (DialogArgs) FeatureFlags.resolve((ProgressDialogFragment) this.target);
                case 1:
                    return (StateHolderApplier) FeatureFlags.resolve((TimeoutSettingsFragment) this.target);
                case 2: {
                    // The rules are stored as JSON text on the recording.
                    String json = ((Recording) this.target).repeatRules;
                    // A null column skips Moshi entirely and ends in the null below.
                    if (json != null) {
                        try {
                            // Any exception from building the adapter or parsing is caught and
                            // dropped, so malformed JSON and absent rules both reach the null
                            // return.
                            return (RecordingRepeatRules) TelemetryUpdateInstall.moshi()
                                    .adapter(RecordingRepeatRules.class).fromJson(json);
                        } catch (Exception e) {
                        }
                    }
                    // Reached for a null column or a parse failure.
                    return null;
                }
                case 3:
                    // The target only has to be a Fragment here; the result must be a
                    // StateHolderNotifier.
                    return (StateHolderNotifier) FeatureFlags.resolve((Fragment) this.target);
                case 4:
                    // Target must be a ReminderHolder; the resolved value is cast to
                    // ControllerStateHolder.
                    return (ControllerStateHolder) FeatureFlags.resolve((ReminderHolder) this.target);
                // Same as index 2, but reads the rules from a RecordingForList (its own
                // readRepeatRules, which the recording's lazy value calls).
                case 5:
                    return ((RecordingForList) this.target).readRepeatRules();
                case 6:
                    return (ToggleArgs) FeatureFlags.resolve((SettingsFragment2) this.target);
                case 7:
                    // Returns the Display.Mode array reported by the display held in the
                    // RefreshRateSwitcher.
                    return ((Display) ((RefreshRateSwitcher) this.target).display).getSupportedModes();
                case 8: {
                    ReminderPopupActivity activity = (ReminderPopupActivity) this.target;
                    int unsetValue = ReminderPopupActivity.unsetValue;
                    // findFragmentById returns null when no fragment sits in that container, so
                    // this value can be null; a fragment of another type fails the cast.
                    return (ReminderDialogFragment) activity.getFragmentManagerCompat().findFragmentById(R.id.id00da);
                }
                case 9: {
                    ReminderDialogFragment fragment = (ReminderDialogFragment) this.target;
                    ChainSlot[] properties = ReminderDialogFragment.properties;
                    // Resolves the value for the fragment and casts it to ReminderArgs.
                    return (ReminderArgs) FeatureFlags.resolve(fragment);
                }
                // Same view model lookup as createTvgSourceObserver, for SettingsState,
                // with a SettingsViewModelFactory(28) on the factory branch.
                case 10: {
                    // On the factory branch below, the RemoteControlSettings target must also
                    // implement ModelFactory.
                    ActivityHost host = (RemoteControlSettings) this.target;
                    F bridge = F.INSTANCE;
                    byte[] blockG = DisplayUtils.cachedBlockG;
                    if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || bridge.bG9sC(184) != blockG[187] + 32)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(9200 * level, blockG);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkLevel();
                    }
                    byte[] bufferE = NativeBridge.cachedBufferE;
                    if (bufferE != null && bufferE[364] != 123) {
                        int counter;
                        for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                        }
                        Byte found = ByteLookup.findByte(44772 * counter, bufferE);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkCounter();
                    }
                    ViewModelProvider.Factory configBox = new ViewModelProvider.NewInstanceFactory();
                    byte[] blockG2 = DisplayUtils.cachedBlockG;
                    boolean useFactory;
                    if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || bridge.tP3zW(56) != blockG2[62] + 50)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(2688 * level, blockG2);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        useFactory = RuntimeInfo.checkLevel();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = host.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(host);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, configBox, extras);
                        ClassKey key = ClassKeyFactory.of(SettingsState.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return null;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        ModelFactory ownerFactory = (ModelFactory) host;
                        ViewModelStore store = host.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(host);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
                        ClassKey key = ClassKeyFactory.of(SettingsState.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return null;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    // Null is returned earlier only when SettingsState has no qualified name.
                    return (SettingsState) model;
                }
                case 11: {
                    // The zip cache is the file system that directory roots are paired with and
                    // that jars are opened through.
                    ClassPathScan classPathScan = (ClassPathScan) this.target;
                    ClassLoader classLoader = classPathScan.loader;
                    FileSystem cache = classPathScan.zipCache;
                    // getResources("") lists the class-path directory roots; Collections.list
                    // copies the enumeration into an ArrayList. An empty enumeration gives an
                    // empty list and no directory roots.
                    ArrayList list = Collections.list(classLoader.getResources(""));
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj5 : list) {
                        URL url = (URL) obj5;
                        ArgPair argPair;
                        // Only "file" URLs become roots; a jar or other protocol maps to null and
                        // is dropped by the check below.
                        if (!Equality.areEqual(url.getProtocol(), "file")) {
                            argPair = null;
                        } else {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            // url.toURI() throws URISyntaxException for a URL that is not a valid
                            // URI; it leaves getData unwrapped through sneakyThrow.
                            Path zipSource = Path.get(new File(url.toURI()));
                            // Pairs the directory's path with the cache file system, so a URL such
                            // as file:/data/app/classes/ becomes the path /data/app/classes read
                            // through cache.
                            argPair = new ArgPair(cache, zipSource);
                        }
                        if (argPair != null) {
                            arrayList.add(argPair);
                        }
                    }
                    // Each jar on the class path that holds a manifest appears here, as a URL of
                    // the form jar:file:<jar path>!/META-INF/MANIFEST.MF.
                    ArrayList list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Object obj6 : list2) {
                        String urlText = ((URL) obj6).toString();
                        ArgPair argPair2;
                        jarScan: {
                            // Manifests not reached through a jar:file: URL, such as one inside a
                            // plain directory root, fall through to null.
                            if (StringChecks.startsWith(urlText, "jar:file:", false)) {
                                int bangIndex = TextUtils2.indexOf(6, urlText, "!");
                                // A jar URL with no "!" also ends in null.
                                if (bangIndex != -1) {
                                    String separator = Path.DIRECTORY_SEPARATOR;
                                    // substring(4, bangIndex) drops the leading "jar:" and
                                    // everything from "!". For example,
                                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                                    // "file:/a/b.jar". The jar is read as a zip file system
                                    // through okio's openZip.
                                    FileSystem zip = Okio.openZip(cache, Path.get(
                                            new File(URI.create(urlText.substring(4, bangIndex)))));
                                    // The jar's root is the scan's ROOT path inside the opened zip
                                    // file system.
                                    argPair2 = new ArgPair(zip, ClassPathScan.ROOT);
                                    break jarScan;
                                }
                            }
                            // Reached for any manifest URL that is not a jar:file: URL with a "!".
                            argPair2 = null;
                        }
                        if (argPair2 != null) {
                            arrayList2.add(argPair2);
                        }
                    }
                    // Directory roots come before jar roots in the result; both parts are empty
                    // when the loader reports nothing.
                    return CollectionUtils.concat(arrayList, arrayList2);
                }
                case 12: {
                    // Unlike the other view model cases, this one has no factory choice: after its
                    // checks it always uses NewInstanceFactory.
                    RestoreBackupActivity restoreBackupActivity = (RestoreBackupActivity) this.target;
                    int unsetValue = RestoreBackupActivity.unsetValue;
                    byte[] blockG = DisplayUtils.cachedBlockG;
                    if (blockG != null && ((byte) (blockG[348] - PlayerHelper.getKeyBytes()[348]) != 81
                            || F.INSTANCE.v0Fw4(348) != blockG[351] + 73)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(28188 * level, blockG);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkLevel();
                    }
                    byte[] bufferE = NativeBridge.cachedBufferE;
                    if (bufferE != null && bufferE[342] != 42) {
                        int counter;
                        for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                        }
                        Byte found = ByteLookup.findByte(14364 * counter, bufferE);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkCounter();
                    }
                    ViewModelProvider.Factory configBox4 = new ViewModelProvider.NewInstanceFactory();
                    ViewModelStore store2 = restoreBackupActivity.getModelStore();
                    ModelExtras extras2 = GeneralUtils.unwrapOrEmpty(restoreBackupActivity);
                    ViewModelProviderImpl viewModelProviderImpl2 = new ViewModelProviderImpl(store2, configBox4, extras2);
                    ClassKey key = ClassKeyFactory.of(StateHolderViewModel.class);
                    String name = key.getQualifiedName();
                    // A missing name logs and returns obj, which is still null at this point.
                    if (name != null) {
                        obj = (StateHolderViewModel) viewModelProviderImpl2.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                    }
                    return obj;
                }
                case 13:
                    return (BackupUrlArgs) FeatureFlags.resolve((RestoreBackupDialog) this.target);
                case 14:
                    // The target fragment's argument, as the cases around it read theirs.
                    return FeatureFlags.resolve((Fragment) this.target);
                // The saved-state registry's attach step: the supplier's lifecycle gets the
                // library's Recreator, which restores the classes registered for recreation. Every
                // call adds another one.
                case 15: {
                    ValueSupplier3 supplierValue = (ValueSupplier3) this.target;
                    supplierValue.getValue().addObserver(new Recreator((SavedStateRegistryOwner) supplierValue));
                    return UnitValue.INSTANCE;
                }
                case 16:
                    // Returns the target itself, unchanged.
                    return (ChainMapNode) this.target;
                case 18: {
                    // The same view model lookup, for VodDetailsViewModel; its null-name paths
                    // return obj, which is still null.
                    ActivityHost fragment = (VodDetailsFragment) this.target;
                    ChainSlot[] properties = VodDetailsFragment.properties;
                    F bridge = F.INSTANCE;
                    byte[] blockG = DisplayUtils.cachedBlockG;
                    if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || bridge.bG9sC(184) != blockG[187] + 32)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(level * 9200, blockG);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkLevel();
                    }
                    byte[] bufferE = NativeBridge.cachedBufferE;
                    if (bufferE != null && bufferE[364] != 123) {
                        int counter;
                        for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                        }
                        Byte found = ByteLookup.findByte(counter * 44772, bufferE);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkCounter();
                    }
                    ViewModelProvider.Factory configBox5 = new ViewModelProvider.NewInstanceFactory();
                    byte[] blockG2 = DisplayUtils.cachedBlockG;
                    boolean useFactory;
                    if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || bridge.tP3zW(56) != blockG2[62] + 50)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(2688 * level, blockG2);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        useFactory = RuntimeInfo.checkLevel();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = fragment.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, configBox5, extras);
                        // Key here:
                        // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.VodDetailsViewModel".
                        ClassKey key = ClassKeyFactory.of(VodDetailsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return obj;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // On this branch the VodDetailsFragment must implement ModelFactory.
                        ModelFactory ownerFactory = (ModelFactory) fragment;
                        ViewModelStore store = fragment.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
                        ClassKey key = ClassKeyFactory.of(VodDetailsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return obj;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    // obj is set only after a successful lookup.
                    obj = (VodDetailsViewModel) model;
                    return obj;
                }
                // Same view model lookup, for SettingsViewModel, with ViewModelFactory(3) on the
                // factory branch.
                case 19: {
                    ActivityHost settingsFragment = (SettingsRootFragment) this.target;
                    F bridge = F.INSTANCE;
                    byte[] blockG = DisplayUtils.cachedBlockG;
                    if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || bridge.bG9sC(184) != blockG[187] + 32)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(level * 9200, blockG);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkLevel();
                    }
                    byte[] bufferE = NativeBridge.cachedBufferE;
                    if (bufferE != null && bufferE[364] != 123) {
                        int counter;
                        for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                        }
                        Byte found = ByteLookup.findByte(counter * 44772, bufferE);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkCounter();
                    }
                    ViewModelProvider.Factory configBox6 = new ViewModelProvider.NewInstanceFactory();
                    byte[] blockG2 = DisplayUtils.cachedBlockG;
                    boolean useFactory;
                    if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || bridge.tP3zW(56) != blockG2[62] + 50)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(2688 * level, blockG2);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        useFactory = RuntimeInfo.checkLevel();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = settingsFragment.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(settingsFragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, configBox6, extras);
                        ClassKey key = ClassKeyFactory.of(SettingsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return obj;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        ModelFactory ownerFactory = (ModelFactory) settingsFragment;
                        ViewModelStore store = settingsFragment.getModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(settingsFragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
                        ClassKey key = ClassKeyFactory.of(SettingsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return obj;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    // obj holds the model here; a missing class name returned the initial null
                    // instead.
                    obj = (SettingsViewModel) model;
                    return obj;
                }
                case 20:
                    // Target must be a SleepTimerFragment; the resolved value is cast to
                    // SleepModeState.
                    return (SleepModeState) FeatureFlags.resolve((SleepTimerFragment) this.target);
                case 21: {
                    // Picks a user agent: a stored one when the id finds a non-empty one,
                    // otherwise a fixed string chosen by userAgentType.
                    Stalker.Params params = (Stalker.Params) this.target;
                    long userAgentId = params.userAgentId;
                    int userAgentType = params.userAgentType;
                    // An id of 0 skips the lookup and leaves both str and obj null.
                    if (userAgentId != 0L) {
                        DatabaseTaskLambda task = new DatabaseTaskLambda(userAgentId, null, 26);
                        // Runs the database task for this id through CoroutineLauncher and takes
                        // its result as the stored agent; str and obj get the same value, so the
                        // check below can read either.
                        str = (String) CoroutineLauncher.launchBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
                        obj = str;
                    }
                    // obj is tested first, so str.length() runs only when the lookup returned a
                    // string. Examples: id 0 with type 2 gives the second fixed string; a stored
                    // empty string with type 1 gives the first.
                    if (obj == null || str.length() == 0) {
                        if (userAgentType == 1) {
                            return "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3";
                        }
                        if (userAgentType == 2) {
                            return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/95.0.4638.54 Safari/537.36";
                        }
                        // Any other userAgentType, 0 included, falls back to this literal.
                        return "VLC";
                    }
                    // A non-empty stored agent wins over every fixed string, whatever the type.
                    return obj;
                }
                case 22: {
                    // The same view model lookup, for SubscriptionViewModel, except that the store
                    // comes from the Fragment's own getViewModelStore.
                    Fragment subscriptionFragment = (SubscriptionFragment) this.target;
                    F bridge = F.INSTANCE;
                    byte[] blockG = DisplayUtils.cachedBlockG;
                    if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || bridge.bG9sC(184) != blockG[187] + 32)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(level * 9200, blockG);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkLevel();
                    }
                    byte[] bufferE = NativeBridge.cachedBufferE;
                    if (bufferE != null && bufferE[364] != 123) {
                        int counter;
                        for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                        }
                        Byte found = ByteLookup.findByte(counter * 44772, bufferE);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkCounter();
                    }
                    ViewModelProvider.Factory configBox7 = new ViewModelProvider.NewInstanceFactory();
                    byte[] blockG2 = DisplayUtils.cachedBlockG;
                    boolean useFactory;
                    if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || bridge.tP3zW(56) != blockG2[62] + 50)) {
                        int level;
                        for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                        }
                        Byte found = ByteLookup.findByte(2688 * level, blockG2);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        useFactory = RuntimeInfo.checkLevel();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = subscriptionFragment.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(subscriptionFragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, configBox7, extras);
                        ClassKey key = ClassKeyFactory.of(SubscriptionViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return obj;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // On this branch the SubscriptionFragment must implement ModelFactory.
                        ModelFactory ownerFactory = (ModelFactory) subscriptionFragment;
                        ViewModelStore store = subscriptionFragment.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(subscriptionFragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, ownerFactory, extras);
                        ClassKey key = ClassKeyFactory.of(SubscriptionViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return obj;
                        }
                        model = provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    obj = (SubscriptionViewModel) model;
                    return obj;
                }
                case 23: {
                    TermsOfUseFragment termsOfUseFragment = (TermsOfUseFragment) this.target;
                    ChainSlot[] properties = TermsOfUseFragment.$$delegatedProperties;
                    // Resolves the value for the fragment and casts it to ConsentValue.
                    return (ConsentValue) FeatureFlags.resolve(termsOfUseFragment);
                }
                case 24:
                    ((ResultFunction) this.target).invoke(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                case 25:
                    // Every call repeats the lookup with its checks, so it also updates the shared
                    // RuntimeInfo fields each time.
                    return createTvgUpdateObserver();
                // Reads the Parcelable stored under "ar.zalvilin.tv.settings.Args" in the
                // activity's launch intent. It is null when the extra is absent.
                case 26: {
                    TvGuideSourceNameActivity tvGuideSourceNameActivity = (TvGuideSourceNameActivity) this.target;
                    int unsetValue = TvGuideSourceNameActivity.unsetValue;
                    return (NameArgs) tvGuideSourceNameActivity.getIntent().getParcelableExtra("ar.zalvilin.tv.settings.Args");
                }
                case 27:
                    // Can return null, as createTvgSourceObserver does when the class has no
                    // qualified name.
                    return createTvgSourceObserver();
                case 28:
                    // The cast to ChannelDatabaseHolder happens inside this helper, still within
                    // the try.
                    return resolveChannelDatabase();
                case 30:
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments; a missing "args" entry gives null.
                    return (PlaylistInfo) ((SortingPreferenceFragment) this.target).requireArguments().getParcelable("args");
                case 31: {
                    SortingPreferenceFragment sortingFragment = (SortingPreferenceFragment) this.target;
                    // Reads the playlist through playlistId.getValue(); a null PlaylistInfo fails
                    // here with NullPointerException. The id is final so the anonymous factory can
                    // capture it.
                    final long playlistId = ((PlaylistInfo) sortingFragment.playlistId.getValue()).id;
                    // The factory runs only when the fragment's store has no ZipCallbackState yet.
                    // A first call with id 42 creates ZipCallbackState(42); later calls get that
                    // stored instance back even if the id changes.
                    return new ViewModelProvider(sortingFragment, new ViewModelProvider.Factory() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public <T extends ViewModel> T create(Class<T> modelClass) {
                            // Builds the model whatever class is asked for; the cast to T is
                            // unchecked.
                            return (T) new ZipCallbackState(playlistId);
                        }
                    }).get(ZipCallbackState.class);
                }
                default: {
                    // Any index without its own case lands here, so its target must be a
                    // TvGuideUrlActivity; the extra is null when absent.
                    TvGuideUrlActivity tvGuideUrlActivity = (TvGuideUrlActivity) this.target;
                    int unsetValue = TvGuideUrlActivity.unsetValue;
                    return (UrlArgs) tvGuideUrlActivity.getIntent().getParcelableExtra("ar.zalvilin.tv.settings.Args");
                }
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException from getResources leave getData as they are,
            // not wrapped. The throw tells the compiler the method ends here; sneakyThrow itself
            // always throws.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable is
        // thrown as is; the declared return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
