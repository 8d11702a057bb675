package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.communicationpref.response.PushInfoPreferences
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.model.erumsstore.convertToPushInfoPreferenceList
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavController

class HomeFragment : BaseFragment(),
    OrderRescheduleClick,
    CrossBannerHandler,
    ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {

    private var newCommunicationPrefViewModel: NewCommunicationPreferencesViewModel? = null

    lateinit var homeViewModel: HomeViewModel

    // Triggers home data refresh when store info is updated in profile
    private fun observeProfileData() {
        mainActivityViewModel.profileLiveData.observe(viewLifecycleOwner) {
            // Runs on every emission, whatever the status, so work queued behind the profile fetch
            // is released even when the fetch fails or is still loading.
            homeViewModel.waitUtilProfileDataFetch = false
            homeViewModel.queueExecutor.onProfileDataFetchComplete()
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // A refresh happens only on success with storeChanged true; null data or any
                    // other status leaves home data as is.
                    if (it.data?.storeChanged == true) homeViewModel.refreshData()
                }

                else -> {}
            }
        }
    }

    private fun observeNotificationPermissionData() {
        mainActivityViewModel.notificationPermissionLiveData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the progressive profile opens only once a permission
            // result exists.
            it ?: return@observe
            openProgressiveProfile()
            updatePushNotificationInfo(it)
        }
    }

    private fun updatePushNotificationInfo(isPermissionAllowed: Boolean) {
        val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().getAppContext())
        if (oneTimePreferences.isFreshInstalled) {
            newCommunicationPrefViewModel?.apply {
                val request = if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                    val pushList: List<PushInfoPreferences> = convertToPushInfoPreferenceList(mainActivityViewModel.profileCommunicationPreferences)
                    getPushNotificationPatchRequestForAllPreferences(pushList, isPermissionAllowed)
                } else {
                    // Used only when marketing push notifications are off; the flagged path builds
                    // the request from the profile's preferences instead.
                    val campaignId = "ebf2fb90-a494-11eb-bcbc-0242ac130002"
                    getPushNotificationInfoRequest(campaignId, isPermissionAllowed)
                }
                updatePushNotificationInfo(request)
            }
            // The flag is cleared even when newCommunicationPrefViewModel is null, so this block
            // runs at most once per install whether or not a request was sent.
            oneTimePreferences.isFreshInstalled = false
        }
    }

    private fun observePushPreferenceNotificationData() {
        newCommunicationPrefViewModel?.apply {
            pushPreferenceLiveData?.observe(viewLifecycleOwner) {
                if (it?.status == DataWrapper.STATUS.SUCCESS) {
                    newCommunicationPrefViewModel?.savePushNotificationInfo(it.data)
                }
            }
        }
    }

    private fun observePushNotificationFromAppBackgroundToForeground() {
        mainActivityViewModel.notificationPreferenceLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            newCommunicationPrefViewModel?.getPushNotificationChoice(true)
        }
    }

    private fun observePushOptChoice() {
        newCommunicationPrefViewModel?.apply {
            getPushOptChoiceLiveData?.observe(viewLifecycleOwner) {
                if (it?.status == DataWrapper.STATUS.SUCCESS) {
                    if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                        // Null preferences are sent as an empty list.
                        newCommunicationPrefViewModel?.updateOptChoiceInfoV2(it.data.preferences ?: arrayListOf(), mainActivityViewModel.isAppUpgraded)
                    } else {
                        newCommunicationPrefViewModel?.updateOptChoiceInfo(it.data, mainActivityViewModel.isAppUpgraded)
                    }
                }
            }
        }
    }

    private fun observeListSyncShoppingListData() {
        homeViewModel.listSyncDone.observe(viewLifecycleOwner) {
            // Only a true value triggers the database fetch; false is ignored.
            if (it) {
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
        }
    }

    // Forwards store details responses to onStoreDetailsResponse
    private fun observeStoreData() {
        homeViewModel.storeDetailsLiveData.observe(viewLifecycleOwner)
        {
            onStoreDetailsResponse(it)
        }
    }

    private fun observeGeoPromotionalNotificationData() {
        homeViewModel.ismGeoPromotionalNotificationLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    LogAdapter.debug(HomeFragment::class.java.simpleName, "ism geo promotional notification success")
                }

                DataWrapper.STATUS.FAILED -> {
                    LogAdapter.debug(HomeFragment::class.java.simpleName, "ism geo promotional notification failed")
                }

                else -> {}
            }
        }
    }

    private fun observeOrderHistoryData() {
        val orderHistoryData = homeViewModel.orderHistoryLiveData
        orderHistoryData.observe(viewLifecycleOwner)
        {
            homeViewModel.updateOrderHistoryData(it)
            val carouselModel = it as? OrderHistoryCarouselUiModel
            // A null model, a non-carousel model or null orders all give an empty list, which is
            // still passed on below.
            val orderNumbers = carouselModel?.orders?.map { item -> item.orderNumber } ?: emptyList()
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    updateOrderNumbers(orderNumbers)
                }

                // Request chat history for the first order that has chat history and no post-picking event
                carouselModel?.orders?.firstOrNull { item -> item.isChatHistoryAvailable == true && item.isPostPickingEvent == false }?.let { orderItem ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Only the first order with chat history true and post-picking false is
                        // requested; null values for either field exclude the order.
                        requestChatHistory(orderItem)
                    }
                }
            }
            // Runs whether or not two-way communication is enabled, so past orders are always
            // reconciled with the current order numbers.
            homeViewModel.clearPastOrdersFromCasShownList(orderNumbers)
        }
    }
}
