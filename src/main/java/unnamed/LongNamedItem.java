/*
 * Adds nothing to TimedUrl; it only forwards the time and the target URL.
 */
package unnamed;

public final class LongNamedItem extends TimedUrl {
    public LongNamedItem(long time, String targetUrl) {
        super(time, targetUrl);
    }
}
