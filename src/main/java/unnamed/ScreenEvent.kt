package unnamed

/** What a screen is told to do through its EventSink. */
enum class ScreenEvent {
    /** Load the screen's content again. */
    RELOAD,
}
