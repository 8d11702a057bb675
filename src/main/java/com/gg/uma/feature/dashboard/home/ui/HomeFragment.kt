package com.gg.uma.feature.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.personalization.yearendreview.showYearEndToast
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModel
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModelFactory
import kotlin.jvm.internal.Ref

class HomeFragment : BaseFragment(R.layout.fragment_home, "Home"),
    OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener, StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {
    private var dug: DugObject? = null
    private var isUserInGeofence = false
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. The NONE mode
     * skips locking, so initialization must not race across threads.
     */
    internal val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }
    private val addressPreferenceViewModel: AddressPreferenceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment's own store, unlike the activity-scoped models above.
        ViewModelProvider(
            viewModelStore,
            AddressPreferenceViewModel.Factory(
                ProfileRepository(), DeliveryTypePreferences(Settings.GetSingltone().appContext)
            )
        ).get(AddressPreferenceViewModel::class.java)
    }

    internal val twoWayCommChatViewModel: TwoWayCommChatViewModel by activityViewModels {
        // Falls back to the application context when the fragment has no context.
        TwoWayCommChatViewModelFactory(context ?: Settings.GetSingltone().appContext)
    }
    /**
     * The first access needs homeViewModel already assigned; otherwise the lateinit read throws.
     */
    private val userPreferences: UserPreferences by lazy { homeViewModel.userPreferences }

    val umaYearEndReviewViewModel: UMAYearEndReviewViewModel by activityViewModels()

    private var showStoreMapTooltip = true
    private var showLocationOnboarding = true
    private var showBackgroundLocationOnboarding = true
    internal var binding: FragmentHomeBinding? = null
    internal lateinit var homeViewModel: HomeViewModel
    private var isFirstTimeHomeScreenLoading = true
    private var handleStatusBarColorWhenOffsetChanges: Boolean = false

    private var executeIsmReEntryCta = true

    /** Receiver for enabling ISM (auto-entry mock/geofence). */
    private val autoISMReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Auto-entry is ignored while a DUG order is active, and does nothing until dug is
            // set.
            if (intent?.action == "com.dornerel.client.android.obdaria.ENABLE_AUTO_LOCATION_ISM" && activeDugOrder().not()) {
                dug?.let {
                    // A null banner is checked as an empty string. On a banner mismatch ISM is not
                    // entered; the dialog appears only while Home is the tab being shown.
                    if (isBannerMismatch(it.banner ?: "") &&
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)
                            ?.getCurrentShowingFragment() is HomeFragment
                    ) {
                        getMismatchBannerAlertDialog(it)
                        showReEntryCtaInGeofence()
                    } else if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() && isInIsm().not()) {
                        showReEntryCtaInGeofence(true)
                        enterIsmWithDug(it)
                    }
                }
            }
        }
    }

    private val ismExitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.dornerel.client.android.obdaria.DISABLE_AUTO_LOCATION_ISM") {
                // Only automatic entries are exited here; manual or checkout-store entry keeps the
                // user in ISM.
                if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() &&
                    isInIsmThroughManualEntry().not() && isInIsm()
                ) {
                    showReEntryCtaInGeofence()
                    exitISM()
                }
            }
        }
    }

    /**
     * Callback for handling accessibility state changes with TalkBack/Screen Reader
     */
    private var accessibilityStateChangeListener =
        AccessibilityManager.AccessibilityStateChangeListener { enabled: Boolean ->
            if (enabled) {
                (binding?.rvHome?.adapter as? HomeDataAdapter)
                    ?.performHeroCarouselAction(HeroCarouselAction.STOP, true)
            } else if (UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()) {
                (binding?.rvHome?.adapter as? HomeDataAdapter)
                    ?.performHeroCarouselAction(HeroCarouselAction.START, false)
            }
        }

    /**
     * Moves the cart icon and count only at the two ends of the app bar scroll; offsets in between
     * leave the current constraints unchanged. The set is cloned from the live header each time,
     * so earlier connections persist.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.clHomeHeader)
        appBarLayout?.run {
            val id = if (verticalOffset == 0) {
                if (isUserInGeofence && UtilFeatureFlagRetriever.omniLpReentryCta()
                    && dashBoardFragment?.bottomNavTabSelected == getString(R.string.home_text)
                    && handleStatusBarColorWhenOffsetChanges
                ) {
                    // Clearing the flag restores the ISM status bar colour once per
                    // collapse-then-expand cycle, not on every offset event at 0.
                    handleStatusBarColorWhenOffsetChanges = false
                    (activity as? MainActivity)?.setISMStatusBarColor(true)
                }
                binding?.let {
                    // When expanded, the search view spans to the header's end, because the cart
                    // is anchored to the compose header instead.
                    constraintSet.connect(it.svGlobalInclude.root.id, ConstraintSet.END,
                        it.clHomeHeader.id, ConstraintSet.END)
                }
                binding?.homeHeaderComposeView?.id
            } else if (verticalOffset + totalScrollRange == 0) {
                if (isUserInGeofence && UtilFeatureFlagRetriever.omniLpReentryCta()) {
                    (activity as? MainActivity)?.setISMStatusBarColor(false)
                    // Marks that collapsing turned the ISM colour off, so the next full expand can
                    // turn it back on.
                    handleStatusBarColorWhenOffsetChanges = true
                }
                binding?.svGlobalInclude?.root?.id
            } else null
            id?.let {
                binding?.run {
                    constraintSet.connect(
                        ivCart.id, ConstraintSet.TOP, it, ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        ivCart.id, ConstraintSet.BOTTOM, it, ConstraintSet.BOTTOM
                    )
                    constraintSet.connect(
                        tvCartCount.id, ConstraintSet.TOP, it, ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        tvCartCount.id, ConstraintSet.BOTTOM, it, ConstraintSet.BOTTOM
                    )
                    // Ends the anchor view at the cart's start, so the header or search view
                    // leaves room for the cart instead of overlapping it.
                    constraintSet.connect(it, ConstraintSet.END, ivCart.id, ConstraintSet.START)
                    constraintSet.applyTo(clHomeHeader)
                }
            }
        }
    }
    override var pagePath = PagePath("shop", "home")
    override var inAppMarketingPromotionId: String = ""

    private val yearEndReviewObserver: Observer<Boolean> = Observer { shouldObserve ->
        if (!shouldObserve) return@Observer
        // The holder lets the slides handler see the toast made here; its element stays null when
        // no toast is shown.
        val yearEndFetchToast: Ref.ObjectRef<CustomSnackbarV2?> = Ref.ObjectRef()
        val isEligibleForDeeplink = umaYearEndReviewViewModel.isEligibleForDeeplink()
        val isFromDeepLink = umaYearEndReviewViewModel.isFromDeepLink()
        // Both deep-link flags are read before this reset, so one deep link produces at most one
        // toast.
        umaYearEndReviewViewModel.setFromDeepLink(false)
        umaYearEndReviewViewModel.getYearEndReview()
        // The toast shows only for a deep-linked visit that is not eligible for the deep link, and
        // only while Home is visible.
        val shouldShowToast = isFromDeepLink && !isEligibleForDeeplink && isHomeFragmentVisible()
        if (shouldShowToast) {
            yearEndFetchToast.element = showYearEndToast(
                activity as? MainActivity,
                "Your 2024 wrap is on the way! We\u2019ll let you know when it\u2019s ready.",
                Snackbar.LENGTH_SHORT,
                null,
                false
            )
            yearEndFetchToast.element?.show()
        }
        umaYearEndReviewViewModel.listOfSlides.observe(
            viewLifecycleOwner,
            yearEndSlidesHandler(shouldShowToast, yearEndFetchToast, this)
        )
    }

    private fun activeDugOrder(): Boolean {
        return userPreferences.isActiveDugOrder
    }


    /**
     * Entry from checkout counts as manual entry.
     */
    private fun isInIsmThroughManualEntry(): Boolean {
        return userPreferences.isManualEnterISM || userPreferences.isFromCheckoutStoreInISM
    }

    companion object {
        /**
         * Held in the companion, so every HomeFragment instance shares this reference.
         */
        private var dashBoardFragment: DashBoardFragment? = null
    }

    /**
     * Null until homeLiveData has emitted a value.
     */
    val homeDataListForAnalytics: List<BaseUiModel>?
        get() = homeViewModel.homeLiveData.value?.dataList
}
