/*
 * Mutable holder for a client's connection settings and runtime state: random source, port,
 * config, dialect set, pending list, session id, timing and retry counters. hasAndroid is set once
 * at class load and records whether the Android platform classes are present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Random;
import java.util.UUID;

import javax.net.SocketFactory;

public final class ClientState {
    public static final boolean hasAndroid;
    public static final ClientConfig fallbackConfig = new ClientConfig(19);
    public Random random;
    public int port;
    public EncoderContext network;
    public Listener listener;
    public ClientConfig config;
    public final EnumSet features = EnumSet.noneOf(SmbDialect.class);
    public boolean connected;
    public final ArrayList pending = new ArrayList<>();
    public UUID sessionId;
    public long delay;
    public long deadline;
    public SocketFactory socketFactory;
    public long lastSeen;
    public int retryCount;
    public int code;
    public int attempts;

    static {
        boolean available;
        // Looking up android.os.Build by name avoids a compile-time dependency;
        // ClassNotFoundException means a plain JVM.
        try {
            Class.forName("android.os.Build");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        hasAndroid = available;
    }
}
