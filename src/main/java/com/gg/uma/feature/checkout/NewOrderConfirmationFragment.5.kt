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

class NewOrderConfirmationFragment : BaseFragment(),
    EstimatedTotalAdapter.Listener,
    BottomSheetPageAction,
    ICartItems,
    OnClick<BaseUiModel>,
    SummaryComponentListener {
    lateinit var viewModel: OrderConfirmationViewModel
    private var isFromExpressCheckout: Boolean = false
    private var navFlowArg: String = ""
    private var tippingMode: String = ""
    private var dnfExpressCheckoutAction: String = ""
    private val cartPreferences = CartPreferences()

    companion object {
        val TAG: String = "NewOrderConfirmationFragment"

        fun getInstance(): NewOrderConfirmationFragment {
            return NewOrderConfirmationFragment()
        }
    }

    /**
     * Reports the analytics for the confirmed order; does nothing once the view model
     * marks the analytics as completed.
     */
    private fun trackState(
            orderResponse: PlaceOrderResponse,
            isWineCart: Boolean,
            isSHOrderConfirmationSuccess: Boolean
        ) {
            // The flag is set only at the end of this method, so a call that throws before then
            // leaves it false and the next call reports again.
            if (viewModel.isOrderConfirmationAnalyticsCompleted) return
            val allData: HashMap<DataKeys, Any>
            if (viewModel.isCheckoutMode) {
                allData =
                    AnalyticsReporter.mapWith(DataKeys.ACTION, "transaction_complete")
                // An express checkout gets the place-order nav only when no DNF action was
                // recorded. Any DNF action takes the next branch instead.
                if (isFromExpressCheckout && dnfExpressCheckoutAction.isEmpty()) {
                    allData[DataKeys.NAV] = "cta:full cart|button|place-order-now"
                } else if (dnfExpressCheckoutAction.isNotEmpty()) {
                    // A DNF action that is neither CLOSE nor PLACE_ORDER still writes NAV, as an
                    // empty string.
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
                    if (CartPreferences().isSlotSelectionVisible()
                        && CartCategory.isBannerCartCategory(orderResponse.order?.cartCategory)
                    ) {
                        val navKey = String.format(
                            "cta:%s:%s|info|slot-info",
                            "checkout",
                            "order confirmation"
                        )
                        // Appends to a NAV value already in the map, comma-separated. Otherwise it
                        // starts NAV with the slot-info key.
                        allData[DataKeys.NAV]?.let {
                            allData[DataKeys.NAV] = "$it,$navKey"
                        } ?: kotlin.run {
                            allData[DataKeys.NAV] = navKey
                        }
                    }
                }
                // GIFT_ORDER is present only for gift orders; it is never written as false.
                if (orderResponse.order?.deliveryInfo?.gift?.isGift == true) {
                    allData[DataKeys.GIFT_ORDER] = true
                }
            } else {
                allData =
                    AnalyticsReporter.mapWith(DataKeys.ACTION, "edit_order_confirmation")
            }
            if (isWineCart) {
                // Wine carts use this fixed seller id. The same literal is passed at the wine cart
                // lookup below, so the two must stay equal.
                allData[DataKeys.SELLER_ID] = "22222222"
            } else {
                // With no seller id the SELLER_ID key stays absent, and the SELLER_INFO step
                // further down is skipped.
                orderResponse.order?.seller?.sellerId?.let { sellerId ->
                    allData[DataKeys.SELLER_ID] = sellerId
                }
            }
            viewModel.estimatedCardSavingsByNameForAnalytics()
            allData[DataKeys.TAXES] =
                orderResponse.wysiwygOrderSummary?.tax?.total ?: 0.0
            allData[DataKeys.PROMO_CODE] =
                viewModel.promoCodes
            allData[DataKeys.WYSIWYG_CLUBCARD_SAVINGS] =
                viewModel.clubCardSavings
            allData[DataKeys.WYSIWYG_J4U_SAVINGS] = viewModel.j4uSavings
            allData[DataKeys.WYSIWYG_REWARD_SAVINGS] = viewModel.rewardsSavings
            allData[DataKeys.WYSIWYG_EMPLOYEE_SAVINGS] = viewModel.employeeSavings
            allData[DataKeys.WYSIWYG_TOTAL_SAVINGS] =
                orderResponse.wysiwygOrderSummary?.totalSavingsWithPromo(viewModel.isEpeEcomPromoEnabled)
                    ?: 0.0
            allData[DataKeys.CHECKOUT_SUBTOTAL] =
                orderResponse.wysiwygOrderSummary?.estimatedSubTotal ?: 0.0
            orderResponse.wysiwygOrderSummary?.apply {
                // Revenue prefers the tax-inclusive total, then the pre-tax total, then 0.0.
                allData[DataKeys.CHECKOUT_REVENUE] =
                    totalEstimatedPriceWithTax ?: totalEstimatedPrice ?: 0.0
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
                    // containsKey is already true, so the default is used only when the stored
                    // value is null.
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
            viewModel.wineCartId = getSellerCartInfo(allData, "22222222")
            // SCHEDULE_AND_SAVE_PRODUCTS is always sent. SCHEDULED_PRODUCTS carries the same count
            // and is sent only when the SnS cart v3 flag is on.
            allData[DataKeys.SCHEDULE_AND_SAVE_PRODUCTS] = orderResponse.order?.snsSubCount ?: 0
            if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                allData[DataKeys.SCHEDULED_PRODUCTS] = orderResponse.order?.snsSubCount ?: 0
            }
            var ordersProductTag: String? =
                orderResponse.order?.let {
                    // Builds a positional string: 11 fields per item joined by ";", items joined
                    // by ",". The order-level total savings is repeated in every item's sixth
                    // field. For two items the result is
                    // "cat;brand;name;qty;...,cat;brand;name;qty;...".
                    var productTag: String? = it.orders?.filterNotNull()?.joinToString(
                        transform = { orderItems ->
                            orderItems.let { item ->
                                listOf(
                                    item.categoryName.orEmpty(),
                                    item.brandName.orEmpty(),
                                    item.itemName.orEmpty(),
                                    item.quantity.orEmpty(),
                                    orderResponse.wysiwygOrderSummary?.totalSavingsWithPromo(viewModel.isEpeEcomPromoEnabled)
                                        ?: 0.0,
                                    item.totalEstimatedPrice ?: 0.0,
                                    item.getProductType(true),
                                    item.upc.orEmpty(),
                                    item.getFulfillmentMethodKey(),
                                    item.getParentItemId(),
                                    item.sourceId.orEmpty()
                                )
                            }.joinToString(separator = ";")
                        }, separator = ","
                    )
                    // The pfm map must be read before releaseEVars below, which is given the same
                    // seller id and preferences.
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
                            // Each item's eVar fragments are appended after the whole joined
                            // product string, in item order, not inside that item's segment.
                            productTag += formattedPfMeVar + formattedCartVar
                        }
                        AnalyticsEVarUtils.releaseEVars(sellerId, cartPreferences)
                    }
                    productTag
                }

            // No order or no orders list leaves the tag null; the analytics value is then the
            // empty string.
            if (ordersProductTag == null) {
                ordersProductTag = ""
            }
            allData[DataKeys.PRODUCT] = ordersProductTag
            // The delivery fee is matched under its plain title or its asterisk-marked title. A
            // missing entry reports 0.0.
            val promoCodeSavingsFromPromotions: EstimatedItem? =
                viewModel.adobeKeys.find {
                    it.name == resources.getString(R.string.delivery_fee_title) ||
                        it.name == resources.getString(R.string.delivery_fee_title).asterisk()
                }
            allData[DataKeys.CHECKOUT_SHIPPING_FEE] = promoCodeSavingsFromPromotions?.value ?: 0.0
            val serviceFeeAmount =
                viewModel.adobeKeys.find { it.name == resources.getString(R.string.service_fee_title) }
            allData[DataKeys.CHECKOUT_SERVICE_FEE] = serviceFeeAmount?.value ?: 0.0
            allData[DataKeys.CHECKOUT_PROMO_CODE_SAVINGS] =
                viewModel.totalPromoCodeSavings
            // The subscription funnel and status are sent only in checkout mode for users without
            // an existing subscription. The plan price is always sent.
            if (!viewModel.hasExistingSubscription && viewModel.isCheckoutMode) {
                allData[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                    viewModel.sfSubscriptionFunnel
                allData[DataKeys.FP_SUBSCRIPTION_STATUS] =
                    viewModel.sfSubscriptionStatus
            }
            allData[DataKeys.FP_PLAN_PRICE] =
                viewModel.sfFreshPassPlanPrice ?: ""
            allData[DataKeys.ORDER_ID] = orderResponse.order?.orderId ?: ""
            allData[DataKeys.VERSION_NUMBER] = orderResponse.order?.versionNumber ?: ""
            // Marketplace and wine orders use their own date values. Other orders format the slot
            // as "start — end" for Delivery and start time only for every other service type. No
            // slot info gives "".
            allData[DataKeys.CHECKOUT_DELIVERY_TIME] = when {
                viewModel.isMarketplaceSellerOrder -> viewModel.marketplaceDeliveryDate
                viewModel.isWineOrder -> viewModel.wineDeliveryTime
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

            // Items are joined by "!", fields by ";": name;id;unit price × quantity. A unit price
            // of 2.5 and a quantity of 4 give "Milk;123;10.0". A missing price or quantity counts
            // as 0.0.
            allData[DataKeys.PIXEL_DATA] =
                orderResponse.order?.orders?.filterNotNull()?.joinToString("!", transform = {
                    it.let { item ->
                        listOf(
                            item.itemName ?: "",
                            item.itemId ?: "",
                            ((item.pricePerUnit?.toDouble() ?: 0.0) * (item.quantity?.toDouble()
                                ?: 0.0)).toString()
                        )
                    }.joinToString(separator = ";")
                }) ?: ""

            // Items are joined by "&", six fields each by ";". The third field, product category,
            // is always empty, so each entry reads "name;qty;;eVar1=...;eVar2=...;event1=...".
            allData[DataKeys.ORDER_ITEMS] =
                orderResponse.order?.orders?.filterNotNull()?.joinToString("&", transform = {
                    it.let { item ->
                        val productCategory = ""
                        listOf(
                            item.itemName ?: "",
                            (item.getAnalyticsQuantity() ?: "").toString(),
                            productCategory,
                            "eVar1=${item.getTaggingProductType()}",
                            "eVar2=${item.getTaggingFulfillmentMethod()}",
                            "event1=${item.getTotalEstimatedPrice()}"
                        )
                    }.joinToString(separator = ";")
                }) ?: ""
            val creditOnAccount = orderResponse.wysiwygOrderSummary?.creditOnAccount ?: 0.0
            val totalEstimatedPrice = orderResponse.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.0
            // When credit is nonzero and the total is positive but not above the credit, neither
            // credit branch matches. Payment is then reported as card or EBT only.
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
            // Repeats the argument copy made earlier with the same keys and defaults. It runs
            // before the made-to-order override, which must come after it to win.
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
            // Null and blank codes are dropped both before and after trimming, so a code made only
            // of spaces is not sent. The rest are joined with ", ".
            allData[DataKeys.PROMO] =
                orderResponse.order?.promotions?.asSequence()?.filterNotNull()
                    ?.filter { !it.promoCode.isNullOrEmpty() }
                    ?.map { it.promoCode?.trim() }
                    ?.filter { !it.isNullOrEmpty() }?.joinToString(", ") ?: ""
            // The current seller is excluded by exact, case-sensitive name before lowercasing. A
            // cart whose stored name differs only in case stays in the list.
            val carts = cartPreferences.marketplaceCarts
                ?.filterNot { it == viewModel.getSellerName() }?.map { it.lowercase(Locale.getDefault()) }
            if (!carts.isNullOrEmpty()) {
                allData[DataKeys.ACTIVE_CARTS] = carts.joinToString(",")
            }
            val isDelivery = orderResponse.order?.serviceType == "Delivery"
            // SELLER_INFO is built before the made-to-order override below. For those orders it
            // keeps the earlier seller id while SELLER_ID becomes the MTO value.
            allData[DataKeys.SELLER_ID]?.let {
                allData[DataKeys.SELLER_INFO] = hashMapOf(
                    it to getSellerCartInfo(allData, it as String)
                )
            }
            if (CartCategory.isWineCartCategory(orderResponse.order?.cartCategory)) {
                allData[DataKeys.CHANNEL_KEY] = "wine-shop"
            }
            // Checked after the wine check, so for an order matching both, the channel ends as
            // made-to-order. It also replaces any tipping mode copied from the arguments.
            if (Utils.isMtoFFEnabled() && CartCategory.isMTOCartCategory(orderResponse.order?.cartCategory)) {
                allData[DataKeys.CHANNEL_KEY] = "made-to-order"
                allData[DataKeys.SELLER_ID] = "33333333"
                allData[DataKeys.DRIVER_TIPPING_MODE] = "no-option|zero,no-option|zero"
            }
            if (viewModel.isEditOrderMode && viewModel.isPharmacyEnabled) {
                val impression = if (viewModel.pharmacyLayoutInfo.value?.isInHoursLayoutEnabled() == true)
                    "uma-edit-order-confirmation-pharmacy-sign-in-banner"
                else
                    "uma-edit-order-confirmation-pharmacy-need-prescription-banner"
                // Impressions accumulate across the blocks below. This one and the S&S one join
                // with ", ", the "oc|ni" one joins with ",".
                allData[DataKeys.IMPRESSIONS] = (allData[DataKeys.IMPRESSIONS]?.toString() ?: "").let { existing ->
                    if (existing.isEmpty()) impression else "$existing, $impression"
                }
            }
            if (isSHOrderConfirmationSuccess) {
                allData[DataKeys.IMPRESSIONS] = (allData[DataKeys.IMPRESSIONS]?.toString() ?: "").let { existing ->
                        val newImpression = "oc|ni"
                        if (existing.isEmpty()) newImpression else "$existing,$newImpression"
                    }
            }
            if (viewModel.isCustomerBagPreferenceAvailable && viewModel.isCheckoutMode) {
                allData[DataKeys.BAG_PREFERENCE] = viewModel.bagPrefToggleEnabled
            }
            if (viewModel.isCheckoutMode) {
                if (viewModel.showSNSItemsLayoutV2) {
                    // Credit-card payments get the success S&S impression and everything else gets
                    // the pending EBT one. The subscription count follows a pipe.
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
                    viewModel.updateImpressionsLowStock(allData)
                }
                // Splitting on ", " means a first-time promo code matches only as a whole entry.
                // An empty promoCodes string gives a single empty entry.
                val promoCodes = viewModel.promoCodes.split(", ").toList()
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
                if (viewModel.isPharmacyEnabled) {
                    // Needs an existing view, since viewLifecycleOwner throws without one.
                    // Pharmacy analytics fire on each emission, with the allData map captured
                    // here, after the completion flag is already set. Every emission reports again
                    // and bumps the counter.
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
                    // Without pharmacy the screen goes wine first, then made-to-order when its
                    // flag is on, then delivery or drive-up. The pharmacy path has no
                    // made-to-order screen.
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
                ServerSideTagAgent.trackState(
                    UAEContextData(
                        event = viewModel.getServerSideEvent(),
                        global = Global(
                            experimentId = UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags
                                .ifEmpty { null }
                        ),
                        cart = Cart(
                            cartInfo = CartInfo(
                                cartId = orderResponse.order?.cartId,
                                itemCount = orderResponse.wysiwygOrderSummary?.uniqueItemsCount
                            ),
                            transaction = Transaction(
                                orderDeliveryDate = when {
                                    // The start uses the UA date-time format while the end,
                                    // Delivery only, uses the plain time format.
                                    viewModel.isMarketplaceSellerOrder -> viewModel.marketplaceDeliveryDateForUA
                                    viewModel.isWineOrder -> viewModel.wineDeliveryTime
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
                                orderFulfillmentMethod = orderResponse.order?.deliveryInfo?.slotInfo?.slotType,
                                orderNumber = orderResponse.order?.orderId,
                                paymentType = allData[DataKeys.PAYMENT]?.toString(),
                                revenue = allData[DataKeys.CHECKOUT_SUBTOTAL]?.toString()?.toDoubleOrNull(),
                                shipping = allData[DataKeys.CHECKOUT_REVENUE]?.toString(),
                                handling = allData[DataKeys.CHECKOUT_SHIPPING_FEE]?.toString(),
                                fuelSurcharge = allData[DataKeys.CHECKOUT_FUEL_SURCHARGE_FEE]?.toString(),
                                tax = allData[DataKeys.CHECKOUT_SERVICE_FEE]?.toString(),
                                tipAmount = allData[DataKeys.DRIVER_TIPPING_REVENUE]?.toString(),
                                tipType = allData[DataKeys.DRIVER_TIPPING_MODE]?.toString(),
                                internalcampaign = AdobeLocalRescData.internalcampaign,
                                campaigntheme = AdobeLocalRescData.campaigntheme,
                            ),
                            items = viewModel.parseItemsToUAModel(orderResponse.order?.orders),
                            savings = Savings(
                                totalCardSavings = orderResponse.wysiwygOrderSummary?.totalCardSavings?.toString(),
                                totalSavings = orderResponse.wysiwygOrderSummary?.totalSavings?.toString(),
                                totalEcouponSavings = orderResponse.order?.promotions?.sumOf { it?.discount ?: 0.0 }
                                    .toString(),
                                totalJ4USavings = viewModel.j4uSavings.toString(),
                                totalEmployeeSavings = viewModel.employeeSavings.toString(),
                                totalRewardSavings = viewModel.rewardsSavings.toString()
                            )
                        ),
                        pageFilter = if (viewModel.hasExistingSubscription.not() && viewModel.isFpPlanAdded()
                        )
                            PageFilter(
                                subscriptionRank = "${
                                    (viewModel.fpTrialDuration?.div(30f))?.let {
                                        if (viewModel.isFpDiscountedPrice()) it else 0
                                    } ?: 0
                                }",
                                funnel = viewModel.getUAESubsciptionFunnel()
                            ) else null
                    )
                )
            }
            // Set after all reporting above, but before any pharmacy emission arrives.
            viewModel.isOrderConfirmationAnalyticsCompleted = true
            // Marketplace orders release their eVars here even when the product-tag step already
            // released them for the same seller.
            if (viewModel.isMarketplaceSellerOrder) {
                orderResponse.order?.seller?.sellerId?.let { sellerId ->
                    AnalyticsEVarUtils.releaseEVars(sellerId, cartPreferences)
                }
            }
        }

}
