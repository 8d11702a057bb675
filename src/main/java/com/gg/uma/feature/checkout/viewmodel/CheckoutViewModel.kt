package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.gifting.models.GiftSubmitMessageUiModel
import com.gg.uma.feature.gifting.resultHandler.GiftSubmitResultHandler
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dalsalio.TrustDefender.TMXEndNotifier
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckoutViewModel(
    internal val mContext: Context,
    private val mAccountRepository: AccountRepository,
    internal val mRepository: CheckoutRepository,
    private val mOrderRepository: OrderRepository,
    private val fpRepository: FPRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val giftSubmitResultHandler: GiftSubmitResultHandler,
) : BaseObservableViewModel(), TMXEndNotifier {

    enum class Event {
        NONE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        REMOVE_SUBSTITUTION_SUCCESS,
        REMOVE_SUBSTITUTION_FAILED
    }

    private var addressInfoErrorStatus = false
    private var anyEditOrderSuccess = false
    private var cardLast4Digits: String? = null
    private var contactNameRedesignError = false
    private var contactPhoneRedesignError = false
    private var deletePromoCode: String? = null
    private var fpBannerLogo: String? = null
    private var fpBannerTitle: SpannableStringBuilder? = null
    private var fpCheckoutFlowABTestFlag = false
    private var initialCartCount: Int = 0
    private var isAutoAllocate = false
    private var isDTSDeletePromo = false
    private var isFPCheckoutEnabled = false
    private var isFromCartPlaceOrderError = false
    private var isGraphQLEnabled = false
    private var isOrderDateAndTimeError = false
    private var isOrderPlaced = false
    private var isProfilingIsInProgress = false
    private var isProgressShowing = false
    private var isSCPEnabled = false
    private var isStreetAddressError = false
    private var isUmaAlertBottomSheetShown = false
    private var isWineOrderCheckoutMode = false
    private var j4uSavings: Double = 0.0
    private var mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo? = null
    private var mtoCheckoutMode = false
    private var nameError = false
    private var placeOrderPaymentError: NetworkError? = null
    /**
     * Success and failure counts are kept apart for checkout and for edit order.
     */
    private var signifydProfilingCheckoutFailureCount: Long = 0L
    private var signifydProfilingCheckoutSuccessCount: Long = 0L
    private var signifydProfilingEditOrderFailureCount: Long = 0L
    private var signifydProfilingEditOrderSuccessCount: Long = 0L
    private var signifydProfilingErrorRetry: Int = 0
    private var signifydSdkSessionId: String? = null
    private var signifydSdkTeamId: String? = null
    private var unavailableItemsErrorString: String? = null
    private var walletPinSuccess = false

    private var loadingFinishedState = false

    private val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val promoCode = MutableLiveData<DataWrapper<Checkout>>()
    private val termsOfUse = MutableLiveData<DataWrapper<TermsOfUseResponse>>()
    private val termsOfUseUpdatedContent = MutableLiveData<DataWrapper<UpdatedTermsOfUse>>()
    private val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
    private val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val coaCheckout = MutableLiveData<DataWrapper<Checkout>>()
    private val coaEditOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val paymentAllocation = MutableLiveData<List<PaymentAllocationInfo>>()
    /**
     * The result handler's own LiveData, so results it posts show up here without a separate
     * forward.
     */
    private val giftSubmitMessageUiModel: MutableLiveData<GiftSubmitMessageUiModel> =
        giftSubmitResultHandler.resultLiveData
    /**
     * The same LiveData object held by Utils, not a copy, so a value posted there reaches
     * observers in every screen using it.
     */
    private val preorderLiveData: MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> =
        Utils.preOrderliveData
    /**
     * Starts true, so the progressive flow is checked until this is turned off.
     */
    private var checkForProgressiveFlow = true
    private var sectionErrors: MutableMap<Int, String> = mutableMapOf()

    private var promoCodeEntered: String? = ""
    private var estimatedTotalItem = MutableLiveData<EstimatedItem>()
    /**
     * Starts at the NONE step's order, meaning no progressive step is done yet.
     */
    private var progressiveStepsCompleted: Int = ProgressiveFlowSteps.NONE.progressiveFlowOrder
    private var cardSubType: String? = null
    private var cartId: String? = null
    private var promoDeleteCount: Int = 0

    private var promoCodeItemVisibility: Boolean = false
    private var isCheckoutMode: Boolean = true
    private var shouldRefreshCart: Boolean = true
    private var cartItemsImageUrlList: List<String> = emptyList()
    private var cartPreviewHeader: String? = ""
    private var differenceText = ""
    private var employeeSavings: Double = 0.0
    private var memberSavings: Double = 0.0
    private var rewardsSavings: Double = 0.0
    private var promoCodeSavings: Double = 0.0
    private var subTotal: Double = 0.0
    private var fuelSurcharge: Double = 0.0
    private var totalDeletePromos: Int = 0
    private var serviceFee: Double = 0.0
    private var revenue: Double = 0.0
    private var shippingFee: Double = 0.0
    private var marketPlaceCheckoutMode: Boolean = false
    private var sellerId: String? = null
    private var sellerName: String? = null
    /**
     * Starts true, unlike the other error flags, so the email counts as invalid until something
     * clears it.
     */
    private var contactEmailRedesignError: Boolean = true
    private var zipCode: String? = ""
    private var openPaymentInfo: Boolean? = false

    /**
     * True only when the points-for-service flag is on and either this is not checkout mode or the
     * cart category is ONE_P; any other cart category in checkout mode returns false even with the
     * flag on.
     */
    fun isPointsForServiceEnabled(): Boolean = UtilFeatureFlagRetriever.isPointsForServiceEnabled() && (!isCheckoutMode || (isCheckoutMode && getCartCategory() == CartCategory.ONE_P))

    /**
     * Exactly one of this and isLayoutPaymentSectionVisible is true, chosen by mtoCheckoutMode;
     * both are false when the Compose payment redesign flag is on.
     */
    @get:Bindable
    val isLayoutPaymentV2SectionVisible: Boolean
        get() = !mtoCheckoutMode && !isCheckoutPaymentComposeRedesignEnabled

    @get:Bindable
    val isLayoutPaymentSectionVisible: Boolean
        get() = mtoCheckoutMode && !isCheckoutPaymentComposeRedesignEnabled
    
    /**
     * Read from the flag on every access rather than cached, unlike the lazy flags below, so the
     * two payment-section getters follow the current flag value.
     */
    @get:Bindable
    val isCheckoutPaymentComposeRedesignEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isCheckoutPaymentComposeRedesignEnabled()

    companion object {
        // Error type codes; each must stay distinct because callers tell the error kinds apart by
        // value.
        const val OTHER_ERROR: Int = 0
        const val PAYMENT_ERROR: Int = 1
        const val SLOT_ERROR: Int = 2
        const val PROMO_ERROR: Int = 3
        const val COA_ERROR: Int = 4
        const val FLASH_ERROR: Int = 5
        const val ORDER_ON_HOLD_ERROR: Int = 6
        const val PLACE_ORDER_ALREADY_PLACED_ERROR: Int = 7
        const val PAYMENT_V2_ERROR: Int = 8
        const val PAYMENT_V2_INFO_ALERT: Int = 9
        const val PAYMENT_V2_FP_INFO_ALERT: Int = 10
        const val MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS: Int = 11
        const val MTO_PLACE_ORDER_UNVAILABLE_TEMPORARY: Int = 12
        const val PAYMENT_V2_SNS_INFO_ALERT = 13
        const val NOT_EDITABLE_ERROR = 14
        const val SOME_PAYMENT_V2_ERROR = "PAYMENT_V2_ERROR"
        const val MESSAGE_EXPERIENCE = "checkout.landing"
        const val CARD_TYPE_CC = "CREDIT_CARD"
        const val ANNUAL_PLAN = "ANNUALPLAN"
        const val MONTHLY_PLAN = "MONTHLYPLAN"
        const val PARTIAL_SUCCESS_PAYMENT_FAILED = "ORD-PMT-001"
        const val PRECONDITION_PAYMENT_FAILED = "ORD-PMT-002"
        const val AT_SIGN:String = "%@"
        const val LOCKER:String = "Locker"
        const val CREDIT_CARD = "CREDITCARD"
        const val DELIVERY_FEE = "delivery fee"
        const val PICKUP_FEE = "pickup fee"
        const val FREE = "free"
        const val KIOSK: String = "Kiosk"
        const val COUNTER: String = "Counter"
        const val DTS_PAYMENT_FAILED: String = "OSPG_PROCESS_PAYMENT_ERR_034"
        const val DTS_PAYMENT_FAILED_FLAGGED: String = "OSPG_PROCESS_PAYMENT_ERR_051"
        const val DTS_PROMO_CODE_ABUSE: String = "OSPG_PROCESS_PAYMENT_ERR_052"
        const val HSAFSA_INSUFFICIENT_FUNDS_PAYMENT_FAILED: String = "OSPG_PROCESS_PAYMENT_ERR_056"
        const val ACCULYNK_ISSUE_PAYMENT_FAILED: String = "OSPG_PROCESS_PAYMENT_ERR_045"
        const val EBT_INSUFFICIENT_FUNDS_PAYMENT_FAILED: String = "OSPG_PROCESS_PAYMENT_ERR_046"
        const val WRONG_PIN_PAYMENT_FAILED: String = "OSPG_PROCESS_PAYMENT_ERR_047"
        const val PIN_TRIES_EXCEEDED_PAYMENT_FAILED: String = "OSPG_PROCESS_PAYMENT_ERR_048"

        // Shared by every instance; SimpleDateFormat keeps parse and format state, so use these
        // from one thread at a time. The input pattern has no zone, so values are read in the
        // device's default time zone. Locale.US keeps day, month and AM/PM text in English on any
        // device locale; for example, outputTimeFormat renders 14:00 as "2 PM".
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val outputDateFormatNewCheckout = SimpleDateFormat("EEE, MMM d", Locale.US)
        private val outputDateFormatWallet = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        private val outputTimeFormat = SimpleDateFormat("h a", Locale.US)

        // Top-level order payment codes; the OSPG sub-error lists below refine them.
        private val WALLET_PAYMENT_ERRORS =
            listOf(PRECONDITION_PAYMENT_FAILED, PARTIAL_SUCCESS_PAYMENT_FAILED)

        private val WALLET_EBT_PAYMENT_AUTH_SUBERRORS = listOf(
            EBT_INSUFFICIENT_FUNDS_PAYMENT_FAILED,
            ACCULYNK_ISSUE_PAYMENT_FAILED,
            PIN_TRIES_EXCEEDED_PAYMENT_FAILED
        )
        // Holds every EBT authorization sub-error plus the HSA/FSA insufficient-funds code, so a
        // code can need special handling without being an EBT authorization failure.
        private val WALLET_SPECIAL_HANDLING_SUBERRORS = listOf(
            EBT_INSUFFICIENT_FUNDS_PAYMENT_FAILED,
            ACCULYNK_ISSUE_PAYMENT_FAILED,
            PIN_TRIES_EXCEEDED_PAYMENT_FAILED,
            HSAFSA_INSUFFICIENT_FUNDS_PAYMENT_FAILED
        )
    }

    /**
     * Built during construction, so the string resource must resolve then; it serves as the terms
     * text until replaced.
     */
    private var termsOfUseText: SpannableString =
        SpannableString(SpannableString(getString(R.string.checkout_terms_of_use_hardcoded)))
    /**
     * Starts true; it stays in the error state until something sets it to false.
     */
    private var placeOrderError = true
    private var adId = ""

    private var constructedPaymentPlaceOrderPaymentErrorType: PlaceOrderPaymentErrorType =
        PlaceOrderPaymentErrorType.NONE
    private var expiredPromoCodes = ""

    /**
     * Placeholder shown until an estimated total is set.
     */
    private var estimatedTotalText: SpannableString = "--".asSpannableString()
    private var estimatedTotalTextContentDesc: String? = ""
    private var paymentContentDescV2 = ""

    private var paymentV2ErrorType: PaymentV2ErrorType = PaymentV2ErrorType.NONE

    private val _event = SingleLiveEvent<Event>()

    private val isSessionIdComplete = MutableLiveData<Boolean>()

    private var snsTermsVisibility = false
    private var snsItemsCount = 0
    private var placeOrderButtonContentDescription = ""

    /**
     * Read once at construction; later changes to these preferences are not seen by this instance.
     */
    private val dtsErrorTitle = bannerDisclaimerPreferences.getDTSErrorCheckoutTitle()
    private val dtsErrorMessage = bannerDisclaimerPreferences.getDTSErrorCheckoutMessage()
    private val sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())
    private var unavailableItems: ArrayList<UnavailableItems> = ArrayList()
    private val fpBenefitsResponse = MutableLiveData<BenefitsResponse>()
    private var isPaymentAdded: Boolean? = false
    private var isDynamicShipping: Boolean? = false
    private val _clickablePaymentAlertLiveData = MutableLiveData<ClickablePaymentAlert>()

    /**
     * Compose snapshot state, so writes recompose any composable reading it.
     */
    var byobSwitchCheckedState by mutableStateOf(false)

    private var isPlaceOrderButtonClicked = false

    /**
     * Starts false; StateFlow skips a value equal to the current one, so repeated calls with the
     * same flag do not re-emit.
     */
    private val _isADAEnabledState = MutableStateFlow(false)
    val isADAEnabledState: StateFlow<Boolean> = _isADAEnabledState.asStateFlow()

    fun updateAdaEnabledState(isEnabled: Boolean) {
        _isADAEnabledState.value = isEnabled
    }

    val openWalletPaymentsEvent: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * Each lazy flag is read once on first access and stays fixed for the life of this ViewModel,
     * even if the remote value changes.
     */
    val isSummaryComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutSummaryComposeEnabled()
    }

    val isCheckoutSlotAndAddressCardComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutSlotAndAddressCardComposeEnabled()
    }

    val isCheckoutContactInfoComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutContactInfoComposeEnabled()
    }

    val isCheckoutCartComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutCartComposeEnabled()
    }

    val isCheckoutGiftingEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutGiftingEnabled()
    }

    val isGiftingPhase3Enabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGiftingPhase3Enabled()
    }

    val isCheckoutSectionHeaderEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutSectionHeaderEnabled()
    }

    val launchProgressiveFlow: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }
}
