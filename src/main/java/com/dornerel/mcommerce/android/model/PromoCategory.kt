/*
 * Lists promotion categories, pairing each constant with a lowercase text name.
 */
package com.dornerel.mcommerce.android.model

enum class PromoCategory(val categoryName: String) {
    /**
     * SNAP is the sole category, named "snap".
     */
    SNAP("snap")
}
