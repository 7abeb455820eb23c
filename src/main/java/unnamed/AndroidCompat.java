/*
 * Thin wrappers over Android framework calls: receiver registration, notification builder setters,
 * autofill and tooltip setters, scroll factors, HDR detection, instant-app detection, merging of
 * screen-layout bits, and a bitmap probe on SDK 34. The only shared state is two cache pairs: the
 * application context with its instant-app answer, and the reflective Lookup constructor reused by
 * invokeDefaultMethod. isInstantApp2 is synchronized on the class so that the context and its
 * answer are read and written together. The static initializer builds sharedHolder once, when the
 * class loads.
 */
package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class AndroidCompat {
    /**
     * Application context whose instant-app answer is held in cachedInstantApp; both are accessed
     * only inside the synchronized isInstantApp2.
     */
    public static Context cachedAppContext;
    public static Boolean cachedInstantApp;
    public static final FlagConfig sharedHolder;
    /**
     * Private (Class, int) constructor of MethodHandles.Lookup, made accessible once and then
     * reused.
     */
    public static Constructor lookupConstructor;

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter, String broadcastPermission, int i) {
        // Bit 4 of i chooses the path: if it is set and no permission is given, flags come from
        // ContextCompatHelper; otherwise the given permission, which may be null, is passed with
        // flags 0. In both cases the scheduler handler is null.
        if ((i & 4) != 0) {
            if (broadcastPermission == null) {
                return context.registerReceiver(broadcastReceiver, filter, ContextCompatHelper.getReceiverFlags(context), null);
            }
        }
        return context.registerReceiver(broadcastReceiver, filter, broadcastPermission, null, 0);
    }

    public static Notification.Builder newNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static void disableAutofillImportance(TextView textView) {
        textView.setImportantForAutofill(2);
    }

    public static void setTooltip(View view, CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }

    public static void clearAutofillHints(TextView textView) {
        textView.setAutofillHints(null);
    }

    public static boolean supportsHdr(Context context) {
        Display display;
        Display.HdrCapabilities hdrCapabilities;
        // A missing display service leaves display null, which makes the method return false.
        Object systemService = context.getSystemService("display");
        if (systemService != null) {
            display = ((DisplayManager) systemService).getDisplay(0);
        } else {
            display = null;
        }
        if (display == null || !display.isHdr() || (hdrCapabilities = display.getHdrCapabilities()) == null) {
            return false;
        }
        // HDR counts as supported only if type code 1 appears among the supported types; other
        // types give false.
        for (int i : hdrCapabilities.getSupportedHdrTypes()) {
            if (i == 1) {
                return true;
            }
        }
        return false;
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only while the same application context object is passed;
        // any other context triggers a new lookup.
        if (cachedAppContext != null) {
            Boolean cached = cachedInstantApp;
            if (cached != null && cachedAppContext == applicationContext) {
                return cached;
            }
        }
        // Cleared first, so a failed lookup never leaves an answer paired with the old context.
        cachedInstantApp = null;
        if (VersionChecks.supportsInstantApps()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Without the platform query, the process is treated as an instant app exactly when
            // this runtime class can be loaded.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException ignored) {
                cachedInstantApp = false;
            }
        }
        cachedAppContext = applicationContext;
        return cachedInstantApp;
    }

    public static void setGroupAlertAll(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    public static void clearBadgeIcon(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void clearTimeout(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static void mergeScreenLayout(
            Configuration newConfig,
            Configuration modifiedDelta,
            Configuration out
    ) {
        int l1 = ExceptionHandler.getScreenLayout(newConfig);
        int l2 = ExceptionHandler.getScreenLayout(modifiedDelta);
        // Mask 3 and mask 12 are compared as separate bit groups of screenLayout. If they differ,
        // modifiedDelta's bits are ORed into out without clearing what out already holds. For
        // example, with l1&3 = 1 and l2&3 = 2, out gains bit 2.
        if ((l1 & 3) != (l2 & 3)) {
            int temp = ExceptionHandler.getScreenLayout(out);
            ExceptionHandler.setScreenLayout(out, temp | (l2 & 3));
        }
        if ((l1 & 12) != (l2 & 12)) {
            int temp = ExceptionHandler.getScreenLayout(out);
            ExceptionHandler.setScreenLayout(out, temp | (l2 & 12));
        }
    }

    public static Boolean needsGainmapWorkaround() {
        // Only SDK 34 is probed; every other level returns false without allocating. There, a 1x1
        // ALPHA_8 bitmap is copied to HARDWARE config, and a null copy means the workaround is
        // needed. Both bitmaps are recycled before returning.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap temp = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap copied = temp.copy(Bitmap.Config.HARDWARE, false);
            temp.recycle();
            boolean needsWorkaround = copied == null;
            Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE);
            if (copied != null) {
                copied.recycle();
            }
            return needsWorkaround;
        }
        return false;
    }

    public static Object invokeDefaultMethod(
            Method method, Class<?> targetClass, Object instance, Object[] args)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        try {
            // The constructor is looked up and made accessible only on the first call, then kept
            // in lookupConstructor.
            Constructor constructor = lookupConstructor;
            if (constructor == null) {
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(
                        Class.class, Integer.TYPE);
                constructor.setAccessible(true);
                lookupConstructor = constructor;
            }
            MethodHandles.Lookup lookup = (MethodHandles.Lookup) constructor.newInstance(
                    targetClass, -1);
            // unreflectSpecial with targetClass as the special caller invokes that class's own
            // implementation of the method, skipping virtual dispatch. The handle is bound to
            // instance, and args supplies the remaining parameters.
            return lookup.unreflectSpecial(method, targetClass).bindTo(instance)
                    .invokeWithArguments(args);
        } catch (Throwable error) {
            // Any Throwable, including the declared checked exceptions and exceptions thrown by
            // the invoked method, is rethrown unchanged.
            throw AndroidCompat.sneakyThrow(error);
        }
    }

    /**
     * Because T is erased, the cast is unchecked, so checked throwables escape without being
     * declared. The RuntimeException return type lets callers write throw, though the method
     * itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        FlagSpec local = new FlagSpec(4);
        sharedHolder = new FlagConfig(local);
    }
}
