/*
 * Abstract base whose subclasses must build a response converter; the annotation converter is
 * optional and returns null unless overridden.
 */
package unnamed;

import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract Transform createResponseConverter(Type type, Annotation[] annotations, Retrofit retrofit);

    public Transform createAnnotationConverter(Type type, Annotation[] annotations) {
        return null;
    }
}
