package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.checkout.model.SNSIcon
import com.gg.uma.feature.subscriptionsall.model.Fulfillment
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize

/**
 * Renders a count as a badge, for example 3 becomes "+3".
 */
private const val PLUS_FORMAT = "+%d"
private const val MAX_ITEMS_COUNT_TO_SHOW = 5

/**
 * ViewModel class responsible for handling order confirmation functionality.
 * Extends BaseObservableViewModel to inherit data binding capabilities.
 *
 * @property mContext Application context used for resource access
 * @property aemPref AEM preferences used for feature settings
 */
class OrderConfirmationViewModel(
    private val mContext: Context,
    private val aemPref: AEMSupportPreferences,
) : BaseObservableViewModel() {
    private var hasRestrictedItems: Boolean = false
    private var isEditOrderEnabled: Boolean = false
    /**
     * When this is null every getter below falls back to its default (false, an empty string or an
     * empty collection), so bindings are safe to evaluate before a response is set.
     */
    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private var order: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData()

    /**
     * Checks if the current order is a banner order.
     *
     * @return `true` if the order is a banner order, `false` otherwise.
     */
    fun isBannerOrder(): Boolean =
        CartCategory.isBannerCartCategory(mPlaceOrderResponse?.order?.cartCategory)

    /**
     * Checks if the current order is an MTO (Made to Order) category.
     * @return `true` if the order's cart category matches the MTO label, `false` otherwise.
     */
    fun isMTOOrder(): Boolean =
        mPlaceOrderResponse?.order?.cartCategory == CartCategory.ONE_P_MTO.label

    /**
     * Checks if the EPE ecom promo is enabled for the current order.
     *
     * @return `true` if the order has the promo enabled; otherwise, `false`.
     */
    fun isEpeEcomPromoEnabled(): Boolean =
        mPlaceOrderResponse?.order?.isEpeEcomPromoEnabled ?: false

    /**
     * Checks if the current order contains restricted items.
     *
     * This method determines whether the order includes any items that are
     * restricted based on the order's metadata. If the information is not
     * available, it defaults to `false`.
     *
     * @return `true` if the order has restricted items, `false` otherwise.
     */
    @Bindable
    fun getHasRestrictedItems(): Boolean =
        mPlaceOrderResponse?.order?.hasRestrictedItems ?: false

    @Bindable
    fun getCartItemsImageUrlList(): List<String> {
        val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
        // Only available items get an image. Up to 5 items all show; above 5, one slot fewer than
        // the limit is used so a "+N" badge fits. Example: 8 items give 4 images with ROKT
        // placement off, or 5 with it on.
        return mPlaceOrderResponse?.order?.orders?.filter { item -> item?.isAvailable == true }
            ?.let { it.take(if (it.size > 5) maxItemsToShow.minus(1) else 5) }
            ?.map { ProductImageDimension.CART.getImageUrl(it?.itemId) } ?: emptyList()
    }

    /**
     * Collected into a set, so items sharing an itemId, and therefore an image URL, appear once.
     */
    @Bindable
    fun getCartSnsSubItemImageUrlSet(): MutableSet<String> {
        return mPlaceOrderResponse?.order?.orders?.filter { item ->
            item?.isAvailable == true && item?.snsSub?.isSnSSub == true
        }?.map { ProductImageDimension.CART.getImageUrl(it?.itemId) }?.toMutableSet()
            ?: mutableSetOf()
    }

    /**
     * With ROKT placement on, the label also carries the localized quantity after a comma;
     * otherwise it is the bare item name, or empty when the name is null.
     */
    fun getSNSSubItemImageURLs(): MutableSet<SNSIcon> {
        return mPlaceOrderResponse?.order?.orders?.filter { item ->
            item?.isAvailable == true && item?.snsSub?.isSnSSub == true
        }?.map {
            SNSIcon(
                "${it?.name ?: ""}${if (isOrderConfirmationROKTPlacementEnabled()) ", ${getString(
                    R.string.product_quantity,
                    it?.quantity ?: 0
                )}" else ""}",
                ProductImageDimension.CART.getImageUrl(it?.itemId),
                it?.quantity ?: 0
            )
        }?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Same trimming rule as the cart images, so this list and getSnsDifferenceText stay in step.
     */
    @Bindable
    fun getCartSnsSubItemImageUrlSetV2(): List<SNSIcon> {
        val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
        return getSNSSubItemImageURLs().toList().let {
            it.take(if (it.size > 5) maxItemsToShow.minus(1) else 5)
        }
    }

    /**
     * Constructs and returns a recurring message for subscription services, customized based on the user's subscription details.
     *
     * This method determines the service type (DUG or Delivery) either from the user's subscription fulfillment type
     * or based on a delivery flag. It then formats a recurring message string by inserting the service type into
     * a predefined message template.
     *
     * @return A formatted string containing the recurring message specific to the user's subscription.
     */
    @Bindable
    fun getSnsRecurringMessage(): String {
        val userPreferences = UserPreferences(mContext)
        val subscriptionList = userPreferences.getSnSAllSubscriptionList()
        val fulfillment: Fulfillment? = subscriptionList?.fulfillment
        // A new SnS user or a missing fulfillment falls back to the current order's service type.
        // Otherwise "DUG" in any case means DUG, any other non-null type means Delivery, and a
        // null type puts an empty string into the template.
        val serviceTypeDelivery: String? =
            if (subscriptionList?.isNewSnSUser == true || fulfillment == null) {
                if (isServiceTypeDelivery()) {
                    mContext.getString(R.string.service_type_delivery)
                } else {
                    mContext.getString(R.string.service_type_dug)
                }
            } else {
                fulfillment.fulfillmentType?.let {
                    if (it.equals("DUG", ignoreCase = true)) {
                        mContext.getString(R.string.service_type_dug)
                    } else {
                        mContext.getString(R.string.service_type_delivery)
                    }
                } ?: ""
            }
        return String.format(mContext.getString(R.string.sns_recurring_message),
            serviceTypeDelivery)
    }

    /**
     * Generates a formatted string representing the schedule day and time slot for subscriptions.
     *
     * This method constructs a string that combines the day of the week and the time slot based on the subscription details.
     * If the user is a new subscription user or there is no fulfillment, it uses the order's day of the week and time.
     * Otherwise, it uses the fulfillment day and formats the time slot accordingly.
     *
     * @return A string representing the formatted day and time slot.
     */
    @Bindable
    fun getSnsScheduleDayAndTimeSlot(): String {
        val userPref = UserPreferences(mContext)
        val subscriptionList = userPref.getSnSAllSubscriptionList()
        val fulfillment: Fulfillment? = subscriptionList?.fulfillment
        // When the order's weekday is empty the result starts with ", ". Slot hours are
        // reformatted from "HH:mm" to "h a", for example "14:00" becomes "2 PM".
        val dayOfTheWeek: String =
            if (subscriptionList?.isNewSnSUser == true || fulfillment == null) {
                (getOrderDayOFWeek().takeIf { it.isNotEmpty() }
                    ?.let { getString(R.string.day_of_week_with_s, it) }
                    ?: "") + ", " + getOrderTime()
            } else {
                (fulfillment.fulfillmentDay?.let {
                    getString(R.string.day_of_week_with_s, it.toLowerCaseAndCapitalize())
                }
                    ?: "") + ", " + DateConversionUtils.getFormattedDate(
                    fulfillment.slotStartHour,
                    "HH:mm", "h a", false,
                ) + " - " + DateConversionUtils.getFormattedDate(
                    fulfillment.slotEndHour,
                    "HH:mm", "h a", false,
                )
            }
        return dayOfTheWeek
    }

    /**
     * Retrieves a formatted SnS subscription count information message based on the user's subscription status.
     *
     * This method checks if there are any SnS subscriptions and, if found, determines the appropriate localized
     * string resource to display based on whether the user is a new SnS user or an existing one.
     *
     * @return A formatted string containing the count of SnS subscriptions and an informational message,
     * or an empty string if there are no SnS subscriptions.
     */
    @Bindable
    fun getSnsSubscriptionCountWithMessage(): String {
        // Zero or a negative count returns early and never reads the stored subscription list.
        val snsCount = getSNSSubscriptionCount()
        if (snsCount <= 0) {
            return ""
        }
        val subscriptionInfoRes = UserPreferences(mContext).getSnSAllSubscriptionList()
        val snsInfoRes: SnSAllSubscriptionsRes? = subscriptionInfoRes
        val resId = if (snsInfoRes?.isNewSnSUser == true) {
            R.plurals.sns_subscription_count_with_info_for_new_customer
        } else {
            R.plurals.sns_subscription_count_with_info_for_new_existing_customer
        }
        // The count is passed twice: once to pick the plural form and once as the format argument.
        return Settings.GetSingltone().appContext.resources.getQuantityString(resId,
            snsCount,
            snsCount)
    }

    @Bindable
    fun getSnsItemScheduleSaveCountText(): String {
        // Only counts above 1 take the plural word, so 0 reads as "item".
        val snsSubCount = getSNSSubCount()
        return String.format(mContext.getString(R.string.Sns_item_schedule_save_count),
            snsSubCount,
            if (snsSubCount > 1) mContext.getString(R.string.Sns_items) else mContext.getString(R.string.Sns_item))
    }

    /**
     * Counts the SnS icon set. The threshold is the fixed MAX_ITEMS_COUNT_TO_SHOW, but the offset
     * follows the ROKT limit. Example: 7 icons give "+3" with ROKT off, or "+2" with it on.
     */
    @Bindable
    fun getSnsDifferenceText(): String {
        val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
        val size = getSNSSubItemImageURLs()?.toList()?.size ?: 0
        return if (size > MAX_ITEMS_COUNT_TO_SHOW) "$PLUS_FORMAT"?.let { String.format(it, size - (maxItemsToShow.minus(1))) }
                ?: "" else ""
    }

    /**
     * Determines whether the SnS items layout should be displayed.
     *
     * @return true if there is at least one SnS item to show, false otherwise.
     */
    @Bindable
    fun getShowSNSItemsLayoutV2(): Boolean = getCartSnsSubItemImageUrlSetV2()?.isNotEmpty()
        ?: false


    /**
     * Covers every order line, including unavailable ones. It is keyed by image URL, so lines
     * sharing an itemId keep only the last name.
     */
    @Bindable
    fun getCartItemAccessibilityInfo(): HashMap<String, String> {
        val itemsList: List<OrderItems?>? = mPlaceOrderResponse?.order?.orders
        val accessibilityMap = hashMapOf<String, String>()

        itemsList?.forEach { item ->
            val imageUrl = ProductImageDimension.CART.getImageUrl(item?.itemId)
            accessibilityMap[imageUrl] = item?.name ?: ""
        }
        return accessibilityMap
    }

    fun getSellerName(): String = mPlaceOrderResponse?.order?.seller?.sellerName ?: ""

    /**
     * Empty when the order has no banner; otherwise it is the display name of the banner matched
     * by name.
     */
    fun getBannerName(): String = mPlaceOrderResponse?.order?.banner
        ?.let { BannerUtils.getString(Banners.findByBannerName(mContext, it).displayName) } ?: ""

    /**
     * Wine orders take the configured wine logo even when a seller id is present.
     */
    fun getSellerLogoUrl(): String = when {
        isWineOrder() -> {
            aemPref.getWineLogoUrl()
        }
        getSellerId().isNotNullOrEmpty() -> {
            Util.addPresetToMkpImageUsingSellerId(getSellerId(), Util.MKPImagePresetType.SELLER_LOGO)
        }
        else -> {
            ""
        }
    }


    /**
     * Branch order sets precedence: marketplace seller, then wine, then MTO, then plain banner
     * name. Orders reaching the banner branch are never marketplace orders.
     */
    fun getOrderTypeText(): String = when {
        isMarketplaceSellerOrder() -> {
            getSellerName()
        }

        isWineOrder() -> {
            getString(R.string.vine_and_cellar_wine_title)
        }

        isMTOOrder() -> {
            getString(R.string.mto_banner_name, getBannerName())
        }

        !isMarketplaceSellerOrder() -> {
            getBannerName()
        }

        else -> ""
    }

    fun getEditOrderButtonText(): String =
        if (isEditOrderEnabled())
            getString(R.string.edit_cart_label)
        else
            getString(R.string.view_order_text)

    /**
     * The "+N" here uses the same limit-minus-one offset as the image list but counts
     * wysiwygOrderSummary.uniqueItemsCount. Example: 8 unique items give "+4" with ROKT off, or
     * "+3" with it on.
     */
    @Bindable
    fun getDifferenceText(): String {
        val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
        val diff = mPlaceOrderResponse?.wysiwygOrderSummary?.uniqueItemsCount?.toInt() ?: 0
        return if (diff > 5) "$PLUS_FORMAT"?.let { String.format(it, diff - (maxItemsToShow.minus(1))) }
                ?: "" else ""
    }

    /**
     * Determines whether the marketplace confirmation layout should be shown in old edit flow
     * based on the service type.
     *
     * @return `true` if the order's service type is equal to `Delivery` (ignoring case),
     *         `false` otherwise.
     */
    @Bindable
    fun getShouldShowMarketplaceConfirmationLayoutOldEditFlow(): Boolean =
        mPlaceOrderResponse?.order?.serviceType.equals("Delivery", true)

    /**
     * Checks if the total savings amount exceeds one dollar.
     *
     * This method calculates the total savings using the `getTotalSavings` function
     * and compares it to 1.00.
     *
     * @return `true` if the total savings are greater than one dollar, `false` otherwise.
     */
    @Bindable
    fun isSavingsGreaterThanOne(): Boolean = getTotalSavings()?.let { it > 1.00 } ?: false

    /**
     * Determines if the savings highlight should be displayed.
     *
     * This method checks two conditions:
     * 1. If the savings amount is greater than $1.00 (`isSavingsGreaterThanOne()`).
     * 2. If the current order is a banner order or a wine order.
     *
     * @return `true` if both conditions are met, `false` otherwise.
     */
    @Bindable
    fun getShowHighlightSavings(): Boolean = isSavingsGreaterThanOne() &&
            (isBannerOrder() || isWineOrder())

}
