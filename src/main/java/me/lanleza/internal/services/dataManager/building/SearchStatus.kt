/*
 * Outcome of checking a search against a cached area: Outside, or Inside with the matching
 * buildings.
 */
package me.lanleza.internal.services.dataManager.building

internal sealed class SearchStatus {
    object Outside : SearchStatus()
    data class Inside(val buildings: BuildingsSearchResult) : SearchStatus()
}
