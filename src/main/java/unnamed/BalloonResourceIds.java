/*
 * Maps each name to a fixed int. The 17 values run consecutively from 2130771983 to 2130771999 in
 * alphabetical order of name, so no two names share a value.
 */
package unnamed;

public final class BalloonResourceIds {
    public static final int balloon_dispose_center = 2130771983;
    public static final int balloon_elastic_center = 2130771984;
    /**
     * Blank final assigned in the static block, so unlike the fields with initializers it is not a
     * compile-time constant. Callers read it at run time instead of having the value copied in.
     */
    public static final int balloon_fade;
    public static final int balloon_fade_in = 2130771986;
    public static final int balloon_fade_out = 2130771987;
    public static final int balloon_heartbeat_bottom;
    public static final int balloon_heartbeat_center;
    public static final int balloon_heartbeat_left;
    public static final int balloon_heartbeat_right;
    public static final int balloon_heartbeat_top;
    public static final int balloon_overshoot_center = 2130771993;
    public static final int balloon_shake_bottom;
    public static final int balloon_shake_left;
    public static final int balloon_shake_right;
    public static final int balloon_shake_top;
    public static final int balloon_show_down_center = 2130771998;
    public static final int balloon_show_up_center = 2130771999;

    static {
        balloon_fade = 2130771985;
        balloon_heartbeat_bottom = 2130771988;
        balloon_heartbeat_center = 2130771989;
        balloon_heartbeat_left = 2130771990;
        balloon_heartbeat_right = 2130771991;
        balloon_heartbeat_top = 2130771992;
        balloon_shake_bottom = 2130771994;
        balloon_shake_left = 2130771995;
        balloon_shake_right = 2130771996;
        balloon_shake_top = 2130771997;
    }
}
