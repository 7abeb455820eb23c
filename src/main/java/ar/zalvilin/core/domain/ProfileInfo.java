package ar.zalvilin.core.domain;

/**
 * The signed-in profile as the main screen shows it: MultiStateCoroutine case 20 hands its title,
 * subtitle and image URL to the main view model's state once the profile has loaded.
 */
public final class ProfileInfo {
    public final String title;
    public final String subtitle;
    public final String imageUrl;

    public ProfileInfo(String title, String subtitle, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }
}
