package com.gg.uma.feature.checkout.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

class CheckoutViewModel : BaseObservableViewModel(), TMXEndNotifier {
    private var isOrderDateAndTimeError: Boolean = false
    private var marketPlaceCheckoutMode: Boolean = false
    private var mtoCheckoutMode: Boolean = false
    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private lateinit var sectionErrors: MutableMap<Int, String?>
    private var isCheckoutMode: Boolean = false

    /**
     * Builds the wine arrival text from the first shipping rate of the first ship method and
     * option. It returns an empty string when that rate, or a timestamp it needs, is null or
     * blank.
     */
    private fun getWineOrderDate(): String {
        // First shipping rate of the first wine ship method and shipping option
        val shippingRate = checkout.value?.data?.wineShipping?.shipMethods?.firstOrNull()?.shippingOptions?.firstOrNull()?.shippingRates?.firstOrNull()
        // Set min date from response
        val cal = Calendar.getInstance()
        var minDate = ""
        var orderDate = ""

        // With the precise-date flag on, a ONE_P_WINE cart shows only the earliest arrival date.
        // The latest date is ignored on this path.
        if (UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled() && getCartCategory() == CartCategory.ONE_P_WINE){
            // The lambda ends in an assignment, so it never yields null. The run fallback fires
            // only when displayMinArriveByTS itself is null.
            shippingRate?.displayMinArriveByTS?.let {
                minDate = if (it.isNotBlank()) {
                    // Both formats are lateinit in the companion and must be assigned before this
                    // runs, or access throws. parse throws ParseException when the timestamp does
                    // not match inputDateFormat.
                    cal.time = inputDateFormat.parse(it)
                    Settings.GetSingltone().appContext.getString(
                        R.string.wine_delivery_min_date,
                        outputDateFormatNewCheckout.format(cal.time)
                    )
                } else {
                    ""
                }
            } ?: run {
                return orderDate
            }
            orderDate = minDate
            return orderDate
        }
        // Other carts need both the earliest and the latest timestamp, and neither may be blank.
        // Otherwise orderDate stays empty.
        shippingRate?.displayMinArriveByTS?.let {
            shippingRate.displayArriveByTS?.let { maxArriveBy ->
                if (it.isNotBlank() && maxArriveBy.isNotBlank()){
                    // The same Calendar is reused, so the earliest date must be formatted before
                    // cal.time is overwritten with the latest one.
                    cal.time = inputDateFormat.parse(it)
                    val minDate = outputDateFormatNewCheckout.format(cal.time)
                    cal.time = inputDateFormat.parse(maxArriveBy)
                    val maxdate =  outputDateFormatNewCheckout.format(cal.time)
                    val date = Settings.GetSingltone().appContext.getString(R.string.wine_delivery_date, minDate, maxdate)
                    orderDate = date
                }
            } ?: run {
                return orderDate
            }
        } ?: run {
            return orderDate
        }
        return orderDate
    }

    @Bindable
    fun isOrderDateAndTimeError(): Boolean {
        // The date/time error applies only outside marketplace, wine and MTO checkout. It is
        // raised only when both the date and the time are blank.
        return (!marketPlaceCheckoutMode && !isWineCart() && !mtoCheckoutMode && getOrderDate().isBlank() && getOrderTime().isBlank())
    }

    @Bindable
    fun getPaymentError(): Boolean {
        // MTO checkout never reports a payment error.
        return if (mtoCheckoutMode.not()) {
            isPaymentHasStatusAlert() || getPaymentV2HasError()
        } else {
            false
        }
    }

    @Bindable
    fun getPreviewSmsAlertVisibility(): Boolean {
        // The SMS preview is hidden when the contact phone has an error, and for marketplace or
        // wine checkout.
        return getContactPhoneRedesignError().not()
                && marketPlaceCheckoutMode.not() && isWineCart().not()
    }

    fun isEditOrderAndEBT(): Boolean {
        return (isEditOrderMode() && MethodsInPaymentV2.EBT.isSnapOrCashEnabled())
    }

    @Bindable
    fun getPaymentTitleText(): String {
        return getString(com.dornerel.andztp.R.string.mto_header_pay_in_store)
    }

    fun isEbtSnapAndCashHasRefund(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapAndCashHasRefund()
    }

    fun isEbtSnapOrCashHasRefundAndBPHasRefund(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapOrCashHasRefund() && MethodsInPaymentV2.getBackupPaymentMethod().hasRefund()
    }

    fun isEbtSnapAndCashHasCharge(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapAndCashHasCharge()
    }

