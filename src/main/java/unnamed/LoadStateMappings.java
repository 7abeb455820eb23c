package unnamed;

/**
 * How the player's channel list (MediaListAdapter) refreshes a row for a partial-update payload
 * (UpdateType), by the payload's ordinal: 1 refreshes the row's icon and title layout only
 * (UPDATE_STATUS), 2 also reloads the row's current programme (UPDATE_CURRENT_PROGRAM, what the
 * list sends each minute); 0, any other payload, binds the row in full. Reading to check: no file
 * names the status payload's sender.
 */
public final class LoadStateMappings {
    public static final int[] $SwitchMap$unnamed$LoadState = new int[UpdateType.values().length];

    static {
        $SwitchMap$unnamed$LoadState[UpdateType.UPDATE_STATUS.ordinal()] = 1;
        $SwitchMap$unnamed$LoadState[UpdateType.UPDATE_CURRENT_PROGRAM.ordinal()] = 2;
    }

    private LoadStateMappings() {
    }
}
