/*
 * Parcelize generates the Parcelable code for this item record; itemName defaults to an empty
 * string, the other fields to null.
 */
package com.dornerel.mcommerce.android.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnavailableItems(
    val itemName: String? = "",
    val productId: String? = null,
    val imageUrl: String? = null,
    val cartCategory: String? = null
) : Parcelable
