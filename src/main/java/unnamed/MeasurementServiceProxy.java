/*
 * Client side of a binder interface: each method gets a parcel from transactData, writes its
 * arguments in a fixed order, and sends it under its own transaction code. Methods with no result
 * use transactNoReply; the rest call transact, read one value from the reply parcel and recycle it
 * before returning. Write order and codes must match what the remote side reads, so neither may
 * change on one side only.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy
extends RemoteProxyBase
implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string and the value 3 go straight to RemoteProxyBase along with the
        // binder.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final void setUserAttribute(UserAttribute userAttribute, ResultCallback resultCallback) {
        // No reply parcel is read and no RemoteException is declared, unlike the methods that call
        // transact.
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, userAttribute);
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 2);
    }

    @Override
    public final void unregisterCallback(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 27);
    }

    @Override
    public final BundleParcelable getBundle(ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        // The reply is recycled only after the bundle has been read out of it, since reading after
        // recycle would use a released parcel.
        Parcel reply = this.transact(parcel, 21);
        BundleParcelable bundleParcelable = (BundleParcelable)ParcelUtils.readTyped(reply, BundleParcelable.CREATOR);
        reply.recycle();
        return bundleParcelable;
    }

    @Override
    public final List queryUserAttributes(String firstKey, String secondKey, boolean flag, ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = this.transactData();
        parcel.writeString(firstKey);
        parcel.writeString(secondKey);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, placed after both strings and
        // before the callback.
        parcel.writeInt(flag ? 1 : 0);
        ParcelUtils.writeTyped(parcel, resultCallback);
        Parcel reply = this.transact(parcel, 14);
        // createTypedArrayList builds a new list from the reply, or gives null when the remote
        // side wrote a negative length.
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void registerEvent(ResultCallback resultCallback, EventParams eventParams) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        ParcelUtils.writeTyped(parcel, eventParams);
        this.transactNoReply(parcel, 30);
    }

    @Override
    public final void sendItem(MediaItem mediaItem, ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, mediaItem);
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 12);
    }

    @Override
    public final List getUserAttributes(String firstKey, String secondKey, String thirdKey, boolean flag) throws RemoteException {
        // Same shape as queryUserAttributes but with three strings and no callback, so the int
        // flag is the last field written.
        Parcel parcel = this.transactData();
        parcel.writeString(firstKey);
        parcel.writeString(secondKey);
        parcel.writeString(thirdKey);
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = this.transact(parcel, 15);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetData(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 25);
    }

    @Override
    public final void start(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 4);
    }

    @Override
    public final void stop(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 18);
    }

    @Override
    public final void setBundle(Bundle bundle, ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        // A Bundle goes through the same writeTyped helper as the parcelables.
        ParcelUtils.writeTyped(parcel, bundle);
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 19);
    }

    @Override
    public final void fetchIds(ResultCallback resultCallback, IdList idList, ExtraParams extraParams) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        ParcelUtils.writeTyped(parcel, idList);
        // extraParams is written as a binder reference rather than a flattened parcelable.
        ParcelUtils.writeBinder(parcel, extraParams);
        this.transactNoReply(parcel, 29);
    }

    @Override
    public final List getMediaItems(String firstKey, String secondKey, String thirdKey) throws RemoteException {
        Parcel parcel = this.transactData();
        parcel.writeString(firstKey);
        parcel.writeString(secondKey);
        parcel.writeString(thirdKey);
        Parcel reply = this.transact(parcel, 17);
        ArrayList result = reply.createTypedArrayList(MediaItem.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void flush(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 6);
    }

    @Override
    public final String getStringValue(ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        Parcel reply = this.transact(parcel, 11);
        // readString may give null if the remote side wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] getBytes(String key, ImageData imageData) throws RemoteException {
        Parcel parcel = this.transactData();
        // The image data goes before the key on the wire, the reverse of the parameter order; keep
        // this order to match what the remote side reads.
        ParcelUtils.writeTyped(parcel, imageData);
        parcel.writeString(key);
        Parcel reply = this.transact(parcel, 9);
        // createByteArray returns a new array read from the reply, or null if a null array was
        // written.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final List getItemsByKey(String firstKey, String secondKey, ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = this.transactData();
        parcel.writeString(firstKey);
        parcel.writeString(secondKey);
        ParcelUtils.writeTyped(parcel, resultCallback);
        // Like getMediaItems, the reply holds MediaItem records, but this call also passes a
        // callback after the two strings.
        Parcel reply = this.transact(parcel, 16);
        ArrayList result = reply.createTypedArrayList(MediaItem.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void clearAll(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 26);
    }

    @Override
    public final void writeImage(ImageData imageData, ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, imageData);
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 1);
    }

    @Override
    public final void loadChannels(ResultCallback resultCallback, Bundle bundle, IChannelListCallback iChannelListCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        ParcelUtils.writeTyped(parcel, bundle);
        // As in fetchIds, the last argument is written as a binder reference after the typed
        // values.
        ParcelUtils.writeBinder(parcel, iChannelListCallback);
        this.transactNoReply(parcel, 31);
    }

    @Override
    public final void logEvent(long l, String firstValue, String secondValue, String thirdValue) {
        Parcel parcel = this.transactData();
        // Only primitives and strings are written: the long first, then the three strings in
        // parameter order.
        parcel.writeLong(l);
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        parcel.writeString(thirdValue);
        this.transactNoReply(parcel, 10);
    }

    @Override
    public final void init(ResultCallback resultCallback) {
        Parcel parcel = this.transactData();
        ParcelUtils.writeTyped(parcel, resultCallback);
        this.transactNoReply(parcel, 20);
    }
}
