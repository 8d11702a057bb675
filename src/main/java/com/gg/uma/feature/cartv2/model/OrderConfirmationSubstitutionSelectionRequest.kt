/*
 * Records one item's substitution choice: a nullable item id, a declined flag and a nullable sub
 * item.
 */
package com.gg.uma.feature.cartv2.model

data class OrderConfirmationSubstitutionSelectionRequest(
    val itemId: String?,
    val isSubstituteDeclined: Boolean,
    val subItem: SubItem?
)
