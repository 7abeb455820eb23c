package unnamed;

/**
 * Marks a sliding panel screen whose dim layer leaves the player's picture uncovered while the
 * TV guide is open.
 */
public interface DimmableFragment {
}
