/*
 * Binder that hands a bound client the ExtractionForegroundService instance it was created with.
 */
package unnamed;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ServiceBinder extends Binder {
    public final ExtractionForegroundService service;

    public ServiceBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
