/*
 * Holds the single cursor string for a page of building search results.
 */
package me.lanleza.internal.services.dataManager.building

public data class BuildingSearchPage(
    val cursor: String
)
