package unnamed;

/**
 * What the app keeps while one of its screens waits on a screen of another app (the system
 * document picker the file picker hands on to): that such a launch is pending, and how the app is
 * to be returned to (returnMode: 3 in the secondary mode, else 1).
 */
public final class ExternalLaunch {
    public static boolean pending;
    public static int returnMode;
    public static boolean secondaryMode;

    private ExternalLaunch() {
    }
}
