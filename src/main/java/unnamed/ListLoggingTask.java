/*
 * Holds a list and its owner next to the host parameters passed to AbstractSettingsHost, and adds
 * no behaviour of its own.
 */
package unnamed;

import java.util.List;

public final class ListLoggingTask extends AbstractSettingsHost {
    public final List items;
    public final ListOwner owner;

    public ListLoggingTask(List list, ListOwner owner, HostParams hostParams) {
        super(hostParams);
        this.items = list;
        this.owner = owner;
    }
}
