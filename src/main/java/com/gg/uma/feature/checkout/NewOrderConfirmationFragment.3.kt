package com.gg.uma.feature.checkout

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.util.UserUtils
import com.raltetia.roktsdk.Rokt
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.MTOPushNotificationPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewOrderConfirmationFragment : BaseFragment(), EstimatedTotalAdapter.Listener,
    BottomSheetPageAction, ICartItems, OnClick<BaseUiModel>, SummaryComponentListener {
    companion object {
        val TAG: String = NewOrderConfirmationFragment::class.java.simpleName
        fun getInstance(): NewOrderConfirmationFragment {
            return NewOrderConfirmationFragment()
        }
    }

    lateinit var viewModel: OrderConfirmationViewModel
    private var isPharmacyReschedule = false
    private var isFromViewDetails = false
    var isFromOrderDetailsDeeplink = false
    var isfromEditOrderDeepLink = false
    private var isSubsLaunched = false
    private var dnfExpressCheckoutAction: String = ""
    private var isFlowFromCartDeepLink = false
    private var isFromExpressCheckout = false
    private var navFlowArg: String = ""
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var roktCallback: Rokt.RoktCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOrderConfirmationLayoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)

        // A missing flag reads as false.
        arguments?.let {
            viewModel.setComingFromEditCartDeepLink(it.getBoolean("isComingFromDeepLink"))
        }

        arguments?.let {
            viewModel.setHasExistingSubscription(it.getBoolean("HAS_EXISTING_SUBSCRIPTION"))
        }
        if (arguments?.getCharSequence("FP_ORDER_CONFIRMATION_DISCLAIMER") != null) {
            // The stored disclaimer must be a SpannableString. Any other CharSequence type fails
            // this cast.
            viewModel.setFpOrderConfirmationDisclaimerText(arguments?.getCharSequence("FP_ORDER_CONFIRMATION_DISCLAIMER") as SpannableString?)
        }

        viewModel.setFpSelectedFromCheckoutBanner(
            arguments?.getBoolean(
                "IS_FP_SELECTED_FROM_CHECKOUT_BANNER",
                false
            )
                ?: false
        )

        navFlowArg =
            arguments?.getString("EDIT_CONFIRMATION_NAVIGATED_FROM", "") ?: ""
        isFromExpressCheckout =
            arguments?.getBoolean("isFromCartExpressCheckout", false) ?: false
        dnfExpressCheckoutAction =
            arguments?.getString("DNFExpressCheckoutAction", "") ?: ""

        // The whole order setup below runs only when a PlaceOrderResponse is passed under
        // "ORDER_ARG". Without it no order details, recipes or recommendations are loaded.
        arguments?.getParcelable<PlaceOrderResponse>("ORDER_ARG")?.let {
            // The below-summary component count restarts at 0 here. The DoorDash banner, recipe
            // carousel and Rokt widget each add one to it later.
            if (!viewModel.isOrderConfirmationROKTPlacementEnabled()) {
                viewModel.setCountActiveComponentsBelowSummary(0)
            }
            // Checkout mode stores the result with setOrderDetails. Any other mode treats it as an
            // edited order. Only checkout loads recipes and records the in-app review event.
            if (viewModel.isCheckoutMode()) {
                viewModel.setOrderDetails(it)

                if (viewModel.showDoorDashMarketingBanner) {
                    viewModel.setCountActiveComponentsBelowSummary(viewModel.getCountActiveComponentsBelowSummary() + 1)
                }

                viewModel.notifyVariables()
                fetchPharmacyDetails()

                if (viewModel.isRecipeCarouselEnabled) {
                    viewModel.recipeSearchByBPN()
                    // If there are no matches, or rvRecipes is not available, the carousel is
                    // hidden and a trending search is started instead.
                    viewModel.recipeMatchesLiveData.observe(viewLifecycleOwner) { recipeMatches ->
                        if (recipeMatches != null && recipeMatches.isNotEmpty()) {
                            binding?.rvRecipes?.let {
                                viewModel.setMatchingRecipes(true)
                                viewModel.setCountActiveComponentsBelowSummary(viewModel.getCountActiveComponentsBelowSummary() + 1)
                                val recipeCarousel =
                                    viewModel.getRecipeCarousel(this, recipeMatches)
                                it.addCarousel(recipeCarousel)
                                viewModel.setRecipeCarouselVisible(true)
                            }
                            ?: run {
                                viewModel.setRecipeCarouselVisible(false)
                                viewModel.recipeSearchTrending()
                            }
                        } else {
                            viewModel.setRecipeCarouselVisible(false)
                            viewModel.recipeSearchTrending()
                        }
                    }
                    // Trending results are the last fallback. If they are empty, the carousel
                    // stays hidden and nothing else is searched.
                    viewModel.recipeTrendingLiveData.observe(viewLifecycleOwner) { recipeTrending ->
                        if (recipeTrending != null && recipeTrending.isNotEmpty()) {
                            binding?.rvRecipes?.let {
                                viewModel.setMatchingRecipes(false)
                                it.addCarousel(viewModel.getRecipeCarousel(this, recipeTrending))
                                viewModel.setRecipeCarouselVisible(true)
                                viewModel.setCountActiveComponentsBelowSummary(viewModel.getCountActiveComponentsBelowSummary() + 1)
                            }
                            ?: viewModel.setRecipeCarouselVisible(false)
                        } else {
                            viewModel.setRecipeCarouselVisible(false)
                        }
                    }
                }

                InAppReviewUtils.saveEvent(
                    "checkoutSuccess",
                    UserPreferences(Settings.GetSingltone().appContext)
                )
            } else {
                viewModel.setEditOrderDetails(it)
                viewModel.notifyVariables()
                fetchPharmacyDetails()
            }
            // With the Rokt placement enabled, the summary starts collapsed for every order except
            // wine orders.
            if (viewModel.isOrderConfirmationROKTPlacementEnabled()) {
                viewModel.setSummarySectionCollapsed(!viewModel.isWineOrder())
            }
            viewModel.getOrderConfirmationNutritionData()
            showRecommendedProductItemsOnPlaceOrder(it, viewModel.isWineOrder())

            // Criteo call runs on a background thread
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.makeApiCallToCriteo(it)
            }
        }

        isfromEditOrderDeepLink = arguments?.getBoolean("ARG_IS_FROM_EDIT_ORDER_DEEPLINK", false) ?: false
        isFlowFromCartDeepLink = arguments?.getBoolean("ARG_IS_FROM_EDIT_CART_DEEPLINK", false) ?: false
        isFromViewDetails = arguments?.getBoolean("IS_FROM_VIEW_ORDER_DETAILS", false) ?: false
        setSCPValueFromCart(arguments?.getBoolean("SCP_FLAG_CART_TO_CHECKOUT", false) ?: false)
        viewModel.setDynamicShipping(arguments?.getBoolean("isDynamicShippingEnable", false) ?: false)
        isPharmacyReschedule =
            arguments?.getBoolean("ARG_IS_PHARMACY_RESCHEDULE", false) ?: false
        isFromOrderDetailsDeeplink =
            arguments?.getBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", false) ?: false

        // The active-basket sheet opens only while the low-inventory layout is hidden. The emitted
        // basket is asserted non-null.
        if (viewModel.isCheckoutMode()) {
            viewModel.getActiveBasketList().observe(viewLifecycleOwner) { activeBasket ->
                if (!viewModel.getLowInventoryVisibility()) {
                    openActiveBasketBottomSheet(activeBasket!!)
                }
            }

            // Each mode stops its own screen timer. Checkout stops "Place Order View Metric" and
            // edit stops "Edit Order Confirmation View Metric".
            AnalyticsModuleHelper.stopScreenTimer("Place Order View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        } else {
            AnalyticsModuleHelper.stopScreenTimer("Edit Order Confirmation View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

        showFpOrderCompleteToastMsg(resources.getString(com.dornerel.mcommerce.android.R.string.fp_order_complete_welcome_msg))

        // The BYOB banner appears only when the Rokt placement is off.
        if (viewModel.shouldShowBYOBBanner() && !viewModel.isOrderConfirmationROKTPlacementEnabled()) {
            createBYOBBannerLayout()
        }

        // Rokt Section
        if (RoktHelper.shouldShowRoktAds(viewModel.isMarketplaceSellerOrder() || viewModel.isWineOrder())) {
            if (viewModel.isOrderConfirmationROKTPlacementEnabled()) {
                getRoktEvents()
            } else {
                // This path runs only when the Rokt placement is disabled. roktCallback must
                // already be assigned, or this lateinit read throws. The widget is held through a
                // WeakReference so that the map does not keep the view alive.
                Rokt.execute(
                    "OrderConfirmationViewController",
                    RoktHelper.RoktAttributes.getAttributesWithNonEmptyPayload(viewModel.mPlaceOrderResponse),
                    roktCallback,
                    hashMapOf("RoktAds" to WeakReference(binding.roktWidget))
                )
                getRoktEvents()
                // The Rokt widget counts as one more component below the summary.
                viewModel.setCountActiveComponentsBelowSummary(viewModel.getCountActiveComponentsBelowSummary() + 1)
            }
        }

        // scrollListener is lateinit and must be set before this point, for example in initViews.
        binding.recyclerviewRecommendedProductsV2.addOnScrollListener(scrollListener)

        context?.let {
            // For MTO orders with notifications turned off, a flag is saved so the push-permission
            // popup is shown later.
            if (viewModel.isMTOOrder && !NotificationManagerCompat.from(it)
                    .areNotificationsEnabled()
            ) {
                MTOPushNotificationPreference(it).saveShowPushPopup(true)
            }
        }

        viewModel.manageSNSLinkClick.observe(viewLifecycleOwner) {
            // The tooltip flags are set before the account screen opens, so they are in place when
            // it reads them.
            context?.let { currentContext ->
                UserUtils.setShouldShowSnsTooltip(currentContext, true)
                UserUtils.setShowSnsTooltipBackFromCart(currentContext, false)
            }
            launchAccountScreenSNS()
        }

        viewModel.pharmacySignInButtonClicked.observe(viewLifecycleOwner) {
            launchPharmacyApp()
        }

        viewModel.rescheduleOrderClicked.observe(viewLifecycleOwner) {
            handleOrderButtonClick(true)
        }

        setupLowInventoryLayout(Constants.SubstitutionStatus.SUBSTITUTION_AVAILABLE)

        // After 6000 ms (6 s), the substitution screen opens automatically. This happens only if
        // low inventory is still shown, it has not already been launched, and the fragment is
        // still appearing.
        CoroutineScope(Dispatchers.Main).launch {
            delay(6000)
            if (viewModel.getLowInventoryVisibility() && !isSubsLaunched && isFragmentAppearing()) {
                launchSubstitutionFragment(true)
            }
        }
    }

}
