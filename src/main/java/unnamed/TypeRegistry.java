/*
 * Holds an ordered list of registrations guarded by the instance lock. Transcoder lookups and
 * factory lookups walk the same list. The transcoder methods cast each entry to TranscoderEntry
 * and findFactory casts to FactoryEntry, so one instance should hold only one entry kind.
 * Otherwise the walk throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeRegistry {

    public ArrayList entries;

    /**
     * Every argument value creates the same empty list.
     */
    public TypeRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList();
                break;
            case 2:
                this.entries = new ArrayList();
                break;
            case 3:
                this.entries = new ArrayList();
                break;
            default:
                this.entries = new ArrayList();
                break;
        }
    }

    public synchronized ResultTransformer getTranscoder(Class cls, Class cls2) {
        // When the source type already fits the target type, no registration is consulted.
        if (cls2.isAssignableFrom(cls)) {
            return IdentityTranscoder.INSTANCE;
        }
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            TranscoderEntry transcoderEntry = (TranscoderEntry) obj;
            // The first entry in registration order whose source accepts cls and whose target fits
            // cls2 wins.
            if (transcoderEntry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.targetClass)) {
                return transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public synchronized ArrayList getTranscodedTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            // The assignable case yields just the requested target class.
            arrayList.add(cls2);
        } else {
            ArrayList arrayList2 = this.entries;
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                Object obj = arrayList2.get(i);
                TranscoderEntry transcoderEntry = (TranscoderEntry) obj;
                // Target classes are collected in registration order without duplicates. The
                // result is empty when nothing matches.
                if (transcoderEntry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.targetClass) && !arrayList.contains(transcoderEntry.targetClass)) {
                    arrayList.add(transcoderEntry.targetClass);
                }
            }
        }
        return arrayList;
    }

    public RankingSource findFactory(Class cls) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                Object obj = this.entries.get(i);
                FactoryEntry factoryEntry = (FactoryEntry) obj;
                // Returns the ranking of the first entry whose type is cls or a supertype of it,
                // or null when none matches.
                if (factoryEntry.type.isAssignableFrom(cls)) {
                    return factoryEntry.ranking;
                }
            }
            return null;
        }
    }
}
