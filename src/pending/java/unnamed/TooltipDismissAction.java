/*
 * One-argument callback that ignores its argument, sets the tooltip container's visibility to 4,
 * then calls the tooltip's a() and returns the shared UnitResult.INSTANCE.
 */
package unnamed;

import it.sephiroth.android.library.xtooltip.Tooltip;

public final class TooltipDismissAction extends LambdaBase implements UnaryFunction {
    public final Tooltip.TooltipViewContainer container;
    public final Tooltip tooltip;

    public TooltipDismissAction(Tooltip.TooltipViewContainer container, Tooltip tooltip) {
        super(1);
        this.container = container;
        this.tooltip = tooltip;
    }

    @Override
    public final Object invoke(Object animator) {
        Tooltip.TooltipViewContainer container = this.container;
        container.setVisibility(4);
        this.tooltip.a();
        return UnitResult.INSTANCE;
    }
}
