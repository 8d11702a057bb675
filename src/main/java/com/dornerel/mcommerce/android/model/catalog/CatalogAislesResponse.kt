/*
 * Wraps the aisle departments list from a catalog response, which may be null.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.dornerel.mcommerce.android.model.AisleObject

data class CatalogAislesResponse (
    val departments: List<AisleObject>?
)
