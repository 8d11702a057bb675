/*
 * Parcelable Gson model of a reason code and its description; @Parcelize generates the parceling
 * code from the two constructor properties.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReasonCodeModel(

	@field:SerializedName("reasonCode")
	val reasonCode: String? = null,

	@field:SerializedName("description")
	val description: String? = null
) : Parcelable
