/*
 * Describes one charge with an amount and its identifying text fields, all nullable and keyed for
 * Gson.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, and its Double and String fields are serializable too, so Java
 * serialization can write whole instances.
 */
data class Charges(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("upc") val upc: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable
