package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.splashscreen.analytics.SplashAnalytics
import com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.concurrent.ConcurrentHashMap

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var splashScreenBottomSheetFragment: SplashScreenBottomSheetFragment
    private var clippedDealDataForAda: Pair<String, View?>? = null

    fun observerClipOfferError(offerTitle: String, view: View?) {
        // observeOnce handles only the next emission, so each clip attempt needs its own call to
        // get its own result.
        homeViewModel.clipErrorDialogLiveData.observeOnce(this) { showError ->
            if (showError) {
                val mainActivity = activity as? MainActivity
                // requireContext() throws once the fragment is detached, so the dialog is built
                // only while the fragment is added and its MainActivity is not finishing.
                if (mainActivity != null && !mainActivity.isFinishing && isAdded) {
                    ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                    // A failed clip puts the deal view back to its unclipped state.
                    setCouponClipped(view, false)
                }
            } else {
                // Keep the clipped deal for accessibility focus until the clip tip is handled
                if (UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)) {
                    // Only one pending deal is kept, so a later clip replaces an earlier one that
                    // has not had focus yet.
                    clippedDealDataForAda = Pair(offerTitle, view)
                } else {
                    Util.addFocusToClippedDealView(offerTitle, view)
                }
            }
        }
    }

    private fun openDecliningCLVSplashBottomSheet(
        decliningCLVOfferDescription: String?,
        productImage: String?,
        productDescription: String?,
        title: String?,
        subTitle: String?,
        ctaText: String?,
        msgExperiment: String?,
        shouldShowBirthday: Boolean?
    ) {
        // Each splash replaces the stored instance, and clipDealSuccess dismisses only the most
        // recent one.
        splashScreenBottomSheetFragment = SplashScreenBottomSheetFragment.getInstance()
        val bundle =
            bundleOf(
                "BUY_QUANTITY" to decliningCLVOfferDescription,
                "DEALS_IMAGE" to productImage,
                "PRODUCT_DESCRIPTION" to productDescription,
                "TITLE" to title,
                "SUB_TITLE" to subTitle,
                "CTA_TEXT" to ctaText,
                "shouldShowBirthday" to shouldShowBirthday
            )
        splashScreenBottomSheetFragment.arguments = bundle
        splashScreenBottomSheetFragment.setOnClick(this)

        // Show the fragment
        splashScreenBottomSheetFragment.show(
            childFragmentManager, SplashScreenBottomSheetFragment.TAG
        )
        // ConcurrentHashMap rejects null values, so a missing msgExperiment is sent as "no-value".
        splashScreenBottomSheetFragment.setOnDismissListener {
            val map = ConcurrentHashMap<String, String>().apply {
                put(
                    "sf.abtestdetails",
                    msgExperiment ?: "no-value"
                )
            }
            SplashAnalytics().splashScreenModalEvent("modalStoreLink", map)
        }
    }

    private fun observerDealsOffer() {
        val pageName = "shop:home"
        homeViewModel.p13NRecommendationsResponseLiveData.observe(
            this
        ) {
            it?.let {
                // Emissions that arrive while the fragment is hidden are dropped, so neither the
                // splash nor the existing rewards and tooltip flow runs for them.
                if (!isVisible) return@observe
                val offerDynamic = it.data
                // When the declining CLV splash is not allowed or the status is not SUCCESS, the
                // existing flow runs instead.
                if (shouldShowDecliningCLV() && it.status == Status.SUCCESS) {
                    val offer = offerDynamic?.companionOffers?.firstOrNull()
                    var birthdaySplashOpen = false
                    if (offerDynamic != null && offer != null) {
                        // This is set as soon as an offer exists, even if the birthday branch then
                        // shows nothing, so the existing flow runs only when there is no offer.
                        birthdaySplashOpen = true
                        var decliningCLVSplashOpened = false
                        val msgExperiment = offerDynamic.p13NPersonalizationAdobeMetrics?.msgExperiment
                        // A birthday splash is shown only when the view model allows it
                        if (offerDynamic.modelType == "birthday") {
                            if (homeViewModel.shouldShowBirthday()) {
                                openDecliningCLVSplashBottomSheet(
                                    if (offer.isClippable != false) offer.forUDescription else offer.ecomDescription,
                                    OfferImageDimension.CARD.getImageUrl(offer.imageId ?: ""),
                                    offer.brand,
                                    offerDynamic.title,
                                    offerDynamic.subTitle,
                                    offerDynamic.ctaText,
                                    msgExperiment,
                                    true
                                )
                                homeViewModel.setBirthdaySplashShown(true)
                                decliningCLVSplashOpened = true
                            }
                        } else {
                            openDecliningCLVSplashBottomSheet(
                                if (offer.isClippable != false) offer.forUDescription else offer.ecomDescription,
                                OfferImageDimension.CARD.getImageUrl(offer.imageId ?: ""),
                                offer.brand,
                                offerDynamic.title,
                                offerDynamic.subTitle,
                                offerDynamic.ctaText,
                                msgExperiment,
                                false
                            )
                            homeViewModel.setBirthdaySplashShown(false)
                            decliningCLVSplashOpened = true
                        }
                        // Report the splash load only when a splash was opened
                        if (decliningCLVSplashOpened) {
                            val map = ConcurrentHashMap<String, String>().apply {
                                put(
                                    "sf.modalLink",
                                    "splash-screen-deals-for-you|view"
                                )
                                put(
                                    "sf.abtestdetails",
                                    msgExperiment ?: "no-value"
                                )
                            }
                            SplashAnalytics().screenLoad(
                                "modalView",
                                pageName,
                                map
                            )
                        }
                    }
                    // No offer to show in the splash
                    if (!birthdaySplashOpen) {
                        homeViewModel.setBirthdaySplashShown(false)
                        // Then launch the existing flow
                        existingRewardsAndToolTipFlow()
                    }
                    // Experiment Exposure call
                    it.data?.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                            it,
                            pageName,
                            "experiment-exposure-loaded-deals-splash-screen"
                        )
                    }
                    // Record when the declining CLV splash was last handled
                    homeViewModel.p13NRecommendationsUseCaseImpl.setLastDeclineCLVSplashShowedTime(
                        System.currentTimeMillis()
                    )
                } else {
                    existingRewardsAndToolTipFlow()
                }
            }
        }

        // This observer is tied to the activity lifecycle, not the fragment. It stays active after
        // the fragment view is gone, and each call to this method adds another observer.
        homeViewModel.clipDealSuccess.observe(requireActivity()) {
            // The lateinit field is unset until a splash has been opened, and reading it earlier
            // would throw.
            if (::splashScreenBottomSheetFragment.isInitialized) {
                splashScreenBottomSheetFragment.let { splashScreenBottomSheetFragment ->
                    splashScreenBottomSheetFragment.dialog?.let { dialog ->
                        if (dialog.isShowing) dialog.dismiss()
                    }
                }
            }
            // Clip analytics read the latest recommendation value. They are sent for success and
            // failure alike, but only when a first companion offer exists.
            homeViewModel.p13NRecommendationsResponseLiveData.value?.let { handled ->
                handled.data?.let { personalizedRecommendation ->
                    val offer = personalizedRecommendation.companionOffers?.firstOrNull()
                    val msgExperiment = personalizedRecommendation.p13NPersonalizationAdobeMetrics?.msgExperiment
                    offer?.let {
                        val map = ConcurrentHashMap<String, String>().apply {
                            put(
                                "sf.usermessages",
                                "splash-screen-deals-for-you"
                            )
                            put(
                                "sf.abtestdetails",
                                msgExperiment ?: "no-value"
                            )
                            put("sf.couponID", it.offerId)
                        }
                        SplashAnalytics().dealsForYouSplash(
                            "coupon_clipped",
                            pageName,
                            map
                        )
                    }
                }
            }
            // The emitted value is the clip result: false shows the error dialog, and true shows a
            // snackbar that stays until it is dismissed.
            if (!it) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            } else {
                val messageText =
                    getString(R.string.clipped_deal, getString(R.string.view_deal))
                // The callback does nothing. It exists only because customSnackbarWithADA takes
                // one.
                val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {}
                Util.customSnackbarWithADA(
                    context,
                    DealsUtils.getUnderlinedText(messageText),
                    Snackbar.LENGTH_INDEFINITE,
                    callback
                )
            }
        }
    }

}
