/*
 * Describes one payment method chosen at checkout and turns it into the label, icon, accessibility
 * text and alert messages that checkout screens show. Each instance holds the method's type and
 * subtype, card details, three status flags, and a list of allocations whose balance sign
 * separates a charge (above zero) from a refund (below zero). The label and icon helpers read only
 * the instance. The refund and charge alert builders and getChargeData read balances and
 * predicates kept in MethodsInPaymentV2, so their output depends on whatever that shared state
 * holds when they are called. Text comes from string resources through the application context
 * held by Settings, and many choices switch on the FSA/HSA and payment-redesign feature flags.
 */
package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import kotlin.math.abs

/**
 * Immutable value for one payment method. The allocation list is what hasCharge, hasRefund and
 * hasPaymentChange inspect, and cardType and cardSubType select the names, icons and messages.
 * last4Digits and email fill the card label. The three Boolean flags drive the status alert, where
 * cardExpired takes precedence over cardExpiringSoon, which takes precedence over displayCVV.
 */
data class PaymentAllocationInfo(val allocation: List<Allocation>,
                                 val cardType:String,
                                 val cardSubType:String,
                                 val last4Digits: String = "",
                                 val cardExpired: Boolean = false,
                                 val cardExpiringSoon: Boolean = false,
                                 val displayCVV: Boolean = false,
                                 val email: String = ""){

    /**
     * True when any allocation is positive. A null balance counts as 0.0, so an allocation without
     * an amount never counts as a charge. For balances [-2.0, 5.0], both this and hasRefund return
     * true.
     */
    fun hasCharge(): Boolean {
        return this.allocation.any { (it.balanceAmount ?: 0.0) > 0.0 }
    }

    /**
     * Mirror of hasCharge for negative balances, again treating null as 0.0; an empty allocation
     * list gives false.
     */
    fun hasRefund(): Boolean {
        return this.allocation.any { (it.balanceAmount ?: 0.0) < 0.0 }
    }

    /**
     * True only when no allocation has a balance of exactly 0.0. Unlike hasCharge, a null balance
     * is not treated as zero here, so [null] gives true. An empty list also gives true, because
     * any() on it is false before the negation. [3.0, 0.0] gives false.
     */
    fun hasPaymentChange(): Boolean {
        return this.allocation.any { it.balanceAmount == 0.0 }.not()
    }

    /**
     * Combines this instance's own status flags with the order-level error; any error type other
     * than NONE makes this true.
     */
    fun isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType): Boolean {
        return this.isPaymentHasStatusAlert() || placeOrderPaymentErrorType != PlaceOrderPaymentErrorType.NONE
    }

    /**
     * Picks one message in a fixed priority: the card's own status alert first, then the
     * review-payments error, then any of the three insufficient-funds errors, and otherwise an
     * empty string. For an expired card with REVIEW_PAYMENTS pending, the expired-card text wins.
     */
    fun getPaymentStatusAlertOrPlaceOrderErrorMessage(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType): String {
        return if (isPaymentHasStatusAlert()){
            // The alert message is null only when the application context is null, because of its
            // safe calls; that null becomes an empty string here.
            getPaymentStatusAlertMessage() ?: ""
        }else if (placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.REVIEW_PAYMENTS) {
            Settings.GetSingltone().appContext.getString(R.string.checkout_payments_v2_review)
        } else if (isInsufficientFundsError(placeOrderPaymentErrorType)) {
            Settings.GetSingltone().appContext.getString(R.string.checkout_payments_v2_insufficient_funds)
        }else{
            ""
        }
    }

    /**
     * Uses the same precedence as isPaymentHasStatusAlert: expired, then expiring soon, then CVV
     * confirmation, so only the first true flag produces text. Returns an empty string when no
     * flag is set, and null when the application context is null.
     */
    fun getPaymentStatusAlertMessage(): String?{
        return when {
            cardExpired -> Settings.GetSingltone().appContext?.getString(R.string.checkout_payments_v2_card_expired)
            cardExpiringSoon -> Settings.GetSingltone().appContext?.getString(R.string.checkout_payments_v2_card_expiring_soon)
            displayCVV -> Settings.GetSingltone().appContext?.getString(R.string.checkout_confirm_card_confirm)
            else -> ""
        }
    }

    /**
     * Maps the response type to a drawable id and looks at cardSubType only for EWALLET, where
     * PayPal is the only subtype with its own icon. Any other type, including CreditOnAccount
     * (which getCardData does name), falls back to the default icon.
     */
    fun getCardIcon(): Int? {
        return when (cardType) {
            MethodsInPaymentV2.CreditCard.nameInResponse -> {
                MethodsInPaymentV2.CreditCard.iconSource
            }

            "EWALLET" -> {
                when (cardSubType) {
                    MethodsInPaymentV2.EWALLET.PayPal.nameInResponse -> {
                        MethodsInPaymentV2.EWALLET.PayPal.iconSource
                    }

                    else -> {
                        MethodsInPaymentV2.defaultIconSource
                    }
                }
            }

            MethodsInPaymentV2.DirectSpend.nameInResponse -> {
                MethodsInPaymentV2.DirectSpend.iconSource
            }

            MethodsInPaymentV2.EBT.nameInResponse -> {
                MethodsInPaymentV2.EBT.iconSource
            }

            MethodsInPaymentV2.BannerCash.nameInResponse -> {
                MethodsInPaymentV2.BannerCash.iconSource
            }

            MethodsInPaymentV2.FSAHSA.nameInResponse -> {
                MethodsInPaymentV2.FSAHSA.iconSource
            }

            else -> {
                MethodsInPaymentV2.defaultIconSource
            }
        }
    }

    /**
     * Builds the one-line card label as the display name, a space and a suffix, then trims the
     * ends so an empty part leaves no stray space. Type names are matched exactly when choosing
     * the name, but case-insensitively in the order-summary suffix. Example: a credit card with
     * last4Digits "4321" gives the credit card display name followed by "•••• 4321" in both modes.
     */
    fun getCardData(inOrderSummary: Boolean = false) : String {
        val cardName = when(cardType){
            MethodsInPaymentV2.CreditCard.nameInResponse->{
                MethodsInPaymentV2.CreditCard.displayName
            }

            "EWALLET" -> {
                when(cardSubType){
                    MethodsInPaymentV2.EWALLET.PayPal.nameInResponse->{
                        MethodsInPaymentV2.EWALLET.PayPal.displayName
                    }

                    else->{
                        ""
                    }
                }
            }

            MethodsInPaymentV2.DirectSpend.nameInResponse -> {
                MethodsInPaymentV2.DirectSpend.displayName
            }

            MethodsInPaymentV2.EBT.nameInResponse -> {
                MethodsInPaymentV2.EBT.displayName
            }

            MethodsInPaymentV2.CreditOnAccount.nameInResponse->{
                MethodsInPaymentV2.CreditOnAccount.displayName
            }
            MethodsInPaymentV2.BannerCash.nameInResponse -> {
                MethodsInPaymentV2.BannerCash.displayName
            }
            MethodsInPaymentV2.FSAHSA.nameInResponse -> {
                MethodsInPaymentV2.FSAHSA.displayName
            }

            else -> {
                // An unrecognised type is shown by its raw response value. Outside the summary,
                // type "GIFT" with an empty last4Digits becomes "GIFT •••• ", trimmed to "GIFT
                // ••••".
                cardType
            }
        }

        // In the order summary, EBT shows its benefit subtype name (Snap or Cash) instead of
        // digits. Credit card, DirectSpend and FSA/HSA show masked digits. Every other type gets
        // no suffix, leaving just the name.
        val lastFourDigitsOrEmail = if(inOrderSummary) {
            if (cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)) {
                when (cardSubType) {
                    MethodsInPaymentV2.EBT.Snap.nameInResponse -> MethodsInPaymentV2.EBT.Snap.displayName
                    MethodsInPaymentV2.EBT.Cash.nameInResponse -> MethodsInPaymentV2.EBT.Cash.displayName
                    else -> ""
                }
            } else if (cardType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, ignoreCase = true) ||
                cardType.equals(MethodsInPaymentV2.DirectSpend.nameInResponse, ignoreCase = true) ||
                cardType.equals(MethodsInPaymentV2.FSAHSA.nameInResponse, ignoreCase = true)) {
                "•••• $last4Digits"
            } else ""
        }else{
            // Outside the summary, masked digits are the default. PayPal shows the account email
            // and Banner Cash shows nothing after its name. A non-PayPal wallet ends up as an
            // empty string, because its name is empty as well.
            when (cardType) {
                "EWALLET" -> when (cardSubType) {
                    MethodsInPaymentV2.EWALLET.PayPal.nameInResponse -> email
                    else -> ""
                }

                MethodsInPaymentV2.BannerCash.nameInResponse -> ""
                else -> {
                    "•••• $last4Digits"
                }
            }
        }
        // trim removes only leading and trailing spaces, so when cardName is empty the result
        // starts directly with the suffix.
        return "$cardName $lastFourDigitsOrEmail".trim()
    }

    /**
     * Builds the accessibility text from getCardData, always in its non-summary form, by swapping
     * visible symbols for words. For PayPal, the display name is replaced by the account verbiage
     * resource wrapping that same name. For the other types reaching the last branch, the "••••"
     * mask is replaced by the payment-details resource, so the digits are preceded by words
     * instead of dots. Banner Cash returns just its display name.
     */
    fun getCardContentDescription(): String? {
        return when (cardType) {
            "EWALLET" -> {
                when (cardSubType) {
                    MethodsInPaymentV2.EWALLET.PayPal.nameInResponse -> {
                        val data = getCardData()
                        // Without a context the replacement is empty, which removes the PayPal
                        // name from the description and leaves the email.
                        data.replace(MethodsInPaymentV2.EWALLET.PayPal.displayName, Settings.GetSingltone().appContext?.getString(R.string.account_verbiage_content_desc, (MethodsInPaymentV2.EWALLET.PayPal.displayName)) ?: "")
                    }
                    else -> {
                        // A non-PayPal wallet gets the verbiage resource with an empty argument
                        // and no card data, or null without a context.
                        Settings.GetSingltone().appContext?.getString(R.string.account_verbiage_content_desc, "")
                    }
                }
            }

            MethodsInPaymentV2.BannerCash.nameInResponse -> {
                MethodsInPaymentV2.BannerCash.displayName
            }

            else -> {
                val data = getCardData()
                data.replace("••••", Settings.GetSingltone().appContext?.getString(R.string.checkout_payment_details) ?: "")
            }
        }
    }
    /**
     * Returns message regarding the payments refund or charge.
     */
    fun getRefundOrChargeAlertMessage(isSplitPayment:Boolean = true): String? {
        // Dispatches on the exact cardType to a per-method builder; FSA/HSA, CreditOnAccount and
        // unknown types get an empty string. The builders ignore this instance's allocation and
        // read amounts and predicates from MethodsInPaymentV2, so instances with the same type and
        // subtype produce the same message. isSplitPayment is forwarded only to the builders that
        // use it.
        return when (cardType) {
            MethodsInPaymentV2.EBT.nameInResponse -> getEBTRefundOrChargeAlertMessage(isSplitPayment)
            MethodsInPaymentV2.DirectSpend.nameInResponse -> getDSRefundOrChargeAlertMessage()
            MethodsInPaymentV2.CreditCard.nameInResponse -> getCCRefundOrChargeAlertMessage(isSplitPayment)
            "EWALLET" -> getPPRefundOrChargeAlertMessage(isSplitPayment)
            MethodsInPaymentV2.BannerCash.nameInResponse -> getBCRefundOrChargeAlertMessage(isSplitPayment)
            else -> ""
        }
    }

    /**
     * Branch order is the rule here, and the first match wins: combined Snap and Cash cases first,
     * then a single EBT charge alongside a backup method, then refunds, then single charges. With
     * the FSA/HSA flag on, most branches switch to the fsa_hsa_version strings and the backup and
     * single-refund branches are skipped.
     */
    private fun getEBTRefundOrChargeAlertMessage(isSplitPayment:Boolean = true): String? {
        return if(MethodsInPaymentV2.EBT.isSnapHasRefundAndCashHasCharge()) {
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_refund_and_ebt_cash_charge_info_msg_fsa_hsa_version,
                    MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()
                )
            } else {
                // Without the flag this shows the refunded Snap amount through abs, so a balance
                // of -12.5 is formatted as 12.5. The FSA/HSA wording shows the Cash charge
                // instead.
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_refund_and_ebt_cash_charge_info_msg,
                    abs(MethodsInPaymentV2.EBT.Snap.balanceAmount).formatCurrency()
                )
            }
        } else if(MethodsInPaymentV2.EBT.isSnapHasChargeAndCashHasRefund()) {
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_charge_and_ebt_cash_refund_info_msg_fsa_hsa_version,
                    MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency()
                )
            } else {
                // Mirror of the previous case: the Cash refund magnitude is shown without the
                // flag, and the Snap charge with it.
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_charge_and_ebt_cash_refund_info_msg,
                    abs(MethodsInPaymentV2.EBT.Cash.balanceAmount).formatCurrency()
                )
            }
        } else if(MethodsInPaymentV2.EBT.isSnapAndCashHasRefund()){
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_refund_info_msg_fsa_hsa_version
                )
            } else {
                // Both refunds are shown as positive amounts, Snap first, then Cash.
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_and_cash_refund_info_msg,
                    abs(MethodsInPaymentV2.EBT.Snap.balanceAmount).formatCurrency(),
                    abs(MethodsInPaymentV2.EBT.Cash.balanceAmount).formatCurrency()
                )
            }
        } else if(MethodsInPaymentV2.EBT.isSnapAndCashHasCharge()){
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_and_cash_charge_info_msg_fsa_hsa_version,
                    MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency(),
                    MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()
                )
            } else {
                // Without the flag, the both-charged text takes no amounts; getChargeData is where
                // both charges are listed line by line.
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_and_cash_charge_info_msg)
            }
        }else if((!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.EBT.Snap.hasCharge()) &&
            (MethodsInPaymentV2.backupPaymentMethod.hasPaymentChange() || MethodsInPaymentV2.backupPaymentMethod.isBackup())){
            // Reached only when the flag is off, Snap is charging, and the backup method either
            // reports a payment change or is marked as backup. The message carries no amount, and
            // the Cash variant below follows the same rule.
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_ebt_snap_card_charge_info_msg)
        }else if((!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.EBT.Cash.hasCharge()) &&
            (MethodsInPaymentV2.backupPaymentMethod.hasPaymentChange() || MethodsInPaymentV2.backupPaymentMethod.isBackup())){
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_ebt_cash_card_charge_info_msg)
        }else if(UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.EBT.isSnapOrCashHasRefund()) {
            // With the flag on, a refund on either EBT part yields the single shared refund text,
            // because the separate Snap and Cash refund branches below require the flag to be off.
            Settings.GetSingltone().appContext?.getString(R.string.payment_v2_refund_info_msg_fsa_hsa_version)
        } else if ((!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.EBT.Snap.hasRefund())) {
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_ebt_snap_refund_info_msg,
                abs(MethodsInPaymentV2.EBT.Snap.balanceAmount).formatCurrency()
            )
        } else if ((!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.EBT.Cash.hasRefund())) {
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_ebt_cash_refund_info_msg,
                abs(MethodsInPaymentV2.EBT.Cash.balanceAmount).formatCurrency()
            )
        } else if (MethodsInPaymentV2.EBT.Snap.hasCharge()) {
            // For a remaining Snap charge, the FSA/HSA text takes precedence over isSplitPayment,
            // which only chooses between split and single-payment wording when the flag is off.
            // All three variants pass the Snap amount.
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_charge_info_msg_fsa_hsa_version,
                    MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency()
                )
            } else if (isSplitPayment) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_charge_info_msg,
                    MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency()
                )
            } else {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_snap_charge_single_payment_info_msg,
                    MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency()
                )
            }
        } else if (MethodsInPaymentV2.EBT.Cash.hasCharge()) {
            // Same three-way choice for a Cash charge. Here the split wording is the
            // with_card_data resource and the single wording is the plain one.
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_cash_charge_info_msg_fsa_hsa_version,
                    MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()
                )
            } else if (isSplitPayment) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_cash_charge_info_msg_with_card_data,
                    MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()
                )
            } else {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_ebt_cash_charge_info_msg,
                    MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()
                )
            }
        } else {
            ""
        }
    }

    /**
     * Every branch requires the FSA/HSA flag to be off, so with it on DirectSpend always gets an
     * empty string. A charge paired with a backup refund or backup role is checked first. The
     * plain charge branch, which includes the amount, is reached only when that pairing does not
     * hold.
     */
    private fun getDSRefundOrChargeAlertMessage(): String? {
        return if(!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.DirectSpend.hasCharge() &&
            (MethodsInPaymentV2.backupPaymentMethod.hasRefund() || MethodsInPaymentV2.backupPaymentMethod.isBackup())){
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_benefit_card_charge_payment_info_msg)
        }else if(!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.DirectSpend.hasRefund()){
            // The refund amount goes through abs, so a negative balance is displayed as a positive
            // figure.
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_benefit_card_refund_info_msg,
                abs(MethodsInPaymentV2.DirectSpend.balanceAmount).formatCurrency()
            )
        }else if (!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.DirectSpend.hasCharge()) {
            Settings.GetSingltone().appContext?.getString(
                R.string.payment_v2_benefit_card_charge_info_msg,
                MethodsInPaymentV2.DirectSpend.balanceAmount?.formatCurrency()
            )
        } else {
            ""
        }
    }

    /**
     * Refund is checked before charge. Without the flag, the refund text names the card by display
     * name and last four digits; with it, the shared FSA/HSA refund text is used.
     */
    private fun getCCRefundOrChargeAlertMessage(isSplitPayment:Boolean = true): String? {
        return if(MethodsInPaymentV2.CreditCard.hasRefund()){
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_refund_info_msg_fsa_hsa_version
                )
            } else {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_credit_card_refund_info_msg,
                    MethodsInPaymentV2.CreditCard.displayName,
                    MethodsInPaymentV2.CreditCard.last4Digits,
                    abs(MethodsInPaymentV2.CreditCard.balanceAmount).formatCurrency()
                )
            }
        } else if(MethodsInPaymentV2.CreditCard.hasCharge()){
            // With either the payment-redesign or the FSA/HSA flag on, the single-payment wording
            // with the amount is used regardless of isSplitPayment.
            if ((UtilFeatureFlagRetriever.isCheckoutPaymentComposeRedesignEnabled() || UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled())) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_credit_card_charge_single_payment_info_msg,
                    MethodsInPaymentV2.CreditCard.displayName,
                    MethodsInPaymentV2.CreditCard.last4Digits,
                    MethodsInPaymentV2.CreditCard.balanceAmount?.formatCurrency()
                )
            } else {
                // Split payments get the backup-charge wording, which names the card but omits the
                // amount.
                if (isSplitPayment) {
                    Settings.GetSingltone().appContext?.getString(
                        R.string.payment_v2_bp_charge_info_msg_cc,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else {
                    Settings.GetSingltone().appContext?.getString(
                        R.string.payment_v2_credit_card_charge_single_payment_info_msg,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits,
                        MethodsInPaymentV2.CreditCard.balanceAmount?.formatCurrency()
                    )
                }
            }
        } else if (!UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled() && MethodsInPaymentV2.backupPaymentMethod.isBackup() &&
            MethodsInPaymentV2.EBT.isSnapOrCashHasRefund() && MethodsInPaymentV2.BannerCash.hasCharge()) {
            // Reached when the card neither charges nor refunds but is the backup behind a Banner
            // Cash charge while EBT is refunding, and only with the FSA/HSA flag off. The text
            // names Banner Cash and the card.
            Settings.GetSingltone().appContext?.getString(R.string.checkout_payment_v2_bc_ebt_backup_charge_msg_cc,
                MethodsInPaymentV2.BannerCash.displayName,
                MethodsInPaymentV2.CreditCard.displayName,
                MethodsInPaymentV2.CreditCard.last4Digits)
        }else{
            ""
        }
    }

    /**
     * Only the PayPal subtype produces text; any other wallet subtype gives an empty string. The
     * structure follows the credit card builder: refund first, then charge under the same flag and
     * isSplitPayment rules, then the Banner Cash backup case.
     */
    private fun getPPRefundOrChargeAlertMessage(isSplitPayment:Boolean = true): String? {
        return when (cardSubType) {
            MethodsInPaymentV2.EWALLET.PayPal.nameInResponse -> {
                if (MethodsInPaymentV2.EWALLET.PayPal.hasRefund()) {
                    if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                        Settings.GetSingltone().appContext?.getString(
                            R.string.payment_v2_refund_info_msg_fsa_hsa_version
                        )
                    } else {
                        Settings.GetSingltone().appContext?.getString(
                            R.string.payment_v2_paypal_refund_info_msg,
                            abs(MethodsInPaymentV2.EWALLET.PayPal.balanceAmount).formatCurrency()
                        )
                    }
                } else if (MethodsInPaymentV2.EWALLET.PayPal.hasCharge()) {
                    if ((UtilFeatureFlagRetriever.isCheckoutPaymentComposeRedesignEnabled() || UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled())) {
                        Settings.GetSingltone().appContext?.getString(
                            R.string.payment_v2_paypal_charge_single_payment_info_msg,
                            MethodsInPaymentV2.EWALLET.PayPal.balanceAmount?.formatCurrency()
                        )
                    } else {
                        if (isSplitPayment) {
                            Settings.GetSingltone().appContext?.getString(
                                R.string.payment_v2_bp_charge_info_msg_paypal,
                                MethodsInPaymentV2.EWALLET.PayPal.displayName
                            )
                        } else {
                            Settings.GetSingltone().appContext?.getString(
                                R.string.payment_v2_paypal_charge_single_payment_info_msg,
                                MethodsInPaymentV2.EWALLET.PayPal.balanceAmount?.formatCurrency()
                            )
                        }
                    }
                } else if (MethodsInPaymentV2.backupPaymentMethod.isBackup() &&
                    MethodsInPaymentV2.EBT.isSnapOrCashHasRefund() && MethodsInPaymentV2.BannerCash.hasCharge()) {
                    // Unlike the credit card builder's backup case, this one does not depend on
                    // the FSA/HSA flag.
                    Settings.GetSingltone().appContext?.getString(R.string.checkout_payment_v2_bc_ebt_backup_charge_msg_paypal,
                        MethodsInPaymentV2.BannerCash.displayName)
                }else{
                    ""
                }
            }
            else -> ""
        }
    }

    /**
     * Here charge is checked before refund, the reverse of the credit card and PayPal builders, so
     * if Banner Cash reports both, the charge text wins. Split charges name Banner Cash without an
     * amount, while single-payment and FSA/HSA charges include the amount.
     */
    private fun getBCRefundOrChargeAlertMessage(isSplitPayment:Boolean = true): String? {
        return if(MethodsInPaymentV2.BannerCash.hasCharge()){
            if(UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_bc_charge_info_msg_fsa_hsa_version,
                    MethodsInPaymentV2.BannerCash.displayName,
                    MethodsInPaymentV2.BannerCash.balanceAmount?.formatCurrency()
                )
            } else if (isSplitPayment) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_bc_charge_info_msg,
                    MethodsInPaymentV2.BannerCash.displayName
                )
            } else {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_bc_charge_single_payment_info_msg,
                    MethodsInPaymentV2.BannerCash.displayName,
                    MethodsInPaymentV2.BannerCash.balanceAmount?.formatCurrency()
                )
            }
        } else if(MethodsInPaymentV2.BannerCash.hasRefund()){
            if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_refund_info_msg_fsa_hsa_version
                )
            } else {
                Settings.GetSingltone().appContext?.getString(
                    R.string.payment_v2_bc_refund_info_msg,
                    MethodsInPaymentV2.BannerCash.displayName,
                    abs(MethodsInPaymentV2.BannerCash.balanceAmount).formatCurrency()
                )
            }
        }else{
            ""
        }
    }

    /**
     * Returns the formatted amount read from MethodsInPaymentV2 rather than from this instance's
     * allocation. For non-EBT types, the balance is formatted whatever its sign, and null comes
     * back when that balance is null. EBT lists only the parts that charge; with both charging,
     * the result is two lines, Snap first, each amount followed by its display name.
     * CreditOnAccount and unknown types give an empty string.
     */
    fun getChargeData(): String? {
        return when (cardType) {
            MethodsInPaymentV2.EBT.nameInResponse -> {
                if(MethodsInPaymentV2.EBT.isSnapAndCashHasCharge()) {
                    "${MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency()} ${MethodsInPaymentV2.EBT.Snap.displayName}" +
                            "\n${MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()} ${MethodsInPaymentV2.EBT.Cash.displayName}"
                } else if(MethodsInPaymentV2.EBT.Snap.hasCharge()){
                    "${MethodsInPaymentV2.EBT.Snap.balanceAmount?.formatCurrency()} ${MethodsInPaymentV2.EBT.Snap.displayName}"
                } else if(MethodsInPaymentV2.EBT.Cash.hasCharge()){
                    "${MethodsInPaymentV2.EBT.Cash.balanceAmount?.formatCurrency()} ${MethodsInPaymentV2.EBT.Cash.displayName}"
                } else {
                    ""
                }
            }
            MethodsInPaymentV2.DirectSpend.nameInResponse -> {
                MethodsInPaymentV2.DirectSpend.balanceAmount?.formatCurrency()
            }

            MethodsInPaymentV2.CreditCard.nameInResponse -> {
                MethodsInPaymentV2.CreditCard.balanceAmount?.formatCurrency()
            }

            "EWALLET" -> {
                // Any EWALLET type reports the PayPal balance, whatever its subtype.
                MethodsInPaymentV2.EWALLET.PayPal.balanceAmount?.formatCurrency()
            }
            MethodsInPaymentV2.BannerCash.nameInResponse -> {
                MethodsInPaymentV2.BannerCash.balanceAmount?.formatCurrency()
            }
            MethodsInPaymentV2.FSAHSA.nameInResponse -> {
                MethodsInPaymentV2.FSAHSA.balanceAmount?.formatCurrency()

            }
            else -> ""
        }
    }

    /**
     * Case-insensitive test for a credit card or a PayPal wallet; the subtype is compared without
     * looking at cardType.
     */
    fun isOneOfBackupPayments() : Boolean {
        return cardType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, ignoreCase = true) || cardSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true)
    }

    /**
     * Ties an order-level insufficient-funds error to this method. Either EBT error matches any
     * EBT instance, whether its subtype is Snap or Cash. The HSA/FSA error matches only an FSA/HSA
     * instance, and every other error type gives false.
     */
    fun isPlaceOrderErrorForPayment(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType): Boolean {
        return when{
            cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true) &&
                    (placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.EBT_SNAP_INSUFFICIENT_FUNDS
                    || placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.EBT_CASH_INSUFFICIENT_FUNDS)->{
                true
            }
            cardType.equals(MethodsInPaymentV2.FSAHSA.nameInResponse, ignoreCase = true)&&
                    placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.HSAFSA_INSUFFICIENT_FUNDS->{
                true
            }
            else->{
                false
            }
        }
    }

    /**
     * Unlike isPlaceOrderErrorForPayment, this ignores the card type, so an EBT insufficient-funds
     * error counts as payment specific even on a credit card instance.
     */
    fun isPlaceOrderErrorPaymentSpecific(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType): Boolean{
        return isInsufficientFundsError(placeOrderPaymentErrorType)
    }

    /**
     * getPaymentStatusAlertOrPlaceOrderErrorMessage uses this same set of three error types to
     * choose its insufficient-funds text.
     */
    private fun isInsufficientFundsError(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType): Boolean {
        return placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.EBT_SNAP_INSUFFICIENT_FUNDS
                || placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.EBT_CASH_INSUFFICIENT_FUNDS
                || placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.HSAFSA_INSUFFICIENT_FUNDS
    }

    /**
     * Any of the three card flags raises the alert. When this is false,
     * getPaymentStatusAlertMessage yields an empty string, or null without a context.
     */
    fun isPaymentHasStatusAlert(): Boolean{
        return cardExpired || cardExpiringSoon || displayCVV
    }
}
