package unnamed;

/**
 * The name of a preferences store; DispatchingLambda case 9 migrates the shared preferences of
 * that name into it.
 */
public final class TitleHolder {
    public final String title;

    public TitleHolder(String title) {
        this.title = title;
    }
}
