/*
 * Base load target that only stores the request handed to it. Its clear, start and stop callbacks
 * do nothing unless a subclass overrides them, and destroy is final and empty.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class BaseTarget<Z>
implements LoadTarget<Z> {
    public ControllableRequest request;

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    @Nullable
    public ControllableRequest getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(@Nullable ControllableRequest controllableRequest) {
        this.request = controllableRequest;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
