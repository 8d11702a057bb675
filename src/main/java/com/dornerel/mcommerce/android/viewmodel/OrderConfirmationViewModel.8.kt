package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.compose.orderconfirmation.PaymentDetailsData
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

class OrderConfirmationViewModel(
    private val mContext: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) : BaseObservableViewModel() {

    private lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    var isCheckoutMode = false
    private var paymentAllocationInfoList: List<PaymentAllocationInfo> = emptyList()

    private fun createTransactionDetailsBlock(format: NumberFormat): List<EstimatedItem> {
        val listOfItems: MutableList<EstimatedItem> = mutableListOf()
        mPlaceOrderResponse?.order?.payments?.filter {
            it?.type.equals(
                MethodsInPaymentV2.EBT.nameInResponse,
                ignoreCase = true
            )
        }?.let { listOfTransactions ->
            listOfTransactions.forEachIndexed { index, item ->

                item?.subType?.let { subTypeStr ->
                    val last4 =
                        if (UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) {
                            // The card suffix is shown only when the flag is on and is empty
                            // otherwise. takeLast(4) returns the whole token when it is shorter
                            // than four characters.
                            item.token?.takeLast(4).orEmpty()
                        } else {
                            ""
                        }

                    // Tender Type (Cash or SNAP)
                    val name: String =
                        if (subTypeStr.equals(
                                MethodsInPaymentV2.EBT.Snap.nameInResponse,
                                ignoreCase = true
                            )
                        ) {
                            MethodsInPaymentV2.EBT.Snap.getEstimatedItemName(
                                isCheckoutMode,
                                last4
                            )
                        } else {
                            MethodsInPaymentV2.EBT.Cash.getEstimatedItemName(
                                isCheckoutMode,
                                last4
                            )
                        }

                    // Transaction Amount
                    val transactionAmount: String =
                        format.format(
                            if (isCheckoutMode) {
                                // Checkout shows this payment's own amount. Confirmation instead
                                // shows the absolute value of the shared Snap or Cash
                                // balanceAmount, so a stored -12.5 is shown as $12.50.
                                item.amount
                            } else if (subTypeStr.equals(
                                    MethodsInPaymentV2.EBT.Snap.nameInResponse,
                                    ignoreCase = true
                                )
                            ) {
                                abs(MethodsInPaymentV2.EBT.Snap.balanceAmount)
                            } else {
                                abs(
                                    MethodsInPaymentV2.EBT.Cash.balanceAmount
                                )
                            }
                        )

                    // A payment without a subType adds no tender row, but its balance and
                    // authorization rows below are still added. The header flag is set on every
                    // EBT tender except the first.
                    listOfItems.add(
                        EstimatedItem(
                            itemName = name,
                            orderTotalAmount = transactionAmount,
                            isAmountBold = true,
                            isShowDisclaimerHeader = index > 0,
                            isShowEbpFontFamily = true
                        )
                    )
                }

                // EBT balance
                item?.balance?.let { balance ->
                    listOfItems.add(
                        EstimatedItem(
                            itemName = getString(R.string.ebt_transaction_available_balance_order_confirmation),
                            orderTotalAmount = format.format(balance)
                        )
                    )
                }

                // Authorization Date and Time
                item?.authorizationDate?.let { authorizationDate ->
                    // Authorization Date
                    listOfItems.add(
                        EstimatedItem(
                            itemName = getString(R.string.ebt_transaction_authorization_date_order_confirmation),
                            orderTotalAmount = DateConversionUtils.getConvertedDateTimeUTCToLocal(
                                authorizationDate = authorizationDate,
                                dateFormat = "MMM dd, yyyy"
                            )
                        )
                    )

                    // Authorization Time
                    listOfItems.add(
                        EstimatedItem(
                            itemName = getString(R.string.ebt_transaction_authorization_time_order_confirmation),
                            orderTotalAmount = DateConversionUtils.getConvertedDateTimeUTCToLocal(
                                authorizationDate = authorizationDate,
                                dateFormat = "h:mm a"
                            )
                        )
                    )
                }
            }
        }
        // The list is empty when there is no response, no payments, or no EBT payments.
        return listOfItems
    }

    fun getOrderPaymentDetails(): PaymentDetailsData {

        var ebtTransactionSnapBalance: Double? = null
        var ebtTransactionSnapFormatedBalance: String? = null
        var ebtTransactionCashBalance: Double? = null
        var ebtTransactionCashFormatedBalance: String? = null


        var FourDigit: String? = null

        // US currency format, e.g. 12.5 becomes $12.50.
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)

        val listOfTransactions =
            mPlaceOrderResponse?.order?.payments?.filter {
                it?.type?.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true) ?: false
            }

        listOfTransactions?.forEach { item ->
            item?.subType?.let { subTypeStr ->

                if (subTypeStr.equals(MethodsInPaymentV2.EBT.Snap.nameInResponse, ignoreCase = true)) {
                    // If several SNAP payments exist, the last one in the list sets these values.
                    ebtTransactionSnapBalance = abs(MethodsInPaymentV2.EBT.Snap.balanceAmount)
                    // An empty string means a SNAP payment exists but has no balance. Null means
                    // there is no SNAP payment at all.
                    ebtTransactionSnapFormatedBalance =
                        item.balance?.let { formatter.format(it) } ?: ""

                } else if (subTypeStr.equals(MethodsInPaymentV2.EBT.Cash.nameInResponse, ignoreCase = true)) {
                    ebtTransactionCashBalance = abs(MethodsInPaymentV2.EBT.Cash.balanceAmount)
                    ebtTransactionCashFormatedBalance =
                        item.balance?.let { formatter.format(it) } ?: ""
                }
            }
        }

        // This match is case-sensitive, unlike the filters above. The four digits come from the
        // first EBT payment of any subtype and are passed on as the Snap digits.
        val paymentDeatils = mPlaceOrderResponse?.order?.payments?.firstOrNull { payment ->
            payment?.type == MethodsInPaymentV2.EBT.nameInResponse
        }

        // This is null when no EBT payment or token exists. A token shorter than four characters
        // is returned whole.
        FourDigit = paymentDeatils?.token?.takeLast(4)


        val iSEbt = isEbtTransactionVisible()

        val paymentDetailsData = PaymentDetailsData(
            isEbtTransactionVisible = iSEbt,
            ebtTransactionSnapFourDigit = FourDigit,
            ebtTransactionSnapBalance = ebtTransactionSnapBalance,
            ebtTransactionSnapFormatedBalance = ebtTransactionSnapFormatedBalance,
            ebtTransactionCashBalance = ebtTransactionCashBalance,
            ebtTransactionCashFormatedBalance = ebtTransactionCashFormatedBalance
        )

        return paymentDetailsData
    }

    private fun createTenderAllocationSummaryBlockV2(format: NumberFormat): List<EstimatedItem>  {
        val listOfItems: MutableList<EstimatedItem> = mutableListOf()

        // The payment title row always comes first, even when no allocation rows follow.
        listOfItems.add(
            EstimatedItem(
                itemName = getString(R.string.payment_title),
                orderTotalAmount = "",
                isShowDisclaimerHeader = true,
                isShowEbpFontFamily = true
            )
        )

        // Allocations are loaded once and kept for later calls
        if (paymentAllocationInfoList.isEmpty()) {
            // The allocations are cached once they are non-empty, so a later response does not
            // reload them. An empty result is fetched again on every call.
            paymentAllocationInfoList =
                getPaymentAllocations(mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation)
        }
        // partition keeps the original order. Only the first credit-on-account entry is used, and
        // everything else is treated as a tender.
        val (creditOnAccountList, tenderAllocationList) =
            paymentAllocationInfoList.partition { it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true) }

        //Tender Allocation Summary
        if (creditOnAccountList.isNotEmpty() && !isBannerCashCheckoutEnabled()) {
            val creditOnAccount = creditOnAccountList.first()
            // first() throws when a credit-on-account entry has an empty allocation list. A null
            // amount counts as zero and hides the row.
            val amtValue = creditOnAccount.allocation.first().amount ?: 0.0
            if (amtValue > 0.0) {
                // The amount is negated so that credit on account reads as a deduction, e.g. 5.0
                // is formatted as a negative $5.00.
                listOfItems.add(
                    EstimatedItem(
                        itemName = creditOnAccount.getCardData(true),
                        orderTotalAmount = format.format(-amtValue),
                        isBold = true,
                        isAmountBold = true,
                        isCredOnAccountBold = true,
                        infoData = InfoData(
                            title = bannerDisclaimerPreferences.checkoutCreditOnAccountTitle,
                            description = bannerDisclaimerPreferences.checkoutCreditOnAccountMessage
                        )
                    )
                )
            }
        }

        if (tenderAllocationList.isNotEmpty()) {
            // Tenders with a null or non-positive first allocation are dropped before indexing.
            // first() throws on an empty allocation list.
            tenderAllocationList.filter {
                (it.allocation.first().amount ?: 0.0) > 0.0
            }.forEachIndexed { _, item ->
                listOfItems.add(
                    EstimatedItem(
                        itemName = item.getCardData(true),
                        orderTotalAmount = format.format(item.allocation.first().amount),
                        isShowCreditCardIcon = true
                    )
                )
            }
        }
        return listOfItems
    }

    private fun createTenderAllocationSummaryBlock(format: NumberFormat): List<EstimatedItem> {
        val listOfItems: MutableList<EstimatedItem> = mutableListOf()
        // Allocations are loaded once and kept for later calls
        if (paymentAllocationInfoList.isEmpty()) {
            paymentAllocationInfoList =
                getPaymentAllocations(mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation)
        }
        val (creditOnAccountList, tenderAllocationList) =
            paymentAllocationInfoList.partition { it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true) }

        //Tender Allocation Summary
        if (creditOnAccountList.isNotEmpty()) {
            val creditOnAccount = creditOnAccountList.first()
            val amtValue = creditOnAccount.allocation.first().amount ?: 0.0
            if (amtValue > 0.0) {
                listOfItems.add(
                    EstimatedItem(
                        itemName = creditOnAccount.getCardData(true),
                        orderTotalAmount = format.format(-amtValue),
                        isBold = true,
                        isAmountBold = true,
                        isCredOnAccountBold = true,
                        infoData = InfoData(
                            title = bannerDisclaimerPreferences.checkoutCreditOnAccountTitle,
                            description = bannerDisclaimerPreferences.checkoutCreditOnAccountMessage
                        )
                    )
                )

            }
        }

        if (tenderAllocationList.isNotEmpty()) {
            tenderAllocationList.filter {
                (it.allocation.first().amount ?: 0.0) > 0.0
            }.forEachIndexed { index, item ->
                listOfItems.add(
                    EstimatedItem(
                        itemName = item.getCardData(true),
                        orderTotalAmount = format.format(item.allocation.first().amount),
                        isShowDisclaimerHeader = !isBannerCashCheckoutEnabled() && (index == 0),
                    )
                )
            }
        }
        return listOfItems
    }

    private fun createEstimateTotalItemBlock(format: NumberFormat): EstimatedItem =
        EstimatedItem(
            itemName = (if (isCheckoutMode) {
                // Only checkout mode capitalizes the first character of the title.
                Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_total_title))
            } else {
                mContext.getString(R.string.estimated_total_title)
            }),
            orderTotalAmount = createEstimatedTotal(format),
            isBold = true,
            isAmountBold = true,
            isEstimatedPriceBold = true
        )

    /**
     * Format the total estimated price with tax(if tax exists)
     *
     * @return display string of total estimated price
     */

    fun createEstimatedTotal(format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)): String {
        // The amount with tax is preferred, then the amount without tax, then 0.00. With the
        // default US format, 0.00 is shown as $0.00.
        val totalEstimatedPrice: Double =
            mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPriceWithTax
                ?: mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.00
        return format.format(totalEstimatedPrice)
    }

    fun isFlashSlotRedesignEnabled() = UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
    fun isFlashOrder(): Boolean {
        return isFlashDug() || isFlashDeliveryOrder()
    }

    /**
     * For a flash order, exactly one of this and flashRedesignVisibility is true, depending on the
     * redesign flag.
     */
    fun isFlashOrderOldDesign(): Boolean {
        return isFlashOrder() && !isFlashSlotRedesignEnabled()
    }

    fun flashRedesignVisibility(): Boolean{
        return isFlashOrder() && isFlashSlotRedesignEnabled()
    }

    fun flashIconContentDescription(): String{
       val flashTitle = bannerDisclaimerPreferences.flashTitle
       // The result is the banner's flash title followed by " pickup" or " Delivery".
       return if(isFlashDugEnabled()){
            flashTitle +  " pickup"
        }else{
            flashTitle +  " " + "Delivery"
        }
    }

}
