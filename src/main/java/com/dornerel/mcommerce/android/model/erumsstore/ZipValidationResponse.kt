/*
 * Holds the result of validating a zip code or address for fulfilment, covering validity, store
 * and location fields, marketplace sellers, wine availability and an optional Ecom block carrying
 * service errors. Its methods read only these fields. One checks seller membership, and three
 * inspect the first Ecom error message to decide on a store lookup, an inline error and the text
 * to show.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.fulfillment.model.ValidationStatuses
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Ecom
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.MarketplaceSeller
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.isNull

data class ZipValidationResponse(
        var isValid: Boolean? = false,
        var wasStoreChanged: Boolean? = false,
        var storeId: String? = null,
        var zip: String? = null,
        var dugOnly: Boolean? = false,
        var dugEnabled: Boolean = true,
        var deliveryEnabled: Boolean = true,
        var cities: List<String>? = null,
        var city: String? = null,
        var state: String? = null,
        var banner: String? = null,
        var stores: List<EcomDeliveryStore>? = null,
        var marketplaceSellers: List<MarketplaceSeller>? = null,
        var isMkpEnabled: Boolean? = null,
        var doesZipHaveWine: Boolean = false,
        var doesBannerHaveWine: Boolean = false,
        var wineStoreId: String? = null,
        var zipCoverage: String? = null,
        var validationStatuses: List<ValidationStatuses>? = null,
        var isStoreByAddressApiResponse: Boolean = false,
        var address: SearchAddress? = null,
        var postalCodeExtn: String? = null,
        var ecom: Ecom? = null
) {

    fun hasMarketplaceSeller(sellerId: String): Boolean {
        // Matching ignores case, so "ABC" matches seller id "abc"; a null or empty seller list
        // gives false.
        return marketplaceSellers?.firstOrNull {
            it.id.equals(sellerId, ignoreCase = true)
        } != null
    }

    // True when the service reports no stores for the search, or when stores are present
    fun callStoreAPI(): Boolean {
        return if (!ecom.isNull()) {
            // Only the first error is checked, by substring, so a longer message containing the
            // phrase still matches.
            if (ecom?.errors?.firstOrNull()?.message?.contains("No stores found for the search criteria") == true)
                true
            else
                stores.isNullOrEmpty().not()
        } else {
            // Without ecom the decision rests on stores alone, and both null and empty give false.
            stores.isNullOrEmpty().not()
        }
    }

    fun showInlineError(): Boolean {
        // A missing ecom, an empty error list or a null message gives false.
        return !ecom.isNull() && ecom?.errors?.firstOrNull()?.message?.contains("No stores found for the search criteria") == true
    }

    /**
     * Falls back to the generic service-problem string when ecom, its errors or the first message
     * is null.
     */
    fun getErrorMessage() = ecom?.errors?.firstOrNull()?.message
            ?: BannerUtils.getString(R.string.pp_service_problem_message)
}
