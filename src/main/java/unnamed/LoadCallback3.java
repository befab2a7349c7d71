/*
 * Callback pair for a load: one ready result, one possibly null failure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

public interface LoadCallback3<R> {

    void onResourceReady(Object result);

    void onLoadFailed(@Nullable GlideException e);
}
