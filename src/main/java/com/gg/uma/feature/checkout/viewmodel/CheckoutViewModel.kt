/*
 * Drives the checkout and edit-order screens. It keeps the latest new-order result in checkout and
 * the latest existing-order result in editOrder, and nearly every bound getter uses isCheckoutMode
 * to pick one of them when building texts, icons, colours, error flags and accessibility strings.
 * Repository calls post into LiveData; the update methods copy a successful response into checkout
 * or editOrder and then call updatePaymentsData, which rebuilds the payment allocations, the
 * MethodsInPaymentV2 state and the payment messages. The sectionErrors map, keyed by the companion
 * section ids, is the shared error store: fetches and payment rebuilds clear it, while
 * verifyPlaceOrderErrors and the payment checks fill it.
 */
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
import com.android.safeway.andwallet.util.Utils as WalletUtils
import com.dornerel.mcommerce.android.util.Utils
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
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import kotlin.Lazy
import android.telephony.PhoneNumberUtils
import androidx.annotation.ColorRes
import com.dornerel.mcommerce.android.util.Settings
import com.android.safeway.andwallet.util.configurations.Address
import java.util.Calendar
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.util.formatCurrency
import kotlin.math.abs
import androidx.lifecycle.LiveData
import com.gg.uma.extension.replaceDashesWithTo
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.WysiwygOrderSummary
import java.text.NumberFormat
import android.text.Spanned
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.StringUtils
import com.usebutton.merchant.ButtonMerchant
import android.app.Application
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.android.safeway.andwallet.model.BannerCashData
import com.android.safeway.andwallet.model.PreOrderPayment
import com.android.safeway.andwallet.model.TenderAllocationSummary
import com.gg.uma.constants.UMABuildConfig
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.util.isNull
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.prePlus
import com.dornerel.mcommerce.android.util.strike
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import androidx.lifecycle.viewModelScope
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import kotlinx.coroutines.launch
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.util.analytics.GiftingAdobeAnalytics
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.COA_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.FLASH_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.MTO_PLACE_ORDER_NOT_AVAILABLE_TEMPORARY
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.ORDER_ON_HOLD_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.PAYMENT_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.PLACE_ORDER_ALREADY_PLACED_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.PROMO_CODE_ERRORS
import com.gg.uma.feature.checkout.repository.CheckoutRepository.Companion.SLOT_ERRORS
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import com.dornerel.mcommerce.android.model.checkout.BaseOrderSummary
import com.dornerel.mcommerce.android.model.checkout.DriverTipOption
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.dornerel.mcommerce.android.model.KeyValuePair
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.util.asterisk
import android.os.Bundle
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.feature.checkout.model.DriverTipLimitObject
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.dornerel.ecom_extension.utils.SignifydUtils
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dalsalio.TrustDefender.TMXProfilingHandle
import kotlinx.coroutines.Job
import androidx.lifecycle.liveData
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.coreui.util.NetworkUtil
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.doInIo
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever

/**
 * Implements TMXEndNotifier, so the profiling SDK reports its result through complete(). Factory
 * passes the same Context, account repository, checkout repository, order repository, banner
 * preferences and delivery preferences for both the m-prefixed parameters and the later parameters
 * of the same types. The members shown here read only the first set.
 */
