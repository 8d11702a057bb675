/*
 * Backs the edit-cart screen for an order that already exists, adding order-edit state, the
 * estimated-totals rows and checkout navigation to CartViewModelV2. fetchCartData loads the cart
 * on the IO dispatcher, or adds deep-linked products to the order being edited. It stores the
 * result in cartV2UiModel and posts cartSummaryLiveData, which the bindable estimatedTotalList
 * reads to build its rows. In the enhanced edit flow, launchCheckout loads edit-order checkout
 * details into editOrder; prePlaceEditOrder reads that value to send a pre-order payment.
 * prePlaceOrderObserver then moves saveEditOrderFlow to PreOrderPaymentSuccess, and the profiling
 * session id from complete is passed on by confirmOrderChanges.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.listener.WalletCardStatusCallback.ShopPreOrderStatus
import com.android.safeway.andwallet.model.BannerCashData
import com.android.safeway.andwallet.model.PreOrderPayment
import com.android.safeway.andwallet.model.TenderAllocationSummary
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.KeyValuePair
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderType
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asterisk
import com.dornerel.mcommerce.android.util.bannerSubDomain
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfilingHandle
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditCartViewModel(
    private val cartUseCaseV2: CartUseCaseV2,
    private val context: Context,
    override val cartAnalyticsHelperV2: CartAnalyticsHelperV2,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    override val orderRepository: OrderRepository,
    val checkoutRepository: CheckoutRepository
) : CartViewModelV2(cartUseCaseV2, context, cartAnalyticsHelperV2, bannerDisclaimerPreferences, orderRepository),
    TMXEndNotifier {

    /**
     * Evaluated on first access only, so the flag keeps one value for the lifetime of this view
     * model even if the retriever's answer changes later.
     */
    private val checkoutAlcoholRestrictionFlagEnabledLazy =
        lazy {
            UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()
        }


    /**
     * Handed to checkoutRepository.deleteOrderUpdates, which posts the outcome of discarding
     * pending order updates into it.
     */
    val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()
    /**
     * Kept index-aligned with the personalized carousel list; it is also passed to the cart fetch
     * calls, and removeFromPersonalizedCarousel removes the same index from both lists.
     */
    val recommendedProducts = mutableListOf<ProductModel>()
    /**
     * Filled by getEditOrderCheckoutDetails. The wallet date, reserved slot id, auto-replenishment
     * check and pre-order payment all read its data, so they return defaults until it is loaded.
     */
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val cartSummaryLiveData = MutableLiveData<DataWrapper<NewCartSummary>>()
    val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
    var oldCart: NewCartSummary? = null
    var storeId: String? = null
    var orderId: String? = null
    /**
     * Set by prePlaceEditOrder and cleared by prePlaceOrderObserver, so one wallet SUCCESS
     * advances saveEditOrderFlow at most once per pre-place call.
     */
    var hasPrePlaceBeenCalled = false
    fun isCheckoutAlcoholRestrictionFlagEnabled(): Boolean {
        return checkoutAlcoholRestrictionFlagEnabledLazy.value
    }

    /**
     * Steps of saving an edited order. Initial is the start value, and the other two are written
     * through setSaveEditOrderFlowValue or by prePlaceOrderObserver.
     */
    sealed class EditOrderState {
        data object Initial : EditOrderState()
        data object PreOrderPaymentSuccess : EditOrderState()
        data object EditCheckoutSuccess : EditOrderState()
    }

    val preorderLiveData = Utils.getPreOrderliveData()

    /**
     * Starts at Initial and is exposed read-only. Collectors see only the latest state, so a
     * repeated identical value is not re-emitted.
     */
    private val _saveEditOrderFlow: MutableStateFlow<EditOrderState> =
        MutableStateFlow(EditOrderState.Initial)
    val saveEditOrderFlow = _saveEditOrderFlow.asStateFlow()


    /**
     * Analytics calls run through doInIo so tracking work stays off the caller's thread; the next
     * two methods follow the same pattern.
     */
    fun trackBackButtonPressedOnEditCartWithoutSavingChanges() = doInIo {
        cartAnalyticsHelperV2.backButtonClickedWithNoChangesSavedTrackAction()
    }

    fun trackLeaveAnyWayButtonClickedOnEditCartWithoutSavingChanges() = doInIo {
        cartAnalyticsHelperV2.leaveAnywayClickedWithNoChangesSavedTrackAction()
    }

    fun trackContinueEditingButtonClickedOnEditCartWithoutSavingChanges() = doInIo {
        cartAnalyticsHelperV2.continueEditingClickedWithNoChangesSavedTrackAction()
    }

    /**
     * If the enhanced flow has already reported a successful fetch, or items changed, the pending
     * updates for the order are discarded through the repository; a missing order id is sent as an
     * empty string. Otherwise only the stored order preferences are cleared.
     */
    fun deleteOrderUpdates() {
        if (anyEditOrderSuccess || isItemRemovedOrUpdated) {
            val orderId = cartV2UiModel.orderId
            checkoutRepository.deleteOrderUpdates(deleteOrder, orderId ?: "")
        } else {
            checkoutRepository.clearOrderPrefs()
        }
    }


    var isEditCartOpenedFromAddItemDeeplink = false
    var isEditCartOpenedFromRecipe: Boolean = false
    var isUnKnowPaymentType: Boolean = false

    /**
     * Following flag will be used to identify if edit cart is triggered from edit cart of edit order flow
     */
    var isEnhancedEditFlow = false

    /**
     * Set to true only by a successful cart fetch while isEnhancedEditFlow is on, and never reset
     * in this class; it steers deleteOrderUpdates toward deleting server-side updates.
     */
    var anyEditOrderSuccess = false

    var isAlcoholRestricted = false

    /**
     * Parses the slot's display start timestamp with inputDateFormat and reformats it with the
     * MM/dd/yyyy wallet pattern. Returns an empty string when editOrder has no slot start time.
     */
    fun getWalletDateFormat(): String {
        var formattedDate: String? = null
        val slotInfo: String? = editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        slotInfo?.let {
            val calendar = Calendar.getInstance()
            calendar.time = inputDateFormat.parse(it)
            formattedDate = outputDateFormatWallet.format(calendar.time)
        }
        return formattedDate ?: ""
    }

    var initialCartCount = 0

    /**
     * Modify-order mode shows the save-changes label; every other mode shows the checkout label.
     */
    fun checkoutButtonCaption(): String {
        return if (cartUseCaseV2.isInModifyOrderMode())
            Settings.GetSingltone().appContext.getString(R.string.save_changes)
        else
            Settings.GetSingltone().appContext.getString(R.string.label_checkout)
    }

    /**
     * True only when the cart subtotal is above zero and at least one trigger holds: notes
     * updated, substitution changed, an item removed or updated, or the screen was opened from a
     * recipe or an add-item deep link. A null subtotal counts as 0.0, so it disables the button;
     * for example, subtotal 12.5 with isNotesUpdated gives true, while subtotal 0.0 with every
     * flag set gives false.
     */
    @get:Bindable
    val isCheckoutButtonEnabled: Boolean
        get() {
            if ((((isNotesUpdated || isSubstituteChanged) && ((cartV2UiModel.cartEstSubTotal ?: 0.0) > 0.0))
                            || (isItemRemovedOrUpdated && (cartV2UiModel.cartEstSubTotal ?: 0.0) > 0.0))
                    || ((isEditCartOpenedFromRecipe) && ((cartV2UiModel.cartEstSubTotal ?: 0.0) > 0.0))
                    || ((isEditCartOpenedFromAddItemDeeplink) && ((cartV2UiModel.cartEstSubTotal
                    ?: 0.0) > 0.0))
            ) {
                return true
            }
            return false
        }


    /**
     * Each assignment notifies data binding under a fixed property id, so bound views re-read
     * after the flag changes; the next flag does the same.
     */
    @get:Bindable
    var isNotesUpdated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(244)
        }

    @get:Bindable
    var isItemRemovedOrUpdated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(244)
        }

    /**
     * Rebuilt on every read from the latest cart summary, and empty while no summary has been
     * posted. The rows come in this order: item subtotal (only when quantity is above 0), savings
     * (only when positive), taxes and fees, driver tip (only for a delivery with tipping enabled
     * and a tip above 0), then the estimated total.
     */
    @get:Bindable
    val estimatedTotalList: List<EstimatedItem>
        get() = ArrayList<EstimatedItem>().apply {
            cartSummaryLiveData.value?.data?.let { summary ->
                val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)
                if ((summary.totalItemQuantity ?: 0) > 0) {
                    EstimatedItem(
                        name = context.getString(
                            R.string.marketplace_cartv2_items_title,
                            context.getString(Banners.currentBanner.displayName),
                            summary.totalItemQuantity ?: 0
                        ),
                        value = currencyFormatter.format(summary.totalBasePrice ?: 0.0),
                        isBold = true,
                        isMainBlock = true
                    ).also { add(it) }
                }
                createTotalSavings(currencyFormatter)?.also { add(it) }
                addAll(createFeeBlock(summary, currencyFormatter))
                if (showDriverTipSection && (summary.tipAmount ?: 0.0) > 0.0) {
                    addAll(createDriverTipBlock(summary, currencyFormatter))
                }
                // The total prefers the price with tax, falls back to the plain estimated price,
                // and shows a formatted 0.0 when both are null.
                EstimatedItem(
                    name = Util.capitalizeFirstCharacter(
                        context.getString(
                            R.string.estimated_total_title
                        )
                    ),
                    value = summary.totalEstimatedPriceWithTax?.let { currencyFormatter.format(it) }
                        ?: summary.totalEstimatedPrice?.let { currencyFormatter.format(it) }
                            ?: currencyFormatter.format(0.0),
                    isBold = true,
                    isMainBlock = true,
                    infoData = null
                ).also { add(it) }
            }
        }

    /**
     * A one-row list holding the tip amount, with its info popup text taken from the banner
     * disclaimer preferences.
     */
    private fun createDriverTipBlock(
        summary: NewCartSummary,
        currencyFormatter: NumberFormat
    ) = mutableListOf<EstimatedItem>().apply {
        EstimatedItem(
            name = BannerUtils.getString(R.string.driver_tip_text),
            value = currencyFormatter.format(summary.tipAmount ?: 0.0),
            isMainBlock = false,
            isBold = false,
            infoData = InfoData(
                title = bannerDisclaimerPreferences.checkoutDriverTipTitle,
                content = bannerDisclaimerPreferences.checkoutDriverTipMessage
            )
        ).also { add(it) }
    }


    /**
     * Needs a service type of "Delivery" in any letter case and driver tipping enabled. With no
     * summary the null receiver compares unequal, so the result is false.
     */
    @get:Bindable
    val showDriverTipSection: Boolean
        get() {
            return cartSummaryLiveData.value?.data?.serviceType.equals(
                "Delivery",
                ignoreCase = true
            ) && cartSummaryLiveData.value?.data?.isDriverTippingEnabled == true
        }

    /**
     * Returns null when there is no summary, no savings figure, or savings of 0.0 or less.
     * Otherwise it builds one expandable row that shows the savings as a negative currency amount.
     * Its children are the card-savings rows, followed by the promotion rows only when
     * isEpeEcomPromoEnabled is set.
     */
    private fun createTotalSavings(currencyFormatter: NumberFormat): EstimatedItem? {

        cartSummaryLiveData.value?.data
            ?.totalSavings
            ?.takeIf { it > 0.0 }
            ?.let { totalSavings ->
                return EstimatedItem(
                    name = Util.capitalizeFirstCharacter(
                        BannerUtils.getString(
                            R.string.estimated_savings_title
                        )
                    ),
                    value = currencyFormatter.format(-totalSavings),
                    isBold = true,
                    isMainBlock = true,
                    isSavings = true,
                    infoData = null,
                    isExpandable = true,
                    estimatedItems = createItemsForSavings().toMutableList()
                        .also { listItem ->
                            if (isEpeEcomPromoEnabled) {
                                listItem.addAll(createListItemsForWYSIWYGPromos())
                            }
                        },
                )
            }
        return null
    }


    /**
     * Skips null promotions and those with a null or empty code. The value is blank unless the
     * discount is above zero. Because createTotalSavings calls this only while
     * isEpeEcomPromoEnabled is true, these rows come out non-main, non-bold and with the promo
     * caption.
     */
    private fun createListItemsForWYSIWYGPromos(): MutableList<EstimatedItem> {
        val decimalFormat = NumberFormat.getCurrencyInstance(Locale.US)

        val subItems = mutableListOf<EstimatedItem>()
        cartSummaryLiveData.value?.data?.promotions?.filterNotNull()
            ?.filter { !it.code.isNullOrEmpty() }?.forEach { promotionItem ->
                subItems.add(
                    promotionItem.run {
                        EstimatedItem(
                            name = code ?: "",
                            isMainBlock = !isEpeEcomPromoEnabled,
                            isBold = !isEpeEcomPromoEnabled,
                            isSavings = true,
                            value = if (discount != null && discount > 0.0) decimalFormat.format(-discount) else "",
                            removeTopMargin = !this.autoAddPromotion,
                            showMPromoCaption = isEpeEcomPromoEnabled,
                            isCart = true,
                        )
                    }
                )
            }
        return subItems
    }

    /**
     * One savings row per card-savings entry, named by its category. The amount is blank unless
     * savingsAmount is above zero, for example 2.0 gives a negative two-dollar string.
     */
    private fun createItemsForSavings(): List<EstimatedItem> {
        val decimalFormat = NumberFormat.getCurrencyInstance(Locale.US)

        val subItems = mutableListOf<EstimatedItem>()
        cartSummaryLiveData.value?.data?.cardSavings?.forEach { couponItem ->
            subItems.add(
                couponItem.run {
                    EstimatedItem(
                        name = savingsCategoryName ?: "",
                        isMainBlock = false,
                        isBold = false,
                        isSavings = true,
                        value = if (savingsAmount != null && savingsAmount > 0.0) decimalFormat.format(
                            -savingsAmount
                        ) else "",
                        removeTopMargin = false,
                        infoData = null,
                        isCart = true
                    )
                }
            )
        }
        return subItems
    }

    /**
     * Yields an empty list when the summary has no tax object. Otherwise it yields a single
     * expandable row with the tax total, defaulting to 0.0, and one child per tax detail.
     */
    private fun createFeeBlock(
        summary: NewCartSummary,
        currencyFormatter: NumberFormat
    ) = mutableListOf<EstimatedItem>().apply {
        summary.tax?.let { taxItem ->
            EstimatedItem(
                name = BannerUtils.getString(R.string.est_taxes_n_fees),
                value = currencyFormatter.format(taxItem.total ?: 0.0),
                isMainBlock = false,
                isBold = false,
                isSavings = false,
                infoData = InfoData(
                    title = bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                    content = bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                ),
                isExpandable = true,
                estimatedItems = createListItemsForTaxation(summary)
            ).also { add(it) }
        }
    }

    /**
     * A detail counts as savings only when its key contains "delivery fee" in lower case, its
     * value is exactly 0.0, and points-for-service is disabled. When Util.hasReward accepts the
     * item, the previous amount appears as an italic old subtitle.
     */
    private fun createListItemsForTaxation(summary: NewCartSummary?): MutableList<EstimatedItem> {
        val decimalFormat = NumberFormat.getCurrencyInstance(Locale.US)

        val subItems = mutableListOf<EstimatedItem>()
        summary?.tax?.details?.forEach { taxItem ->
            subItems.add(
                taxItem.run {
                    EstimatedItem(
                        name = Util.capitalizeFirstCharacter(getTaxName(this)),
                        isMainBlock = false,
                        isBold = false,
                        isSavings = taxItem.key?.lowercase(Locale.getDefault())
                            ?.contains("delivery fee") == true && taxItem.value == 0.0 && !UtilFeatureFlagRetriever.isPointsForServiceEnabled(),
                        value = decimalFormat.format(value ?: 0),
                        oldSubTitle = if (Util.hasReward(taxItem)) decimalFormat.format(previous) else null,
                        isOldSubTitleItalic = Util.hasReward(this),
                        removeTopMargin = false,
                        infoData = null,
                        isCart = true
                    )
                }
            )
        }
        return subItems
    }

    /**
     * Only a delivery-fee key that carries a previous amount is passed through asterisk(). A key
     * such as "Bag fee" is returned unchanged, and a null key becomes an empty string.
     */
    fun getTaxName(taxItem: KeyValuePair) =
        taxItem.run {
            if (taxItem.key?.lowercase(Locale.getDefault())
                    ?.contains("delivery fee") == true && taxItem.previous != null
            )
                this.key.orEmpty().asterisk() else this.key ?: ""
        }

    var isEbtUser = false

    /**
     * Runs only for the recipe, add-item deep link and enhanced edit flows. isEbtUser becomes true
     * when any tender allocation has the EBT payment type; with no allocation summary the flag
     * keeps its earlier value.
     */
    fun verifyIfEbtUser(result: EditOrder) {
        if (isEditCartOpenedFromRecipe || isEditCartOpenedFromAddItemDeeplink || isEnhancedEditFlow) {
            val tenderAllocationSummary =
                result.customerPreferences?.fundsAllocation?.tenderAllocationSummary
            tenderAllocationSummary?.filter {
                it.getPaymentTypeValue().paymentType == MethodsInPaymentV2.EBT.nameInResponse
            }?.also {
                isEbtUser = it.isNotEmpty()
            }
        }
    }

    /**
     * Runs only in the same three flows as verifyIfEbtUser. With no allocation summary,
     * isUnKnowPaymentType keeps its earlier value; otherwise it is replaced by whether any
     * allocation matched.
     */
    fun verifyIfUnknownPaymentTypeFound(result: EditOrder) {
        if (isEditCartOpenedFromRecipe || isEditCartOpenedFromAddItemDeeplink || isEnhancedEditFlow) {
            val tenderAllocationSummary =
                result.customerPreferences?.fundsAllocation?.tenderAllocationSummary
            tenderAllocationSummary?.filter {
                val paymentType = it.getPaymentTypeValue().paymentType
                // Unknown types, or sub types missing from the accepted list of their payment type
                paymentType == AcceptedPaymentTypes.UNKNOWN.paymentType ||
                    (it.getPaymentTypeValue().checkSubType &&
                        TenderAllocation.acceptedPaymentSubTypesMap[paymentType]?.let { acceptedSubTypes ->
                            !acceptedSubTypes.contains(it.paymentSubType ?: "")
                        } == true)
            }?.also {
                isUnKnowPaymentType = it.isNotEmpty()
            }
        }
    }

    fun navigateToScan() {
        screenNavigation.postValue(
            ScreenNavigation(
                R.id.navigateToScan
            )
        )
    }

    fun navigateToSearch() {
        screenNavigation.postValue(ScreenNavigation(R.id.navigateToSearch))
    }

    /**
     * Needs both storeId and orderId. If either is null the result is an empty string; otherwise
     * it is the URL form of the edit checkout web string.
     */
    fun openConfirmCheckoutWebPageUrl() =
        storeId?.let { storeId ->
            orderId?.let { orderId ->
                getFormatedBackwardCompatEditCheckoutWebTextAndUrl(
                    storeId = storeId,
                    orderId = orderId
                )
            }
        }.orEmpty()

    /**
     * False when editOrder has no data or no order type.
     */
    fun isAutoReplenishment(): Boolean {
        val orderType: OrderType? = editOrder.value?.data?.orderType
        return orderType?.isAutoReplenishment == true
    }

    /**
     * Without a network it only records the page-load event, with no restricted products, and
     * stops the view metric timer. Otherwise the request runs on the IO dispatcher, so state
     * changes are posted to LiveData instead of being set directly.
     */
    fun fetchCartData(
        analyticsNavData: Bundle? = null,
        triggerAnalytics: Boolean = true
    ) {
        var isAnyProductRestricted = listOf<ProductModel>()
        if (com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()) {
            trackServerSidePageLoadEvent(hasRestrictedProducts = isAnyProductRestricted.isNotEmpty())
            cartViewMetricTimer(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // A load started by pull-to-refresh skips this progress bar.
                if (!isPulledToRefresh) {
                    _isProgressBarShown.postValue(ProgressBarData(true))
                }
                isCartCallInProgress = true
                // The plain cart fetch is used unless the add-to-order-from-email flag is on and
                // both productIds and orderId are non-empty. In that case each deep-linked product
                // is added to the order with quantity 1.
                val result = if (!UtilFeatureFlagRetriever.enableAddToOrderFromEmail()
                    || !productIds.isNotNullOrEmpty()
                    || !orderId.isNotNullOrEmptySafeCheck()
                ) {
                    cartUseCaseV2.fetchCart(
                        isCheckoutMode = isCheckoutMode,
                        recommendedProducts = recommendedProducts,
                        isEnhancedEditFlow = isEnhancedEditFlow
                    )
                } else {
                    // Adds the products passed through the deep link to the order being edited
                    cartUseCaseV2.addItemsToEditOrder(
                        isCheckoutMode,
                        recommendedProducts,
                        isEnhancedEditFlow,
                        orderId!!,
                        getListOfItem(productIds!!)
                    )
                }
                result.run {
                    when (status) {
                        Status.SUCCESS -> {

                            if (isEnhancedEditFlow)
                                anyEditOrderSuccess = true

                            // A success with null data leaves the previous cartV2UiModel in place,
                            // and coupons, substitutions and the summary are refreshed from it.
                            data?.let {
                                cartV2UiModel = it
                            }
                            updateCouponsData(cartV2UiModel)
                            updateSubsValue()
                            isEpeEcomPromoEnabled = data?.isEpeEcomPromoEnabled == true
                            cartSummaryLiveData.postValue(
                                DataWrapper(
                                    data?.cartSummary,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                            if (triggerAnalytics) {
                                cartV2LandingTrackState(analyticsNavData, isEnhancedEditFlow)
                            }
                            // Restricted products are those in the cart list with product tracking
                            // disabled. Only whether that list is empty reaches the page-load
                            // event.
                            isAnyProductRestricted = cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
                                .takeIf { it.isNotEmpty() }?.filter { it.productTrackingIsDisabled == true }
                                ?: emptyList()

                            trackServerSidePageLoadEvent(hasRestrictedProducts = isAnyProductRestricted.isNotEmpty())
                            // Cleared after a success, so a later refresh falls back to the plain
                            // fetch instead of adding the deep-linked products again.
                            productIds = ""
                        }
                        else -> {
                            LogAdapter.debug(TAG, "Data Error")
                            trackServerSidePageLoadEvent(hasRestrictedProducts = isAnyProductRestricted.isNotEmpty())
                            _apiProgressLiveData.postValue(Resource.error(message, errorCodeString.orEmpty(), null, null))
                        }
                    }
                    // These resets run after both success and error, so the progress bar, the
                    // in-progress flag and the pull-to-refresh state never stay set after a
                    // response.
                    _isProgressBarShown.postValue(ProgressBarData(false))
                    isCartCallInProgress = false
                    isPulledToRefresh = false
                    cartViewMetricTimer(false)
                }
            }
        }
    }

    /**
     * For any edits done by order confirmation's email link, email will be passed as deeplink. That deeplink
     * will contain query params including product code with all details.
     * In that add the product to active edit order
     */
    var productIds: String? = null

    /**
     * Splits on commas, trims each part and drops empty parts, giving quantity 1 for each; for
     * example "a, b,,c" yields requests for a, b and c.
     */
    private fun getListOfItem(prodIds: String): List<ItemRequest> {
        return prodIds.split(',').map { it.trim() }.mapNotNull {
            if (!it.isNullOrEmpty()) ItemRequest(it, 1) else null
        }
    }

    /**
     * Passes only the ProductModel entries of the cart list to the use case, then notifies binding
     * under a fixed property id.
     */
    private fun updateCouponsData(cartV2UiModel: CartV2UiModel) {
        val products = cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
        cartUseCaseV2.updateCoupons(products)
        notifyPropertyChanged(205)
    }

    fun getOrderRepository(): OrderRepository {
        return orderRepository
    }

    /**
     * The order number is 0 when orderId is null. The global cart count is copied into the cart
     * preferences before clear(true) runs on the order preferences, and the new modify-order entry
     * is written after that clear.
     */
    fun exitEditOrderMode(modifyMode: Boolean = false) {
        OrderObject().apply {
            orderNumber = this@EditCartViewModel.orderId?.toInt() ?: 0
            this@EditCartViewModel.storeId?.let {
                storeId = it
            }
        }.also { editOrderItem ->
            orderRepository.cartPreferences()
                .cartItemsCount = orderRepository.orderPreferences().globalCartCount
            orderRepository.orderPreferences().clear(true)
            orderRepository.orderPreferences().setModifyOrder(editOrderItem, modifyMode)
        }
    }

    /**
     * Runs on the main-thread view model scope and shows the labelled progress bar before the
     * request. The result is assigned straight to editOrder, and this method does not hide the
     * progress bar.
     */
    fun getEditOrderCheckoutDetails() {
        viewModelScope.launch {
            setProgressBarData(
                isProgressBarShown = true,
                progressTitle = context.getString(R.string.progress_dialog_label)
            )
            editOrder.value = checkoutRepository.getEditOrderCheckoutDetailsCancellable(
                storeId = storeId ?: "",
                orderId = orderId ?: ""
            )
        }
    }

    fun setProgressBarData(isProgressBarShown: Boolean, progressTitle: String? = null) {
        _isProgressBarShown.postValue(ProgressBarData(isProgressBarShown, progressTitle))
    }

    fun setSaveEditOrderFlowValue(stateValue: EditOrderState) {
        _saveEditOrderFlow.value = stateValue
    }

    /**
     * Forward navigation is chosen for EBT users or when the alcohol check reports no reserved
     * slot.
     */
    fun shouldNavigateToCheckout(): Boolean {
        return isEbtUser || isAlcoholSlotReleased()
    }

    /**
     * True only when the alcohol-restriction flag is on and no reserved slot id exists, whether
     * null or blank. With the flag off it is always false.
     */
    fun isAlcoholSlotReleased(): Boolean {
        if (UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()) {
            val reservationId = getReservedSlotId()
            if (reservationId.isNullOrBlank())
                return true
        }
        return false
    }

    /**
     * Prefers the reserved slot's id and falls back to the delivery slot info. Returns null when
     * editOrder has neither.
     */
    fun getReservedSlotId() = editOrder.value?.data?.slots?.reservedSlot?.slotId
        ?: editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId

    /** Returns the edit checkout web text or URL, taken from the pre-fetched remote value or, when that is empty,
     * from the bundled string, with its placeholders substituted.
     *
     * @param isBackwardCompatCheckoutText -  Should Check which string value to return
     */
    private fun getFormatedBackwardCompatEditCheckoutWebTextAndUrl(
        isBackwardCompatCheckoutText: Boolean = false,
        storeId: String,
        orderId: String,
    ): String {
        lateinit var webCompatibilityString: String
        bannerDisclaimerPreferences.backwardCompatibilityEditCheckoutOssUrl.run {
            webCompatibilityString = this.ifEmpty {
                Settings.GetSingltone().appContext.getString(
                    if (isBackwardCompatCheckoutText) R.string.backward_compatibility_edit_checkout_oss_message_text
                    else R.string.backward_compatibility_edit_checkout_oss_url_text
                )
            }.applyReplacements(isBackwardCompatCheckoutText, storeId, orderId)
        }
        return webCompatibilityString

    }

    /**
     * The text variant replaces every "%@" with the banner string. The URL variant fills the first
     * three "%@" markers in order with the site base URL, storeId and orderId, so "%@/edit/%@/%@"
     * becomes base/edit/store/order.
     */
    private fun String.applyReplacements(
        isBackwardCompatCheckoutText: Boolean,
        storeId: String,
        orderId: String
    ): String =
        if (isBackwardCompatCheckoutText) replace("%@", "obdaria") else {
            replaceFirst("%@", "https://$bannerSubDomain.${Banner("obdaria").hostName}.com")
                .replaceFirst("%@", storeId)
                .replaceFirst("%@", orderId)
        }

    /**
     * Whether the bottom sheet warning about unsaved edits needs to be shown to user.
     */
    fun showEditCartBottomSheet() =
        isEnhancedEditFlow && isItemRemovedOrUpdated && !changesSaved

    /**
     * Profiling state: complete clears the in-progress flag and stores the session id, which
     * confirmOrderChanges later sends.
     */
    var isProfilingIsInProgress: Boolean = false
    var signifydSdkSessionId: String? = null
    var signifydSdkTeamId: String? = null
    var signifydProfilingErrorRetry: Int = 0
    var isSaveOrderProcess = false
    var isCartCallInProgress: Boolean = false
    var isComingFromEditCartDeepLink = false
    var isFromOrderConfirmation = false
    var isFromOrderDetails = false
    var isEpeEcomPromoEnabled = false
    /**
     * Set by launchCheckout. Once true, showEditCartBottomSheet stops warning about unsaved edits.
     */
    var changesSaved = false
    /**
     * Receives true from complete when a session id arrived and false when it was null.
     */
    val isSessionIdComplete = MutableLiveData<Boolean>()
    var isEditCartCheckRequired = true

    /**
     * Completion callback for device profiling. It records the session id, or null when there is
     * no result, and posts whether one was obtained.
     */
    override fun complete(result: TMXProfilingHandle.Result?) {
        isProfilingIsInProgress = false
        signifydSdkSessionId = result?.sessionID
        SignifydUtils.isProfilingCompletedWithoutError(result)
        isSessionIdComplete.postValue(!isNull(signifydSdkSessionId))
    }


    /**
     * The bundle carries the applied-coupon map as a string, the order and store ids and the
     * recipe flag, and adds IS_AUTO_ALLOCATE only for the order-details entry with auto-allocation
     * enabled. Navigation goes back to checkout for the checkout flow, for order details, or for
     * an enhanced non-recipe edit where shouldNavigateToCheckout is false; for example, an EBT
     * user in that enhanced case navigates forward instead.
     */
    override fun navigateToCheckout(uiModel: BaseUiModel?) {
        Bundle().apply {
            putString(
                "checkout_total_coupons_tag", getTotalCoupons().toString()
            )
            putBoolean("SCP_FLAG_CART_TO_CHECKOUT", true)
            putString(
                "CHECKOUT_DETAILS_ORDER_ID",
                orderId
            )
            putString(
                "CHECKOUT_DETAILS_STORE_ID",
                storeId
            )

            putBoolean("IS_EDIT_CART_OPENED_FROM_RECIPE", isEditCartOpenedFromRecipe)

            if (isFromOrderDetails && UtilFeatureFlagRetriever.isAutoAllocateEditOrderEnabled()) {
                putBoolean("IS_AUTO_ALLOCATE", true)
            }

        }.also { bundle ->
            screenNavigation.postValue(
                ScreenNavigation(
                    if (checkoutFlow
                        || (isEnhancedEditFlow && !isEditCartOpenedFromRecipe && !shouldNavigateToCheckout())
                        || isFromOrderDetails
                    ) R.id.navigateBackToCheckout else R.id.navigateToCheckout,
                    bundle
                )
            )
        }
    }

    /**
     * Counts every applied offer across all cart products, treating a null list as empty; two
     * products with 2 and 1 offers give APPLIED_COUPONS = 3.
     */
    private fun getTotalCoupons(
        dataMap: MutableMap<DataKeys, Any?> = mutableMapOf()
    ): MutableMap<DataKeys, Any?> {
        dataMap[DataKeys.APPLIED_COUPONS] =
            cartV2UiModel.cartListData.filterIsInstance<ProductModel>().map {
                it.appliedOffers.orEmpty()
            }.flatten().size
        return dataMap
    }

    /**
     * Marks the edits as saved and turns off the edit-cart check before leaving. The enhanced flow
     * first loads edit-order checkout details; other flows navigate at once.
     */
    fun launchCheckout() {
        changesSaved = true
        isEditCartCheckRequired = false
        if (isEnhancedEditFlow) {
            getEditOrderCheckoutDetails()
        } else {
            navigateToCheckout()
        }
    }

    /**
     * Does nothing when editOrder has no tender allocations. Each allocation becomes a wallet
     * summary with its amount as a string, 0.0 when null, and blank text for missing email,
     * subtype or token.
     */
    fun prePlaceEditOrder() {
        val tenderAllocationSummary =
            editOrder.value?.data?.customerPreferences?.fundsAllocation?.tenderAllocationSummary.orEmpty()
        if(tenderAllocationSummary.isNotEmpty()){
            // Proceed with pre Place Order
            val tenderAllocationSummaryList = mutableListOf<TenderAllocationSummary>()
            tenderAllocationSummary.forEach {
                tenderAllocationSummaryList.add(
                    TenderAllocationSummary(
                        amount = (it.amount ?: 0.0).toString(),
                        expiryDate = it.expiryDate,
                        email = it.email.orEmpty(),
                        paymentSubType = it.paymentSubType.orEmpty(),
                        paymentType = it.getPaymentTypeValue().paymentType,
                        tokenNumber = it.token.orEmpty()
                    )
                )
            }

            // hasPrePlaceBeenCalled is set only when editOrder data exists, after the payment has
            // been handed to the wallet utilities. Missing numeric fields default to "0.0", a
            // missing cart id to "-1" and a missing version to "1".
            editOrder.value?.data?.run {
                val updatedPreOrderPayment = PreOrderPayment(
                    banner = "obdaria",
                    cartId = cartId ?: "-1",
                    customerId = UserPreferences(context).safeCustGuID,
                    fulfillmentDate = getWalletDateFormat(),
                    fulfillmentType = serviceType.orEmpty(),
                    orderId = orderId,
                    orderTotal = (customerPreferences?.fundsAllocation?.totalAllocatedAmount ?: 0.0).toString(),
                    storeId = storeId?.toInt() ?: 0,
                    mfcStoreId = fulfillmentStoreId,
                    tenderAllocationSummary = tenderAllocationSummaryList,
                    version = versionNumber ?: "1",
                    environment = UMABuildConfig.BUILD.toString(),
                    source = "shop"
                )
                updatedPreOrderPayment.fdCustomerId =
                    customerPreferences?.fundsAllocation?.data?.fdCustomerId
                updatedPreOrderPayment.data = (
                    customerPreferences?.fundsAllocation?.data?.let {
                        BannerCashData(
                            it.totalBannerCashAmount ?: "0.0",
                            it.totalBannerCashRefundAmount ?: "0.0",
                            it.totalBannerCashDeltaAmount ?: "0.0",
                            it.fdCustomerId.orEmpty(),
                            it.totalBannerCashAvailableAmount ?: "0.0"
                        )
                    }
                )
                Utils.updatePreOrderPayment(updatedPreOrderPayment, context)
                hasPrePlaceBeenCalled = true
            }
        }
    }

    /**
     * The use case rebuilds the cart list after a removal from the current model, the carousel
     * products and the disclaimer. The given summary, even a null one, is then posted as a
     * success.
     */
    fun onItemRemoved(
        productModel: List<ProductModel>,
        cartSummary: NewCartSummary?,
        updatedCartItems: List<ProductModel>? = null,
        waAlcDisclaimer: WAAlcDisclaimer? = null
    ) {
        cartV2UiModel = cartUseCaseV2.getUpdatedCartListOnRemove(
            cartV2UiModel,
            productModel,
            cartSummary,
            isCheckoutMode,
            updatedCartItems,
            personalizedCarouselProducts.value,
            isEnhancedEditFlow,
            waAlcDisclaimer
        )
        cartSummaryLiveData.postValue(DataWrapper(cartSummary, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Reacts only to SUCCESS after prePlaceEditOrder has run. A SUCCESS received without a pending
     * pre-place call is ignored.
     */
    val prePlaceOrderObserver = Observer<ShopPreOrderStatus> {
        if (hasPrePlaceBeenCalled && it == ShopPreOrderStatus.SUCCESS) {
            hasPrePlaceBeenCalled = false
            _saveEditOrderFlow.value = EditOrderState.PreOrderPaymentSuccess
        }
    }

    /**
     * Only the past-purchases button is handled here; every other view id goes to the base class.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        when (view.id) {
            R.id.ctaPastPurchases -> {
                screenNavigation.postValue(
                    ScreenNavigation(
                        R.id.navigateToPastPurchases
                    )
                )
            }
            else -> {
                super.onClick(view, dataModel)
            }
        }
    }

    private val _personalizedCarouselProducts = MutableLiveData<List<ProductModel>>()

    @get:Bindable
    val personalizedCarouselProducts: LiveData<List<ProductModel>>
        get() = _personalizedCarouselProducts

    /**
     * Expects index to be valid in both the carousel list and recommendedProducts, because the
     * same position is removed from each.
     */
    fun removeFromPersonalizedCarousel(index: Int) {
        val mutableList = personalizedCarouselProducts.value?.toMutableList()
        mutableList?.removeAt(index)
        _personalizedCarouselProducts.value = mutableList
        recommendedProducts.removeAt(index)
    }

    /**
     * Text is measured at 14 times scaledDensity. Characters are removed from the end until the
     * name plus the surrounding message fits within half the screen width, then "..." is appended
     * if anything was cut. For example, with screenWidth 1080 the budget is 540 pixels, and the
     * loop also stops once the text is empty.
     */
    fun truncateText(text: String, screenWidth: Int, scaledDensity: Float): SpannableStringBuilder {
        val paint = Paint()
        paint.textSize = 14 * scaledDensity
        // Width taken by the message around the product name
        val messageWidth = paint.measureText(
            SpannableStringBuilder(
                BannerUtils.getString(R.string.personalization_added_to_cart, "...")
            ).toString()
        )
        var truncatedText = text
        var isTruncated = false
        while (paint.measureText(truncatedText) + messageWidth > screenWidth / 2 && truncatedText.isNotEmpty()) {
            truncatedText = truncatedText.substring(0, truncatedText.length - 1)
            isTruncated = true
        }
        val displayText = if (isTruncated) "$truncatedText..." else truncatedText
        return SpannableStringBuilder(
            BannerUtils.getString(R.string.personalization_added_to_cart, displayText)
        )
    }

    /**
     * Sends the stored store and order ids, with empty strings for null, plus the profiling
     * session id. The result arrives through the shared order LiveData, which is also returned.
     */
    fun confirmOrderChanges(): LiveData<DataWrapper<PlaceOrderResponse>> {
        return checkoutRepository.confirmOrderUpdates(
            order,
            storeId ?: "",
            orderId ?: "",
            signifydSdkSessionId,
            false
        )
    }

    /**
     * Fetches only while the carousel is still empty, asking for up to 14 items. Products with
     * displayType "3" are dropped, and a displayType that is not an Int becomes 1. The mapped
     * products are appended to recommendedProducts and posted as the carousel list, which keeps
     * the two lists aligned by index.
     */
    fun fetchPersonalizedCarouselProducts() {
        viewModelScope.launch {
            if (personalizedCarouselProducts.value.isNullOrEmpty()) {
                val response = orderRepository.fetchPersonalizationCarousel(
                    orderId = orderId,
                    placement = PersonalizationPlacement.UMA_EDIT_ORDER.value,
                    includeOriginalRank = true,
                    getDisplayEstimateText = true,
                    storeID = storeId,
                    itemLimit = CAROUSEL_ITEMS_TO_FETCH,
                    hostName = Settings.GetSingltone().appBanner.hostName,
                    isFromSBTDeepLink = false
                ).data as? PersonalizationResponse
                response?.productsinfo?.filter { productInfo -> productInfo.displayType != "3" }
                    ?.map { productInfo ->
                        ProductModel(
                            id = productInfo.id,
                            productId = productInfo.id,
                            imageUrl = productInfo.imageUrl,
                            price = productInfo.price ?: 0.0,
                            name = productInfo.name,
                            productTitle = productInfo.name,
                            displayType = productInfo.displayType as? Int ?: 1,
                            sellByWeight = productInfo.sellByWeight,
                            pricePer = productInfo.pricePer as Double?,
                            displayEstimateText = productInfo.displayEstimateText
                        )
                    }?.let {
                        recommendedProducts.addAll(it)
                        _personalizedCarouselProducts.postValue(it)
                    }
            }
        }
    }


    /**
     * The date formats are US-locale patterns shared by every instance. inputDateFormat parses
     * slot timestamps and outputDateFormatWallet produces the wallet fulfillment date.
     */
    companion object {
        private const val CAROUSEL_ITEMS_TO_FETCH = 14
        private const val TAG = "EditCartViewModel"
        private val outputDateFormatWallet = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

}
