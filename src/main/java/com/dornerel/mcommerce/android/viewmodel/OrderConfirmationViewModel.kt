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
         * These formatters live in the companion object, so every instance shares them.
         * SimpleDateFormat keeps mutable state while parsing and formatting, so calls on one
         * formatter must not overlap across threads. Locale.US keeps day and month names in
         * English whatever the device locale is.
         */
        private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val inputDateNoTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private val outputDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
        private val dateFormatWithDayAndMonth = SimpleDateFormat("EEE, MMM d", Locale.US)
        private val dateFormat_EEEE_MMM_D = SimpleDateFormat("EEEE, MMM d", Locale.US)
        private val dateFormatWithDayAndMonthShort = SimpleDateFormat("EEE, MMM d", Locale.US)
        private val outputDateFormatUATime = SimpleDateFormat("EEE MMM dd hh:mm a", Locale.US)
        private val outputTimeFormat = SimpleDateFormat("h a", Locale.US)
        private val outputDetailedTimeFormat = SimpleDateFormat("h:mm a", Locale.US)
        private val outputDayFormat = SimpleDateFormat("EEEE", Locale.US)
        private val dateFormatWithMonth = SimpleDateFormat("MMM d", Locale.US)
        private val outputMonthDateFormat = SimpleDateFormat("M/d", Locale.US)
        private val TAG = "OrderConfirmationViewModel"
    }

    private var orderNumber: String = ""

    private var isFpPlanAdded = false
    private var isFpToastAlreadyViewed = false
    private var isFpSelectedFromCheckoutBanner = false
    private var enableLoading = false
    private var isEditOrderEnabled = false
    private var announceADAForSummaryExpandAndCollapse = false
    private var anyEditOrderSuccess = false
    private var clubCardSavings = 0.0
    private var countActiveComponentsBelowSummary = 0
    private var deliveryFeeWaived = false
    private var employeeSavings = 0.0
    private var fpOrderConfirmationDisclaimerText: SpannableString? = null
    private var hasCCPayments = false
    private var hasExistingSubscription = false
    private var hasRestrictedItems = false
    private var isAddToCarouselImpressionTracked = false
    private var isComingFromEditCartDeepLink = false
    private var isCreditCardUsed = false
    private var isEditOrderPharmacyImpressionTracked = false
    private var isPaymentTypeSnap = false
    private var isPharmacyImpressionTracked = false
    private var isSCPEnabled = false
    private var j4uSavings = 0.0
    private var pickupInstructionExpanded = false
    private var productPosition = 0
    private var productQuantity = 0
    private var rewardsSavings = 0.0
    private var roktOfferEngagementConfirm = false
    private var shouldShowMarketplaceConfirmationLayoutOldEditFlow = false
    private var showDoorDashMarketingBanner = false
    private var summarySectionCollapsed = false
    private var totalPromoCodeSavings = 0.0
    private var versionNumber: Int? = null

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

    private var wineCartId = ""
    private var productModelList: MutableList<ProductModel> = arrayListOf()
    private var productWeight: Float = -1f
    private var isRecipeCarouselVisible = false

    private val _shContent: MutableState<String> = mutableStateOf("")
    val shContent: State<String> = _shContent
    /**
     * StateFlow drops a value equal to the current one. Calling updateAdaEnabledState(false) while
     * the state is already false emits nothing to collectors.
     */
    private val _isADAEnabledState = MutableStateFlow<Boolean>(false)

    val isADAEnabledState: StateFlow<Boolean> = _isADAEnabledState.asStateFlow()

    fun updateAdaEnabledState(isEnabled: Boolean){
        _isADAEnabledState.value = isEnabled
    }

    private var mPlaceOrderResponse: PlaceOrderResponse? = null
    /**
     * Both flags are computed on first read and then cached for the life of this ViewModel. A
     * later change to the underlying setting is not picked up.
     */
    val isSincerelyHealthOrderConfirmationEnabled: Boolean by lazy { sincerelyHealthOrderConfirmationEnabledInit() }
    val isOrderConfirmationROKTPlacementEnabled: Boolean by lazy { orderConfirmationROKTPlacementEnabledInit() }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var productDetailsList: List<OrderItems>
    private val shNutritionData: MutableLiveData<DataWrapper<GetNutritionDataQuery.Data>> = MutableLiveData()
    private val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()
    private var order: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData()
    private val editOrder: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData()
    private val deleteOrder: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData()
    private val productDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>> = MutableLiveData()
    private val _activeBasketList: MutableLiveData<List<BasketUiModel>> by lazy { MutableLiveData<List<BasketUiModel>>() }
    /**
     * This initializer reads _activeBasketList, which forces the lazy delegate during
     * construction. Both names then refer to the same LiveData instance.
     */
    private val activeBasketList: MutableLiveData<List<BasketUiModel>> = _activeBasketList
    private val manageSNSLinkClick: MutableLiveData<Boolean> = MutableLiveData()
    private val pharmacySignInButtonClicked: MutableLiveData<Boolean> = MutableLiveData()
    private val rescheduleOrderClicked: MutableLiveData<Boolean> = MutableLiveData()
    private var paymentAllocationInfoList: List<PaymentAllocationInfo> = listOf()
    private val _pharmacyOrderResponse: MutableLiveData<com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>> = MutableLiveData()
    private val _recipeMatchesLiveData: MutableLiveData<List<MealsRecipeUiModel>> = MutableLiveData()
    private val _recipeTrendingLiveData: MutableLiveData<List<MealsRecipeUiModel>> = MutableLiveData()
    private val pharmacyLayoutInfo: MutableLiveData<PharmacyLayoutInfo> = MutableLiveData()

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so
     * fetchMarketplaceCart() runs while every property declared below this block still holds its
     * JVM default (null, false or 0). Moving this block, or making that call read one of those
     * later fields, changes what it sees.
     */
    init {
        fetchMarketplaceCart()
    }

    private var isMatchingRecipes = true
    /**
     * This calls getString on mContext during construction, so the default header is resolved
     * once, in the locale active at that time.
     */
    private var recommendedItemsCarouseHeader: String = mContext.getString(R.string.quickly_add_to_order_now)
    private val _addToOrderProductItems: MutableLiveData<List<ProductModel>> = MutableLiveData()
    private val _progressProductsSpinnerStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is lateinit and public. Any reader must make sure it has been assigned first, or the
     * read throws.
     */
    lateinit var productCatalog: CatalogProduct
    private var isCheckoutMode = true
    private var orderCancelCutoffDisplay = ""
    private var orderEditCutoffDisplay = ""
    private var orderEditCutoffDisplayTime = ""
    private var orderEditCutoffDisplayTimeDes = ""
    private var serviceInfo = ""
    private var pickupServiceInfo = ""
    private var orderAddress = ""
    private var newOrderAddress = ""
    private var deliveryInstructions = ""
    private var orderDate = ""
    private var slotDayAndDateContentDescription = ""
    private var orderDayAndDate = ""
    private var cutOffDay = ""
    private var orderTime = ""
    private var orderTimeAnnouncement = ""
    private var itemQuantity = ""
    private var totalItemCount = ""
    /**
     * This is read once at construction. Orders placed after the ViewModel is created do not
     * change it.
     */
    private val userOrderCount = mOrderRepository.userPreferences().orderCount
    private val aemDugRxPreference = AEMWebAppMessagesPreference(mContext)
    /**
     * The feature flag is checked once at construction and picks the source of each promo code.
     * Both values stay fixed for this instance even if the flag changes.
     */
    private val firstTimeUserDugPromoCode = if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) getFirstTimeCustomerDugPromoCode() else aemDugRxPreference.firstTimeCustomerDugPromoCode
    private val firstTimeUserDeliveryPromoCode = if (UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) getFirstTimeCustomerDeliveryPromoCode() else aemDugRxPreference.firstTimeCustomerDeliveryPromoCode
    private var cartItemsImageUrlList: List<String> = listOf()
    /**
     * LinkedHashSet drops repeated image URLs and keeps the order they were first added. For
     * example, adding a, b, a gives [a, b].
     */
    private var cartSnsSubItemImageUrlSet: MutableSet<String> = LinkedHashSet<String>()
    private var cartSnsSubItemImageUrlSetV2 = listOf<SNSIcon>()
    private var snsItemScheduleSaveCountText = ""
    private var snsDifferenceText = ""
    private var cartItemAccessibilityInfo = HashMap<String, String>()
    private var differenceText = ""
    private var lowInventoryVisibility = false
    private var serviceTypeVisibility = false
    private var subscriptionDiscountVisibility = false
    private var subscriptionDiscountNewUiVisibility = false
    private var showSNSItemsLayoutV2 = false
    /**
     * This copies the value pickupInstructionExpanded has at construction, which is false. Later
     * writes to that var do not reach this state, so both must be set when the value changes.
     */
    private val _pickupInstructionExpandedState = mutableStateOf(pickupInstructionExpanded)
    val pickupInstructionExpandedState: State<Boolean> = _pickupInstructionExpandedState
    /**
     * This starts as collapsed (true) on its own terms. It is not tied to the
     * summarySectionCollapsed field, which starts false.
     */
    private val _summarySectionCollapsedState = mutableStateOf(true)
    val summarySectionCollapsedState: State<Boolean> = _summarySectionCollapsedState
    /**
     * This empty EstimatedItem stands in until a real summary is assigned, so readers never see
     * null.
     */
    private var orderTotalSummarySection: EstimatedItem = EstimatedItem("", "")
    private var orderTotalSummarySectionAnnouncement = ""
    private val _orderTotalSummarySectionAnnouncementState = mutableStateOf("")
    val orderTotalSummarySectionAnnouncementState: State<String> = _orderTotalSummarySectionAnnouncementState
    private var lowInventoryItems = listOf<OrderItems>()
    private var isOrderConfirmationAnalyticsCompleted = false
    /**
     * Nullable, so null is a third state kept apart from false. Checks must handle null explicitly
     * rather than treat it as false.
     */
    private var isSummarySectionAnalyticsCompleted: Boolean? = null
    private var isDynamicShipping: Boolean? = false
}
