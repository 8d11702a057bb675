package me.lanleza.internal.offlinestore

/**
 * Brings the stored obstacles up to date with the server; SyncStarter launches it.
 */
interface ObstaclesLoader {
    suspend fun sync()
}
