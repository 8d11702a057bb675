/*
 * Gson-mapped store mode onboarding settings with one optional v1 section.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class StoreModeOnboarding(
    @SerializedName("v1") val v1: V1? = null,
)
