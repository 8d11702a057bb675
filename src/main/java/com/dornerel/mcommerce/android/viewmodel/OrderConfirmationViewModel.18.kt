package com.dornerel.mcommerce.android.viewmodel

import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.compose.runtime.State
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.nutrition.GetNutritionDataQuery
import com.dornerel.unifiedanalytics.model.Event
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderConfirmationViewModel : BaseObservableViewModel() {
    var isEditOrderPharmacyImpressionTracked = false
    var hasExistingSubscription = false
    val pharmacyLayoutInfo: MutableLiveData<PharmacyLayoutInfo?> = MutableLiveData(null)
    var isSummarySectionAnalyticsCompleted: Boolean? = null

    @get:Bindable
    var isMatchingRecipes = false

    val FP_SUB_STATUS_MONTHLY_SUCCESS: String
    val FP_SUB_STATUS_ANNUAL_SUCCESS: String
    val FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS: String
    val FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS: String
    val FP_CONFIRMATION_TRAIL_MONTHLY: String
    val FP_CONFIRMATION_TRAIL_ANNUAL: String
    val FP_CONFIRMATION_MONTHLY: String
    val FP_CONFIRMATION_ANNUAL: String
    val CHECKOUT_FP_BANNER_TRIAL_MONTHLY_CONFIRMATION: String
    val CHECKOUT_FP_BANNER_TRIAL_ANNUAL_CONFIRMATION: String
    val CHECKOUT_FP_BANNER_MONTHLY_CONFIRMATION: String
    val CHECKOUT_FP_BANNER_ANNUAL_CONFIRMATION: String
    val CHECKOUT_PICKUP_TRIAL_MONTHLY_CONFIRMATION: String
    val CHECKOUT_PICKUP_TRIAL_ANNUAL_CONFIRMATION: String
    val CHECKOUT_PICKUP_MONTHLY_CONFIRMATION: String
    val CHECKOUT_PICKUP_ANNUAL_CONFIRMATION: String

    @get:Bindable
    var recommendedItemsCarouseHeader: String? = null

    @get:Bindable
    var isCheckoutMode = false
    var isOrderConfirmationAnalyticsCompleted = false

    private var isFpPlanAdded = false
    var isFpSelectedFromCheckoutBanner = false
    var isFpToastAlreadyViewed = false
    var isAddToCarouselImpressionTracked = false
    var isPharmacyImpressionTracked = false

    @get:Bindable
    var isRecipeCarouselVisible = false
    var isSCPEnabled = false
    var isDynamicShipping: Boolean? = null
    var announceADAForSummaryExpandAndCollapse = false
    var anyEditOrderSuccess = false
    var roktOfferEngagementConfirm = false

    @get:Bindable
    var mPlaceOrderResponse: PlaceOrderResponse? = null

    @get:Bindable
    var pickupInstructionExpanded = false

    @get:Bindable
    var summarySectionCollapsed = false

    @get:Bindable
    var versionNumber: Int? = null

    @get:Bindable
    var slotDayAndDateContentDescription: String? = null
    var fpOrderConfirmationDisclaimerText: SpannableString? = null

    var productPosition = 0
    var productQuantity = 0
    var productWeight = 0f
    var productModelList: List<ProductModel>? = null
    var wineCartId: String? = null
    var paymentAllocationInfoList: List<PaymentAllocationInfo>? = null
    var cartItemsImageUrlList: List<String> = emptyList()
    var cartItemAccessibilityInfo: HashMap<String, String> = HashMap()

    val shContent: State<String>
    val pickupInstructionExpandedState: State<Boolean>
    val summarySectionCollapsedState: State<Boolean>
    val orderTotalSummarySectionAnnouncementState: State<String>
    /**
     * Keyed by ad identifier so each sponsored ad impression is tracked once per screen.
     */
    val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

    var order = MutableLiveData<DataWrapper<PlaceOrderResponse>>()
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    val deleteOrder = MutableLiveData<DataWrapper<Boolean>>()
    val productDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>>()
    val activeBasketList = MutableLiveData<List<BasketUiModel>>()
    val pharmacySignInButtonClicked = MutableLiveData<Boolean>()
    val rescheduleOrderClicked = MutableLiveData<Boolean>()

    val userOrderCount: Int
    val aemDugRxPreference: AEMWebAppMessagesPreference
    val firstTimeUserDugPromoCode: String
    val firstTimeUserDeliveryPromoCode: String

    /**
     * The label is bolded twice. Only the manage_sns part is passed true and then made a clickable
     * underlined span, so that text must appear inside the label string.
     */
    fun getManageSNSWalletClickableText(): SpannableString  =
        getString(R.string.need_changes_manage_sns_wallet_label).textToBoldSpan(
            getString(R.string.need_changes_manage_sns_wallet_label_bold), R.font.nunito_sans_bold).textToBoldSpan(
            getString(R.string.manage_sns), R.font.nunito_sans_bold, true).run {
            // Tracking runs before the click is posted. postValue lets the span fire from any
            // thread, and observers of manageSNSLinkClick receive it on the main thread.
            this.asClickableSpan(getString(R.string.manage_sns), color = R.color.uma_primary_1, isUnderline = true) {
                manageSNSLinkTrackAction()
                manageSNSLinkClick.postValue(true)
            }
        }.let { SpannableString.valueOf(it) }

    fun getServerSideEvent(): Event {
        val serverSideEvent = Event()
        // The subscription confirmation event is sent only when hasExistingSubscription is false
        // and isFpPlanAdded() is true. Every other case reports a normal transaction_complete page
        // load.
        if(!hasExistingSubscription && isFpPlanAdded()) {
            serverSideEvent.name = "pageAction"
            serverSideEvent.subEvent = "delivery_subscription_confirmation"
        } else {
            serverSideEvent.name = "pageLoaded"
            serverSideEvent.subEvent = "transaction_complete"
        }
        return serverSideEvent
    }

    fun getRecipeCarousel(
        onRecipeClick: OnClick<BaseUiModel>,
        dataList: List<MealsRecipeUiModel>
    ): Carousel {
        // The carousel shows at most 8 recipes. A shorter list is kept whole, and an empty list
        // gives an empty carousel.
        val filteredItems = dataList.take(8)
        // isMatchingRecipes drives both flags in opposite directions, so the adapter is always in
        // exactly one of checkout-meals or from-product mode.
        val adapter = RecipeCarouselAdapter(
            null,
            filteredItems,
            onRecipeClick,
            hasMultipleProducts = false,
            isCheckoutMealsCarousel = isMatchingRecipes,
            isFromProduct = !isMatchingRecipes
        )
        // Rebinding pushes the same capped list back into the adapter, so a recycled carousel
        // never shows more than the first 8 recipes.
        val settings = Carousel.AdapterSettings(
            adapter = adapter,
            adapterSetting = { carouselAdapter, _ ->
                (carouselAdapter as? RecipeCarouselAdapter)?.updateItems(filteredItems)
            }
        )

        return Carousel(
            id = "CAROUSEL_RECIPES_ORDER_CONFIRMATION",
            title = getRecipeCarouselTitle(),
            isCarouselHorizontal = false,
            loadMore = false,
            items = filteredItems,
            isAdapterSettingsEnabled = true,
            adapterSettings = settings,
            status = Carousel.Status.DONE,
            paddingStart = R.dimen.padding_16,
            paddingEnd = R.dimen.padding_16,
            paddingTop = R.dimen.padding_0,
            paddingBottom = R.dimen.padding_12,
            backgroundColor = R.color.white
        )
    }

    /**
     * Starts as Loading so observers show a loading state before the first nutrition result
     * arrives.
     */
    val shNutritionData =
        MutableLiveData<DataWrapper<GetNutritionDataQuery.Data>>(DataWrapper.Loading())
    private val _isADAEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Exposed read-only; only this class can change the ADA state, which starts as false.
     */
    val isADAEnabledState: StateFlow<Boolean> = _isADAEnabledState

    @get:Bindable
    var enableLoading = false
        set(value) {
            // Notify only on a real change, so setting the same value twice does not rebind the
            // views observing enableLoading.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.enableLoading)
            }
        }
    var countActiveComponentsBelowSummary = 0

    var totalPromoCodeSavings = 0.0
    var j4uSavings = 0.0
    var clubCardSavings = 0.0
    var employeeSavings = 0.0
    var rewardsSavings = 0.0

    var isComingFromEditCartDeepLink = false

    val manageSNSLinkClick = MutableLiveData<Boolean>()

    fun drawable1stStepProgressBar(): Drawable? = Settings.GetSingltone().appContext.getDrawable(
        R.drawable.ic_order_status_first_icon_selected_rokt
    )
    /**
     * Marketplace is checked before MTO, so an order that is both gets the marketplace icon.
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
     * Delivery is checked before MTO, so a delivery order shows the truck even when isMTOOrder()
     * is true.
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
     * MTO orders get no fourth step icon (null), matching their shorter progress bar.
     */
    fun drawable4thStepProgressBar(): Drawable? =
        if (isMTOOrder()) null else Settings.GetSingltone().appContext.getDrawable(com.dornerel.mcommerce.android.R.drawable.ic_completed_not_selected_circle)

    fun getBannerLogo(): Int = R.drawable.logo_small
}
