package unnamed

/**
 * A screen whose host's overlay goes away after two minutes while the screen is still the one on
 * top (MultiStateCoroutine case 26 waits and hides it).
 */
interface TimedScreen : BaseScreen
