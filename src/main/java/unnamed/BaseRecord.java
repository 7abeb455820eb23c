/*
 * Abstract mutable record that adds scheduling, timing, error, payload and state fields to
 * BaseEntity, and makes equality depend on its string key alone.
 */
package unnamed;

import java.util.List;

public abstract class BaseRecord extends BaseEntity {
    public boolean locked;
    public Schedule schedule;
    public int size;
    public long startTime = 0;
    public long endTime = 0;
    public long elapsed = 0;
    public int version = 1;
    public ErrorInfo lastError;
    public int flags;
    public List items;
    public byte[] payload;
    public int priority;
    public long timestamp;
    public boolean dirty;
    public boolean enabled;
    public boolean paused;
    public int count;
    public String key;

    public BaseRecord() {
        super(3);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BaseRecord)) {
            return false;
        }
        // Any two BaseRecord instances with equal keys compare equal whatever their other fields
        // hold; a null key on this record throws NullPointerException.
        return this.key.equals(((BaseRecord) obj).key);
    }
}
