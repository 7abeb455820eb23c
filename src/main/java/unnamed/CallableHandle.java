package unnamed;

import java.io.Serializable;

public abstract class CallableHandle implements CallableMember, Serializable {

    /**
     * Null when there is no owner class; top-level declarations get a package owner, others a
     * class owner.
     */
    public final DeclarationContainer getOwner() {
        if (ownerClass == null) return null;
        return this.isTopLevel
                ?
                new PackageOwner(ownerClass)
                :
                ClassKeyFactory.getClassOwner(ownerClass);
    }

    /*
     * The class containing the declaration of this callable element.
     */
    public final Class ownerClass;
    /*
     * Name of the callable element.
     */
    public final String name;
    /*
     * Signature of the callable element.
     */
    public final String signature;
    /*
     * Flag indicating whether this callable element is top-level.
     */
    public final boolean isTopLevel;

    public abstract CallableMember computeReflected();

    /**
     * Transient, so it is null again after deserialization.
     */
    public transient CallableMember reflected;
    public final Object receiver;

    public CallableHandle(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }


}
