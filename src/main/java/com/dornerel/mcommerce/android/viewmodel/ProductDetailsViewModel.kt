package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.meals.usecase.MealsUsecase
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.search.SearchUseCase
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.Warnings
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductDetailsViewModel(
    private val productRepository: ProductListRepository,
    private val buildListRepository: BuildListRepositoryImpl,
    private val cartRepository: CartRepository,
    private val dealsRepository: DealsRepository,
    private val reviewsRepository: ReviewsRepository,
    private val sellerUseCase: SellerUseCaseImpl,
    private val mealsUseCase: MealsUsecase,
    private val searchUseCase: SearchUseCase,
    private val wineShopLandingUseCase: WineShopLandingUseCaseImpl,
    private val googleAdsUseCase: GoogleAdsUseCase,
    private val offerRepository: OfferRepository,
    private val recentlyViewProductRepository: RecentlyViewProductRepositoryImpl,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
) : BaseObservableViewModel() {
    protected val productDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>>()
    val productDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>> =
        MutableLiveData()
    val productOffersLiveData = MutableLiveData<DataWrapper<List<OfferObject>>>()
    private val productsRelatedLiveData = MutableLiveData<DataWrapper<MutableList<ProductModel>>>()

    // sponsored ads LiveData
    val sponsoredProductsLiveData by lazy { SingleLiveEvent<DataWrapper<List<ProductModel>>>() }

    private val _productRatingLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>>()
    /**
     * -1 means no "More" section position has been recorded yet.
     */
    private var moreSectionPosition: Int = -1
    private var isPDPFromMkpDeeplink = false
    private var wineWalledGardenProgram = false
    private var productAvgRating: String = ""
    private var productReviewCount: Int = 0
    private var offerStatus: String = ""
    var analyticsSearchTerm: String? = null
    private val appContext: Context = Settings.GetSingltone().getAppContext()
    /**
     * Built from the application context on first use, not at construction.
     */
    private val userPreferences by lazy { UserPreferences(appContext) };
    private var ndoDescription1: String = ""
    private var ndoDescription2: String = ""
    private var ndoDescription3: String = ""
    private var preparationTime: String = ""
    private var cookwareWarningList = listOf<Warnings>()
    private var productOutOfStock: Boolean = false
    /**
     * These lazy flags are read from featureFlagsModel only on first access; if the model is null
     * then, the flag stays false even after the model loads.
     */
    val isPDPHorizontalVideoEnabled by lazy { featureFlagsModel?.mcommPDP_HorizontalVideoModule_30 == true }
    val isPDPxAPIDataMigration by lazy { featureFlagsModel?.mcomm_00497_5_xAPI_DataMigration_53 == true }
    val isFeatureRelevancyPDPPageLoadedFFEnabled by lazy {featureFlagsModel?.featureRelevancyPDPPageLoadedFF_78 == true}
    /**
     * Fixed to true, so the sticky add-to-cart path is always taken.
     */
    private val isStickyAddToCartEnabled = true
    val isCustomListV1Enabled by lazy { featureFlagsModel?.customListV1_109 == true }
    private val isGlobalBeaconTrackerEnabled by lazy { featureFlagsModel?.isGlobalBeaconTrackerEnabled_79 == true }
    private val isUniversalBeaconsEnabled by lazy { featureFlagsModel?.isUniversalBeaconsEnabled_93 == true }
    /**
     * Swapping this holder for a new instance disconnects observers attached to the previous one.
     */
    private var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()
    private var layoutVisibility: Boolean = true
    private var carouselViewVisibility: Boolean = true

    private var productPricePerUnit: String = ""
    private var productWrapper: PriceWrapper? = null

    private var pickUpAndDeliveryText: String = ""
    private var nextPickUpAndDelivery: String = ""

    private var deliveryTypePreferences: DeliveryTypePreferences? = null
    private var productDetailsIngredientList: Boolean = false
    private var snapEligible: Boolean = false
    private var viewSeparateCarouselVisibility: Boolean = false

    private val subscribedViewVisibility = MutableLiveData<Boolean>()
    private val isSnsSub = MutableLiveData<Boolean>()

    /**
     * Adds, removes and clears on these snapshot lists are observed by Compose, so change them in
     * place rather than assigning a new list, or readers of the old list see nothing.
     */
    val _relatedProductFeatureDataList: SnapshotStateList<CarouselUiModel<*>> = mutableStateListOf()
    var relatedProductMutableStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    var featuredItemMutableStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    companion object {
        const val CAROUSEL_MEALS_RECIPES = "CAROUSEL_MEALS_RECIPES"
        const val CAROUSEL_PRODUCTS = "CAROUSEL_PRODUCTS"
        const val CAROUSEL_FEATURED_ITEMS = "CAROUSEL_FEATURED_ITEMS"
        const val CAROUSEL_OFFERS = "CAROUSEL_OFFERS"

        //CONSTANTS
        private const val PROMO_TYPE_M = "M"
        private const val PROMO_TYPE_B = "B"
        private const val PROMO_TYPE_P = "P"
        private const val TAG = "ProductDetailsViewModel"
        private const val PROP65_C = "C"
        private const val SELL_BY_WEIGHT_W = "W"
        private const val SELL_BY_WEIGHT_TYPE_P = "P"
        private const val MAX_OFFER_COUNT = 30
        private const val MORE: String = "More"
        const val MAX_RELATED_ITEM_COUNT = 10
        private const val MAX_LIMIT = 3
        const val INGREDIENTS = "Ingredients"
        private const val NUTRITION = "Nutrition"
        private const val DESCRIPTION = "Description"
        const val PRODUCT_DETAILS = "Product Details"
        private const val DETAILS = "Details"
        private const val MEALS_RECIPE_MAX_LIMIT = 10
        private const val MEALS_RECIPE_MIN_LIMIT = 2
        private val IMAGE_OLD_DIMENSION_VALUE = "100x100"
        private val IMAGE_NEW_DIMENSION_VALUE = "200x200"
    }

    /**
     * Held as Compose state so composables reading it update when the checkbox value is replaced.
     */
    private var isScheduleAndSaveChecked: MutableState<Boolean> = mutableStateOf(false)
    private val lastOpenedWarningTitle = MutableLiveData<String>()

    // Default subscription frequency
    val snsFrequencyDefaultVal = MutableLiveData<SnsFrequency?>()
    private val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()
    val myListSyncApiResponse = SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Resource<Any>>>()
    val deleteItemFrmListLiveData = SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Resource<Any>>>()
    private val _recipeLiveData = MutableLiveData<RecyclerDataWrapper>()

    /**
     * Starts empty; an empty list means no products have been loaded yet.
     */
    private var productList: List<ProductModel> = arrayListOf()

    /**
     * criteoRelevancyUseCase is a non-null constructor parameter, so once read this lazy always
     * holds a repo.
     */
    private val criteoAdRepo: CriteoAdRepo? by lazy {
        criteoRelevancyUseCase?.let { CriteoAdRepo(it) }
    }

    /**
     * Stays null for the whole lifetime of the view model when the relevancy flag was off at first
     * read; otherwise built once with IO dispatchers on first access.
     */
    private val criteoAdUseCase: CriteoAdUseCase? by lazy {
        if (isFeatureRelevancyPDPPageLoadedFFEnabled) {
            criteoAdRepo?.let {
                CriteoAdUseCaseImpl(
                    productRepository = productRepository,
                    buildRepository = buildListRepository,
                    criteoAdRepo = it,
                    dispatchers = provideIODispatchers()
                )
            }
        } else null
    }

    /**
     * Private backing holder; the var allows a fresh LiveData to be swapped in, which drops
     * existing observers of the old one.
     */
    private var _cartV2Response = MutableLiveData<DataWrapper<Any>>()
    /**
     * Public and mutable, so any caller can post a cart count here.
     */
    var _cartCount = SingleLiveEvent<Int>()
    private var _wineShopCartCount = SingleLiveEvent<Int>()

    /**
     * Consolidated PDP UI state.
     */
    private var _pageState = MutableStateFlow<PdpUiState>(PdpUiState.Loading)

    /**
     * Compose recomposes only when a new ProductModel is assigned to this state, not when fields
     * inside the current instance are changed.
     */
    private var productModel: MutableState<ProductModel> = mutableStateOf(ProductModel())

    private var requiresReturn: Boolean = false
    private var isAddedToProductList = false
    private var isTopOrBottomStickyClicked = false
    private var scrollToMealsRecipe = false
    private var addBtnClickTs: Long = 0
    private var isFromMarketplace = false
    var isFromDfta: Boolean = false
    private val aemSupportPreferences by lazy {
        AemSupportPreferences(resourceRepository)
    }

    /**
     * Background work defaults to the IO dispatcher; the field is a var so a different dispatcher
     * can be set.
     */
    private var coroutineThread: CoroutineDispatcher = Dispatchers.IO
    private var dftaFlowActive: Boolean = false
    private var isRemoveCartItemCallFromPDP: Boolean = false
    private var pageUid: String? = null
    private var programmaticallyUpdateQty: Boolean = false
    private var isSucessfullCall: Boolean = true
    private var productIdFromMkpDeeplink: String = ""
    private var reviewsEnabled = false
    /**
     * Starts at zero until a price is read from the product.
     */
    private var productPrice = 0.00
    private var analyticsProductRowSlotPosition: String? = null
    private var totalReviewsVisibility = false
    private var allRecipeList: List<BaseUiModel> = ArrayList()

    private var analyticsCarouselType: String? = null

    var product: ProductObject = ProductObject()
    private var pageLoadUaeContextData: UAEContextData = UAEContextData()
    /**
     * refreshState wraps the flow held here at construction, so push updates through
     * _refreshState.value; assigning a new MutableStateFlow to this var would leave refreshState
     * observing the old one.
     */
    private var _refreshState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val refreshState: StateFlow<Boolean> = _refreshState.asStateFlow()
    private var qtyIncDecValue = 0
    /**
     * NONE mode skips locking, so the first read and every later read of this tracker must come
     * from the same thread, or two trackers could be created.
     */
    private val relevancyPDPPageLoadTracker by lazy(LazyThreadSafetyMode.NONE) {
        relevancyPageLoadTrackerImpl()
    }
    /**
     * True when any one of the three sell-by-weight flags is set; a null flag model counts as
     * disabled.
     */
    private val isSelectWeightForBulkProductEnabled by lazy {
        val ff = featureFlagsModel
        ff != null && (ff.sellByWeightEndpointEnabled_127 || ff.mepp_157_Cumulative_All_Fixes_157 || ff.sellByWeightEndpointEnabled_757)
    }
    private val isFreshnessGuaranteePdpEnabled by lazy {
        featureFlagsModel?.isFreshnessGuaranteePdpEnabled_86 == true
    }

    private val isFreshnessGuaranteeShawsEnabled by lazy {
        featureFlagsModel?.isFreshnessGuaranteeShawsEnabled_89 == true
    }

    private val isRemoveRecipeCardFieldsEnabled by lazy {
        featureFlagsModel?.featureRemoveRecipeCardFieldsFF_118 == true
    }

    private val sponsoredAdsImpressionTracker by lazy {
        sponsoredAdsTrackerImpl()
    }

    private val _isPDSSnsChecked = MutableLiveData<Boolean>()
    /**
     * Read-only view; only this class posts to _isPDSSnsChecked.
     */
    val isPDSSnsChecked: LiveData<Boolean> get() = _isPDSSnsChecked

    /**
     * Created on first access, so its setup runs only when an ad response is first handled.
     */
    private val googleAdResponseReceived by lazy {
        createGoogleAdResponseReceived()
    }

}
