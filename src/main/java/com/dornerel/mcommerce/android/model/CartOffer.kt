/*
 * Base type for cart offers whose fields are filled from JSON through Gson names such as
 * omsOfferId. Subclasses override the three ContentValues builders to provide column values for
 * storage.
 */
package com.dornerel.mcommerce.android.model

import android.content.ContentValues
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class CartOffer : Serializable {

    @SerializedName("omsOfferId")
    var offerId: String? = null
    @SerializedName("externalOfferId")
    var externalOfferId: String? = null
    var upc: String? = null
    @SerializedName("isClippable")
    var isClippable = true
    @SerializedName("display")
    var display: Boolean = false

    /**
     * Each builder here returns a new, empty ContentValues, so a subclass that does not override
     * it supplies no columns.
     */
    open fun getUPCContentValues(): ContentValues {
        return ContentValues()
    }

    open fun getContentValuesForUpdate(): ContentValues {
        return ContentValues()
    }

    open fun getContentValues(): ContentValues {
        return ContentValues()
    }
}
