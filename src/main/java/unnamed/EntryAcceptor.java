package unnamed;

import androidx.media3.common.FlagSet;

/**
 * Callback that receives a value paired with the event flags of one round.
 */
public interface EntryAcceptor {
    void accept(Object value, FlagSet flags);
}
