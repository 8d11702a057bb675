package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.model.AdditionalPaymentMethods
import com.android.safeway.andwallet.model.CardStatus
import com.android.safeway.andwallet.model.CreditUpdatePatchRequest
import com.android.safeway.andwallet.model.OtcIncommDetails
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.model.PaypalCreatePaymentResponse
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.model.TenderEligibilityResponse
import com.android.safeway.andwallet.model.WalletPaymentMethodsResponse
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.repository.ApplyFundsRepository
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.repository.CreatePayPalPaymentRepository
import com.android.safeway.andwallet.repository.GetPayPalClientIdRepository
import com.android.safeway.andwallet.repository.GetPaymentMethodRepository
import com.android.safeway.andwallet.repository.GiftCardLimitReachedRepository
import com.android.safeway.andwallet.repository.PatchUpdateCardRepository
import com.android.safeway.andwallet.repository.RemoveFreshPassRepository
import com.android.safeway.andwallet.repository.RemoveSubstitutionsRepository
import com.android.safeway.andwallet.repository.TenderEligibilityRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.configurations.HealthCareFSAHSASettings
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * Drives the payment information screen. Every UI action is published through event, one CALLBACK
 * value at a time, and most of the remaining state is plain mutable fields that the screen reads
 * and writes directly.
 */
