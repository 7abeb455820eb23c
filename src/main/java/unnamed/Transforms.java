package unnamed;

import com.hierynomus.smbj.session.Session;
import com.rapid7.client.dcerpc.transport.RPCTransport;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;

import java.io.IOException;

/**
 * The RPC pipe to an SMB server's share list (StorageBrowser lists a server's shares through it):
 * NAME_ONLY is the server service (srvsvc) pipe of smbj-rpc, opened on a signed-in session.
 */
public enum Transforms {
    NAME_ONLY;

    /** The srvsvc transport over the session's IPC$ share (smbj-rpc's SMBTransportFactories). */
    public RPCTransport decode(Session session) throws IOException {
        return SMBTransportFactories.SRVSVC.getTransport(session);
    }
}
