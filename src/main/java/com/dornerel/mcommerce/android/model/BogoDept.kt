/*
 * Mutable department record in which only aisleId must be passed, since every other property has a
 * default, and the two flag-like fields are nullable Ints.
 */
package com.dornerel.mcommerce.android.model

data class BogoDept
constructor(
    var id: String = "",
    var aisleId: String,
    var catalogUrlName: String? = null,
    var name: String? = null,
    var parentAisleId: String? = null,
    var imageLink: String? = null,
    var hasProducts: Boolean = true, // default true
    var showHide: Boolean = false,  // default false
    var sortOrder: Int = 0,
    var isABogoDept: Int? = null,
    var isClubSpecials: Int? = null
)
