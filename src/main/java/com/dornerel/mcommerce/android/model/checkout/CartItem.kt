/*
 * Maps one cart line from Gson JSON; every field is nullable, and missing keys stay null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization.
 */
data class CartItem(
    @SerializedName("itemId")
    val itemId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,

    @SerializedName("isFound")
    val isFound: Boolean? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null
): Serializable
