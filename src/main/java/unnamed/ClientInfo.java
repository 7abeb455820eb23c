/*
 * Value object that pairs an Android client description with the fixed client type
 * ANDROID_FIREBASE and builds equals, hashCode and toString from that pair.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidInfo = androidClientInfo;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
            // the client type is always ANDROID_FIREBASE
            ClientType clientType = ClientType.ANDROID_FIREBASE;
            if (clientType.equals(clientType) && this.androidInfo.equals(((ClientInfo) clientInfoBase).androidInfo)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The constant type's hash is XORed with 1000003 and then multiplied by it, and the result
        // is XORed with androidInfo's hash, so two instances whose androidInfo values are equal
        // get equal hashes.
        return this.androidInfo.hashCode() ^ ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003);
    }

    public String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidInfo + "}";
    }
}
