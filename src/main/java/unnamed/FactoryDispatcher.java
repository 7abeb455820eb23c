/*
 * Supplies values on demand: each instance pairs a kind number with a target object, and getData
 * switches on that kind to cast the target and derive a value from it. The kinds read Parcelable
 * arguments from an activity's launch Intent, build a SQLite open helper, parse dates and VOD
 * JSON, send an HTTP/2 ping, wait on a latch, and look up ViewModels for settings and player
 * screens. The ViewModel kinds first run integrity checks against RuntimeInfo.cachedBlockG and
 * NativeBridge.cachedBufferE through IntegrityState. The result of the third check then picks
 * which factory the provider gets. Any throwable raised inside a branch leaves getData unchanged
 * through rethrow, and a kind with no arm of its own falls through to a random UUID string.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Activity;

import okhttp3.internal.http2.Http2Connection;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.work.impl.WorkDatabase;

import ar.zalvilin.core.data.network.stalker.GetMainInfoResponseJs;
import ar.zalvilin.core.data.network.stalker.VodItem;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityState;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.base.ui.filepicker.FilePickerActivity;
import ar.zalvilin.tv.settings.ui.playlists.DeletePlaylistActivity;
import ar.zalvilin.tv.settings.ui.playlists.PlaylistNameActivity;
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import kotlin.Triple;

/**
 * Implements ObjectProvider, so one object type can carry 29 numbered recipes (kinds 0 to 28) plus
 * the default. Both fields are final, so the pairing of kind and target is fixed once the
 * constructor returns.
 */
public final class FactoryDispatcher implements ObjectProvider {

    /**
     * Selects the arm in getData, and with it the type that target must have. For example, kind 4
     * needs a LatchHolder, kind 11 an Http2Connection and kind 17 a MovieEntity. A number outside
     * 0 to 28 is not rejected; it only leads to the UUID default.
     */
    public final int kind;

    /**
     * The object each arm casts and reads from. If its type does not match the kind, getData
     * throws ClassCastException. Arms that dereference a null target fail at that point, while
     * kind 9 simply returns null.
     */
    public final Object target;

