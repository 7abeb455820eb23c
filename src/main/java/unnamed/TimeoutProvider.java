package unnamed;

public final class TimeoutProvider implements ObjectProvider {
    public final int index;
    public final DatabaseMigration.CategoryTvgState source;

    public TimeoutProvider(DatabaseMigration.CategoryTvgState source, int index) {
        this.index = index;
        this.source = source;
    }

    /**
     * A playlist's guide source: index 0 reads its main source id and whether the default source
     * stands in for it; any other index reads the additional source's.
     */
    public final Object getData() {
        DatabaseMigration.CategoryTvgState state = source;
        Long timeout;
        switch (this.index) {
            case 0:
                // An explicit value wins. Otherwise a disabled slot yields null. An enabled slot
                // uses the default guide source (AppSettings long option 3), where 0 counts as
                // unset and also yields null.
                if (state.getMainSourceId() == null) {
                    if (!state.getUseDefaultAsMainSource()) {
                        timeout = null;
                        break;
                    }

                    AppSettings settings = AppSettings.INSTANCE;
                    if (settings.getDefaultTvgSourceId() != 0L) {
                        timeout = settings.getDefaultTvgSourceId();
                        break;
                    }

                    timeout = null;
                    break;
                }

                timeout = state.getMainSourceId();
                break;
            default:
                if (state.getAdditionalSourceId() == null) {
                    if (!state.getUseDefaultAsAdditionalSource()) {
                        timeout = null;
                        break;
                    }

                    AppSettings appSettings = AppSettings.INSTANCE;
                    if (appSettings.getDefaultTvgSourceId() != 0L) {
                        timeout = appSettings.getDefaultTvgSourceId();
                        break;
                    }

                    timeout = null;
                    break;
                }

                timeout = state.getAdditionalSourceId();
        }

        return timeout;
    }
}
