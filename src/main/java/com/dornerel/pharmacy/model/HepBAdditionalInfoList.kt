package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @property container The container stores additional data for this view.
 */
data class HepBAdditionalInfoList (
    @SerializedName("container") val container: HepBAdditionalInfoContainer?
)
