package unnamed;

/**
 * The state builder of a user (Parse's ParseUser.State.Builder): a state of the "_User" class.
 */
public class ImportState extends StateBuilder {
    public ImportState() {
        super("_User");
    }
}
