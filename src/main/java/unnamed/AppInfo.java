/*
 * Collects an app's identity and request context into one object with final fields. create reads
 * the package name from the Context, the flavor from the FlavorSource, and the version code and
 * version name from the PackageManager. It then passes them, with the caller's user agent, session
 * id, header list and BillingRequestBuilder, to the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfo {
    public final String userAgent;
    public final String sessionId;
    public final ArrayList headers;
    public final String flavor;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    public final BillingRequestBuilder settings;

    public AppInfo(String str, String str2, ArrayList arrayList, String str3, String str4, String str5, String str6, BillingRequestBuilder billingRequestBuilder) {
        this.userAgent = str;
        this.sessionId = str2;
        this.headers = arrayList;
        this.flavor = str3;
        this.packageName = str4;
        this.versionCode = str5;
        this.versionName = str6;
        this.settings = billingRequestBuilder;
    }

    /**
     * Throws NameNotFoundException if the PackageManager has no entry for the context's own
     * package. The four caller arguments are stored exactly as given.
     */
    public static AppInfo create(Context context, FlavorSource flavorSource, String userAgent, String sessionId, ArrayList headers, BillingRequestBuilder settings) throws PackageManager.NameNotFoundException {
        String str;
        String packageName = context.getPackageName();
        String flavor = flavorSource.getFlavor();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        // From API 28 the long version code is read, since the int versionCode field is deprecated
        // there. Older releases only offer the int field.
        if (Build.VERSION.SDK_INT >= 28) {
            str = Long.toString(packageInfo.getLongVersionCode());
        } else {
            str = Integer.toString(packageInfo.versionCode);
        }
        // A package with no versionName gets "0.0", so this field is never null.
        String str2 = "0.0";
        String str3 = packageInfo.versionName;
        if (str3 != null) {
            str2 = str3;
        }
        return new AppInfo(userAgent, sessionId, headers, flavor, packageName, str, str2, settings);
    }
}
