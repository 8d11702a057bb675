/*
 * Pairs a list of building search results with an optional next page.
 */
package me.lanleza.internal.services.dataManager.building

internal data class BuildingsSearchResult(
    val results: List<BuildingSearchResult>,
    val nextPage: BuildingSearchPage?
)
