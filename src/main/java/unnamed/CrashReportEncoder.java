/*
 * Serializes an ApplicationReport into a ValueWriter as seven keyed fields, always in the same
 * order: execution, custom attributes, internal keys, background flag, the two process-detail
 * entries, and UI orientation. The single shared instance holds no state, and the keys are static
 * descriptors, so one encoder can serve every report.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

// Writes an application report's fields under their keys.
public final class CrashReportEncoder implements Writer2 {

    public static final CrashReportEncoder instance = new CrashReportEncoder();

    public static final FieldDescriptor executionKey = FieldDescriptor.of("execution");
    public static final FieldDescriptor customAttributesKey = FieldDescriptor.of("customAttributes");
    public static final FieldDescriptor internalKeysKey = FieldDescriptor.of("internalKeys");
    public static final FieldDescriptor backgroundKey = FieldDescriptor.of("background");
    public static final FieldDescriptor currentProcessDetailsKey = FieldDescriptor.of("currentProcessDetails");
    public static final FieldDescriptor appProcessDetailsKey = FieldDescriptor.of("appProcessDetails");
    public static final FieldDescriptor uiOrientationKey = FieldDescriptor.of("uiOrientation");

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // The incoming object must actually be an ApplicationReport, because each field read below
        // casts to it; any other SchedulerBase fails with ClassCastException before anything is
        // written.
        SchedulerBase report = (SchedulerBase) o;
        ValueWriter writer = (ValueWriter) o1;

        writer.writeObject(executionKey, ((ApplicationReport) report).execution);

        ApplicationReport execution = (ApplicationReport) report;
        List customAttributes = execution.customAttributes;
        writer.writeObject(customAttributesKey, customAttributes);

        writer.writeObject(internalKeysKey, execution.internalKeys);

        writer.writeObject(backgroundKey, execution.background);

        writer.writeObject(currentProcessDetailsKey, execution.currentProcessDetails);

        writer.writeObject(appProcessDetailsKey, execution.appProcessDetails);

        // Orientation goes through writeInt, unlike the six object-valued fields before it.
        writer.writeInt(uiOrientationKey, execution.uiOrientation);
    }
}
