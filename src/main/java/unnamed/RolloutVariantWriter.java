/*
 * Serializes a RolloutVariant through a ValueWriter. write casts its two untyped arguments, then
 * emits the rollout variant, parameter key and parameter value as objects and the template version
 * as a long, in that order, under the static field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class RolloutVariantWriter implements ObjectWriter {
    /**
     * Holds no per-call state, so one shared instance serves every write.
     */
    public static final RolloutVariantWriter INSTANCE = new RolloutVariantWriter();
    public static final FieldDescriptor ROLLOUT_VARIANT_KEY = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor PARAMETER_KEY_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE_KEY = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION_KEY = FieldDescriptor.of("templateVersion");

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // obj must be a RolloutVariantImpl and obj2 a ValueWriter; any other type throws
        // ClassCastException.
        RolloutVariant rolloutVariant = (RolloutVariant) obj;
        ValueWriter valueWriter2 = (ValueWriter) obj2;
        RolloutVariantImpl rolloutVariantImpl = (RolloutVariantImpl) rolloutVariant;
        valueWriter2.writeObject(ROLLOUT_VARIANT_KEY, rolloutVariantImpl.rolloutVariant);
        valueWriter2.writeObject(PARAMETER_KEY_KEY, rolloutVariantImpl.parameterKey);
        valueWriter2.writeObject(PARAMETER_VALUE_KEY, rolloutVariantImpl.parameterValue);
        valueWriter2.writeLong(TEMPLATE_VERSION_KEY, rolloutVariantImpl.templateVersion);
    }
}
