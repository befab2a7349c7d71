/*
 * Keeps a process-wide AppComponent and hands out transports. init builds the component once using
 * double-checked locking. getInstance must be called after init, or it throws
 * IllegalStateException. The constructor stores its collaborators and queues a background task on
 * the executor of the given dependencies. createTransport picks the supported encodings from the
 * destination's type and builds a transport context with the destination's extras.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class TransportFactory implements TransportProvider {

    public final ColorValue firstColorValue;

    public final ColorValue secondColorValue;

    public final LoadCallback loadCallback;

    public final Uploader uploader;

    public TransportFactory(ColorValue colorValue, ColorValue colorValue2, LoadCallback loadCallback, Uploader uploader, AppDependencies appDependencies) {
        this.firstColorValue = colorValue;
        this.secondColorValue = colorValue2;
        this.loadCallback = loadCallback;
        this.uploader = uploader;
        // Null check: a null appDependencies throws here before the task is scheduled.
        appDependencies.getClass();
        appDependencies.executor.execute(new DismissListener2(appDependencies, 11));
    }

    /**
     * volatile makes sure a thread that sees a non-null instance also sees a fully built
     * AppComponent.
     */
    public static volatile AppComponent instance = null;

    public static TransportFactory getInstance() {
        AppComponent appComponent = instance;
        if (appComponent != null) {
            return appComponent.dataCoordinator.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void init(Context context) {
        // The outer check skips the lock once the component is set. The inner check stops two
        // racing threads from each building one.
        if (instance == null) {
            synchronized (TransportFactory.class) {
                if (instance == null) {
                    context.getClass();
                    instance = new AppComponent(context);
                }
            }
        }
    }

    public final Transport createTransport(Destination destination) {
        Set set;
        // An encoded destination gets the full set of supported encodings. Any other destination
        // supports only the single "proto" encoding.
        if (destination instanceof EncodedDestination) {
            destination.getClass();
            set = Collections.unmodifiableSet(Destination.SUPPORTED_ENCODINGS);
        } else {
            set = Collections.singleton(new Logger3("proto"));
        }
        TransportContextImpl.Builder builder = TransportContext.builder();
        // Null check: a null destination throws NullPointerException before the builder is filled
        // in.
        destination.getClass();
        builder.setBackendName("");
        builder.extras = destination.getExtras();
        return new Transport(set, builder.build(), this);
    }
}
