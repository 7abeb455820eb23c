package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract Transform createResponseConverter(Type type, Annotation[] annotations, ContextPopupMenu menu);

    public Transform createAnnotationConverter(Type type, Annotation[] annotations) {
        return null;
    }
}
