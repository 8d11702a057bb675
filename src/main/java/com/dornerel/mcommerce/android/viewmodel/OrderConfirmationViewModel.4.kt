package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.OrderPromotion
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.WysiwygOrderSummary
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asterisk
import java.text.NumberFormat
import java.util.Locale

class OrderConfirmationViewModel : BaseObservableViewModel() {

    private lateinit var mContext: Context
    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private var totalPromoCodeSavings :Double = 0.0
    private var rewardsSavings : Double = 0.0
    private var clubCardSavings : Double = 0.0
    private var j4uSavings : Double = 0.0
    private var employeeSavings : Double = 0.0
    private var isCheckoutMode: Boolean = false
    private var isPaymentTypeSnap: Boolean = false

    private lateinit var bannerDisclaimerPreferences: BannerDisclaimerPreferences
    private var wineCartId: String? = null
    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>


    private fun createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        return EstimatedItem(title = mContext.getString(R.string.snap_ebt_subtotal_title), value = format.format(baseOrderSummary?.actualTotalSnapItemPrice ?: 0.0), showSubTotal = false, showQuantity = false, showInfoIcon = false)
    }

    private fun createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        return EstimatedItem(title = mContext.getString(R.string.non_snap_ebt_subtotal_title), value = (format.format(baseOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0)), showSubTotal = false, showQuantity = false, showInfoIcon = false)
    }

    private fun createSnapItemBlock(baseOrderSummary: BaseOrderSummary, format: NumberFormat): List<EstimatedItem> {
        val list = mutableListOf<EstimatedItem>()

        // Both rows need a SNAP payment; each row is then added independently by its own
        // eligibility check.
        if (isPaymentTypeSnap()) {
            if (isSnapEligible(baseOrderSummary)) {
                list.add(createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary, format))
            }
            if(isNonSnapEligible(baseOrderSummary)){
                list.add(createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary, format))
            }
        }

        return list
    }


    @Bindable
    fun getAdobeKeys(): MutableList<EstimatedItem>? {
        val list = mutableListOf<EstimatedItem>()
        // Always formats as US dollars, whatever the device locale.
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

        // Each fee row is added only when its fee object exists; delivery always comes before
        // service.
        mPlaceOrderResponse?.wysiwygOrderSummary?.deliveryFee?.let {
            val actualFee = it.actualFee
            val currentFee = it.currentFee
            // A fee counts as waived only when flagged waived, both amounts are present and the
            // actual fee exceeds the current one. Example: actual 9.95, current 0.0, waived: value
            // "$0.00", struck-through previous "$9.95", title gets an asterisk.
            val isFeeWaive = (it.feeWaived == true) && currentFee != null && actualFee != null && actualFee > currentFee
            val title = if (isFeeWaive) {
                mContext.getString(R.string.delivery_fee_title).asterisk()
            } else {
                mContext.getString(R.string.delivery_fee_title)
            }
            val previousFee = if (isFeeWaive) {
                formatter.format(actualFee ?: 0.0)
            } else {
                null
            }

            val item = if (isFeeWaive) {
                // The fallback is an Int 0 while fees are Doubles; NumberFormat formats any
                // Number, so both render as "$0.00".
                currentFee ?: 0
            } else {
                actualFee ?: 0
            }

            val value = formatter.format(item)
            val title1 = bannerDisclaimerPreferences.checkoutDeliveryFeeTitle
            val message = bannerDisclaimerPreferences.checkoutDeliveryFeeMessage
            val deliveryFeeInfo = InfoData(title1, message)
            list.add(EstimatedItem(title = title, value = value, showSubTotal = false, showQuantity = false, previousValue = previousFee, isFeeWaive = isFeeWaive, infoData = deliveryFeeInfo))
        }

        mPlaceOrderResponse?.wysiwygOrderSummary?.serviceFee?.let {
            val actualFee = it.actualFee
            val currentFee = it.currentFee
            val isFeeWaive = (it.feeWaived == true) && currentFee != null && actualFee != null && actualFee > currentFee
            val title = mContext.getString(R.string.service_fee_title)
            val previousFee = if (isFeeWaive) {
                formatter.format(actualFee ?: 0.0)
            } else {
                null
            }
            // Same waive rule as the delivery fee, but the service fee title never gets an
            // asterisk.
            val value = formatter.format(if (isFeeWaive) currentFee ?: 0 else actualFee ?: 0)
            val title1 = bannerDisclaimerPreferences.checkoutServiceFeeTitle
            val message = bannerDisclaimerPreferences.checkoutServiceFeeMessage

            val serviceFeeInfo = InfoData(title1, message)
            list.add(EstimatedItem(title = title, value = value, showSubTotal = false, showQuantity = false, previousValue = previousFee, isFeeWaive = isFeeWaive, infoData = serviceFeeInfo))

        }

        return list
    }


    /**
     * Shown only when EBT is enabled and there is at least one transaction detail.
     */
    @Bindable
    fun isEbtTransactionVisible(): Boolean  = MethodsInPaymentV2.EBT.isSnapOrCashEnabled() && getEbtTransactionDetailsList().isNotEmpty()


    /**
     * Null frequency is treated as 1; 1 or less takes the singular form, e.g. 3 gives "every-3-"
     * followed by the plural weeks text.
     */
    private fun getAnalyticsSNSFrequency(frequency : Int?) : String {
        val sns = frequency ?:1
        return if (sns <=1) "every-".plus(mContext.getString(R.string.week_txt)) else "every-".plus(sns).plus("-").plus(mContext.getString(R.string.weeks_txt))
    }


    fun estimatedCardSavingsByIdForAnalytics(orderItems: OrderItems, isAddProducts : Boolean = false, promotions: List<OrderPromotion>?= emptyList()) : String {

        val savings = getSavingValues(orderItems)
        val cardSavings = savings.first
        val savingsByVendor = savings.second

        val employeeSaving = savingsByVendor.first
        val mLsCashSaving = savingsByVendor.second
        val vendorSaving = savingsByVendor.third
        // Overwritten on every call with the sum of all promotion discounts, a null discount
        // counting as 0, e.g. 2.0 and 3.5 give 5.5.
        totalPromoCodeSavings = promotions?.filterNotNull()?.sumOf { it.discount ?: 0.0 }?: 0.0

        // Club card saving stays null (and is reported as such) when the item has no price data
        return if (isAddProducts) {
            "event364=${orderItems.itemPrice?.basePrice ?: ""}|event343=${orderItems.itemPrice?.clubCardSaving?.let { it + cardSavings }}" +
                    "|event344=$employeeSaving|event345=$vendorSaving|event346=$mLsCashSaving|event347=$totalPromoCodeSavings"
        }
        else "event343=${orderItems.itemPrice?.clubCardSaving?.let { it + cardSavings }}" +
                "|event344=$employeeSaving|event345=$vendorSaving|event346=$mLsCashSaving|event347=$totalPromoCodeSavings"
    }

    /**
     * Totals are added to, never reset here, so each call adds the summary's amounts again. Null
     * category names and unlisted names are skipped.
     */
    fun estimatedCardSavingsByNameForAnalytics() {
        mPlaceOrderResponse?.wysiwygOrderSummary?.cardSavings?.forEach {
            val savingCategoryName = it.savingsCategoryName
            if (savingCategoryName != null) {
                val savingAmount: Double = it.savingsAmount ?: 0.0
                when (savingCategoryName) {
                    "Rewards and CashOff" , "Rewards Savings"-> rewardsSavings += savingAmount
                    "Club Card Savings" -> clubCardSavings += savingAmount
                    "J4U Savings", "Just for U Savings"-> j4uSavings += savingAmount
                    "Employee Savings" -> employeeSavings += savingAmount
                }
            }
        }

    }

    fun isRecomProductAddedInCart(): Boolean {
        // False when there is no response or order list; otherwise true if any item id matches the
        // recommended product number.
        return mPlaceOrderResponse?.order?.orders?.any { it?.itemId.equals(Utils.getRecommendedProductBpnNum()) } ?: false
    }

    private fun createEstimatedSubTotalItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        val estimatedSubtotal = if (isCheckoutMode) {
        Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_subtotal_title))
        } else {
        mContext.getString(R.string.estimated_subtotal_title)
        }
        // Precondition: baseOrderSummary must be a non-null WysiwygOrderSummary, otherwise this
        // cast throws.
        val estimatedSubtotalValue: Double = (baseOrderSummary as WysiwygOrderSummary).estimatedSubTotal ?: 0.0
        val formattedEstimatedSubtotalValue = format.format(estimatedSubtotalValue)
        return EstimatedItem(title = estimatedSubtotal, value = formattedEstimatedSubtotalValue, showSubTotal = true, showQuantity = true, showInfoIcon = false)
    }

    /**
     * Empty string unless this is a wine order.
     */
    fun getEVarsForWineShop() = if(isWineOrder()) "eVar44=$wineCartId"  else ""


    fun getEVarsForSNS(orderItems: OrderItems): String {
        val map: HashMap<String, ScheduleAndSaveStatus>? = UserPreferences(Settings.GetSingltone().appContext).scheduleAndSaveStatusHashMap
        val scheduleSaveStatus = map?.get(orderItems.itemId)
        // Falls back to "pdp" when no schedule-and-save status is stored for this item.
        val fromPage = if (scheduleSaveStatus != null) scheduleSaveStatus.fromPage else "pdp"
        val frequency = orderItems.snsSub?.snsFrequency?.count
        val snsFrequency = getAnalyticsSNSFrequency(frequency)

        // Only subscribed items produce eVar69; all others get an empty string.
        return if (orderItems.snsSub?.isSnSSub == true)  "eVar69=$fromPage#subscribe#$snsFrequency"
        else ""
    }

    @Bindable
    fun getPromoCodes(): String {
        val orderPromotions = mPlaceOrderResponse?.wysiwygOrderSummary?.promotions
        // Keeps only applied promotions of type PROMOTION or COUPON_CODE. Promotions show their
        // name, coupon codes their external id; empty labels are dropped and the rest joined with
        // ", ". A null list yields "".
        return orderPromotions?.asSequence()
            ?.filterNotNull()
            ?.filter { promotion -> promotion?.promoType != null
                    && ((promotion.promoType == PromotionConstants.PROMOTION
                    || promotion.promoType == PromotionConstants.COUPON_CODE) && promotion.promoStatus == PromotionConstants.APPLIED)
            }
            ?.map { promotion ->
               if (promotion?.promoType == PromotionConstants.PROMOTION) promotion.name else promotion?.externalId
            }
            ?.filter { name -> !name.isNullOrEmpty() }
            ?.joinToString(", ") ?: ""
    }



}
