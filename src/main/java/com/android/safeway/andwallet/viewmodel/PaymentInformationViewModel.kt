/*
 * Backs a saved-payments screen used by the "shop", "SHOP_EDIT_ORDER", "freshPass" and
 * "corewallet" modules. It turns repository results into public fields and into a stream of
 * CALLBACK values on event that the screen reacts to. getTenderEligibility and applyFunds store
 * the latest TenderEligibilityResponse and hand it to allocateResponseValues, which derives
 * counts, tokens, amounts and balances from its tenderAllocationSummary. getAllPaymentAccounts
 * loads the payment list and, in "shop", orders it by that summary, so a summary fetched earlier
 * shapes the list. Each repository LiveData is watched with observeForever and is not unregistered
 * here.
 */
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
import com.android.safeway.andwallet.adapter.PaymentInformationAdapter
import com.android.safeway.andwallet.model.ShopPaymentRequestData
import com.android.safeway.andwallet.util.configurations.Address
import com.obrelia.util.utils.isNotNullAndNotEmpty
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.model.bannercash.AggregateBalanceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.android.safeway.andwallet.model.EBTBinResultStatus
import com.android.safeway.andwallet.model.PaymentsInfo
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.ApplyFundsRequest
import com.android.safeway.andwallet.model.TenderAllocationSummaryRequest
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.model.FASErrorCode
import java.math.BigDecimal
import com.android.safeway.andwallet.model.GetPayPalClientIdResponse
import com.android.safeway.andwallet.model.GiftCardLimitReachedResponse
import com.android.safeway.andwallet.model.PayPalBillingAddress
import com.android.safeway.andwallet.model.PaypalCreatePaymentRequest
import com.android.safeway.andwallet.model.RemoveFreshPassResponse
import com.braintreepayments.api.PayPalAccountNonce
import java.util.Arrays
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private const val TAG="PaymentInformationViewModel"

