package com.gg.uma.feature.dietarypreferences.model

/**
 * One diet (subCategoryCode DIETARY_PREFERENCE) or dietary restriction (DIETARY_RESTRICTION) the
 * customer can pick, with the customer's choice for it. The preference id comes back with the
 * update so the service knows which one changed.
 */
data class DietaryPreferences(
    val preferenceDefId: String? = null,
    val name: String? = null,
    val subCategoryCode: String? = null,
    val sequenceNumber: Int? = null,
    var optChoices: List<DietOptChoices>? = null,
    val preferenceCode: String? = null
)
