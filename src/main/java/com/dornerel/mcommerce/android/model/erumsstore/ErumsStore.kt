/*
 * Holds one store record read by Gson, with each property bound to its JSON key through
 * @SerializedName. Nested values such as the address, time zone, division, location and fee items
 * are carried as their own types. Every property is nullable and defaults to null, so a key
 * missing from the payload leaves that property null instead of failing the parse.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" is read into id. Changing an annotation string changes which JSON field fills
 * the property, while renaming the Kotlin property alone does not.
 */
data class ErumsStore(
		@SerializedName("storeFeatures")
		val storeFeatures: StoreFeatures? = null,
		@SerializedName("address")
		val address: Address? = null,
		@SerializedName("distance")
		val distance: Double? = null,
		@SerializedName("banner")
		val banner: String? = null,
		@SerializedName("timeZone")
		val timeZone: TimeZone? = null,
		@SerializedName("isDeliveryStore")
		val isDeliveryStore: Boolean? = null,
		@SerializedName("storeId")
		val storeId: Int? = null,
		@SerializedName("areaPriceCode")
		val areaPriceCode: Int? = null,
		@SerializedName("division")
		val division: Division? = null,
		@SerializedName("mappedZipCodes")
		val mappedZipCodes: List<String>? = null,
		@SerializedName("phone")
		val phone: String? = null,
		@SerializedName("is3PLStore")
		val is3PLStore: Boolean? = null,
		@SerializedName("location")
		val location: Location? = null,
		@SerializedName("_id")
		val id: String? = null,
		@SerializedName("isDUGStore")
		val isDUGStore: Boolean? = null,
		@SerializedName("storeFees")
		val storeFees: List<StoreFeesItem>? = null,
		@SerializedName("operatingStatus")
		val operatingStatus: String? = null,
		@SerializedName("cities")
		val cities: List<String>? = null
)
