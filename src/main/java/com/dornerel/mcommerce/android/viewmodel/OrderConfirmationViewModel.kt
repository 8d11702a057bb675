/*
 * Backs the order confirmation and edit-order confirmation screens. It keeps one placed-order
 * response and turns it into the strings, summary rows, flags and icons that data binding and
 * Compose read. Callers store a response through setOrderDetails, setEditOrderDetails or
 * setOrderEditCutoff, which also rebuild the cached tender allocations. Nearly every getter then
 * recomputes from that stored response on each read. Basket, nutrition, recipe and pharmacy
 * requests run in viewModelScope and publish through LiveData. getPaymentAllocations also writes
 * amounts into the shared MethodsInPaymentV2 objects, and the EBT rows read those amounts back, so
 * allocations must be built before those rows.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.model.SNSIcon
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.SearchUseCase
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.nutrition.GetNutritionDataQuery
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.meals.MealsRecipeDataMapper
import com.dornerel.nutrition.type.ProductData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.text.format.DateUtils
import androidx.databinding.Bindable
import com.gg.uma.extension.isNotNullOrEmpty
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.order.BaseOrderSummary
import java.util.Calendar
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.model.order.OrderPromotion
import com.dornerel.mcommerce.android.model.order.WysiwygOrderSummary
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asterisk
import java.text.NumberFormat
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.isNull
import com.gg.uma.feature.checkout.viewmodel.Allocation
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.BannerCash
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.CreditCard
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.CreditOnAccount
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.DirectSpend
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.EBT
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.EWALLET
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2.FSAHSA
import com.dornerel.mcommerce.android.model.AcceptedPaymentTypes
import com.dornerel.mcommerce.android.model.FundsAllocation
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.gg.uma.feature.checkout.compose.orderconfirmation.PaymentDetailsData
import com.gg.uma.util.DateConversionUtils
import kotlin.math.abs
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.DUGUtil
import android.graphics.drawable.Drawable
import com.dornerel.mcommerce.android.model.order.SlotInfo
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import java.text.ParseException
import java.util.Date
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.KeyValuePair
import com.dornerel.mcommerce.android.model.order.CardSavings
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import com.gg.uma.feature.checkout.model.DugInstruction
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.OrderObject
import com.gg.uma.extension.replaceDashesWithTo
import com.gg.uma.feature.checkout.viewmodel.UserType
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import com.gg.uma.feature.subscriptionsall.model.Fulfillment
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import android.app.Application
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.delay
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.unifiedanalytics.model.Item
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.unifiedanalytics.model.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Extends BaseObservableViewModel, so the bindable getters here are refreshed through
 * notifyPropertyChanged and the overridden notifyChange rather than on their own. The init block
 * launches the basket fetch during construction, before any caller can set isCheckoutMode or the
 * order response. That fetch therefore sees those two in whatever state they hold when its
 * coroutine runs.
 */
