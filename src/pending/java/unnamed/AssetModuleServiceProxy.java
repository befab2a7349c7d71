/*
 * Client-side binder proxy that turns each service call into one parcel. Every method takes a
 * parcel from createParcel, writes its string, then its list or bundles, then its callback in a
 * fixed order, and sends it through transact with its own code: 5 unsubscribe, 6 search, 7
 * getMediaItem, 9 subscribe, 10 registerCallback, 11 connect, 14 loadChildren. The remote service
 * must read fields in the same order and under the same codes.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends BinderProxyBase implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override // AssetModuleService
    public final void search(String str, Bundle bundle, Bundle bundle2, SearchCallback searchCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        int i = ParcelCodec.MARKER;
        // Writing 1 before a bundle marks a non-null parcelable; bundles are written without a
        // null check, so a null bundle throws NullPointerException.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        // The callback goes over as a strong binder reference, which lets the remote side call
        // back into this process.
        parcel.writeStrongBinder(searchCallback);
        transact(6, parcel);
    }

    @Override // AssetModuleService
    public final void loadChildren(String str, ArrayList arrayList, Bundle bundle, LoadChildrenCallback loadChildrenCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        // writeTypedList writes the element count and then each Parcelable element, or -1 for a
        // null list.
        parcel.writeTypedList(arrayList);
        int i = ParcelCodec.MARKER;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(loadChildrenCallback);
        // This call sends one bundle, after the list, so its layout differs from the two-bundle
        // calls.
        transact(14, parcel);
    }

    @Override // AssetModuleService
    public final void getMediaItem(String str, Bundle bundle, Bundle bundle2, GetMediaItemCallback getMediaItemCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        int i = ParcelCodec.MARKER;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(getMediaItemCallback);
        transact(7, parcel);
    }

    @Override // AssetModuleService
    public final void subscribe(String str, Bundle bundle, Bundle bundle2, SubscribeCallback subscribeCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        int i = ParcelCodec.MARKER;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(subscribeCallback);
        transact(9, parcel);
    }

    @Override // AssetModuleService
    public final void unsubscribe(String str, Bundle bundle, UnsubscribeCallback unsubscribeCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        int i = ParcelCodec.MARKER;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // Like registerCallback, this call sends a single bundle followed by the callback.
        parcel.writeStrongBinder(unsubscribeCallback);
        transact(5, parcel);
    }

    @Override // AssetModuleService
    public final void connect(String str, Bundle bundle, Bundle bundle2, ConnectCallback connectCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        int i = ParcelCodec.MARKER;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(connectCallback);
        transact(11, parcel);
    }

    @Override // AssetModuleService
    public final void registerCallback(String str, Bundle bundle, RegistrationCallback registrationCallback) throws RemoteException {
        Parcel parcel = createParcel();
        parcel.writeString(str);
        int i = ParcelCodec.MARKER;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(registrationCallback);
        transact(10, parcel);
    }
}
