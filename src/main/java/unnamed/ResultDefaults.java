package unnamed;

public abstract class ResultDefaults implements Result2 {
    /**
     * Created once at class load and shared by every user.
     */
    public static final ConfigFlags defaultFlags;

    static {
        defaultFlags = new ConfigFlags(11);
    }
}