class OrderConfirmationViewModel(
    private val mContext: Context,
    private val mRepository: CheckoutRepository,
    private val mOrderRepository: OrderRepository,
    private val productRepository: ProductListRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val cartUseCaseV2: CartUseCaseV2,
    private val aemPref: AEMSupportPreferences,
    private val searchUseCase: SearchUseCase,
) : BaseObservableViewModel() {
    /**
     * The date formats here are shared by every instance and all use Locale.US, so month and
     * weekday names stay English whatever the device locale. None of the parse patterns has a zone
     * field, so every parsed timestamp is read in the device's default time zone.
     */
    companion object {
        private const val CAROUSEL_RECIPES_ORDER_CONFIRMATION = "CAROUSEL_RECIPES_ORDER_CONFIRMATION"

        private const val DELIVERY_FEE = "delivery fee"

        const val DELIVERY_WINDOW_1_DAY = "1-day"

        const val EBT_2 = "EBT"

        const val EBT_CASH = "EBT-CASH"

        const val EBT_SNAP = "EBT-SNAP"

        const val HS_DOLLAR_START = 14

        const val OUTPUT_DATE_FORMAT_MMM_dd_yyyy = "MMM dd, yyyy"

        const val PAGE_NAME = "order-confirmation"

        const val RECIPES_COUNT_PER_PAGE = 8

        private const val TRENDING_COOKBOOK_ID = "COOKBK01HD4EFKPSAZ753M72P22WHSDC"

        /**
         * Parse pattern for slot, cutoff and delivery timestamps. Text that does not match it
         * makes parse throw ParseException, and most getters below let that exception propagate to
         * the caller.
         */
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        private val inputDateNoTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /**
         * Full weekday, full month and day of month. orderDate and getCutOffDay append a
         * day-of-month suffix to its output.
         */
        val outputDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)

        /**
         * Short weekday form shown on screen by getOrderDayAndDate. The full-weekday form on the
         * next line feeds the spoken content description built in the same method.
         */
        private val dateFormatWithDayAndMonth = SimpleDateFormat("EEE, MMM d", Locale.US)

        private val dateFormat_EEEE_MMM_D = SimpleDateFormat("EEEE, MMM d", Locale.US)

        private val dateFormatWithDayAndMonthShort = SimpleDateFormat("EEE, MMM d", Locale.US)

        /**
         * Used here by getMarketplaceDeliveryDateForUA, giving weekday, month, day and a 12-hour
         * time with minutes.
         */
        val outputDateFormatUATime = SimpleDateFormat("EEE MMM dd hh:mm a", Locale.US)

        /**
         * Hour-only output, so minutes are dropped: a 14:30 start renders as 2 PM. getOrderTime,
         * getEndTime, getCutOffTimeOnly and the marketplace delivery helpers all use it.
         */
        val outputTimeFormat = SimpleDateFormat("h a", Locale.US)

        /**
         * Used where minutes matter, such as edit cutoffs and made-to-order ready times: 14:30
         * renders as 2:30 PM.
         */
        private val outputDetailedTimeFormat = SimpleDateFormat("h:mm a", Locale.US)

        /**
         * Full weekday name, used for the cutoff text and by getOrderDayOFWeek.
         */
        val outputDayFormat = SimpleDateFormat("EEEE", Locale.US)

        /**
         * Month and day without a weekday. The wine delivery range, the cutoff content description
         * and the prebook today label all use it.
         */
        private val dateFormatWithMonth = SimpleDateFormat("MMM d", Locale.US)

        private val outputMonthDateFormat = SimpleDateFormat("M/d", Locale.US)

        private val TAG = "OrderConfirmationViewModel"

        /**
         * Matched against the lowercased fee amount text in createListItemsForTaxation. Outside
         * dynamic shipping, a fee whose amount text contains this word does not get the
         * reward-applied flag.
         */
        private const val FREE = "free"
    }

    var isFpToastAlreadyViewed = false

    /**
     * Set by the caller. getSfSubscriptionFunnel and getSfSubscriptionStatus read it to pick the
     * checkout-banner variants of their strings.
     */
    var isFpSelectedFromCheckoutBanner = false

    /**
     * Notifies binding only when the value actually changes, so repeated writes of the same value
     * trigger no rebinding.
     */
    @get:Bindable
    var enableLoading = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.enableLoading)
            }
        }

    /**
     * The getter never reads the backing field, so the assignment in setOrderEditCutoff does not
     * change what it returns. It is true when order amends apply or the stored order reports
     * isEditable true, and false when no order is stored.
     */
    @get:Bindable
    var isEditOrderEnabled = false
        get() = isOrderAmendsEnabled || mPlaceOrderResponse?.order?.isEditable == true

    /**
     * Stays false until toggleSummarySection first runs. The summarySectionCollapsed setter checks
     * it before making a spoken announcement.
     */
    var announceADAForSummaryExpandAndCollapse = false

    var anyEditOrderSuccess = false

    /**
     * These four totals are only ever added to, by estimatedCardSavingsByNameForAnalytics. Each
     * call adds onto the current values, so calling it twice for one order counts that order's
     * savings twice.
     */
    var clubCardSavings = 0.0

    /**
     * Set by the screen. getShowCollapsedDUGInstructions needs it above zero, together with a DUG
     * service type, for its first condition.
     */
    var countActiveComponentsBelowSummary = 0

    var employeeSavings = 0.0

    var fpOrderConfirmationDisclaimerText: SpannableString? = null

    var hasExistingSubscription = false

    /**
     * Flipped to true the first time updateEngagementImpressionsForAddToOrder adds the quick-add
     * impression, so that impression is reported at most once per view model.
     */
    var isAddToCarouselImpressionTracked = false

    var isComingFromEditCartDeepLink = false

    var isEditOrderPharmacyImpressionTracked = false

    /**
     * Shared by handlePharmacyCTA and toggleSummarySection. Whichever of the two reports the
     * pharmacy impression first sets it, and the other then leaves the impression out.
     */
    var isPharmacyImpressionTracked = false

    var isSCPEnabled = false

    var j4uSavings = 0.0

    /**
     * Unlike enableLoading, the setter notifies on every write, even an unchanged one. The Compose
     * mirror is updated only while the ROKT placement flag is on, so with the flag off
     * pickupInstructionExpandedState keeps its last value.
     */
    @get:Bindable
    var pickupInstructionExpanded = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickupInstructionExpanded)

            if (isOrderConfirmationROKTPlacementEnabled()) {
                _pickupInstructionExpandedState.value = field
            }
        }

    var productPosition = 0

    var productQuantity = 0

    var rewardsSavings = 0.0

    var roktOfferEngagementConfirm = false

    /**
     * True only in checkout mode, when the stored order's storeId appears in
     * aemPref.doorDashStoresList. Outside checkout mode the list is not consulted at all.
     */
    @get:Bindable
    val showDoorDashMarketingBanner: Boolean
        get() = when {
            isCheckoutMode -> {
                aemPref.doorDashStoresList.contains(mPlaceOrderResponse?.order?.storeId)
            }

            else -> {
                false
            }
        }

    /**
     * Every write notifies three binding ids, including writes that keep the same value. With the
     * ROKT flag on, the Compose collapsed state and the announcement text are refreshed. The
     * announcement is computed after the field is set, because
     * orderTotalSummarySectionAnnouncement reads this property. The spoken announcement runs only
     * with the flag off, and only after the first user toggle.
     */
    @get:Bindable
    var summarySectionCollapsed = false
        set(value) {
            field = value
            // Data binding property ids
            notifyPropertyChanged(1770)
            notifyPropertyChanged(1744)
            notifyPropertyChanged(1094)
            if (isOrderConfirmationROKTPlacementEnabled()) {
                _summarySectionCollapsedState.value = field
                _orderTotalSummarySectionAnnouncementState.value = orderTotalSummarySectionAnnouncement
            }
            if (announceADAForSummaryExpandAndCollapse && isOrderConfirmationROKTPlacementEnabled().not()) {
                announceForExpandAndCollapse(value)
            }
        }

    /**
     * Overwritten, not added to, by each estimatedCardSavingsByIdForAnalytics call, using the sum
     * of that call's promotion discounts.
     */
    var totalPromoCodeSavings = 0.0

    @get:Bindable
    var versionNumber: Int? = null

    /**
     * getSfSubscriptionStatus returns these status strings. getSfSubscriptionFunnel returns the
     * confirmation and checkout-banner strings below, and getUAESubsciptionFunnel returns the
     * pickup-checkout ones.
     */
    private val FP_SUB_STATUS_MONTHLY_SUCCESS = "freshpass|monthly-success"

    private val FP_SUB_STATUS_ANNUAL_SUCCESS = "freshpass|annual-success"

    private val FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS = "freshpass|trial-monthly-success"

    private val FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS = "freshpass|trial-annual-success"

    private val FP_CONFIRMATION_TRAIL_MONTHLY = "confirmation-trial-monthly"

    private val FP_CONFIRMATION_TRAIL_ANNUAL = "confirmation-trial-annual"

    private val FP_CONFIRMATION_MONTHLY = "confirmation-monthly"

    private val FP_CONFIRMATION_ANNUAL = "confirmation-annual"

    private val CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION = "checkout-freshpass-banner-trial-monthly-confirmation"

    private val CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION = "checkout-freshpass-banner-trial-annual-confirmation"

    private val CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION = "checkout-freshpass-banner-monthly-confirmation"

    private val CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION = "checkout-freshpass-banner-annual-confirmation"

    private val CHECKOUT_PICKUP_TRIAL_MONTHLY_CONFIRMATION = "pickup-checkout-trial-monthly-confirmation"

    private val CHECKOUT_PICKUP_TRIAL_ANNUAL_CONFIRMATION = "pickup-checkout-trial-annual-confirmation"

    private val CHECKOUT_PICKUP_MONTHLY_CONFIRMATION = "pickup-checkout-monthly-confirmation"

    private val CHECKOUT_PICKUP_ANNUAL_CONFIRMATION = "pickup-checkout-annual-confirmation"

    /**
     * Appended as the eVar44 value by getEVarsForWineShop, for wine orders only. It stays empty
     * until a caller sets it.
     */
    var wineCartId = ""

    /**
     * The quick-add product list that getNextItemPosition walks, starting after productPosition
     * and skipping items already added.
     */
    var productModelList: MutableList<ProductModel> = arrayListOf()

    var productWeight: Float = -1f

    @get:Bindable
    var isRecipeCarouselVisible = false

    /**
     * Compose state written by updateSHContent. shContent exposes the same state read-only.
     */
    private val _shContent: MutableState<String> = mutableStateOf("")

    val shContent: State<String> = _shContent

    /**
     * Written only through updateAdaEnabledState. The public StateFlow exposes it without the
     * ability to write.
     */
    private val _isADAEnabledState = MutableStateFlow<Boolean>(false)

    val isADAEnabledState: StateFlow<Boolean> = _isADAEnabledState

    fun updateAdaEnabledState(isEnabled: Boolean){
        _isADAEnabledState.value = isEnabled
    }

    /**
     * The order that every derived value below is read from. Assigning it does not notify binding,
     * and writing it directly skips the allocation rebuild in setPlaceOrderResponse. Callers
     * therefore go through setOrderDetails, setEditOrderDetails or setOrderEditCutoff to keep
     * paymentAllocationInfoList in step.
     */
    @get:Bindable
    var mPlaceOrderResponse: PlaceOrderResponse? = null

    /**
     * Both flags are read once, on first access, and then cached for the life of the view model,
     * so a flag change while the screen is open is not picked up.
     */
    val isSincerelyHealthOrderConfirmationEnabled: Boolean by lazy { sincerelyHealthOrderConfirmationEnabledInit() }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the same-named
     * function just below, which returns the cached value.
     */
    @get:JvmName("isOrderConfirmationROKTPlacementEnabledValue")
    val isOrderConfirmationROKTPlacementEnabled: Boolean by lazy { orderConfirmationROKTPlacementEnabledInit() }

    private fun sincerelyHealthOrderConfirmationEnabledInit(): Boolean =
        UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled()

    private fun orderConfirmationROKTPlacementEnabledInit(): Boolean =
        UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()
    fun isOrderConfirmationROKTPlacementEnabled(): Boolean = isOrderConfirmationROKTPlacementEnabled

    /**
     * Raw order lines, null entries included, or null when no order is stored.
     */
    @get:Bindable
    val productDetailsList: List<OrderItems>?
        get() = mPlaceOrderResponse?.order?.orders

    /**
     * Starts as an empty wrapper with no status, so observers see neither success nor failure
     * before the first nutrition result arrives.
     */
    val shNutritionData =
        MutableLiveData<DataWrapper<GetNutritionDataQuery.Data>>(DataWrapper())

    val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

    var order: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData()

    /**
     * Filled by mRepository through getEditOrderCheckoutDetails, which addProductToCart calls
     * after entering edit mode.
     */
    val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()

    val deleteOrder: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()

    /**
     * Filled by productRepository when fetchProductDetails runs.
     */
    val productDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>> = MutableLiveData()

    /**
     * Created on first access. activeBasketList exposes this same instance, and
     * setActiveBasketList is its only writer in this class.
     */
    private val _activeBasketList: MutableLiveData<List<BasketUiModel>> by lazy { MutableLiveData<List<BasketUiModel>>() }

    val activeBasketList: MutableLiveData<List<BasketUiModel>> = _activeBasketList

    /**
     * Posted true from the manage-SnS clickable spans. postValue lets the click callback publish
     * from any thread.
     */
    val manageSNSLinkClick: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posted by handlePharmacyCTA: this one for the sign-in path, rescheduleOrderClicked below for
     * the out-of-hours layout.
     */
    val pharmacySignInButtonClicked: MutableLiveData<Boolean> = MutableLiveData()

    val rescheduleOrderClicked: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Cache of the tender allocations built by getPaymentAllocations. setPlaceOrderResponse
     * rebuilds it, and the summary block builders rebuild it again whenever it is empty. For an
     * order without allocations that means a rebuild on every call, each one resetting the shared
     * MethodsInPaymentV2 state.
     */
    private var paymentAllocationInfoList: List<PaymentAllocationInfo> = listOf()

    /**
     * Holds the raw pharmacy details result from fetchPharmacyDetails. handlePharmacyOrderResponse
     * turns a successful result into pharmacyLayoutInfo.
     */
    private val _pharmacyOrderResponse: MutableLiveData<com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>> = MutableLiveData()

    /**
     * This and the trending list below are posted from the IO coroutines in recipeSearchByBPN and
     * recipeSearchTrending.
     */
    private val _recipeMatchesLiveData: MutableLiveData<List<MealsRecipeUiModel>> = MutableLiveData()

    private val _recipeTrendingLiveData: MutableLiveData<List<MealsRecipeUiModel>> = MutableLiveData()

    /**
     * Null until handlePharmacyOrderResponse sees an enabled pharmacy. handlePharmacyCTA,
     * toggleSummarySection and getShowCollapsedDUGInstructions branch on its in-hours and
     * out-of-hours flags.
     */
    val pharmacyLayoutInfo: MutableLiveData<PharmacyLayoutInfo> = MutableLiveData()

    /**
     * Runs during construction, before the properties declared below it are initialized, so the
     * basket request starts as soon as the view model exists.
     */
    init {
        fetchMarketplaceCart()
    }

    @get:Bindable
    var isMatchingRecipes = false

    /**
     * Notifies only on change. getNextItemPosition sets it to the added-to-your-order text once no
     * unadded product remains.
     */
    var recommendedItemsCarouseHeader: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.recommendedItemsCarouseHeader)
            }
        }

    /**
     * Read by getAddToOrderProductItems, and by updateEngagementImpressionsForAddToOrder, which
     * adds the quick-add impression only while this list holds items.
     */
    private val _addToOrderProductItems: MutableLiveData<List<ProductModel>> = MutableLiveData()

    /**
     * Set true on the calling thread when a recipe search starts, and cleared with postValue from
     * the IO coroutine on every exit path.
     */
    private val _progressProductsSpinnerStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reading it before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var productCatalog: CatalogProduct

    /**
     * Chooses checkout wording over edit-order wording in thankYouMessage,
     * getNewOrderConfirmationMessage, the EBT titles and the capitalized summary titles. Checkout
     * mode on its own also shows the driver tip section.
     */
    @get:Bindable
    var isCheckoutMode = false

    /**
     * Empty when no order is stored or the order has no cancel cutoff.
     */
    @get:Bindable
    val orderCancelCutoffDisplay: String
        get() = mPlaceOrderResponse?.order?.displayOrderCancelCutoffTS ?: ""

    /**
     * The getter never reads the backing field: it follows the stored place-order response.
     * Assigning to this property does not change what it returns.
     */
    @get:Bindable
    var orderEditCutoffDisplay: String = ""
        get() = mPlaceOrderResponse?.order?.displayOrderEditCutoffTS ?: ""

    /**
     * The getter never reads the backing field: it follows the stored place-order response.
     * Assigning to this property does not change what it returns.
     */
    @get:Bindable
    var orderEditCutoffDisplayTime: String = ""
        get() = getOrderEditCutOffDisplayTime()

    /**
     * The content-description form of the cutoff, which adds the month and day after the weekday.
     */
    @get:Bindable
    val orderEditCutoffDisplayTimeDes: String
        get() = getOrderEditCutOffDisplayTime(true)

    private var pickupServiceInfo = ""

    @get:Bindable
    var slotDayAndDateContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotDayAndDateContentDescription)
        }

    private var orderDayAndDate = ""

    private var cutOffDay = ""

    private var orderTime = ""

    private var orderTimeAnnouncement = ""

    /**
     * Read once, at construction, from the repository's user preferences.
     */
    val userOrderCount = mOrderRepository.userPreferences().orderCount

    /**
     * Must stay declared above the two promo-code properties. They read it in their initializers,
     * and Kotlin runs initializers in declaration order, so moving it below them would leave it
     * unset when they run.
     */
    private val aemDugRxPreference = AEMWebAppMessagesPreference(mContext)

    /**
     * Evaluated once, at construction. With the V2 flag on, the code comes from the first stored
     * DUG promo message that lists the current banner. With the flag off, the single stored code
     * is used.
     */
    val firstTimeUserDugPromoCode = if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) getFirstTimeCustomerDugPromoCode() else aemDugRxPreference.firstTimeCustomerDugPromoCode

    /**
     * Same rule as the DUG code above, applied to the delivery promo messages.
     */
    val firstTimeUserDeliveryPromoCode = if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) getFirstTimeCustomerDeliveryPromoCode() else aemDugRxPreference.firstTimeCustomerDeliveryPromoCode

    /**
     * True only when the proactive substitution flag is on, at least one low-inventory item
     * exists, and the order reports isEditable true.
     */
    @get:Bindable
    val lowInventoryVisibility: Boolean
        get() = if (!UtilFeatureFlagRetriever.isCustomerProactiveSubstitutionEnabled()) false else if (lowInventoryItems.isEmpty() || mPlaceOrderResponse?.order?.isEditable != true) false else true

    /**
     * Starts from pickupInstructionExpanded, which is still false at this point. That property's
     * setter keeps it in step while the ROKT flag is on.
     */
    private val _pickupInstructionExpandedState = mutableStateOf(pickupInstructionExpanded)

    val pickupInstructionExpandedState: State<Boolean> = _pickupInstructionExpandedState

    /**
     * Starts true, unlike the summarySectionCollapsed field, so Compose shows the summary
     * collapsed until that setter first writes with the ROKT flag on.
     */
    private val _summarySectionCollapsedState = mutableStateOf(true)

    val summarySectionCollapsedState: State<Boolean> = _summarySectionCollapsedState

    /**
     * Recomputed on each read. The total with tax wins, then the total without tax, then 0.0. A
     * with-tax total of 52.4 renders as $52.40, and no summary at all renders as $0.00.
     */
    @get:Bindable
    val orderTotalSummarySection: EstimatedItem
        get() {
            val totalText = mContext.getString(R.string.order_total)
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            val value = format.format(
                (mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPriceWithTax
                    ?: mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.0)
            )
            return EstimatedItem(name = totalText, value = value)
        }

    /**
     * The collapsed and expanded branches differ only in the state word and the action word they
     * pass. With the ROKT flag on, the template also gets the item-count phrase, plus a you-saved
     * phrase when total savings format to non-blank text. Without the flag, the template gets only
     * the total, the state and the action.
     */
    @get:Bindable
    val orderTotalSummarySectionAnnouncement: String
        get() {
            val announcement = if (summarySectionCollapsed) {
                if (isOrderConfirmationROKTPlacementEnabled()) {
                    val totalSavingsMessage = if(getTotalSavingsFormatted().isNullOrBlank().not()) {
                        getString(
                            R.string.order_total_rokt_you_saved,
                            getTotalSavingsFormatted()
                        )
                    } else {
                        ""
                    }
                    getString(
                        R.string.order_total_rokt_announcement,
                        orderTotalSummarySection.value,
                        getOrderQuantityString(totalItemQuantity),
                        totalSavingsMessage,
                        getString(R.string.collapsed),
                        getString(R.string.expand)
                    )
                } else {
                    mContext.getString(
                        R.string.order_total_amount_state_announcement,
                        orderTotalSummarySection.value, mContext.getString(R.string.collapsed),
                        mContext.getString(R.string.view)
                    )
                }
            } else {
                if (isOrderConfirmationROKTPlacementEnabled()) {
                    val totalSavingsMessage = if(getTotalSavingsFormatted().isNullOrBlank().not()) {
                        getString(
                            R.string.order_total_rokt_you_saved,
                            getTotalSavingsFormatted()
                        )
                    } else {
                        ""
                    }
                    getString(
                        R.string.order_total_rokt_announcement,
                        orderTotalSummarySection.value,
                        getOrderQuantityString(totalItemQuantity),
                        totalSavingsMessage,
                        getString(R.string.expanded),
                        getString(R.string.collapse)
                    )
                }
                else {
                    mContext.getString(
                        R.string.order_total_amount_state_announcement,
                        orderTotalSummarySection.value, mContext.getString(R.string.expanded),
                        mContext.getString(R.string.hide)
                    )
                }
            }
            return announcement
        }

    private val _orderTotalSummarySectionAnnouncementState = mutableStateOf("")

    val orderTotalSummarySectionAnnouncementState: State<String> = _orderTotalSummarySectionAnnouncementState

    /**
     * Keeps only non-null order lines that are low in stock and whose substitution preference is
     * exactly Best Available. Any other preference, or a different casing, is left out.
     */
    @get:Bindable
    val lowInventoryItems: List<OrderItems>
        get() = mPlaceOrderResponse?.order?.orders?.filterNotNull()?.filter { it.isLowInStock == true && it.substitutionPreferenceV2 == "Best Available" } ?: listOf()

    var isOrderConfirmationAnalyticsCompleted = false

    /**
     * Null before the first summary toggle. toggleSummarySection moves it to false and then to
     * true, after which no more toggle analytics are sent.
     */
    var isSummarySectionAnalyticsCompleted: Boolean? = null

    /**
     * Read by createListItemsForTaxation to decide which rule sets the reward-applied flag.
     */
    var isDynamicShipping: Boolean? = false

    val pharmacyOrderResponse: LiveData<com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>> =
        _pharmacyOrderResponse

    val recipeMatchesLiveData: LiveData<List<MealsRecipeUiModel>> = _recipeMatchesLiveData

    val recipeTrendingLiveData: LiveData<List<MealsRecipeUiModel>> = _recipeTrendingLiveData

    /**
     * These plan details are read straight from the stored order's subscription plan. Missing data
     * gives null for the duration and false for the two flags below.
     */
    fun getFpTrialDuration(): Int? {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.trialDuration
    }

    fun isFpDiscountedPrice(): Boolean {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isDiscountedPrice ?: false
    }

    fun isFpExtdTrial(): Boolean {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isExtendedTrialDuration
            ?: false
    }

    /**
     * Runs only when the nutrition flag is on and the order is a banner order. The store id must
     * be numeric text, because toInt throws on anything else. A missing order id is sent as an
     * empty string and a missing store id as 0. The result replaces shNutritionData on the main
     * thread once the repository returns.
     */
    fun getOrderConfirmationNutritionData() {
        if (isSincerelyHealthOrderConfirmationEnabled && isBannerOrder()) {
            viewModelScope.launch {
                shNutritionData.value = mRepository.getSHNutritionData(
                    mPlaceOrderResponse?.order?.orderId ?: "",
                    mPlaceOrderResponse?.order?.storeId?.toInt() ?: 0,
                    productsListForSHRequest
                )
            }
        }
    }

    fun updateSHContent(content: String) {
        _shContent.value = content
    }

    // Builds a JSON array of item ids and fulfilled quantities, from the nutrition data if present, else from the order
    fun getProductsList(): String {
            // Nutrition products are deduplicated by itemId before mapping; order lines are not.
            // Entries missing an id or a quantity are skipped. The order is used only when the
            // nutrition products are null, so a non-null but empty nutrition list yields [] with
            // no fallback.
            val products = shNutritionData.value?.data?.nutritionInsightsSummary?.basketsSummary?.products
            // Each quantity goes through toInt, so a fractional value is cut toward zero. Two
            // nutrition entries for item A with quantity 2 collapse into the single object {
            // "itemId": "A", "fulfilledQuantity": "2" }.
            return (products?.distinctBy { it?.itemId }?.mapNotNull { product ->
                val itemId = product?.itemId
                val quantity = product?.itemQuantity
                if (itemId != null && quantity != null) {
                    """{ "itemId": "$itemId", "fulfilledQuantity": "${quantity.toInt()}" }"""
                } else {
                    null
                }
            } ?: mPlaceOrderResponse?.order?.orders?.mapNotNull { items ->
                val itemId = items?.itemId
                val quantity = items?.quantity
                if (itemId != null && quantity != null) {
                    """{ "itemId": "$itemId", "fulfilledQuantity": "${quantity.toInt()}" }"""
                } else {
                    null
                }
            })?.joinToString(", ", "[", "]") ?: "[]"
    }

    /**
     * Every order line becomes a request entry. A null id is sent as an empty string and a null
     * quantity as 0; an order with no lines gives an empty list.
     */
    private val productsListForSHRequest: List<ProductData>
        get() {
            val orders = mPlaceOrderResponse?.order?.orders
            if (orders.isNullOrEmpty()) {
                return emptyList()
            }
            return orders.map { orders -> ProductData(orders?.itemId ?: "", orders?.quantity ?: 0) }
        }

    /**
     * Stores the response and copies its version number. versionNumber is bindable, but its plain
     * setter does not notify.
     */
    fun setOrderDetails(placeOrderResponse: PlaceOrderResponse) {
        setPlaceOrderResponse(placeOrderResponse)
        versionNumber = placeOrderResponse.order?.versionNumber
    }

    /**
     * Performs the same two steps as setOrderDetails.
     */
    fun setEditOrderDetails(confirmUpdates: PlaceOrderResponse) {
        setPlaceOrderResponse(confirmUpdates)
        versionNumber = confirmUpdates.order?.versionNumber
    }

    /**
     * The marketplace and wine checks in the first assignment read the response stored before this
     * call, because the new one is stored only on the following step. All three properties
     * assigned here have getters that ignore their backing fields.
     */
    fun setOrderEditCutoff(placeOrderResponse: PlaceOrderResponse) {
        orderEditCutoffDisplayTime = if (isMarketplaceSellerOrder || isWineOrder) {
            placeOrderResponse.order?.deliveryInfo?.orderCutOffTime ?: ""
        } else {
            placeOrderResponse.order?.displayOrderEditCutoffTS ?: ""
        }
        setPlaceOrderResponse(placeOrderResponse)
        orderEditCutoffDisplay = placeOrderResponse.order?.displayOrderEditCutoffTS ?: ""
        isEditOrderEnabled = placeOrderResponse.order?.isEditable ?: false
    }

    /**
     * Besides storing the response, rebuilding the allocations sets or resets the shared
     * MethodsInPaymentV2 tender objects, which the EBT rows later read back.
     */
    private fun setPlaceOrderResponse(orderResponse: PlaceOrderResponse) {
        this.mPlaceOrderResponse = orderResponse
        paymentAllocationInfoList = getPaymentAllocations(mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation)
    }

    /**
     * Item ids are comma-joined and sent with a page size of 8 from offset 0. The early return
     * fires only when the order lines are null; an empty list still sends a request with an empty
     * id string. A failed search posts nothing to the matches, but the spinner is cleared either
     * way.
     */
    fun recipeSearchByBPN() {
        _progressProductsSpinnerStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val itemIds =
                mPlaceOrderResponse?.order?.orders?.map { orders -> orders?.itemId }?.filterNotNull()?.joinToString(",")?:run{
                    _progressProductsSpinnerStatus.postValue(false)
                    return@launch
                }
            val resource = searchUseCase.recipeSearchByBpn(8, 0, itemIds)
            if (resource.status == Status.SUCCESS) {
                resource.data?.let {
                    val mealsRecipeDataMapper = MealsRecipeDataMapper()
                    val orderId = mPlaceOrderResponse?.order?.orderId ?: ""
                    _recipeMatchesLiveData.postValue(
                        mealsRecipeDataMapper.getRecipeUiData(
                            it, orderId
                        )
                    )
                }
            }
            _progressProductsSpinnerStatus.postValue(false)
        }
    }

    /**
     * Searches one fixed cookbook for 8 recipes rather than searching on the order's items. The
     * item id list serves only to stop early when the order has no lines. The spinner is cleared
     * on success and on every other status.
     */
    fun recipeSearchTrending() {
        _progressProductsSpinnerStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val productIdList = mPlaceOrderResponse?.order?.orders?.map { it?.itemId }?.filterNotNull() ?: run {
                _progressProductsSpinnerStatus.postValue(false)
                return@launch
            }
            val res = searchUseCase.recipeSearchByCookbookID(
                "COOKBK01HD4EFKPSAZ753M72P22WHSDC",
                8
            )
            when (res.status) {
                Status.SUCCESS -> {
                    res.data?.let {
                        val mealsRecipeDataMapper = MealsRecipeDataMapper()
                        val orderId = mPlaceOrderResponse?.order?.orderId.orEmpty()
                        _recipeTrendingLiveData.postValue(mealsRecipeDataMapper.getRecipeUiData(it, orderId))
                    }
                    _progressProductsSpinnerStatus.postValue(false)
                }
                else -> {
                    _progressProductsSpinnerStatus.postValue(false)
                }
            }
        }
    }

    /**
     * The recipe carousel needs checkout mode, edit-enabled status and a banner cart category, all
     * at once.
     */
    fun isRecipeCarouselEnabled(): Boolean =
        isCheckoutMode && isEditOrderEnabled && isBannerOrder()

    /**
     * Uses the matching-recipes title while isMatchingRecipes is set, and the add-recipes title
     * otherwise.
     */
    @Bindable
    fun getRecipeCarouselTitle(): String =
        if (isMatchingRecipes) {
            getString(R.string.oc_meals_recipes_title_matching)
        } else {
            getString(R.string.oc_meals_recipes_title_add)
        }

    fun getCartId(): String? {
        return mPlaceOrderResponse?.order?.cartId
    }

    /**
     * This check and the two below treat a missing amount as 0.0, so only a strictly positive
     * value counts.
     */
    fun isNonSnapEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        return (baseOrderSummary?.actualTotalNonSnapItemsPrice?: 0.0) > 0.0
    }

    fun isSnapEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        return (baseOrderSummary?.actualTotalSnapItemPrice?:0.0) > 0.0
    }

    /**
     * Requires the flag, a non-empty editLevel, and an editLevel other than NA. A null editLevel
     * fails the second test.
     */
    private val isOrderAmendsEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isOrderAmendsPhaseZeroEnabled()
                && mPlaceOrderResponse?.order?.editLevel?.isEmpty()?.not() == true && mPlaceOrderResponse?.order?.editLevel != "NA"

    fun isDriverTipEligible(baseOrderSummary: BaseOrderSummary?): Boolean {
        return (baseOrderSummary?.tipAmount?:0.0) > 0.0
    }

    @get:Bindable
    val thankYouMessage: String
        get() = getString(if (isCheckoutMode) R.string.checkout_thank_you_text else R.string.order_thank_you_text)

    /**
     * A missing order id is formatted into the template as an empty string.
     */
    @get:Bindable
    val orderNumber: String
        get() {
            val orderNumberVal = mPlaceOrderResponse?.order?.orderId ?: ""
            return getString(R.string.order_number, orderNumberVal)
        }

    @Bindable
    fun getFpOrderSummaryDisclaimerVisibilty(): Boolean {
        return isFpPlanAdded
    }

    /**
     * Both gifting flags must be on, and the delivery info must mark the order as a gift.
     */
    private fun isGiftOrder(): Boolean =
        UtilFeatureFlagRetriever.isGiftingEnabled() &&
                UtilFeatureFlagRetriever.isGiftingPhase3Enabled() &&
                mPlaceOrderResponse?.order?.deliveryInfo?.gift?.isGift == true

    /**
     * Marketplace and wine orders show the cancel cutoff; other orders show the edit cutoff. A
     * missing timestamp returns an empty string before any parsing.
     */
    private fun getOrderEditCutOffDisplayTime(isContentDes: Boolean = false): String {
        return if (isMarketplaceSellerOrder() || isWineOrder()) {
            val marketPlaceCutOffTime =
                mPlaceOrderResponse?.order?.displayOrderCancelCutoffTS ?: return ""
            formatDisplayTime(marketPlaceCutOffTime, isContentDes)
        } else {
            val orderCutOffTime = mPlaceOrderResponse?.order?.displayOrderEditCutoffTS ?: return ""
            formatDisplayTime(orderCutOffTime, isContentDes)
        }
    }

    /*
     * Formats the cutoff as the time followed by "today" or "on" and the day,
     * adding the date with month when it is used as a content description.
     */

    private fun formatDisplayTime(
        orderCutOffTime: String?,
        isContentDes: Boolean = false,
    ): String = if (orderCutOffTime.isNotNullOrEmpty()) {
        // A non-empty value must match inputDateFormat, or parse throws ParseException. A cutoff
        // at 14:30 on a later Friday gives 2:30 PM on Friday. On the same day the today string
        // replaces on and the weekday. With isContentDes, a comma and the month and day follow.
        val calendar = Calendar.getInstance()
        calendar.time = inputDateFormat.parse(orderCutOffTime)!!
        val dayVal = outputDayFormat.format(calendar.time)
        val isToday = DateUtils.isToday(calendar.time.time)
        (outputDetailedTimeFormat.format(calendar.time) + " " +
                if (isToday) getString(R.string.today) else "on $dayVal").plus(
            if (isContentDes) ", ".plus(dateFormatWithMonth.format(calendar.time)) else ""
        )

    } else ""

    /**
     * The made-to-order variant keeps only the time, so 14:30 gives 2:30 PM with no day text.
     */
    private fun formatDisplayTimeMTO(
        orderCutOffTime: String?,
    ): String = if (orderCutOffTime.isNotNullOrEmpty()) {
        val calendar = Calendar.getInstance()
        calendar.time = inputDateFormat.parse(orderCutOffTime)!!
        (outputDetailedTimeFormat.format(calendar.time))

    } else ""

    /**
     * True whenever the order carries an isEditable value, even false. Only a missing value hides
     * the section.
     */
    val editOrderVisibility: Boolean
        get() = mPlaceOrderResponse?.order?.isEditable != null

    /**
     * Cases are checked in priority order: gift orders, then order amends, then marketplace or
     * wine with the cutoff time, then edit-enabled orders with the cutoff time, then
     * made-to-order, and finally the cutoff-passed text.
     */
    val orderConfirmationCutOffString: String
        get() = when {
            isGiftOrder() -> {
                getString(R.string.update_your_gift_order_content_cutoff)
            }
            isOrderAmendsEnabled -> {
                getString(R.string.update_your_order_content_cutoff_order_amend)
            }
            else -> {
                when {
                    isMarketplaceSellerOrder() || isWineOrder() -> {
                        getString(
                            R.string.marketplace_wine_update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTime
                        )
                    }

                    isEditOrderEnabled -> {
                        getString(
                            R.string.update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTime
                        )
                    }

                    isMTOOrder() -> {
                        getString(R.string.deli_prep_order)
                    }

                    else -> {
                        getString(R.string.hs_update_your_order_content_cutoff_passed)
                    }
                }
            }
        }

    /**
     * Same order of cases as orderConfirmationCutOffString, but filled with the
     * content-description form of the cutoff time.
     */
    val orderConfirmationCutOffStringDes: String
        get() = when {
            isGiftOrder() -> {
                getString(R.string.update_your_gift_order_content_cutoff)
            }
            isOrderAmendsEnabled -> {
                getString(R.string.update_your_order_content_cutoff_order_amend)
            }
            else -> {
                when {
                    isMarketplaceSellerOrder() || isWineOrder() -> {
                        getString(
                            R.string.marketplace_wine_update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTimeDes
                        )
                    }

                    isEditOrderEnabled -> {
                        getString(
                            R.string.update_your_order_content_cutoff_new,
                            orderEditCutoffDisplayTimeDes
                        )
                    }

                    isMTOOrder() -> {
                        getString(R.string.deli_prep_order)
                    }

                    else -> {
                        getString(R.string.hs_update_your_order_content_cutoff_passed)
                    }
                }
            }
        }

    /**
     * This SNAP subtotal row and the non-SNAP row below show the amount only, with subtotal,
     * quantity and info icon hidden. A missing amount formats as $0.00.
     */
    private fun createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        return EstimatedItem(name = mContext.getString(R.string.snap_ebt_subtotal_title), value = format.format(baseOrderSummary?.actualTotalSnapItemPrice ?: 0.0), showSubTotal = false, showQuantity = false, showInfoIcon = false)
    }

    private fun createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        return EstimatedItem(name = mContext.getString(R.string.non_snap_ebt_subtotal_title), value = (format.format(baseOrderSummary?.actualTotalNonSnapItemsPrice ?: 0.0)), showSubTotal = false, showQuantity = false, showInfoIcon = false)
    }

    private fun createSnapItemBlock(baseOrderSummary: BaseOrderSummary, format: NumberFormat): List<EstimatedItem> {
        val list = mutableListOf<EstimatedItem>()

        if (isPaymentTypeSnap) {
            if (isSnapEligible(baseOrderSummary)) {
                list.add(createActualTotalSnapItemPriceEstimatedItem(baseOrderSummary, format))
            }
            if(isNonSnapEligible(baseOrderSummary)){
                list.add(createActualTotalNonSnapItemPriceEstimatedItem(baseOrderSummary, format))
            }
        }

        return list
    }

    /**
     * Builds the delivery fee row, then the service fee row, each only when the summary holds that
     * fee. A fee counts as waived only when feeWaived is true and both amounts exist with actual
     * above current. For example, actual 9.95 and current 0.0 show $0.00, with $9.95 as the
     * previous value and, for delivery, a starred title. Otherwise the actual fee is shown, or
     * $0.00 when it is missing.
     */
    @Bindable
    fun getAdobeKeys(): MutableList<EstimatedItem>? {
        val list = mutableListOf<EstimatedItem>()
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

        mPlaceOrderResponse?.wysiwygOrderSummary?.deliveryFee?.let {
            val actualFee = it.actualFee
            val currentFee = it.currentFee
            val isFeeWaive = (it.feeWaived == true) && currentFee != null && actualFee != null && actualFee > currentFee
            val title = if (isFeeWaive) {
                mContext.getString(R.string.delivery_fee_title).asterisk()
            } else {
                mContext.getString(R.string.delivery_fee_title)
            }
            val previousFee = if (isFeeWaive) {
                formatter.format(actualFee ?: 0.0)
            } else {
                null
            }

            val item = if (isFeeWaive) {
                currentFee ?: 0
            } else {
                actualFee ?: 0
            }

            val value = formatter.format(item)
            val title1 = bannerDisclaimerPreferences.checkoutDeliveryFeeTitle
            val message = bannerDisclaimerPreferences.checkoutDeliveryFeeMessage
            val deliveryFeeInfo = InfoData(title1, message)
            list.add(EstimatedItem(name = title, value = value, showSubTotal = false, showQuantity = false, previousValue = previousFee, isFeeWaive = isFeeWaive, infoData = deliveryFeeInfo))
        }

        mPlaceOrderResponse?.wysiwygOrderSummary?.serviceFee?.let {
            val actualFee = it.actualFee
            val currentFee = it.currentFee
            val isFeeWaive = (it.feeWaived == true) && currentFee != null && actualFee != null && actualFee > currentFee
            val title = mContext.getString(R.string.service_fee_title)
            val previousFee = if (isFeeWaive) {
                formatter.format(actualFee ?: 0.0)
            } else {
                null
            }
            val value = formatter.format(if (isFeeWaive) currentFee ?: 0 else actualFee ?: 0)
            val title1 = bannerDisclaimerPreferences.checkoutServiceFeeTitle
            val message = bannerDisclaimerPreferences.checkoutServiceFeeMessage

            val serviceFeeInfo = InfoData(title1, message)
            list.add(EstimatedItem(name = title, value = value, showSubTotal = false, showQuantity = false, previousValue = previousFee, isFeeWaive = isFeeWaive, infoData = serviceFeeInfo))

        }

        return list
    }

    /**
     * Builds the whole EBT detail list just to test whether it has rows. It also needs the EBT
     * method's SNAP-or-cash switch to be on.
     */
    @Bindable
    fun isEbtTransactionVisible(): Boolean  = MethodsInPaymentV2.EBT.isSnapOrCashEnabled() && getEbtTransactionDetailsList().isNotEmpty()

    /**
     * A null frequency counts as 1. A frequency of 1 or less gives every- plus week_txt, while 3
     * gives every-3- plus weeks_txt.
     */
    private fun getAnalyticsSNSFrequency(frequency : Int?) : String {
        val sns = frequency ?:1
        return if (sns <=1) "every-".plus(mContext.getString(R.string.week_txt)) else "every-".plus(sns).plus("-").plus(mContext.getString(R.string.weeks_txt))
    }

    /**
     * Item saving parts come from getSavingValues. event343 is the item's clubCardSaving plus the
     * club card total from its savings list, so 0.5 plus 0.25 gives 0.75. event344 carries the
     * first value of the other-savings triple, event346 the second and event345 the third. The
     * add-products form also leads with the base price as event364.
     */
    fun estimatedCardSavingsByIdForAnalytics(orderItems: OrderItems, isAddProducts : Boolean = false, promotions: List<OrderPromotion>?= emptyList()) : String {

        val savings = getSavingValues(orderItems)
        val cardSavings = savings.first
        val savingsByVendor = savings.second

        val employeeSaving = savingsByVendor.first
        val mLsCashSaving = savingsByVendor.second
        val vendorSaving = savingsByVendor.third
        totalPromoCodeSavings = promotions?.filterNotNull()?.sumOf { it.discount ?: 0.0 }?: 0.0

        // Club card saving stays null (and is reported as such) when the item has no price data
        return if (isAddProducts) {
            "event364=${orderItems.itemPrice?.basePrice ?: ""}|event343=${orderItems.itemPrice?.clubCardSaving?.let { it + cardSavings }}" +
                    "|event344=$employeeSaving|event345=$vendorSaving|event346=$mLsCashSaving|event347=$totalPromoCodeSavings"
        }
        else "event343=${orderItems.itemPrice?.clubCardSaving?.let { it + cardSavings }}" +
                "|event344=$employeeSaving|event345=$vendorSaving|event346=$mLsCashSaving|event347=$totalPromoCodeSavings"
    }

    /**
     * Category names are matched exactly. Two names feed the rewards total and two feed the J4U
     * total; any other name, and any entry without a name, is ignored.
     */
    fun estimatedCardSavingsByNameForAnalytics() {
        mPlaceOrderResponse?.wysiwygOrderSummary?.cardSavings?.forEach {
            val savingCategoryName = it.savingsCategoryName
            if (savingCategoryName != null) {
                val savingAmount: Double = it.savingsAmount ?: 0.0
                when (savingCategoryName) {
                    "Rewards and CashOff" , "Rewards Savings"-> rewardsSavings += savingAmount
                    "Club Card Savings" -> clubCardSavings += savingAmount
                    "J4U Savings", "Just for U Savings"-> j4uSavings += savingAmount
                    "Employee Savings" -> employeeSavings += savingAmount
                }
            }
        }

    }

    /**
     * True when any order line's id equals the recommended product's id.
     */
    fun isRecomProductAddedInCart(): Boolean {
        return mPlaceOrderResponse?.order?.orders?.any { it?.itemId.equals(Utils.getRecommendedProductBpnNum()) } ?: false
    }

    /**
     * The argument must be a non-null WysiwygOrderSummary, because the cast throws for null or for
     * any other BaseOrderSummary type.
     */
    private fun createEstimatedSubTotalItem(baseOrderSummary: BaseOrderSummary?, format: NumberFormat): EstimatedItem {
        val estimatedSubtotal = if (isCheckoutMode) {
        Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_subtotal_title))
        } else {
        mContext.getString(R.string.estimated_subtotal_title)
        }
        val estimatedSubtotalValue: Double = (baseOrderSummary as WysiwygOrderSummary).estimatedSubTotal ?: 0.0
        val formattedEstimatedSubtotalValue = format.format(estimatedSubtotalValue)
        return EstimatedItem(name = estimatedSubtotal, value = formattedEstimatedSubtotalValue, showSubTotal = true, showQuantity = true, showInfoIcon = false)
    }

    /**
     * Empty for any non-wine order.
     */
    fun getEVarsForWineShop() = if(isWineOrder()) "eVar44=$wineCartId"  else ""

    /**
     * The page comes from the stored schedule-and-save status for this item, or pdp when none is
     * stored; non-subscribed items give an empty string. A subscribed item stored from page X with
     * a frequency of 2 gives eVar69=X#subscribe#every-2- followed by weeks_txt.
     */
    fun getEVarsForSNS(orderItems: OrderItems): String {
        val map: HashMap<String, ScheduleAndSaveStatus>? = UserPreferences(Settings.GetSingltone().appContext).scheduleAndSaveStatusHashMap
        val scheduleSaveStatus = map?.get(orderItems.itemId)
        val fromPage = if (scheduleSaveStatus != null) scheduleSaveStatus.fromPage else "pdp"
        val frequency = orderItems.snsSub?.snsFrequency?.count
        val snsFrequency = getAnalyticsSNSFrequency(frequency)

        return if (orderItems.snsSub?.isSnSSub == true)  "eVar69=$fromPage#subscribe#$snsFrequency"
        else ""
    }

    /**
     * Only applied promotions of the two accepted types count. Promotions contribute their name
     * and coupon codes their externalId. Blank results are dropped before the rest are joined with
     * commas.
     */
    @Bindable
    fun getPromoCodes(): String {
        val orderPromotions = mPlaceOrderResponse?.wysiwygOrderSummary?.promotions
        return orderPromotions?.asSequence()
            ?.filterNotNull()
            ?.filter { promotion -> promotion?.promoType != null
                    && ((promotion.promoType == PromotionConstants.PROMOTION
                    || promotion.promoType == PromotionConstants.COUPON_CODE) && promotion.promoStatus == PromotionConstants.APPLIED)
            }
            ?.map { promotion ->
               if (promotion?.promoType == PromotionConstants.PROMOTION) promotion.name else promotion?.externalId
            }
            ?.filter { name -> !name.isNullOrEmpty() }
            ?.joinToString(", ") ?: ""
    }

    /**
     * Uses the first EBT payment's token: its last four characters, or the whole token if it is
     * shorter. With no EBT payment or no token, the title is empty.
     */
    @Bindable
    fun getEbtTransactionTitle(): String {
        val transactionId = mPlaceOrderResponse?.order?.payments?.filter {
            it?.type == MethodsInPaymentV2.EBT.nameInResponse
        }?.getOrNull(0)?.token?.takeLast(4) ?: return ""
        return if (isCheckoutMode)getString(
            R.string.ebt_transaction_title_order_confirmation,
            transactionId) else  getString(R.string.ebt_transaction_title_edit_order_confirmation,transactionId)
    }

    @Bindable
    fun getEbtTransactionDetailsList(): List<EstimatedItem> {
        val ebtTransactionDetailsList = mutableListOf<EstimatedItem>()
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        ebtTransactionDetailsList.addAll(createTransactionDetailsBlock(numberFormat))
        return ebtTransactionDetailsList
    }

    /**
     * Needs a DUG order, in any casing, whose bag fee toggle is on.
     */
    fun shouldShowBYOBBanner(): Boolean =
        mPlaceOrderResponse?.order?.serviceType.equals("DUG", true) && getBagPrefToggleEnabled()

    fun isPointsForServiceEnabled(): Boolean {
        return UtilFeatureFlagRetriever.isPointsForServiceEnabled()
    }

    fun getBagPrefToggleEnabled() = mPlaceOrderResponse?.order?.bagFeePreference?.toggleEnabled == true

    /**
     * True when the bag preference toggle has any value, on or off, and the service type is DUG in
     * any casing.
     */
    fun isCustomerBagPreferenceAvailable(): Boolean =
        !mPlaceOrderResponse?.order?.bagFeePreference?.toggleEnabled.isNull() && mPlaceOrderResponse?.order?.serviceType.equals(
            "DUG", true
        )

    /**
     * Rows are added in a fixed order: the items subtotal, the savings row, taxes and fees, the
     * driver tip, promotions when the EPE flag is off, the payment rows, and finally the estimated
     * total when the ROKT flag is off. A row whose data is missing or not positive is left out.
     */
    @Bindable
    fun getEstimatedTotalList(): List<EstimatedItem> {
        val estimatedTotalList = mutableListOf<EstimatedItem>()
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        mPlaceOrderResponse?.wysiwygOrderSummary?.let {
            if ((it.totalItemQuantity ?: 0) > 0) {
                // The subtotal title depends on the order type, and the first match wins. The ROKT
                // flag gives the sentence-case subtotal title. Otherwise made-to-order gives the
                // banner with deli, marketplace the seller name, other non-wine orders the banner
                // name, and wine the wine title. Each non-ROKT title is filled with the total
                // quantity, for example 3.
                val totalPrimaryItems = if (isOrderConfirmationROKTPlacementEnabled()) {
                    getString(R.string.estimated_subtotal_title_sentence_case)
                } else if (isMTOOrder()) {
                    String.format(
                        mContext.getString(R.string.mto_items_txt),
                        getBannerName(),
                        getString(R.string.deli),
                        mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                    )
                } else if (!isWineOrder()) {
                    if (isMarketplaceSellerOrder()) {
                        String.format(
                            mContext.getString(R.string.marketplace_items_txt),
                            getSellerName(),
                            mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                        )
                    } else {
                        String.format(
                            mContext.getString(R.string.marketplace_items_txt),
                            getBannerName(),
                            mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                        )
                    }
                } else if (isWineOrder()) {
                    String.format(
                        getString(R.string.marketplace_items_txt),
                        getString(R.string.vine_and_cellar_wine_title),
                        mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                    )
                } else {
                    String.format(
                        mContext.getString(
                            R.string.marketplace_items_txt,
                            getBannerName(),
                            mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity.toString()
                        )
                    )
                }

                estimatedTotalList.add(
                    EstimatedItem(
                        name = totalPrimaryItems,
                        value = numberFormat.format(mPlaceOrderResponse?.wysiwygOrderSummary?.totalBasePrice ?: 0.0),
                        isAddUpgrade = true,
                        isRegularTextHeaderAddUpgrade = true
                    )
                )
            }
        }

        // Includes promotions in the savings total when the EPE flag is on. A positive total such
        // as 4.5 becomes one expandable row with a negative formatted value. Its nested rows are
        // the card savings plus, with the EPE flag on, the promotion rows.
        val savings = mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavingsWithPromo(isEpeEcomPromoEnabled()) ?: 0.0
        if (savings > 0.0) {
            var savingsList = if(isCheckoutMode){
                Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_savings_title))
            }else {
                getString(R.string.estimated_savings_title)
            }
            var value = numberFormat.format(-(mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavingsWithPromo(isEpeEcomPromoEnabled()) ?: 0.0))
            estimatedTotalList.add(
                EstimatedItem(
                    name = savingsList,
                    value = value,
                    isAddUpgrade = true,
                    isRegularTextHeaderAddUpgrade = true,
                    isTotalSavings = !isOrderConfirmationROKTPlacementEnabled(),
                    secondaryValue = null,
                    isExpandable = true,
                    addUpgradeType = AnalyticsAction.ORDERS_SAVINGS_SUMMARY,
                    estimatedItems = if(isEpeEcomPromoEnabled()) {createItemsForSavings()?.toMutableList()?.plus(
                        createListItemsForWYSIWYGPromos(numberFormat)
                    )}else{createItemsForSavings()?.toMutableList()}
                )
            )
        }
        // The tax block adds at most one expandable row. The tip block adds a row only when the
        // tip section applies and the tip is positive.
        estimatedTotalList.addAll(createTaxAndFeeBlock(mPlaceOrderResponse?.wysiwygOrderSummary, numberFormat))
        if (showDriverTipSection(mPlaceOrderResponse?.wysiwygOrderSummary)) {
            estimatedTotalList.addAll(createDriverTipBlock(mPlaceOrderResponse?.wysiwygOrderSummary, numberFormat))
        }
        // The subscription type is read here but its value is not used.
        mPlaceOrderResponse?.wysiwygOrderSummary?.subscriptionDetails?.subscriptionType
        // With the EPE promo flag on, promos are already nested in the savings row's
        // estimatedItems, so they are added as top-level rows only when the flag is off. This
        // keeps them from being listed twice.
        if(isEpeEcomPromoEnabled().not()) {
            estimatedTotalList.addAll(createListItemsForWYSIWYGPromos(numberFormat))
        }
        // With the ROKT flag on, the payment part is built in this order: credit on account (when
        // both the banner-cash and COA switches are on), the V2 tender block except for
        // made-to-order, a subscription savings line when it applies, and the authorization
        // disclaimer.
        if (isOrderConfirmationROKTPlacementEnabled()) {
            if (isBannerCashCheckoutEnabled() && MethodsInPaymentV2.CreditOnAccount.enabled) {
                val coaEstimatedItem = createCOAEstimatedItem(mPlaceOrderResponse?.wysiwygOrderSummary,numberFormat)
                coaEstimatedItem?.let {
                    estimatedTotalList.add(coaEstimatedItem)
                }
            }
            if(!isMTOOrder()) {
                estimatedTotalList.addAll(createTenderAllocationSummaryBlockV2(numberFormat))
            }

            if (getSubscriptionDiscount()) {
                val subscriptionText = getSubscriptionText()
                estimatedTotalList.add(
                    EstimatedItem(
                        name = subscriptionText,
                        value = "",
                        isTotalSavings = true,
                        isFullAuthMsg = true
                    )
                )
            }

            // The disclaimer row is added even when its message text is empty, so it always ends
            // the ROKT list.
            val fullAuthorizationMessage = getFullAuthorizationMessage()
            estimatedTotalList.add(
                EstimatedItem(
                    name = fullAuthorizationMessage,
                    value = "",
                    isFullAuthMsg = true
                )
            )
        }
        //Showing BannerCash in tender section.
        else if(isBannerCashCheckoutEnabled()) {
            // With banner cash on and ROKT off, only the credit-on-account row is added here. The
            // other tenders are shown through newPaymentsList instead.
            var coaEstimatedItem: EstimatedItem? = null
            if(MethodsInPaymentV2.CreditOnAccount.enabled) {
                coaEstimatedItem = createCOAEstimatedItem(mPlaceOrderResponse?.wysiwygOrderSummary, numberFormat)
                coaEstimatedItem?.let {
                    estimatedTotalList.add(coaEstimatedItem)
                }
            }
        }else{
            // With neither ROKT nor banner cash, the original tender block supplies both the
            // credit row and the other tenders.
            estimatedTotalList.addAll(createTenderAllocationSummaryBlock(numberFormat))
        }
        if(isOrderConfirmationROKTPlacementEnabled().not())
            estimatedTotalList.add(createEstimateTotalItemBlock(numberFormat))
        return estimatedTotalList
    }

    /**
     * A total of exactly 0.0 is turned into null before formatting, so zero savings and missing
     * savings reach formatCurrency the same way. Callers test the result with isNullOrBlank.
     */
    fun getTotalSavingsFormatted(): String {
        val value = mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavingsWithPromo(isEpeEcomPromoEnabled())
        return formatCurrency(value.takeIf { it == null || it != 0.0 })
    }

    fun isBannerCashCheckoutEnabled() = UtilFeatureFlagRetriever.enableBannerCashCheckout()

    /**
     * Builds the allocation cache on demand, drops credit on account in any casing, and keeps
     * tenders whose first allocation is positive. getPaymentAllocations gives every entry exactly
     * one Allocation, which the first() calls rely on.
     */
    private fun createNonCOATenderAllocationSummaryBlock(format: NumberFormat): MutableList<EstimatedItem> {
        if (paymentAllocationInfoList.isEmpty()) {
            val fundsAllocation = mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation
            paymentAllocationInfoList = getPaymentAllocations(fundsAllocation)
        }
        val estimatedItems = mutableListOf<EstimatedItem>()
        val nonCOATenders = paymentAllocationInfoList.filter {
            !it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true)
        }

        if (nonCOATenders.isNotEmpty()) {
            val validNonCOATender = nonCOATenders.filter {
                (it.allocation.first().amount ?: 0.0) > 0.0
            }
            validNonCOATender.forEachIndexed { index, paymentAllocationInfo ->
                val cardDetails = paymentAllocationInfo.getCardData(true)
                val allocationAmount = format.format(paymentAllocationInfo.allocation.first().amount)
                val isShowDetails = !isBannerCashCheckoutEnabled() && index == 0
                estimatedItems.add(
                    EstimatedItem(
                        cardDetails,
                        allocationAmount,
                        showDetails = isShowDetails
                    )
                )
            }
        }
        return estimatedItems
    }

    /**
     * Method creates UI list for the tender list
     * while creating items for the UMA layout
     */
    @get:Bindable
    val newPaymentsList: MutableList<EstimatedItem>
        get() {
            // Empty with banner cash off. Otherwise a header row goes first, followed by one row
            // per non-credit tender. When no tender has a positive amount the header is left out
            // as well, and the list is empty.
            if (!isBannerCashCheckoutEnabled()) {
                return emptyList<EstimatedItem>().toMutableList()
            }

            val list = mutableListOf<EstimatedItem>()
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            // First add the tenders other than COA
            val allocationSummaryBlock = createNonCOATenderAllocationSummaryBlock(format)

            if (allocationSummaryBlock.isNotEmpty()) {
                list.add(
                    0,
                    EstimatedItem(
                        getString(R.string.payment_title),
                        "",
                        showTitleLayoutAutoWrap = true,
                        showDetails = true
                    )
                )
                list.addAll(allocationSummaryBlock)
            }

            return list
        }

    /**
     * 0 when no summary or no quantity is stored.
     */
    val totalItemQuantity: Int
        get() = (mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity) ?: 0

    /**
     * Maps the two plan codes to their labels. Any other code, null included, gets the free-trial
     * label.
     */
    private fun getFPSubscriptionType(type: String?): String {
        return when (type) {
            "ANNUALPLAN" -> getString(R.string.annual_plan)

            "MONTHLYPLAN" -> getString(R.string.monthly_plan)

            else -> getString(R.string.free_trial)
        }
    }

    /**
     * Checks whether the driver tip section should be shown.
     */
    private fun showDriverTipSection(baseOrderSummary: BaseOrderSummary?): Boolean {
        return isCheckoutMode ||
                (mPlaceOrderResponse?.order?.serviceType.equals("Delivery", ignoreCase = true)
                        && baseOrderSummary?.tipAmount?.toDouble() != null)

    }

    /**
     * Method to create Driver tip block for the UMA page.
     */
    private fun createDriverTipBlock(
        baseOrderSummary: BaseOrderSummary?,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        val list: MutableList<EstimatedItem> = mutableListOf()
        if (isDriverTipEligible(baseOrderSummary)) {
            val estimatedItem = EstimatedItem(
                getString(R.string.driver_tip_text),
                format.format(baseOrderSummary?.tipAmount ?: 0.0),
                showTitleLayoutAutoWrap = false,
                showDiscountLayout = false,
                infoData = InfoData(
                    bannerDisclaimerPreferences.checkoutDriverTipTitle,
                    bannerDisclaimerPreferences.checkoutDriverTipMessage
                )
            )
            list.add(estimatedItem)
        }
        return list
    }

    /**
     * Method to create EstimatedItem corresponding to wysiwyg promos
     * for the UMA page
     */
    private fun createListItemsForWYSIWYGPromos(format: NumberFormat): List<EstimatedItem> {
        // Every promotion in the summary gets a row, applied or not. A null code becomes an empty
        // title, and a null or non-positive discount an empty value; a discount of 2.0 shows as a
        // negative two dollars. The EPE flag swaps the discount and auto-wrap layouts for the
        // toast icon.
        val list = mutableListOf<EstimatedItem>()
        mPlaceOrderResponse?.run {
            wysiwygOrderSummary?.promotions?.asSequence()?.forEach { promo ->
                val promotionName = promo?.code ?: ""
                val showDiscountLayout = !isEpeEcomPromoEnabled()
                val titleLayoutAutoWrap = !isEpeEcomPromoEnabled()
                val discountAmount = promo?.discount?.takeIf {
                    it > 0.0
                }?.let { format.format(it.unaryMinus()) } ?: ""
                val showSubtitlePlacement = isOrderConfirmationROKTPlacementEnabled().not()
                val showToastMessageIcon = isEpeEcomPromoEnabled()
                list.add(
                    EstimatedItem(
                        promotionName,
                        discountAmount,
                        showDiscountLayout = showDiscountLayout,
                        showTitleLayoutAutoWrap = titleLayoutAutoWrap,
                        showEstimatedTitleSubtitlePlacement = showSubtitlePlacement,
                        showSubWysiwyg = true,
                        showToastMessageIcon = showToastMessageIcon,
                        showReturnPolicy = true,
                    )
                )
            }
        }
        return list
    }

    /**
     * method to create the list of promotion items for non WYSIWYG promos
     */
    private fun createListItemsForNonWYSIWYGPromos(format: NumberFormat): List<EstimatedItem> {
        val list = mutableListOf<EstimatedItem>()
        mPlaceOrderResponse?.order?.promotions?.let { promotions ->
            if (promotions.isNotEmpty()) {
                mPlaceOrderResponse?.order?.promotions?.forEach { promo ->
                    val promotionName = promo?.code ?: ""
                    val discountAmount = promo?.discount?.takeIf {
                        it > 0.0
                    }?.let { format.format(it.unaryMinus()) } ?: ""
                    list.add(
                        EstimatedItem(
                            promotionName,
                            discountAmount,
                            showDiscountLayout = false,
                            showTitleLayoutAutoWrap = true,
                            showEstimatedTitleSubtitlePlacement = true,
                            showSubWysiwyg = true,
                            showReturnPolicy = true
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Method creates UI list for the taxes / fees
     * for checkout/order confirmation page
     */
    private fun createTaxAndFeeBlock(
        baseOrderSummary: BaseOrderSummary?,
        format: NumberFormat
    ): MutableList<EstimatedItem> {
        // Adds at most one row, and only when the summary has tax data. The row expands into the
        // per-item rows from createListItemsForTaxation, and the ROKT flag turns on its discount
        // and auto-wrap layouts.
        val list: MutableList<EstimatedItem> = mutableListOf()
        baseOrderSummary?.tax?.let {
            val estimatedItem = EstimatedItem(
                getString(R.string.est_taxes_n_fees),
                showDiscountLayout = isOrderConfirmationROKTPlacementEnabled(),
                showTitleLayoutAutoWrap = isOrderConfirmationROKTPlacementEnabled(),
                value = format.format(it.total ?: 0.0),
                showEstimatedTitleSubtitlePlacement = false,
                infoData = InfoData(
                    bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle,
                    bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                ),
                isExpandable = true,
                estimatedItems = createListItemsForTaxation(baseOrderSummary)
            )
            list.add(estimatedItem)
        }
        return list
    }

    private fun createCOAEstimatedItem(
        baseOrderSummary: BaseOrderSummary?,
        format: NumberFormat
    ) : EstimatedItem? {
        // The row appears when appliedCoa, or failing that creditOnAccount, is positive. Its value
        // is always the negated appliedCoa, using 0.0 when appliedCoa is null.
        val couponAmount = getCoaAmount(baseOrderSummary)
        return if (couponAmount > 0.0) {
            EstimatedItem(
                getString(R.string.uma_checkout_coa_credit_applied),
                format.format(-(baseOrderSummary?.appliedCoa ?: 0.0)),
                showDiscountLayout = true,
                showTitleLayoutAutoWrap = true,
                showEstimatedTitleSubtitlePlacement = true,
                infoData = InfoData(
                    bannerDisclaimerPreferences.checkoutCreditOnAccountTitle,
                    bannerDisclaimerPreferences.checkoutCreditOnAccountMessage
                )
            )
        } else null
    }

    // For getting all the allocations of a payment
    fun getPaymentAllocations(
        fundsAllocation: FundsAllocation?
    ): List<PaymentAllocationInfo> {

        // An empty or missing summary resets every shared payment method and returns an empty
        // list. Otherwise tenders are looked up in a fixed order: banner cash (behind its flag),
        // EBT SNAP, EBT cash, FSA/HSA (behind its flag), direct spend, credit on account, credit
        // card, then PayPal. Only the first match of each is taken, so the result holds at most
        // one entry per method.
        val allocations = arrayListOf<PaymentAllocationInfo>()
        val allocationSummary = fundsAllocation?.tenderAllocationSummary
        val paymentsList = mPlaceOrderResponse?.order?.payments
        if (allocationSummary.isNullOrEmpty()) {
            MethodsInPaymentV2.resetAll()
            return allocations
        }

        if(isBannerCashCheckoutEnabled()){
            val bannerCashUsedAmount =
                fundsAllocation?.data?.totalBannerCashAmount?.toDoubleOrNull() ?:0.0
            val bannerCashRemainingAmount =
                fundsAllocation?.data?.totalBannerCashDeltaAmount?.toDoubleOrNull() ?:0.0
            val bannerCashTender =
                allocationSummary.find { it.getPaymentTypeValue().paymentType.equals(BannerCash.nameInResponse, ignoreCase = true) }

            if (bannerCashTender != null) {
                val bannerCashAllocationItem = arrayListOf<Allocation>()
                bannerCashAllocationItem.add(
                    Allocation(
                        bannerCashUsedAmount,
                        bannerCashRemainingAmount
                    )
                )
                allocations.add(
                    PaymentAllocationInfo(
                        bannerCashAllocationItem,
                        bannerCashTender.getPaymentTypeValue().paymentType,
                        bannerCashTender.paymentSubType ?: "",
                        bannerCashTender.token?.takeLast(4) ?: ""
                    )
                )
                BannerCash.setProperties(
                    TenderAllocation(
                        AcceptedPaymentTypes.BANNERCASH,
                        bannerCashUsedAmount.toDouble(),
                        bannerCashRemainingAmount.toDouble()
                    )
                )
            } else
                BannerCash.resetProperties()

        }

        // EBT Snap
        var ebtSnapAllocation =
            allocationSummary.find { it.paymentSubType == EBT.Snap.nameInResponse }
        val ebtSnapPaymnetInfo =
            paymentsList?.find { it?.subType == EBT.Snap.nameInResponse }

        // When the SNAP allocation has no balance, the matching payment's amount is written into
        // the allocation object itself, so later readers of the response's tenderAllocationSummary
        // see the filled value. SNAP and cash are matched by exact subtype; the other tenders are
        // matched by payment type, ignoring case.
        if (ebtSnapAllocation?.balanceAmount.isNull() && ebtSnapAllocation != null) {
            ebtSnapAllocation?.balanceAmount = ebtSnapPaymnetInfo?.amount
        }

        if (ebtSnapAllocation != null) {
            val ebtSnapAllocationItem = arrayListOf<Allocation>()
            ebtSnapAllocationItem.add(
                Allocation(
                    ebtSnapAllocation.amount,
                    ebtSnapAllocation.balanceAmount ?: 0.0,
                    EBT.Snap.displayName
                )
            )
            allocations.add(
                PaymentAllocationInfo(
                    ebtSnapAllocationItem,
                    ebtSnapAllocation.getPaymentTypeValue().paymentType,
                    ebtSnapAllocation.paymentSubType ?: "",
                    ebtSnapAllocation.token?.takeLast(4) ?: ""
                )
            )
            // Stores the allocation in the shared EBT.Snap object. createTransactionDetailsBlock
            // and getOrderPaymentDetails later read its balanceAmount from there.
            EBT.Snap.setProperties(ebtSnapAllocation)
        } else
            EBT.Snap.resetProperties()

        // EBT Cash
        var ebtCashAllocation =
            allocationSummary.find { it.paymentSubType == EBT.Cash.nameInResponse }
        val ebtCashPaymnetInfo =
            paymentsList?.find { it?.subType == EBT.Cash.nameInResponse }

        // Same in-place balance fill as for SNAP, using the cash payment's amount.
        if (ebtCashAllocation?.balanceAmount.isNull() && ebtCashAllocation != null) {
            ebtCashAllocation?.balanceAmount = ebtCashPaymnetInfo?.amount
        }

        if (ebtCashAllocation != null) {
            val ebtCashAllocationItem = arrayListOf<Allocation>()
            ebtCashAllocationItem.add(
                Allocation(
                    ebtCashAllocation.amount,
                    ebtCashAllocation.balanceAmount ?: 0.0,
                    EBT.Cash.displayName
                )
            )
            allocations.add(
                PaymentAllocationInfo(
                    ebtCashAllocationItem,
                    ebtCashAllocation.getPaymentTypeValue().paymentType,
                    ebtCashAllocation.paymentSubType ?: "",
                    ebtCashAllocation.token?.takeLast(4) ?: ""
                )
            )
            EBT.Cash.setProperties(ebtCashAllocation)
        } else
            EBT.Cash.resetProperties()

        // FSA_HSA
        if (UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled()) {
            val fsaHsaAllocation =
                allocationSummary.find { it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.FSAHSA.nameInResponse, ignoreCase = true) }
            if (fsaHsaAllocation != null) {
                val fsaHsaAllocationList = arrayListOf<Allocation>()
                val fsaHsa = Allocation(fsaHsaAllocation.amount, fsaHsaAllocation.balanceAmount ?: 0.0)
                fsaHsaAllocationList.add(fsaHsa)

                allocations.add(
                    PaymentAllocationInfo(
                        fsaHsaAllocationList,
                        fsaHsaAllocation.getPaymentTypeValue().paymentType,
                        fsaHsaAllocation.paymentSubType ?: "",
                        fsaHsaAllocation.token?.takeLast(4) ?: "",
                        cardExpired = fsaHsaAllocation.cardExpired,
                        cardExpiringSoon = fsaHsaAllocation.cardExpiringSoon,
                        displayCVV = fsaHsaAllocation.displayCVV
                    )
                )
                FSAHSA.setProperties(fsaHsaAllocation)
            } else
                FSAHSA.resetProperties()
        }

        // Direct Spend
        val directSpendAllocation =
            allocationSummary.find { it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.DirectSpend.nameInResponse, ignoreCase = true) }
        if (directSpendAllocation != null) {
            val directSpendAllocationList = arrayListOf<Allocation>()
            val ds = Allocation(directSpendAllocation.amount, directSpendAllocation.balanceAmount ?: 0.0)
            directSpendAllocationList.add(ds)

            allocations.add(
                PaymentAllocationInfo(
                    directSpendAllocationList,
                    directSpendAllocation.getPaymentTypeValue().paymentType,
                    directSpendAllocation.paymentSubType ?: "",
                    directSpendAllocation.token?.takeLast(4) ?: ""
                )
            )
            DirectSpend.setProperties(directSpendAllocation)
        } else
            DirectSpend.resetProperties()

        // Credit On Account
        val creditOnAccount =
            allocationSummary.find { it.getPaymentTypeValue().paymentType.equals(CreditOnAccount.nameInResponse, ignoreCase = true) }
        // No token is passed for credit on account, unlike the card tenders.
        if (creditOnAccount != null) {
            val creditOnAccountAllocationList = arrayListOf<Allocation>()
            val coa = Allocation(creditOnAccount.amount, creditOnAccount.balanceAmount ?: 0.0)
            creditOnAccountAllocationList.add(coa)

            allocations.add(
                PaymentAllocationInfo(
                    creditOnAccountAllocationList,
                    creditOnAccount.getPaymentTypeValue().paymentType,
                    creditOnAccount.paymentSubType ?: ""
                )
            )
            CreditOnAccount.setProperties(creditOnAccount)
        } else
            CreditOnAccount.resetProperties()


        // Credit Card
        val creditCard =
            allocationSummary.find { it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, ignoreCase = true) }
        if (creditCard != null) {
            val creditCardAllocationList = arrayListOf<Allocation>()
            val cc = Allocation(creditCard.amount, creditCard.balanceAmount ?: 0.0)
            creditCardAllocationList.add(cc)

            allocations.add(
                PaymentAllocationInfo(
                    creditCardAllocationList,
                    creditCard.getPaymentTypeValue().paymentType,
                    creditCard.paymentSubType ?: "",
                    creditCard.token?.takeLast(4) ?: "",
                    cardExpired = creditCard.cardExpired,
                    cardExpiringSoon = creditCard.cardExpiringSoon,
                    displayCVV = creditCard.displayCVV
                )
            )
            CreditCard.setProperties(creditCard)
        } else
            CreditCard.resetProperties()

        // Paypal
        val ewallet_paypal = allocationSummary.find { it.paymentSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, ignoreCase = true) }
        // PayPal is matched by subtype and passes its balance through without the 0.0 default the
        // other tenders use. Its email defaults to an empty string.
        if (ewallet_paypal != null) {
            val ewWalletList = arrayListOf<Allocation>()
            val ewallet = Allocation(ewallet_paypal.amount, ewallet_paypal.balanceAmount)
            ewWalletList.add(ewallet)

            allocations.add(
                PaymentAllocationInfo(
                    ewWalletList,
                    ewallet_paypal.getPaymentTypeValue().paymentType,
                    ewallet_paypal.paymentSubType ?: "",
                    cardExpired = false,
                    cardExpiringSoon = false,
                    displayCVV = false,
                    email = ewallet_paypal.email ?: ""
                )
            )
            EWALLET.PayPal.setProperties(ewallet_paypal)
        } else
            EWALLET.PayPal.resetProperties()

        return allocations

    }

    /**
     * Adds one group of rows per EBT payment, matched by type ignoring case. The group starts with
     * a name row when the payment has a subtype. An available-balance row follows, then
     * authorization date and time rows in local time, each only when its field exists. Any subtype
     * other than SNAP is labelled and valued as cash.
     */
    private fun createTransactionDetailsBlock(format: NumberFormat): List<EstimatedItem> {
        val listOfItems: MutableList<EstimatedItem> = mutableListOf()
        mPlaceOrderResponse?.order?.payments?.filter {
            it?.type.equals(
                MethodsInPaymentV2.EBT.nameInResponse,
                ignoreCase = true
            )
        }?.let { listOfTransactions ->
            listOfTransactions.forEachIndexed { index, item ->

                item?.subType?.let { subTypeStr ->
                    val last4 =
                        if (UtilFeatureFlagRetriever.isOrderConfirmationROKTPlacementEnabled()) {
                            // The last four digits are shown only with the ROKT flag on. This
                            // reads the flag directly rather than through the cached property.
                            item.token?.takeLast(4).orEmpty()
                        } else {
                            ""
                        }

                    // Tender Type (Cash or SNAP)
                    val name: String =
                        if (subTypeStr.equals(
                                MethodsInPaymentV2.EBT.Snap.nameInResponse,
                                ignoreCase = true
                            )
                        ) {
                            MethodsInPaymentV2.EBT.Snap.getEstimatedItemName(
                                isCheckoutMode,
                                last4
                            )
                        } else {
                            MethodsInPaymentV2.EBT.Cash.getEstimatedItemName(
                                isCheckoutMode,
                                last4
                            )
                        }

                    // Transaction Amount
                    val transactionAmount: String =
                        format.format(
                            if (isCheckoutMode) {
                                // In checkout mode the payment's own amount is shown. Otherwise
                                // the absolute balance stored in the shared EBT object is shown,
                                // so getPaymentAllocations must have run for this order first.
                                item.amount
                            } else if (subTypeStr.equals(
                                    MethodsInPaymentV2.EBT.Snap.nameInResponse,
                                    ignoreCase = true
                                )
                            ) {
                                abs(MethodsInPaymentV2.EBT.Snap.balanceAmount)
                            } else {
                                abs(
                                    MethodsInPaymentV2.EBT.Cash.balanceAmount
                                )
                            }
                        )

                    // Every payment after the first opens with a disclaimer header.
                    listOfItems.add(
                        EstimatedItem(
                            name = name,
                            value = transactionAmount,
                            isAmountBold = true,
                            isShowDisclaimerHeader = index > 0,
                            isShowEbpFontFamily = true
                        )
                    )
                }

                // EBT balance
                item?.balance?.let { balance ->
                    listOfItems.add(
                        EstimatedItem(
                            name = getString(R.string.ebt_transaction_available_balance_order_confirmation),
                            value = format.format(balance)
                        )
                    )
                }

                // Authorization Date and Time
                item?.authorizationDate?.let { authorizationDate ->
                    // Authorization Date
                    listOfItems.add(
                        EstimatedItem(
                            name = getString(R.string.ebt_transaction_authorization_date_order_confirmation),
                            value = DateConversionUtils.getConvertedDateTimeUTCToLocal(
                                dateString = authorizationDate,
                                outputFormatString = "MMM dd, yyyy"
                            )
                        )
                    )

                    // Authorization Time
                    listOfItems.add(
                        EstimatedItem(
                            name = getString(R.string.ebt_transaction_authorization_time_order_confirmation),
                            value = DateConversionUtils.getConvertedDateTimeUTCToLocal(
                                dateString = authorizationDate,
                                outputFormatString = "h:mm a"
                            )
                        )
                    )
                }
            }
        }
        return listOfItems
    }

    /**
     * Collects EBT figures for the payment details UI. The SNAP and cash amounts are the absolute
     * balances from the shared EBT objects, and the formatted balances come from each payment's
     * balance field. The last four digits come from the first EBT payment, matched by exact type,
     * while the loop's filter ignores case.
     */
    fun getOrderPaymentDetails(): PaymentDetailsData {

        var ebtTransactionSnapBalance: Double? = null
        var ebtTransactionSnapFormatedBalance: String? = null
        var ebtTransactionCashBalance: Double? = null
        var ebtTransactionCashFormatedBalance: String? = null


        var FourDigit: String? = null

        val formatter = NumberFormat.getCurrencyInstance(Locale.US)

        val listOfTransactions =
            mPlaceOrderResponse?.order?.payments?.filter {
                it?.type?.equals(MethodsInPaymentV2.EBT.nameInResponse, ignoreCase = true) ?: false
            }

        listOfTransactions?.forEach { item ->
            item?.subType?.let { subTypeStr ->

                if (subTypeStr.equals(MethodsInPaymentV2.EBT.Snap.nameInResponse, ignoreCase = true)) {
                    ebtTransactionSnapBalance = abs(MethodsInPaymentV2.EBT.Snap.balanceAmount)
                    ebtTransactionSnapFormatedBalance =
                        item.balance?.let { formatter.format(it) } ?: ""

                } else if (subTypeStr.equals(MethodsInPaymentV2.EBT.Cash.nameInResponse, ignoreCase = true)) {
                    ebtTransactionCashBalance = abs(MethodsInPaymentV2.EBT.Cash.balanceAmount)
                    ebtTransactionCashFormatedBalance =
                        item.balance?.let { formatter.format(it) } ?: ""
                }
            }
        }

        val paymentDeatils = mPlaceOrderResponse?.order?.payments?.firstOrNull { payment ->
            payment?.type == MethodsInPaymentV2.EBT.nameInResponse
        }

        FourDigit = paymentDeatils?.token?.takeLast(4)


        // Visibility for the ROKT layout needs both EBT transaction rows and the cached ROKT flag.
        val iSEbt = isEbtTransactionVisible()

        val paymentDetailsData = PaymentDetailsData(
            isEbtTransactionVisibleAndROKTEnabled = iSEbt && isOrderConfirmationROKTPlacementEnabled,
            last4Digits = FourDigit,
            foodDebtAmount = ebtTransactionSnapBalance,
            foodDebtBalance = ebtTransactionSnapFormatedBalance,
            cashDebtAmount = ebtTransactionCashBalance,
            cashDebtBalance = ebtTransactionCashFormatedBalance
        )

        return paymentDetailsData
    }

    /**
     * Always begins with the payment header row, so the list is never empty. Credit on account is
     * shown only with banner cash off, as a bold negative row. Every other tender with a positive
     * first allocation follows, with a card icon.
     */
    private fun createTenderAllocationSummaryBlockV2(format: NumberFormat): List<EstimatedItem>  {
        val listOfItems: MutableList<EstimatedItem> = mutableListOf()

        listOfItems.add(
            EstimatedItem(
                name = getString(R.string.payment_title),
                value = "",
                isShowDisclaimerHeader = true,
                isShowEbpFontFamily = true
            )
        )

        // Allocations are loaded once and kept for later calls
        if (paymentAllocationInfoList.isEmpty()) {
            paymentAllocationInfoList =
                getPaymentAllocations(mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation)
        }
        val (creditOnAccountList, tenderAllocationList) =
            paymentAllocationInfoList.partition { it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true) }

        //Tender Allocation Summary
        if (creditOnAccountList.isNotEmpty() && !isBannerCashCheckoutEnabled()) {
            val creditOnAccount = creditOnAccountList.first()
            val amtValue = creditOnAccount.allocation.first().amount ?: 0.0
            if (amtValue > 0.0) {
                listOfItems.add(
                    EstimatedItem(
                        name = creditOnAccount.getCardData(true),
                        value = format.format(-amtValue),
                        isBold = true,
                        isAmountBold = true,
                        isCredOnAccountBold = true,
                        infoData = InfoData(
                            title = bannerDisclaimerPreferences.checkoutCreditOnAccountTitle,
                            content = bannerDisclaimerPreferences.checkoutCreditOnAccountMessage
                        )
                    )
                )
            }
        }

        if (tenderAllocationList.isNotEmpty()) {
            tenderAllocationList.filter {
                (it.allocation.first().amount ?: 0.0) > 0.0
            }.forEachIndexed { _, item ->
                listOfItems.add(
                    EstimatedItem(
                        name = item.getCardData(true),
                        value = format.format(item.allocation.first().amount),
                        isShowCreditCardIcon = true
                    )
                )
            }
        }
        return listOfItems
    }

    /**
     * Has no header row, and the first listed tender carries the disclaimer header flag unless
     * banner cash is on. Credit on account is shown whatever the banner cash flag.
     */
    private fun createTenderAllocationSummaryBlock(format: NumberFormat): List<EstimatedItem> {
        val listOfItems: MutableList<EstimatedItem> = mutableListOf()
        // Allocations are loaded once and kept for later calls
        if (paymentAllocationInfoList.isEmpty()) {
            paymentAllocationInfoList =
                getPaymentAllocations(mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation)
        }
        val (creditOnAccountList, tenderAllocationList) =
            paymentAllocationInfoList.partition { it.cardType.equals(MethodsInPaymentV2.CreditOnAccount.nameInResponse, ignoreCase = true) }

        //Tender Allocation Summary
        if (creditOnAccountList.isNotEmpty()) {
            val creditOnAccount = creditOnAccountList.first()
            val amtValue = creditOnAccount.allocation.first().amount ?: 0.0
            if (amtValue > 0.0) {
                listOfItems.add(
                    EstimatedItem(
                        name = creditOnAccount.getCardData(true),
                        value = format.format(-amtValue),
                        isBold = true,
                        isAmountBold = true,
                        isCredOnAccountBold = true,
                        infoData = InfoData(
                            title = bannerDisclaimerPreferences.checkoutCreditOnAccountTitle,
                            content = bannerDisclaimerPreferences.checkoutCreditOnAccountMessage
                        )
                    )
                )

            }
        }

        if (tenderAllocationList.isNotEmpty()) {
            tenderAllocationList.filter {
                (it.allocation.first().amount ?: 0.0) > 0.0
            }.forEachIndexed { index, item ->
                listOfItems.add(
                    EstimatedItem(
                        name = item.getCardData(true),
                        value = format.format(item.allocation.first().amount),
                        isShowDisclaimerHeader = !isBannerCashCheckoutEnabled() && (index == 0),
                    )
                )
            }
        }
        return listOfItems
    }

    /**
     * A bold row holding createEstimatedTotal, with the title capitalized in checkout mode.
     */
    private fun createEstimateTotalItemBlock(format: NumberFormat): EstimatedItem =
        EstimatedItem(
            name = (if (isCheckoutMode) {
                Util.capitalizeFirstCharacter(mContext.getString(R.string.estimated_total_title))
            } else {
                mContext.getString(R.string.estimated_total_title)
            }),
            value = createEstimatedTotal(format),
            isBold = true,
            isAmountBold = true,
            isEstimatedPriceBold = true
        )

    /**
     * Format the total estimated price with tax(if tax exists)
     *
     * @return display string of total estimated price
     */

    fun createEstimatedTotal(format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)): String {
        // The with-tax total wins over the plain total, and 0.00 is the last fallback. A plain
        // total of 40 with no tax figure renders as $40.00.
        val totalEstimatedPrice: Double =
            mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPriceWithTax
                ?: mPlaceOrderResponse?.wysiwygOrderSummary?.totalEstimatedPrice ?: 0.00
        return format.format(totalEstimatedPrice)
    }

    fun isFlashSlotRedesignEnabled() = UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled()

    /**
     * A flash order is either a flash DUG or a flash delivery order. The two helpers below split
     * flash orders by the redesign flag.
     */
    fun isFlashOrder(): Boolean {
        return isFlashDug() || isFlashDeliveryOrder()
    }

    fun isFlashOrderOldDesign(): Boolean {
        return isFlashOrder() && !isFlashSlotRedesignEnabled()
    }

    fun flashRedesignVisibility(): Boolean{
        return isFlashOrder() && isFlashSlotRedesignEnabled()
    }

    /**
     * Appends pickup for flash DUG, and Delivery for anything else, including orders that are not
     * flash orders.
     */
    fun flashIconContentDescription(): String{
       val flashTitle = bannerDisclaimerPreferences.getFlashTitle()
       return if(isFlashDugEnabled()){
            flashTitle +  " pickup"
        }else{
            flashTitle +  " " + "Delivery"
        }
    }

    /**
     * Made-to-order wins first. The Elvis operator binds tighter than ==, so a null service type
     * compares as an empty string and falls through to the pickup text. Delivery then picks the
     * precise wine text, the marketplace label, premium delivery or plain Delivery, in that order.
     */
    @get:Bindable
    val serviceInfo: String
        get() {
            return when {
                isMTOOrder() -> getString(R.string.mto_header_redesign)
                mPlaceOrderResponse?.order?.serviceType?:"" == "Delivery" -> {
                    when {
                        isWineOrder() && UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled() -> getString(R.string.wine_precise_delivery_info)
                        isMarketplaceSellerOrder() || isWineOrder() -> getString(R.string.marketplace_service_type_label)
                        isPremiumSlotSelected() -> getString(R.string.premium) + " " + getString(R.string.delivery)
                        else -> "Delivery"
                    }
                }
                else -> getPickupServiceInfo()
            }
        }

    /**
     * Uses an exact service-type match: Delivery gives the lowercased to, DUG the lowercased at,
     * made-to-order also at, and anything else an empty string.
     */
    @Bindable
    fun getAddressLinePrefix(): String {
        return when (mPlaceOrderResponse?.order?.serviceType) {
            "Delivery" -> getString(R.string.to).lowercase()
            "DUG" -> getString(R.string.at).lowercase()
            else -> when {
                isMTOOrder() -> getString(R.string.at).lowercase()
                else -> ""
            }
        }
    }

    /**
     * The location type is read only in edit-order mode. Outside that mode, or when the type is
     * blank or missing, DRIVEUP is used.
     */
    private fun getPickupServiceInfo(): String {
        val locationType = if (isEditOrderMode()) {
            // The plain let runs even when deliveryInfo is null, which then counts as a blank
            // location type.
            mPlaceOrderResponse?.order?.deliveryInfo.let {
                if (it?.locationType.isNullOrBlank()) "DRIVEUP" else it?.locationType
            }
        } else "DRIVEUP"

        val locationMapping: PickUpModel? = DUGUtil.doLocationMapping(locationType ?: "DRIVEUP")
        val isDriveUp = locationType.equals("DRIVEUP")

        // Drive-up pickups show the plain pickup label when ROKT placement is enabled;
        // otherwise the pickup type from the location mapping is used.
        val pickupTypeToDisplay = when {
            (isOrderConfirmationROKTPlacementEnabled() && isDriveUp) -> getString(R.string.pickup)
            isDriveUp -> getString(R.string.pickup_driveup_n_go, locationMapping?.pickuptype
                    ?: getString(R.string.driveup_n_go))
            else -> locationMapping?.pickuptype
                    ?: getString(R.string.pickup_driveup_n_go, getString(R.string.driveup_n_go))
        }
        return pickupTypeToDisplay
    }

    /**
     * This and the first-name getter below return empty strings when no customer info is stored.
     */
    @Bindable
    fun getCustomerEmail(): String = mPlaceOrderResponse?.order?.customerInfo?.email.orEmpty()

    @Bindable
    fun getCustomerFirstName(): String = mPlaceOrderResponse?.order?.customerInfo?.firstName.orEmpty()

    /**
     * True for any service type other than exactly Delivery, null included.
     */
    @get:Bindable
    val serviceTypeVisibility: Boolean
        get() = mPlaceOrderResponse?.order?.serviceType.orEmpty() != "Delivery"

    /**
     * True when any payment's type equals the EBT response name exactly.
     */
    @get:Bindable
    val isPaymentTypeSnap: Boolean
        get() = mPlaceOrderResponse?.order?.payments?.any {
            it?.type == MethodsInPaymentV2.EBT.nameInResponse
        } ?: false

    /**
     * True when the order's creditcardUsed flag is set, or when the tender allocation summary has
     * a credit card entry.
     */
    @get:Bindable
    val isCreditCardUsed: Boolean
        get() = mPlaceOrderResponse?.order?.creditcardUsed == true || hasCCPayments

    @get:Bindable
    val hasCCPayments: Boolean
        get() = mPlaceOrderResponse?.order?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.firstOrNull {
            it.getPaymentTypeValue().paymentType.equals(MethodsInPaymentV2.CreditCard.nameInResponse, true)
        } != null

    /**
     * appliedCoa wins, creditOnAccount is the fallback, and 0.0 is used when neither is present.
     */
    private fun getCoaAmount(orderSummary: BaseOrderSummary?): Double =
            orderSummary?.appliedCoa ?: orderSummary?.creditOnAccount ?: 0.0

    @Bindable
    fun getSubscriptionAmount(): Double = mPlaceOrderResponse?.wysiwygOrderSummary?.totalFreshPassSavings ?: 0.0

    @get:Bindable
    val subscriptionDiscountVisibility: Boolean
        get() = getSubscriptionDiscount()

    @get:Bindable
    val subscriptionDiscountNewUiVisibility: Boolean
        get() = getSubscriptionDiscount() && !summarySectionCollapsed

    /**
     * Needs both positive subscription savings and a non-empty subscription type in the summary.
     */
    @Bindable
    fun getSubscriptionDiscount(): Boolean {
        val isValidAmount = getSubscriptionAmount() > 0
        val subscriptionDetails = mPlaceOrderResponse?.wysiwygOrderSummary?.subscriptionDetails
        val isSubscriptionTypeExists = !subscriptionDetails?.subscriptionType.isNullOrEmpty()
        return isValidAmount && isSubscriptionTypeExists
    }

    @Bindable
    fun getSubscriptionText(): String {
        val subscriptionAmount: Double = getSubscriptionAmount()
        return FPUtils.getCheckoutFpSubscriptionSavingText(subscriptionAmount)
    }

    @Bindable
    fun getSubscriptionTextColor(): Int {
        return Settings.GetSingltone().getAppContext().getColor(R.color.checkout_new_savings_color)
    }

    @Bindable
    fun getFpSubscriptionDisclaimerTextColor(): Int {
        return FPUtils.getFpDisclaimerTextColor(getFpOrderSummaryDisclaimerVisibilty())
    }

    /**
     * Derived from positive subscription savings, not from the fee data.
     */
    @get:Bindable
    val deliveryFeeWaived: Boolean
        get() = getSubscriptionAmount() > 0

    /**
     * Two lines: the street parts, then city, state and zip. Kotlin templates render a missing
     * part as the text null.
     */
    @get:Bindable
    val orderAddress: String
        get() {
            val customerInfo = mPlaceOrderResponse?.order?.customerInfo
            return "${customerInfo?.addressLine1} ${customerInfo?.addressLine2}\n" +
                    "${customerInfo?.city}, ${customerInfo?.state} ${customerInfo?.zipCode}"
        }

    /**
     * One-line form of the same address, with the same null rendering.
     */
    @get:Bindable
    val newOrderAddress: String
        get() {
            val customerInfo = mPlaceOrderResponse?.order?.customerInfo
            return "${customerInfo?.addressLine1} ${customerInfo?.addressLine2}, ${customerInfo?.city}, ${customerInfo?.state} ${customerInfo?.zipCode}"
        }

    /**
     * Gives the delivery type phrase, a period, then the instructions or nothing. The result is an
     * empty string when no delivery info is stored.
     */
    @get:Bindable
    val deliveryInstructions: String
        get() {
            var deliveryInstructions = ""
            val deliveryInfo = mPlaceOrderResponse?.order?.deliveryInfo
            deliveryInfo?.apply {
                deliveryInstructions = "${getDeliveryType(deliveryType)}. ${instructions.orEmpty()}"
            }
            return deliveryInstructions
        }

    /**
     * Only Attended, in any casing, gives the hand-it-to-me text. Every other value, null
     * included, gives leave-at-the-door.
     */
    private fun getDeliveryType(deliveryType: String?): String {
        return when {
            deliveryType.equals("Attended", true) -> mContext.getString(R.string.cdp_hand_it_to_me)
            else -> mContext.getString(R.string.cdp_leave_at_the_door)
        }
    }

    @Bindable
    private fun isServiceTypeDelivery(): Boolean {
        return mPlaceOrderResponse?.order?.serviceType.equals("Delivery", true)
    }

    private fun isBannerCartCategoryForOrders(cartCategory: String?) = CartCategory.isBannerCartCategory(cartCategory)

    /**
     * All four must hold: the repository's preference switch, a Delivery service, a banner cart
     * category and a non-empty delivery type.
     */
    fun isCustomerDeliveryPreference(): Boolean =
            isCustomerDeliveryPreferenceEnabled() && isServiceTypeDelivery() &&
                    isBannerCartCategoryForOrders(mPlaceOrderResponse?.order?.cartCategory) &&
                    !mPlaceOrderResponse?.order?.deliveryInfo?.deliveryType.isNullOrEmpty()

    private fun isCustomerDeliveryPreferenceEnabled() = mRepository.deliveryTypePreferences().isDeliveryPreferenceEnabled

    /**
     * Turns a date-only value into the full timestamp pattern so that inputDateFormat can parse
     * it.
     */
    private fun formatToLongDateFormat(date: String): String {
        return TimeUtil.formattedDate(date, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
    }

    /**
     * This Method gets the order date for Bind View
     *
     * @return Order Date
     */
    @get:Bindable
    @get:Throws(ParseException::class)
    val orderDate: String
        get() {
            // The weekday, month and day text gets a suffix from StringUtils.getDayOfMonthSuffix
            // for the day number. A start timestamp that does not match the pattern makes the
            // getter throw ParseException.
            return if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS != null) {
                val cal: Calendar = Calendar.getInstance()
                cal.time = inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS)
                return outputDateFormat.format(cal.time) + StringUtils.getDayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH))
            } else {
                ""
            }
        }

    /**
     * This Method gets the order Day of Week for Bind View
     * uses isMarketplaceSellerOrder() to determine which date format to use
     * @return Order Day of Week
     */
    @Bindable
    fun getOrderDayOFWeek(): String {
        // Marketplace orders take the weekday from deliveryDate, after converting it to the long
        // pattern; other orders take it from the slot's display start. Blank input leaves the
        // result empty.
        var orderDayOfWeek = ""

        if (isMarketplaceSellerOrder()) {
            val dateToDisplay = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate
            if (!dateToDisplay.isNullOrBlank()) {
                val longDateFormat = formatToLongDateFormat(dateToDisplay)
                orderDayOfWeek = getFormattedDayOfWeek(longDateFormat, outputDayFormat)
            }
        } else {
            val displayStartTS = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS
            if (!displayStartTS.isNullOrBlank()) {
                orderDayOfWeek = getFormattedDayOfWeek(displayStartTS, outputDayFormat)
            }
        }

        return orderDayOfWeek
    }

    /**
     * This Method gets the order Day and Date for Bind View
     *
     * @return Order Day and Date
     */
    @Bindable
    fun getOrderDayAndDate(): String {
        // Besides returning the short visible date, each call rewrites
        // slotDayAndDateContentDescription, which notifies binding. The spoken form uses the full
        // weekday plus getOrderTime, with the flash title in front for flash DUG. In both forms,
        // today's date is replaced by getFlashOrderDateText.
        var date = ""

        if (isMarketplaceSellerOrder()) {
            val dateToDisplay = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate
            if (!dateToDisplay.isNullOrBlank()) {
                val longDateFormat = formatToLongDateFormat(dateToDisplay)
                val dayAndDateWithTimeContentDescription: String =
                    "${
                        getFormattedDayAndDateText(
                            longDateFormat,
                            dateFormat_EEEE_MMM_D
                        )
                    }, ${getOrderTime()}"
                slotDayAndDateContentDescription =
                    if (isFlashDug()) "${bannerDisclaimerPreferences.getFlashTitle()} $dayAndDateWithTimeContentDescription" else dayAndDateWithTimeContentDescription
                date = getFormattedDayAndDateText(longDateFormat, dateFormatWithDayAndMonth)
            }
        } else {
            val displayStartTS = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.displayStartTS
            if (!displayStartTS.isNullOrBlank()) {
                val dayAndDateWithTimeContentDescription: String =
                    "${getFormattedDayAndDateText(displayStartTS, dateFormat_EEEE_MMM_D)}, ${getOrderTime()}"
                slotDayAndDateContentDescription =
                    if (isFlashDug()) "${bannerDisclaimerPreferences.getFlashTitle()} $dayAndDateWithTimeContentDescription" else dayAndDateWithTimeContentDescription
                date = getFormattedDayAndDateText(displayStartTS, dateFormatWithDayAndMonth)
            }
        }

        return date
    }

    /**
     * Today's date is replaced by a flash or "today" label. Any other day is formatted with the
     * given dateFormat.
     */
    private fun getFormattedDayAndDateText(
        date: String?,
        dateFormat: SimpleDateFormat
    ): String {
        val cal = Calendar.getInstance()
        // The date must match inputDateFormat; otherwise parse throws ParseException before any
        // today check.
        cal.time = inputDateFormat.parse(date)
        return if (DateUtils.isToday(cal.getTimeInMillis())) {
            val time: Date = cal.time
            getFlashOrderDateText(time)
        } else {
            dateFormat.format(cal.time)
        }
    }

    private fun getFormattedDayOfWeek(
        date: String,
        dateFormat: SimpleDateFormat
    ): String {
        val cal = Calendar.getInstance()
        cal.time = inputDateFormat.parse(date)
        return dateFormat.format(cal.time)
    }

    /**
     * For flash slots or flash DUG: with ROKT, by for delivery and ready-at for pickup; without
     * ROKT, by under the redesign flag, otherwise a capitalized today. Non-flash orders get the
     * prebook today label with the month and day.
     */
    private fun getFlashOrderDateText(startTime: Date): String {
        val dateText: String
        if (isFlashSlotSelected() || isFlashDug()) {
            if (isOrderConfirmationROKTPlacementEnabled() == true) {
                val serviceType =
                    mPlaceOrderResponse?.order?.serviceType ?: ""
                dateText =
                    if (serviceType == "Delivery") getString(R.string.by_small) else getString(
                        R.string.ready_at
                    )
            } else {
                dateText =
                    if (isFlashSlotRedesignEnabled()) getString(R.string.by) else Util.capitalizeFirstCharacter(
                        getString(R.string.today)
                    )
            }
        } else {
            dateText =
                getString(R.string.new_prebook_today_date_label, dateFormatWithMonth.format(startTime))
        }
        return dateText
    }

    /**
     * Formats date string without time components (yyyy-MM-dd) to the short day and month display format
     */
    private fun getFormattedDateWithoutTime(dateString: String): String {
        // Reads a yyyy-MM-dd date and formats it as short weekday, month and day. parse throws
        // ParseException for text in any other shape.
        val date = inputDateNoTimeFormat.parse(dateString)
        return date?.let {
            val format = dateFormatWithDayAndMonthShort
            format.format(it)
        } ?: ""
    }

    /**
     * This Method gets the cut-off day for Bind View
     *
     * @return Cut-off day
     */
    @Bindable
    @Throws(ParseException::class)
    fun getCutOffDay(): String {
        // Uses the slot's expiry timestamp, with the same weekday format and day suffix as
        // orderDate. An expiry timestamp that does not match the pattern makes this throw
        // ParseException.
        return if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo != null) {
            val cal: Calendar = Calendar.getInstance()
            cal.time = inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!.displayExpiryTS)
            return outputDateFormat.format(cal.time) + StringUtils.getDayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH))
        } else {
            ""
        }
    }

    /**
     * This Method gets the order Time for Bind View
     *
     * @return Order Time
     */
    @Bindable
    fun getOrderTime(): String {
        // Marketplace orders use the delivery hour. Flash delivery slots use DateConversionUtils,
        // with only the end time under the redesign flag; flash DUG uses the start. Other slots
        // give the start hour plus getEndTime. A 9:00 to 11:00 slot gives 9 AM - 11 AM for
        // delivery, and 9 AM for pickup unless the one-hour DUG end time applies.
        val orderTime  = if (isMarketplaceSellerOrder()) {
            getMarketplaceDeliveryDate()
        } else if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo != null) {
            val slotInfo : SlotInfo = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!
            val slotTime = if (slotInfo.type == EliteSlotType.FLASH.toString() && "Delivery" == (mPlaceOrderResponse?.order?.serviceType ?: "")) {
                if (isFlashSlotRedesignEnabled()) DateConversionUtils.getReservedTimeSlotForFlashDug(slotInfo.displayEndTS) else DateConversionUtils.getReservedTimeSlotForFlash(slotInfo.displayStartTS, slotInfo.displayEndTS)
            } else if (isFlashDug()) {
                DateConversionUtils.getReservedTimeSlotForFlashDug(slotInfo.displayStartTS)
            } else {
                val startCal = Calendar.getInstance()
                startCal.time = Companion.inputDateFormat.parse(slotInfo.displayStartTS)
                val endCal = Calendar.getInstance()
                endCal.time = Companion.inputDateFormat.parse(slotInfo.displayEndTS)
                outputTimeFormat.format(startCal.time) + getEndTime(endCal)
            }
            slotTime ?: ""
        } else {
            ""
        }
        return orderTime
    }

    /**
     * Delivery always shows an end hour. Pickup shows one only with the one-hour DUG flag on and
     * showDUGEndTime true.
     */
    private fun getEndTime(endCal: Calendar): String? {
        val endTime: String = if ("Delivery" == (mPlaceOrderResponse?.order?.serviceType ?: "")) {
                " - " + outputTimeFormat.format(endCal.time)
            } else if (UtilFeatureFlagRetriever.isOneHourDugEnabled() && mPlaceOrderResponse?.order?.showDUGEndTime == true) {
                " - " + outputTimeFormat.format(endCal.time)
            } else {
                ""
            }
        return endTime
    }

    /**
     * Same test as isFlashDugEnabled: a flash slot on a DUG order.
     */
    fun isFlashDug(): Boolean {
        return isFlashDugEnabled()
    }

    @Bindable
    fun getShowFlashLightningDrawable(): Drawable? {
        return if (isFlashOrderOldDesign()) Settings.GetSingltone().appContext
            .getDrawable(R.drawable.icon_flash_dug_lightning) else null
    }

    /**
     * Formats the delivery timestamp with the hour-only pattern, so 15:00 gives 3 PM. Empty when
     * no delivery date is stored.
     */
    @Throws(ParseException::class)
    fun getMarketplaceDeliveryDate(): String {
        val deliveryDate = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate

        return if (deliveryDate.isNotNullOrEmpty()) {
            val formattedDate = Calendar.getInstance()
            formattedDate.time = inputDateFormat.parse(deliveryDate)
            outputTimeFormat.format(formattedDate.time)
        } else ""
    }

    /**
     * Same input as getMarketplaceDeliveryDate, formatted for analytics as weekday, month, day and
     * 12-hour time.
     */
    @Throws(ParseException::class)
    fun getMarketplaceDeliveryDateForUA(): String {
        var marketplaceDeliveryDateForUA = ""

        val deliveryDate = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDate

        if (deliveryDate.isNotNullOrEmpty()){
            val formattedDate = Calendar.getInstance()
            formattedDate.time = inputDateFormat.parse(deliveryDate)
            marketplaceDeliveryDateForUA = outputDateFormatUATime.format(formattedDate.time)
        }

        return marketplaceDeliveryDateForUA
    }

    /**
     * Both range ends must be present. Each end is then shown as month and day, joined by a dash;
     * otherwise the no-value resource text is returned.
     */
    @Throws(ParseException::class)
    fun getWineDeliveryTime(): String {
        val start = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.startDate
        val end = mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.endDate

        return if (start.isNullOrBlank() || end.isNullOrBlank()) {
            getString(R.string.delivery_time_no_value)
        } else {
            val startDate = Calendar.getInstance()
            startDate.time = inputDateFormat.parse(start)

            val endDate = Calendar.getInstance()
            endDate.time = inputDateFormat.parse(end)
            return dateFormatWithMonth.format(startDate.time) + " - " + dateFormatWithMonth.format(endDate.time)
        }
    }

    /**
     * This Method gets the order Time for voice assistants such as talkback or announcement service
     *
     * @return OrderTimeAnnouncement
     */
    @Bindable
    @Throws(ParseException::class)
    fun getOrderTimeAnnouncement(): String? {
        // Marketplace orders reuse getMarketplaceDeliveryDate. Slot orders give the from text and
        // the start hour, plus the to text and the end hour for Delivery. Any spacing between the
        // parts comes only from the resource strings.
        return if (isMarketplaceSellerOrder()) {
            getMarketplaceDeliveryDate()
        } else if (mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo != null) {
            val startCal = Calendar.getInstance()
            startCal.time = Companion.inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!.displayStartTS)
            val endCal = Calendar.getInstance()
            endCal.time = Companion.inputDateFormat.parse(mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo!!.displayEndTS)
            getString(R.string.from) +
                    outputTimeFormat.format(startCal.time) + (if ("Delivery" == mPlaceOrderResponse?.order?.serviceType ?: "") getString(R.string.to) + outputTimeFormat.format(
                endCal.time
            ) else "")
        } else {
            ""
        }
    }

    /**
     * This Method gets the item summary text with the unique items count from WysiwygOrderSummary
     *
     * @return Item Quantity
     */
    @get:Bindable
    val itemQuantity: String
        get() {
            // A missing unique item count is rendered as null inside the parentheses.
            return Settings.GetSingltone().appContext.resources.getString(R.string.item_summery_txt) + " (" +
                    mPlaceOrderResponse?.wysiwygOrderSummary?.uniqueItemsCount + ")"
        }

    @get:Bindable
    val totalItemCount: String
        get() {
                return getString(
                    R.string.order_items,
                    mPlaceOrderResponse?.wysiwygOrderSummary?.totalItemQuantity ?: 0
                )

        }

    /**
     * DUG gives an empty string. Any other service type, missing included, reads
     * order.deliveryType: Attended gives the attended text, and anything else the unattended text.
     */
    @Bindable
    fun getCustomerAttendance(): String {
        return when(val serviceType = mPlaceOrderResponse?.order?.serviceType ?: "") {
            "DUG" -> {
                ""
            }
            else -> {
                val deliveryType = mPlaceOrderResponse?.order?.deliveryType ?: ""
                if (deliveryType == "Attended") {
                    getString(R.string.checkout_attended_del)
                } else {
                    getString(R.string.checkout_unattended_del)
                }
            }
        }

    }

    /**
     * True only when the mapped plan label equals the fp_annual_plan or fp_monthly_plan resource
     * text.
     */
    val isFpPlanAdded: Boolean
        get() {
            return when (getFPSubscriptionType(mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType)) {
                getString(R.string.fp_annual_plan),
                getString(R.string.fp_monthly_plan) -> true
                else -> false
            }
        }

    /**
     * The expiry timestamp formatted as an hour only; empty when there is no slot.
     */
    @Throws(ParseException::class)
    fun getCutOffTimeOnly(): String {
        val expiryTimeStamp = mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.let {
            outputTimeFormat.format(
                Calendar.getInstance().apply {
                    time = inputDateFormat.parse(it.displayExpiryTS)
                }.time
            )
        }

        return expiryTimeStamp ?: ""
    }

    /**
     * This method is used to identify that the selected delivery slot is the flash slot or not.
     */
    fun isFlashSlotSelected(): Boolean {
        // Compares the slot type with the FLASH enum's string form, so the casing must match
        // exactly.
        return mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.type == EliteSlotType.FLASH.toString()
    }

    fun isPremiumSlotSelected(): Boolean {
        return mPlaceOrderResponse?.order?.deliveryInfo?.slotInfo?.premium == true
    }

    /**
     * Clears the stored edit-order preferences. enterEditOrderMode also clears, passing true,
     * before it stores a new order.
     */
    fun exitEditOrderMode() {
        mOrderRepository.orderPreferences().clear()
    }

    /**
     * Every card-savings category becomes a row. Its name is remapped by NewCardSavingsName, based
     * on whether SnS subscriptions are absent. The amount is shown negated only when positive and
     * left empty otherwise. The inverse of the ROKT flag is passed as isROKTPlacementEnabled.
     */
    private fun createItemsForSavings(): List<EstimatedItem> {
        val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = arrayListOf<EstimatedItem>()

        mPlaceOrderResponse?.wysiwygOrderSummary?.cardSavings?.let {
            it.forEach { savings ->
                var savingsName = savings.savingsCategoryName ?: ""
                var savingsAmount = ""

                val subsExist = mPlaceOrderResponse?.order?.snsSubsExist ?: false
                savingsName = CardSavings.NewCardSavingsName.getUpdatedName(savingsName, !subsExist)
                val amount = savings.savingsAmount
                if (amount != null && amount > 0.00) {
                    savingsAmount = numberFormatter.format(-amount)
                }
                items.add(
                    EstimatedItem(
                        savingsName,
                        savingsAmount,
                        false,
                        false,
                        isROKTPlacementEnabled = !isOrderConfirmationROKTPlacementEnabled(),
                        isAlignRightEnabled = true
                    )
                )
            }
        }

        return items
    }

    fun isTaxEnabled(): Boolean {
        return mPlaceOrderResponse?.order?.isTaxEnabled ?: false
    }

    /**
     * Needs flash DUG, a deliveryFeeWaived value of true, and a detail key containing pickup fee
     * in any casing. A missing waiver value or a missing key returns false.
     */
    private fun isFlashPickupFreeWithFreshPass(item: KeyValuePair): Boolean {
        if(!isFlashDugEnabled()) return false

        return (mPlaceOrderResponse?.order?.subscriptionDetails?.deliveryFeeWaived ?: return false)
            && item.key?.lowercase(Locale.getDefault())?.contains("pickup fee") ?: return false
    }

    private fun isFlashDugEnabled(): Boolean {
        return isFlashSlotSelected() && mPlaceOrderResponse?.order?.serviceType.equals("DUG", true)
    }

    /**
     * Adds one row per tax detail, plus an extra message row after a flash pickup fee that the
     * subscription makes free.
     */
    private fun createListItemsForTaxation(baseOrderSummary: BaseOrderSummary?): List<EstimatedItem> {
        val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = arrayListOf<EstimatedItem>()

        baseOrderSummary?.tax?.details?.forEach { item ->
            var isFreeWithFreshPass = isFlashPickupFreeWithFreshPass(item)
            // Delivery fees show the subscription text, a formatted amount or an empty string, as
            // chosen by getDeliveryFeeValue. A free flash pickup fee shows its previous amount.
            // Anything else shows its value, using 0 for null.
            val amount = if (item.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true) {
                (getDeliveryFeeValue(item.value, numberFormatter) ?: "")
            } else if (isFreeWithFreshPass) {
                numberFormatter.format(item.previous ?: 0)
            } else {
                numberFormatter.format(item.value ?: 0)
            }

            val pointsWithMaxSavingsReach = if (Util.hasReward(item)) {
                numberFormatter.format(item.previous)
            } else {
                null
            }

            val name = Util.capitalizeFirstCharacter(getTaxName(item))

            // With dynamic shipping, the reward flag follows the pickup waiver alone. Otherwise it
            // needs the points flag on and amount text without free in it, and then applies the
            // same waiver test.
            val rewardApplied = if (Util.hasReward(item)) {
                if (isDynamicShipping == true) {
                    isFreeWithFreshPass.not()
                } else {
                    if (!isPointsForServiceEnabled()) {
                        false
                    } else if (amount.lowercase(Locale.getDefault()).contains(FREE)) {
                        false
                    } else {
                        isFreeWithFreshPass.not()
                    }
                }
            } else {
                false
            }

            // True for a delivery fee of exactly 0.0 while the points-for-service flag is off.
            // This, or ROKT with a reward previous amount, sets the row's isROKTPlacementEnabled.
            val isDeliveryFeeEnabled = item.key?.lowercase(Locale.getDefault())?.contains("delivery fee") == true && item.value == 0.0 && !UtilFeatureFlagRetriever.isPointsForServiceEnabled()

            val isROKTPlacementEnabled = isDeliveryFeeEnabled || (isOrderConfirmationROKTPlacementEnabled() && !pointsWithMaxSavingsReach.isNull())

            // The initializer reads the class property, because a local is not in scope inside its
            // own initializer.
            val isDynamicShipping = isDynamicShipping == true

            items.add(
                EstimatedItem(
                    name,
                    amount,
                    false,
                    false,
                    pointsWithMaxSavingsReach = pointsWithMaxSavingsReach,
                    isRewardAppliedOnThisOrder = rewardApplied,
                    isFreeWithFreshPass = isFreeWithFreshPass,
                    isDynamicShipping = isDynamicShipping,
                    isAlignRightEnabled = true,
                    isROKTPlacementEnabled = isROKTPlacementEnabled
                )
            )
            if (isFreeWithFreshPass) {
                val pickupFeeMessage = getString(R.string.free_with_fresh_pass_flash_dug)

                items.add(
                    EstimatedItem(
                        "",
                        pickupFeeMessage,
                        isAlignRightEnabled = true,
                        isROKTPlacementEnabled = true
                    )
                )
            }
        }

        return items
    }

    /**
     * Follows the order's deliveryFeeWaived value. true gives the free-with-subscription text,
     * false the formatted fee, and a missing value gives null, which the caller turns into an
     * empty string.
     */
    private fun getDeliveryFeeValue(
        item: Double?,
        numberFormatter: NumberFormat
    ): String? {
        return when (mPlaceOrderResponse?.order?.subscriptionDetails?.deliveryFeeWaived) {
            true -> {
                getString(R.string.free_with_fresh_pass)
            }
            false -> {
                numberFormatter.format(item ?: 0)
            }
            null -> {
                null
            }
        }
    }

    // Wine orders show the delivery fee as a shipping fee.
    private fun getTaxName(item:KeyValuePair): String {
        // A delivery fee with a previous amount gets its key marked by asterisk(). For wine
        // orders, Delivery is then replaced by Shipping, ignoring case. The final check repeats
        // that replacement for keys without a previous amount.
        val taxName: String = if (item.key?.lowercase(Locale.ROOT)?.contains("delivery fee") == true && item.previous != null) {
            val value = item.key?.asterisk()
            if (value?.lowercase(Locale.ROOT)?.contains("delivery fee") == true && isWineOrder()) {
                value.replace("Delivery", "Shipping", true)
            } else {
                value
            }
        } else {
            item.key
        } ?: ""

        return if (taxName.lowercase(Locale.ROOT).contains("delivery fee") && isWineOrder()) {
            taxName.replace("Delivery", "Shipping", true)
        } else {
            taxName
        }
    }

    // Data binding property ids
    override fun notifyChange() {
        // Every general change notification is followed by these individual id notifications.
        super.notifyChange()
        notifyPropertyChanged(1160)
        notifyPropertyChanged(1072)
        notifyPropertyChanged(1075)
        notifyPropertyChanged(1090)
        notifyPropertyChanged(1068)
        notifyPropertyChanged(858)
        notifyPropertyChanged(1809)
        notifyPropertyChanged(1236)
        notifyPropertyChanged(564)
        notifyPropertyChanged(1436)
        notifyPropertyChanged(1439)
        notifyPropertyChanged(1740)
        notifyPropertyChanged(920)
        notifyPropertyChanged(393)
        notifyPropertyChanged(351)
        notifyPropertyChanged(1084)
        notifyPropertyChanged(1787)
        notifyPropertyChanged(1886)
        notifyPropertyChanged(1745)
        notifyPropertyChanged(1093)
        notifyPropertyChanged(1528)
        notifyPropertyChanged(1548)
        notifyPropertyChanged(614)
        notifyPropertyChanged(1071)
        notifyPropertyChanged(394)
        notifyPropertyChanged(1437)
    }

    @Bindable
    fun getOrderConfirmationGif(): Int {

        // Flash orders get the flash image. Made-to-order orders, and orders with savings of 1.00
        // or less, get the no-savings bag; all others get the savings bag.
        return if (isFlashDug() || isFlashDeliveryOrder()) {
            R.drawable.ic_flash_dug_order_confirmation
        } else if (isMTOOrder() || isSavingsGreaterThanOne().not()) {
            R.drawable.ic_bag_no_savings
        } else {
            R.drawable.ic_bag_with_savings
        }
    }

    fun isEditOrderMode(): Boolean {
       // Reads the repository's order preferences rather than the stored response, so it reflects
       // enterEditOrderMode and exitEditOrderMode.
       return mOrderRepository.orderPreferences().isInModifyOrderMode
    }

    /**
     * Returns the promo code of the first message whose banner list contains the current banner's
     * name text. Empty when no message matches or the list is missing.
     */
    private fun getFirstTimeCustomerDeliveryPromoCode(): String {
        val deliveryPromoMessages = aemDugRxPreference.firstTimeCustomerPromoMessageDeliveryList
        for (message in deliveryPromoMessages.orEmpty()) {
            if (message.banners?.contains(Settings.GetSingltone().getAppContext()
                    .getString(Banners.getCurrentBanner().bannerName)) == true) {
                return message.customKeys?.promoCode ?: ""
            }
        }
        return ""
    }

    private fun getFirstTimeCustomerDugPromoCode(): String {
        val dugPromoMessages = aemDugRxPreference.firstTimeCustomerPromoMessageDugList
        for (message in dugPromoMessages.orEmpty()) {
            if (message.banners?.contains(Settings.GetSingltone().getAppContext()
                    .getString(Banners.getCurrentBanner().bannerName)) == true) {
                return message.customKeys?.promoCode ?: ""
            }
        }
        return ""
    }

    @Bindable
    fun getFullAuthorizationMessage(): String {
        // Made-to-order orders use their own disclaimer only when the MTO deal flag is on.
        return if (isMTOOrder() && UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
            bannerDisclaimerPreferences.estimatedMtoOrderDisclaimerMessage
        } else {
            bannerDisclaimerPreferences.estimatedTotalDisclaimerMessage
        }
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean) {
        // Clears the stored edit state before saving the new order object and mode.
        mOrderRepository.orderPreferences().clear(true)
        mOrderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    @Bindable
    fun isFlashDeliveryOrder(): Boolean {
        val serviceType = mPlaceOrderResponse?.order?.serviceType
        return serviceType.equals("Delivery", ignoreCase = true) && isFlashSlotSelected()
    }

    @get:Bindable
    val dugVisibility: Boolean
        get() {
            // Uses an exact, case-sensitive comparison with DUG, unlike the ignoreCase checks
            // elsewhere.
            var serviceType = mPlaceOrderResponse?.order?.serviceType
            if (null == serviceType) {
                serviceType = ""
            }
            return "DUG" == serviceType
        }

    @get:Bindable
    val dugPickupInstructionList: List<DugInstruction>
        get() {
            val dugInstructionList = ArrayList<DugInstruction>()
            var serviceType = mPlaceOrderResponse?.order?.serviceType
            if (null == serviceType) {
                serviceType = ""
            }
            // Runs for DUG or made-to-order orders. Empty lines are filtered out before numbering,
            // so the numbers have no gaps: if the second of four lines is empty, the other three
            // are numbered 1, 2 and 3.
            if ("DUG" == serviceType && dugVisibility || isMTOOrder()) {
                val dugInstructions = ArrayList<String>()
                if (isMTOOrder()) {
                    val info: MadeToOrderInfo? = aemPref.madeToOrderInfo
                    info?.instructionsRedesign?.let {
                        for (str in it) {
                            dugInstructions.add(str)
                        }
                    }
                } else {
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline1"))
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline2"))
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline3"))
                    dugInstructions.add(DUGUtil.getFormattedDugDataFromPref("@instructionline4"))
                }
                dugInstructions.filter {
                    it.isNotEmpty()

                }.forEachIndexed { index, string ->
                    if (string.isNotEmpty())
                        dugInstructionList.add(
                            DugInstruction(index + 1, string)
                        )
                }
            }
            return dugInstructionList
        }

    /**
     * With a subscription type and an extended trial, it returns the formatted trial text at once,
     * naming the plan annual or monthly. Otherwise annual and monthly plans map to the
     * pickup-checkout strings, with a no-trial or trial variant. Any other type, or no type, gives
     * null.
     */
    fun getUAESubsciptionFunnel(): String? {
        var uaeSubscriptionFunnel: String? = null
        mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType?.let {
            if (isFpExtdTrial()) {
                val extTrialString = String.format(
                    getString(R.string.checkout_ext_trial_confirmation),
                    getFpTrialDuration(),
                    if (with(FPUtils) {
                            getFPSubscriptionType(
                                it
                            ).isAnnualPlan()
                        }
                    ) "annual" else "monthly"
                )

                return extTrialString
            }

            when (getFPSubscriptionType(it)) {
                getString(R.string.fp_annual_plan) -> uaeSubscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) CHECKOUT_PICKUP_ANNUAL_CONFIRMATION
                    else CHECKOUT_PICKUP_TRIAL_ANNUAL_CONFIRMATION
                getString(R.string.fp_monthly_plan) -> uaeSubscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) CHECKOUT_PICKUP_MONTHLY_CONFIRMATION
                    else CHECKOUT_PICKUP_TRIAL_MONTHLY_CONFIRMATION
            }
        }
        return uaeSubscriptionFunnel
    }

    /**
     * Picks the base string by plan, trial status, and whether the plan came from the checkout
     * banner. A discounted price adds disc: to a non-empty value, unless the plan is SNAP-verified
     * with the SNAP flag on. Any SNAP-verified plan under that flag gets snap:, even on an empty
     * value. A discounted monthly no-trial plan not from the banner gives
     * disc:confirmation-monthly.
     */
    fun getSfSubscriptionFunnel(): String {

        val snapVerified = mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isSheerVerified
        var subscriptionFunnel = ""
        mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType?.let {
            when (getFPSubscriptionType(it)) {
                getString(R.string.fp_annual_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION
                        else
                            FP_CONFIRMATION_ANNUAL
                    } else if(isFpSelectedFromCheckoutBanner){
                        CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION
                    }else{
                        FP_CONFIRMATION_TRAIL_ANNUAL
                    }
                getString(R.string.fp_monthly_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION
                        else
                            FP_CONFIRMATION_MONTHLY
                    } else if(isFpSelectedFromCheckoutBanner) {
                        CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION
                    } else {
                        FP_CONFIRMATION_TRAIL_MONTHLY
                    }
            }
        }

        if (mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isDiscountedPrice == true && (snapVerified != true || !UtilFeatureFlagRetriever.isFpSnapV1())) {
            subscriptionFunnel = if (subscriptionFunnel.isEmpty()) subscriptionFunnel else "disc:$subscriptionFunnel"
        } else if (snapVerified == true && UtilFeatureFlagRetriever.isFpSnapV1()) {
            subscriptionFunnel = String.format("snap:%s",subscriptionFunnel)
        }
        return subscriptionFunnel
    }

    /**
     * Same selection and prefix rules as getSfSubscriptionFunnel, but plans not chosen from the
     * banner return the status strings instead of the confirmation strings.
     */
    fun getSfSubscriptionStatus(): String {

        val snapVerified = mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isSheerVerified
        var subscriptionFunnel = ""

        mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType?.let {
            when (getFPSubscriptionType(it)) {
                getString(R.string.fp_annual_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION
                        else
                            FP_SUB_STATUS_ANNUAL_SUCCESS
                    } else if(isFpSelectedFromCheckoutBanner){
                        CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION
                    }else{
                        FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS
                    }
                getString(R.string.fp_monthly_plan) -> subscriptionFunnel =
                    if (FPUtils.isNoTrialUser(mPlaceOrderResponse)) {
                        if(isFpSelectedFromCheckoutBanner)
                            CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION
                        else
                            FP_SUB_STATUS_MONTHLY_SUCCESS
                    } else if(isFpSelectedFromCheckoutBanner) {
                        CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION
                    } else {
                        FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS
                    }
            }
        }

        if (mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.isDiscountedPrice == true && (snapVerified != true || !UtilFeatureFlagRetriever.isFpSnapV1())) {
            subscriptionFunnel = if (subscriptionFunnel.isEmpty()) subscriptionFunnel else "disc:$subscriptionFunnel"
        } else if (snapVerified == true && UtilFeatureFlagRetriever.isFpSnapV1()) {
            subscriptionFunnel = String.format("snap:%s",subscriptionFunnel)
        }
        return subscriptionFunnel
    }

    fun getSfFreshPassPlanPrice(): String {
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan?.planPrice
            ?: ""
    }

    /**
     * Empty when the order carries no isEditable value. For marketplace or wine orders without
     * amends, the lowercased cancel word is bolded. The cutoff time is bolded for those orders and
     * for edit-enabled ones. When the cutoff text is not found, the bold span starts at index 0
     * and still covers the cutoff's length.
     */
    @Bindable
    fun getUpdateYourOrderString(): SpannableString {

        if(!editOrderVisibility) return SpannableString("")

        val fullText: String = orderConfirmationCutOffString
        val spannableText = SpannableString(fullText)
        // Bold the lowercased "cancel" word
        val boldText = this.getString(R.string.cancel).lowercase(Locale.US)
        val boldStart = fullText.indexOf(boldText)
        val boldEnd = boldStart + boldText.length
        var endIndex = 0

        if ((isMarketplaceSellerOrder() || isWineOrder()) && !isOrderAmendsEnabled) {
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                boldStart,
                boldEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            var endIdx = fullText.indexOf(orderEditCutoffDisplayTime)

            if (endIdx < 0) {
                endIdx = 0
            }

            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                endIdx,
                endIdx + orderEditCutoffDisplayTime.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isEditOrderEnabled && !isOrderAmendsEnabled) {
            endIndex = fullText.indexOf(orderEditCutoffDisplayTime)
            if (endIndex < 0) endIndex = 0
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                endIndex,
                endIndex + orderEditCutoffDisplayTime.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableText

    }

    /**
     * When the plan-added case holds, the stored disclaimer text is returned. Otherwise, for
     * annual or monthly plans, the template is chosen in this order: extended trial, returning
     * customer, zero trial duration (also the re-enrolling text), monthly discounted, and finally
     * the dynamic trial text. Other plans get an empty string.
     */
    fun fpSubscriberStatusMessage(): CharSequence? {
        return if (getFpOrderSummaryDisclaimerVisibilty()) {
            fpOrderConfirmationDisclaimerText
        } else {
            mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.let { subscriptionPref ->
                val userType =
                    subscriptionPref.subscriptionPlan
                        ?.caption?.equals(
                            getString(R.string.monthly_plan), true
                        )
                val fpSubscriptionType =
                    getFPSubscriptionType(mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionType)
                var disclaimerText = ""
                if (fpSubscriptionType == getString(
                        R.string.fp_annual_plan
                    ) || fpSubscriptionType == getString(
                        R.string.fp_monthly_plan
                    )
                ) {
                    if (subscriptionPref.subscriptionPlan
                            ?.isExtendedTrialDuration == true
                    ) {
                        disclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.fPCheckOutOrderExtendedTrialText,
                            mPlaceOrderResponse,
                            UserType.EXTENDED_TRIAL
                        )
                    } else if (subscriptionPref.returningCustomer == true) {
                        disclaimerText = getDisclaimerText(
                            bannerDisclaimerPreferences.fPCheckOutOrderReEnrollingText,
                            mPlaceOrderResponse,
                            UserType.RETURNING
                        )
                    } else {
                        if (subscriptionPref.subscriptionPlan
                                ?.trialDuration == 0
                        ) {
                            disclaimerText = getDisclaimerText(
                                bannerDisclaimerPreferences.fPCheckOutOrderReEnrollingText,
                                mPlaceOrderResponse,
                                UserType.RETURNING
                            )
                        } else {
                            if (userType == true && subscriptionPref.subscriptionPlan
                                    ?.isDiscountedPrice == true
                            ) {
                                disclaimerText = getDisclaimerText(
                                    bannerDisclaimerPreferences.fPCheckOutMonthlyDiscountedUserText,
                                    mPlaceOrderResponse,
                                    UserType.MONTHLY_DISCOUNT
                                )

                            } else {
                                disclaimerText = getDisclaimerText(
                                    FPUtils.getCheckoutFpDynamicTrialText(
                                        bannerDisclaimerPreferences,
                                        subscriptionPref.subscriptionPlan
                                            ?.regularTrialDuration
                                    ) ?: "", mPlaceOrderResponse, UserType.TRIAL
                                )
                            }
                        }
                    }
                }
                disclaimerText
            } ?: "".asSpannableString()
        }
    }

    // Fills the "%@" placeholders of the disclaimer one after another with the plan details
    private fun getDisclaimerText(
        disclaimerText: String,
        mPlaceOrderResponse: PlaceOrderResponse?,
        userType: UserType
    ): String {
        // Placeholders are replaced left to right, one per call. The template Try %@ at %@, with
        // caption Monthly and detail line X, becomes Try Monthly at X. Missing captions or detail
        // lines become empty strings, while a missing duration becomes the text null.
        return mPlaceOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.let { subscriptionPref ->
            when (userType) {

                UserType.EXTENDED_TRIAL -> {
                    disclaimerText.replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.caption ?: "", true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.pricingDetailLine1 ?: "", true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.trialDuration.toString(), true
                    )
                }

                UserType.MONTHLY_DISCOUNT -> {
                    disclaimerText.replaceFirst(
                        "%@",
                        java.lang.String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            subscriptionPref.subscriptionPlan
                                ?.planPrice ?: ""
                        ),
                        true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.discountDuration
                            .toString(), true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.trialDuration
                            .toString(), true
                    ).replaceFirst(
                        "%@",
                        String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            subscriptionPref.subscriptionPlan
                                ?.regularPlanPrice.toString()
                        ),
                        true
                    )
                }

                else -> {
                    disclaimerText.replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.caption ?: "", true
                    ).replaceFirst(
                        "%@",
                        subscriptionPref.subscriptionPlan
                            ?.pricingDetailLine1 ?: "", true
                    )
                }
            }
        } ?: ""
    }

    /**
     * Discounted plans use the discounted annual text or the monthly text; other plans use the
     * yearly or monthly text. A plan counts as annual when its caption equals fp_annual_plan,
     * ignoring case.
     */
    fun getPlanPrice(mSubscriptionPlans: SubscriptionPlans?): String {
        return if (mSubscriptionPlans?.isDiscountedPrice == true) {
            getDiscountedUserPlanPrice(mSubscriptionPlans)
        } else {
            getNonDiscountedUserPlanPrice(mSubscriptionPlans)
        }
    }

    private fun getDiscountedUserPlanPrice(mSubscriptionPlans: SubscriptionPlans?): String {
        return if (mSubscriptionPlans?.caption
                .equals(getString(R.string.fp_annual_plan), true)
        ) {
            String.format(
                getString(R.string.fp_discounts_annual_price_text),
                mSubscriptionPlans?.planPrice
            )
        } else {
            String.format(
                getString(R.string.monthly_plan_price),
                mSubscriptionPlans?.planPrice
            )
        }
    }

    private fun getNonDiscountedUserPlanPrice(mSubscriptionPlans: SubscriptionPlans?): String {
        return if (mSubscriptionPlans?.caption
                .equals(getString(R.string.fp_annual_plan), true)
        ) {
            String.format(
                getString(R.string.yearly_plan_price),
                mSubscriptionPlans?.planPrice
            )
        } else {
            String.format(
                getString(R.string.monthly_plan_price),
                mSubscriptionPlans?.planPrice
            )
        }
    }

    @Bindable
    fun getNewOrderConfirmationMessage(): String = when {
        isGiftOrder() -> {
            if (isEditOrderMode()) {
                getString(R.string.your_gift_order_has_been_saved)
            } else if (isOrderConfirmationROKTPlacementEnabled) {
                getString(R.string.gift_order_confirmed)
            } else {
                getString(R.string.thank_you_for_your_gift_order_with_exclamation)
            }
        }

        isCheckoutMode -> {
            if (isOrderConfirmationROKTPlacementEnabled) {
                getString(R.string.order_confirmed)
            } else {
                getString(R.string.thank_you_for_your_order)
            }
        }

        else -> getString(R.string.your_order_has_been_saved)
    }

    fun getRoktAttrs(): java.util.HashMap<String, String>? {
        return RoktHelper.RoktAttributes.getAttributesWithNonEmptyPayload(mPlaceOrderResponse)
    }

    /**
     * Flash delivery orders get the flash title in front. Other orders have their dashes replaced
     * by replaceDashesWithTo for spoken output.
     */
    fun getOrderSlotDateTimeTextDescription(): String {
        val textString = getOrderSlotDateTimeText()
        return if (isFlashDeliveryOrder()) {
            "${bannerDisclaimerPreferences.getFlashTitle()} $textString"
        } else {
            textString.replaceDashesWithTo()
        }
    }

    /**
     * Marketplace orders show the day and date only. Made-to-order shows the ready-by time, with a
     * missing pickup time written as null and a blank one as empty. Wine shows the start date, or
     * start and end joined by a dash when precise dates are off, where a missing end shows as
     * null. Other orders join date and time with a space under the flash redesign, and with a
     * comma otherwise.
     */
    fun getOrderSlotDateTimeText(): String {
        val orderDateTimeDisplay: String
        if (isMarketplaceSellerOrder) {
            orderDateTimeDisplay = getOrderDayAndDate()
        } else if (isMTOOrder()) {
            val mtoDisplayTime = mPlaceOrderResponse?.order?.pickupTime
            var mtoTime: String? = null
            if (mtoDisplayTime != null) {
                mtoTime = if (mtoDisplayTime.isNotBlank()) {
                    getString(R.string.mto_ready_by, formatDisplayTimeMTO(mtoDisplayTime))
                } else {
                    ""
                }
            }
            orderDateTimeDisplay = mtoTime.toString()
        } else if (isWineOrder) {
            if (UtilFeatureFlagRetriever.isPreciseDateForVineAndCellarEnabled()) {
                val startDate =
                    mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.startDate
                val formattedStartDate = if (startDate == null) {
                    null
                } else if (startDate.isNotBlank()) {
                    getFormattedDateWithoutTime(startDate)
                } else {
                    ""
                }
                orderDateTimeDisplay = formattedStartDate.toString()
            } else {
                val startDate =
                    mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.startDate
                val formattedStartDate = if (startDate == null) {
                    null
                } else if (startDate.isNotBlank()) {
                    getFormattedDateWithoutTime(startDate)
                } else {
                    ""
                }

                val endDate =
                    mPlaceOrderResponse?.order?.deliveryInfo?.deliveryDateRange?.endDate
                val formattedEndDate = if (endDate == null) {
                    null
                } else if (endDate.isNotBlank()) {
                    getFormattedDateWithoutTime(endDate)
                } else {
                    ""
                }
                orderDateTimeDisplay = "${formattedStartDate} - ${formattedEndDate}"
            }
        } else if (flashRedesignVisibility()) {
            orderDateTimeDisplay = getOrderDayAndDate() + " " + getOrderTime()
        } else {
            orderDateTimeDisplay = getOrderDayAndDate() + ", " + getOrderTime()
        }
        // Lowercase the leading letter when the text mentions today
        return if (isOrderConfirmationROKTPlacementEnabled && orderDateTimeDisplay.contains(
                getString(R.string.today),
                true
            ) && orderDateTimeDisplay.isNotEmpty()
        ) {
            orderDateTimeDisplay[0].lowercase(Locale.getDefault()) + orderDateTimeDisplay.substring(1)
        } else orderDateTimeDisplay
    }

    /**
     * Puts the bring-your-own-bag title on its own line above the instructions label when
     * shouldShowBYOBBanner holds.
     */
    fun instructionLabelText(): String {
        val baseText = getString(R.string.txt_instructions_collapsible_v2)
        return if (shouldShowBYOBBanner()) {
            "${getString(R.string.byob_banner_title_v2)}\n$baseText"
        } else {
            baseText
        }
    }

    /**
     * A non-empty seller id marks a marketplace order. The JvmName avoids a JVM clash with the
     * same-named function below.
     */
    @get:JvmName("isMarketplaceSellerOrderValue")
    val isMarketplaceSellerOrder get() = !mPlaceOrderResponse?.order?.seller?.sellerId.isNullOrEmpty()
    fun isMarketplaceSellerOrder(): Boolean = isMarketplaceSellerOrder

    /**
     * A wine order is one whose cart category equals the wine label exactly.
     */
    @get:JvmName("isWineOrderValue")
    val isWineOrder get() = mPlaceOrderResponse?.order?.cartCategory == CartCategory.ONE_P_WINE.label
    fun isWineOrder(): Boolean = isWineOrder

    /**
     * Checks if the current order is a banner order.
     *
     * @return `true` if the order is a banner order, `false` otherwise.
     */
    fun isBannerOrder(): Boolean =
        CartCategory.isBannerCartCategory(mPlaceOrderResponse?.order?.cartCategory)

    /**
     * Checks if the current order is an MTO (Made to Order) category.
     * @return `true` if the order's cart category matches the MTO label, `false` otherwise.
     */
    fun isMTOOrder(): Boolean =
        mPlaceOrderResponse?.order?.cartCategory == CartCategory.ONE_P_MTO.label

    /**
     * Checks if the EPE ecom promo is enabled for the current order.
     *
     * @return `true` if the order has the promo enabled; otherwise, `false`.
     */
    fun isEpeEcomPromoEnabled(): Boolean =
        mPlaceOrderResponse?.order?.isEpeEcomPromoEnabled ?: false

    /**
     * Checks if the current order contains restricted items.
     *
     * This method determines whether the order includes any items that are
     * restricted based on the order's metadata. If the information is not
     * available, it defaults to `false`.
     *
     * @return `true` if the order has restricted items, `false` otherwise.
     */
    @get:Bindable
    val hasRestrictedItems: Boolean
        get() =
            mPlaceOrderResponse?.order?.hasRestrictedItems ?: false

    /**
     * With five or fewer available lines, all of them are shown. With more than five, the count is
     * one less than the limit: 5 with ROKT or 4 without. Eight available lines with ROKT on
     * therefore give five images.
     */
    @get:Bindable
    val cartItemsImageUrlList: List<String>
        get() {
            val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
            return mPlaceOrderResponse?.order?.orders?.filter { item -> item?.isAvailable == true }
                ?.let { it.take(if (it.size > 5) maxItemsToShow.minus(1) else 5) }
                ?.map { ProductImageDimension.CART.getImageUrl(it?.itemId.orEmpty()) } ?: emptyList()
        }

    @get:Bindable
    val cartSnsSubItemImageUrlSet: MutableSet<String>
        get() {
            // Unavailable lines and non-SnS lines are left out, and the set drops duplicate URLs.
            return mPlaceOrderResponse?.order?.orders?.filter { item ->
                item?.isAvailable == true && item?.snsSub?.isSnSSub == true
            }?.map { ProductImageDimension.CART.getImageUrl(it?.itemId.orEmpty()) }?.toMutableSet()
                ?: mutableSetOf()
        }

    /**
     * Each icon's label is the item name, plus the quantity text when the ROKT flag is on. A
     * missing quantity counts as 0.
     */
    fun getSNSSubItemImageURLs(): MutableSet<SNSIcon> {
        return mPlaceOrderResponse?.order?.orders?.filter { item ->
            item?.isAvailable == true && item?.snsSub?.isSnSSub == true
        }?.map {
            SNSIcon(
                "${it?.name ?: ""}${if (isOrderConfirmationROKTPlacementEnabled()) ", ${getString(
                    R.string.product_quantity,
                    it?.quantity ?: 0
                )}" else ""}",
                ProductImageDimension.CART.getImageUrl(it?.itemId.orEmpty()),
                it?.quantity ?: 0
            )
        }?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Same trimming rule as the cart images, so this list and snsDifferenceText stay in step.
     */
    @get:Bindable
    val cartSnsSubItemImageUrlSetV2: List<SNSIcon>
        get() {
            val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
            return getSNSSubItemImageURLs().toList().let {
                it.take(if (it.size > 5) maxItemsToShow.minus(1) else 5)
            }
        }

    /**
     * Constructs and returns a recurring message for subscription services, customized based on the user's subscription details.
     *
     * This method determines the service type (DUG or Delivery) either from the user's subscription fulfillment type
     * or based on a delivery flag. It then formats a recurring message string by inserting the service type into
     * a predefined message template.
     *
     * @return A formatted string containing the recurring message specific to the user's subscription.
     */
    @Bindable
    fun getSnsRecurringMessage(): String {
        // For a new SnS user, or when there is no stored fulfillment, the service type follows the
        // order. Otherwise it follows the stored fulfillment type: DUG maps to pickup, anything
        // else to delivery, and a missing type to an empty string.
        val userPreferences = UserPreferences(mContext)
        val subscriptionList = userPreferences.getSnSAllSubscriptionList()
        val fulfillment: Fulfillment? = subscriptionList?.fulfillment
        val serviceTypeDelivery: String? =
            if (subscriptionList?.isNewSnSUser == true || fulfillment == null) {
                if (isServiceTypeDelivery()) {
                    mContext.getString(R.string.service_type_delivery)
                } else {
                    mContext.getString(R.string.service_type_dug)
                }
            } else {
                fulfillment.fulfillmentType?.let {
                    if (it.equals("DUG", ignoreCase = true)) {
                        mContext.getString(R.string.service_type_dug)
                    } else {
                        mContext.getString(R.string.service_type_delivery)
                    }
                } ?: ""
            }
        return String.format(mContext.getString(R.string.sns_recurring_message),
            serviceTypeDelivery)
    }

    /**
     * Generates a formatted string representing the schedule day and time slot for subscriptions.
     *
     * This method constructs a string that combines the day of the week and the time slot based on the subscription details.
     * If the user is a new subscription user or there is no fulfillment, it uses the order's day of the week and time.
     * Otherwise, it uses the fulfillment day and formats the time slot accordingly.
     *
     * @return A string representing the formatted day and time slot.
     */
    @Bindable
    fun getSnsScheduleDayAndTimeSlot(): String {
        val userPref = UserPreferences(mContext)
        val subscriptionList = userPref.getSnSAllSubscriptionList()
        val fulfillment: Fulfillment? = subscriptionList?.fulfillment
        // A new user with a Tuesday order gets the day text for Tuesday, a comma and the order
        // time. An existing user gets the fulfillment day capitalized, plus the stored start and
        // end hours converted from HH:mm to h a, so 09:00 becomes 9 AM.
        val dayOfTheWeek: String =
            if (subscriptionList?.isNewSnSUser == true || fulfillment == null) {
                (getOrderDayOFWeek().takeIf { it.isNotEmpty() }
                    ?.let { getString(R.string.day_of_week_with_s, it) }
                    ?: "") + ", " + getOrderTime()
            } else {
                (fulfillment.fulfillmentDay?.let {
                    getString(R.string.day_of_week_with_s, it.toLowerCaseAndCapitalize())
                }
                    ?: "") + ", " + DateConversionUtils.getFormattedDate(
                    fulfillment.slotStartHour,
                    "HH:mm", "h a", false,
                ) + " - " + DateConversionUtils.getFormattedDate(
                    fulfillment.slotEndHour,
                    "HH:mm", "h a", false,
                )
            }
        return dayOfTheWeek
    }

    /**
     * Retrieves a formatted SnS subscription count information message based on the user's subscription status.
     *
     * This method checks if there are any SnS subscriptions and, if found, determines the appropriate localized
     * string resource to display based on whether the user is a new SnS user or an existing one.
     *
     * @return A formatted string containing the count of SnS subscriptions and an informational message,
     * or an empty string if there are no SnS subscriptions.
     */
    @Bindable
    fun getSnsSubscriptionCountWithMessage(): String {
        // Counts SnS lines, not their quantities. With no such lines it returns an empty string
        // before reading preferences.
        val snsCount = getSNSSubscriptionCount()
        if (snsCount <= 0) {
            return ""
        }
        val subscriptionInfoRes = UserPreferences(mContext).getSnSAllSubscriptionList()
        val snsInfoRes: SnSAllSubscriptionsRes? = subscriptionInfoRes
        val resId = if (snsInfoRes?.isNewSnSUser == true) {
            R.plurals.sns_subscription_count_with_info_for_new_customer
        } else {
            R.plurals.sns_subscription_count_with_info_for_new_existing_customer
        }
        return Settings.GetSingltone().appContext.resources.getQuantityString(resId,
            snsCount,
            snsCount)
    }

    @get:Bindable
    val snsItemScheduleSaveCountText: String
        get() {
            // Sums SnS quantities. The singular word is used for 0 or 1, and the plural word above
            // 1.
            val snsSubCount = getSNSSubCount()
            return String.format(mContext.getString(R.string.Sns_item_schedule_save_count),
                snsSubCount,
                if (snsSubCount > 1) mContext.getString(R.string.Sns_items) else mContext.getString(R.string.Sns_item))
        }

    @get:Bindable
    val snsDifferenceText: String
        get() {
            // More than five icons give a badge of the icon count minus one less than the limit.
            // Eight icons show +3 with the ROKT limit of 6, and +4 with the limit of 5, matching
            // what cartSnsSubItemImageUrlSetV2 leaves out.
            val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
            val size = getSNSSubItemImageURLs()?.toList()?.size ?: 0
            return if (size > MAX_ITEMS_COUNT_TO_SHOW) "$PLUS_FORMAT"?.let { String.format(it, size - (maxItemsToShow.minus(1))) }
                    ?: "" else ""
        }

    /**
     * Determines whether the SnS items layout should be displayed.
     *
     * @return true if there is at least one SnS item to show, false otherwise.
     */
    @get:Bindable
    val showSNSItemsLayoutV2: Boolean
        get() = cartSnsSubItemImageUrlSetV2?.isNotEmpty()
            ?: false

    @get:Bindable
    val cartItemAccessibilityInfo: HashMap<String, String>
        get() {
            // Keyed by image URL, so lines that share an item id keep only the last line's name. A
            // missing name maps to an empty string.
            val itemsList: List<OrderItems?>? = mPlaceOrderResponse?.order?.orders
            val accessibilityMap = hashMapOf<String, String>()

            itemsList?.forEach { item ->
                val imageUrl = ProductImageDimension.CART.getImageUrl(item?.itemId.orEmpty())
                accessibilityMap[imageUrl] = item?.name ?: ""
            }
            return accessibilityMap
        }

    fun getSellerName(): String = mPlaceOrderResponse?.order?.seller?.sellerName ?: ""

    /**
     * Looks the banner up by name and returns its display-name text; empty when no banner is
     * stored.
     */
    fun getBannerName(): String = mPlaceOrderResponse?.order?.banner
        ?.let { BannerUtils.getString(Banners.findByBannerName(mContext, it).displayName) } ?: ""

    /**
     * Wine uses the stored wine logo, a seller id gives a logo URL built from that id, and
     * everything else gives an empty string.
     */
    fun getSellerLogoUrl(): String = when {
        isWineOrder() -> {
            aemPref.wineLogoUrl
        }
        getSellerId().isNotNullOrEmpty() -> {
            Util.addPresetToMkpImageUsingSellerId(getSellerId(), Util.MKPImagePresetType.SELLER_LOGO)
        }
        else -> {
            ""
        }
    }

    /**
     * Checked in order: the marketplace seller name, the wine title, the made-to-order banner
     * text, then the banner name.
     */
    fun getOrderTypeText(): String = when {
        isMarketplaceSellerOrder() -> {
            getSellerName()
        }

        isWineOrder() -> {
            getString(R.string.vine_and_cellar_wine_title)
        }

        isMTOOrder() -> {
            getString(R.string.mto_banner_name, getBannerName())
        }

        !isMarketplaceSellerOrder() -> {
            getBannerName()
        }

        else -> ""
    }

    fun getEditOrderButtonText(): String =
        if (isEditOrderEnabled)
            getString(R.string.edit_cart_label)
        else
            getString(R.string.view_order_text)

    @get:Bindable
    val differenceText: String
        get() {
            // Based on the summary's unique item count rather than the available lines. With 9
            // unique items the badge is +4 with ROKT and +5 without.
            val maxItemsToShow = if (isOrderConfirmationROKTPlacementEnabled()) 6 else 5
            val diff = mPlaceOrderResponse?.wysiwygOrderSummary?.uniqueItemsCount?.toInt() ?: 0
            return if (diff > 5) "$PLUS_FORMAT"?.let { String.format(it, diff - (maxItemsToShow.minus(1))) }
                    ?: "" else ""
        }

    /**
     * Determines whether the marketplace confirmation layout should be shown in old edit flow
     * based on the service type.
     *
     * @return `true` if the order's service type is equal to `Delivery` (ignoring case),
     *         `false` otherwise.
     */
    @get:Bindable
    val shouldShowMarketplaceConfirmationLayoutOldEditFlow: Boolean
        get() =
            mPlaceOrderResponse?.order?.serviceType.equals("Delivery", true)

    /**
     * Checks if the total savings amount exceeds one dollar.
     *
     * This method calculates the total savings using the `getTotalSavings` function
     * and compares it to 1.00.
     *
     * @return `true` if the total savings are greater than one dollar, `false` otherwise.
     */
    @Bindable
    fun isSavingsGreaterThanOne(): Boolean = getTotalSavings()?.let { it > 1.00 } ?: false

    /**
     * Determines if the savings highlight should be displayed.
     *
     * This method checks two conditions:
     * 1. If the savings amount is greater than $1.00 (`isSavingsGreaterThanOne()`).
     * 2. If the current order is a banner order or a wine order.
     *
     * @return `true` if both conditions are met, `false` otherwise.
     */
    @Bindable
    fun getShowHighlightSavings(): Boolean = isSavingsGreaterThanOne() &&
            (isBannerOrder() || isWineOrder())

    /**
     * Fetches the marketplace cart and updates the active basket list.
     */
    fun fetchMarketplaceCart() {
        // A successful response with null data leaves the basket list unchanged. Any other status
        // is tracked as a silent error with the response's error code, and logged.
        viewModelScope.launch {
            val response = cartUseCaseV2.fetchBasket(isCheckoutMode, true)
            when (response.status) {
                Status.SUCCESS -> {
                    val list = response.data
                    if (list != null) {
                        setActiveBasketList(list)
                    }
                }

                else -> {
                    AnalyticsErrorTracking.trackAction(
                        "error",
                        AnalyticsErrorTracking.getErrorConfig(
                            response.errorCode.toString(),
                            String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "order-conformation", "cart", "silent"),
                            "",
                        ),
                    )
                    LogAdapter.debug(TAG, "Error while fetching marketplace cart")
                }
            }
        }
    }

    // Keeps the checkout-enabled baskets, leaving out the one matching the placed order's seller and cart category.
    private fun setActiveBasketList(basketUiModelList: List<BasketUiModel>) {
        _activeBasketList.value = basketUiModelList.filterNot {
            (isCurrentCheckoutSeller(it) && isCurrentCartCategory(it)) || !it.isCheckoutEnabled()
        }
    }

    private fun isCurrentCheckoutSeller(basketUiModel: BasketUiModel): Boolean {
        // Two null seller ids compare as equal, so a basket without a seller matches an order
        // without one.
        return basketUiModel.seller?.sellerId == mPlaceOrderResponse?.order?.seller?.sellerId
    }

    private fun isCurrentCartCategory(basketUiModel: BasketUiModel): Boolean {
        return basketUiModel.cartCategory == mPlaceOrderResponse?.order?.cartCategory
    }

    fun getSellerId(): String? = mPlaceOrderResponse?.order?.seller?.sellerId

    fun getOrderId(): String? = mPlaceOrderResponse?.order?.orderId

    fun getEditOrderCheckoutDetails() {
        // Missing ids and a missing service type are sent as empty strings. The result arrives in
        // editOrder.
        val storeId = mPlaceOrderResponse?.order?.storeId ?: ""
        val orderId = mPlaceOrderResponse?.order?.orderId ?: ""
        val orderType = mPlaceOrderResponse?.order?.serviceType ?: ""
        mRepository.getEditOrderCheckoutDetails(
            editOrder,
            storeId,
            orderId,
            orderType,
        )
    }

    fun fetchProductDetails() {
        // Requests one fixed product id and posts the result into productDetailsLiveData.
        productRepository.getProductDetailsById(
            productDetailsLiveData,
            "960268204",
            "",
            false,
        )
    }

    @Bindable
    fun getAddToOrderProductItems(): LiveData<List<ProductModel>> {
        return _addToOrderProductItems
    }

    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    @Bindable
    fun getShowCollapsedDUGInstructions(): Boolean {
        // True for a DUG order with active components below the summary, or whenever the pharmacy
        // in-hours or out-of-hours layout is on.
        return (mPlaceOrderResponse?.order?.serviceType.equals(
            "DUG",
            ignoreCase = true,
        ) && countActiveComponentsBelowSummary > 0) ||
            (pharmacyLayoutInfo.value?.isInHoursLayoutEnabled == true ||
                pharmacyLayoutInfo.value?.isOutHoursLayoutEnabled == true)
    }

    /**
     * Walks the list in a circle, starting after productPosition and checking at most size minus
     * one items, so the current item is never rechecked. With four products, position 2 and only
     * index 1 unadded, it checks 3, then 0, then 1, and returns 1. With nothing found, or a single
     * product, it returns -1 and sets the header to the added text. An empty list returns -1
     * without touching the header.
     */
    fun getNextItemPosition(): Int {
        productModelList?.let {
            if (it.isNotEmpty()) {
                var newPosition = productPosition
                var itemFound = false
                for (i in 0 until it.size - 1) {
                    if (newPosition == it.size - 1) {
                        newPosition = 0
                    } else {
                        newPosition++
                    }
                    if (!it[newPosition].isItemAdded) {
                        itemFound = true
                        break
                    }
                }
                if (!itemFound) {
                    newPosition = -1
                }
                if (newPosition == -1) {
                    recommendedItemsCarouseHeader = mContext.getString(R.string.added_to_your_order)
                }
                return newPosition
            }
        }

        return -1
    }

    /**
     * Enters edit mode for the stored order, then requests the edit checkout details into
     * editOrder. The order id must be numeric text for toInt.
     */
    fun addProductToCart() {
        val storeId = mPlaceOrderResponse?.order?.storeId
        val orderId = mPlaceOrderResponse?.order?.orderId

        setItAsEditOrder(storeId, orderId)
        getEditOrderCheckoutDetails()
    }

    private fun setItAsEditOrder(storeId: String?, orderId: String?) {
        val orderObject = OrderObject().apply {
            orderId?.let { this.orderNumber = it.toInt() }
            this.storeId = storeId
        }
        enterEditOrderMode(orderObject, true)
    }

    /**
     * Checks for place order error message exists in categories of payment , slot error code
     * , promo code or general errors
     * @return Int represents the error status
     */
    fun verifyPlaceOrderErrors(error: NetworkError): Int {
        val errorCode = error.errorCode
        // The lists are checked in this order, so a code in several lists takes the first match.
        // Payment gives 1; slot gives 2 for HTTP 412 or 424 and 0 for other statuses; credit on
        // account 4; promo code 3; flash 5; on-hold 6; anything else 0.
        return if (CheckoutRepository.PAYMENT_ERRORS.contains(errorCode)) {
            1
        } else if (CheckoutRepository.SLOT_ERRORS.contains(errorCode)) {
            if (error.httpStatus == 412 || error.httpStatus == 424) {
                2
            } else {
                0
            }
        } else if (CheckoutRepository.COA_ERRORS.contains(errorCode)) {
            4
        } else if (CheckoutRepository.PROMO_CODE_ERRORS.contains(errorCode)) {
            3
        } else if (CheckoutRepository.FLASH_ERRORS.contains(errorCode)) {
            5
        } else if (CheckoutRepository.ORDER_ON_HOLD_ERRORS.contains(errorCode)) {
            6
        } else {
            0
        }
    }

    fun togglePickupInstruction() {
        // Flips the value through its setter, which notifies binding and, with the ROKT flag on,
        // the Compose mirror.
        pickupInstructionExpanded = !pickupInstructionExpanded
    }

    fun fetchPharmacyDetails() {
        // Does nothing without a stored order. Missing fields are sent as empty strings, and the
        // result is set on the main thread.
        viewModelScope.launch {
            val order = mPlaceOrderResponse?.order
            order?.let {
                val response = mOrderRepository.fetchPharmacyOrderDetails(
                    it.versionNumber?.toString() ?: "",
                    it.orderId ?: "",
                    it.storeId ?: "",
                    it.deliveryInfo?.slotInfo?.displayStartTS ?: "",
                    it.deliveryInfo?.slotInfo?.displayEndTS ?: "",
                )
                _pharmacyOrderResponse.value = response
            }
        }
    }

    /**
     * An empty hours list returns the subtitle unchanged. Otherwise each %@ becomes a newline
     * followed by the week and timing pairs, one per line. A null hours list joins to nothing, so
     * %@ becomes just a newline.
     */
    fun getPharmacySubtitle(subTitle: String, pharmacyOrderDetailsResponse: PharmacyOrderDetailsResponse): String {
        if (pharmacyOrderDetailsResponse.pharmacy?.dugHours?.isEmpty() == true) {
            return subTitle
        }
        val result: String =
            pharmacyOrderDetailsResponse.pharmacy?.dugHours?.joinToString(separator = "\n") { "${it.week.orEmpty()} ${it.timing.orEmpty()}" }.orEmpty()
        val pharmacyRequestSubTitle = subTitle.replace("%@", "\n$result")

        return pharmacyRequestSubTitle
    }

    fun isPharmacyEnabled(): Boolean {
        return mPlaceOrderResponse?.order?.serviceType == "DUG"
    }

    /**
     * The out-of-hours layout requests a reschedule and carries a CTA link only in edit mode,
     * leaving the link empty otherwise. All other cases request sign-in, with an edit or checkout
     * link. The pharmacy impression is added only on the first report, and the quick-add
     * impression may be added alongside it.
     */
    fun handlePharmacyCTA() {
        var ctaLink = ""
        if (pharmacyLayoutInfo.value != null && pharmacyLayoutInfo.value?.isOutHoursLayoutEnabled == true) {
            rescheduleOrderClicked.postValue(true)
            if (isEditOrderMode()) {
                ctaLink = "cta:edit-order-confirmation|pharmacy|reschedule-pickup"
            }
        } else {
            pharmacySignInButtonClicked.postValue(true)
            ctaLink = if (isEditOrderMode()) {
                "cta:edit-order-confirmation|pharmacy|sign-in"
            } else {
                "cta:order-confirmation|pharmacy|sign-in"
            }

        }
        val argMap = HashMap<DataKeys, Any?>()
        if (isMarketplaceSellerOrder()) {
            getSellerId()?.let { argMap[DataKeys.SELLER_ID] = it }
        }
        getOrderId()?.let {  argMap[DataKeys.ORDER_ID] = it }
        if (!isPharmacyImpressionTracked) {
            argMap[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                "uma-order-confirmation-pharmacy-sign-in-banner"
            this.isPharmacyImpressionTracked = true
        }
        updateEngagementImpressionsForAddToOrder(argMap, DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION)
        AdobeAnalytics.trackAction(actionLink = ctaLink, params = argMap)
    }

    fun handlePharmacyOrderResponse(
        pharmacyOrderDetailsResponse: com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>,
        context: Context
    ) {
        // Only a successful result with data and DUG pharmacy enabled changes the layout. An open
        // store gives the in-hours copy. A closed store gives the out-of-hours copy with the hours
        // filled in, and an action button only when editing is enabled. The link is hidden for
        // flash DUG orders.
        val response = pharmacyOrderDetailsResponse.data
        if (response != null && pharmacyOrderDetailsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            if (response.pharmacy?.dugRxEnable == true) {
                val aemWebAppMessagesPreference = AEMWebAppMessagesPreference(context)
                if (response.pharmacy?.isStoreOpen() == true) {
                    pharmacyLayoutInfo.value = PharmacyLayoutInfo(title = aemWebAppMessagesPreference.orderConfirmationDugRxInHoursTitle,
                        description = aemWebAppMessagesPreference.orderConfirmationDugRxInHoursMessage,
                        buttonText = aemWebAppMessagesPreference.orderConfirmationDugRxInHoursAction,
                        isInHoursLayoutEnabled = true,
                        showLink = !isFlashDugEnabled()
                    )
                } else {
                    pharmacyLayoutInfo.value = PharmacyLayoutInfo(title = aemWebAppMessagesPreference.orderConfirmationDugRxOutHoursTitle, description = getPharmacySubtitle(aemWebAppMessagesPreference.orderConfirmationDugRxOutHoursMessage,pharmacyOrderDetailsResponse = response), buttonText = if (isEditOrderEnabled) aemWebAppMessagesPreference.orderConfirmationDugRxOutHoursAction else "",
                        isInHoursLayoutEnabled = false, showLink = !isFlashDugEnabled())
                }
            }
        }
    }

    /**
     * Does nothing unless accessibility is on. It waits 500 ms before sending; true reads as
     * collapsed and false as expanded.
     */
    private fun announceForExpandAndCollapse(status: Boolean) {
        if (Utils.isAccessibilityEnabled(mContext)) {
            viewModelScope.launch {
                delay(500)
                Utils.sendAccessibilityMessage(
                    mContext.getString(R.string.order_summary_text) +
                            " " + if (status) mContext.getString(R.string.collapsed)
                    else mContext.getString(R.string.expanded)
                )
            }
        }
    }

    fun toggleSummarySection() {
        // Writes to summarySectionCollapsed made before the first user toggle stay silent for
        // accessibility. Once this flag is set it stays true, so every later write announces.
        announceADAForSummaryExpandAndCollapse = true
        summarySectionCollapsed = !summarySectionCollapsed
        // isSummarySectionAnalyticsCompleted starts null. The first toggle tracks and sets it to
        // false, the second tracks and sets it to true, and every later toggle returns here
        // without tracking, though the toggle itself has already happened.
        if (isSummarySectionAnalyticsCompleted == true) return
        if (summarySectionCollapsed) {
            AdobeAnalytics.trackAction(
                "order-confirmation|order-total-collapse",
                HashMap<DataKeys, Any?>()
            )
            this.isSummarySectionAnalyticsCompleted = isSummarySectionAnalyticsCompleted?.not() ?: false
        } else {
            val map = HashMap<DataKeys, Any?>()
            // On expand, the pharmacy impression is added at most once per view model, with
            // in-hours taking precedence over out-of-hours.
            if (pharmacyLayoutInfo.value != null && pharmacyLayoutInfo.value?.isInHoursLayoutEnabled == true && this.isPharmacyImpressionTracked.not()) {
                map[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                    "uma-order-confirmation-pharmacy-sign-in-banner"
                this.isPharmacyImpressionTracked = true
            } else if (pharmacyLayoutInfo.value != null && pharmacyLayoutInfo.value?.isOutHoursLayoutEnabled == true && !this.isPharmacyImpressionTracked) {
                map[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION] =
                    "uma-order-confirmation-pharmacy-need-prescription-banner"
                this.isPharmacyImpressionTracked = true
            }
            updateEngagementImpressionsForAddToOrder(map, DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION)
            AdobeAnalytics.trackAction(
                actionLink = "order-confirmation|order-total-expand",
                params = map
            )
            this.isSummarySectionAnalyticsCompleted = isSummarySectionAnalyticsCompleted?.not() ?: false
        }
    }
     /**
      * Passes the screen and arguments straight to AnalyticsReporter.trackState.
      */
     fun firePharmacyAnalytics(screen: AnalyticsScreen, argMap: HashMap<DataKeys, Any>) {
        AnalyticsReporter.trackState(screen, argMap)
    }

    /**
     * Builds an empty AEM zone whose header text includes the order's zip code, or an empty zip
     * when none is stored.
     */
    fun getAemUiModelForDoorDashPage(): AEMZoneUiModel {
        val zipCode = mPlaceOrderResponse?.order?.customerInfo?.zipCode ?: ""
        return AEMZoneUiModel(
            pageName = "aemlandingpage",
            sysEvent = mContext.getString(R.string.doordash_restaurant_list_header, zipCode),
            dataList = emptyList(),
            linkCTA = AEMCTALinkModel(
                mContext.getString(R.string.doordash_restaurant_cta_link),
            )
        )
    }

    /**
     * itemCount both selects the plural form and fills its placeholder.
     */
    private fun getOrderQuantityString(itemCount: Int): String {
        return mContext.resources.getQuantityString(
            R.plurals.your_order_number_of_items,
            itemCount,
            itemCount
        )
    }

    /**
     * Null fields on a low-inventory item become empty strings or zero; a missing unit price stays
     * null.
     */
    fun getLowInventoryProductModelList(): List<ProductModel> {
        val lowInventoryItems = ArrayList<ProductModel>()
        this.lowInventoryItems.forEach {
            lowInventoryItems.add(
                ProductModel(
                    id = it?.id(),
                    imageUrl = it?.imageUrl ?: "",
                    qty = it?.quantity ?: 0,
                    price = it?.price ?: 0.0,
                    basePricePer = it?.unitPrice(),
                    substitutionPreferenceV2 = it?.substitutionPreferenceV2 ?: "",
                    name = it?.name ?: ""
                )
            )
        }
        return lowInventoryItems
    }

    private fun getSNSSubscriptionCount(): Int {
        // Counts SnS lines, while getSNSSubCount below sums their quantities. Lines with
        // quantities 3 and 1 give 2 here and 4 there.
        return mPlaceOrderResponse?.order?.orders?.filter { it?.snsSub?.isSnSSub ?: false }?.size
            ?: 0
    }

    fun getSNSSubCount(): Int {
        val snsSubOrders = mPlaceOrderResponse?.order?.orders?.filter { it?.snsSub?.isSnSSub ?: false }
        return snsSubOrders?.sumOf { it?.quantity ?: 0 } ?: 0
    }

    fun updateImpressionsLowStock(argMap: HashMap<DataKeys, Any?>) {
        // An existing non-empty impressions value gets the low-stock impression appended after a
        // comma. Otherwise the low-stock impression becomes the whole value.
        if (argMap.containsKey(DataKeys.IMPRESSIONS) && argMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()) {
            argMap[DataKeys.IMPRESSIONS] =
                argMap[DataKeys.IMPRESSIONS].toString() + ",uma-order-confirmation-pro-subs|preferred-subs-with-low-stock"
        } else{
            argMap[DataKeys.IMPRESSIONS] = "uma-order-confirmation-pro-subs|preferred-subs-with-low-stock"
        }
    }

    fun updateEngagementImpressionsForAddToOrder(argMap: HashMap<DataKeys, Any?>, impressionKey: DataKeys) {
        // Adds the quick-add impression only once, and only when quick-add items exist, placing it
        // in front of any existing value.
        if (_addToOrderProductItems.value.isNullOrEmpty().not() && !isAddToCarouselImpressionTracked) {
            if (argMap.containsKey(impressionKey) && argMap[impressionKey].toString().isNotNullOrEmpty()) {
                argMap[impressionKey] = "uma-order-confirmation-quick-add-product" + "," + argMap[impressionKey]
            } else {
                argMap[impressionKey] = "uma-order-confirmation-quick-add-product"
            }
            isAddToCarouselImpressionTracked = true
        }
    }

    /**
     * A null list gives an empty result. A null entry still yields an Item, with null fields and
     * zero savings. The store brand field holds the sum of all four saving categories.
     */
    fun parseItemsToUAModel(items: List<OrderItems?>?): ArrayList<Item> {
        return ArrayList<Item>().apply {
            addAll(items?.map {
                val (clubCardSavings, otherSavings) = getSavingValues(it)
                val (j4uSavings, employeeSavings, rewardsSavings) = otherSavings
                Item(
                    itemId = it?.itemId,
                    itemName = it?.name,
                    itemQuantity = it?.quantity?.toString(),
                    itemUnitCost = it?.price?.toString(),
                    itemRegularPrice = it?.basePrice?.toString(),
                    itemCost = it?.unitPrice?.toString(),
                    itemSalePrice = it?.unitOfMeasure,
                    itemSavingsTotal = it?.totalPrice?.toString(),
                    itemSavingsDiscountsTotal = it?.netPromotionAmountPer().toString(),
                    itemSavingsImageProvided = getString(
                        if (it?.available() == true)
                            R.string.server_side_analytics_uae_context_data_available
                            else R.string.server_side_analytics_uae_context_data_not_available
                    ),
                    itemSavingsEligibleCoupons = it?.clippedOffers?.size?.toString() ?: "0",
                    itemSavingsEligiblePromotionList = it?.appliedOffers?.joinToString(",") { offer -> offer.categoryId.toString() },
                    itemSavingsEligiblePromotions = it?.appliedOffers?.size?.toString() ?: "0",
                    itemClubCardSavings = it?.itemPrice?.clubCardSaving?.toString(),
                    itemCouponsSavings = j4uSavings.toString(),
                    itemJ4uSavings = rewardsSavings.toString(),
                    itemRewardsSavings = employeeSavings.toString(),
                    itemStoreBrandSavings = (clubCardSavings + j4uSavings + employeeSavings + rewardsSavings).toString(),
                    itemSavingsCustomerSpecificOffer = it?.promoType,
                    itemSavingsCustomerSpecificOfferId = it?.promoText
                )
            } ?: emptyList())
        }
    }

    /**
     * Adds each saving's discount to the first category whose id set contains its categoryId,
     * using 0.0 when the discount is missing; unknown ids are ignored. Entries of 0.5 club card
     * and 0.3 J4U give 0.5, plus a triple of 0.3, 0.0 and 0.0.
     */
    fun getSavingValues(orderItems: OrderItems?): Pair<Double, Triple<Double, Double, Double>> {
        var clubCardSavings = 0.0
        var j4uSavings = 0.0
        var employeeSavings = 0.0
        var rewardsSavings = 0.0
        orderItems?.itemPrice?.savings?.forEach {
            when (it.categoryId) {
                in CardSavings.CLUB_CARD_SAVINGS_ID -> clubCardSavings += it.discountAmount ?: 0.0
                in CardSavings.J4U_SAVINGS_ID -> j4uSavings += it.discountAmount ?: 0.0
                in CardSavings.EMPLOYEE_SAVINGS_ID -> employeeSavings += it.discountAmount ?: 0.0
                in CardSavings.REWARDS_SAVINGS_ID -> rewardsSavings += it.discountAmount ?: 0.0
            }
        }
        return Pair(clubCardSavings, Triple(j4uSavings, employeeSavings, rewardsSavings))
    }

    /**
     * Returns early when the order has no lines. Ids, prices and quantities are each joined with
     * pipes in the same order, so two lines give values like A|B, 1.5|2.0 and 1|3. A missing value
     * is written as null.
     */
    suspend fun makeApiCallToCriteo(placeOrderResponse: PlaceOrderResponse) {
        val orders = placeOrderResponse.order?.orders ?: return
        var listItemIds = ""
        var listItemPrices = ""
        var listItemQuantities = ""
        orders.forEach {
            if (listItemIds.isNotEmpty()) {
                listItemIds += "|"
                listItemPrices += "|"
                listItemQuantities += "|"
            }
            listItemIds += it?.itemId
            listItemPrices += it?.price.toString()
            listItemQuantities += it?.quantity
        }
        mRepository.criteoApiCall(
            placeOrderResponse.order?.orderId ?: "",
            listItemIds,
            listItemPrices,
            listItemQuantities
        )
    }

    fun getTotalSavings(): Double? {
        return mPlaceOrderResponse?.wysiwygOrderSummary?.totalSavings
    }

    /**
     * Inserts the formatted savings into the copy and colours them. With no savings, the coloured
     * span has zero length.
     */
    fun getHighLightSavingsCopy(): Spannable {
        val totalSavings = getTotalSavings()?.formatCurrency()
        val string = Settings.GetSingltone().appContext.getString(R.string.hs_text_order_confirmation, totalSavings)
        val spannedString: Spannable = SpannableString.valueOf(string)
        // The savings amount starts at index 14 of the copy
        spannedString.setSpan(
            ForegroundColorSpan(
                Settings.GetSingltone().appContext.getColor(
                    R.color.checkout_new_savings_color
                )
            ),
            14,
            (totalSavings?.length ?: 0) + 14,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedString
    }

    /**
     * Requires both edit-enabled status and a banner order.
     */
    fun getShowHSOrderUpdate() = isEditOrderEnabled
                                    && isBannerOrder()

    @get:Bindable
    val manageSNSCreditCardActiveText: SpannableString
        get() = getManageSNSValidCCClickableText()

    /**
     * Bolds the have-changes and manage-SnS phrases, then turns the manage-SnS phrase into an
     * underlined clickable link that tracks the click and posts manageSNSLinkClick.
     */
    private fun getManageSNSValidCCClickableText(): SpannableString {
        return SpannableString.valueOf(
            (getString(R.string.need_changes_manage_sns_v2).textToBoldSpan(
                getString(
                    R.string.have_changes
                ),
                R.font.nunito_sans_bold
            )).textToBoldSpan(
                getString(R.string.manage_sns),
                R.font.nunito_sans_bold
            ).asClickableSpan(
                getString(R.string.manage_sns),
                R.color.uma_primary_1,
                isUnderLine = true
            ) {
                manageSNSLinkTrackAction()
                manageSNSLinkClick.postValue(true)
            }
        )
    }

    fun getHighlightSavingsSubCopy(): String {
        // Gift orders get fixed copy. Other orders get a random entry from the stored list on each
        // call, or an empty string when the list is null or empty.
        return if(isGiftOrder()) {
            getString(R.string.highlight_savings_gift_sub_copy)
        } else {
            bannerDisclaimerPreferences.getHighlightSavingsSubCopies()
                ?.randomOrNull() ?: ""
        }
    }

    /**
     * Inserts the lowercased delivery or pickup service-type text into the recurring-order label.
     */
    fun getRecurringOrderLabel(): String {
        return mContext.getString(R.string.SNS_recurring_order, if(isServiceTypeDelivery()) Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery).lowercase(Locale.ROOT) else Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug).lowercase(Locale.ROOT))
    }

    fun manageSNSLinkTrackAction() {
        val data = hashMapOf<String, Any>()
        // The action name depends on isCreditCardUsed; the data map is always empty.
        if (isCreditCardUsed) {
            AdobeAnalytics.trackAction("ar:manage-schedule-and-save-successful-submission", data)
        } else {
            AdobeAnalytics.trackAction("ar:manage-schedule-and-save-pending-payment-ebt", data)
        }
    }

    /**
     * Wallet variant of the same link, with its own bold phrase and the same click handling.
     */
    fun getManageSNSWalletClickableText(): SpannableString  =
        getString(R.string.need_changes_manage_sns_wallet_label).textToBoldSpan(
            getString(R.string.need_changes_manage_sns_wallet_label_bold), R.font.nunito_sans_bold).textToBoldSpan(
            getString(R.string.manage_sns), R.font.nunito_sans_bold, true).run {
            this.asClickableSpan(getString(R.string.manage_sns), color = R.color.uma_primary_1, isUnderLine = true) {
                manageSNSLinkTrackAction()
                manageSNSLinkClick.postValue(true)
            }
        }.let { SpannableString.valueOf(it) }

    fun getServerSideEvent(): Event {
        val serverSideEvent = Event()
        // The subscription confirmation event is sent only when hasExistingSubscription is false
        // and isFpPlanAdded is true. Every other case reports a normal transaction_complete page
        // load.
        if(!hasExistingSubscription && isFpPlanAdded) {
            serverSideEvent.name = "pageAction"
            serverSideEvent.subEvent = "delivery_subscription_confirmation"
        } else {
            serverSideEvent.name = "pageLoaded"
            serverSideEvent.subEvent = "transaction_complete"
        }
        return serverSideEvent
    }

    /**
     * Only the first eight recipes are shown, and the list setter ignores the list it is passed,
     * always restoring those eight. isMatchingRecipes sets the adapter's checkout flag and clears
     * its product flag, or the reverse.
     */
    fun getRecipeCarousel(
        onRecipeClick: OnClick<BaseUiModel>,
        dataList: List<MealsRecipeUiModel>
    ): Carousel {
        val filteredItems = dataList.take(8)
        val adapter = RecipeCarouselAdapter(
            null,
            filteredItems.toMutableList(),
            onRecipeClick,
            hasMultipleProducts = false,
            isCheckoutMealsCarousel = isMatchingRecipes,
            isFromProduct = !isMatchingRecipes
        )
        val settings = Carousel.AdapterSettings(
            adapter = adapter,
            listSetter = { carouselAdapter, _ ->
                (carouselAdapter as? RecipeCarouselAdapter)?.setRecipesList(filteredItems.toMutableList())
            }
        )

        return Carousel(
            id = "CAROUSEL_RECIPES_ORDER_CONFIRMATION",
            title = getRecipeCarouselTitle(),
            isCarouselHorizontal = false,
            loadMore = false,
            list = filteredItems,
            isAdapterSettingsEnabled = true,
            adapterSettings = settings,
            status = Carousel.Status.DONE,
            listLeftPadding = R.dimen.padding_16,
            listRightPadding = R.dimen.padding_16,
            listTopPadding = R.dimen.padding_0,
            listBottomPadding = R.dimen.padding_12,
            backgroundColor = R.color.white
        )
    }

    fun drawable1stStepProgressBar(): Drawable? = Settings.GetSingltone().appContext.getDrawable(
        R.drawable.ic_order_status_first_icon_selected_rokt
    )

    /**
     * Marketplace, made-to-order and other orders each get their own second-step icon, checked in
     * that order.
     */
    fun drawable2ndStepProgressBar(): Drawable? =
        if (isMarketplaceSellerOrder()) {
            Settings.GetSingltone().appContext.getDrawable(
                com.dornerel.mcommerce.android.R.drawable.ic_order_status_second_icon_market_place_normal
            )
        } else if (isMTOOrder()) {
            Settings.GetSingltone().appContext.getDrawable(
                com.dornerel.mcommerce.android.R.drawable.ic_order_status_second_icon_mto
            )
        } else {
            Settings.GetSingltone().appContext.getDrawable(
                com.dornerel.mcommerce.android.R.drawable.ic_bag_not_selected_circle
            )
        }

    /**
     * Delivery gets the truck icon, made-to-order the bag, and anything else the car. The Elvis
     * comparison treats a missing service type as an empty string.
     */
    fun drawable3rdStepProgressBar(): Drawable? =
        if (mPlaceOrderResponse?.order?.serviceType ?: "" == "Delivery") {
            Settings.GetSingltone().appContext.getDrawable(
                com.dornerel.mcommerce.android.R.drawable.ic_truck_not_selected_circle
            )
        } else if (isMTOOrder()) {
            Settings.GetSingltone().appContext.getDrawable(
                com.dornerel.mcommerce.android.R.drawable.ic_bag_not_selected_circle
            )
        } else {
            Settings.GetSingltone().appContext.getDrawable(
                com.dornerel.mcommerce.android.R.drawable.ic_car_not_selected_circle
            )
        }

    /**
     * Made-to-order orders have no fourth-step icon.
     */
    fun drawable4thStepProgressBar(): Drawable? =
        if (isMTOOrder()) null else Settings.GetSingltone().appContext.getDrawable(com.dornerel.mcommerce.android.R.drawable.ic_completed_not_selected_circle)

    fun getBannerLogo(): Int = R.drawable.logo_small

    /**
     * Builds this view model for any requested class. Because of the unchecked cast, a mismatched
     * class fails only at the caller.
     */
    class Factory(private val c: Context, private val repo: CheckoutRepository, private val orepo: OrderRepository,
                  private val productRepo: ProductListRepository, private val pref: BannerDisclaimerPreferences,
                  private val cartUseCaseV2: CartUseCaseV2, private val aemPref: AEMSupportPreferences, private val searchUseCase: SearchUseCase) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderConfirmationViewModel(c, repo, orepo, productRepo, pref, cartUseCaseV2, aemPref, searchUseCase) as T
        }
    }

    /**
     * The Rokt events of the order confirmation placement, while the flow is collected.
     */
    val foodKickROKTEventFlow: kotlinx.coroutines.flow.Flow<com.raltetia.roktsdk.RoktEvent> by lazy {
        // Created on first access and kept for the life of the view model.
        com.raltetia.roktsdk.Rokt.events("OrderConfirmationViewController")
    }

    /**
     * Whether the shopper engaged with the Rokt placement, which counts as a click on shopping again.
     */
    var isRoktShoppingAgainButtonClicked: Boolean = false
        /**
         * Only setRoktIsShoppingAgainButtonClicked writes it.
         */
        private set

    fun setRoktIsShoppingAgainButtonClicked(clicked: Boolean) {
        isRoktShoppingAgainButtonClicked = clicked
    }
}

/**
 * The badge format for the difference counts: a difference of 3 renders as +3.
 */
private const val PLUS_FORMAT = "+%d"

/**
 * The icon count that snsDifferenceText must exceed before it shows a badge.
 */
private const val MAX_ITEMS_COUNT_TO_SHOW = 5
