package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

/**
 * The paging block of the rewards history response. Only the total number of history entries is
 * read, to tell when the whole history has been loaded.
 */
class Pageable {

	@SerializedName("totalElements")
	val totalElements: Int? = null
}
