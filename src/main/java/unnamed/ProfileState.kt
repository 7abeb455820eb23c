package unnamed

/** The signed-in user's profile as the main screen shows it: name, second line and picture. */
data class ProfileState(val title: String?, val subtitle: String?, val imageUrl: String?)
