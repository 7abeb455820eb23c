/*
 * JSON adapter factory in which kind selects the one annotation an instance answers to. create
 * returns null when the annotation set lacks that annotation. Otherwise it builds an adapter,
 * often around the next adapter looked up for the same type with the set that findAnnotation
 * returned. Scalar coercions map to ForceAdapter modes. The two list annotations first require the
 * declared raw type to be List.
 */
package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.Episode;
import ar.zalvilin.core.util.annotation.EpisodesMap;
import ar.zalvilin.core.util.annotation.ForceToFloat;
import ar.zalvilin.core.util.annotation.ForceToFloatNotNull;
import ar.zalvilin.core.util.annotation.ForceToInt;
import ar.zalvilin.core.util.annotation.ForceToIntNotNull;
import ar.zalvilin.core.util.annotation.ForceToList;
import ar.zalvilin.core.util.annotation.ForceToLong;
import ar.zalvilin.core.util.annotation.ForceToLongNotNull;
import ar.zalvilin.core.util.annotation.ForceToString;
import ar.zalvilin.core.util.annotation.SingleToArray;
import ar.zalvilin.core.util.annotation.TrimmedString;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

public final class AnnotationAdapterFactory implements JsonAdapterFactory {
  // Selects which annotation this factory handles.
  public final int kind;

  public AnnotationAdapterFactory(int i) {
    this.kind = i;
  }

  @Override
  public final JsonAdapter create(Type type, Set set, AdapterLookup adapterLookup) {
    switch (this.kind) {
      case 0:
        Set annotationNamed = NativeBridge.findAnnotation(set, EpisodesMap.class);
        if (annotationNamed == null) {
          return null;
        }
        JsonAdapter nextAdapter = adapterLookup.nextAdapter(type, annotationNamed, null);
        Class cls = List.class;
        Class<Episode> cls2 = Episode.class;
        // PairedAdapter mode 0 pairs the delegate for the declared type with a second adapter for
        // List<List<Episode>>, looked up with Defaults.ANY.
        return new PairedAdapter(nextAdapter, adapterLookup.nextAdapter(NativeBridge.newParameterizedType(cls, NativeBridge.newParameterizedType(cls, cls2)), Defaults.ANY, null), 0);
      case 1:
        return NativeBridge.findAnnotation(set, ForceToFloat.class) == null ? null : new ForceAdapter(0).nullSafe();
      case 2:
        return NativeBridge.findAnnotation(set, ForceToFloatNotNull.class) == null ? null : new ForceAdapter(1);
      case 3:
        return NativeBridge.findAnnotation(set, ForceToInt.class) == null ? null : new ForceAdapter(2).nullSafe();
      case 4:
        return NativeBridge.findAnnotation(set, ForceToIntNotNull.class) == null ? null : new ForceAdapter(3);
      case 5:
        Set annotationNamed2 = NativeBridge.findAnnotation(set, ForceToList.class);
        if (annotationNamed2 == null) {
          return null;
        }
        // Only a raw List passes. Any other type goes to the argument check with the type and
        // message, and null is returned if that call comes back.
        if (!Equality.areEqual(NativeBridge.getRawType(type), List.class)) {
          Preconditions2.throwIllegalArgument(type, "Only lists may be annotated with @ForceToList. Found: ");
          return null;
        }
        return new ForceToListAdapter(adapterLookup.nextAdapter(type, annotationNamed2, null));
      case 6:
        return NativeBridge.findAnnotation(set, ForceToLong.class) == null ? null : new ForceAdapter(4).nullSafe();
      case 7:
        return NativeBridge.findAnnotation(set, ForceToLongNotNull.class) == null ? null : new ForceAdapter(5);
      case 8:
        return NativeBridge.findAnnotation(set, ForceToString.class) == null ? null : new ForceAdapter(6).nullSafe();
      case 9:
        Set annotationNamed3 = NativeBridge.findAnnotation(set, SingleToArray.class);
        if (annotationNamed3 == null) {
          return null;
        }
        if (!Equality.areEqual(NativeBridge.getRawType(type), List.class)) {
          Preconditions2.throwIllegalArgument(type, "Only lists may be annotated with @SingleToArray. Found: ");
          return null;
        }
        // The element type gets its own adapter alongside the delegate for the whole list, and
        // PairedAdapter mode 2 combines the two.
        Type elementType = NativeBridge.collectionElementType(type, List.class);
        JsonAdapter nextAdapter2 = adapterLookup.nextAdapter(type, annotationNamed3, null);
        JsonAdapter elementAdapter = adapterLookup.nextAdapter(elementType, Defaults.ANY, null);
        return new PairedAdapter(nextAdapter2, elementAdapter, 2);
      default:
        return NativeBridge.findAnnotation(set, TrimmedString.class) == null ? null : new ForceAdapter(7).nullSafe();
    }
  }
}
