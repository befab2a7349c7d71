/*
 * Stateless measure policy that ignores its children, sizes the layout from two accessors on the
 * incoming constraints and places nothing; intrinsic sizes are delegated to BundleUtils helpers.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    /**
     * One shared instance is enough because the policy keeps no state.
     */
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final MeasureResult d(MeasureScope measure, List<? extends Measurable> measurables, long constraints) {
        // The measurables list is never read, so children are not measured; the size comes only
        // from Constraints.j and Constraints.i.
        final int width = Constraints.j(constraints);
        final int height = Constraints.i(constraints);
        // The placement block returns the unit result without placing anything.
        EmptyPlacement layout = EmptyPlacement.INSTANCE;
        return measure.I(width, height, MapUtils.EMPTY_MAP, layout);
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final int a(NodeCoordinator IntrinsicMeasurable, List list, int i) {
        // Each intrinsic query passes this policy and its arguments unchanged to the matching
        // BundleUtils helper.
        return BundleUtils.minIntrinsicWidth(this, IntrinsicMeasurable, list, i);
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final int b(NodeCoordinator IntrinsicMeasurable, List list, int i) {
        return BundleUtils.minIntrinsicHeight(this, IntrinsicMeasurable, list, i);
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final int c(NodeCoordinator IntrinsicMeasurable, List list, int i) {
        return BundleUtils.maxIntrinsicHeight(this, IntrinsicMeasurable, list, i);
    }

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final int e(NodeCoordinator IntrinsicMeasurable, List list, int i) {
        return BundleUtils.maxIntrinsicWidth(this, IntrinsicMeasurable, list, i);
    }
}
