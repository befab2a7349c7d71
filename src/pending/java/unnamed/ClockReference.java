/*
 * Property reference bound to a receiver for ComposeViewAdapter's clock getter. invoke returns the
 * current value through get, and computeReflected returns the reference itself.
 */
package unnamed;

import androidx.compose.ui.tooling.ComposeViewAdapter;

public class ClockReference extends BaseInvocation implements ReadableProperty {
    public ClockReference(Object receiver) {
        super(receiver, ComposeViewAdapter.class, "clock", "getClock$ui_tooling_release()Landroidx/compose/ui/tooling/animation/PreviewAnimationClock;", 0);
    }

    @Override
    public final FunctionReflection computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
