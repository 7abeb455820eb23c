/*
 * List entry wrapping a ReminderForList, with equality, hashing and the string form all delegated
 * to the reminder.
 */
package unnamed;

public final class ReminderItem extends ChildEvent {
    public final ReminderForList reminder;

    public ReminderItem(final ReminderForList reminder) {
        this.reminder = reminder;
    }


    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ReminderItem) {
                if (this.reminder.equals(((ReminderItem) o).reminder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reminder.hashCode();
    }

    @Override
    public final String toString() {
        return "ReminderItem(reminder=" + this.reminder + ")";
    }


    @Override
    public final boolean isSameItem(final ChildEvent other) {
        // Identity compares only reminder.id while content compares the whole reminder, so a
        // reminder with the same id but changed fields counts as the same item with new content.
        return other instanceof ReminderItem && this.reminder.id == ((ReminderItem) other).reminder.id;
    }

    @Override
    public final boolean isSameContent(final ChildEvent other) {
        return this.equals(other);
    }
}