    fun isEbtSnapHasChargeAndEbtCashHasRefund(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapHasChargeAndCashHasRefund()
    }

    fun isEbtSnapAndBPHasCharge(): Boolean {
        return MethodsInPaymentV2.isEbtSnapAndBPHasCharge()
    }

    fun isEbtSnapHasRefundAndEbtCashHasCharge(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapHasRefundAndCashHasCharge()
    }

    fun isEbtSnapAndCashAndBPHasCharge(): Boolean {
        return isEbtSnapAndCashHasCharge() && MethodsInPaymentV2.getBackupPaymentMethod().hasCharge()
    }

    fun isEbtCashAndBPHasCharge(): Boolean {
        return (MethodsInPaymentV2.EBT.Cash.hasCharge() &&
                MethodsInPaymentV2.getBackupPaymentMethod().hasCharge())
    }

    fun isDirectSpendAndBPHasCharge(): Boolean {
        return MethodsInPaymentV2.isDirectSpendAndBPHasCharge()
    }

    fun isEditOrderScenario(): Boolean {
        // Always false in checkout mode, whatever the payment state.
        return !isCheckoutMode && MethodsInPaymentV2.isEditOrderScenario()
    }

    fun isSplitEbtSnapAndCash(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapAndCashEnabled()
    }

    fun isCoaWithNonBPPayment(): Boolean {
        return MethodsInPaymentV2.isCoaWithNonBPPayment()
    }

