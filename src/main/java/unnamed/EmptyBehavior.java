package unnamed;

public final class EmptyBehavior extends BaseBehavior {
    /**
     * One shared instance; the class adds nothing to BaseBehavior.
     */
    public static final EmptyBehavior INSTANCE;

    static {
        INSTANCE = new EmptyBehavior();
    }
}
