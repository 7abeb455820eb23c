/*
 * Shared Action whose importJobs does nothing, for places that need an Action.
 */
package unnamed;

public final class NoOpAction implements Action {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final void importJobs() {}
}
