package unnamed

/** The continuation a state machine of the group lookups (DatabaseLookupContinuation) resumes when it ends. */
typealias Completion = kotlin.coroutines.Continuation<Any?>
