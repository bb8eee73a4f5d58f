/*
 * Names five origins a loaded item can come from, including disk and memory caches.
 */
package app.cache;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE,
}
