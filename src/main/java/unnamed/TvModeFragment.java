package unnamed;

/**
 * Marks a sliding panel screen shown in TV mode: padded on every side, with no dim layer behind it.
 */
public interface TvModeFragment {
}
