package unnamed;

/**
 * The callbacks of ChannelsListFragment (its view model's values and its grid's scrolling), the
 * fragment's own (fragment, kind) dispatcher: 0 a new channel list (ChannelsData) is drawn, 1 the
 * guide and 2 the channel filters changed, so the rows' current programmes are drawn again, 3 the
 * grid's scrolling state. A list that comes while the grid is held scrolling waits for the grid to
 * stop (pendingUpdate), so the rows don't change under a held key (reading to check).
 */
public final class ChannelsListObserver implements ResultFunction {
    public final ChannelsListFragment fragment;
    public final int kind;

    public ChannelsListObserver(ChannelsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ChannelsListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.uiState = (ChannelsData) value;
                if (fragment.getBinding().channelsGrid.isHoldScrolling()) {
                    fragment.pendingUpdate = true;
                } else {
                    fragment.updateChannelList(false);
                }
                break;
            case 1:
            case 2:
                ViewUtilsKt.notifyItemsChanged(fragment.getBinding().channelsGrid, UpdateType.UPDATE_CURRENT_PROGRAM);
                break;
            default:
                if (!((Boolean) value) && fragment.pendingUpdate) {
                    fragment.pendingUpdate = false;
                    fragment.updateChannelList(false);
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
