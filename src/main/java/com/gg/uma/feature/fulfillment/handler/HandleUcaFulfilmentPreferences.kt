/*
 * Builds the POST that saves a customer's fulfillment preference for delivery, in-store or pickup,
 * using the caller's ProfileResponse as the request body. getRequestData rewrites that object's
 * postalCode, preferences and address for the chosen mode and serializes it. getHeaders swaps the
 * base banner and client-id headers for this handler's own. UCAHandlerBase sends the call and
 * checks the reply through isValidResponse. forDelivery wins over forInStore, and when both are
 * false the pickup branch runs. Errors go to the base first and are then logged.
 */
package com.gg.uma.feature.fulfillment.handler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.profile.PostalCodeV2
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import com.dornerel.mcommerce.android.util.isNull

private const val MobileAndroidShop = "mobile-android-shop"
private const val PREFERENCE_VALUE_DELIVERY = "DELIVERY"
private const val PREFERENCE_VALUE_DUG = "DUG"
private const val PREFERENCE_VALUE_IN_STORE = "J4U"
private const val XSwyBanner = "x-swy-banner"
private const val TAG = "HandleUCADeliveryPreferences"

/**
 * Network handler to save fulfillment preferences
 * (/customers/{customer_id}/preferences/fulfillment).
 *
 * @param delegate: the network delegate callback, specific to this api.
 * @param customerId: The customer id of the logged-in user
 * @param requestData: ProfileResponse object containing the user's profile data, including
 *                     preferences and postal code.
 * @param zipCode: The zip code sent in the postal code for delivery.
 * @param banner: The banner for the banner id.
 * @param storeId: The selected pickup store id.
 * @param forDelivery: (Optional): true indicating the API need to hit for delivery, false for click-n-collect.
 * @param shouldSendEmptyPreference: (Optional): true indicating the API need to send no preference, false for some preferences values.
 *
 */
@Suppress("LongParameterList")
class HandleUcaFulfilmentPreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
    private val customerId: String,
    private val requestData: ProfileResponse,
    private val zipCode: String,
    private val banner: String,
    private val storeId: String,
    private val forDelivery: Boolean = true,
    private val forInStore: Boolean = false,
    private val shouldSendEmptyPreference: Boolean = false,
    private val isMarketplace: Boolean = false,
    private val pointAllocationStatus: Boolean = false,
) : UCAHandlerBase<ProfileResponse>(delegate) {
    override fun getService(): Int {
        return 1
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        // customerId is inserted into the path as given, so an empty id produces
        // "/customers//preferences/fulfillment".
        return "/customers/$customerId/preferences/fulfillment"
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // requestData is the caller's object and is changed in place. After this call, its
        // postalCode, preferences and address hold the request values, not the original profile
        // values.
        if (forDelivery) {
            // A delivery postal code is sent only when the profile has neither a selected address
            // nor an address. If either one is present, postalCode is set to null.
            requestData.postalCode = if (requestData.selectedAddress.isNull() && requestData.address.isNull()) PostalCodeV2(listOf(Purpose(PREFERENCE_VALUE_DELIVERY)), zipCode, banner) else null
            // With shouldSendEmptyPreference, preferences becomes null. A default Gson instance
            // skips null fields, so preferences is left out of the JSON instead of being sent as
            // an empty array.
            requestData.preferences = if (shouldSendEmptyPreference) {
                null
            } else {
                // Delivery sends a single preference tagged with the banner. The same fixed type
                // string marks the mode entry in all three branches.
                listOf(
                    Preference(
                        bannerId = banner,
                        value = PREFERENCE_VALUE_DELIVERY,
                        type = "2f779a23-f979-4dac-8b67-ae8a4c469e16",
                    ),
                )
            }
        } else if (forInStore) {
            requestData.postalCode = null
            requestData.preferences = if (shouldSendEmptyPreference) {
                null
            } else {
                // In-store mode sends two entries: the in-store value with the banner, and the
                // store id with no bannerId.
                listOf(
                    Preference(
                        bannerId = banner,
                        value = PREFERENCE_VALUE_IN_STORE,
                        type = "2f779a23-f979-4dac-8b67-ae8a4c469e16",
                    ),
                    Preference(
                        value = storeId,
                        type = "24c286a7-2e43-45f1-9c81-7238b93758ef",
                    ),
                )
            }
        } else {
            requestData.postalCode = null
            requestData.preferences = if (shouldSendEmptyPreference) {
                null
            } else {
                // Pickup mode sends the DUG value and the store id, both tagged with the banner,
                // each under its own type string.
                listOf(
                    Preference(
                        bannerId = banner,
                        value = PREFERENCE_VALUE_DUG,
                        type = "2f779a23-f979-4dac-8b67-ae8a4c469e16",
                    ),
                    Preference(
                        bannerId = banner,
                        value = storeId,
                        type = "8d17909f-9055-44dd-bc68-93f5fb63e616",
                    ),
                )
            }
        }

        // Work on a copy of the address before clearing its fields.
        requestData.address = Gson().fromJson(Gson().toJson(requestData.address), Address::class.java)
        // If address was null, the Gson round trip yields null and this block is skipped.
        // Otherwise, the copy loses its zip, state, banner, store, coverage and extension fields
        // before assignSelectedPurpose runs with isMarketplace. That copy is what the caller's
        // requestData now holds.
        requestData.address?.let { address ->
            address.zipCode = null
            address.state = null
            address.banner = null
            address.storeId = null
            address.selectedBanner = null
            address.zipCoverage = null
            address.zipCodeExtn = null
            address.assignSelectedPurpose(isMarketplace)
        }
        return gson.toJson(requestData)
    }

    override fun isValidResponse(response: ProfileResponse?): Boolean {
        // A reply is valid only when its errors list is null or empty. A null response also
        // passes, because the safe call leaves errors null and isNullOrEmpty returns true.
        return response?.errors.isNullOrEmpty()
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = mutableListOf()
        // Base headers are copied except those named by HDR.X_SWY_BANNER and HDR.X_SWY_CLIENT_ID.
        // The banner passed to this handler then replaces the base banner, a fixed client name is
        // added, and the journey header is added only when pointAllocationStatus is set.
        for (header in super.getHeaders()) {
            if (header.first !in setOf(HDR.X_SWY_BANNER.toString(), HDR.X_SWY_CLIENT_ID.toString())) {
                headers.add(header)
            }
        }
        headers.add(Pair(XSwyBanner, banner))
        headers.add(Pair("x-swy-client-name", MobileAndroidShop))
        if (pointAllocationStatus) {
            headers.add(Pair("x-abs-user-exp-journey", "Identity-Profile"))
        }
        return headers
    }

    override fun returnError(error: BaseNetworkError) {
        // The base error handling runs first, then the error is logged under this handler's tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<ProfileResponse> {
        return ProfileResponse::class.java
    }
}