/**
 * Most state lives in public mutable fields so that other classes can read and change it. Many
 * fields mean something only after a particular response has been processed, and the comments
 * below name the call that fills each one. Create instances through Factory.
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
     * Records the last user action on a tender switch; NONE means there has been no action since
     * the last resetToggleStates. shouldShowBottomSheetBasedOnPaymentConditions returns false
     * while any of the four flags is TOGGLE_OFF and needs at least one TOGGLE_ON, so the last
     * switch direction decides whether applyFunds calls the server.
     */
    enum class ToggleState {
        NONE,
        TOGGLE_ON,
        TOGGLE_OFF
    }

    /**
     * Starts as settings.module and is compared against the same module names as
     * walletSettings.module. Some branches test both, so if appName is reassigned the two can
     * disagree and those branches follow different modules.
     */
    var appName = settings.module

    val shopSetting = shopSettings

    val pinPadSettings = pinPadSettings

    val walletSettings = settings

    private val fsaHsaSettings = fsaHsaSettings

    var estimatedTotal = "10.00"

    private var totalSnapAllocatedAmount: Double = 10.0

    /**
     * Number of CREDITCARD rows in the last allocation summary; -1 means no summary has been
     * processed yet. Tests with > 0 and <= 0 both treat -1 as having no card, but the == 0 test in
     * showAlternateCardError does not match -1. The other ...CountViaTenderResponse fields use the
     * same convention.
     */
    var creditCardCountViaTenderResponse: Int = -1

    var ebtCardCountViaTenderResponse: Int = -1

    var paypalCardCountViaTenderResponse: Int = -1

    /**
     * Token of the first CREDITCARD allocation row with nothing charged (amount 0.0, or
     * balanceAmount 0.0 in "SHOP_EDIT_ORDER"), and empty when there is none. creditNdebitFlowClick
     * checks it when deciding whether to mute the toast.
     */
    var backupTokenNumber: String = ""

    var backupTokenCardType: String = ""

    /**
     * Token of the EBT row in the allocation summary, or empty. applyFunds sends it with EBT
     * allocation values, and navigateToAddEbtAmount puts it in bundle.
     */
    var tokenNumber: String = ""

    var dsCardCountViaTenderResponse: Int = -1

    var fsaHsaCountViaTenderResponse: Int = -1

    var isErrorBoxVisible = false

    /**
     * Token of the first DIRECTSPEND payment in the loaded list, or empty. applyFunds builds the
     * direct spend allocation from it, and showAlternateCardError treats a non-empty value as a
     * direct spend card on file.
     */
    private var dsTokenNumberViaPaymentsResponse: String = ""

    /**
     * Token of the first HEALTHCARE_FSAHSA payment. It is refreshed only while the FSA/HSA feature
     * flag is on, and applyFunds builds FSA/HSA allocations from it.
     */
    private var fsAHsaTokenNumberViaPaymentsResponse: String = ""

    var defaultCCTokenNumber: String = ""

    var defaultCCType: String = ""

    /**
     * Holds the payments whose tokens appear in tenderAllocationSummary, in summary order,
     * followed by the rest of the list. getAllPaymentAccounts clears it on every successful load
     * but refills it only in "shop", so in other modules it stays empty after a load.
     * IndexedPaymentComparator reads positions from it.
     */
    var paymentsFromTE: MutableList<PaymentMethod> = ArrayList()

    var cardType: String = ""

    /**
     * Offer and limit flags from the last payments response. They are all false until a successful
     * getAllPaymentAccounts replaces them.
     */
    var additionalPaymentMethods =
        AdditionalPaymentMethods(false, false, false, false, false, false, false, false, false)

    var paymentIdUpdatePatch: String = ""

    private var ebtTokenNumberDs = ""

    /**
     * Shared live data carrying the preorder status.
     */
    var preorderLiveData: MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> =
        Utils.getPreOrderliveData()

    /**
     * True when any allocation row is expired or asks for CVV; allocateResponseValues sets it as
     * its last step. While it is true, getTenderEligibility skips the preorder update, applyFunds
     * sends PRE_ORDER_EVENTS instead of updating, and checkForContinueBtnEnableOrDisable sends
     * CONTINUE_ENABLE_DISABLE.
     */
    var isAnyCardExpiredOrConfirmCvv = false

    /**
     * Decides whether the add-card screen shows its toast, via the "display_toast" bundle key.
     * Several flows set it to false, and nothing in this class sets it back to true, so one such
     * call affects every later add-card bundle.
     */
    var displayToast = true

    /**
     * Error code of the last payments or PayPal client-token response.
     */
    var errorCode = ""

    var totalBannerCashBalance = ""

    var accountCreditGroupBalance = ""

    var giftCreditGroupBalance = ""

    var bannerCashToggleState: ToggleState = ToggleState.NONE

    var fdCustId = ""

    var fsahsaCardCountViaTenderResponse = -1

    var isFsaHsaCardAdded = ""

    /**
     * Last successful tender eligibility or apply-funds response. Both callers assign it before
     * calling allocateResponseValues, which reads counts and flags from this field and amounts
     * from its argument; that order keeps both pointing at the same response.
     */
    var tenderResponse: TenderEligibilityResponse? = null

    /**
     * The single channel from this view model to the screen, starting at NONE. setValue hands each
     * value to active observers before the next line runs, so order matters: a failed payments
     * load sends PAYMENTS_FAILED, HIDE_PROGRESS_BAR, then SCREEN_LOAD_ANALYTICS. An observer that
     * is inactive later receives only the latest value.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    var bannerCashTotalBalance = 0.0

    var totalAllocatedAmount = 0.0

    /**
     * Unallocated amount from the last response, 0.0 when absent. The bottom-sheet check needs
     * exactly 0.0, and showAlternateCardError branches on 0.0 versus above 0.0. It is separate
     * from mUnallocatedAmount, which get/setUnallocatedAmount use.
     */
    @JvmField var unallocatedAmount = 0.0

    var isEbtCashEnabled = false

    /**
     * Allocated EBT_SNAP amount from the last response (amountCash below holds EBT_CASH).
     * getAllPaymentAccounts applies both again when a direct spend card is added, and
     * navigateToAddEbtAmount passes them to the EBT sheet.
     */
    var amountFood = 0.0

    var amountCash = 0.0

    val ebtFood = "$30.10 food"

    val ebtCash = "$14.43 cash"

    /**
     * EBT_CASH balanceAmount (food below holds EBT_SNAP) from the last response. In
     * "SHOP_EDIT_ORDER", showAlternateCardError sends the charges-and-refund message whenever
     * either one is non-zero.
     */
    @JvmField var ebtCashBalanceAmount = 0.0

    @JvmField var ebtFoodBalanceAmount = 0.0

    /**
     * Set by navigateToUpdateCardDetails when the tapped card's allocation row is expired or asks
     * for CVV; false when the card has no row.
     */
    var isExpiredOrConfirmCVVCardHavingAllocations: Boolean = false

    val amountToPayUsingCC = "$10.00"

    /**
     * Adapter position that navigateToUpdateCardDetails records for the last tapped card.
     */
    var selectedPaymentIndex: Int = 0

    /**
     * versionNumber of the last response, 0 when absent; removeSubstitutions sends it with its
     * request.
     */
    var versionNum = 0

    /**
     * True when the loaded list holds no DIRECTSPEND or DIRECT_SPEND payment. While true,
     * continuewithDS opens add-card and setIsDsChecked records toggles. While false,
     * continuewithDS applies funds with direct spend, and "shop" sends DIRECT_SPEND_LIMIT_REACHED.
     */
    var isDSAdded = false

    var isEbtSnapEnabled = false

    var isEbtToggleOn = false

    var isEbtToggledOff = false

    /**
     * Error code that, together with a matching error token in shopSetting.errorData, makes
     * shouldShowConfirmCvvError send a card to the CVV update.
     */
    val CONFIRM_CVV_ERROR_CODE = "9999"

    var fdCustomerId: String? = null

    /**
     * Set only by a successful createPaypalPayment; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paypalCreatePaymentResponse: PaypalCreatePaymentResponse

    var payPalClientToken = ""

    /**
     * FASErrorCode ineligibility codes gathered by allocateResponseValues. Each response appends
     * its codes and nothing in this class clears the list, so a code can appear more than once.
     */
    var cartInEligibilityErrorCode: MutableList<String> = ArrayList()

    var ebtCashCardCountViaTenderResponse = -1

    /**
     * Set by showAlternateCardError when every credit card is ineligible for FreshPass;
     * errorBoxShop then skips the default-account error box.
     */
    var isAllCardsIneligibleForFreshPass = false

    var isSubsRemoved = false

    var isFreshPassRemoved = false

    @JvmField var addGiftCard = false

    var isEBTToggleDisable = false

    var isPayPalAdded = false

    var fpSavingsEnabled = false

    var isFpEnabledViaShopSettings = false

    /**
     * Set by showOrHidePaymentMethods from the FSA/HSA card limit; loadFsaHsaCard does nothing
     * while it is true.
     */
    var hasReachedFsaHsaCardLimit = false

    /**
     * Filled by callGiftCardLimitReachedAPI; addGiftCard sends no event while it is true.
     */
    var allowedGiftCardAttemptsLimitExceeded = false

    @JvmField var invokePreOrderCallback = false

    @JvmField var substitutions = false

    /**
     * Set after a successful card patch and not reset in this class; it keeps showRadioButton
     * false on later "shop" loads.
     */
    var isUpdatePatchSuccessful = false

    /**
     * One-shot request. The next successful getTenderEligibility that has allocations and no
     * expired or CVV card updates the preorder, then clears this flag.
     */
    var invokePreOrderAfterTE = false

    @JvmField var radioButtonCardClicked: Boolean = false

    var isEBTAdded = false

    /**
     * Set by showOrHidePaymentMethods when the card limit is exceeded, and not reset in this
     * class. While it is set, creditNdebitFlowClick sends no ADD_CREDIT_CARD.
     */
    var isCreditLimitReach = false

    /**
     * Which add-card mode was last requested: true from the direct spend flows, false from
     * creditNdebitFlowClick.
     */
    var isDirectSpend = false

    @JvmField var fsaHsaAmount = 0.0

    var dsAmount = 0.0

    var hasBannerCashHistory = false

    var isApplyFunds = false

    var isBannerCashToggleOn = false

    /**
     * Blocks the FreshPass shortcut in getAllPaymentAccounts that sends a user with no credit
     * cards straight to add-card.
     */
    var isCardAdded = false

    /**
     * Set from outside after a gift card is added. On the next load in "shop" it sends
     * ENABLE_BANNER_CASH and keeps the progress bar up. It also blocks the bottom-sheet path, and
     * applyFunds clears it on every outcome.
     */
    var isGiftCardAdded = false

    var isPayPalBackupCard = false

    var isToastMessageVisible = false

    /**
     * showAlternateCardError sends CLEAR_ERROR_TEXT only while this is true. An EBT toggle-off
     * allocation and the shop error box set it to false.
     */
    var clearText = true

    /**
     * Computed on each "shop" load. While it is true, tapping the default card still requests a
     * patch, and extra FreshPass checks apply.
     */
    var showRadioButton = false

    /**
     * balanceAmount of the AC_COA row (refund below: AC_REFUND).
     */
    var bannerCashCreditBalanceAmount = 0.0

    var bannerCashRefundBalanceAmount = 0.0

    var isBannerCashToggleStateFlag: ToggleState = ToggleState.NONE

    private var isFSAHSAToggleStateFlag: ToggleState = ToggleState.NONE

    private var isDSToggleStateFlag: ToggleState = ToggleState.NONE

    var isEBTToggleStateFlag: ToggleState = ToggleState.NONE

    /**
     * OTC Incomm bin lists from the last payments response.
     */
    var otcIncommDetails = OtcIncommDetails(emptyList(), emptyList(), emptyList(), emptyList())

    var recyclerListLiveData: MutableLiveData<WalletPaymentMethodsResponse> = MutableLiveData()

    /**
     * Current payment list. It is replaced on each successful load, filtered, and in "shop"
     * reordered; defaultAccount flags may be changed in place.
     */
    var payments: MutableList<PaymentMethod> = ArrayList()

    var bannerCashTotalBalanceAmount = 0.0

    val data1: ArrayList<PaymentMethod> = java.util.ArrayList()

    /**
     * Reused for card-detail and EBT navigation. Each call writes its own keys, and keys written
     * for an earlier card stay in the bundle until overwritten.
     */
    val bundle: Bundle = Bundle()

    var ccBalanceAmount = 0.0

    var ppBalanceAmount = 0.0

    /**
     * Allocation rows of the last response, cast to MutableList. In "SHOP_EDIT_ORDER",
     * getAllPaymentAccounts removes gift card rows from it in place, so later reads see them gone
     * until a new response replaces it.
     */
    var tenderAllocationSummary: MutableList<TenderEligibilityAllocationSummary> = ArrayList()

    var totalBannerCashDeltaAmount = ""

    /**
     * Arguments for the add-card screen, returned by getBundleForAddCards. creditNdebitFlowClick,
     * directSpendFlow, continuewithDS and navigateToAddCardDetails write into it.
     */
    var bundleAddCards: Bundle = Bundle()

    var bundleAddGiftCard: Bundle = Bundle()

    var isAlternateCardRequired = false

    var transactionHistoryResponse: TransactionHistoryResponse? = null

    /**
     * Records what opened the direct spend sheet: "addDirectSpend" from directSpendFlow, or
     * "dsToggle" from enableDCToggle.
     */
    var dsAddedThrough: String = ""

    var ebtAddedThrough: String = ""

    /**
     * Set only on the bottom-sheet path of applyFunds, to "DIRECTSPEND", "BANNERCASH" or
     * "HEALTHCARE_FSAHSA". When several apply, the later check wins.
     */
    var lastClickedTenderType: String = ""

    /**
     * Prepares the add-card screen in credit/debit mode. The toast is muted when direct spend is
     * allocated, in "SHOP_EDIT_ORDER", when banner cash is on, or with substitutions when either a
     * zero-charge backup credit card exists or no credit card is allocated and nothing is
     * unallocated. For example, substitutions true, count 0 and unallocatedAmount 0.0 give
     * display_toast false. Nothing opens once the card limit has been reached.
     */
    fun creditNdebitFlowClick() {
        isDirectSpend = false
        bundleAddCards.putBoolean("card_added-type", false)
        if (dsCardCountViaTenderResponse > 0 || appName == "SHOP_EDIT_ORDER"
            || (substitutions && ((creditCardCountViaTenderResponse > 0 && backupTokenNumber.isNotEmpty())
                    || (creditCardCountViaTenderResponse <= 0 && unallocatedAmount <= 0)))
            || isBannerCashToggleOn
        ) {
            displayToast = false
        }
        bundleAddCards.putBoolean("display_toast", displayToast)
        bundleAddCards.putString("fdCustomerId", fdCustomerId)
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

    /**
     * Opens add-card in direct spend mode. The labelled run lets return@directSpend leave only the
     * "shop" block; the "corewallet" check after it is still evaluated but cannot match a "shop"
     * module. Other modules send nothing. In "shop", an allocated credit or PayPal card mutes the
     * toast.
     */
    fun directSpendFlow() {
        run directSpend@{
            if (walletSettings.module == "shop") {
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
                if (creditCardCountViaTenderResponse > 0 || paypalCardCountViaTenderResponse > 0) {
                    displayToast = false
                }
                bundleAddCards.putBoolean("display_toast", displayToast)
                bundleAddCards.putString("fdCustomerId", fdCustomerId)

                event.value = CALLBACK.ADD_CREDIT_CARD
            }
        }
        if (walletSettings.module == "corewallet") {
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

    /**
     * Each call sends exactly one of the two PayPal events, so showOrHidePaymentMethods always
     * reports the PayPal state.
     */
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

    /**
     * Patches the card with the given id and shows progress first. On success the radio button is
     * hidden and a reload is requested: payment accounts in "freshPass", tender eligibility
     * elsewhere. On failure progress is hidden and the adapter redisplayed. The observeForever
     * observer stays registered, so any later value from that LiveData runs this handler again.
     */
    fun updatePatchCard(paymentId: String) {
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
                if (walletSettings?.module == "freshPass") {
                    event.value = CALLBACK.PAYMENTS_ACOUNTS
                } else {
                    event.value = CALLBACK.TENDER_ELIGIBILITY
                }

            } else {
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                Log.d("failed in getPatchUpdateMethodRepository ", it.data.toString())
                event.value = CALLBACK.DISPLAY_ADAPTER
            }
        }
    }

    /**
     * Show or hide the payment methods
     */
    fun showOrHidePaymentMethods(response: AdditionalPaymentMethods) {
        // CHECK_PAYMENTS_CONDITIONS goes out before any other event of this call.
        checkConditionsForPayments()
        if (response.allowedCardLimitExceeded) {
            isCreditLimitReach = true
            event.value = CALLBACK.CARDLIMITEXCEEDED
        }
        if (response.addCreditOrDebitCard) enableCreditPayment()

        if (response.addEBTCard) enableEbtPayment()

        enablePayPalPayment(response.payWithPayPal)

        if (response.addDirectSpendCard) event.value = CALLBACK.ENABLE_DIRECT_SPEND
        if (response.payWithFSAOrHSA) {
            if (Utils.getFsaHsaFeatureFlagStatus() && (appName == "corewallet" || appName == "shop")) {
                event.value = CALLBACK.ENABLE_FSA_HSA
            }
        }

        // The direct spend row is toggled from the aggregated flag in "corewallet" and from
        // addDirectSpendCard in "shop"; other modules send nothing.
        if (response.addAggregatedDirectSpendCard == true && appName == "corewallet") {
            event.value = CALLBACK.HIDE_SHOW_DIRECT_SPEND
        } else if (response.addDirectSpendCard && appName == "shop") {
            event.value = CALLBACK.HIDE_SHOW_DIRECT_SPEND
        }

        // In "corewallet", either allowedSodaHealthCardLimitExceeded or
        // allowedInCommCardLimitExceeded marks direct spend as having reached its limit.
        if ((response.allowedSodaHealthCardLimitExceeded == true ||
                    response.allowedInCommCardLimitExceeded == true) && appName == "corewallet"
        ) {
            event.value = CALLBACK.DIRECT_SPEND_LIMIT_REACHED
        }

        // In "shop", this event follows from isDSAdded being false, which getAllPaymentAccounts
        // sets when the list already holds a direct spend payment.
        if (appName == "shop" && !isDSAdded) {
            event.value = CALLBACK.DIRECT_SPEND_LIMIT_REACHED
        }

        if (response.allowedHealthCareFSAOrHSACardLimitExceeded == true &&
            Utils.getFsaHsaFeatureFlagStatus() && (appName == "corewallet" || appName == "shop")
        ) {
            hasReachedFsaHsaCardLimit = true
            event.value = CALLBACK.FSA_HSA_CARDS_LIMITEXCEEDED
        }
        // addGiftCard comes from the last payments response or from setAddGiftCard.
        if(appName == "shop" && addGiftCard) {
            event.value = CALLBACK.ENABLE_ADD_GIFT_CARD
        }
    }

    val data: ArrayList<PaymentMethod> = ArrayList()

    // Loads the wallet's payment accounts, filters and sorts them, and reports the screen state through [event].
    fun getAllPaymentAccounts(resetAccessibility: Boolean = false) {
        Log.d("guid", walletSettings?.guid.toString())
        // Progress is shown and Continue enabled before the request is sent.
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        event.value = CALLBACK.CONTINUE_ENABLE
        // Modules other than the two shop ones send an empty request. Those two send the
        // fulfilment type, the order total, and an address that is null when no postal code is
        // set.
        var request = ShopPaymentRequestData("", Address("", "", "", "", "", ""), 0.0)
        if (walletSettings?.module == "shop" || walletSettings.module == "SHOP_EDIT_ORDER") {
            request = ShopPaymentRequestData(
                shopSetting.fulfillmentType,
                if (shopSetting.address?.postalCode != null) Address(
                    shopSetting.address?.address1,
                    shopSetting.address?.address2,
                    shopSetting.address?.city,
                    shopSetting.address?.postalCode,
                    shopSetting.address?.stateCode,
                    shopSetting.address?.type
                ) else null,
                shopSetting.orderTotal
            )
        }
        // This handler stays registered and runs again for any later value of the returned
        // LiveData.
        getPaymentMethodRepository.fetchGetAllPaymentMethods(request).observeForever {
            Log.d("getPaymentMethodRepository", "" + it.data.toString())
            errorCode = it.errorCode ?: ""
            if (it?.status === DataWrapper.STATUS.SUCCESS) {
                it.data?.let {
                    // FreshPass shortcut: with no "CREDITCARD" or "CREDIT_CARD" payment and no
                    // card just added, the screen goes straight to add-card, and
                    // return@observeForever skips everything below, including DISPLAY_ADAPTER. A
                    // null paymentMethods list gives a null count, which is not 0, so it does not
                    // take this path.
                    if (it.paymentMethods?.count { paymentOption ->
                            paymentOption.type.equals(
                                "CREDITCARD"
                            ) || paymentOption.type.equals("CREDIT_CARD")
                        } == 0) run {
                        if ((appName == "freshPass" || (appName == "shop" && (shopSetting.fpShopEnable == true) && shopSetting.callBackNavigation == "SHOP_FRESH_PASS")) && !isCardAdded) {
                            bundleAddCards.putInt("creditCardCount", 0)
                            event.value = CALLBACK.HIDE_PROGRESS_BAR
                            event.value = CALLBACK.ADD_CREDIT_CARD
                            event.value = CALLBACK.SCREEN_LOAD_ANALYTICS
                            return@observeForever
                        }
                    }
                }
                // Cleared for every module; only the "shop" branch below refills it.
                paymentsFromTE.clear()
                DataWrapper<WalletPaymentMethodsResponse>()
                // Null when the response has no header.
                this@PaymentInformationViewModel.fdCustomerId = it.data?.header?.fdCustomerId
                this@PaymentInformationViewModel.additionalPaymentMethods =
                    it.data?.additionalPaymentMethods as AdditionalPaymentMethods
                this@PaymentInformationViewModel.addGiftCard =
                    this@PaymentInformationViewModel.additionalPaymentMethods.addGiftCard
                        ?: false

                // Banner cash is fetched only for a customer id that is neither empty nor "0".
                // getBannerCash relies on fdCustomerId having been set just above.
                if (this@PaymentInformationViewModel.fdCustomerId.isNotNullAndNotEmpty() and !this@PaymentInformationViewModel.fdCustomerId.equals(
                        "0"
                    )
                ) {
                    getBannerCash()
                }
                Log.d("fdCustomerId is null or 0 before ", "")

                // Falls back to an empty list when the response has none, so the filters below
                // always have a list to work on.
                this@PaymentInformationViewModel.payments = (it.data?.paymentMethods as? MutableList<PaymentMethod>) ?: mutableListOf()

                // DIGITALCARD entries are always dropped, FSA/HSA entries are dropped while the
                // feature flag is off, and both gift card spellings are dropped in
                // "SHOP_EDIT_ORDER".
                payments.removeIf { p -> p.type.equals("DIGITALCARD") }
                if(!Utils.fsaHsaFeatureFlagStatus){
                    payments.removeIf { p -> p.type.equals("HEALTHCARE_FSAHSA") }
                }
                if (appName == "SHOP_EDIT_ORDER") {
                    payments.removeIf { p -> p.type.equals("GIFTCARD") }
                    payments.removeIf { p -> p.type.equals("GIFT_CARD") }
                }

                // showGiftcard acts only in "corewallet".
                if (fdCustomerId.isNullOrEmpty() || fdCustomerId.equals("0")) {
                    Log.d("fdCustomerId is null or 0", "")
                    showGiftcard()
                }

                // A non-empty OTC Incomm closed or open list marks the store as Incomm. This class
                // only ever sets that flag to true, and the sort below reads it.
                if (it.data?.binNumbers != null) {
                    this.otcIncommDetails = it.data?.binNumbers as OtcIncommDetails

                    if (otcIncommDetails!!.OTC_INCOMM_CLOSED != null && otcIncommDetails!!.OTC_INCOMM_CLOSED.isNotEmpty()) {
                        Utils.isIncommStore = true
                    } else if (otcIncommDetails!!.OTC_INCOMM_OPEN != null && otcIncommDetails!!.OTC_INCOMM_OPEN
                            .isNotEmpty()
                    ) {
                        Utils.isIncommStore = true
                    }
                }
                // Builds paymentsFromTE from the allocated payments first, in allocation order,
                // then appends the rest. For example, allocation tokens [B, A] and payments [A, B,
                // C] give paymentsFromTE [B, A]; removeAll leaves [C], and the result is [B, A,
                // C]. The contains check stops one payment being added twice when two rows share
                // its token.
                if (walletSettings?.module == "shop") {
                    for (i in 0 until tenderAllocationSummary.size) {
                        for (j in 0 until payments.size) {
                            if (payments[j].token == tenderAllocationSummary[i].tokenNumber) {
                                if (!paymentsFromTE.contains(payments[j])) {
                                    paymentsFromTE.add(payments[j])
                                }
                            }
                        }
                    }
                    payments.removeAll(paymentsFromTE)
                    paymentsFromTE.addAll(payments)
                    // Stable sort on Boolean keys, where false comes before true. Credit cards go
                    // first. Then gift cards move down in an Incomm store with delivery, digital
                    // cards move down under Incomm, isEurekaBannerNavigation or fpShopEnable, and
                    // EBT moves down when adding EBT is not offered. Ties keep the
                    // allocation-first order built above. For example, [EBT, GIFT_CARD,
                    // CREDITCARD] with no Incomm store and addEBTCard false becomes [CREDITCARD,
                    // GIFT_CARD, EBT].
                    payments = paymentsFromTE.sortedWith(
                        compareBy<PaymentMethod> { it.type?.equals("CREDITCARD") == false }
                            .thenBy {
                                Utils.isIncommStore && shopSetting.fulfillmentType?.equals("DELIVERY")!! && it.type?.equals(
                                    "GIFT_CARD"
                                )!!
                            }
                            .thenBy {
                                (Utils.isIncommStore || shopSetting.isEurekaBannerNavigation || (shopSetting.fpShopEnable == true)) && (it.type?.equals(
                                    "DIGITALCARD"
                                )
                                    ?: false || it.type?.equals("DIGITAL_CARD") ?: false)
                            }.thenBy {
                                this.additionalPaymentMethods?.run {
                                    ((addEBTCard == false) || addEBTCard == null) && (it.type?.equals(
                                        "EBT"
                                    ))!!
                                }
                            }
                    ).toMutableList()

                    // When a credit card exists and direct spend is the default, the first credit
                    // card in the sorted list is also marked default, changing that object in
                    // place. Direct spend keeps its flag, but because credit cards sort first,
                    // find below picks the credit card.
                    if (payments.any { it.type?.equals("CREDITCARD") == true } &&
                        payments.find { it.type?.equals("DIRECTSPEND") == true }?.defaultAccount == true
                    ) {
                        payments.filter { it.type?.equals("CREDITCARD") == true }.forEachIndexed { ind, pm ->
                            if (ind == 0) {
                                pm.defaultAccount = true
                            }
                        }
                    }

                    // Type of the first default payment in the sorted list, or empty when none is
                    // default.
                    val defaultSelectedPaymentType = payments.find { it.defaultAccount }?.type ?: ""
                    // Shows the radio button only on a FreshPass shop order without substitutions,
                    // with EBT allocated and no patch done yet, when the default payment's type
                    // has no allocation row but is in the list. For example, a default CREDITCARD
                    // with EBT as the only allocation row, fpShopEnable true and substitutions
                    // false gives true.
                    showRadioButton = if (!isUpdatePatchSuccessful &&
                        (shopSetting.fpShopEnable == true) && !substitutions && ebtCardCountViaTenderResponse > 0 && !tenderAllocationSummary.any {
                            it.paymentType.equals(defaultSelectedPaymentType)
                        } && payments.any {
                            it.type.equals(defaultSelectedPaymentType)
                        }
                    ) true
                    else false // Shows or hides the radio button
                }

                // Edit order drops gift card rows from the allocation in place, then rebuilds
                // payments from the allocation through Utils.createTendersFromPayments.
                if (appName == "SHOP_EDIT_ORDER") {
                    tenderAllocationSummary.removeIf { p -> p?.paymentType.equals("GIFTCARD") || p?.paymentType.equals("GIFT_CARD") }
                    payments = Utils.createTendersFromPayments(tenderAllocationSummary, payments)
                }
                // Counts both direct spend spellings; a list with none sets the flag true.
                this@PaymentInformationViewModel.isDSAdded =
                    payments.count { it.type.equals("DIRECTSPEND") || it.type.equals("DIRECT_SPEND") } == 0
                // Taken from the addEBTCard offer flag, not from the list contents.
                this@PaymentInformationViewModel.isEBTAdded =
                    it.data?.additionalPaymentMethods?.addEBTCard ?: false
                // SNAP and cash eligibility come from the first EBT payment's bin results, and are
                // false when there is no EBT payment.
                isEbtSnapEnabled =
                    payments.find { it.type.equals("EBT") }?.binResults?.ecomEBTSNAP ?: false
                isEbtCashEnabled =
                    payments.find { it.type.equals("EBT") }?.binResults?.ecomEBTCash ?: false
                this@PaymentInformationViewModel.dsTokenNumberViaPaymentsResponse =
                    payments.find { it.type.equals("DIRECTSPEND") }?.token ?: ""
                if (Utils.fsaHsaFeatureFlagStatus) {
                    fsAHsaTokenNumberViaPaymentsResponse = payments.find { paymentMethod ->
                        paymentMethod.type == "HEALTHCARE_FSAHSA"
                    }?.token ?: ""
                }
                // A direct spend card just added in "shop" is allocated at once with dsAmount 1.0,
                // carrying over the current EBT amounts in (cash, food) order. For example,
                // amountCash 0.0 and amountFood 20.0 give applyFunds(0.0, 20.0, 1.0).
                if (cardType == "DirectSpend" && appName == "shop") {
                    if (amountFood > 0.0 || amountCash > 0.0) {
                        applyFunds(amountCash, amountFood, 1.0)
                    } else {
                        applyFunds(0.0, 0.0, 1.0)
                    }
                }

                // A just-added FSA/HSA card ("Y") in "shop" is allocated at once, using
                // estimatedTotal as the amount because no balance is passed.
                if (isFsaHsaCardAdded == "Y" && appName == "shop") {
                    enableFsaHsaToggle()
                }

                // Banner cash is enabled after a gift card is added, only for a customer id that
                // is neither empty nor "0".
                if (isGiftCardAdded && appName == "shop" && fdCustomerId.isNotNullAndNotEmpty() and !this@PaymentInformationViewModel.fdCustomerId.equals(
                        "0"
                    )) {
                    event.value = CALLBACK.ENABLE_BANNER_CASH

                }
                // When gift cards are offered, progress is shown again and the limit API hides it
                // when it answers; otherwise the gift card row is hidden.
                if (addGiftCard) {
                    event.value = CALLBACK.SHOW_PROGRESS_BAR
                    callGiftCardLimitReachedAPI()
                } else {
                    event.value = CALLBACK.HIDE_GIFT_CARD

                }
                val adapter = PaymentInformationAdapter(this@PaymentInformationViewModel, payments)
                adapter.notifyDataSetChanged()

                // Skipped only for a DirectSpend card while fdCustId is empty; in "shop" that case
                // has already started applyFunds above.
                if ((cardType != "DirectSpend") || fdCustId.isNotNullAndNotEmpty()) {
                    event.value = CALLBACK.DISPLAY_ADAPTER
                    // Progress stays up while a newly added gift card is being handled.
                    if (!isGiftCardAdded) {
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                    showOrHidePaymentMethods(additionalPaymentMethods)
                }

                // Fills bundleAddCards with direct spend bins, Incomm lists and limits.
                it.data?.let {
                    navigateToAddCardDetails(it)
                }

                if (resetAccessibility) {
                    event.value = CALLBACK.RESET_MAIN_SCREEN_LAST_CLICKED_ITEM
                }
                // The toggle-off marker is one-shot. allocateResponseValues reads it to send
                // EBT_TOGGLE_OFF, and the next successful load clears it.
                if (isEbtToggledOff) {
                    isEbtToggledOff = false
                }
                event.value = CALLBACK.SCREEN_LOAD_ANALYTICS

            } else {
                // Any status other than success lands here; analytics are still sent last.
                this@PaymentInformationViewModel.event.value = CALLBACK.PAYMENTS_FAILED
                this@PaymentInformationViewModel.event.value = CALLBACK.HIDE_PROGRESS_BAR
                Log.d("success failed", "" + it.data.toString())
                this@PaymentInformationViewModel.event.value = CALLBACK.SCREEN_LOAD_ANALYTICS
            }
        }
    }

    /**
     * Gift cards are shown only in "corewallet"; other modules send nothing.
     */
    fun showGiftcard() {
        if (walletSettings.module == "corewallet") {
            event.value = CALLBACK.SHOW_GIFT_CARD
        }
    }

    /**
     * Works per module. "corewallet" fetches the balance and the history, each sending its own
     * events. "SHOP_EDIT_ORDER" turns the toggle on when allocated BANNERCASH rows have a balance,
     * and "shop" turns it on when totalBannerCashAmount exceeds 0. Both shop modules send the
     * balance event only when totalBannerCashBalance parses above 0; for example, "$5.00" gives
     * 5.0. Other modules do nothing.
     */
    internal fun getBannerCash() {
        when (walletSettings.module) {
            "corewallet" -> {
                event.value = CALLBACK.SHOW_PROGRESS_BAR
                getBannerCashBalance(CALLBACK.BANNER_CASH_BALANCE_WALLET)
                getBannerCashHistory()
            }

            "SHOP_EDIT_ORDER" -> {
                isBannerCashToggleOn = bannerCashTotalBalanceAmount > 0
                if (totalBannerCashBalance.isNotEmpty() && totalBannerCashBalance.removePrefix("$")
                        .toDouble() > 0.0
                ) {
                    event.value = CALLBACK.BANNER_CASH_BALANCE_SHOP
                }
            }

            "shop" -> {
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
        // Outside the DirectSpend flow, the screen is asked to reload accounts and the FSA/HSA
        // marker is cleared. Inside that flow, with a customer id in "shop", banner cash is
        // refreshed and cardType is cleared, so the next call takes the first branch.
        if (cardType != "DirectSpend") {
            event.value = CALLBACK.PAYMENTS_ACOUNTS
            isFsaHsaCardAdded = ""
        } else {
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

    /**
     * Picks the first default payment and, on a later main-loop pass, calls the extension
     * errorBoxShop(PaymentMethod?). Overload resolution picks the extension because this member
     * accepts only a list. When no payment is default the value is null, and the extension sends
     * nothing.
     */
    fun errorBoxShop(payments: List<PaymentMethod>) {
        val defaultPayment = payments.firstOrNull { it.defaultAccount }
        viewModelScope.launch(Dispatchers.Main) {
            errorBoxShop(defaultPayment)
        }
    }

    /**
     * Get Account Credit Group ID Balance
     */
    internal fun getBannerCashBalance(callBack: CALLBACK) {
        // With a null fdCustomerId, no request is made and no event is sent. ACCOUNT_CREDIT and
        // REWARDS are always requested, and GIFT_CARDS only when gift cards are offered.
        fdCustomerId?.let {
            val components = ArrayList<String>()
            components.add("ACCOUNT_CREDIT")
            components.add("REWARDS")

            if (addGiftCard) components.add("GIFT_CARDS")
            getBannerCashRepository.getBalance(AggregateBalanceRequest(components, it)).observeForever { balanceResponse ->

                if (balanceResponse.status == DataWrapper.STATUS.SUCCESS) {

                    // A success without totalBalance changes nothing and sends nothing. For
                    // example, totalBalance 12.5 gives "$12.5" and 12.5. A missing ACCOUNT_CREDIT
                    // or GIFT_CARDS group reads as 0.0, so its text is "0.0".
                    balanceResponse.data?.totalBalance?.let { it ->
                        totalBannerCashBalance = "$$it"
                        bannerCashTotalBalance = it.toDouble()
                        val groupBalance = balanceResponse.data?.groupBalances?.firstOrNull {
                            it.groupName == "ACCOUNT_CREDIT"
                        }?.groupBalance ?: 0.00

                        accountCreditGroupBalance = groupBalance.toString()

                        giftCreditGroupBalance =
                            (balanceResponse.data?.groupBalances?.firstOrNull { it.groupName == "GIFT_CARDS" }?.groupBalance ?: 0.00).toString()
                        // Dispatched later on the main thread while setValue delivers at once, so
                        // observers see HIDE_PROGRESS_BAR first and callBack after it. (postValue
                        // would drop it when the history's event is posted before it is delivered.)
                        viewModelScope.launch(Dispatchers.Main) { event.value = callBack }
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                } else {
                    // A failure resets the three balances, hides progress, and shows gift cards on
                    // a later main-loop pass.
                    accountCreditGroupBalance = "0.0"
                    giftCreditGroupBalance = "0.0"
                    totalBannerCashBalance = "$0.00"
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    viewModelScope.launch(Dispatchers.Main) { event.value = CALLBACK.SHOW_GIFT_CARD }
                }
            }
        }
    }

    /**
     * get Banner Cash History Details
     */
    internal fun getBannerCashHistory() {
        // Requests the first page of transactions. hasBannerCashHistory is true only when the
        // response reports at least one page. A success without parentTransactions sends nothing.
        // A failure still posts BANNER_CASH_HISTORY, so the screen gets the event without new
        // data.
        fdCustomerId?.let {
            getBannerCashRepository.getTransactions(1, it).observeForever { transactionsResponse ->
                if (transactionsResponse.status == DataWrapper.STATUS.SUCCESS) {
                    transactionsResponse.data?.parentTransactions?.let { _ ->
                        hasBannerCashHistory = transactionsResponse.data?.pages?.let { it.totalPages > 0 } == true
                        transactionHistoryResponse = transactionsResponse.data

                        viewModelScope.launch(Dispatchers.Main) { event.value = CALLBACK.BANNER_CASH_HISTORY }
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                } else {
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    event.postValue(CALLBACK.BANNER_CASH_HISTORY)
                }
            }
        }
    }

    private fun checkConditionsForPayments() {
        event.value = CALLBACK.CHECK_PAYMENTS_CONDITIONS
    }

    /**
     * Each matching check sends CONTINUE_ENABLE_DISABLE, so one call can send it several times, or
     * not at all when nothing matches. In "freshPass", only the default card's expiry, CVV or
     * FreshPass ineligibility counts.
     */
    fun checkForContinueBtnEnableOrDisable(payment: PaymentMethod) {

        if (payment.defaultAccount) {
            if (walletSettings.module == "freshPass" && (payment.cardExpired || payment.displayCVV || payment.isInEligibleForFreshPass)) {
                event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
            }
        }

        // The remaining checks only apply to the shop flows
        if (walletSettings.module != "shop" && walletSettings.module != "SHOP_EDIT_ORDER") return

        if (isAlternateCardRequired) event.value = CALLBACK.CONTINUE_ENABLE_DISABLE

        // Applies to the default card when it is expired, needs CVV or is expiring soon, or, with
        // FreshPass savings, when it is ineligible or has a PayPal subtype. For example, a default
        // PayPal card with fpSavingsEnabled false passes this check.
        if (payment.defaultAccount && (payment.cardExpired || payment.displayCVV || payment.cardExpiringSoon || (fpSavingsEnabled && payment.isInEligibleForFreshPass) || (fpSavingsEnabled && payment.paymentSubType.contains(
                "PAYPAL")))
        ) {
            event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
        }

        // With the radio button shown, FreshPass savings need an allocated credit card; a count of
        // 0 or -1 disables.
        if (showRadioButton && fpSavingsEnabled && creditCardCountViaTenderResponse <= 0) {
            event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
        }

        if (isAnyCardExpiredOrConfirmCvv) {
            event.value = CALLBACK.CONTINUE_ENABLE_DISABLE
        }
    }

    /**
     * Runs its body on Dispatchers.Main, so it executes on a later main-loop pass, after the
     * caller's current work and the events that work sent. The checks are independent, so one run
     * can send many messages in a row, and active observers receive each in order. The counts and
     * flags it reads must already reflect the latest response.
     */
    fun showAlternateCardError() {
        viewModelScope.launch(Dispatchers.Main) {
            if (clearText) {
                event.value = CALLBACK.CLEAR_ERROR_TEXT
            }
            // Refreshed from shopSetting on every run.
            isFpEnabledViaShopSettings = shopSetting.fpShopEnable ?: false
            /**
             * EBT card in the tender: substitutions and alternate card messages
             */
            if (walletSettings?.module == "shop" && ebtCardCountViaTenderResponse > 0) {
                // With an alternate card required and substitutions on, the message depends on the
                // unallocated amount. For example, unallocatedAmount 5.0 with neither direct spend
                // nor PayPal offered gives ALTERNATE_CREDIT_CARD_REQUIRED_WITH_UNALLOCATED_AMOUNT,
                // and with either one offered gives ADD_CREDIT_DEBIT_CARD. Without substitutions
                // and with nothing unallocated, nothing is sent.
                if (substitutions && !isAlternateCardRequired) {
                    event.value = CALLBACK.ERROR_SUBSTITUTIONS_BACKUPCARD_TRUE
                }
                if (isAlternateCardRequired) {
                    if (substitutions) {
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
                    // Reads fsahsaCardCountViaTenderResponse, which allocateResponseValues
                    // refreshes only while the flag is on.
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
                // With direct spend allocated, the toasts about a credit or PayPal card beside it
                // appear only while FreshPass is off in shopSetting. An alternate card requirement
                // sends its extra-charges message first.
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

            // Direct spend is on file and EBT is offered, yet no direct spend row is allocated
            // while an alternate card is required.
            if (walletSettings?.module == "shop" && isAlternateCardRequired && isEBTAdded && dsTokenNumberViaPaymentsResponse.isNotEmpty() && dsCardCountViaTenderResponse == 0) {
                event.value = CALLBACK.DS_NOT_AVAILABLE_ALTERNATIVE_CARD_REQUIRED
            }
            // Banner cash messages need a real customer id, a positive balance and the toggle on.
            // The card test passes unless both a credit card and a PayPal card are allocated:
            // counts 1 and 0 pass, 1 and 1 do not. With substitutions and exactly one EBT row, the
            // extra-charges message replaces the plain one when an alternate card is required.
            if (walletSettings.module == "shop") {
                fdCustomerId?.let {
                    if (it.isNotEmpty() && !it.equals("0")) {
                        totalBannerCashBalance?.let {
                            if (it.isNotEmpty() && it.removePrefix("$").toDouble() > 0.0) {
                                if (isBannerCashToggleOn) {
                                    if (creditCardCountViaTenderResponse <= 0 || paypalCardCountViaTenderResponse <= 0) {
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
                // Fires only while no allocation row exists.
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

            // Applies with FreshPass on and snsMessageTrue false, once a credit card is allocated
            // or a card was picked by radio button.
            if (walletSettings?.module == "shop" && isFpEnabledViaShopSettings && shopSetting.snsMessageTrue == false && (creditCardCountViaTenderResponse > 0 || radioButtonCardClicked)) {
                event.value = CALLBACK.FP_ENABLED_DOUBLE_MESSAGING
            }

            // Also fires when no card was picked by radio button and no credit card is allocated,
            // which includes the -1 count before any response.
            if (walletSettings?.module == "shop" && isFpEnabledViaShopSettings && (showRadioButton || (!radioButtonCardClicked && (creditCardCountViaTenderResponse <= 0)))) {
                event.value = CALLBACK.SHOW_FP_PAYPAL_MESSAGE
            }

            // With snsMessageTrue and FreshPass off, SCHEDULE_AND_SAVE needs an allocated credit
            // card; the EBT test >= 0 only excludes the -1 state. The next three checks can send
            // the same event again, under FreshPass or after it was removed.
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

            // Requires a credit card count of exactly 0, so the -1 state before any response does
            // not send it.
            if (walletSettings.module == "shop" && shopSetting.snsMessageTrue == true && creditCardCountViaTenderResponse == 0 && !isAlternateCardRequired && (!isFpEnabledViaShopSettings || isFreshPassRemoved)) {
                event.value = CALLBACK.SCHEDULE_AND_SAVE
            }
            // In "SHOP_EDIT_ORDER", the charges-and-refund message goes out whenever any PayPal,
            // credit or EBT balance is non-zero. With all four at 0.0 it needs a positive banner
            // cash balance: "$3.00" sends it, "$0.00" does not.
            when (walletSettings?.module) {
                "SHOP_EDIT_ORDER" -> {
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

            // Sends the declined message when the pin pad, shop or FSA/HSA settings carry error
            // text; the nested else chain sends it at most once.
            if (walletSettings?.module == "shop" || walletSettings?.module == "SHOP_EDIT_ORDER") {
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
            // With the card limit reached, a list where every credit card is ineligible for
            // FreshPass marks all of them ineligible. all() is true for an empty list, so a user
            // with no credit cards also gets INELIGIBLE_FOR_FREEPASS.
            if (walletSettings?.module == "freshPass" || (walletSettings?.module == "shop" && fpSavingsEnabled)) {
                if (additionalPaymentMethods.allowedCardLimitExceeded) {
                    val creditCardResponses = payments.filter { it.type == "CREDITCARD" || it.type == "CREDIT_CARD" }
                    if (creditCardResponses.all { it.isInEligibleForFreshPass }) {
                        isAllCardsIneligibleForFreshPass = true
                        event.value = CALLBACK.INELIGIBLE_FOR_FREEPASS
                    }
                }
            }

            // A default PayPal payment also shows the FreshPass PayPal message, which an earlier
            // check in this run may already have sent.
            if (walletSettings.module == "shop" && isFpEnabledViaShopSettings) {
                val activePayment = payments.firstOrNull { it.defaultAccount }
                activePayment?.paymentSubType?.let {
                    if (it.contains("PAYPAL")) {
                        event.value = CALLBACK.SHOW_FP_PAYPAL_MESSAGE
                    }
                }
            }
        }
    }

    /**
     * Marks the EBT toggle-off for the two shop modules, so the next allocation sends
     * EBT_TOGGLE_OFF; APPLYFUNDS_EBT is sent in every module.
     */
    fun showToggleOffError()
    {
        if (walletSettings?.module == "shop" || walletSettings?.module == "SHOP_EDIT_ORDER"){
            isEbtToggledOff = true
        }
        event.value = CALLBACK.APPLYFUNDS_EBT
    }

    /**
     * Records the tapped position and whether its allocation row is expired or needs CVV, then
     * routes by type. For card types, expired or expiring soon opens ADD_UPDATE_EXP_CVV (also when
     * CVV is needed as well), and CVV or a confirm-CVV error alone opens ADD_UPDATE_CVV.
     * Otherwise, and always for EBT, the card view opens. Other types only update the two fields.
     */
    fun navigateToUpdateCardDetails(payment: PaymentMethod, position: Int) {
        selectedPaymentIndex = position
        val paymentCardResponse = tenderAllocationSummary.find { it.tokenNumber == payment.token }
        isExpiredOrConfirmCVVCardHavingAllocations = paymentCardResponse?.cardExpired == true
                || tenderAllocationSummary.find { it.tokenNumber == payment.token }?.displayCVV == true
        if (payment.type == "CREDITCARD" || payment.type == "CREDIT_CARD"
            || payment.type == "DIRECTSPEND" || payment.type == "DIRECT_SPEND"
            || payment.type == "EWALLET" || payment.type == "HEALTHCARE_FSAHSA"
        ) {
            if(shouldShowConfirmCvvError(payment)||payment.cardExpired || payment.displayCVV || payment.cardExpiringSoon)
            {
                if(payment.cardExpired && payment.displayCVV)
                {
                    event.value = CALLBACK.ADD_UPDATE_EXP_CVV
                }
                else if (payment.cardExpired || payment.cardExpiringSoon) {
                    event.value = CALLBACK.ADD_UPDATE_EXP_CVV
                }
                else if (shouldShowConfirmCvvError(payment) || payment.displayCVV) {
                    event.value = CALLBACK.ADD_UPDATE_CVV
                }
            }
            else
            {
                navigateToCardViewPage(payment)
            }

        } else if (payment.type == "EBT" || payment.type == "SNAP_EBT_CARD") {
                    navigateToCardViewPage(payment)
        }

    }

    fun navigateToCardViewPage(payment: PaymentMethod) {
        if (payment.type == "CREDITCARD" || payment.type == "CREDIT_CARD"
            || payment.type == "DIRECTSPEND" || payment.type == "DIRECT_SPEND"
            || payment.type == "EWALLET" || payment.type == "HEALTHCARE_FSAHSA"
        ) {
            // True when primaryPurposes contains AUTO_REPLENISHMENT and not DELIVERY_SUBSCRIPTION,
            // ignoring case; a null list gives false. For example, ["auto_replenishment"] is true,
            // and adding "DELIVERY_SUBSCRIPTION" makes it false.
            val isSNSEnabled = payment.primaryPurposes?.none { pp -> pp.equals("AUTO_REPLENISHMENT", true) } == false && payment.primaryPurposes?.none { pp -> pp.equals("DELIVERY_SUBSCRIPTION", true) } == true
            bundle.putString("creditcardNum", payment.maskedNumber)
            bundle.putString("creditHolderName", payment.holderName)
            // An OTC_INCOMM subtype replaces the card type written to the bundle.
            if (payment.paymentSubType.contains("OTC_INCOMM")) {
                bundle.putString("creditCardType", "OTC_INCOMM")
            } else {
                bundle.putString("creditCardType", payment.cardType)
            }
            bundle.putString("creditExpDate", payment.expiryDate)
            bundle.putString("creditid", payment.id)
            bundle.putString("cardType", payment.type)
            bundle.putString("paypalEmail", payment.email ?: "")
            bundle.putString("tenderTimeStampAdded", payment.tenderTimestamp ?: "")
            bundle.putBoolean("isSNSEnabled", isSNSEnabled)
            when (walletSettings?.module) {
                "shop", "SHOP_EDIT_ORDER", "freshPass" -> {
                    // In the shop and FreshPass modules, tapping the default card does nothing
                    // unless appName is "shop" and the radio button is showing; any other card is
                    // patched. For example, a default card in "freshPass" returns here, while a
                    // default card in "shop" with showRadioButton true sets paymentIdUpdatePatch
                    // and sends PAYMENT_UPDATE_PATCH.
                    if (payment.defaultAccount == true && (appName != "shop" || !showRadioButton)) return
                    paymentIdUpdatePatch = payment.id ?: ""
                    event.value = CALLBACK.PAYMENT_UPDATE_PATCH
                }
                "corewallet" -> {
                    event.value = CALLBACK.ADD_CREDIT_SHOW_DETAILS
                }
                else -> {
                    event.value = CALLBACK.ADD_CREDIT_SHOW_DETAILS
                }
            }
        } else if (payment.type == "EBT" || payment.type == "SNAP_EBT_CARD") {
            // EBT uses its own keys, and tenderTimestamp may be written as null.
            bundle.putString("ebtcardNum", payment.maskedNumber)
            bundle.putString("ebtHolderName", payment.holderName)
            bundle.putString("tenderTimeStampAdded", payment.tenderTimestamp)
            bundle.putString("ebtid", payment.id)
            event.value = CALLBACK.ADD_EBT_SHOW_DETAILS
        }
    }

    /**
     * Writes the direct spend bins, offer flag, toast flag, OTC Incomm lists and limit into
     * bundleAddCards. This happens outside "freshPass" and "SHOP_EDIT_ORDER", and only when direct
     * spend bins exist; otherwise earlier keys stay as they were.
     */
    fun navigateToAddCardDetails(paymentResponse: WalletPaymentMethodsResponse) {

        if (walletSettings?.module != "freshPass" && walletSettings?.module != "SHOP_EDIT_ORDER") {
            if (paymentResponse.validBinForDirectSpend != null && paymentResponse.validBinForDirectSpend!!.isNotEmpty()) {
                bundleAddCards.putStringArray(
                    "bin_direct_spend", paymentResponse.validBinForDirectSpend?.toTypedArray()
                )
                bundleAddCards.putBoolean(
                    "add_direct_spend_card", paymentResponse.additionalPaymentMethods.addDirectSpendCard
                )
                bundleAddCards.putBoolean("display_toast", displayToast)
                bundleAddCards.putStringArray(
                    "OTC_INCOMM_CLOSED_LIST", paymentResponse.binNumbers?.OTC_INCOMM_CLOSED?.toTypedArray()
                )
                bundleAddCards.putStringArray(
                    "OTC_INCOMM_OPEN_LIST", paymentResponse.binNumbers?.OTC_INCOMM_OPEN?.toTypedArray()
                )
                bundleAddCards.putBoolean(
                    "allowedDirectSpendCardLimitExceeded",
                    additionalPaymentMethods.allowedDirectSpendCardLimitExceeded
                )
            }
        }
    }

    /**
     * Fills bundle for the EBT sheet from the tapped card and the current EBT state, saves the bin
     * status and token through Utils, then opens the sheet.
     */
    fun navigateToAddEbtAmount(payment: PaymentMethod, checkBalance: Boolean = false, toggleState: Boolean = false) {
        bundle.putString("token_ebt_shop", payment.token)
        bundle.putString("last4digits_ebt_shop", payment.maskedNumber)
        bundle.putBoolean("check_balance", checkBalance)
        bundle.putBoolean("ebt_toggle_state", toggleState)
        bundle.putDouble("ebt_amount_food", amountFood)
        bundle.putDouble("ebt_amount_cash", amountCash)
        bundle.putString("ebt_token_number", tokenNumber)
        bundle.putBoolean("ebt_food_enabled", isEbtSnapEnabled)
        bundle.putBoolean("ebt_cash_enabled", isEbtCashEnabled)

        Utils.saveEbtBinResultStatus(EBTBinResultStatus(isEbtSnapEnabled, isEbtCashEnabled))
        Utils.savePaymentsInfo(PaymentsInfo(payment.token))
        event.value = CALLBACK.SHOW_BOTTOMSHEET_EBT
    }

    /**
     * Only records the toggle and opens the direct spend sheet; no funds are applied here.
     */
    fun enableDCToggle()
    {
        isDSToggleStateFlag = ToggleState.TOGGLE_ON
        dsAddedThrough = "dsToggle"
        event.value = CALLBACK.SHOW_BOTTOMSHEET_DS
    }

    /**
     * Records TOGGLE_OFF, which makes the bottom-sheet check false for any later applyFunds.
     */
    fun disableDCToggle(){
        isDSToggleStateFlag = ToggleState.TOGGLE_OFF
        event.value =  CALLBACK.APPLY_FUNDS_TOGGLEOFF_DS
    }

    /**
     * Records TOGGLE_ON first because applyFunds reads it: when nothing is left to pay and the
     * other conditions hold, applyFunds only sends SWITCH_PAYMENTS. Otherwise the amount is
     * fsaBalance, or estimatedTotal when fsaBalance is empty (an empty fsaBalance with "42.10"
     * gives 42.1). isFsaHsaIncluded 1 lets the FSA/HSA values replace the others while the flag is
     * on.
     */
    fun enableFsaHsaToggle(fsaBalance: String = "") {
        isFSAHSAToggleStateFlag = ToggleState.TOGGLE_ON
        applyFunds(0.0, 0.0, 0.0, false, false,-1,
                        (if (fsaBalance.isNotEmpty()) fsaBalance else estimatedTotal).toDouble(), 1)
    }

    /**
     * TOGGLE_OFF makes the bottom-sheet check false, so this always sends a request.
     * isFsaHsaIncluded 0 is not -1, so with the feature flag on the FSA/HSA allocation is sent
     * with 0.0.
     */
    fun disableFsaHsaToggle() {
        isFSAHSAToggleStateFlag = ToggleState.TOGGLE_OFF
        applyFunds(0.0, 0.0, 0.0, false, false,-1, 0.0, 0)
    }

    /**
     * Called after an apply-funds response that has allocations, and after a failed apply-funds
     * call.
     */
    fun resetToggleStates() {
        isBannerCashToggleStateFlag = ToggleState.NONE
        isFSAHSAToggleStateFlag = ToggleState.NONE
        isDSToggleStateFlag = ToggleState.NONE
        isEBTToggleStateFlag = ToggleState.NONE
    }

    /**
     * This method is to get response from repository class
     */
    fun getTenderEligibility() {
        event!!.setValue(CALLBACK.SHOW_PROGRESS_BAR)
        val tenderResponseLiveData = tenderEligibilityRepository.fetchTenderEligibility()
        tenderResponseLiveData.observeForever { tenderResult ->
            if (tenderResult.status == DataWrapper.STATUS.SUCCESS) {
                tenderResponse = tenderResult.data
                tenderResponse?.let {
                    tenderResponse->
                    if (tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary != null){
                        tenderAllocationSummary = (tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary ?: emptyList()) as MutableList<TenderEligibilityAllocationSummary>
                        allocateResponseValues(tenderResponse)
                    }
                }
                Log.d("checkingpaypalresponse tendereligiblity","${tenderResponse}")
                Log.d("tenderAllocationSummary",tenderAllocationSummary.toString())
                event!!.setValue(CALLBACK.PAYMENTS_ACOUNTS)
                // The preorder update needs allocations and no expired or CVV card. The flag is
                // cleared only after the update runs, so a response that fails these tests leaves
                // it set for the next one.
                if(invokePreOrderAfterTE==true && tenderAllocationSummary.size>0
                    && !isAnyCardExpiredOrConfirmCvv) {
                    var requestValues = Utils.createPreOrderRequestValues(walletSettings,shopSetting,tenderResponse!!)
                    if(requestValues!=null) {
                        Utils.updatePreOrderPayment(requestValues,
                            getApplication<Application>().applicationContext, "SAVED_PAYMENTS_SCREEN")
                    }
                    invokePreOrderAfterTE=false
                }
            }
            else {
                Log.d("Tender eligibility request failed","${tenderResult.data}")
                event!!.setValue(CALLBACK.HIDE_PROGRESS_BAR)
                event!!.setValue(CALLBACK.API_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Sends the version from the last response. When the server answers that substitutions are no
     * longer allowed, the toast and a tender eligibility reload follow and progress stays shown. A
     * response that still allows them or has no data only hides progress, and so does a failure.
     */
    fun removeSubstitutions() {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val liveData = removeSubsRepository.removeSubstitutions(versionNum)
        liveData.observeForever {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    Log.d("Remove suns request passed", it.data.toString())
                    it.data?.let { data ->
                        if (!data.substitutionsAllowed) {
                            isSubsRemoved = true
                            event.value = CALLBACK.REMOVE_SUBSTITUTIONS_TOAST
                            event.value = CALLBACK.TENDER_ELIGIBILITY
                        }
                    }
                    if (it.data?.substitutionsAllowed != false) {
                        event.value = CALLBACK.HIDE_PROGRESS_BAR
                    }
                }
                else -> {
                    Log.d("Remove funds request failed", it.data.toString())
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
        }
    }

    fun removeSubstitutionsButtonDrawer() {
        event.value = CALLBACK.REMOVE_SUBSTITUTIONS_BOTTOM_DRAWER
    }

    /**
     * Styles the first case-insensitive match of clickableText in inputText as bold, coloured and
     * clickable. clickableText must occur in inputText, since no match gives start -1 and setSpan
     * rejects that range. For example, "Tap here to edit" with "HERE" spans indices 4 to 8.
     */
    fun makeSpannableText(
        context: Context,
        inputText: String,
        clickableText: String,
        colorResId: Int = R.color.wallet_text_color,
        onClick: () -> Unit
    ): SpannableString {
        val spannableString = SpannableString(inputText)
        val clickableStart = inputText.indexOf(clickableText, ignoreCase = true)
        val clickableEnd = clickableStart + clickableText.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }
        }
        spannableString.setSpan(clickableSpan, clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Reads the first allocation row with the given subtype: its amount in "shop", its
     * balanceAmount in "SHOP_EDIT_ORDER", and 0.0 for other modules or when no row matches.
     */
    private fun getAmount(appName: String, paymentSubType: String): Double {
        val summary = tenderAllocationSummary.find { it.paymentSubType == paymentSubType }
        return when (appName) {
            "shop" -> summary?.amount ?: 0.0
            "SHOP_EDIT_ORDER" -> summary?.balanceAmount ?: 0.0
            else -> 0.0
        }
    }

    private fun hasEBT(): Boolean {
        return tenderAllocationSummary.any { it.paymentType == "EBT" }
    }

    /**
     * The parameters work as codes. dsAmount 1.0 includes direct spend and 0.0 sets it to zero.
     * isBannerCashIncluded -1 means not a banner cash request, 1 sends banner cash values, and any
     * other value sends an empty list. Any isFsaHsaIncluded other than -1 makes FSA/HSA values
     * replace everything else while the feature flag is on. cash and food are compared with
     * exactly 0.0 and 1.0.
     */
    fun applyFunds(
        cash: Double, food: Double, dsAmount: Double, isDSToggled: Boolean = false,
        isBannerCashToggled: Boolean = false, isBannerCashIncluded: Int = -1,
        fsaHsaAmount: Double = -0.0, isFsaHsaIncluded: Int = -1
    ) {
        // When the toggles and the allocation show nothing left to pay, no request is made. The
        // tender that triggered the call is recorded, SWITCH_PAYMENTS is sent, and the gift card
        // marker is cleared.
        if (shouldShowBottomSheetBasedOnPaymentConditions()) {
            if (dsAmount == 1.0) {
                lastClickedTenderType = "DIRECTSPEND"
            }
            if (isBannerCashToggled) {
                lastClickedTenderType = "BANNERCASH"
            }
            if (Utils.fsaHsaFeatureFlagStatus && isFsaHsaIncluded != -1) {
                lastClickedTenderType = "HEALTHCARE_FSAHSA"
            }
            event.value = CALLBACK.SWITCH_PAYMENTS
            isGiftCardAdded = false
        } else {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        var tenderValues: List<TenderAllocationSummaryRequest> = arrayListOf()
        var tempTenderValues: MutableList<TenderAllocationSummaryRequest> = arrayListOf()
        // The direct spend allocation is always built, at 1.0 or at 0.0, and the branches below
        // choose whether to use it.
        val dsValues = if (dsAmount == 1.0) {
            Utils.createDSTenderAllocationValues(
                dsAmount,
                dsTokenNumberViaPaymentsResponse,
                payments
            )
        } else {
            Utils.createDSTenderAllocationValues(
                0.0,
                dsTokenNumberViaPaymentsResponse,
                payments
            )
        }
        // Current EBT amounts from the existing allocation, kept when direct spend is added next
        // to EBT: row amounts in "shop", balances in "SHOP_EDIT_ORDER".
        val snap = getAmount(appName, "EBT_SNAP")
        val ebtCash = getAmount(appName, "EBT_CASH")

        // Later matching conditions override the values chosen by earlier ones
        if (isBannerCashIncluded != -1) {
            // Banner cash requests ignore cash, food and dsAmount. applyBannerCashToggle passes 1
            // and gets the banner cash values; a value of 0 would leave tenderValues empty.
            if (isBannerCashIncluded == 1) {
                tenderValues = Utils.createBannerCashTenderAllocationValues(tenderResponse, isBannerCashToggled)
            }
        } else {
            // For example, applyFunds(0.0, 20.0, 0.0) starts from direct spend at zero, then
            // isZero matches the 0.0 cash, so EBT values for food 20.0 and cash 0.0 win.
            // applyFunds(0.0, 0.0, 1.0) with an EBT row ends with direct spend plus the current
            // snap and cash amounts; without an EBT row it ends with direct spend alone.
            if (dsAmount == 0.0) {
                tenderValues = dsValues
            }
            if (isZero(cash, food)) {
                tenderValues = Utils.createEBTTenderAllocationValues(food, cash, tokenNumber)
            }
            if (dsAmount == 1.0 && hasEBT()) {
                tenderValues = dsValues + Utils.createTenderAllocationValues(snap, ebtCash, tokenNumber)
            }
            if (dsAmount == 1.0 && !hasEBT()) {
                tenderValues = dsValues
            }
            if (isOne(cash, food)) {
                tenderValues = dsValues + Utils.createTenderAllocationValues(snap, ebtCash, tokenNumber)
            }
        }
        // Runs after every other branch, so with the feature flag on, FSA/HSA values entirely
        // replace the banner cash, direct spend and EBT values; fsaHsaAmount is sent as given.
        if (isFsaHsaIncluded != -1 && Utils.fsaHsaFeatureFlagStatus) {
            tempTenderValues = arrayListOf()
            tenderValues = Utils.createFSAHSATenderAllocationValues(fsaHsaAmount,
                fsAHsaTokenNumberViaPaymentsResponse,
                payments)
        }

        WalletLogger.info("PaymentInformationViewModel","Apply funds request $tenderValues.toString()")
        Log.d("TAG", "Apply funds request $tenderValues.toString()")
        // Token of the first EBT payment, handed to the preorder request that is built on success.
        val debitCardObj = payments.find { payment: PaymentMethod ->
            payment.type == "EBT"
        }
        ebtTokenNumberDs = debitCardObj?.token.toString()
        var cartId: String? = shopSetting.cartId
        if (cartId.isNullOrEmpty()) {
            // A missing or empty cart id is sent as an empty string.
            cartId = ""//if cart id not present then empty string
        }
        val applyFundsRequest = ApplyFundsRequest(cartId, tenderValues)
        val liveData = applyFundsRepository.applyFunds(applyFundsRequest)
        // Every call registers a new observeForever observer on the LiveData returned for this
        // request.
        liveData.observeForever {
            when (it.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    WalletLogger.info("TAG", "Apply funds response $it.data.toString()")
                    tenderResponse = it.data
                    Log.d("TAG", "Apply funds response $tenderResponse")
                    // A success without an allocation summary only clears the two flags below; no
                    // event is sent, and the derived fields keep their values.
                    tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.let { allocationSummary ->
                        tenderAllocationSummary = allocationSummary as MutableList<TenderEligibilityAllocationSummary>
                        allocateResponseValues(tenderResponse)
                        // An empty allocation with a customer id in the response refreshes banner
                        // cash.
                        if (tenderAllocationSummary.isEmpty()) {
                            if (tenderResponse?.customerPreferences?.fundsAllocation?.data?.fdCustomerId.isNotNullAndNotEmpty()) {
                                getBannerCash()
                            }
                        }
                        // Set on every success that carries an allocation summary.
                        invokePreOrderCallback = true
                        // With allocations present, all toggle flags return to NONE. The preorder
                        // is then updated, unless a card is expired or needs CVV, in which case
                        // PRE_ORDER_EVENTS is sent.
                        if (tenderAllocationSummary.size > 0 && tenderResponse != null){
                            resetToggleStates()
                            if (!isAnyCardExpiredOrConfirmCvv) {
                                val payment = Utils.createPreOrderRequestValues(
                                    walletSettings,
                                    shopSetting,
                                    tenderResponse!!, ebtTokenNumberDs
                                )
                                payment?.let {
                                    Utils.updatePreOrderPayment(it, getApplication<Application>().applicationContext, "SAVED_PAYMENTS_SCREEN")
                                }

                            } else {
                                event.value = CALLBACK.PRE_ORDER_EVENTS
                            }
                        }
                        // Only an empty allocation outside the DirectSpend flow redisplays the
                        // list and hides progress here.
                        if (cardType != "DirectSpend" && tenderAllocationSummary.isEmpty()) {
                            event.value = CALLBACK.DISPLAY_ADAPTER
                            event.value = CALLBACK.HIDE_PROGRESS_BAR
                        }
                    }
                    // Any successful response clears the declined-payment marker that blocks the
                    // bottom-sheet path.
                    if (Utils.applyFundsForPaymentsDeclined) {
                        Utils.applyFundsForPaymentsDeclined = false
                    }
                    isGiftCardAdded = false
                }

                else -> {
                    WalletLogger.error("PaymentInformationViewModel","Apply funds request failed$it.data.toString()")
                    // A failure also returns every toggle flag to NONE before hiding progress and
                    // reporting the error.
                    resetToggleStates()
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    event.value = CALLBACK.API_FAILURE_MESSAGE
                    isGiftCardAdded = false
                }

            }
        }
        }

    }

    fun showSubstitutionsToast() {
        event.value = CALLBACK.SHOW_TOAST
    }

    fun showBannerCashToast() {
        event.value = CALLBACK.SHOW_TOAST_BC_CARD_ADDED
    }

    fun hidePaymentMethodsForEditOrder() {
        event.value = CALLBACK.HIDE_PAYMENT_METHODS_EDIT_ORDER
    }

    fun payWithAnotherMethod(){
        event.value = CALLBACK.PAY_WITH_ANOTHER_METHOD
    }

    /**
     * Derives the screen's allocation state from a response. Counts and several flags read
     * this.tenderResponse, amounts read the argument, and the final check reads
     * tenderAllocationSummary, so callers set both fields from the same response first. Events go
     * out only after the amounts and balances are set.
     */
    fun allocateResponseValues(response: TenderEligibilityResponse?) {

        // Double text of the estimated price, for example 42.1 becomes "42.1", and "0.0" when the
        // price is missing.
        estimatedTotal = (response?.wysiwygOrderSummary
                ?.totalEstimatedPrice ?: 0.0).toString()
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            var totalBalanceAmount = 0.0
            for (index in tenderAllocationSummary.indices) {
                if (tenderAllocationSummary[index].balanceAmount > 0.0) {
                    totalBalanceAmount = BigDecimal(totalBalanceAmount.toString())
                        .add(BigDecimal(tenderAllocationSummary[index].balanceAmount.toString()))
                        .toDouble()
                }
            }
            // In "SHOP_EDIT_ORDER" the total is the sum of positive balances plus the unallocated
            // amount, added as BigDecimal values built from decimal text. For example, balances
            // 10.1 and 0.2 with 0.0 unallocated give "10.3", where adding the doubles directly
            // gives 10.299999999999999.
            estimatedTotal = BigDecimal(totalBalanceAmount.toString()).add(
                BigDecimal(
                    (tenderResponse?.customerPreferences?.fundsAllocation?.unallocatedAmount ?: 0.0).toString()
                )
            ).toString()
        }

        // Matching sub-error codes are appended to cartInEligibilityErrorCode on every call.
        response?.errors?.let { errors ->
            errors.forEach { error ->
                error.subErrors?.filter {
                    it.code in listOf(
                        FASErrorCode.IneligibleBenefitCardError9002.code,
                        FASErrorCode.IneligibleBenefitCardError9003.code,
                        FASErrorCode.IneligibleEBTError9004.code
                    )
                }?.forEach {
                    it.code?.let { code -> cartInEligibilityErrorCode.add(code) }
                }
            }
        }

        // if fsahsa FF enabled then put FSAHSA error code
        if (Utils.fsaHsaFeatureFlagStatus) {
            response?.errors?.let { errors ->
                errors.forEach { error ->
                    error.subErrors?.filter {
                        it.code in listOf(FASErrorCode.IneligibleFsaHsaError9008.code)
                    }?.forEach {
                        it.code?.let { code -> cartInEligibilityErrorCode.add(code) }
                    }
                }
            }
        }

        totalSnapAllocatedAmount =
            response?.customerPreferences?.fundsAllocation?.totalSnapAmount ?: 0.0
        // count gives 0 when the summary exists but has no matching rows; the previous value
        // survives only when the summary is null.
        creditCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "CREDITCARD" } ?: creditCardCountViaTenderResponse

        ebtCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "EBT" } ?: ebtCardCountViaTenderResponse

        paypalCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentSubType == "PAYPAL" } ?: paypalCardCountViaTenderResponse

        // A missing flag means no substitutions.
        substitutions = tenderResponse?.substitutionsAllowed ?: false
        unallocatedAmount =
            tenderResponse?.customerPreferences?.fundsAllocation?.unallocatedAmount ?: 0.0

        fpSavingsEnabled = shopSetting.fpShopEnable ?: false

        // A credit card row charged 0.0 counts as the backup card, and a PayPal row charged 0.0
        // sets isPayPalBackupCard.
        backupTokenNumber =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.amount == 0.0 && it.paymentType == "CREDITCARD" }?.tokenNumber
                ?: ""

        val paypalAllocatedToken =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.amount == 0.0 && it.paymentSubType == "PAYPAL" }?.tokenNumber

        isPayPalBackupCard = paypalAllocatedToken.isNullOrEmpty().not()

        backupTokenCardType =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.amount == 0.0 && it.paymentType == "CREDITCARD" }?.paymentSubType
                ?: ""
        // Edit order repeats the backup choice using balanceAmount instead of amount.
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            backupTokenNumber =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.balanceAmount == 0.0 && it.paymentType == "CREDITCARD" }?.tokenNumber
                    ?: ""

            val paypalAllocatedTokenBalance =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.balanceAmount == 0.0 && it.paymentSubType == "PAYPAL" }?.tokenNumber

            isPayPalBackupCard = paypalAllocatedTokenBalance.isNullOrEmpty().not()
            backupTokenCardType =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.balanceAmount == 0.0 && it.paymentType == "CREDITCARD" }?.paymentSubType
                    ?: ""
        }
        totalAllocatedAmount =
            response?.customerPreferences?.fundsAllocation?.totalAllocatedAmount
                ?: 0.0
        amountFood =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentSubType == "EBT_SNAP" }?.amount ?: 0.0

        amountCash =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentSubType == "EBT_CASH" }?.amount ?: 0.0

        tokenNumber =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "EBT" }?.tokenNumber ?: ""

        isAlternateCardRequired =
            tenderResponse?.customerPreferences?.fundsAllocation?.isAlternateCardRequired ?: false

        dsCardCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "DIRECTSPEND" } ?: dsCardCountViaTenderResponse

        fsaHsaCountViaTenderResponse =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentType == "HEALTHCARE_FSAHSA" } ?: fsaHsaCountViaTenderResponse

        // The first credit card row in the allocation, whether or not anything is charged to it.
        defaultCCTokenNumber =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "CREDITCARD" }?.tokenNumber ?: ""

        defaultCCType =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "CREDITCARD" }?.paymentSubType ?: ""

        // Direct spend uses the row amount in "shop" and balanceAmount in "SHOP_EDIT_ORDER";
        // FSA/HSA below follows the same rule while its flag is on.
        dsAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "DIRECTSPEND" }?.amount ?: 0.0
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            dsAmount = response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "DIRECTSPEND" }?.balanceAmount ?: 0.0
        }

        if (Utils.fsaHsaFeatureFlagStatus) {
            fsaHsaAmount =
                response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.paymentType == "HEALTHCARE_FSAHSA" }?.amount ?: 0.0
            if(walletSettings.module=="SHOP_EDIT_ORDER"){
                fsaHsaAmount = response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.firstOrNull { it.paymentType == "HEALTHCARE_FSAHSA" }?.balanceAmount ?: 0.0
            }
        }

        ccBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentType == "CREDITCARD" }?.balanceAmount ?: 0.0
        ppBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.firstOrNull { it.paymentSubType == "PAYPAL" }?.balanceAmount ?: 0.0

        bannerCashCreditBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "AC_COA" }?.balanceAmount
                ?: 0.0

        bannerCashRefundBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "AC_REFUND" }?.balanceAmount
                ?: 0.0

        bannerCashTotalBalanceAmount =
            bannerCashCreditBalanceAmount + bannerCashRefundBalanceAmount


        // Sum of balanceAmount over all BANNERCASH rows, or 0.0 with no summary. In
        // "SHOP_EDIT_ORDER", getBannerCash turns the toggle on from this value.
        bannerCashTotalBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter { it.paymentType == "BANNERCASH" }
                ?.sumOf {
                    it.balanceAmount
                }
                ?: 0.0

        ebtFoodBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "EBT_SNAP" }?.balanceAmount
                ?: 0.0
        ebtCashBalanceAmount =
            response?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull { it.paymentSubType == "EBT_CASH" }?.balanceAmount
                ?: 0.0
        versionNum = response?.versionNumber ?: 0

        // Shows the allocated banner cash when it parses above 0, otherwise the available amount,
        // each as "$" plus Utils.getValueUptoTwoDecimalDigits of the text. Allocated text that
        // does not parse counts as 0.0 here.
        if ((tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
            totalBannerCashBalance = "$" + Utils.getValueUptoTwoDecimalDigits(
                tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAmount ?: "0.0"
            )
        } else {
            totalBannerCashBalance = "$" + Utils.getValueUptoTwoDecimalDigits(
                tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAvailableAmount
                    ?: "0.0"
            )
        }

        // Edit order prefers the summed row balances when they are positive, and also stores the
        // delta amount text.
        if(walletSettings.module=="SHOP_EDIT_ORDER"){
            totalBannerCashBalance = if (bannerCashTotalBalanceAmount > 0.0) {
                "$" + Utils.getValueUptoTwoDecimalDigits(
                    bannerCashTotalBalanceAmount.toString()
                )
            } else {
                "$" + Utils.getValueUptoTwoDecimalDigits(
                    tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashAvailableAmount
                        ?: "0.0"
                )
            }


            totalBannerCashDeltaAmount =
                tenderResponse?.customerPreferences?.fundsAllocation?.data?.totalBannerCashDeltaAmount
                    ?: "0.0"

            }


        // ALLOCATE_TENDER_VALUES always goes first. In the shop modules the PayPal toast follows
        // on every allocation while isPayPalAdded stays true. EBT_TOGGLE_OFF follows while the
        // toggle-off marker is set, and that branch also stops the next showAlternateCardError
        // from clearing error text.
        CALLBACK.ALLOCATE_TENDER_VALUES.also { event.value = it }
        if (isPayPalAdded && (appName == "shop" || appName == "SHOP_EDIT_ORDER")) CALLBACK.SHOW_PAY_PAL_SUCCESS_TOAST.also { event.value = it }
        if (isEbtToggledOff) {
            clearText = false
            CALLBACK.EBT_TOGGLE_OFF.also { event.value = it }
        }
        var cardCount =
            tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                ?.count { it.paymentSubType == "EBT_CASH" } ?: 0

        // Refreshes the second FSA/HSA count, which showAlternateCardError reads, only while the
        // feature flag is on.
        if (Utils.fsaHsaFeatureFlagStatus) {
            fsahsaCardCountViaTenderResponse =
                tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
                    ?.count { it.paymentType == "HEALTHCARE_FSAHSA" } ?: fsahsaCardCountViaTenderResponse
        }

        // Computed after the events above, so an observer that reacts to ALLOCATE_TENDER_VALUES
        // immediately still sees the previous value.
        isAnyCardExpiredOrConfirmCvv = tenderAllocationSummary.any { it.cardExpired || it.displayCVV }
    }

    fun continueWithEbt() {
        event.value = CALLBACK.ADD_EBT_AMOUNT
    }

    fun addEbt() {
        event.value = CALLBACK.ADD_EBT_CARD
    }

    /**
     * With no direct spend payment on file (isDSAdded true), this opens add-card in direct spend
     * mode and mutes the toast when a credit or PayPal card is allocated. Otherwise it applies
     * funds with dsAmount 1.0, which includes direct spend.
     */
    fun continuewithDS() {
        if (isDSAdded) {
            isDirectSpend = true
            bundleAddCards.putBoolean("card_added-type", true)
            if (creditCardCountViaTenderResponse > 0 || paypalCardCountViaTenderResponse > 0) {
                displayToast = false
            }
            bundleAddCards.putBoolean("display_toast", displayToast)
            event.setValue(CALLBACK.ADD_CREDIT_CARD)
        } else {
            applyFunds(0.000, 0.000, 1.000, true)
        }
    }

    fun continueToRemoveSubstitutions() {
        event.value = CALLBACK.REMOVE_SUBSTITUIONS
    }

    fun loadPaypal() {
        event.value = CALLBACK.SHOW_ALERT_DIALOG
    }

    /**
     * Sends ADD_CREDIT_CARD only in "corewallet" or "shop", with the FSA/HSA feature flag on and
     * below the card limit.
     */
    fun loadFsaHsaCard() {
        val module = walletSettings.module
        if ((module == "corewallet" || module == "shop") && Utils.fsaHsaFeatureFlagStatus && !hasReachedFsaHsaCardLimit) {
            event.setValue(CALLBACK.ADD_CREDIT_CARD)
        }
    }

    /**
     * Stores the client token, or empty when the response has none, before sending LOAD_PAYPAL, so
     * payPalClientToken is set when that event arrives. A failure hides progress and sends
     * PAYPAL_FAILED.
     */
    fun getPayPalClientToken() {
        getPayPalClientIdRepository.getPaypalClientId().observeForever { aVoid: DataWrapper<GetPayPalClientIdResponse?> ->
            Log.d(
                "GetPayPalClientIdResponse",
                aVoid.data.toString()
            )
            errorCode = aVoid.errorCode.toString()
            if (aVoid.status === DataWrapper.STATUS.SUCCESS) {
                DataWrapper<GetPayPalClientIdResponse>()
                Log.d(
                    "GetPayPalClientIdResponse id is ",
                    aVoid.data.toString()
                )
                val clientToken = aVoid.data?.clientToken ?: ""

                // Send success status to reload UI
                payPalClientToken = clientToken
                event.value = CALLBACK.LOAD_PAYPAL
            } else {
                // Send failed status to reload UI
                event.value = CALLBACK.HIDE_PROGRESS_BAR
                event.value = CALLBACK.PAYPAL_FAILED
            }
        }
    }

    /**
     * Builds the request from the PayPal nonce: payer details, billing address and the nonce
     * string, with type "EWALLET" and subtype "PAYPAL". On success isPayPalAdded is set before
     * LOAD_PAYMENTS. In the shop modules the success toast comes from allocateResponseValues while
     * isPayPalAdded is true, so it is sent directly only in other modules.
     */
    fun createPaypalPayment(payPalAccountNonce: PayPalAccountNonce) {
        event.value = CALLBACK.SHOW_PROGRESS_BAR
        val createPayPalPaymentRequest = PaypalCreatePaymentRequest(
            payPalAccountNonce.billingAddress.postalCode,
            payPalAccountNonce.email,
            payPalAccountNonce.firstName,
            payPalAccountNonce.lastName,
            payPalAccountNonce.payerId,
            Utils.getModuleName(
                walletSettings.module
            ),
            payPalAccountNonce.string,
            "EWALLET",
            "PAYPAL",
            PayPalBillingAddress(
                payPalAccountNonce.billingAddress.streetAddress,
                payPalAccountNonce.billingAddress.extendedAddress,
                payPalAccountNonce.billingAddress.locality,
                payPalAccountNonce.billingAddress.countryCodeAlpha2,
                payPalAccountNonce.billingAddress.postalCode,
                payPalAccountNonce.billingAddress.region
            )
        )
        createPayPalPaymentRepository.createPaypalPayment(createPayPalPaymentRequest)
            .observeForever { response: DataWrapper<PaypalCreatePaymentResponse> ->
                Log.d(
                    "createPaypalPaymentResp", response.data.toString()
                )
                if (response.status === DataWrapper.STATUS.SUCCESS) {
                    // Set with payments success , if success occur then get latest payments
                    // response and show add paypal payment card
                    response.data?.let { paypalCreatePaymentResponse = it }
                    DataWrapper<PaypalCreatePaymentResponse>()
                    Log.d(
                        "createPaypalPayment id is ",
                        response.data.toString()
                    )
                    isPayPalAdded = true
                    Utils.setTenderAddedStatus(true, "PAYPAL")
                    event.value = CALLBACK.LOAD_PAYMENTS
                    if (appName != "shop"
                        && appName != "SHOP_EDIT_ORDER"
                    ) {
                        event.setValue(CALLBACK.SHOW_PAY_PAL_SUCCESS_TOAST)
                    }
                } else {
                    // Send failed status to reload UI
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                    event.value = CALLBACK.PAYMENTS_FAILED
                    event.value = CALLBACK.PAYPAL_FAILED
                }
            }
    }

    /**
     * On success FreshPass is marked removed and fpShopEnable is switched off on the ShopSettings
     * object given to the constructor, so later allocations read fpSavingsEnabled as false; tender
     * eligibility is then reloaded. A failure only hides progress.
     */
    fun removeFreshPass() {
        Log.d("removeFreshPassMethod", "removeFreshPassMethod")
        removeFreshPassRepository.removeFreshPass()
            .observeForever { productObjectDataWrapper: DataWrapper<RemoveFreshPassResponse> ->
                if (productObjectDataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                    Log.d(
                        "Remove freshpass request passed",
                        productObjectDataWrapper.data.toString()
                    )
                    isFreshPassRemoved = true
                    shopSetting.fpShopEnable = false
                    event.setValue(CALLBACK.TENDER_ELIGIBILITY)
                } else {
                    Log.d(
                        "Remove funds request failed",
                        productObjectDataWrapper.data.toString()
                    )
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
    }

    fun showPaypalFpDrawer() {
        event.value = CALLBACK.FP_PAYPAL_SHOW_DRAWER
    }

    /**
     * True only when the shop error carries the confirm-CVV code and its token matches this card.
     * A null errorData fails the first test.
     */
    fun shouldShowConfirmCvvError(payment: PaymentMethod): Boolean {
        return shopSetting.errorData?.errorCode == CONFIRM_CVV_ERROR_CODE
                && shopSetting.errorData.errorToken == payment.token
    }

    fun showSwitchPaymentsPopup() {
        event.value = CALLBACK.SWITCH_PAYMENTS
    }

    /**
     * Also needs "shop", a flow other than DirectSpend, no just-added FSA/HSA card and no declined
     * marker. The toggle test needs no switch at TOGGLE_OFF, at least one at TOGGLE_ON, no gift
     * card just added and a non-empty allocation. For example, direct spend TOGGLE_ON, a
     * CREDITCARD row at 0.0 and unallocatedAmount 0.0 give true; a row at 12.0 gives false. A
     * missing credit or e-wallet row counts as 0.0.
     */
    private fun shouldShowBottomSheetBasedOnPaymentConditions(): Boolean {
        // Only when no credit card or e-wallet amount is left to pay and nothing is unallocated
        return (appName == "shop"
                && cardType != "DirectSpend"
                && isFsaHsaCardAdded != "Y"
                && Utils.applyFundsForPaymentsDeclined.not()
                && (tenderAllocationSummary.find {
            it?.paymentType == "CREDITCARD"
                    || it?.paymentType == "EWALLET"
        }?.amount ?: 0.0).run {
            (isDSToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isEBTToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isBannerCashToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isFSAHSAToggleStateFlag != ToggleState.TOGGLE_OFF
                    && isGiftCardAdded.not()
                    && (isDSToggleStateFlag == ToggleState.TOGGLE_ON
                    || isEBTToggleStateFlag == ToggleState.TOGGLE_ON
                    || isBannerCashToggleStateFlag == ToggleState.TOGGLE_ON
                    || isFSAHSAToggleStateFlag == ToggleState.TOGGLE_ON)
                    && tenderAllocationSummary.isNotEmpty()
                    && this <= 0.0 && unallocatedAmount == 0.0)
        })
    }

    /**
     * Stores the gift card attempts limit, false when absent, which addGiftCard reads. Both
     * outcomes hide progress after sending their own event.
     */
    fun callGiftCardLimitReachedAPI() {
        getGiftCardLimitReachedRepository.giftCardLimitReached()
            .observeForever { responseDataWrapper: DataWrapper<GiftCardLimitReachedResponse?> ->
                if (responseDataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                    allowedGiftCardAttemptsLimitExceeded =
                        responseDataWrapper.data?.allowedGiftCardAttemptsLimitExceeded ?: false
                    event.value = CALLBACK.GIFT_CARD_LIMIT_REACHED_SUCCESS
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                } else {
                    event.value = CALLBACK.GIFT_CARD_LIMIT_REACHED_FAILURE
                    event.value = CALLBACK.HIDE_PROGRESS_BAR
                }
            }
    }

    /**
     * True when any argument equals exactly 1.0; isZero below does the same for 0.0. For example,
     * (0.0, 20.0) makes isZero true and isOne false.
     */
    private fun isOne(vararg values: Double): Boolean {
        return Arrays.stream(values).anyMatch { v: Double -> v == 1.000 }
    }

    private fun isZero(vararg values: Double): Boolean {
        return Arrays.stream(values).anyMatch { v: Double -> v == 0.0 }
    }

    private var mPreorderLiveData = MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus>()

    private var mUnallocatedAmount: Double = 0.0

    /**
     * Gets the substitutions set for the member
     */
    fun getSubstitutions(): Boolean {
        return substitutions
    }

    /**
     * Gets the add gift card flag
     */
    fun getAddGiftCardFlowThroughCart(): Boolean {
        return addGiftCard
    }

    /**
     * set flag isExpiredOrConfirmCVVCardHavingAllocations
     *
     * @param isExpiredOrConfirmCVVCardHavingAllocations
     */
    fun setIsExpiredOrConfirmCVVCardHavingAllocations(isExpiredOrConfirmCVVCardHavingAllocations: Boolean) {
        this.isExpiredOrConfirmCVVCardHavingAllocations =
            isExpiredOrConfirmCVVCardHavingAllocations

    }

    /**
     * Sets the add gift card flag
     */
    fun setAddGiftCard(addGiftCard: Boolean) {
        addGiftCard.also { this.addGiftCard = it }
    }

    /**
     * Get flag invokePreOrderCallback
     */
    fun getInvokePreOrderCallback(): Boolean {
        return invokePreOrderCallback
    }

    /**
     * Sets flag invokePreOrderCallback
     */
    fun setInvokePreOrderCallback(invokePreOrderCallback: Boolean) {
        invokePreOrderCallback.also { this.invokePreOrderCallback = it }
    }

    /**
     * Sets the substitutions set for the member
     */
    fun setSubstitutions(substitutions: Boolean) {
        this.substitutions = substitutions
    }

    /**
     * Sets the is toast message visible flag
     */
    fun setIsToastMessageVisibleForCegFlow(isToastMsgVisible: Boolean) {
        isToastMessageVisible = isToastMsgVisible
    }

    /**
     * Sets the substitutions removed flag
     */
    fun setIsSubsRemovedFlag(isGCRemoved: Boolean) {
        isSubsRemoved = isGCRemoved
    }

    /**
     * Sets the gift card added flag
     */
    fun setIsGiftCardAddFlag(isGCAdded: Boolean) {
        isGiftCardAdded = isGCAdded
    }

    /**
     * Sets DIRECT_SPEND flag
     * @param isDirectSpend
     */
    fun setIsDirectSpend(isDirectSpend: Boolean) {
        this.isDirectSpend = isDirectSpend
    }

    /**
     * Gets isApplyFunds flag
     * @return applyFunds
     */
    fun getApplyFunds(): Boolean {
        return this.isApplyFunds
    }

    fun getBundleForAddCards(): Bundle {
        return this.bundleAddCards
    }

    fun getBundleForAddGiftCard(): Bundle {
        return this.bundleAddGiftCard
    }

    fun setIsCardAddedOrRemoved(isCardAdded: Boolean) {
        this.isCardAdded = isCardAdded
    }

    fun setIsGFAddedOrRemoved(isGiftCardAdded: Boolean) {
        this.isGiftCardAdded = isGiftCardAdded
    }

    fun getRadioButtonCardClicked(): Boolean {
        return radioButtonCardClicked
    }

    fun setRadioButtonCardClicked(radioButtonCardClicked: Boolean) {
        this.radioButtonCardClicked = radioButtonCardClicked
    }

    fun setIsDsToggleStateFlag(toggleState: ToggleState) {
        this.isDSToggleStateFlag = toggleState
    }

    /**
     * Applies the funds again with banner cash on or off as the toggle now stands.
     */
    fun applyBannerCashToggle() {
        // isBannerCashIncluded 1 makes the request carry only banner cash values. While the toggle
        // is on, a bottom-sheet outcome records "BANNERCASH" as the last clicked tender.
        applyFunds(0.0, 0.0, 0.0, false, isBannerCashToggleOn, 1)
    }

    fun setIsBannerCashStateFlag(toggleState: ToggleState) {
        this.isBannerCashToggleStateFlag = toggleState
    }

    fun setIsFsaHsaToggleStateFlag(toggleState: ToggleState) {
        this.isFSAHSAToggleStateFlag = toggleState
    }

    /**
     * Ignored while isEBTAdded is false; otherwise records the switch for the bottom-sheet check.
     */
    fun setIsEBTChecked(enable: Boolean) {
        if (!isEBTAdded)
            return
        when (enable) {
            true -> {
                isEBTToggleStateFlag = ToggleState.TOGGLE_ON
            }
            else -> {
                isEBTToggleStateFlag = ToggleState.TOGGLE_OFF
            }
        }
    }

    /**
     * Ignored while isDSAdded is false, that is, when a direct spend payment is already in the
     * list.
     */
    fun setIsDsChecked(enable: Boolean) {
        if (!isDSAdded)
            return
        when (enable) {
            true -> {
                isDSToggleStateFlag = ToggleState.TOGGLE_ON
            }
            else -> {
                isDSToggleStateFlag = ToggleState.TOGGLE_OFF
            }
        }
    }

    /**
     * Sets isEBTAdded flag
     * @param isEBTAdded
     */
    fun setIsEBTAdded(isEBTAdded: Boolean) {
        this.isEBTAdded = isEBTAdded
    }

    /**
     * Sets isDSAdded flag
     * @param isDSAdded
     */
    fun setIsDSAdded(isDSAdded: Boolean) {
        this.isDSAdded = isDSAdded
    }

    /**
     * Sets isPaypalAdded flag
     * @param isPaypalAdded
     */
    fun setIsPayPalAdded(isPaypalAdded: Boolean) {
        this.isPayPalAdded = isPaypalAdded
    }

    /**
     * Sets isPayPalBackupCard flag
     * @param isPayPalBackupCard
     */
    fun setIsPayPalBackupCard(isPayPalBackupCard: Boolean) {
        this.isPayPalBackupCard = isPayPalBackupCard
    }

    fun getFsaHsaAmount(): Double {
        return fsaHsaAmount
    }

    fun setFsaHsaAmount(fsaHsaAmount: Double) {
        this.fsaHsaAmount = fsaHsaAmount
    }

    /**
     * Returns the EBT food balance.
     */
    fun getEbtAmount(): Double {
        return ebtFoodBalanceAmount
    }

    fun setEbtFoodBalanceAmount(ebtFoodBalanceAmount: Double) {
        this.ebtFoodBalanceAmount = ebtFoodBalanceAmount
    }

    fun getEbtCashBalanceAmount(): Double {
        return ebtCashBalanceAmount
    }

    fun setEbtCashBalanceAmount(ebtCashBalanceAmount: Double) {
        this.ebtCashBalanceAmount = ebtCashBalanceAmount
    }

    /**
     * Sets the flag for careGiver
     */
    fun careGiverOnSelectedListener(flag: Boolean) {
        isFlagForCareGiverOnSelectedListener = flag
    }

    /**
     * Sets mUnallocatedAmount
     * @param unallocatedAmount
     */
    fun setUnallocatedAmount(unallocatedAmount: Double) {
        // Writes mUnallocatedAmount, which is separate from unallocatedAmount; the allocation
        // checks in this class read only unallocatedAmount.
        this.mUnallocatedAmount = unallocatedAmount
    }

    /**
     * Gets mUnallocatedAmount
     */
    fun getUnallocatedAmount(): Double {
        return mUnallocatedAmount
    }

    private var isFlagForCareGiverOnSelectedListener = false

    /**
     * Values sent through event. Each one tells the screen one thing to do or show, and a single
     * call often sends several in a row.
     */
    enum class CALLBACK {
        NONE,
        ADD_CREDIT_CARD,
        ADD_EBT_CARD,
        ENABLE_CREDIT,
        ENABLE_EBT,
        DISABLE_PAYPAL,
        DISPLAY_ADAPTER,
        ADD_EBT_SHOW_DETAILS,
        ADD_CREDIT_SHOW_DETAILS,
        CHECK_PAYMENTS_CONDITIONS,
        CARDLIMITEXCEEDED,
        ADD_UPDATE_EXP_CVV,
        ADD_UPDATE_CVV,
        PAYMENTS_FAILED,
        CONTINUE_ENABLE_DISABLE,
        SHOW_PROGRESS_BAR,
        SHOW_ALERT_DIALOG,
        HIDE_PROGRESS_BAR,
        ADD_EBT_AMOUNT,
        SHOW_SHOP_ERROR_BOX,
        EBT_TOGGLE_OFF,
        ALLOCATE_TENDER_VALUES,
        ERROR_ALTERNATE_CARD_REQUIRED,
        SHOW_TOAST,
        ERROR_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED,
        ERROR_SUBSTITUTIONS_BACKUPCARD_TRUE,
        ERROR_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED_NONEBT,
        ENABLE_DIRECT_SPEND,
        SHOW_DS_TOAST,
        SHOW_BOTTOMSHEET_EBT,
        SHOW_BOTTOMSHEET_DS,
        INFO_DS_NOT_AVAILABLE,
        DS_NOT_AVAILABLE_ALTERNATIVE_CARD_REQUIRED,
        ALTERNATIVE_CARD_REQUIRED_FOR_EXTRA_CHARGES,
        DS_SUBSTITUTIONS_ALTERNATE_CARD_REQUIRED,
        FP_ENABLED_ALTERNATIVE_CARD_REQUIRED,
        FP_ENABLED_WITH_SUBSTITUTIONS,
        FP_ENABLED_WITH_NO_SUBSTITUTIONS_EXTRA_BALANCE,
        EDIT_ORDER_ALTERNATE_CARD_REQUIRED_NO_SUBSTITUTIONS,
        EDIT_ORDER_ALTERNATE_CARD_REQUIRED_WITH_SUBSTITUTIONS,
        EDIT_ORDER_SUBSTITUTIONS_CHARGE_MESSAGE,
        EDIT_ORDER_CHARGES_AND_REFUND,
        HIDE_PAYMENT_METHODS_EDIT_ORDER,
        PAY_WITH_ANOTHER_METHOD,
        SHOW_BOTTOMSHEET_ADD_EBT,
        APPLYFUNDS_EBT,
        APPLYFUNDS_EBT_DS,
        PAYMENTS_ACOUNTS,
        TENDER_ELIGIBILITY,
        PAYMENT_UPDATE_PATCH,
        REMOVE_SUBSTITUIONS,
        REMOVE_SUBSTITUTIONS_BOTTOM_DRAWER,
        PAYMENTS_DECLINED,
        RESET_MAIN_SCREEN_LAST_CLICKED_ITEM,
        API_FAILURE_MESSAGE,
        CONTINUE_ENABLE,
        LOAD_PAYPAL,
        SHOW_PAY_PAL_SUCCESS_TOAST,
        LOAD_PAYMENTS,
        PAYPAL_CREATE_TOKEN,
        ENABLE_PAYPAL,
        COLLECT_DEVICE_DATA,
        REMOVE_SUBSTITUTIONS_TOAST,
        SHOW_PAYPAL_DS_ADDED_TOAST,
        INELIGIBLE_FOR_FREEPASS,
        ALTERNATE_CREDIT_CARD_REQUIRED_WITH_UNALLOCATED_AMOUNT,
        ALTERNATE_CARD_REQUIRED_WITH_UNALLOCATED_AMOUNT,
        FP_PAYPAL_SHOW_DRAWER,
        SHOW_FP_PAYPAL_MESSAGE,
        EDIT_ORDER_CHARGES,
        SCHEDULE_AND_SAVE,
        BANNER_CASH_BALANCE_WALLET,
        BANNER_CASH_BALANCE_SHOP,
        BANNER_CASH_HISTORY,
        HIDE_BANNER_CASH,
        BANNER_CASH_MESSAGES,
        SHOW_TOAST_BC_CARD_ADDED,
        PAYPAL_FAILED,
        BANNER_CASH_MESSAGES_TOOGLE_OFF,
        CHARGES_ALLOCATION_MESSAGE,
        FP_ENABLED_DOUBLE_MESSAGING,
        APPLY_FUNDS_TOGGLEOFF_DS,
        ADD_CREDIT_DEBIT_CARD,
        SHOW_FP_DEFAULT_ACCOUNT_ERROR_BOX,
        SWITCH_PAYMENTS,
        ENABLE_FSA_HSA,
        FSA_HSA_CARDS_LIMITEXCEEDED,
        SCREEN_LOAD_ANALYTICS,
        CLEAR_ERROR_TEXT,
        PRE_ORDER_EVENTS,
        HIDE_SHOW_DIRECT_SPEND,
        DIRECT_SPEND_LIMIT_REACHED,
        ADD_GIFT_CARD,
        ENABLE_ADD_GIFT_CARD,
        SHOW_GIFT_CARD,
        ENABLE_BANNER_CASH,
        GIFT_CARD_LIMIT_REACHED_SUCCESS,
        GIFT_CARD_LIMIT_REACHED_FAILURE,
        HIDE_GIFT_CARD,
        OTP_VALIDATION_SUCCESS,
        // Handled by the payment information screen; no path of this view model sends them yet.
        FP_REMOVE_WITH_EDIT_SUBSTITUTIONS_PAYPAL,
        DS_BACKUP_NOT_CREDIT_CARD_ELIGIBLE,
        DS_SUBSTITUTIONS_BACKUP_NO_EBT_CREDIT_CARD_ELIGIBLE,
        SUBSTITUTIONS_BACKUP_CARD_INFO
    }

    /**
     * Builds the view model from the stored constructor arguments. modelClass is not consulted and
     * the cast is unchecked, so callers must request only PaymentInformationViewModel from it.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val settings: WalletSettings,
        val application: Application,
        val shopSettings: ShopSettings,
        val pinPadSettings: PinPadSettings,
        private val fsaHsaSettings: HealthCareFSAHSASettings,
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
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = PaymentInformationViewModel(
                settings,
                application,
                shopSettings,
                pinPadSettings,
                fsaHsaSettings,
                tenderEligibilityRepository,
                applyFundsRepository,
                removeSubsRepository,
                getPayPalClientIdRepository,
                createPayPalPaymentRepository,
                removeFreshPassRepository,
                getPaymentMethodRepository,
                getPatchUpdateMethodRepository,
                getGiftCardLimitReachedRepository,
                getBannerCashRepository
            )
            return viewModel as T
        }
    }
}
