package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.notifications.NotificationScheduler
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.util.getDataDrivenCarousel
import com.dornerel.mcommerce.android.util.getThemeCollectionCarousel

class HomeFragment : BaseFragment(),
    OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,StoreNotAvailableBottomSheet.OnBottomSheetClickListener,BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>,  IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {
    var binding: FragmentHomeBinding? = null
    lateinit var homeViewModel: HomeViewModel
    private var isMtoCtaBannerIsViewed= false

    private fun observeCheckoutStoreSelectionLd() {
        getMainActivityViewModel().checkoutStoreSelectedLd.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.fetchAEMActiveZones()
        }
    }

    private fun observeZipcodeValidation() {
        // Removing earlier observers first means a second call cannot stack observers, which would
        // launch the service-type screen once per observer.
        homeViewModel.zipcodeValidationLiveData.removeObservers(viewLifecycleOwner)
        homeViewModel.zipcodeValidationLiveData.observe(viewLifecycleOwner) { zipCodeValidationWrapper ->
            if (zipCodeValidationWrapper.isPending()) {
                val pendingWrapper = zipCodeValidationWrapper.ifPending
                if (pendingWrapper != null && pendingWrapper.status == DataWrapper.STATUS.SUCCESS && pendingWrapper.data != null) {
                    CoreUIUtils.hideProgressDialog()
                    (activity as? MainActivity)?.launchSelectServiceTypeFragmentV2(
                        pendingWrapper.data,
                        false
                    )
                } else {
                    CoreUIUtils.hideProgressDialog()
                }
            }
        }
    }

    private fun addScrollListener() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The zone data model is cleared on every scroll callback, before the fetch check,
                // so it is cleared even while home data is loading.
                setZoneDataModel(null)
                // While home data is being fetched, the zone indices and the zone map may not
                // match the list, so impression tracking is skipped.
                if (homeViewModel.isFetchingHomeData) {
                    return
                }
                val lastCompletelyVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                // The banner position is one past the zone index. For example, if getZoneIndex(1)
                // returns 3, the impression fires when position 4 is the last visible item.
                val mtoCallingPosition =  homeViewModel.getZoneIndex(1) +1
                // Track the MTO landing banner impression once, when its zone scrolls into view
                if (lastCompletelyVisibleItemPosition == mtoCallingPosition && !isMtoCtaBannerIsViewed) {
                    val homeContent: AEMZone? = homeViewModel.zoneDataMap[1]
                    if (!GeoExt.isNull(homeContent) && homeContent != null) {
                        homeContent.aemZoneUiModels?.let { uiElements ->
                            for (i in uiElements.indices) {
                                val urlElements = uiElements[i].ctaLink
                                // A null ctaLink or query compares as not equal, so such elements
                                // are skipped.
                                if (urlElements?.query.equals(
                                        "mtolanding",
                                        ignoreCase = true
                                    )
                                ) {
                                    // A null title is rendered as the text "null" in the
                                    // impression string.
                                    val title = "${uiElements[i].title}"
                                    // Set mto cta Is Viewed
                                    isMtoCtaBannerIsViewed =  true
                                    // In-store mode reports a separate impression name and sub
                                    // page, so it can be told apart from the regular home screen.
                                    if (!isInIsm()){
                                        val mapInfo = HashMap<Any, Any>()
                                        mapInfo[DataKeys.IMPRESSIONS] = "uma-mto-home-$title"
                                        mapInfo[DataKeys.SELLER_ID] = "11111111"
                                        mapInfo[DataKeys.CHANNEL_KEY] = "made-to-order"
                                        mapInfo[DataKeys.SUB_PAGE1] = "mto"
                                        mapInfo[DataKeys.SUB_PAGE2] = "home"
                                        AnalyticsReporter.trackState(AnalyticsScreen.MTO_BANNER_VIEWED,mapInfo)
                                    }else{
                                        val mapInfo = HashMap<Any, Any>()
                                        mapInfo[DataKeys.IMPRESSIONS] = "uma-mto-home-ism-$title"
                                        mapInfo[DataKeys.SELLER_ID] = "11111111"
                                        mapInfo[DataKeys.CHANNEL_KEY] = "made-to-order"
                                        mapInfo[DataKeys.SUB_PAGE1] = "mto"
                                        mapInfo[DataKeys.SUB_PAGE2] = "home-ism"
                                        AnalyticsReporter.trackState(AnalyticsScreen.MTO_BANNER_VIEWED,mapInfo)
                                    }
                                }
                            }
                        }
                    }
                }
                // Ad and carousel impression checks run only while the binding exists. Without it,
                // this scroll event is ignored.
                binding?.rvHome?.let { rvHome ->
                    rvHome.checkGoogleAdViewImpressions(GoogleAdImpressionHandler(this@HomeFragment))
                    rvHome.getDataDrivenCarousel(DataDrivenCarouselHandler(this@HomeFragment))
                    trackHeadlineComponent(recyclerView, lastCompletelyVisibleItemPosition)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Carousel and headline tracking wait for the idle state, so they run once per
                // scroll gesture rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (homeViewModel.isFetchingHomeData) {
                        return
                    }
                    recyclerView.getDataDrivenCarousel(DataDrivenCarouselScrollHandler)
                    recyclerView.getThemeCollectionCarousel(ThemeCollectionCarouselScrollHandler)
                    trackHeadlineComponent(recyclerView, newState)
                }
            }
        }
        // Each call adds another listener to rvHome.
        binding?.rvHome?.addOnScrollListener(scrollListener)
    }

    fun isGoogleAdImpressionNotTracked(adKey: String): Boolean {
        return homeViewModel.isGoogleAdImpressionNotTracked(adKey)
    }

    fun trackGoogleAdsImpression(adKey: String, googleAdObject: NativeCustomFormatAd) {
        homeViewModel.trackGoogleAdsImpression(adKey, googleAdObject)
    }

    private fun observeReserveTimeData() {
        getMainActivityViewModel().apply {
            updateTimeSlotLiveData.observe(viewLifecycleOwner) {
                // A null result counts as false and falls through to fetching the first slots.
                if (it.data == true) {
                    homeViewModel.updateOrderDeliveryTimeSlot()
                    // A flash slot gets its reminder duration from its own calculation. A regular
                    // slot uses the stored expiry date, and only when the view model allows it.
                    if(isFlashSlotSelected()){
                        scheduleReservationReminder(homeViewModel.getNotificationReminderDurationForFlashReserveSlot(-4, 12), false)
                    } else {
                        if(homeViewModel.shouldScheduleNotification()) {
                            val expireDate = DeliveryTypePreferences(Settings.GetSingltone().appContext).expireDate
                            val duration =
                                homeViewModel.getNotificationReminderDurationForReserveSlot(expireDate)
                            scheduleReservationReminder(duration, false)
                        }
                    }

                } else {
                    fetchFirstSlotsApiData()
                }
            }

            // The flash icon is refreshed whether or not the first-slots call reported data.
            firstSlotApiLiveData.observe(viewLifecycleOwner) {
                if (it.data == true) {
                    homeViewModel.updateOrderDeliveryTimeSlot()
                }
                homeViewModel.updateFlashIconOnHaloNav(true)
            }
        }
    }


    /**
     * This method used to schedule a reservation reminder notification.
     * @param duration The duration for which the reminder notification is scheduled. If null or less/equal to 0, the notification is not scheduled.
     * @param isOnlyBackgroundNotification Whether the notification is shown only when the app is not in the foreground.
     */
    private fun scheduleReservationReminder(
        duration: Long? = null,
        isOnlyBackgroundNotification: Boolean = true
    ) {
        // A null or non-positive duration returns early, so any reminder already scheduled is left
        // untouched.
        if (duration != null && duration > 0) {
            // Cancelling by tag first keeps at most one reservation reminder pending. When the
            // activity is not MainActivity, the old reminder is still cancelled but no new one is
            // scheduled.
            NotificationScheduler.cancel("RESERVATION_REMINDER_TAG")
            val notificationTitle = homeViewModel.getNotificationTitle()
            val notificationExpiryTime = homeViewModel.getNotificationExpiryTime()
            (activity as? MainActivity)?.let { mainActivity ->
                NotificationScheduler.schedule(
                    getString(
                        R.string.reservation_notification_title,
                        Settings.GetSingltone().appBanner.displayName
                    ),
                    getString(
                        R.string.flash_reservation_notification_body,
                        notificationTitle,
                        notificationExpiryTime
                    ),
                    R.drawable.ic_reverse_white,
                    duration,
                    "RESERVATION_REMINDER_TAG",
                    isOnlyBackgroundNotification,
                    mainActivity::class.java
                )
            }
        }
    }

    fun navigateToProjectMenu(analyticsTitle: String? = null, analyticsRank: String? = null) {
        val fragment = ProjectMenuFragment()
        val bundle = Bundle()
        // Analytics values are added only when given, so the menu finds no key rather than a null
        // value.
        analyticsTitle?.let { bundle.putString(DataKeys.BANNER_TITLE.toString(), it) }
        analyticsRank?.let { bundle.putString(DataKeys.RANK.toString(), it) }
        fragment.arguments = bundle

        (activity as? MainActivity)?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragment_container, fragment, "projectMenuFragment")
            ?.addToBackStack("projectMenuFragment")
            ?.commit()
    }

}
