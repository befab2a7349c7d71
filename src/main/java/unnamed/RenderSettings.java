/*
 * Fixed rendering defaults: every cache level enabled, four threads and the RESPECT_PERFORMANCE
 * policy, all final constants.
 */
package unnamed;

public final class RenderSettings {
    public final boolean allowCache = true;
    public final boolean allowDiskCache = true;
    public final boolean allowMemoryCache = true;
    public final int threadCount = 4;
    public final RespectPolicy performanceMode = RespectPolicy.RESPECT_PERFORMANCE;
}