class CheckoutViewModel(
    val mContext: Context,
    private val mAccountRepository: AccountRepository,
    val mRepository: CheckoutRepository,
    private val mOrderRepository: OrderRepository,
    private val fpRepository: FPRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val giftSubmitResultHandler: GiftSubmitResultHandler,
    private val appContext: Context,
    private val accountRepository: AccountRepository,
    private val checkoutListRepository: CheckoutRepository,
    private val orderRepository: OrderRepository,
    private val bannerPref: BannerDisclaimerPreferences,
    private val delPref: DeliveryTypePreferences
) : BaseObservableViewModel(), TMXEndNotifier {

    /**
     * Values posted through _event. The substitution-removal methods post SHOW_PROGRESS before
     * their call, then SUCCESS or FAILED, and always post HIDE_PROGRESS last, so an observer can
     * hide its spinner on HIDE_PROGRESS alone.
     */
    enum class Event {
        NONE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        REMOVE_SUBSTITUTION_SUCCESS,
        REMOVE_SUBSTITUTION_FAILED
    }

    private var addressInfoErrorStatus = false
    /**
     * When true, deleteEditOrderUpdates asks the server to delete the pending order updates. When
     * false, it only clears the locally stored order preferences.
     */
    var anyEditOrderSuccess = false
    private var cardLast4Digits: String? = null
    private var contactNameRedesignError = false
    private var contactPhoneRedesignError = false
    private var deletePromoCode: String? = null
    /**
     * Written by setFpBannerData from the chosen banner's image URL. The setter notifies bindings
     * even when the value does not change.
     */
    @get:Bindable
    var fpBannerLogo: String? = ""
        set(fpBannerLogo) {
            field = fpBannerLogo
            notifyPropertyChanged(642)
        }
    @get:Bindable
    var fpBannerTitle: SpannableStringBuilder? = null
        set(fpBannerTitle) {
            field = fpBannerTitle
            notifyPropertyChanged(643)
        }
    /**
     * Filled asynchronously by the callback in getFpCheckoutFlowABTestValue. Until that callback
     * sets it to true, showFpBanner is false whatever the other conditions are.
     */
    private var fpCheckoutFlowABTestFlag = false
    var initialCartCount = 0
    /**
     * Passed to the next checkout or edit-order details fetch and reset to false as soon as that
     * response arrives, so it affects at most one fetch.
     */
    private var isAutoAllocate = false
    /**
     * Set when deleteInvalidDTSPromos queues at least one deletion. applyPromoCode and
     * deletePromoCode clear it, so it marks only a batch deletion.
     */
    private var isDTSDeletePromo = false
    /**
     * Set as a side effect of fpSubscriberStatusMessage. updatePaymentV2InfoMessage and
     * getFpSubscriberDisclaimerVisibility read it, so their results depend on whether that message
     * was built earlier.
     */
    private var isFPCheckoutEnabled = false
    private var isFromCartPlaceOrderError = false
    private var isGraphQLEnabled = false
    private var isOrderDateAndTimeError: Boolean = false
    private var isOrderPlaced = false
    /**
     * complete() clears this once the profiling callback arrives.
     */
    var isProfilingIsInProgress = false
    private var isProgressShowing = false
    var isSCPEnabled = false
    private var isStreetAddressError = false
    private var isUmaAlertBottomSheetShown = false
    private var isWineOrderCheckoutMode = false
    /**
     * Along with rewardsSavings and employeeSavings, filled by
     * estimatedCardSavingsByNameForAnalytics from the savings category names.
     * getServerSideTagCheckoutAnalyticsData reads them, so that method must run first for the
     * analytics to carry real values.
     */
    var j4uSavings = 0.0
    /**
     * getPaymentAllocations builds this single entry holding both Snap and Cash allocations, and
     * only when both are enabled; otherwise it is null. A non-null value switches
     * getNonCoaPaymentAllocationsWithMergedEbtSubTypes into its merged branch.
     */
    private var mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo? = null
    @get:Bindable
    var mtoCheckoutMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(985)
            }
        }
    private var nameError = false
    /**
     * A non-null value makes getHasPlaceOrderPaymentsError true. The setter re-notifies the error
     * bindings, and clearPlaceOrderErrors resets it to null.
     */
    private var placeOrderPaymentError: NetworkError? = null
    /**
     * Together with the three counters after it, incremented by complete() for checkout or edit
     * order and reported by reportMetricValue for the current mode.
     */
    private var signifydProfilingCheckoutFailureCount: Long = 0L
    private var signifydProfilingCheckoutSuccessCount: Long = 0L
    private var signifydProfilingEditOrderFailureCount: Long = 0L
    private var signifydProfilingEditOrderSuccessCount: Long = 0L
    /**
     * Not read in this class. It exists for callers that retry profiling.
     */
    var signifydProfilingErrorRetry: Int = 0
    /**
     * complete() overwrites this with each result's session id. placeOrder and confirmOrderChanges
     * send whatever value it holds at that moment.
     */
    var signifydSdkSessionId: String? = null
    var signifydSdkTeamId: String? = null
    private var unavailableItemsErrorString: String? = null
    private var walletPinSuccess = false

    private var loadingFinishedState = false

    /**
     * The mutable holder itself is exposed, so anything holding it can post values that every
     * observer of the checkout result will get.
     */
    val checkout = MutableLiveData<DataWrapper<Checkout>>()
    private val promoCode = MutableLiveData<DataWrapper<Checkout>>()
    private val termsOfUse = MutableLiveData<DataWrapper<TermsOfUseResponse>>()
    private val termsOfUseUpdatedContent = MutableLiveData<DataWrapper<UpdatedTermsOfUse>>()
    private val order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
    private val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()
    /**
     * The edit-order counterpart of checkout. Getters read it when isCheckoutMode is false.
     * getEditOrderCheckoutDetails and the promo, credit-on-account and substitution merges write
     * it.
     */
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val promoCodeEditOrder = MutableLiveData<DataWrapper<EditOrder>>()
    /**
     * applyCoa posts the credit-on-account result for checkout here, and updateOrderSummaryFromCOA
     * reads it. coaEditOrder does the same for edit order.
     */
    private val coaCheckout = MutableLiveData<DataWrapper<Checkout>>()
    private val coaEditOrder = MutableLiveData<DataWrapper<EditOrder>>()
    /**
     * updatePaymentsData rebuilds this list through getPaymentAllocations. The tender summary
     * blocks and the merged-allocation helper read its current value, so they see the state of the
     * last rebuild.
     */
    private val paymentAllocation = MutableLiveData<List<PaymentAllocationInfo>>()
    /**
     * This is the result handler's own LiveData, so whatever handleGiftSubmitResult posts appears
     * to observers of this field.
     */
    private val giftSubmitMessageUiModel: MutableLiveData<GiftSubmitMessageUiModel> =
        giftSubmitResultHandler.getResultLiveData()
    /**
     * Shares the wallet utilities' pre-order LiveData. Any screen using that utility posts to the
     * same holder.
     */
    private val preorderLiveData: MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> =
        WalletUtils.preOrderliveData
    var checkForProgressiveFlow = false
    /**
     * Error and message texts keyed by section id: 2 slot, 3 promo, 4 credit on account, 5 flash,
     * 8 payment V2 error, 9 substitution info, 10 FP info, 13 subscription info. These match the
     * companion constants of the same values. A non-empty value means the section shows it.
     * clearPlaceOrderErrors empties the map.
     */
    var sectionErrors: MutableMap<Int, String> = mutableMapOf()

    private var promoCodeEntered: String? = ""
    /**
     * getEstimatedTotalList posts the estimated total row here instead of adding it to the
     * returned list.
     */
    private var estimatedTotalItem = MutableLiveData<EstimatedItem>()
    /**
     * Bit set of ProgressiveFlowSteps orders. updateProgressiveSteps only ORs bits in, and
     * isPaymentCheckoutV2Step tests them through ProgressiveFlowController.
     */
    var progressiveStepsCompleted = 0
    /**
     * Set from the credit card tender by checkPaymentDetails. fpDisclaimerText and
     * fetchDisclaimerTextFromUtils read it.
     */
    var cardSubType: String? = null
    /**
     * An explicitly set cart id that takes priority in getCartId. When null or empty, the id from
     * the checkout data is used.
     */
    private var cartId: String? = null
    private var promoDeleteCount: Int = 0

    private var promoCodeItemVisibility: Boolean = false
    @get:Bindable
    var isCheckoutMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(776)
            }
        }
    /**
     * Default for fetchCheckoutDetails' refreshCart. Kotlin evaluates a default argument on each
     * call, so the value at call time is the one used.
     */
    private var shouldRefreshCart: Boolean = true
    private var cartItemsImageUrlList: List<String> = emptyList()
    private var cartPreviewHeader: String? = ""
    private var differenceText = ""
    var employeeSavings = 0.0
    private var memberSavings: Double = 0.0
    var rewardsSavings = 0.0
    private var promoCodeSavings: Double = 0.0
    /**
     * The current summary's totalBasePrice, or 0.0 when no summary has loaded.
     */
    val subTotal: Double
        get() {
            return (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.totalBasePrice
                ?: 0.0
        }
    private var fuelSurcharge: Double = 0.0
    private var totalDeletePromos: Int = 0
    /**
     * The getter does not return the stored field. It reads the current summary's service fee,
     * returning currentFee when points-for-service applies and actualFee otherwise. For example,
     * with actualFee 4.99 and currentFee 0.0, it returns 0.0 when isPointsForServiceEnabled() is
     * true and 4.99 when it is false.
     */
    var serviceFee: Double = .0
        private set
        get() {
            if (isCheckoutMode) {
                return checkout.value?.data?.wysiwygOrderSummary?.serviceFee?.let { serviceFee ->
                    if (isPointsForServiceEnabled()) serviceFee.currentFee else serviceFee.actualFee
                } ?: 0.0
            } else {
                return editOrder.value?.data?.wysiwygOrderSummary?.serviceFee?.let { serviceFee ->
                    if (isPointsForServiceEnabled()) serviceFee.currentFee else serviceFee.actualFee
                } ?: 0.0
            }
        }
    private var revenue: Double = 0.0
    /**
     * Same rule as serviceFee, applied to deliveryFee: currentFee under points-for-service,
     * actualFee otherwise, 0.0 without a summary.
     */
    val shippingFee: Double
        get() {
            if (isCheckoutMode) {
                return checkout.value?.data?.wysiwygOrderSummary?.deliveryFee?.let { deliveryFee ->
                    if (isPointsForServiceEnabled()) deliveryFee.currentFee else deliveryFee.actualFee
                } ?: 0.0
            } else {
                return editOrder.value?.data?.wysiwygOrderSummary?.deliveryFee?.let { deliveryFee ->
                    if (isPointsForServiceEnabled()) deliveryFee.currentFee else deliveryFee.actualFee
                } ?: 0.0
            }
        }
    private var marketPlaceCheckoutMode: Boolean = false
    var sellerId: String? = null
    private var sellerName: String? = null
    private var contactEmailRedesignError: Boolean = true
    /**
     * Three-state flag set by paymentV2Chevron. true opens the payment screen, false shows payment
     * info, and null means no action. openWalletPayments posts it, and
     * getPaymentSectionHeaderContentDesc picks its wording from it.
     */
    @get:Bindable
    var openPaymentInfo: Boolean? = null
        set(open) {
            field = open
            notifyPropertyChanged(1064)
        }

    /**
     * True only when the flag is on and the order is either being edited or is a ONE_P checkout.
     * For example, a marketplace checkout gets THREE_P_MARKETPLACE from getCartCategory and so
     * returns false even with the flag on.
     */
    fun isPointsForServiceEnabled(): Boolean = UtilFeatureFlagRetriever.isPointsForServiceEnabled() && (!isCheckoutMode || (isCheckoutMode && getCartCategory() == CartCategory.ONE_P))

    /**
     * Shows the V2 payment layout for non-MTO orders while the compose payment redesign is off.
     * With the redesign on, both the V2 and legacy sections are hidden.
     */
    @get:Bindable
    val isLayoutPaymentV2SectionVisible: Boolean
        get() = !mtoCheckoutMode && !isCheckoutPaymentComposeRedesignEnabled

    /**
     * The legacy layout is shown only for MTO orders and only while the compose payment redesign
     * is off.
     */
    @get:Bindable
    val isLayoutPaymentSectionVisible: Boolean
        get() = mtoCheckoutMode && !isCheckoutPaymentComposeRedesignEnabled
    
    /**
     * Unlike the lazy flags below, this reads the flag on every access.
     */
    @get:Bindable
    val isCheckoutPaymentComposeRedesignEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isCheckoutPaymentComposeRedesignEnabled()

    /**
     * The Int ids are the values verifyPlaceOrderErrors returns and the keys used in
     * sectionErrors. The string codes are payment error codes and plan names compared against
     * server data.
     */
    companion object {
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
        // Placeholder marker. getDisclaimerText and setFpBannerData replace the same literal,
        // first occurrence first.
        const val AT_SIGN:String = "%@"
        const val LOCKER:String = "Locker"
        const val CREDIT_CARD = "CREDITCARD"
        // The promotion type whose unredeemed codes getExpiredPromoCodes lists.
        const val PROMOTION_TYPE = com.dornerel.mcommerce.android.viewmodel.PromotionConstants.PROMOTION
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

        // Parses server slot timestamps such as "yyyy-MM-dd'T'HH:mm:ss". When a timestamp does not
        // match the pattern, parse throws a ParseException and callers such as getOrderDate let it
        // propagate.
        val inputDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // Formats a date as the full weekday name, then the full month name and day, with no year.
        val outputDateFormatNewCheckout: SimpleDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        private val outputDateFormatWallet = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // Formats times such as "9:05 AM". The hour is not zero-padded.
        val outputTimeFormat: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)

        // Groups order payment error codes. The two lists below group payment-processing
        // sub-codes, and the second one adds the HSA/FSA insufficient-funds code to the first.
        private val WALLET_PAYMENT_ERRORS =
            listOf(PRECONDITION_PAYMENT_FAILED, PARTIAL_SUCCESS_PAYMENT_FAILED)

        private val WALLET_EBT_PAYMENT_AUTH_SUBERRORS = listOf(
            EBT_INSUFFICIENT_FUNDS_PAYMENT_FAILED,
            ACCULYNK_ISSUE_PAYMENT_FAILED,
            PIN_TRIES_EXCEEDED_PAYMENT_FAILED
        )
        private val WALLET_SPECIAL_HANDLING_SUBERRORS = listOf(
            EBT_INSUFFICIENT_FUNDS_PAYMENT_FAILED,
            ACCULYNK_ISSUE_PAYMENT_FAILED,
            PIN_TRIES_EXCEEDED_PAYMENT_FAILED,
            HSAFSA_INSUFFICIENT_FUNDS_PAYMENT_FAILED
        )
    }

    private var termsOfUseText: SpannableString =
        SpannableString(SpannableString(getString(R.string.checkout_terms_of_use_hardcoded)))
    private var placeOrderError = true
    private var adId = ""

    /**
     * The place-order payment error type recorded by setPaymentsCardCd. getParentPaymentsCardCd
     * and getPaymentCd pass it on to decide which allocation carries the alert.
     * clearPlaceOrderErrors resets it to NONE.
     */
    private var constructedPaymentPlaceOrderPaymentErrorType: PlaceOrderPaymentErrorType =
        PlaceOrderPaymentErrorType.NONE
    private var expiredPromoCodes = ""

    /**
     * Returned by getEstimatedTotalText only when no order summary is loaded. It starts as "--"
     * and setEstimatedTotalText can replace it.
     */
    private var estimatedTotalText: SpannableString = "--".asSpannableString()
    private var estimatedTotalTextContentDesc: String? = ""
    private var paymentContentDescV2 = ""

    /**
     * Written by updatePaymentV2Errors. Any value other than NONE counts as an error for
     * paymentV2HasError. NO_PAYMENT_ALLOCATIONS and PLACE_ORDER_WALLET_ERROR are errors without a
     * displayed message.
     */
    private var paymentV2ErrorType: PaymentV2ErrorType = PaymentV2ErrorType.NONE

    /**
     * Single-delivery event holder, so each progress or result event reaches an observer once.
     */
    private val _event = SingleLiveEvent<Event>()

    /**
     * complete() posts true when a session id came back and false otherwise. postValue allows the
     * callback to run off the main thread.
     */
    val isSessionIdComplete = MutableLiveData<Boolean>()

    private var snsTermsVisibility = false
    private var snsItemsCount = 0
    private var placeOrderButtonContentDescription = ""

    /**
     * Read once when the view model is built. Later preference changes do not reach this instance.
     */
    private val dtsErrorTitle = bannerDisclaimerPreferences.dTSErrorCheckoutTitle
    private val dtsErrorMessage = bannerDisclaimerPreferences.dTSErrorCheckoutMessage
    /**
     * Created here instead of injected. updateCartCount and getSellerUseCase use this same
     * instance.
     */
    private val sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())
    /**
     * verifyPlaceOrderErrors clears and refills this list for MTO unavailable-item errors.
     * getUnavailableItems returns the list itself, not a copy.
     */
    private var unavailableItems: ArrayList<UnavailableItems> = ArrayList()
    /**
     * fetchFpBenefits posts here, falling back to the bundled asset on failure. showFpBanner and
     * setFpBannerData read the current value.
     */
    private val fpBenefitsResponse = MutableLiveData<BenefitsResponse>()
    /**
     * checkPaymentDetails sets this to whether the credit card tender has a token. It stays null
     * when that tender has no token.
     */
    private var isPaymentAdded: Boolean? = false
    private var isDynamicShipping: Boolean? = false
    /**
     * Written by postClickablePaymentAlert and exposed read-only through
     * clickablePaymentAlertLiveData.
     */
    private val _clickablePaymentAlertLiveData = MutableLiveData<ClickablePaymentAlert>()

    /**
     * Compose state for the bag fee switch. It is set from the fetched bag fee preference and
     * again after updateBagFeePreference succeeds.
     */
    var byobSwitchCheckedState by mutableStateOf(false)

    private var isPlaceOrderButtonClicked = false

    /**
     * Exposed read-only through isADAEnabledState, and changed only through updateAdaEnabledState.
     */
    private val _isADAEnabledState = MutableStateFlow(false)
    val isADAEnabledState: StateFlow<Boolean> = _isADAEnabledState.asStateFlow()

    fun updateAdaEnabledState(isEnabled: Boolean) {
        _isADAEnabledState.value = isEnabled
    }

    /**
     * Carries the openPaymentInfo value when openWalletPayments is called.
     */
    val openWalletPaymentsEvent: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * Each lazy flag here reads its feature flag on first access and keeps that value for the life
     * of this view model instance.
     */
    val isSummaryComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutSummaryComposeEnabled()
    }

    val isCheckoutSlotAndAddressCardComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutSlotAndAddressCardComposeEnabled()
    }

    val isCheckoutContactInfoComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutContactInfoComposeRedesignEnabled()
    }

    val isCheckoutCartComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutCartComposeRedesignEnabled()
    }

    val isCheckoutGiftingEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGiftingEnabled()
    }

    val isGiftingPhase3Enabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGiftingPhase3Enabled()
    }

    val isCheckoutSectionHeaderEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCheckoutSectionHeaderEnabled()
    }

    /**
     * Fired by startProgressiveFlowDelayTimer after its one-second delay.
     */
    val launchProgressiveFlow: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    private val isCheckoutGiftingEnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateForGiftingFeatureCheckoutCart

    private val isGiftingPhase3EnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateForGiftingPhase3FeatureCheckoutCart

    private val isCheckoutSectionHeaderEnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateForCheckoutSectonHeaderFeature

    /**
     * Reads the gift flag from the checkout data in checkout mode and from the edit-order delivery
     * info otherwise. Missing data counts as false.
     */
    @Bindable
    fun isGiftingOn(): Boolean {
        return when {
            isCheckoutMode -> checkout.value?.data?.gift?.isGift == true
            else -> {
                editOrder.value?.data?.deliveryInfo?.gift?.isGift == true
            }
        }
    }

    /**
     * All five conditions must hold. serviceTypeDelivery and isStoreGiftEnabled read only the
     * checkout data.
     */
    val isCheckoutGiftingFlow: Boolean
        get() = (isCheckoutMode && serviceTypeDelivery
                && isCheckoutGiftingEnabled
                && isGiftingOn()
                && isStoreGiftEnabled())

    val isGiftRemoved: Boolean
        get() = checkout.value?.data?.isGiftRemoved == true

    /**
     * isStoreGiftEnabled reads only the checkout data, so in edit-order mode this is true only if
     * checkout also holds data with gifting enabled.
     */
    @Bindable
    fun isGiftingUIEnabled(): Boolean {
        return (isCheckoutGiftingEnabled && isGiftingPhase3Enabled && isGiftingOn() && isStoreGiftEnabled())
    }

    /**
     * Returns false until checkout data with isGiftEnabled has loaded.
     */
    @Bindable
    fun isStoreGiftEnabled(): Boolean {
        return checkout.value?.data?.isGiftEnabled ?: false
    }

    /**
     * The gift recipient from the current mode's gift details, or an empty string.
     */
    val giftRecipientName: String
        get() = when {
            isCheckoutMode -> checkout.value?.data?.gift?.giftDetails?.to ?: ""
            else -> editOrder.value?.data?.deliveryInfo?.gift?.giftDetails?.to ?: ""
        }

    val showDUGEndTime: Boolean
        get() = checkout.value?.data?.showDUGEndTime == true

    private val isCheckoutCartComposeEnabledDelegate: Lazy<Boolean> = MasterDataAccessTrigger.delegateCheckoutCartCompose

    /**
     * Returns the string resource holding the font name, either semi-bold or regular depending on
     * the section header flag.
     */
    val checkoutSectionHeaderFont: String
        get() = getString(
            if (isCheckoutSectionHeaderEnabled) {
                R.string.font_nunito_sans_semi_bold
            } else {
                R.string.font_nunito_sans_regular
            }
        )

    val editArrowCTAText: String
        get() = getString(R.string.underlay_button_edit)

    private val launchProgressiveFlowDelegate: Lazy<SingleLiveEvent<Any>> = lazy { SingleLiveEvent<Any>() }

    /**
     * Notifies bindings only when the mode actually changes.
     */
    fun setMarketPlaceCheckoutMode(value: Boolean) {
        if (this.marketPlaceCheckoutMode != value) {
            this.marketPlaceCheckoutMode = value
            notifyPropertyChanged(939)
        }
    }

    /**
     * Hidden only for marketplace or MTO carts that are not wine carts. For example, MTO with a
     * non-wine cart returns false, while MTO with a wine cart returns true.
     */
    @Bindable
    fun getPromoCodeItemVisibility(): Boolean {
        return !((marketPlaceCheckoutMode || mtoCheckoutMode) && !isWineCart())
    }

    /**
     * Prefers the explicitly set cartId and falls back to the checkout data's cartId when the set
     * value is null or empty.
     */
    fun getCartId(): String? {
        return if (cartId.isNullOrEmpty()) {
            checkout.value?.data?.cartId
        } else {
            return cartId ?: checkout.value?.data?.cartId
        }
    }

    /**
     * Notifies bindings on every call, even when the name does not change.
     */
    fun setSellerName(value: String?) {
        this.sellerName = value
        notifyPropertyChanged(1433)
    }

    /**
     * Also switches getCartCategory and isWineCart, so set it before calling fetchCheckoutDetails.
     */
    fun setWineOrderCheckoutMode(value: Boolean) {
        if (this.isWineOrderCheckoutMode != value) {
            this.isWineOrderCheckoutMode = value
            notifyPropertyChanged(1914)
        }
    }

    /**
     * Builds at most five preview image URLs. In checkout mode, only available items are kept;
     * five of them are shown when there are at most five, otherwise four, which leaves room for
     * the "+N" text from getDifferenceText. For example, seven available items give four images.
     */
    @Bindable
    fun getCartItemsImageUrlList(): List<String> {
        return if (isCheckoutMode) {
            checkout.value?.data?.cartItems
                ?.filter {
                    it.isAvailable == true
                }?.run {
                    take(
                        if (this.size <= 5) 5 else 4
                    )
                }?.map {
                    ProductImageDimension.CART.getImageUrl(it.itemId.orEmpty())
                }.orEmpty()
        } else {
            // The number of previews depends on the size of the whole order item list
            editOrder.value?.data?.orderItems?.let { orderItems ->
                orderItems.filter {
                    it?.available() == true
                }.take(
                    if (orderItems.size <= 5) 5 else 4
                ).map {
                    ProductImageDimension.CART.getImageUrl(it?.id().orEmpty())
                }
            }.orEmpty()
        }
    }

    /**
     * Always the same small logo, whatever the order type.
     */
    @Bindable
    fun getOrderTypeIcon(): Int? {
        return R.drawable.logo_small

    }

    /**
     * Wine carts use the wine logo URL from the AEM preferences. Other carts use the seller logo
     * built from sellerId, or an empty string when sellerId is null.
     */
    fun orderTypeIconUrl(): String {
        return if (isWineCart() == true) {
            AEMSupportPreferences.getInstance(mContext).wineLogoUrl
        } else {
            sellerId?.let { Util.addPresetToMkpImageUsingSellerId(it, Util.MKPImagePresetType.SELLER_LOGO) }
                .orEmpty()
        }
    }

    /**
     * Gifting takes priority over the mode, so a gift checkout gets the gift title instead of the
     * plain checkout title.
     */
    @Bindable
    fun getCheckoutScreenTitle(): String {
        return when {
            isGiftingUIEnabled() -> getString(R.string.gift_checkout_title)
            isCheckoutMode -> getString(R.string.checkout_title)
            else -> getString(R.string.edit_order_title)
        }
    }

    /**
     * Formats the total item quantity into the header. When no summary has loaded yet it returns
     * an empty string.
     */
    @Bindable
    fun getCartPreviewHeader(): String {
        val itemQuantity = if (isCheckoutMode) {
            checkoutOrderSummary?.totalItemQuantity
        } else {
            editOrderSummary?.totalItemQuantity
        }
        return itemQuantity?.let {
            getString(R.string.checkout_cart_preview_header, it)
        }.orEmpty()
    }

    /**
     * Uses the newer message only when every cart item is unavailable; see isCartItemNotAvailable.
     */
    @Bindable
    fun getCartItemUnAvailableMessage(): String {
        return if (isCartItemNotAvailable) {
            getString(R.string.checkout_item_unavailable_msg_new)
        } else {
            getString(R.string.checkout_item_unavailable_msg)
        }
    }

    /**
     * Same choice as getCartItemUnAvailableMessage, applied to the drawable.
     */
    @Bindable
    fun getCartItemUnAvailableDrawable(): Drawable? {
        return if (isCartItemNotAvailable) {
            ContextCompat.getDrawable(mContext, R.drawable.ic_cart_unvailable)
        } else {
            ContextCompat.getDrawable(mContext, R.drawable.checkout_alert_image)
        }
    }

    /**
     * True only in the all-unavailable case. For example, an empty cartItems list with
     * unAvailableItemsCount 3 gives true, while any remaining available item gives false. It reads
     * only the checkout data.
     */
    val isCartItemNotAvailable: Boolean
        get() {
            return checkout.value?.data?.cartItems?.isEmpty() == true && (checkout.value?.data?.unAvailableItemsCount
                ?: 0) > 0
        }

    /**
     * Joins the edit hint, the preview header, the unavailable message and, for wine carts, the
     * restricted items text, separated by ". ".
     */
    @Bindable
    fun getCartContentDesc(): String {
        var contentDesc =
            getString(R.string.checkout_cart_edit_content_description) + " " + getCartPreviewHeader()
        if (isItemUnAvailable()) {
            contentDesc += ". " + getString(R.string.checkout_item_unavailable_msg)
        }
        if (hasRestrictedItems && isWineCart()) {
            contentDesc += ". " + getString(R.string.checkout_order_contains_restricted_items)
        }
        return contentDesc
    }

    /**
     * Shows "+N" only when there are more than five unique items. N is the count minus the four
     * previews. For example, eight unique items give "+4", and five give an empty string.
     */
    @Bindable
    fun getDifferenceText(): String {
        var text = ""
        val differenceCount = if (isCheckoutMode) {
            checkoutOrderSummary?.uniqueItemsCount
        } else {
            editOrderSummary?.uniqueItemsCount
        }
        differenceCount?.let { countValue ->
            val remaining = countValue - 4
            text = when {
                countValue > 5 -> String.format("+%d", remaining)
                else -> ""
            }
        }
        return text
    }

    /**
     * Notifies bindings only on change.
     */
    fun setLoadingFinishedState(value: Boolean) {
        if (this.loadingFinishedState != value) {
            this.loadingFinishedState = value
            notifyPropertyChanged(909)
        }
    }

    /**
     * The contact section is in error when the order has no phone number.
     */
    @Bindable
    fun getContactError(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.phoneNumber.isNullOrEmpty()
        } else {
            editOrder.value?.data?.customerInfo?.contactNumber.isNullOrEmpty()
        }
    }

    /**
     * In checkout, each name is lowercased and then capitalized, so an all-caps name displays as a
     * capitalized name. The return inside let exits the method directly. Edit order only
     * capitalizes the first letter and keeps the rest as stored.
     */
    @Bindable
    fun getContactName(): String {
        return if (isCheckoutMode) {
            val name: String? =
                checkout.value?.data?.orderDeliveryInformation?.let { deliveryInfo ->
                    val firstName =
                        deliveryInfo.firstName?.lowercase(Locale.getDefault())?.capitalize()
                    val lastName =
                        deliveryInfo.lastName?.lowercase(Locale.getDefault())?.capitalize()
                    return "$firstName $lastName"
                }
            name ?: ""
        } else {
            val firstName =
                editOrder.value?.data?.customerInfo?.firstName?.capitalize().orEmpty()
            val lastName =
                editOrder.value?.data?.customerInfo?.lastName?.capitalize().orEmpty()
            return "$firstName $lastName"
        }
    }

    /**
     * Shows the enter-name prompt instead of the name whenever getContactNameRedesignError is
     * true.
     */
    @Bindable
    fun getContactNameRedesign(): String {
        return if (getContactNameRedesignError()) {
            getString(R.string.checkout_contact_preview_enter_name)
        } else {
            getContactName()
        }
    }

    /**
     * Also true when getContactName is blank. In edit mode with empty names, getContactName
     * returns a single space, which counts as blank.
     */
    @Bindable
    fun getContactNameRedesignError(): Boolean {
        return getContactNameError() || getContactName().isNullOrBlank()
    }

    /**
     * Only checkout checks for null names, through Utils.isNameNull. Edit order never reports a
     * name error here.
     */
    @Bindable
    fun getContactNameError(): Boolean {
        return if (isCheckoutMode) {
            return Utils.isNameNull(
                checkout.value?.data?.orderDeliveryInformation?.firstName,
                checkout.value?.data?.orderDeliveryInformation?.lastName
            )
        } else {
            false
        }
    }

    /**
     * Empty when email capture is off. In edit mode it is also empty when the email is missing or
     * uses a dummy domain. In checkout, an email error shows the enter-email prompt instead.
     */
    @Bindable
    fun getContactEmailRedesign(): String {
        return if (Utils.isEmailCaptureEnabled() && (isCheckoutMode || !getContactEmailRedesignError())) {
            if (getContactEmailRedesignError()) {
                getString(R.string.checkout_contact_preview_enter_email)
            } else {
                getContactEmail()
            }
        } else {
            ""
        }
    }

    /**
     * True when capture is on and the email is blank or its domain contains "dummy". Blank emails
     * short-circuit before the domain check, so that check only sees non-blank text.
     */
    @Bindable
    fun getContactEmailRedesignError(): Boolean {
        return Utils.isEmailCaptureEnabled() && (getContactEmail().isNullOrBlank() || checkEmailHasDummyAddress(
            getContactEmail()
        ))
    }

    /**
     * Returns an empty string when no email is stored.
     */
    @Bindable
    fun getContactEmail(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.email ?: ""
        } else {
            editOrder.value?.data?.customerInfo?.email ?: ""
        }
    }

    /**
     * The email row is visible only when getContactEmailRedesign produced text, prompt or address.
     */
    @Bindable
    fun getEmailFieldVisible() = getContactEmailRedesign().isNullOrEmpty().not()

    /**
     * Formats with an empty country code. PhoneNumberUtils.formatNumber returns null when it
     * cannot format a number, and in that case the raw number is kept.
     */
    @Bindable
    fun getContactPhoneNumber(): String {
        return (if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.phoneNumber
        } else {
            editOrder.value?.data?.customerInfo?.contactNumber
        })?.let { PhoneNumberUtils.formatNumber(it, "") ?: it }
            ?: ""
    }

    // mobile number start
    @Bindable
    fun getContactPhoneRedesign(): String {
        return if (getContactPhoneRedesignError()) getString(R.string.checkout_contact_preview_enter_phone)
        else getContactPhoneNumber()
    }

    @Bindable
    fun getContactPhoneRedesignError() = getContactPhoneNumber().isBlank()

    /**
     * Chooses the subscribed or alert text from the notification flag. When the flag itself is
     * null it returns an empty string.
     */
    @Bindable
    fun getSmsAlert(): String {
        return (if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.isMessageToBeSent
        } else {
            editOrder.value?.data?.customerInfo?.enableNotifications
        })?.let {
            if (it) getString(R.string.checkout_contact_preview_sms_subscribed)
            else getString(R.string.checkout_contact_preview_sms_alert)
        } ?: ""
    }

    /**
     * Green icon when notifications are on, yellow when off, and an empty-margin drawable when the
     * flag is unknown, so the layout always gets a drawable.
     */
    @Bindable
    fun getSmsAlertIcon(): Drawable? {
        val statusIcon = (if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.isMessageToBeSent
        } else {
            editOrder.value?.data?.customerInfo?.enableNotifications
        })?.let {
            if (it) Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_green)
            else Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_yellow)
        }
        return statusIcon
            ?: Settings.GetSingltone().appContext.getDrawable(R.drawable.empty_margin)
    }

    // mobile number end

    /**
     * Backdrop card status
     */
    @Bindable
    fun getOrderInfoError(): Boolean {
        return if (isCheckoutMode) {
            (sectionErrors[2].isNullOrEmpty().not())
                    || (isBannerOrder() && checkout.value?.data?.slots?.reservedSlot?.slotId.isNullOrEmpty())
                    || (getAddressInfoErrorStatus() || sectionErrors[5].isNullOrEmpty().not())
        } else {
            val isEditErrorState =
                (isEditOrderMode() && sectionErrors[2].isNullOrEmpty().not())
            val isNormalErrorState =
                editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId.isNullOrEmpty()
            isEditErrorState || isNormalErrorState
        }
    }

    // order info card end

    /**
     * Zip code of the order address, falling back to the home address zip code
     *
     * @return String
     */
    val zipCode: String?
        get() {
        // Non-delivery, non-marketplace orders take the drive-up zip only when serviceType is
        // exactly an empty string; Kotlin's equals treats a null serviceType as not equal to "".
        // Otherwise they use the saved home zip. Delivery and marketplace orders use the
        // residential zip and fall back to the home zip.
        return if ((checkout.value?.data?.serviceType.equals("Delivery", ignoreCase = true)).not()
            && marketPlaceCheckoutMode.not()
        ) {
            if (checkout.value?.data?.serviceType.equals("", ignoreCase = true))
                checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.zipCode
                    ?: deliveryTypePreferences.homeAddressZipCode
            else
                deliveryTypePreferences.homeAddressZipCode
        } else {
            checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.zipCode
                ?: deliveryTypePreferences.homeAddressZipCode
        }
    }

    /**
     * Returns a colour resource id for compose. The error colour is used only in checkout when key
     * 2 or key 5 is set.
     */
    @ColorRes
    fun getSlotContainerStrokeColorCompose(): Int {
        return if (isCheckoutMode) {
            (if (sectionErrors[2].isNullOrEmpty()
                    .not() || sectionErrors[5].isNullOrEmpty().not()
            )
                R.color.checkout_error_color
            else
                com.dornerel.andztp.R.color.uma_coreui_default_border_color)
        } else {
            com.dornerel.andztp.R.color.uma_coreui_default_border_color
        }
    }

    /**
     * Resolves an actual colour int and does not check the mode, so edit order also turns red when
     * key 2 or key 5 is set.
     */
    @androidx.databinding.Bindable
    fun getSlotContainerStrokeColor() =
        ContextCompat.getColor(Settings.GetSingltone().appContext,
            if (sectionErrors[2].isNullOrEmpty()
                    .not() || sectionErrors[5].isNullOrEmpty().not()
            )
                R.color.checkout_error_color
            else
                com.obrelia.sdk.R.color.white)

    /**
     * The slot error text, or an empty string when there is none.
     */
    @Bindable
    fun getSlotContainerErrorMsg(): String {
        return sectionErrors[2] ?: ""
    }

    /**
     * In checkout, the card turns red for payment errors that show a stroke colour and for any
     * expired or expiring payment. In edit order, only those payment errors count.
     */
    private fun isPaymentCardErrorStrokeColorRequired(): Boolean {
        return (isCheckoutMode && (isPaymentsErrorWithStrokeColor
                || MethodsInPaymentV2.backupPaymentMethod.isExpiredOrExpiringSoon()
                || MethodsInPaymentV2.isAnyNonBackupPaymentHasIsExpiredOrExpiringSoon)) || (isEditOrderMode() &&
                isPaymentsErrorWithStrokeColor)
    }

    /**
     * Resolves the payment card stroke as a colour int; the compose variant returns a resource id.
     */
    @Bindable
    fun getPaymentContainerStrokeColor() : Int {
        return ContextCompat.getColor(Settings.GetSingltone().appContext,
            if (isPaymentCardErrorStrokeColorRequired()) R.color.light_red
            else com.obrelia.sdk.R.color.white)
    }

    fun getPaymentContainerStrokeColorCompose() =
        if (isPaymentCardErrorStrokeColorRequired()) R.color.light_red else com.dornerel.andztp.R.color.uma_coreui_default_border_color

    /**
     * check whether the domain of the email address contains "dummy"
     *
     * @return Boolean
     */
    private fun checkEmailHasDummyAddress(emailAddress: String): Boolean {
        val strDomain = emailAddress.split('@')[1].split('.')[0]
        return strDomain.lowercase(Locale.getDefault()).contains("dummy")
    }

    /**
     * The current mode's raw service type string, or an empty string when none is loaded.
     */
    fun getServiceType(): String {
        return if (isCheckoutMode)
            checkout.value?.data?.serviceType ?: ""
        else
            editOrder.value?.data?.serviceType ?: ""
    }

    /**
     * Uses the flash header with the banner's flash title only for a checkout with a flash
     * drive-up slot; see isFlashDugEnabled.
     */
    private fun getOrderInfoHeader(): String {
        return if (isFlashDugEnabled() && isCheckoutMode)
            getString(
                R.string.flash_checkout_slot_address_preview_pickup_header,
                bannerDisclaimerPreferences.getFlashTitle()
            )
        else
            getString(R.string.checkout_slot_address_preview_pickup_header)
    }

    /**
     * check the zip api responded OK or not in backdrop
     *
     * @return Boolean
     */
    @Bindable
    fun getAddressInfoErrorStatus(): Boolean {
        return if (marketPlaceCheckoutMode) {
            checkout.value?.data?.zipAddressNotAvailable == true
        } else if (isCheckoutMode) {
            (checkout.value?.data?.serviceType.equals("Delivery", ignoreCase = true)
                    && checkout.value?.data?.zipAddressNotAvailable == true)
        } else {
            return false
        }
    }

    /**
     * For non-delivery orders, the drive-up store id is used only when serviceType is exactly an
     * empty string; any other non-delivery value gives "". For delivery orders, an address error
     * gives "", otherwise the residential store id is used.
     */
    fun getOrderStoreId(): String {
        return if (!isCheckoutMode) {
            if (editOrder.value?.data?.serviceType.equals("Delivery", ignoreCase = true)
                .not()
            ) {
                if (editOrder.value?.data?.serviceType.equals("", ignoreCase = true)
                        .not()
                ) "" else editOrder.value?.data?.orderDeliveryInformation?.driveUpAddress?.storeId
                    ?: ""
            } else {
                return if (getAddressInfoErrorStatus())
                    ""
                else
                    editOrder.value?.data?.orderDeliveryInformation?.residentialAddress?.storeId
                        ?: ""
            }
        } else {
            if (checkout.value?.data?.serviceType.equals("Delivery", ignoreCase = true)
                    .not()
            ) {
                if (checkout.value?.data?.serviceType.equals("", ignoreCase = true)
                        .not()
                ) "" else checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.storeId
                    ?: ""
            } else {
                return if (getAddressInfoErrorStatus())
                    ""
                else
                    checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.storeId
                        ?: ""
            }
        }
    }

    /**
     * The fulfillment store id of the current mode. callPreOrderService sends it as mfcStoreId.
     */
    fun getFulfillmentStoreId(): String? {
        return if (isCheckoutMode)
            checkout.value?.data?.fulfillmentStoreId
        else
            editOrder.value?.data?.fulfillmentStoreId
    }

    /**
     * Only delivery orders get an address. Checkout uses getDefiniteDeliveryAddress; edit order
     * builds one from customerInfo, or returns null when that is missing.
     */
    fun getOrderAddressWalletObject(): Address? {
        return if (isCheckoutMode) {
            when (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    getDefiniteDeliveryAddress()
                }
                false -> {
                    null
                }
            }
        } else {
            when (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    if (editOrder.value?.data?.customerInfo != null) {
                        return Address(
                            editOrder.value?.data?.customerInfo?.addressLine1,
                            editOrder.value?.data?.customerInfo?.addressLine2,
                            editOrder.value?.data?.customerInfo?.city,
                            editOrder.value?.data?.customerInfo?.zipCode,
                            editOrder.value?.data?.customerInfo?.state,
                            editOrder.value?.data?.customerInfo?.addressType
                        )
                    } else {
                        null
                    }
                }
                false -> {
                    null
                }
            }
        }
    }

    /**
     * Prefers the saved home address whenever the stored one-line address is not blank. Otherwise
     * it converts the checkout's residential address, or returns null.
     */
    fun getDefiniteDeliveryAddress(): Address? {
        return if (!deliveryTypePreferences.getDeliveryHomeAddress().isNullOrBlank()) {
            Address(
                deliveryTypePreferences.getDeliveryHomeAddress1(),
                deliveryTypePreferences.getDeliveryHomeAddress2(),
                deliveryTypePreferences.getDeliveryHomeAddressCity(),
                deliveryTypePreferences.getHomeAddressZipCode(),
                deliveryTypePreferences.getDeliveryHomeAddressState(),
                deliveryTypePreferences.getDeliveryHomeAddressType(),
            )
        } else {
            checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let {
                return Address(
                    it.address1,
                    it.address2,
                    it.city,
                    it.zipCode,
                    it.state,
                    it.addressType?.description
                )
            } ?: null
        }
    }

    /**
     * Two-line format: address1, then " address2" only when present, a newline, then "city, state
     * zip". Edit order always inserts a space before addressLine2, even when it is empty. Service
     * types other than delivery and DUG give an empty string.
     */
    @Bindable
    fun getOrderAddress(): String? {
        return (if (isCheckoutMode) {
            when (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    if (!getAddressInfoErrorStatus()) {
                        checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let {
                            "${it.address1 ?: ""}${it.address2?.let { " $it" } ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
                false -> {
                    if (checkout.value?.data?.serviceType.equals("DUG", true)) {
                        val address = checkout.value?.data?.orderDeliveryInformation?.driveUpAddress
                        address?.let {
                            "${it.address1 ?: ""}${it.address2?.let { " $it" } ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
            }
        } else {
            when (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    editOrder.value?.data?.customerInfo?.let {
                        "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                    }
                }
                false -> {
                    if (editOrder.value?.data?.serviceType.equals("DUG", true)) {
                        editOrder.value?.data?.customerInfo?.let {
                            "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
            }
        })
    }

    /**
     * Marketplace address errors show the marketplace prompt first. Checkout delivery uses
     * "address1 address2, city", and drive-up adds the zip. When the address is missing, delivery
     * shows the enter-address prompt and drive-up shows the select-date prompt. Edit order uses
     * its own one-line format from customerInfo.
     */
    @Bindable
    fun getStreetAddress(): String? =
        if (marketPlaceCheckoutMode && getAddressInfoErrorStatus()) {
            getString(R.string.marketplace_address_preview_enter_address)
        } else (if (isCheckoutMode) {
            when (checkout.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    if (!getAddressInfoErrorStatus()) {
                        checkout.value?.data?.orderDeliveryInformation?.residentialAddress?.let {
                            (it.address1 ?: "") + (if (it.address2.isNullOrEmpty()) {
                                ""
                            } else {
                                " " + it.address2
                            }) + ", " + (it.city ?: "")
                        } ?: if (isCheckoutSlotAndAddressCardComposeEnabled) {
                            getString(R.string.checkout_slot_address_preview_enter_address)
                        } else {
                            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
                        }
                    } else {
                        if (isCheckoutSlotAndAddressCardComposeEnabled) {
                            getString(R.string.checkout_slot_address_preview_enter_address)
                        } else {
                            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
                        }
                    }
                }
                false -> {
                    if (checkout.value?.data?.serviceType.equals("DUG", true)) {
                        checkout.value?.data?.orderDeliveryInformation?.driveUpAddress?.let {
                            (it.address1 ?: "") + (if (it.address2.isNullOrEmpty()) {
                                ""
                            } else {
                                " " + it.address2
                            }) + ", " + (it.city ?: "") + " " + (it.zipCode ?: "")
                        } ?: if (isCheckoutSlotAndAddressCardComposeEnabled) {
                            getString(R.string.checkout_slot_address_preview_select_date)
                        } else {
                            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_select_date)
                        }
                    } else {
                        ""
                    }
                }
            }
        } else {
            when (editOrder.value?.data?.serviceType.equals("Delivery", true)) {
                true -> {
                    editOrder.value?.data?.customerInfo?.let {
                        "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}, ${it.city ?: ""} ${it.zipCode ?: ""}"
                    }
                }
                false -> {
                    if (editOrder.value?.data?.serviceType.equals("DUG", true)) {
                        editOrder.value?.data?.customerInfo?.let {
                            "${it.addressLine1 ?: ""} ${it.addressLine2 ?: ""}, ${it.city ?: ""} ${it.zipCode ?: ""}"
                        }
                    } else {
                        ""
                    }
                }
            }
        })

    /**
     * True for an address error or a blank street address, which includes other service types,
     * since they get an empty string.
     */
    @Bindable
    fun isStreetAddressError(): Boolean =
        if (getAddressInfoErrorStatus() || getStreetAddress().isNullOrBlank()) {
            true
        } else false

    /**
     * Reformats the reserved slot's start timestamp into the weekday and date form. With no slot
     * it returns an empty string.
     */
    @Bindable
    fun getOrderDate(): String {
        var date: String? = ""
        (if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        })?.let { dateTime ->
            val myCal = Calendar.getInstance()
            // Parses with the shared input pattern. A malformed timestamp throws here.
            myCal.time = inputDateFormat.parse(dateTime)
            date = outputDateFormatNewCheckout.format(myCal.time)
        }
        return date ?: ""
    }

    /**
     * Same parsing as getOrderDate, output as MM/dd/yyyy for the wallet.
     */
    fun getOrderDateWallet(): String {
        var date: String? = ""
        (if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        })?.let { dateTime ->
            val myCal = Calendar.getInstance()
            myCal.time = inputDateFormat.parse(dateTime)
            date = outputDateFormatWallet.format(myCal.time)
        }
        return date ?: ""
    }

    /**
     * Returns an empty string when there is no data or no slot. In checkout the first matching
     * case wins: flash delivery; one-hour drive-up with showDUGEndTime; flash drive-up; otherwise
     * the start time, plus " - " and the end time for delivery or pickup-store orders.
     */
    val orderTime: String
        get() {
            if (isCheckoutMode) {
                val data = checkout.value?.data ?: return ""
                val reservedSlot = data.slots?.reservedSlot ?: return ""
                // A FLASH slot on a delivery order is checked first, so delivery never reaches the
                // drive-up branches.
                val reservedTimeSlotForFlash = when {
                    reservedSlot.type == EliteSlotType.FLASH.toString() && checkout.value?.data?.serviceType?.equals(
                        "Delivery",
                        true
                    ) == true -> {
                        DateConversionUtils.getReservedTimeSlotForFlash(
                            reservedSlot.displayStartTS, reservedSlot.displayEndTS
                        )
                    }
                    UtilFeatureFlagRetriever.isOneHourDugEnabled() && checkout.value?.data != null && checkout.value?.data?.showDUGEndTime == true
                            && checkout.value?.data?.serviceType != null && checkout.value?.data?.serviceType?.equals(
                        "DUG", true
                    ) == true -> {
                        if (reservedSlot.type == EliteSlotType.FLASH.toString()) {
                            DateConversionUtils.getReservedTimeSlotForFlashDug(reservedSlot.displayStartTS)
                        } else {
                            DateConversionUtils.getReservedTimeSlotForFlash(
                                reservedSlot.displayStartTS, reservedSlot.displayEndTS
                            )
                        }
                    }
                    isFlashDugEnabled() -> {
                        DateConversionUtils.getReservedTimeSlotForFlashDug(reservedSlot.displayStartTS)
                    }
                    else -> {
                        // Both timestamps are parsed even when only the start time is shown.
                        val cal = Calendar.getInstance()
                        cal.time = inputDateFormat.parse(reservedSlot.displayStartTS)
                        val calend = Calendar.getInstance()
                        calend.time = inputDateFormat.parse(reservedSlot.displayEndTS)
                        outputTimeFormat.format(cal.time) + if ("Delivery".equals(
                                checkout.value?.data?.serviceType,
                                true
                            ) || checkout.value?.data?.isPickupStore == true
                        ) " - ${outputTimeFormat.format(
                            calend.time
                        )}" else ""
                    }
                }
                return reservedTimeSlotForFlash ?: ""
            } else {
                // Edit order parses both slot times. The comment below explains when the end time
                // is added.
                val data = editOrder.value?.data ?: return ""
                val deliveryInfo = data.deliveryInfo ?: return ""
                val slotInfo = deliveryInfo.slotInfo ?: return ""
                val cal = Calendar.getInstance()
                cal.time = inputDateFormat.parse(slotInfo.displayStartTS)
                val calend = Calendar.getInstance()
                calend.time = inputDateFormat.parse(slotInfo.displayEndTS)

                // End time is shown for delivery, for pickup at a non drive-up location,
                // or for DUG orders when the one hour DUG end time is enabled
                return outputTimeFormat.format(cal.time) + if ("Delivery".equals(
                        editOrder.value?.data?.serviceType,
                        true
                    ) ||
                    (!editOrder.value?.data?.deliveryInfo?.locationType.isNullOrEmpty() &&
                            editOrder.value?.data?.deliveryInfo?.locationType?.equals(
                                "DRIVEUP",
                                true
                            ) == false))
                    " - ${outputTimeFormat.format(calend.time)}"
                else if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && editOrder.value?.data?.showDUGEndTime == true && editOrder.value?.data?.serviceType != null && editOrder.value?.data?.serviceType?.equals(
                        "DUG",
                        true
                    ) == true
                ) " - ${outputTimeFormat.format(calend.time)}"
                else
                    ""
            }
        }

    /**
     * Compares the uppercased delivery type with the enum names. Unknown values fall back to the
     * leave-at-door text, the same text as UNATTENDED.
     */
    val cdpText: String
        get() = if (isCdpSectionEnabled) {
            // A local shadow of the property that holds the uppercased value, so the comparisons
            // ignore case.
            val deliveryType = deliveryType.uppercase(Locale.US)
            when (deliveryType) {
                AddressCDPViewModel.DeliveryType.UNATTENDED.toString() -> {
                    if (isCheckoutSlotAndAddressCardComposeEnabled) {
                        getString(R.string.cdp_leave_at_the_door)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.cdp_leave_at_the_door)
                    }
                }

                AddressCDPViewModel.DeliveryType.ATTENDED.toString() -> {
                    if (isCheckoutSlotAndAddressCardComposeEnabled) {
                        getString(R.string.cdp_hand_it_to_me)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.cdp_hand_it_to_me)
                    }
                }

                else -> {
                    if (isCheckoutSlotAndAddressCardComposeEnabled) {
                        getString(R.string.cdp_leave_at_the_door)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.cdp_leave_at_the_door)
                    }
                }
            }
        } else {
            ""
        }

    /**
     * The delivery notes, shown only when the delivery preference section is enabled.
     */
    val cdpDescription: String
        get() {
            return if (isCdpSectionEnabled) {
                checkout.value?.data?.orderDeliveryInformation?.deliveryNotes.orEmpty()
            } else {
                ""
            }
        }

    /**
     * Joined as "text. description", so with empty notes it still ends with ". ".
     */
    val cdpContentDescription: String
        get() = "$cdpText. $cdpDescription"

    /**
     * Needs the preference enabled, a banner order (not marketplace, wine or MTO) and a delivery
     * service type.
     */
    val isCdpSectionEnabled: Boolean
        get() = isCustomerDeliveryPreferenceEnabled && isBannerOrder() && serviceTypeDelivery

    /**
     * Read on every access from the delivery type preferences.
     */
    private val isCustomerDeliveryPreferenceEnabled: Boolean
        get() = deliveryTypePreferences.isDeliveryPreferenceEnabled

    val serviceTypeDelivery: Boolean
        get() = checkout.value?.data?.serviceType.equals("Delivery", true)

    /**
     * A missing delivery type is treated as UNATTENDED.
     */
    val deliveryType: String
        get() = checkout.value?.data?.orderDeliveryInformation?.deliveryType
            ?: AddressCDPViewModel.DeliveryType.UNATTENDED.toString()

    /**
     * The flash icon appears only in checkout with the redesign flag on and a FLASH slot reserved.
     */
    val flashIcon: Drawable?
        get() = if (UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
            && isCheckoutMode && isFlashSlotSelected
        ) {
            Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_flash_v2)
        } else {
            null
        }

    /**
     * Same rule as flashIcon, but returns the resource id for compose.
     */
    val flashIconCompose: Int?
        get() = if (UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
            && isCheckoutMode && isFlashSlotSelected
        ) {
            R.drawable.ic_flash_v2
        } else {
            null
        }

    /**
     * MTO shows the ready-in time, and marketplace shows the first shipping rate's display text.
     * Other orders show the select-date prompt when date and time are both blank. Flash orders get
     * the today label with orderTime, wine carts get getWineOrderDate, and everything else gets
     * "date, time".
     */
    val orderDateAndTime: String
        get() {
            val flashDelivery =
                isCheckoutMode && isFlashSlotSelected && checkout.value?.data?.serviceType.equals(
                    "Delivery", true
                )
            // maxEstimatedTime is converted to Int and formatted as hours and minutes. A missing
            // value leaves an empty slot in the text.
            val orderDate = if (mtoCheckoutMode) {
                getString(
                    R.string.cart_mto_header_ready_in,
                    checkout.value?.data?.mtoism?.maxEstimatedTime?.let { Util.getTimeAsHoursAndMinutes(it.toInt()) }.orEmpty())
            } else if (marketPlaceCheckoutMode) {
                // Takes the first ship method, option and rate. An empty list at any level gives
                // an empty string.
                val rate =
                    checkout.value?.data?.mpslots?.marketplace?.shipMethods?.firstOrNull()?.shippingOptions?.firstOrNull()?.shippingRates?.firstOrNull()
                rate?.displayDateTxt ?: ""
            } else {
                // isOrderDateAndTimeError is false for marketplace, wine and MTO, so those cases
                // never reach the select-date prompt.
                if (!isOrderDateAndTimeError()) {
                    if (flashDelivery || (isCheckoutMode && isFlashDugEnabled())) {
                        if (UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()
                            && isFlashDugEnabled()
                        ) {
                            getString(R.string.flash_today_date_label, orderTime)
                        } else {
                            getString(R.string.new_prebook_today_date_label, orderTime)
                        }
                    } else {
                        if (isWineCart()) getWineOrderDate() else "${getOrderDate()}, $orderTime"
                    }
                } else {
                    if (isCheckoutSlotAndAddressCardComposeEnabled) {
                        getString(R.string.checkout_slot_address_preview_select_date)
                    } else {
                        Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_select_date)
                    }
                }
            }
            return orderDate
        }

    /**
     * Same result as getOrderDateWallet: the reserved slot start as MM/dd/yyyy, or an empty
     * string.
     */
    fun getWalletDateFormat(): String {
        val displayStartTS = if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
        }
        displayStartTS?.let {
            val cal = Calendar.getInstance()
            cal.time = inputDateFormat.parse(it)
            return outputDateFormatWallet.format(cal.time)
        }
        return ""
    }

    /**
     * Builds the wine arrival text from the first shipping rate. With the precise-date flag on and
     * a ONE_P_WINE cart, it shows only the minimum date. Otherwise both the minimum and the
     * maximum must be non-blank to produce the range text, and any missing piece gives an empty
     * string.
     */
    private fun getWineOrderDate(): String {
        // First shipping rate of the first wine ship method and shipping option
        val shippingRate = checkout.value?.data?.wineShipping?.shipMethods?.firstOrNull()?.shippingOptions?.firstOrNull()?.shippingRates?.firstOrNull()
        // Set min date from response
        val cal = Calendar.getInstance()
        var minDate = ""
        var orderDate = ""

        // On the precise-date path, a blank minimum date yields an empty string, and a missing one
        // returns early with an empty string.
        if (UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled() && getCartCategory() == CartCategory.ONE_P_WINE){
            shippingRate?.displayMinArriveByTS?.let {
                minDate = if (it.isNotBlank()) {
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
        // The nested lets return an empty string as soon as either timestamp is null. Blank
        // timestamps also leave the result empty.
        shippingRate?.displayMinArriveByTS?.let {
            shippingRate.displayArriveByTS?.let { maxArriveBy ->
                if (it.isNotBlank() && maxArriveBy.isNotBlank()){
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

    /**
     * Only banner orders can have this error, and only when both the formatted date and the time
     * are blank.
     */
    @Bindable
    fun isOrderDateAndTimeError(): Boolean {
        return (!marketPlaceCheckoutMode && !isWineCart() && !mtoCheckoutMode && getOrderDate().isBlank() && orderTime.isBlank())
    }

    /**
     * MTO orders never show a payment error. For other orders, a status alert or any payment V2
     * error type counts.
     */
    @Bindable
    fun getPaymentError(): Boolean {
        return if (mtoCheckoutMode.not()) {
            isPaymentHasStatusAlert || paymentV2HasError
        } else {
            false
        }
    }

    /**
     * Hidden when the phone is missing, and always hidden for marketplace and wine carts.
     */
    @Bindable
    fun getPreviewSmsAlertVisibility(): Boolean {
        return getContactPhoneRedesignError().not()
                && marketPlaceCheckoutMode.not() && isWineCart().not()
    }

    /**
     * True when editing an order that uses EBT Snap or Cash, according to the state from the last
     * allocation rebuild.
     */
    fun isEditOrderAndEBT(): Boolean {
        return (isEditOrderMode() && MethodsInPaymentV2.EBT.isSnapOrCashEnabled())
    }

    /**
     * Always the pay-in-store header text.
     */
    @Bindable
    fun getPaymentTitleText(): String {
        return getString(com.dornerel.andztp.R.string.mto_header_pay_in_store)
    }

    /**
     * These EBT and backup helpers read the MethodsInPaymentV2 state, which getPaymentAllocations
     * last wrote. Call them only after updatePaymentsData has run for the current data.
     */
    fun isEbtSnapAndCashHasRefund(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapAndCashHasRefund()
    }

    fun isEbtSnapOrCashHasRefundAndBPHasRefund(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapOrCashHasRefund() && MethodsInPaymentV2.backupPaymentMethod.hasRefund()
    }

    fun isEbtSnapAndCashHasCharge(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapAndCashHasCharge()
    }

    fun isEbtSnapHasChargeAndEbtCashHasRefund(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapHasChargeAndCashHasRefund()
    }

    /**
     * The combined Snap-plus-backup check is computed inside MethodsInPaymentV2.
     */
    fun isEbtSnapAndBPHasCharge(): Boolean {
        return MethodsInPaymentV2.isEbtSnapAndBPHasCharge
    }

    fun isEbtSnapHasRefundAndEbtCashHasCharge(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapHasRefundAndCashHasCharge()
    }

    /**
     * True when Snap and Cash both charge and the backup payment charges too.
     */
    fun isEbtSnapAndCashAndBPHasCharge(): Boolean {
        return isEbtSnapAndCashHasCharge() && MethodsInPaymentV2.backupPaymentMethod.hasCharge()
    }

    fun isEbtCashAndBPHasCharge(): Boolean {
        return (MethodsInPaymentV2.EBT.Cash.hasCharge() &&
                MethodsInPaymentV2.backupPaymentMethod.hasCharge())
    }

    fun isDirectSpendAndBPHasCharge(): Boolean {
        return MethodsInPaymentV2.isDirectSpendAndBPHasCharge
    }

    /**
     * Never true in checkout. In edit mode it depends on the shared payment state.
     */
    fun isEditOrderScenario(): Boolean {
        return !isCheckoutMode && MethodsInPaymentV2.isEditOrderScenario
    }

    fun isSplitEbtSnapAndCash(): Boolean {
        return MethodsInPaymentV2.EBT.isSnapAndCashEnabled()
    }

    fun isCoaWithNonBPPayment(): Boolean {
        return MethodsInPaymentV2.isCoaWithNonBPPayment
    }

    /**
     * Turned off entirely when the updated payment info flag is on. Otherwise the shared state
     * decides, given the current mode.
     */
    fun isDirectSpendCOAOrBcScenario(): Boolean {
        return if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled()) {
            false
        } else {
            MethodsInPaymentV2.isDirectSpendCOAOrBcScenario(isCheckoutMode)
        }
    }

    /**
     * True for split Snap and Cash without a refund, or when a backup payment exists. In checkout
     * it is also true when direct spend, or banner cash under its flag, is enabled.
     */
    fun isSplitPaymentViewForSinglePayment(): Boolean {
        return (isSplitEbtSnapAndCash() && !isEbtSnapAndCashHasRefund())
                || MethodsInPaymentV2.backupPaymentMethod.isBackup()
                || (isCheckoutMode && (MethodsInPaymentV2.DirectSpend.enabled
                || (UtilFeatureFlagRetriever.enableBannerCashCheckout() && MethodsInPaymentV2.BannerCash.enabled)))
    }

    /**
     * The error icon wins over the info icon. Without a message, no icon is shown.
     */
    @Bindable
    fun getPaymentV2AlertIcon(): Int? {
        return when {
            isPaymentV2HasErrorMessage -> R.drawable.ic_checkout_alert
            isPaymentV2HasInfoMessage() -> R.drawable.ic_checkout_info
            else -> null
        }
    }

    /**
     * Errors show the key 8 text. Without an error, the compose redesign uses
     * getPaymentV2InfoMessage, while the legacy layout picks the first matching charge or refund
     * case. Refund amounts pass through abs, so a Cash balance of -4.5 becomes 4.5 before
     * formatting.
     */
    @Bindable
    fun getPaymentV2AlertMessage(): String? {
        return if (isCheckoutPaymentComposeRedesignEnabled) {
            if (!isPaymentV2HasErrorMessage) {
                getPaymentV2InfoMessage()
            } else {
                sectionErrors[8] ?: ""
            }
        } else {
            if (!isPaymentV2HasErrorMessage) {
                // Order matters because the cases overlap. For example, Snap and Cash both
                // charging with a charging backup matches the first case, even though the single
                // Snap charge case below would also match.
                when {
                    isEbtSnapAndCashAndBPHasCharge() -> getString(
                        R.string.payment_v2_ebt_snap_and_cash_and_bp_charge_info_msg,
                        MethodsInPaymentV2.backupPaymentMethod.displayName
                    )
                    isEbtSnapAndBPHasCharge() -> getString(
                        R.string.payment_v2_ebt_snap_and_bp_charge_info_msg,
                        MethodsInPaymentV2.backupPaymentMethod.displayName
                    )
                    isEbtSnapAndCashHasCharge() -> getString(R.string.payment_v2_ebt_snap_and_cash_charge_info_msg)
                    // Checked before the single Snap cases, so a charged Snap with a refunded Cash
                    // gets this combined text.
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
                    isEbtCashAndBPHasCharge() -> getString(
                        R.string.payment_v2_ebt_cash_and_credit_card_charge_info_msg,
                        MethodsInPaymentV2.backupPaymentMethod.displayName
                    )
                    MethodsInPaymentV2.EBT.Cash.hasCharge() -> getString(
                        R.string.payment_v2_ebt_cash_charge_info_msg,
                        formatCurrency(MethodsInPaymentV2.EBT.Cash.balanceAmount.toDouble())
                    )
                    isDirectSpendAndBPHasCharge() -> getString(
                        R.string.payment_v2_benefit_card_and_bp_charge_info_msg,
                        MethodsInPaymentV2.backupPaymentMethod.displayName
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
     * Returns an empty string for subscriptions with EBT and a backup, and null when no case
     * matches. Both count as no message in isPaymentV2HasUpdatedInfoMessage, which uses
     * isNullOrBlank.
     */
    fun getPaymentV2InfoMessage(): String? {
        // Conditions are checked top to bottom. The split-payment backup cases come before the
        // direct-spend and credit-on-account cases.
        return when {
            (isSubsAllowed() && UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled()
                    && !MethodsInPaymentV2.isSinglePayment
                    && MethodsInPaymentV2.EBT.isSnapOrCashEnabled()
                    && MethodsInPaymentV2.backupPaymentMethod.enabled) -> ""
            // Split payment with a backup under the updated flag: the credit card wins over
            // PayPal. With neither enabled, it returns an empty string.
            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && !MethodsInPaymentV2.isSinglePayment
                    && MethodsInPaymentV2.backupPaymentMethod.enabled -> {
                when {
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

            // Direct spend uses the benefit card texts, again checking the credit card before
            // PayPal.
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

            // Credit on account with a backup payment gets the account-specific backup texts.
            MethodsInPaymentV2.CreditOnAccount.enabled && MethodsInPaymentV2.backupPaymentMethod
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

    /**
     * Replaces the masked-digits marker with "ending in", so a screen reader says "ending in"
     * followed by the last four digits.
     */
    @Bindable
    fun getPaymentV2AlertContentDescription(): String? {
        return getPaymentV2AlertMessage()?.replace("••••", "ending in")
    }

    /**
     * True when either an error message or an info message would be shown.
     */
    fun getPaymentV2HasAlert(): Boolean {
        return isPaymentV2HasErrorMessage || isPaymentV2HasInfoMessage()
    }

    /**
     * Needs the updated flag and a message that is not blank.
     */
    private fun isPaymentV2HasUpdatedInfoMessage(): Boolean {
        return UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && !getPaymentV2InfoMessage().isNullOrBlank()
    }

    /**
     * With the compose redesign, an updated info message appears only in checkout or when a backup
     * is enabled. The legacy layout also counts the direct spend, credit on account or banner cash
     * scenario and the edit-order scenario.
     */
    private fun isPaymentV2HasInfoMessage(): Boolean {
        return if (isCheckoutPaymentComposeRedesignEnabled) {
            isPaymentV2HasUpdatedInfoMessage() && (isCheckoutMode || MethodsInPaymentV2.backupPaymentMethod.enabled)
        } else {
            isPaymentV2HasUpdatedInfoMessage()
                    || isDirectSpendCOAOrBcScenario() || isEditOrderScenario()
        }
    }

    /**
     * Editing needs both the server flag and a charge on the edited order.
     */
    fun isPaymentsEditable(): Boolean {
        return (editOrder.value?.data?.customerPreferences?.fundsAllocation?.isPaymentsEditable == true && MethodsInPaymentV2.isEditOrderPaymentHasCharge)
    }

    /**
     * Returns the chevron drawable and sets openPaymentInfo as a side effect, so call it before
     * openWalletPayments. Checkout, editable payments, errors and alerts open details with an
     * arrow. Edit charges show an info icon. Refunds show nothing.
     */
    fun paymentV2Chevron(): Int? {
        return if (isCheckoutPaymentComposeRedesignEnabled && mtoCheckoutMode) {
            openPaymentInfo = null
            return null
        } else {
            if (isCheckoutMode || isPaymentsEditable() || paymentV2HasError || isPaymentHasStatusAlert) {
                openPaymentInfo = true
                R.drawable.ic_uma_right_arrow_primary_2
            } else {
                if (MethodsInPaymentV2.isEditOrderPaymentHasCharge) {
                    openPaymentInfo = false
                    R.drawable.ic_checkout_info_primary
                } else if (MethodsInPaymentV2.isEditOrderPaymentHasRefund){
                    openPaymentInfo = null
                    null
                } else {
                    openPaymentInfo = false
                    R.drawable.ic_checkout_info_primary
                }
            }
        }
    }

    /**
     * Joins accepted, non-EPE promotion codes. For example, codes "A1" and "B2" give "A1, B2".
     * When there are no such codes, the enter-promo prompt is shown.
     */
    @Bindable
    fun getPromoCodes(): String {
        val promotions: List<Promotion>? =
            if (isCheckoutMode) checkoutOrderSummary?.promotions else editOrderSummary?.promotions
        return promotions?.asSequence()
            ?.filterNotNull()
            ?.filter { !it.isEPE && it.isAccepted }
            ?.map { it.code }
            ?.filter { !it.isNullOrEmpty() }
            ?.joinToString(", ")
            ?.let {
                if (!it.isNullOrBlank()) it else mContext.getString(R.string.enter_promo_code)
            }
            ?: mContext.getString(R.string.enter_promo_code)
    }

   /**
    * Edit order shows an info icon, and checkout shows an arrow.
    */
   fun giftingChevron() : Int {
       return if(isEditOrderMode()) R.drawable.ic_checkout_info_primary
       else R.drawable.ic_uma_right_arrow_primary_2
   }

    /**
     * Maps only the checkout service type: delivery, DUG, or the generic label.
     */
    @Bindable
    fun getServiceTypeString(): String{
        return if (checkout.value?.data?.serviceType.equals(
                "Delivery", true
            )) {
            getString(R.string.service_type_delivery)
        }else if(checkout.value?.data?.serviceType.equals(
                "DUG", true
            )) {
            getString(R.string.service_type_dug)
        } else {
            getString(R.string.service_type)
        }
    }

    /**
     * Marketplace and MTO have fixed headers. Other orders use the delivery header for delivery
     * and getOrderInfoHeader for DUG. Any other service type gives an empty string.
     */
    @Bindable
    fun getSlotAddressCardHeader(): String{
        return if (marketPlaceCheckoutMode)
            getString(R.string.marketplace_ship_to_text)
        else if (mtoCheckoutMode)
            getString(R.string.mto_header_redesign)
        else {
            if (isCheckoutMode) {
                if (checkout.value?.data?.serviceType.equals(
                        "Delivery", true
                    )
                ) {
                    slotAddressDeliveryHeader
                } else if (checkout.value?.data?.serviceType.equals(
                        "DUG", true
                    )
                ) {
                    getOrderInfoHeader()
                } else ""
            } else {
                if (editOrder.value?.data?.serviceType.equals(
                        "Delivery", true
                    )
                ) {
                    slotAddressDeliveryHeader
                } else if (editOrder.value?.data?.serviceType.equals(
                        "DUG", true
                    )
                ) {
                    getOrderInfoHeader()
                } else ""
            }
        }

    }

     /**
      * Flash wins over premium, and premium over wine. isFlashSlotSelected reads only checkout, so
      * edit order can match premium but not flash.
      */
     val slotAddressDeliveryHeader: String get() = if (isFlashSlotSelected) {
         getString(R.string.flash_checkout_slot_address_preview_delivery_header, bannerDisclaimerPreferences.getFlashTitle())
        } else if (isPremiumSlotSelected) {
            getString(R.string.flash_checkout_slot_address_preview_delivery_header, getString(R.string.premium))
        } else if (isWineCart()){
            getString(R.string.checkout_slot_address_preview_ship_header)
        }else
            getString(R.string.checkout_slot_address_preview_delivery_header)

    /**
     * Joins the edit hint, the header, the street address and the date and time, after passing the
     * date and time through replaceDashesWithTo.
     */
    @Bindable
    fun getSlotAddressContentDesc(): String{
     return "${getString(R.string.checkout_address_slot_edit_content_description)} ${getSlotAddressCardHeader()} ${getStreetAddress()} " +
"${orderDateAndTime.replaceDashesWithTo()}"
    }

    /**
     * Any type other than NONE, including the two types that show no message.
     */
    val paymentV2HasError: Boolean
        get() = paymentV2ErrorType !== PaymentV2ErrorType.NONE

    /**
     * Excludes NO_PAYMENT_ALLOCATIONS and PLACE_ORDER_WALLET_ERROR, which flag an error without a
     * text.
     */
    val isPaymentV2HasErrorMessage: Boolean
        get() = (paymentV2ErrorType !== PaymentV2ErrorType.NONE)
                && (paymentV2ErrorType !== PaymentV2ErrorType.NO_PAYMENT_ALLOCATIONS )
                && (paymentV2ErrorType !== PaymentV2ErrorType.PLACE_ORDER_WALLET_ERROR )

    /**
     * Unlike the message check, this keeps PLACE_ORDER_WALLET_ERROR, so a wallet error turns the
     * card red without showing a message.
     */
    val isPaymentsErrorWithStrokeColor: Boolean
        get() = (paymentV2ErrorType !== PaymentV2ErrorType.NONE)
                && (paymentV2ErrorType !== PaymentV2ErrorType.NO_PAYMENT_ALLOCATIONS )

    /**
     * Suggests the credit to apply as the smaller of the balance and the estimated total,
     * preferring the total with tax. For example, a balance of 50.00 and a total of 32.10 give
     * "$32.10".
     */
    @Bindable
    fun getCoaEditTextContent(): String {
        val f = NumberFormat.getCurrencyInstance(Locale.US)
        val balance = coaBalance
        val totalPrice: Double = if (isCheckoutMode)
            checkoutOrderSummary?.totalEstimatedPriceWithTax
                ?: checkoutOrderSummary?.totalEstimatedPrice ?: 0.0
        else
            editOrderSummary?.totalEstimatedPriceWithTax
                ?: editOrderSummary?.totalEstimatedPrice ?: 0.0
        // Caps the suggestion at the order total.
        val balanceValue = if (balance >= totalPrice) totalPrice else balance
        return f.format(balanceValue)
    }

   /**
    * Read on every access from the current mode's data, with 0.0 when missing.
    */
   private val coaBalance: Double get() =
       if (isCheckoutMode)
            checkout.value?.data?.coaBalance ?: 0.0
        else
            editOrder.value?.data?.coaBalance ?: 0.0

    /**
     * Formatted with the US currency format, for example 12.5 gives "$12.50".
     */
    val coaBalanceStr: String
        get() {
            val f = NumberFormat.getCurrencyInstance(Locale.US)
            return f.format(coaBalance)
        }

    /**
     * Puts the formatted balance into the apply-credit link text.
     */
    @Bindable
    fun getCoaLinkContentDescription(): String {
        return getString(R.string.apply_credit_on_account_link, coaBalanceStr)
    }

    /**
     * Wraps the apply text with the formatted balance in a SpannableString.
     */
    @Bindable
    fun getCoaText(): SpannableString {
        NumberFormat.getCurrencyInstance(Locale.US)
        val coaText = SpannableString(
            getString(
                R.string.uma_checkout_coa_apply,
                coaBalanceStr
            )
        )
        return coaText
    }

    /**
     * Hidden when the store has banner cash or the cart is wine. Otherwise it is shown when the
     * balance or the applied credit is above zero. Elvis binds tighter than ">", so each test is
     * (value ?: 0.0) > 0.0.
     */
    @Bindable
    fun getCoaVisibility(): Boolean {
        return (!storeHasBannerCash() && !isWineCart()) && (if(isCheckoutMode) (checkout.value?.data?.coaBalance ?: 0.0 > 0.0 || checkoutOrderSummary?.appliedCoa ?: 0.0 > 0.0) else (editOrder.value?.data?.coaBalance ?: 0.0 > 0.0 || editOrderSummary?.appliedCoa ?: 0.0 > 0.0))
    }

    /**
     * The banner cash flag from the current mode's data, false when missing.
     */
    private val hasBannerCash: Boolean
        get() = if (isCheckoutMode)
            checkout.value?.data?.hasBannerCash ?: false
        else
            editOrder.value?.data?.hasBannerCash ?:false

    /**
     * Only checkout shows the credit-on-account error (key 4).
     */
    val coaError: Boolean
        get() = isCheckoutMode && !sectionErrors[4].isNullOrEmpty()

    /**
     * Getter for the event
     */
    val event: LiveData<Event>
            get() = _event

    /**
     * This boolean represent if the user has selected a flash slot
     */
     val isFlashSlotSelected: Boolean
            get() {
                // Reads only the checkout's reserved slot type, whatever the mode.
                val slotIdentifierType = checkout.value?.data?.slots?.reservedSlot?.type

                return slotIdentifierType == EliteSlotType.FLASH.toString()
            }

    /**
     * An edit order whose slot id is null or blank counts as released.
     */
    val isEditOrderSlotReleased: Boolean
            get() {
                val slotID = editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId
                return slotID.isNullOrBlank()
            }

    /**
     * Needs the flag plus a restriction on either the order or its slots.
     */
    val isAlcoholRestricted: Boolean
            get() {
                return UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()
                        && ((editOrder.value?.data?.isAlcoholRestriction == true) ||
                                editOrder.value?.data?.slots?.isAlcoholRestriction == true)
            }

    /**
     * This boolean represent if the user has selected a premium slot
     */
    val isPremiumSlotSelected: Boolean
            get() {
                // Checks premium on the current mode's reserved slot.
                return if (isCheckoutMode) {
                    checkout.value?.data?.slots?.reservedSlot?.premium == true
                } else {
                    editOrder.value?.data?.slots?.reservedSlot?.premium == true
                }
            }

    /**
     * Shortcut to the checkout summary. editOrderSummary below is the edit-order counterpart.
     */
    private val checkoutOrderSummary: WysiwygOrderSummary?
            get() = checkout.value?.data?.wysiwygOrderSummary

    private val editOrderSummary: WysiwygOrderSummary?
            get() = editOrder.value?.data?.wysiwygOrderSummary

    /**
     * Decides whether promotions are nested under savings (true) or listed as separate rows
     * (false) in the estimated total.
     */
    private val isEpeEcomPromoEnabled: Boolean
            get() = if (isCheckoutMode) {
                checkout.value?.data?.isEpeEcomPromoEnabled == true
            } else {
                editOrder.value?.data?.isEpeEcomPromoEnabled == true
            }

    /**
     * The unique item count, or 0 without a summary.
     */
    @Bindable
    fun getCartUniqueItemCount(): Int {
        return (if (isCheckoutMode)
            checkoutOrderSummary?.uniqueItemsCount
        else
            editOrderSummary?.uniqueItemsCount ) ?:0
    }

    /**
     * The cart is in error when isNOMValid is true, which means the subtotal is missing or not
     * positive.
     */
    @Bindable
    fun getCartError(): Boolean {
        return isNOMValid()
    }

    /**
     * MTO comes first, then gifting, then checkout versus edit order.
     */
    val placeOrder: String
        get() = if (mtoCheckoutMode) {
            getString(R.string.checkout_mto)
        } else if (isGiftingUIEnabled()) {
            getString(R.string.gift_checkout_placeorder)
        }
        else if (isCheckoutMode) {
            Util.capitalizeFirstCharacter(getString(R.string.checkout_placeorder))
        } else {
            getString(R.string.edit_order_confirm_changes)
        }

    /**
     * Posts whatever openPaymentInfo holds, which paymentV2Chevron last set.
     */
    fun openWalletPayments() {
        openWalletPaymentsEvent.value = openPaymentInfo
    }

    /**
     * True when the backup or any other payment reports a status alert.
     */
    val isPaymentHasStatusAlert: Boolean
        get() = MethodsInPaymentV2.backupPaymentMethod.hasStatusAlert()
                || MethodsInPaymentV2.isAnyNonBackupPaymentHasStatusAlert

    /**
     * True only when no payment V2 alert exists and keys 10 and 13 are both empty.
     */
    val isPaymentV2AndFreshPassAndSNSAlertsNotShown: Boolean
        get() = (!getPaymentV2HasAlert() && (sectionErrors[10].isNullOrEmpty()) &&
                (sectionErrors[13].isNullOrEmpty()))

    /**
     * Only logs the attribution token for the order. Nothing is sent from here.
     */
    fun trackButtonReference(orderId : String) {
       val buttonReference = ButtonMerchant.getAttributionToken(mContext) // attribution token held by the Button SDK
        if(buttonReference.isNullOrEmpty()){
            LogAdapter.verbose("Token", "No token received from Button for OrderId:$orderId" , true)
        }
        else{
            LogAdapter.verbose("Token", "$buttonReference with OrderId:$orderId", true)
        }
    }

    /**
     * Notifies bindings on every call.
     */
    fun setProgressShowing(progressShowing: Boolean) {
        this.isProgressShowing = progressShowing
        notifyPropertyChanged(1269)
    }

    /**
     * Builds the summary rows in display order: quantity header, savings, taxes and fees, driver
     * tip, then the tender rows, then promotions when EPE is off. The estimated total row is not
     * returned; it is published through estimatedTotalItem.
     */
    @Bindable
    fun getEstimatedTotalList(): MutableList<EstimatedItem> {
        val list = mutableListOf<EstimatedItem>()
        val orderSummary =
            if (isCheckoutMode) checkoutOrderSummary else editOrderSummary

        orderSummary?.let {
            val formatterUS = NumberFormat.getCurrencyInstance(Locale.US)

                // The quantity header is added only when the quantity is above zero.
                if ((orderSummary.totalItemQuantity ?: 0) > 0) {
                val totalItemQuantity: String = getItemQuantityHeaderName(orderSummary, this)

                list.add(
                    EstimatedItem(
                        totalItemQuantity,
                        formatterUS.format(orderSummary.totalBasePrice ?: 0.0),
                        isHeader = true,
                        isBold = true,
                    )
                )
            }

            // The savings row is skipped when there are no savings and no promotions.
            createTotalCardSavings(formatterUS)?.let {
                list.add(it)
            }

            // Tax details are nested inside the fee row; see createListItemsForTaxation.
            list.addAll(createFeeBlock(orderSummary, formatterUS))
            if (showDriverTipSection) {
                list.addAll(createDriverTipBlock(orderSummary, formatterUS))
            }
            // With banner cash checkout on, only credit on account stays here and the other
            // tenders move to getNewPaymentsList. Otherwise every tender is listed here.
            if (isBannerCashCheckoutEnabled()) {
                if (MethodsInPaymentV2.CreditOnAccount.enabled) {
                    list.addAll(createCOATenderAllocationSummaryBlock(formatterUS))
                }

            } else {
                list.addAll(createTenderAllocationSummaryBlock(formatterUS))
            }
            // The subscription type is read here but not used.
            if (isCheckoutMode) {
                checkout.value?.data?.customerPreferences?.subscriptionType
            }

            // Uses the total with tax, then the total without tax, then 0.0.
            val estimatedTotalItemTemp =
                EstimatedItem(
                    Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_total_title)),
                    formatterUS.format(orderSummary.totalEstimatedPriceWithTax
                        ?: orderSummary.totalEstimatedPrice ?: 0.0),
                    isHeader = true,
                    showFreeTrialText =true,
                    isBold = true
                )

            // postValue hands the value to the main thread later, while assigning value updates it
            // immediately and must be done on the main thread.
            if(isSummaryComposeEnabled) {
                estimatedTotalItem.postValue(estimatedTotalItemTemp)
            }
            else{
                estimatedTotalItem.value = estimatedTotalItemTemp
            }
            // With EPE enabled, promotions already sit inside the savings row.
            if(!isEpeEcomPromoEnabled){
                list.addAll(createListItemsForWYSIWYGPromos())
            }
        }
        return list
    }

    /**
     * Helper function to get the item quantity header name
     */
    private fun getItemQuantityHeaderName(
        orderSummary: WysiwygOrderSummary,
        model: CheckoutViewModel
    ): String {
        // A missing quantity becomes an empty string. Wine, MTO and other carts each use their own
        // header text.
        val numberOfItem = (orderSummary.totalItemQuantity ?: "").toString()
        if (model.isWineCart()){
            return model.mContext.getString(
                R.string.vine_and_cellar_wine_items,
                numberOfItem
            )
        }else if (model.mtoCheckoutMode) {
           return  model.mContext.getString(
                R.string.mto_items_txt, model.mContext.getString(
                    Banners.currentBanner.displayName
                ),model.getString(R.string.deli), numberOfItem
            )
        }
        else {
           return  model.mContext.getString(
                R.string.marketplace_items_txt,
                sellerName
                    ?: model.mContext.getString(Banners.currentBanner.displayName),
                numberOfItem
            )
        }
    }

    /**
     * Empty unless banner cash checkout is on. When any non-credit-on-account tender has an
     * amount, a payment header row comes first.
     */
    @Bindable
    fun getNewPaymentsList(): MutableList<EstimatedItem> {
        // Without the flag, these tenders are already listed in getEstimatedTotalList.
        if (!isBannerCashCheckoutEnabled()) return mutableListOf()
        val list = mutableListOf<EstimatedItem>()
        val formatterUS = NumberFormat.getCurrencyInstance(Locale.US)
        val nonCOATenders = createNonCOATenderAllocationSummaryBlock(formatterUS)
        if (nonCOATenders.isNotEmpty()) {
            // The header is inserted only when there are tender rows, so an empty list means no
            // payment block.
            list.addAll(0,
                listOf(
                    EstimatedItem(
                        name = getString(R.string.payment_title),
                        value = "",
                        isHeader = true,
                        isPaymentHeader = true,
                    ),
                )
            )
            list.addAll(nonCOATenders)
        }
        return list
    }

    /**
     * The subscription savings from the current summary, or 0.0.
     */
    val subscriptionAmount: Double
        get() = if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary?.totalFreshPassSavings
            ?: 0.0 else editOrderSummary?.totalFreshPassSavings
            ?: 0.0

    /**
     * Also needs a subscription on the checkout slots; the savings amount alone is not enough.
     */
    val fpSubscriptionDiscount: Boolean
        get() {
            // True when there are subscription savings and the slots have a subscription.
            val subscriptionSavings = subscriptionAmount
            if (subscriptionSavings > 0.0 && checkout.value?.data?.slots?.hasSubscription == true) {
                return true
            }
            return false
        }

    /**
     * True when any subscription plan is selected. showEditPlanLayout below uses the same check.
     */
    val fpCheckoutPlanIntentAdded: Boolean
        get() {
            return checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.any { it.selected == true } == true
        }

    val showEditPlanLayout: Boolean
        get() {
            return checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.any { it.selected == true } == true
        }

    /**
     * Formats the subscription savings amount through FPUtils.
     */
    val subscriptionText: String
        get() = FPUtils.getCheckoutFpSubscriptionSavingText(subscriptionAmount)

    val subscriptionTextColor: Int
        get() = Settings.GetSingltone().appContext.getColor(R.color.checkout_new_savings_color)

    // Name from the order, falling back to the saved user preferences
    fun getName(isFirstName: Boolean): String {
        // Takes the name from the order, then from the saved user preferences, and finally returns
        // an empty string.
        var name = ""
        if (isCheckoutMode) {
            checkout.value?.data?.orderDeliveryInformation?.let {
                val preferences = UserPreferences(mContext)
                if (isFirstName) {
                    name = if (it.firstName.isNullOrEmpty().not()) {
                        it.firstName!!
                    } else if (preferences.firstName.isNullOrEmpty().not()) {
                        preferences.firstName
                    } else {
                        ""
                    }
                } else {
                    name = if (it.lastName.isNullOrEmpty().not()) {
                        it.lastName!!
                    } else if (preferences.lastName.isNullOrEmpty().not()) {
                        preferences.lastName
                    } else {
                        ""
                    }
                }
            }
        } else {
            editOrder.value?.data?.customerInfo?.let {
                val preferences = UserPreferences(mContext)
                if (isFirstName) {
                    name = if (it.firstName.isNullOrEmpty().not()) {
                        it.firstName!!
                    } else if (preferences.firstName.isNullOrEmpty().not()) {
                        preferences.firstName
                    } else {
                        ""
                    }
                } else {
                    name = if (it.lastName.isNullOrEmpty().not()) {
                        it.lastName!!
                    } else if (preferences.lastName.isNullOrEmpty().not()) {
                        preferences.lastName
                    } else {
                        ""
                    }
                }
            }
        }
        return name
    }

    /**
     * The current mode's notification flag, false when missing.
     */
    val userMessageUpdatesPreferences: Boolean
        get() {
            var isSendMessageUpdate: Boolean? = null
            if (isCheckoutMode) {
                checkout.value?.data?.orderDeliveryInformation?.let {
                    isSendMessageUpdate = it.isMessageToBeSent
                }
            } else {
                editOrder.value?.data?.customerInfo?.let {
                    isSendMessageUpdate = it.enableNotifications
                }
            }
            return isSendMessageUpdate ?: false
        }

    /**
     * Uses the order's number first, then the saved number when it is not empty, formatted both
     * ways. Otherwise it returns an empty string.
     */
    val phoneNumber: String
        get() {
            if (isCheckoutMode) {
                checkout.value?.data?.orderDeliveryInformation?.phoneNumber?.let {
                    return StringUtils.formatPhoneNumber(it)
                }
            } else {
                editOrder.value?.data?.customerInfo?.contactNumber?.let {
                    return StringUtils.formatPhoneNumber(it)
                }
            }

            // Reached only when the order has no phone number.
            val userPreferences = UserPreferences(mContext)
            userPreferences.phoneNumber?.let {
                if(it.isNotEmpty()) {
                    return StringUtils.formatPhoneNumber(it)
                }
            }
            return ""
        }

	/**
	 * The trimmed updated terms text, or an empty string.
	 */
	@Bindable
	fun getUpdatedTermsOfUse(): String {
		return termsOfUseUpdatedContent.value?.data?.contentfragment?.text?.trim() ?: ""
	}

	/**
	 * false until the terms of use response has loaded.
	 */
	@Bindable
	fun getShowSummaryFlag(): Boolean {
		return termsOfUse.value?.data?.showSummaryFlag ?: false
	}

	/**
	 * Empty until the terms of use response has loaded. fetchTOUUpdatedContent uses this URL.
	 */
	@Bindable
	fun getGenericContentEndPointURL(): String {
		return termsOfUse.value?.data?.summaryLink ?: ""
	}

	/**
	 * The repository posts into termsOfUse, and the same LiveData is returned for observing.
	 */
	fun fetchTermsOfUse(): MutableLiveData<DataWrapper<TermsOfUseResponse>> {
		return mRepository.getTermsOfUse(termsOfUse)
	}

	/**
	 * Opens the URL in a Custom Tab using the UI context held by Settings, not this view model's
	 * context.
	 */
	fun onPrivacyPolicyClicked() {
		val url = getString(R.string.privacy_policy_url)
		val customTabsIntent = CustomTabsIntent.Builder().build()
		customTabsIntent.launchUrl(
			Settings.GetSingltone().uiContext,
			Uri.parse(url)
		)
	}

	/**
	 * Same Custom Tab launch as the privacy policy, for the terms URL.
	 */
	fun onTermsOfUseClicked() {
		val url = getString(R.string.terms_of_use_url)
		val customTabsIntent = CustomTabsIntent.Builder().build()
		customTabsIntent.launchUrl(
			Settings.GetSingltone().uiContext,
			Uri.parse(url)
		)
	}

	/**
	 * Reads summaryLink from termsOfUse, so call it only after fetchTermsOfUse has delivered data;
	 * earlier calls send an empty URL.
	 */
	fun fetchTOUUpdatedContent() {
		mRepository.getTermsOfUseUpdatedContent(termsOfUseUpdatedContent, getGenericContentEndPointURL())
	}

	/**
	 * MTO orders with deal support use the MTO disclaimer; all others use the estimated total
	 * disclaimer.
	 */
	@Bindable
	fun getFullAuthorizationMessage(): String {
		return if (mtoCheckoutMode && UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
			bannerDisclaimerPreferences.estimatedMtoCheckoutDisclaimerMessage
		} else {
			bannerDisclaimerPreferences.estimatedTotalDisclaimerMessage
		}
	}

	/**
	 * Placing the order is blocked when any section reports an error. The email counts only when
	 * the email field is visible.
	 */
	@Bindable
	fun getPlaceOrderError(): Boolean {
		return getOrderInfoError() || getContactError() || getCartError() || coaError || getPaymentError() || getContactNameError() || (getEmailFieldVisible() && getContactEmailRedesignError())
	}

	/**
	 * The contact section is in error when the name or the email is flagged.
	 */
	@Bindable
	fun getContactInfoError(): Boolean {
		return getContactNameError() || getContactEmailRedesignError()
	}

	/**
	 * Read from the AEM support preferences on each call.
	 */
	@Bindable
	fun getMtoLegalContent() =
		AEMSupportPreferences.getInstance(mContext).mtoLegalContent

	/**
	 * Needs the points-for-service flag and a payment whose amount changed.
	 */
	fun hasPaymentsWithDelta(): Boolean =
		UtilFeatureFlagRetriever.isPointsForServiceEnabled() && MethodsInPaymentV2.anyPaymentsWithDelta

	/**
	 * Entry point for the pre-order payment update.
	 */
	fun prePlaceOrder(fulfillmentType: String) {
		callPreOrderService(fulfillmentType)
	}

	/**
	 * Builds the pre-order request from the current mode's funds allocation and sends it to the
	 * wallet utilities. Amounts become decimal strings, for example 12.5 becomes "12.5". Expiry
	 * dates lose their slash, so "12/27" becomes "1227".
	 */
	private fun callPreOrderService(fulfillmentType: String) {
		val fundsAllocation: FundsAllocation? = if (isCheckoutMode) {
			checkout.value?.data?.customerPreferences?.fundsAllocation
		} else {
			editOrder.value?.data?.customerPreferences?.fundsAllocation
		}

		// A missing amount becomes "0.0", and other missing fields become empty strings.
		val tenderAllocationSummaryList: List<TenderAllocationSummary>? = fundsAllocation?.tenderAllocationSummary?.map { allocation ->
			TenderAllocationSummary(
				amount = (allocation.amount?.toDouble() ?: 0.0).toString(),
				paymentSubType = allocation.paymentSubType ?: "",
				paymentType = allocation.getPaymentTypeValue().paymentType,
				tokenNumber = allocation.token ?: "",
				expiryDate = allocation.expiryDate?.replace("/", ""),
				email = allocation.email ?: ""
			)
		}

		// Only proceed if there is tender allocation data
		if (tenderAllocationSummaryList.isNullOrEmpty()) {
			// If no tender allocation data, don't make the API call
			return
		}

		// The build configuration is sent as the environment.
		val build = UMABuildConfig.BUILD.toString()

		// orderId is sent only for edit orders. The version defaults to "1". Banner cash totals
		// default to "0.0" when missing.
		val request = PreOrderPayment(
			banner = "obdaria",
			cartId = getCartId() ?: "",
			customerId = UserPreferences(mContext).safeCustGuID,
			fulfillmentDate = getWalletDateFormat(),
			fulfillmentType = fulfillmentType,
			orderId = if (!isCheckoutMode) editOrder.value?.data?.orderId else null,
			orderTotal = (fundsAllocation?.totalAllocatedAmount?.toDouble() ?: 0.0).toString(),
			sellerId = sellerId,
			source = "shop",
			storeId = storeId,
			mfcStoreId = getFulfillmentStoreId(),
			tenderAllocationSummary = tenderAllocationSummaryList,
			version = (if (!isCheckoutMode) editOrder.value?.data?.versionNumber else null) ?: "1",
			environment = build,
			subscriptionEnabled = getSubscriptionEnabledValue(),
			fdCustomerId = if (isCheckoutMode) {
				checkout.value?.data?.customerPreferences?.fundsAllocation?.data?.fdCustomerId
			} else {
				editOrder.value?.data?.customerPreferences?.fundsAllocation?.data?.fdCustomerId
			},
			data = if (isCheckoutMode) {
				checkout.value?.data?.customerPreferences?.fundsAllocation?.data?.let {
					BannerCashData(
						totalBannerCashAmount = it.totalBannerCashAmount ?: "0.0",
						totalBannerCashRefundAmount = it.totalBannerCashRefundAmount ?: "0.0",
						totalBannerCashDeltaAmount = it.totalBannerCashDeltaAmount ?: "0.0",
						fdCustomerId = it.fdCustomerId ?: "",
						totalBannerCashAvailableAmount = it.totalBannerCashAvailableAmount ?: "0.0"
					)
				}
			} else {
				editOrder.value?.data?.customerPreferences?.fundsAllocation?.data?.let {
					BannerCashData(
						totalBannerCashAmount = it.totalBannerCashAmount ?: "0.0",
						totalBannerCashRefundAmount = it.totalBannerCashRefundAmount ?: "0.0",
						totalBannerCashDeltaAmount = it.totalBannerCashDeltaAmount ?: "0.0",
						fdCustomerId = it.fdCustomerId ?: "",
						totalBannerCashAvailableAmount = it.totalBannerCashAvailableAmount ?: "0.0"
					)
				}
			},
		)
		// Hands the request and the context to the wallet utilities; the result is reported
		// through their LiveData.
		WalletUtils.updatePreOrderPayment(request, mContext)
	}

	/**
	 * 1 when a plan is selected and substitutions are allowed, 2 when a plan is selected and they
	 * are not, and 0 otherwise, including when the substitution flag is null.
	 */
	fun getSubscriptionEnabledValue() : Int? {
		if(fpCheckoutPlanIntentAdded && checkout.value?.data?.substitutionsAllowed == true){
			return 1
		}
		if(fpCheckoutPlanIntentAdded && checkout.value?.data?.substitutionsAllowed == false){
			return 2
		}
		return 0
	}

	/**
	 * Resets the alert sheet flag, then places the order with the current cart, slot, attribution
	 * token and profiling session. The result arrives in order.
	 */
	fun placeOrder() {
		isUmaAlertBottomSheetShown = false
		mRepository.placeOrder(
			order,
			cartId = checkout.value?.data?.cartId ?: "",
			slotId = checkout.value?.data?.slots?.reservedSlot?.slotId ?: "",
			buttonReference = ButtonMerchant.getAttributionToken(mContext) ?: "",
			adId = adId,
			profilingSessionId = signifydSdkSessionId,
			isSCPEnabled = isSCPEnabled,
			isTokenChanged = if (checkout.value?.data?.slots?.hasSubscription != false
				&& checkout.value?.data?.showSubscriptionPlans != false
			) {
				// Sent only when neither hasSubscription nor showSubscriptionPlans is false; null
				// counts as passing.
				UserPreferences(Settings.GetSingltone().appContext).isPaymentAddedFirst()
			} else null,
			orderCutOffTime = "",
			isDeliOrder = mtoCheckoutMode,
			isMarketplaceOrder = marketPlaceCheckoutMode
		)
	}

	/**
	 * Notifies both error groups only when the value changes.
	 */
	fun setPlaceOrderPaymentError(value: NetworkError?) {
		if (placeOrderPaymentError != value) {
			placeOrderPaymentError = value
			notifyErrors()
			notifyPlacementOrderErrors()
		}
	}

	/**
	 * Uses the library isNull check on the stored error.
	 */
	private fun getHasPlaceOrderPaymentsError() = !isNull(placeOrderPaymentError)

	/**
	 * Lists unredeemed promotions of PROMOTION_TYPE that have a code, as "CODE (description)",
	 * joined by a comma and a newline. Returns an empty string when there are none.
	 */
	@Bindable
	fun getExpiredPromoCodes(): String {
		val promotionList: List<Promotion> = if (isCheckoutMode) {
			checkoutOrderSummary?.promotions
		} else {
			editOrderSummary?.promotions
		} ?: emptyList()

		// The whole sequence runs on each call, so the result always reflects the current summary.
		return promotionList.asSequence()
			.filterNotNull()
			.filter { it.type.equals(PROMOTION_TYPE, true) && it.code != null && it.redeemed == false }
			.map { "${it.code} (${it.description})" }
			.filter { it.isNotBlank() }
			.joinToString(",\n")
			.takeIf { it.isNotBlank() }
			?: ""
	}

	/**
	 * Posts into the same order LiveData as placeOrder, so one observer handles both results.
	 */
	fun confirmOrderChanges() {
		isUmaAlertBottomSheetShown = false
		val storeId = editOrder.value?.data?.storeId ?: ""
		val orderId = editOrder.value?.data?.orderId ?: ""
		mRepository.confirmOrderUpdates(
			order,
			storeId,
			orderId,
			signifydSdkSessionId,
			isSCPEnabled
		)
	}

	/**
	 * Builds the text from the current mode's summary and falls back to the stored text only when
	 * no summary exists.
	 */
	@Bindable
	fun getEstimatedTotalText(): SpannableString? {
		if (isCheckoutMode) {
			checkout.value?.data?.wysiwygOrderSummary?.let {
				return getEstimatedTotalText(it)
			}
		} else {
			editOrder.value?.data?.wysiwygOrderSummary?.let {
				return getEstimatedTotalText(it)
			}
		}
		// Falls back to the last stored text when no order summary is available
		return estimatedTotalText
	}

    /**
     * Bold price followed by a struck-out, size-16 original price, added only when the original is
     * higher. For example, 45.00 against 50.00 gives "$45.00 $50.00" with the second price struck.
     */
    private fun getEstimatedSubtotalText(orderSummary: WysiwygOrderSummary): SpannableString {
        var str = String.format(
            "$%.2f",
            getTotalEstimatedPrice(orderSummary) ?: 0.0
        ).asSpannableString().bold()

        if ((orderSummary.strikeThroughPrice ?: 0.0) >
            (getTotalEstimatedPrice(orderSummary) ?: 0.0)
        ) {
            str = str + " " + String.format(
                "$%.2f",
                (orderSummary.strikeThroughPrice ?: 0.0)
            ).asSpannableString().strike()
                .absoluteSize(16)
        }

        return str
    }

    /**
     * Puts the struck-out original ahead of the bold price at size 14 in grey, and only when the
     * original is higher than the estimated total.
     */
    private fun getEstimatedTotalText(orderSummary: WysiwygOrderSummary): SpannableString {
        var str = String.format(
            "$%.2f",
            getTotalEstimatedPrice(orderSummary) ?: 0.0
        ).asSpannableString().bold().prePlus(" ")

        if ((orderSummary.strikeThroughPrice ?: 0.0) >
            (getTotalEstimatedPrice(orderSummary) ?: 0.0)
        ) {
            // prePlus places the struck price in front of the leading space already added.
            str = str.prePlus(
                String.format(
                    "$%.2f",
                    (orderSummary.strikeThroughPrice ?: 0.0)
                ).asSpannableString().strike()
                    .absoluteSize(14).foregroundColor(
                        Settings.GetSingltone().appContext.getColor(R.color.light_gray_text_color)
                    )
            )
        }

        return str
    }

    /**
     * fulfillmentTypeChanged is always false here. The savings fields carry whatever
     * estimatedCardSavingsByNameForAnalytics last stored.
     */
    fun getServerSideTagCheckoutAnalyticsData(): ServerSideTagCheckoutAnalyticsData = ServerSideTagCheckoutAnalyticsData(
        cartId = getCartId(),
        sellerId = sellerId,
        checkout = checkout.value,
        fulfillmentTypeChanged = false,
        getCartCategory = getCartCategory(),
        j4uSavings = j4uSavings,
        rewardsSavings = rewardsSavings,
        employeeSavings = employeeSavings
    )

    /**
     * Total savings with promotions, following the EPE flag, or 0.0.
     */
    fun estimatedTotalSavingsForAnalytics(): Double =
        (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.totalSavingsWithPromo(
            isEpeEcomPromoEnabled
        )
            ?: 0.0

    /**
     * Copies savings by exact category name into the analytics fields. Unknown names are skipped.
     * Two names map to rewardsSavings, so the later one in the list wins.
     */
    fun estimatedCardSavingsByNameForAnalytics() {
        (if (isCheckoutMode) checkout.value?.data?.wysiwygOrderSummary else editOrder.value?.data?.wysiwygOrderSummary)?.cardSavings?.let { cardSavings ->
            cardSavings.forEach {
                // Names must match exactly, including case and spacing.
                when (it.savingsCategoryName) {
                    "Club Card Savings" -> memberSavings = it.savingsAmount ?: .0
                    "Rewards Savings", "Rewards and CashOff" ->
                        rewardsSavings = it.savingsAmount ?: .0

                    "Just for U Savings" -> j4uSavings = it.savingsAmount ?: .0
                    "Employee Savings" -> employeeSavings = it.savingsAmount ?: .0
                }
            }
        }
    }

    /**
     * Appends the banner tag to the impressions map entry with ", ", or sets the tag alone when
     * the entry is empty.
     */
    fun addFpImpression(argMap: HashMap<DataKeys, Any?>) {
        var viewImpression = argMap[DataKeys.IMPRESSIONS]?.toString() ?: ""
        viewImpression = when (viewImpression.isEmpty()) {
            true -> "uma-checkout-freshpass-banner"
            else -> viewImpression.plus(", uma-checkout-freshpass-banner")
        }
        argMap[DataKeys.IMPRESSIONS] = viewImpression
    }

    /**
     * Adds the checkout or edit-order tag after ", " when impressions already exist.
     */
    fun addPayPalImpression(argMap: HashMap<DataKeys, Any>) {
        val impressions = argMap[DataKeys.IMPRESSIONS]?.toString().orEmpty()
        val paypalTag = if (isCheckoutMode) "uma-chkout-paypal" else "uma-edit-order-paypal"
        argMap[DataKeys.IMPRESSIONS] = if (impressions.isNotEmpty()) "$impressions, $paypalTag" else paypalTag
    }

    /**
     * Uses a comma without a space, unlike the other impression helpers.
     */
    fun addBagPrefImpression(argMap: HashMap<DataKeys, Any>) {
        val impressions = argMap[DataKeys.IMPRESSIONS]?.toString().orEmpty()
        val bagPrefTag = if (getBagPrefToggleEnabled()) "bagprf-on" else "bagprf-off"
        argMap[DataKeys.IMPRESSIONS] = if (impressions.isNotEmpty()) "$impressions,$bagPrefTag" else bagPrefTag
    }

    /**
     * Needs the wallet enabled, plus checkout mode, no non-credit-on-account deltas, a payment
     * change, or the wallet acting as backup.
     */
    fun isPayPalImpressionRequired(): Boolean {
        return MethodsInPaymentV2.EWALLET.PayPal.enabled &&
                (isCheckoutMode ||
                        MethodsInPaymentV2.nonCOAPaymentsWithDelta.isEmpty() ||
                        MethodsInPaymentV2.EWALLET.PayPal.hasPaymentChange() ||
                        MethodsInPaymentV2.EWALLET.PayPal.isBackup())
    }

    /**
     * Sums the discounts of the promotions in the current order summary,
     * skipping null entries and "BTR" promotions.
     **/
    @Bindable
    fun getPromoCodeSavings() = (if (isEditOrderMode()) {
        // Chooses the edit-order summary through isEditOrderMode, not isCheckoutMode. For example,
        // discounts 2.0, null and a BTR promotion of 5.0 sum to 2.0.
        editOrder.value?.data?.wysiwygOrderSummary?.promotions
    } else {
        checkout.value?.data?.wysiwygOrderSummary?.promotions
    })
        ?.asSequence()
        ?.filterNotNull()
        ?.filter { it.promotionTypeCode != "BTR" }
        ?.sumOf { it.discount ?: 0.0 }
        ?: 0.0

    /**
     * Builds the accessibility description of the contact info section.
     **/
    @Bindable
    fun getContactInfoContentDesc(): String {
        // Joins the header with the name, email, phone and SMS texts. Empty parts leave extra
        // spaces.
        val contactHeader = getString(R.string.checkout_contact_info_edit_content_description)
        return "$contactHeader ${getContactNameRedesign()} ${getContactEmailRedesign()} ${getContactPhoneRedesign()} ${getSmsAlert()}"
    }

    /**
     * Builds the accessibility description of the gifting section.
     **/
    fun getGiftingContentDesc() = "${getString(if (isGiftingOn()) R.string.gifting_gift_for else R.string.gifting_make_gift)} ${if (isGiftingOn()) giftRecipientName else ""} ${if (isCheckoutMode) getString(R.string.generic_edit_content_description) else ""}"

    /**
     * Builds the accessibility description of the payment method section.
     **/
    @Bindable
    fun getPaymentContentDesc() = "${getString(com.dornerel.andztp.R.string.mto_header_pay_in_store)}, ${getString(R.string.fp_payment_method)}"

    /**
     * Notifies bindings only when the description changes.
     */
    fun setPaymentContentDescV2(value: String) {
        if (paymentContentDescV2 != value) {
            paymentContentDescV2 = value
            notifyPropertyChanged(1129)
        }
    }

    /**
     * Builds the Prop 65 warning from the banner disclaimer preferences.
     **/
    fun prop65Warning(): Spanned = bannerDisclaimerPreferences.checkoutProp65Message.fromHtml()

    /**
     * Builds the FP subscriber status message shown in the order summary.
     **/
    fun fpSubscriberStatusMessage(): CharSequence {
        // A selected plan gives the order summary disclaimer. Otherwise, as a side effect,
        // isFPCheckoutEnabled is set true for a subscribed slot and false for a non-subscribed
        // one, and a null subscription flag leaves it true.
        return when {
            getFpOrderSummaryDisclaimerVisibilty() -> fpDisclaimerText()
            else -> {
                // The flag is set before the subscription check and is cleared again only in the
                // false branch.
                isFPCheckoutEnabled = true
                when (checkout?.value?.data?.slots?.hasSubscription) {
                    true -> {
                        getYourOrderFpDisclaimer(checkout?.value?.data?.subscriptionPreference?.returningCustomer ?: false)
                    }
                    false -> {
                        isFPCheckoutEnabled = false
                        ""
                    }
                    else -> ""
                }
            }
        }
    }

    /**
     * Builds text from the selected plan. When several are selected, the last one wins. Priority
     * is extended trial, then a discounted monthly plan for a new customer with a trial, then
     * trial versus returning text.
     */
    private fun getYourOrderFpDisclaimer(returningCustomer: Boolean): String {
        var fpDisclaimerText = ""
        // Only selected plans change the text. With none selected it stays empty.
        checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.forEach { planObject ->
            if (planObject.selected == true) {
                when {
                    planObject.isExtendedTrialDuration == true -> {
                        fpDisclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.fPCheckOutOrderExtendedTrialText,
                            planObject,
                            UserType.EXTENDED_TRIAL
                        )
                    }

                    planObject.caption.equals(getString(R.string.monthly_plan), true) &&
                            planObject.isDiscountedPrice == true &&
                            !returningCustomer &&
                            !Util.isFpNoFreeTrial(planObject.campaignRules?.isNoTrial) -> {
                        fpDisclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.fPCheckOutMonthlyDiscountedUserText,
                            planObject,
                            UserType.MONTHLY_DISCOUNT
                        )
                    }

                    else -> {
                        when (returningCustomer || Util.isFpNoFreeTrial(planObject.campaignRules?.isNoTrial)) {
                            false -> {
                                fpDisclaimerText = getDisclaimerText(
                                    FPUtils.getCheckoutFpDynamicTrialText(
                                        bannerDisclaimerPreferences,
                                        planObject.regularTrialDuration
                                    ) ?: "",
                                    planObject,
                                    UserType.TRIAL
                                )
                            }

                            true -> {
                                fpDisclaimerText = getDisclaimerText(
                                    bannerDisclaimerPreferences.fPCheckOutOrderReEnrollingText,
                                    planObject,
                                    UserType.RETURNING
                                )
                            }
                        }
                    }
                }
            }
        }
        return fpDisclaimerText
    }

    /**
     * Fills the "%@" placeholders one at a time, left to right, ignoring case. For example, "%@
     * for %@" with caption "Monthly" and line "$x/mo" gives "Monthly for $x/mo".
     */
    private fun getDisclaimerText(
        disclaimerText: String,
        planObject: SubscriptionPlans,
        userType: UserType
    ): String {
        // EXTENDED_TRIAL fills caption, pricing and trial duration. MONTHLY_DISCOUNT fills offer
        // price, discount duration, trial duration and regular price. Other types fill caption and
        // pricing.
        return when (userType) {
            UserType.EXTENDED_TRIAL -> {
                disclaimerText.replaceFirst("%@", planObject.caption ?: "", true)
                    .replaceFirst("%@", planObject.pricingDetailLine1 ?: "", true)
                    .replaceFirst("%@", planObject.trialDuration.toString(), true)
            }

            // Prices go through the dollar-sign format string before they are inserted.
            UserType.MONTHLY_DISCOUNT -> {
                val offerPrice = String.format(
                    BannerUtils.getString(R.string.dollar_sign),
                    planObject.planPrice ?: ""
                )
                val price = String.format(
                    BannerUtils.getString(R.string.dollar_sign),
                    planObject.regularPlanPrice.toString()
                )
                disclaimerText.replaceFirst("%@", offerPrice, true)
                    .replaceFirst("%@", planObject.discountDuration.toString(), true)
                    .replaceFirst("%@", planObject.trialDuration.toString(), true)
                    .replaceFirst("%@", price, true)
            }

            else -> {
                disclaimerText.replaceFirst("%@", planObject.caption ?: "", true)
                    .replaceFirst("%@", planObject.pricingDetailLine1 ?: "", true)
            }
        }
    }

    /**
     * Marketplace wins over MTO, and MTO over wine. isCallForMtoReviewOrder forces MTO even when
     * the mode flag is off.
     */
    fun getCartCategory(isCallForMtoReviewOrder: Boolean = false): CartCategory {
       return  if (marketPlaceCheckoutMode) {
            CartCategory.THREE_P_MARKETPLACE
        }else if (isCallForMtoReviewOrder || mtoCheckoutMode){
            CartCategory.ONE_P_MTO
        }
        else if (isWineOrderCheckoutMode) {
            CartCategory.ONE_P_WINE
        }else {
            CartCategory.ONE_P
        }
    }

    /**
     * Chooses the category like getCartCategory, fetches in viewModelScope, then clears errors,
     * applies the bag switch and the gift-removed flag, publishes checkout, computes the name
     * error and rebuilds the FP banner. MTO review fetches use the stored MTO cart id instead of
     * getCartId.
     */
    fun fetchCheckoutDetails(refreshCart: Boolean = shouldRefreshCart, isCallForMtoReviewOrder: Boolean = false) {
        val category = if (marketPlaceCheckoutMode) {
            CartCategory.THREE_P_MARKETPLACE
        }else if (isCallForMtoReviewOrder || mtoCheckoutMode){
            CartCategory.ONE_P_MTO
        }
        else if (isWineOrderCheckoutMode) {
            CartCategory.ONE_P_WINE
        }
        else {
            CartCategory.ONE_P
        }

        // The repository call is suspending and cancellable, so clearing the view model cancels
        // the fetch before anything is published.
        viewModelScope.launch {
            var spinnerDataWrapper: DataWrapper<Checkout> = DataWrapper()
            spinnerDataWrapper =
                mRepository.getCheckoutDetailsCancellable(
                    category.label,
                    sellerId = sellerId,
                    cartId = if(isCallForMtoReviewOrder)CartPreferences(Settings.GetSingltone().appContext).mtoCartId.toString() else getCartId(),
                    refreshCart = refreshCart,
                    isWineMode = isWineCart(),
                    isAutoAllocate = isAutoAllocate
                )
            // Reset right after the call, so auto allocation applies to this one fetch.
            isAutoAllocate = false
            // Runs before publishing, so observers of the new checkout see cleared errors.
            clearPlaceOrderErrors()
            // The switch keeps its state when the response has no bag fee preference.
            spinnerDataWrapper.data?.bagFeePreference?.let {
                byobSwitchCheckedState = it.toggleEnabled
            }
            // Recorded in the repository only when gifting is enabled and the server removed the
            // gift.
            if (isCheckoutGiftingEnabled && spinnerDataWrapper.data?.isGiftRemoved == true) {
                mRepository.setGiftingRemoved(true)
            }
            // Published before the banner is built, so setFpBannerData reads the new subscription
            // preference.
            checkout.value = spinnerDataWrapper
            val result: Checkout? = checkout.value?.data as? Checkout
            // The name error is computed only when delivery information is present; otherwise the
            // previous value stays.
            result?.orderDeliveryInformation?.let {
                nameError = Utils.isNameNull(
                    it.firstName,
                    it.lastName
                )
            }
            // Does nothing until fpBenefitsResponse holds a matching banner.
            setFpBannerData()
        }
    }

    /**
     * Updates the bag preference on the server. On success it copies the summary, preferences and
     * bag fee into the checkout and syncs the switch. On failure the switch keeps the user's last
     * state.
     */
    fun updateBagFeePreference(bagToggle: Boolean) {
        viewModelScope.launch {
            val response = mRepository.updateCheckoutBagFeePreference(checkout.value?.data?.cartId ?: "", bagToggle)
            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                // Replaces only those three fields in the existing data.
                checkout.value?.let {
                    it.data = it.data?.copy(
                        wysiwygOrderSummary = response.data?.wysiwygOrderSummary,
                        customerPreferences = response.data?.customerPreferences,
                        bagFeePreference = response.data?.bagFeePreference,
                    )
                }
                // Assigning the same wrapper again makes observers fire after the in-place change.
                checkout.value = checkout.value
                val value = checkout.value?.data?.bagFeePreference
                updateBYOBSwitchCheckedState(value?.toggleEnabled == true)
            }
        }
    }

    /**
     * Reads only the edit order. It is null in checkout or before loading.
     */
    fun getHasAlcohol(): Boolean? {
        return editOrder.value?.data?.hasAlcohol
    }

    /**
     * Joins the retail sections with "," or returns an empty string.
     */
    fun getItemRetailSect(): String {
        return editOrder.value?.data?.itemRetailSect?.joinToString(",")?.let { it } ?: run { "" }
    }

    /**
     * Clears errors, builds the allocations (which updates MethodsInPaymentV2), computes error and
     * info messages from that state, and publishes the list last. Reordering these steps would
     * make the messages read stale payment state.
     */
    fun updatePaymentsData() {
        clearPlaceOrderErrors()
        if (isCheckoutMode) {
            val checkoutData = checkout.value?.data
            checkoutData?.let { checkoutData ->
                val fundsAllocation = checkoutData.customerPreferences?.fundsAllocation
                // Must run first because both message methods read the state it sets.
                val payAllocationList = this.getPaymentAllocations(fundsAllocation)
                updatePaymentV2Errors(checkoutData.customerPreferences?.fundsAllocation,payAllocationList)
                updatePaymentV2InfoMessage()
                paymentAllocation.value = payAllocationList
            }
        } else {
            val data = editOrder.value?.data
            data?.let {
                val fundsAllocation = data.customerPreferences?.fundsAllocation
                // An edit order without a funds allocation falls back to the legacy card only for
                // auto-replenishment orders. Otherwise the list is empty, which gives the
                // no-allocations error.
                val payAllocationList = fundsAllocation?.let { allocation -> this.getPaymentAllocations(allocation) } ?: run {
                    if (isAutoReplenishment()) getConvertedLegacyPayments() else emptyList()
                }
                updatePaymentV2Errors(data.customerPreferences?.fundsAllocation,payAllocationList)
                updatePaymentV2InfoMessage()
                paymentAllocation.value = payAllocationList
            }
        }
    }

    /**
     * false when the order type is missing.
     */
    fun isAutoReplenishment(): Boolean {
        val orderType = editOrder.value?.data?.orderType
        return orderType?.isAutoReplenishment == true
    }

    /**
     * Converts the first CREDITCARD legacy payment into one allocation for the estimated total. It
     * also sets MethodsInPaymentV2.CreditCard as a side effect, and uses the last four characters
     * of the token, so a token ending in "1234" gives "1234".
     */
    fun getConvertedLegacyPayments(): List<PaymentAllocationInfo> {
        return editOrder.value?.data?.payments?.firstOrNull {
            it.type.equals("CREDITCARD", ignoreCase = true)
        }?.also {
            // The credit card state gets the total, preferring the total with tax.
            MethodsInPaymentV2.CreditCard.apply {
                setProperties(TenderAllocation(AcceptedPaymentTypes.CREDITCARD,
                    editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPriceWithTax ?: editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPrice,
                    token = it.token ?: "",
                    paymentSubType = it.subType ?: ""
                ))
            }
        }?.let {
            // Returns an empty list when no credit card payment exists.
            listOf(PaymentAllocationInfo(
                allocation =listOf(Allocation(
                    amount = editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPriceWithTax ?: editOrder.value?.data?.wysiwygOrderSummary?.totalEstimatedPrice
                )),
                cardType = "CREDITCARD",
                cardSubType = it.subType ?: "",
                last4Digits = it.token?.takeLast(4) ?: ""
            ))
        } ?: emptyList()
    }

    /**
     * Picks the first matching error, sets paymentV2ErrorType, and stores its text in key 8 (an
     * empty string when there is none). For example, an unallocated 12.5 with the updated flag off
     * gives UNALLOCATED_AMOUNT_GENERIC with the older generic text holding the formatted 12.5.
     */
    private fun updatePaymentV2Errors(fundsAllocation: FundsAllocation?, payAllocationList: List<PaymentAllocationInfo>?) {
        val message: String?
        when {
            // An empty or null allocation list wins over every other case and shows no text.
            payAllocationList.isNullOrEmpty() -> {
                paymentV2ErrorType = PaymentV2ErrorType.NO_PAYMENT_ALLOCATIONS
                message = ""
            }
            // Credit on account without a backup, when an alternate card is required, comes before
            // the unallocated check.
            this.isCoaWithNonBPPayment() && this.isAltCardRequired() -> {
                paymentV2ErrorType = PaymentV2ErrorType.COA_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.payment_v2_insufficient_funds_coa_with_no_bp_and_alt_required)
            }
            (fundsAllocation?.unallocatedAmount ?: 0.0) > 0 -> {
                // Direct spend as the only payment with a zero amount gets its own text; other
                // cases get the generic text. With the updated flag on and not EBT-only without
                // substitutions, the not-covered text is used instead.
                when {
                    (MethodsInPaymentV2.EBT.isEBTSinglePayment() && this.isSubsAllowed().not()) ||
                            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled().not() -> {
                        when {
                            MethodsInPaymentV2.DirectSpend.isSinglePayment() && MethodsInPaymentV2.DirectSpend.amount == 0.0 -> {
                                paymentV2ErrorType = PaymentV2ErrorType.UNALLOCATED_AMOUNT_DS
                                message =
                                    this.getString(
                                        R.string.payment_v2_insufficient_funds_msg_with_direct_spend,
                                        formatCurrency(fundsAllocation?.unallocatedAmount ?: 0.0),
                                    )
                            }

                            else -> {
                                paymentV2ErrorType = PaymentV2ErrorType.UNALLOCATED_AMOUNT_GENERIC
                                message =
                                    this.getString(
                                        if(UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled())R.string.updated_payment_v2_insufficient_funds_msg_generic else
                                            R.string.payment_v2_insufficient_funds_msg_generic,
                                        formatCurrency(fundsAllocation?.unallocatedAmount ?: 0.0),
                                    )
                            }
                        }
                    }
                    else -> {
                        paymentV2ErrorType = PaymentV2ErrorType.UNALLOCATED_AMOUNT_GENERIC
                        message = getString(R.string.updated_payment_v2_funds_not_covered_msg_generic)
                    }
                }
            }
            // With the updated flag, EBT as the only payment with substitutions gets the
            // add-payment text before the broader no-backup case below.
            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && MethodsInPaymentV2.EBT.isEBTSinglePayment() && this.isAltCardRequired() && this.isSubsAllowed() -> {
                paymentV2ErrorType = PaymentV2ErrorType.SUBS_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.checkout_payment_v2_add_additional_payment_method_new)
            }
            // With the updated flag, this covers every remaining alternate-card case except
            // EBT-only without substitutions. The older EBT branch below is therefore reached only
            // with the flag off.
            UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && this.isAltCardRequired() && (!MethodsInPaymentV2.EBT.isEBTSinglePayment() || this.isSubsAllowed()) -> {
                paymentV2ErrorType = PaymentV2ErrorType.NO_BACKUP_PAYMENT
                message = getString(R.string.updated_payment_v2_funds_not_covered_msg_generic)
            }
            // The older substitution text, used without the updated flag.
            MethodsInPaymentV2.EBT.isSnapOrCashEnabled() && this.isAltCardRequired() && this.isSubsAllowed() -> {
                paymentV2ErrorType = PaymentV2ErrorType.SUBS_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.checkout_payment_v2_add_additional_payment_method)
            }
            // Direct spend as the only payment, when an alternate card is required.
            MethodsInPaymentV2.DirectSpend.isSinglePayment() && this.isAltCardRequired() -> {
                paymentV2ErrorType = PaymentV2ErrorType.NO_BACKUP_PAYMENT
                message = this.getString(R.string.payment_v2_insufficient_funds_only_benefit_card)
            }
            MethodsInPaymentV2.DirectSpend.enabled && MethodsInPaymentV2.BannerCash.enabled && this.isAltCardRequired() -> {
                paymentV2ErrorType = PaymentV2ErrorType.DS_BANNER_CASH_HAS_NO_BACKUP_PAYMENT
                message = this.getString(R.string.checkout_payment_v2_benefit_card_bc_add_backup, MethodsInPaymentV2.BannerCash.displayName)
            }
            // The FP warnings come after every funding error, so they show only when funding is
            // fine.
            this.shouldShowFpSubscriptionWarningMsg() -> {
                paymentV2ErrorType = PaymentV2ErrorType.FP_WITH_NO_CC
                message = this.getString(R.string.payment_v2_fp_add_card_to_subscribe_or_remove)
            }
            this.shouldShowFpSubscriptionWarningMsgForIneligibleCards() -> {
                paymentV2ErrorType = PaymentV2ErrorType.INELIGIBLE_FP_WITH_CC
                message = this.getString(R.string.prepaid_ebt_payment_not_eligible_text) + "\n" + getString(R.string.payment_v2_fp_add_card_to_subscribe_or_remove)
            }

            else -> {
                // No error clears key 8 to an empty string.
                paymentV2ErrorType = PaymentV2ErrorType.NONE
                message = null
            }
        }
        // section key of the payment v2 error
        sectionErrors[8] = message.orEmpty()
    }

    /**
     * Clears the gift result so an old result is not shown again.
     */
    fun resetGiftingMessageLiveData() {
        giftSubmitResultHandler.resetResultData()
    }

    /**
     * Tells the handler whether the page data has loaded.
     */
    fun updatePageLoadStatusForGiftMessage(pageStatus : Boolean){
        giftSubmitResultHandler.updatePageDataLoaded(status = pageStatus)
    }

    /**
     * Sends the gift details for the current cart and lets the handler post the result. Nothing is
     * sent when there is no cart id. Analytics fire only on success for ADD and DELETE.
     */
    fun submitGiftDetail(
        isGift: Boolean,
        to: String?,
        from: String?,
        giftMessage: String?,
        submitType: GiftDetailSubmitType
    ) {
        viewModelScope.launch {
            // Returns from the coroutine silently, so no result is posted without a cart id.
            val cartId = getCartId() ?: return@launch
            val result = mRepository.submitGiftMessageDetail(
                cartId,
                isGift,
                to.orEmpty(),
                from.orEmpty(),
                giftMessage.orEmpty()
            )
            // The service type decides how the handler treats the result.
            giftSubmitResultHandler.handleGiftSubmitResult(result, submitType, getServiceType())
            if (result.isSuccess()) {
                val analyticsTag = when (submitType) {
                    GiftDetailSubmitType.ADD -> "gift-order-chk|save"
                    GiftDetailSubmitType.DELETE -> "gift-order-chk|remove-gift-option"
                    else -> null
                }
                analyticsTag?.let {
                    GiftingAdobeAnalytics.trackActionForGifting(
                        "modalClick",
                        it,
                        "isFromCheckout"
                    )
                }
            }
        }
    }

    /**
     * Checkout returns the gift only when the store enables gifting. Edit order always returns its
     * gift, which may be null.
     */
    fun getGiftingData(): Gift? {
        return if (isCheckoutMode && checkout.value?.data?.isGiftEnabled == true) {
            checkout.value?.data?.gift
        } else if (!isCheckoutMode) {
            editOrder.value?.data?.deliveryInfo?.gift
        } else {
            return null
        }
    }

    /**
     * Warns when an alternate card is required, the slot has a subscription, and no credit card is
     * enabled.
     */
    fun shouldShowFpSubscriptionWarningMsg(): Boolean {
        return isAltCardRequired() && checkout.value?.data?.slots?.hasSubscription == true && !MethodsInPaymentV2.CreditCard.enabled
    }

    /**
     * true only when the server says there is no eligible card (false) and a plan is selected;
     * null does not trigger it.
     */
    fun shouldShowFpSubscriptionWarningMsgForIneligibleCards(): Boolean {
        return fpCheckoutPlanIntentAdded && checkout.value?.data?.customerPreferences?.hasFreshPassEligibleCreditCard == false
    }

    /**
     * The current mode's substitution flag, false when missing.
     */
    fun isSubsAllowed(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.substitutionsAllowed == true
        } else {
            editOrder.value?.data?.substitutionsAllowed == true
        }
    }

    /**
     * The current mode's alternate-card flag, false when missing.
     */
    fun isAltCardRequired(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.customerPreferences?.fundsAllocation?.isAlternateCardRequired == true
        } else {
            editOrder.value?.data?.customerPreferences?.fundsAllocation?.isAlternateCardRequired == true
        }
    }

    /**
     * The FP info text is in key 10.
     */
    fun isPaymentHasFpInfoMessage(): Boolean {
        return !sectionErrors[10].isNullOrEmpty()
    }

    fun isPaymentHasSnsInfoMessage(): Boolean {
        return !sectionErrors[13].isNullOrEmpty()
    }

    /**
     * The substitution info in key 9 counts only when substitutions are allowed and no alternate
     * card is required.
     */
    fun isPaymentHasSubsInfoMessage(): Boolean {
        return isSubsAllowed() && !isAltCardRequired() && !sectionErrors[9].isNullOrEmpty()
    }

    /**
     * In checkout it writes the FP charge text (key 10) or a subscription text (key 13). It then
     * writes the substitution text (key 9) for EBT orders. Earlier values stay until the next
     * clear, which updatePaymentsData runs first.
     */
    private fun updatePaymentV2InfoMessage() {
        if (isCheckoutMode) {
            if (showFpSubscriptionChargeMsg()) {
                getFpCreditCardAlertDataMsg()
            } else {
                // The subscription list is read only when there is no payment error and a
                // subscription exists.
                val data = if (!getPaymentError()) checkout.value?.data else null
                val snsUserPref = if (!getPaymentError() && data?.snsSubExists == true) {
                    UserPreferences(mContext).getSnSAllSubscriptionList()
                } else null
                // A new subscription user with a credit card gets the info text. Without a card,
                // the add-card text is shown instead when no alternate card is required.
                if (snsUserPref?.isNewSnSUser == true && MethodsInPaymentV2.CreditCard.enabled) {
                    sectionErrors[13] = getString(
                        R.string.sns_payment_info_text,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else if (!isAltCardRequired() && !getPaymentError()
                    && checkout.value?.data?.snsSubExists == true
                    && UserPreferences(mContext).getSnSAllSubscriptionList()?.isNewSnSUser == true
                    && !MethodsInPaymentV2.CreditCard.enabled) {
                    sectionErrors[13] = getString(R.string.add_credit_card_for_sns)
                }
            }
        }

        // Runs in both modes. It is skipped when an alternate card is required, substitutions are
        // off, or the FP checkout flag and a payment error are both set.
        if (MethodsInPaymentV2.EBT.isSnapOrCashEnabled() &&
            !isAltCardRequired() &&
            isSubsAllowed() &&
            (!isFPCheckoutEnabled || !paymentV2HasError)
        ) {
            // Texts behind the updated-info flag come first, and a credit card is checked before
            // PayPal. With neither method, key 9 becomes empty, which isPaymentHasSubsInfoMessage
            // treats as no message.
            sectionErrors[9] =
                if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && MethodsInPaymentV2.CreditCard.enabled) {
                    getString(
                        R.string.checkout_payment_v2_new_remove_substitutions_credit_card,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled() && MethodsInPaymentV2.EWALLET.PayPal.enabled) {
                    getString(R.string.checkout_payment_v2_new_remove_substitutions_paypal)
                } else if (MethodsInPaymentV2.CreditCard.enabled) {
                    getString(
                        R.string.checkout_payment_v2_remove_substitutions_credit_card,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
                } else {
                    if (MethodsInPaymentV2.EWALLET.PayPal.enabled) {
                        getString(R.string.checkout_payment_v2_remove_substitutions_paypal)
                    } else ""
                }
        }
    }

    /**
     * Writes key 10 only when a credit card is enabled. The subscription case wins over the
     * updated flag, and the updated flag over the default text.
     */
    private fun getFpCreditCardAlertDataMsg() {
        if (MethodsInPaymentV2.CreditCard.enabled) {
            val data = checkout.value?.data
            if (data?.snsSubExists == true) {
                sectionErrors[10] =
                    getString(
                        R.string.checkout_payment_v2_charge_substitutions_sns_freshpass,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
            } else if (UtilFeatureFlagRetriever.isUpdatedPaymentInfoEnabled()) {
                sectionErrors[10] =
                    getString(
                        R.string.checkout_payment_v2_updated_fp_charge_substitutions,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
            } else {
                sectionErrors[10] =
                    getString(
                        R.string.checkout_payment_v2_charge_substitutions,
                        MethodsInPaymentV2.CreditCard.displayName,
                        MethodsInPaymentV2.CreditCard.last4Digits
                    )
            }
        }
    }

    /**
     * Shown when no alternate card is required, a plan is selected, and the cards are not flagged
     * ineligible.
     */
    private fun showFpSubscriptionChargeMsg() =
        !isAltCardRequired() &&
                fpCheckoutPlanIntentAdded &&
                !shouldShowFpSubscriptionWarningMsgForIneligibleCards()

    /**
     * Reads the flag on each call. getPaymentAllocations and the merge helper check it.
     */
    fun isCheckoutFSAHSAEnabled() = UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()

    fun isBannerCashCheckoutEnabled(): Boolean =
        UtilFeatureFlagRetriever.enableBannerCashCheckout()

    /**
     * Needs both the flag and the current data's banner cash.
     */
    private fun storeHasBannerCash() = isBannerCashCheckoutEnabled() && hasBannerCash

    /**
     * Records the error type first because getParentPaymentsCardCd reads it.
     */
    fun setPaymentsCardCd(placeOrderPaymentErrorType: PlaceOrderPaymentErrorType = PlaceOrderPaymentErrorType.NONE) {
        constructedPaymentPlaceOrderPaymentErrorType = placeOrderPaymentErrorType
        setPaymentContentDescV2(getParentPaymentsCardCd())
    }

    /**
     * Combines the section header, the first merged payment (or the add-payment text), the error
     * alert and the saved-payments suffix. Only the first allocation is described.
     */
    private fun getParentPaymentsCardCd(): String {
        val paymentCd = StringBuilder().apply {
            append(getPaymentSectionHeaderContentDesc())
            // The merged list is rebuilt on each call from the current allocation value.
            if (getNonCoaPaymentAllocationsWithMergedEbtSubTypes().isEmpty()) {
                append(" ${getString(R.string.checkout_payments_v2_add_payment)}")
            } else {
                getNonCoaPaymentAllocationsWithMergedEbtSubTypes().firstOrNull()?.let { paymentAllocation ->
                    append(
                        getPaymentCd(
                            paymentAllocation,
                            isSplitPaymentViewForSinglePayment()
                                    || getNonCoaPaymentAllocationsWithMergedEbtSubTypes().size > 1,
                            false,
                            (getHasPlaceOrderPaymentsError() && !paymentAllocation.isPlaceOrderErrorPaymentSpecific(constructedPaymentPlaceOrderPaymentErrorType))
                                    || paymentAllocation.isPlaceOrderErrorForPayment(constructedPaymentPlaceOrderPaymentErrorType)
                        )
                    )
                }
            }
            // Appended only when there is a displayed error message.
            if (isPaymentV2HasErrorMessage) {
                append(getPaymentAlertCd())
            }
            append(" ${getString(R.string.ada_button_saved_payments_no_format)}")
        }
        return paymentCd.toString()
    }

    /**
     * Builds a screen reader description for one payment: amounts when they matter, card text,
     * backup marker, alert, change info and an optional suffix.
     */
    fun getPaymentCd(
        paymentAllocationInfo: PaymentAllocationInfo,
        isSplitPayment: Boolean,
        appendSuffix: Boolean = true,
        isPlaceOrderErrorForPayment: Boolean = false
    ): StringBuilder {
        return StringBuilder().apply {
            // && binds tighter than ||. Amounts appear for any split in checkout, for splits with
            // no payment changes, for the backup payment, or for charges in edit order.
            if (isCheckoutMode && isSplitPayment || isSplitPayment
                && !MethodsInPaymentV2.isAnyNonBackupPaymentHasPaymentChange
                && !MethodsInPaymentV2.backupPaymentMethod.hasPaymentChange()
                || paymentAllocationInfo.isOneOfBackupPayments()
                && MethodsInPaymentV2.backupPaymentMethod.isBackup()
                || !isCheckoutMode && paymentAllocationInfo.hasCharge()
            ) {
                append(" ${paymentAllocationInfo.allocation.joinToString("\n")}")
            }
            append(" ${paymentAllocationInfo.getCardContentDescription()}")
            // Marks the payment as backup only when the backup method is actually acting as a
            // backup.
            if (paymentAllocationInfo.isOneOfBackupPayments() && MethodsInPaymentV2.backupPaymentMethod.isBackup()) {
                append(" ${getString(R.string.uma_checkout_backup_payment)}")
            }
            // The alert is added for a status alert or when the caller flags a place-order error
            // for this payment.
            if (paymentAllocationInfo.isPaymentHasStatusAlert() || isPlaceOrderErrorForPayment) {
                append(" ${getString(R.string.ada_alert)} ${paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(constructedPaymentPlaceOrderPaymentErrorType)}")
            }
            // Only edit order describes charge or refund changes.
            if (!isCheckoutMode && paymentAllocationInfo.hasPaymentChange()) {
                append(" ${getString(R.string.ada_info_icon_cd)} ${paymentAllocationInfo.getRefundOrChargeAlertMessage() ?: ""}")
            }

            if (appendSuffix) {
                append(" ${getString(R.string.ada_button_saved_payments_no_format)}")
            }
        }
    }

    /**
     * Prefixes the error icon text to the alert message.
     */
    private fun getPaymentAlertCd(): String {
        return " ${getString(R.string.ada_error_icon_cd)} ${getPaymentV2AlertMessage()}"
    }

    /**
     * Builds one allocation for each payment found in the tender summary, in this order: banner
     * cash (under its flag), Snap, Cash, HSA/FSA (under its flag), direct spend, credit on
     * account, credit card, wallet. Each found tender updates its MethodsInPaymentV2 entry, and a
     * missing one resets it. Only the first tender of each type is used.
     */
    fun getPaymentAllocations(fundsAllocation: FundsAllocation?): MutableList<PaymentAllocationInfo> {
        val paymentAllocations = mutableListOf<PaymentAllocationInfo>()

        val tenderSummary = fundsAllocation?.tenderAllocationSummary

        // Reset payment methods to default state
        if (tenderSummary.isNullOrEmpty()) {
            MethodsInPaymentV2.resetAll()

            return paymentAllocations
        }

        // Banner cash totals come from the allocation data strings. Text that cannot be parsed
        // becomes 0.0.
        if (isBannerCashCheckoutEnabled()) {
            // For example, "12.50" gives 12.5 and "abc" gives 0.0.
            val bcTotal = fundsAllocation?.data?.totalBannerCashAmount?.toDoubleOrNull() ?: 0.0
            val bcDeltaAmount = fundsAllocation?.data?.totalBannerCashDeltaAmount?.toDoubleOrNull() ?: 0.0

            val paymentAllocationBC = tenderSummary.firstOrNull {
                it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.BannerCash.nameInResponse, ignoreCase = true)
            }

            if (paymentAllocationBC != null) {
                paymentAllocations.add(
                    PaymentAllocationInfo(
                        allocation = mutableListOf(Allocation(bcTotal, bcDeltaAmount)),
                        cardType = paymentAllocationBC.getPaymentTypeValue().paymentType,
                        cardSubType = paymentAllocationBC.paymentSubType.orEmpty(),
                        last4Digits = paymentAllocationBC.token?.takeLast(4).orEmpty()
                    )
                )

                TenderAllocation(AcceptedPaymentTypes.BANNERCASH, bcTotal, bcDeltaAmount).let {
                    MethodsInPaymentV2.BannerCash.setProperties(it)
                }
            } else {
                MethodsInPaymentV2.BannerCash.resetProperties()
            }
        }

        // Snap and Cash are matched by exact subtype; the others by payment type or subtype,
        // ignoring case.
        val paymentAllocationSnap = tenderSummary.firstOrNull {
            it.paymentSubType == MethodsInPaymentV2.EBT.Snap.nameInResponse
        }
        if (paymentAllocationSnap != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    allocation = mutableListOf(Allocation(paymentAllocationSnap.amount, paymentAllocationSnap.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Snap.displayName)),
                    cardType = paymentAllocationSnap.getPaymentTypeValue().paymentType,
                    cardSubType = paymentAllocationSnap.paymentSubType.orEmpty(),
                    last4Digits = paymentAllocationSnap.token?.takeLast(4).orEmpty()
                )
            )

            MethodsInPaymentV2.EBT.Snap.setProperties(paymentAllocationSnap)
        } else {
            MethodsInPaymentV2.EBT.Snap.resetProperties()
        }

        val paymentAllocationCash = tenderSummary.firstOrNull {
            it.paymentSubType == MethodsInPaymentV2.EBT.Cash.nameInResponse
        }
        if (paymentAllocationCash != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    allocation = mutableListOf(Allocation(paymentAllocationCash.amount, paymentAllocationCash.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Cash.displayName)),
                    cardType = paymentAllocationCash.getPaymentTypeValue().paymentType,
                    cardSubType = paymentAllocationCash.paymentSubType.orEmpty(),
                    last4Digits = paymentAllocationCash.token?.takeLast(4).orEmpty()
                )
            )

            MethodsInPaymentV2.EBT.Cash.setProperties(paymentAllocationCash)
        } else {
            MethodsInPaymentV2.EBT.Cash.resetProperties()
        }

        // The merged entry lists Snap first, then Cash, with missing values as 0.0. Its card type
        // and last four digits come from Snap.
        if (MethodsInPaymentV2.EBT.isSnapAndCashEnabled()) {
            mergedEbtSubTypesPaymentAllocation = PaymentAllocationInfo(
                allocation = mutableListOf(
                    Allocation(paymentAllocationSnap?.amount ?: 0.0, paymentAllocationSnap?.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Snap.displayName),
                    Allocation(paymentAllocationCash?.amount ?: 0.0, paymentAllocationCash?.balanceAmount ?: 0.0, MethodsInPaymentV2.EBT.Cash.displayName)
                ),
                cardType = paymentAllocationSnap?.getPaymentTypeValue()?.paymentType ?: AcceptedPaymentTypes.UNKNOWN.paymentType,
                cardSubType = "",
                last4Digits = paymentAllocationSnap?.token?.takeLast(4).orEmpty()
            )
        } else {
            mergedEbtSubTypesPaymentAllocation = null
        }

        // Without the flag, the HSA/FSA entry is neither added nor reset here.
        if (isCheckoutFSAHSAEnabled()) {
            val paymentAllocationFSAHSA = tenderSummary.firstOrNull {
                it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.FSAHSA.nameInResponse, ignoreCase = true)
            }

            if (paymentAllocationFSAHSA != null) {
                paymentAllocations.add(
                    PaymentAllocationInfo(
                        allocation = mutableListOf(Allocation(paymentAllocationFSAHSA.amount)),
                        cardType = paymentAllocationFSAHSA.getPaymentTypeValue().paymentType,
                        cardSubType = paymentAllocationFSAHSA.paymentSubType.orEmpty(),
                        last4Digits = paymentAllocationFSAHSA.token?.takeLast(4).orEmpty(),
                        cardExpired = paymentAllocationFSAHSA.cardExpired,
                        cardExpiringSoon = paymentAllocationFSAHSA.cardExpiringSoon,
                        displayCVV = paymentAllocationFSAHSA.displayCVV
                    )
                )

                MethodsInPaymentV2.FSAHSA.setProperties(paymentAllocationFSAHSA)
            } else {
                MethodsInPaymentV2.FSAHSA.resetProperties()
            }
        }

        val paymentAllocationDirectSpend = tenderSummary.firstOrNull {
            it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.DirectSpend.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationDirectSpend != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    allocation = mutableListOf(Allocation(paymentAllocationDirectSpend.amount, paymentAllocationDirectSpend.balanceAmount ?: 0.0)),
                    cardType = paymentAllocationDirectSpend.getPaymentTypeValue().paymentType,
                    cardSubType = paymentAllocationDirectSpend.paymentSubType.orEmpty(),
                    last4Digits = paymentAllocationDirectSpend.token?.takeLast(4).orEmpty()
                )
            )

            MethodsInPaymentV2.DirectSpend.setProperties(paymentAllocationDirectSpend)
        } else {
            MethodsInPaymentV2.DirectSpend.resetProperties()
        }

        // Credit on account has no last four digits.
        val paymentAllocationCoA = tenderSummary.firstOrNull {
            it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationCoA != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    allocation = mutableListOf(Allocation(paymentAllocationCoA.amount, paymentAllocationCoA.balanceAmount ?: 0.0)),
                    cardType = paymentAllocationCoA.getPaymentTypeValue().paymentType,
                    cardSubType = paymentAllocationCoA.paymentSubType.orEmpty()
                )
            )

            MethodsInPaymentV2.CreditOnAccount.setProperties(paymentAllocationCoA)
        } else {
            MethodsInPaymentV2.CreditOnAccount.resetProperties()
        }

        val paymentAllocationCreditCard = tenderSummary.firstOrNull {
            it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationCreditCard != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    allocation = mutableListOf(Allocation(paymentAllocationCreditCard.amount, paymentAllocationCreditCard.balanceAmount ?: 0.0)),
                    cardType = paymentAllocationCreditCard.getPaymentTypeValue().paymentType,
                    cardSubType = paymentAllocationCreditCard.paymentSubType.orEmpty(),
                    last4Digits = paymentAllocationCreditCard.token?.takeLast(4).orEmpty(),
                    cardExpired = paymentAllocationCreditCard.cardExpired,
                    cardExpiringSoon = paymentAllocationCreditCard.cardExpiringSoon,
                    displayCVV = paymentAllocationCreditCard.displayCVV
                )
            )

            MethodsInPaymentV2.CreditCard.setProperties(paymentAllocationCreditCard)
        } else {
            MethodsInPaymentV2.CreditCard.resetProperties()
        }

        // Matched by subtype, not by payment type.
        val paymentAllocationPayPal = tenderSummary.firstOrNull {
            it.paymentSubType.orEmpty().equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true)
        }
        if (paymentAllocationPayPal != null) {
            paymentAllocations.add(
                PaymentAllocationInfo(
                    allocation = mutableListOf(Allocation(paymentAllocationPayPal.amount, paymentAllocationPayPal.balanceAmount)),
                    cardType = paymentAllocationPayPal.getPaymentTypeValue().paymentType,
                    cardSubType = paymentAllocationPayPal.paymentSubType.orEmpty(),
                    displayCVV = paymentAllocationPayPal.displayCVV,
                    cardExpired = paymentAllocationPayPal.cardExpired,
                    cardExpiringSoon = paymentAllocationPayPal.cardExpiringSoon,
                    email = paymentAllocationPayPal.email.orEmpty()
                )
            )

            MethodsInPaymentV2.EWALLET.PayPal.setProperties(paymentAllocationPayPal)
        } else {
            MethodsInPaymentV2.EWALLET.PayPal.resetProperties()
        }

        return paymentAllocations
    }

  /**
   * Moves banner cash entries to the front. partition keeps the relative order inside each group,
   * so [card, banner cash, credit on account] becomes [banner cash, card, credit on account].
   */
  private fun getUpdatedPaymentAllocationInfoListWithBannerCashOnTop(
    updatedPaymentAllocationInfoList: List<PaymentAllocationInfo>
  ): List<PaymentAllocationInfo> {
    val updatedPaymentList = mutableListOf<PaymentAllocationInfo>()

    // Compares the card type with the banner cash name, ignoring case.
    val (bannerCashLogos, remainingLogos) =
      updatedPaymentAllocationInfoList.partition { paymentAllocationInfo ->
        paymentAllocationInfo.cardType.equals(
          MethodsInPaymentV2.BannerCash.nameInResponse,
          true
        )
      }

    if (bannerCashLogos.isEmpty()) {
      updatedPaymentList.addAll(remainingLogos)
    } else {
      updatedPaymentList.addAll(bannerCashLogos)
      updatedPaymentList.addAll(remainingLogos)
    }

    return updatedPaymentList
  }

  /**
   * Trims the code and resets the deletion counters, then applies it to the cart in checkout or to
   * the order in edit mode. The result arrives in promoCode or promoCodeEditOrder.
   */
  fun applyPromoCode(promoCodeEntered: String) {
    this.promoCodeEntered = promoCodeEntered
    val cartId = checkout.value?.data?.cartId ?: ""
    // Sends the reserved slot id of the current mode.
    val rsvPickUpTime = this.reservedSlotId()
    promoDeleteCount = 0
    totalDeletePromos = 0
    isDTSDeletePromo = false
    if (isCheckoutMode) {
      mRepository.applyPromoCode(promoCode, cartId, rsvPickUpTime, promoCodeEntered.trim())
    } else {
      mRepository.applyEditCardPromoCode(
        promoCodeEditOrder,
        editOrder.value?.data?.storeId,
        editOrder.value?.data?.orderId,
        rsvPickUpTime,
        promoCodeEntered.trim()
      )
    }
  }

  /**
   * Sends the literal "0" as the amount to apply.
   */
  fun removeCoa() {
    applyCoa("0", true)
  }

  /**
   * Merges a successful credit-on-account result into the current data and rebuilds payments. It
   * assumes both the current data and the result data exist; a failed result changes nothing.
   */
  fun updateOrderSummaryFromCOA() {
    if (isCheckoutMode) {
      coaCheckout.value?.let { coa ->
        if (coa.status == DataWrapper.STATUS.SUCCESS) {
          // apply changes data in place and assignment re-notifies observers.
          checkout.value = checkout.value?.apply {
            data = data!!.copy(
              orderSummary = coa.data!!.orderSummary,
              wysiwygOrderSummary = coa.data!!.wysiwygOrderSummary,
              coaBalance = coa.data!!.coaBalance,
              isEpeEcomPromoEnabled = coa.data!!.isEpeEcomPromoEnabled,
              customerPreferences = coa.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    } else {
      coaEditOrder.value?.let { coa: DataWrapper<EditOrder> ->
        if (coa.status == DataWrapper.STATUS.SUCCESS) {
          editOrder.value = editOrder.value?.apply {
            data = data!!.copy(
              orderSummary = coa.data!!.orderSummary,
              wysiwygOrderSummary = coa.data!!.wysiwygOrderSummary,
              coaBalance = coa.data!!.coaBalance,
              isEpeEcomPromoEnabled = coa.data!!.isEpeEcomPromoEnabled,
              customerPreferences = coa.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    }
  }

  /**
   * Same merge as the credit-on-account update, fed from the promo result LiveData.
   */
  fun updateOrderSummaryFromPromo() {
    if (isCheckoutMode) {
      promoCode.value?.let { checkoutData ->
        if (checkoutData.status == DataWrapper.STATUS.SUCCESS) {
          checkout.value = checkout.value?.apply {
            data = data!!.copy(
              orderSummary = checkoutData.data!!.orderSummary,
              wysiwygOrderSummary = checkoutData.data!!.wysiwygOrderSummary,
              isEpeEcomPromoEnabled = checkoutData.data!!.isEpeEcomPromoEnabled,
              coaBalance = checkoutData.data!!.coaBalance,
              customerPreferences = checkoutData.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    } else {
      promoCodeEditOrder.value?.let { checkoutData: DataWrapper<EditOrder> ->
        if (checkoutData.status == DataWrapper.STATUS.SUCCESS) {
          editOrder.value = editOrder.value?.apply {
            data = data!!.copy(
              orderSummary = checkoutData.data!!.orderSummary,
              wysiwygOrderSummary = checkoutData.data!!.wysiwygOrderSummary,
              isEpeEcomPromoEnabled = checkoutData.data!!.isEpeEcomPromoEnabled,
              coaBalance = checkoutData.data!!.coaBalance,
              customerPreferences = checkoutData.data!!.customerPreferences,
            )
          }
          updatePaymentsData()
        }
      }
    }
  }

  /**
   * Strips "$" and parses with US grouping, so "$1,234.50" becomes 1234.5. Unless reset is true,
   * it sends the sum with the already applied credit in checkout, or with the credit on account
   * balance in edit mode. For example, 1234.5 plus 10 gives "1244.5". Text that cannot be parsed
   * throws a ParseException.
   */
  fun applyCoa(coa: String, reset: Boolean = false) {
    val formatter = NumberFormat.getInstance(Locale.US)
    formatter.isGroupingUsed = true
    // A reset call sends the raw string and never uses this value.
    val coaAmount = formatter.parse(coa.replace("$", ""))
    if (isCheckoutMode) {
      mRepository.applyCreditOA(
        coaCheckout,
        checkout.value?.data?.cartId ?: "",
        if (reset) coa else (coaAmount?.toDouble()?.plus(checkoutOrderSummary?.appliedCoa ?: 0.0)).toString()
      )
    } else {
      // Edit order sends the storeId, orderId and version with the amount.
      mRepository.editApplyCreditOA(
        coaEditOrder,
        if (reset) coa else (coaAmount?.toDouble()?.plus(MethodsInPaymentV2.CreditOnAccount.balanceAmount)).toString(),
        editOrder.value?.data?.storeId ?: "",
        editOrder.value?.data?.orderId ?: "",
        editOrder.value?.data?.versionNumber ?: ""
      )
    }
  }

  /**
   * Builds the payment list shown to the user. Credit on account is always dropped, and a merged
   * EBT entry takes the place of the separate Snap and Cash rows. In edit order with balances,
   * only payments whose balance changed are listed, plus zero-amount backups on the legacy layout.
   * Banner cash is moved to the front when there is a merged EBT entry.
   */
  fun getNonCoaPaymentAllocationsWithMergedEbtSubTypes(
    paymentAllocationInfoList: List<PaymentAllocationInfo>
  ): List<PaymentAllocationInfo> {
    val updatedPaymentAllocationInfoList = mutableListOf<PaymentAllocationInfo>()

    // Reads the first allocation, so every list needs at least one allocation, as
    // getPaymentAllocations always builds.
    val nonBackupWithAnyBalance = paymentAllocationInfoList
      .filter { paymentAllocationInfo ->
        // payments with a balance amount, excluding credit on account
        paymentAllocationInfo.allocation.first().balanceAmount != 0.0
            && !paymentAllocationInfo.cardType.equals(
          MethodsInPaymentV2.CreditOnAccount.nameInResponse,
          ignoreCase = true,
        )
      }
    // Backup payments with a zero amount.
    val nonBackupWithZeroBalanceTypeOrderedBackups =
      paymentAllocationInfoList.filter { paymentAllocationInfo ->
        // backup payments with a zero amount
        paymentAllocationInfo.allocation.first().amount == 0.0
            && paymentAllocationInfo.isOneOfBackupPayments()
      }

    // Merged mode applies only when both Snap and Cash exist.
    if (mergedEbtSubTypesPaymentAllocation != null) {
      // Balance filtering applies only to edit orders with some balance change; checkout always
      // lists everything.
      if (!isCheckoutMode && nonBackupWithAnyBalance.isNotEmpty()) {
        // When Snap or Cash changed, the merged entry leads and EBT rows are dropped. With the
        // HSA/FSA flag, direct spend and HSA/FSA are dropped too.
        if (MethodsInPaymentV2.EBT.isSnapAndCashHasPaymentChange()) {
          updatedPaymentAllocationInfoList.add(mergedEbtSubTypesPaymentAllocation!!)
          if (isCheckoutFSAHSAEnabled()) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance.filter {
                !it.cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)
                    && !it.cardType.equals(
                  MethodsInPaymentV2.DirectSpend.nameInResponse,
                  ignoreCase = true
                )
                    && !it.cardType.equals(
                  MethodsInPaymentV2.FSAHSA.nameInResponse,
                  ignoreCase = true
                )
              }
            )
          } else {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance.filter {
                !it.cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)
              }
            )
          }
          // Backups are added only on the legacy layout and only when the first backup is not
          // already listed, which avoids duplicates.
          if(!isCheckoutPaymentComposeRedesignEnabled && (nonBackupWithZeroBalanceTypeOrderedBackups.isNotEmpty()) && !updatedPaymentAllocationInfoList.contains(
              nonBackupWithZeroBalanceTypeOrderedBackups.first(),
            )
          ) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithZeroBalanceTypeOrderedBackups
            )
          }
        } else {
          // Without an EBT change, no merged entry is added and EBT rows stay as they are.
          if (isCheckoutFSAHSAEnabled()) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance.filter {
                !it.cardType.equals(
                  MethodsInPaymentV2.DirectSpend.nameInResponse,
                  ignoreCase = true
                )
                    && !it.cardType.equals(
                  MethodsInPaymentV2.FSAHSA.nameInResponse,
                  ignoreCase = true
                )
              }
            )
          } else {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithAnyBalance
            )
          }
          if(!isCheckoutPaymentComposeRedesignEnabled && (nonBackupWithZeroBalanceTypeOrderedBackups.isNotEmpty()) && !updatedPaymentAllocationInfoList.contains(
              nonBackupWithZeroBalanceTypeOrderedBackups.first(),
            )
          ) {
            updatedPaymentAllocationInfoList.addAll(
              nonBackupWithZeroBalanceTypeOrderedBackups
            )
          }
        }
      } else {
        // Checkout, or an edit order without balance changes: the merged entry, then every payment
        // except credit on account and EBT.
        updatedPaymentAllocationInfoList.add(mergedEbtSubTypesPaymentAllocation!!)
        updatedPaymentAllocationInfoList.addAll(
          paymentAllocationInfoList.filter {
            !it.cardType.equals(
              MethodsInPaymentV2.CreditOnAccount.nameInResponse,
              ignoreCase = true
            )
                && !it.cardType.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true)
          }
        )
      }
      // Only the merged path reorders banner cash.
      return getUpdatedPaymentAllocationInfoListWithBannerCashOnTop(updatedPaymentAllocationInfoList)
    } else {
      // Same balance rules without a merged EBT entry.
      if (!isCheckoutMode && nonBackupWithAnyBalance.isNotEmpty()) {
        if (isCheckoutFSAHSAEnabled()) {
          updatedPaymentAllocationInfoList.addAll(
            nonBackupWithAnyBalance.filter {
              !it.cardType.equals(
                MethodsInPaymentV2.DirectSpend.nameInResponse,
                ignoreCase = true
              )
                  && !it.cardType.equals(
                MethodsInPaymentV2.FSAHSA.nameInResponse,
                ignoreCase = true
              )
            }
          )
        } else {
          updatedPaymentAllocationInfoList.addAll(
            nonBackupWithAnyBalance
          )
        }
        if(!isCheckoutPaymentComposeRedesignEnabled && nonBackupWithZeroBalanceTypeOrderedBackups.isNotEmpty() && !updatedPaymentAllocationInfoList.contains(
            nonBackupWithZeroBalanceTypeOrderedBackups.first(),
          )
        ) {
          updatedPaymentAllocationInfoList.addAll(
            nonBackupWithZeroBalanceTypeOrderedBackups
          )
        }
      } else {
        // Checkout lists every payment except credit on account, in allocation order.
        updatedPaymentAllocationInfoList.addAll(
          paymentAllocationInfoList.filter {
            !it.cardType.equals(
              MethodsInPaymentV2.CreditOnAccount.nameInResponse,
              ignoreCase = true
            )
          }
        )
      }
      return updatedPaymentAllocationInfoList
    }
  }

    /**
     * Removes all whitespace, splits on commas and queues one deletion per code. For example, "A1,
     * B2" gives two deletions. totalDeletePromos records how many were queued.
     */
    fun deleteInvalidDTSPromos(promos: String?) {
        // Whitespace inside a code is removed as well.
        val promotionsList = promos?.filterNot { it.isWhitespace() }?.split(",")
        promoDeleteCount = 0
        totalDeletePromos = promotionsList?.size ?: 0
        isDTSDeletePromo = totalDeletePromos > 0
        promotionsList?.forEach { deletePromoCode ->
            if (isCheckoutMode) {
                mRepository.deletePromoCode(promoCode, checkout.value?.data?.cartId, deletePromoCode)
            } else {
                mRepository.deleteEditOrderPromoCode(promoCodeEditOrder, editOrder.value?.data?.storeId, editOrder.value?.data?.orderId, deletePromoCode)
            }
        }
    }

  
    /**
     * Defaults to the last stored code. A null code only resets the counters and sends nothing.
     */
    fun deletePromoCode(promoCodeToDelete: String? = deletePromoCode) {
        isDTSDeletePromo = false
        promoDeleteCount = 0
        totalDeletePromos = 1
        this.deletePromoCode = promoCodeToDelete
        if (isCheckoutMode) {
                // Results arrive in promoCode or promoCodeEditOrder, the same LiveData as the
                // apply call.
                if(promoCodeToDelete!= null)
                   mRepository.deletePromoCode(promoCode, checkout.value?.data?.cartId, promoCodeToDelete)
        } else {
                    if(promoCodeToDelete!= null)
            mRepository.deleteEditOrderPromoCode(promoCodeEditOrder,
                editOrder.value?.data?.storeId, editOrder.value?.data?.orderId , promoCodeToDelete)
        }
    }

    /**
     * Fetches the checkout details of the order being edited and publishes them to [editOrder].
     */
    fun getEditOrderCheckoutDetails(storeId: String, orderId: String, fulfillmentType: String? = null) {
        // Fetches in viewModelScope. After the response it resets auto allocation, clears errors,
        // publishes editOrder and recomputes the name error from the new data.
        viewModelScope.launch {
            val wrapper = DataWrapper<EditOrder>()
            mRepository.getEditOrderCheckoutDetailsCancellable(
                storeId,
                orderId,
                fulfillmentType,
                isAutoAllocate
            ).let { response ->
                isAutoAllocate = false
                // Cleared before publishing, so observers see the new data without old errors.
                clearPlaceOrderErrors()
                editOrder.value = response
                this@CheckoutViewModel.editOrder.value?.data?.orderDeliveryInformation?.let {
                    nameError =
                        Utils.isNameNull(it.firstName, it.lastName)
                }
            }
        }
    }

    /**
     * Deletes server updates after a successful edit. Otherwise it only clears the local order
     * preferences.
     */
    fun deleteEditOrderUpdates() {
        if (anyEditOrderSuccess)
            mRepository.deleteOrderUpdates(deleteOrder, this.editOrder?.value?.data?.orderId
                    ?: "")
        else
            mRepository.clearOrderPrefs()
    }

    /**
     * @return selected checkoutSection Id
     */
    fun verifyPlaceOrderErrors(error: NetworkError): Any {
        // The first matching branch wins and returns the section id; unmatched codes give 0. Slot
        // errors count only for HTTP 412 or 424. MTO unavailable items are parsed from the text
        // between the first "[" and "]", split on commas with no trimming, so " 222" would not
        // match item "222".
        return when {
            PAYMENT_ERRORS.contains(error.errorCode) -> {
                notifyErrors()
                1
            }
            // The order-no-longer-editable code returns 14 without writing a section error.
            error.errorCode == CartViewModelV2.Companion.NoLongerEditableErrors.ORDER_CANNOT_BE_EDITED_ERROR.errorCode -> {
                14
            }
            PAYMENT_ERRORS.contains(error.errorCode) -> {
                notifyErrors()
                1
            }
            SLOT_ERRORS.contains(error.errorCode) -> {
                //Related to delivery unavailable
                if (error.httpStatus == 412 || error.httpStatus == 424) {
                    // Key 2 holds the expired-slot text, and getOrderInfoError reads it.
                    sectionErrors.put(
                        2,
                        getString(R.string.new_checkout_place_order_slot_expired)
                    )
                    2
                } else
                    0
            }
            // Key 4 feeds coaError.
            COA_ERRORS.contains(error.errorCode) -> {
                //Related to Low funds
                sectionErrors[4] =
                    getString(R.string.checkout_place_order_coa_funds)
                (4)
            }
            PROMO_CODE_ERRORS.contains(error.errorCode) -> {
                //Related to invalid promo codes
                sectionErrors[3] =
                    "TODO"
                3
            }
            FLASH_ERRORS.contains(error.errorCode) -> {
                //Related to flash item sale ends
                sectionErrors[5] =
                    getString(R.string.delivery_time_needs_to_be_changed)
                5
            }
            ORDER_ON_HOLD_ERRORS.contains(error.errorCode) -> {
                6
            }
            PLACE_ORDER_ALREADY_PLACED_ERRORS.contains(error.errorCode) -> {
                7
            }
            CheckoutRepository.MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS.contains(error.errorCode) -> {
                try {
                    // When "[" or "]" is missing, substring throws and the catch below handles it.
                    val unavailableItemsIds: List<String?> =
                        error.errorString.substring(
                            error.errorString.indexOf("[")
                                .plus(1), error.errorString.indexOf("]")
                        )
                            .split(",")
                    // The description is the parsed body's message (the raw body is JSON). The
                    // "- 1" drops the character just before "[", so the example message becomes
                    // "Items unavailable".
                    val message = error.errorObject?.errorMessage ?: error.errorString
                    setUnavailableItemsErrorString(message.substring(0, message.indexOf("[") - 1))
                    unavailableItems.clear()
                    // Item ids not in the cart are skipped. Each match carries the checkout's cart
                    // category.
                    unavailableItemsIds.map { itemId ->
                        checkout.value?.data?.cartItems?.firstOrNull { itemId == it.itemId }?.let { cartItem ->
                            unavailableItems.add(
                                UnavailableItems(
                                    cartItem.name,
                                    cartItem.itemId,
                                    cartItem.imageUrl,
                                    checkout.value?.data?.cartCategory
                                )
                            )
                        }
                    }
                    11
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
            }
            MTO_PLACE_ORDER_NOT_AVAILABLE_TEMPORARY.contains(error.errorCode) -> {
                12
            }
            else -> 0
        }
    }

    /**
     * Notifies the binding for this property on every call.
     */
    fun setUnavailableItemsErrorString(value: String?) {
        unavailableItemsErrorString = value
        notifyPropertyChanged(BR.unavailableItemsErrorString)
    }

    /**
     * @return confirmation error text for the corresponding section error
     */
    fun getErrorMessage(error: NetworkError): String {
        // Payment codes show the server text without its label; all others share one generic body.
        return when {
            PAYMENT_ERRORS.contains(error.errorCode) -> {
                error.errorStringWithoutErrorLabel
            }
            else -> getString(R.string.checkout_place_order_section_error_body)
        }
    }

    /**
     * Increments the stored order count and, after a delay, refreshes the order summary count.
     */
    fun updateOrderSummaryCount() {
        // Increments the stored count immediately. After a fixed delay, the summary count is
        // refreshed on the IO dispatcher in GlobalScope, so the refresh is not cancelled when this
        // view model is cleared.
        UserPreferences(mContext).let {
            it.orderCount = it.orderCount + 1
            // GlobalScope keeps the call alive after the screen closes.
            GlobalScope.launch(Dispatchers.IO) {
                delay(Constants.ORDER_COUNT_API_CALL_DELAY_TIME)
                mOrderRepository.updateOrderSummaryCount()
            }
        }
    }

    /**
     * Clears all section texts and the payment error, and resets the constructed error type.
     */
    private fun clearPlaceOrderErrors() {
        sectionErrors.clear()
        // Notifies the error bindings only when an error was set.
        setPlaceOrderPaymentError(null)
        constructedPaymentPlaceOrderPaymentErrorType = PlaceOrderPaymentErrorType.NONE
    }

    /**
     * Notifies the delivery, payment and time slot error properties.
     */
    fun notifyErrors() {
        notifyPropertyChanged(BR.defaultDeliveryError)
        notifyPropertyChanged(BR.placeOrderPaymentError)
        notifyPropertyChanged(BR.hasPlaceOrderPaymentError)
        notifyPropertyChanged(BR.placeOrderTimeSlotError)
        notifyPropertyChanged(BR.hasPlaceOrderTimeSlotError)
    }

    /**
     * Notifies the three order confirmation error properties.
     */
    fun notifyPlacementOrderErrors() {
        notifyPropertyChanged(BR.orderConfirmationTimeError)
        notifyPropertyChanged(BR.orderConfirmationTimeSlotError)
        notifyPropertyChanged(BR.orderConfirmationPaymentError)
    }

    /**
     * Runs the base notification, then refreshes every bound property.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyChange()
    }

    /**
     * @return the formatted edit order web page url
     */
    fun openEditOrderWebPageUrl(): String {
        // Formats the edit-order web URL from the banner preference URL.
        return mOrderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl,
            bannerName = "obdaria"
        )
    }

    /**
     * @return true if the app is in edit order mode
     */
    fun isEditOrderMode() = mOrderRepository.orderPreferences().isInModifyOrderMode

    /**
     * true means the cart is in error: the subtotal is missing, zero or negative. For example, 0.0
     * gives true and 12.0 gives false.
     */
    @Bindable
    fun isNOMValid(): Boolean =
        if (isCheckoutMode)
                if(checkout.value?.data?.wysiwygOrderSummary?.estimatedSubTotal != null) {
                    val  estimatedSubtotal = checkout.value?.data?.wysiwygOrderSummary?.estimatedSubTotal
                    if (estimatedSubtotal != null) {
                        estimatedSubtotal <=0
                    } else
                        true
                } else
                true
         else
            if(editOrder.value?.data?.wysiwygOrderSummary?.estimatedSubTotal != null) {
            val  estimatedSubtotal = editOrder.value?.data?.wysiwygOrderSummary?.estimatedSubTotal
            if (estimatedSubtotal != null) {
                estimatedSubtotal <=0
            } else
                true
        } else
                true

    /**
     * The current mode's unavailable count is above zero.
     */
    fun isItemUnAvailable(): Boolean {
        return if (isCheckoutMode) {
            (checkout.value?.data?.unAvailableItemsCount ?: 0) > 0
        } else {
            (editOrder.value?.data?.unAvailableItemsCount ?: 0) > 0
        }
    }

    /**
     * The current mode's restricted flag, false when missing.
     */
    val hasRestrictedItems: Boolean
        get() {
            return if (isCheckoutMode) {
                checkout.value?.data?.hasRestrictedItems == true
            } else {
                editOrder.value?.data?.hasRestrictedItems == true
            }
        }

    /**
     * Only wine carts show restricted items.
     */
    fun restrictedItemsVisibility(): Boolean {
        return hasRestrictedItems && isWineCart()
    }

    /**
     * Shown for restricted wine items or subscription items.
     */
    fun showMiniCartMessages(): Boolean {
        return restrictedItemsVisibility() || hasSNSItems()
    }

    /**
     * Restricted items text, or the subscription item count with singular or plural wording. For
     * example, 1 gives the singular and 3 the plural.
     */
    val restrictedItemsText: String
        get() = if (restrictedItemsVisibility()) {
            mContext.getString(R.string.checkout_order_contains_restricted_items)
        } else {
            mContext.getString(
                R.string.checkout_recurring_item_count,
                snsItemsCount.toString(),
                if (snsItemsCount == 1) mContext.getString(R.string.Sns_item) else mContext.getString(R.string.Sns_items)
            )
        }

    /**
     * MTO and marketplace checkouts never show tips. Otherwise a delivery service type and tipping
     * enabled on the current data are both needed.
     */
    @get:Bindable
    val showDriverTipSection: Boolean
        get() {
            // Edit order skips the MTO and marketplace checks.
            if (isCheckoutMode) {
                if (mtoCheckoutMode || marketPlaceCheckoutMode) return false
                if (!getServiceType().equals("Delivery", ignoreCase = true)) return false
                return checkout.value?.data?.isDriverTippingEnabled == true
            } else {
                if (!getServiceType().equals("Delivery", ignoreCase = true)) return false
                return editOrder.value?.data?.isDriverTippingEnabled == true
            }
        }

    /**
     * Sets the compose switch state directly.
     */
    fun updateBYOBSwitchCheckedState(updatedState: Boolean) {
        byobSwitchCheckedState = updatedState
    }

    /**
     * Compares "DUG" case-sensitively, unlike the other service type checks. Edit order also needs
     * the toggle enabled.
     */
    fun shouldShowBYOBLayout(): Boolean {
        return if (isCheckoutMode) {
            // Checkout shows the layout whenever a bag preference exists.
            checkout.value?.data?.serviceType.equals("DUG") &&
                checkout.value?.data?.bagFeePreference != null
        } else {
            // Edit order also requires the bag preference toggle to be enabled
            editOrder.value?.data?.serviceType.equals("DUG") &&
                editOrder.value?.data?.bagFeePreference != null &&
                getBagPrefToggleEnabled()
        }
    }

    /**
     * true for DUG orders whose bag toggle value is present, whether on or off.
     */
    fun isCustomerBagPrefAvailable(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.serviceType.equals("DUG") &&
                !checkout.value?.data?.bagFeePreference?.toggleEnabled.isNull()
        } else {
            editOrder.value?.data?.serviceType.equals("DUG") &&
                !editOrder.value?.data?.bagFeePreference?.toggleEnabled.isNull()
        }
    }

    /**
     * true only when the toggle is explicitly on.
     */
    fun getBagPrefToggleEnabled(): Boolean {
        return if (isCheckoutMode) {
            checkout.value?.data?.bagFeePreference?.toggleEnabled == true
        } else {
            editOrder.value?.data?.bagFeePreference?.toggleEnabled == true
        }
    }

    /**
     * Uses the summary tip unless it is 0.0, then the selected option's amount, then 0.0. Rounded
     * tips show only the amount. Otherwise the percentage is appended unless the tip is custom, so
     * 5.0 at 15 gives "$5.00 (15%)".
     */
    val driverTipAmount: String
        get() {
            if (showDriverTipSection) {
                val format = NumberFormat.getCurrencyInstance(Locale.US)
                val driverSelectedTipUpdatedValue = if (isCheckoutMode) {
                    checkoutOrderSummary?.tipAmount
                } else {
                    editOrderSummary?.tipAmount
                }

                val driverTip = if (isCheckoutMode) {
                    checkout.value?.data?.driverTipInfo?.driverTipOptions?.firstOrNull { it.tipSelected == true }
                } else {
                    editOrder.value?.data?.driverTipInfo?.driverTipOptions?.firstOrNull { it.tipSelected == true }
                }
                // No selected tip counts as not custom, so rounding applies when it is enabled.
                val shouldUseTipRoundedAmount = shouldUseTipRoundedAmount(driverTip)

                // A zero summary tip falls through to the selected option.
                val tippingAmount = driverSelectedTipUpdatedValue?.takeIf { it != 0.0 }
                    ?: driverTip?.tipAmount
                    ?: 0.0

                return if (shouldUseTipRoundedAmount) {
                    format.format(tippingAmount).toString()
                } else {
                    val formattedAmount = format.format(tippingAmount)
                    // Custom tips show no percentage; a missing percentage shows 0.
                    val percentageText = if (driverTip?.isCustomTip == true) "" else {
                        val tipPercentage: Any = driverTip?.tipPercentage ?: 0
                        " ($tipPercentage%)"
                    }
                    "$formattedAmount$percentageText"
                }
            }

            return ""
        }

    /**
     * The current mode's rounded tip flag, false when missing.
     */
    val isDriverTipRoundedEnabled: Boolean
        get() = if (isCheckoutMode) checkout.value?.data?.isDriverTipRounded == true
        else editOrder.value?.data?.isDriverTipRounded == true

    /**
     * Rounding applies to preset tips, or when no tip is selected.
     */
    private fun shouldUseTipRoundedAmount(driverTip: DriverTipOption?): Boolean =
        isDriverTipRoundedEnabled && (driverTip == null || !driverTip.isCustomTip)

    /**
     * Both texts follow the rounded-amount feature flag, not the order's own flag.
     */
    val driverTipDisclaimer: String
        get() = if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled()
        ) Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_desc_text_tip_rounded_amount) else Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_desc_text)

    val driverTipTitle: String
        get() = if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled()
        ) Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_text_optional) else Settings.GetSingltone().appContext
            .getString(R.string.driver_tip_text)

    /**
     * Function to convert [BaseOrderSummary] into list of [EstimatedItem] for displaying
     * Fee information
     * @param orderSummary order summary object
     */
    private fun createFeeBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        // Adds one taxes and fees row with the tax total and an info icon, nesting the per-item
        // rows. Without tax, nothing is added.
        val feeItem = mutableListOf<EstimatedItem>()
        val tax = orderSummary.tax
        if (tax != null) {
            feeItem.add(
                EstimatedItem(
                    name = getString(R.string.est_taxes_n_fees),
                    value = format.format(tax.total ?: 0.0),
                    isOptional = false,
                    isSelectable = false,
                    removeMarginTop = false,
                    infoData = InfoData(
                        bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                        bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                    ),
                    hasInfoIcon = true,
                    estimatedItems = createListItemsForTaxation()
                )
            )
        }
        return feeItem
    }

    /**
     * Despite the names, cardData holds the credit-on-account allocations and coaList holds the
     * others. Credit on account shows as a negative row when positive. Other payments with a
     * positive amount follow, and the first of them carries the electronic bag info flag, since
     * this runs only with banner cash off.
     */
    private fun createTenderAllocationSummaryBlock(format: NumberFormat): MutableList<EstimatedItem> {
        val tenderBlock = mutableListOf<EstimatedItem>()
        val paymentAllocationList = paymentAllocation.getValue()
        if (paymentAllocationList != null) {
            val cardDataList = mutableListOf<PaymentAllocationInfo>()
            val coa = mutableListOf<PaymentAllocationInfo>()
            paymentAllocationList.forEach {
                if (it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, true)) {
                    coa.add(it)
                } else {
                    cardDataList.add(it)
                }
            }
            // The Pair swaps the lists, so cardData is the credit-on-account group.
            val (cardData, coaList) = Pair(coa, cardDataList)
            if (cardData.isNotEmpty()) {
                cardData.first().let {
                    it.allocation.first().amount?.let { amount ->
                        if (amount > 0.0) {
                            tenderBlock.add(
                                EstimatedItem(
                                    name = it.getCardData(true),
                                    value = format.format(-amount),
                                    removeMarginTop = true,
                                    isSelected = true
                                )
                            )
                        }
                    }
                }
            }

            // Zero and missing amounts are skipped, so the index counts only shown rows.
            if (coaList.isNotEmpty()) {
                coaList.filter { (it.allocation.first().amount ?: 0.0) > 0.0 }
                    .forEachIndexed { index, paymentAllocationInfo ->
                        tenderBlock.add(
                            EstimatedItem(
                                name = paymentAllocationInfo.getCardData(true),
                                value = format.format(paymentAllocationInfo.allocation.first().amount),
                                showElectronicBagInfo = (!isBannerCashCheckoutEnabled() && index == 0)
                            )
                        )
                    }
            }
        }
        return tenderBlock
    }

    /**
     * Adds only the first credit-on-account allocation, as a negative row, and only when its
     * amount is above zero.
     */
    private fun createCOATenderAllocationSummaryBlock(format: NumberFormat): MutableList<EstimatedItem> {
        val tenderBlock: MutableList<EstimatedItem> = mutableListOf()
        val paymentAllocationList = paymentAllocation.getValue()

        paymentAllocationList?.firstOrNull {
            it.cardType.equals(
                MethodsInPaymentV2.CreditOnAccount.nameInResponse,
                true
            )
        }?.let { coaPayment ->
            coaPayment.allocation.first().amount?.let { amount ->
                if (amount > 0.0) {
                    tenderBlock.add(
                        EstimatedItem(
                            name = coaPayment.getCardData(true),
                            value = format.format(-amount),
                            removeMarginTop = true,
                            isSelected = true
                        )
                    )
                }
            }
        }
        return tenderBlock
    }

    /**
     * Lists non-credit-on-account payments with a positive amount. This runs only with banner cash
     * on, so no separator is shown.
     */
    private fun createNonCOATenderAllocationSummaryBlock(numberFormat: NumberFormat): List<EstimatedItem> {
        val estimatedItems = mutableListOf<EstimatedItem>()
        //Populate Tender Allocation
        paymentAllocation.value?.let { paymentAllocationInfoList ->
            paymentAllocationInfoList.filter {
                !it.cardType.equals(
                    MethodsInPaymentV2.CreditOnAccount.nameInResponse,
                    ignoreCase = true
                )
            }.let { nonCOAPaymentAllocationList ->
                if (nonCOAPaymentAllocationList.isNotEmpty()) {
                    nonCOAPaymentAllocationList.filter { paymentAllocation ->
                        (paymentAllocation.allocation.first().amount ?: 0.0) > 0.0
                    }
                        .forEachIndexed { index, paymentAllocation ->
                            val bannerText = paymentAllocation.getCardData(true)
                            val bannerValue =
                                numberFormat.format(paymentAllocation.allocation.first().amount)
                            // Always false here, because getNewPaymentsList calls this only with
                            // banner cash on.
                            val showSeparator = !isBannerCashCheckoutEnabled() && index == 0
                            estimatedItems.add(
                                EstimatedItem(
                                    name = bannerText,
                                    value = bannerValue,
                                    canShowSeparatorLine = showSeparator
                                )
                            )
                        }
                }
            }
        }
        return estimatedItems
    }

    /**
     * One row per tax detail. Delivery fees go through getDeliveryFeeValue. Drive-up flash pickup
     * that is free with FP shows the previous price plus an extra free row. Rewarded fees carry
     * their previous price as the base cost.
     */
    private fun createListItemsForTaxation(): MutableList<EstimatedItem> {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val WYSIWYGOrderSummary = if (isCheckoutMode) checkoutOrderSummary else editOrderSummary
        val estimatedItems = mutableListOf<EstimatedItem>()
        WYSIWYGOrderSummary?.tax?.details?.forEach { taxItem ->
            var value: String? = ""
            val taxName: String
            // Computed once per row and used for both the value and the extra row.
            val isFlashPickupFreeWithFreshPass = isFlashPickupFreeWithFreshPass(taxItem)
            // Matches "delivery fee" anywhere in the key, ignoring case.
            value = if (taxItem.key?.lowercase()?.contains("delivery fee") == true) {
                getDeliveryFeeValue(taxItem.value, numberFormat, WYSIWYGOrderSummary) ?: ""
            } else {
                if (isFlashPickupFreeWithFreshPass) numberFormat.format(taxItem.previous ?: 0) else numberFormat.format(
                    taxItem.value ?: 0
                )
            }
            // A rewarded fee shows its previous price as the base cost.
            val baseCost: String? = if (Util.hasReward(taxItem)) numberFormat.format(taxItem.previous) else null
            taxName = Util.capitalizeFirstCharacter(getTaxName(taxItem))
            // Rewarded fees are struck out unless points-for-service already made them free
            val isStrikeOut = if(Util.hasReward(taxItem)) {
                if (isDynamicShipping == true || (isPointsForServiceEnabled() && value!!.lowercase().contains("free").not()))
                    isFlashPickupFreeWithFreshPass.not()
                else
                    false
            } else false
            // && binds tighter than ||, so a zero delivery fee or any base cost counts.
            val hasBaseCost = taxItem.key?.lowercase()?.contains("delivery fee") == true && taxItem.value == 0.0 || !baseCost.isNull()
            val isQuantityVisible = isDynamicShipping == true
            estimatedItems.add(
                EstimatedItem(
                    taxName,
                    value,
                    false,
                    false,
                    hasBaseCost = hasBaseCost,
                    baseCost = baseCost,
                    isStrikeOut = isStrikeOut,
                    canShowAddedText = false,
                    infoData = null,
                    isNonRemovableItem = true,
                    isFreeWithFreshPass = isFlashPickupFreeWithFreshPass,
                    hasQuantity = isQuantityVisible
                )
            )
            // Adds the free-with-subscription text row under the zero pickup fee.
            if (isFlashPickupFreeWithFreshPass) {
                estimatedItems.add(
                    EstimatedItem(
                        name = "",
                        value = this.getString(R.string.free_with_fresh_pass_flash_dug),
                        hasBaseCost = true,
                        isNonRemovableItem = true
                    )
                )
            }
        }

        return estimatedItems
    }

    /**
     * Marks the delivery fee name with an asterisk when a previous price exists.
     */
    private fun getTaxName(taxItem: KeyValuePair): String {
        return if(taxItem.key?.lowercase()?.contains("delivery fee") == true && taxItem.previous != null) taxItem.key.asterisk() else taxItem.key ?: ""
    }

    /**
     * A zero fee on a subscribed slot shows the free-with-FP text, except under points-for-service
     * unless savingsType is FRESHPASS. Other zero fees show "free" only when points-for-service
     * does not apply. Everything else is formatted as currency.
     */
    private fun getDeliveryFeeValue(
        taxValue: Double?,
        numberFormat: NumberFormat,
        WYSIWYGOrderSummary: WysiwygOrderSummary?
    ): String? {
        // Reads the subscription from checkout even in edit mode.
        val isSubscribed = checkout.value?.data?.slots?.hasSubscription ?: false
        if (taxValue == 0.0 && isSubscribed) {
            if (!UtilFeatureFlagRetriever.isPointsForServiceEnabled()) {
                return this.getString(R.string.free_with_fresh_pass)
            } else if (WYSIWYGOrderSummary?.deliveryFee?.savingsType?.equals("FRESHPASS", true) == true) {
                return this.getString(R.string.free_with_fresh_pass)
            }
        }
        // For example, 0.0 on a ONE_P cart with the flag on gives "$0.00" instead of the free
        // text.
        return if (taxValue == 0.0 && !isPointsForServiceEnabled())
            this.getString(com.dornerel.pharmacy.R.string.free)
        else
            numberFormat.format(taxValue ?: 0)
    }

    /**
     * Needs a flash drive-up slot, a subscription, a key containing "pickup fee", and a value of
     * exactly 0.0.
     */
    private fun isFlashPickupFreeWithFreshPass(taxItem: KeyValuePair): Boolean =
        isFlashDugEnabled() && checkout.value?.data?.slots?.hasSubscription == true && taxItem.key?.lowercase()
            ?.contains("pickup fee") ?: false && taxItem.value == 0.0

    /**
     * Flash drive-up is only checked on the checkout data.
     */
    private fun isFlashDugEnabled() =
        (isFlashSlotSelected && checkout.value?.data?.serviceType.equals(
            "DUG",
            true
        ))

    /**
     * Returns a savings row with the total as a negative amount, nesting the category rows and,
     * under EPE, the promotions. Without savings, it returns an unlabelled expandable row only
     * when promotions exist, and it nests them only under EPE.
     */
    fun createTotalCardSavings(format: NumberFormat): EstimatedItem? {
        val summary = if (isCheckoutMode)
            checkout.value?.data?.wysiwygOrderSummary
        else
            editOrder.value?.data?.wysiwygOrderSummary
        var totalCardSavings: Double? =
            summary?.totalSavingsWithPromo(isEpeEcomPromoEnabled)
        // Zero and missing totals go to the promotion-only branch.
        val estimatedItems = if (totalCardSavings != null && totalCardSavings > 0) {
            EstimatedItem(
                Util.capitalizeFirstCharacter(this.getString(R.string.estimated_savings_title)),
                format.format(totalCardSavings.times(-1)),
                true,
                true,
                true,
                infoData = null,
                isExpandable = true,
                estimatedItems = createItemsForSavings().toMutableList().also {
                    if (isEpeEcomPromoEnabled) {
                        it.addAll(createListItemsForWYSIWYGPromos())
                    }
                }
            )
        } else {
            // ifEmpty turns an empty list into null, so the method returns null.
            val promotionItems = createListItemsForWYSIWYGPromos().ifEmpty { null }
            promotionItems?.let {
                EstimatedItem(
                    "",
                    "",
                    hasBaseCost = true,
                    infoData = null,
                    isExpandable = true,
                    estimatedItems = if (isEpeEcomPromoEnabled) promotionItems else emptyList()
                )
            }
        }
        return estimatedItems
    }

    /**
     * One row per savings category, named through the updated names. Amounts are negative when
     * positive, and empty otherwise.
     */
    private fun createItemsForSavings(): List<EstimatedItem> {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = mutableListOf<EstimatedItem>()
        if (isCheckoutMode) {
            checkout.value?.data?.wysiwygOrderSummary?.cardSavings
        } else {
            editOrder.value?.data?.wysiwygOrderSummary?.cardSavings
        }?.forEach {
            // Uses the checkout's subscription flag to pick the name.
            items.add(
                EstimatedItem(
                    CardSavings.NewCardSavingsName.getUpdatedName(
                        it.savingsCategoryName.orEmpty(),
                        checkout.value?.data?.snsSubExists != true
                    ),
                    if (it.savingsAmount != null && it.savingsAmount > 0) numberFormat.format(
                        it.savingsAmount.toDouble().times(-1)
                    ) else "",
                    false,
                    false,
                    hasBaseCost = true,
                    canShowAddedText = false,
                    infoData = null,
                    isNonRemovableItem = true
                )
            )
        }
        return items
    }

    /**
     * One row for each applied or selected promotion, with the discount as a negative amount when
     * it is above zero. Every such promotion must have a code, since code is read with !!.
     */
    private fun createListItemsForWYSIWYGPromos(): List<EstimatedItem> {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val WYSIWYGOrderSummary = if (isCheckoutMode) checkoutOrderSummary else editOrderSummary
        val estimatedItems = mutableListOf<EstimatedItem>()
        if (WYSIWYGOrderSummary?.promotions?.isNotEmpty() == true) {
            // Null entries are skipped before the filter.
            WYSIWYGOrderSummary.promotions?.asSequence()?.filterNotNull()?.filter {
                it.applied == true || it.selected == true
            }?.forEach {
                estimatedItems.add(
                    EstimatedItem(
                        it.code!!,
                        if (it.discount != null && it.discount!! > 0)
                            numberFormat.format(it.discount!!.times(-1)) else "",
                        !isEpeEcomPromoEnabled,
                        !isEpeEcomPromoEnabled,
                        hasBaseCost = true,
                        canShowAddedText = !it.autoAddPromotion,
                        isNonRemovableItem = isEpeEcomPromoEnabled,
                        isPromo = !isEpeEcomPromoEnabled,
                    )
                )
            }
        }
        return estimatedItems
    }

    private fun createDriverTipBlock(
        orderSummary: BaseOrderSummary,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        // Adds a tip row only when the tip is above zero.
        val items: MutableList<EstimatedItem> = mutableListOf()
        if ((orderSummary.tipAmount ?: 0.0) > 0.0) {
            items.add(
                EstimatedItem(
                    this.getString(R.string.driver_tip_text),
                    format.format(orderSummary.tipAmount?.toDouble() ?: 0.0),
                    false,
                    false,
                    infoData = InfoData(
                        bannerDisclaimerPreferences.checkoutDriverTipTitle,
                        bannerDisclaimerPreferences.checkoutDriverTipMessage
                    )
                )
            )
        }
        return items
    }

    /**
     * Prefers the total with tax.
     */
    fun getTotalEstimatedPrice(orderSummary: WysiwygOrderSummary): Double? {
        return orderSummary.totalEstimatedPriceWithTax ?: orderSummary.totalEstimatedPrice
    }

    /**
     * The total info text from the banner preferences.
     */
    fun getEstimatedTotalInfoMessage(): String {
        return bannerDisclaimerPreferences.wysiwygCheckoutTotalInfoMessage
    }

    /**
     * ORs in the steps that are already complete. A valid address also completes CDP, and CDP
     * completes when its section is disabled. Steps are never removed here.
     */
    fun updateProgressiveSteps() {
        // Only the address status gates the address step.
        if (!this.getAddressInfoErrorStatus()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder or ProgressiveFlowSteps.CDP.progressiveFlowOrder
        }
        // Skips CDP when the section is disabled.
        if (!isCdpSectionEnabled) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.CDP.progressiveFlowOrder }
        if (!isOrderDateAndTimeError()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.SLOT.progressiveFlowOrder
        }
        if (!this.getPaymentError()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
        }
        if (!this.getContactNameError() && !this.getContactEmailRedesignError()) {
            progressiveStepsCompleted =
                progressiveStepsCompleted or ProgressiveFlowSteps.CONTACT.progressiveFlowOrder
        }
    }

    /**
     * true when slot and address are done and payment is not.
     */
    fun isPaymentCheckoutV2Step(): Boolean {
        val progressiveFlowController = ProgressiveFlowController(progressiveStepsCompleted)
        return (progressiveFlowController.isStepCompleted(ProgressiveFlowSteps.SLOT) &&
                progressiveFlowController.isStepCompleted(ProgressiveFlowSteps.ADDRESS) &&
                !progressiveFlowController.isStepCompleted(
                    ProgressiveFlowSteps.PAYMENT_CREDITCARD
                ))
    }

    /**
     * Stops the timer and counts success or failure for the current mode. It then clears the
     * in-progress flag, stores the result's session id and posts whether one exists.
     */
    override fun complete(result: TMXProfilingHandle.Result?) {
        signifydScreenTimer(false)
        //used to track the session id success count and failure count on checkout or edit order page
        if (isCheckoutMode) {
            // Success needs the session id stored before this result and a result id of "TMX_OK".
            if (!isNull(signifydSdkSessionId) && result?.sessionID == "TMX_OK") {
                signifydProfilingCheckoutSuccessCount++
            } else {
                signifydProfilingCheckoutFailureCount++
            }
        } else {
            if (!isNull(signifydSdkSessionId) && result?.sessionID == "TMX_OK") {
                signifydProfilingEditOrderSuccessCount++
            } else {
                signifydProfilingEditOrderFailureCount++
            }
        }
        isProfilingIsInProgress = false
        // A null result leaves the session id null.
        signifydSdkSessionId = result?.sessionID
        SignifydUtils.isProfilingCompletedWithoutError(result)
        // postValue allows this callback to come from any thread.
        isSessionIdComplete.postValue(!isNull(signifydSdkSessionId))
    }

    /**
     * Starts or stops the screen timer under the mode's name. Pair each start with a stop in the
     * same mode, or the names will not match.
     */
    fun signifydScreenTimer(isTimerStart: Boolean) {
        if (isTimerStart) {
            AnalyticsModuleHelper.startScreenTimer(
                if (isCheckoutMode) "Signifyd Profiling Time For Checkout" else "Signifyd Profiling Time For Edit Order",
                true,
                TimerType.APPDYNAMICS_NAME_ONLY)
        } else {
            AnalyticsModuleHelper.stopScreenTimer(
                if (isCheckoutMode) "Signifyd Profiling Time For Checkout" else "Signifyd Profiling Time For Edit Order",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    /*
    * Reports the Signifyd profiling success and failure counts
    */
    fun reportMetricValue() {
        // Reports only the counters of the current mode.
        if (isCheckoutMode) {
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Successful For Checkout",
                signifydProfilingCheckoutSuccessCount)
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Failure For Checkout",
                signifydProfilingCheckoutFailureCount)
        } else {
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Successful For Edit Order",
                signifydProfilingEditOrderSuccessCount)
            AnalyticsModuleHelper.reportMetricValue("Signifyd Profiling Failure For Edit Order",
                signifydProfilingEditOrderFailureCount)
        }
    }

    /**
     * true for a wine shipping category or when wine mode was set explicitly.
     */
    fun isWineCart(): Boolean {
        val cartCategory = checkout.value?.data?.cartCategory
        return isWineShippingEnabled(cartCategory) || isWineOrderCheckoutMode
    }

    /**
     * Uses cartIdentifier from the checkout data.
     */
    fun getCartIdentifier(): String? {
        return checkout.value?.data?.cartIdentifier()
    }

    /**
     * Maps every tip option, with a missing selection as false and the mode's rounded flag.
     */
    fun driverTipList(): MutableList<DriverTipMapObject> {
        val driverTipMapObject = mutableListOf<DriverTipMapObject>()
        val driverTipRounded = if (isCheckoutMode) {
            checkout.value?.data?.isDriverTipRounded ?: false
        } else {
            editOrder.value?.data?.isDriverTipRounded ?: false
        }
        val driverTipList =
                if (isCheckoutMode) {
                    checkout.value?.data?.driverTipInfo?.driverTipOptions
                } else {
                    editOrder.value?.data?.driverTipInfo?.driverTipOptions
                }
        driverTipList?.forEach {
            driverTipMapObject.add(DriverTipMapObject(it.tipPercentage, it.tipAmount,
                    it.tipRoundedAmount, it.tipSelected ?: false,
                    isDriverTipRounded = driverTipRounded))
        }
        return driverTipMapObject
    }

    /**
     * Uses the current tip conditions, or the default limits when there are none.
     */
    fun driverTipLimitData(): DriverTipLimitObject {
        var driverTipLimit = DriverTipLimitObject()
        if (isCheckoutMode) {
            checkout.value?.data?.driverTipInfo?.driverTipConditions?.let {
                driverTipLimit = DriverTipLimitObject(maximumTipAmount = it.maximumTipAmount,
                        warningTipAmount = it.warningTipAmount)
            }
        } else {
            editOrder.value?.data?.driverTipInfo?.driverTipConditions?.let {
                driverTipLimit = DriverTipLimitObject(maximumTipAmount = it.maximumTipAmount,
                        warningTipAmount = it.warningTipAmount)
            }
        }
        return driverTipLimit
    }

    // Launches the progressive flow after a one second delay
    fun startProgressiveFlowDelayTimer(): Job {
        // The returned Job lets the caller cancel before the delay ends. The launch also stops
        // when the view model scope is cleared.
        return viewModelScope.launch {
            delay(1000)
            launchProgressiveFlow.call()
        }
    }

    /**
     * The reserved slot start, or an empty string.
     */
    fun reservedSlotStartTS(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.displayStartTS ?: ""
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.displayStartTS
                    ?: ""
        }
    }

    fun reservedSlotId(): String {
        return if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot?.slotId ?: ""
        } else {
            editOrder.value?.data?.deliveryInfo?.slotInfo?.slotId ?: ""
        }
    }

    /**
     * Only edit order has an order id; checkout returns an empty string.
     */
    fun getOrderId(): String {
        if (!isCheckoutMode) {
            return editOrder.value?.data?.orderId ?: ""
        } else {
            return ""
        }
    }

    /* Driver tip analytics tracking*/
    fun getTippingModeDataForBundle(bundle: Bundle, driverTipModeData: String?): Bundle {

        // Picks the selected tip from the current mode's options.
        val driverTipList =
                if (isCheckoutMode) {
                    checkout.value?.data?.driverTipInfo?.driverTipOptions
                } else {
                    editOrder.value?.data?.driverTipInfo?.driverTipOptions
                }
        val selectedTip = driverTipList?.find { it.tipSelected == true }

        driverTipModeData?.let { modeData ->
            bundle.putString(DataKeys.DRIVER_TIPPING_MODE.toString(), modeData)
        } ?: run {
            // Both branches store the same "mode,mode" pair, whether or not the tip section is
            // shown.
            if (showDriverTipSection) {
                val tipDataMode =
                        getTippingModeText(if (shouldUseTipRoundedAmount(selectedTip)) selectedTip?.tipRoundedAmount
                                ?: 0.0 else selectedTip?.tipAmount
                                ?: 0.0, selectedTip?.tipPercentage ?: "")
                bundle.putString(DataKeys.DRIVER_TIPPING_MODE.toString(),
                        "$tipDataMode,$tipDataMode")
            } else {
                val tipDataMode =
                        getTippingModeText(if (shouldUseTipRoundedAmount(selectedTip)) selectedTip?.tipRoundedAmount
                                ?: 0.0 else selectedTip?.tipAmount
                                ?: 0.0, selectedTip?.tipPercentage ?: "")
                bundle.putString(DataKeys.DRIVER_TIPPING_MODE.toString(),
                        "$tipDataMode,$tipDataMode")
            }
        }
        // Revenue uses the rounded amount when rounding applies, with "0.0" when missing.
        bundle.putString(DataKeys.DRIVER_TIPPING_REVENUE.toString(),
                if (shouldUseTipRoundedAmount(selectedTip)) selectedTip?.tipRoundedAmount?.toString()
                        ?: "0.0" else selectedTip?.tipAmount?.toString() ?: "0.0")
        return bundle
    }

    /**
     * Returns "old,new", using the rounded amount for preset tips when rounding is on.
     */
    fun getTipModeUpdateDataForAnalytics(driverTipMapObject: DriverTipMapObject): String {
        val oldTipData =
                getTippingModeText(driverTipMapObject.defaultTipAmount,
                        driverTipMapObject.defaultTipPercentage)
        val newTipData = getTippingModeText(
                if (isDriverTipRoundedEnabled && !driverTipMapObject.isCustomTip()) driverTipMapObject.tipRoundedAmount
                else driverTipMapObject.tipAmount,
                driverTipMapObject.tipPercentage)
        return "$oldTipData,$newTipData"
    }

    /**
     * "Other" becomes "custom|amount". For example, 7.5 gives "custom|7.5", and "15" with 0.0
     * gives "15|zero".
     */
    fun getTippingModeText(tipAmount: Double?, tipPercentage: String?): String {
        return if (tipPercentage.equals("Other", true)) {
            "custom|${tipAmount?.formatTipAmount()}"
        } else {
            "$tipPercentage|${tipAmount?.formatTipAmount()}"
        }
    }

    /**
     * Zero becomes "zero"; other values use Kotlin's toString.
     */
    private fun Double.formatTipAmount(): String {
        return if (this == 0.0) "zero" else this.toString()
    }

    // This method returns content description of place order button.
    @Bindable
    fun getPlaceOrderButtonContentDescription(): String {
        // Reuses the button text as its description.
        return placeOrder
    }

    // This is to remove reservation
    fun removeReservation() {
        // Checkout only: clears the reserved slot in place and notifies three bound properties.
        if (isCheckoutMode) {
            checkout.value?.data?.slots?.reservedSlot = null
            notifyPropertyChanged(1073)
            notifyPropertyChanged(1074)
            notifyPropertyChanged(1665)
        }
    }

    /**
     * Emits the repository result only when online. Offline, it shows the network error and emits
     * nothing.
     */
    fun removeSubscription(cartId: String): LiveData<DataWrapper<Checkout>> = liveData {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            emit(mOrderRepository.removeSubscription(cartId))
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Updates the cart count through the seller use case off the main thread.
     */
    fun updateCartCount(cartCountEntity: CartCountEntity) {
        doInIo {
            getSellerUseCase().updateCartCountEntity(cartCountEntity)
        }
    }

    /**
     * A banner order is one that is not marketplace, wine or MTO.
     */
    fun isBannerOrder(): Boolean {
        return !(marketPlaceCheckoutMode || isWineCart() || mtoCheckoutMode)
    }

    /**
     * Joins a fixed prefix, the cart id, "app_cart", the unique count and the total with "#".
     */
    fun getWineShopCartInfo(): String {
        val cartUniqueItemCount: Int = getCartUniqueItemCount()
        val totalEstimatedPrice =
            checkout.value?.data?.wysiwygOrderSummary?.let { getTotalEstimatedPrice(it) } ?: 0.0
        return "22222222#${getCartId()}#app_cart#${cartUniqueItemCount}#${totalEstimatedPrice}"
    }

    /**
     * Works only when cartItems is present. Without a cart id it posts only SHOW_PROGRESS and
     * HIDE_PROGRESS. On success it merges the summary, preferences and substitution flag, rebuilds
     * payments and posts SUCCESS.
     */
    fun removeSubstitutionForAllItems() {
        this.checkout.value?.data?.cartItems?.let {
            viewModelScope.launch {
                _event.value = Event.SHOW_PROGRESS
                // Without a cart id the response is null and no result event is posted.
                val updateSubstitutionResponse =
                    getCartId()?.let { mRepository.updateSubstitutionsCancellable(it) }

                updateSubstitutionResponse?.let { responseData ->
                    if (responseData.status == STATUS.SUCCESS) {
                        this@CheckoutViewModel.checkout.let { outerData ->
                            outerData.value = this@CheckoutViewModel.checkout.value?.let { innerData ->
                                innerData.data = innerData.data!!.copy(
                                    wysiwygOrderSummary = (responseData.data as Checkout?)?.wysiwygOrderSummary,
                                    customerPreferences = (responseData.data as Checkout?)?.customerPreferences,
                                    substitutionsAllowed = (responseData.data as Checkout?)?.substitutionsAllowed
                                )
                                innerData
                            }
                        }
                        this@CheckoutViewModel.updatePaymentsData()
                        _event.value = Event.REMOVE_SUBSTITUTION_SUCCESS
                    } else {
                        _event.value = Event.REMOVE_SUBSTITUTION_FAILED
                    }
                }
                // Runs after the success or failure event.
                _event.value = Event.HIDE_PROGRESS
            }
        }
    }

    /**
     * Edit-order counterpart: uses the version (default "1") and orderId, and also merges the
     * order items.
     */
    fun removeEditOrderSubstitutionForAllItems() {
        val versionNumber = this.editOrder.value?.data?.versionNumber ?: "1"
        val orderId = this.editOrder.value?.data?.orderId
        viewModelScope.launch {
            _event.value = Event.SHOW_PROGRESS
            val updateSubstitutionResponse =
                orderId?.let { mRepository.updateEditOrderSubstitutionsCancellable(it, versionNumber) }

            updateSubstitutionResponse?.let { responseData ->
                if (responseData.status == STATUS.SUCCESS) {
                    this@CheckoutViewModel.editOrder.let { outerData ->
                        outerData.value = this@CheckoutViewModel.editOrder.value?.let { innerData ->
                            innerData.data = innerData.data!!.copy(
                                wysiwygOrderSummary = (responseData.data as EditOrder?)?.wysiwygOrderSummary,
                                customerPreferences = (responseData.data as EditOrder?)?.customerPreferences,
                                orderItems = (responseData.data as EditOrder?)?.orderItems,
                                substitutionsAllowed = (responseData.data as EditOrder?)?.substitutionsAllowed
                            )
                            innerData
                        }
                    }
                    this@CheckoutViewModel.updatePaymentsData()
                    _event.value = Event.REMOVE_SUBSTITUTION_SUCCESS
                } else {
                    _event.value = Event.REMOVE_SUBSTITUTION_FAILED
                }
            }
            _event.value = Event.HIDE_PROGRESS
        }
    }

    /**
     * Fetches on the IO dispatcher and posts the result. A failure or a missing body falls back to
     * the bundled asset.
     */
    fun fetchFpBenefits(): Job = viewModelScope.launch(Dispatchers.IO) {
        val response = fpRepository.fetchFPBenefitsV2()
        if (response.isSuccess) {
            response.data?.let {
                getFpBenefitsResponse().postValue(it)
            } ?: getDataFromAssetsForErrorCase()
        } else {
            getDataFromAssetsForErrorCase()
        }
    }

    // Falls back to the benefits bundled in the app assets
    private fun getDataFromAssetsForErrorCase() {
        // Parses the bundled benefits JSON with Gson and posts it. Exceptions are only printed.
        try {
            AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "FreshPassBenefits.json")?.apply {
                val response = Gson().fromJson(this, BenefitsResponse::class.java)
                fpBenefitsResponse.postValue(response)
            }
        } catch (io: Exception) {
            print(io.message)
        }
    }

    /**
     * Read-only view of the alert LiveData.
     */
    val clickablePaymentAlertLiveData: LiveData<ClickablePaymentAlert?>
        get() = _clickablePaymentAlertLiveData

    /**
     * Needs no deep link discount, the flow flag, the test flag, a non-empty banner list, plans
     * shown, no subscription yet, and the hidden period over.
     */
    @get:Bindable
    val showFpBanner: Boolean
        get() = if (Util.isFpDeeplinkDiscountCodeAvailable().not() && UtilFeatureFlagRetriever.isFpCheckoutFlow2() && fpCheckoutFlowABTestFlag) {
            fpBenefitsResponse.value?.benefits?.checkoutFlow2?.deliveryBanner.isNullOrEmpty().not() &&
                    checkout.value?.data?.showSubscriptionPlans == true && checkout.value?.data?.slots?.hasSubscription == false && FPUtils.fpCheckoutBannerHiddenTimeOver()
        } else false

    /**
     * Picks the re-enrolling or trial banner, fills "%@" in the link with the trial duration,
     * swaps the link into the title, and makes it clickable and bold. Returns early when no banner
     * matches.
     */
    fun setFpBannerData() {
        val banner = fpBenefitsResponse.value?.benefits?.checkoutFlow2?.deliveryBanner?.find {
            if (getUserTypeTrialDuration(checkout.value?.data?.subscriptionPreference).first == CheckoutBannerType.REENROLLING.value) {
                it.type == CheckoutBannerType.REENROLLING.value
            } else {
                it.type == CheckoutBannerType.TRIAL.value
            }
        } ?: return

        fpBannerLogo = banner.imageUrl
        // A null duration is converted to the text "null".
        val trialDuration = getUserTypeTrialDuration(checkout.value?.data?.subscriptionPreference).second.toString()
        // For example, a link ending in "/%@" with duration 30 becomes a link ending in "/30".
        val deepLink = banner.link?.replaceFirst("%@", trialDuration)
        val bannerTitle = banner.title?.replace(banner.link.toString(), deepLink.toString())

        // The link is matched literally (it holds "." and "?") and coloured with the default link colour.
        val spannableString = bannerTitle?.asClickableSpan(deepLink?.let { Regex.escape(it) }) {
            if (deepLink == null) return@asClickableSpan
            Util.openFreshPassSubscriptionDetailWebPage(deepLink)
        }?.textToBoldSpan(deepLink, com.dornerel.andztp.R.font.nunito_sans_bold)

        fpBannerTitle = spannableString
    }

    // Picks the banner type and the trial duration shown for the user's subscription plans
    fun getUserTypeTrialDuration(subscriptionPreference: SubscriptionPreference? = null): Pair<String, Int?> {
        // Checked in order: no free trial, then a returning customer with an extended trial, then
        // a new customer with a plan trial. Annual wins over monthly; everything else is
        // re-enrolling.
        val annualExtendedTrialPlan = FPUtils.isAnnualExtendedFreeTrialUser(subscriptionPreference?.subscriptionPlans).second
        val monthlyExtendedTrialPlan = FPUtils.isMonthlyExtendedFreeTrialUser(subscriptionPreference?.subscriptionPlans).second
        val annualPlan = FPUtils.isAnnualPlan(subscriptionPreference?.subscriptionPlans)
        val monthlyPlan = FPUtils.isMonthlyPlan(subscriptionPreference?.subscriptionPlans)
        // No-free-trial users always get re-enrolling with no duration.
        return if (FPUtils.isNoFreeTrialUser(subscriptionPreference?.subscriptionPlans)) {
            Pair(CheckoutBannerType.REENROLLING.value, null)
        } else if (subscriptionPreference?.returningCustomer == true &&
            (annualExtendedTrialPlan.trialDuration != null || monthlyExtendedTrialPlan.trialDuration != null)
        ) {
            Pair(CheckoutBannerType.TRIAL.value, annualExtendedTrialPlan.trialDuration ?: monthlyExtendedTrialPlan.trialDuration)
        } else if (subscriptionPreference?.returningCustomer == false &&
            (annualPlan?.trialDuration != null || monthlyPlan?.trialDuration != null)
        ) {
            Pair(CheckoutBannerType.TRIAL.value, annualPlan?.trialDuration ?: monthlyPlan?.trialDuration)
        } else {
            Pair(CheckoutBannerType.REENROLLING.value, null)
        }
    }

    /**
     * Sends server-side tag data only in checkout.
     */
    fun fireServerSideTagTrackState(subEvent: String) {
        if (isCheckoutMode) {
            getServerSideTagCheckoutAnalyticsData()?.apply {
                this.subEvent = subEvent
                Util.serverSideTagAgentTrackState(this)
            }
        }
    }

    /**
     * Chooses the edit order through isEditOrderMode. The edit store id string must be numeric,
     * because toInt throws otherwise.
     */
    val storeId: Int
        get() = if (isEditOrderMode()) {
            editOrder.value?.data?.storeId?.toInt() ?: 0
        } else {
            checkout.value?.data?.storeId ?: 0
        }

    /**
     * true when the checkout has a subscription.
     */
    @Bindable
    fun getSnsTermsVisibility(): Boolean {
        return checkout.value?.data?.snsSubExists ?: false
    }

    /**
     * Needs the subscription and a saved new-user flag.
     */
    fun isNewSNSUser(): Boolean {
        return checkout.value?.data?.snsSubExists == true && UserPreferences(mContext).getSnSAllSubscriptionList()?.isNewSnSUser == true
    }

    /**
     * Builds the message to test visibility, which also updates isFPCheckoutEnabled.
     */
    @Bindable
    fun getFpSubscriberDisclaimerVisibility(): Boolean {
        if (isFPCheckoutEnabled || getFpOrderSummaryDisclaimerVisibilty()) {
            return fpSubscriberStatusMessage().isNullOrEmpty().not()
        }
        return false
    }

    /**
     * true when any plan is selected.
     */
    @Bindable
    fun getFpOrderSummaryDisclaimerVisibilty(): Boolean {
        return checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.any { it.selected == true }
            ?: false
    }

    /**
     * Uses the last selected plan's caption and pricing. The second value spells "/" as " Per ",
     * so "$x/mo" becomes "$x Per mo".
     */
    fun getAddedPlanHeadingText(): Pair<String, String> {
        var plansText = ""
        if (checkout.value != null && checkout.value?.data != null && checkout.value?.data?.subscriptionPreference != null
            && checkout.value?.data?.subscriptionPreference?.subscriptionPlans != null
        ) {
            checkout.value?.data?.subscriptionPreference?.subscriptionPlans?.forEach {
                if (it.selected == true) {
                    plansText = if (it.caption?.equals(getString(R.string.annual_plan), true) == true) {
                        getString(R.string.annual_plan) + " " + (it.pricingDetailLine1 ?: "")
                    } else {
                        getString(R.string.monthly_plan) + " " + (it.pricingDetailLine1 ?: "")
                    }
                }
            }
        }
        // Returns empty strings when no plan is selected.
        return Pair(plansText, plansText.replace("/", " Per "))
    }

    /**
     * Calling API to switch on/off FP checkout feature.
     */
    fun getFpCheckoutFlowABTestValue() {
        // The flag is set later, when the callback arrives; showFpBanner stays false until then.
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_FP_CHECKOUT_FLOW_PLACEMENT.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // true only for the placement response whose value matches the content B
                    // string, ignoring case.
                    fpCheckoutFlowABTestFlag = (
                        if (responseV2 is ABTestingResponseV2.PrefetchFpCheckoutFlowPlacement) {
                            responseV2.abTestValue.equals(
                                Settings.GetSingltone().getAppContext()
                                    .getString(R.string.mbox_content_b), true
                            )
                        } else {
                            false
                        }
                    )
                }
            })
    }

    /**
     * Bolds the card type text inside the disclaimer, or returns an empty span.
     */
    fun fpDisclaimerText(): SpannableString {
        val disclaimerText = fetchDisclaimerTextFromUtils()?.asSpannableString()
        val cardTypeText = String.format(
            getString(R.string.fp_card_type_ending_in_number),
            cardSubType,
            cardLast4Digits
        )
        return disclaimerText.bold(cardTypeText) ?: SpannableString("")
    }

    /**
     * Refreshes the card details first, since the disclaimer uses them.
     */
    fun fetchDisclaimerTextFromUtils(): String? {
        checkPaymentDetails()
        val isReturningCustomer = checkout.value?.data?.subscriptionPreference?.returningCustomer
        val subscriptionPlans = checkout.value?.data?.subscriptionPreference?.subscriptionPlans
        return FPUtils.fpOrderSummaryDisclaimerText(
            bannerDisclaimerPreferences,
            isReturningCustomer,
            subscriptionPlans,
            cardSubType,
            cardLast4Digits,
            isPaymentAdded
        )
    }

    /**
     * Reads the credit card tender and sets payment added, subtype and last four digits. Without a
     * card, the old values stay.
     */
    fun checkPaymentDetails() {
        checkout.value?.data?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.find {
            it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, true)
        }?.apply {
            isPaymentAdded = this.token?.isNotNullOrEmpty()
            cardSubType = this.paymentSubType
            cardLast4Digits = this.token?.takeLast(4).orEmpty()
        }
    }

    /**
     * Sends survey parameters for MTO orders only.
     */
    fun showMedalliaSurveyForm(orderId: String) {
        if (mtoCheckoutMode) {
            val customParams = HashMap<String, Any>()
            customParams["storeId"] = storeId
            customParams["banner"] = mContext.getString(Banners.getCurrentBanner().displayName).lowercase(Locale.US)
            customParams["fulfillmentOrderNumber"] = orderId
            customParams["medalliaTrigger"] = "deliOrder"
            AnalyticsModuleHelper.setCustomParametersToMedallia(customParams)
        }
    }

    /**
     * Stores the value only when it changes.
     */
    fun setDynamicShipping(value: Boolean?) {
        if (this.isDynamicShipping != value)
            this.isDynamicShipping = value
    }

    /**
     * Set with value, so it must be called on the main thread.
     */
    fun postClickablePaymentAlert(clickablePaymentAlert: ClickablePaymentAlert) {
        _clickablePaymentAlertLiveData.value = clickablePaymentAlert
    }

    /**
     * With the header flag, opened or checkout uses the new text, otherwise "paying with". Without
     * the flag, the edit text is used when opened and the plain text otherwise.
     */
    fun getPaymentSectionHeaderContentDesc(): String =
        if (isCheckoutSectionHeaderEnabled && (openPaymentInfo == true || isCheckoutMode))
            getString(R.string.checkout_payment_v2_ADA_payments_details_new)
        else if (isCheckoutSectionHeaderEnabled) getString(R.string.paying_with)
        else if (openPaymentInfo == true) getString(R.string.checkout_payment_v2_ADA_payments_details_edit)
        else getString(R.string.checkout_payment_v2_ADA_payments_details)

    /**
     * Returns the non-COA payment allocations of the current payment allocation value
     * (an empty list when none is set), with the EBT subtypes merged.
     */
    fun getNonCoaPaymentAllocationsWithMergedEbtSubTypes(): List<PaymentAllocationInfo> =
        getNonCoaPaymentAllocationsWithMergedEbtSubTypes(paymentAllocation.value ?: emptyList())

    fun getPromoCode(): MutableLiveData<DataWrapper<Checkout>> {
        return promoCode
    }

    fun getCoaCheckout(): MutableLiveData<DataWrapper<Checkout>> {
        return coaCheckout
    }

    fun getCoaEditOrder(): MutableLiveData<DataWrapper<EditOrder>> {
        return coaEditOrder
    }

    fun getDeleteOrder(): MutableLiveData<DataWrapper<Boolean>> {
        return deleteOrder
    }

    fun getDtsErrorTitle(): String {
        return dtsErrorTitle
    }

    fun getDtsErrorMessage(): String {
        return dtsErrorMessage
    }

    fun getFpBenefitsResponse(): MutableLiveData<BenefitsResponse> {
        return fpBenefitsResponse
    }

    fun getGiftSubmitMessageUiModel(): MutableLiveData<GiftSubmitMessageUiModel> = giftSubmitMessageUiModel

    @Bindable
    fun getLoadingFinishedState(): Boolean {
        return loadingFinishedState
    }

    @Bindable
    fun getMarketPlaceCheckoutMode(): Boolean {
        return marketPlaceCheckoutMode
    }

    fun getMergedEbtSubTypesPaymentAllocation(): PaymentAllocationInfo? {
        return mergedEbtSubTypesPaymentAllocation
    }

    fun setMergedEbtSubTypesPaymentAllocation(mergedEbtSubTypesPaymentAllocation: PaymentAllocationInfo?) {
        this.mergedEbtSubTypesPaymentAllocation = mergedEbtSubTypesPaymentAllocation
    }

    /**
     * Gets the order livedata object.
     *
     */
    fun getOrder(): MutableLiveData<DataWrapper<PlaceOrderResponse>> {
        return order
    }

    fun getOrderRepository(): OrderRepository {
        return mOrderRepository
    }

    /**
     * Gets the payment allocation livedata object.
     *
     * @return the livedata holding the list of payment allocations.
     *
     */
    fun getPaymentAllocation(): MutableLiveData<List<PaymentAllocationInfo>> {
        return paymentAllocation
    }

    @Bindable
    fun getPaymentContentDescV2(): String? {
        return paymentContentDescV2
    }

    fun getPaymentV2ErrorType() = paymentV2ErrorType

    /**
     * The next updatePaymentV2Errors overwrites this value.
     */
    fun setPaymentV2ErrorType(paymentV2ErrorType: PaymentV2ErrorType) {
        this.paymentV2ErrorType = paymentV2ErrorType
    }

    fun getPlaceOrderPaymentError(): NetworkError? {
        return placeOrderPaymentError
    }

    fun getPreorderLiveData(): MutableLiveData<WalletCardStatusCallback.ShopPreOrderStatus> {
        return preorderLiveData
    }

    /**
     * Gets the promo code edit order livedata object.
     *
     */
    fun getPromoCodeEditOrder(): MutableLiveData<DataWrapper<EditOrder>> {
        return promoCodeEditOrder
    }

    @Bindable
    fun getSellerName(): String? {
        return sellerName
    }

    fun getSellerUseCase(): SellerUseCaseImpl {
        return sellerUseCase
    }

    fun getShouldRefreshCart(): Boolean {
        return shouldRefreshCart
    }

    fun getSignifydProfilingCheckoutFailureCount(): Long {
        return signifydProfilingCheckoutFailureCount
    }

    fun getSignifydProfilingCheckoutSuccessCount(): Long {
        return signifydProfilingCheckoutSuccessCount
    }

    fun getSignifydProfilingEditOrderFailureCount(): Long {
        return signifydProfilingEditOrderFailureCount
    }

    fun getSignifydProfilingEditOrderSuccessCount(): Long {
        return signifydProfilingEditOrderSuccessCount
    }

    fun getSnsItemsCount(): Int {
        return snsItemsCount
    }

    /**
     * Gets the TermsOfUse livedata object.
     *
     */
    fun getTermsOfUse(): MutableLiveData<DataWrapper<TermsOfUseResponse>> {
        return termsOfUse
    }

    /**
     * Gets the TermsOfUseUpdatedContent livedata object.
     *
     */
    fun getTermsOfUseUpdatedContent(): MutableLiveData<DataWrapper<UpdatedTermsOfUse>> {
        return termsOfUseUpdatedContent
    }

    fun getTotalDeletePromos(): Int {
        return totalDeletePromos
    }

    /**
     * Gets the unavailable items.
     *
     */
    fun getUnavailableItems(): ArrayList<UnavailableItems>? {
        // Returns the live list, which verifyPlaceOrderErrors clears and refills.
        return unavailableItems
    }

    @Bindable
    fun getUnavailableItemsErrorString(): String? {
        return unavailableItemsErrorString
    }

    fun getWalletPinSuccess(): Boolean {
        return walletPinSuccess
    }

    fun hasSNSItems(): Boolean {
        return snsItemsCount > 0
    }

    /**
     * The property isCheckoutMode already produces a JVM getter named isCheckoutMode, so this
     * method needs another JVM name.
     */
    @JvmName("isCheckoutModeValue")
    fun isCheckoutMode(): Boolean {
        return isCheckoutMode
    }

    /**
     * Is dynamic shipping.
     *
     */
    fun isDynamicShipping(): Boolean? {
        return isDynamicShipping
    }

    /**
     * Is payment added.
     *
     * @param isPaymentAdded the is payment added
     */
    fun setPaymentAdded(isPaymentAdded: Boolean?) {
        this.isPaymentAdded = isPaymentAdded
    }

    fun isPaymentAdded(): Boolean? {
        return isPaymentAdded
    }

    @Bindable
    fun isProgressShowing(): Boolean {
        return isProgressShowing
    }

    fun isUmaAlertBottomSheetShown(): Boolean {
        return isUmaAlertBottomSheetShown
    }

    @Bindable
    fun isWineOrderCheckoutMode(): Boolean {
        return isWineOrderCheckoutMode
    }


    fun setAddressInfoErrorStatus(addressInfoErrorStatus: Boolean) {
        this.addressInfoErrorStatus = addressInfoErrorStatus
    }

    fun setCartId(cartId: String?) {
        this.cartId = cartId
    }

    fun setCartItemsImageUrlList(cartItemsImageUrlList: List<String>) {
        this.cartItemsImageUrlList = cartItemsImageUrlList
    }

    fun setCartPreviewHeader(cartPreviewHeader: String) {
        this.cartPreviewHeader = cartPreviewHeader
    }

    fun setContactEmailRedesignError(contactEmailRedesignError: Boolean) {
        this.contactEmailRedesignError = contactEmailRedesignError
    }

    fun setContactNameRedesignError(contactNameRedesignError: Boolean) {
        this.contactNameRedesignError = contactNameRedesignError
    }

    fun setContactPhoneRedesignError(contactPhoneRedesignError: Boolean) {
        this.contactPhoneRedesignError = contactPhoneRedesignError
    }

    fun setDifferenceText(differenceText: String) {
        this.differenceText = differenceText
    }

    fun setEstimatedTotalText(estimatedTotalText: SpannableString) {
        this.estimatedTotalText = estimatedTotalText
    }

    fun setEstimatedTotalTextContentDesc(estimatedTotalTextContentDesc: String) {
        this.estimatedTotalTextContentDesc = estimatedTotalTextContentDesc
    }

    fun setExpiredPromoCodes(expiredPromoCodes: String) {
        this.expiredPromoCodes = expiredPromoCodes
    }

    fun setFuelSurcharge(fuelSurcharge: Double) {
        this.fuelSurcharge = fuelSurcharge
    }

    fun setOrderDateAndTimeError(isOrderDateAndTimeError: Boolean) {
        this.isOrderDateAndTimeError = isOrderDateAndTimeError
    }

    fun setPlaceOrderButtonContentDescription(placeOrderButtonContentDescription: String) {
        this.placeOrderButtonContentDescription = placeOrderButtonContentDescription
    }

    fun setPlaceOrderError(placeOrderError: Boolean) {
        this.placeOrderError = placeOrderError
    }

    fun setPromoCodeItemVisibility(promoCodeItemVisibility: Boolean) {
        this.promoCodeItemVisibility = promoCodeItemVisibility
    }

    fun setPromoCodeSavings(promoCodeSavings: Double) {
        this.promoCodeSavings = promoCodeSavings
    }

    fun setRevenue(revenue: Double) {
        this.revenue = revenue
    }

    fun setServiceFee(serviceFee: Double) {
        this.serviceFee = serviceFee
    }

    /**
     * Creates CheckoutViewModel with the given dependencies. The gift handler defaults to a new
     * handler with its own empty LiveData.
     */
    class Factory(private val c: Context,
                  private val arepo: AccountRepository,
                  private val repo: CheckoutRepository,
                  private val orepo: OrderRepository,
                  private val cartRepo: CartRepository,
                  private val fpRepo: FPRepository,
                  private val pref: BannerDisclaimerPreferences,
                    private val ffr: FeaturesFlagRetriever,
                  private val delTypePrefs: DeliveryTypePreferences,
                  private val giftSubmitResultHandler: GiftSubmitResultHandler = GiftSubmitResultHandler(
                      MutableLiveData()
                  )
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Passes the same context, repositories and preferences for both parameter sets. The cast
         * to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckoutViewModel(
                c,
                arepo,
                repo,
                orepo,
                fpRepo,
                pref,
                delTypePrefs,
                giftSubmitResultHandler,
                c,
                arepo,
                repo,
                orepo,
                pref,
                delTypePrefs
            ) as T
        }
    }
}
