package com.gg.uma.feature.checkout

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class NewOrderConfirmationFragment :
    BaseFragment(),
    EstimatedTotalAdapter.Listener,
    BottomSheetPageAction,
    ICartItems,
    OnClick<BaseUiModel>,
    SummaryComponentListener {

    companion object {
        private const val ARG_IS_FROM_EDIT_ORDER_DEEPLINK = "ARG_IS_FROM_EDIT_ORDER_DEEPLINK"
        private const val ARG_IS_FROM_EDIT_CART_DEEPLINK = "ARG_IS_FROM_EDIT_CART_DEEPLINK"
        private const val CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN = "CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN"
        private const val ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN = "ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN"
        private const val ARG_IS_FROM_ORDER_DETAILS_DEEPLINK = "ARG_IS_FROM_ORDER_DETAILS_DEEPLINK"
        const val IS_FROM_VIEW_ORDER_DETAILS = "IS_FROM_VIEW_ORDER_DETAILS"
        private const val ARG_IS_PHARMACY_RESCHEDULE = "ARG_IS_PHARMACY_RESCHEDULE"
        private const val EDIT_CART_NAVIGATED_FROM = "EDIT_CART_NAVIGATED_FROM"
    }

    private var isfromEditOrderDeepLink: Boolean = false
    private var isFlowFromCartDeepLink: Boolean = false
    private var isFromViewDetails: Boolean = false
    private var isFromOrderDetailsDeeplink: Boolean = false
    private var isPharmacyReschedule: Boolean = false
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val TAG = NewOrderConfirmationFragment::class.java.name
    private val CHECKOUT_DETAILS_ORDER_ID: String
    private val CHECKOUT_DETAILS_STORE_ID: String
    private var tippingMode: String? = null
    /**
     * This is enabled from creation, so system back always runs backPressAction while it is
     * registered.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressAction()
        }
    }

    private fun handleCloseAction() {
        val trackActionData = getMkpTrackActionData()
        AnalyticsReporter.reportAction(
            AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_CLOSE,
            trackActionData,
        )
        // Close goes through the same back handler, so it behaves exactly like system back.
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * Building this map also sets the view model's impression-tracked flags, so the pharmacy
     * impression keys appear only in the first map built. Calling it a second time, for example
     * just for logging, would drop them from the next real report.
     */
    private fun getMkpTrackActionData(): HashMap<DataKeys, Any?> {
        val data = HashMap<DataKeys, Any?>()

        // 1. Order ID
        viewModel.orderId?.let { orderId ->
            data[DataKeys.ORDER_ID] = orderId
        }

        when {
            // A marketplace seller order with a null sellerId gets no SELLER_ID, and it never
            // takes the wine branch below.
            viewModel.isMarketplaceSellerOrder -> {
                viewModel.sellerId?.let { sellerId ->
                    data[DataKeys.SELLER_ID] = sellerId
                }
            }
            viewModel.isWineOrder -> {
                // Wine orders always report this fixed seller ID instead of one read from the view
                // model.
                data[DataKeys.SELLER_ID] = "22222222"
            }
        }

        // 2. Driver Tipping Mode
        val mode = when {
            // Marketplace seller orders always report this fixed tipping mode. Any other order
            // reports tippingMode, which may be null.
            viewModel.isMarketplaceSellerOrder -> "no-option|zero,no-option|zero"
            else -> tippingMode
        }
        data[DataKeys.DRIVER_TIPPING_MODE] = mode

        // 3. Cart ID
        data[DataKeys.CART_ID] = viewModel.cartId ?: ""

        // 4. Pharmacy impression tracking (first time only)
        viewModel.pharmacyLayoutInfo.value?.let { info ->
            when {
                // In-hours is checked first, so when both layouts are enabled only the sign-in
                // banner impression is recorded.
                info.isInHoursLayoutEnabled && !viewModel.isPharmacyImpressionTracked -> {
                    data[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                        "uma-order-confirmation-pharmacy-sign-in-banner"
                    viewModel.isPharmacyImpressionTracked = true
                }

                info.isOutHoursLayoutEnabled && !viewModel.isPharmacyImpressionTracked -> {
                    data[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                        "uma-order-confirmation-pharmacy-need-prescription-banner"
                    viewModel.isPharmacyImpressionTracked = true
                }
            }
        }
        // This runs even when no impression key was added above.
        viewModel.updateEngagementImpressionsForAddToOrder(
            data,
            DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION,
        )

        // 5. Edit Order Mode tracking
        if (viewModel.isEditOrderMode && !viewModel.isEditOrderPharmacyImpressionTracked) {
            viewModel.pharmacyLayoutInfo.value?.let { info ->
                when {
                    info.isInHoursLayoutEnabled -> {
                        data[DataKeys.EDIT_ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                            "uma-edit-order-confirmation-pharmacy-sign-in-banner"
                        viewModel.isEditOrderPharmacyImpressionTracked = true
                    }
                    info.isOutHoursLayoutEnabled -> {
                        data[DataKeys.EDIT_ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                            "uma-edit-order-confirmation-pharmacy-need-prescription-banner"
                        viewModel.isEditOrderPharmacyImpressionTracked = true
                    }
                }
            }

            viewModel.updateEngagementImpressionsForAddToOrder(
                data,
                DataKeys.EDIT_ORDER_CONFIRMATION_PHARMACY_IMPRESSION,
            )
        }

        return data
    }

    private fun handleOrderButtonClick(isFromPharmacyCTA: Boolean) {
        // When the screen was opened from an order-details deep link, that entry is popped before
        // navigating on.
        if (isFromOrderDetailsDeeplink) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        orderAction(isFromPharmacyCTA)
    }

    private fun editButtonAction() {
        val trackActionData = getMkpTrackActionData()

        val action =
            if (viewModel.isEditOrderEnabled) {
                AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_EDIT_ORDER
            } else {
                AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_VIEW_ORDER
            }
        AnalyticsReporter.reportAction(
            action,
            trackActionData,
        )
        // Passing false keeps this on the non-pharmacy edit path.
        handleOrderButtonClick(false)
    }

    fun navigateToHome() {
        viewModel.exitEditOrderMode()
        // The AppsFlyer deep-link map is reset only for the edit-order deep-link flow.
        resetDeepLink()
        // Edit mode is exited and sponsored-ad tracking is cleared before the home tab is shown,
        // so home starts without edit-order state.
        SponsoredProductAdsTracker.clearTrackMap()
        mainActivityViewModel.fetchCart()
        (activity as MainActivity).apply {
            clearAllSubScreensTillHome()
            launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
        }
    }

    private fun orderAction(isFromPharmacyCTA: Boolean) {
        // The cart is refetched before navigating, so the next screen sees the current cart.
        mainActivityViewModel.fetchCart()

        if (viewModel.isEditOrderEnabled) {
            if (!isFromPharmacyCTA) {
                editOrderFlow(
                    storeId = viewModel.mPlaceOrderResponse?.order?.storeId,
                    orderId = viewModel.mPlaceOrderResponse?.order?.orderId,
                    true,
                )
            } else {
                // Pharmacy CTA Edit Order click tracking
                val action = AnalyticsAction.NEW_CHECKOUT_ORDER_CONFIRMATION_EDIT_ORDER
                // This map holds only the pharmacy impression keys, not the order, seller, tipping
                // or cart data. It shares isPharmacyImpressionTracked with getMkpTrackActionData,
                // so the impression is reported once across both paths.
                val data = HashMap<DataKeys, Any?>()

                // Pharmacy impression tracking (first time only)
                viewModel.pharmacyLayoutInfo.value?.let { info ->
                    when {
                        info.isInHoursLayoutEnabled && !viewModel.isPharmacyImpressionTracked -> {
                            data[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                                "uma-order-confirmation-pharmacy-sign-in-banner"
                            viewModel.isPharmacyImpressionTracked = true
                        }

                        info.isOutHoursLayoutEnabled && !viewModel.isPharmacyImpressionTracked -> {
                            data[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                                "uma-order-confirmation-pharmacy-need-prescription-banner"
                            viewModel.isPharmacyImpressionTracked = true
                        }
                    }
                }

                viewModel.updateEngagementImpressionsForAddToOrder(
                    data,
                    DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION,
                )

                AnalyticsReporter.reportAction(action, data)

                editOrderFlow(
                    storeId = viewModel.mPlaceOrderResponse?.order?.storeId,
                    orderId = viewModel.mPlaceOrderResponse?.order?.orderId,
                    false,
                    isFromPharmacyCTA,
                )
            }
        } else {
            // The non-edit path and navigateToHome need a MainActivity host. The cast throws for
            // any other activity or when the fragment is detached.
            activity?.clearAllSubScreensTillHome()
            (activity as MainActivity).navigateToNewOrderHistoryFragmentFromShop(false)
        }
    }

    private fun setItAsEditOrder(storeId: String?, orderId: String?) {
        val orderObjectAsEditOrder = OrderObject()
        orderId?.let { orderObjectAsEditOrder.orderNumber = orderId.toInt() }
        orderObjectAsEditOrder.storeId = storeId
        viewModel.enterEditOrderMode(orderObjectAsEditOrder, true)
    }

    private fun editOrderFlow(
        storeId: String?,
        orderId: String?,
        isEnhancedEditOrder: Boolean,
        isFromPharmacyCTA: Boolean = false,
    ) {
        val orderObjectAsEditOrder = OrderObject()
        // A null orderId leaves orderNumber unset. A non-numeric orderId throws
        // NumberFormatException before any navigation happens.
        orderId?.let { orderObjectAsEditOrder.orderNumber = orderId.toInt() }
        orderObjectAsEditOrder.storeId = storeId
        viewModel.enterEditOrderMode(orderObjectAsEditOrder, true)
        val bundle = bundleOf(
            CHECKOUT_DETAILS_STORE_ID to storeId,
            CHECKOUT_DETAILS_ORDER_ID to orderId,
            CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN to true,
            ARG_IS_FROM_EDIT_ORDER_DEEPLINK to isfromEditOrderDeepLink,
            ARG_IS_FROM_EDIT_CART_DEEPLINK to isFlowFromCartDeepLink,
            IS_FROM_VIEW_ORDER_DETAILS to isFromViewDetails,
            ARG_IS_FROM_ORDER_DETAILS_DEEPLINK to isFromOrderDetailsDeeplink,
            ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN to (isfromEditOrderDeepLink &&
                isFlowFromCartDeepLink),
            ARG_IS_PHARMACY_RESCHEDULE to isFromPharmacyCTA,
            EDIT_CART_NAVIGATED_FROM to "checkout",
        )

        if (isEnhancedEditOrder) {
            val shoppingCart = EditCartFragment.newInstance().apply {
                arguments = bundle
            }

            (activity)?.supportFragmentManager?.beginTransaction()?.apply {
                // Enhanced edit uses add, so this confirmation screen stays underneath the cart.
                // The other path below uses replace. Both are recorded under the
                // "orderconfirmation" back-stack name, so one pop returns here.
                this?.add(
                    R.id.fragment_container,
                    shoppingCart,
                    "checkoutshoppingcart",
                )
                ?.addToBackStack("orderconfirmation")
                ?.commitAllowingStateLoss()
            }
        } else {
            val shoppingCart = CheckoutContainerFragment.newInstance().apply {
                arguments = bundle
            }

            (activity)?.supportFragmentManager?.beginTransaction()?.apply {
                this?.replace(
                    R.id.fragment_container,
                    shoppingCart,
                    "orderconfirmation",
                )
                ?.addToBackStack("orderconfirmation")
                ?.commitAllowingStateLoss()
            }
        }
    }

    override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {
        if (isInfoBug) {
            // The tooltip action is reported before the sheet is shown.
            val trackActionData = getMkpTrackActionData()
            AnalyticsReporter.reportAction(
                AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_TOOLTIP,
                trackActionData,
            )
            val fragmentManager = childFragmentManager
            if (fragmentManager != null) {
                val amountBottomSheetDialogFragment = InfoBottomSheetFragment().apply {
                    arguments = bundleOf(
                        "BOTTOM_SHEET_TITLE" to pageTitle,
                        "BOTTOM_SHEET_DESC" to content,
                        "BOTTOM_SHEET_CHECK_OUT_MODE" to viewModel.isCheckoutMode,
                    )
                }
                amountBottomSheetDialogFragment.show(
                    fragmentManager,
                    InfoBottomSheetFragment::class.toString(),
                )
            }
        } else {
            // Non-info clicks only log and show nothing.
            LogAdapter.debug(TAG, "It is not a info button")
        }
    }

    fun backPressAction() {
        viewModel.exitEditOrderMode()
        mainActivityViewModel.fetchCart()
        // popBackStack only queues the pop. executePendingTransactions at the end applies the
        // queued pops and the removal before this method returns.
        requireActivity().supportFragmentManager.apply {
            popBackStack()
            val fragment =
                requireActivity().supportFragmentManager.findFragmentByTag("checkout")
            if (fragment != null) {
                requireActivity().supportFragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
            // Cart deep-link and pharmacy-reschedule flows pushed one extra entry, so a second pop
            // is needed to leave them.
            if (isFlowFromCartDeepLink || isPharmacyReschedule) {
                requireActivity().supportFragmentManager.popBackStack()
            }
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    private fun resetDeepLink() {
        if (isfromEditOrderDeepLink) {
            AppsFlyerWrapper.getInstance().resetDeepLinkMap()
        }
    }

    private fun openActiveBasketBottomSheet(
        selectedBaskets: List<BasketUiModel>,
    ) {
        // An empty selection does nothing, so no sheet opens without baskets.
        if (selectedBaskets.isNotEmpty()) {
            val bundle = bundleOf(
                "ARG_ACTIVE_BASKETS_LIST" to selectedBaskets,
                "ARG_PLACE_ORDER_RESPONSE" to viewModel.mPlaceOrderResponse,
            )
            navigateSafely(
                R.id.action_checkout_active_basket_Fragment,
                bundle,
            )
        }
    }

    private fun setSCPValueFromCart(isSCPEnabled: Boolean = false) {
        viewModel.setSCPEnabled(isSCPEnabled)
    }

    private fun dataKeysForApiError(
        errorMessage: String?,
        errorId: String? = null,
        errorFeatureName: String?,
    ): HashMap<DataKeys, Any?> {
        val data: HashMap<DataKeys, Any?> = HashMap()
        // The feature and message keys are always set, even to null. ERROR_ID is added only when
        // errorId is non-null.
        data[DataKeys.ERROR_FEATURE] = errorFeatureName
        data[DataKeys.ERROR_MESSAGE] = errorMessage
        errorId?.let { data[DataKeys.ERROR_ID] = it }
        return data
    }
}
