package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.unifiedanalytics.model.Item
import java.util.Locale

class OrderConfirmationViewModel constructor(
    private val mContext: Context,
    private val mRepository: CheckoutRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel() {

    /**
     * Null fields on a low-inventory item become empty strings or zero. The base price is carried
     * as a string.
     */
    fun getLowInventoryProductModelList(): List<ProductModel> {
        val lowInventoryItems = ArrayList<ProductModel>()
        getLowInventoryItems().forEach {
            lowInventoryItems.add(
                ProductModel(
                    itemId = it?.id(),
                    imageUrl = it?.getImageUrl() ?: "",
                    qty = it?.getQuantity() ?: 0,
                    itemUnitPrice = it?.price() ?: 0.0,
                    itemBasePrice = it?.getUnitPrice()?.toString() ?: "",
                    substitutionPreference = it?.getSubstitutionPreferenceV2() ?: "",
                    productName = it?.getName() ?: ""
                )
            )
        }
        return lowInventoryItems
    }

    /**
     * Counts subscription order lines. Lines with quantities 2 and 3 give 2 here, while
     * getSNSSubCount gives 5.
     */
    private fun getSNSSubscriptionCount(): Int {
        return mPlaceOrderResponse?.order?.orders?.filter { it?.getSnsSub()?.isSnSSub() ?: false }?.size
            ?: 0
    }

    /**
     * Sums the quantities of subscription lines rather than counting the lines.
     */
    fun getSNSSubCount(): Int {
        val snsSubOrders = mPlaceOrderResponse?.order?.orders?.filter { it?.getSnsSub()?.isSnSSub() ?: false }
        return snsSubOrders?.sumOf { it?.getQuantity() ?: 0 } ?: 0
    }

    fun updateImpressionsLowStock(argMap: HashMap<DataKeys, Any?>) {
        // Appends to a non-empty existing impressions value with a comma, and otherwise replaces
        // it.
        if (argMap.containsKey(DataKeys.IMPRESSIONS) && argMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()) {
            argMap[DataKeys.IMPRESSIONS] =
                argMap[DataKeys.IMPRESSIONS].toString() + ",uma-order-confirmation-pro-subs|preferred-subs-with-low-stock"
        } else{
            argMap[DataKeys.IMPRESSIONS] = "uma-order-confirmation-pro-subs|preferred-subs-with-low-stock"
        }
    }

    fun updateEngagementImpressionsForAddToOrder(argMap: HashMap<DataKeys, Any?>, impressionKey: DataKeys) {
        // Adds the quick-add impression only when the carousel has items, and at most once per
        // view model, because the flag is only ever set to true. The new value is put in front of
        // any existing comma-separated impressions.
        if (_addToOrderProductItems.value.isNullOrEmpty().not() && !isAddToCarouselImpressionTracked) {
            if (argMap.containsKey(impressionKey) && argMap[impressionKey].toString().isNotNullOrEmpty()) {
                argMap[impressionKey] = "uma-order-confirmation-quick-add-product" + "," + argMap[impressionKey]
            } else {
                argMap[impressionKey] = "uma-order-confirmation-quick-add-product"
            }
            isAddToCarouselImpressionTracked = true
        }
    }

    /**
     * A null list gives an empty result, and each field tolerates a null item.
     */
    fun parseItemsToUAModel(items: List<OrderItems?>?): ArrayList<Item> {
        return ArrayList<Item>().apply {
            addAll(items?.map {
                val (clubCardSavings, otherSavings) = getSavingValues(it)
                val (j4uSavings, employeeSavings, rewardsSavings) = otherSavings
                Item(
                    itemId = it?.getItemId(),
                    itemName = it?.getName(),
                    itemQuantity = it?.getQuantity()?.toString(),
                    itemUnitCost = it?.getPrice()?.toString(),
                    itemRegularPrice = it?.getBasePrice()?.toString(),
                    itemCost = it?.getUnitPrice()?.toString(),
                    itemSalePrice = it?.getUnitOfMeasure(),
                    itemSavingsTotal = it?.getTotalPrice()?.toString(),
                    itemSavingsDiscountsTotal = it?.netPromotionAmountPer().toString(),
                    itemSavingsImageProvided = getString(
                        if (it?.available() == true)
                            R.string.server_side_analytics_uae_context_data_available
                            else R.string.server_side_analytics_uae_context_data_not_available
                    ),
                    itemSavingsEligibleCoupons = it?.getClippedOffers()?.size?.toString() ?: "0",
                    itemSavingsEligiblePromotionList = it?.getAppliedOffers()?.joinToString(",") { offer -> offer.getCategoryId().toString() },
                    itemSavingsEligiblePromotions = it?.getAppliedOffers()?.size?.toString() ?: "0",
                    itemClubCardSavings = it?.getItemPrice()?.getClubCardSaving()?.toString(),
                    itemCouponsSavings = j4uSavings.toString(),
                    itemJ4uSavings = rewardsSavings.toString(),
                    itemRewardsSavings = employeeSavings.toString(),
                    itemStoreBrandSavings = (clubCardSavings + j4uSavings + employeeSavings + rewardsSavings).toString(),
                    itemSavingsCustomerSpecificOffer = it?.getPromoType(),
                    itemSavingsCustomerSpecificOfferId = it?.getPromoText()
                )
            } ?: emptyList())
        }
    }

    /**
     * Adds each savings entry's discount into one of four buckets by category id. Ids outside
     * every bucket are ignored and a null discount counts as 0. For example, club card entries of
     * 0.50 and 1.25 give clubCardSavings 1.75. The result is Pair(club card, Triple(j4u, employee,
     * rewards)).
     */
    fun getSavingValues(orderItems: OrderItems?): Pair<Double, Triple<Double, Double, Double>> {
        var clubCardSavings = 0.0
        var j4uSavings = 0.0
        var employeeSavings = 0.0
        var rewardsSavings = 0.0
        orderItems?.getItemPrice()?.getSavings()?.forEach {
            // The branches are tested in order, so an id listed under more than one bucket is
            // counted only in the first.
            when (it.getCategoryId()) {
                in CardSavings.CLUB_CARD_SAVINGS_ID -> clubCardSavings += it.getDiscountAmount() ?: 0.0
                in CardSavings.J4U_SAVINGS_ID -> j4uSavings += it.getDiscountAmount() ?: 0.0
                in CardSavings.EMPLOYEE_SAVINGS_ID -> employeeSavings += it.getDiscountAmount() ?: 0.0
                in CardSavings.REWARDS_SAVINGS_ID -> rewardsSavings += it.getDiscountAmount() ?: 0.0
            }
        }
        return Pair(clubCardSavings, Triple(j4uSavings, employeeSavings, rewardsSavings))
    }


    suspend fun makeApiCallToCriteo(placeOrderResponse: PlaceOrderResponse) {
        // With no order lines, no request is sent.
        val orders = placeOrderResponse.order?.orders ?: return
        var listItemIds = ""
        var listItemPrices = ""
        var listItemQuantities = ""
        // The separator goes before every item except the first, which keeps the three lists
        // aligned by position. For items A (2.99, qty 1) and B (1.50, qty 3) this gives "A|B",
        // "2.99|1.50" and "1|3".
        orders.forEach {
            if (listItemIds.isNotEmpty()) {
                listItemIds += "|"
                listItemPrices += "|"
                listItemQuantities += "|"
            }
            listItemIds += it?.getItemId()
            listItemPrices += it?.getPrice().toString()
            listItemQuantities += it?.getQuantity()
        }
        mRepository.criteoApiCall(
            placeOrderResponse.order?.orderId ?: "",
            listItemIds,
            listItemPrices,
            listItemQuantities
        )
    }

    fun setDynamicShipping(value: Boolean?){
        // Assigns only when the value differs, so passing the same value does nothing.
        if (this.isDynamicShipping != value) {
            this.isDynamicShipping = value
        }
    }

    fun getTotalSavings(): Double? {
        return mPlaceOrderResponse?.wysiwygOrderSummary?.getTotalSavings()
    }

    /**
     * The span ends at 14 plus the length of the formatted amount. When the total is null, the
     * span is empty.
     */
    fun getHighLightSavingsCopy(): Spannable {
        val totalSavings = getTotalSavings()?.formatCurrency()
        val string = Settings.GetSingltone().appContext.getString(R.string.hs_text_order_confirmation, totalSavings)
        val spannedString: Spannable = SpannableString.valueOf(string)
        // The savings amount starts at index 14 of the copy
        spannedString.setSpan(
            ForegroundColorSpan(
                Settings.GetSingltone().appContext.getColor(
                    R.color.checkout_new_savings_color
                )
            ),
            14,
            (totalSavings?.length ?: 0) + 14,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedString
    }

    /**
     * True only when edit-order is enabled and the order is a banner order.
     */
    fun getShowHSOrderUpdate() = isEditOrderEnabled
                                    && isBannerOrder

    var order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()

    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    var isEditOrderEnabled: Boolean = false
    var isCreditCardUsed: Boolean = false
    private val _addToOrderProductItems: MutableLiveData<List<ProductModel>> = MutableLiveData()
    private var isAddToCarouselImpressionTracked = false
    private var isDynamicShipping: Boolean? = null

    @get:Bindable
    val manageSNSCreditCardActiveText: SpannableString
        get() = getManageSNSValidCCClickableText()

    /**
     * Bolds both phrases first and then makes the manage phrase a clickable link.
     */
    private fun getManageSNSValidCCClickableText(): SpannableString {
        return SpannableString.valueOf(
            (getString(R.string.need_changes_manage_sns_v2).textToBoldSpan(
                getString(
                    R.string.have_changes
                ),
                R.font.nunito_sans_bold,
                loadBoldFont = true
            )).textToBoldSpan(
                getString(R.string.manage_sns),
                R.font.nunito_sans_bold,
                loadBoldFont = true
            ).asClickableSpan(
                getString(R.string.manage_sns),
                color = R.color.uma_primary_1,
                isUnderLine = true
            ) {
                // Tracking runs before the click is posted to observers.
                manageSNSLinkTrackAction()
                manageSNSLinkClick.postValue(true)
            }
        )
    }

    /**
     * Gift orders always get the fixed copy. Other orders get a random stored copy, or an empty
     * string when none is stored.
     */
    fun getHighlightSavingsSubCopy(): String {
        return if(isGiftOrder) {
            getString(R.string.highlight_savings_gift_sub_copy)
        } else {
            bannerDisclaimerPreferences.getHighlightSavingsSubCopies()
                ?.randomOrNull() ?: ""
        }
    }

    fun getRecurringOrderLabel(): String {
        // Locale.ROOT keeps the lowercased service type the same whatever the device locale is.
        return mContext.getString(R.string.SNS_recurring_order, if(isServiceTypeDelivery) Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery).lowercase(Locale.ROOT) else Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug).lowercase(Locale.ROOT))
    }

    fun manageSNSLinkTrackAction() {
        val data = hashMapOf<String, Any>()
        // The action name depends only on whether a credit card was used.
        if (isCreditCardUsed) {
            AdobeAnalytics.trackAction("ar:manage-schedule-and-save-successful-submission", data)
        } else {
            AdobeAnalytics.trackAction("ar:manage-schedule-and-save-pending-payment-ebt", data)
        }
    }

}
