package com.android.safeway.andwallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.model.bannercash.AggregateBalanceRequest
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentInformationViewModel(
    private val walletSettings: WalletSettings,
    private val getBannerCashRepository: BannerCashRepository
) : BaseObservableViewModel() {

    var event = MutableLiveData<CALLBACK>()
    private var totalBannerCashBalance: String = ""
    private var bannerCashTotalBalanceAmount: Double = 0.0
    private var isAnyCardExpiredOrConfirmCvv = false
    private var addGiftCard: Boolean = walletSettings.module == "corewallet"
    private var isAlternateCardRequired = false
    private var fpSavingsEnabled: Boolean = false
    private var showRadioButton = false
    private var creditCardCountViaTenderResponse = 0

    private var additionalPaymentMethods: AdditionalPaymentMethods? = null
    private var appName: String? = null
    private var tenderResponse: TenderEligibilityResponse? = null
    private var isBannerCashToggleOn = false
    private var cardType: String? = null
    private var fdCustId: String? = null
    private var isFsaHsaCardAdded: String? = null
    private var payments: List<PaymentMethod>? = null
    private val data1 = ArrayList<PaymentMethod>()

    fun showGiftcard() {
        if (walletSettings.module == "corewallet") {
            event.value = CALLBACK.SHOW_GIFT_CARD
        }
    }

    internal fun getBannerCash() {
        when (walletSettings.module) {
            "corewallet" -> {
                event.value = CALLBACK.SHOW_PROGRESS_BAR
                getBannerCashBalance(CALLBACK.BANNER_CASH_BALANCE_WALLET)
                getBannerCashHistory()
            }

            "SHOP_EDIT_ORDER" -> {
                // The edit-order flow takes the toggle state from the cached balance rather than
                // from the tender response.
                isBannerCashToggleOn = bannerCashTotalBalanceAmount > 0
                // The emptiness check is needed because parsing "" throws NumberFormatException.
                if (totalBannerCashBalance.isNotEmpty() && totalBannerCashBalance.removePrefix("$")
                        .toDouble() > 0.0
                ) {
                    event.value = CALLBACK.BANNER_CASH_BALANCE_SHOP
                }
            }

            "shop" -> {
                // A missing allocation amount is treated as "0.0", so the toggle starts off.
                isBannerCashToggleOn =
                    (tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAmount
                        ?: "0.0").toDouble() > 0.0
                if (totalBannerCashBalance.isNotEmpty() && totalBannerCashBalance.removePrefix("$")
                        .toDouble() > 0.0
                ) {
                    event.value = CALLBACK.BANNER_CASH_BALANCE_SHOP
                }
            }
        }
    }

    /**
     * To Display payment methods for user
     */
    fun refreshTenders() {
        if (cardType != "DirectSpend") {
            event.value = CALLBACK.PAYMENTS_ACOUNTS
            isFsaHsaCardAdded = ""
        } else {
            // The identifiers are cleared after use, so a later refresh does not fetch banner cash
            // again.
            if (fdCustId.isNotNullAndNotEmpty() && appName == "shop") {
                getBannerCash()
                fdCustId = ""
                cardType = ""
                isFsaHsaCardAdded = ""
            }
            showOrHidePaymentMethods(additionalPaymentMethods)
            event.value = CALLBACK.DISPLAY_ADAPTER
        }
    }

    fun errorBoxShop(payments: List<PaymentMethod>) {
        // This is null when no payment is marked as the default.
        val defaultPayment = payments.firstOrNull { it.defaultAccount }
        viewModelScope.launch(Dispatchers.Main) {
            errorBoxShopBlock(defaultPayment, this@PaymentInformationViewModel)
        }
    }

    private var fdCustomerId: String? = null

    /**
     * Get Account Credit Group ID Balance
     */
    internal fun getBannerCashBalance(callBack: CALLBACK) {
        // No request is sent while fdCustomerId is null.
        fdCustomerId?.let {
            val components = ArrayList<String>()
            components.add("ACCOUNT_CREDIT")
            components.add("REWARDS")

            if (addGiftCard) components.add("GIFT_CARDS")
            // Each call registers a fresh observer on the returned LiveData. GIFT_CARDS is
            // requested only when addGiftCard is set, which means the corewallet module.
            getBannerCashRepository.getBalance(AggregateBalanceRequest(components, it)).observeForever { it1 ->

                if (it1.status == DataWrapper.STATUS.SUCCESS) {

                    // A successful response without totalBalance leaves every balance untouched
                    // and emits no event.
                    it1.data?.totalBalance?.let { it ->
                        setTotalBannerCashBalance("$$it")
                        setBannerCashTotalBalance(it.toDouble())
                        // A group missing from groupBalances counts as 0.0.
                        val groupBalance = it1.data?.groupBalances?.firstOrNull {
                            it.groupName == "ACCOUNT_CREDIT"
                        }?.groupBalance ?: 0.00

                        setAccountCreditGroupBalance(groupBalance.toString())

                        setGiftCreditGroupBalance(
                            (it1.data?.groupBalances?.firstOrNull { it.groupName == "GIFT_CARDS" }?.groupBalance ?: 0.00).toString()
                        )
                        // postValue is queued while setValue delivers at once, so on the main
                        // thread observers see HIDE_PROGRESS_BAR first and callBack after it.
                        event.postValue(callBack)
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                } else {
                    setAccountCreditGroupBalance("0.0")
                    setGiftCreditGroupBalance("0.0")
                    setTotalBannerCashBalance("$0.00")
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    // On failure the balances are reset to zero and the gift card section is still
                    // requested.
                    event.postValue(CALLBACK.SHOW_GIFT_CARD)
                }
            }
        }
    }

    /**
     * get Banner Cash History Details
     */
    internal fun getBannerCashHistory() {
        fdCustomerId?.let {
            // Only the first page of transactions is requested.
            getBannerCashRepository.getTransactions(1, it).observeForever { it1 ->
                if (it1.status == DataWrapper.STATUS.SUCCESS) {
                    it1.data?.parentTransactions?.let { it2 ->
                        setHasBannerCashHistory(it1.data?.pages?.let { it.totalPages > 0 } == true)
                        setTransactionHistoryResponse(it1.data)

                        event.postValue(CALLBACK.BANNER_CASH_HISTORY)
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                } else {
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    // The history event is posted even on failure, so the screen still leaves its
                    // loading state.
                    event.postValue(CALLBACK.BANNER_CASH_HISTORY)
                }
            }
        }
    }

    private fun checkConditionsForPayments() {
        event.value = CALLBACK.CHECK_PAYMENTS_CONDITIONS
    }

    fun checkForContinueBtnEnableOrDisable(payment: PaymentMethod) {

        if (payment.defaultAccount) {
            if (walletSettings.module == "freshPass" && (payment.cardExpired || payment.displayCVV || payment.isInEligibleForFreshPass)) {
                event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
            }
        }

        // The remaining checks only apply to the shop flows
        if (walletSettings.module != "shop" && walletSettings.module != "SHOP_EDIT_ORDER") return

        // Each matching condition sets the event again, and every set notifies observers.
        if (isAlternateCardRequired) event.value = CALLBACK.CONTINUE_ENABLE_DISABLE

        if (payment.defaultAccount && (payment.cardExpired || payment.displayCVV || payment.cardExpiringSoon || (fpSavingsEnabled && payment.isInEligibleForFreshPass) || (fpSavingsEnabled && payment.paymentSubType.contains(
                "PAYPAL")))
        ) {
            event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
        }

        // In this case the tender response holds no credit card to select.
        if (showRadioButton && fpSavingsEnabled && creditCardCountViaTenderResponse <= 0) {
            event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
        }

        if (isAnyCardExpiredOrConfirmCvv) {
            event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
        }
    }
}
