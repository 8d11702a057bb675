package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.KeyValuePair
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.asterisk
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrderConfirmationViewModel : BaseObservableViewModel() {

    companion object {

        private val inputDateFormat: SimpleDateFormat

        private val outputTimeFormat: SimpleDateFormat

        private const val FREE = "free"

    }

    private var deliveryFeeWaived = false
    private var isFpPlanAdded = false
    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    private val mOrderRepository: OrderRepository
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
    private var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private val aemDugRxPreference: AEMWebAppMessagesPreference
    private var isDynamicShipping: Boolean? = null

    @Bindable
    fun getTotalItemCount(): String {
            return getString(
                R.string.order_items,
                mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity
            )

    }

    @Bindable
    fun getCustomerAttendance(): String {
        // The DUG service type shows no attendance text. Any other type, including a missing one,
        // falls through. A missing or non-"Attended" delivery type reads as unattended.
        return when(val serviceType = mPlaceOrderResponse?.order?.serviceType ?: "") {
            "DUG" -> {
                ""
            }
            else -> {
                val deliveryType = mPlaceOrderResponse?.order?.deliveryType ?: ""
                if (deliveryType == "Attended") {
                    getString(R.string.checkout_attended_del)
                } else {
                    getString(R.string.checkout_unattended_del)
                }
            }
        }

    }

    fun isFpPlanAdded(): Boolean {
        // The subscription type is compared against the localized annual and monthly plan strings.
        // Any other or null type reports no plan.
        return when (getFPSubscriptionType(mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType)) {
            getString(R.string.fp_annual_plan),
            getString(R.string.fp_monthly_plan) -> true
            else -> false
        }
    }

    @Throws(ParseException::class)
    fun getCutOffTimeOnly(): String {
        // With no slot info this returns an empty string. When slot info is present, parse throws
        // ParseException on an expiry stamp that does not match inputDateFormat.
        val expiryTimeStamp = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.let {
            outputTimeFormat.format(
                Calendar.getInstance().apply {
                    time = inputDateFormat.parse(it.displayExpiryTS)
                }.time
            )
        }

        return expiryTimeStamp ?: ""
    }

    /**
     * This method is used to identify that the selected delivery slot is the flash slot or not.
     */
    fun isFlashSlotSelected(): Boolean {
        return mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.type == EliteSlotType.FLASH.toString()
    }

    fun isPremiumSlotSelected(): Boolean {
        return mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.premium == true
    }

    fun exitEditOrderMode() {
        mOrderRepository.orderPreferences().clear()
    }

    private fun createItemsForSavings(): List<EstimatedItem> {
        // Currency is always formatted for Locale.US whatever the device locale, so 2.5 renders as
        // "$2.50".
        val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = arrayListOf<EstimatedItem>()

        mPlaceOrderResponse?.wysiwygOrderSummary?.cardSavings?.let {
            it.forEach { savings ->
                var savingsName = savings.savingsCategoryName ?: ""
                var savingsAmount = ""

                val subsExist = mPlaceOrderResponse?.order?.snsSubsExist ?: false
                // The name is adjusted on the inverse of the subscribe-and-save flag; a null flag
                // counts as no subscriptions.
                savingsName = CardSavings.NewCardSavingsName.getUpdatedName(savingsName, !subsExist)
                val amount = savings.savingsAmount
                // Only positive savings get an amount, shown negated (2.5 becomes "-$2.50"). Null,
                // zero or negative savings keep a blank amount.
                if (amount != null && amount > 0.00) {
                    savingsAmount = numberFormatter.format(-amount)
                }
                items.add(
                    EstimatedItem(
                        savingsName,
                        savingsAmount,
                        false,
                        false,
                        isROKTPlacementEnabled = !isOrderConfirmationROKTPlacementEnabled(),
                        isAlignRightEnabled = true
                    )
                )
            }
        }

        return items
    }

    fun isTaxEnabled(): Boolean {
        return mPlaceOrderResponse?.order?.isTaxEnabled ?: false
    }

    private fun isFlashPickupFreeWithFreshPass(item: KeyValuePair): Boolean {
        if(!isFlashDugEnabled()) return false

        // A null waiver flag or null fee key yields false through the early returns rather than a
        // null comparison.
        return (mPlaceOrderResponse?.order?.subscriptionDetails?.deliveryFeeWaived ?: return false)
            && item.key?.lowercase(Locale.getDefault())?.contains("pickup fee") ?: return false
    }

    private fun isFlashDugEnabled(): Boolean {
        return isFlashSlotSelected() && mPlaceOrderResponse?.order?.serviceType.equals("DUG", true)
    }

    private fun createListItemsForTaxation(baseOrderSummary: BaseOrderSummary?): List<EstimatedItem> {
        val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = arrayListOf<EstimatedItem>()

        baseOrderSummary?.tax?.details?.forEach { item ->
            var isFreeWithFreshPass = isFlashPickupFreeWithFreshPass(item)
            // Delivery-fee rows may yield null from getDeliveryFeeValue when the waiver flag is
            // unknown; that becomes an empty amount.
            val amount = if (item.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true) {
                (getDeliveryFeeValue(item.value, numberFormatter) ?: "")
            } else if (isFreeWithFreshPass) {
                // A pickup fee waived by FreshPass shows its previous amount, or $0.00 when
                // previous is null.
                numberFormatter.format(item.previous ?: 0)
            } else {
                numberFormatter.format(item.value ?: 0)
            }

            // The previous amount is carried only for rows that have a reward, and the ROKT flag
            // below keys off it being non-null.
            val pointsWithMaxSavingsReach = if (Util.hasReward(item)) {
                numberFormatter.format(item.previous)
            } else {
                null
            }

            val name = Util.capitalizeFirstCharacter(getTaxName(item))

            // With dynamic shipping, the points flag and the free-text check are skipped. A reward
            // is applied unless the pickup fee is FreshPass-free.
            val rewardApplied = if (Util.hasReward(item)) {
                if (isDynamicShipping == true) {
                    isFreeWithFreshPass.not()
                } else {
                    if (!isPointsForServiceEnabled()) {
                        false
                    } else if (amount.lowercase(Locale.getDefault()).contains(FREE)) {
                        false
                    } else {
                        isFreeWithFreshPass.not()
                    }
                }
            } else {
                false
            }

            // A zero delivery fee with points-for-service off always takes ROKT placement,
            // whatever the ROKT flag says.
            val isDeliveryFeeEnabled = item.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true && item.value == 0.0 && !UtilFeatureFlagRetriever.isPointsForServiceEnabled()

            val isROKTPlacementEnabled = isDeliveryFeeEnabled || (isOrderConfirmationROKTPlacementEnabled() && !pointsWithMaxSavingsReach.isNull())

            // This local shadows the nullable property; null is treated as false.
            val isDynamicShipping = isDynamicShipping == true

            items.add(
                EstimatedItem(
                    name,
                    amount,
                    false,
                    false,
                    pointsWithMaxSavingsReach = pointsWithMaxSavingsReach,
                    isRewardAppliedOnThisOrder = rewardApplied,
                    isFreeWithFreshPass = isFreeWithFreshPass,
                    isDynamicShipping = isDynamicShipping,
                    isAlignRightEnabled = true,
                    isROKTPlacementEnabled = isROKTPlacementEnabled
                )
            )
            // A FreshPass-free pickup fee is followed by a nameless row carrying the explanatory
            // message, so the two rows stay adjacent.
            if (isFreeWithFreshPass) {
                val pickupFeeMessage = getString(R.string.free_with_fresh_pass_flash_dug)

                items.add(
                    EstimatedItem(
                        "",
                        pickupFeeMessage,
                        isAlignRightEnabled = true,
                        isROKTPlacementEnabled = true
                    )
                )
            }
        }

        return items
    }

    private fun getDeliveryFeeValue(
        item: Double?,
        numberFormatter: NumberFormat
    ): String? {
        // This has three outcomes: waived gives the free text, not waived gives the formatted fee
        // (null fee as $0.00), and unknown gives null.
        return when (mPlaceOrderResponse?.order?.subscriptionDetails?.deliveryFeeWaived) {
            true -> {
                getString(R.string.free_with_fresh_pass)
            }
            false -> {
                numberFormatter.format(item ?: 0)
            }
            null -> {
                null
            }
        }
    }

    // Wine orders show the delivery fee as a shipping fee.
    private fun getTaxName(item:KeyValuePair): String {
        // The asterisk is added only to delivery-fee keys that carry a previous value.
        val taxName: String = if (item.key?.lowercase(Locale.ROOT)?.contains("delivery fee") == true && item.previous != null) {
            val value = item.key?.asterisk()
            if (value?.lowercase(Locale.ROOT)?.contains("delivery fee") == true && isWineOrder()) {
                value.replace("Delivery", "Shipping", true)
            } else {
                value
            }
        } else {
            item.key
        } ?: ""

        // This second pass renames delivery-fee keys that took the plain branch. The first branch
        // already produced "Shipping", so the rename never applies twice.
        return if (taxName.lowercase(Locale.ROOT).contains("delivery fee") && isWineOrder()) {
            taxName.replace("Delivery", "Shipping", true)
        } else {
            taxName
        }
    }

    // Data binding property ids
    override fun notifyChange() {
        // The base notification runs first, then each listed property id so bound getters are
        // re-read.
        super.notifyChange()
        notifyPropertyChanged(1160)
        notifyPropertyChanged(1072)
        notifyPropertyChanged(1075)
        notifyPropertyChanged(1090)
        notifyPropertyChanged(1068)
        notifyPropertyChanged(858)
        notifyPropertyChanged(1809)
        notifyPropertyChanged(1236)
        notifyPropertyChanged(564)
        notifyPropertyChanged(1436)
        notifyPropertyChanged(1439)
        notifyPropertyChanged(1740)
        notifyPropertyChanged(920)
        notifyPropertyChanged(393)
        notifyPropertyChanged(351)
        notifyPropertyChanged(1084)
        notifyPropertyChanged(1787)
        notifyPropertyChanged(1886)
        notifyPropertyChanged(1745)
        notifyPropertyChanged(1093)
        notifyPropertyChanged(1528)
        notifyPropertyChanged(1548)
        notifyPropertyChanged(614)
        notifyPropertyChanged(1071)
        notifyPropertyChanged(394)
        notifyPropertyChanged(1437)
    }

    @Bindable
    fun getOrderConfirmationGif(): Int {

        // Flash orders take priority; MTO or low-savings orders only reach the no-savings image
        // when not flash.
        return if (isFlashDug() || isFlashDeliveryOrder()) {
            R.drawable.ic_flash_dug_order_confirmation
        } else if (isMTOOrder() || isSavingsGreaterThanOne().not()) {
            R.drawable.ic_bag_no_savings
        } else {
            R.drawable.ic_bag_with_savings
        }
    }

    fun isEditOrderMode(): Boolean {
       return mOrderRepository.orderPreferences().isInModifyOrderMode()
    }

    private fun getFirstTimeCustomerDeliveryPromoCode(): String {
        val deliveryPromoMessages = aemDugRxPreference.getFirstTimeCustomerPromoMessageDeliveryList()
        // The first message whose banners include the current banner name wins. No match, or a
        // null promo code, returns an empty string.
        for (message in deliveryPromoMessages) {
            if (message.banners?.contains(Settings.GetSingltone().getAppContext()
                    .getString(Banners.getCurrentBanner().bannerName)) == true) {
                return message.customKeys?.promoCode ?: ""
            }
        }
        return ""
    }

    private fun getFirstTimeCustomerDugPromoCode(): String {
        val dugPromoMessages = aemDugRxPreference.getFirstTimeCustomerPromoMessageDugList()
        // The first message whose banners include the current banner name wins. No match, or a
        // null promo code, returns an empty string.
        for (message in dugPromoMessages) {
            if (message.banners?.contains(Settings.GetSingltone().getAppContext()
                    .getString(Banners.getCurrentBanner().bannerName)) == true) {
                return message.customKeys?.promoCode ?: ""
            }
        }
        return ""
    }

    @Bindable
    fun getFullAuthorizationMessage(): String {
        // The MTO disclaimer needs both an MTO order and the deal-support flag; otherwise the
        // estimated total disclaimer is shown.
        return if (isMTOOrder() && UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
            bannerDisclaimerPreferences.getEstimatedMtoOrderDisclaimerMessage()
        } else {
            bannerDisclaimerPreferences.getEstimatedTotalDisclaimerMessage()
        }
    }

}
