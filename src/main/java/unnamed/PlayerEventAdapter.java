/*
 * Base EventCallback whose hooks do nothing unless a subclass overrides them. onBuild and
 * onBuildDone are final and forward to onBeforeBuild and onAfterBuild, so subclasses customise the
 * build steps only through those two methods.
 */
package unnamed;

public abstract class PlayerEventAdapter implements EventCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onBeforeBuild(FragmentBuilder factory) {
    }

    @Override
    public final void onBuild(FragmentBuilder factory) {
        onBeforeBuild(factory);
    }

    @Override
    public void onAfterBuild(FragmentBuilder factory) {
    }

    @Override
    public void onBuildError(FragmentBuilder factory) {
    }

    @Override
    public final void onBuildDone(FragmentBuilder factory) {
        onAfterBuild(factory);
    }

    @Override
    public void onStop() {
    }
}
