/*
 * Mutable, Serializable Gson model of one substitution item, carrying its price, stock and
 * availability flags, savings offers and display details.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.OfferObject

import java.io.Serializable

class OrderSubstitutionItem : Serializable {

    @SerializedName("itemId")
    var itemId: String? = null

    @SerializedName("itemPrice")
    var itemPrice: ItemPrice? = null

    /**
     * Read from the JSON key "oos"; because it is nullable, a missing flag stays distinct from
     * false.
     */
    @SerializedName("oos")
    var isOOS: Boolean? = null

    @SerializedName("itemDescription")
    var itemDescription: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * Null when the key is missing, not an empty list, so callers must check for null before
     * iterating.
     */
    @SerializedName("savings")
    var savings: List<OfferObject>? = null

    @SerializedName("isAvailable")
    var isAvailable: Boolean? = null

    // Only filled in by deserialization
    @SerializedName("unitQuantity")
    var unitQuantity: String? = null
        private set

    @SerializedName("algoType")
    var algoType: String? = null

    @SerializedName("prop65WarningIconRequired")
    var prop65WarningIconRequired: Boolean? = null

    @SerializedName("isFound")
    var isFound: Boolean? = null
}
