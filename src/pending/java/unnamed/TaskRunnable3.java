/*
 * Runnable whose kind selects one of two jobs on its payload. Kind 0 treats the payload as an
 * AssetPackManager and performs five steps: it scans installed pack directories, keeps each pack
 * that has an assets directory, looks up each kept pack's location, sends the locations to the
 * pack service, and attaches two listeners on the manager's executor. Any other kind treats the
 * payload as a Context, creates the shared ToggleableService on first use, and enables it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        int i = this.kind;
        Object object = this.payload;
        switch (i) {
            case 0:
                AssetPackManager assetPackManager = (AssetPackManager) object;
                PackService packService = (PackService) assetPackManager.mainExecutor.get();
                WorkerFactory workerFactory = assetPackManager.state;
                workerFactory.getClass();
                HashMap packLocations = new HashMap();
                Logger2 logger = WorkerFactory.logger;
                HashMap installedPacks = new HashMap();
                try {
                    // An IOException ends the scan, but packs found before it are still sent on.
                    for (File file : (ArrayList<File>) workerFactory.listPackDirs()) {
                        AssetPackLocation assetPackLocation = null;
                        // Packs whose path does not resolve are skipped. Packs without an assets
                        // directory are logged and skipped.
                        String packPath = workerFactory.resolvePackPath(file.getName());
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                assetPackLocation = new AssetPackLocation(0, packPath, assetsDir.getCanonicalPath());
                            } else {
                                logger.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (assetPackLocation != null) {
                            installedPacks.put(file.getName(), assetPackLocation);
                        }
                    }
                } catch (IOException e) {
                    logger.warn("Could not process directory while scanning installed packs: %s", e);
                }
                // Only the names of the scanned packs are kept. Each location sent on is read
                // again through getPackLocation.
                for (String packName : (Set<String>) installedPacks.keySet()) {
                    packLocations.put(packName, workerFactory.getPackLocation(packName));
                }
                CompletableTask task = packService.updatePacks(packLocations);
                ExtractorHandler extractorHandler = assetPackManager.executor;
                // Each listener is added and then followed by flushListeners. The first listener
                // wraps a supplier over the WorkerFactory, and the second uses the shared
                // Exceptions instance.
                task.listeners.add(new TaskOwner2((Executor) extractorHandler.get(), new TypedSupplier(workerFactory, 0)));
                task.flushListeners();
                task.listeners.add(new ListenerDispatcher((Executor) extractorHandler.get(), Exceptions.INSTANCE));
                task.flushListeners();
                return;
            default:
                Context context = (Context) object;
                AtomicReference atomicReference = TaskHolder.reference;
                try {
                    Toggleable service;
                    // Locking on the class ensures that concurrent runs create only one shared
                    // instance.
                    synchronized (ToggleableService.class) {
                        if (ToggleableService.instance == null) {
                            ToggleableService.instance = new ToggleableService(context, DefaultStrategy.INSTANCE);
                        }
                        service = ToggleableService.instance;
                    }
                    service.setEnabled(true);
                    return;
                } catch (SecurityException unused) {
                    return;
                }
        }
    }

    public TaskRunnable3(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
}
