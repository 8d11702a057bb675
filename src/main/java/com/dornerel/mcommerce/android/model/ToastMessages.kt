/*
 * Holds the toast message payloads that Gson reads from JSON, with one optional ToastMessageV1 for
 * each key, such as clipMessage or pointsEarned.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor and any key
 * missing from the JSON leaves its message null; callers must null-check each one.
 */
data class ToastMessages(@SerializedName("clipMessage")
                         val clipMessage: ToastMessageV1? = null,

                         @SerializedName("unClipMessage")
                         val unClipMessage: ToastMessageV1? = null,

                         @SerializedName("reclaimedMessage")
                         val reclaimedMessage: ToastMessageV1? = null,

                         @SerializedName("pointsEarned")
                         val pointsEarned: ToastMessageV1? = null,

                         @SerializedName("additionalPoints")
                         val additionalPoints: ToastMessageV1? = null,

                         @SerializedName("userEducation")
                         val userEducation: ToastMessageV1? = null)
