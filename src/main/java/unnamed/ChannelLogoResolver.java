/*
 * Picks the logo string for a channel from the playlist logo, the TV-guide logo or the channel
 * name. The choice follows a per-channel LogosPriority, which can defer to the global priority and
 * logos folder in AppSettings. The result is sanitized and turned into an empty string instead of
 * null, except when the global priority value is unknown.
 */
package unnamed;

public final class ChannelLogoResolver {

    public final String channelName;
    public final String logoFromPlaylist;
    public final String logoFromTvg;
    public final LogosPriority priority;

    /**
     * logoFromPlaylist is read with length() and equals without null checks, so it must be
     * non-null; logoFromTvg may be null.
     */
    public ChannelLogoResolver(String channelName, String logoFromPlaylist, String logoFromTvg, LogosPriority priority) {
        this.channelName = channelName;
        this.logoFromPlaylist = logoFromPlaylist;
        this.logoFromTvg = logoFromTvg;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ChannelLogoResolver) {
            ChannelLogoResolver other = (ChannelLogoResolver) o;
            if (Equality.areEqual(this.channelName, other.channelName)
                    && this.logoFromPlaylist.equals(other.logoFromPlaylist)
                    && Equality.areEqual(this.logoFromTvg, other.logoFromTvg)
                    && this.priority == other.priority) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // channelName is hashed directly here, so it must be non-null; a null logoFromTvg counts
        // as 0.
        int result = Strings.combineHash(this.channelName.hashCode() * 31, 31, this.logoFromPlaylist);
        String tvgLogo = this.logoFromTvg;
        result = (result + (tvgLogo == null ? 0 : tvgLogo.hashCode())) * 31;
        return this.priority.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringFormatter.start("ChannelLogoResolver(channelName=", this.channelName, ", logoFromPlaylist=", this.logoFromPlaylist,
                ", logoFromTvg=").append(this.logoFromTvg).append(", priority=").append(this.priority).append(")").toString();
    }

    public final String getPlaylistLogoOrChannelName() {
        // Get the logo from playlist unless it is blank
        if (this.logoFromPlaylist.length() > 0 && !StringChecks.isBlank(this.logoFromPlaylist)) {
            return this.logoFromPlaylist;
        }
        // Return the channel name as fallback
        return this.channelName;
    }

    /**
     * Resolves the logo to show for the channel; never returns null once a priority was resolved.
     */
    public final String resolveLogo(boolean logoFromPlaylist) {
        // The TV-guide logo is the starting value and is kept whenever the chosen branch below
        // assigns nothing.
        String logo = this.logoFromTvg;
        // The boolean parameter shadows the field of the same name, so the field is always read
        // through this.
        if (!logoFromPlaylist) {

            AppSettings app = AppSettings.INSTANCE;
            String tvgLogosType = app.getLogosFolder();
            LogosPriority priority = this.priority;

            // Only a DEFAULT priority defers to the global setting. An unknown setting returns
            // null, which is the one case that skips the empty-string fallback.
            if (priority == LogosPriority.DEFAULT) {
                switch (app.getLogosPriority()) {
                    case 0: {
                        priority = LogosPriority.PLAYLIST;
                        break;
                    }
                    case 1: {
                        priority = LogosPriority.FOLDER;
                        break;
                    }
                    case 2: {
                        priority = LogosPriority.TV_GUIDE;
                        break;
                    }
                    default: {
                        Log2.warn("Unhandled logosPriority: " + app.getLogosPriority());
                        return null;
                    }
                }
            }

            // Branches go by ordinal. Ordinal 1 prefers the playlist logo, 2 prefers the
            // folder-based choice when a logos folder is set, and 3 prefers the TV-guide logo. Any
            // other ordinal gives an empty string.
            switch (priority.ordinal()) {
                case 1: {
                    if (this.logoFromPlaylist.length() > 0) {
                        logo = this.logoFromPlaylist;
                    } else if (tvgLogosType.length() > 0) {
                        logo = getPlaylistLogoOrChannelName();
                    }
                    break;
                }
                case 2: {
                    if (tvgLogosType.length() > 0) {
                        // Example: with a folder set and an empty playlist logo, the helper
                        // returns the channel name. With no folder and an empty playlist logo, the
                        // TV-guide logo is kept.
                        logo = getPlaylistLogoOrChannelName();
                    } else if (this.logoFromPlaylist.length() > 0) {
                        logo = this.logoFromPlaylist;
                    }
                    break;
                }
                case 3: {
                    // Here logoFromTvg is the field. When it is null or empty and the playlist
                    // logo is also empty, the helper falls back to the channel name.
                    if (logoFromTvg == null || logoFromTvg.length() == 0) {
                        if (this.logoFromPlaylist.length() > 0) {
                            logo = this.logoFromPlaylist;
                        } else {
                            logo = getPlaylistLogoOrChannelName();
                        }
                    } else {
                        logo = logoFromTvg;
                    }
                    break;
                }
                default: {
                    logo = "";
                    break;
                }
            }
        } else {
            // Get logo from playlist unless it is empty
            logo = this.logoFromPlaylist;
            // An empty playlist logo falls back to the TV-guide logo, which may be null and then
            // becomes empty below.
            if (logo.length() == 0) {
                logo = logoFromTvg;
            }
        }

        // Sanitize result before returning
        if (logo != null) {
            logo = TextUtils2.sanitize(logo).toString();
        }

        // Ensure a non-null return
        if (logo == null) {
            logo = "";
        }

        return logo;
    }
}
