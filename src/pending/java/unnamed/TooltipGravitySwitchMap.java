/*
 * Three lookup tables translate a Tooltip.Gravity constant, by its ordinal, into a case number
 * from 1 to 5, so switch code can branch on a fixed number rather than on the enum itself. All
 * three are filled once in the static initializer and sized to the enum's full value count. The
 * first and third number the gravities LEFT, RIGHT, TOP, BOTTOM, CENTER; the second numbers them
 * LEFT, TOP, RIGHT, BOTTOM, CENTER.
 */
package unnamed;

import it.sephiroth.android.library.xtooltip.Tooltip;

public final class TooltipGravitySwitchMap {
    /**
     * Any gravity not set below keeps the default 0, which matches none of the case numbers.
     */
    public static final int[] $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity = new int[Tooltip.Gravity.values().length];
    public static final int[] $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$;
    public static final int[] $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$;

    static {
        Tooltip.Gravity left = Tooltip.Gravity.LEFT;
        // For example, LEFT's slot holds 1, so a lookup at Tooltip.Gravity.LEFT.ordinal() yields
        // 1.
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity[left.ordinal()] = 1;
        Tooltip.Gravity right = Tooltip.Gravity.RIGHT;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity[right.ordinal()] = 2;
        Tooltip.Gravity top = Tooltip.Gravity.TOP;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity[top.ordinal()] = 3;
        Tooltip.Gravity bottom = Tooltip.Gravity.BOTTOM;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity[bottom.ordinal()] = 4;
        Tooltip.Gravity center = Tooltip.Gravity.CENTER;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity[center.ordinal()] = 5;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$ = new int[Tooltip.Gravity.values().length];
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$[left.ordinal()] = 1;
        // In this table TOP takes 2 and RIGHT takes 3, the reverse of the other two tables.
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$[top.ordinal()] = 2;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$[right.ordinal()] = 3;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$[bottom.ordinal()] = 4;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$[center.ordinal()] = 5;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$ = new int[Tooltip.Gravity.values().length];
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$[left.ordinal()] = 1;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$[right.ordinal()] = 2;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$[top.ordinal()] = 3;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$[bottom.ordinal()] = 4;
        $SwitchMap$it$sephiroth$android$library$xtooltip$Tooltip$Gravity$$[center.ordinal()] = 5;
    }
}
