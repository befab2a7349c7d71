package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Hook for adjusting the builder given a context. Both arguments are marked non-null.
 */
@Deprecated
public interface Listener2 {
    void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.b builder);
}
