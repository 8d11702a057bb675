package com.gg.uma.feature.dashboard.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.zendevia.analyticsevents.cta.CtaButtonClickAnalyticsEvent
import com.zendevia.analyticsevents.player.PlayerLifecycleAnalyticsEvent
import com.zendevia.bus.FwAnalyticCallable
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener, StickyBannerListener {

    private var isPPDialogShown: Boolean = false
    private var deliNotificationBottomSheet: InAppMsgBottomSheetFragmentV2? = null
    lateinit var homeViewModel: HomeViewModel
    var ismHomeFragment: IsmHomeFragment? = null

    // Shows the progressive profiling sheet after a short delay if the screen is still visible
    private fun launchProgressiveProfile(isFromRecycledOrNewSignupFlow: String) {
        // lifecycleScope cancels this on destroy. After the 200 ms delay the fragment may be
        // detached or hidden, so both are checked again before showing.
        lifecycleScope.launch {
            delay(200L)
            if (isAdded && isScreenVisible()) {
                isPPDialogShown = false
                val newFragment =
                    ProgressiveProfilingBaseFragment.newInstanceWithCheck(isFromRecycledOrNewSignupFlow)
                newFragment.setPpBottomSheetCallback(ProgressiveProfileCallback(this@HomeFragment))
                newFragment.show(childFragmentManager, "CoroutineScope")
            }

        }
    }

    private fun getSubscriptionStatus() {
        // Nothing is fetched without a context or a logged-in user. The observer is tied to the
        // view lifecycle.
        context?.let {
            val loginPreferences = LoginPreferences(it)
            if (loginPreferences.isLoggedIn()) {
                mainActivityViewModel.fetchDeliverySubscriptionDetails()
                    .observe(viewLifecycleOwner, subscriptionStatusCallback)
            }
        }
    }


    private fun observeMTOOrderStatus() {
        // Strings are resolved once here, outside the observer, and reused for each emission.
        val title = getString(R.string.mto_order_bottom_sheet_packed_title_v2)
        val desc = getString(R.string.mto_order_bottom_sheet_packed_description_v2)
        val buttonText = getString(R.string.got_it_CID)
        val cancelTitle = getString(R.string.mto_order_bottom_sheet_cancelled_title)
        val cancelDesc = getString(R.string.mto_order_bottom_sheet_cancelled_description)
        homeViewModel.mtoOrder.observe(viewLifecycleOwner) {
            var iconId = R.drawable.mto_order_icon_packed_bottom_sheet
            var mtoTitle = title
            var mtoDesc = desc

            // A null emission means there is no sheet to show, so the ISM flow is told it is
            // complete.
            if (it.isNull()) {
                ismHomeFragment?.deliBottomSheetFlowComplete()
            }
            it?.let { model ->
                val bottomSheet = InAppMsgBottomSheetFragmentV2.getInstance()
                val orderNumber = model.orderNumber
                when (model.event?.name) {
                    "PACKED" -> {
                        iconId = R.drawable.mto_order_icon_packed_bottom_sheet
                        mtoTitle = title
                        mtoDesc = desc
                    }

                    "CANCELLED" -> {
                        iconId = R.drawable.mto_order_icon_cancelled_bottom_sheet
                        mtoTitle = cancelTitle
                        mtoDesc = cancelDesc
                    }

                    else -> {
                        ismHomeFragment?.deliBottomSheetFlowComplete()
                        return@observe
                    }
                }
                val extras = Bundle().apply {
                    putInt("BOTTOM_SHEET_REWARDS_LOGO", iconId)
                    putInt("BOTTOM_SHEET_ICON_WIDTH", 130)
                    putInt("BOTTOM_SHEET_ICON_HEIGHT", 130)
                    putString("BOTTOM_SHEET_TITLE", mtoTitle)
                    putString("BOTTOM_SHEET_DESC", mtoDesc)
                    putString("BOTTOM_SHEET_LEARN_MORE_TEXT", buttonText)
                    putString(
                        "BOTTOM_SHEET_LEARN_MORE_ACTION",
                        "DISMISS_BOTTOM_SHEET"
                    )
                }
                bottomSheet.apply {
                    arguments = extras
                    setOnClick(this@HomeFragment)
                    setOnDismissListener(MtoOrderDismissCallback(bottomSheet, this@HomeFragment))
                }
                // Both deli sheets share this tag, so an open closing-soon sheet also blocks this
                // one. With && the order number is recorded only when no such sheet is open, so a
                // blocked order can still show later.
                if (childFragmentManager.findFragmentByTag("InAppMsgBottomSheetFragmentV2") == null && shouldShowDialog(
                        orderNumber
                    )
                ) {
                    bottomSheet.show(
                        childFragmentManager,
                        "InAppMsgBottomSheetFragmentV2"
                    )
                    ismHomeFragment?.deliBottomSheetDisplayed()
                }
            }
        }
    }

    private fun shouldShowDialog(latestOrderNumber: String?): Boolean {
        // Returns true only when the order number differs from the stored one, and stores it at
        // once, so each order's sheet shows at most once. A null number matching a stored null
        // returns false.
        val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)
        val previousOrderNumber = oneTimePreferences.isDialogShownForDeliOrder()
        return if (previousOrderNumber != latestOrderNumber) {
            oneTimePreferences.setDialogShownForDeliOrder(latestOrderNumber)
            true
        } else {
            false
        }
    }

    private fun navigateToQuickAddPage() {
        // Navigation happens only when the current fragment is a DashBoardFragment. Otherwise this
        // does nothing.
        val currentFragment = Utils.getUMACurrentFragment(activity as BaseActivity?)
        (currentFragment as? DashBoardFragment)?.let { fragment ->
            Bundle().run {
                // Uses the first quick-start model in the home list, or an empty list when there
                // is none.
                val list =
                    homeViewModel.homeDataList.filterIsInstance<QuickStartLastPurchaseUiModel>()
                        .firstOrNull()?.list ?: emptyList()
                putParcelableArrayList("data_model", ArrayList(list))
                putBoolean("IS_FROM_OMNI_QUICK_START_CART", true)
                fragment.navigateDirectlyToQuickAddPage(this, true)
            }
        }
    }

    /**
     * handle cta on Click action to launch meal and recipe deep link with video data
     */
    @FwAnalyticCallable
    fun onFireworkCtaButtonClicked(event: CtaButtonClickAnalyticsEvent) {
        // MainActivity is started with FLAG_ACTIVITY_NEW_TASK before the deep link is handled.
        // With no context nothing is started.
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
        // substringAfter returns the whole string when the token is missing. For
        // "x/meal-plans-recipes/abc" the result is "/abc?backTo=recipe videos". With neither
        // token, the full actionUrl gets the suffix.
        val url = if (event.actionUrl.contains("meal-plans-recipes")) {
            event.actionUrl
                .substringAfter("meal-plans-recipes") + "?backTo=recipe videos"

        } else {
            event.actionUrl.substringAfter("mealsSdk") + "?backTo=recipe videos"
        }
        // Only spaces are replaced. Caption "Quick Pasta" with id "v1" gives
        // "cta:home|firework:quick-pasta|v1|buy".
        val cta = "cta:home|firework:${
            event.videoInfo.caption.lowercase().replace(" ", "-")
        }|${event.videoInfo.id}|buy"
        val data = HashMap<DataKeys, String>().apply {
            put(DataKeys.NAV, cta)
        }
        navigateToMealRecipeDeepLink(url, data)
    }

    /**
     * track video playback event with exact playable content, start and last 90% viewed
     */
    @FwAnalyticCallable
    fun onPlaybackEvent(event: PlayerLifecycleAnalyticsEvent) {
        // A null videoInfo renders as "null:null" in the "playlistId:caption" value.
        val videoName = hashMapOf(
            Pair(
                DataKeys.VIDEO_NAME, "${event.videoInfo?.playlistId}:${
                    event.videoInfo?.caption
                }"
            )
        )

        // Only the start and last-90% events are reported. Other lifecycle events are ignored.
        when (event) {
            is PlayerLifecycleAnalyticsEvent.OnStarted -> {
                AnalyticsReporter.reportAction(AnalyticsAction.FIREWORKS_VIDEO_START, videoName)

            }

            is PlayerLifecycleAnalyticsEvent.OnLast90PercentOfTheVideo -> {
                AnalyticsReporter.reportAction(AnalyticsAction.FIREWORKS_VIDEO_COMPLETE, videoName)

            }
        }
    }

    private fun showDeliClosingSoonDialog() {
        // Already a dialog open no action required
        if (deliNotificationBottomSheet?.isVisible == true) {
            return
        }
        val title = getString(R.string.the_deli_is_closing_soon)
        val buttonText = getString(R.string.mto_goto_cart)
        val desc = getString(R.string.you_have_delicious_deli_counter_items_waiting_in_your_cart_order_them_now)
        val secondaryButtonText = getString(R.string.not_now)
        val bottomSheet = InAppMsgBottomSheetFragmentV2.getInstance()
        val extras = Bundle().apply {
            putString("BOTTOM_SHEET_TITLE", title)
            putString("BOTTOM_SHEET_DESC", desc)
            putBoolean("BOTTOM_SHEET_SHOW_CLOSE_BTN", true)
            putBoolean("BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW", false)
            putString("BOTTOM_SHEET_LEARN_MORE_TEXT", buttonText)
            putString("BOTTOM_SHEET_SECONDARY_BUTTON_TXT", secondaryButtonText)
            putString("BOTTOM_SHEET_LEARN_MORE_ACTION", "SHOW_CART")
            putString(
                "BOTTOM_SHEET_SECONDARY_BUTTON_CONST",
                "DISMISS_BOTTOM_SHEET"
            )
            putBoolean("BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN", true)
            putBoolean("BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH", true)
            putInt(
                "BOTTOM_SHEET_TITLE_STYLE",
                R.style.DeliClosingBottomSheetTitle
            )
            putInt(
                "BOTTOM_SHEET_DESCRIPTION_STYLE",
                R.style.DeliClosingBottomSheetDesc
            )
            putInt(
                "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE",
                R.style.DeliClosingBottomSheetButton
            )
            putBoolean("IS_DELI_CLOSING_BOTTOM_SHEET", true)

        }
        bottomSheet.apply {
            arguments = extras
            setOnClick(this@HomeFragment)
            // The view model is notified only while the field is still set and the activity is not
            // finishing. Clearing the field afterwards means repeated dismiss callbacks report
            // only once.
            setOnDismissListener {
                if (deliNotificationBottomSheet != null) {
                    activity?.let {
                        if (!it.isFinishing) {
                            homeViewModel.onDeliNotificationBottomSheetDismissed()
                        }
                    }
                }
                deliNotificationBottomSheet = null
                dismiss()
                ismHomeFragment?.deliClosingNotificationFlowComplete()
            }
        }
        deliNotificationBottomSheet = bottomSheet
        deliNotificationBottomSheet?.show(
            childFragmentManager,
            "InAppMsgBottomSheetFragmentV2"
        )
        ismHomeFragment?.deliClosingNotificationDisplayed()
    }
}
