package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * Mutable holder of HTTP client defaults. Each new instance starts with a fresh event-listener
 * factory, fresh interceptor lists and a fresh connection pool, so none of these are shared between
 * instances.
 */
public final class HttpClientConfig {
    public DesEngine dispatcher;
    public MediaChecks checks;
    public Cache extension;
    public SSLSocketFactory sslSocketFactory;
    public final ConnectionPool connectionPool = new ConnectionPool();
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList interceptors2 = new ArrayList();
    public final EventListener.Factory cookieJar;
    public final boolean v;
    public final boolean certificates;
    public final Authenticator initializers;
    public final boolean v3;
    public final boolean v2;
    public CookieJar v4;
    public final Dns certificatePinner;
    public final Authenticator graph;
    public final SocketFactory apiClient;
    public List myListItems;
    public final List sessionCleanupJob;
    public HostnameVerifier hostnameVerifier;
    public final CertificatePinner proxy;
    public final int v6;
    public int v7;
    public final int v8;

    public HttpClientConfig() {
        // okhttp's own UTC zone, which its builder's class set-up makes.
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        // The defaults are okhttp's OkHttpClient.Builder ones; the lists and the verifier are read
        // through the built client's public accessors (the builder's own are internal).
        OkHttpClient defaults = new OkHttpClient.Builder().build();
        this.cookieJar = call -> EventListener.NONE;
        this.v = true;
        this.certificates = true;
        this.initializers = Authenticator.NONE;
        this.v3 = true;
        this.v2 = true;
        this.v4 = CookieJar.NO_COOKIES;
        this.certificatePinner = Dns.SYSTEM;
        // graph holds the same instance as initializers, not a copy.
        this.graph = this.initializers;
        this.apiClient = SocketFactory.getDefault();
        this.myListItems = defaults.protocols();
        this.sessionCleanupJob = defaults.connectionSpecs();
        this.hostnameVerifier = defaults.hostnameVerifier();
        this.proxy = CertificatePinner.DEFAULT;
        // v6 and v8 are fixed here. v7 is the only one of the three that can be changed after
        // construction.
        this.v6 = 10000;
        this.v7 = 10000;
        this.v8 = 10000;
    }
}
