package unnamed;

import java.util.HashMap;

public final class TypeFilter extends JsonReachabilityVisitor {
    public final Object target;

    public final int kind;

    public TypeFilter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean accept(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof BaseEntity2) {
                    BaseEntity2 entity = (BaseEntity2) obj;
                    ObjectState state = entity.getState();
                    String id = state.objectId;
                    if (id != null && state.isComplete) {
                        ((HashMap) this.target).put(id, entity);
                    }
                }
                return true;

            default:
                final ValueHolder4 holder = (ValueHolder4) this.target;

                if (obj instanceof Holder3) {
                    Holder3 reference = (Holder3) obj;

                    if (reference.reference.resolved == null) {
                        holder.value = Boolean.FALSE;
                    }
                }

                if (obj instanceof BaseEntity2 && ((BaseEntity2) obj).getParent() == null) {
                    holder.value = Boolean.FALSE;
                }

                return (boolean) holder.value;
        }
    }
}
