package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.CheckOutStoreArgumentModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Holds home-screen state as LiveData. Dependencies passed as Lazy are resolved only when their
 * delegated property is first read.
 */
class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val storeRepository: StoreRepository,
    private val loginPreferences: LoginPreferences,
    loyaltyHubDataMapperLazy: Lazy<LoyaltyHubDataMapper>,
    aemLoyaltyHubPreferencesLazy: Lazy<AEMAppLoyaltyHubPreference>,
    preloadedGamAdsLazy: Lazy<List<AEMZoneUiModel>>,
    isUniversalBeaconsEnableLazy: Lazy<Boolean>,
    isAskAnythingAIEnabledLazy: Lazy<Boolean>,
    private val geoRepo: GeoFenceRepository?,
    private val userPreferences: UserPreferences
) : BaseViewModel(), AltPickupPersonDeeplinkState, LifecycleObserver {

    private var welcomeOfferResponse: DealUiModel? = null

    private val loyaltyHubDataMapper: LoyaltyHubDataMapper by loyaltyHubDataMapperLazy

    private val aemLoyaltyHubPreferences: AEMAppLoyaltyHubPreference by aemLoyaltyHubPreferencesLazy

    private val _rewardExpiringLiveData = MutableLiveData<Int>()
    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    private val _isNewAddressSelected = MutableLiveData<String>()
    private val _showDeliNotification = MutableLiveData<Boolean>()
    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()
    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()

    val preloadedGamAds: List<AEMZoneUiModel> by preloadedGamAdsLazy

    private val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val enterIsmUsingCloudForWiDeeplinkLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val _updateUCAPrefLoading = MutableLiveData<Boolean>()
    private val _isContentLoaded = SingleLiveEvent<Void>()
    private val _listSyncDone = MutableLiveData<Boolean>()
    private val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _haloNavLiveData = SingleLiveEvent<HaloNavUiModel>()
    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    private val _p13NRecommendationsResponseLiveData = SingleLiveEvent<Resource<P13NRecommendationsResponse>>()
    private val _clipDealSuccess = MutableLiveData<Boolean>()
    private val _showShimmerView = MutableLiveData<Boolean>()
    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    private val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()
    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    private val _lbcEvent = SingleLiveEvent<OfferObject>()

    val isAskAnythingAIEnabled: Boolean by isAskAnythingAIEnabledLazy

    val isUniversalBeaconsEnable: Boolean by isUniversalBeaconsEnableLazy

    fun getClubCardNumber(): String = homeUseCase.getClubCardNumber()

    /**
     * Reports false when there is no geoRepo or no stored geo prefs.
     */
    fun isGeoOrderPickedUpCache(): Boolean = geoRepo?.getGeoPrefs()?.isOrderPickedUp() ?: false

    // Geofence actions are held back while location is tracked and the OSS message has not been clicked.
    fun getShouldTakeActionDuringGeo(): Boolean {
        // With no geoRepo or no stored prefs the tracking check fails, so the method returns true
        // and actions go ahead.
        val geoPrefs = geoRepo?.getGeoPrefs()
        return !(geoPrefs?.isTrackingLocation() == true && geoPrefs.getOssMessageClicked() == false)
    }

    fun getRewardExpiringLiveData(): LiveData<Int> = _rewardExpiringLiveData

    fun getRewardBalanceLiveData(): LiveData<Int> = _rewardBalanceLiveData

    fun getHomeGreetingMsg(): LiveData<SpannableStringBuilder> = _homeGreetingsMsg

    fun getRewardUiDataLiveData(): LiveData<RewardsUiData> = _rewardUiDataLiveData

    fun getCurrentStoreId(): String = userPreferences.getStoreId()

    fun isNewAddressSelected(): LiveData<String> = _isNewAddressSelected

    fun getShowDeliNotification(): LiveData<Boolean> = _showDeliNotification

    fun getStartWalkToLockThroughAutoIsm(): LiveData<DugObject> = _startWalkToLockThroughAutoIsm

    fun getNavigateToOrderDetailsObserver(): LiveData<OrderHistoryInProgressOrdersModel> = _navigateToOrderDetailsObserver

    fun getUpdateUCAPrefLiveData(): LiveData<DataWrapper<ProfileResponse>> = updateUCAPref

    private fun ismWrapperEnabledESSF(): Boolean = UtilFeatureFlagRetriever.ismWrapper()

    fun isContentLoaded(): LiveData<Void> = _isContentLoaded

    fun getListSyncDone(): LiveData<Boolean> = _listSyncDone

    fun isOrderCarouselShowing(): LiveData<Boolean> = _isOrderCarouselShowing

    fun isOmniQuickStartCartShowing(): LiveData<Boolean> = _isOmniQuickStartCartShowing

    fun getHomeLiveData(): LiveData<RecyclerDataWrapper> = _homeLiveData

    fun getHaloNavLiveData(): LiveData<HaloNavUiModel> = _haloNavLiveData

    fun getClipErrorDialogLiveData(): LiveData<Boolean> = _clipErrorDialogLiveData

    fun getP13NRecommendationsResponseLiveData(): LiveData<Resource<P13NRecommendationsResponse>> =
        _p13NRecommendationsResponseLiveData

    fun getClipDealSuccess(): LiveData<Boolean> = _clipDealSuccess

    fun getShowShimmerView(): LiveData<Boolean> = _showShimmerView

    fun getShowCartViewLiveData(): LiveData<Boolean> = _showCartViewLiveData

    fun getShoppingModeChanged(): LiveData<SpannableStringBuilder> = _shoppingModeChanged

    fun getElevatedMboxValueLiveData(): LiveData<String> = _elevatedMboxValueLiveData

    fun getLbcEvent(): LiveData<OfferObject> = _lbcEvent

    @Bindable
    fun getDisplayHamburgerMenu(): Int {
        // Logged-in users never see the menu, so the three padding getters below return 0 for
        // them.
        return if (loginPreferences.isLoggedIn()) View.GONE else View.VISIBLE
    }

    @Bindable
    fun getHamburgerMenuPaddingVertical(): Int {
        // getDimension gives pixels as a float and toInt truncates, e.g. 42.75 becomes 42.
        return if (loginPreferences.isLoggedIn()) 0
        else Settings.GetSingltone().getAppContext().resources
            .getDimension(com.dornerel.andztp.R.dimen.margin_16).toInt()
    }

    @Bindable
    fun getHamburgerMenuPaddingStart(): Int {
        return if (loginPreferences.isLoggedIn()) 0
        else Settings.GetSingltone().getAppContext().resources
            .getDimension(com.dornerel.andztp.R.dimen.margin_21).toInt()
    }

    @Bindable
    fun getHamburgerMenuPaddingEnd(): Int {
        return if (loginPreferences.isLoggedIn()) 0
        else Settings.GetSingltone().getAppContext().resources
            .getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
    }

    fun getOmniQuickStartCartABTestValue() {
        // Only a PrefetchOmniQuickStartCart response is acted on. Any other response type is
        // ignored.
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.getCampaignId(),
            "", false, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    if (responseV2 is ABTestingResponseV2.PrefetchOmniQuickStartCart) {
                        // The match ignores case. A value equal to none of the three strings
                        // leaves the experience flag unchanged, since there is no else branch.
                        when {
                            Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_a)
                                .equals(responseV2.getAbTestValue(), true) ->
                                setOmniQuickStartCartABTestFlag(Constants.OmniQuickStartCartExperience.EXP_A)
                            Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_b)
                                .equals(responseV2.getAbTestValue(), true) ->
                                setOmniQuickStartCartABTestFlag(Constants.OmniQuickStartCartExperience.EXP_B)
                            Settings.GetSingltone().getAppContext()
                                .getString(com.dornerel.mcommerce.android.R.string.mbox_content_c)
                                .equals(responseV2.getAbTestValue(), true) ->
                                setOmniQuickStartCartABTestFlag(Constants.OmniQuickStartCartExperience.EXP_C)
                        }
                    }
                }
            })
    }

    fun disableUCAProfilePrefLoading() {
        // Loading and shimmer are cleared together. Setting value directly means this must be
        // called on the main thread.
        _updateUCAPrefLoading.value = false
        _showShimmerView.value = false
    }

    fun fetchWelcomeOfferFromDB(offerProtoType: String, programSubType: String) {
        doInIo {
            val response = homeUseCase.fetchWelcomeOfferFromDB(
                offerProtoType = offerProtoType,
                programSubType = programSubType
            )
            // The result is stored from inside doInIo rather than returned, so this runs off the
            // caller's thread.
            setWelcomeOfferResponse(response)
        }
    }

    // Reads the welcome offer (or the referral one when coming from a referral deeplink) and
    // reports the matching deal, or null when there is nothing to look up.
    fun getWelcomeOffer(welcomeOfferResponse: (welcomeOfferResponse: DealUiModel?) -> Unit) {
        // If there is no app context, the callback is never invoked.
        Settings.GetSingltone().getAppContext()?.run {
            if (UserUtils.shouldCheckWelcomeOfferData(context = this)) {
                // Both start empty rather than null. The null branches below are therefore reached
                // only when a stored pref yields a null field.
                var dataSuccessRawSubType: String? = ""
                var dataSucessRawPType: String? = ""
                AEMSupportPreferences.getInstance(this).let {
                    // The referral pref is used only when the referral flag is on and the user
                    // arrived from a referral deeplink. Otherwise the regular welcome pref is
                    // read.
                    val pref = if (UtilFeatureFlagRetriever.isEnableReferralProgram() && Constants.isFromReferralDeeplink) {
                        it.aemWelcomeOfferReferralPref
                    } else {
                        it.aemWelcomeOfferPref
                    }
                    pref?.run {
                        dataSuccessRawSubType = this.v1?.programSubType
                        dataSucessRawPType = this.v1?.offerProtoType
                    }
                }

                dataSuccessRawSubType?.let { programSubType ->
                    dataSucessRawPType
                        ?.let { offerProtoType ->
                            doInIo {
                                // Here the callback runs inside doInIo. The null branches below
                                // call back directly on the caller's thread, so callers must
                                // handle both.
                                welcomeOfferResponse.invoke(
                                    homeUseCase.fetchWelcomeOfferFromDB(offerProtoType, programSubType)
                                )
                            }
                        }
                        ?: kotlin.run {
                            welcomeOfferResponse.invoke(null)
                        }
                } ?: run {
                    welcomeOfferResponse.invoke(null)
                }
            } else {
                welcomeOfferResponse.invoke(null)
            }
        }
    }

    fun getAemUiModelForFlashMarketingBanner(): AEMZoneUiModel = homeUseCase.getAemUiModelForFlashMarketingBanner()

    fun getStorePickupBundle(isFromIsmHomeScreenLink: Boolean = false): Bundle {
        // The first element of the pair goes into the checkout argument and the second goes under
        // the address-book key.
        val selectionType = getSelectionType()
        return bundleOf(
            "ACCOUNT_ADD_ADDRESS_BOOK" to selectionType.second,
            "checkout_store_pickup" to Gson().toJson(
                CheckOutStoreArgumentModel(
                    origination = "in_store_home",
                    selectionType = selectionType.first
                )
            )
        ).apply {
            // The key is written only when true, so readers must treat a missing value as false.
            if (isFromIsmHomeScreenLink) {
                putBoolean("IS_FROM_ISM_HOME", true)
            }
        }
    }

    fun getStoreByStoreId(
        storeId: String,
        onResponseCallBack: ((DataWrapper<StoreDetailsResponse>) -> Unit)? = null
    ) {
        // Empty ids are dropped before any request is made. In that case the callback is not
        // invoked and nothing is posted.
        storeId.takeIf { isNotNullOrEmpty(it) }?.let {
            // The MTO home store id is cleared before the lookup starts, whatever its outcome.
            userPreferences.setMtoHomeStoreId("")
            // With a callback the result goes only to it. Without one it is posted to
            // storeDetailsLiveData instead.
            onResponseCallBack?.run {
                storeRepository.getStoreDetailsByStoreId(storeId = storeId, onResponseCallBack = this)
            } ?: kotlin.run {
                storeRepository.getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
            }
        }
    }

    fun getStoreByStoreIdFromCloudForWiIsmDeeplink(storeId: String) {
        storeId.takeIf { isNotNullOrEmpty(it) }?.let {
            storeRepository.getStoreDetailsByStoreId(enterIsmUsingCloudForWiDeeplinkLiveData, it)
            // The deeplink store id is cleared once the request is issued, so a later call reads
            // it as empty.
            Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = ""
        }
    }
}
