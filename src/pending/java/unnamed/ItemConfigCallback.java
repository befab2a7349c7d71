/*
 * Carries a BitmapPool and an optional ServiceRegistry together as an ItemCallbacks.ItemCallback,
 * and defines no methods of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ItemConfigCallback implements ItemCallbacks.ItemCallback
{
    public final BitmapPool config;
    @Nullable
    public final ServiceRegistry listener;
    
    public ItemConfigCallback(final BitmapPool config, @Nullable final ServiceRegistry listener) {
        this.config = config;
        this.listener = listener;
    }
}
