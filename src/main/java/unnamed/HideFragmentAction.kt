package unnamed

import ar.zalvilin.tv.ui.MainActivity

class HideFragmentAction(
    private val animated: Boolean,
    private val activity: MainActivity,
    private val fragment: ActivityHost,
    private val containerId: Int,
    private val tag: String,
) {
    suspend operator fun invoke() {
        AndroidScopes.awaitFrame(0L, 0L, 0L, OpcodeDispatcher(1, null, 7), 7)

        // Without animation, an active player is hidden at once and the fragment gets a fade
        // transition.
        if (!animated) {
            val player = activity.getPlayerFragment()
            if (player != null && player.uiMode.isActive) {
                activity.hidePlayer(false)
            }
            fragment.setTransition(createFadeTransition())
        }

        activity.getTransactionHost().let { manager ->
            FragmentTransaction(manager).apply {
                reorderingAllowed = true
                // When back is not allowed, the current fragment is hidden with a fade in this
                // same transaction.
                if (!animated && !activity.isBackAllowed(false)) {
                    val current = activity.getCurrentFragment()
                    if (current != null) {
                        val transition = createFadeTransition()
                        transition.add(FragmentOp(1, current))
                        current.attach(transition)
                        val currentManager = current.manager
                        // Only a fragment with no manager or with this transaction's manager can
                        // be hidden here.
                        if (currentManager == null || currentManager === host) {
                            add(StateHolder(4, current))
                        } else {
                            Logger2.warn(
                                current,
                                "Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            )
                            // Leaving the let skips the replace and the commit, so nothing is
                            // committed.
                            return@let null
                        }
                    }
                }
                replace(containerId, fragment, tag, 1)
                setTransitionListener(null)
                commit(true, true)
            }
        }
    }
}
