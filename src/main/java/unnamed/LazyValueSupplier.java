/*
 * Supplies a value from a GeneratedDescriptor on demand. Index 0 returns its generator's child
 * values, and any other index computes a result from the descriptor and its type-parameter array.
 */
package unnamed;

public final class LazyValueSupplier implements ObjectProvider {
    public final int index;
    public final GeneratedDescriptor source;

    public LazyValueSupplier(GeneratedDescriptor source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object getData() {
        int index = this.index;
        GeneratedDescriptor source = this.source;
        switch (index) {
            case 0:
                return source.generator.childValues();
            default:
                return DescriptorUtils.compute(source, (Descriptor[]) source.typeParameters.getValue());
        }
    }
}
