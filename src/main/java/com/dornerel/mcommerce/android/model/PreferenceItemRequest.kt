/*
 * Mutable request holding an optional cart category and store id, both defaulting to null.
 */
package com.dornerel.mcommerce.android.model

data class PreferenceItemRequest(
    var cartCategory: String? = null,
    var storeId: String? = null
)
