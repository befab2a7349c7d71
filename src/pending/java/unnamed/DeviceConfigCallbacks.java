/*
 * Routes Android component callbacks to two handlers. A configuration change calls the orientation
 * handler only when the orientation really changed, passing device data from before and after the
 * change. Memory callbacks go to the memory handler with a severity flag and the trim level, if
 * there is one. The last orientation is stored in the collector's shared lastOrientation.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceConfigCallbacks implements ComponentCallbacks2 {
    public final DeviceDataCollector deviceDataCollector;
    public final Function2<Boolean, Integer, Unit> handleMemoryData;
    public final Function2<String, String, Unit> handleOrientationData;

    public DeviceConfigCallbacks(DeviceDataCollector deviceDataCollector, OrientationChangeCallback handleOrientationData,
     MemoryStateCallback handleMemoryData)
    {
        Intrinsics.checkNotNullParameter(deviceDataCollector, "deviceDataCollector");
        this.deviceDataCollector = deviceDataCollector;
        this.handleOrientationData = handleOrientationData;
        this.handleMemoryData = handleMemoryData;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // Read before lastOrientation is swapped, so the handler receives a snapshot from before
        // the update and one from after.
        String deviceData = this.deviceDataCollector.getDeviceData();
        // getAndSet stores the new orientation and returns the old one in one atomic step. A
        // change that keeps the orientation, such as a locale switch, fires nothing.
        if (this.deviceDataCollector.lastOrientation.getAndSet(newConfig.orientation) != newConfig.orientation) {
            this.handleOrientationData.invoke(deviceData, this.deviceDataCollector.getDeviceData());
        }
    }

    @Override
    public void onLowMemory() {
        // This callback carries no trim level, so null is passed with the flag set to true.
        this.handleMemoryData.invoke(true, null);
    }

    @Override
    public void onTrimMemory(int level) {
        // 80 is TRIM_MEMORY_COMPLETE, so only that level or higher sets the flag. For example, 60
        // (TRIM_MEMORY_MODERATE) passes false with 60.
        this.handleMemoryData.invoke(Boolean.valueOf(level >= 80), Integer.valueOf(level));
    }
}
