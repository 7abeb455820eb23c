package ar.zalvilin.core.domain;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import ar.zalvilin.core.data.network.parse.AppBootstrap;
import unnamed.AppContextHolder;

/**
 * The app facts BitmapCropTransform keys and waits on: the running app's package name (its
 * hash and its bytes make the transform's cache key) and the back-end client's ready latch
 * (AppBootstrap's, which the crop waits on before its native pass).
 */
public final class AppInfo {
    /** The running app's package name. */
    public static final String packageName = AppContextHolder.get().getPackageName();

    /** The package name's UTF-8 bytes, as Glide keys take them. */
    public static final byte[] packageNameBytes = packageName.getBytes(StandardCharsets.UTF_8);

    /** Opens once the back-end client is ready. */
    public static final CountDownLatch readyLatch = AppBootstrap.readyLatch;

    private AppInfo() {
    }
}
