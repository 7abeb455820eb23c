/*
 * Mutable holder for a type code, an owning ActivityHost and lifecycle states, with request code,
 * coordinates and flags left for callers to set.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class StateHolder {
    public int type;
    public ActivityHost owner;
    public int requestCode;
    public Lifecycle.State startState;
    public Lifecycle.State currentState;
    public boolean resumed;
    public int x, y;
    public int flags;

    /**
     * Ignores variant; unlike the two-argument form it starts with resumed true, and both begin
     * with startState and currentState at RESUMED.
     */
    public StateHolder(int type, ActivityHost owner, int variant) {
        this.type = type;
        this.owner = owner;
        this.resumed = true;
        this.startState = Lifecycle.State.RESUMED;
        this.currentState = startState;
    }

    public StateHolder(int type, ActivityHost owner) {
        this.type = type;
        this.owner = owner;
        this.resumed = false;
        this.startState = Lifecycle.State.RESUMED;
        this.currentState = startState;
    }

    public StateHolder() {

    }

}
