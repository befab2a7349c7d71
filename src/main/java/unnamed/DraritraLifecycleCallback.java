package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

/**
 * The live-room SDK's lifecycle calls; the host has nothing to do at these points.
 */
public final class DraritraLifecycleCallback implements DraritraSDK.LifecycleListener {
    @Override
    public final void create(Context context) {
    }

    @Override
    public final void resume(Context context) {
    }

    @Override
    public final void pause(Context context) {
    }

    @Override
    public final void start(Context context) {
    }

    @Override
    public final void stop(Context context) {
    }

    @Override
    public final void destroy(Context context) {
    }
}
