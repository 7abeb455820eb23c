/*
 * Runs as a task continuation whose opcode chooses one of three actions on the owner. Opcode 0
 * notifies the owner's callbacks. Opcode 1 turns the previous task's result into a value task,
 * falling back to the owner's ACL. Any other opcode hands the previous string result to the
 * owner's executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class DispatchTask implements TaskInterface {
    public final int opcode;

    public final BaseEntity2 owner;

    public DispatchTask(BaseEntity2 owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final Object execute(Task task) {
        int opcode = this.opcode;
        BaseEntity2 owner = this.owner;
        switch (opcode) {
            case 0:
                CallbackList callbacks = owner.callbacks;
                // Calling getClass fails fast with NullPointerException if callbacks is null.
                callbacks.getClass();
                // Iterates over a copy, so a callback can add or remove callbacks without breaking
                // the loop.
                Iterator iterator = new ArrayList((LinkedList) callbacks.items).iterator();
                while (iterator.hasNext()) {
                    ((Callback) iterator.next()).onEvent(owner, null);
                }
                return null;
            case 1:
                // A null result gives NULL_TASK and a non-empty one gives its value. Only an empty
                // result goes on to the ACL lookup.
                RequestResult result1 = (RequestResult) task.getResult();
                if (result1 == null) {
                    return Task.NULL_TASK;
                } else if (!result1.isEmpty()) {
                    return Task.forResult(result1.getValue());
                } else if (!owner.has("ACL")) {
                    return Task.NULL_TASK;
                } else {
                    AclHolder acl = owner.getAcl(false);
                    if (acl == null) {
                        return Task.NULL_TASK;
                    }
                    RequestResult acl1 = acl.acl;
                    // Continues only when the ACL result holds a value. Its errors are routed to a
                    // second continuation on the immediate executor.
                    return acl1 != null && acl1.hasValue() ? acl1.task.continueWith(new BatchContinuation(acl1, 8, null)).onError(new BatchContinuation(acl, 7, acl1), Task.IMMEDIATE_EXECUTOR) : Task.NULL_TASK;
                }
            // Covers every opcode except 0 and 1.
            default:
                String result = (String) task.getResult();
                return owner.executor.continueWith(new BatchContinuation(owner, 8, result));
        }
    }
}
