package unnamed;

/**
 * What SettingsFragment3's native ᵙˁˇ() hands back; the body is native, so no file shows its
 * members and none is written.
 */
public final class ViewStateHolder {
}
