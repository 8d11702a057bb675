package com.android.safeway.andwallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.util.Utils

class PaymentInformationViewModel : BaseObservableViewModel() {

    private var addGiftCard = false
    private var hasReachedFsaHsaCardLimit = false
    private var isCreditLimitReach = false
    private var isDSAdded = false
    private var appName: String? = null
    /**
     * Each assignment replaces the previous value, so an observer that is not active while this
     * method runs only receives the last event set. Setting the value must happen on the main
     * thread.
     */
    private var event = MutableLiveData<CALLBACK>()

    /**
     * Show or hide the payment methods
     */
    fun showOrHidePaymentMethods(response: AdditionalPaymentMethods) {
        checkConditionsForPayments()
        if (response.allowedCardLimitExceeded) {
            isCreditLimitReach = true
            event.value = CALLBACK.CARDLIMITEXCEEDED
        }
        if (response.addCreditOrDebitCard) enableCreditPayment()

        if (response.addEBTCard) enableEbtPayment()

        // Unlike the other methods, this one always runs and receives the flag, so PayPal can be
        // turned off as well as on.
        enablePayPalPayment(response.payWithPayPal)

        if (response.addDirectSpendCard) event.value = CALLBACK.ENABLE_DIRECT_SPEND
        if (response.payWithFSAOrHSA) {
            if (Utils.getFsaHsaFeatureFlagStatus() && (appName == "corewallet" || appName == "shop")) {
                event.value = CALLBACK.ENABLE_FSA_HSA
            }
        }

        // The nullable flags are compared with true, so null counts as false.
        if (response.addAggregatedDirectSpendCard == true && appName == "corewallet") {
            event.value = CALLBACK.HIDE_SHOW_DIRECT_SPEND
        } else if (response.addDirectSpendCard && appName == "shop") {
            event.value = CALLBACK.HIDE_SHOW_DIRECT_SPEND
        }

        if ((response.allowedSodaHealthCardLimitExceeded == true ||
                    response.allowedInCommCardLimitExceeded == true) && appName == "corewallet"
        ) {
            event.value = CALLBACK.DIRECT_SPEND_LIMIT_REACHED
        }

        // For "shop" this fires whenever isDSAdded is false, whatever the response says.
        if (appName == "shop" && !isDSAdded) {
            event.value = CALLBACK.DIRECT_SPEND_LIMIT_REACHED
        }

        if (response.allowedHealthCareFSAOrHSACardLimitExceeded == true &&
            Utils.getFsaHsaFeatureFlagStatus() && (appName == "corewallet" || appName == "shop")
        ) {
            hasReachedFsaHsaCardLimit = true
            event.value = CALLBACK.FSA_HSA_CARDS_LIMITEXCEEDED
        }
        if(appName == "shop" && addGiftCard) {
            event.value = CALLBACK.ENABLE_ADD_GIFT_CARD
        }
    }
}
