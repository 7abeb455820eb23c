package unnamed;

public interface NamedEntity extends ValueSupplier {
    String getName();
}
