/*
 * Models each checkout tender type as a mutable singleton that holds what the server reported for
 * the current order: its amount, its balance change, whether it is in use, and display data.
 * Callers clear every tender with resetAll, then call setProperties on the singleton matching each
 * TenderAllocation, and then read the companion predicates. Those predicates look across all
 * tenders to classify the order: single or split payment, charge or refund, which tender is the
 * backup, and edit-order cases. All state lives in process-wide objects, so every screen reading
 * these predicates sees the most recent setProperties or resetProperties calls.
 */
package com.gg.uma.feature.checkout.viewmodel

import androidx.compose.runtime.Stable
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull

/**
 * Each concrete tender is an object that extends this class directly, so
 * MethodsInPaymentV2::class.sealedSubclasses yields exactly the eight singletons (CreditCard,
 * Snap, Cash, DirectSpend, CreditOnAccount, BannerCash, PayPal, FSAHSA), and objectInstance is
 * never null for them. EBT and EWALLET only group objects and are not tenders themselves. The
 * constructor values are defaults; amount, balanceAmount, enabled, displayName and iconSource are
 * overwritten by setProperties and resetProperties.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
sealed class MethodsInPaymentV2(
    val nameInResponse: String,
    var displayName: String,
    val nameInAnalytics: String,
    var amount: Double,
    var balanceAmount: Double,
    var enabled: Boolean,
    var iconSource: Int?
) {

    @Stable
    object CreditCard : MethodsInPaymentV2(TXT_CREDIT_CARD_NAME_IN_RESPONSE, "", TXT_CREDIT_CARD_NAME_IN_ANALYTICS, 0.0, 0.0, false, null) {
        /**
         * Filled from the last four characters of the token in setProperties; a token shorter than
         * four characters is kept whole.
         */
        var last4Digits: String = ""
        var expired: Boolean = false
        var expiringSoon: Boolean = false
        var displayCVV: Boolean = false
        var token: String = ""
        /**
         * Any of the three flags raises an alert; displayCVV counts as an alert but not as expiry.
         */
        override fun hasStatusAlert(): Boolean {
            return expired || expiringSoon || displayCVV
        }
        override fun isExpiredOrExpiringSoon(): Boolean {
            return expired || expiringSoon
        }
    }

    /**
     * Not a tender itself; the private constructor stops subclassing, and the companion only
     * combines the state of the nested Snap and Cash objects.
     */
    @Stable
    abstract class EBT private constructor() {

        companion object {
            val nameInResponse: String = TXT_EBT_NAME_IN_RESPONSE
            /**
             * Same constant as nameInResponse, so the grouped EBT entry shows the response name.
             */
            val displayName: String = TXT_EBT_NAME_IN_RESPONSE
            val iconSource: Int = R.drawable.ic_checkout_ebt

            @JvmName("isSnapOrCashEnabled")
            fun isSnapOrCashEnabled(): Boolean {
                return Snap.enabled || Cash.enabled
            }

            @JvmName("isSnapAndCashEnabled")
            fun isSnapAndCashEnabled(): Boolean {
                return Snap.enabled && Cash.enabled
            }

            @JvmName("isSnapOrCashHasRefund")
            fun isSnapOrCashHasRefund(): Boolean {
                return Snap.hasRefund() || Cash.hasRefund()
            }

            @JvmName("isSnapOrCashHasCharge")
            fun isSnapOrCashHasCharge(): Boolean {
                return Snap.hasCharge() || Cash.hasCharge()
            }

            @JvmName("isSnapAndCashHasCharge")
            fun isSnapAndCashHasCharge(): Boolean {
                return Snap.hasCharge() && Cash.hasCharge()
            }

            @JvmName("isSnapHasChargeAndCashHasRefund")
            fun isSnapHasChargeAndCashHasRefund(): Boolean {
                return Snap.hasCharge() && Cash.hasRefund()
            }

            @JvmName("isSnapHasRefundAndCashHasCharge")
            fun isSnapHasRefundAndCashHasCharge(): Boolean {
                return Snap.hasRefund() && Cash.hasCharge()
            }

            @JvmName("isSnapAndCashHasRefund")
            fun isSnapAndCashHasRefund(): Boolean {
                return Snap.hasRefund() && Cash.hasRefund()
            }

            @JvmName("isSnapOrCashHasPaymentChange")
            fun isSnapOrCashHasPaymentChange(): Boolean {
                return Snap.hasPaymentChange() || Cash.hasPaymentChange()
            }

            @JvmName("isSnapAndCashHasPaymentChange")
            fun isSnapAndCashHasPaymentChange(): Boolean {
                return Snap.hasPaymentChange() && Cash.hasPaymentChange()
            }

            @JvmName("isEBTSplitSinglePayment")   //EBT SNAP and CASH can be selected in pair. This function returns true only if both EBT SNAP and CASH enabled
            fun isEBTSplitSinglePayment(): Boolean {
                // Besides both EBT tenders being enabled, the total enabled count across all eight
                // tenders must be exactly 2, so adding any third tender (for example a backup
                // card) makes this false.
                return if (isSnapAndCashEnabled()) {
                    val sealedPaymentInstance = MethodsInPaymentV2::class
                    sealedPaymentInstance.sealedSubclasses.map { it.objectInstance as MethodsInPaymentV2 }
                        .count { it.enabled } == 2
                } else {
                    false
                }
            }

            /**
             * Snap.isSinglePayment and Cash.isSinglePayment each require that tender to be the
             * only enabled one across all tenders, so one of the three alternatives can hold at a
             * time.
             */
            fun isEBTSinglePayment(): Boolean {
                return Snap.isSinglePayment() || Cash.isSinglePayment() || isEBTSplitSinglePayment() // OR because if Cash or Snap enabled is single payment then it returns true and if you enable Snap and Cash then uses EBT as single payment
            }
        }

        @Stable
        object Snap : MethodsInPaymentV2(TXT_EBT_SNAP_NAME_IN_RESPONSE, TXT_EBT_SNAP_DISPLAY_NAME, TXT_EBT_SNAP_NAME_IN_ANALYTICS, 0.0, 0.0, false, null) {
            /**
             * Checkout mode and a positive Snap balance both give the debit text; when value is
             * non-blank and the ROKT order-confirmation flag is on, value is formatted into the
             * detailed debit string. A negative balance gives the refund text, and a zero balance
             * outside checkout gives an empty string.
             */
            fun getEstimatedItemName(isCheckoutMode: Boolean, value: String): String {
                return when {
                    isCheckoutMode -> {
                        if (value.isNotBlank() && UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_snap_debit_rokt_order_confirmation_details, value)
                        else Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_snap_debit_order_confirmation)
                    }
                    hasCharge() -> {
                        if (value.isNotBlank() && UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_snap_debit_rokt_order_confirmation_details, value)
                        else Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_snap_debit_order_confirmation)
                    }
                    hasRefund() -> {
                        Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_snap_refund_order_confirmation)
                    }
                    else -> {
                        ""
                    }
                }.toString()
            }
        }

        @Stable
        object Cash : MethodsInPaymentV2(TXT_EBT_CASH_NAME_IN_RESPONSE, TXT_EBT_CASH_DISPLAY_NAME, TXT_EBT_CASH_NAME_IN_ANALYTICS, 0.0, 0.0, false, null) {
            /**
             * Same selection as Snap.getEstimatedItemName, using Cash's own balance and the cash
             * string resources.
             */
            fun getEstimatedItemName(isCheckoutMode: Boolean, value: String): String {
                return when {
                    isCheckoutMode -> {
                        if (value.isNotBlank() && UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_cash_debit_rokt_order_confirmation_details, value)
                        else Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_cash_debit_order_confirmation)
                    }
                    hasCharge() -> {
                        if (value.isNotBlank() && UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_cash_debit_rokt_order_confirmation_details, value)
                        else Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_cash_debit_order_confirmation)
                    }
                    hasRefund() -> {
                        Settings.GetSingltone().appContext?.getString(R.string.ebt_transaction_cash_refund_order_confirmation)
                    }
                    else -> {
                        ""
                    }
                }.toString()
            }
        }
    }

    /**
     * Analytics name is empty, so paymentMethod adds an empty segment when DirectSpend is enabled;
     * the icon is the shared default icon.
     */
    @Stable
    object DirectSpend : MethodsInPaymentV2(TXT_DIRECT_SPEND_NAME_IN_RESPONSE, TXT_DIRECT_SPEND_DISPLAY_NAME, "",  0.0, 0.0, false, defaultIconSource)

    @Stable
    object CreditOnAccount : MethodsInPaymentV2(TXT_CREDIT_ON_ACCOUNT_NAME_IN_RESPONSE, TXT_CREDIT_ON_ACCOUNT_DISPLAY_NAME, TXT_CREDIT_ON_ACCOUNT_NAME_IN_ANALYTICS, 0.0, 0.0, false, null)

    /**
     * bannerCashName is read once, when this object is first initialized, so the display name
     * keeps the banner current at that moment unless displayName is reassigned later.
     */
    @Stable
    object BannerCash : MethodsInPaymentV2(TXT_BANNER_CASH_NAME_IN_RESPONSE, bannerCashName, "", 0.0, 0.0, false, R.drawable.ic_checkout_banner_cash)

    /**
     * Grouping holder like EBT; the companion constants are compile-time and do not depend on
     * PayPal's state.
     */
    @Stable
    abstract class EWALLET private constructor() {
        companion object {
            const val nameInResponse: String = TXT_EWALLET_NAME_IN_RESPONSE
            const val displayName: String = TXT_EWALLET_NAME_IN_RESPONSE
        }
        /**
         * When enabled, PayPal replaces CreditCard as backupPaymentMethod, and paymentMethod
         * reports it ahead of the card.
         */
        @Stable
        object PayPal : MethodsInPaymentV2(TXT_PAYPAL_NAME_IN_RESPONSE, TXT_PAYPAL_DISPLAY_NAME, TXT_PAYPAL_NAME_IN_ANALYTICS, 0.0, 0.0, false, R.drawable.ic_checkout_paypal) {
        var email: String = ""
            var expired: Boolean = false
            var expiringSoon: Boolean = false
            var displayCVV: Boolean = false
            override fun hasStatusAlert(): Boolean {
                return expired || expiringSoon || displayCVV
            }
            override fun isExpiredOrExpiringSoon(): Boolean {
                return expired || expiringSoon
            }
        }
    }

    /**
     * Not treated as a backup tender, so it is counted by nonBackupPaymentMethodWithEnabled and is
     * the only such tender whose status alerts and expiry can be true.
     */
    @Stable
    object FSAHSA : MethodsInPaymentV2(TXT_FSA_HSA_NAME_IN_RESPONSE, TXT_FSA_HSA_DISPLAY_NAME, "", 0.0, 0.0, false, R.drawable.ic_checkout_fsa_hsa) {
        var last4Digits: String = ""
            var expired: Boolean = false
            var expiringSoon: Boolean = false
            var displayCVV: Boolean = false
            var token: String = ""
            override fun hasStatusAlert(): Boolean {
                return expired || expiringSoon || displayCVV
            }
            override fun isExpiredOrExpiringSoon(): Boolean {
                return expired || expiringSoon
            }
    }

    /**
     * Default for tenders without card-like data; only CreditCard, PayPal and FSAHSA override it.
     */
    open fun hasStatusAlert(): Boolean {
        return false
    }

    open fun isExpiredOrExpiringSoon(): Boolean {
        return false
    }

    /**
     * An enabled tender with zero allocated amount, for example a card attached to the order while
     * other tenders cover the total.
     */
    fun isBackup(): Boolean {
        return enabled && amount == 0.0
    }

    /**
     * Sign of balanceAmount decides the direction: +3.5 is a charge, -3.5 a refund, and 0.0 is
     * neither, so hasPaymentChange is false only at exactly zero.
     */
    fun hasCharge(): Boolean {
        return balanceAmount > 0.0
    }

    fun hasRefund(): Boolean {
        return balanceAmount < 0.0
    }

    fun hasPaymentChange(): Boolean {
        return hasRefund() || hasCharge()
    }

    /**
     * True only when this tender is enabled and it is the sole enabled one among all eight; the
     * companion isSinglePayment drops the check on this tender.
     */
    fun isSinglePayment(): Boolean {
        val sealedPaymentInstance = MethodsInPaymentV2::class
        return sealedPaymentInstance.sealedSubclasses.map { it.objectInstance as MethodsInPaymentV2 }.count { it.enabled } == 1 && enabled
    }

    /**
     * Marks the tender as in use and copies its amounts; null amount or balanceAmount become 0.0,
     * so a tender with no reported amount counts as a backup via isBackup.
     */
    fun setProperties(tenderAllocation: TenderAllocation) {
        amount = tenderAllocation.amount ?: 0.0
        balanceAmount = tenderAllocation.balanceAmount ?: 0.0
        enabled = true

        when (this) {
            is CreditCard -> {
                // Card display name is the raw subtype text, for example VISA; an unknown or null
                // subtype keeps the text (or empty) and falls back to the default icon.
                displayName = tenderAllocation.paymentSubType ?: ""
                iconSource = when (tenderAllocation.paymentSubType) {
                    TXT_CREDIT_CARD_SUBTYPE_VISA -> R.drawable.ic_checkout_credit_card_visa
                    TXT_CREDIT_CARD_SUBTYPE_MASTERCARD -> R.drawable.ic_checkout_credit_card_mastercard
                    TXT_CREDIT_CARD_SUBTYPE_DISCOVER -> R.drawable.ic_checkout_credit_card_discover
                    TXT_CREDIT_CARD_SUBTYPE_AMEX -> R.drawable.ic_checkout_credit_card_amex
                    else -> defaultIconSource
                }
                // Example: token 4111222233334444 gives last4Digits 4444; a null token gives an
                // empty string.
                last4Digits = tenderAllocation.token?.takeLast(4) ?: ""
                expired = tenderAllocation.cardExpired
                expiringSoon = tenderAllocation.cardExpiringSoon
                displayCVV = tenderAllocation.displayCVV
                token = tenderAllocation.token ?: ""
            }
            is EWALLET.PayPal -> {
                email = tenderAllocation.email ?: ""
                expired = tenderAllocation.cardExpired
                expiringSoon = tenderAllocation.cardExpiringSoon
                displayCVV = tenderAllocation.displayCVV
            }
            is FSAHSA -> {
                // FSAHSA keeps its constructor displayName and icon; only card data is copied.
                last4Digits = tenderAllocation.token?.takeLast(4) ?: ""
                expired = tenderAllocation.cardExpired
                expiringSoon = tenderAllocation.cardExpiringSoon
                displayCVV = tenderAllocation.displayCVV
                token = tenderAllocation.token ?: ""
            }
            else -> {}
        }
    }

    /**
     * Reverses setProperties: disables the tender and zeroes both amounts, so it drops out of
     * every count and predicate. CreditCard also clears the display name and icon that
     * setProperties assigned.
     */
    fun resetProperties() {
        amount = 0.0
        balanceAmount = 0.0
        enabled = false
        when (this) {
            is CreditCard -> {
                last4Digits = ""
                displayName = ""
                iconSource = null
                expired = false
                expiringSoon = false
                displayCVV = false
                token = ""
            }
            is EWALLET.PayPal -> {
                email = ""
                expired = false
                expiringSoon = false
                displayCVV = false
            }
            is FSAHSA -> {
                last4Digits = ""
                expired = false
                expiringSoon = false
                displayCVV = false
                token = ""
            }
            else -> {}
        }
    }

    companion object {

        private const val TXT_CREDIT_CARD_NAME_IN_RESPONSE = "CREDITCARD"
        private const val TXT_CREDIT_CARD_NAME_IN_ANALYTICS = "cc"
        const val TXT_CREDIT_CARD_SUBTYPE_VISA = "VISA"
        const val TXT_CREDIT_CARD_SUBTYPE_MASTERCARD = "MASTERCARD"
        const val TXT_CREDIT_CARD_SUBTYPE_AMEX = "AMEX"
        const val TXT_CREDIT_CARD_SUBTYPE_DISCOVER = "DISCOVER"

        private const val TXT_EBT_NAME_IN_RESPONSE = "EBT"

        private const val TXT_EBT_SNAP_NAME_IN_RESPONSE = "EBT_SNAP"
        private const val TXT_EBT_SNAP_NAME_IN_ANALYTICS = "snap_ebt_card"
        private const val TXT_EBT_CASH_NAME_IN_RESPONSE = "EBT_CASH"
        private const val TXT_EBT_CASH_NAME_IN_ANALYTICS = "snap_ebt_cash"
        private const val TXT_EBT_SNAP_DISPLAY_NAME = "food"
        private const val TXT_EBT_CASH_DISPLAY_NAME = "cash"

        private const val TXT_DIRECT_SPEND_NAME_IN_RESPONSE = "DIRECTSPEND"
        private const val TXT_DIRECT_SPEND_DISPLAY_NAME = "Benefit card"

        private const val TXT_EWALLET_NAME_IN_RESPONSE = "EWALLET"
        private const val TXT_PAYPAL_NAME_IN_RESPONSE = "PAYPAL"
        private const val TXT_PAYPAL_NAME_IN_ANALYTICS = "paypal"
        private const val TXT_PAYPAL_DISPLAY_NAME = "PayPal"

        private const val TXT_FSA_HSA_NAME_IN_RESPONSE = "HEALTHCARE_FSAHSA"
        private const val TXT_FSA_HSA_DISPLAY_NAME = "FSA/HSA"

        private const val TXT_BANNER_CASH_NAME_IN_RESPONSE = "BANNERCASH"
        private const val TXT_CREDIT_ON_ACCOUNT_NAME_IN_RESPONSE = "CREDITONACCOUNT"
        private const val TXT_CREDIT_ON_ACCOUNT_NAME_IN_ANALYTICS = "coa"
        private const val TXT_CREDIT_ON_ACCOUNT_DISPLAY_NAME = "CREDIT APPLIED"

        /**
         * Counts enabled tenders across all eight objects; zero enabled tenders gives false, as do
         * two or more.
         */
        @get:JvmName("isSinglePayment")   //All payments functionality is working as mutualy exclusive. If more than one payment enabled then User is on split payment mode
        val isSinglePayment: Boolean
            get() {
                val sealedPaymentInstance = MethodsInPaymentV2::class
                return sealedPaymentInstance.sealedSubclasses.map { it.objectInstance as MethodsInPaymentV2 }.count { it.enabled } == 1
            }

        @get:JvmName("isEbtSnapAndBPHasCharge")
        val isEbtSnapAndBPHasCharge: Boolean
            get() {
                // backupPaymentMethod is CreditCard whenever PayPal is disabled, even if the card
                // is not enabled; a disabled card has zero balance, so hasCharge is false.
                return EBT.Snap.hasCharge() && backupPaymentMethod.hasCharge()
            }

        @get:JvmName("isDirectSpendAndBPHasCharge")
        val isDirectSpendAndBPHasCharge: Boolean
            get() {
                return DirectSpend.hasCharge() && backupPaymentMethod.hasCharge()
            }

        @get:JvmName("isCoaWithNonBPPayment")
        val isCoaWithNonBPPayment : Boolean
            get() {
                // True when credit on account is in use and neither PayPal nor the card is
                // enabled.
                return CreditOnAccount.enabled && !backupPaymentMethod.enabled
            }

        @get:JvmName("isEditOrderPaymentHasRefund")
        val isEditOrderPaymentHasRefund: Boolean
            get() {
                // Covers EBT, DirectSpend, FSAHSA, BannerCash and the backup tender;
                // CreditOnAccount is not checked.
                return EBT.isSnapOrCashHasRefund() || DirectSpend.hasRefund() || FSAHSA.hasRefund() || BannerCash.hasRefund() || backupPaymentMethod.hasRefund()
            }

        @get:JvmName("isEditOrderPaymentHasCharge")
        val isEditOrderPaymentHasCharge: Boolean
            get() {
                // Covers EBT, DirectSpend, BannerCash and the backup tender; FSAHSA and
                // CreditOnAccount are not checked here.
                return EBT.isSnapOrCashHasCharge() || DirectSpend.hasCharge() || BannerCash.hasCharge() || backupPaymentMethod.hasCharge()
            }

        @get:JvmName("isAnyNonBackupPaymentHasIsExpiredOrExpiringSoon")
        val isAnyNonBackupPaymentHasIsExpiredOrExpiringSoon: Boolean
            get() {
                // Among enabled tenders other than CreditCard and PayPal, only FSAHSA overrides
                // isExpiredOrExpiringSoon, so in practice this reflects FSAHSA alone.
                return nonBackupPaymentMethodWithEnabled().any { it.isExpiredOrExpiringSoon() }
            }

        @get:JvmName("isAnyNonBackupPaymentHasStatusAlert")
        val isAnyNonBackupPaymentHasStatusAlert: Boolean
            get() {
                // As with expiry, FSAHSA is the only non-backup tender whose hasStatusAlert can
                // return true.
                return nonBackupPaymentMethodWithEnabled().any { it.hasStatusAlert() }
            }

        @get:JvmName("isAnyNonBackupPaymentHasRefund")
        val isAnyNonBackupPaymentHasRefund: Boolean
            get() {
                // Checks EBT, DirectSpend and BannerCash only, without requiring them to be
                // enabled; FSAHSA and CreditOnAccount are left out.
                return EBT.isSnapOrCashHasRefund() || DirectSpend.hasRefund() || BannerCash.hasRefund()
            }

        @get:JvmName("isAnyNonBackupPaymentHasCharge")
        val isAnyNonBackupPaymentHasCharge: Boolean
            get() {
                return EBT.isSnapOrCashHasCharge() || DirectSpend.hasCharge() || BannerCash.hasCharge()
            }

        @get:JvmName("isAnyNonBackupPaymentHasPaymentChange")
        val isAnyNonBackupPaymentHasPaymentChange: Boolean
            get() {
                return isAnyNonBackupPaymentHasRefund || isAnyNonBackupPaymentHasCharge
            }

        //If EWALLET PayPal is enabled than it is backup payment method else Credit Card
        @get:JvmName("getBackupPaymentMethod")
        val backupPaymentMethod: MethodsInPaymentV2 get() {
            // PayPal takes precedence; with neither enabled, CreditCard is still returned, and its
            // reset state answers false to every charge and backup check.
            return if (EWALLET.PayPal.enabled) EWALLET.PayPal else CreditCard
        }

        //Non backup payment meaning payment except credit card and paypal
        @get:JvmName("isEditOrderScenario")
        val isEditOrderScenario : Boolean
            get(){                  //backup payment has charge but no EBT or direct spend payment has refund
                // Any one of the four alternatives makes this true. Example: card balance +5.0
                // with no EBT or DirectSpend refund satisfies the first clause. Backup balance
                // -2.0 with zero EBT and DirectSpend balances satisfies the second.
                return (backupPaymentMethod.hasCharge() && !EBT.isSnapOrCashHasRefund() && !DirectSpend.hasRefund())
                        //backup payment has refund but no EBT or direct spend payment has payment change
                        || (backupPaymentMethod.hasRefund() && !EBT.isSnapOrCashHasPaymentChange() && !DirectSpend.hasPaymentChange())
                        //single payment usecase for non backup payment methods
                        || (!backupPaymentMethod.isBackup() && ((backupPaymentMethod.hasCharge() && !DirectSpend.hasRefund())
                        || !backupPaymentMethod.hasRefund() || !isAnyNonBackupPaymentHasRefund) && ((EBT.Snap.hasCharge() && !EBT.Cash.hasRefund()) || (!EBT.Snap.hasRefund() && EBT.Cash.hasCharge())))
                        // split payment with non backup payment using in adjusted payment and offers/order preview page reset payment
                        || (!backupPaymentMethod.hasPaymentChange() && !backupPaymentMethod.isBackup() && !isAnyNonBackupPaymentHasRefund && (EBT.isSnapOrCashHasCharge() || DirectSpend.hasCharge()))
            }

        /**
         * Returns enabled tenders with a nonzero balance, skipping CreditOnAccount by
         * case-insensitive name match; order follows sealedSubclasses.
         */
        @get:JvmName("nonCOAPaymentsWithDelta")
        val nonCOAPaymentsWithDelta get(): List<MethodsInPaymentV2> {
             return MethodsInPaymentV2::class.sealedSubclasses.map { it.objectInstance as MethodsInPaymentV2 }
                 .filter { (it.nameInResponse.equals(CreditOnAccount.nameInResponse, true)).not() }
                 .filter { it.enabled && it.hasPaymentChange() }

        }

        /**
         * Unlike nonCOAPaymentsWithDelta, this checks neither enabled nor the tender type, so any
         * nonzero balance on any tender counts.
         */
        @get:JvmName("anyPaymentsWithDelta")
        val anyPaymentsWithDelta get(): Boolean {
           return MethodsInPaymentV2::class.sealedSubclasses.map { it.objectInstance as MethodsInPaymentV2 }
                 .any { it.hasPaymentChange() }

        }

        /**
         * Resets each of the eight singletons; needed before applying a new set of allocations,
         * otherwise tenders from a previous order stay enabled and skew every count.
         */
        fun resetAll() {
            CreditCard.resetProperties()
            EWALLET.PayPal.resetProperties()
            DirectSpend.resetProperties()
            EBT.Snap.resetProperties()
            EBT.Cash.resetProperties()
            CreditOnAccount.resetProperties()
            BannerCash.resetProperties()
            FSAHSA.resetProperties()
        }

        /**
         * First alternative: DirectSpend is enabled, neither it nor the backup is refunded, there
         * is a charge or the caller is in checkout mode, and the case of a zero-amount backup
         * alongside a DirectSpend balance change is excluded. Second alternative: credit on
         * account or banner cash is enabled on top of a zero-amount backup, unless Snap is
         * refunded while banner cash is charged. && binds tighter than ||, so the second
         * alternative does not need the first.
         */
        fun isDirectSpendCOAOrBcScenario(isCheckoutMode: Boolean): Boolean = (DirectSpend.enabled && DirectSpend.hasRefund().not() && backupPaymentMethod.hasRefund().not() && (isCheckoutMode || DirectSpend.hasCharge() || backupPaymentMethod.hasCharge()) && (backupPaymentMethod.isBackup() && DirectSpend.hasPaymentChange()).not())    //checkout scenario && (order preview and edit COA)            //User can apply COA or BP on top of DirectSpend on backup payment so implemented separate rule
                                                || (CreditOnAccount.enabled || BannerCash.enabled) && backupPaymentMethod.isBackup() && (EBT.Snap.hasRefund() && BannerCash.hasCharge()).not()                                                                                                                             //Edit COA scenario


        /**
         * Matches by case-insensitive nameInResponse rather than by type, so the exclusion depends
         * on the CREDITCARD and PAYPAL constants staying distinct from the other names.
         */
        private fun nonBackupPaymentMethodWithEnabled(): List<MethodsInPaymentV2> {
               return MethodsInPaymentV2::class.sealedSubclasses.map { it.objectInstance as MethodsInPaymentV2 }
                   .filter { (it.nameInResponse.equals(CreditCard.nameInResponse, true)).not() && (it.nameInResponse.equals(EWALLET.PayPal.nameInResponse, true)).not() }
                   .filter { it.enabled }
        }

        @get:JvmName("getBannerCashName")
        val bannerCashName: String
            get() {
                // Formats the current banner's display name into the tender label; a null app
                // context yields an empty string.
                return Settings.GetSingltone().appContext?.run { getString(R.string.tender_type_name_banner_cash, getString(Banners.currentBanner.displayName)) } ?: ""
            }

        /**
         * Shared fallback icon, used by DirectSpend and by credit cards with an unrecognized
         * subtype.
         */
        @get:JvmName("getDefaultIconSource")
        val defaultIconSource = R.drawable.ic_checkout_and_more

        //Analytics names of the enabled payment methods, joined by "|"
        @get:JvmName("getPaymentMethod")
        val paymentMethod: String?
            get() {
                // Null is returned when nothing is enabled; PayPal wins over CreditCard, so at
                // most one backup name is written.
                var paymentMethod: String? = null
                if (EWALLET.PayPal.enabled)
                    paymentMethod = EWALLET.PayPal.nameInAnalytics
                else if (CreditCard.enabled)
                    paymentMethod = CreditCard.nameInAnalytics

                // EBT and DirectSpend exclude each other here: DirectSpend is appended only when
                // neither EBT tender is enabled. Example: PayPal, Snap and credit on account
                // enabled gives paypal|snap_ebt_card|coa.
                if (EBT.isSnapOrCashEnabled()) {
                    if (EBT.Snap.enabled) {
                        paymentMethod = if (paymentMethod.isNullOrEmpty()) EBT.Snap.nameInAnalytics else "${paymentMethod}|${EBT.Snap.nameInAnalytics}"
                    }
                    if (EBT.Cash.enabled) {
                        paymentMethod = if (paymentMethod.isNullOrEmpty()) EBT.Cash.nameInAnalytics else "${paymentMethod}|${EBT.Cash.nameInAnalytics}"
                    }
                }
                else if (DirectSpend.enabled) {
                    paymentMethod = if (paymentMethod.isNullOrEmpty()) DirectSpend.nameInAnalytics else "${paymentMethod}|${DirectSpend.nameInAnalytics}"
                }

                // Credit on account and banner cash are appended independently of everything
                // before them; banner cash's analytics name is empty.
                if (CreditOnAccount.enabled) {
                    paymentMethod = if (paymentMethod.isNullOrEmpty()) CreditOnAccount.nameInAnalytics else "${paymentMethod}|${CreditOnAccount.nameInAnalytics}"
                }
                if (BannerCash.enabled) {
                    paymentMethod = if (paymentMethod.isNullOrEmpty()) BannerCash.nameInAnalytics else "${paymentMethod}|${BannerCash.nameInAnalytics}"
                }
                return paymentMethod
            }

        /**
         * Returns an empty string when the list is null, empty, has no entry with an amount, or
         * the chosen entry lacks a payment type.
         */
        fun getPaymentTypeForRokt(tenderAllocationSummary: List<TenderAllocation>?): String {
            var paymentType = ""
            if (tenderAllocationSummary.isNull().not()) {
                // Entries with a null amount are dropped first, so the ?: 0.0 never applies; on
                // equal amounts maxByOrNull keeps the first one.
                val currentOrderTenderAllocationHighestAmount = tenderAllocationSummary?.filter { it.amount.isNull().not() }?.maxByOrNull { tenderAllocation ->
                    tenderAllocation.amount ?: 0.0
                }
                // For wallets the subtype is reported instead of the generic type. Example:
                // CREDITCARD 20.0 and EWALLET/PAYPAL 50.0 gives PAYPAL; swapping the amounts gives
                // CREDITCARD.
                paymentType = if (currentOrderTenderAllocationHighestAmount?.paymentType?.paymentType == TXT_EWALLET_NAME_IN_RESPONSE) {
                    currentOrderTenderAllocationHighestAmount.paymentSubType ?: ""
                } else {
                    currentOrderTenderAllocationHighestAmount?.paymentType?.paymentType ?: ""
                }
            }
            return paymentType
        }
    }
}
