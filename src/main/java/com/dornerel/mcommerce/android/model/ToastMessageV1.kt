/*
 * Gson-mapped toast content: a nullable title and call-to-action link.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ToastMessageV1(
	@SerializedName("title") val title: String? = null,
	@SerializedName("ctaLink") val ctaLink: String? = null)
