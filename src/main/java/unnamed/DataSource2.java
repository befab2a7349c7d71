/*
 * Declares four constants whose ordinals follow their order: MEMORY_CACHE, MEMORY, DISK, NETWORK.
 */
package unnamed;

public enum DataSource2 {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;
}
