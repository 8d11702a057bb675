package com.gg.uma.feature.dashboard.home.viewmodel

import android.app.Application
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.feature.reward.uimodel.RewardPointsExpiryUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.FpBonusPathCompleted
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

class HomeViewModel(application: Application, val homeUseCase: HomeUseCase, private val storeRepository: StoreRepository,
                                        private val preBookRepository: PreBookRepository,
                                        private val loginPreferences: LoginPreferences,
                                        private val UCAandStoreUseCase: UCAandStoreUseCase) : BaseViewModel(application), LifecycleObserver, AltPickupPersonDeeplinkState {

    private val _isNewAddressSelected = MutableLiveData<String>()
    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()

    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    private val _updateUCAPrefLoading = MutableLiveData<Boolean>()

    private val homeDataList: MutableList<BaseUiModel> = ArrayList()
    private val popularItemsViewList: MutableList<BaseUiModel> = ArrayList()

    fun newAddressSelected(storeId: String) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, only the last one is delivered.
        _isNewAddressSelected.postValue(storeId)
    }

    fun getEditOrdersDeepLinkUrlSchema(banner: Banners?, orderNumber: String): Uri? {
        // Without a banner no scheme can be built, so no URI is returned.
        if (banner == null) {
            return null
        }
        val builder = Uri.Builder()
        builder.scheme(Settings.GetSingltone().appContext.getString(R.string.deeplink_banner_url_scheme,
                Settings.GetSingltone().appContext.getString(banner.alternativeBannerName)))
        builder.appendQueryParameter("pushsection", "orderdetails")
        builder.appendQueryParameter("orderid", orderNumber)
        return builder.build()
    }

    fun isOldIsmStoreEmpty() = GeoExt.isNull(storeRepository.getOldSelectedStoreInfo())

    fun getRewardPointsExpiryData(): RewardPointsExpiryUiModel? = getLoyaltyHubDataMapper().getRewardPointsExpiryData(getAemLoyaltyHubPreferences())

    fun getPointsThresholdData(): List<PointsEarnedThresholdModel?>? = getLoyaltyHubDataMapper().arrangePointsThresholdData(AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).aemLoyaltyHubData)

    override fun notifyStartDugArrivalFlowFromCheckInNowDeeplink() {
        // The arrival flow starts only when deeplink data is present and the deeplink came from
        // the check-in email.
        if(isOrderDetailsAltPickupDeeplinkDataNotEmpty() && isFromAltPickupCheckInEmailDeeplink()) {
            dugArrivalResponseForAltPickupPersonFromDeeplink.postValue(true)
        }
    }

    fun navigateToMealRecipeDeepLink(url: String, analyticsData: HashMap<DataKeys, String>? = null): Unit {
        val meals = url.substringAfter("mealsSdk")
        screenNavigationLiveData.setValue(ScreenNavigation(R.id.navigate_using_deeplink_map, bundleOf(
                "pushsection" to "projectMenu",
                "pushMeals" to meals
        ).apply {
            //Analytics
            analyticsData?.get(DataKeys.CAROUSEL)?.let { carousel ->
                putString("sf.carousel", carousel)
            }
            analyticsData?.get(DataKeys.NAV)?.let { navData ->
                putString("mealsNavData", navData)
            }
        }))
    }

    fun getFpBonusPathCompletedData(): FpBonusPathCompleted {
        return getLoyaltyHubDataMapper().getFpBonusPathCompletedData(getAemLoyaltyHubPreferences())
    }

    //OnlyRevert
    fun revertToUmaHomePreferredStore(selectedStoreIdCallBack: ((String) -> Unit)? = null) {
        viewModelScope.launch {
            val oldStorePref = storeRepository.getOldSelectedStoreInfo()
            val deliveryType = storeRepository.getOldDeliveryTypePreference()
            // With no old store saved, nothing is reverted and the callback is never invoked.
            oldStorePref ?: return@launch
            // A missing banner falls back to the app banner's host name, and a missing zip code
            // becomes an empty string.
            val oldStorePrefBanner = oldStorePref.banner ?: Settings.GetSingltone().getAppBanner().hostName
            val oldStorePrefZipCode = oldStorePref.zipcode ?: ""
            val oldStorePrefStreet = oldStorePref.address

            // The UCA update runs only when this flag is set. The callback still runs either way
            // with whatever store id is current.
            if (UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
                            .getBoolean("RevertToOldStoreAndExitIsm", false)) {
                homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, oldStorePref.locactionId,
                        oldStorePrefBanner, oldStorePrefZipCode, oldStorePrefStreet, deliveryType)
            }
            selectedStoreIdCallBack?.invoke(userPreferences.getStoreId())
        }
    }

    //Revert and Save Call
    fun saveSelectedIsmAddress() {
        viewModelScope.launch {
            val delivery = preBookRepository.deliveryTypePreferences()
            val banner = Settings.GetSingltone().getAppBanner().hostName
            var storeId = currentStoreId
            var zipCode = userPreferences.postalCode
            var inStoreNo = delivery.selectedInStoreNoIfGuidMatches
            // Outside Pickup, a matching in-store number replaces both the store id and the zip
            // code. The zip code becomes empty if none is stored.
            if (Utils.getFulfillment() != "Pickup" && inStoreNo.isNotNullOrEmpty()) {
                storeId = inStoreNo!!
                zipCode = delivery.selectedInStoreZip ?: ""
            }
            homeUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, storeId, banner, zipCode, delivery.inStoreAddress, 3)
            // The loading flag is set only after the update call has been issued.
            _updateUCAPrefLoading.value = true
        }
    }

    //Enter Ism Flow
    fun saveSelectedIsmAddress(storeId: String, banner: String?, zipCode: String?, address: String, isFirstTimeIsmEnterFromDeepLink: Boolean = false, dugObject: DugObject? = null) {
        viewModelScope.launch {
            // Compared before the save calls run, so this reflects the store that was preferred
            // when the method was entered.
            val isPreferredNotEqualsSelected = currentStoreId != storeId
            UCAandStoreUseCase.saveSelectedAddressIsm(address)
            UCAandStoreUseCase.updateUCADeliveryPrefsIsmMode(updateUCAPref, storeId, banner ?: "",
                    zipCode ?: "", address, 3)
            //First time enter IsmMode from deeplink
            if (!isFirstTimeIsmEnterFromDeepLink) {
                // Outside the deeplink entry, a DugObject takes priority and the new-address
                // notice is skipped even when the store changed. On the deeplink entry, dugObject
                // is ignored.
                when {
                    dugObject != null -> _startWalkToLockThroughAutoIsm.postValue(dugObject)
                    isPreferredNotEqualsSelected -> newAddressSelected(storeId)
                    else -> {}
                }
            } else if (isPreferredNotEqualsSelected) newAddressSelected(storeId)
        }
    }

    /**
     * Buy-again items in store mode share the clip-your-deals position.
     */
    private fun getBIAInStoreModeIndex(): Int {
        return getClipYourDealsIndex()
    }

    // Position right after the deals carousel, or the buy-again position when there is none
    private fun getClipYourDealsIndex(): Int {
        // Returns the slot right after the first deals carousel, or buyAgainIndex if there is no
        // deals carousel. For example, with the deals carousel at position 2 the result is 3.
        return homeDataList.filterIsInstance<HomeDealsCarouselUiModel>().firstOrNull()?.let { dealsCarousal ->
            homeDataList.indexOf(dealsCarousal) + 1
        } ?: buyAgainIndex
    }

    internal fun addBIACarouselInStoreMode() {
        // Insertion happens only for a logged-in user whose popular items include at least one
        // ProductItemCarouselUiModel. Otherwise the list is left unchanged.
        if (loginPreferences.isLoggedIn && popularItemsViewList.isNotEmpty() && popularItemsViewList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull() != null) {
            // If the items are already present, they are removed first and the index is then
            // worked out on the shorter list. This moves them to the current slot rather than
            // adding a second copy.
            if (!homeDataList.containsAll(popularItemsViewList)) {
                homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
            } else {
                homeDataList.removeAll(popularItemsViewList)
                homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
            }
        }
    }

    companion object {
        /**
         * These companion fields are shared by every instance of this class.
         */
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        var lastVisitedPositionInCarousel: Int = 0
    }
}
