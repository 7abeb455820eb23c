package unnamed;

/**
 * Implemented by the settings and browse screens; its implementers override no member of it and
 * nothing calls one through it, so it declares none (it is not androidx.preference's
 * OnPreferenceStartFragmentCallback: none of them has onPreferenceStartFragment).
 */
public interface PreferenceStartCallback {}
