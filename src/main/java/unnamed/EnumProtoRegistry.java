/*
 * Maps enum constants to proto values and back through two separate maps, and hands misses to
 * ErrorHandler. The default maps are synchronized weak-key maps, so an entry can disappear once
 * its key is no longer strongly reachable elsewhere. notifyFailure reads the same maps with
 * Boolean values, snapshots each under its own lock, and completes task keys with an ApiException
 * built from the given status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EnumProtoRegistry
{

    public EnumProtoRegistry()
    {
        enumToProto = Collections.synchronizedMap(new WeakHashMap());
        protoToEnum = Collections.synchronizedMap(new WeakHashMap());
    }

    public EnumProtoRegistry(final Map enumToProto, final Map protoToEnum)
    {
        this.enumToProto = enumToProto;
        this.protoToEnum = protoToEnum;
    }

    public final Enum toEnum(final Object proto)
        throws GeneralSecurityException
    {
        final Enum enumVal = (Enum)this.protoToEnum.get(proto);
        if (enumVal != null)
        {
            return enumVal;
        }
        // A miss hands the proto to failWithMessage; the null return is reached only if that call
        // returns.
        ErrorHandler.failWithMessage(proto, "Unable to convert object enum: ");
        return null;
    }

    public void notifyFailure(final boolean includeAll, final Status status)
    {
        HashMap enumCopy;
        synchronized (enumToProto)
        {
            // Copying inside the lock lets the loops below iterate without holding it, since a
            // synchronized map needs its lock held for iteration.
            enumCopy = new HashMap(enumToProto);
        }
        HashMap protoCopy;
        synchronized (protoToEnum)
        {
            protoCopy = new HashMap(protoToEnum);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) enumCopy.entrySet())
        {
            // Unless includeAll is set, only entries flagged true are handled.
            if (!includeAll && !(Boolean) entry.getValue())
            {
                continue;
            }
            // The first qualifying entry here ends the whole call, so the task loop below runs
            // only when no entry of enumToProto qualifies.
            ErrorHandler.fail();
            return;
        }
        for (final Map.Entry entry : (Set<Map.Entry>) protoCopy.entrySet())
        {
            if (!includeAll && !(Boolean) entry.getValue())
            {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).setException(new ApiException(status));
        }
    }

    public final Object toProto(final Enum enumVal)
        throws GeneralSecurityException
    {
        final Object protoVal = enumToProto.get(enumVal);
        if (protoVal != null)
        {
            return protoVal;
        }
        ErrorHandler.failWithMessage(enumVal, "Unable to convert proto enum: ");
        return null;
    }

    public final Map enumToProto;

    public final Map protoToEnum;
}
