/*
 * Retrofit converter factory that narrows each conversion by qualifier annotations before asking
 * the delegate for an adapter. Both converter methods collect the qualifiers from the given
 * annotations, request an adapter for the type and those qualifiers, and wrap it: response
 * conversion in ResponseAdapterTransform, annotation conversion in AnnotationAdapterTransform
 * together with the nullSafe flag.
 */
package unnamed;

import retrofit2.Retrofit;


import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QualifiedAdapterFactory extends ConverterFactory {
    public final AdapterProvider delegate;
    public final boolean nullSafe;

    public QualifiedAdapterFactory(AdapterProvider delegate, boolean nullSafe) {
        this.delegate = delegate;
        this.nullSafe = nullSafe;
    }

    /**
     * Keeps only annotations whose own type carries Qualifier, in declaration order, with
     * duplicates removed by equals; the set is created on the first match, so an array without
     * qualifiers, including an empty one, returns the shared empty set, and every result is
     * unmodifiable.
     */
    public static Set qualifiersOf(Annotation[] annotations) {
        Object qualifiers = null;
        for (Annotation annotation : annotations) {
            Annotation qual = annotation;
            if (!annotation.annotationType().isAnnotationPresent(Qualifier.class)) continue;
            if (qualifiers == null) {
                qualifiers = new LinkedHashSet();
            }
            ((Set)qualifiers).add(qual);
        }
        if (qualifiers == null) return Collections.emptySet();
        Set set = Collections.unmodifiableSet((Set<Object>)qualifiers);
        return set;
    }

    @Override
    public final Transform createResponseConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Set<Annotation> qualifiers = QualifiedAdapterFactory.qualifiersOf(annotations);
        return new ResponseAdapterTransform(this.delegate.createAdapter(type, qualifiers, null));
    }

    @Override
    public final Transform createAnnotationConverter(Type type, Annotation[] annotations) {
        Set<Annotation> qualifiers = QualifiedAdapterFactory.qualifiersOf(annotations);
        return new AnnotationAdapterTransform(this.delegate.createAdapter(type, qualifiers, null), this.nullSafe);
    }
}
