package com.gg.uma.feature.reviewsubstitutions.model

/**
 * Class representing an item in the UI for review substitutions.
 *
 * @property type The type of the item.
 * @property data The substitution data associated with the item.
 * @property outOfStockData The out of stock data associated with the item.
 * @property title The title of the item.
 * @property error The error message for the item.
 * @property subsHasExpired Flag indicating if the substitution has expired.
 * @property isCCT Flag indicating if it is a CCT flow.
 * @property isFirstItem Flag indicating if the item is the first one.
 * @property isPickup Flag indicating a pickup order.
 * @property reviewSubsBy The review substitutions by value.
 */
data class SubstitutionViewItem(
    val type: Int,
    val data: SubstitutionData?,
    val outOfStockData: OutOfStockData? = null,
    val title: String = "",
    val error: String = "",
    val subsHasExpired: Boolean = false,
    val isCCT: Boolean = false,
    val isFirstItem: Boolean = false,
    val isPickup: Boolean = false,
    val reviewSubsBy: String? = null
) {
    /**
     * These fields sit outside the constructor, so equals, hashCode and copy ignore them, and a
     * copy starts again at 0 and false.
     */
    var itemCount: Int = 0
    var reviewItemAvailable: Boolean = false
    var hasOosItems: Boolean = false

    /**
     * The values for type. Each row kind needs its own value, so these must stay distinct.
     */
    companion object {

        // Constant representing the type for the header item
        const val TYPE_HEADER = 1

        // Constant representing the type for the review item
        const val TYPE_REVIEW_ITEM = 2

        // Constant representing the type for the out of stock item
        const val TYPE_OUT_OF_STOCK__ITEM = 3
    }
}
