/*
 * Three shared OwnerKey sentinels, each built with tag 6, for the NULL, UNINITIALIZED and DONE
 * states.
 */
package unnamed;

public abstract class LoadStates {

    public static final OwnerKey NULL_STATE = new OwnerKey(6, "NULL");

    public static final OwnerKey UNINITIALIZED_STATE = new OwnerKey(6, "UNINITIALIZED");

    public static final OwnerKey DONE_STATE = new OwnerKey(6, "DONE");

}
