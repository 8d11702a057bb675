package com.gg.uma.feature.dashboard.home.ui

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.marketplace.uimodel.aemSupportPreferences
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3
import com.gg.uma.feature.storedetails.model.Address
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.MTOPushNotificationPreference
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment(),
    OrderRescheduleClick, CrossBannerHandler,
    ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {

    private var binding: FragmentHomeBinding? = null
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Passed to the first ISM address save from a deep link, then reset.
     */
    private var isFirstTimeFromIsmDeepLink: Boolean = false
    private var lbcOffersBottomSheet: InAppMsgBottomSheetFragmentV3? = null

    private fun observeMTOOrderProgress() {
        homeViewModel.isMTOOrderInProgress().observe(viewLifecycleOwner) { hasSchedulePickupOrdersInProgress ->
            context?.let { ctx ->
                if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                    val preference = MTOPushNotificationPreference(ctx)
                    // A missing preference value counts as "don't show".
                    val shouldShowForMTO = preference.showPushPopup ?: false
                    if (shouldShowForMTO) {
                        if (hasSchedulePickupOrdersInProgress) {
                            // Waits two seconds, then shows the push prompt once: the preference
                            // is cleared so it never shows again, and resetting the value to false
                            // re-runs this observer without scheduling again.
                            Executors.newSingleThreadScheduledExecutor().schedule(
                                {
                                    showDeliPushNotificationPermissionDialog()
                                    MTOPushNotificationPreference(ctx).saveShowPushPopup(false)
                                    homeViewModel.isMTOOrderInProgress().value = false
                                }, 2, TimeUnit.SECONDS
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeEnterIsmFromCloudForWiDeepLink() {
        homeViewModel.enterIsmUsingCloudForWiDeeplinkLiveData.observe(viewLifecycleOwner) {
            when {
                it.isSuccess -> {
                    it.data?.store?.let { selectedISM ->
                        homeViewModel.saveSelectedIsmAddress(
                            storeId = selectedISM.locationId,
                            banner = selectedISM.brand.name,
                            zipCode = selectedISM.address.zipcode,
                            formattedAddress = this.getFormatAddress(selectedISM.address),
                            isFirstTimeFromIsmDeepLink
                        )
                        // Only the first successful deep-link store save carries the true flag.
                        // Later saves from this observer pass false.
                        isFirstTimeFromIsmDeepLink = false
                    }

                    // Enters ISM only if it isn't already active, so a repeated emission doesn't
                    // enter it twice.
                    if (!getUserPreferences().ismState) {
                        enterISM(false)
                    }
                }

                // A failure is only logged, and the user stays on the current screen.
                it.isError -> LogAdapter.debug(HomeFragment::class.java.simpleName, "Enter ISM using deeplink failed")
            }
        }
    }

    private fun observeLbcEvent() {
        homeViewModel.getLbcEvent().observe(viewLifecycleOwner) {
            it?.let { lbcOffer ->
                this.showLocationBasedDealsBottomSheet(lbcOffer)
            }
        }
    }

    private fun showLocationBasedDealsBottomSheet(lbcOffer: OfferObject) {
        // Shows the in-app sheet only when this screen is on top. Otherwise it falls back to a
        // local notification. Each path logs its own event name.
        if (isHomeFragmentVisible() && isScreenVisible()) {
            // Dismisses any sheet still open so only one deals sheet is on screen.
            lbcOffersBottomSheet?.dismiss()
            val locationBasedDealsData = aemSupportPreferences.locationBasedDealsData
            lbcOffersBottomSheet = InAppMsgBottomSheetFragmentV3.instance.apply {
                arguments = bundleOf(
                    "BOTTOM_SHEET_TITLE" to (lbcOffer.forUDescription ?: ""),
                    "BOTTOM_SHEET_REWARDS_LOGO" to (lbcOffer.image ?: ""),
                    "BOTTOM_SHEET_DESC" to "",
                    "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                    "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW" to false,
                    "BOTTOM_SHEET_LEARN_MORE_ACTION" to "LOCATION_BASED_DEAL_PRIMARY_CTA",
                    "BOTTOM_SHEET_LEARN_MORE_TEXT" to if (lbcOffer.isClipped) {
                        // The CTA label depends on whether the offer is already clipped. It falls
                        // back to an empty label when no deals data is stored.
                        locationBasedDealsData?.primaryClippedCta ?: ""
                    } else {
                        locationBasedDealsData?.primaryUnClippedCta ?: ""
                    },
                    "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to (locationBasedDealsData?.secondaryCta
                        ?: ""),
                    "BOTTOM_SHEET_SECONDARY_BUTTON_CONST" to "LOCATION_BASED_DEAL_SECONDARY_CTA",
                    "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN" to true,
                    "BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH" to true,
                    "BOTTOM_SHEET_HOLIDAY_AWARENESS_DATA" to null,
                    "BOTTOM_SHEET_SHOW_SUBTITLE_TEXT" to false
                )
                this.onClick = this@HomeFragment
                // Clears the field on dismiss so the next offer doesn't dismiss a sheet that is
                // already gone.
                onDismissListener = {
                    lbcOffersBottomSheet = null
                }
                dealsOfferObject = lbcOffer
            }

            lbcOffersBottomSheet?.show(childFragmentManager, InAppMsgBottomSheetFragmentV3::class.java.simpleName)
            homeViewModel.logNotificationDisplayedEventWithDistance(
                "LBC In App Bottom Sheet Displayed",
                lbcOffer.bpnId ?: ""
            )
        } else {
            homeViewModel.sendLbcNotification(lbcOffer)
            homeViewModel.logNotificationDisplayedEventWithDistance(
                "LBC Local Notification Displayed",
                lbcOffer.bpnId ?: ""
            )
        }
    }

    private fun observeBackgroundLocationShareToggle() {
        getMainActivityViewModel().backgroundLocationAppSettingsStateLiveData.observe(
            viewLifecycleOwner
        ) {
            // Forwards each change of the background-location setting so location-based deals can
            // react to it.
            homeViewModel.notifyBackgroundLocationToggleLbc(it)
        }
    }

    private fun getFormatAddress(address: Address): String {
        // Joins the parts with ", ". For example, line1 "A", city "B", state "C" and zipcode "D"
        // give "A, B, C, D".
        return address.line1 + ", " + address.city + ", " +
                address.state + ", " + address.zipcode
    }

    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(
            viewLifecycleOwner
        ) {
            // Keeps the cart counter's accessibility text in step with the cart count.
            binding?.counterContentDescription = getMainActivityViewModel().cartItemContentDescription()
            // Refreshes the carousels on every cart count change so item quantities stay current.
            // The adapter is assumed to be a HomeDataAdapter.
            binding?.rvHome?.adapter?.let {
                (it as HomeDataAdapter).refreshProductCarousels()
            }
        }
    }

    private fun observeMkpAddToCart() {
        getMainActivityViewModel().getMarketplaceAddToCartNav().observe(viewLifecycleOwner) {
            // The chosen seller is kept in the shared helper for the sheet. If no seller matches
            // the id, it becomes null and no sheet is shown.
            SellerDataHelper.selectedSellerItemUiModel =
                SellerDataHelper.getSellerById(it.seller?.sellerId)
            SellerDataHelper.selectedSellerItemUiModel?.let { sellerItemUiModel ->
                val sheet = SellerAddToCartBottomSheet.newInstance(
                    sellerId = sellerItemUiModel.sellerId,
                    sellerName = sellerItemUiModel.sellerName,
                    sellerPrice = it.price.toString(),
                    minOrderValue = sellerItemUiModel.minOrderAmount,
                    shippingFee = sellerItemUiModel.shippingFee,
                    freeDeliveryWaiverFees = sellerItemUiModel.domesticShippingFreeThreshold,
                    isCrossSeller = getMainActivityViewModel().isCrossSellerSearchProduct(),
                    isSellerLandingPage = getMainActivityViewModel().isSellerLandingPageVisible()
                )
                sheet.show(childFragmentManager, SellerAddToCartBottomSheet::class.java.simpleName)
                // When the sheet reports a cart result, the product carousels are refreshed so
                // they show the new cart state.
                sheet.setFragmentResultListener("cart_result_request_key") { _, _ ->
                    binding?.rvHome?.adapter?.let { adapter ->
                        (adapter as HomeDataAdapter).refreshProductCarousels()
                    }
                }
            }
        }
    }

}
