package com.dornerel.authenticator.tkrefresh.model

import com.google.gson.annotations.SerializedName

/**
 * The onboarding JSON fetched before a token refresh; only its Android entry is read.
 */
data class OnBoardingInfo(
    @SerializedName("android") val android: Android? = null
)
