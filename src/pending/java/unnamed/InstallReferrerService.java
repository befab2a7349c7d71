/*
 * Binder interface with one call that sends a Bundle to a remote service and gets a Bundle back.
 * Proxy2 marshals the call by hand: it writes the interface token, a presence flag and the bundle,
 * sends transaction code 1, then reads the reply's exception, flag and bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface
{
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BinderStub implements InstallReferrerService
    {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public static final class Proxy2 extends BinderProxyBase implements InstallReferrerService
        {
            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // non-null marker followed by the bundle
                obtain.writeInt(1);
                // bundle must not be null, since it is written without a null check.
                bundle.writeToParcel(obtain, 0);
                Parcel obtain2 = Parcel.obtain();
                try {
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception reported by the remote side before any reply data is
                    // read.
                    obtain2.readException();
                } catch (RuntimeException e) {
                    obtain2.recycle();
                    throw e;
                } finally {
                    // The request parcel is recycled on every path. The reply is recycled before a
                    // RuntimeException is rethrown, and otherwise after its bundle is read.
                    obtain.recycle();
                }
                // A flag of 0 means the service returned no bundle.
                Bundle bundle2 = obtain2.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(obtain2);
                obtain2.recycle();
                return bundle2;
            }

            public Proxy2(IBinder iBinder) {
                super(iBinder);
            }
        }
    }
}
