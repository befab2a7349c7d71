/*
 * Holds two constant int identifiers named for tooltip settings.
 */
package unnamed;

public final class SimpleTooltipIds {
    public static final int simpletooltip_animation_duration = 0x7f0b0061;
    public static final int simpletooltip_overlay_alpha = 0x7f0b0062;
}
