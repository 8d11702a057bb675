/*
 * Decides whether Rokt offers may be initialized and shown, and builds the attribute map to send
 * with them from a placed order. The tag id comes from the current banner's string resource; an
 * empty id turns initialization off, and showing also needs the feature flag and an order that is
 * neither marketplace nor wine. The attribute enum holds mutable payloads shared by all callers,
 * so each build first overwrites them from the order and then copies only the non-empty ones.
 */
package com.dornerel.mcommerce.android.util.analytics

import com.gg.uma.extension.sha256
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.jvm.JvmStatic

object RoktHelper {
    private val TAG: String = RoktHelper::class.java.name

    @JvmStatic
    fun getRoktTagId(): String =
        try {
            // roktTagId is a resource id resolved through the app context; any exception is logged
            // and yields an empty string, which callers read as having no tag.
            Settings.GetSingltone().appContext.getString(Banners.getCurrentBanner().roktTagId)
        } catch (e: Exception) {
            LogAdapter.error(TAG, "Issue getting Rokt tag: ${e.message}", true)
            ""
        }

    @JvmStatic
    fun shouldInitRoktAds(): Boolean {
        val roktTagId = getRoktTagId()
        return roktTagId.isNotEmpty()
    }

    @JvmStatic
    fun shouldShowRoktAds(isMarketplaceOrWineOrder: Boolean = false): Boolean =
        UtilFeatureFlagRetriever.enableOrderConfirmRoktOffers() &&
                shouldInitRoktAds() &&
                !isMarketplaceOrWineOrder

    /**
     * LANGUAGE keeps its default "EN" because populatePayLoad never touches it, so it appears in
     * every map.
     */
    enum class RoktAttributes(val key: String, var payload: String = "") {
        SANDBOX("sandbox"),
        EMAIL("emailsha256"),
        ZIP_CODE("zipcode"),
        AMOUNT("amount"),
        PAYMENT_TYPE("paymenttype"),
        LANGUAGE("language", "EN");

        companion object {
            fun getAttributesWithNonEmptyPayload(placeOrderResponse: PlaceOrderResponse?): HashMap<String, String>? {
                placeOrderResponse ?: return null
                populatePayLoad(placeOrderResponse)
                val attributesMap = HashMap<String, String>()
                // Empty payloads are dropped, e.g. with BUILD_TYPE 0 and no email the map has no
                // sandbox or emailsha256 key.
                val nonEmptyAttributes = entries.filter { it.payload.isNotEmpty() }
                nonEmptyAttributes.forEach {
                    attributesMap[it.key] = it.payload
                }
                return attributesMap
            }

            private fun populatePayLoad(placeOrderResponse: PlaceOrderResponse) {
                SANDBOX.payload = if (Constants.BUILD_TYPE != 0) "true" else ""
                // Trimming and lowercasing before hashing makes differing case or spaces give the
                // same digest; a null anywhere leaves the payload empty.
                EMAIL.payload =
                    placeOrderResponse.order?.customerInfo?.email?.trim()?.lowercase()?.sha256() ?: ""
                ZIP_CODE.payload = placeOrderResponse.order?.customerInfo?.zipCode ?: ""
                PAYMENT_TYPE.payload =
                    MethodsInPaymentV2.getPaymentTypeForRokt(placeOrderResponse.order?.customerPreferences?.fundsAllocation?.tenderAllocationSummary)

                // The summary's estimated price is used only when the order or its totalAmount is
                // null.
                AMOUNT.payload =
                    placeOrderResponse.order?.totalAmount?.toString() ?:
                    placeOrderResponse.wysiwygOrderSummary?.totalEstimatedPrice?.toString().orEmpty()
            }
        }
    }
}
