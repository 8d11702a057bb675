/*
 * Turns zip codes, addresses and store ids into store and fulfillment data by starting requests
 * through NetworkFactory and mapping each response type into one ZipValidationResponse model.
 * Results arrive in network callbacks and are handed on in one of two ways: posted to the shared
 * zipcodeValidationLiveData, which the LiveData-returning methods hand back at once, or resumed
 * into a suspended coroutine by the suspend variants. A few address and delivery methods do both.
 * Every success mapper saves the zip as the postal code when the user is not logged in. A set of
 * thin preference accessors and an Address mapper sit beside the network calls.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.fulfillment.model.StoresByAddressResponse
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.mto.model.PreferedCustomizationsResponse
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.storedetails.model.StoreEventDetails
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.ZipCodeToCityResponse
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.GeoCode
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class StoreRepository {
    /**
     * These preference objects are built from the context held by Settings when the repository is
     * constructed, so Settings must already hold an app context at that point.
     */
    var userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
    var loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
    var deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
    /**
     * Shared result sink. validateZipCode, validateZipCodeV2 and validateZipCodeToCity all post
     * here and return this same object, so an observer of one call also receives results of the
     * others and of the address and delivery suspend calls. Callbacks read the field when they
     * fire, so they post to whichever instance is current at that moment.
     */
    var zipcodeValidationLiveData = MutableLiveData<DataWrapper<ZipValidationResponse>>()

    fun isFilteredZip(zipCode: String?): Boolean {
        // A zip counts as filtered only if it is non-null, has at least five characters and
        // StoreRedirectFilterObject reports it. For example, "9410" returns false without a
        // lookup, and null returns false.
        if (zipCode != null && zipCode.length >= 5 && StoreRedirectFilterObject.doesZipExist(zipCode)) {
            return true
        }
        return false
    }

    /**
     * Handle all the success calls and build the same response we were doing for getting the
     * store details.
     */
    private fun handleOnSuccess(
        response: ZipCodeValidationResponseV2,
        validateZip: String,
        fromAddress: Boolean = false,
        isMarketPlaceEnabled: Boolean = false,
        wineFTogglerEnabled: Boolean = false,
        isDeliveryXapiResponse: Boolean = false
    ): ZipValidationResponse {
        // The response's ecom block is copied first, so the invalid branch below returns a result
        // that still carries it. The builders create fresh objects and do not copy ecom.
        var data = ZipValidationResponse()
        data.ecom = response.ecom
        // Only the first error's code is checked. A match on "404 NOT_FOUND" forces the invalid
        // branch even when stores are present.
        val errorCode = response.ecom?.errors?.firstOrNull()?.code
        // Outside the delivery path, an empty or missing store list makes the result invalid. The
        // delivery path continues with no stores so that the V2 builder can return its
        // PARTIAL-coverage result.
        if (errorCode != "404 NOT_FOUND" && (response.ecom?.stores
                ?.isNotEmpty() == true || isDeliveryXapiResponse)
        ) {
            // The delivery flag picks the builder. createZipValidationResponseV2 rewrites each
            // store's delivery flag from its storeId and requires an ecomStore, while
            // createZipValidationResponse uses the flags as the response sent them.
            data = if (isDeliveryXapiResponse) {
                createZipValidationResponseV2(
                    validateZip,
                    response,
                    fromAddress,
                    isMarketPlaceEnabled,
                    wineFTogglerEnabled
                )
            } else {
                createZipValidationResponse(
                    validateZip,
                    response,
                    fromAddress,
                    isMarketPlaceEnabled,
                    wineFTogglerEnabled
                )
            }
        } else {
            data.isValid = false
            data.dugEnabled = false
            data.deliveryEnabled = false
            data.zip = validateZip
        }
        //Saved the postal code in the preference.
        if (!loginPreferences.isLoggedIn)
            userPreferences.postalCode = validateZip

        return data
    }

    /**
     * Handle all the success calls for storeSByAddress API and build the same response for getting
     * the
     * store details.
     */
    private fun handleOnSuccess(
        response: StoresByAddressResponse,
        validateZip: String
    ): ZipValidationResponse {
        // All mapping for address-based searches is in the StoresByAddressResponse overload of
        // createZipValidationResponse. This wrapper only adds the guest postal-code save.
        val data = createZipValidationResponse(validateZip, response)
        //Saved the postal code in the preference.
        if (!loginPreferences.isLoggedIn)
            userPreferences.postalCode = validateZip

        return data
    }

    private fun handleOnSuccessCityResponse(
        response: ZipCodeToCityResponse,
        validateZip: String
    ): ZipValidationResponse {
        // The city lookup never sets store fields. Only isValid, zip, city and state can be
        // filled, by createZipValidationResponseForCity.
        val data = createZipValidationResponseForCity(validateZip, response)
        //Saved the postal code in the preference.
        if (!loginPreferences.isLoggedIn)
            userPreferences.postalCode = validateZip

        return data
    }

    /**
     * Handle the 404 error case in case of error.
     */
    private fun handleOnError(error: NetworkError, validateZip: String): ZipValidationResponse {
        val data = ZipValidationResponse()
        // Only HTTP 404 is treated as a definite invalid zip. Any other status returns a
        // ZipValidationResponse with the constructor's defaults, and each caller chooses the
        // status and attaches the error string and code.
        if (error.httpStatus == 404) {
            data.isValid = false
            data.dugEnabled = false
            data.deliveryEnabled = false
            data.zip = validateZip
        }
        return data
    }

    /**
     * Suspends until the request calls back exactly once. Failures are returned as a FAILED
     * wrapper with the error's string and code and are never thrown. This uses the core
     * DataWrapper type, which differs from the unqualified DataWrapper used by the zip methods.
     */
    suspend fun shippingMethod(zipCode: String): com.dornerel.core.component.data.DataWrapper<ShipMethodsResponse> {
        return suspendCancellableCoroutine { cont ->
            NetworkFactory.Companion.getGenericFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<ShipMethodsResponse> {
                    override fun onSuccess(response: ShipMethodsResponse) {
                        cont.resume(
                            com.dornerel.core.component.data.DataWrapper(
                                response,
                                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        cont.resume(
                            com.dornerel.core.component.data.DataWrapper(
                                null,
                                com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                })
                .shippingMethod(zipCode).startNwConnection()
        }
    }

    /**
     * Same suspend-and-wrap pattern as shippingMethod. The request also sends the store id saved
     * in preferences when the call is made, so it reflects any earlier setStoreId.
     */
    suspend fun mtoPrefCustomizations(bpn: String): com.dornerel.core.component.data.DataWrapper<PreferedCustomizationsResponse> {
        return suspendCancellableCoroutine { cont ->
            NetworkFactory.Companion.getGenericFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<PreferedCustomizationsResponse> {
                    override fun onSuccess(response: PreferedCustomizationsResponse) {
                        cont.resume(
                            com.dornerel.core.component.data.DataWrapper(
                                response,
                                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        cont.resume(
                            com.dornerel.core.component.data.DataWrapper(
                                null,
                                com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                })
                .mtoPrefCustomizations(bpn, userPreferences.storeId).startNwConnection()
        }
    }

    @JvmOverloads
    suspend fun validateZipCodeV2Cancellable(
        zipCode: String,
        fromAddress: Boolean = false,
        includeMarketplace: Boolean = false,
        includeWine: Boolean = false
    ): DataWrapper<ZipValidationResponse> {
        return suspendCancellableCoroutine { cont ->
            NetworkFactory.Companion.getGenericFactoryInstance()
                .setCallBack(object :
                    Delegate<ZipCodeValidationResponseV2> {
                    // The delivery flag is false, so stores come from createZipValidationResponse.
                    // Its store filter applies only when fromAddress is set and both include flags
                    // are false.
                    override fun onSuccess(response: ZipCodeValidationResponseV2) {
                        cont.resume(
                            DataWrapper(
                                handleOnSuccess(
                                    response, zipCode, fromAddress,
                                    includeMarketplace, includeWine, false
                                ),
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    // Errors resume with SUCCESS and attach the error string and code. A 404 gives
                    // an invalid result, and any other failure gives a default object, so callers
                    // must inspect isValid and the error code rather than the status.
                    override fun onError(error: NetworkError) {
                        cont.resume(
                            DataWrapper(
                                handleOnError(error, zipCode),
                                DataWrapper.STATUS.SUCCESS,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                })
                .zipCodeValidationV2(zipCode, includeMarketplace)
                .startNwConnection()
        }
    }

    /**
     * Older validation path. It builds the result inline from a single ecom store and returns the
     * shared LiveData right away, before the response arrives.
     */
    fun validateZipCode(zipCode: String): MutableLiveData<DataWrapper<ZipValidationResponse>> {
        NetworkFactory.Companion.getGenericFactoryInstance()
            .setCallBack(object : Delegate<ZipCodeValidationResponse> {
                override fun onSuccess(response: ZipCodeValidationResponse) {
                    val data = ZipValidationResponse()
                    data.isValid = true
                    // This compares the response's store with the saved store id but does not save
                    // the new one. setStoreId does that.
                    data.wasStoreChanged = userPreferences.storeId != response.ecom?.storeId
                    data.storeId = response.ecom?.storeId
                    // DUG-only means pickup is allowed or unknown and delivery is not confirmed.
                    // For example, isPickupStore null with doesZipcodeDeliver false gives true,
                    // and isPickupStore true with doesZipcodeDeliver true gives false.
                    data.dugOnly =
                        (response.ecom?.isPickupStore == null || response.ecom?.isPickupStore == true) && response.ecom?.doesZipcodeDeliver != true
                    // A missing flag counts as enabled. With isPickupStore null and
                    // doesZipcodeDeliver null, dugEnabled and deliveryEnabled are both true, and
                    // dugOnly is also true.
                    data.dugEnabled = response.ecom?.isPickupStore ?: true
                    data.deliveryEnabled = response.ecom?.doesZipcodeDeliver ?: true
                    data.zip = zipCode
                    data.city = response.ecom?.address?.city
                    data.state = response.ecom?.address?.state
                    data.banner =
                        BannerUtils.findBanner(response.ecom?.banner)
                    // Always a one-element list. A missing city yields a list holding one empty
                    // entry, not an empty list.
                    data.cities = listOf(response.ecom?.address?.city ?: "")

                    //Saved the postal code in the preference.
                    if (!loginPreferences.isLoggedIn)
                        userPreferences.postalCode = zipCode

                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            data,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    val data = ZipValidationResponse()
                    // A 404 is reported as SUCCESS carrying an invalid result. Any other error is
                    // FAILED with a default result, and both carry the error string and code.
                    if (error.httpStatus == 404) {
                        data.isValid = false
                        data.dugEnabled = false
                        data.deliveryEnabled = false
                        data.zip = zipCode
                        zipcodeValidationLiveData.postValue(
                            DataWrapper(
                                data,
                                DataWrapper.STATUS.SUCCESS, error.errorString, error.errorCode
                            )
                        )
                    } else {
                        zipcodeValidationLiveData.postValue(
                            DataWrapper(
                                data,
                                DataWrapper.STATUS.FAILED, error.errorString, error.errorCode
                            )
                        )
                    }
                }
            })
            .zipCodeValidation(zipCode)
            .startNwConnection()
        return zipcodeValidationLiveData
    }

    /** isFromNewToSafeway, isFromPreference, isDelayEnabled: which screen asks; accepted only, the request is the same. */
    @JvmOverloads
    fun validateZipCodeV2(
        zipCode: String,
        fromAddress: Boolean = false,
        includeMarketplace: Boolean = false,
        includeWine: Boolean = false,
        globalLiveDataEmpty: Boolean = false,
        isFromZipCodeOrFulfillmentV2: Boolean = false,
        isFromNewToSafeway: Boolean = false,
        isFromPreference: Boolean = false,
        isDelayEnabled: Boolean = false
    ): MutableLiveData<DataWrapper<ZipValidationResponse>> {

        // The field is swapped before the request starts. Callers still holding the previous
        // instance stop receiving this and all later results, and the new, empty instance is what
        // gets returned.
        if (globalLiveDataEmpty) {
            // this is to reset the global live data
            zipcodeValidationLiveData = MutableLiveData()
        }



        // Only includeMarketplace changes the request. includeWine and fromAddress only shape the
        // mapping in handleOnSuccess.
        NetworkFactory.Companion.getGenericFactoryInstance()
            .setCallBack(object :
                Delegate<ZipCodeValidationResponseV2> {
                override fun onSuccess(response: ZipCodeValidationResponseV2) {
                    val logKey = "VALIDATE_ZIP_CODE_V2_SUCCESS"
                    logDebug(TAG, logKey, true)
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            handleOnSuccess(
                                response, zipCode, fromAddress,
                                includeMarketplace, includeWine, false
                            ),
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    val logKey = "VALIDATE_ZIP_CODE_V2_FAILURE"
                    // The failure log records only whether subscriptionKeyForAppD is non-empty,
                    // together with the zip, error code and error string.
                    logError(
                        TAG, "$logKey : APIM_SUB_KEY: ${subscriptionKeyForAppD.isNotEmpty()} ZIP CODE  : " +
                                "$zipCode :  ${error.errorCode} " +
                                "error string : ${error.errorString}, ", true
                    )
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            handleOnError(error, zipCode),
                            if (isFromZipCodeOrFulfillmentV2) DataWrapper.STATUS.FAILED else DataWrapper.STATUS.SUCCESS,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .zipCodeValidationV2(zipCode, includeMarketplace)
            .startNwConnection()
        return zipcodeValidationLiveData
    }

    private val subscriptionKeyForAppD: String
        /**
         * Recomputed on every read from the AEM environment settings. When the configured key is
         * empty, it falls back to a string resource. Its only use here is the emptiness check in
         * the validateZipCodeV2 failure log.
         */
        private get() = if (Settings.getServerEnv().getAEMEnv().subscriptionKey.isEmpty()) {
            BannerUtils.getString(R.string.empty)
        } else {
            "FcM" + Settings.getServerEnv().getAEMEnv().subscriptionKey
        }

    /**
     * Results go to the shared LiveData. Errors are posted with SUCCESS status, with the same 404
     * handling as handleOnError.
     */
    fun validateZipCodeToCity(zipCode: String): MutableLiveData<DataWrapper<ZipValidationResponse>> {
        NetworkFactory.Companion.getGenericFactoryInstance()
            .setCallBack(object :
                Delegate<ZipCodeToCityResponse> {
                override fun onSuccess(response: ZipCodeToCityResponse) {
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            handleOnSuccessCityResponse(response = response, zipCode),
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    zipcodeValidationLiveData.postValue(
                        DataWrapper(
                            handleOnError(error, zipCode),
                            DataWrapper.STATUS.SUCCESS,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            })
            .zipCodeValidationToCity(zipCode)
            .startNwConnection()
        return zipcodeValidationLiveData
    }

    /**
     * Both outcomes are posted to the shared LiveData and also resumed to the caller, so LiveData
     * observers and the suspended caller receive the same wrapper. A missing postal code on the
     * searched address becomes an empty zip.
     */
    suspend fun searchStoresByAddressCancellable(
        address: SearchAddress,
        pageName: String?
    ): DataWrapper<ZipValidationResponse> {
        return suspendCancellableCoroutine { cont ->
            NetworkFactory.Companion.getGenericFactoryInstance()
                .setCallBack(object : Delegate<StoresByAddressResponse> {
                    override fun onSuccess(response: StoresByAddressResponse) {
                        val data = DataWrapper(
                            handleOnSuccess(response, address.postalCode ?: ""),
                            DataWrapper.STATUS.SUCCESS
                        )
                        zipcodeValidationLiveData.postValue(data)
                        cont.resume(data)
                    }

                    override fun onError(error: NetworkError) {
                        val data = handleOnError(error, address.postalCode ?: "")
                        // The error result is marked as coming from the address search, so later
                        // mapping such as transformToAddress carries that origin even though no
                        // stores were read.
                        data.isStoreByAddressApiResponse = true
                        val dataWrapper = DataWrapper(
                            data,
                            DataWrapper.STATUS.SUCCESS, error.errorString, error.errorCode
                        )

                        zipcodeValidationLiveData.postValue(dataWrapper)
                        cont.resume(dataWrapper)
                    }
                }).searchStoresByAddress(
                    address = address,
                    pageName = pageName,
                    userId = userPreferences.safeCustGuID
                ).startNwConnection()
        }
    }

    /**
     * Takes the delivery path in handleOnSuccess. PARTIAL zip coverage therefore returns a
     * delivery-only result, and other coverage goes through createZipValidationResponseV2's
     * storeId-based delivery flags. Results are posted and resumed as in
     * searchStoresByAddressCancellable.
     */
    suspend fun deliveryStoresResolver(
        zipCode: String,
        pageName: String?
    ): DataWrapper<ZipValidationResponse> {
        return suspendCancellableCoroutine { cont ->
            NetworkFactory.Companion.getGenericFactoryInstance()
                .setCallBack(object :
                    Delegate<ZipCodeValidationResponseV2> {
                    override fun onSuccess(response: ZipCodeValidationResponseV2) {
                        val data = DataWrapper(
                            handleOnSuccess(
                                response,
                                zipCode,
                                isDeliveryXapiResponse = true
                            ),
                            DataWrapper.STATUS.SUCCESS
                        )
                        zipcodeValidationLiveData.postValue(data)
                        cont.resume(data)
                    }

                    override fun onError(error: NetworkError) {
                        val dataWrapper = DataWrapper(
                            handleOnError(error, zipCode),
                            DataWrapper.STATUS.SUCCESS, error.errorString, error.errorCode
                        )

                        zipcodeValidationLiveData.postValue(dataWrapper)
                        cont.resume(dataWrapper)
                    }
                }).deliveryStoresResolver(
                    zipCode = zipCode,
                    pageName = pageName,
                    userId = userPreferences.safeCustGuID
                ).startNwConnection()
        }
    }

    /**
     * Fetches through the SLOC store-details factory. Results go to the LiveData, the callback,
     * both or neither, depending on which ones the caller passed.
     */
    fun getStoreDetailsByStoreId(
        data: MutableLiveData<DataWrapper<StoreDetailsResponse>>? = null,
        storeId: String,
        onResponseCallBack: ((DataWrapper<StoreDetailsResponse>) -> Unit)? = null
    ) {
        NetworkFactory.Companion.getSLOCStoreDetailsFactoryInstance()
            .setCallBack(object : Delegate<StoreDetailsResponse> {
                // The response parameter is nullable, so a SUCCESS wrapper may carry null data.
                // Callers reading data.store must allow for that.
                override fun onSuccess(response: StoreDetailsResponse?) {
                    val dataWrapper = DataWrapper<StoreDetailsResponse>(
                        response,
                        DataWrapper.STATUS.SUCCESS
                    )
                    // Assigning value uses LiveData.setValue, which must run on the main thread.
                    // The zip methods use postValue instead.
                    data?.value = dataWrapper
                    onResponseCallBack?.invoke(dataWrapper)
                    return
                }

                override fun onError(error: NetworkError) {
                    var errorMessage: String?
                    //On NO_STORES_FOUND, setting the error to no store found error message.
                    if ("NO_STORES_FOUND".equals(error.errorCode, ignoreCase = true)) {
                        LogAdapter.error(TAG, "No stores found for the store id: $storeId")
                        errorMessage = getErrorMessage()
                    } else {
                        LogAdapter.error(TAG, "Error while fetching ism Auto-store")
                        errorMessage = error.errorString
                    }
                    val dataWrapper = DataWrapper<StoreDetailsResponse>(
                        null,
                        DataWrapper.STATUS.FAILED, errorMessage, error.errorCode
                    )
                    data?.value = dataWrapper
                    onResponseCallBack?.invoke(dataWrapper)
                    return
                }

                // Builds the message from the storeId captured by the enclosing call.
                private fun getErrorMessage(): String? {
                    return "No stores found for the store id: $storeId"
                }
            })
            .fetchSLOCStoreDetails(storeId)
            .startNwConnection()
    }

    /**
     * Looks up the store details of storeId and hands the store's delivery and closure events to
     * callback: null when the lookup fails or the store carries none.
     */
    fun getStoreDetailsByStoreId(
        storeId: String,
        callback: (StoreEventDetails?) -> Unit
    ) {
        // Passes no LiveData, so the only result is the callback with the store's event details,
        // or null on failure or a null response.
        getStoreDetailsByStoreId(storeId = storeId, onResponseCallBack = { dataWrapper ->
            callback(dataWrapper.data?.store?.storeEventDetails)
        })
    }

    fun setTemporaryZip(zip: String) {
        userPreferences.temporaryZip = zip
    }

    /**
     * Saves the id that wasStoreChanged compares against in every later validation.
     */
    fun setStoreId(storeId: String) {
        userPreferences.storeId = storeId
    }

    fun setDUGOnlyStatus(dugOnly: Boolean) {
        deliveryTypePreferences.setIsOnlyDUG(dugOnly)
    }

    /**
     * Maps a V2 validation response without touching store flags. The stores are narrowed to those
     * with doesZipcodeDeliver true only when fromAddress is set and neither include flag is set.
     * With fromAddress and includeWine both true, all stores are kept.
     */
    fun createZipValidationResponse(
        zipCode: String,
        response: ZipCodeValidationResponseV2,
        fromAddress: Boolean = false,
        includeMarketplace: Boolean = false,
        includeWine: Boolean = false
    ): ZipValidationResponse {
        val data: ZipValidationResponse
        var storesList = if (fromAddress && !includeWine && !includeMarketplace) {
            response.ecom?.stores?.filter { it.doesZipcodeDeliver == true }
        } else {
            response.ecom?.stores
        }

        // Prefers the first store whose banner equals the alternative banner name, and otherwise
        // takes the first store. For stores [A with banner X, B with the alternative banner], B is
        // chosen. No stores leads to the invalid branch.
        val storeData =
            storesList?.firstOrNull { it.banner == Utils.getAlternativeBannerName() }
                ?: storesList?.firstOrNull()


        if (storeData != null) {
            data = ZipValidationResponse()
            data.isValid = true
            data.wasStoreChanged = userPreferences.storeId != storeData.storeId
            data.storeId = storeData.storeId
            data.dugOnly =
                (storeData.isPickupStore == null || storeData.isPickupStore == true) && storeData.doesZipcodeDeliver != true
            data.dugEnabled = storeData.isPickupStore ?: true
            data.deliveryEnabled = storeData.doesZipcodeDeliver ?: true
            data.zip = zipCode
            // City comes from the ecom block and state from the chosen store's address, so the two
            // can come from different sources.
            data.city = response.ecom?.city
            data.state = storeData.address?.state
            data.banner =
                BannerUtils.findBanner(storeData.banner)
            data.cities = listOf(storeData.address?.city ?: "")
            // Only the stored list is narrowed to wine D2C stores. The two wine checks below scan
            // the unfiltered list.
            data.stores = if (includeWine) filterWineStores(storesList) else storesList
            data.marketplaceSellers =
                if (includeMarketplace) response.ecom?.marketplaceSellers else null
            data.isMkpEnabled = if (includeMarketplace) response.ecom?.isMarketplaceEnabled else null
            data.doesZipHaveWine =
                if (includeWine) doesZipHaveWineStore(storesList) else false
            data.doesBannerHaveWine =
                if (includeWine) doesBannerHaveWineStore(storesList) else false
            data.wineStoreId = storeData.wfcStoreId.toString()
            data.zipCoverage = response.ecom?.zipCoverage
        } else {
            data = ZipValidationResponse()
            data.isValid = false
            data.dugEnabled = false
            data.deliveryEnabled = false
            data.zip = zipCode
        }

        return data
    }

    /**
     * Maps an address search. It changes the response's stores in place: each store and its
     * ecomStore get doesZipcodeDeliver set to whether the store has a non-empty storeId.
     */
    fun createZipValidationResponse(
        zipCode: String,
        response: StoresByAddressResponse,
    ): ZipValidationResponse {
        val data = ZipValidationResponse()
        if (response.stores?.isNotEmpty() == true) {
            response.stores?.forEach {
                it.doesZipcodeDeliver = !it.storeId.isNullOrEmpty()
                it.ecomStore?.doesZipcodeDeliver = !it.storeId.isNullOrEmpty()
            }

            val storesList = response.stores
            val storeData =
                storesList?.firstOrNull { it.banner == Utils.getAlternativeBannerName() }
                    ?: storesList?.firstOrNull()

            // Picks the store as in the V2 mapper but requires an ecomStore. Stores without one
            // make the result invalid even though the list is non-empty.
            if (storeData?.ecomStore != null) {
                data.isValid = true
                data.wasStoreChanged = userPreferences.storeId != storeData?.storeId
                data.storeId = storeData?.storeId
                // Pickup comes from ecomStore and delivery from the rewritten flag. A store with
                // an id and isPickupStore null therefore has dugOnly false and deliveryEnabled
                // true.
                data.dugOnly =
                    (storeData.ecomStore?.isPickupStore == null || storeData.ecomStore?.isPickupStore == true) && storeData.doesZipcodeDeliver != true
                data.dugEnabled =
                    storeData.ecomStore?.isPickupStore ?: true
                data.deliveryEnabled = storeData?.doesZipcodeDeliver ?: true

                // The response's postal code is split on "-". For example, "12345-6789" gives zip
                // "12345" and extension "6789", while "12345" gives zip "12345" with no extension.
                val postalCode =
                    response.address?.postalCode?.split("-")

                if (postalCode != null) {
                    data.zip =
                        postalCode.firstOrNull() ?: zipCode
                    data.postalCodeExtn =
                        postalCode.getOrNull(1)
                } else {
                    data.zip = zipCode
                }

                data.city = response.address?.city
                data.state = response.address?.stateCode
                data.banner =
                    BannerUtils.findBanner(storeData?.banner)
                data.cities = listOf(response.address?.city ?: "")
                data.stores = storesList
                data.marketplaceSellers = null
                data.isMkpEnabled = null
                data.doesZipHaveWine = false
                data.doesBannerHaveWine = false
                data.wineStoreId = storeData?.ecomStore?.wfcStoreId.toString()
                data.address = response.address //additional info from stores response
                data.validationStatuses =
                    response.validationStatuses//additional info from stores response
                data.isStoreByAddressApiResponse = true
                // Address searches always report PARTIAL coverage, whether or not a store was
                // found.
                data.zipCoverage="PARTIAL"
            } else {
                data.isValid = false
                data.dugEnabled = false
                data.deliveryEnabled = false
                data.zip = zipCode
            }
        } else {
            // No stores: the result is invalid but still carries the address, city, state and
            // validation statuses, with both flags ending true, dugOnly false and PARTIAL
            // coverage, so callers can still use the address.
            data.isValid = false
            data.dugEnabled = false
            data.deliveryEnabled = false
            data.zip = zipCode
            data.city = response.address?.city
            data.state = response.address?.stateCode
            data.dugOnly = false
            data.address = response.address
            data.dugEnabled = true
            data.deliveryEnabled = true
            data.cities = listOf(response.address?.city ?: "")
            data.validationStatuses = response.validationStatuses
            data.isStoreByAddressApiResponse = true
            data.zipCoverage="PARTIAL"
        }
        return data
    }


    // A PARTIAL zip coverage returns a delivery-only response without store details.
    private fun createZipValidationResponseV2(
        zip: String,
        response: ZipCodeValidationResponseV2,
        fromAddress: Boolean = false,
        isMarketPlaceEnabled: Boolean = false,
        wineFTogglerEnabled: Boolean = false
    ): ZipValidationResponse {
        // Coverage is compared case-insensitively. PARTIAL returns a valid, delivery-only result
        // with zip, city, state and coverage, and no store id or stores.
        if ("PARTIAL".equals(response.ecom?.zipCoverage,true)) {
            val data = ZipValidationResponse()
            data.isValid = true
            data.dugEnabled = false
            data.deliveryEnabled = true
            data.zip = zip
            data.city = response.ecom?.city
            data.state = response.ecom?.state
            data.zipCoverage = response.ecom?.zipCoverage
            return data
        }
        // Rewrites the delivery flags from each storeId before filtering. The fromAddress filter
        // then keeps only stores that have an ecomStore and a non-empty storeId.
        response.ecom?.stores?.forEach {
            it.doesZipcodeDeliver = !it.storeId.isNullOrEmpty()
            it.ecomStore?.doesZipcodeDeliver = !it.storeId.isNullOrEmpty()
        }
        val data: ZipValidationResponse
        val storesList = if (fromAddress) {
            response.ecom?.stores?.filter { it.ecomStore?.doesZipcodeDeliver == true }
        } else {
            response.ecom?.stores
        }
        val storeData =
            storesList?.firstOrNull { it.banner == Utils.getAlternativeBannerName() }
                ?: storesList?.firstOrNull()

        if (storeData?.ecomStore != null) {
            data = ZipValidationResponse()
            data.isValid = true
            data.wasStoreChanged = userPreferences.storeId != storeData?.storeId
            data.storeId = storeData?.storeId
            data.dugOnly =
                (storeData.ecomStore?.isPickupStore == null || storeData.ecomStore?.isPickupStore == true) && storeData.doesZipcodeDeliver != true
            // This is the same as isPickupStore defaulting to true: null gives true, and otherwise
            // the flag's value.
            data.dugEnabled = if (storeData.ecomStore?.isPickupStore == null) {
                true
            } else {
                storeData.ecomStore?.isPickupStore == true
            }
            // After the loop above, this flag equals whether the chosen store's storeId is
            // non-empty.
            data.deliveryEnabled = storeData.doesZipcodeDeliver ?: true
            data.zip = zip
            data.city = response.ecom?.city
            data.state = response.ecom?.state
            data.banner =
                BannerUtils.findBanner(storeData?.banner)
            // Unlike the other mappers, the city list comes from the ecomStore's address, while
            // city and state come from the ecom block.
            data.cities = listOf(storeData?.ecomStore?.address?.city ?: "")
            // The wine and marketplace fields follow the same rules as in
            // createZipValidationResponse, controlled here by the two toggle parameters.
            data.stores = if (wineFTogglerEnabled) filterWineStores(storesList) else storesList
            data.marketplaceSellers =
                if (isMarketPlaceEnabled) response.ecom?.marketplaceSellers else null
            data.isMkpEnabled = if (isMarketPlaceEnabled) response.ecom?.isMarketplaceEnabled else null
            data.doesZipHaveWine =
                if (wineFTogglerEnabled) doesZipHaveWineStore(storesList) else false
            data.doesBannerHaveWine =
                if (wineFTogglerEnabled) doesBannerHaveWineStore(storesList) else false
            data.wineStoreId = storeData?.ecomStore?.wfcStoreId.toString()
            data.zipCoverage = response.ecom?.zipCoverage
        } else {
            data = ZipValidationResponse()
            data.isValid = false
            data.dugEnabled = false
            data.deliveryEnabled = false
            data.zip = zip
        }

        return data
    }

    /**
     * Valid only when geo data is present and its country is "US", compared case-insensitively.
     * City is taken from address2 and state from region. A missing geo block or any other country
     * gives an invalid result with only the zip set.
     */
    fun createZipValidationResponseForCity(
        zipCode: String,
        response: ZipCodeToCityResponse
    ): ZipValidationResponse {
        response.geo?.let {
            if ("US".equals(it.country, true)) {
                val data = ZipValidationResponse().apply {
                    isValid = true
                    zip = zipCode
                    city = it.address2
                    state = it.region
                }
                return data
            } else {
                val data = ZipValidationResponse().apply {
                    isValid = false
                    zip = zipCode
                }
                return data
            }
        }
        val data = ZipValidationResponse().apply {
            isValid = false
            zip = zipCode
        }
        return data
    }

    private fun filterWineStores(storesList: List<EcomDeliveryStore>?): List<EcomDeliveryStore>? {
        // Keeps stores whose wine D2C feature is explicitly true. Missing features or a null flag
        // exclude the store, and a null list stays null.
        return storesList?.filter { it.storeFeatures?.isWineD2CEnabled == true }
    }

    private fun doesZipHaveWineStore(storesList: List<EcomDeliveryStore>?): Boolean {
        // A null list or a list with no wine D2C store gives false.
        return storesList?.any { it.storeFeatures?.isWineD2CEnabled == true } ?: false
    }

    /**
     *  returns true if store list has store with wine enabled and store banner is same
     *  as current banner, otherwise false
     * @storesList - list of <EcomDeliveryStore> objects
     */
    private fun doesBannerHaveWineStore(storesList: List<EcomDeliveryStore>?): Boolean {
        // The banner check comes first, but both conditions must hold for the same store.
        return storesList?.any { isSameBanner(it.banner) && it.storeFeatures?.isWineD2CEnabled == true } ?: false
    }

    private fun isSameBanner(banner: String?): Boolean {
        // Compares, case-insensitively, with the current banner's display name resolved from the
        // app context. A null banner compares as not equal and gives false.
        return banner.equals(
            Settings.GetSingltone().getAppContext().getString(Banners.currentBanner.displayName),
            ignoreCase = true
        )
    }

    fun saveSelectedAddressIsm(address: String) {
        deliveryTypePreferences.setSavedIsmAddress(address)
    }

    /**
     * Saves or reads the previously selected store and the previous delivery type in
     * DeliveryTypePreferences, so a caller can restore them later.
     */
    fun saveOldSelectedStoreInfo(dug: SelectedStoreInfo?) {
        deliveryTypePreferences.setOldSelectedStoreInfo(dug)
    }

    fun getOldSelectedStoreInfo(): SelectedStoreInfo {
        return deliveryTypePreferences.getOldSelectedStoreInfo()
    }

    fun saveOldDeliveryTypePreference(type: Int) {
        deliveryTypePreferences.setOldSelectedDeliveryPreferenceType(type)
    }

    fun getOldDeliveryTypePreference(): Int {
        return deliveryTypePreferences.getOldSelectedDeliveryPreferenceType()
    }

    /**
     * Copies the validation result into an Address. address1, address2 and addressHash are filled
     * only when the result carries an address, as address-search results do.
     */
    fun transformToAddress(
        data: ZipValidationResponse
    ): Address {
        val address = Address()

        address.zipCode = data.zip
        address.zipCodeExtn = data.postalCodeExtn
        address.cities = data.cities
        address.city = data.city
        address.state = data.state
        address.storeId = data.storeId
        address.banner = data.banner
        address.storesList = data.stores
        address.wineStoreId = data.wineStoreId
        address.hasWineInZip = data.doesZipHaveWine
        address.hasWineInBanner = data.doesBannerHaveWine
        address.zipCoverage = data.zipCoverage
        address.isStoreByAddressApiResponse = data.isStoreByAddressApiResponse

        address.address1 = data.address?.addressLine1
        address.address2 = data.address?.addressLine2
        address.addressHash = data.address?.addressRef

        //the address id is taken from preferences only when the saved home address zip code
        //matches the response zip code
        val homeAddress = deliveryTypePreferences.getHomeAddressZipCode()
        if (!homeAddress.isNullOrEmpty() && homeAddress.equals(data.zip, true)) {
            address.addressId = deliveryTypePreferences.getDeliveryAddressId()
        }
        // Validation statuses are copied as they stand and are null for results not built from an
        // address search.
        address.statuses = data.validationStatuses

        // Geo codes are set only when both latitude and longitude are non-empty. Otherwise the
        // Address keeps its default geoCodes.
        if (data.address?.latitude.isNullOrEmpty()) {
            return address
        }

        if (data.address?.longitude.isNullOrEmpty()) {
            return address
        }

        address.geoCodes =
            GeoCode(data.address?.latitude, data.address?.longitude)
        return address
    }

    /**
     * TAG labels this class's log lines. The SUCCESS and FAILURE constants hold the same text as
     * the log keys written inline in validateZipCodeV2.
     */
    companion object {
        internal const val TAG = "StoreRepository"
        const val VALIDATE_ZIP_CODE_V2_INIT = "VALIDATE_ZIP_CODE_V2_INIT"
        const val VALIDATE_ZIP_CODE_V2_SUCCESS = "VALIDATE_ZIP_CODE_V2_SUCCESS"
        const val VALIDATE_ZIP_CODE_V2_FAILURE = "VALIDATE_ZIP_CODE_V2_FAILURE"
        const val APIM_SUB_KEY = "APIM_SUB_KEY"
    }
}
