/*
 * Decodes bitmaps from a stream or file descriptor, and offers one-line access to newer platform
 * view, accessibility, velocity and job scheduling APIs. Both decode methods share one flow. On
 * SDK 34, with a hardware config requested and the flag in AndroidCompat.sharedHolder set, they
 * ask the supplied object's hasAlpha. When that returns true, they decode into ARGB_8888, pass the
 * bitmap to copyWithGainmap for the hardware copy, recycle the intermediate and put the hardware
 * config back into the caller's options. Every other case decodes directly with the options
 * untouched.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Gainmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapDecodeHelper {
    /**
     * Returns null when the platform decode yields nothing. On the ARGB_8888 route the options
     * object is changed during the call, so another thread reading the same options would see
     * ARGB_8888 for a while.
     */
    public static Bitmap decodeStream(InputStream stream, BitmapFactory.Options options, ImageDecoder2 decoder) {
        Bitmap bitmap = null;
        // Only SDK 34 asking for the hardware config can take the special route; SDK 33, or SDK 34
        // asking for ARGB_8888, goes straight to the plain decode at the end.
        if (Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == BindingErrors.getHardwareConfig()) {
            boolean enabled = false;
            if (((Boolean)AndroidCompat.sharedHolder.get())) {
                enabled = true;
            }

            if (enabled) {
                boolean needsWorkaround = false;

                // An IOException from hasAlpha is swallowed and leaves needsWorkaround false, so a
                // failed check falls back to the plain hardware decode instead of failing the
                // call.
                try {
                    needsWorkaround = decoder.hasAlpha();
                    Log.isLoggable("GlideBitmapFactory", 2);
                } catch (IOException e) {
                    Log.isLoggable("GlideBitmapFactory", 2);
                }

                if (needsWorkaround) {
                    Bitmap.Config hardwareConfig = BindingErrors.getHardwareConfig();
                    boolean isHardware = false;
                    if (options.inPreferredConfig == hardwareConfig) {
                        isHardware = true;
                    }

                    // Asserts the requested config is the hardware one before it is overwritten,
                    // because every exit below writes hardwareConfig back into options.
                    GeneralUtils.checkArgument("", isHardware);
                    // Decode in ARGB_8888 first, then copy with a converted gainmap
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    Bitmap result;
                    try {
                        bitmap = BitmapFactory.decodeStream(stream, (Rect)null, options);
                        // A null decode restores the hardware config and returns null without
                        // calling copyWithGainmap.
                        if (bitmap == null) {
                            options.inPreferredConfig = hardwareConfig;
                            return null;
                        }
                        result = copyWithGainmap(bitmap);
                    } catch (Throwable e) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }

                        options.inPreferredConfig = BindingErrors.getHardwareConfig();
                        throw e;
                    }

                    // Bitmap.copy returned a separate bitmap, so the ARGB_8888 intermediate can be
                    // released once result holds the copy.
                    bitmap.recycle();
                    options.inPreferredConfig = hardwareConfig;
                    return result;
                }
            }
        }

        return BitmapFactory.decodeStream(stream, (Rect)null, options);
    }

    public static int getMaxFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
        return configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    /**
     * Returns a scheduler scoped to a fixed namespace, so jobs scheduled or cancelled through it
     * are kept apart from the default namespace.
     */
    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void applySurfaceLifecycle(SurfaceView view) {
        view.setSurfaceLifecycle(2);
    }

    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    public static void setLineHeightWithUnit(TextView view, int unit, float lineHeight) {
        view.setLineHeight(unit, lineHeight);
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    /**
     * Same flow as decodeStream, but it reads from a file descriptor and compares directly against
     * Bitmap.Config.HARDWARE; cleaner only supplies the hasAlpha check.
     */
    public static Bitmap decodeFileDescriptor(FileDescriptor descriptor, BitmapFactory.Options options, ReferenceCleaner cleaner) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == Bitmap.Config.HARDWARE) {

            boolean enabled = false;
            if (((Boolean)AndroidCompat.sharedHolder.get())) {
                enabled = true;
            }

            if (enabled) {
                boolean needsWorkaround = false;

                try {
                    needsWorkaround = cleaner.hasAlpha();
                    Log.isLoggable("GlideBitmapFactory", 2);
                } catch (IOException e) {
                    Log.isLoggable("GlideBitmapFactory", 2);
                }

                if (needsWorkaround) {
                    boolean isHardware = false;
                    if (options.inPreferredConfig == Bitmap.Config.HARDWARE) {
                        isHardware = true;
                    }

                    GeneralUtils.checkArgument("", isHardware);
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    Bitmap result;
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(descriptor, (Rect)null, options);
                        if (bitmap == null) {
                            options.inPreferredConfig = Bitmap.Config.HARDWARE;
                            return null;
                        }
                        result = copyWithGainmap(bitmap);
                    } catch (Throwable e) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }

                        options.inPreferredConfig = Bitmap.Config.HARDWARE;
                        throw e;
                    }

                    bitmap.recycle();
                    options.inPreferredConfig = Bitmap.Config.HARDWARE;
                    return result;
                }
            }
        }

        return BitmapFactory.decodeFileDescriptor(descriptor, (Rect)null, options);
    }

    public static CharSequence getContainerTitleText(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    /**
     * Returns a non-mutable copy in the config from BindingErrors.getHardwareConfig(). An ALPHA_8
     * gainmap is first replaced on the input bitmap by an ARGB_8888 one with the same parameters.
     * The input bitmap is left for the caller to recycle.
     */
    public static Bitmap copyWithGainmap(Bitmap bitmap) {
        Gainmap gainmap = bitmap.getGainmap();
        if (gainmap != null && gainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8) {
            ColorMatrixColorFilter filter = ColorFilters.gainmapFilter;

            Bitmap contents = gainmap.getGainmapContents();
            if (contents.getConfig() == Bitmap.Config.ALPHA_8) {
                GeneralUtils.checkArgument("", contents.getConfig() == Bitmap.Config.ALPHA_8);
                // Redraw the single-channel gainmap into an ARGB_8888 bitmap
                Bitmap converted = Bitmap.createBitmap(contents.getWidth(), contents.getHeight(), Bitmap.Config.ARGB_8888);
                // Draws the gainmap through ColorFilters.gainmapFilter into a target of the same
                // size at the origin, so each source pixel lands on the matching target pixel.
                Canvas canvas = new Canvas(converted);
                Paint paint = new Paint();
                paint.setColorFilter(ColorFilters.gainmapFilter);
                canvas.drawBitmap(contents, 0.0F, 0.0F, paint);
                canvas.setBitmap((Bitmap)null);

                Gainmap newGainmap = new Gainmap(converted);
                // Each per-channel parameter is copied as its three components, indices 0 to 2, so
                // only the contents differ from the original gainmap.
                newGainmap.setRatioMin(gainmap.getRatioMin()[0], gainmap.getRatioMin()[1], gainmap.getRatioMin()[2]);
                newGainmap.setRatioMax(gainmap.getRatioMax()[0], gainmap.getRatioMax()[1], gainmap.getRatioMax()[2]);
                newGainmap.setGamma(gainmap.getGamma()[0], gainmap.getGamma()[1], gainmap.getGamma()[2]);
                newGainmap.setEpsilonSdr(gainmap.getEpsilonSdr()[0], gainmap.getEpsilonSdr()[1], gainmap.getEpsilonSdr()[2]);
                newGainmap.setEpsilonHdr(gainmap.getEpsilonHdr()[0], gainmap.getEpsilonHdr()[1], gainmap.getEpsilonHdr()[2]);
                newGainmap.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
                newGainmap.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
                gainmap = newGainmap;
            }

            bitmap.setGainmap(gainmap);
        }

        // A bitmap with no gainmap, or with a gainmap that is not ALPHA_8, reaches this copy
        // unchanged.
        return bitmap.copy(BindingErrors.getHardwareConfig(), false);
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static int getMinFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
        return configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static void getBoundsInWindowInto(AccessibilityNodeInfo info, Rect rect) {
        info.getBoundsInWindow(rect);
    }
}
