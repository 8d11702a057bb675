/*
 * Gson model carrying one optional integer from the tabTimeoutDuration key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class HomeZoneConfiguration(
	@SerializedName("tabTimeoutDuration")
    val tabTimeoutDuration: Int? = null
)
