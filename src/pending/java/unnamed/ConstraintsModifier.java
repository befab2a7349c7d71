/*
 * Acts as a Compose layout modifier that records the constraints of its latest measure pass.
 * constraintsState starts from ConstraintValues.DEFAULT and x overwrites it on every pass. await
 * hands the same state object to a new ConstraintsAwaiter through SuspendCalls.runWith. The
 * remaining methods forward this modifier and their arguments to shared helpers.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

public final class ConstraintsModifier implements SuspendingSource, LayoutModifier {
    /**
     * Written only by x in this class and passed to each ConstraintsAwaiter that await creates.
     */
    public final MutableValue constraintsState;

    public ConstraintsModifier() {
        long l = ConstraintValues.DEFAULT;
        this.constraintsState = ByteArrayUtils.mutableValueOf(new Constraints(l));
    }

    @Override
    public final Object await(ExecuteMainContinuation executeMainContinuation) {
        return SuspendCalls.runWith(new ConstraintsAwaiter(this.constraintsState), executeMainContinuation);
    }

    @Override
    public final Object d0(Object object, TriFunction triFunction) {
        KotlinIntrinsics.checkParameterNotNull(triFunction, "operation");
        // Calls the operation once with the given value and this modifier, and returns its result
        // unchanged.
        return triFunction.invoke(object, this);
    }

    @Override
    public final boolean H(DrawableCallback drawableCallback) {
        return ElementDefaults.matchesAll(this, drawableCallback);
    }

    @Override
    public final int f(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int dimension) {
        // Adds no logic of its own; m, q and v likewise forward to the c, d and b helpers.
        return androidx.compose.ui.layout.a.a(this, intrinsicMeasureScope, intrinsicMeasurable, dimension);
    }

    @Override
    public final Modifier j0(Modifier modifier) {
        return ComposeUtil.combine(this, modifier);
    }

    @Override
    public final int m(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int dimension) {
        return androidx.compose.ui.layout.a.c(this, intrinsicMeasureScope, intrinsicMeasurable, dimension);
    }

    @Override
    public final int q(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int dimension) {
        return androidx.compose.ui.layout.a.d(this, intrinsicMeasureScope, intrinsicMeasurable, dimension);
    }

    @Override
    public final MeasureResult x(MeasureScope measureScope, Measurable measurable, long constraintsValue) {
        Constraints constraints = new Constraints(constraintsValue);
        // Saved on every pass, before the child is measured.
        this.constraintsState.setValue(constraints);
        // The child gets exactly the constraints this modifier received.
        Placeable placeable = measurable.j0(constraintsValue);
        int width = placeable.c;
        int height = placeable.d;
        PlaceableBlock placeableBlock = new PlaceableBlock(placeable);
        // The result uses the placeable's own width and height, an empty map, and a PlaceableBlock
        // that hands the placeable to the placement scope at 0, 0.
        return measureScope.I(width, height, EmptyMapValue.INSTANCE, placeableBlock);
    }

    @Override
    public final int v(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int dimension) {
        return androidx.compose.ui.layout.a.b(this, intrinsicMeasureScope, intrinsicMeasurable, dimension);
    }
}
