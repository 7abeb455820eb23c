package unnamed;

public enum ResumeState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
