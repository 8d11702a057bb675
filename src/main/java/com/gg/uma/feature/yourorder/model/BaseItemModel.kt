package com.gg.uma.feature.yourorder.model

/**
 * Shared by every order row model; uiType distinguishes the row kinds.
 */
interface BaseItemModel {
    var uniqueId: String
    var uiType: YourOrderUIType

    /**
     * The list key of the row: it follows uniqueId, so a row keeps its place when the list is
     * refreshed with new content.
     */
    val itemHashCode: Int
        get() = uniqueId.hashCode()
}