    fun isDirectSpendCOAOrBcScenario(): Boolean {
        // With the updated payment info flag on, this scenario never applies. Info then comes only
        // from the updated message or the edit-order scenario.
        return if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled()) {
            false
        } else {
            MethodsInPaymentV2.isDirectSpendCOAOrBcScenario(isCheckoutMode)
        }
    }

    fun isSplitPaymentViewForSinglePayment(): Boolean {
        return (isSplitEbtSnapAndCash() && !isEbtSnapAndCashHasRefund())
                || MethodsInPaymentV2.getBackupPaymentMethod().isBackup()
                || (isCheckoutMode && (MethodsInPaymentV2.DirectSpend.enabled
                || (UtilFeatureFlagRetriever.enableBannerCashCheckout() && MethodsInPaymentV2.BannerCash.enabled)))
    }

    /**
     * An error takes precedence over info, so the info icon appears only without an error.
     */
    @Bindable
    fun getPaymentV2AlertIcon(): Int? {
        return when {
            isPaymentV2HasErrorMessage() -> R.drawable.ic_checkout_alert
            isPaymentV2HasInfoMessage() -> R.drawable.ic_checkout_info
            else -> null
        }
    }

    @Bindable
    fun getPaymentV2AlertMessage(): String? {
        return if (isCheckoutPaymentComposeRedesignEnabled()) {
            if (!isPaymentV2HasErrorMessage()) {
                getPaymentV2InfoMessage()
            } else {
                // Error text stored under key 8 in sectionErrors. A missing or null entry gives an
                // empty string. sectionErrors is lateinit and must be set before this is read.
                sectionErrors[8] ?: ""
            }
        } else {
            if (!isPaymentV2HasErrorMessage()) {
                when {
                    // Order matters. This case implies isEbtSnapAndCashHasCharge, so it must stay
                    // above that check or the backup-method message could never show.
                    isEbtSnapAndCashAndBPHasCharge() -> getString(
                        R.string.payment_v2_ebt_snap_and_cash_and_bp_charge_info_msg,
                        MethodsInPaymentV2.getBackupPaymentMethod().displayName
                    )
                    isEbtSnapAndBPHasCharge() -> getString(
                        R.string.payment_v2_ebt_snap_and_bp_charge_info_msg,
                        MethodsInPaymentV2.getBackupPaymentMethod().displayName
                    )
                    isEbtSnapAndCashHasCharge() -> getString(R.string.payment_v2_ebt_snap_and_cash_charge_info_msg)
                    isEbtSnapHasChargeAndEbtCashHasRefund() -> getString(
                        R.string.payment_v2_ebt_snap_charge_and_ebt_cash_refund_info_msg,
                        formatCurrency(abs(MethodsInPaymentV2.EBT.Cash.balanceAmount).toDouble())
                    )
                    isEbtSnapHasRefundAndEbtCashHasCharge() -> getString(
                        R.string.payment_v2_ebt_snap_refund_and_ebt_cash_charge_info_msg,
                        formatCurrency(abs(MethodsInPaymentV2.EBT.Snap.balanceAmount).toDouble())
                    )
                    MethodsInPaymentV2.EBT.Snap.hasCharge() -> getString(
                        R.string.payment_v2_ebt_snap_charge_single_payment_info_msg,
                        formatCurrency(MethodsInPaymentV2.EBT.Snap.balanceAmount.toDouble())
                    )
                    MethodsInPaymentV2.EBT.Snap.hasRefund() -> getString(
                        R.string.payment_v2_ebt_snap_refund_info_msg,
                        formatCurrency(abs(MethodsInPaymentV2.EBT.Snap.balanceAmount).toDouble())
                    )
                    MethodsInPaymentV2.EBT.Cash.hasRefund() -> getString(
                        R.string.payment_v2_ebt_cash_refund_info_msg,
                        formatCurrency(abs(MethodsInPaymentV2.EBT.Cash.balanceAmount).toDouble())
                    )
                    // This must stay above the plain EBT Cash charge check, because it implies
                    // that check and would otherwise be shadowed.
                    isEbtCashAndBPHasCharge() -> getString(
                        R.string.payment_v2_ebt_cash_and_credit_card_charge_info_msg,
                        MethodsInPaymentV2.getBackupPaymentMethod().displayName
                    )
                    MethodsInPaymentV2.EBT.Cash.hasCharge() -> getString(
                        R.string.payment_v2_ebt_cash_charge_info_msg,
                        formatCurrency(MethodsInPaymentV2.EBT.Cash.balanceAmount.toDouble())
                    )
                    isDirectSpendAndBPHasCharge() -> getString(
                        R.string.payment_v2_benefit_card_and_bp_charge_info_msg,
                        MethodsInPaymentV2.getBackupPaymentMethod().displayName
                    )
                    MethodsInPaymentV2.CreditCard.hasCharge() -> getString(
                        R.string.payment_v2_credit_card_charge_single_payment_info_msg,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits,
                        formatCurrency(MethodsInPaymentV2.CreditCard.balanceAmount.toDouble())
                    )
                    MethodsInPaymentV2.CreditCard.hasRefund() -> getString(
                        R.string.payment_v2_credit_card_refund_info_msg,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits,
                        formatCurrency(abs(MethodsInPaymentV2.CreditCard.balanceAmount).toDouble())
                    )
                    MethodsInPaymentV2.EWALLET.PayPal.hasCharge() -> getString(
                        R.string.payment_v2_paypal_charge_single_payment_info_msg,
                        formatCurrency(MethodsInPaymentV2.EWALLET.PayPal.balanceAmount.toDouble())
                    )
                    MethodsInPaymentV2.EWALLET.PayPal.hasRefund() -> getString(
                        R.string.payment_v2_paypal_refund_info_msg,
                        formatCurrency(abs(MethodsInPaymentV2.EWALLET.PayPal.balanceAmount).toDouble())
                    )
                    MethodsInPaymentV2.DirectSpend.hasRefund() -> getString(
                        R.string.payment_v2_benefit_card_refund_info_msg,
                        formatCurrency(abs(MethodsInPaymentV2.DirectSpend.balanceAmount).toDouble())
                    )
                    MethodsInPaymentV2.DirectSpend.hasCharge() -> getString(
                        R.string.payment_v2_benefit_card_charge_info_msg,
                        formatCurrency(MethodsInPaymentV2.DirectSpend.balanceAmount.toDouble())
                    )
                    else -> getPaymentV2InfoMessage()
                }
            } else {
                sectionErrors[8] ?: ""
            }
        }
    }

    /**
     * Returns null only when no branch applies. An empty string means a branch matched but no
     * credit card or PayPal was enabled, or the first branch suppressed the message.
     */
    fun getPaymentV2InfoMessage(): String? {
        return when {
            (isSubsAllowed() && UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled()
                    && !MethodsInPaymentV2.isSinglePayment()
                    && MethodsInPaymentV2.EBT.isSnapOrCashEnabled()
                    && MethodsInPaymentV2.getBackupPaymentMethod().enabled) -> ""
            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && !MethodsInPaymentV2.isSinglePayment()
                    && MethodsInPaymentV2.getBackupPaymentMethod().enabled -> {
                when {
                    // In each nested when, an enabled credit card wins over PayPal.
                    MethodsInPaymentV2.CreditCard.enabled -> {
                        getString(
                            R.string.uma_checkout_backup_card_info_message_credit_card,
                            MethodsInPaymentV2.CreditCard.displayName,
                            MethodsInPaymentV2.CreditCard.last4Digits
                        )
                    }

                    MethodsInPaymentV2.EWALLET.PayPal.enabled -> {
                        getString(R.string.uma_checkout_backup_card_info_message_paypal)
                    }

                    else -> {
                        ""
                    }
                }
            }

            MethodsInPaymentV2.DirectSpend.enabled -> {
                when {
                    MethodsInPaymentV2.CreditCard.enabled -> {
                        getString(
                            R.string.payment_v2_benefit_card_info_msg_credit_card,
                            MethodsInPaymentV2.CreditCard.displayName,
                            MethodsInPaymentV2.CreditCard.last4Digits
                        )
                    }

                    MethodsInPaymentV2.EWALLET.PayPal.enabled -> {
                        getString(R.string.payment_v2_benefit_card_info_msg_paypal)
                    }

                    else -> {
                        ""
                    }
                }
            }

            MethodsInPaymentV2.CreditOnAccount.enabled && MethodsInPaymentV2.getBackupPaymentMethod()
                .isBackup() -> {
                when {
                    MethodsInPaymentV2.CreditCard.enabled -> {
                        getString(
                            R.string.uma_checkout_coa_backup_card_info_message_credit_card,
                            MethodsInPaymentV2.CreditCard.displayName,
                            MethodsInPaymentV2.CreditCard.last4Digits
                        )
                    }

                    MethodsInPaymentV2.EWALLET.PayPal.enabled -> {
                        getString(R.string.uma_checkout_coa_backup_card_info_message_paypal)
                    }

                    else -> {
                        ""
                    }
                }
            }

            else -> null
        }
    }

    @Bindable
    fun getPaymentV2AlertContentDescription(): String? {
        // The visible text masks card digits with "••••". For accessibility it is read out as
        // "ending in" before the last four digits.
        return getPaymentV2AlertMessage()?.replace("••••", "ending in")
    }

    fun getPaymentV2HasAlert(): Boolean {
        return isPaymentV2HasErrorMessage() || isPaymentV2HasInfoMessage()
    }

    private fun isPaymentV2HasUpdatedInfoMessage(): Boolean {
        // A null or blank info message counts as no message.
        return UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && !getPaymentV2InfoMessage().isNullOrBlank()
    }

    private fun isPaymentV2HasInfoMessage(): Boolean {
        return if (isCheckoutPaymentComposeRedesignEnabled()) {
            // In the compose redesign, info shows only in checkout mode or when a backup payment
            // method is enabled.
            isPaymentV2HasUpdatedInfoMessage() && (isCheckoutMode || MethodsInPaymentV2.getBackupPaymentMethod().enabled)
        } else {
            // In the legacy layout, any one of the three scenarios marks an info message, even if
            // the message text is null.
            isPaymentV2HasUpdatedInfoMessage()
                    || isDirectSpendCOAOrBcScenario() || isEditOrderScenario()
        }
    }

    fun isPaymentsEditable(): Boolean {
        // A null isPaymentsEditable from the edit-order data counts as not editable. A charge is
        // also required.
        return (editOrder.value?.data?.customerPreferences?.fundsAllocation?.isPaymentsEditable == true && MethodsInPaymentV2.isEditOrderPaymentHasCharge())
    }

    /**
     * Every branch also calls setOpenPaymentInfo. True goes with the arrow, false with the info
     * icon, and null means no icon.
     */
    fun paymentV2Chevron(): Int? {
        return if (isCheckoutPaymentComposeRedesignEnabled() && mtoCheckoutMode) {
            setOpenPaymentInfo(null)
            return null
        } else {
            if (isCheckoutMode || isPaymentsEditable() || getPaymentV2HasError() || isPaymentHasStatusAlert()) {
                setOpenPaymentInfo(true)
                R.drawable.ic_uma_right_arrow_primary_2
            } else {
                // A charge is checked before a refund. An edit order with neither still gets the
                // info icon.
                if (MethodsInPaymentV2.isEditOrderPaymentHasCharge()) {
                    setOpenPaymentInfo(false)
                    R.drawable.ic_checkout_info_primary
                } else if (MethodsInPaymentV2.isEditOrderPaymentHasRefund()){
                    setOpenPaymentInfo(null)
                    null
                } else {
                    setOpenPaymentInfo(false)
                    R.drawable.ic_checkout_info_primary
                }
            }
        }
    }

    companion object {
        private lateinit var outputDateFormatNewCheckout: SimpleDateFormat
        private lateinit var inputDateFormat: SimpleDateFormat
    }
}
