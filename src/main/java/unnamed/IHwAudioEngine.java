/*
 * A Binder interface with a client-side Proxy. The Proxy sends setAudioParameter to a remote
 * service as transaction 3 and waits for its reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHwAudioEngine extends IInterface {

    void setAudioParameter(String device) throws RemoteException;

    public static abstract class Stub extends Binder implements IHwAudioEngine {
        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements IHwAudioEngine {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setAudioParameter(String device) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeString(device);
                    data.writeString("1.0.1");
                    // Flag 0 makes this a synchronous call that blocks until the remote side
                    // replies.
                    this.mRemote.transact(3, data, reply, 0);
                    // Rethrows here any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
