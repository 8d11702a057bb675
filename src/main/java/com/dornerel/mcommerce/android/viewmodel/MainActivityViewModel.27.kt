package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.newmember.utils.ReferralUtils
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MainActivityViewModel(
    private val userPreferences: UserPreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {
    @JvmField
    var shouldHideIsmDialogScreen: Boolean = false
    private val notificationPreferenceLiveData = MutableLiveData<Boolean>()
    private val sponsoredAdsImpressionTracker = hashMapOf<String, Boolean>()

    private var myListSyncMapData: Map<String, MyListSyncEntity?>? = null
    private var buildListMapData: Map<String, BuildListEntity?>? = null

    private var mkpAuthoredPageTitle:String? = null

    fun getMkpAuthoredPageTitleForAnalytics():String?
    {
        // Falls back to "seller-listing" when the title is null, empty or the literal text "null".
        return if(mkpAuthoredPageTitle.isNotNullOrEmpty() && !mkpAuthoredPageTitle.equals("null")) mkpAuthoredPageTitle else "seller-listing"
    }

    /**
     * trackSponsoredProduct Track criteo sponsored product just view time
     */
    fun trackSponsoredProduct(productModel: ProductModel?) {
        // If the product or any link down to onViewBeacon is null, the method returns without
        // firing an impression.
        val onViewBeaconId = productModel?.eventTracking?.beacons?.onViewBeacon?.let {
            beaconId(it, "rm?")
        } ?: run {
            return
        }
        executeCriteoAdImpressionAPI(onViewBeaconId)
    }
    /**
     * executeCriteoAdImpressionAPI is to track On view events
     * @param adId on view beacon id of the sponsored product
     */
    fun executeCriteoAdImpressionAPI(adId: String) = doInIo {
        // The id is marked viewed before the repository call, so it stays marked even if
        // onAdViewed throws.
        sponsoredAdsImpressionTracker[adId] = true
        getCriteoAdRepo().onAdViewed(adId)
    }

    /**
     * isSponsoredProductNotViewed to check if the Sponsored Product has been viewed or not based on the on view events
     */
    fun isSponsoredProductNotViewed(productModel: ProductModel?) =
        productModel?.showSponsored?.takeIf { it }?.let {
            // Yields false for a null or non-sponsored product, and also when the tracker has no
            // entry for the product's onViewBeaconId.
            sponsoredAdsImpressionTracker[productModel.onViewBeaconId]?.not() ?: false
        } ?: false

    /**
     * trackOnLoadBeacons extract OnLoadBeacon as beaconId & track it
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        // Only sponsored products that carry an onLoadBeacon contribute an id. Products missing
        // either are dropped.
        items.mapNotNull { product ->
            product.takeIf { it.showSponsored }
        }.mapNotNull {
            it.eventTracking?.beacons?.onLoadBeacon?.run {
                beaconIdWithoutKey(this, "rm?rm_e=")
            }
        }.also {
            // No load call is made when nothing qualifies.
            if(it.isNotEmpty()) {
                executeCriteoAdLoadAPI(onLoadBeaconsList = it)
            }
        }
    }

    /**
     * trackPlacementBeaconLoadEvent
     * Calls On load beacon event tracking
     * @param onLoadBeacon
     */
     fun trackPlacementBeaconLoadEvent(onLoadBeacon: String, screenName: AdScreen) = doInIo {
        getCriteoAdUseCase().onAdsLoaded(listOf(onLoadBeacon), screenName)
    }

    /**
     * trackSponsoredProductsLoadEvent
     * Calls On load beacon event tracking
     * @param productModels
     */
    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>, screenName: AdScreen = AdScreen.HOME) = doInIo {
        getCriteoAdUseCase().onAdsLoaded(productModels.getOnLoadBeaconsList(), screenName)
    }

    /**
     * executeCriteoAdLoadAPI to track the on load beacons
     * @param onLoadBeaconsList loadbeacons
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>) = doInIo {
        getCriteoAdRepo().onAdsLoaded(onLoadBeaconsList)
    }

    /**
     * Empty when there is no fulfillment mismatch. Otherwise it is the current zip code.
     */
    fun getZipCodeForFulfillmentMisMatch(isFulfillmentMisMatch: Boolean): String =
        if (isFulfillmentMisMatch)
            getZipCode()
        else
            ""

    /**
     * setFeatureFlagConfigForANDAuth Inserting the feature flag value to SDK.
     */
    fun setFeatureFlagConfigForANDAuth() {
        OktaMfaDataHelper.setFeatureFlagConfig(FeatureFlgModel(UtilFeatureFlagRetriever.isNetworkErrorTrackingAIEnabled(), UtilFeatureFlagRetriever.isVeracodeHashingIncreasedIterationEnabled()))
    }

    /**
     * Nothing is set on the SDK when no referral request exists.
     */
    fun setReferralRequestData() {
        ReferralUtils.getReferralRequest()?.let {
            OktaMfaDataHelper.setReferralRequest(it)
        }
    }

    /**
     * checkAndUpdatePushNotificationPreference push prompt shouldn't be displayed for the first app launch
     */
    fun checkAndUpdatePushNotificationPreference() {
        // On a fresh install the value is left unset, so no push prompt is triggered on the first
        // launch.
        if (!oneTimePreferences.isFreshInstalled) {
            notificationPreferenceLiveData.value = true
        }
    }

    /**
     * getProductListDataInfoPCcarousel to fetch the  MyList and buildlist entries
     */
    fun getProductListDataInfoPCcarousel(productList: List<ProductModel>): SnapshotStateList<ProductModel> {
        // Only one fetch runs per call. The build list is fetched only once my-list data is
        // present, so loading both takes at least two calls.
        if (myListSyncMapData.isNullOrEmpty()) {
            fetchMyListSyncProductListFromDB()
        } else if (buildListMapData.isNullOrEmpty()) {
            fetchBuildList()
        }

        // parseModel gets a copy of the list and is called right after the fetch is started.
        return parseModel(ArrayList(productList)).toMutableStateList()
    }

    /**
     * hideIsmDialogScreen sets whether the ISM dialog screen is hidden, only while the ISM state is on
     */
    fun hideIsmDialogScreen(hide: Boolean = true) {
        // Has no effect while the ISM state is off. The flag then keeps its previous value.
        if (userPreferences.getIsmState()) {
            shouldHideIsmDialogScreen = hide
        }
    }

    /**
     * fetchInAppMarketingData fetches the in-app marketing messages for the current zip code
     */
    fun fetchInAppMarketingData() {
        doInIo {
            // A null result is ignored. A success with no response or no inAppMessages posts
            // nothing, so observers keep their previous banners.
            inAppMarketingUseCaseImpl.fetchInAppMarketing(getZipCode())?.also { response ->
                when (response) {
                    is ApiNetworkResult.Success -> {
                        response.response?.let { data ->
                            data.inAppMessages?.let { points ->
                                val messageUiModel = InAppMarketingDataMapper().transformInAppMarketingMessagesToStickyBannerUiModel(points)
                                inAppMarketingResponse.postValue(messageUiModel)
                            }
                        }
                    }

                    is ApiNetworkResult.Error -> {
                        // On error an empty list is posted so observers drop any banners shown
                        // before. postValue is used because this runs off the main thread.
                        inAppMarketingResponse.postValue(emptyList())
                        val errorCode = response.statusCode
                        val errorMessage = response.errorMsg
                        LogAdapter.error(
                            "CoroutineScope",
                            "fetchInAppMarketingData:Error Code$errorCode || Message:$errorMessage" ,true
                        )
                    }
                }
            }
        }
    }
    /**
     * getElevatedUserABTestValue stores the elevated first time user A/B test value in the user preferences
     */
    fun getElevatedUserABTestValue(
    ) {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // Any response that is not PrefetchElevatedUserFlow, or has no value, stores
                    // an empty value and overwrites the earlier one.
                    userPreferences.elevatedUserMboxValue = (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue.orEmpty()
                }
            })
    }
}
