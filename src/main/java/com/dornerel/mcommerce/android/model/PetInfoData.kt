/*
 * Holds display text fields and default identifier strings that Gson fills from JSON keys named
 * the same as each property.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any key missing from the JSON is left null.
 */
data class PetInfoData(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("discountCopy")
    var discountCopy: String? = null,

    @SerializedName("discountCopyAdded")
    var discountCopyAdded: String? = null,

    @SerializedName("disclaimerCopy")
    var disclaimerCopy: String? = null,

    @SerializedName("defaultBinNum")
    var defaultBinNum: String? = null,

    @SerializedName("defaultGroupID")
    var defaultGroupID: String? = null,

)
