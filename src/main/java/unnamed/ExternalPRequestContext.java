/*
 * Immutable value holder for one nullable Integer id; equals, hashCode and toString all derive
 * from that single field. Two instances with equal ids, or both with null, compare equal and hash
 * alike.
 */
package unnamed;

public final class ExternalPRequestContext extends AbstractMarker2 {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPRequestContext) {
            ExternalPRequestContext that = (ExternalPRequestContext) obj;
            Integer originAssociatedProductId = this.originAssociatedProductId;
            return originAssociatedProductId == null ? that.originAssociatedProductId == null : originAssociatedProductId.equals(that.originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer originAssociatedProductId = this.originAssociatedProductId;
        // A null id hashes as 0, giving 1000003; for example, id 5 gives 5 ^ 1000003 = 1000006.
        return (originAssociatedProductId == null ? 0 : originAssociatedProductId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
