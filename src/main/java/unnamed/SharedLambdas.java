package unnamed;

import java.time.format.DateTimeFormatter;

/**
 * The shared providers of the browse screens, told apart by kind: kinds 18 to 20 and 22 to 26
 * make the date formatters that BaseBrowseFragment keeps lazily (see DateFormats), kind 21 is the
 * check every grid row passes before a settled selection starts its job.
 */
public final class SharedLambdas implements ObjectProvider {
    public final int kind;

    public SharedLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getData() {
        switch (kind) {
            case 18:
                return DateTimeFormatter.ofPattern("d MMM yyyy");
            case 19:
                return DateTimeFormatter.ofPattern("EEE, d MMM");
            case 20:
                return DateTimeFormatter.ofPattern("EEE, d MMM yyyy");
            case 21:
                // Every row is interactable.
                return Boolean.TRUE;
            case 22:
                return DateTimeFormatter.ofPattern("d MMMM");
            case 23:
                return DateTimeFormatter.ofPattern("d MMMM yyyy");
            case 24:
                return DateTimeFormatter.ofPattern("EEEE, d MMMM");
            case 25:
                return DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy");
            case 26:
                return DateTimeFormatter.ofPattern("d MMM");
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
