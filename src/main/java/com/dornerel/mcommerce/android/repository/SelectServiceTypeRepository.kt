/*
 * Keeps the user's chosen shopping mode (delivery, pickup or in-store) and store in local
 * preferences, and syncs that choice with the profile, cart and store-details services. The save
 * helpers write the delivery and user preferences plus a JSON snapshot of the shopping mode. The
 * updateUCADeliveryPrefs variants decide when to call them: sometimes before the profile call for
 * the same banner, again in its success callback, and after a cart update when a cart exists.
 * Network calls are callback-based: the suspend functions wrap them in suspendCancellableCoroutine
 * and resume at most once, and the LiveData variants post DataWrapper results. Store-resolver
 * lookups turn a zip code into store objects.
 */
package com.dornerel.mcommerce.android.repository

import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.constants.Constants
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.StoreAddress
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state of its own beyond the preference wrappers below. Every save and lookup reads or
 * writes those shared preferences, so calls from different screens see each other's changes.
 */
class SelectServiceTypeRepository : AddressRepositoryInterface {

    /**
     * Each preference wrapper is built once per repository instance from the application context
     * held by Settings; being var, each can be reassigned after construction.
     */
    var deliveryPreferences: DeliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
    var userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    var wallGuardedPreferences: WallGuardedPreferences = WallGuardedPreferences(Settings.GetSingltone().appContext)
    var timeStampPreferences: TimeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    var loginPreferences: LoginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    var cartPreferences: CartPreferences = CartPreferences(Settings.GetSingltone().appContext)
    var orderPreferences: OrderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
    /**
     * Created with Locale.US, so any address text it returns is formatted for that locale whatever
     * the device language is.
     */
    var geoCoder = Geocoder(Settings.GetSingltone().appContext, Locale.US)

    // AEM Preferences
    val aemSupportPreferences: AEMSupportPreferences by lazy {
        // The instance is fetched on first access only; Kotlin's lazy delegate is synchronized by
        // default, so concurrent first reads still get one value.
        AEMSupportPreferences.getInstance()
    }

    /**
     * Public string keys for the outcome of a zip-code store lookup; each value is identical to
     * its constant's name.
     */
    companion object {
        const val STORE_RESOLVER_V2_ZIP_CODE_SUCCESS = "STORE_RESOLVER_V2_ZIP_CODE_SUCCESS"
        const val STORE_RESOLVER_V2_ZIP_CODE_FAILURE = "STORE_RESOLVER_V2_ZIP_CODE_FAILURE"
    }

    /**
     * Saves a pickup or in-store choice and is the counterpart of saveDeliveryPreference. It
     * writes the preference type, the store and zip for the chosen mode, the user's store and
     * postal code, the store address when one is given, and the shopping-mode JSON, then triggers
     * the prefetch and the fulfillment report. Only the store/zip pair for the chosen mode is
     * written; the pair for the other mode keeps its old values.
     */
    internal fun saveNonDeliveryPreference(isDUG: Boolean, storeId: String, zipCode: String, fullAddress: String?, banner: String?) {
        with(deliveryPreferences) {
            // Type codes are 6 for pickup and 3 for in-store, the same numbers
            // trackDeliveryPreference maps back to mode names; for example isDUG = false stores 3.
            selectedDeliveryPreferenceType = if (isDUG) 6 else 3
            driveUpAndGoShowFlag = false
            isFulfillmentTypeDugSelected = isDUG
            if (isDUG) {
                selectedDugStoreNumber = storeId
                selectedDugStoreZip = zipCode
            } else {
                selectedInStoreNo = storeId
                selectedInStoreZip = zipCode
            }
        }

        // The old store id must be compared before it is overwritten just below; if the assignment
        // came first, the screen name would never be cleared.
        if (userPreferences.storeId != storeId) {
            Utils.clearScreenName()
        }
        userPreferences.storeId = storeId
        userPreferences.postalCode = zipCode
        // Runs after postalCode has been updated and receives the same zip, so the filter check
        // and the stored user zip agree.
        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
        // A null or empty address leaves every previously stored address untouched; otherwise the
        // same text goes to the mode-specific field and to storeAddressForPDP.
        fullAddress?.takeIf { it.isNotEmpty() }?.let { address ->
            with(deliveryPreferences) {
                if (isDUG) driveUpAndGoAddress = address else inStoreAddress = address
                storeAddressForPDP = address
            }
        }
        // The snapshot carries forDelivery = false and the mode from Constants, so readers of this
        // JSON can tell pickup from in-store without the numeric type.
        UserUtils.setUserShoppingModeInPreferences(
            Settings.GetSingltone().appContext,
            Gson().toJson(
                SelectedStoreInfo(
                    locactionId = storeId,
                    address = fullAddress,
                    zipcode = zipCode,
                    shoppingMode = if (isDUG)
                        Constants.ShoppingMode.PICKUP.mode
                    else
                        Constants.ShoppingMode.IN_STORE.mode,
                    banner = banner,
                    forDelivery = false
                )
            )
        )

        // Both calls run last, after every preference above has been written.
        ABTestingHelper.performAdobeTargetPrefetchWithCallback(true)
        Utils.sendFulfillmentAndStoreID()
    }

