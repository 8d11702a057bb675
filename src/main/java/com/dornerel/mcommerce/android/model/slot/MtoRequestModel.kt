/*
 * Optional order data, all null by default; lat, long, prepItem and prepTime are var, so they can
 * be set after construction.
 */
package com.dornerel.mcommerce.android.model.slot

data class MtoRequestModel (
    val isMtoOrder: Boolean? = null,
    val mtoMaxPrepTime: Int? = null,
    val itemCount: String? = null,
    var lat: String? = null,
    var long: String? = null,
    var prepItem: Boolean? = null,
    var prepTime: Long? = null
)
