/*
 * Value object pairing an app id and Android app details with the device model and OS release,
 * which are read from Build each time they are used. hashCode and toString also mix in a fixed
 * session SDK version and the production log environment.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo3 {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;

    /**
     * Only the two arguments are stored, so device model and OS release come from Build again
     * wherever they appear.
     */
    public ApplicationInfo3(String appId, AndroidAppInfo androidAppInfo) {
        final String deviceModel = Build.MODEL;
        final String osVersion = Build.VERSION.RELEASE;
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ApplicationInfo3)) {
                return false;
            }
            final ApplicationInfo3 applicationInfo3 = (ApplicationInfo3) o;
            if (!NativeBridge.areEqual(this.appId, applicationInfo3.appId) || !NativeBridge.areEqual(Build.MODEL, Build.MODEL) || !NativeBridge.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE) || !this.androidAppInfo.equals(applicationInfo3.androidAppInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds appId, device model, the version hash, OS release (through Strings.combineHash), log
     * environment and androidAppInfo with multiplier 31. A null appId or androidAppInfo makes this
     * throw NullPointerException.
     */
    @Override
    public final int hashCode() {
        // 48517565 is the hash of the session SDK version "3.0.6"
        return this.androidAppInfo.hashCode() + (LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + Strings.combineHash(((Build.MODEL.hashCode() + this.appId.hashCode() * 31) * 31 + 48517565) * 31, 31, Build.VERSION.RELEASE)) * 31;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=3.0.6, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ')';
    }
}
