/*
 * Contract for a DRM backend whose sessions are keyed by a byte-array session id, which the
 * session, key, status and listener methods all take. Callers build key requests from init data
 * and scheme data, pass the server response back, restore or remove stored keys, and query key
 * status. Provisioning requests, signature checks, an event listener, metrics, a session count and
 * release round out the lifecycle.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;
import android.os.PersistableBundle;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public interface DrmBackend {
  abstract public DrmSchemeInfo openSession(byte[] sessionId);

  abstract public void closeSession(byte[] sessionId);

  /**
   * Declared to fail with NotProvisionedException, the state that getProvisionRequest relates to.
   */
  abstract public NamedBytes getKeyRequest(byte[] initData, List schemeDatas, int keyType, HashMap optionalParameters) throws NotProvisionedException;

  abstract public byte[] provideKeyResponse(byte[] sessionId, byte[] response) throws DeniedByServerException, NotProvisionedException;

  abstract public void restoreKeys(byte[] sessionId, byte[] keySetId);

  abstract public void removeKeys(byte[] sessionId) throws DeniedByServerException;

  abstract public Map queryKeyStatus(byte[] sessionId);

  abstract public byte[] getProvisionRequest() throws MediaDrmException;

  abstract public boolean verifySignature(String algorithm, byte[] signature);

  abstract public void setEventListener(DesEngine helper);

  abstract public void setOnKeyStatusListener(byte[] sessionId, ExoMediaDrm.OnKeyStatusChangeListener listener);

  abstract public void release();

  abstract public int getSessionCount();

  abstract public PersistableBundle getMetrics();
}
