package me.lanleza.internal.services.dataManager

/**
 * Whether a cached record may still be served as it is.
 */
enum class CachedDataStatus {
    VALID,
    OUTDATED
}