    /**
     * Saves a delivery choice: it sets type 2, points both storeId and deliveryStoreId at the
     * store, records the zip and writes the shopping-mode JSON with forDelivery = true.
     * storeAddress defaults to null, so most callers store no address in the snapshot; wineStoreId
     * defaults to "", which leaves the stored wine store id unchanged.
     */
    fun saveDeliveryPreference(
        storeId: String,
        zipCode: String,
        banner: String?,
        storeAddress: String? = null,
        wineStoreId: String = ""
    ) {
        deliveryPreferences.apply {
            // The comparison uses the zip stored before this call, which is overwritten a few
            // lines below. Example: stored "10001", new "10001" keeps the cached home address; new
            // "94105" blanks all eight address fields, so an address from another zip is never
            // shown with the new one.
            if (zipCode != homeAddressZipCode) {
                deliveryHomeAddress = ""
                deliveryHomeAddress1 = ""
                deliveryHomeAddress2 = ""
                deliveryHomeAddressCity = ""
                deliveryHomeAddressState = ""
                deliveryHomeAddressType = ""
                deliveryAddressId = ""
                deliveryAddressZipCoverage = ""
            }
        }
        // 2 is the delivery code; trackDeliveryPreference treats it, like any value other than 3
        // or 6, as delivery.
        deliveryPreferences.selectedDeliveryPreferenceType = 2
        deliveryPreferences.isFulfillmentTypeDugSelected = false
        deliveryPreferences.homeAddressZipCode = zipCode
        // As in saveNonDeliveryPreference, the store id is compared before being replaced, so the
        // screen name is cleared only on a real store change.
        if (userPreferences.storeId != storeId) {
            Utils.clearScreenName()
        }
        userPreferences.storeId = storeId
        userPreferences.deliveryStoreId = storeId
        // The wine store id is stored only when it parses as an Int: "" and "12a" are skipped and
        // keep the previous value, while "0042" is stored as 42.
        if (wineStoreId.isNotNullOrEmpty() && wineStoreId.toIntOrNull() != null) {
            wallGuardedPreferences.setWfcStoreId(wineStoreId.toInt())
        }
        userPreferences.postalCode = zipCode
        // address is the optional storeAddress argument, so the snapshot's address is null unless
        // the caller looked one up, as the profile-success paths do with getDeliveryStoreAddress.
        UserUtils.setUserShoppingModeInPreferences(
            Settings.GetSingltone().appContext,
            Gson().toJson(
                SelectedStoreInfo(
                    locactionId = storeId,
                    address = storeAddress,
                    zipcode = zipCode,
                    shoppingMode = Constants.ShoppingMode.DELIVERY.mode,
                    banner = banner,
                    forDelivery = true
                )
            )
        )

        ABTestingHelper.performAdobeTargetPrefetchWithCallback(true)
        Utils.sendFulfillmentAndStoreID()
    }

    /**
     * Updates only the delivery zip, the delivery store and the wine store id. It does not change
     * the preference type, storeId, postalCode or the shopping-mode JSON, so the active mode stays
     * as it was. The zip-change clearing works exactly as in saveDeliveryPreference.
     */
    fun saveDeliveryZipAndStoreForWine(storeId: String, zipCode: String, wineStoreId: String) {
        deliveryPreferences.apply {
            if (zipCode != homeAddressZipCode) {
                deliveryHomeAddress = ""
                deliveryHomeAddress1 = ""
                deliveryHomeAddress2 = ""
                deliveryHomeAddressCity = ""
                deliveryHomeAddressState = ""
                deliveryHomeAddressType = ""
                deliveryAddressId = ""
                deliveryAddressZipCoverage = ""
            }
        }
        deliveryPreferences.homeAddressZipCode = zipCode
        userPreferences.deliveryStoreId = storeId
        // Unlike saveDeliveryPreference, a non-numeric id is not skipped: "" or "abc" stores 0,
        // replacing whatever was there.
        wallGuardedPreferences.setWfcStoreId(wineStoreId.toIntOrNull() ?: 0)
    }

