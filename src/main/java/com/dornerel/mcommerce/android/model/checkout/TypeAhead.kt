/*
 * Maps a type-ahead JSON reply with capitalised keys to its version, result code, error string and
 * result entries.
 */
package com.dornerel.mcommerce.android.model.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
@Keep
data class TypeAhead(
	@SerializedName("Version")
	val version: String? = null,
	@SerializedName("ResultCode")
	val resultCode: String? = null,
	@SerializedName("ErrorString")
	val errorString: String? = null,
	@SerializedName("Results")
	val results: List<TypeAheadResultsArray>? = null
)
