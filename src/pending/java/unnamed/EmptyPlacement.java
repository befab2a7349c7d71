/*
 * Placement block for a layout: it casts its argument to a placement scope, places nothing and
 * returns the unit result.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class EmptyPlacement extends Lambda implements Function1 {
    public static final EmptyPlacement INSTANCE = new EmptyPlacement();

    public EmptyPlacement() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;

        return UnitResult.INSTANCE;
    }
}
