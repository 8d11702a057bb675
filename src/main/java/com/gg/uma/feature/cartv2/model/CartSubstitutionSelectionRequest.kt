package com.gg.uma.feature.cartv2.model

/**
 * One item's substitution choice, sent as the body of the cart substitution selection call and
 * read by the repository into a ProductRequest (quantity, preference, substitutes, comments).
 * Callers build it under the names of the version they came from; the secondary constructors
 * take those names.
 */
data class CartSubstitutionSelectionRequest(
    var substitutionPreferenceV2: String?,
    var substituteItems: List<ItemId>?,
    val minQuantity: Int?,
    val quantity: Int?,
    val itemId: String?,
    val comments: String? = null
) {
    constructor(
        substitutionPreference: String,
        orderedItemId: List<ItemId>,
        minQuantity: Int,
        quantity: Int,
        productId: String?,
        notes: String?
    ) : this(substitutionPreference, orderedItemId, minQuantity as Int?, quantity as Int?, productId, notes)

    constructor(
        selectedSubPreference: String,
        substitutionItemIds: List<ItemId>,
        requestedQuantity: Int,
        totalQuantityWithSubstitute: Int
    ) : this(selectedSubPreference, substitutionItemIds, requestedQuantity as Int?, totalQuantityWithSubstitute as Int?, null)
}
