/*
 * Declares a Binder interface for a remote karaoke audio feature, plus a client proxy that turns
 * each method call into a synchronous transaction on a remote IBinder. Each proxy method obtains a
 * request and a reply Parcel, writes the interface token and its arguments, and calls transact
 * with that method's code. It then lets readException rethrow any error sent back and reads the
 * result. The token, the codes and the argument order must match what the remote side reads. Both
 * parcels are recycled in a finally block, even when the call fails.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KaraokeFeature extends IInterface {
    int configure(boolean z) throws RemoteException;

    int getStatus() throws RemoteException;

    boolean isReady() throws RemoteException;

    void setSourceName(String str) throws RemoteException;

    int setIntParam(String str, int i) throws RemoteException;

    public static abstract class IHwAudioKaraokeFeature extends Binder implements KaraokeFeature {
        public static final int FIRST_TRANSACTION;

        static {
            FIRST_TRANSACTION = 0;
        }

        /**
         * Wraps the binder given at construction; asBinder hands back that same binder, and the
         * proxy keeps no other state.
         */
        public static final class KaraokeFeatureProxy implements KaraokeFeature {
            public final IBinder mRemote;

            public KaraokeFeatureProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // Flags 0 makes a two-way call: transact waits until the remote side has
                    // written the reply.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    // The answer arrives as an int, and any nonzero value counts as ready; for
                    // example, 2 yields true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int setIntParam(String param, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The string is written before the int, and the remote side must read them in
                    // that order.
                    data.writeString(param);
                    data.writeInt(value);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setSourceName(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(name);
                    this.mRemote.transact(5, data, reply, 0);
                    // No result is read; the reply parcel only carries back a possible remote
                    // exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int configure(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // A boolean travels as an int: true is sent as 1, false as 0.
                    data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
