package unnamed

/**
 * The click of one of the first three actions of the series details (DetailActionsLambda builds
 * them for the episode to play), the series form of the movie details' ViewModelSupplier kinds 1
 * to 3: kind 0 plays the episode as it stands, 1 plays it with its resume position handled first
 * (PlaybackSuspendFunction's enabled), 2 plays it as a retry. With the feature off the details are
 * dismissed, as the fragment's other actions are.
 */
class ActionClick(
    private val fragment: VodDetailsFragment,
    private val episode: EpisodeToPlay,
    private val kind: Int,
) : ObjectProvider {
    override fun getData(): Any? {
        if (!FeatureFlags.enabled) {
            MainNavigationKt.dismissFragment(fragment)
        } else {
            CoroutineLauncher.launch(
                FeatureFlags.scopeOf(fragment),
                null,
                0,
                PlaybackSuspendFunction(kind == 1, episode, fragment, kind == 2, null, 2),
                3
            )
        }
        return UnitValue.INSTANCE
    }
}
