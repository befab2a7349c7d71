/*
 * One-argument function that casts its argument to a PlacementScope, passes it with the stored
 * placeable and offsets 0 and 0 to PlacementScope.d, and returns UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class PlaceableBlock extends Lambda implements DrawableCallback {
    public final Placeable placeable;

    public PlaceableBlock(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object object) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) object;
        Placeable.PlacementScope.d(placementScope, this.placeable, 0, 0);
        return UnitResult.INSTANCE;
    }
}
