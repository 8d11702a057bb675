package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @property item0 The item property stores additional data about the screen
 */
data class HepBAdditionalInfoContainer(
    @SerializedName("item0") val item0: HepBAdditionalInfoKeyValue?
)
