/*
 * Keeps the ViewOverlay of the view group passed to the constructor, read once when the holder is
 * built.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Holds the overlay of a view group.
 */
@RequiresApi
public final class OverlayHolder {
    public final ViewOverlay overlay;

    public OverlayHolder(@NonNull ViewGroup view) {
        this.overlay = view.getOverlay();
    }
}
