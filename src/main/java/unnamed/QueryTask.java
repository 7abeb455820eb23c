package unnamed;

import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import com.rapid7.client.dcerpc.transport.RPCTransport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A server's share list (StorageBrowser, kind 18): smbj-rpc's NetrShareEnum at level 1, each share
 * as the project's NetShareInfo (type, name, remark), the form the browser filters on. The kind is
 * kept as given; level 1 is the only one its caller reads (a reading).
 */
public final class QueryTask {
    public final int kind;
    public final RPCTransport transport;

    public QueryTask(int kind, RPCTransport transport) {
        this.kind = kind;
        this.transport = transport;
    }

    public List execute() throws IOException {
        List<NetShareInfo1> shares = new ServerService(transport).getShares1();
        ArrayList result = new ArrayList(shares.size());
        for (NetShareInfo1 share : shares) {
            result.add(new NetShareInfo(share.getType(), share.getNetName(), share.getRemark()));
        }
        return result;
    }
}
