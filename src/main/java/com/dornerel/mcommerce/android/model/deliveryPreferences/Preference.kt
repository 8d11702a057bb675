/*
 * Immutable record of one string value tagged with a banner id, a category code and a subcategory
 * code.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class Preference(
    val bannerId: String,
    val categoryCode: String,
    val subCategoryCode: String,
    val value: String
)
