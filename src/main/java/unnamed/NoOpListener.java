/*
 * Callbacks object whose seven lifecycle and back-stack methods all have empty bodies, so
 * registering it changes nothing in fragment handling.
 */
package unnamed;

/**
 * It has no fields, so one instance can serve any number of registrations.
 */
public final class NoOpListener implements FragmentCallbacks {
    @Override // unnamed.FragmentCallbacks
    public final void onFragmentAttached(FragmentBuilder fragmentBuilder) {
    }

    @Override // unnamed.FragmentCallbacks
    public final void onFragmentCreated(FragmentBuilder fragmentBuilder) {
    }

    @Override // unnamed.FragmentCallbacks
    public final void onFragmentStarted(FragmentBuilder fragmentBuilder) {
    }

    @Override // unnamed.FragmentCallbacks
    public final void onFragmentResumed(FragmentBuilder fragmentBuilder) {
    }

    @Override // unnamed.FragmentCallbacks
    public final void onFragmentPaused(FragmentBuilder fragmentBuilder) {
    }

    @Override // unnamed.FragmentCallbacks
    public final void onBackStackChanged() {
    }

    @Override // unnamed.FragmentCallbacks
    public final void onFragmentStopped() {
    }
}
