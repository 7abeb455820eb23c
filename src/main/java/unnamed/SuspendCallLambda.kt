/*
 * Suspends and passes back whatever CacheClearer.hasCachedEntries() returns, untyped as Any?.
 */
package unnamed

suspend fun SuspendCallLambda(): Any? {
    return CacheClearer.hasCachedEntries()
}
