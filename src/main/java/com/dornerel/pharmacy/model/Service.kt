/*
 * Holds one service's display texts, eligibility flag, type, category and integer sort position.
 */
package com.dornerel.pharmacy.model

data class Service(
    val description: String,
    val eligible: Boolean,
    val label: String,
    val name: String,
    val restrictionText: String,
    val type: String,
    val additionalText: String,
    val sortIndex: Int,
    val category: String
)
