package unnamed;

/**
 * A step run on request with nothing passed and nothing answered (NoOpAction is the one that does
 * nothing).
 */
public interface Action {

    void importJobs();
}
