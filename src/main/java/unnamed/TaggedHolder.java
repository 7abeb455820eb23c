/*
 * Packs many unrelated helpers into one class with two untyped slots, `first` and `second`, plus a
 * `kind` tag. Each constructor sets `kind` and fills the slots with the objects for one role: a
 * keyed MAC, a ZipCrypto header encrypter, a little-endian stream reader that tracks its position,
 * a Storage Access Framework document node, a wake lock, a saved-state box, a crypto primitive
 * registry, a rollout parser, RTSP track setup, layout bound checks and callback adapters. Most
 * methods cast the slots to the types their role needs without checking `kind`, so each method
 * works only on an instance built by the matching constructor. Only `get`, `toString` and the
 * single-int constructor branch on `kind`.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.media3.common.ParserException;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import com.google.common.io.CountingInputStream;
import com.google.common.io.LittleEndianDataInputStream;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.hierynomus.msfscc.FileNotifyAction;

import java.util.Collections;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.lingala.zip4j.crypto.engine.ZipCryptoEngine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder
    implements
        com.hierynomus.security.Mac,
        Releasable,
        ValueProvider,
        Visitable,
        ExtractorOutput,
        ResultCallback5,
        TimerListener {

  /**
   * Role tag set once by each constructor. Only the single-int constructor, `get()` and
   * `toString()` read it. Every other method relies on the caller having picked the right
   * instance.
   */
  public final int kind;

  /**
   * Role-dependent slots. A method that casts a slot to the wrong type throws ClassCastException,
   * so the constructor used fixes which methods are usable.
   */
  public Object first;
  public Object second;

  /**
   * Kind 14 gets two empty maps, the same layout as the registry-snapshot constructor:
   * constructors in `first`, wrappers in `second`. Any other kind gets only `first` as an empty
   * map and leaves `second` null, which `unmodifiableMap()` fills on first use.
   */
  public TaggedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 14:
        {
          this.first = new HashMap();
          this.second = new HashMap();
          return;
        }
      default:
        {
          this.first = new HashMap();
          return;
        }
    }
  }

  public TaggedHolder(int kind, Object first) {
    this.kind = kind;
    this.first = first;
  }

  /**
   * The boolean does not reach any field, and the slot arguments come in the order second, then
   * first.
   */
  public TaggedHolder(int kind, Object second, Object first, boolean reserved) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  /**
   * Both slots stay null until a method assigns them.
   */
  public TaggedHolder(int kind, boolean reserved) {
    this.kind = kind;
  }

  public TaggedHolder(Object first, int kind, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 1 keyed MAC: `first` keeps the algorithm name for `init`, and `second` holds the Mac.
   * `init` must run before `update` or `doFinal`, because javax.crypto.Mac rejects use before
   * initialization.
   */
  public TaggedHolder(String algorithm) throws com.hierynomus.security.SecurityException {
    this.kind = 1;
    this.first = algorithm;
    try {
      this.second = Mac.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new com.hierynomus.security.SecurityException(e);
    }
  }

  /**
   * Kind 22: `second` keeps the keyset name and `first` holds a SharedPreferences editor. A null
   * root name selects the default preferences file, and mode 0 opens the named file privately. A
   * null keyset name is logged, then `throw null` raises a NullPointerException.
   */
  public TaggedHolder(Context context, String keysetName, String rootName) {
    this.kind = 22;
    if (keysetName == null) {
      Logger2.error("keysetName cannot be null");
      throw null;
    }
    this.second = keysetName;
    Context appContext = context.getApplicationContext();
    if (rootName == null) {
      this.first = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
    } else {
      this.first = appContext.getSharedPreferences(rootName, 0).edit();
    }
  }

  /**
   * Kind 11: `first` holds the provider, and `second` starts as an empty map wrapped so that each
   * single call on it is synchronized.
   */
  public TaggedHolder(ValueProvider provider) {
    this.kind = 11;
    this.second = Collections.synchronizedMap((Map) new HashMap());
    this.first = provider;
  }

  /**
   * Kind 21: `first` holds the value source and `second` the config.
   */
  public TaggedHolder(ValueSource source, Config config) {
    this.kind = 21;
    SourceDefaults sourceDefaults = SourceDefaults.INSTANCE;
    ConfigDefaults configDefaults = ConfigDefaults.INSTANCE;
    this.first = source;
    this.second = config;
  }

  /**
   * Kind 7: `first` holds what Defaults3.copy returns for the primitives, and `second` holds the
   * entries array as passed.
   */
  public TaggedHolder(ImmutableArrayList primitives, int[] entries) {
    this.kind = 7;
    this.first = Defaults3.copy(primitives);
    this.second = entries;
  }

  /**
   * Kind 14 registry: both maps are copied into new HashMaps, so the register methods below add
   * keys only to these copies and never to the snapshot's maps.
   */
  public TaggedHolder(RegistrySnapshot registry) {
    this.kind = 14;
    this.first = new HashMap(registry.constructorMap);
    this.second = new HashMap(registry.wrapperMap);
  }

  /**
   * Kind 5: `getComponents` reads the ConnectionHolder kept in `first`.
   */
  public TaggedHolder(ReferenceCleaner cleaner) {
    Object arrayCache;
    this.kind = 5;
    this.first = (arrayCache = new ConnectionHolder(cleaner));
    this.second = new CharsetDefaults(2);
  }

  /**
   * Kind 10: the data stream in `second` reads through the counting stream in `first`. Every byte
   * taken by `readByte` or `skipFully` therefore advances the count that `skipToAlignment` uses as
   * the current position.
   */
  public TaggedHolder(ByteArrayInputStream byteArrayInputStream) {
    CountingInputStream streamReader;
    this.kind = 10;
    this.first = (streamReader = new CountingInputStream(byteArrayInputStream));
    this.second = new LittleEndianDataInputStream(streamReader);
  }

  /**
   * Kind 28: a single matcher is reused, and `isViewVisible` and `findViewWithinBounds` overwrite
   * all of its fields on every check.
   */
  public TaggedHolder(LayoutHelper helper) {
    this.kind = 28;
    this.first = helper;
    this.second = new ComparisonFlagsMatcher();
    ((ComparisonFlagsMatcher) this.second).flags = 0;
  }

  /**
   * Kind 26: `second` is a private lock that `lookupEntry`, `containsEntry` and `getEntry` hold
   * while they touch the manager in `first`.
   */
  public TaggedHolder(SqliteConnectionManager manager) {
    Object sync = new Object();
    this.kind = 26;
    this.first = manager;
    this.second = sync;
  }

  /**
   * Kind 2: `second` is the output, and `first` is a fresh 768-element short array.
   */
  public TaggedHolder(ByteOutput byteOutput) {
    this.kind = 2;
    this.second = byteOutput;
    this.first = new short[768];
  }

  /**
   * Kind 16: `second` holds the stream state used by `parseTracks` and `resume`. `first` is what
   * Defaults4.fromNullable returns for null.
   */
  public TaggedHolder(StreamState state) {
    this.kind = 16;
    this.second = state;
    this.first = Defaults4.fromNullable(null);
  }

  /**
   * Kind 24: builds the 12-byte encryption header in `second`. Keys are derived from the password,
   * and each random byte is XORed with the next keystream byte while the keys advance on the
   * random byte. The keys are then derived again and the array goes through `decrypt`. An empty or
   * null password is logged, then `throw null` raises a NullPointerException.
   */
  public TaggedHolder(char[] password, long crc, boolean useUtf8) {
    this.kind = 24;
    ZipCryptoEngine standardEncryption = new ZipCryptoEngine();
    this.first = standardEncryption;
    if (password == null || password.length <= 0) {
      Log2.error("input password is null or empty, cannot initialize standard encrypter");
      throw null;
    }
    standardEncryption.initKeys(password, useUtf8);
    byte[] headerBytes = new byte[12];
    // nextInt(256) yields 0 to 255, and the cast keeps the low 8 bits.
    Random prng = new SecureRandom();
    for (int i = 0; i < 12; i++) {
      byte tmpBlock = (byte) prng.nextInt(256);
      ZipCryptoEngine cipherState = (ZipCryptoEngine) this.first;
      int nextKeyByte = cipherState.decryptByte() & 0xFF;
      byte encryptedByte = (byte) (tmpBlock ^ nextKeyByte);
      cipherState.updateKeys(tmpBlock);
      headerBytes[i] = encryptedByte;
    }
    this.second = headerBytes;
    // Deriving the keys again starts the `decrypt` pass from the password state, not from the
    // state the loop left behind.
    standardEncryption.initKeys(password, useUtf8);
    byte[] headerBytes2 = (byte[]) this.second;
    // The two high bytes of the CRC overwrite the last two header bytes. For crc 0x12345678, index
    // 11 becomes 0x12 and index 10 becomes 0x34.
    headerBytes2[11] = (byte) (crc >>> 24);
    headerBytes2[10] = (byte) (crc >>> 16);
    decrypt(headerBytes2, 0, headerBytes2.length);
  }

  /**
   * Starts from the tree's document ID, but uses the URI's own document ID when the URI already
   * names a document, so a child URI is not reset to its tree root. The result is a kind-27 holder
   * with the context in `first` and the built document URI in `second`.
   */
  public static TaggedHolder fromTreeUri(Context context, Uri uri) {
    String documentId2 = DocumentsContract.getTreeDocumentId(uri);
    if (DocumentsContract.isDocumentUri(context, uri)) {
      documentId2 = DocumentsContract.getDocumentId(uri);
    }
    if (documentId2 != null) {
      Uri uri2 = DocumentsContract.buildDocumentUriUsingTree(uri, documentId2);
      if (uri2 != null) {
        return new TaggedHolder(context, 27, uri2);
      }
      throw new NullPointerException("Failed to build documentUri from a tree: " + uri);
    }
    // With no document ID, the error helper is called, and the method returns null if that helper
    // returns.
    Errors.error(uri, "Could not get document ID from Uri: ");
    return null;
  }

  /**
   * Holds `second` as a wake lock on behalf of the context in `first`, locking on the holder so
   * concurrent calls cannot create two locks. The lock is created lazily on the first enabled
   * call. It is held only while enabled and playing are both true, and any other combination
   * releases it.
   */
  public static void updateWakeLock(TaggedHolder holder, boolean enabled,
      boolean playing) {
    synchronized (holder) {
      // When playback is disabled no lock is created, so a holder that was never enabled leaves
      // `second` null and the null check below returns.
      if (enabled && (PowerManager.WakeLock) holder.second == null) {
        // A result other than 0 (PERMISSION_GRANTED) means the permission is missing. The method
        // returns without a lock, and later calls check again.
        if (((Context) holder.first).checkSelfPermission(
            android.Manifest.permission.WAKE_LOCK) != 0) {
          IntRanges.log("WAKE_LOCK permission not granted, can't acquire wake lock for playback");
          return;
        }
        PowerManager powerManager =
            (PowerManager) ((Context) holder.first).getSystemService("power");
        if (powerManager == null) {
          IntRanges.log("PowerManager is null, therefore not creating the WakeLock.");
          return;
        }
        // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen may turn off.
        PowerManager.WakeLock newWakeLock =
            powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
        holder.second = newWakeLock;
        // Without reference counting, one release cancels any number of earlier acquires, so
        // repeated calls with playing true need no matching releases.
        newWakeLock.setReferenceCounted(false);
      }
      PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.second;
      if (wakeLock == null) {
        return;
      }
      boolean exoHeld = enabled && playing;
      if (exoHeld) {
        wakeLock.acquire();
      } else {
        wakeLock.release();
      }
    }
  }

  /**
   * Lets the visitor skip, then read, then write this object's fields, always in that order.
   */
  public void accept(Unmarshallable visitor) throws IOException {
    visitor.skipFields(this);
    visitor.readFields(this);
    visitor.writeFields(this);
  }

  /**
   * Kind 4 builds a ContextHandler from the context inside `first` and the config supplied by
   * `second`. Every other kind builds a HandlerWrapper from fresh flags, the config supplied by
   * `first` and the supplier in `second` itself, which is passed without being called.
   */
  @Override
  public Object get() {
    switch (this.kind) {
      case 4:
        return new ContextHandler((Context) ((ContentValueHolder) this.first).value,
            (BusConfig) ((TypedDelegate) this.second).get());
      default:
        {
          CodecFlag codecFlag = new CodecFlag(15);
          FlagProvider flagProvider = new FlagProvider(13);
          return new HandlerWrapper(codecFlag, flagProvider, TypeTag.DEFAULT,
              (ConfigInfo) ((ValueSupplier) this.first).get(),
              (ValueSupplier) this.second);
        }
    }
  }

  /**
   * Kind 18 renders the action in `first` and the file name in `second` in a FileNotifyInfo{...}
   * form. Other kinds fall back to Object's default.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 18:
        return StringBuilders.finish(new StringBuilder("FileNotifyInfo{action=")
            .append((FileNotifyAction) this.first).append(", fileName='"), (String) this.second, "'}");
      default:
        return super.toString();
    }
  }

  /**
   * This and the other update overloads feed bytes straight to the Mac in `second`, so `init` must
   * come first.
   */
  @Override
  public void update(byte[] buf, int off, int len) {
    ((Mac) this.second).update(buf, off, len);
  }

  @Override
  public void update(byte[] input) {
    ((Mac) this.second).update(input);
  }

  @Override
  public void update(byte input) {
    ((Mac) this.second).update(input);
  }

  /**
   * Returns the MAC over all bytes fed since `init` or the last `reset`. Mac.doFinal also resets
   * the Mac for reuse with the same key.
   */
  @Override
  public byte[] doFinal() {
    return ((Mac) this.second).doFinal();
  }

  /**
   * Registers the provider in the SavedStateBox held in `first`, under the box's lock. A key that
   * is already present throws, and the existing provider is kept.
   */
  public void registerSavedStateProvider(String key, SavedStateProvider provider) {
    SavedStateBox box = (SavedStateBox) this.first;
    synchronized (box.lock) {
      if (box.map.containsKey(key)) {
        throw new IllegalArgumentException("SavedStateProvider with the given key is already"
            + " registered");
      }
      box.map.put(key, provider);
    }
  }

  /**
   * Scans the box's providers under its lock and returns the one stored under the internal
   * SavedStateHandlesProvider key. Returns null when no entry has that key.
   */
  public SavedStateProvider findSavedStateHandlesProvider() {
    SavedStateBox box = (SavedStateBox) this.first;
    synchronized (box.lock) {
      Iterator iterator = box.map.entrySet().iterator();
      SavedStateProvider found;
      do {
        boolean hasNext = iterator.hasNext();
        // `found` is cleared on each pass, so the loop ends either on an exhausted iterator, which
        // returns null, or on the first matching key.
        found = null;
        if (!hasNext) {
          return found;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        SavedStateProvider value = (SavedStateProvider) entry.getValue();
        if (Equality.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
          found = value;
        }
      } while (found == null);
      return found;
    }
  }

  /**
   * Works only while the box allows saving state. It lazily creates the saver in `second`, checks
   * that the OnRecreation class has a no-argument constructor and records that class's name for
   * recreation. Otherwise it only logs a warning.
   */
  public void runOnNextRecreation() {
    if (((SavedStateBox) this.first).allowingSavingState) {
      RestorableClassesSaver recreator = (RestorableClassesSaver) this.second;
      this.second = recreator == null ? new RestorableClassesSaver(this) : recreator;
      try {
        // A null parameter array asks for the constructor with no parameters. When none exists,
        // the reflection failure becomes an IllegalArgumentException.
        LegacySavedStateHandleController.OnRecreation.class.getDeclaredConstructor((Class<?>[]) null);
      } catch (NoSuchMethodException e) {
        throw new IllegalArgumentException("Class " + LegacySavedStateHandleController.OnRecreation.class.getSimpleName()
            + " must have default constructor in order to be automatically recreated", e);
      }
      RestorableClassesSaver current = (RestorableClassesSaver) this.second;
      if (current != null) {
        String name = LegacySavedStateHandleController.OnRecreation.class.getName();
        ((LinkedHashSet) current.source).add(name);
      }
      return;
    }
    Logger2.warn("Can not perform this action after onSaveInstanceState");
  }

  /**
   * Returns the manager's existing or new entry for the provider, under the lock in `second`.
   */
  public Holder2 lookupEntry(Provider2 provider2) {
    Holder2 remove;
    synchronized (this.second) {
      remove = ((SqliteConnectionManager) this.first).getOrCreate(provider2);
    }
    return remove;
  }

  /**
   * Turns each rollout in the snapshot into one entry. The entry takes the rollout ID, the variant
   * ID, only the first affected parameter key, a value looked up in the caches, and the snapshot
   * timestamp as template version. Keys ["a","b"] yield an entry for "a" only. Any JSONException,
   * such as a missing rolloutId or variantId, becomes a FirebaseRemoteConfigClientException.
   */
  public RolloutsState2 parseRolloutsState(ConfigSnapshot rolloutData)
      throws FirebaseRemoteConfigClientException {
    JSONArray jSONArray = rolloutData.rollouts;
    long j = rolloutData.timestamp;
    HashSet hashSet = new HashSet();
    try {
      for (int i = 0; i < jSONArray.length(); i++) {
        JSONObject jSONObject = jSONArray.getJSONObject(i);
        String string = jSONObject.getString("rolloutId");
        JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
        if (jSONArray2.length() > 1) {
          String.format("Rollout has multiple affected parameter keys.Only the first key "
              + "will be included in RolloutsState. "
              + "rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2);
        }
        // An empty affected-keys array gives the key "", which is then looked up like any other
        // key.
        String optString = jSONArray2.optString(0, "");
        // The value comes from the snapshot of the cache in `first`. If that snapshot is absent or
        // lacks the key, the cache in `second` is tried, and failing both the value is "".
        ConfigSnapshot find = ((ConfigCache) this.first).getSnapshot();
        String str = null;
        String string2;
        if (find != null) {
          try {
            string2 = find.values.getString(optString);
          } catch (JSONException e) {
            string2 = null;
          }
        } else {
          string2 = null;
        }
        if (string2 == null) {
          ConfigSnapshot find2 = ((ConfigCache) this.second).getSnapshot();
          if (find2 != null) {
            try {
              str = find2.values.getString(optString);
            } catch (JSONException e) {
            }
          }
          string2 = str != null ? str : "";
        }
        int rolloutFlags = RolloutEntry.flags;
        RolloutEntryBuilder builder = new RolloutEntryBuilder();
        if (string == null) {
          throw new NullPointerException("Null rolloutId");
        }
        builder.rolloutId = string;
        String variantId = jSONObject.getString("variantId");
        if (variantId == null) {
          throw new NullPointerException("Null variantId");
        }
        builder.variantId = variantId;
        if (optString == null) {
          throw new NullPointerException("Null parameterKey");
        }
        builder.parameterKey = optString;
        builder.parameterValue = string2;
        builder.templateVersion = j;
        builder.setFlags |= 1;
        // The set drops rollout entries that compare equal, so duplicate rollouts yield one entry.
        hashSet.add(builder.build());
      }
      return new RolloutsState2(hashSet);
    } catch (JSONException e) {
      throw new FirebaseRemoteConfigClientException(
          "Exception parsing rollouts metadata to create RolloutsState.", e);
    }
  }

  /**
   * Seek information is ignored by this output.
   */
  @Override
  public void seekMap(TimerQueue timerQueue) {
  }

  /**
   * Completion is not handled here: a task is posted to the dispatcher's handler and runs later on
   * that handler's thread.
   */
  @Override
  public void endTracks() {
    Dispatcher2 dispatcher = (Dispatcher2) this.second;
    dispatcher.handler.post(new DispatcherTask(dispatcher, 0));
  }

  /**
   * Ignores results for a load that is no longer the holder's current request. A null result, or a
   * fetcher status the owner's matcher does not accept, is delivered to the player at once.
   * Otherwise the result is kept, the player's status is set to 2 and the player is queued on the
   * unlimited or the regular source executor, as the loader's flag chooses.
   */
  @Override
  public void onSuccess(Object obj) {
    RequestHolder requestHolder = (RequestHolder) this.second;
    LoadData loadData = (LoadData) this.first;
    if (requestHolder.request != null && requestHolder.request == loadData) {
      RequestHolder requestHolder2 = (RequestHolder) this.second;
      LoadData loadData2 = (LoadData) this.first;
      Matcher matcher = requestHolder2.owner.matcher;
      if (obj == null || !matcher.matches(loadData2.fetcher.getStatus())) {
        PlayerState playerState = requestHolder2.player;
        SourceKey sourceKey = (SourceKey) loadData2.sourceKey;
        TaskHandle taskHandle = loadData2.fetcher;
        playerState.deliver(sourceKey, obj, taskHandle, taskHandle.getStatus(),
            requestHolder2.target);
        return;
      }
      requestHolder2.result = obj;
      PlayerState playerState2 = requestHolder2.player;
      playerState2.status = 2;
      MediaLoader mediaLoader = playerState2.loader;
      (mediaLoader.useUnlimitedSourceExecutor ? mediaLoader.sourceUnlimitedExecutor
          : mediaLoader.sourceExecutor).execute(playerState2);
    }
  }

  /**
   * Lists the children of the document in `second` and asks each child for its display name in
   * listing order. It returns the first child whose name equals `str`, or null. This costs one
   * query for the listing plus one per child until a match, and a null `str` raises
   * NullPointerException at the comparison.
   */
  public TaggedHolder findDocumentByName(String str) {
    Context context = (Context) this.first;
    ContentResolver contentResolver = context.getContentResolver();
    Uri uri = (Uri) this.second;
    // The child-listing URI is built from the document's own ID, so this holder must already point
    // at a document inside a tree, as `fromTreeUri` produces.
    Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(
        uri, DocumentsContract.getDocumentId(uri));
    ArrayList arrayList = new ArrayList();
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(buildChildDocumentsUriUsingTree,
          new String[] { "document_id" }, null, null, null);
      while (cursor.moveToNext()) {
        arrayList.add(DocumentsContract.buildDocumentUriUsingTree(
            uri, cursor.getString(0)));
      }
    } catch (Exception e) {
      // A failed query leaves the list as far as it got.
      e.toString();
    } finally {
      closeCursor(cursor);
    }
    Uri[] uriArr = (Uri[]) arrayList.toArray(new Uri[0]);
    TaggedHolder[] taggedHolderArr = new TaggedHolder[uriArr.length];
    for (int i = 0; i < uriArr.length; i++) {
      taggedHolderArr[i] = new TaggedHolder(context, 27, uriArr[i]);
    }
    for (int i2 = 0; i2 < taggedHolderArr.length; i2++) {
      TaggedHolder taggedHolder = taggedHolderArr[i2];
      Context childContext = (Context) taggedHolder.first;
      Uri childUri = (Uri) taggedHolder.second;
      ContentResolver childResolver = childContext.getContentResolver();
      Cursor nameCursor = null;
      String name = null;
      try {
        nameCursor = childResolver.query(childUri, new String[] { "_display_name" }, null,
            null, null);
        // A missing row or a null name leaves `name` null, and `str.equals(null)` is false, so
        // that child never matches.
        if (nameCursor.moveToFirst() && !nameCursor.isNull(0)) {
          name = nameCursor.getString(0);
        }
      } catch (Exception e) {
        // A failed query is treated as a document without a name.
        e.toString();
      } finally {
        closeCursor(nameCursor);
      }
      if (str.equals(name)) {
        return taggedHolder;
      }
    }
    return null;
  }

  // Closes the cursor, rethrowing runtime failures and ignoring checked ones.
  private static void closeCursor(Cursor cursor) {
    if (cursor != null) {
      try {
        Strings.closeQuietly(cursor);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
      }
    }
  }

  /**
   * Forwards the error to the player only when this load is still the holder's current request,
   * the same check as in `onSuccess`.
   */
  @Override
  public void onError(Exception exc) {
    RequestHolder requestHolder = (RequestHolder) this.second;
    LoadData loadData = (LoadData) this.first;
    if (requestHolder.request != null && requestHolder.request == loadData) {
      requestHolder.player.deliverError(requestHolder.target, exc,
          loadData.fetcher, loadData.fetcher.getStatus());
    }
  }

  /**
   * Builds the read-only copy of `first` once and caches it in `second`. Entries added to `first`
   * afterwards never show up in the returned map. The method is synchronized so that concurrent
   * first calls build only one copy.
   */
  public synchronized Map unmodifiableMap() {
    if (((Map) this.second) == null) {
      this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
    }
    return (Map) this.second;
  }

  /**
   * Keys wrappers by primitive class: type 0 maps to Aead, 1 to Mac, 2 to HybridDecrypt and any
   * other value to HybridEncrypt. Registering a wrapper equal to the stored one does nothing. An
   * unequal one throws, and the stored wrapper stays.
   */
  public void registerPrimitiveWrapper(PrimitiveWrapper primitiveWrapper)
      throws GeneralSecurityException {
    Class cls;
    HashMap hashMap = (HashMap) this.second;
    switch (primitiveWrapper.type) {
      case 0:
        cls = com.google.crypto.tink.Aead.class;
        break;
      case 1:
        cls = com.google.crypto.tink.Mac.class;
        break;
      case 2:
        cls = com.google.crypto.tink.HybridDecrypt.class;
        break;
      default:
        cls = com.google.crypto.tink.HybridEncrypt.class;
        break;
    }
    if (hashMap.containsKey(cls)) {
      PrimitiveWrapper primitiveWrapper2 = (PrimitiveWrapper) hashMap.get(cls);
      // Equality is tested both ways, so a wrapper whose `equals` is one-sided is still rejected.
      if (!primitiveWrapper2.equals(primitiveWrapper)
          || !primitiveWrapper.equals(primitiveWrapper2)) {
        throw new GeneralSecurityException(
            HashUtils.concatType(cls, "Attempt to register non-equal PrimitiveWrapper object "
                + "or input class object for already existing object of type"));
      }
      return;
    }
    hashMap.put(cls, primitiveWrapper);
  }

  /**
   * Synchronized so the lookup does not overlap other synchronized calls on this holder.
   */
  public synchronized ArrayList getComponents(Class cls) {
    return ((ConnectionHolder) this.first).getEntries(cls);
  }

  /**
   * Loads the layout's bounds and the view's decorated edges into the shared matcher and tests
   * them with the fixed flag set 0x6003.
   */
  public boolean isViewVisible(View view) {
    ComparisonFlagsMatcher matcher = (ComparisonFlagsMatcher) this.second;
    LayoutHelper helper = (LayoutHelper) this.first;
    int start = helper.getStart();
    int end = helper.getEnd();
    int decorated = helper.getDecoratedStart(view);
    int decoratedEnd = helper.getDecoratedEnd(view);
    matcher.boundStart = start;
    matcher.boundEnd = end;
    matcher.itemStart = decorated;
    matcher.itemEnd = decoratedEnd;
    matcher.flags = 0x6003;
    return matcher.matches();
  }

  /**
   * Checks for the provider's entry under the same lock as `lookupEntry` and `getEntry`.
   */
  public boolean containsEntry(Provider2 provider2) {
    boolean containsKey;
    synchronized (this.second) {
      containsKey = ((SqliteConnectionManager) this.first).entries.containsKey(provider2);
    }
    return containsKey;
  }

  /**
   * Takes the entry out of the manager through `remove` and returns it, so a second call for the
   * same provider gets what `remove` returns for a missing key.
   */
  public Holder2 getEntry(Provider2 provider2) {
    Holder2 remove;
    synchronized (this.second) {
      remove = ((SqliteConnectionManager) this.first).remove(provider2);
    }
    return remove;
  }

  /**
   * Ignores both arguments and returns the same listener from `first` every time.
   */
  @Override
  public SessionListener createListener(int timeout, int otpLength) {
    return (SessionListenerImpl) this.first;
  }

  /**
   * Keys of up to 64 bytes go to the cipher in `first`, and longer keys go to `second`. A 32-byte
   * key uses `first`, and a 65-byte key uses `second`.
   */
  @Override
  public byte[] transform(int cipherMode, byte[] key) {
    if (key.length <= 64) {
      return ((SmallKeyCipher) this.first).transform(cipherMode, key);
    }
    return ((PlaylistDatabase) this.second).transform(cipherMode, key);
  }

  /**
   * Sets up playback from a session description. It reads the optional "range" header, keeps only
   * tracks whose canonical encoding is in the list, creates and starts one loader per track, then
   * updates the media source's timing flags and marks the stream ready. A bad range or no usable
   * track is reported through the session reporter and stops the setup before any loader starts.
   */
  public void parseTracks(PlaylistDatabase input) {
    StreamState streamState = (StreamState) this.second;
    // Without a "range" header the ZERO range is used, so start and end both come from it.
    NptRange nptRange = NptRange.ZERO;
    String str = (String) ((SessionDescription) input.second).headers.get("range");
    if (str != null) {
      try {
        nptRange = NptRange.parse(str);
      } catch (ParserException e) {
        streamState.reporter.fail("SDP format error.", e);
        return;
      }
    }
    Uri uri = streamState.uri;
    Arguments.checkNonnegative(4, "initialCapacity");
    Object[] trackArray = new Object[4];
    int count = 0;
    for (int i = 0; i < ((SessionDescription) input.second).tracks.count; i++) {
      MediaDescription mediaDescription = (MediaDescription) ((SessionDescription) input.second)
          .tracks.get(i);
      String str2 = mediaDescription.rtpMap.encodingName;
      // Encodings outside this list match no case and are skipped without a report.
      switch (Flags.canonicalEncoding(str2)) {
        case "MPEG4-GENERIC":
        case "MP4A-LATM":
        case "AMR":
        case "AMR-WB":
        case "L16":
        case "PCMA":
        case "PCMU":
        case "L8":
        case "OPUS":
        case "H264":
        case "H265":
        case "VP8":
        case "VP9":
        case "AC3":
        case "H263-1998":
        case "H263-2000":
        case "MP4V-ES":
          RtspTrack rtspTrack = new RtspTrack((TvgSource2) input.first, mediaDescription, uri);
          int newCount = count + 1;
          // The array grows only when the new count would not fit. It starts with 4 slots and
          // grows by the size that Capacities.expanded returns.
          int capacity = Capacities.expanded(trackArray.length, newCount);
          if (capacity > trackArray.length) {
            trackArray = Arrays.copyOf(trackArray, capacity);
          }
          trackArray[count] = rtspTrack;
          count = newCount;
          break;
      }
    }
    ImmutableArrayList build = Defaults3.fromArray(count, trackArray);
    SessionReporter reporter = streamState.reporter;
    if (build.isEmpty()) {
      reporter.fail("No playable track.", null);
      return;
    }
    long j = nptRange.endTimeMs;
    Dispatcher2 rtspMediaPeriod = (Dispatcher2) reporter.period;
    // The loop index becomes each loader's track index, so loaders are numbered in the order the
    // tracks were kept.
    for (int i2 = 0; i2 < build.length; i2++) {
      RtspTrack trackGroupTrack = (RtspTrack) build.get(i2);
      RtspTrackLoader rtpTrackPeriod = new RtspTrackLoader(rtspMediaPeriod, trackGroupTrack,
          i2, rtspMediaPeriod.uri);
      rtspMediaPeriod.loaders.add(rtpTrackPeriod);
      LoadableSource loadableSource = rtpTrackPeriod.track.source;
      SessionReporter rtspSession = rtspMediaPeriod.session;
      rtpTrackPeriod.loader.load(loadableSource, rtspSession, 0);
    }
    RtspMediaSource rtspMediaSource = (RtspMediaSource) rtspMediaPeriod.holder.first;
    // The duration is derived from the range's end minus its start.
    rtspMediaSource.durationUs = Defaults4.zigZagDecode(j - nptRange.startTimeMs);
    // An end time of -9223372036854775807 makes the source dynamic and not seekable.
    rtspMediaSource.seekable = !(j == -9223372036854775807L);
    rtspMediaSource.dynamic = (j == -9223372036854775807L);
    // The flags are set before the refresh call so listeners see the new values.
    rtspMediaSource.forceBuffered = false;
    rtspMediaSource.notifySourceInfoRefreshed();
    streamState.ready = true;
  }

  /**
   * Runs the request through the processor in `second` and reports the response or the failure to
   * the callback in `first`. Fatal throwables are rethrown, and any other throwable from the
   * callbacks is printed, not propagated. `onResponse` runs only when `handle` returned normally.
   */
  @Override
  public void process(Request request) {
    Callback3 callback3 = (Callback3) this.first;
    RequestProcessor requestProcessor = (RequestProcessor) this.second;
    Response response;
    try {
      response = requestProcessor.handle(request);
    } catch (Throwable th2) {
      ReflectionTypes.rethrowIfFatal(th2);
      try {
        callback3.onFailure(th2);
      } catch (Throwable th3) {
        ReflectionTypes.rethrowIfFatal(th3);
        th3.printStackTrace();
      }
      return;
    }
    try {
      callback3.onResponse(requestProcessor, response);
    } catch (Throwable th) {
      ReflectionTypes.rethrowIfFatal(th);
      th.printStackTrace();
    }
  }

  /**
   * Walks child indices from `fromIndex` toward `toIndex`, excluding `toIndex`, in either
   * direction. A child matching the `preferMinBound` flags is returned at once. Otherwise the last
   * child seen that matches the `preferMaxBound` flags is returned, or null. Passing 0 for a flag
   * set skips that test.
   */
  public View findViewWithinBounds(int fromIndex, int toIndex, int preferMinBound, int preferMaxBound) {
    int step;
    ComparisonFlagsMatcher matcher = (ComparisonFlagsMatcher) this.second;
    LayoutHelper layoutState = (LayoutHelper) this.first;
    int boundsStart = layoutState.getStart();
    int boundsEnd = layoutState.getEnd();
    // From 0 to 3 visits 0, 1, 2, and from 3 to 0 visits 3, 2, 1. Equal indices visit nothing and
    // return null.
    if (toIndex > fromIndex) {
      step = 1;
    } else {
      step = -1;
    }
    View bounded = null;
    for (int i = fromIndex; i != toIndex; i += step) {
      View candidate = layoutState.getChildAt(i);
      int childStart = layoutState.getDecoratedStart(candidate);
      int childEnd = layoutState.getDecoratedEnd(candidate);
      matcher.boundStart = boundsStart;
      matcher.boundEnd = boundsEnd;
      matcher.itemStart = childStart;
      matcher.itemEnd = childEnd;
      if (preferMinBound != 0) {
        matcher.flags = preferMinBound;
        if (matcher.matches()) {
          return candidate;
        }
      }
      if (preferMaxBound != 0) {
        matcher.flags = preferMaxBound;
        if (matcher.matches()) {
          bounded = candidate;
        }
      }
    }
    return bounded;
  }

  /**
   * Returns the saved bundle for the key only after restore has happened, and removes it so a
   * second call returns null. Once every key has been consumed, the whole bundle is dropped.
   */
  public Bundle consumeRestoredStateForKey(String key) {
    SavedStateBox box = (SavedStateBox) this.first;
    if (box.restoredFlag) {
      Bundle savedState = box.bundle;
      if (savedState == null) {
        return null;
      }
      Bundle output = savedState.containsKey(key)
          ? savedState.getBundle(key) : null;
      savedState.remove(key);
      if (savedState.isEmpty()) {
        box.bundle = null;
      }
      return output;
    }
    Logger2.warn("You can 'consumeRestoredStateForKey' only after the corresponding "
        + "component has moved to the 'CREATED' state");
    return null;
  }

  /**
   * Requires state 2 (checkStateFlag fails otherwise) and moves it to state 1 with `resumed`
   * cleared. A pending seek is applied unless it holds the unset sentinel also used in
   * `parseTracks`.
   */
  public void resume() {
    StreamState state = (StreamState) this.second;
    MediaChecks.checkStateFlag(state.state == 2);
    state.state = 1;
    state.resumed = false;
    long seekPosition = state.pendingSeekUs;
    if (seekPosition != -9223372036854775807L) {
      state.setSeekPosition(Defaults4.toMicros(seekPosition));
    }
  }

  /**
   * The unsigned read yields 0 to 255, and the cast maps values of 128 and above to negatives, so
   * 200 returns -56. The counting stream advances by one.
   */
  public byte readByte() throws IOException {
    return (byte) ((LittleEndianDataInputStream) this.second).readUnsignedByte();
  }

  /**
   * Keys the Mac with the raw key bytes, tagged with the algorithm name stored in `first` by the
   * constructor.
   */
  @Override
  public void init(byte[] key) throws com.hierynomus.security.SecurityException {
    try {
      ((Mac) this.second).init(new SecretKeySpec(key, (String) this.first));
    } catch (InvalidKeyException e) {
      throw new com.hierynomus.security.SecurityException(e);
    }
  }

  /**
   * Skips to the next aligned offset by rounding the counted position up with the mask `align`.
   * With align 3 at position 5, (3+5) & ~3 = 8, so 3 bytes are skipped, and at position 8 nothing
   * is skipped. This rounds up correctly when `align` is one less than a power of two.
   * Alignment.ONE never skips.
   */
  public void skipToAlignment(Alignment alignment) throws IOException {
    if (alignment != Alignment.ONE) {
      byte mask = alignment.align;
      long position = ((CountingInputStream) this.first).getCount();
      long remaining = ((mask + position) & ~mask) - position;
      while (remaining > 0) {
        readByte();
        remaining--;
      }
    }
  }

  /**
   * skipBytes may skip fewer bytes than requested at end of stream. Any shortfall becomes an
   * EOFException, so callers can rely on the full skip.
   */
  public void skipFully(int bytesToSkip) throws IOException {
    if (bytesToSkip != ((LittleEndianDataInputStream) this.second).skipBytes(bytesToSkip)) {
      throw new EOFException();
    }
  }

  /**
   * Transforms `data[offset .. offset+length-1]` in place by XOR with the keystream, advancing the
   * keys on each byte as it was before the XOR, and returns `length`. The key state carries over
   * between calls, so buffers must be passed in stream order. A negative length is logged and
   * returns 0 with the data unchanged.
   */
  @Override
  public int decrypt(byte[] data, int offset, int length) {
    if (length < 0) {
      Log2.error("invalid length specified to decrpyt data");
      return 0;
    }
    for (int i = offset; i < offset + length; i++) {
      byte encrypted = data[i];
      ZipCryptoEngine cipherState = (ZipCryptoEngine) this.first;
      int plainByte = cipherState.decryptByte() & 0xFF;
      byte decrypted = (byte) (encrypted ^ plainByte);
      cipherState.updateKeys(encrypted);
      data[i] = decrypted;
    }
    return length;
  }

  /**
   * Keys constructors by their input and output class pair. The first registration for a pair is
   * stored and never replaced. A later one that is not the same object, or not equal to it, is
   * reported through ErrorHandler, and the method then returns. A null argument goes to
   * ArgumentErrors.error.
   */
  public void registerPrimitiveConstructor(CodecClassPair
      primitiveConstructor) throws GeneralSecurityException {
    HashMap hashMap = (HashMap) this.first;
    if (primitiveConstructor != null) {
      ClassPairKey key = new ClassPairKey(primitiveConstructor.inputClass,
          primitiveConstructor.outputClass);
      if (hashMap.containsKey(key)) {
        CodecClassPair primitiveConstructor2 =
            (CodecClassPair) hashMap.get(key);
        if (!primitiveConstructor2.equals(primitiveConstructor)
            || primitiveConstructor != primitiveConstructor2) {
          ErrorHandler.report(key, "Attempt to register non-equal PrimitiveConstructor"
              + " object for already existing object of type: ");
          return;
        }
        return;
      }
      hashMap.put(key, primitiveConstructor);
      return;
    }
    ArgumentErrors.error("primitive constructor must be non-null");
  }

  /**
   * Passes the I/O failure to the callback in `first`. Non-fatal throwables from the callback are
   * printed, and fatal ones are rethrown.
   */
  @Override
  public void onFailure(IOException iOException) {
    try {
      ((Callback3) this.first).onFailure(iOException);
    } catch (Throwable th) {
      ReflectionTypes.rethrowIfFatal(th);
      th.printStackTrace();
    }
  }

  /**
   * Clears the bytes fed so far and keeps the Mac's key, so a new MAC can start without calling
   * `init` again.
   */
  @Override
  public void reset() {
    ((Mac) this.second).reset();
  }
}
