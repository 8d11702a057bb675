package me.lanleza.internal.services.dataModel.engine

/**
 * How the engine gets a map grid: through a download URL that the server signs (and that expires
 * after mapGridUrlExpirationTimeMinutes), or as the grid record itself.
 */
internal enum class MapGridFetchingStrategy {
    URL,
    DIRECT
}
