package unnamed;

/**
 * A flag that holds while the app is intact: the integrity checks (DeviceProfile,
 * AppLifecycleObserver) clear it when they find the delegate class name missing; the value they
 * assign is always false. The guide's slot filling (ProgramRepository.addTimeSlots) ends only while
 * it holds.
 */
public final class DelegateCheckFlags {
    public static volatile boolean flag = true;

    private DelegateCheckFlags() {}
}
