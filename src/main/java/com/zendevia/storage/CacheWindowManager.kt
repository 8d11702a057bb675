package com.zendevia.storage

/**
 * Tells when the image disk cache is due to be pruned: the cache window opens at
 * [updateCacheWindow] and expires [cacheWindowInMillis] later. With no window stored yet it counts
 * as expired.
 */
class CacheWindowManager(
    private val storage: KeyValueStorage,
    private val cacheWindowInMillis: Long,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis,
) {

    val isCacheWindowExpired: Boolean
        get() {
            val windowStart = storage.getLong(CACHE_WINDOW_START_KEY, NO_WINDOW)
            return windowStart == NO_WINDOW || currentTimeMillis() - windowStart >= cacheWindowInMillis
        }

    fun updateCacheWindow() {
        storage.setValue(CACHE_WINDOW_START_KEY, currentTimeMillis())
    }

    private companion object {
        const val CACHE_WINDOW_START_KEY = "fw_cache_window_start"
        const val NO_WINDOW = -1L
    }
}
