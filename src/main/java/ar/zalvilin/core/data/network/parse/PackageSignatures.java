package ar.zalvilin.core.data.network.parse;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.AppContext;

/**
 * The running app's own package info, as the signed requests, the device probe and the
 * signature checks read it (its version, requested permissions and signing certificates).
 */
public final class PackageSignatures {
    private PackageSignatures() {}

    /** This app's package info with the given flags; throws if the package manager fails. */
    public static PackageInfo getPackageInfo(PackageManager manager, int flags) {
        try {
            return manager.getPackageInfo(AppContext.get().getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same package info, as the device probe asks for it. */
    public static PackageInfo getSignedPackageInfo(PackageManager manager, int flags) {
        return getPackageInfo(manager, flags);
    }
}
