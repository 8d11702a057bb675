/*
 * Fetches one store's details from the store-locator service and, on success, writes the store's
 * features and type into several preference stores before passing the response to the delegate.
 * The base handler builds the request from the overridden header, endpoint, query and
 * response-type hooks, then calls returnResult or returnError. Error bodies are parsed again as
 * StoreDetailsResponse so that getAPIErrorMessage and getAPIErrorCode can read the service's own
 * error entries. All preference writes finish before delegate.onSuccess, so listeners read the
 * updated values. When an existing cart's service type differs from the selected delivery type, a
 * cart update request is also started.
 */
package com.gg.uma.api.handler.store

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCHandlerBase
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlin.reflect.KClass

/**
 * When saveData is false, returnResult writes only the ISM flag and the stored detail response. A
 * non-null storeZipCode replaces the default zip in the query.
 */
class HandleStoreDetailsResolver(
    delegate: NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse>?,
    private val storeId: String,
    private val saveData: Boolean = true,
    private val storeZipCode: String? = null,
) : SLOCHandlerBase<StoreDetailsResponse>(delegate) {

    /**
     * Common headers come first and the current server environment's locator headers are appended
     * after them, so both sets are sent.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(commonHeaders())
        val serverEnv = Settings.getServerEnv()
        val additionalHeaders: List<Pair<String, String>> = serverEnv.sLocEnv.headers
        list.addAll(additionalHeaders)
        return list
    }

    /**
     * The store id is inserted into the path as is, so storeId "1234" gives
     * "api/services/locator/entity/store/1234".
     */
    override fun getEndPoint() = String.format("api/services/locator/entity/store/%s", storeId)

    override fun getResponseType() = StoreDetailsResponse::class.java

    /**
     * A parsed body without a store object counts as invalid even when the HTTP call itself
     * succeeded.
     */
    override fun isValidResponse(response: StoreDetailsResponse?) = response?.store != null

    /**
     * Used only on error bodies here; a malformed string makes Gson throw, and both error-mapping
     * methods catch that.
     */
    private fun getResponseFromJson(jsonString: String): StoreDetailsResponse {
        return Gson().fromJson(jsonString, StoreDetailsResponse::class.java)
    }

    /**
     * The explicit store zip wins; when it is null, the zip returned by Util.getZipCode() is sent
     * instead.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf("zipcode" to (storeZipCode ?: Util.getZipCode()))

    /**
     * An empty page name becomes "home", while a null page name stays null.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            pageName?.ifEmpty { "home" },
            "selected-store-details",
            "storeLocator",
            "silent"
        )
    }

    /**
     * The base class handles the error first, and only then is it logged under this handler's tag.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    /**
     * Checks run in order: a 404 whose body has resultCount 0 gives "NO_STORES_FOUND", otherwise
     * the first error's message, otherwise the generic service-problem message. A missing body or
     * any parse failure gives the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            if (error != null && error.errorString != null) {
                val response = getResponseFromJson(error.errorString!!)
                if (error.httpStatus == 404) {
                    val resultCount = response.resultCount
                    if (resultCount != null && resultCount == 0)
                        return "NO_STORES_FOUND"
                }
                return response.errors?.firstOrNull()?.message
                    ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Follows the same order as getAPIErrorMessage but returns codes. When the body lists no
     * errors, the HTTP status is used, so a 500 with an empty errors list yields "500".
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            if (error != null && error.errorString != null) {
                val response = getResponseFromJson(error.errorString!!)
                if (error.httpStatus == 404) {
                    val resultCount = response.resultCount
                    if (resultCount != null && resultCount == 0)
                        return "NO_STORES_FOUND"
                }
                return response.errors?.firstOrNull()?.code
                    ?: error.httpStatus.toString()
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override fun returnResult(res: BaseNetworkResult<StoreDetailsResponse>) {
        res.outputContent?.let { it ->
            val deliveryTypePreferences = DeliveryTypePreferences.getDeliveryTypePreferences()
            val storeFeatures = it.store?.ecomStore?.storeFeatures
            deliveryTypePreferences.setIsISMLocationServiceEnabled(
                storeFeatures?.isISMLocationServiceEnabled == true
            )
            deliveryTypePreferences.setStoreDetailResponse(it, storeId)
            if (saveData) {
                val preferences = WallGuardedPreferences(Settings.GetSingltone().appContext)
                preferences.setWfcStoreId(it.store?.ecomStore?.wfcStoreId ?: 0)
                preferences.setWineD2CEnabled(storeFeatures?.isWineD2CEnabled == true)
                // If isErumStore is null, this whole block is skipped, so MFC, store type,
                // timezone, coordinates and banner texts keep whatever was stored before.
                storeFeatures?.isErumStore?.let { isErumStore ->
                    val isPremiumStore =
                        isErumStore && it.store?.ecomStore != null && it.store?.ecomStore?.isPremiumStore == true && it.store?.ecomStore?.isHybridStore == false
                    val is3PLStore =
                        isErumStore && it.store?.ecomStore != null && it.store?.ecomStore?.is3PLStore == true && it.store?.ecomStore?.isHybridStore == false
                    val isHybridStore =
                        isErumStore && it.store?.ecomStore != null && it.store?.ecomStore?.isHybridStore == true
                    val cartPreference = CartPreferences(Settings.GetSingltone().appContext)
                    // MFC can only be true for ERUMs stores; any other store clears it.
                    val isMfc = if (isErumStore) {
                        it.store?.ecomStore?.storeFeatures?.isMFC == true
                    } else false
                    cartPreference.isMFC = isMfc
                    // Store type: 2 premium, 1 3PL, 0 hybrid, -1 none
                    cartPreference.storeType =
                        when {
                            // Premium and 3PL both require isHybridStore to be exactly false. A
                            // store flagged both premium and hybrid therefore gets 0, and a null
                            // hybrid flag makes premium and 3PL false, so the store falls to -1.
                            isPremiumStore -> 2
                            is3PLStore -> 1
                            isHybridStore -> 0
                            else -> -1
                        }

                    val context = Settings.GetSingltone().appContext
                    // The home title string is inserted into the delivery-window banner texts
                    // below.
                    val selectedStoreName = context.getString(R.string.title_home)
                    val coordinates = it.store?.address?.displayCoordinates?.coordinates
                    // A missing timezone is stored as an empty string.
                    deliveryTypePreferences.setSelectedTimezone(it.store?.timezone ?: "")
                    // The first coordinate is stored as latitude and the second as longitude. With
                    // no coordinates, both are stored as 0.0.
                    deliveryTypePreferences.setStoreLatitude(
                        if (coordinates != null && coordinates.isNotEmpty()) coordinates[0] else 0.0
                    )
                    deliveryTypePreferences.setStoreLongitude(
                        if (coordinates != null && coordinates.isNotEmpty()) coordinates[1] else 0.0
                    )

                    storeFeatures?.let { storeFeatures ->
                        deliveryTypePreferences.setIsAutoReplenishmentEnabled(
                            storeFeatures.isAutoReplenishmentEnabled == true
                        )
                        deliveryTypePreferences.setIsDeliveryPreferenceEnabled(
                            storeFeatures.isDeliveryPreference == true
                        )
                    }

                    // Premium stores get the one-hour text plus the PM variants of the two- and
                    // four-hour texts, each built from the store name.
                    if (isPremiumStore) {
                        deliveryTypePreferences.setBannerDeliveryStoreOneHourText(
                            context.getString(
                                R.string.order_info_delivery_window_one_hour,
                                selectedStoreName
                            )
                        )
                        deliveryTypePreferences.setBannerDeliveryStoreTwoHourText(
                            context.getString(
                                R.string.order_info_delivery_window_two_hour_pm,
                                selectedStoreName
                            )
                        )
                        deliveryTypePreferences.setBannerDeliveryStoreFourHourText(
                            context.getString(
                                R.string.order_info_delivery_window_four_hour_pm,
                                selectedStoreName
                            )
                        )
                    } else {
                        // Non-premium stores keep any existing one-hour text and get the generic
                        // one only when the stored text is blank. The two- and four-hour texts are
                        // always overwritten.
                        if (deliveryTypePreferences.getBannerDeliveryStoreOneHourText()
                                .isNullOrBlank()
                        ) {
                            deliveryTypePreferences.setBannerDeliveryStoreOneHourText(
                                context.getString(R.string.common_delivery_window_one_hour)
                            )
                        }
                        deliveryTypePreferences.setBannerDeliveryStoreTwoHourText(
                            context.getString(
                                R.string.order_info_delivery_window_two_hour,
                                selectedStoreName
                            )
                        )
                        deliveryTypePreferences.setBannerDeliveryStoreFourHourText(
                            context.getString(
                                R.string.order_info_delivery_window_four_hour,
                                selectedStoreName
                            )
                        )
                    }
                    deliveryTypePreferences.setIsDugLightArrivalEnabled(
                        it.store?.ecomStore?.isDUGLightArrivalEnabled == true
                    )

                    // A cart id of -1 means no cart exists, and the else branch only logs that.
                    if (cartPreference.cartId != -1) {
                        val currentServiceType = cartPreference.serviceType
                        // The update runs only when the cart's service type differs, ignoring
                        // case, from the ERUMs string for the selected delivery preference.
                        if (!currentServiceType.equals(
                                Utils.getServiceTypeStringForERUMs(
                                    deliveryTypePreferences.getSelectedDeliveryPreferenceType()
                                ), ignoreCase = true
                            )
                        ) {
                            // Pick the network factory matching the requested factory class
                            val factoryClass: KClass<*> = ErumsNetworkFactory::class
                            // factoryClass is fixed to ErumsNetworkFactory::class, so the first
                            // branch is the one taken and the cast to ErumsNetworkFactory
                            // succeeds.
                            val factory = when (factoryClass) {
                                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                                UcaNetworkFactory::class -> UcaNetworkFactory()
                                AEMNetworkFactory::class -> AEMNetworkFactory()
                                OSSNetworkFactory::class -> OSSNetworkFactory()
                                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                                else -> GeneralNetworkFactory()
                            } as ErumsNetworkFactory
                            // The cart update carries the selected service type, this store's id
                            // and the home address zip, and is then started.
                            factory
                                .updateCartV2Preferences(
                                    Utils.getServiceTypeStringForERUMs(
                                        deliveryTypePreferences.getSelectedDeliveryPreferenceType()
                                    ),
                                    storeId,
                                    deliveryTypePreferences.getHomeAddressZipCode()
                                )
                                .startNwConnection()
                        }
                    } else {
                        LogAdapter.verbose(
                            TAG,
                            "Cart does not exist. No update required."
                        )
                    }
                }
                // This runs whenever saveData is set, including when isErumStore was null.
                val previousSelectedStoreInfo =
                    deliveryTypePreferences.getPreviousSelectedStoreInfo()
                // Only a previous store whose preference is "Preferred", in any case, has its
                // delivery and pickup flags refreshed from this response and saved back.
                if (previousSelectedStoreInfo?.storePreference?.equals(
                        "Preferred",
                        ignoreCase = true
                    ) == true
                ) {
                    previousSelectedStoreInfo.isDeliveryStore =
                        it.store?.ecomStore?.isDeliveryStore == true
                    previousSelectedStoreInfo.isDugStore = it.store?.ecomStore?.isDUGStore == true
                    deliveryTypePreferences.savePreviousSelectedStoreInfo(
                        previousSelectedStoreInfo
                    )
                }

                // The ecom flag is copied only when the response carries a store; otherwise the
                // saved value is left unchanged.
                val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                it.store?.let { store ->
                    userPreferences.isEcomStore = store.isEcomStore
                }
            }
            // Called for every non-null body, after the preference writes above.
            delegate?.onSuccess(it)
        } ?: run {
            // A null body becomes an error. A 503 gives code "503", while a 200 with no body gives
            // the service-problem code; the message is always the service-problem message.
            delegate?.onError(
                NetworkError(
                    if (res.httpStatusCode != 200) res.httpStatusCode.toString() else
                        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).apply {
                    // The error is logged together with the JSON form of the whole result.
                    LogAdapter.error(
                        TAG,
                        this.logErrorResponse(
                            Utils.toJson(res),
                            "returnResult"
                        ),
                        true
                    )
                })
        }
    }

    companion object {
        private const val TAG = "HandleStoreDetailsResolver"
    }
}
