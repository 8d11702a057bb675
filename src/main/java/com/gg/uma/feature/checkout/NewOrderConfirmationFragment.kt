/*
 * Shows the confirmation screen after an order is placed or an existing order is edited, and
 * reports that order to analytics. onCreate builds a fragment-scoped OrderConfirmationViewModel
 * and sets checkout mode to the opposite of edit-order mode. onViewCreated then binds the layout,
 * reads the navigation arguments and, when a PlaceOrderResponse arrives under "ORDER_ARG", loads
 * it into the view model and leads to trackState. trackState builds one analytics map from the
 * response, the view model and the arguments, and sends it through AnalyticsReporter and, in
 * checkout mode, ServerSideTagAgent. It then marks the report as done, so any later call returns
 * at once. Each optional section that becomes visible adds one to the view model's
 * countActiveComponentsBelowSummary, and the exit handlers (navigateToHome, editOrderFlow,
 * backPressAction) switch the view model into or out of edit-order mode before they change
 * fragments.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.Observer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AdobeLocalRescData
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants.Companion.DNFExpressCheckoutAction
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asterisk
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Cart
import com.dornerel.unifiedanalytics.model.CartInfo
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.PageFilter
import com.dornerel.unifiedanalytics.model.Savings
import com.dornerel.unifiedanalytics.model.Transaction
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.util.Calendar
import java.util.Locale
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.adapter.ConfirmationRecommendationAdapter
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.raltetia.roktsdk.Rokt
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.CheckoutAnalyticsConstants
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.text.SpannableString
import androidx.core.app.NotificationManagerCompat
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.preferences.MTOPushNotificationPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.raltetia.roktsdk.RoktEvent
import com.dornerel.mcommerce.android.ui.MainActivity
import android.view.accessibility.AccessibilityEvent
import com.gg.uma.feature.checkout.adapter.DugInstructionsAdapter
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.checkout.adapter.SNSPreviewAdapter
import com.gg.uma.feature.checkout.compose.orderconfirmation.OrderConfirmDetailsComponent
import com.gg.uma.feature.checkout.compose.orderconfirmation.OrderConfirmationUiModel
import com.gg.uma.feature.checkout.compose.orderconfirmation.OrderDetailsData
import com.gg.uma.feature.checkout.compose.orderconfirmation.SHNutritionInfoComponent
import com.gg.uma.feature.checkout.compose.orderconfirmation.SNSOrderConfirmationData
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.util.AnalyticsAction
import androidx.core.os.bundleOf
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.gg.uma.common.BaseBottomSheetFlowContainerFragment
import com.gg.uma.feature.cartv2.ui.SubstitutionV2FlowContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.CONFIRM_SUB
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.DONT_SUB_ALL
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.SUBSTITUTION_AVAILABLE
import com.dornerel.mcommerce.android.util.Constants.SubstitutionStatus.SUBSTITUTION_CLOSE
import com.dornerel.mcommerce.android.util.analytics.OrderConfirmationAdobeAnalytics
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

/**
 * Declared at top level, so any code in the package can read it without going through the
 * fragment's companion.
 */
const val ACCESSIBILITY_DELAY = 300

/**
 * Besides being a screen, the fragment is its own listener: it is passed as the
 * EstimatedTotalAdapter listener in initViews, as the SummaryComponentListener inside
 * OrderDetailsData, and as the ICartItems source whose getCartItems returns the low-inventory
 * products.
 */
