package unnamed;

public interface ValueResolver {
    /**
     * One shared DefaultResolver, created once when the interface is loaded.
     */
    public static final DefaultResolver DEFAULT = new DefaultResolver(9);

    int getCount(ShortcutEntry attr);

    ShortcutResult resolve(ShortcutEntry attr);

    boolean matches(ShortcutEntry attr);
}
