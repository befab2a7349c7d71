/*
 * Binder interface for a remote media-browsing service. Each call takes a name, bundles of options
 * or extras, and a typed callback. Each call may throw RemoteException when the cross-process call
 * fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteModuleService extends IInterface {
    void connect(String name, Bundle options, Bundle extras, ConnectCallback callback) throws RemoteException;

    void getMediaItem(String name, Bundle options, Bundle extras, MediaItemCallback callback) throws RemoteException;

    /**
     * Takes a list of items instead of an extras bundle, unlike connect, getMediaItem, search and
     * subscribe.
     */
    void loadChildren(String name, ArrayList items, Bundle options, LoadChildrenCallback callback) throws RemoteException;

    void registerCallback(String name, Bundle options, RegisterCallback callback) throws RemoteException;

    void search(String name, Bundle options, Bundle extras, SearchCallback callback) throws RemoteException;

    void subscribe(String name, Bundle options, Bundle extras, SubscribeCallback callback) throws RemoteException;

    void unsubscribe(String name, Bundle options, UnsubscribeCallback callback) throws RemoteException;
}