class NewOrderConfirmationFragment : BaseFragment(R.layout.fragment_order_confirmation_layout),
    EstimatedTotalAdapter.Listener,
    BottomSheetPageAction,
    ICartItems,
    OnClick<BaseUiModel>,
    SummaryComponentListener {
    /**
     * Assigned in onCreate, so it must not be read before then. It is public because helpers in
     * this package, such as NewOrderConfirmationFragmentUpdateSHNutritionInfoComposeUi1, read
     * fragment.viewModel directly.
     */
    lateinit var viewModel: OrderConfirmationViewModel
    /**
     * Filled from the "isFromCartExpressCheckout" argument in onViewCreated. trackState reads it
     * only in checkout mode, and only when dnfExpressCheckoutAction is empty, to choose the NAV
     * value.
     */
    private var isFromExpressCheckout: Boolean = false
    /**
     * Holds the "EDIT_CONFIRMATION_NAVIGATED_FROM" argument. In edit mode, trackState compares it
     * case-insensitively with "editCart" and "editCheckoutEBT" to pick the NAV value. Any other
     * value sends no edit-order report.
     */
    private var navFlowArg: String = ""
    /**
     * Stays empty until trackState finds DRIVER_TIPPING_MODE in the arguments.
     * getMkpTrackActionData reuses it for every non-marketplace click report, so a click before
     * trackState runs reports an empty mode.
     */
    private var tippingMode: String = ""
    /**
     * When this is non-empty it takes priority over isFromExpressCheckout in trackState's NAV
     * choice.
     */
    private var dnfExpressCheckoutAction: String = ""
    /**
     * One shared instance, used for the marketplace cart list, the cart id in getSellerCartInfo
     * and the eVar lookups and releases in trackState.
     */
    private val cartPreferences = CartPreferences()

    companion object {
        // Simple class name, for callers outside the class. Inside the class, a plain TAG resolves
        // to the instance property declared further down instead.
        val TAG: String = "NewOrderConfirmationFragment"

        // Returns a fragment with no arguments. Without "ORDER_ARG", onViewCreated skips the whole
        // order block, including trackState.
        fun getInstance(): NewOrderConfirmationFragment {
            return NewOrderConfirmationFragment()
        }

        const val EVAR = "evar"

        const val UTM_CAMPAIGN_MORE_INSIGHTS = "tap_for_more_insights_checkout"

        const val UTM_SOURCE_GROCERY = "grocery"

        const val NEW_ORDER_CONFIRMATION_QUICK_ADD_ITEMS_TO_CART_ANALYTICS_ERROR_FEATURE =
            "thankyou:add-order"

        private const val DAYS_IN_MONTH = 30.0f

        const val DISPLAY_TYPE_WEIGHT = "3"

        // Bundle key that editOrderFlow sets to true, so the edit-cart or checkout screen can tell
        // it was opened from this confirmation.
        const val CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN =
            "CHECKOUT_FROM_ORDER_CONFIRMATION_SCREEN"

        // Same text as the view name passed literally to Rokt.execute in onViewCreated.
        const val ROKT_OC_VIEW_NAME = "OrderConfirmationViewController"

        const val ROKT_AD_CTA_DELAY = 200L

        // The ARG_ keys below are written into the bundle by editOrderFlow. onViewCreated reads
        // the same texts back as literals when this screen is opened with them.
        private const val ARG_IS_FROM_EDIT_ORDER_DEEPLINK = "ARG_IS_FROM_EDIT_ORDER_DEEPLINK"

        private const val ARG_IS_FROM_EDIT_CART_DEEPLINK = "ARG_IS_FROM_EDIT_CART_DEEPLINK"

        private const val ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN = "ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN"

        private const val ARG_IS_FROM_ORDER_DETAILS_DEEPLINK = "ARG_IS_FROM_ORDER_DETAILS_DEEPLINK"

        const val IS_FROM_VIEW_ORDER_DETAILS = "IS_FROM_VIEW_ORDER_DETAILS"

        private const val ARG_IS_PHARMACY_RESCHEDULE = "ARG_IS_PHARMACY_RESCHEDULE"

        private const val EDIT_CART_NAVIGATED_FROM = "EDIT_CART_NAVIGATED_FROM"
    }

    /**
     * Reports the analytics for the confirmed order; does nothing once the view model
     * marks the analytics as completed.
     */
    private fun trackState(
            orderResponse: PlaceOrderResponse,
            isWineCart: Boolean = false,
            isSHOrderConfirmationSuccess: Boolean = false
        ) {
            // trackState is reached from showRecommendedProductItemsOnPlaceOrder and from the
            // nutrition observer. This flag lives in the view model and is set at the end of the
            // method, so only the first caller reports, even after the view is recreated.
            if (viewModel.isOrderConfirmationAnalyticsCompleted) return
            val allData: HashMap<DataKeys, Any>
            // Checkout mode reports "transaction_complete" along with the NAV, gift and promo
            // details. Edit mode starts from "edit_order_confirmation" and only gets its NAV in
            // the edit branches near the end.
            if (viewModel.isCheckoutMode) {
                allData =
                    AnalyticsReporter.mapWith(DataKeys.ACTION, "transaction_complete")
                // NAV choice: express checkout with no DNF action gives the full-cart CTA. A DNF
                // action of CLOSE or PLACE_ORDER gives its own CTA, and any other DNF value gives
                // an empty string. Otherwise a slot-info CTA is added only for banner carts with
                // slot selection visible.
                if (isFromExpressCheckout && dnfExpressCheckoutAction.isEmpty()) {
                    allData[DataKeys.NAV] = "cta:full cart|button|place-order-now"
                } else if (dnfExpressCheckoutAction.isNotEmpty()) {
                    allData[DataKeys.NAV] = when (dnfExpressCheckoutAction) {
                        DNFExpressCheckoutAction.CLOSE.value -> {
                            "cta:erums:cart:dnf|link|close"
                        }

                        DNFExpressCheckoutAction.PLACE_ORDER.value -> {
                            "cta:erums:cart:dnf|button|dnf-place-order"
                        }

                        else -> {
                            ""
                        }
                    }
                } else {
                    // Reads a freshly built CartPreferences, not the cartPreferences field. With
                    // no NAV present, the result is "cta:checkout:order
                    // confirmation|info|slot-info". If a NAV already exists, the result is that
                    // value, a comma, then this text.
                    if (CartPreferences().isSlotSelectionVisible
                        && CartCategory.isBannerCartCategory(orderResponse.order?.cartCategory)
                    ) {
                        val navKey = String.format(
                            "cta:%s:%s|info|slot-info",
                            "checkout",
                            "order confirmation"
                        )
                        allData[DataKeys.NAV]?.let {
                            allData[DataKeys.NAV] = "$it,$navKey"
                        } ?: kotlin.run {
                            allData[DataKeys.NAV] = navKey
                        }
                    }
                }
                // The gift flag is only written when the order says it is a gift, so non-gift
                // orders leave the key out rather than sending false.
                if (orderResponse.order?.deliveryInfo?.gift?.isGift == true) {
                    allData[DataKeys.GIFT_ORDER] = true
                }
            } else {
                allData =
                    AnalyticsReporter.mapWith(DataKeys.ACTION, "edit_order_confirmation")
            }
            // Wine carts always use the fixed seller id text. Other orders use the order's seller
            // id, and leave SELLER_ID absent when there is none, which in turn skips SELLER_INFO
            // further down.
            if (isWineCart) {
                allData[DataKeys.SELLER_ID] = "22222222"
            } else {
                orderResponse.order?.seller?.sellerId?.let { sellerId ->
                    allData[DataKeys.SELLER_ID] = sellerId
                }
            }
            viewModel.estimatedCardSavingsByNameForAnalytics()
            // Each amount falls back to 0.0 when the response has no order summary, so the report
            // always carries these keys.
            allData[DataKeys.TAXES] =
                orderResponse.wysiwygOrderSummary?.tax?.total ?: 0.0
            allData[DataKeys.PROMO_CODE] =
                viewModel.getPromoCodes()
            allData[DataKeys.WYSIWYG_CLUBCARD_SAVINGS] =
                viewModel.clubCardSavings
            allData[DataKeys.WYSIWYG_J4U_SAVINGS] = viewModel.j4uSavings
            allData[DataKeys.WYSIWYG_REWARD_SAVINGS] = viewModel.rewardsSavings
            allData[DataKeys.WYSIWYG_EMPLOYEE_SAVINGS] = viewModel.employeeSavings
            allData[DataKeys.WYSIWYG_TOTAL_SAVINGS] =
                orderResponse.wysiwygOrderSummary?.totalSavingsWithPromo(viewModel.isEpeEcomPromoEnabled())
                    ?: 0.0
            allData[DataKeys.CHECKOUT_SUBTOTAL] =
                orderResponse.wysiwygOrderSummary?.estimatedSubTotal ?: 0.0
            // Revenue prefers the price with tax, then the price without tax, then 0.0. The key is
            // written only when a summary exists.
            orderResponse.wysiwygOrderSummary?.apply {
                allData[DataKeys.CHECKOUT_REVENUE] =
                    totalEstimatedPriceWithTax ?: totalEstimatedPrice ?: 0.0
            }
            // These values are copied only if the key is present in the arguments, so a missing
            // count or status leaves the key out rather than sending 0 or false.
            arguments?.let {
                if (it.containsKey(DataKeys.CART_ITEM_COUNT.toString())) {
                    allData[DataKeys.CART_ITEM_COUNT] = it.getInt(DataKeys.CART_ITEM_COUNT.toString())
                }
                if (it.containsKey(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString())) {
                    allData[DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS] =
                        it.getBoolean(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString())
                }
                if (it.containsKey(DataKeys.DRIVER_TIPPING_MODE.toString())) {
                    // The default text is used only when the key exists but maps to a null string.
                    // The value is also kept in the tippingMode field for later click reports.
                    tippingMode = it.getString(
                        DataKeys.DRIVER_TIPPING_MODE.toString(),
                        "no-option|zero,no-option|zero"
                    )
                    allData[DataKeys.DRIVER_TIPPING_MODE] = tippingMode
                }
                if (it.containsKey(DataKeys.DRIVER_TIPPING_REVENUE.toString())) {
                    allData[DataKeys.DRIVER_TIPPING_REVENUE] =
                        it.getString(DataKeys.DRIVER_TIPPING_REVENUE.toString(), "0.0")
                }
            }
            // Runs after CART_ITEM_COUNT and CHECKOUT_SUBTOTAL are set, because getSellerCartInfo
            // reads them. For example, a non-marketplace order with cart id 123, 5 items and
            // subtotal 42.5 gives "22222222#123#app_cart#5#42.50".
            viewModel.wineCartId = getSellerCartInfo(allData, "22222222")
            allData[DataKeys.SCHEDULE_AND_SAVE_PRODUCTS] = orderResponse.order?.snsSubCount ?: 0
            if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                allData[DataKeys.SCHEDULED_PRODUCTS] = orderResponse.order?.snsSubCount ?: 0
            }
            // One entry per non-null order item, with fields separated by ';' and items by ','.
            // Each entry repeats the order-wide total savings, not a per-item figure. The result
            // is null when the response has no order.
            var ordersProductTag: String? =
                orderResponse.order?.let {
                    var productTag: String? = it.orders?.filterNotNull()?.joinToString(
                        transform = { orderItems ->
                            orderItems.let { item ->
                                listOf(
                                    item.categoryName.orEmpty(),
                                    item.brandName.orEmpty(),
                                    item.name.orEmpty(),
                                    item.quantity ?: "",
                                    orderResponse.wysiwygOrderSummary?.totalSavingsWithPromo(viewModel.isEpeEcomPromoEnabled())
                                        ?: 0.0,
                                    item.totalPrice ?: 0.0,
                                    item.getProductType(true),
                                    item.upc.orEmpty(),
                                    item.getFulfillmentMethodKey(),
                                    item.parentItemId,
                                    item.sourceId.orEmpty()
                                )
                            }.joinToString(separator = ";")
                        }, separator = ","
                    )
                    // Only orders with a seller id get eVar suffixes. The eVar number is the
                    // helper's string without its first character, and an empty helper string adds
                    // nothing.
                    it.seller?.sellerId?.let { sellerId ->
                        val pfMeVars: String = AnalyticsEVarUtils.getPFMeVars(sellerId)
                        val cartVars: String = AnalyticsEVarUtils.getCartIDeVars(sellerId)
                        val pfMeMap: HashMap<String, String>? =
                            AnalyticsEVarUtils.getPfmMap(cartPreferences)[sellerId]
                        it.orders?.forEach { items ->
                            val formattedPfMeVar: String =
                                if (pfMeVars.isNotEmpty())
                                    "|evar${pfMeVars.drop(1)}=${
                                        pfMeMap?.let {
                                                    map -> map[items?.itemId] } ?: ""}"
                                else ""
                            val formattedCartVar =
                                if (cartVars.isNotEmpty())
                                    "evar${cartVars.drop(1)}=" +
                                            getSellerCartInfo(allData, sellerId)
                                else ""
                            // Each item appends its pfm and cart suffix to the end of the whole
                            // tag string, not inside that item's own ';' entry. Two items
                            // therefore add two suffix pairs after the last entry.
                            productTag += formattedPfMeVar + formattedCartVar
                        }
                        // Releases this seller's eVar mapping once the tag has been built, so the
                        // next order does not reuse it.
                        AnalyticsEVarUtils.releaseEVars(sellerId, cartPreferences)
                    }
                    productTag
                }

            if (ordersProductTag == null) {
                ordersProductTag = ""
            }
            allData[DataKeys.PRODUCT] = ordersProductTag
            // The delivery fee is found by comparing display names with the localized title, with
            // or without an asterisk. Renaming that string resource would make the fee report as
            // 0.0.
            val promoCodeSavingsFromPromotions: EstimatedItem? =
                viewModel.getAdobeKeys()?.find {
                    it.name == resources.getString(R.string.delivery_fee_title) ||
                        it.name == resources.getString(R.string.delivery_fee_title).asterisk()
                }
            allData[DataKeys.CHECKOUT_SHIPPING_FEE] = promoCodeSavingsFromPromotions?.value ?: 0.0
            // The service fee must match its title exactly; unlike the delivery fee, no asterisk
            // variant is accepted.
            val serviceFeeAmount =
                viewModel.getAdobeKeys()?.find { it.name == resources.getString(R.string.service_fee_title) }
            allData[DataKeys.CHECKOUT_SERVICE_FEE] = serviceFeeAmount?.value ?: 0.0
            allData[DataKeys.CHECKOUT_PROMO_CODE_SAVINGS] =
                viewModel.totalPromoCodeSavings
            // Funnel and status are sent only for a checkout by a user with no existing
            // subscription. The plan price is sent in every case, as an empty string when there is
            // none.
            if (!viewModel.hasExistingSubscription && viewModel.isCheckoutMode) {
                allData[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                    viewModel.getSfSubscriptionFunnel()
                allData[DataKeys.FP_SUBSCRIPTION_STATUS] =
                    viewModel.getSfSubscriptionStatus()
            }
            allData[DataKeys.FP_PLAN_PRICE] =
                viewModel.getSfFreshPassPlanPrice() ?: ""
            allData[DataKeys.ORDER_ID] = orderResponse.order?.orderId ?: ""
            allData[DataKeys.VERSION_NUMBER] = orderResponse.order?.versionNumber ?: ""
            // Marketplace and wine orders use their own delivery text. Otherwise the slot times
            // are reformatted: a "Delivery" order gives "start — end", pickup gives only the
            // start, and a missing slot gives an empty string.
            allData[DataKeys.CHECKOUT_DELIVERY_TIME] = when {
                viewModel.isMarketplaceSellerOrder -> viewModel.getMarketplaceDeliveryDate()
                viewModel.isWineOrder -> viewModel.getWineDeliveryTime()
                else -> {
                    orderResponse.order?.deliveryInfo?.slotInfo?.let { slotInfo ->
                        val startCal = Calendar.getInstance()
                        startCal.time = OrderConfirmationViewModel.inputDateFormat.parse(slotInfo.displayStartTS)
                        val endCal = Calendar.getInstance()
                        endCal.time = OrderConfirmationViewModel.inputDateFormat.parse(slotInfo.displayEndTS)
                        val deliveryEndTime =
                            if ((orderResponse.order.serviceType ?: "") == "Delivery") " — ${OrderConfirmationViewModel.outputTimeFormat.format(endCal.time)}" else ""
                        "${OrderConfirmationViewModel.outputTimeFormat.format(startCal.time)}$deliveryEndTime"
                    } ?: ""
                }
            }

            // Items are joined by '!' as name;itemId;line total, where the line total is unit
            // price times quantity. For example, 2.5 × 3 gives "7.5". A missing price or quantity
            // counts as 0.0.
            allData[DataKeys.PIXEL_DATA] =
                orderResponse.order?.orders?.filterNotNull()?.joinToString("!", transform = {
                    it.let { item ->
                        listOf(
                            item.name ?: "",
                            item.itemId ?: "",
                            ((item.unitPrice ?: 0.0) * (item.quantity?.toDouble()
                                ?: 0.0)).toString()
                        )
                    }.joinToString(separator = ";")
                }) ?: ""

            // Items are joined by '&'. The category field is always empty, so each item reads
            // name;quantity;;eVar1=…;eVar2=…;event1=total.
            allData[DataKeys.ORDER_ITEMS] =
                orderResponse.order?.orders?.filterNotNull()?.joinToString("&", transform = {
                    it.let { item ->
                        val productCategory = ""
                        listOf(
                            item.name ?: "",
                            (item.getAnalyticsQuantity() ?: "").toString(),
                            productCategory,
                            "eVar1=${item.getTaggingProductType()}",
                            "eVar2=${item.getTaggingFulfillmentMethod()}",
                            "event1=${item.totalPrice}"
                        )
                    }.joinToString(separator = ";")
                }) ?: ""
            val creditOnAccount = orderResponse.wysiwygOrderSummary?.creditOnAccount ?: 0.0
            val totalEstimatedPrice = orderResponse.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.0
            // Examples: credit 10 with total 0 gives COA only. Credit 10 with total 50 gives
            // EBT/card plus COA. Credit 10 with total 5 or total 10 falls through to EBT or card
            // only, as does any order with no credit.
            allData[DataKeys.PAYMENT] = when {
                // Credit on account covers the whole order
                creditOnAccount != 0.0 && totalEstimatedPrice == 0.0 -> getString(R.string.coa_only)

                // Split between credit on account and the selected payment
                creditOnAccount != 0.0 && totalEstimatedPrice > creditOnAccount -> getString(
                    if (viewModel.isPaymentTypeSnap) R.string.ebt_coa
                    else R.string.cc_coa
                )

                else -> getString(
                    if (viewModel.isPaymentTypeSnap) R.string.ebt_only
                    else R.string.cc_only
                )
            }
            arguments?.let {
                if (it.containsKey(DataKeys.CART_ITEM_COUNT.toString())) {
                    allData[DataKeys.CART_ITEM_COUNT] = it.getInt(DataKeys.CART_ITEM_COUNT.toString())
                }
                if (it.containsKey(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString())) {
                    allData[DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS] =
                        it.getBoolean(DataKeys.ORDER_CONFIRMATION_GLOBAL_SUBSTITUTION_CHECKED_STATUS.toString())
                }
                if (it.containsKey(DataKeys.DRIVER_TIPPING_MODE.toString())) {
                    tippingMode = it.getString(
                        DataKeys.DRIVER_TIPPING_MODE.toString(),
                        "no-option|zero,no-option|zero"
                    )
                    allData[DataKeys.DRIVER_TIPPING_MODE] = tippingMode
                }
                if (it.containsKey(DataKeys.DRIVER_TIPPING_REVENUE.toString())) {
                    allData[DataKeys.DRIVER_TIPPING_REVENUE] =
                        it.getString(DataKeys.DRIVER_TIPPING_REVENUE.toString(), "0.0")
                }
            }
            // Keeps promotions that have a non-empty code, trims each code, drops any that become
            // empty and joins the rest with ", ". Codes keep their original case.
            allData[DataKeys.PROMO] =
                orderResponse.order?.promotions?.asSequence()?.filterNotNull()
                    ?.filter { !it.code.isNullOrEmpty() }
                    ?.map { it.code?.trim() }
                    ?.filter { !it.isNullOrEmpty() }?.joinToString(", ") ?: ""
            // Lists the other marketplace carts, lower-cased, leaving out the one whose name
            // matches this order's seller. The key is omitted when none remain.
            val carts = cartPreferences.marketplaceCarts
                ?.filterNot { it == viewModel.getSellerName() }?.map { it.lowercase(Locale.getDefault()) }
            if (!carts.isNullOrEmpty()) {
                allData[DataKeys.ACTIVE_CARTS] = carts.joinToString(",")
            }
            val isDelivery = orderResponse.order?.serviceType == "Delivery"
            // Maps the chosen seller id to its cart info string. This happens before the
            // made-to-order override below, so SELLER_INFO keeps the earlier seller id even when
            // SELLER_ID is later replaced.
            allData[DataKeys.SELLER_ID]?.let {
                allData[DataKeys.SELLER_INFO] = hashMapOf(
                    it to getSellerCartInfo(allData, it as String)
                )
            }
            if (CartCategory.isWineCartCategory(orderResponse.order?.cartCategory)) {
                allData[DataKeys.CHANNEL_KEY] = "wine-shop"
            }
            // Made-to-order orders overwrite the channel set for wine, and also the seller id and
            // tipping mode, with fixed values. This needs both the feature flag and the cart
            // category.
            if (Utils.isMtoFFEnabled() && CartCategory.isMTOCartCategory(orderResponse.order?.cartCategory)) {
                allData[DataKeys.CHANNEL_KEY] = "made-to-order"
                allData[DataKeys.SELLER_ID] = "33333333"
                allData[DataKeys.DRIVER_TIPPING_MODE] = "no-option|zero,no-option|zero"
            }
            // An edit of an order with pharmacy enabled adds the banner impression that matches
            // the layout: in-hours shows sign-in, anything else shows need-prescription. The
            // result is appended to any existing impressions with ", ".
            if (viewModel.isEditOrderMode() && viewModel.isPharmacyEnabled()) {
                val impression = if (viewModel.pharmacyLayoutInfo.value?.isInHoursLayoutEnabled == true)
                    "uma-edit-order-confirmation-pharmacy-sign-in-banner"
                else
                    "uma-edit-order-confirmation-pharmacy-need-prescription-banner"
                allData[DataKeys.IMPRESSIONS] = (allData[DataKeys.IMPRESSIONS]?.toString() ?: "").let { existing ->
                    if (existing.isEmpty()) impression else "$existing, $impression"
                }
            }
            // The nutrition impression is joined with "," and no space, unlike the other
            // impression appends, which use ", ".
            if (isSHOrderConfirmationSuccess) {
                allData[DataKeys.IMPRESSIONS] = (allData[DataKeys.IMPRESSIONS]?.toString() ?: "").let { existing ->
                        val newImpression = "oc|ni"
                        if (existing.isEmpty()) newImpression else "$existing,$newImpression"
                    }
            }
            if (viewModel.isCustomerBagPreferenceAvailable() && viewModel.isCheckoutMode) {
                allData[DataKeys.BAG_PREFERENCE] = viewModel.getBagPrefToggleEnabled()
            }
            if (viewModel.isCheckoutMode) {
                // Example: a card-paid order with 2 subscriptions gives
                // "uma-order-confirmation-success-s-and-s|2". A missing order leaves the suffix as
                // "|null".
                if (viewModel.showSNSItemsLayoutV2) {
                    val impression =
                        "${if (viewModel.isCreditCardUsed) {
                            "uma-order-confirmation-success-s-and-s"
                        } else "uma-order-confirmation-pending-payment-ebt-s-and-s"}|${orderResponse.order?.snsSubCount}"
                    allData[DataKeys.IMPRESSIONS] =
                        (allData[DataKeys.IMPRESSIONS]?.toString() ?: "").let { existing ->
                            if (existing.isEmpty()) impression else "$existing, $impression"
                        }

                }
                if (viewModel.lowInventoryVisibility) {
                    // The helper appends to allData in place and only writes non-null text.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.updateImpressionsLowStock(allData as HashMap<DataKeys, Any?>)
                }
                // Splitting on ", " matches the way getPromoCodes joins codes. A user with zero
                // orders who used either first-time promo gets the promo-banner user message.
                val promoCodes = viewModel.getPromoCodes().split(", ").toList()
                // Check user's order count
                if (viewModel.userOrderCount == 0) {
                    // Check if it is from promoCode
                    if (promoCodes.contains(viewModel.firstTimeUserDeliveryPromoCode) || promoCodes.contains(
                            viewModel.firstTimeUserDugPromoCode
                        )
                    ) {
                        allData[DataKeys.USER_MESSAGES] =
                            (allData[DataKeys.USER_MESSAGES]?.toString()
                                ?: "").let { existing ->
                                if (existing.isEmpty()) {
                                    "uma-checkout-promo-banner-visible"
                                } else {
                                    "$existing, uma-checkout-promo-banner-visible"
                                }
                            }
                    }
                }
                // With pharmacy enabled, the report waits for pharmacyOrderResponse and is sent
                // again, with the counter bumped again, on every emission while the view lives.
                // This path never picks the made-to-order screen.
                if (viewModel.isPharmacyEnabled()) {
                    viewModel.pharmacyOrderResponse.observe(viewLifecycleOwner, Observer {
                        viewModel.firePharmacyAnalytics(
                            if (CartCategory.isWineCartCategory(orderResponse.order?.cartCategory)) {
                                AnalyticsScreen.ORDER_CONFIRMATION_DELIVERY_WINE_SHOP
                            } else {
                                if (isDelivery) AnalyticsScreen.ORDER_CONFIRMATION_DELIVERY else AnalyticsScreen.ORDER_CONFIRMATION_DUG
                            },
                            allData
                        )
                        viewModel.countActiveComponentsBelowSummary += 1
                    })
                } else {
                    // Screen priority without pharmacy: wine cart, then made-to-order (when the
                    // flag is on), then delivery or pickup from the service type.
                    AnalyticsReporter.trackState(
                        if (CartCategory.isWineCartCategory(orderResponse.order?.cartCategory)) {
                            AnalyticsScreen.ORDER_CONFIRMATION_DELIVERY_WINE_SHOP
                        } else {
                            if (Utils.isMtoFFEnabled() && CartCategory.isMTOCartCategory(orderResponse.order?.cartCategory)) {
                                AnalyticsScreen.MTO_CONFIRMATION
                            } else {
                                if (isDelivery) AnalyticsScreen.ORDER_CONFIRMATION_DELIVERY else AnalyticsScreen.ORDER_CONFIRMATION_DUG
                            }
                        },
                        allData
                    )
                }
            } else if (UtilFeatureFlagRetriever.enableAddToOrderFromEmail() && viewModel.isComingFromEditCartDeepLink) {
                val data =
                    AnalyticsReporter.mapWith(DataKeys.ACTION, "edit_order_confirmation")
                data[DataKeys.NAV] = "cta:edit-order:edit-order-confirmation|button|savechanges"
                AnalyticsReporter.trackState(
                    AnalyticsScreen.EDIT_ORDER_CONFIRMATION,
                    data
                )
            } else if (navFlowArg.equals("editCart", true)) {
                allData[DataKeys.NAV] =
                    "cta:edit-order:edit-cart|button|savechanges"
                AnalyticsReporter.trackState(
                    AnalyticsScreen.EDIT_ORDER_CONFIRMATION,
                    allData
                )
            } else if (navFlowArg.equals("editCheckoutEBT", true)) {
                allData[DataKeys.NAV] =
                    "cta:edit-order:edit-checkout|button|confirm-changes-ebt"
                AnalyticsReporter.trackState(
                    AnalyticsScreen.EDIT_ORDER_CONFIRMATION,
                    allData
                )
            }
            // Build the unified analytics context from the collected data
            if (viewModel.isCheckoutMode) {
                // The server-side event is sent only in checkout mode. Experiment ids become null
                // when empty, and most transaction fields are read back from allData as text. The
                // page filter is attached only for a new plan without an existing subscription;
                // for example, a 90-day discounted trial gives "3.0" months and a non-discounted
                // one gives "0".
                ServerSideTagAgent.trackState(
                    UAEContextData(
                        event = viewModel.getServerSideEvent(),
                        global = Global(
                            expIds = UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags
                                .ifEmpty { null }
                        ),
                        cart = Cart(
                            cartInfo = CartInfo(
                                cartId = orderResponse.order?.cartId,
                                itemCount = orderResponse.wysiwygOrderSummary?.uniqueItemsCount?.toString()
                            ),
                            transaction = Transaction(
                                deliveryTime = when {
                                    // Same rules as CHECKOUT_DELIVERY_TIME above, except that
                                    // marketplace orders use the server-side variant and the start
                                    // time uses the server-side date format.
                                    viewModel.isMarketplaceSellerOrder -> viewModel.getMarketplaceDeliveryDateForUA()
                                    viewModel.isWineOrder -> viewModel.getWineDeliveryTime()
                                    else -> {
                                        orderResponse.order?.deliveryInfo?.slotInfo?.let { slotInfo ->
                                            val startCal = Calendar.getInstance()
                                            startCal.time = OrderConfirmationViewModel.inputDateFormat.parse(slotInfo.displayStartTS)
                                            val endCal = Calendar.getInstance()
                                            endCal.time = OrderConfirmationViewModel.inputDateFormat.parse(slotInfo.displayEndTS)
                                            val deliveryEndTime =
                                                if ((orderResponse.order.serviceType ?: "") == "Delivery") " — ${
                                                    OrderConfirmationViewModel.outputTimeFormat.format(
                                                        endCal.time
                                                    )
                                                }" else ""
                                            "${OrderConfirmationViewModel.outputDateFormatUATime.format(startCal.time)}$deliveryEndTime"
                                        } ?: ""
                                    }
                                },
                                deliverySlotType = orderResponse.order?.deliveryInfo?.slotInfo?.slotType,
                                orderID = orderResponse.order?.orderId,
                                paymentMethod = allData[DataKeys.PAYMENT]?.toString(),
                                subTotal = allData[DataKeys.CHECKOUT_SUBTOTAL]?.toString()?.toDoubleOrNull(),
                                revenue = allData[DataKeys.CHECKOUT_REVENUE]?.toString(),
                                shippingFee = allData[DataKeys.CHECKOUT_SHIPPING_FEE]?.toString(),
                                fuelSurcharge = allData[DataKeys.CHECKOUT_FUEL_SURCHARGE_FEE]?.toString(),
                                serviceFee = allData[DataKeys.CHECKOUT_SERVICE_FEE]?.toString(),
                                tippingRevenue = allData[DataKeys.DRIVER_TIPPING_REVENUE]?.toString(),
                                tippingMode = allData[DataKeys.DRIVER_TIPPING_MODE]?.toString(),
                                icmpId = AdobeLocalRescData.internalcampaign,
                                eTheme = AdobeLocalRescData.campaigntheme,
                            ),
                            items = viewModel.parseItemsToUAModel(orderResponse.order?.orders),
                            savings = Savings(
                                clubcardSavings = orderResponse.wysiwygOrderSummary?.totalCardSavings?.toString(),
                                totalSavings = orderResponse.wysiwygOrderSummary?.totalSavings?.toString(),
                                promocodeSavings = orderResponse.order?.promotions?.sumOf { it?.discount ?: 0.0 }
                                    .toString(),
                                j4uSavings = viewModel.j4uSavings.toString(),
                                employeeSavings = viewModel.employeeSavings.toString(),
                                rewardsSavings = viewModel.rewardsSavings.toString()
                            )
                        ),
                        pageFilter = if (viewModel.hasExistingSubscription.not() && viewModel.isFpPlanAdded
                        )
                            PageFilter(
                                fpDiscountedMonths = "${
                                    (viewModel.getFpTrialDuration()?.div(30f))?.let {
                                        if (viewModel.isFpDiscountedPrice()) it else 0
                                    } ?: 0
                                }",
                                subsFunnel = viewModel.getUAESubsciptionFunnel()
                            ) else null
                    )
                )
            }
            // Set right after the synchronous reports. On the pharmacy path the actual report
            // comes later from the observer, but any further trackState call already returns
            // early.
            viewModel.isOrderConfirmationAnalyticsCompleted = true
            // Marketplace orders release their eVars here as well as inside the product-tag block.
            if (viewModel.isMarketplaceSellerOrder) {
                orderResponse.order?.seller?.sellerId?.let { sellerId ->
                    AnalyticsEVarUtils.releaseEVars(sellerId, cartPreferences)
                }
            }
        }

    /**
     * Fully qualified class name. Because instance members take precedence over the companion,
     * this is the TAG used by showSheet and the log in infoOnClick.
     */
    val TAG: String = NewOrderConfirmationFragment::class.java.name

    lateinit var binding: FragmentOrderConfirmationLayoutBinding

    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Bundle keys that editOrderFlow uses to pass the store and order id to the next screen.
     */
    private val CHECKOUT_DETAILS_ORDER_ID = "CHECKOUT_DETAILS_ORDER_ID"

    private val CHECKOUT_DETAILS_STORE_ID = "CHECKOUT_DETAILS_STORE_ID"

    /**
     * Taken from "ARG_IS_FROM_ORDER_DETAILS_DEEPLINK". When true, continue shopping goes back
     * instead of home, and handleOrderButtonClick pops the back stack first.
     */
    var isFromOrderDetailsDeeplink = false

    var isfromEditOrderDeepLink = false

    private var isFromViewDetails = false

    /**
     * Set by launchSubstitutionFragment so that the 6-second auto prompt in onViewCreated does not
     * open a second sheet.
     */
    private var isSubsLaunched = false

    /**
     * Together with isPharmacyReschedule, this makes backPressAction pop one extra back-stack
     * entry.
     */
    private var isFlowFromCartDeepLink = false

    private var isPharmacyReschedule = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Global analytics flags shared with other screens. They are set again in onResume, and
        // isFromCheckoutAndOrder is cleared in onDestroy.
        CheckoutAnalyticsConstants.isFromCheckoutAndOrder = true
        CartAnalyticsConstants.isFromCartPage = false
        val repository = CartRepository()
        val offersRepository = OfferRepository()
        val order = OrderRepository()
        val impl = SearchRepositoryImpl()
        // Scoped to this fragment, so its state (analytics-done flags, toast flag, impression
        // flags) survives view recreation but is not shared with other screens.
        viewModel = ViewModelProvider(
            this,
            OrderConfirmationViewModel.Factory(
                c = Settings.GetSingltone().getAppContext(),
                CheckoutRepository(),
                OrderRepository(),
                ProductListRepository(),
                BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext()),
                CartUseCaseV2(
                    repository,
                    offersRepository,
                    CartDataMapperV2(
                        Settings.GetSingltone().getAppContext(),
                        DeliveryTypePreferences(Settings.GetSingltone().getAppContext()),
                        OrderRepository(),
                        repository
                    ),
                    CartPreferences(Settings.GetSingltone().getAppContext()),
                    order,
                    BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext())
                ),
                AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()),
                SearchUseCaseImpl(
                    impl
                )
            )
        )[OrderConfirmationViewModel::class.java]
        // Activity-scoped and shared with other fragments; used here to refresh the cart before
        // leaving the screen.
        mainActivityViewModel =
            ViewModelProvider(
                requireActivity(),
                MainActivityViewModel.Factory()
            )[MainActivityViewModel::class.java]
        // Decided once per fragment creation. trackState, onViewCreated and the bottom sheets all
        // branch on this value.
        viewModel.isCheckoutMode = !viewModel.isEditOrderMode()
        // Cleared on each creation so the summary-section analytics state starts over.
        viewModel.isSummarySectionAnalyticsCompleted = null

    }

    /**
     * Registered in initViews against the view's lifecycle. The close and continue-shopping
     * buttons also call handleOnBackPressed on it directly.
     */
    internal val onBackPressedCallback = BackPressCallback(this)

    val pharmacyDeepLinking: PharmacyDeepLinking =

        object : PharmacyDeepLinking {
            // Ignores pushSection and deepLinkData and runs the fragment's no-argument
            // pharmacyDeepLinking on the main dispatcher, in a scope created for each call and not
            // tied to the fragment's lifecycle.
            override fun pharmacyDeepLinking(
                pushSection: String,
                deepLinkData: Map<String, String>,
            ) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = {
                        this@NewOrderConfirmationFragment.pharmacyDeepLinking()
                    }
                )
            }

        }

    /**
     * Every Rokt callback is empty. The object exists only because Rokt.execute needs one.
     */
    private val roktCallback: Rokt.RoktCallback = object : Rokt.RoktCallback {
        override fun onLoad() {}

        override fun onUnload(reason: Rokt.UnloadReasons) {}

        override fun onShouldShowLoadingIndicator() {}

        override fun onShouldHideLoadingIndicator() {}
    }

    /**
     * Position of the item that should get accessibility focus after a scroll; -1 means none is
     * pending. scrollToNextProductAndRequestFocus sets it, and the scroll listener reads and
     * clears it.
     */
    private var quickAddToOrderFocusPosition: Int = -1

    // Moves accessibility focus to the quick-add item while the list settles after a scroll.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acts only when accessibility mode is on, the list has started settling and a
            // position is pending. It then resets the position so focus is requested just once for
            // each scroll.
            if (com.gg.uma.api.util.Utils.isAdaEnabled() && newState == RecyclerView.SCROLL_STATE_SETTLING && quickAddToOrderFocusPosition > -1) {
                val firstItemViewHolder =
                    binding.recyclerviewRecommendedProductsV2.findViewHolderForLayoutPosition(
                        quickAddToOrderFocusPosition
                    )
                (firstItemViewHolder as? ConfirmationRecommendationAdapter.NewRecommendedProductsViewHolder)?.requestFocusForScrolledItem()
                quickAddToOrderFocusPosition = -1
            }
        }
    }

    private val productsListener = object : RecommendedProductListener {
        override fun onRecommendationUpdate(
            products: List<ProductModel>,
            productModel: ProductModel,
            quantity: Int,
            weight: Float,
            position: Int,
        ) {
            // Quick add first puts the view model into edit-order mode for this order, then
            // records the product, quantity, weight and position. After that it asks for the
            // edit-order checkout details, and the progress overlay stays visible until those
            // details are handled.
            setItAsEditOrder(
                viewModel.mPlaceOrderResponse?.order?.storeId,
                viewModel.mPlaceOrderResponse?.order?.orderId
            )
            binding.progressDialog.visibility = View.VISIBLE
            viewModel.productModelList = products.toMutableList()
            viewModel.productQuantity = quantity
            viewModel.productWeight = weight
            viewModel.productPosition = position
            viewModel.getEditOrderCheckoutDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to be assigned before initViews and before every block below, because
        // they all read it.
        binding = FragmentOrderConfirmationLayoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)

        // Boolean arguments default to false, so a bundle without these keys counts as not coming
        // from a deep link and having no subscription.
        arguments?.let {
            viewModel.isComingFromEditCartDeepLink = it.getBoolean("isComingFromDeepLink")
        }

        arguments?.let {
            viewModel.hasExistingSubscription = it.getBoolean("HAS_EXISTING_SUBSCRIPTION")
        }
        if (arguments?.getCharSequence("FP_ORDER_CONFIRMATION_DISCLAIMER") != null) {
            viewModel.fpOrderConfirmationDisclaimerText = arguments?.getCharSequence("FP_ORDER_CONFIRMATION_DISCLAIMER") as SpannableString?
        }

        // Read before showFpOrderCompleteToastMsg runs at the end of this method, which checks
        // both the disclaimer text and the subscription flag.
        viewModel.isFpSelectedFromCheckoutBanner =
            arguments?.getBoolean(
                "IS_FP_SELECTED_FROM_CHECKOUT_BANNER",
                false
            )
                ?: false

        // These three fields only feed trackState's NAV choice, so they must be set before the
        // order block below calls it.
        navFlowArg =
            arguments?.getString("EDIT_CONFIRMATION_NAVIGATED_FROM", "") ?: ""
        isFromExpressCheckout =
            arguments?.getBoolean("isFromCartExpressCheckout", false) ?: false
        dnfExpressCheckoutAction =
            arguments?.getString("DNFExpressCheckoutAction", "") ?: ""

        // Order of steps: load the details into the view model, notifyVariables, start the
        // pharmacy fetch, load recipes, then show the view and report. Without ROKT placement the
        // component counter starts from 0 here.
        arguments?.getParcelable<PlaceOrderResponse>("ORDER_ARG")?.let {
            if (!viewModel.isOrderConfirmationROKTPlacementEnabled()) {
                viewModel.countActiveComponentsBelowSummary = 0
            }
            if (viewModel.isCheckoutMode) {
                viewModel.setOrderDetails(it)

                if (viewModel.showDoorDashMarketingBanner) {
                    viewModel.countActiveComponentsBelowSummary = viewModel.countActiveComponentsBelowSummary + 1
                }

                viewModel.notifyVariables()
                fetchPharmacyDetails()

                // Searches for matching recipes first. A null or empty result falls back to
                // trending recipes, and each carousel actually shown adds one to the component
                // counter.
                if (viewModel.isRecipeCarouselEnabled()) {
                    viewModel.recipeSearchByBPN()
                    viewModel.recipeMatchesLiveData.observe(viewLifecycleOwner) { recipeMatches ->
                        if (recipeMatches != null && recipeMatches.isNotEmpty()) {
                            binding?.rvRecipes?.let {
                                viewModel.isMatchingRecipes = true
                                viewModel.countActiveComponentsBelowSummary = viewModel.countActiveComponentsBelowSummary + 1
                                val recipeCarousel =
                                    viewModel.getRecipeCarousel(this, recipeMatches)
                                it.addCarousel(recipeCarousel)
                                viewModel.isRecipeCarouselVisible = true
                            }
                            ?: run {
                                viewModel.isRecipeCarouselVisible = false
                                viewModel.recipeSearchTrending()
                            }
                        } else {
                            viewModel.isRecipeCarouselVisible = false
                            viewModel.recipeSearchTrending()
                        }
                    }
                    viewModel.recipeTrendingLiveData.observe(viewLifecycleOwner) { recipeTrending ->
                        if (recipeTrending != null && recipeTrending.isNotEmpty()) {
                            binding?.rvRecipes?.let {
                                viewModel.isMatchingRecipes = false
                                it.addCarousel(viewModel.getRecipeCarousel(this, recipeTrending))
                                viewModel.isRecipeCarouselVisible = true
                                viewModel.countActiveComponentsBelowSummary = viewModel.countActiveComponentsBelowSummary + 1
                            }
                            ?: run { viewModel.isRecipeCarouselVisible = false }
                        } else {
                            viewModel.isRecipeCarouselVisible = false
                        }
                    }
                }

                // Records a successful checkout for in-app review purposes. Edits of an existing
                // order are not recorded.
                InAppReviewUtils.saveEvent(
                    "checkoutSuccess",
                    UserPreferences(Settings.GetSingltone().appContext)
                )
            } else {
                viewModel.setEditOrderDetails(it)
                viewModel.notifyVariables()
                fetchPharmacyDetails()
            }
            // With ROKT placement on, the summary starts collapsed for every order except wine
            // orders.
            if (viewModel.isOrderConfirmationROKTPlacementEnabled()) {
                viewModel.summarySectionCollapsed = !viewModel.isWineOrder
            }
            // The nutrition request starts before showRecommendedProductItemsOnPlaceOrder. For a
            // banner order with nutrition insights enabled, that method skips reporting and leaves
            // it to the nutrition observer set up in initViews.
            viewModel.getOrderConfirmationNutritionData()
            showRecommendedProductItemsOnPlaceOrder(it, viewModel.isWineOrder)

            // Criteo call runs on a background thread
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.makeApiCallToCriteo(it)
            }
        }

        // These flags are read after the order block, so they are not yet set while trackState
        // runs there. editOrderFlow and backPressAction read them later.
        isfromEditOrderDeepLink = arguments?.getBoolean("ARG_IS_FROM_EDIT_ORDER_DEEPLINK", false) ?: false
        isFlowFromCartDeepLink = arguments?.getBoolean("ARG_IS_FROM_EDIT_CART_DEEPLINK", false) ?: false
        isFromViewDetails = arguments?.getBoolean("IS_FROM_VIEW_ORDER_DETAILS", false) ?: false
        setSCPValueFromCart(arguments?.getBoolean("SCP_FLAG_CART_TO_CHECKOUT", false) ?: false)
        viewModel.isDynamicShipping = arguments?.getBoolean("isDynamicShippingEnable", false) ?: false
        isPharmacyReschedule =
            arguments?.getBoolean("ARG_IS_PHARMACY_RESCHEDULE", false) ?: false
        isFromOrderDetailsDeeplink =
            arguments?.getBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", false) ?: false

        if (viewModel.isCheckoutMode) {
            // In checkout mode, each active-basket emission opens the basket sheet unless the
            // low-inventory banner is visible. In that case handleSubstitutionV2Flow opens it once
            // the substitution flow reports back.
            viewModel.activeBasketList.observe(viewLifecycleOwner) { activeBasket ->
                if (!viewModel.lowInventoryVisibility) {
                    openActiveBasketBottomSheet(activeBasket!!)
                }
            }

            // Stops a different screen timer depending on whether this is a new order or an edit.
            AnalyticsModuleHelper.stopScreenTimer("Place Order View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        } else {
            AnalyticsModuleHelper.stopScreenTimer("Edit Order Confirmation View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

        showFpOrderCompleteToastMsg(resources.getString(com.dornerel.mcommerce.android.R.string.fp_order_complete_welcome_msg))

        // The standalone banner appears only without ROKT placement.
        if (viewModel.shouldShowBYOBBanner() && !viewModel.isOrderConfirmationROKTPlacementEnabled()) {
            createBYOBBannerLayout()
        }

        // Rokt Section
        if (RoktHelper.shouldShowRoktAds(viewModel.isMarketplaceSellerOrder || viewModel.isWineOrder)) {
            if (viewModel.isOrderConfirmationROKTPlacementEnabled()) {
                getRoktEvents()
            } else {
                Rokt.execute(
                    "OrderConfirmationViewController",
                    RoktHelper.RoktAttributes.getAttributesWithNonEmptyPayload(viewModel.mPlaceOrderResponse),
                    roktCallback,
                    hashMapOf("RoktAds" to WeakReference(binding.roktWidget))
                )
                getRoktEvents()
                viewModel.countActiveComponentsBelowSummary = viewModel.countActiveComponentsBelowSummary + 1
            }
        }

        binding.recyclerviewRecommendedProductsV2.addOnScrollListener(scrollListener)

        // For a made-to-order order with notifications turned off, a flag is saved so the push
        // permission prompt can be shown later.
        context?.let {
            if (viewModel.isMTOOrder() && !NotificationManagerCompat.from(it)
                    .areNotificationsEnabled()
            ) {
                MTOPushNotificationPreference(it).saveShowPushPopup(true)
            }
        }

        // Sets the tooltip flags before leaving, then goes home and on to Schedule and Save.
        viewModel.manageSNSLinkClick.observe(viewLifecycleOwner) {
            context?.let { currentContext ->
                UserUtils.setShouldShowSnsTooltip(currentContext, true)
                UserUtils.setShowSnsTooltipBackFromCart(currentContext, false)
            }
            launchAccountScreenSNS()
        }

        viewModel.pharmacySignInButtonClicked.observe(viewLifecycleOwner) {
            launchPharmacyApp()
        }

        // A reschedule tap goes through the pharmacy-CTA branch of orderAction, which reports the
        // click and opens checkout instead of the enhanced edit cart.
        viewModel.rescheduleOrderClicked.observe(viewLifecycleOwner) {
            handleOrderButtonClick(true)
        }

        // Starts with the clickable low-inventory message. handleSubstitutionV2Flow later swaps
        // the message to match what the user chose.
        setupLowInventoryLayout(Constants.SubstitutionStatus.SUBSTITUTION_AVAILABLE)

        // After 6 seconds the substitution sheet opens by itself, but only if low inventory is
        // still showing, no sheet has been opened and the fragment is still appearing. The scope
        // is not tied to the lifecycle, so these checks are what stop it.
        CoroutineScope(Dispatchers.Main).launch {
            delay(6000)
            if (viewModel.lowInventoryVisibility && !isSubsLaunched && isFragmentAppearing) {
                launchSubstitutionFragment(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the global flags again each time the screen comes back, since other screens change
        // them too.
        CheckoutAnalyticsConstants.isFromCheckoutAndOrder = true
        CartAnalyticsConstants.isFromCartPage = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //remove observers
        viewModel.manageSNSLinkClick.removeObservers(viewLifecycleOwner)
        viewModel.pharmacySignInButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.rescheduleOrderClicked.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroy() {
        // Clears the shared payment-method state before the fragment is destroyed.
        MethodsInPaymentV2.resetAll()
        super.onDestroy()
        CheckoutAnalyticsConstants.isFromCheckoutAndOrder = false
    }

    /**
     * FirstPositiveEngagement marks the shopping-again button as clicked in the view model.
     * OpenUrl opens the link in the browser through MainActivity.
     */
    fun getRoktEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs from CREATED until the fragment's view is destroyed, so ROKT events
            // are still handled while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED){
                viewModel.foodKickROKTEventFlow.collect { event ->
                    if (event is RoktEvent.FirstPositiveEngagement){
                        viewModel.setRoktIsShoppingAgainButtonClicked(true)
                    }
                    if (event is RoktEvent.OpenUrl){
                        (activity as MainActivity).loadExternalUrlInBrowser(event.url)
                    }
                }
            }
        }
    }

    private fun createBYOBBannerLayout() {
        // The banner recomposes when the view model's accessibility state changes.
        binding.layoutByobBanner.setContent {
            BannerLayout(
                R.string.byob_banner_title,
                isAdaEnabledState = viewModel.isADAEnabledState.collectAsState()
            )
        }
    }

    internal fun launchAccountScreenSNS() {
        // Goes home first, which also leaves edit-order mode and clears back to the home tab, then
        // moves on to Schedule and Save.
        navigateToHome()
        (activity as MainActivity).navigateToScheduleAndSaveFromOrderConf()
    }

    /**
     * Registered from initViews, before the order block asks for nutrition data, so no result is
     * missed. Every emission, success or failure, calls trackState; only the first of these
     * reports, and a failure still reports, just without the nutrition impression.
     */
    private fun observeSHNutritionResponse() {
        if (!viewModel.isSincerelyHealthOrderConfirmationEnabled) return

        viewModel.shNutritionData.observe(viewLifecycleOwner) { wrapper ->
            if (wrapper.isSuccess) {
                val primaryBasketServings = wrapper.data?.nutritionInsightsSummary
                    ?.basketsSummary?.primaryBasketServings

                if (primaryBasketServings != null) {
                    // The serving size is cut to a whole number, so 2.7 is shown as "2". A missing
                    // food group is shown as an empty string.
                    val shNutritionInfo = getString(
                        R.string.sincerely_health_info,
                        primaryBasketServings.primaryFoodGroupServingSizes?.toInt().toString(),
                        primaryBasketServings.primaryFoodGroup ?: ""
                    )
                    updateSHNutritionInfoComposeUi(shNutritionInfo)
                }
            }
            //Used to track order confirmation data
            viewModel.mPlaceOrderResponse?.let { orderResponse ->
                trackState(
                    orderResponse = orderResponse,
                    isSHOrderConfirmationSuccess = wrapper.isSuccess
                )
            }
        }
    }

    private fun updateSHNutritionInfoComposeUi(shNutritionInfo: String) {
        // With ROKT placement, the text goes into the view model, which the Compose details show
        // as sHText. Otherwise this fragment renders its own card.
        if (viewModel.isOrderConfirmationROKTPlacementEnabled) {
            viewModel.updateSHContent(shNutritionInfo)
            return
        }
        binding.layoutSincerelyHealthInfoCompose.setContent {
            SHNutritionInfoComponent(
                isAdaEnabledState = viewModel.isADAEnabledState.collectAsState(),
                text = shNutritionInfo,
                onClickCard = LaunchPharmacyAppAction(this@NewOrderConfirmationFragment)
            )
        }
    }

    private fun fetchPharmacyDetails() {
        // With pharmacy disabled, no observer is registered and no fetch is made. Otherwise each
        // response is passed to the view model together with a context.
        if (!viewModel.isPharmacyEnabled()) return

        viewModel.pharmacyOrderResponse
            .observe(viewLifecycleOwner) { wrapper ->
                context?.let { viewModel.handlePharmacyOrderResponse(wrapper, it) }
            }
        viewModel.fetchPharmacyDetails()
    }

    private fun showRecommendedProductItemsOnPlaceOrder(placeOrderResponse: PlaceOrderResponse,
                                                        isWineCart: Boolean = false) {
        // The view is shown first in all cases. Reporting is skipped only when nutrition insights
        // are enabled for a banner order, because the nutrition observer then reports with the
        // extra impression.
        showOrderConfirmationView()
        if (viewModel.isSincerelyHealthOrderConfirmationEnabled && viewModel.isBannerOrder()) return
        trackState(placeOrderResponse, isWineCart)
    }

    private fun showOrderConfirmationView() {
        binding.progressDialog.visibility = View.GONE
        binding.confirmScrollView.visibility = View.VISIBLE
        // With ROKT placement, the continue-shopping bar is hidden.
        binding.clContinueShopping.visibility = if(viewModel.isOrderConfirmationROKTPlacementEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Builds the cart descriptor used in the eVar and SELLER_INFO values. Marketplace orders
     * always use the '#' form, whatever the seller id; otherwise the result depends on the seller
     * id. The cart id falls back to the text "cartID" when the stored id is not positive.
     */
    private fun getSellerCartInfo(
        allData: Map<DataKeys, Any>,
        sellerID: String,
    ): String {
        val itemCount = allData[DataKeys.CART_ITEM_COUNT] ?: 0
        // String.format uses the default locale. For example, 42.5 becomes "42.50", or "42,50" in
        // locales that use a comma for decimals.
        val subTotal = String.format(
            "%.2f",
            allData[DataKeys.CHECKOUT_SUBTOTAL] ?: 0.0
        )
        val cartId: String = if (cartPreferences.cartId > 0) cartPreferences.cartId.toString() else "cartID"
        var result = ""
        if (viewModel.isMarketplaceSellerOrder) {
            return "$sellerID#$cartId#app_cart#$itemCount#$subTotal"
        } else {
            // Known sellers use their own format; any other seller yields an empty string
            when (sellerID) {
                "555080" -> result = "$cartId|app_cart|$itemCount|$subTotal"
                "10005507" -> result = "$cartId|app_cart|$itemCount|$subTotal"
                "22222222" -> result = "$sellerID#$cartId#app_cart#$itemCount#$subTotal"
            }
            return result
        }
    }

    private fun scrollToNextProductAndRequestFocus() {
        // -1 means there is no next product. In that case, after 500 ms the title announces that
        // the item was added and takes focus.
        val nextItemPosition = viewModel.getNextItemPosition()
        if (nextItemPosition != -1) {
            CoroutineScope(Dispatchers.Default).launch {
                delay(500)
                // The scroll starts after 500 ms. The pending position is then stored for
                // scrollListener, which moves focus once the list starts settling.
                binding.recyclerviewRecommendedProductsV2.smoothScrollToPosition(nextItemPosition)
                quickAddToOrderFocusPosition = nextItemPosition
            }
        } else {
            CoroutineScope(Dispatchers.Default).launch {
                delay(500)
                binding.title.contentDescription =
                    "${getString(R.string.added_to_your_order)} ${getString(R.string.your_total_will_be_adjusted_automatically)}"
                binding.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                binding.title.requestFocus()
            }
        }
    }

    fun initViews(binding: FragmentOrderConfirmationLayoutBinding) {
        // Binds both view models and the quick-add listener to the layout. The three
        // EstimatedTotalAdapters report info taps back to this fragment's infoOnClick.
        binding.viewModel = viewModel
        binding.mainViewModel = mainActivityViewModel
        binding.listener = productsListener
        binding.rvEbtTransactionDetailsList.adapter =
            EstimatedTotalAdapter(this@NewOrderConfirmationFragment, version = EstimatedTotalAdapter.Version.V2)
        binding.layoutOrderSummaryNew.estimatedTotalList.adapter =
            EstimatedTotalAdapter(this@NewOrderConfirmationFragment, version = EstimatedTotalAdapter.Version.V2)
        binding.layoutOrderSummaryNew.newPaymentsList.adapter =
            EstimatedTotalAdapter(this@NewOrderConfirmationFragment, version = EstimatedTotalAdapter.Version.V2)
        binding.rvMarketplaceInstructions.adapter = DugInstructionsAdapter()
        binding.CartItemsDeliveryAndMarketPlace.rvCartPreviewIcons.adapter = IconPreviewAdapter()
        (binding.CartItemsDeliveryAndMarketPlace.rvCartPreviewIcons.adapter as IconPreviewAdapter).shouldBeDoubleSpaced(
            true
        )
        binding.layoutManageSnsV2.rvCartPreviewIcons2.adapter = SNSPreviewAdapter()

        //Add Callbacks
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        binding.ivCloseButton.setOnClickListener {
            handleCloseAction()
        }
        // Reports the continue action first. A screen opened from an order-details deep link then
        // goes back, and any other screen goes home.
        binding.btnContinueShopping.setOnClickListener {
            val hashMap = getMkpTrackActionData()
            AnalyticsReporter.reportAction(
                AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_CONTINUE,
                hashMap
            )
            if (isFromOrderDetailsDeeplink)
                onBackPressedCallback.handleOnBackPressed()
            else navigateToHome()
        }
        binding.tvMarketplaceOrderOperation.setOnClickListener {
            editButtonAction()
        }

        binding.layoutDoorDashBanner.buttonOrder.setOnClickListener {
            DeepLinkMap.deepLinkNavigation(
                "aemlandingpage",
                view,
                this@NewOrderConfirmationFragment,
                null,
                mapOf(
                    "selectedStoreId" to (viewModel.mPlaceOrderResponse?.order?.storeId ?: ""),
                    "productModel" to viewModel.getAemUiModelForDoorDashPage(),
                    "aem_landing_door_dash" to true
                )
            )
        }

        observeSHNutritionResponse()

        // Compose order confirmation details section
        if (viewModel.isOrderConfirmationROKTPlacementEnabled) {
            binding.orderConfirmationTitleSectionComposeView.setContent {
                // The first letter of the first name is capitalized, so "anna" becomes "Anna".
                val thanksText = getString(
                    R.string.thanks_and_confirmation_email,
                    viewModel.getCustomerFirstName().replaceFirstChar { it.uppercase(Locale.getDefault()) },
                    viewModel.getCustomerEmail()
                )
                val orderConfirmationUiModel = OrderConfirmationUiModel(
                    orderConfirmationTitleMessage = viewModel.getNewOrderConfirmationMessage(),
                    serviceInfoWithDateAndTime = "${viewModel.serviceInfo} ${viewModel.getOrderSlotDateTimeText()}",
                    newOrderAddress = "${viewModel.getAddressLinePrefix()} ${viewModel.newOrderAddress}",
                    thanksMessage = thanksText,
                    flashRedesignVisibility = viewModel.flashRedesignVisibility(),
                    flashIconContentDescription = viewModel.flashIconContentDescription(),
                    dugPickupInstructionList = viewModel.dugPickupInstructionList,
                    pickupInstructionExpandedState = viewModel.pickupInstructionExpandedState,
                    isMTOOrder = viewModel.isMTOOrder(),
                    instructionLabelText = viewModel.instructionLabelText(),
                    dugVisibility = viewModel.dugVisibility,
                    drawable1stStepProgressBar = viewModel.drawable1stStepProgressBar(),
                    drawable2ndStepProgressBar = viewModel.drawable2ndStepProgressBar(),
                    drawable3rdStepProgressBar = viewModel.drawable3rdStepProgressBar(),
                    drawable4thStepProgressBar = viewModel.drawable4thStepProgressBar()
                )
                val orderDetailsData = OrderDetailsData(
                    orderNumber = viewModel.orderNumber,
                    isBannerOrder = viewModel.isBannerOrder(),
                    logoUrl = viewModel.getSellerLogoUrl(),
                    cartItemsImageUrlList = viewModel.cartItemsImageUrlList,
                    cartItemAccessibilityInfo = viewModel.cartItemAccessibilityInfo,
                    differenceText = viewModel.differenceText,
                    orderConfirmationCutOffString = viewModel.orderConfirmationCutOffString,
                    editOrderButtonText = viewModel.getEditOrderButtonText(),
                    editButtonAction = EditButtonAction(this@NewOrderConfirmationFragment),
                    estimatedTotal = viewModel.createEstimatedTotal(),
                    totalItemQuantity = viewModel.totalItemQuantity,
                    summarySectionCollapsed = viewModel.summarySectionCollapsed,
                    expandCollapseSummaryAction = ToggleSummaryAction(this@NewOrderConfirmationFragment),
                    summarySectionCollapsedState = viewModel.summarySectionCollapsedState,
                    orderTotalSummarySectionAnnouncementState = viewModel.orderTotalSummarySectionAnnouncementState,
                    estimatedTotalList = viewModel.getEstimatedTotalList(),
                    totalSavings = viewModel.getTotalSavingsFormatted(),
                    sHText = viewModel.shContent,
                    sHClickAction = LaunchPharmacyAppAction(this@NewOrderConfirmationFragment),
                    summaryComponentListener = this@NewOrderConfirmationFragment,
                    paymentDetailsData = viewModel.getOrderPaymentDetails(),
                    ebtTransactionDetailsList = viewModel.getEbtTransactionDetailsList(),
                    roktAttributes = viewModel.getRoktAttrs()?.toMap(),
                    shouldShowRoktAds = RoktHelper.shouldShowRoktAds(viewModel.isMarketplaceSellerOrder || viewModel.isWineOrder),
                    isWineOrderWithRestrictedItems = viewModel.hasRestrictedItems && viewModel.isWineOrder,
                    snsOrderConfirmationData = SNSOrderConfirmationData(
                        snsSubscriptionInfo = viewModel.getSnsSubscriptionCountWithMessage(),
                        cartSnsSubItemImageUrlSetV2 = viewModel.cartSnsSubItemImageUrlSetV2,
                        snsDifferenceText = viewModel.snsDifferenceText,
                        scheduleDayAndTimeSlot = viewModel.getSnsScheduleDayAndTimeSlot(),
                        recurringMessage = viewModel.getSnsRecurringMessage(),
                        isCreditCardUsed = viewModel.isCreditCardUsed,
                        snsClickAction = SnsLinkAction(this@NewOrderConfirmationFragment)
                    ),
                    isFlash = viewModel.isFlashOrder(),
                    isMto = viewModel.isMTOOrder()
                )
                OrderConfirmDetailsComponent(
                    model = orderConfirmationUiModel,
                    data = orderDetailsData,
                    isAdaEnabledState = viewModel.isADAEnabledState.collectAsState(),
                    onClickClose = CloseAction(this@NewOrderConfirmationFragment),
                    onClickInstruct = TogglePickupInstructionAction(this@NewOrderConfirmationFragment)
                )
            }
        }
    }

    /**
     * The close tap is reported before back is handled, so the report still sees this order's view
     * model state.
     */
    fun handleCloseAction() {
        val trackActionData = getMkpTrackActionData()
        AnalyticsReporter.reportAction(
            AnalyticsAction.UMA_MKP_ORDER_CONFIRMATION_CLOSE,
            trackActionData,
        )
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * Shared by the close, continue, edit and tooltip reports. Seller id comes from the view model
     * for marketplace orders, is fixed for wine orders and is left out otherwise.
     */
    private fun getMkpTrackActionData(): HashMap<DataKeys, Any?> {
        val data = HashMap<DataKeys, Any?>()

        // 1. Order ID
        viewModel.getOrderId()?.let { orderId ->
            data[DataKeys.ORDER_ID] = orderId
        }

        when {
            viewModel.isMarketplaceSellerOrder -> {
                viewModel.getSellerId()?.let { sellerId ->
                    data[DataKeys.SELLER_ID] = sellerId
                }
            }
            viewModel.isWineOrder -> {
                data[DataKeys.SELLER_ID] = "22222222"
            }
        }

        // 2. Driver Tipping Mode
        val mode = when {
            // Marketplace orders always report no tipping. Other orders report whatever trackState
            // saved from the arguments, which can be empty.
            viewModel.isMarketplaceSellerOrder -> "no-option|zero,no-option|zero"
            else -> tippingMode
        }
        data[DataKeys.DRIVER_TIPPING_MODE] = mode

        // 3. Cart ID
        data[DataKeys.CART_ID] = viewModel.getCartId() ?: ""

        // 4. Pharmacy impression tracking (first time only)
        viewModel.pharmacyLayoutInfo.value?.let { info ->
            when {
                // The pharmacy impression goes only into the first click report. The tracked flag
                // lives in the view model, so later clicks skip it.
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

        // 5. Edit Order Mode tracking
        if (viewModel.isEditOrderMode() && !viewModel.isEditOrderPharmacyImpressionTracked) {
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
        // When the screen came from the order-details deep link, it is popped first and the order
        // action then runs from the screen beneath.
        if (isFromOrderDetailsDeeplink) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        orderAction(isFromPharmacyCTA)
    }

    fun editButtonAction() {
        val trackActionData = getMkpTrackActionData()

        // The reported action shows whether the button edits the order or only views it.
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
        handleOrderButtonClick(false)
    }

    fun navigateToHome() {
        // Leaves edit-order mode, resets the deep link, clears the sponsored-ad tracking and
        // refreshes the cart, all before clearing sub-screens and opening the home tab.
        viewModel.exitEditOrderMode()
        resetDeepLink()
        SponsoredProductAdsTracker.clearTrackMap()
        mainActivityViewModel.fetchCart()
        (activity as MainActivity).apply {
            clearAllSubScreensTillHome()
            launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
        }
    }

    private fun orderAction(isFromPharmacyCTA: Boolean) {
        mainActivityViewModel.fetchCart()

        // If editing is allowed, a normal tap opens the enhanced edit cart, while the pharmacy CTA
        // reports its click and opens checkout for a reschedule. If editing is not allowed, order
        // history is shown.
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
            activity?.clearAllSubScreensTillHome()
            (activity as MainActivity).navigateToNewOrderHistoryFragmentFromShop(false)
        }
    }

    private fun setItAsEditOrder(storeId: String?, orderId: String?) {
        // Puts the view model into edit-order mode for this order. An order id is converted with
        // toInt, and a null id leaves the order number unset.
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
        orderId?.let { orderObjectAsEditOrder.orderNumber = orderId.toInt() }
        orderObjectAsEditOrder.storeId = storeId
        viewModel.enterEditOrderMode(orderObjectAsEditOrder, true)
        // ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN is true only when both the edit-order and
        // edit-cart deep-link flags are set. The reschedule flag is true only for the pharmacy
        // CTA.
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

        // The enhanced edit cart is added on top, so this screen stays underneath. Checkout
        // replaces it. Both go on the "orderconfirmation" back stack, and commitAllowingStateLoss
        // lets the commit go through after state has been saved.
        if (isEnhancedEditOrder) {
            val shoppingCart = EditCartFragment.newInstance().apply {
                arguments = bundle
            }

            (activity)?.supportFragmentManager?.beginTransaction()?.apply {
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
        // Only info-bug taps are handled: the tooltip is reported and the title and content are
        // shown in a bottom sheet owned by this fragment. Any other tap is only logged.
        if (isInfoBug) {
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
            LogAdapter.debug(TAG, "It is not a info button")
        }
    }

    fun backPressAction() {
        // Leaves edit-order mode and refreshes the cart, then pops this screen and removes any
        // fragment tagged "checkout". A cart deep link or a pharmacy reschedule pops once more,
        // and executePendingTransactions applies the queued changes at once instead of later.
        viewModel.exitEditOrderMode()
        mainActivityViewModel.fetchCart()
        requireActivity().supportFragmentManager.apply {
            popBackStack()
            val fragment =
                requireActivity().supportFragmentManager.findFragmentByTag("checkout")
            if (fragment != null) {
                requireActivity().supportFragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
            if (isFlowFromCartDeepLink || isPharmacyReschedule) {
                requireActivity().supportFragmentManager.popBackStack()
            }
            requireActivity().supportFragmentManager.executePendingTransactions()
        }
    }

    fun resetDeepLink() {
        // The deep-link map is reset only when this screen was reached through the edit-order deep
        // link.
        if (isfromEditOrderDeepLink) {
            AppsFlyerWrapper.getInstance().resetDeepLinkMap()
        }
    }

    private fun openActiveBasketBottomSheet(
        selectedBaskets: List<BasketUiModel>,
    ) {
        // An empty list does nothing. Otherwise the baskets and the order response are passed to
        // the basket sheet.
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
        viewModel.isSCPEnabled = isSCPEnabled
    }

    private fun dataKeysForApiError(
        errorMessage: String?,
        errorId: String? = null,
        errorFeatureName: String?,
    ): HashMap<DataKeys, Any?> {
        val data: HashMap<DataKeys, Any?> = HashMap()
        data[DataKeys.ERROR_FEATURE] = errorFeatureName
        data[DataKeys.ERROR_MESSAGE] = errorMessage
        // The error id key is added only when an id is given.
        errorId?.let { data[DataKeys.ERROR_ID] = it }
        return data
    }

    fun launchPharmacyApp(isFromSHNutritionInfo: Boolean = false) {
        viewModel.mPlaceOrderResponse?.order?.let { order ->
            val slotInfo = order.deliveryInfo?.slotInfo

            // Without slot info no deep link is opened, so nothing happens for an order that has
            // no slot.
            if (slotInfo == null || requireActivity() == null) return
            val dataMap = hashMapOf<String, Any>().apply {
                put("orderType", "grocerydug")
                put("displayStartTS", slotInfo.displayStartTS ?: "")
                put("displayEndTS", slotInfo.displayEndTS ?: "")
                put("orderId", order.orderId ?: "")
                put("storeId", order.storeId ?: "")
                // The nutrition entry point also sends the product list and the same UTM texts
                // held in the companion constants. It then uses the nutrition deep link instead of
                // the pharmacy pickup one, and is reported after the navigation.
                if (isFromSHNutritionInfo) {
                    put("productList", viewModel.getProductsList())
                    put("utm_source", "grocery")
                    put("utm_campaign", "tap_for_more_insights_checkout")
                }
            }

            val deepLinkMapping =
                if (isFromSHNutritionInfo) "healthNutritionInsights"
                else "pharmacyDug"
            DeepLinkMap.deepLinkNavigation(
                deepLinkMapping,
                view,
                this,
                parentFragment?.requireParentFragment() as? DashBoardFragment,
                mapOf("urlParamsKey" to dataMap),
                parentFragmentManager
            )
            if (isFromSHNutritionInfo) {
                OrderConfirmationAdobeAnalytics.trackActionOC("oc|nutrition-insights")
            }
        }
    }

    override fun showSheet(pageSheet: BaseBottomSheetFlowContainerFragment, tag: String) {
        // Sets the sheet's parent page before showing it. The sheet is always shown under this
        // fragment's TAG; the tag parameter is ignored.
        pageSheet.parentPage = this
        pageSheet.show(parentFragmentManager.beginTransaction(), this.TAG)
    }

    private fun launchSubstitutionFragment(isAutoPrompt: Boolean) {
        // Set before the sheet is shown, so the 6-second auto prompt knows a sheet is already
        // open. IS_AUTO_PROMPT tells the sheet whether it opened by itself or from a link tap.
        isSubsLaunched = true
        showSheet(
            SubstitutionV2FlowContainerFragment.getInstance().apply {
                arguments = bundleOf(
                    "IS_AUTO_PROMPT" to isAutoPrompt,
                    "IS_FROM_ORDER_CONFIRMATION_FLOW" to true,
                    "ARG_IS_SUB_REQUIRED" to (viewModel.mPlaceOrderResponse?.order?.isSubRequired
                        ?: false),
                    "ARG_PLACE_ORDER_RESPONSE" to viewModel.mPlaceOrderResponse
                )
            },
            SubstitutionV2FlowContainerFragment::class.java.simpleName
        )
    }

    fun handleSubstitutionV2Flow(status: SubstitutionStatus) {
        // Closing the sheet puts back the same clickable message as an available substitution, so
        // the user can open it again.
        when (status) {
            CONFIRM_SUB -> {
                setupLowInventoryLayout(status)
            }

            DONT_SUB_ALL -> {
                setupLowInventoryLayout(status)
            }

            SUBSTITUTION_AVAILABLE, SUBSTITUTION_CLOSE -> {
                setupLowInventoryLayout(SUBSTITUTION_AVAILABLE)
            }

            else -> {}
        }
        // After any status, the basket sheet is offered again if the current value is a list. An
        // empty list opens nothing.
        val activeBasketList = viewModel.activeBasketList.value

        if (activeBasketList is List<*>) {
            (activeBasketList as? List<BasketUiModel>)?.let { openActiveBasketBottomSheet(it) }
        }
    }

    // Moves accessibility focus to the low-inventory banner after a short delay
    private fun setAccessibilityForLowInventoryLayout() {
        CoroutineScope(Dispatchers.Default).launch {
            delay(300)
            withContext(Dispatchers.Main) {
                binding.lowInventory.tvLowInventoryMessage.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
        }
    }

    private fun setupLowInventoryLayout(subsStatus: SubstitutionStatus) {
        binding.apply {
            // Confirmed substitutions get the blue background, the info icon and an accessibility
            // announcement. Refusing all substitutions only changes the text and announces it,
            // leaving the background unchanged.
            when (subsStatus) {
                CONFIRM_SUB -> {
                    lowInventory.lowInventoryWrapper.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_review_subs_expiry_blue
                    )
                    lowInventory.ivReviewSubsExpiry.setImageResource(R.drawable.ic_checkout_info)
                    lowInventory.tvLowInventoryMessage.text = getString(R.string.subs_selected_for_some_items)
                    setAccessibilityForLowInventoryLayout()
                }

                SUBSTITUTION_AVAILABLE, SUBSTITUTION_CLOSE -> {
                    // Only the clickable part of the message opens the sheet, with isAutoPrompt
                    // false. LinkMovementMethod is needed for the span to get taps, and
                    // clickable-span support makes the span reachable with accessibility services.
                    lowInventory.tvLowInventoryMessage.text =
                        getString(R.string.low_inventory_message).asClickableSpan(
                            getString(R.string.low_inventory_message_clickable),
                            color = com.dornerel.andztp.R.color.uma_coreui_new_edit_text_text_color,
                            isUnderLine = true,
                            clickHandler = {
                                launchSubstitutionFragment(false)
                            })
                    binding.lowInventory.tvLowInventoryMessage.movementMethod =
                        LinkMovementMethod.getInstance()
                    ViewCompat.enableAccessibleClickableSpanSupport(binding.lowInventory.tvLowInventoryMessage)
                }

                DONT_SUB_ALL -> {
                    lowInventory.tvLowInventoryMessage.text = getString(R.string.low_inventory_with_no_subs)
                    setAccessibilityForLowInventoryLayout()
                }

                else -> {}
            }
        }
    }

    override fun getCartItems(): MutableList<ProductModel> {
        // Returns a new mutable copy, so changes made by the caller do not reach the view model's
        // list.
        return viewModel.getLowInventoryProductModelList().toMutableList()
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onPromoDeleted(promoCode: String) {
    }

    override fun onCOADeleted() {
    }

    fun navigateToMealRecipeDeepLink(url: String, analyticsCarousel: String? = null, recipeId: String? = null) {
        // Opens the recipe screen through the "projectMenu" deep link with the URL, carousel and
        // recipe id. The dashboard argument is null unless the grandparent fragment is a
        // DashBoardFragment.
        DeepLinkMap.deepLinkNavigation(
            "projectMenu",
            view,
            this,
            parentFragment?.parentFragment as? DashBoardFragment,
            mapOf(
                "extraBundle" to bundleOf(
                    "pushMeals" to url,
                    "pushsection" to "projectMenu",
                    "sf.carousel" to analyticsCarousel,
                    "recipeId" to recipeId
                )
            ),
            parentFragmentManager
        )
    }

    private fun showFpOrderCompleteToastMsg(successMsg: String?) {
        // Shows the fulfillment-program order-complete toast only once
        if (UtilFeatureFlagRetriever.isFpDug5()
            && !viewModel.hasExistingSubscription
            && viewModel.isFpPlanAdded
            && viewModel.fpOrderConfirmationDisclaimerText != null
            && !viewModel.isFpToastAlreadyViewed
        ) {
            // The viewed flag is set before the message is checked, so a null message still uses
            // up the single showing. The snackbar lasts 10 seconds and takes accessibility focus
            // after 400 ms.
            viewModel.isFpToastAlreadyViewed = true
            successMsg?.let { msg ->
                val snackbar = CustomSnackbar.make(
                    view = requireActivity().findViewById(android.R.id.content),
                    message = SpannableStringBuilder(msg),
                    type = com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Type.CHECK,
                    marginBottom = resources.getDimensionPixelSize(com.dornerel.pharmacy.R.dimen.dimen_16_dp),
                    icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    duration = TimeUnit.SECONDS.toMillis(10).toInt(),
                    radius = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
                )
                snackbar?.setAccessibilityFocus(
                    delay = 400L,
                    false
                )
                snackbar?.show()
            }
        }

    }
}
