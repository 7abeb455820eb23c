package unnamed;

/**
 * The key the Firebase installation is registered under in the component container
 * (firebase-installations' FirebaseInstallationsApi, not served here): it is the installation API
 * the tree already has as {@link Presentable}, under the name startup task 10 asks for.
 */
public interface ComponentKey extends Presentable {
}