    /**
     * Walks the profile's postal codes and their stores in order and stops at the first store
     * whose banner equals the given one, ignoring case ("ABC" matches "abc"). Returns null when
     * the profile, the lists or a match are missing.
     */
    fun getDeliveryStoreAddress(profileResponse: ProfileResponse?, banner: String): String? {
        profileResponse?.postalCodes?.let { list ->
            list.forEach { postalCode ->
                postalCode.stores?.let { storeList ->
                    storeList.forEach { store ->
                        if (store.banner != null && store.banner.equals(banner, true)) {
                            val storeAddress =
                                "${store.address?.address1}, ${store.address?.city}, ${store.address?.state} ${store.address?.zipCode}"
                            // Returns from the whole function on the first match, even when that
                            // store's fullAddress is null, so later stores with the same banner
                            // are never examined.
                            return store.address?.fullAddress
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Updates the UCA delivery preferences
     */
    @JvmOverloads
    fun updateUCADeliveryPrefs(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String? = null,
        deliveryPreference: Int = 2,
        isWine: Boolean = false,
        wineStoreId: String = "",
        isEcomStore: Boolean? = null,
        isISM: Boolean = false
    ) {
        // Only 2, 6 and 3 set a flag. Any other value leaves all three false, and the save helpers
        // then treat it as in-store: for example 5 goes to saveNonDeliveryPreference with isDUG =
        // false and is stored as type 3.
        val isDelivery = deliveryPreference == 2
        val isDUG = deliveryPreference == 6
        val isInStore = deliveryPreference == 3

        // Local preferences are written here, before any network call, only for the app's own
        // banner; for another banner nothing is saved locally, and only the profile call below (or
        // the logged-out return) runs.
        if (BannerUtils.isSameBanner(banner)) {
            // With the fix flag off, or for ISM, the choice is saved right away. With the flag on
            // and not ISM it is skipped here: logged-out users are saved in the block below, and
            // logged-in users are saved only after the profile call succeeds.
            if (!UtilFeatureFlagRetriever.isFixLocalUCAPrefs() || isISM) {
                // Wine choices do a full delivery save only when attended delivery is already
                // selected; otherwise just the delivery zip and store ids change and the current
                // mode stays.
                if (isWine) {
                    if (deliveryPreferences.isAttendedDeliverySelected) {
                        saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                    } else
                        saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                } else {
                    if (isDelivery) {
                        saveDeliveryPreference(
                            storeId,
                            zipCode,
                            banner,
                            wineStoreId = wineStoreId
                        )
                        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                    } else {
                        saveNonDeliveryPreference(isDUG, storeId, zipCode, fullAddress, banner)
                    }
                }
            }

            // A null isEcomStore leaves the stored flag as it was; true and false both overwrite
            // it.
            isEcomStore?.let {
                userPreferences.isEcomStore = it
            }
            // Logged-out users never reach the profile call; their result comes from the
            // store-details lookup below and the early return after this block.
            if(!loginPreferences.isLoggedIn)
            {
                // This repeats the save skipped above, so with the flag on, logged-out users are
                // saved exactly once and logged-in users only after the profile call succeeds.
                if(UtilFeatureFlagRetriever.isFixLocalUCAPrefs()) {
                    if (isWine) {
                        if (deliveryPreferences.isAttendedDeliverySelected) {
                            saveDeliveryPreference(
                                storeId,
                                zipCode,
                                banner,
                                wineStoreId = wineStoreId
                            )
                            StoreRedirectFilterObject.checkForFilteredZip(
                                deliveryPreferences,
                                zipCode
                            )
                        } else {
                            saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                        }
                    } else {
                        if (isDelivery) {
                            saveDeliveryPreference(
                                storeId,
                                zipCode,
                                banner,
                                wineStoreId = wineStoreId
                            )
                            StoreRedirectFilterObject.checkForFilteredZip(
                                deliveryPreferences,
                                zipCode
                            )
                        } else {
                            saveNonDeliveryPreference(isDUG, storeId, zipCode, fullAddress, banner)
                        }
                    }
                }
                // The store lookup is asynchronous, while the SUCCESS posted in the logged-out
                // return just below is immediate, so observers get that SUCCESS first and this
                // callback's value afterwards.
                NetworkFactory.getErumsFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {
                    override fun onSuccess(response: StoreDetailsResponse) {
                        if (BannerUtils.isSameBanner(response?.store?.ecomStore?.hostName.orEmpty())) {
                            // The SUCCESS is posted about 1000 ms later through a Handler on the
                            // main looper; a host-name mismatch posts FAILED at once.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS)) },
                                1000
                            )
                        } else {
                            responseLiveData.postValue(
                                DataWrapper(null, DataWrapper.STATUS.FAILED)
                            )
                        }
                    }

                    // A failed store lookup still posts SUCCESS; in this path only a host-name
                    // mismatch produces FAILED.
                    override fun onError(error: NetworkError) {
                        responseLiveData.postValue(
                            DataWrapper(null, DataWrapper.STATUS.SUCCESS)
                        )
                    }
                }).fetchStoreDetails(storeId)
            }

        }
        // Applies to every banner. Unlike the logged-in success path, this clear does not keep
        // appUpdateAlertTimestamp, and no profile request is sent.
        if (!loginPreferences.isLoggedIn) {
            timeStampPreferences.clear()
            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            return
        }

        // The profile update result drives everything else: on success it clears caches, keeps one
        // timestamp, and then either saves and posts directly, or updates the cart first and saves
        // afterwards.
        val uCAUpdatePrefFactory = NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                LogAdapter.debug(
                    "SelectServiceTypeRepository",
                    "Update delivery preference successful"
                )
                //clear aem shop by aisle cache
                aemSupportPreferences.aemShopByAisleResponse = null
                // Nulling the response and setting its cache time to 0 means the shop-by-aisle
                // data for the old store is not read from cache after the switch.
                aemSupportPreferences.aemShopByAisleCacheTime = 0
                //clear sponsored products tracking data
                SponsoredProductAdsTracker.clearTrackMap()
                if (BannerUtils.isSameBanner(banner)) {
                    // The timestamp is read before clear() and written back after it. Without this
                    // step, switching stores would also reset the app-update alert timing along
                    // with the other timestamps.
                    val updateAppAlertTimeStamp = timeStampPreferences.appUpdateAlertTimestamp
                    timeStampPreferences.clear()
                    timeStampPreferences.appUpdateAlertTimestamp = updateAppAlertTimeStamp
                    if (!isISM) {
                        // The previous-store record is taken from the first of dugStore,
                        // deliveryStoreData and inStoreData that is not null, so a profile holding
                        // both a pickup and a delivery store records the pickup one. ISM calls
                        // skip this record.
                        val filteredStoreResponse = response.getFilteredData(banner)
                        val storeDetailsObject = filteredStoreResponse?.dugStore
                            ?: filteredStoreResponse?.deliveryStoreData
                            ?: filteredStoreResponse?.inStoreData
                        deliveryPreferences.savePreviousSelectedStoreInfo(storeDetailsObject)
                    }
                    // The wine path saves and posts the profile as SUCCESS straight away, with no
                    // store-details lookup and no trackDeliveryPreference call.
                    if (isWine) {
                        if (deliveryPreferences.isAttendedDeliverySelected) {
                            // The fifth argument is positional, so wineStoreId fills the
                            // wineStoreId parameter after the named storeAddress.
                            saveDeliveryPreference(
                                storeId,
                                zipCode,
                                banner,
                                storeAddress = getDeliveryStoreAddress(response, banner),
                                wineStoreId
                            )
                            StoreRedirectFilterObject.checkForFilteredZip(
                                deliveryPreferences,
                                zipCode
                            )
                        } else
                            saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                        // Ensure LiveData is updated after wine success
                        responseLiveData.postValue(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    } else
                        if (cartPreferences.cartId == -1) {
                            // When cartId equals -1 the cart service is not called: the choice is
                            // saved locally at once, and the final result comes from the
                            // store-details lookup.
                            if (isDelivery) {
                                saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                                StoreRedirectFilterObject.checkForFilteredZip(
                                    deliveryPreferences,
                                    zipCode
                                )
                            } else {
                                saveNonDeliveryPreference(
                                    isDUG,
                                    storeId,
                                    zipCode,
                                    fullAddress,
                                    banner
                                )
                            }
                            // This lookup posts the final LiveData value, SUCCESS with the profile
                            // or FAILED, so nothing is posted here directly.
                            getStoreDetailsAndGetNextAvailableSlot(
                                responseLiveData,
                                response,
                                storeId
                            )
                            trackDeliveryPreference(
                                isChanged = true,
                                deliveryPreference = deliveryPreference
                            )
                        } else {
                            // Otherwise the cart is moved first. Local preferences change in this
                            // callback only if the cart update succeeds; on a cart error the
                            // FAILED result is posted, and only a save made earlier, before the
                            // profile call, remains.
                            NetworkFactory.getErumsFactoryInstance().setCallBack(object :
                                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                                override fun onSuccess(cartResponse: MarketplaceCart) {
                                    if (isDelivery) {
                                        // This branch and the wine branch pass the address found
                                        // in the profile, so the shopping-mode snapshot gets a
                                        // store address; the no-cart branch above leaves it null.
                                        saveDeliveryPreference(
                                            storeId,
                                            zipCode,
                                            banner,
                                            storeAddress = getDeliveryStoreAddress(response, banner),
                                            wineStoreId = wineStoreId
                                        )
                                        StoreRedirectFilterObject.checkForFilteredZip(
                                            deliveryPreferences,
                                            zipCode
                                        )
                                    } else {
                                        saveNonDeliveryPreference(
                                            isDUG,
                                            storeId,
                                            zipCode,
                                            fullAddress,
                                            banner
                                        )
                                    }
                                    getStoreDetailsAndGetNextAvailableSlot(
                                        responseLiveData,
                                        response,
                                        storeId
                                    )
                                    trackDeliveryPreference(
                                        isChanged = true,
                                        deliveryPreference = deliveryPreference
                                    )
                                }

                                override fun onError(error: NetworkError) {
                                    responseLiveData.postValue(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            error.errorString,
                                            error.errorCode
                                        )
                                    )
                                    trackDeliveryPreference(
                                        isChanged = false,
                                        deliveryPreference = deliveryPreference
                                    )
                                }
                            }).updateCartV2Preferences(
                                Utils.getServiceTypeStringForERUMs(deliveryPreference),
                                storeId,
                                zipCode
                            ).startNwConnection()
                        }
                } else {
                    // For another banner the profile response is posted as SUCCESS unchanged, with
                    // no local save, cart update or tracking.
                    responseLiveData.postValue(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }
            }

            // A failed profile update posts FAILED with the error's string and code and logs the
            // unchanged preference; local preferences saved earlier are not rolled back.
            override fun onError(error: NetworkError) {
                LogAdapter.error(
                    "SelectServiceTypeRepository",
                    "Error when updating delivery prefs: ${error.cause?.message}"
                )
                responseLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.errorString,
                        error.errorCode
                    )
                )
                trackDeliveryPreference(
                    isChanged = false,
                    deliveryPreference = deliveryPreference
                )
            }
        })
        // A missing customer id is sent as "". isWine is passed through, and isInStore is false
        // for pickup (6).
        uCAUpdatePrefFactory.updateDeliveryPreferences(
            zipCode, banner, userPreferences.safeCustUuID ?: "",
            storeId, isDelivery, isInStore, isWine
        ).startNwConnection()
    }

    /**
     * Suspends until the profile update returns and hands back its DataWrapper. Unlike
     * updateUCADeliveryPrefs, it writes no delivery or user preferences, clears no caches and does
     * not contact the cart. For the same banner it only keeps the app-update timestamp across the
     * clear and records the previous store. Cancelling the coroutine does not stop the network
     * call; the isActive checks drop a result that arrives after cancellation.
     */
    @JvmOverloads
    suspend fun updateUCADeliveryPrefsCancellable(
        storeId: String, banner: String, zipCode: String,
        deliveryPreference: Int = 2
    ): DataWrapper<ProfileResponse> = suspendCancellableCoroutine { cancellableContinuation ->
        val isDelivery = deliveryPreference == 2
        // Pickup (6) sends both flags as false, just like any other value that is neither 2 nor 3.
        val isInStore = deliveryPreference == 3

        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {

            override fun onSuccess(response: ProfileResponse) {
                LogAdapter.debug(
                    "SelectServiceTypeRepository",
                    "Update delivery preference successful"
                )

                if (BannerUtils.isSameBanner(banner)) {
                    val updateAppAlertTimeStamp = timeStampPreferences.appUpdateAlertTimestamp
                    timeStampPreferences.clear()
                    timeStampPreferences.appUpdateAlertTimestamp = updateAppAlertTimeStamp
                    val filteredStoreResponse = response.getFilteredData(banner)
                    val storeDetailsObject = filteredStoreResponse?.dugStore
                        ?: filteredStoreResponse?.deliveryStoreData
                        ?: filteredStoreResponse?.inStoreData
                    deliveryPreferences.savePreviousSelectedStoreInfo(storeDetailsObject)
                }
                // Tracking runs on every success, whichever banner is involved, and before the
                // continuation resumes.
                trackDeliveryPreference(
                    isChanged = true,
                    deliveryPreference = deliveryPreference
                )
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }
            }

            // The error path resumes with FAILED and the error details but does not call
            // trackDeliveryPreference.
            override fun onError(error: NetworkError) {
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            }
        }).updateDeliveryPreferences(
            zipCode, banner, userPreferences.safeCustUuID ?: "",
            storeId, isDelivery, isInStore
        ).startNwConnection()
    }

    /**
     * Return ProfileResponse from nw call or [requestData] depends on [isMarketplace] status
     */
    @JvmOverloads
    fun updateUCADeliveryPrefsV2(
        requestData: ProfileResponse? = null,
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String? = null,
        deliveryPreference: Int = 2,
        isWine: Boolean = false,
        wineStoreId: String = "",
        isEcomStore: Boolean? = null,
        purposeName: SelectedAddress.PurposesName = SelectedAddress.PurposesName.DELIVERY,
        isMarketplace: Boolean = false,
        zipCoverage: String? = null,
        pointAllocationStatus: Boolean = false,
        // The elevated-user A/B value of the address screen; accepted only, the request is the same.
        isElevatedUserMboxValue: Boolean = false
    ) {
        // Same mapping as updateUCADeliveryPrefs: 2 is delivery, 6 pickup, 3 in-store, and any
        // other value counts as in-store in saveNonDeliveryPreference. This variant has no
        // feature-flag check; marketplace requests skip local saves, and the profile request also
        // carries requestData and pointAllocationStatus.
        val isDelivery = deliveryPreference == 2
        val isDUG = deliveryPreference == 6
        val isInStore = deliveryPreference == 3

        // The early local save is unconditional here, so the app's own banner is saved before the
        // network call for logged-in users too.
        if (BannerUtils.isSameBanner(banner)) {

            // A wine request is checked first, so isWine with isMarketplace still saves wine
            // preferences here; a marketplace request without wine saves nothing early.
            if (isWine) {
                if (deliveryPreferences.isAttendedDeliverySelected) {
                    saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                    StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                } else
                    saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
            } else if (!isMarketplace) {
                if (isDelivery) {
                    saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                    StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                } else {
                    saveNonDeliveryPreference(isDUG, storeId, zipCode, fullAddress, banner)
                }
            }

            isEcomStore?.let {
                userPreferences.isEcomStore = it
            }

            // Logged-out users first get the request's address saved, then a store-details lookup
            // whose result arrives after the immediate SUCCESS posted by the logged-out return
            // below.
            if (!loginPreferences.isLoggedIn) {
                if (!isNull(requestData?.address )) {
                    // hasAddresses = false leaves the stored hasAddresses flag untouched.
                    saveDeliveryAddressData(address = requestData?.address, purposeName = purposeName, hasAddresses = false, zipCoverage = zipCoverage)
                }
                // A failed lookup hands over a wrapper with null data, so the banner check sees an
                // empty host name.
                getStoreDetails(storeId = storeId, saveData = { storeDetailsResponse ->
                    val storeDetails = storeDetailsResponse?.data as? StoreDetailsResponse
                    if (BannerUtils.isSameBanner(storeDetails?.store?.ecomStore?.hostName.orEmpty())) {
                        // As in the first variant, a matching host posts SUCCESS after about 1000
                        // ms on the main looper, and a mismatch posts FAILED at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                        }, 1000)
                    } else {
                        responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
                    }
                })
            }
        }
        // Any banner: logged-out users stop here without the timestamp preservation used on the
        // logged-in path.
        if (!loginPreferences.isLoggedIn) {
            timeStampPreferences.clear()
            responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            return
        }

        // The callback logic mirrors updateUCADeliveryPrefs, except that marketplace requests post
        // responseToProcess without saving locally, and the same-banner step keeps the app-update
        // timestamp but records no previous store.
        NetworkFactory.getUcaFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                LogAdapter.debug("SelectServiceTypeRepository", "Update delivery preference successful")
                // Marketplace: use the request data when available
                val responseToProcess = if (isMarketplace) requestData ?: response else response
                //clear aem shop by aisle cache
                aemSupportPreferences.aemShopByAisleResponse = null
                aemSupportPreferences.aemShopByAisleCacheTime = 0
                //clear sponsored products tracking data
                SponsoredProductAdsTracker.clearTrackMap()
                // Only timestamps depend on the banner here; the wine, cart and marketplace
                // branches below run for any banner, unlike the first variant, which posts the raw
                // response for other banners.
                if (BannerUtils.isSameBanner(banner)) {
                    val appUpdateAlertTimeStamp = timeStampPreferences.appUpdateAlertTimestamp
                    timeStampPreferences.clear()
                    timeStampPreferences.appUpdateAlertTimestamp = appUpdateAlertTimeStamp
                }
                // For marketplace wine requests nothing is saved, but the SUCCESS post below still
                // runs. responseToProcess picks requestData when it is present and the request is
                // marketplace, and the UCA response otherwise.
                if (isWine) {
                    if (isMarketplace) {
                        // Marketplace: preferences are not saved here
                    } else if (deliveryPreferences.isAttendedDeliverySelected) {
                        // The store address is looked up in responseToProcess, which can be the
                        // caller's requestData for marketplace, though marketplace never reaches
                        // this line.
                        saveDeliveryPreference(storeId, zipCode, banner, storeAddress = getDeliveryStoreAddress(responseToProcess, banner), wineStoreId)
                        StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                    } else {
                        saveDeliveryZipAndStoreForWine(storeId, zipCode, wineStoreId)
                    }
                    // Ensure LiveData is updated after wine success
                    responseLiveData.postValue(DataWrapper(
                        responseToProcess,
                        DataWrapper.STATUS.SUCCESS
                    ))
                } else
                    if (cartPreferences.cartId == -1) {
                        // Marketplace with a cartId of -1 posts the profile at once, with no local
                        // save, no store lookup and no tracking.
                        if (isMarketplace) {
                            responseLiveData.postValue(DataWrapper(
                                responseToProcess,
                                DataWrapper.STATUS.SUCCESS
                            ))
                        } else {
                            if (isDelivery) {
                                // No wineStoreId is passed here, so its "" default leaves the
                                // stored wine store id unchanged, while the cart branch below
                                // passes it.
                                saveDeliveryPreference(storeId, zipCode, banner)
                                StoreRedirectFilterObject.checkForFilteredZip(
                                    deliveryPreferences,
                                    zipCode
                                )
                            } else {
                                saveNonDeliveryPreference(
                                    isDUG,
                                    storeId,
                                    zipCode,
                                    fullAddress,
                                    banner
                                )
                            }
                            // This posts the final value, and may mark responseToProcess as an
                            // e-commerce store; for marketplace that object could be the caller's
                            // requestData, but marketplace never reaches this call.
                            getStoreDetailsAndGetNextAvailableSlot(
                                responseLiveData,
                                responseToProcess,
                                storeId
                            )
                            trackDeliveryPreference(
                                isChanged = true,
                                deliveryPreference = deliveryPreference
                            )
                        }
                    } else {
                        // The cart service is told the new service type, store and zip before
                        // anything is saved; marketplace requests still make this call but only
                        // post the profile on success.
                        NetworkFactory.getErumsFactoryInstance().setCallBack(object :
                            NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                            override fun onSuccess(cartResponse: MarketplaceCart) {
                                // For marketplace, requestData is posted when present; otherwise
                                // the profile from the UCA response is posted.
                                if (isMarketplace) {
                                    // Ensure LiveData is updated when marketplace item in cart
                                    responseLiveData.postValue(DataWrapper(
                                        // Marketplace: return response from request
                                        responseToProcess,
                                        DataWrapper.STATUS.SUCCESS
                                    ))
                                } else {
                                    if (isDelivery) {
                                        saveDeliveryPreference(storeId, zipCode, banner, wineStoreId = wineStoreId)
                                        StoreRedirectFilterObject.checkForFilteredZip(
                                            deliveryPreferences,
                                            zipCode
                                        )
                                    } else {
                                        saveNonDeliveryPreference(
                                            isDUG,
                                            storeId,
                                            zipCode,
                                            fullAddress,
                                            banner
                                        )
                                    }
                                    // The cart update answers with the carts; the profile passed on
                                    // is the one the UCA call returned.
                                    getStoreDetailsAndGetNextAvailableSlot(
                                        responseLiveData,
                                        responseToProcess,
                                        storeId
                                    )
                                    trackDeliveryPreference(
                                        isChanged = true,
                                        deliveryPreference = deliveryPreference
                                    )
                                }
                            }

                            // A cart failure posts FAILED and logs the preference as unchanged.
                            // For non-marketplace requests, the early same-banner save made before
                            // the network call stays in place.
                            override fun onError(error: NetworkError) {
                                responseLiveData.postValue(
                                    DataWrapper(
                                        null,
                                        DataWrapper.STATUS.FAILED,
                                        error.errorString,
                                        error.errorCode
                                    )
                                )
                                trackDeliveryPreference(
                                    isChanged = false,
                                    deliveryPreference = deliveryPreference
                                )
                            }
                        }).updateCartV2Preferences(
                            Utils.getServiceTypeStringForERUMs(deliveryPreference),
                            storeId,
                            zipCode
                        ).startNwConnection()
                    }
            }

            // Profile-update failure: FAILED with the error's string and code, plus a "not
            // switched" log entry.
            override fun onError(error: NetworkError) {
                LogAdapter.error("SelectServiceTypeRepository", "Error when updating delivery prefs: ${error.cause?.message}")
                responseLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.errorString,
                        error.errorCode
                    )
                )
                trackDeliveryPreference(
                    isChanged = false,
                    deliveryPreference = deliveryPreference
                )
            }
        }).updateFulfilmentPreferences(
            customerId = userPreferences.safeCustUuID ?: "",
            requestData = requestData,
            zipCode = zipCode,
            banner = banner,
            storeId = storeId,
            forDelivery = isDelivery,
            forInStore = isInStore,
            alcoholFlag = (isWine || isMarketplace),
            isMarketplace = isMarketplace,
            pointAllocationStatus = pointAllocationStatus
        ).startNwConnection()
    }

    /**
     * Records the previously selected store under one of three labels. A pickup request always
     * overwrites it with "DriveUp". A delivery request overwrites it with "DELIVERY" unless the
     * stored label is "DriveUp". Any other request writes "Preferred" only when the stored label
     * is missing, empty or already "Preferred". A null storeDetails never writes. Example: stored
     * "DELIVERY", forDUG and forDelivery both false, so nothing changes.
     */
    fun updatePreviousSelectedStoreInfo(
        storeDetails: Any?,
        storeId: String,
        forDUG: Boolean,
        forDelivery: Boolean
    ) {
        // forDUG is checked first, so passing both flags as true behaves like pickup.
        if (forDUG) {
            storeDetails?.let { storeDetailsResponse ->
                savePreviousSelectedStoreDetails(
                    storeDetails = storeDetailsResponse,
                    storeId = storeId,
                    storePreference = "DriveUp"
                )
            }
        } else if (forDelivery) {
            // A stored pickup record is never replaced by a delivery one; only another pickup
            // request replaces it.
            if (deliveryPreferences.getPreviousSelectedStoreInfo()?.storePreference != "DriveUp") {
                storeDetails?.let { storeDetailsResponse ->
                    savePreviousSelectedStoreDetails(
                        storeDetails = storeDetailsResponse,
                        storeId = storeId,
                        storePreference = "DELIVERY"
                    )
                }
            }
        } else if (deliveryPreferences.getPreviousSelectedStoreInfo()?.storePreference.isNullOrEmpty() ||
            deliveryPreferences.getPreviousSelectedStoreInfo()?.storePreference == "Preferred"
        ) {
            storeDetails?.let { storeDetailsResponse ->
                savePreviousSelectedStoreDetails(
                    storeDetails = storeDetailsResponse,
                    storeId = storeId,
                    storePreference = "Preferred"
                )
            }
        }
    }

    /**
     * storeDetails must be a StoreDetailsResponse: a null or any other type throws at the cast.
     * Returns null when the store or its address is missing; otherwise it returns the
     * getFullAddress text, with line2 turned into a string and a null line2 turned into "".
     */
    internal fun getSoreAddress(storeDetails: Any?): String? {
        val storeDetailsResponse = (storeDetails as StoreDetailsResponse)
        var storeAddress: String? = null
        storeDetailsResponse.store?.address?.let { address ->
            storeAddress = getFullAddress(
                address.line1,
                address.line2?.toString() ?: "",
                address.city,
                address.state,
                address.zipcode
            )
        }
        return storeAddress
    }

    /**
     * Has the same cast requirement as getSoreAddress. Nothing is saved when the response has no
     * store. The saved Store takes its id from the argument, not from the response, and a null
     * line2 becomes "".
     */
    private fun savePreviousSelectedStoreDetails(
        storeDetails: Any?,
        storeId: String,
        storePreference: String
    ) {
        val storeDetailsResponse = (storeDetails as StoreDetailsResponse)
        storeDetailsResponse.store?.let { store ->
            deliveryPreferences.savePreviousSelectedStoreInfo(
                Store(
                    storeId = storeId,
                    storePreference = storePreference,
                    address = StoreAddress(
                        address1 = store.address?.line1,
                        address2 = store.address?.line2?.toString() ?: "",
                        city = store.address?.city,
                        state = store.address?.state,
                        zipCode = store.address?.zipcode
                    ),
                    isDugStore = store.ecomStore?.isDUGStore,
                    isDeliveryStore = store.ecomStore?.isDeliveryStore
                )
            )
        }
    }

    /**
     * Mutates the passed Address in place before saving it: state is copied from stateCode,
     * zipCode from postalCode, and zipCoverage is overwritten, with null too. The caller's object
     * therefore changes. hasAddresses = false never resets a stored true. A null purpose is saved
     * as DELIVERY, and isFromOtherService is always true here.
     */
    fun saveDeliveryAddressData(
        address: Address?,
        purposeName: SelectedAddress.PurposesName? = SelectedAddress.PurposesName.DELIVERY,
        hasAddresses: Boolean,
        zipCoverage: String? = null
    ) {
        if (hasAddresses) {
            userPreferences.hasAddresses = true
        }
        address?.let {
            it.state = it.stateCode
            it.zipCode = it.postalCode
            it.zipCoverage = zipCoverage
        }
        saveDeliveryAddress(
            deliveryPreferences,
            address,
            purpose = purposeName ?: SelectedAddress.PurposesName.DELIVERY,
            isFromOtherService = true
        )
    }

    /**
     * Update cart settings NW call
     */
    suspend fun updateCartSettings(
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String? = null,
        deliveryPreference: Int = 2,
    ): DataWrapper<Boolean> = suspendCancellableCoroutine { cancellableContinuation ->

        val isDelivery = deliveryPreference == 2
        // Only pickup (6) sets isDUG; 3 and any other non-2 value are saved as in-store.
        val isDUG = deliveryPreference == 6

        // The cart is updated first, and local preferences are saved only on success, so a failed
        // cart call leaves them unchanged.
        NetworkFactory.getErumsFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
            override fun onSuccess(response: MarketplaceCart) {
                if (isDelivery) {
                    saveDeliveryPreference(storeId, zipCode, banner)
                    StoreRedirectFilterObject.checkForFilteredZip(deliveryPreferences, zipCode)
                } else {
                    saveNonDeliveryPreference(isDUG, storeId, zipCode, fullAddress, banner)
                }
                // The continuation resumes with true before tracking, so the caller can continue
                // while the log entry is written; the local save above has already finished.
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                }
                trackDeliveryPreference(
                    isChanged = true,
                    deliveryPreference = deliveryPreference
                )
            }

            // On failure the caller gets FAILED with the error's string and code, and nothing
            // local is changed.
            override fun onError(error: NetworkError) {
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }

                trackDeliveryPreference(
                    isChanged = false,
                    deliveryPreference = deliveryPreference
                )
            }
        }).updateCartV2Preferences(
            Utils.getServiceTypeStringForERUMs(deliveryPreference),
            storeId,
            zipCode
        ).startNwConnection()
    }

    /**
     * The flow first emits LOADING holding one empty DugObject, then makes the resolver call and
     * reads the result its callback stored once startNwCallSync returns. The call runs inside the
     * collector's coroutine, on whichever dispatcher the collector uses.
     */
    suspend fun getStoreResolverData(
        zip: String,
        isFromZipCodeOrFulfillmentV2: Boolean = false
    ): Flow<DataWrapper<List<DugObject>?>> = flow {
        var storeObject = DugObject()
        emit(DataWrapper(arrayListOf(storeObject), DataWrapper.STATUS.LOADING))

        var storeResolverData: BaseNetworkResult<StoreResolverResponse?>? = null
        NetworkFactory.getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.GenericResultDelegate<StoreResolverResponse?>() {

            override fun onError(baseNetworkResult: BaseNetworkResult<StoreResolverResponse?>?) {
                storeResolverData = baseNetworkResult
            }

            override fun onSuccess(baseNetworkResult: BaseNetworkResult<StoreResolverResponse?>?) {
                storeResolverData = baseNetworkResult
            }
        })
            .zipCodeStoreResolver(
                zip
            )
            .startNwCallSync()

        var status = DataWrapper.STATUS.FAILED

        // Success needs a non-empty in-store store list and a non-empty zip. Example: three stores
        // for "94105" gives SUCCESS with the first store as storeObject; an empty or missing list,
        // or zip "", gives FAILED with the empty DugObject.
        if (storeResolverData?.outputContent?.dugObjects?.size?.compareTo(0) != 0 &&
            storeResolverData?.outputContent?.dugObjects.isNullOrEmpty().not() && zip.isNotEmpty()
        ) {
            storeObject = storeResolverData?.outputContent?.dugObjects?.get(0)!!
            status = DataWrapper.STATUS.SUCCESS
        } else {
            status = DataWrapper.STATUS.FAILED
        }
        // The list is emitted even on FAILED (it may be non-empty when zip is ""), along with the
        // HTTP status text from handleErrorResponse and the fixed code "0".
        emit(
            DataWrapper(
                storeResolverData?.outputContent?.dugObjects,
                status,
                handleErrorResponse(storeResolverData), "0", storeObject
            )
        )
    }

    /**
     * Returns the error's HTTP status as text, for example 404 becomes "404", and "" when there is
     * no response or no error.
     */
    internal fun handleErrorResponse(response: BaseNetworkResult<out StoreResolverResponse?>?): String {
        response?.err?.let {
            return it.httpStatus.toString()
        }
        return ""
    }

    /**
     * For v3
     */
    suspend fun getStoreResolverDataV3(
        zip: String,
        pageName: String = "Fulfillmentmodal-UMA"
    ): DataWrapper<StoreResolverResponse> = suspendCancellableCoroutine { cancellableContinuation ->

        NetworkFactory.getGenericFactoryInstance()
            .setCallBack(object :
                NWHandlerBaseNetworkModule.GenericResultDelegate<StoreResolverResponse?>() {
                // When the result has no error object, Kotlin's null-safe toString gives the text
                // "null" as the message.
                override fun onError(baseNetworkResult: BaseNetworkResult<StoreResolverResponse?>?) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                baseNetworkResult?.err?.httpStatus.toString()
                            )
                        )
                    }
                }

                // Success passes outputContent through unchanged, so the wrapper's data can be
                // null even with SUCCESS status.
                override fun onSuccess(baseNetworkResult: BaseNetworkResult<StoreResolverResponse?>?) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(
                            DataWrapper(
                                baseNetworkResult?.outputContent,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                }
            }).zipCodeStoreResolverV3(
                zip, pageName, userPreferences.safeCustGuID
            ).startNwConnection()
    }

    /**
     * Fetches store details only; no slot call is made here. For a matching host name it posts the
     * given profile as SUCCESS, first setting isEcomStore to true when the store is e-commerce; it
     * never sets the flag to false. A mismatch posts FAILED with code "", and a network error
     * posts FAILED with "Slots API Fail" and code "1", so callers can tell the two apart.
     */
    internal fun getStoreDetailsAndGetNextAvailableSlot(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        response: ProfileResponse?,
        storeId: String
    ) {
        NetworkFactory.getErumsFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {
            override fun onSuccess(response1: StoreDetailsResponse) {
                if (BannerUtils.isSameBanner(response1?.store?.ecomStore?.hostName.orEmpty())) {
                    val ecommstore = response1?.store?.ecomStore?.isEcommStore ?: false
                    if (ecommstore) {
                        response?.isEcomStore = true
                    }
                    responseLiveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                } else {
                    responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, null, ""))
                }
            }
            override fun onError(error: NetworkError) {
                responseLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, "Slots API Fail", "1"))
            }
        }).fetchStoreDetails(storeId)
    }

    /**
     * Same checks and error values as getStoreDetailsAndGetNextAvailableSlot, but the result goes
     * to saveData as a DataWrapper carrying the raw response; with no callback the result is
     * dropped.
     */
    internal fun getStoreDetailsAndGetNextAvailableSlotV2(
        storeId: String,
        saveData: ((res: Any?) -> Unit)? = null,
    ) {
        NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {

            override fun onSuccess(response1: StoreDetailsResponse) {
                if (BannerUtils.isSameBanner(response1?.store?.ecomStore?.hostName.orEmpty())) {
                    saveData?.invoke(DataWrapper<Any>(response1, DataWrapper.STATUS.SUCCESS))
                } else {
                    saveData?.invoke(DataWrapper<Any>(null, DataWrapper.STATUS.FAILED, null, ""))
                }
            }

            override fun onError(error: NetworkError) {
                saveData?.invoke(
                    DataWrapper<Any>(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "Slots API Fail",
                        "1"
                    )
                )
            }
        }).fetchStoreDetails(storeId)
    }

    /**
     * Does no banner check: success always passes the raw response, and failure passes FAILED with
     * "Slots API Fail" and code "1". With a null callback the result is discarded.
     */
    internal fun getStoreDetails(
        storeId: String,
        saveData: ((res: DataWrapper<Any>?) -> Unit)? = null,
    ) {
        NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {
            override fun onSuccess(response: StoreDetailsResponse) {
                saveData?.invoke(DataWrapper<Any>(response, DataWrapper.STATUS.SUCCESS))
            }
            override fun onError(error: NetworkError) {
                saveData?.invoke(DataWrapper<Any>(null, DataWrapper.STATUS.FAILED, "Slots API Fail", "1"))
            }
        }).fetchStoreDetails(storeId)
    }

    /**
     * Only the in-store preference depends on the stored e-commerce flag; every other mode returns
     * true.
     */
    fun callFirstSlotApi(): Boolean {
        return if (deliveryPreferences.isInStorePreference) userPreferences.isEcomStore else true
    }

    /**
     * Suspending form of the lookup that also forwards saveData and storeZipCode to
     * fetchStoreDetails. It resumes once with SUCCESS and the raw response, or with FAILED, "Slots
     * API Fail" and "1"; a result arriving after cancellation is dropped.
     */
    suspend fun getStoreDetails(
        storeId: String, saveData: Boolean = true,
        storeZipCode: String? = null,
    ): DataWrapper<Any>? = suspendCancellableCoroutine { cancellableContinuation ->
        NetworkFactory.getErumsFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse> {
                override fun onSuccess(response: StoreDetailsResponse) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(DataWrapper<Any>(response, DataWrapper.STATUS.SUCCESS))
                    }
                }
                override fun onError(error: NetworkError) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(
                            DataWrapper<Any>(null, DataWrapper.STATUS.FAILED, "Slots API Fail", "1")
                        )
                    }
                }
            })
            .fetchStoreDetails(storeId, saveData, storeZipCode)
    }


    /**
     * This and the other cached getters below are marked suspend but never suspend; they read
     * preferences directly on the caller's thread.
     */
    suspend fun getCachedDeliveryAddress(): String? {
        return deliveryPreferences.deliveryHomeAddress
    }

    suspend fun getCachedPickupStore(): DugObject? {
        val dugObject = deliveryPreferences.driveUpAndGoAddress
        val dugNo = deliveryPreferences.selectedDugStoreNumber
        val dugZip = deliveryPreferences.selectedDugStoreZip
        // Returns null unless the pickup address, store number and store zip are all non-blank, so
        // a partly saved pickup choice is not handed out.
        if (dugObject.isNullOrBlank() || dugNo.isNullOrBlank() || dugZip.isNullOrBlank()) {
            return null
        }
        val dugObj = DugObject().apply {
            fullAddress = deliveryPreferences.driveUpAndGoAddress
            roNo = deliveryPreferences.selectedDugStoreNumber
            // The banner comes from the running app's banner, not from preferences, so the object
            // always reports the current app's host name.
            banner = Settings.GetSingltone().appBanner.hostName
            zipCode = deliveryPreferences.selectedDugStoreZip
        }
        return dugObj
    }

    /**
     * Returns the stored type code: 2, 3 or 6 when written by the save helpers in this class.
     */
    suspend fun getCachedServiceType(): Int {
        return deliveryPreferences.selectedDeliveryPreferenceType
    }

    suspend fun getCachedDeliveryZip(): String? {
        return deliveryPreferences.homeAddressZipCode
    }

    suspend fun getCachedPickupZip(): String? {
        return deliveryPreferences.selectedDugStoreZip
    }

    /**
     * Logs the shopping preference change
     */
    internal fun trackDeliveryPreference(isChanged: Boolean, deliveryPreference: Int) {
        // Writes a verbose entry tagged "DeliveryPreference": the prefix depends on isChanged, and
        // the mode is 3 for in-store, 6 for pickup, and delivery for every other code, including
        // unknown ones such as 5.
        LogAdapter.verbose(
            "DeliveryPreference",
            "${if (isChanged) "Shopping preference switched to " else "Error: Shopping preference was not switched to "} " +
                "${
                    when (deliveryPreference) {
                        3 -> Constants.ShoppingMode.IN_STORE.mode
                        6 -> Constants.ShoppingMode.PICKUP.mode
                        else -> Constants.ShoppingMode.DELIVERY.mode
                    }
                }",
            true
        )
    }

    /**
     * Returns false while an order is being modified and true otherwise.
     */
    fun isFlashSlotEnabled(): Boolean = !orderPreferences.isInModifyOrderMode

    /**
     * Get full address
     */
    fun getFullAddress(
        address1: String? = null,
        address2: String? = null,
        city: String? = null,
        state: String? = null,
        zipCode: String? = null
    ): String {
        // Two-line format with no null checks except on address2. Example: ("12 Oak Rd", null,
        // "Springfield", "IL", "62701") gives "12 Oak Rd " then a newline and "Springfield, IL
        // 62701"; any other null prints as "null" because of Kotlin string templates.
        return "$address1 ${address2 ?: ""}" +
            "\n$city, $state $zipCode"
    }
}

/**
 * The in-store stores of a store resolver response as store objects, with the same fields that
 * collectStoreResolverData fills (without the geocoded position); null when there is no in-store
 * section or store list.
 */
private val StoreResolverResponse.dugObjects: List<DugObject>?
    get() = instore?.stores?.map { store ->
        DugObject().apply {
            // Each store maps to one DugObject in the list's order; a store with no address leaves
            // city, state, zip and address2 null.
            city = store.address?.city
            state = store.address?.state
            zipCode = store.address?.zipcode
            address2 = store.address?.line1
            distance = store.distance?.toString()
            // A store without a locationId gets addressId -1.
            addressId = store.locationId?.toInt() ?: -1
            banner = store.polarisBannerName
            // A missing store rewards id becomes "", so roNo is never null.
            roNo = store.storeRewards?.storeId ?: ""
            ecomStore = store.ecomStore
        }
    }
