package ar.zalvilin.core.domain;

/**
 * Holds the Firebase installation id that startup task 10 reads once; "" until then and when the
 * id is null. Nothing else in the tree reads it.
 */
public final class RootActivity {
    public static volatile String firebaseIdToken = "";

    private RootActivity() {}
}
