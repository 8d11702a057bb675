/*
 * Wraps substitution selections in one request, defaulting to an empty list.
 */
package com.gg.uma.feature.cartv2.model

data class OrderConfMultipleSubstitutionRequest(
    val items: List<OrderConfirmationSubstitutionSelectionRequest> = listOf(),
)
