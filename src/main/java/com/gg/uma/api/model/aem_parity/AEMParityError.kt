/*
 * Holds an error's code and message, both nullable and null by default; Parcelize lets it travel
 * in Android bundles.
 */
package com.gg.uma.api.model.aem_parity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AEMParityError(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
): Parcelable
