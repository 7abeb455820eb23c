/*
 * Holds one user attribute: a key, a timestamp, a source tag and a value kept in one of three
 * typed slots. getValue returns the first non-null slot, checking long, then double, then string.
 * Writing to a Parcel is handed to UserAttributeCreator, and an instance of that class also serves
 * as CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user attribute with a key, a timestamp, a source and a value that is one of
 * long, String or double.
 */
public final class UserAttribute extends ParcelableBase  {

     public final int type;
     public final String key;
     public final long timestamp;
     public final Long longValue;
     public final Double doubleValue;
     public final String stringValue;

     public final String source;

public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator(6);

/**
 * Takes already-split fields. When type is 1, the float argument replaces doubleValue after
 * widening to double, so a null float gives a null double even if a Double was passed.
 */
public UserAttribute( int type,  String key,  long timestamp,  Long longValue,  Float floatValue,  String stringValue,  String source,  Double doubleValue) {
    this.type = type;
    this.key = key;
    this.timestamp = timestamp;
    this.longValue = longValue;
    if (type == 1) {
        doubleValue = (floatValue != null) ? floatValue.doubleValue() : null;
    }
    this.doubleValue = doubleValue;
    this.stringValue = stringValue;
    this.source = source;
}

/**
 * Maps the cache entry's id to key and its namespace to source.
 */
public UserAttribute(CacheEntry2 cacheEntry) {
    this(cacheEntry.timestamp, cacheEntry.value, cacheEntry.id, cacheEntry.namespace);
}

/**
 * Always sets type 2 and chooses the slot by the value's runtime class: 42L fills only longValue,
 * "a" only stringValue and 1.5 only doubleValue. An Integer is not a Long, so it reaches the final
 * branch.
 */
public UserAttribute(long timestamp, Object value, String key, String source) {
    ArgumentChecks.checkNotEmpty(key);
    this.type = 2;
    this.key = key;
    this.timestamp = timestamp;
    this.source = source;
    // A null value leaves all three slots null, so getValue returns null.
    if (value == null) {
        this.longValue = null;
        this.doubleValue = null;
        this.stringValue = null;
        return;
    }
    if (value instanceof Long) {
        this.longValue = (Long) value;
        this.doubleValue = null;
        this.stringValue = null;
    } else if (value instanceof String) {
        this.longValue = null;
        this.doubleValue = null;
        this.stringValue = (String) value;
    } else if (value instanceof Double) {
        this.longValue = null;
        this.doubleValue = (Double) value;
        this.stringValue = null;
    } else {
        Logger2.warn("User attribute given of un-supported type");
        throw null;
    }
}

     /**
      * The full constructor can fill more than one slot; if it does, the long value wins over the
      * double, and the double over the string.
      */
     public final Object getValue() {
         Long l = this.longValue;
        if (l != null) {
            return l;
        }
         Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
         String str = this.stringValue;
        return str != null ? str : null;
    }

    @Override // android.os.Parcelable
public final void writeToParcel(Parcel parcel, int i) {
    UserAttributeCreator.writeToParcel(this, parcel);
}
}
