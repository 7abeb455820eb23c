package unnamed;

public final class TimeoutProvider implements ObjectProvider {
    public final int index;
    public final CategoryTvgState source;

    public TimeoutProvider(CategoryTvgState source, int index) {
        this.index = index;
        this.source = source;
    }

    /**
     * index 0 reads first and firstEnabled. Any other index reads second and secondEnabled.
     */
    public final Object getData() {
        CategoryTvgState state = source;
        Long timeout;
        switch (this.index) {
            case 0:
                // An explicit value wins. Otherwise a disabled slot yields null. An enabled slot
                // uses long option 3 from AppSettings, where 0 counts as unset and also yields
                // null.
                if (state.first == null) {
                    if (!state.firstEnabled) {
                        timeout = null;
                        break;
                    }

                    AppSettings settings = AppSettings.INSTANCE;
                    if (settings.getLongOption3() != 0L) {
                        timeout = settings.getLongOption3();
                        break;
                    }

                    timeout = null;
                    break;
                }

                timeout = state.first;
                break;
            default:
                if (state.second == null) {
                    if (!state.secondEnabled) {
                        timeout = null;
                        break;
                    }

                    AppSettings appSettings = AppSettings.INSTANCE;
                    if (appSettings.getLongOption3() != 0L) {
                        timeout = appSettings.getLongOption3();
                        break;
                    }

                    timeout = null;
                    break;
                }

                timeout = state.second;
        }

        return timeout;
    }
}
