/*
 * Immutable value holding a device name plus an optional id, error text and ParseException. Its
 * equals, hashCode and toString cover all four fields, so two events built from the same values
 * compare equal and hash alike.
 */
package unnamed;

import com.parse.ParseException;

public final class DeviceAddedEvent {

    public final String doId;
    public final String error;
    public final String deviceName;
    public final ParseException exception;

    public DeviceAddedEvent(String deviceName, String doId, String error, ParseException exception) {
        this.deviceName = deviceName;
        this.doId = doId;
        this.error = error;
        this.exception = exception;
    }

    @Override
    public final String toString() {
        return "DeviceAddedEvent(deviceName=" + this.deviceName + ", doId=" + this.doId + ", error=" + this.error + ", exception=" + this.exception + ")";
    }

    @Override
    public final int hashCode() {
        // deviceName must be non-null here, unlike the other three fields, which each contribute 0
        // when null.
        int result = this.deviceName.hashCode() * 31;
        String value = this.doId;
        // The fold works out to ((name*31 + doId)*31 + error)*31 + exception. For example, with
        // doId, error and exception all null, the hash is name.hashCode()*29791.
        int next = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.error;
        result = (value != null ? value.hashCode() : 0) + next;
        ParseException exceptionValue = this.exception;
        int exceptionHash;
        if (exceptionValue != null) {
            exceptionHash = exceptionValue.hashCode();
        } else {
            exceptionHash = 0;
        }

        return result * 31 + exceptionHash;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise only another DeviceAddedEvent whose four fields
        // all match through EqualityUtils.areEqual counts as equal.
        if (this != other) {
            if (other instanceof DeviceAddedEvent) {
                DeviceAddedEvent event = (DeviceAddedEvent)other;
                if (EqualityUtils.areEqual(this.deviceName, event.deviceName) && EqualityUtils.areEqual(this.doId, event.doId) && EqualityUtils.areEqual(this.error, event.error) && EqualityUtils.areEqual(this.exception, event.exception)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
