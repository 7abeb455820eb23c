/*
 * Builds one shared ComponentIndex at class load that maps seven classes to singleton factories.
 * It uses GeneralUtils.DEFAULT_FACTORY as the fallback. The inline map starts empty, and each
 * remove only keeps a class from being listed in both maps. So the inline map stays empty here.
 */
package unnamed;

import java.util.HashMap;

public abstract class ComponentRegistry2 {
    public static final ComponentIndex REGISTRY;

    static {
        HashMap factories = new HashMap<>();
        HashMap inline = new HashMap<>();
        ComponentFactory fallback = GeneralUtils.DEFAULT_FACTORY;
        factories.put(ComponentRegistry2.class, SessionFactory.INSTANCE);
        inline.remove(ComponentRegistry2.class);
        factories.put(ResultBundle.class, ResultBundleFactory.INSTANCE);
        inline.remove(ResultBundle.class);
        factories.put(LongPair2.class, TimeRangeWriter.INSTANCE);
        inline.remove(LongPair2.class);
        factories.put(NamedItems.class, NamedItemsFactory.INSTANCE);
        inline.remove(NamedItems.class);
        factories.put(ItemRecord.class, ItemRecordFactory.INSTANCE);
        inline.remove(ItemRecord.class);
        factories.put(StorageMetrics.class, StorageMetricsSerializer.INSTANCE);
        inline.remove(StorageMetrics.class);
        factories.put(LongPair.class, LongPairFactory.INSTANCE);
        inline.remove(LongPair.class);
        // Both maps are copied into new HashMaps, so the local maps are not held by the index.
        REGISTRY = new ComponentIndex(new HashMap(factories), new HashMap(inline), fallback, 1);
    }
}
