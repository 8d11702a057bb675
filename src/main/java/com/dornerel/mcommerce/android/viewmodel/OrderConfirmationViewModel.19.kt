package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.model.SNSIcon
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.feature.search.SearchUseCase
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import java.text.SimpleDateFormat

/**
 * Only cartUseCaseV2, aemPref and searchUseCase are kept as properties; the other constructor
 * parameters can be read only while the object is being constructed.
 */
class OrderConfirmationViewModel(c: Context, repo: CheckoutRepository, orepo: OrderRepository, productRepo: ProductListRepository,
                                 pref: BannerDisclaimerPreferences, private val cartUseCaseV2: CartUseCaseV2, private val aemPref: AEMSupportPreferences, private val searchUseCase: SearchUseCase) : BaseObservableViewModel() {

    /**
     * Every lateinit property below throws UninitializedPropertyAccessException if read before it
     * is assigned, so readers must wait until the order data has been applied.
     */
    lateinit var snsItemScheduleSaveCountText: String
    lateinit var itemQuantity: String
    lateinit var cartSnsSubItemImageUrlSet: Set<String>
    lateinit var paymentAllocationInfoList: List<PaymentAllocationInfo>
    lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    lateinit var productCatalog: CatalogProduct
    lateinit var orderDayAndDate: String
    lateinit var orderTime: String
    lateinit var orderTimeAnnouncement: String
    lateinit var orderNumber: String
    lateinit var orderCancelCutoffDisplay: String
    lateinit var orderEditCutoffDisplay: String
    lateinit var orderEditCutoffDisplayTime: String
    lateinit var orderEditCutoffDisplayTimeDes: String
    lateinit var serviceInfo: String
    lateinit var orderAddress: String
    lateinit var newOrderAddress: String
    lateinit var deliveryInstructions: String
    lateinit var orderDate: String
    lateinit var cutOffDay: String
    /**
     * Starts as an empty string rather than lateinit, so it can be bound before a count is known.
     */
    var totalItemCount = ""
    lateinit var cartSnsSubItemImageUrlSetV2: List<SNSIcon>
    lateinit var snsDifferenceText: String
    lateinit var differenceText: String
    lateinit var orderTotalSummarySection: EstimatedItem
    lateinit var orderTotalSummarySectionAnnouncement: String
    lateinit var lowInventoryItems: List<OrderItems>
    lateinit var wineCartId: String
    lateinit var productModelList: List<ProductModel>
    var deliveryFeeWaived = false
    var subscriptionDiscountVisibility = false
    var subscriptionDiscountNewUiVisibility = false
    var serviceTypeVisibility = false
    var lowInventoryVisibility = false
    var isComingFromEditCartDeepLink = false
    /**
     * Savings amounts start at 0.0, so a category with no savings still reads as zero.
     */
    var clubCardSavings = 0.0
    var employeeSavings = 0.0
    var j4uSavings = 0.0
    var rewardsSavings = 0.0
    var totalPromoCodeSavings = 0.0
    var fpOrderConfirmationDisclaimerText: SpannableString? = null
    var hasCCPayments = false
    var hasExistingSubscription = false
    var hasRestrictedItems = false
    var isCreditCardUsed = false
    var isEditOrderEnabled = false
    var isEditOrderPharmacyImpressionTracked = false
    var isFpPlanAdded = false
    var isFpSelectedFromCheckoutBanner = false
    var isFpToastAlreadyViewed = false
    var isOrderConfirmationAnalyticsCompleted = false
    var isPaymentTypeSnap = false
    var isPharmacyImpressionTracked = false
    var isSCPEnabled = false
    /**
     * Nullable, so a null check and a false check are not the same; callers must handle all three
     * states.
     */
    var isSummarySectionAnalyticsCompleted: Boolean? = false
    var mPlaceOrderResponse: PlaceOrderResponse? = null
    var productDetailsList: List<OrderItems>? = null
    var productPosition = 0
    var productQuantity = 0
    var productWeight = 0f
    var roktOfferEngagementConfirm = false
    var shouldShowMarketplaceConfirmationLayoutOldEditFlow = false
    var showDoorDashMarketingBanner = false
    var showSNSItemsLayoutV2 = false
    /**
     * Stays null until a version is assigned.
     */
    var versionNumber: Int? = null

    /**
     * These formatters are shared by every instance of the view model and can be assigned only
     * from inside this class. Reading one before it is set throws. SimpleDateFormat keeps mutable
     * state, so each instance should be used by one thread at a time.
     */
    companion object {
        lateinit var outputDateFormat: SimpleDateFormat
            private set
        lateinit var inputDateFormat: SimpleDateFormat
            private set
        lateinit var inputDateNoTimeFormat: SimpleDateFormat
            private set
        lateinit var dateFormatWithDayAndMonth: SimpleDateFormat
            private set
        lateinit var dateFormat_EEEE_MMM_D: SimpleDateFormat
            private set
        lateinit var dateFormatWithMonth: SimpleDateFormat
            private set
        lateinit var dateFormatWithDayAndMonthShort: SimpleDateFormat
            private set
        lateinit var outputMonthDateFormat: SimpleDateFormat
            private set
        lateinit var outputDayFormat: SimpleDateFormat
            private set
        lateinit var outputTimeFormat: SimpleDateFormat
            private set
        lateinit var outputDetailedTimeFormat: SimpleDateFormat
            private set
        lateinit var outputDateFormatUATime: SimpleDateFormat
            private set
    }

    class Factory(private val c: Context, private val repo: CheckoutRepository, private val orepo: OrderRepository,
                  private val productRepo: ProductListRepository, private val pref: BannerDisclaimerPreferences,
                  private val cartUseCaseV2: CartUseCaseV2, private val aemPref: AEMSupportPreferences, private val searchUseCase: SearchUseCase) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds an OrderConfirmationViewModel whatever modelClass asks for. The cast is
         * unchecked, so requesting another class fails with ClassCastException where the result is
         * used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderConfirmationViewModel(c, repo, orepo, productRepo, pref, cartUseCaseV2, aemPref, searchUseCase) as T
        }
    }
}