@Suppress("DEPRECATION")
class PaymentInformationViewModel(
    settings: WalletSettings,
    application: Application,
    shopSettings: ShopSettings,
    pinPadSettings: PinPadSettings,
    fsaHsaSettings: HealthCareFSAHSASettings,
    private val tenderEligibilityRepository: TenderEligibilityRepository,
    private val applyFundsRepository: ApplyFundsRepository,
    private val removeSubsRepository: RemoveSubstitutionsRepository,
    private val getPayPalClientIdRepository: GetPayPalClientIdRepository,
    private val createPayPalPaymentRepository: CreatePayPalPaymentRepository,
    private val removeFreshPassRepository: RemoveFreshPassRepository,
    private val getPaymentMethodRepository: GetPaymentMethodRepository,
    private val getPatchUpdateMethodRepository: PatchUpdateCardRepository,
    private val getGiftCardLimitReachedRepository: GiftCardLimitReachedRepository,
    private val getBannerCashRepository: BannerCashRepository
) : BaseObservableViewModel(application) {

    /**
     * NONE means the toggle has not been touched yet, as distinct from an explicit on or off.
     */
    enum class ToggleState {
        NONE, TOGGLE_ON, TOGGLE_OFF
    }

    /**
     * Read once at construction, while directSpendFlow asks walletSettings for the module again on
     * every call.
     */
    private var appName = settings.getModule()
    private val shopSetting = shopSettings
    private val pinPadSettings = pinPadSettings
    val walletSettings = settings
    private val fsaHsaSettings = fsaHsaSettings
    private var estimatedTotal = "10.00"
    private var totalSnapAllocatedAmount: Double = 10.0
    /**
     * -1 means the count has not been taken from a tender response yet. The checks below use > 0
     * or <= 0, so -1 is handled the same as zero.
     */
    private var creditCardCountViaTenderResponse: Int = -1
    private var ebtCardCountViaTenderResponse: Int = -1
    private var paypalCardCountViaTenderResponse: Int = -1

    private var backupTokenNumber: String = ""
    private var backupTokenCardType: String = ""
    private var tokenNumber: String = ""
    private var dsCardCountViaTenderResponse: Int = -1
    private var fsaHsaCountViaTenderResponse: Int = -1
    private var isErrorBoxVisible = false
    private var dsTokenNumberViaPaymentsResponse: String = ""
    private var fsAHsaTokenNumberViaPaymentsResponse: String = ""

    private var defaultCCTokenNumber: String = ""
    private var defaultCCType: String = ""
    private var paymentsFromTE: MutableList<PaymentMethod> =
        arrayListOf()
    private var cardType: String = ""
    private var additionalPaymentMethods =
        AdditionalPaymentMethods(false, false, false, false, false, false, false, false, false)
    private var paymentIdUpdatePatch: String = ""
    private var ebtTokenNumberDs = ""

    /**
     * Shared live data carrying the preorder status.
     */
    var preorderLiveData: MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> =
        Utils.getPreOrderliveData()

    var isAnyCardExpiredOrConfirmCvv = false

    /**
     * Only ever set to false in this class. Once a credit or direct spend flow suppresses the
     * toast, later flows also pass false.
     */
    private var displayToast = true
    private var errorCode = ""
    private var totalBannerCashBalance = ""
    private var accountCreditGroupBalance = ""
    private var giftCreditGroupBalance = ""
    private var bannerCashToggleState: ToggleState = ToggleState.NONE
    private var fdCustId = ""
    private var fsahsaCardCountViaTenderResponse = -1
    private var isFsaHsaCardAdded = ""
    private var tenderResponse: TenderEligibilityResponse? = null

    /**
     * Starts at NONE. setValue delivers each assignment to active observers as it happens, so two
     * assignments in a row reach them in order.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)


    var bannerCashTotalBalance = 0.0
    var totalAllocatedAmount = 0.0
    var unallocatedAmount = 0.0
    var isEbtCashEnabled = false
    var amountFood = 0.0
    var amountCash = 0.0
    val ebtFood = "$30.10 food"
    val ebtCash = "$14.43 cash"
    var ebtCashBalanceAmount = 0.0
    var ebtFoodBalanceAmount = 0.0
    var isExpiredOrConfirmCVVCardHavingAllocations: Boolean = false
    val amountToPayUsingCC = "$10.00"
    var selectedPaymentIndex: Int = 0
    var versionNum = 0
    var isDSAdded = false
    var isEbtSnapEnabled = false
    var isEbtToggleOn = false
    var isEbtToggledOff = false
    val CONFIRM_CVV_ERROR_CODE = "9999"
    var fdCustomerId: String? = null
    lateinit var paypalCreatePaymentResponse: PaypalCreatePaymentResponse
    var payPalClientToken = ""
    var cartInEligibilityErrorCode: MutableList<String> = ArrayList()
    var ebtCashCardCountViaTenderResponse = -1
    var isAllCardsIneligibleForFreshPass = false
    var isSubsRemoved = false
    var isFreshPassRemoved = false
    var addGiftCard = false
    var isEBTToggleDisable = false
    var isPayPalAdded = false
    var fpSavingsEnabled = false
    var isFpEnabledViaShopSettings = false
    var hasReachedFsaHsaCardLimit = false
    var allowedGiftCardAttemptsLimitExceeded = false
    var invokePreOrderCallback = false
    var substitutions = false
    var isUpdatePatchSuccessful = false
    var invokePreOrderAfterTE = false
    var radioButtonCardClicked: Boolean = false
    var isEBTAdded = false
    var isCreditLimitReach = false
    var isDirectSpend = false
    var fsaHsaAmount = 0.0
    var dsAmount = 0.0
    var hasBannerCashHistory = false
    var isApplyFunds = false
    var isBannerCashToggleOn = false
    var isCardAdded = false
    var isGiftCardAdded = false
    var isPayPalBackupCard = false
    var isToastMessageVisible = false

    private var clearText = true

    var showRadioButton = false
    var bannerCashCreditBalanceAmount = 0.0
    var bannerCashRefundBalanceAmount = 0.0

    private var isBannerCashToggleStateFlag: ToggleState = ToggleState.NONE
    private var isFSAHSAToggleStateFlag: ToggleState = ToggleState.NONE
    private var isDSToggleStateFlag: ToggleState = ToggleState.NONE
    private var isEBTToggleStateFlag: ToggleState = ToggleState.NONE

    private var otcIncommDetails = OtcIncommDetails(emptyList(), emptyList(), emptyList(), emptyList())
    private var recyclerListLiveData: MutableLiveData<WalletPaymentMethodsResponse> =
        MutableLiveData()

    var payments: MutableList<PaymentMethod> = ArrayList()
    var bannerCashTotalBalanceAmount = 0.0
    private val data1: ArrayList<PaymentMethod> = java.util.ArrayList()
    private val bundle: Bundle = Bundle()
    var ccBalanceAmount = 0.0
    var ppBalanceAmount = 0.0
    private var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary> = ArrayList()

    private var totalBannerCashDeltaAmount = ""
    private var bundleAddCards: Bundle = Bundle()
    private var bundleAddGiftCard: Bundle = Bundle()
    var isAlternateCardRequired = false

    private var transactionHistoryResponse: TransactionHistoryResponse? = null


    var dsAddedThrough: String = ""
    var ebtAddedThrough: String = ""
    var lastClickedTenderType: String = ""

    fun creditNdebitFlowClick() {
        isDirectSpend = false
        // false marks a credit or debit card add; directSpendFlow puts true under the same key.
        bundleAddCards.putBoolean("card_added-type", false)
        // Suppresses the toast when direct spend cards exist, when editing an order, when banner
        // cash is on, or with substitutions in either of two cases. One is a counted credit card
        // plus a backup token. The other is no counted credit card and nothing left unallocated.
        // With a count of -1 and unallocatedAmount 0.0, the second case holds.
        if (dsCardCountViaTenderResponse > 0 || appName == "SHOP_EDIT_ORDER"
            || (substitutions && ((creditCardCountViaTenderResponse > 0 && backupTokenNumber.isNotEmpty())
                    || (creditCardCountViaTenderResponse <= 0 && unallocatedAmount <= 0)))
            || isBannerCashToggleOn
        ) {
            displayToast = false
        }
        bundleAddCards.putBoolean("display_toast", displayToast)
        bundleAddCards.putString("fdCustomerId", fdCustomerId)
        // At the credit limit the bundle is still updated, but no event is sent and nothing is
        // tracked.
        if (!isCreditLimitReach) {
            event.value = CALLBACK.ADD_CREDIT_CARD
            if (appName == "shop") {
                WalletAnalyticsHelper.trackWalletEvents(
                    null,
                    "checkout-saved-payment|add-credit-debit-card",
                    WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
                )
            }
        }
    }

    fun directSpendFlow() {
        // The labelled run lets the EBT branch leave only this block. The corewallet check below
        // still runs after it.
        run directSpend@{
            if (walletSettings.getModule() == "shop") {
                // With EBT already allocated, the direct spend bottom sheet is shown instead
                if ((tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.count {
                        it.paymentType == "EBT"
                    } ?: 0) > 0) {
                    dsAddedThrough = "addDirectSpend"
                    event.value = CALLBACK.SHOW_BOTTOMSHEET_DS
                    return@directSpend
                }
                isDirectSpend = true
                bundleAddCards.putBoolean("card_added-type", true)
                // A counted credit or PayPal card suppresses the toast. A count of -1 does not.
                if (creditCardCountViaTenderResponse > 0 || paypalCardCountViaTenderResponse > 0) {
                    displayToast = false
                }
                bundleAddCards.putBoolean("display_toast", displayToast)
                bundleAddCards.putString("fdCustomerId", fdCustomerId)

                event.value = CALLBACK.ADD_CREDIT_CARD
            }
        }
        // Unlike the shop path, this sets neither display_toast nor fdCustomerId in
        // bundleAddCards.
        if (walletSettings.getModule() == "corewallet") {
            isDirectSpend = true
            bundleAddCards.putBoolean("card_added-type", true)
            event.value = CALLBACK.ADD_CREDIT_CARD
        }
    }

    fun addGiftCard() {
        if (!allowedGiftCardAttemptsLimitExceeded) {
            event.value = CALLBACK.ADD_GIFT_CARD
        }
    }

    fun enableCreditPayment() {
        event.value = CALLBACK.ENABLE_CREDIT
    }

    fun enableEbtPayment() {
        event.value = CALLBACK.ENABLE_EBT
    }

    fun enablePayPalPayment(isPayPalEnable: Boolean) {
        if (isPayPalEnable) {
            event.value = CALLBACK.ENABLE_PAYPAL
        } else if (!isPayPalEnable) {
            event.value = CALLBACK.DISABLE_PAYPAL
        }
    }

    fun ebtFlowClick() {
        event.value = CALLBACK.ADD_EBT_CARD
    }

    fun updatePatchCard(paymentId: String) {
        // HIDE_PROGRESS_BAR is sent only on failure. On success the screen moves on to the next
        // step instead.
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val request = CreditUpdatePatchRequest(Utils.getModuleName(appName))
        val response = getPatchUpdateMethodRepository.patchCard(paymentId, request)
        response.observeForever {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                isUpdatePatchSuccessful = true
                showRadioButton = false
                Log.d("passed getPatchUpdateMethodRepository", it.data.toString())
                Utils.updateCardStatus(CardStatus(false, false, false, true))
                Utils.setTogglePaymentData(true)
                // freshPass reloads the payment accounts, while every other module re-runs tender
                // eligibility.
                if (walletSettings?.getModule() == "freshPass") {
                    event.value = CALLBACK.PAYMENTS_ACOUNTS
                } else {
                    event.value = CALLBACK.TENDER_ELIGIBILITY
                }

            } else {
                // The progress bar is hidden before DISPLAY_ADAPTER, so the list is redrawn
                // without the bar over it.
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                Log.d("failed in getPatchUpdateMethodRepository ", it.data.toString())
                event.value = CALLBACK.DISPLAY_ADAPTER
            }
        }
    }

}
