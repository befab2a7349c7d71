/*
 * One class serving several interfaces, where each method reads the same source object as a
 * different type. get treats it as a ServiceBundle and returns its settingsStore after a null
 * check. onSuccess treats it as a WorkerFactory and removes stale files. toString treats it as a
 * Field when kind is 3. getContext wraps its context in a new ServiceClient. A source of the wrong
 * type for the method called fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class TypedSupplier implements SuccessCallback, ContextSupplier, Provider2 {
    public final int kind;
    public final Object source;

    public TypedSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public Object get() {
        StatsSource statsSource = ((ServiceBundle) this.source).settingsStore;
        SequenceBase.checkNotNull(statsSource);
        return statsSource;
    }

    @Override
    public void onSuccess(Object obj) {
        WorkerFactory workerFactory = (WorkerFactory) this.source;
        List list = (List) obj;

        // Delete files that are no longer listed and whose version differs from the current one
        int a = workerFactory.versionSource.getVersion();
        for (File file : (ArrayList<File>) workerFactory.listFiles()) {
            if (!list.contains(file.getName()) && WorkerFactory.readVersion(file, true) != a) {
                WorkerFactory.delete(file);
            }
        }
    }

    @Override
    public String toString() {
        // kind is read only here; the other methods ignore it.
        switch (this.kind) {
            case 3:
                return ((Field) this.source).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object getContext() {
        Context context = (Context) ((ContextSupplier) this.source).getContext();
        return new ServiceClient(context);
    }
}
