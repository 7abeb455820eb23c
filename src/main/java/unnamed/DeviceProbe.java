package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.Nullable;

import ar.zalvilin.core.data.network.parse.PackageSignatures;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.TvPlayerApplication;
import ar.zalvilin.tv.tvguide.ui.ChannelFrameLayout;

import java.lang.reflect.Method;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Iterator;
import java.util.List;

/**
 * Returns one of many unrelated values picked by the integer kind fixed at construction. These
 * include the application instance, a new coroutine scope, permission and package checks on this
 * app, device model and decoder probes, a cookie manager, a random byte buffer, reflective
 * SQLiteDatabase method handles and fixed marker values. Most kinds build a fresh object or query
 * the system on every getData call, so callers that need a stable value must keep the first
 * result. The class keeps no state besides kind.
 */
public final class DeviceProbe implements ObjectProvider {
   public final int kind;

   public DeviceProbe(int kind) {
      this.kind = kind;
   }

   /**
    * The owner is not stored, so this constructor behaves exactly like the one-argument form.
    */
   public DeviceProbe(ProbeOwner owner, int kind) {
      this.kind = kind;
   }

   @Nullable
   @Override
   public final Object getData() {
      // Any kind outside 0 to 28, including a negative one, falls to the default branch and yields
      // BoundedValue(100, 1).
      switch (this.kind) {
         case 0: {
            return TvPlayerApplication.instance;
         }
         case 1: {
            // A coroutine scope of its own: a supervisor job on the default dispatcher, as the
            // app's scope (AppScope) is made. The copied lines were kotlinx's internals of
            // CoroutineScope(SupervisorJob() + dispatcher); the dispatcher is a reading.
            kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
            return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(kotlinx.coroutines.Dispatchers.getDefault()));
         }
         case 2: {
            int defaultState = ChannelFrameLayout.DEFAULT_STATE;
            // Kind 2 always yields Boolean.FALSE; the state read just before does not feed the
            // result.
            return Boolean.FALSE;
         }
         case 3: {
            // Below API level 30 this kind is false without asking the package manager, since the
            // all-files access permission only exists from that level.
            if (Build.VERSION.SDK_INT >= 30) {
               // 4096 equals PackageManager.GET_PERMISSIONS. requestedPermissions is null when the
               // manifest requests no permissions, which is why it is checked before the lookup.
               PackageInfo packageInfo = PackageSignatures.getSignedPackageInfo(
                     AppContext.getContext().getPackageManager(), 4096
               );
               boolean hasPermission;
               if (packageInfo.requestedPermissions != null) {
                  String[] permissions = packageInfo.requestedPermissions;
                  if (ByteLookup.contains(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                     hasPermission = true;
                  } else {
                     hasPermission = false;
                  }
               } else {
                  hasPermission = false;
               }

               // Declaring the permission is not enough: resolveActivity returns null when no
               // activity on the device handles the settings intent, and then the result is false.
               if (!hasPermission) {
                  return false;
               } else {
                  Uri uri = Uri.parse("package:" + AppContext.getContext().getPackageName());
                  return new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri)
                        .resolveActivity(AppContext.getContext().getPackageManager())
                     != null;
               }
            }

            return false;
         }
         case 4: {
            // Unlike kind 3 there is no API level check here. The result is true only when this
            // app's manifest requests the install-packages permission.
            PackageInfo packageInfo = PackageSignatures.getSignedPackageInfo(
                  AppContext.getContext().getPackageManager(), 4096
            );
            if (packageInfo.requestedPermissions != null) {
               String[] permissions = packageInfo.requestedPermissions;
               return ByteLookup.contains(permissions, "android.permission.REQUEST_INSTALL_PACKAGES");
            } else {
               return false;
            }
         }
         case 5: {
            // Flag 0 asks for no extra package data; the int versionCode field is boxed into an
            // Integer.
            return PackageSignatures.getSignedPackageInfo(AppContext.getContext().getPackageManager(), 0).versionCode;
         }
         case 6: {
            try {
               // True only when the named package is installed and enabled; NameNotFoundException
               // means it is absent and yields false.
               return AppContext.getContext().getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
               return false;
            }
         }
         case 7: {
            // Eleven flags are added to one builder, and the FlagSet is built only after every
            // add.
            FlagSetBuilder builder = new FlagSetBuilder(0);
            builder.add(FlagNames.FLAG_ONE);
            builder.add(FlagNames.FLAG_TWO);
            builder.add(FlagNames.FLAG_THREE);
            builder.add(FlagNames.FLAG_FOUR);
            builder.add(FlagNames.FLAG_FIVE);
            builder.add(FlagNames.FLAG_SIX);
            builder.add(FlagNames.FLAG_SEVEN);
            builder.add(FlagValues.FLAG_EIGHT);
            builder.add(FlagNames.FLAG_NINE);
            builder.add(FlagCodes.FLAG_TEN);
            builder.add(FlagCodes.FLAG_ELEVEN);
            return new FlagSet(builder);
         }
         case 8: {
            CookieManager cookieManager = new CookieManager();
            // ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the host that
            // sent them. Each call makes a new manager with its own in-memory store.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            return cookieManager;
         }
         case 9: {
            return AndroidScopes.create(false, true, false);
         }
         case 10: {
            // Kinds 9 and 10 differ only in the first flag passed to AndroidScopes.create.
            return AndroidScopes.create(true, true, false);
         }
         case 11: {
            return new DefaultCallback();
         }
         case 12: {
            // Kinds 12, 13 and 15 scan the AVC decoder list by codec name. Kind 12 accepts either
            // of two exact names, kind 13 only the first of them, and kind 15 any name containing
            // a prefix. An empty list gives false.
            List<CodecInfo> decoders = CodecQuery.findDecoders("video/avc", false, false);
            if (!decoders.isEmpty()) {
               Iterator codecIterator = decoders.iterator();

               while (codecIterator.hasNext()) {
                  String codecName = ((CodecInfo) codecIterator.next()).name;
                  if (StringChecks.equalsValue(codecName, "OMX.amlogic.avc.decoder.awesome")
                        || StringChecks.equalsValue(codecName, "OMX.amlogic.avc.decoder.awesome2")) {
                     return true;
                  }
               }
            }

            return false;
         }
         case 13: {
            List<CodecInfo> decoders = CodecQuery.findDecoders("video/avc", false, false);
            if (!decoders.isEmpty()) {
               Iterator decoderIterator = decoders.iterator();

               while (decoderIterator.hasNext()) {
                  if (StringChecks.equalsValue(((CodecInfo) decoderIterator.next()).name, "OMX.amlogic.avc.decoder.awesome")) {
                     return true;
                  }
               }
            }

            return false;
         }
         case 14: {
            return PackageSignatures.getSignedPackageInfo(AppContext.getContext().getPackageManager(), 0).versionName;
         }
         case 15: {
            boolean result = false;
            List<CodecInfo> decoders = CodecQuery.findDecoders("video/avc", false, false);
            if (!decoders.isEmpty()) {
               Iterator codecIterator = decoders.iterator();

               while (codecIterator.hasNext()) {
                  String codecName = ((CodecInfo) codecIterator.next()).name;
                  // The trailing true asks for a case-insensitive match, and the loop stops at the
                  // first hit.
                  if (StringChecks.containsIgnoreCase(codecName, "OMX.realtek.video", true)) {
                     result = true;
                     break;
                  }
               }
            }

            return result;
         }
         case 16: {
            // Kinds 16 to 18 start with a check on the cached block from DisplayUtils. A null
            // block takes the else branch. The branch taken does not feed the value returned; that
            // comes only from the device test at the end of the case.
            byte[] data = DisplayUtils.cachedBlockG;
            // Integrity check of the cached data block
            if (data != null
                  && ((byte) (data[57] + PlayerHelper.getKeyBytes()[57]) != -33
                     || F.INSTANCE.kDj0R(57) != data[58] + 12)) {
               int counter;
               for (counter = RuntimeInfo.level; counter != RuntimeInfo.level + 0.1; counter++) {
               }

               int iterations = -1881 * counter;
               Byte odd = ByteLookup.findByte(iterations, data);
               int value;
               if (odd != null) {
                  value = odd.byteValue();
               } else {
                  value = RuntimeInfo.level;
                  RuntimeInfo.level = value + 1;
               }

               RuntimeInfo.level = value;
               boolean ready = ViewUtilsKt.transitionsReady;
            } else {
               RuntimeInfo.isEnabledFlag();
            }

            // Tests for a system feature name declared by the device maker; devices that do not
            // declare it give false.
            return AppContext.getContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
         }
         case 17: {
            byte[] data = DisplayUtils.cachedBlockG;
            // Integrity check of the cached data block
            if (data != null
                  && ((byte) (data[57] + PlayerHelper.getKeyBytes()[57]) != -33
                     || F.INSTANCE.gC7uY(57) != data[58] + 48)) {
               int counter;
               for (counter = RuntimeInfo.level; counter != RuntimeInfo.level + 0.1; counter++) {
               }

               int iterations = -1881 * counter;
               Byte odd = ByteLookup.findByte(iterations, data);
               int value;
               if (odd != null) {
                  value = odd.byteValue();
               } else {
                  value = RuntimeInfo.level;
                  RuntimeInfo.level = value + 1;
               }

               RuntimeInfo.level = value;
               boolean ready = ViewUtilsKt.transitionsReady;
            } else {
               RuntimeInfo.isEnabledFlag();
            }

            String model = Build.MODEL;
            // A case-insensitive substring test on Build.MODEL. Kinds 17 to 20 differ only in the
            // text searched for, and kinds 19 and 20 skip the cached-block check.
            return StringChecks.containsIgnoreCase(model, "MIBOX", true);
         }
         case 18: {
            byte[] data = DisplayUtils.cachedBlockG;
            // Integrity check of the cached data block
            if (data != null
                  && ((byte) (data[57] + PlayerHelper.getKeyBytes()[57]) != -33
                     || F.INSTANCE.vB1iQ(57) != data[62] + 21)) {
               int counter;
               for (counter = RuntimeInfo.level; counter != RuntimeInfo.level + 0.1; counter++) {
               }

               int iterations = -1881 * counter;
               Byte odd = ByteLookup.findByte(iterations, data);
               int value;
               if (odd != null) {
                  value = odd.byteValue();
               } else {
                  value = RuntimeInfo.level;
                  RuntimeInfo.level = value + 1;
               }

               RuntimeInfo.level = value;
               boolean ready = ViewUtilsKt.transitionsReady;
            } else {
               RuntimeInfo.isEnabledFlag();
            }

            String model = Build.MODEL;
            return StringChecks.containsIgnoreCase(model, "Chromecast", true);
         }
         case 19: {
            return StringChecks.containsIgnoreCase(Build.MODEL, "SHIELD", true);
         }
         case 20: {
            return StringChecks.containsIgnoreCase(Build.MODEL, "ATV", true);
         }
         case 21: {
            String[] mimeTypes = new String[]{"video/avc", "video/hevc", "video/mpeg", "video/mp4"};

            for (String type : mimeTypes) {
               // Here the third findDecoders argument is true, unlike the scans above. The MIME
               // types are tried in array order, and the first one with any decoder makes the
               // result true.
               if (!CodecQuery.findDecoders(type, false, true).isEmpty()) {
                  return true;
               }
            }

            return false;
         }
         case 22: {
            int defaultMode = CustomConstraintLayout.DEFAULT_MODE;
            return Boolean.FALSE;
         }
         case 23: {
            RandomSourceBase instance = SerializableBase.instance;
            int size = 500;
            RandomSourceBase randomSource = SerializableBase.instance;

            // A fresh 500-byte random buffer on each call, with three positions forced to zero:
            // 500 - 178 = 322, 500 - 170 = 330 and 500 - 429 = 71.
            byte randBytes[] = new byte[500];
            randomSource.getRandom().nextBytes(randBytes);

            randBytes[size - 178] = 0;
            randBytes[size - 170] = 0;
            randBytes[size - 429] = 0;
            return randBytes;
         }
         case 24:
            try {
               // getThreadSession is not public API, so setAccessible is needed. Any failure,
               // including a missing method on this platform version, yields null instead of
               // throwing.
               Method threadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
               threadSessionMethod.setAccessible(true);
               return threadSessionMethod;
            } catch (Throwable e) {
               return null;
            }
         case 25:
            try {
               Method openMethod = null;
               Class returnType;
               lookup: {
                  String[] methodNames = DatabaseHandle.methodNames;
                  Method beginTransactionMethod = (Method) DatabaseHandle.beginTransactionLazy.getValue();
                  // Leaves the labelled block with openMethod still null when the lazily resolved
                  // beginTransaction method or its return type is null. Otherwise the
                  // four-parameter beginTransaction is looked up on that return type.
                  if (beginTransactionMethod == null || (returnType = beginTransactionMethod.getReturnType()) == null) break lookup;

                  openMethod = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
               }
               return openMethod;
            } catch (Throwable e) {
               return null;
            }
         case 26:
            // Kinds 26 and 27 both yield the shared UnitValue.INSTANCE.
            return UnitValue.INSTANCE;
         case 27:
            return UnitValue.INSTANCE;
         case 28:
            // Kind 28 and the default differ only in the second constructor argument, 0 versus 1.
            return new BoundedValue(100, 0);
         default:
            return new BoundedValue(100, 1);
      }
   }
}
