/*
 * Wraps the "v1" JSON object, which is null when that key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BonusPath(
    @SerializedName("v1") val v1: BonusPathV1? = null
)
