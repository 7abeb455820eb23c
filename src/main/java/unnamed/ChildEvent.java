package unnamed;

/**
 * A row of the reminders list (ReminderItem). The list's diff (ObjectEquivalence) asks the row
 * itself whether another row stands for the same reminder and whether its contents are unchanged.
 */
public abstract class ChildEvent {

    public abstract boolean isSameItem(ChildEvent other);

    public abstract boolean isSameContent(ChildEvent other);
}
