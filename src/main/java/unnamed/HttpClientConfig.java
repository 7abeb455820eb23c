package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Mutable holder of HTTP client defaults. Each new instance starts with a fresh cookie jar, fresh
 * interceptor lists and a fresh connection pool, so none of these are shared between instances.
 */
public final class HttpClientConfig {
    public DesEngine dispatcher;
    public MediaChecks checks;
    public ClientExtension extension;
    public SSLSocketFactory sslSocketFactory;
    public final ConnectionHolder connectionPool = new ConnectionHolder(10);
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList interceptors2 = new ArrayList();
    public final DefaultCookieJar cookieJar;
    public final boolean v;
    public final boolean certificates;
    public final TypedHandler initializers;
    public final boolean v3;
    public final boolean v2;
    public ConnectionSettings v4;
    public final BrandType certificatePinner;
    public final TypedHandler graph;
    public final SocketFactory apiClient;
    public List myListItems;
    public final List sessionCleanupJob;
    public HostnameVerifier hostnameVerifier;
    public final ProxyPolicy proxy;
    public final int v6;
    public int v7;
    public final int v8;

    public HttpClientConfig() {
        TimeZone timeZone = SourceReaders.importJobs;
        this.cookieJar = new DefaultCookieJar();
        this.v = true;
        this.certificates = true;
        this.initializers = TypedHandler.DEFAULT;
        this.v3 = true;
        this.v2 = true;
        this.v4 = ConnectionSettings.DEFAULT;
        this.certificatePinner = BrandType.BRAND_THREE;
        // graph holds the same instance as initializers, not a copy.
        this.graph = this.initializers;
        this.apiClient = SocketFactory.getDefault();
        this.myListItems = ProtocolSets.HTTP_PROTOCOLS;
        this.sessionCleanupJob = ProtocolSets.CONNECTION_SPECS;
        this.hostnameVerifier = HostnameVerifiers.INSTANCE;
        this.proxy = ProxyPolicy.DEFAULT;
        // v6 and v8 are fixed here. v7 is the only one of the three that can be changed after
        // construction.
        this.v6 = 10000;
        this.v7 = 10000;
        this.v8 = 10000;
    }
}
