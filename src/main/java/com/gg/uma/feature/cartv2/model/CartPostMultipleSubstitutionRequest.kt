package com.gg.uma.feature.cartv2.model

/**
 * The substitution choices of several cart items, confirmed in one call.
 */
data class CartPostMultipleSubstitutionRequest(
    val cartItemsList: List<CartSubstitutionSelectionRequest> = listOf()
) {
    constructor(substitutionSelectionRequests: ArrayList<CartSubstitutionSelectionRequest>) :
        this(cartItemsList = substitutionSelectionRequests as List<CartSubstitutionSelectionRequest>)
}