    /**
     * Stores the pair without any checks. A wrong target type or an unknown kind only shows up
     * when getData runs.
     */
    public FactoryDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Nothing is cached between calls. Kind 5 builds a new helper each time, and the default
     * returns a different UUID each time. Whether repeated ViewModel lookups give the same
     * instance depends on the provider and the owner's store, not on this class.
     */
    @Override
    public final Object getData() {
        try {
            // The switch is an expression, so every block arm must end in yield. In the ViewModel
            // arms, the early yield null leaves the arm before it reaches the final cast.
            return switch (this.kind) {
                // Kind 0 hands the ConfirmDialogFragment6 target to AndroidScopes.convert and
                // casts the result to ParcelableKey. If convert returns any other type, the cast
                // throws and the exception is rethrown below.
                case 0 -> (ParcelableKey) AndroidScopes.convert((ConfirmDialogFragment6) this.target);
                case 1 -> {
                    // Kinds 1, 3, 24 and 27 share one shape: they read the activity's launch
                    // Intent and take a Parcelable extra stored under an Args key. Kinds 1, 24 and
                    // 27 use the settings key; kind 3 uses the base key.
                    Activity activity = (DeletePlaylistActivity) this.target;
                    int flags = DeletePlaylistActivity.STATE_FLAGS;
                    // getParcelableExtra returns null when the extra is absent, and the cast lets
                    // null through. Starting this activity without its arguments therefore gives
                    // null here rather than an exception, and callers must handle it.
                    yield (DeletePlaylistArgs) activity.getIntent().getParcelableExtra("ar.zalvilin.tv.settings.Args");
                }
                case 2 -> {
                    // Kind 2 only reads fields of the EpisodeDetails target. A null xcId on a
                    // stalker episode throws NullPointerException at intValue.
                    EpisodeDetails episodeInfo = (EpisodeDetails) this.target;
                    // Stalker episodes keep only the last five decimal digits of xcId: 1234567 %
                    // 100000 = 34567. Java's % keeps the sign, so -1234567 gives -34567.
                    // Non-stalker episodes yield null, not 0.
                    yield episodeInfo.isStalker ? Integer.valueOf(episodeInfo.xcId.intValue() % 100000) : null;
                }
                case 3 -> {
                    // Same Intent read as kind 1, but for the file picker: it uses the base
                    // module's Args key and casts the extra to PickerArgs. A missing extra again
                    // yields null.
                    Activity activity = (FilePickerActivity) this.target;
                    int flags = FilePickerActivity.STATE_FLAGS;
                    yield (PickerArgs) activity.getIntent().getParcelableExtra("ar.zalvilin.tv.base.Args");
                }
                case 4 -> {
                    LatchHolder latchHolder = (LatchHolder) this.target;
                    // Blocks the calling thread inside await until the latch lets it go, so this
                    // kind must not run on a thread that has to stay responsive. Any exception
                    // await throws, checked or not, leaves through the catch and rethrow without
                    // being wrapped.
                    latchHolder.latch.await();
                    // UnitValue.INSTANCE only signals that the wait finished; it carries no data.
                    yield UnitValue.INSTANCE;
                }
                case 5 -> {
                    // Kind 5 turns a DatabaseArgs bundle into a SQLite helper. The callback,
                    // version, context and WAL flag all come from that bundle.
                    DatabaseArgs holder = (DatabaseArgs) this.target;
                    SupportSQLiteOpenHelper.Callback callback = holder.items;
                    String ageString = holder.name;
                    // A non-null name with noBackup set places the file in the app's no-backup
                    // directory: the name "jobs.db" becomes the absolute path of
                    // getNoBackupFilesDir() joined with "jobs.db". Otherwise the name is passed
                    // through exactly as given, including null. Both paths pass a new SourceHolder
                    // built with 27.
                    SQLiteOpenHelper helper = ageString != null && holder.noBackup ? new DatabaseHelper(holder.context, new File(holder.context.getNoBackupFilesDir(), ageString).getAbsolutePath(), new SourceHolder(27), callback, holder.version) : new DatabaseHelper(holder.context, holder.name, new SourceHolder(27), callback, holder.version);
                    // The WAL flag is applied to the new helper before it is handed out, so the
                    // first database opened through it already uses the chosen journal mode.
                    helper.setWriteAheadLoggingEnabled(holder.writeAheadLogging);
                    // Each call makes a separate helper, so callers should keep the returned
                    // instance instead of calling getData again.
                    yield helper;
                }
                case 6 -> {
                    // Kind 6 looks up EventSubscriberViewModel in the GeneralSettingsFragment's
                    // store, after the shared integrity checks. Kinds 20, 21, 22, 23, 25 and 26
                    // and createViewModel repeat this arm; they differ in owner type, model class
                    // and factory index.
                    ActivityHost owner = (GeneralSettingsFragment) this.target;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    // The condition holds only when the cached block is non-null and one of the
                    // two comparisons fails. A null block, or both comparisons holding, sends
                    // control to IntegrityState.checkPrimary instead.
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        // The boolean returned here is discarded. The call matters only for
                        // whatever IntegrityState does inside it.
                        IntegrityState.checkPrimary();
                    }
                    // The second check is independent of the first and reads a separate buffer
                    // held by NativeBridge.
                    byte[] secondary = NativeBridge.cachedBufferE;
                    // A null buffer, or a matching byte at that offset, takes the else branch.
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(44772 * counter, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        // As with the first check, the result of checkSecondary is not used in
                        // this arm.
                        IntegrityState.checkSecondary();
                    }
                    // The factory index differs per kind: 8 here, 16 for kind 20, 17 for kind 21,
                    // 18 for kind 22, 19 for kind 23, 20 for kind 25, 21 for kind 26 and 23 for
                    // createViewModel.
                    IndexedModelFactory factory = new IndexedModelFactory(8);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    // The third check reuses the first block but compares other offsets. Unlike
                    // the first two, its outcome is kept, because it fills useFactory.
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        // On the normal path, the boolean returned by IntegrityState.checkPrimary
                        // alone decides which factory builds the model.
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    // When useFactory is true, the provider gets the IndexedModelFactory. When it
                    // is false, the owner itself is passed in the factory's place.
                    if (useFactory) {
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        // The store and the extras both come from the same owner, so the model is
                        // scoped to this fragment's store.
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(EventSubscriberViewModel.class);
                        String name = key.getQualifiedName();
                        // A class with no qualified name cannot form the key. ErrorReporter.fail
                        // reports it, and if that call returns, the arm yields null instead of a
                        // model.
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        // The key joins the fixed prefix with the class's qualified name. Every
                        // lookup of this class in one store therefore uses the same string, for
                        // example the prefix followed by EventSubscriberViewModel's qualified
                        // name.
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // The cast to ExtendedStoreOwner happens only on this branch. An owner
                        // that does not implement that type still works while useFactory is true,
                        // but throws ClassCastException here.
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(EventSubscriberViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (EventSubscriberViewModel) model;
                }
                case 7 -> {
                    // Kind 7 derives a timestamp from one of two date fields of the response.
                    // firstDate wins whenever it holds non-blank text; secondDate is used only
                    // when it does not.
                    GetMainInfoResponseJs getMainInfoResponseJs = (GetMainInfoResponseJs) this.target;
                    String rawDate = getMainInfoResponseJs.firstDate;
                    String otherDate = getMainInfoResponseJs.secondDate;
                    Triple playerTrackSet;
                    // The Triple carries the date text, a primary pattern and an optional fallback
                    // pattern, which are read back and parsed further down.
                    if (rawDate != null && !TextUtils2.isBlank(rawDate)) {
                        // The order of day and month is chosen by whether the raw text contains
                        // the character given by the escape in the code.
                        boolean dayFirst = TextUtils2.contains(rawDate, "\u0434", false);
                        // Only the text before the space is kept, which drops a trailing time.
                        // "05.12.2023 10:00" becomes "05.12.2023", read as May 12 with MM.dd.yyyy
                        // or as December 5 with dd.MM.yyyy. The third element is null, so there is
                        // no fallback pattern.
                        playerTrackSet = new Triple(TextUtils2.substringBefore(rawDate, ' '),
                                dayFirst ? "dd.MM.yyyy" : "MM.dd.yyyy", null);
                    } else if (otherDate != null && !TextUtils2.isBlank(otherDate)) {
                        // For secondDate, the text after the comma is tried first. If it does not
                        // end with a comma, the text after the space is used instead.
                        String afterComma = TextUtils2.substringAfter(otherDate, ',');
                        String datePart = !TextUtils2.endsWith(afterComma, ',') ? TextUtils2.substringAfter(otherDate, ' ')
                                : afterComma;
                        // The full-month pattern is tried first and the abbreviated one second, so
                        // both "March 5, 2024" and "Mar 5, 2024" have a pattern that fits.
                        playerTrackSet = new Triple(datePart, "MMMM d, yyyy", "MMM d, yyyy");
                    } else {
                        // With neither field set, all three parts are null. How that input is
                        // handled is up to GetMainInfoResponseJs.parseDate.
                        playerTrackSet = new Triple(null, null, null);
                    }
                    String input = (String) playerTrackSet.getFirst();
                    String pattern = (String) playerTrackSet.getSecond();
                    String fallbackPattern = (String) playerTrackSet.getThird();
                    Long parsed = GetMainInfoResponseJs.parseDate(input, pattern);
                    // Only a null result from the first parse triggers the second attempt. For
                    // firstDate the fallback pattern is null, so that retry depends on how
                    // parseDate treats a null pattern.
                    yield parsed == null ? GetMainInfoResponseJs.parseDate(input, fallbackPattern) : parsed;
                }
                case 8 -> {
                    // Kind 8 follows the same convert-and-cast shape as kind 0, for a
                    // BackHandlingFragment target, with the result cast to ViewModelRef.
                    BackHandlingFragment fragment = (BackHandlingFragment) this.target;
                    int flags = BackHandlingFragment.STATE_FLAGS;
                    yield (ViewModelRef) AndroidScopes.convert(fragment);
                }
                // Kind 9 returns the same list reference it was given, as a raw List, so changes
                // made through the result affect that same object.
                case 9 -> (List) this.target;
                // Kinds 10, 14, 15 and 19 also go through AndroidScopes.convert. Kinds 14 and 15
                // take the same fragment type but cast the result differently, so the kind must
                // match what convert returns for that target.
                case 10 -> (ScreenModel) AndroidScopes.convert((ConfirmDialogFragment8) this.target);
                case 11 -> {
                    // okhttp's degraded ping (payload 2): the connection's public writePing sends
                    // it and, on an IOException, fails the connection as the copy did.
                    Http2Connection connectionController = (Http2Connection) this.target;
                    // The first argument is false and the two payload ints are 2 and 0. The call
                    // runs on the caller's thread.
                    connectionController.writePing(false, 2, 0);
                    yield UnitValue.INSTANCE;
                }
                case 12 -> {
                    // The database is read from the tracker's field on each call. Its state is
                    // checked at that moment, not cached.
                    WorkDatabase workDatabase = ((DatabaseInvalidationTracker) this.target).database;
                    // Returns FALSE only when the database is in compatibility mode and not open.
                    // Every other combination gives TRUE.
                    yield (Boolean) (workDatabase.inCompatibilityMode$room_runtime_release() && !workDatabase.isOpenInternal() ? Boolean.FALSE : Boolean.TRUE);
                }
                // Kind 13 chains two casts. A null activity throws NullPointerException, and an
                // activity of another type throws ClassCastException; both are rethrown below.
                case 13 -> ((PlaylistWizardActivity) ((PlaylistSourceStep) this.target).getActivity()).getWizardArgs().playlistId;
                case 14 -> (SetVsResetArgs) AndroidScopes.convert((ConfirmDialogFragment4) this.target);
                case 15 -> (ConfirmDialogState) AndroidScopes.convert((ConfirmDialogFragment4) this.target);
                case 16 -> {
                    BaseGridFragment baseGridFragment = (BaseGridFragment) this.target;
                    // Passes true only when selectedPosition equals -1. Any real index, including
                    // 0, passes false. The call runs before UnitValue.INSTANCE is returned.
                    baseGridFragment.updateItemFocus(baseGridFragment.selectedPosition == -1);
                    yield UnitValue.INSTANCE;
                }
                case 17 -> {
                    MovieEntity movieEntity = (MovieEntity) this.target;
                    VodItem item = VodItem.DEFAULT;
                    // Kinds 17 and 18 parse the same stalkerJson field from two entity types. What
                    // a null or malformed string produces is decided by VodItem.parse.
                    yield VodItem.parse(movieEntity.stalkerJson);
                }
                case 18 -> {
                    MovieForPlayer movieForPlayer = (MovieForPlayer) this.target;
                    VodItem item = VodItem.DEFAULT;
                    yield VodItem.parse(movieForPlayer.stalkerJson);
                }
                case 19 -> {
                    ConfirmDialogFragment2 params = (ConfirmDialogFragment2) this.target;
                    ChainSlot[] properties = ConfirmDialogFragment2.properties;
                    // Kind 19 sends the ConfirmDialogFragment2 target through
                    // AndroidScopes.convert and expects a BrowseState back.
                    yield (BrowseState) AndroidScopes.convert(params);
                }
                case 20 -> {
                    // Kind 20 repeats the kind 6 lookup for OtherSettingsViewModel with factory
                    // index 16, scoped to the OtherSettingsFragment's store.
                    ActivityHost owner = (OtherSettingsFragment) this.target;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    // As in kind 6, the first two checks run only for their effects inside
                    // IntegrityState; their results are not kept.
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(44772 * counter, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    IndexedModelFactory factory = new IndexedModelFactory(16);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    // Only this third check steers the rest of the arm, by setting useFactory.
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(OtherSettingsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // The owner must also implement ExtendedStoreOwner, or this branch throws
                        // ClassCastException.
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(OtherSettingsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (OtherSettingsViewModel) model;
                }
                case 21 -> {
                    // Kind 21 repeats the lookup for ParentalControlsViewModel with factory index
                    // 17, scoped to the ParentalControlsFragment's store.
                    ActivityHost owner = (ParentalControlsFragment) this.target;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(counter * 44772, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    IndexedModelFactory factory = new IndexedModelFactory(17);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    // As in the other arms, a null block or both comparisons holding leads to
                    // checkPrimary, which then decides useFactory.
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(ParentalControlsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // On this branch the fragment acts as its own factory, through its
                        // ExtendedStoreOwner type.
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(ParentalControlsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (ParentalControlsViewModel) model;
                }
                case 22 -> {
                    // Kind 22 repeats the lookup with factory index 18; the class requested and
                    // cast to is NetworkStateListener.
                    ActivityHost owner = (PlaybackSettingsFragment2) this.target;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(counter * 44772, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    IndexedModelFactory factory = new IndexedModelFactory(18);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    // The outcome of this check alone chooses between index 18's factory and the
                    // owner.
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(NetworkStateListener.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(NetworkStateListener.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (NetworkStateListener) model;
                }
                case 23 -> {
                    // Same ViewModel lookup as kind 6, for ProgramsViewModel, with factory
                    // index 19.
                    ActivityHost owner = (PlayerProgramsFragment) this.target;
                    // Reading this static field has no effect on the lookup that follows.
                    ChainSlot[] properties = PlayerProgramsFragment.properties;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(counter * 44772, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    // The index here is 19, one above kind 22's.
                    IndexedModelFactory factory = new IndexedModelFactory(19);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(ProgramsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(ProgramsViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (ProgramsViewModel) model;
                }
                case 24 -> {
                    // Kind 24 reads the same settings Args key as kinds 1 and 27 but casts to
                    // PlaylistNameArgs. Each activity must be started with its own argument type
                    // under that shared key, or the cast fails.
                    Activity activity = (PlaylistNameActivity) this.target;
                    int flags = PlaylistNameActivity.STATE_FLAGS;
                    yield (PlaylistNameArgs) activity.getIntent().getParcelableExtra("ar.zalvilin.tv.settings.Args");
                }
                case 25 -> {
                    // Kind 25 repeats the lookup for PlaylistOrderViewModel with factory index 20,
                    // scoped to the PlaylistOrderFragment's store.
                    ActivityHost owner = (PlaylistOrderFragment) this.target;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(counter * 44772, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    IndexedModelFactory factory = new IndexedModelFactory(20);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    // When the block is null or both comparisons hold, checkPrimary's result goes
                    // straight into useFactory.
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(counter * 2688, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    if (useFactory) {
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(PlaylistOrderViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(PlaylistOrderViewModel.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (PlaylistOrderViewModel) model;
                }
                case 26 -> {
                    // Unlike the other ViewModel arms, the owner is held as a plain androidx
                    // Fragment, so the store comes from Fragment.getViewModelStore. The model is
                    // TimeoutWaiter, with factory index 21.
                    androidx.fragment.app.Fragment owner = (HistoryFragment) this.target;
                    F guard = F.INSTANCE;
                    // Integrity check: on a mismatch the loop below never ends.
                    byte[] primary = RuntimeInfo.cachedBlockG;
                    if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                            || guard.bG9sC(184) != primary[187] + 32)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(9200 * counter, primary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkPrimary();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    if (secondary != null && secondary[364] != 123) {
                        int counter;
                        for (counter = IntegrityState.secondaryCounter; counter
                                != IntegrityState.secondaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(44772 * counter, secondary);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.secondaryCounter;
                            IntegrityState.secondaryCounter = byteValue + 1;
                        }
                        IntegrityState.secondaryCounter = byteValue;
                        boolean result = CheckResults.primary;
                    } else {
                        IntegrityState.checkSecondary();
                    }
                    IndexedModelFactory factory = new IndexedModelFactory(21);
                    byte[] primaryAgain = RuntimeInfo.cachedBlockG;
                    boolean useFactory;
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                            || guard.tP3zW(56) != primaryAgain[62] + 50)) {
                        int counter;
                        for (counter = IntegrityState.primaryCounter; counter
                                != IntegrityState.primaryCounter + 0.1; counter++) {}
                        Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                        int byteValue;
                        if (found != null) {
                            byteValue = found.byteValue();
                        } else {
                            byteValue = IntegrityState.primaryCounter;
                            IntegrityState.primaryCounter = byteValue + 1;
                        }
                        IntegrityState.primaryCounter = byteValue;
                        useFactory = CheckResults.secondary;
                    } else {
                        useFactory = IntegrityState.checkPrimary();
                    }
                    ViewModel model;
                    if (useFactory) {
                        // androidx Fragment.getViewModelStore throws IllegalStateException when
                        // the fragment is not attached, so this kind must run while the fragment
                        // is attached.
                        ViewModelStore store = owner.getViewModelStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                        ClassKey key = ClassKeyFactory.forClass(TimeoutWaiter.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // The cast still requires the fragment to implement ExtendedStoreOwner on
                        // this branch, even though the store is read through Fragment.
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getViewModelStore();
                        CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
                        ClassKey key = ClassKeyFactory.forClass(TimeoutWaiter.class);
                        String name = key.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            yield null;
                        }
                        model = provider.get(key,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    yield (TimeoutWaiter) model;
                }
                case 27 -> {
                    // Kind 27 uses the same Intent read as kind 1, for the playlist wizard, with
                    // the extra cast to PlaylistArgs5.
                    Activity activity = (PlaylistWizardActivity) this.target;
                    int flags = PlaylistWizardActivity.STATE_FLAGS;
                    yield (PlaylistArgs5) activity.getIntent().getParcelableExtra("ar.zalvilin.tv.settings.Args");
                }
                // Kind 28's lookup lives in its own method. Its result, including a possible null,
                // is returned as is.
                case 28 -> createViewModel();
                // Any other kind, including negative ones, yields a new random UUID string in the
                // 36-character 8-4-4-4-12 form, different on each call.
                default -> UUID.randomUUID().toString();
            };
        } catch (Throwable thrown) {
            // Every Throwable is caught, including ClassCastException from a mismatched target and
            // Errors, and the same object is thrown again. Nothing is wrapped or logged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from await) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves untouched. The
        // RuntimeException return type lets the call site write throw rethrow(...), although the
        // method never actually returns.
        throw (T) thrown;
    }

    /**
     * Kind 28 resolves CategorySyncViewModel for a PlaylistsSettingsFragment with factory index
     * 23, using the same steps as the kind 6 arm. As a method rather than a switch arm, it leaves
     * with return null where the arms use yield null.
     */
    private final Object createViewModel() {
        ActivityHost owner = (PlaylistsSettingsFragment) this.target;
        F guard = F.INSTANCE;
        // Integrity check: on a mismatch the loop below never ends.
        byte[] primary = RuntimeInfo.cachedBlockG;
        // The same comparison against the cached block and the reference bytes as in the switch
        // arms. A null block skips straight to checkPrimary.
        if (primary != null && ((byte) (primary[184] - ReferenceData.getBytes()[184]) != 50
                || guard.bG9sC(184) != primary[187] + 32)) {
            int counter;
            for (counter = IntegrityState.primaryCounter; counter
                    != IntegrityState.primaryCounter + 0.1; counter++) {}
            Byte found = ByteLookup.find(9200 * counter, primary);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = IntegrityState.primaryCounter;
                IntegrityState.primaryCounter = byteValue + 1;
            }
            IntegrityState.primaryCounter = byteValue;
            boolean result = CheckResults.primary;
        } else {
            IntegrityState.checkPrimary();
        }
        byte[] secondary = NativeBridge.cachedBufferE;
        // A null buffer or a matching byte leads to checkSecondary, whose result is not used.
        if (secondary != null && secondary[364] != 123) {
            int counter;
            for (counter = IntegrityState.secondaryCounter; counter
                    != IntegrityState.secondaryCounter + 0.1; counter++) {}
            Byte found = ByteLookup.find(44772 * counter, secondary);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = IntegrityState.secondaryCounter;
                IntegrityState.secondaryCounter = byteValue + 1;
            }
            IntegrityState.secondaryCounter = byteValue;
            boolean result = CheckResults.primary;
        } else {
            IntegrityState.checkSecondary();
        }
        IndexedModelFactory factory = new IndexedModelFactory(23);
        byte[] primaryAgain = RuntimeInfo.cachedBlockG;
        boolean useFactory;
        // This third check decides useFactory, exactly as in the switch arms.
        if (primaryAgain != null && ((byte) (primaryAgain[56] - ReferenceData.getBytes()[56]) != 48
                || guard.tP3zW(56) != primaryAgain[62] + 50)) {
            int counter;
            for (counter = IntegrityState.primaryCounter; counter
                    != IntegrityState.primaryCounter + 0.1; counter++) {}
            Byte found = ByteLookup.find(2688 * counter, primaryAgain);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = IntegrityState.primaryCounter;
                IntegrityState.primaryCounter = byteValue + 1;
            }
            IntegrityState.primaryCounter = byteValue;
            useFactory = CheckResults.secondary;
        } else {
            // The provider gets the IndexedModelFactory only when checkPrimary returns true here.
            useFactory = IntegrityState.checkPrimary();
        }
        ViewModel model;
        if (useFactory) {
            ViewModelStore store = owner.getStore();
            CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
            ClassKey key = ClassKeyFactory.forClass(CategorySyncViewModel.class);
            String name = key.getQualifiedName();
            if (name == null) {
                ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            model = provider.get(key,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        } else {
            // This branch needs the fragment to implement ExtendedStoreOwner, or the cast throws
            // ClassCastException out of getData.
            ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
            ViewModelStore store = owner.getStore();
            CreationExtras extras = GeneralUtils.unwrapOrEmpty(owner);
            ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeOwner, extras);
            ClassKey key = ClassKeyFactory.forClass(CategorySyncViewModel.class);
            // A missing qualified name is reported through ErrorReporter.fail, and the method
            // returns null if that call comes back.
            String name = key.getQualifiedName();
            if (name == null) {
                ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the same fixed prefix joined with CategorySyncViewModel's qualified name,
            // so repeated lookups in this store use one key.
            model = provider.get(key,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }
        return (CategorySyncViewModel) model;
    }
}
