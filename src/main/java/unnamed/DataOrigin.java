/*
 * Names where loaded data came from: local, remote, or one of three caches.
 */
package unnamed;

public enum DataOrigin {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE,
}
