/*
 * Sends a V2 POST to the customer's stores endpoint to save a fulfillment method preference, and
 * hands the ProfileResponse to the delegate. getRequestData picks one of three bodies from two
 * flags. Delivery sends postal code data with a delivery preference. In-store sends a J4U
 * preference with the store marked Preferred. Otherwise it sends a DUG preference with the store
 * marked DriveUp. Errors go through the base handler first and are then logged under the class
 * tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.deliveryPreferences.DUGStoreUpdate
import com.dornerel.mcommerce.android.model.deliveryPreferences.DeliveryPrefs
import com.dornerel.mcommerce.android.model.deliveryPreferences.PostalCodeData
import com.dornerel.mcommerce.android.model.deliveryPreferences.Preference
import com.dornerel.mcommerce.android.model.deliveryPreferences.StoreDUG
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.util.Settings

/**
 * These codes fill the Preference and StoreDUG objects in getRequestData; category and subcategory
 * stay the same in every branch, and only the preference value and store preference change.
 */
private const val PURPOSE_DELIVERY = "DELIVERY"
private const val SUB_CATEGORY_CODE = "METHOD"
private const val CATEGORY_CODE = "FULFILLMENT"
private const val PREFERENCE_VALUE_DELIVERY = "DELIVERY"
private const val PREFERENCE_VALUE_IN_STORE = "J4U"
private const val STORE_PREFERENCE_IN_STORE = "Preferred"
private const val PREFERENCE_VALUE_DUG = "DUG"
private const val STORE_PREFERENCE_DUG = "DriveUp"

class HandleUCADeliveryPreferences @JvmOverloads constructor(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>,
    private val zipCode: String,
    private val banner: String,
    private val customerId: String,
    private val storeId: String,
    private val forDelivery: Boolean = true,
    private val forInStore: Boolean = false,
    private val shouldSendEmptyPreference: Boolean = false
) : UCAHandlerBase<ProfileResponse>(delegate) {

    companion object {
        private const val TAG = "HandleUCADeliveryPreferences"
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getEndPoint() = "/customers/$customerId/stores"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

    override fun getService() = 1

    /**
     * The base handler gets the error before it is logged under TAG.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return ArrayList()
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // forDelivery wins over forInStore. With forDelivery false and forInStore true, the body
        // is a DUGStoreUpdate holding a J4U preference and storeId marked Preferred; with both
        // false it holds DUG and DriveUp.
        val requestBody: Any = if (forDelivery) {
            val postalCodeData = PostalCodeData(banner, zipCode, listOf(PURPOSE_DELIVERY))
            val preference = Preference(banner, CATEGORY_CODE, SUB_CATEGORY_CODE,
                PREFERENCE_VALUE_DELIVERY
            )
            DeliveryPrefs(
                listOf(postalCodeData),
                if (shouldSendEmptyPreference) null else listOf(preference)
            )
        } else {
            if (forInStore) {
                val preference =
                    Preference(banner, CATEGORY_CODE, SUB_CATEGORY_CODE, PREFERENCE_VALUE_IN_STORE)
                val storeDug = StoreDUG(banner, storeId, STORE_PREFERENCE_IN_STORE)
                DUGStoreUpdate(listOf(preference), listOf(storeDug))
            } else {
                val preference =
                    Preference(banner, CATEGORY_CODE, SUB_CATEGORY_CODE, PREFERENCE_VALUE_DUG)
                val storeDug = StoreDUG(banner, storeId, STORE_PREFERENCE_DUG)
                DUGStoreUpdate(listOf(preference), listOf(storeDug))
            }
        }

        return gson.toJson(requestBody)
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Exact, case-sensitive match on two page names; every other page uses the base config.
        // Without an app context the alert message is an empty string.
        return if (getPageName() == "ZipcodeLanding" || getPageName() == "fullfilementSelection") {
            ApiLoggerConfig(
                getPageName(),
                "ALERT",
                "ucaStores",
                Settings.GetSingltone().appContext?.getString(R.string.pp_service_problem_message)
                    ?: "",
                teamName = "Account"
            )
        } else {
            super.getApiLoggerConfig()
        }
    }
}
