/*
 * Gson wrapper whose JSON key v1 holds one non-null MTOOnboardingUIContent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MTOOnboardingContent(
        @SerializedName("v1") var v1: MTOOnboardingUIContent
)
