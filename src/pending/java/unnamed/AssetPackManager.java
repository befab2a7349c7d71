/*
 * Switches the asset store's enabled state on or off. When it is switched on while no registration
 * exists yet, it also submits a TaskRunnable3 to the executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManager {
    public static final Logger2 TAG = new Logger2("AssetPackManager");
    public final AssetListenerRegistry assetStore;
    public final ExtractorHandler executor;
    public final WorkerFactory state;
    public final ExtractorHandler mainExecutor;

    public AssetPackManager(WorkerFactory state, ExtractorHandler applicationContext, AssetListenerRegistry assetStore, ExtractorHandler executor) {
        new Handler(Looper.getMainLooper());
        this.state = state;
        this.mainExecutor = applicationContext;
        this.assetStore = assetStore;
        this.executor = executor;
    }

    public final void notifyStateChanged(boolean updateAllPacks) {
        boolean stateWasUpdated;
        // The registration is read while holding the store's monitor and before setEnabled runs,
        // so the decision reflects the state before this call.
        synchronized (assetStore) {
            stateWasUpdated = assetStore.registration != null;
        }
        
        assetStore.setEnabled(updateAllPacks);

        if (updateAllPacks && !stateWasUpdated) {
            ((Executor) executor.get()).execute(new TaskRunnable3(this, 0));
        }
    }
}
