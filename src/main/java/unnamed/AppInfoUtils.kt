package unnamed

/**
 * The Android SDK level as MediaUtils.addSuppressed reads it: taken by reflection from
 * android.os.Build.VERSION, so it is null where that class is absent (a plain JVM).
 */
object AppInfoUtils {
    @JvmField
    val sdkVersion: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
