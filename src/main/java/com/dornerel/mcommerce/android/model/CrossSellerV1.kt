/*
 * Gson model holding three optional title strings and an image URL, each read from a same-named
 * JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CrossSellerV1(@SerializedName("greenTitle") var greenTitle: String? = null, @SerializedName("boldTitle") var boldTitle: String? = null, @SerializedName("lightTitle") var lightTitle: String? = null, @SerializedName("imageUrl") var imageUrl: String? = null)
