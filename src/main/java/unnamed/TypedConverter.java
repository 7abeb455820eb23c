/*
 * Converts a ConversionInput into an object and reports the reflective Type of the values it
 * produces.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypedConverter {
    Object convert(ConversionInput conversionInput);

    Type getValueType();
}
