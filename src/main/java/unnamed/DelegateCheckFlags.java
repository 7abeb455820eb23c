package unnamed;

/**
 * The flag that the integrity checks set when the delegate class name is present: DeviceProfile
 * and AppLifecycleObserver write it after their name and signature comparison passes.
 */
public final class DelegateCheckFlags {
    public static volatile boolean flag;

    private DelegateCheckFlags() {}
}
