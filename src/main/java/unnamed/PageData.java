package unnamed;

/**
 * The HTTP client that the Parse back-end's commands are sent through (Parse's ParseHttpClient):
 * the command cache, the cloud-code and object controllers and the retry step hold one and hand
 * it to the command they run. No caller reads a member of its own yet.
 */
public class PageData {
}
