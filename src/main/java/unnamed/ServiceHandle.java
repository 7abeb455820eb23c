package unnamed;

/**
 * The handle that a service holder ({@code FirstRunState}, {@code UsageReporting},
 * {@code ApiClientHolder}, ...) is read through before its static calls, and that the native
 * bridge hands out for a context and a service class. Its callers read no member of it.
 */
public final class ServiceHandle {
}
