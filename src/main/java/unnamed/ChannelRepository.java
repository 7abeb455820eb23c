/*
 * Declares a channel listing that takes a string and two flags, plus a shared Errors constant
 * built with 13.
 */
package unnamed;

import java.util.List;

public interface ChannelRepository {
    public static final Errors CACHE = new Errors(13);

    public abstract List listChannels(String value, boolean firstFlag, boolean secondFlag);
}
