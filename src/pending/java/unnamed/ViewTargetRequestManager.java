/*
 * Tracks the image request bound to one view. onViewAttachedToWindow sets isAttached when a
 * delegate exists. The next attachRequest made on the main thread consumes that flag and reuses
 * the current disposable. Otherwise attachRequest cancels any pending job and creates a new
 * disposable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import coil.request.ViewTargetRequestDelegate;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {

    public final View view;
    public ViewRequestDisposable request;
    public JobHandle requestJob;
    public ViewTargetRequestDelegate delegate;
    public boolean isAttached;

    public ViewTargetRequestManager(final View view) {
        super();
        this.view = view;
    }

    /**
     * Synchronized because it reads and replaces request, requestJob and isAttached.
     */
    public final synchronized ViewRequestDisposable attachRequest(final PendingResult result) {
        if (request != null) {
            final Bitmap.Config[] configs = BitmapUtils2.bitmapConfigs;
            // Reuse happens only once per attach, because the flag is cleared here. For example,
            // after a reattach, the first main-thread call keeps the same disposable with the new
            // result, and the next call creates a new one.
            if (KotlinIntrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && isAttached) {
                isAttached = false;
                request.result = result;
                return request;
            }
        }

        // Any pending job is cancelled and cleared before the disposable is replaced.
        final CancellableJob requestJob = this.requestJob;
        if (requestJob != null) {
            requestJob.cancel(null);
        }
        this.requestJob = null;

        final ViewRequestDisposable request = new ViewRequestDisposable(view, result);
        this.request = request;

        return request;
    }

    @Override
    @MainThread
    public final void onViewAttachedToWindow(final View view) {
        final ViewTargetRequestDelegate delegate = this.delegate;
        // With no delegate, isAttached stays unchanged, so attaching alone does not enable reuse.
        if (delegate == null) {
            return;
        }

        isAttached = true;

        delegate.c.b(delegate.d);
    }

    @Override
    @MainThread
    public final void onViewDetachedFromWindow(final View view) {
        // Does nothing when no delegate is set.
        final ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.g.a(null);
            final Lifecycle lifecycle = delegate.f;
            if (delegate.e instanceof LifecycleObserver) {
                lifecycle.c((LifecycleObserver) delegate.e);
            }
            lifecycle.c(delegate);
        }
    }

}
