package com.android.safeway.andwallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This excerpt of PaymentInformationViewModel holds the alternate-card and payment-alert logic.
// It relies on members declared in other parts of the class:
//   val clearText: Boolean
//   val event: MutableLiveData<CALLBACK>
//   val shopSetting: ShopSettings
//   val additionalPaymentMethods: AdditionalPaymentMethods
//   val creditCardCountViaTenderResponse: Int
//   val paypalCardCountViaTenderResponse: Int
//   val ebtCardCountViaTenderResponse: Int
//   val dsCardCountViaTenderResponse: Int
//   val fsahsaCardCountViaTenderResponse: Int
//   val dsTokenNumberViaPaymentsResponse: String
//   val unallocatedAmount: Double
//   val ppBalanceAmount: Double
//   val ccBalanceAmount: Double
//   val ebtFoodBalanceAmount: Double
//   val ebtCashBalanceAmount: Double
//   val radioButtonCardClicked: Boolean
//   val fpSavingsEnabled: Boolean
//   val pinPadSettings: PinPadSettings
//   val fsaHsaSettings: HealthCareFSAHSASettings
//   val tenderAllocationSummary: List<...>
//   val showRadioButton: Boolean
//   fun setAllCardsIneligibleForFreshPass(value: Boolean)
class PaymentInformationViewModel : BaseObservableViewModel() {
    var isEBTAdded = false
    var substitutions = false
    var isAlternateCardRequired = false
    var fdCustomerId: String? = null
    var isFpEnabledViaShopSettings = false
    var totalBannerCashBalance: String? = null
    var isBannerCashToggleOn = false
    var isFreshPassRemoved = false
    lateinit var walletSettings: WalletSettings
        private set
    lateinit var payments: MutableList<PaymentMethod>

