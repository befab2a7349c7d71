/*
 * Combines Android's Binder base class with the IInterface contract in a single type.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface
{
    @Override
    public IBinder asBinder() {
        throw null;
    }
}
