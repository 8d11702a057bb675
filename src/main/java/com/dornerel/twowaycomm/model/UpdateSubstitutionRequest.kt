/*
 * Request model for approving or rejecting substitutions of an ordered item; every field is
 * optional.
 */
package com.dornerel.twowaycomm.model

data class UpdateSubstitutionRequest(
    val orderNumber: String? = null,
    val orderedItemId: String? = null,
    val substitutedItemDescriptions: List<String>? = null,
    val isApprove: Boolean? = null
)