    /**
     * Runs on the main dispatcher because LiveData's value setter must be called on the main
     * thread. walletSettings and payments must already be assigned, since reading an unset
     * lateinit property throws even through the safe call.
     */
    fun showAlternateCardError() {
        viewModelScope.launch(Dispatchers.Main) {
            // setValue notifies active observers immediately, so every matching branch below emits
            // in turn. The clear event goes first so that any error emitted afterwards follows it.
            if (clearText) {
                event.value = CALLBACK.CLEAR_ERROR_TEXT
            }
            // A null shop flag counts as disabled. This value must be set before the FreshPass
            // checks further down read it.
            isFpEnabledViaShopSettings = shopSetting.fpShopEnable ?: false
            /**
             * EBT card in the tender: substitutions and alternate card messages
             */
            if (walletSettings?.module == "shop" && ebtCardCountViaTenderResponse > 0) {
                if (substitutions && !isAlternateCardRequired) {
                    event.value = CALLBACK.ERROR_SUBSTITUTIONS_BACKUPCARD_TRUE
                }
                if (isAlternateCardRequired) {
                    if (substitutions) {
                        // A negative unallocatedAmount matches neither branch and emits nothing.
                        if (unallocatedAmount == 0.0) {
                            event.value = CALLBACK.ERROR_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED
                        }
                        if (unallocatedAmount > 0.0) {
                            if (!additionalPaymentMethods.addDirectSpendCard && !additionalPaymentMethods.payWithPayPal) {
                                event.value =
                                    CALLBACK.ALTERNATE_CREDIT_CARD_REQUIRED_WITH_UNALLOCATED_AMOUNT
                            } else {
                                event.value = CALLBACK.ADD_CREDIT_DEBIT_CARD
                            }
                        }
                    } else if (unallocatedAmount > 0.0) {
                        event.value = CALLBACK.ERROR_ALTERNATE_CARD_REQUIRED
                    }
                }

                //Credit or PayPal card alongside EBT without substitutions
                if ((creditCardCountViaTenderResponse > 0 || paypalCardCountViaTenderResponse > 0) && !substitutions) {
                    event.value = CALLBACK.CHARGES_ALLOCATION_MESSAGE
                }
            }
            //Any FSA/HSA card in the tender shows an alternate card or charges allocation message
            if (Utils.fsaHsaFeatureFlagStatus) {
                if (walletSettings?.module == "shop" && fsahsaCardCountViaTenderResponse > 0) {
                    if (isAlternateCardRequired) {
                        event.value = CALLBACK.ALTERNATIVE_CARD_REQUIRED_FOR_EXTRA_CHARGES
                    } else {
                        event.value = CALLBACK.CHARGES_ALLOCATION_MESSAGE
                    }
                }
            }

            /**
             * DS card in the tender
             */
            if (walletSettings?.module == "shop" && dsCardCountViaTenderResponse > 0) {
                if (isAlternateCardRequired) {
                    event.value = CALLBACK.ALTERNATIVE_CARD_REQUIRED_FOR_EXTRA_CHARGES
                }
                if (creditCardCountViaTenderResponse > 0 && !isFpEnabledViaShopSettings) {
                    event.value = CALLBACK.SHOW_DS_TOAST
                }
                if (paypalCardCountViaTenderResponse > 0 && !isFpEnabledViaShopSettings) {
                    event.value = CALLBACK.SHOW_PAYPAL_DS_ADDED_TOAST
                }
                //Charges allocation message for DS card while banner cash toggle is off
                if (!isBannerCashToggleOn && (creditCardCountViaTenderResponse > 0 || paypalCardCountViaTenderResponse > 0)) {
                    event.value = CALLBACK.CHARGES_ALLOCATION_MESSAGE
                }
            }

            // A DS token exists in payments, but no DS card was allocated in the tender.
            if (walletSettings?.module == "shop" && isAlternateCardRequired && isEBTAdded && dsTokenNumberViaPaymentsResponse.isNotEmpty() && dsCardCountViaTenderResponse == 0) {
                event.value = CALLBACK.DS_NOT_AVAILABLE_ALTERNATIVE_CARD_REQUIRED
            }
            if (walletSettings.module == "shop") {
                fdCustomerId?.let {
                    // An id of "0" is treated the same as no customer id.
                    if (it.isNotEmpty() && !it.equals("0")) {
                        totalBannerCashBalance?.let {
                            if (it.isNotEmpty() && it.removePrefix("$").toDouble() > 0.0) {
                                if (isBannerCashToggleOn) {
                                    // This is false only when both credit and PayPal cards are in
                                    // the tender. For example, credit 1 and PayPal 0 passes.
                                    if (creditCardCountViaTenderResponse <= 0 || paypalCardCountViaTenderResponse <= 0) {
                                        // Exactly one EBT card with substitutions suppresses the
                                        // banner cash message. In that case, the alternate-card
                                        // message is shown only if an alternate card is required.
                                        if (!(substitutions && ebtCardCountViaTenderResponse == 1)) event.value =
                                            CALLBACK.BANNER_CASH_MESSAGES
                                        if (substitutions && ebtCardCountViaTenderResponse == 1 && isAlternateCardRequired) {
                                            event.value =
                                                CALLBACK.ALTERNATIVE_CARD_REQUIRED_FOR_EXTRA_CHARGES
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //Show banner cash message while banner cash toggle is off

            if (walletSettings.module == "shop" && !isBannerCashToggleOn && tenderAllocationSummary.size == 0) {
                // Only fires when nothing has been allocated in the tender.
                event.value = CALLBACK.BANNER_CASH_MESSAGES_TOOGLE_OFF
            }

            /**
             * EBT and DS cards in the tender with an alternate card required
             */
            if (walletSettings?.module == "shop" && ebtCardCountViaTenderResponse > 0 && dsCardCountViaTenderResponse > 0 && isAlternateCardRequired) {
                event.value = CALLBACK.ADD_CREDIT_DEBIT_CARD
            }

            if (walletSettings?.module == "shop" && ebtCardCountViaTenderResponse > 0 && substitutions && !isAlternateCardRequired) {
                event.value = CALLBACK.ERROR_SUBSTITUTIONS_BACKUPCARD_TRUE
            }

            if (walletSettings?.module == "shop" && isFpEnabledViaShopSettings && shopSetting.snsMessageTrue == false && (creditCardCountViaTenderResponse > 0 || radioButtonCardClicked)) {
                event.value = CALLBACK.FP_ENABLED_DOUBLE_MESSAGING
            }

            if (walletSettings?.module == "shop" && isFpEnabledViaShopSettings && (showRadioButton || (!radioButtonCardClicked && (creditCardCountViaTenderResponse <= 0)))) {
                event.value = CALLBACK.SHOW_FP_PAYPAL_MESSAGE
            }

            if (walletSettings.module == "shop" && shopSetting.snsMessageTrue == true && !isFpEnabledViaShopSettings) {
                if (substitutions) {
                    if (creditCardCountViaTenderResponse >= 1 && ebtCardCountViaTenderResponse >= 0) {
                        event.value = CALLBACK.SCHEDULE_AND_SAVE
                    }
                } else {
                    if (!substitutions && creditCardCountViaTenderResponse >= 1) {
                        event.value = CALLBACK.SCHEDULE_AND_SAVE
                    }
                }
            }

            if (walletSettings.module == "shop" && shopSetting.snsMessageTrue == true && isFpEnabledViaShopSettings && creditCardCountViaTenderResponse > 0) {
                event.value = CALLBACK.SCHEDULE_AND_SAVE
            }

            if (isFreshPassRemoved && creditCardCountViaTenderResponse > 0 && walletSettings.module == "shop" && shopSetting.snsMessageTrue == true) {
                event.value = CALLBACK.SCHEDULE_AND_SAVE
            }

            if (walletSettings.module == "shop" && shopSetting.snsMessageTrue == true && creditCardCountViaTenderResponse == 0 && !isAlternateCardRequired && (!isFpEnabledViaShopSettings || isFreshPassRemoved)) {
                event.value = CALLBACK.SCHEDULE_AND_SAVE
            }
            // Only the edit-order module is handled here. Every other module falls through with no
            // event.
            when (walletSettings?.module) {
                "SHOP_EDIT_ORDER" -> {
                    // All four balances must equal exactly 0.0. Then the message depends only on a
                    // positive banner cash balance.
                    if (ppBalanceAmount == 0.0 && ccBalanceAmount == 0.0 && ebtFoodBalanceAmount == 0.0 && ebtCashBalanceAmount == 0.0) {
                        totalBannerCashBalance?.let {
                            if (it.isNotEmpty() && it.removePrefix("$").toDouble() > 0.0)
                                event.value = CALLBACK.EDIT_ORDER_CHARGES_AND_REFUND
                        }
                    } else {
                        event.value = CALLBACK.EDIT_ORDER_CHARGES_AND_REFUND
                    }
                }
            }

            if (walletSettings?.module == "shop" || walletSettings?.module == "SHOP_EDIT_ORDER") {
                // Errors are checked in a fixed order: pin pad, then shop, then FSA/HSA. The first
                // non-empty message wins, and all of them emit the same event.
                if (pinPadSettings.errorMessage?.isNotEmpty() == true) {
                    event.value = CALLBACK.PAYMENTS_DECLINED
                } else {
                    if (shopSetting.errorData?.errorMessage?.isNotEmpty() == true) {
                        event.value = CALLBACK.PAYMENTS_DECLINED
                    } else {
                        if (fsaHsaSettings.errorMessage?.isNotEmpty() == true) {
                            event.value = CALLBACK.PAYMENTS_DECLINED
                        }
                    }
                }
            }
            if (walletSettings?.module == "freshPass" || (walletSettings?.module == "shop" && fpSavingsEnabled)) {
                if (additionalPaymentMethods.allowedCardLimitExceeded) {
                    // Credit cards can appear under either type spelling, so both are matched.
                    val creditCardResponses = payments.filter { it.type == "CREDITCARD" || it.type == "CREDIT_CARD" }
                    // all() returns true for an empty list, so having no credit cards in payments
                    // also marks everything ineligible.
                    if (creditCardResponses.all { it.isInEligibleForFreshPass }) {
                        // The flag is set before the event, so an observer handling
                        // INELIGIBLE_FOR_FREEPASS already finds it set.
                        setAllCardsIneligibleForFreshPass(true)
                        event.value = CALLBACK.INELIGIBLE_FOR_FREEPASS
                    }
                }
            }

            if (walletSettings.module == "shop" && isFpEnabledViaShopSettings) {
                // Only the first default account is considered. With no default account, nothing
                // is emitted.
                val activePayment = payments.firstOrNull { it.defaultAccount }
                activePayment?.paymentSubType?.let {
                    // The match is case-sensitive and checks for a substring, so any subtype
                    // containing "PAYPAL" counts. This can emit SHOW_FP_PAYPAL_MESSAGE a second
                    // time after the earlier check.
                    if (it.contains("PAYPAL")) {
                        event.value = CALLBACK.SHOW_FP_PAYPAL_MESSAGE
                    }
                }
            }
        }
    }
}
