/*
 * Plays two roles, chosen by the interface through which it is called. As a Mapper, apply turns a
 * Payload into the UTF-8 bytes of JsonEncoder.INSTANCE's encoding and ignores kind. As a media3
 * ListenerSet.Event, invoke is called with each listener the set sends the event to, and it only
 * casts and dereferences that listener. It keeps no state besides kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.nio.charset.Charset;

/**
 * Serializes Payload objects to bytes and is sent to AnalyticsListener objects. Only invoke reads kind.
 */
public final class ByteConverter implements Mapper, ListenerSet.Event {
    /**
     * Final and set only by the constructor, so an instance takes the same switch branch for its
     * whole life.
     */
    public final int kind;

    public ByteConverter(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // A non-Payload argument fails here with ClassCastException, before any encoding happens.
        Payload payload = (Payload) obj;
        // getClass only dereferences the static cacheByUrl; if it is null, apply throws
        // NullPointerException and returns no bytes. The value itself is not used.
        CacheHolder.cacheByUrl.getClass();
        // UTF-8 can take several bytes per character, so the array may be longer than the JSON
        // string: a string holding just é encodes to 2 bytes. getBytes returns a new array on each
        // call, so callers may keep or change it.
        return JsonEncoder.INSTANCE.encode(payload).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Returns nothing and records nothing, so sending this event to a ListenerSet only verifies
     * that each listener is a non-null AnalyticsListener; the first failure propagates out of
     * invoke.
     */
    @Override
    public void invoke(Object obj) {
        // Every branch, including default for kind 0 and values above 28, does the same thing. It
        // casts to AnalyticsListener and dereferences it, so a non-listener argument throws ClassCastException
        // and null throws NullPointerException. Changing kind therefore never changes the outcome
        // here. Any branch that needs its own behaviour must be edited individually, because each
        // case duplicates the cast and the null check.
        switch (kind) {
            case 1:
                AnalyticsListener target = (AnalyticsListener) obj;
                target.getClass();
                return;
            case 2:
                AnalyticsListener target2 = (AnalyticsListener) obj;
                target2.getClass();
                return;
            case 3:
                AnalyticsListener target3 = (AnalyticsListener) obj;
                target3.getClass();
                return;
            case 4:
                AnalyticsListener target4 = (AnalyticsListener) obj;
                target4.getClass();
                return;
            case 5:
                AnalyticsListener target5 = (AnalyticsListener) obj;
                target5.getClass();
                return;
            case 6:
                AnalyticsListener target6 = (AnalyticsListener) obj;
                target6.getClass();
                return;
            case 7:
                AnalyticsListener target7 = (AnalyticsListener) obj;
                target7.getClass();
                return;
            case 8:
                AnalyticsListener target8 = (AnalyticsListener) obj;
                target8.getClass();
                return;
            case 9:
                AnalyticsListener target9 = (AnalyticsListener) obj;
                target9.getClass();
                return;
            case 10:
                AnalyticsListener target10 = (AnalyticsListener) obj;
                target10.getClass();
                return;
            case 11:
                AnalyticsListener target11 = (AnalyticsListener) obj;
                target11.getClass();
                return;
            case 12:
                AnalyticsListener target12 = (AnalyticsListener) obj;
                target12.getClass();
                return;
            case 13:
                AnalyticsListener target13 = (AnalyticsListener) obj;
                target13.getClass();
                return;
            case 14:
                AnalyticsListener target14 = (AnalyticsListener) obj;
                target14.getClass();
                return;
            case 15:
                AnalyticsListener target15 = (AnalyticsListener) obj;
                target15.getClass();
                return;
            case 16:
                AnalyticsListener target16 = (AnalyticsListener) obj;
                target16.getClass();
                return;
            case 17:
                AnalyticsListener target17 = (AnalyticsListener) obj;
                target17.getClass();
                return;
            case 18:
                AnalyticsListener target18 = (AnalyticsListener) obj;
                target18.getClass();
                return;
            case 19:
                AnalyticsListener target19 = (AnalyticsListener) obj;
                target19.getClass();
                return;
            case 20:
                AnalyticsListener target20 = (AnalyticsListener) obj;
                target20.getClass();
                return;
            case 21:
                AnalyticsListener target21 = (AnalyticsListener) obj;
                target21.getClass();
                return;
            case 22:
                AnalyticsListener target22 = (AnalyticsListener) obj;
                target22.getClass();
                return;
            case 23:
                AnalyticsListener target23 = (AnalyticsListener) obj;
                target23.getClass();
                return;
            case 24:
                AnalyticsListener target24 = (AnalyticsListener) obj;
                target24.getClass();
                return;
            case 25:
                AnalyticsListener target25 = (AnalyticsListener) obj;
                target25.getClass();
                return;
            case 26:
                AnalyticsListener target26 = (AnalyticsListener) obj;
                target26.getClass();
                return;
            case 27:
                AnalyticsListener target27 = (AnalyticsListener) obj;
                target27.getClass();
                return;
            case 28:
                AnalyticsListener target28 = (AnalyticsListener) obj;
                target28.getClass();
                return;
            // The default branch also receives negative kinds, since the cases only cover 1
            // through 28.
            default:
                AnalyticsListener target29 = (AnalyticsListener) obj;
                target29.getClass();
                return;
        }
    }
}
