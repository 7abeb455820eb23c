/*
 * Collects values into one insertion-ordered map in two ways. boxPrimitiveArrays copies a
 * string-keyed map, keeping supported scalar, String and boxed-array values as they are and
 * turning primitive arrays into boxed arrays. putEntry files SchemaMigration2 objects into a
 * nested map from start version to a TreeMap keyed by end version. Both methods write to the same
 * buckets field, so what its values hold depends on which method filled it.
 */
package unnamed;

import java.util.Objects;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ElementMapBuilder {
    /**
     * Keys are either the copied String keys or Integer start versions; iteration follows first
     * insertion.
     */
    public final LinkedHashMap buckets;

    /**
     * Both branches build the same empty map, so the argument does not change the result.
     */
    public ElementMapBuilder(int i) {
        if (i != 1) {
            this.buckets = new LinkedHashMap();
        } else {
            this.buckets = new LinkedHashMap();
        }
    }

    public void boxPrimitiveArrays(HashMap hashMap) {
        Object obj;
        for (Map.Entry next : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) next.getKey();
            Object value = next.getValue();
            // A null value is kept as a null entry rather than skipped.
            if (value == null) {
                obj = null;
            } else {
                Class<?> cls = value.getClass();
                ClassKey forClass = ClassKeyFactory.forClass(cls);
                // Values whose class key equals one of these scalar, String or boxed-array keys
                // are stored as the same reference.
                if (forClass.equals(ClassKeyFactory.forClass(Boolean.TYPE)) || forClass.equals(ClassKeyFactory.forClass(Byte.TYPE)) || forClass.equals(ClassKeyFactory.forClass(Integer.TYPE)) || forClass.equals(ClassKeyFactory.forClass(Long.TYPE)) || forClass.equals(ClassKeyFactory.forClass(Float.TYPE)) || forClass.equals(ClassKeyFactory.forClass(Double.TYPE)) || forClass.equals(ClassKeyFactory.forClass(String.class)) || forClass.equals(ClassKeyFactory.forClass(Boolean[].class)) || forClass.equals(ClassKeyFactory.forClass(Byte[].class)) || forClass.equals(ClassKeyFactory.forClass(Integer[].class)) || forClass.equals(ClassKeyFactory.forClass(Long[].class)) || forClass.equals(ClassKeyFactory.forClass(Float[].class)) || forClass.equals(ClassKeyFactory.forClass(Double[].class)) || forClass.equals(ClassKeyFactory.forClass(String[].class))) {
                    obj = value;
                } else if (forClass.equals(ClassKeyFactory.forClass(boolean[].class))) {
                    // Each primitive array becomes a new boxed array of the same length, e.g.
                    // int[]{1, 2} becomes Integer[]{1, 2}; the primitive array itself is not
                    // stored.
                    boolean[] zArr = (boolean[]) value;
                    int i = Defaults.INITIAL_VALUE;
                    Boolean[] boolArr = new Boolean[zArr.length];
                    for (int i2 = 0; i2 < boolArr.length; i2++) {
                        boolArr[i2] = Boolean.valueOf(zArr[i2]);
                    }
                    obj = boolArr;
                } else if (forClass.equals(ClassKeyFactory.forClass(byte[].class))) {
                    byte[] bArr = (byte[]) value;
                    int i3 = Defaults.INITIAL_VALUE;
                    Byte[] bArr2 = new Byte[bArr.length];
                    for (int i4 = 0; i4 < bArr2.length; i4++) {
                        bArr2[i4] = Byte.valueOf(bArr[i4]);
                    }
                    obj = bArr2;
                } else if (forClass.equals(ClassKeyFactory.forClass(int[].class))) {
                    int[] iArr = (int[]) value;
                    int i5 = Defaults.INITIAL_VALUE;
                    Integer[] numArr = new Integer[iArr.length];
                    for (int i6 = 0; i6 < numArr.length; i6++) {
                        numArr[i6] = Integer.valueOf(iArr[i6]);
                    }
                    obj = numArr;
                } else if (forClass.equals(ClassKeyFactory.forClass(long[].class))) {
                    long[] jArr = (long[]) value;
                    int i7 = Defaults.INITIAL_VALUE;
                    Long[] lArr = new Long[jArr.length];
                    for (int i8 = 0; i8 < lArr.length; i8++) {
                        lArr[i8] = Long.valueOf(jArr[i8]);
                    }
                    obj = lArr;
                } else if (forClass.equals(ClassKeyFactory.forClass(float[].class))) {
                    float[] fArr = (float[]) value;
                    int i9 = Defaults.INITIAL_VALUE;
                    Float[] fArr2 = new Float[fArr.length];
                    for (int i10 = 0; i10 < fArr2.length; i10++) {
                        fArr2[i10] = Float.valueOf(fArr[i10]);
                    }
                    obj = fArr2;
                } else if (forClass.equals(ClassKeyFactory.forClass(double[].class))) {
                    double[] dArr = (double[]) value;
                    int i11 = Defaults.INITIAL_VALUE;
                    Double[] dArr2 = new Double[dArr.length];
                    for (int i12 = 0; i12 < dArr2.length; i12++) {
                        dArr2[i12] = Double.valueOf(dArr[i12]);
                    }
                    obj = dArr2;
                } else {
                    // An entry of unsupported type is skipped with a warning; all other
                    // entries are still copied.
                    Log2.warn("Key ", key, " has invalid type ", forClass);
                    continue;
                }
            }
            // Reached for null, unchanged and converted values; a key already in buckets has its
            // earlier value replaced.
            this.buckets.put(key, obj);
        }
    }

    /**
     * Example: a migration from version 3 to 5 ends up at buckets[3][5], and the inner TreeMap
     * keeps end versions sorted for each start version.
     */
    public void putEntry(SchemaMigration2 schemaMigration2) {
        int i = schemaMigration2.startVersion;
        int i2 = schemaMigration2.endVersion;
        Integer valueOf = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.buckets;
        TreeMap treeMap = (TreeMap) linkedHashMap.get(valueOf);
        // The first migration for a start version creates its inner map.
        if (treeMap == null) {
            treeMap = new TreeMap();
            linkedHashMap.put(Integer.valueOf(i), treeMap);
        }
        if (treeMap.containsKey(Integer.valueOf(i2))) {
            Objects.toString(treeMap.get(Integer.valueOf(i2)));
            schemaMigration2.toString();
        }
        // A later migration with the same start and end versions replaces the earlier one.
        treeMap.put(Integer.valueOf(i2), schemaMigration2);
    }
}
