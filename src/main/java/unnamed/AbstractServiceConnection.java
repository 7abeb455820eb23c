/*
 * Joins the Play services Api.Client and Android ServiceConnection contracts without adding
 * members.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements Api.Client, ServiceConnection {
}
