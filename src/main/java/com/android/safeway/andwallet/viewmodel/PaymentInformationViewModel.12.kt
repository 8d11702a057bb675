package com.android.safeway.andwallet.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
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
import com.android.safeway.andwallet.util.configurations.HealthCareFSAHSASettings
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings

/**
 * Holds the wallet and payment-screen state across configuration changes. Every dependency comes
 * in through the constructor, so it must be built through Factory rather than a no-argument
 * default.
 */
class PaymentInformationViewModel(
    private var settings: WalletSettings,
    private var application: Application,
    private val shopSettings: ShopSettings,
    private val pinPadSettings: PinPadSettings,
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
) : BaseObservableViewModel() {
    var hasBannerCashHistory: Boolean = false

    var hasReachedFsaHsaCardLimit: Boolean = false

    var invokePreOrderAfterTE: Boolean = false

    var invokePreOrderCallback: Boolean = false

    var isGiftCardAdded: Boolean = false

    var isPayPalAdded: Boolean = false

    var isPayPalBackupCard: Boolean = false

    var isSubsRemoved: Boolean = false

    var isToastMessageVisible: Boolean = false

    var isUpdatePatchSuccessful: Boolean = false

    /**
     * lateinit: reading this before a response is assigned throws
     * UninitializedPropertyAccessException. Use ::paypalCreatePaymentResponse.isInitialized when
     * assignment is not certain.
     */
    lateinit var paypalCreatePaymentResponse: PaypalCreatePaymentResponse

    /**
     * Amounts are held as Double, so sums such as 0.1 + 0.2 give 0.30000000000000004 and need
     * rounding before display or comparison.
     */
    var ppBalanceAmount: Double = 0.0

    var radioButtonCardClicked: Boolean = false

    var selectedPaymentIndex: Int = 0

    var showRadioButton: Boolean = false

    var substitutions: Boolean = false

    /**
     * Null until a tender eligibility response is stored, so readers must handle the
     * not-yet-loaded case.
     */
    var tenderResponse: TenderEligibilityResponse? = null

    var totalAllocatedAmount: Double = 0.0

    /**
     * Null until transaction history is stored; hasBannerCashHistory is kept separately and is not
     * derived from this field.
     */
    var transactionHistoryResponse: TransactionHistoryResponse? = null

    var unallocatedAmount: Double = 0.0

    var versionNum: Int = 0

    var totalSnapAllocatedAmount: Double = 0.0

    var paypalCardCountViaTenderResponse: Int = 0

    var tokenNumber: String = ""

    var fsaHsaCountViaTenderResponse: Int = 0

    /**
     * Typed as read-only List, so updates replace the whole list rather than mutating it in place.
     * It starts empty, not null.
     */
    var paymentsFromTE: List<PaymentMethod> = ArrayList()

    var paymentIdUpdatePatch: String = ""

    /**
     * Declared var: assigning a new MutableLiveData leaves observers attached to the old instance,
     * so post values to the existing one instead.
     */
    var preorderLiveData: MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> = MutableLiveData()

    var lastClickedTenderType: String = ""

    /**
     * Balances are kept as strings and start empty, so they cannot be used in arithmetic until
     * parsed.
     */
    var totalBannerCashBalance: String = ""

    var totalBannerCashDeltaAmount: String = ""

    var giftCreditGroupBalance: String = ""

    var fsahsaCardCountViaTenderResponse: Int = 0

    var otcIncommDetails: OtcIncommDetails = OtcIncommDetails()

    /**
     * Same rule as preorderLiveData: replacing the instance orphans its current observers.
     */
    var recyclerListLiveData: MutableLiveData<WalletPaymentMethodsResponse> = MutableLiveData()

    /**
     * Kept apart from paymentsFromTE. It starts empty and is replaced as a whole.
     */
    var payments: List<PaymentMethod> = ArrayList()

    var tenderAllocationSummary: List<TenderEligibilityAllocationSummary> = ArrayList()

    var payPalClientToken: String = ""

    /**
     * Constants are matched by identity. Adding one in the middle changes the ordinal of every
     * later constant, which matters wherever ordinals are persisted or compared.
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
        OTP_VALIDATION_SUCCESS
    }

    /**
     * The cast is unchecked because create() ignores modelClass and always builds this type. The
     * cast succeeds at runtime because generics are erased, so asking for any other class fails
     * with ClassCastException only where the result is used.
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

        /**
         * Overriding create() means NewInstanceFactory's reflective no-argument construction is
         * never used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Arguments are positional and must follow the constructor order. Each parameter has a
            // distinct type, so swapping two of them fails to compile rather than misrouting a
            // dependency.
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

    /**
     * NONE is distinct from TOGGLE_OFF, so "not yet set" can be told apart from an explicit off.
     */
    enum class ToggleState {
        NONE,
        TOGGLE_ON,
        TOGGLE_OFF
    }
}
