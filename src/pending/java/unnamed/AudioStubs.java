/*
 * setVolume accepts a player and two levels, but its body is empty, so it changes nothing.
 */
package unnamed;

public final class AudioStubs
{
    public static void setVolume(com.applovin.exoplayer2.ar player, float left, float right) throws com.applovin.exoplayer2.p {}
}
