/*
 * Holds five int constants named for balloon animation styles, each set once in the static
 * initializer and never changed afterwards.
 */
package unnamed;

public final class BalloonAnimIds
{
    public static final int Balloon_Elastic_Anim;
    public static final int Balloon_Fade_Anim;
    public static final int Balloon_Normal_Anim;
    public static final int Balloon_Normal_Dispose_Anim;
    public static final int Balloon_Overshoot_Anim;

    static {
        // The five values are consecutive, rising by one from 2132017195.
        Balloon_Elastic_Anim = 2132017195;
        Balloon_Fade_Anim = 2132017196;
        Balloon_Normal_Anim = 2132017197;
        Balloon_Normal_Dispose_Anim = 2132017198;
        Balloon_Overshoot_Anim = 2132017199;
    }
}
