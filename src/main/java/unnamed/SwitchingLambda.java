package unnamed;

/**
 * One lambda class for several small suppliers, told apart by id. Id 4 is the lazy opener of a
 * settings host's SharedPreferences (AbstractSettingsHost kind 10).
 */
public final class SwitchingLambda implements ObjectProvider {
    public final int id;
    public final Object target;

    public SwitchingLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object getData() {
        switch (this.id) {
            case 4:
                return ((AbstractSettingsHost) this.target).ˋˈ();
            default:
                throw new IllegalStateException("No supplier " + this.id);
        }
    }
}
