/*
 * Wraps the "card" JSON map and exposes only its "v1" list.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PetInfo(

	@SerializedName("card")
	val petInfo: Map<String, ArrayList<PetInfoData>>? = null
) {
	val petInfoData: ArrayList<PetInfoData>?
		get() {
			// Null when the map or its "v1" key is absent.
			return petInfo?.get("v1")
		}
}
