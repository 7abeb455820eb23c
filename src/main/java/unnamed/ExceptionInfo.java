/*
 * Immutable value describing one exception: its type, an optional reason, its stack frames, an
 * optional cause and an overflow count. equals, hashCode and toString each cover all five fields,
 * so two instances built from the same values compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends BaseChannelsAdapter {

    /**
     * Must be non-null, because equals and hashCode call methods on it without a null check.
     */
    public final String type;
    /**
     * May be null, and equals and hashCode handle that case explicitly.
     */
    public final String reason;
    public final List frames;
    /**
     * May be null, meaning there is no cause. A non-null cause is compared and hashed through its
     * own equals and hashCode.
     */
    public final BaseChannelsAdapter causedBy;
    public final int overflowCount;

    public ExceptionInfo(String str, String str2, List list, BaseChannelsAdapter baseChannelsAdapter, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = list;
        this.causedBy = baseChannelsAdapter;
        this.overflowCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseChannelsAdapter) {
            ExceptionInfo exceptionInfo = (ExceptionInfo) ((BaseChannelsAdapter) obj);
            if (this.type.equals(exceptionInfo.type)) {
                String str = this.reason;
                String str2 = exceptionInfo.reason;
                if (str != null ? str.equals(str2) : str2 == null) {
                    if (this.frames.equals(exceptionInfo.frames)) {
                        BaseChannelsAdapter baseChannelsAdapter = this.causedBy;
                        BaseChannelsAdapter baseChannelsAdapter2 = exceptionInfo.causedBy;
                        if (baseChannelsAdapter != null ? baseChannelsAdapter.equals(baseChannelsAdapter2) : baseChannelsAdapter2 == null) {
                            if (this.overflowCount == exceptionInfo.overflowCount) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 1000003 before each XOR. A null
        // reason or cause contributes 0, so equal field values always yield equal hashes.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int hashCode2 = (str == null ? 0 : str.hashCode()) ^ hashCode;
        BaseChannelsAdapter baseChannelsAdapter = this.causedBy;
        return ((((hashCode2 * 1000003) ^ this.frames.hashCode()) * 1000003) ^ (baseChannelsAdapter != null ? baseChannelsAdapter.hashCode() : 0)) * 1000003 ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        return Strings.concat(new StringBuilder("Exception{type=").append(this.type).append(", reason=")
                .append(this.reason).append(", frames=").append(this.frames).append(", causedBy=").append(this.causedBy)
                .append(", overflowCount="), this.overflowCount, "}");
    }
}
