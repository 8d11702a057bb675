/*
 * Binds one cart basket header row: the store or service title, the delivery window, the
 * expand/collapse label, the estimated subtotal and an order-minimum alert. onBindData reads the
 * BasketUiModel, the shared MarketplaceViewModel's basket list and delivery preferences, and sets
 * each view and its accessibility text. Private helpers decide which subtotal views show and build
 * the delivery-window text. Feature flags are read once when the holder is created. The
 * order-savings-highlight variant decides several of the visibility choices.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketHeaderBinding
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class BasketHeaderViewHolder(
    val viewBinding: ViewholderCartItemBasketHeaderBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartV2ViewModel: CartViewModelV2
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    /**
     * Preferences built from the application context; they give the pickup, delivery or in-store
     * choice that selects the title and delivery-window branches.
     */
    private val deliveryTypePreferences: DeliveryTypePreferences
    /**
     * Read once at construction, so a flag change reaches only view holders created afterwards.
     */
    var isCartSlotEnable: Boolean
    var isFromInstore: Boolean

    init {
        deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        isCartSlotEnable = UtilFeatureFlagRetriever.isCartSlotSelectionEnabled()
        isFromInstore = UtilFeatureFlagRetriever.enableECommerceInStore()
    }

    /**
     * The data must be a BasketUiModel, and the view model must be a MarketplaceViewModel because
     * of the unconditional casts below; either cast throws otherwise.
     */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.apply {
            val basketUiModel = data as BasketUiModel
            uiModel = basketUiModel
            isWineOrder = isWineShippingEnabled(basketUiModel.cartCategory)
            // The lighter title style is used when a slot-selection line is shown, and the darker
            // semibold style otherwise.
            tvStoreTitle.setTextAppearance(
                if (isCartSlotSelectionVisible(basketUiModel)) {
                    R.style.BaseTextViewTheme_XSmallTitle
                } else {
                    R.style.BaseTextViewTheme_XSmallTitleDarkSemiBold
                }
            )

            // The basket count and this basket's position feed the "title, position of size"
            // announcement, and the count also gates the slot-selection subtotal further down.
            val basketSize = (cartV2ViewModel as MarketplaceViewModel).basketUiModelList.size
            val position = basketUiModel.basketTitle?.let {
                cartV2ViewModel.getVendorPositionInBasketUiModelListByTitle(it)
            }

            // With logo/name navigation on, only the title is announced; otherwise, for example,
            // the third of five baskets is announced with its title, 3 and 5.
            setStoreTitleContentDescription(
                if (Features.CART_LOGO_NAME_NAVIGATION) {
                    basketUiModel.basketTitle
                } else {
                    Settings.GetSingltone().appContext.getString(
                        R.string.marketplace_cart_store_title_content_description,
                        basketUiModel.basketTitle,
                        position,
                        basketSize
                    )
                }
            )

            tvStoreTitle.text = basketUiModel.basketTitle
            // The pickup address is reset and hidden before the branches, so only the
            // express-checkout branch can show it during this bind.
            tvPickupAddress.text = ""
            tvPickupAddress.visibility = View.GONE
            if (cartV2ViewModel is MarketplaceViewModel) {
                if (isCartSlotSelectionVisible(basketUiModel)) {
                    // Pickup shows "Pickup at <address>" with the service word in bold; the
                    // store's own address comes first, then the general address as a fallback. If
                    // neither pickup nor attended delivery is set, the plain basket title stays.
                    if (deliveryTypePreferences.isDugPreference) {
                        val orderType = Settings.GetSingltone().appContext.resources.getString(
                            R.string.service_type_dug
                        ).toLowerCaseAndCapitalize()
                        val address = basketUiModel.storeInfo?.address
                            ?: Utils.getAddressForUMA()

                        tvStoreTitle.text =
                            Settings.GetSingltone().appContext?.getString(
                                R.string.cart_address_at,
                                orderType,
                                address
                            ).bold(orderType)
                        // The accessibility text is reset from the rebuilt title, so it replaces
                        // the description set above.
                        setStoreTitleContentDescription(tvStoreTitle.text.toString())
                    } else if (deliveryTypePreferences.isAttendedDeliverySelected) {
                        val orderType = Settings.GetSingltone().appContext.resources.getString(
                            R.string.service_type_delivery
                        ).toLowerCaseAndCapitalize()
                        // Falls back to the zip code when no street address is stored
                        tvStoreTitle.text =
                            Settings.GetSingltone().appContext?.getString(
                                R.string.cart_address_delivery_to, orderType,
                                deliveryTypePreferences.deliveryHomeAddress1
                                    ?.ifEmpty { deliveryTypePreferences.homeAddressZipCode }
                                    ?: deliveryTypePreferences.homeAddressZipCode
                            ).bold(orderType)
                        setStoreTitleContentDescription(tvStoreTitle.text.toString())
                    }
                } else if ((cartV2ViewModel as MarketplaceViewModel).expressCheckoutVisibility) {
                    tvStoreTitle.text =
                        Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug)
                            .toLowerCaseAndCapitalize()

                    setStoreTitleContentDescription(tvStoreTitle.text.toString())
                    basketUiModel.storeInfo?.let {
                        val roadsideStoreInfo =
                            (cartV2ViewModel as MarketplaceViewModel).getExpressCheckoutFormattedStoreInfo(it)
                        if (roadsideStoreInfo.isNotEmpty()) {
                            tvPickupAddress.text = roadsideStoreInfo
                            tvPickupAddress.visibility = View.VISIBLE
                        }
                    }
                }
            }

            tvDeliveryWindow.text = getDeliveryWindowText(basketUiModel)
            // A non-empty window is shown and announced through the day formatter after "mins" is
            // expanded to "minutes".
            if (tvDeliveryWindow.text.isNotEmpty()) {
                tvDeliveryWindow.visibility = View.VISIBLE
                tvDeliveryWindow.contentDescription =
                    Util.announceDayFormat(tvDeliveryWindow.text.toString().replaceMinsToMinutes())
            }

            // An empty window is hidden only when slot selection is visible; in any other case its
            // visibility is left as it was.
            if ((tvDeliveryWindow.text == null || tvDeliveryWindow.text.isEmpty())
                && isCartSlotSelectionVisible(basketUiModel)
            ) {
                tvDeliveryWindow.visibility = View.GONE
            }

            // The hide or view plural form is chosen by the expanded state, and the count is
            // formatted into it; for example, itemCount 3 picks the plural form for 3 and inserts
            // "3".
            val dropBoxLabelPlurals = if (basketUiModel.isExpanded) {
                R.plurals.marketplace_dropbox_hide_label
            } else {
                R.plurals.marketplace_dropbox_view_label
            }

            val dropBoxLabel =
                viewBinding.root.context.resources
                    .getQuantityString(dropBoxLabelPlurals, basketUiModel.itemCount)
            viewBinding.tvCartDrop.text =
                String.format(dropBoxLabel, basketUiModel.itemCount)

            val dropBoxText = tvCartDrop.text.toString()
            tvCartDrop.contentDescription = getCartDropContentDescription(dropBoxText, basketUiModel)
            // The expand/collapse control is hidden for baskets showing the not-available message.
            tvCartDrop.isVisible = basketUiModel.showNotAvailableMessage().not()
            // Store total visibility depends on the in-store preference and the order savings highlight variant
            tvStoreCartTotal.isVisible =
                if (isFromInstore && com.dornerel.mcommerce.android.util.Utils.isInStoreDeliveryPreferenceSelected()) {
                    // On a Boolean, takeIf yields isMultipleBasket when savings variant b or c is
                    // active, and null otherwise. So under variant b or c the total shows only for
                    // multi-basket carts, and otherwise orderSummaryWithFeatureFlag decides.
                    basketUiModel.isMultipleBasket.takeIf {
                        listOf(
                            BannerUtils.getString(R.string.mbox_content_b),
                            BannerUtils.getString(R.string.mbox_content_c)
                        ).contains(UtilFeatureFlagRetriever.enableOrderSavingsHighlight())
                    } ?: orderSummaryWithFeatureFlag(basketUiModel)
                } else {
                    // Here either the in-store feature or the in-store preference is off. Variant
                    // b or c with the in-store preference on uses isMultipleBasket. Variant b or c
                    // without it hides the total. With neither variant,
                    // orderSummaryWithOutFeatureFlag decides.
                    basketUiModel.isMultipleBasket.takeIf {
                        listOf(
                            BannerUtils.getString(R.string.mbox_content_b),
                            BannerUtils.getString(R.string.mbox_content_c)
                        ).contains(UtilFeatureFlagRetriever.enableOrderSavingsHighlight()) &&
                                com.dornerel.mcommerce.android.util.Utils.isInStoreDeliveryPreferenceSelected()
                    } ?: if (
                        listOf(
                            BannerUtils.getString(R.string.mbox_content_b),
                            BannerUtils.getString(R.string.mbox_content_c)
                        ).contains(UtilFeatureFlagRetriever.enableOrderSavingsHighlight())
                    ) {
                        false
                    } else {
                        orderSummaryWithOutFeatureFlag(basketUiModel)
                    }
                }
            // The slot-selection subtotal needs more than one basket, a subtotal to show, at least
            // one banner basket with slot info, and slot selection visible on the view model.
            tvStoreCartTotalSlotSelection.isVisible =
                basketSize > 1 &&
                        shouldShowEstimatedSubtotal(basketUiModel) &&
                        is1PBannerSlotInfoAvailable() &&
                        cartV2ViewModel is MarketplaceViewModel &&
                        (cartV2ViewModel as MarketplaceViewModel).isCartSlotSelectionVisible

            tvStoreCartSlotSelectionEstTotalLabel.isVisible =
                tvStoreCartTotalSlotSelection.isVisible
            // The label says "subtotal" under savings variant b or c and "total" otherwise.
            if (UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_b) ||
                UtilFeatureFlagRetriever.enableOrderSavingsHighlight() == BannerUtils.getString(R.string.mbox_content_c)
            ) {
                tvStoreCartSlotSelectionEstTotalLabel.text =
                    BannerUtils.getString(R.string.estimate_sub_total_title_with_slot_info)
            } else {
                tvStoreCartSlotSelectionEstTotalLabel.text =
                    BannerUtils.getString(R.string.estimate_total_title_with_slot_info)
            }

            // The remove-order label shows only when this basket is unavailable and it is the only
            // basket in the cart.
            tvRemoveOrderLabel.isVisible =
                basketUiModel.showNotAvailableMessage() && (cartV2ViewModel as MarketplaceViewModel).isSingleBasketCart()
            isBannerCart = basketUiModel.isBannerCart()
            viewModel = cartV2ViewModel as MarketplaceViewModel
            // Only one amount is written: the plain total wins if both views are visible. For a
            // single-basket express-checkout cart it shows the cart-level subtotal from the view
            // model instead of the basket's.
            if (tvStoreCartTotal.isVisible)
                tvStoreCartTotal.text =
                    Settings.GetSingltone().appContext.getString(
                        R.string.cartv2_dollar,
                        (cartV2ViewModel as? MarketplaceViewModel)?.let {
                            if (it.isSingleBasketCart() && it.expressCheckoutVisibility) {
                                it.cartEstSubTotal.formatPrice()
                            } else {
                                basketUiModel.cartEstSubTotal.formatPrice()
                            }
                        } ?: basketUiModel.cartEstSubTotal.formatPrice()
                    )
            else if (tvStoreCartTotalSlotSelection.isVisible) {
                tvStoreCartTotalSlotSelection.text =
                    Settings.GetSingltone().appContext.getString(
                        R.string.cartv2_dollar,
                        basketUiModel.cartEstSubTotal.formatPrice(),
                    )

                // The label and the amount are joined with no separator for the announcement.
                tvStoreCartTotalSlotSelection.contentDescription = (tvStoreCartSlotSelectionEstTotalLabel.text.toString() + tvStoreCartTotalSlotSelection.text.toString())
            }

            // The alert is built only for available baskets with the order-minimum alert enabled.
            // LinkMovementMethod is needed so taps reach the clickable span.
            if (!basketUiModel.showNotAvailableMessage() && basketUiModel.isOrderMinimumAlertEnabled()) {
                viewBinding.alert.alertMessageView
                    .setMovementMethod(LinkMovementMethod.getInstance())
                val alertMessage =
                    Settings.GetSingltone().appContext.getString(
                        R.string.marketplace_order_minimum_alert,
                        basketUiModel.cartMinimumThreshold
                    )
                val addItemsMessage =
                    Settings.GetSingltone().appContext.getString(R.string.marketplace_add_items_alert_span)

                // The text goes back onto the model with "add items" underlined and clickable
                // inside the threshold message.
                basketUiModel.orderMinimumAlertText =
                    alertMessage.asClickableSpan(
                        clickableString = addItemsMessage,
                        color = com.fenrolor.sfml.R.color.black,
                        isUnderLine = true
                    ) {
                        // Marketplace baskets store the seller as the selected seller, then fire
                        // both seller-landing events. All other baskets go to the home page.
                        if (basketUiModel.isMarketplaceBasket) {
                            SellerDataHelper.setSelectedSellerItemUiModel(
                                (SellerListItemUiModel(
                                    basketUiModel.seller?.sellerId,
                                    basketUiModel.seller?.sellerName
                                ))
                            )
                            (cartV2ViewModel as MarketplaceViewModel).sellerLandingLaunched.call()
                            mainActivityViewModel.triggerLaunchSellerLanding.call()
                        } else {
                            mainActivityViewModel.triggerLaunchHomePage.call()
                        }
                    }
            }

            // Forces the binding variables set above (uiModel, isWineOrder, isBannerCart,
            // viewModel) to apply now instead of on the next frame.
            executePendingBindings()
        }
    }

    /**
     * This is used for the in-store path without variant b or c. With the in-store feature on,
     * slot selection off, the result is just whether a subtotal exists. With slot selection on, it
     * is the same when the EOT value is false and a banner basket exists under the in-store
     * preference. Every other case needs that banner basket and a subtotal.
     */
    private fun orderSummaryWithFeatureFlag(basketUiModel: BasketUiModel): Boolean {
        if (isFromInstore) {
            if (!isCartSlotEnable) {
                return shouldShowEstimatedSubtotal(basketUiModel)
            } else if (
                cartV2ViewModel is MarketplaceViewModel &&
                !(cartV2ViewModel as MarketplaceViewModel).cartSlotSelectionEOTValue &&
                is1PBannerInStoreAvailable()
            ) {
                return shouldShowEstimatedSubtotal(basketUiModel)
            }
        }
        return is1PBannerInStoreAvailable() && shouldShowEstimatedSubtotal(basketUiModel)
    }

    /**
     * This is used without variant b or c. When slot selection is on and the EOT value is true,
     * the row total shows only if no banner basket has slot info, since the slot-selection
     * subtotal covers that case. With EOT false, or slot selection off, only the subtotal check
     * applies.
     */
    private fun orderSummaryWithOutFeatureFlag(basketUiModel: BasketUiModel) =
        if (isCartSlotEnable) {
            if (cartV2ViewModel is MarketplaceViewModel
            ) {
                if ((cartV2ViewModel as MarketplaceViewModel).cartSlotSelectionEOTValue) {
                    !is1PBannerSlotInfoAvailable() && shouldShowEstimatedSubtotal(basketUiModel)
                } else {
                    shouldShowEstimatedSubtotal(basketUiModel)
                }
            } else {
                !is1PBannerSlotInfoAvailable() && shouldShowEstimatedSubtotal(basketUiModel)
            }
        } else {
            shouldShowEstimatedSubtotal(basketUiModel)
        }

    /**
     * True when the basket is available and has an estimated subtotal; every visibility rule for a
     * total goes through this check.
     */
    fun shouldShowEstimatedSubtotal(basketUiModel: BasketUiModel): Boolean {
        return basketUiModel.showNotAvailableMessage().not() &&
                isNull(basketUiModel.cartEstSubTotal).not()
    }

    private fun is1PBannerSlotInfoAvailable(): Boolean {
        // The standalone cast throws for other view model types, and it lets the next line use
        // cartV2ViewModel as a MarketplaceViewModel.
        cartV2ViewModel as MarketplaceViewModel
        // Checks across all baskets, not just this one, whether any banner basket carries slot
        // info.
        val item = cartV2ViewModel.basketUiModelList.firstOrNull { item ->
            item.isBannerCart() && item.slotInfo != null
        }
        return item != null
    }

    private fun is1PBannerInStoreAvailable(): Boolean {
        cartV2ViewModel as MarketplaceViewModel
        // The in-store check does not depend on the item. The result is true exactly when the
        // in-store preference is selected and at least one banner basket exists.
        val item = cartV2ViewModel.basketUiModelList.firstOrNull { item ->
            item.isBannerCart() &&
                    com.dornerel.mcommerce.android.util.Utils.isInStoreDeliveryPreferenceSelected()
        }
        return isNull(item).not()
    }

    /**
     * All four must hold: the view model shows slot selection, the basket is a banner category, it
     * has slot info, and the slot is not flash. Non-marketplace view models always yield false.
     */
    private fun isCartSlotSelectionVisible(basketUiModel: BasketUiModel): Boolean {
        if (cartV2ViewModel is MarketplaceViewModel){
            return ((cartV2ViewModel as MarketplaceViewModel).isCartSlotSelectionVisible &&
                    CartCategory.isBannerCartCategory(basketUiModel.cartCategory) &&
                    basketUiModel.slotInfo != null && !isFlash(basketUiModel))
        }
        return false
    }

    private fun isFlash(basketUiModel: BasketUiModel): Boolean {
        // True only when the slot type equals the flash value; a null slot or type compares as
        // null, which is not 0, so it gives false.
        return basketUiModel.slotInfo?.type?.compareTo(Constants.CartSlotInfoType.FLASH.value) == 0
    }

    /**
     * The text is built in stages, and later stages overwrite earlier ones: first slot date and
     * time or the wine dates, then the made-to-order header, then the slot-selection wording. The
     * result is never null, only possibly empty.
     */
    private fun getDeliveryWindowText(basketUiModel: BasketUiModel): String? {
        var deliveryWindowText = ""
        // The slot and wine text is skipped only for non-marketplace banner baskets while the
        // in-store preference is set.
        if (!deliveryTypePreferences.isInStorePreference ||
            (basketUiModel.isMarketplaceBasket ||
                    !CartCategory.isBannerCartCategory(basketUiModel.cartCategory))) {
            basketUiModel.slotInfo?.let { slot ->
                deliveryWindowText = slot.displayDateTxt ?: ""
                // The date and time are joined with a bullet, for example "<date> • <time>". The
                // time is appended only when it is non-empty, and a missing date gives just the
                // bullet and time.
                Settings.GetSingltone().appContext?.let { context ->
                    if (slot.displayTimeTxt.isNullOrEmpty().not()) {
                        deliveryWindowText += " ${context.getString(
                            com.dornerel.andztp.R.string.bullet
                        )} ${slot.displayTimeTxt}"
                    }
                }
            }

            if (isWineShippingEnabled(basketUiModel.cartCategory)) {
                // Arrive-by timestamps are parsed in this pattern with the default locale, and
                // then shown as weekday, month and day. A timestamp not matching the pattern makes
                // parse throw ParseException.
                val inputFormatWine = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val displayMinArriveByDateTxt = basketUiModel.slotInfo?.displayMinArriveByTS?.let {
                    val date = inputFormatWine.parse(it)
                    outputDateFormatWineCart.format(date).toString()
                } ?: ""

                // The precise-date flag gives wine categories a single earliest arrival date. All
                // other cases show an earliest-to-latest range, and each missing timestamp becomes
                // empty text.
                if (
                    UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled() &&
                    CartCategory.isWineCartCategory(basketUiModel.cartCategory)
                ) {
                    deliveryWindowText = Settings.GetSingltone().appContext.getString(
                        R.string.wine_precise_delivery_date,
                        displayMinArriveByDateTxt
                    )
                } else {
                    val displayArriveByDateTxt = basketUiModel.slotInfo?.displayArriveByTS?.let {
                        val date = inputFormatWine.parse(it)
                        outputDateFormatWineCart.format(date).toString()
                    } ?: ""
                    deliveryWindowText = Settings.GetSingltone().appContext.getString(
                        R.string.wine_delivery_date,
                        displayMinArriveByDateTxt,
                        displayArriveByDateTxt
                    )
                }
            }
        }

        // Made-to-order baskets show "ready in <duration> • pick up and pay in store". The
        // duration comes from the estimated minutes, converted to hours and minutes.
        if (basketUiModel.cartCategory == CartCategory.ONE_P_MTO.label) {
            basketUiModel.slotInfo?.estimatedTime?.toInt()?.let { minutes ->
                Settings.GetSingltone().appContext?.let { context ->
                    deliveryWindowText = "${context.getString(R.string.cart_mto_header_ready_in,
                        Util.getTimeAsHoursAndMinutes(minutes))}  ${context.getString(com.dornerel.andztp.R.string.bullet)}  ${context.getString(
                        R.string.cart_mto_header_pick_up_and_pay_in_store)}"
                }
            } ?: run {
                // No estimated time available: show the header without a duration
                deliveryWindowText = Settings.GetSingltone().appContext?.let { context ->
                    "${context.getString(R.string.cart_mto_header_ready_in, "")} ${context.getString(
                        com.dornerel.andztp.R.string.bullet)} ${context.getString(
                        R.string.cart_mto_header_pick_up_and_pay_in_store)}"
                } ?: ""
            }
        }
        if (isCartSlotSelectionVisible(basketUiModel)) {
            // A reserved slot shows its date and time. Otherwise the "as soon as" wording is used
            // with only the time.
            deliveryWindowText = if (basketUiModel.slotInfo?.reserved == true) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.cart_date_time,
                    basketUiModel.slotInfo?.displayDateTxt.orEmpty(),
                    basketUiModel.slotInfo?.displayTimeTxt.orEmpty()
                ) ?: ""
            } else {
                Settings.GetSingltone().appContext?.getString(
                    R.string.cart_as_soon_as,
                    basketUiModel.slotInfo?.displayTimeTxt.orEmpty()
                ) ?: ""
            }
        }
        return deliveryWindowText
    }

    private fun getCartDropContentDescription(
        dropBoxText: String,
        basketUiModel: BasketUiModel
    ): String =
        buildString {
            // Produces, for example, "<label>, expanded", so the state is announced after the
            // label.
            append("$dropBoxText, ")
            val value = if (basketUiModel.isExpanded) {
                Settings.GetSingltone().appContext.getString(R.string.status_expanded)
            } else {
                Settings.GetSingltone().appContext.getString(R.string.status_collapsed)
            }
            append(value)
        }

    companion object {
        /**
         * A single formatter is shared by all view holders and gives an abbreviated weekday, month
         * and day-of-month in US English.
         */
        val outputDateFormatWineCart = SimpleDateFormat("EEE, MMM d", Locale.US)
    }
}
