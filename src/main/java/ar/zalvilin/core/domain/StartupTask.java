package ar.zalvilin.core.domain;

import kotlin.Unit;

/**
 * The step that DatabaseRefreshTask's last type runs and whose result it returns. Reading: nothing
 * in the tree launches that type and no file shows what the step starts, so it has nothing to do
 * and finishes at once (it never suspends).
 */
public final class StartupTask {
    public static final StartupTask INSTANCE = new StartupTask();

    private StartupTask() {
    }

    /** The completion is typed Object so that the Kotlin state machines can hand over their own. */
    public static Object run(Object completion) {
        return Unit.INSTANCE;
    }
}
