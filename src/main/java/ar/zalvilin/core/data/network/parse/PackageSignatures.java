package ar.zalvilin.core.data.network.parse;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.AppContext;

/**
 * Reads the running app's own package info; callers take its signing certificates (flag 64,
 * GET_SIGNATURES) or its requested permissions from it.
 */
public final class PackageSignatures {
    private PackageSignatures() {
    }

    /**
     * The package is always this app's own, so an unknown package can't happen; the checked
     * exception is rethrown unchecked.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, int flags) {
        try {
            return packageManager.getPackageInfo(AppContext.get().getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same read, under the name the version and permission lookups use. */
    public static PackageInfo getSignedPackageInfo(PackageManager packageManager, int flags) {
        return getPackageInfo(packageManager, flags);
    }
}
