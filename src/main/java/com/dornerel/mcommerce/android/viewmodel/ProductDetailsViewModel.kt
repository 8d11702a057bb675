/*
 * Backs the product details page: it holds the current ProductObject and exposes its prices,
 * deals, seller data, warnings and visibility flags as bindable properties, Compose state and
 * LiveData. Details are requested through fetch, fetchProductDetailsIfFromMkpPDPDeeplink or
 * fetchPDPData, and a V1 or V2 response is chosen from the marketplace and wine flags. syncProduct
 * or syncLocalDataWithApiData then copies that response into product and prices it for the cart
 * quantity. The computed bindable getters read product on each access, so bindings must be
 * notified after it changes. Offers, ratings, recipes, related and sponsored products, ads and
 * cart counts load in viewModelScope and post to their own LiveData, while the sponsored
 * impression map, the relevancy tracker and allRecipeList keep state between calls and Settings,
 * SellerDataHelper, AbandonedCartAnalytics, PdpDataHelper and the preference classes are read or
 * written as app-wide state.
 */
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
import androidx.databinding.Bindable
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.StringUtils
import kotlin.math.roundToInt
import com.gg.uma.api.util.Utils
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.text.SpannableStringBuilder
import com.gg.uma.common.Status
import com.gg.uma.feature.meals.MealsRecipeDataMapper
import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.ProductDetail
import com.dornerel.mcommerce.android.model.ProductDetailGroup
import com.dornerel.mcommerce.android.model.catalog.Detail
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dornerel.mcommerce.android.model.catalog.Legends
import com.dornerel.mcommerce.android.model.catalog.MarketingContent
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.DefaultMarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.LegendsMarketingTitlesModel
import com.dornerel.mcommerce.android.model.catalog.NutritionFact
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.font
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.verticalMargin
import com.gg.uma.util.LeadingMarginSpan
import com.google.gson.Gson
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.model.ProductModelForAnalytics
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.util.ProductUIUtil
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.widget.CustomButton
import kotlinx.coroutines.flow.flowOn
import android.app.Application
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.GAMUtil
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.mcommerce.android.model.VariantDetailsData
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.gg.uma.feature.nutrition.NutritionPanelDataMapper
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import androidx.compose.runtime.toMutableStateList
import com.gg.uma.feature.nutrition.NutritionPanel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpDataHelper
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpHeaderUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpImageUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpNutritionUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpUiModel
import com.dornerel.mcommerce.android.ui.compose.pdp.PdpViewType
import kotlinx.coroutines.async
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.meals.repository.MealsRepositoryImpl
import com.gg.uma.feature.meals.usecase.MealsUsecaseImpl
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.search.SearchRepository
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCaseImpl
import com.dornerel.mcommerce.android.repository.GoogleAdsRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl

/**
 * Built by the nested Factory, which supplies the repositories and use cases.
 * BaseObservableViewModel provides notifyPropertyChanged, notifyChange and notifyVariables, which
 * the setters below call with numeric binding ids.
 */
open class ProductDetailsViewModel(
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
    /**
     * Holds the V1 catalog response from getProductDetailsById. syncProduct maps it into product
     * when the V1 branch is chosen, and getProductDetails and getNutritionFacts read it directly,
     * so those two see only V1 data.
     */
    val productDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>>()

    /**
     * Holds the V2 response from fetchProductDetailsByIdV2. syncProduct maps it into product under
     * the same branch condition that triggerProductDetailV1OrV2ApiCall used when it made the
     * request.
     */
    val productDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2>> =
        MutableLiveData()

    /**
     * Filled by fetchOffersSuspend, with SUCCESS for a non-empty list and FAILED for an empty one.
     * getOffers, getGsonOffers, sortAndLimitOfferList and updateClippedOffersCount all read its
     * current value.
     */
    val productOffersLiveData = MutableLiveData<DataWrapper<List<OfferObject>>>()

    /**
     * Receives up to 10 similar products, page 0, from fetchRelatedProducts.
     */
    val productsRelatedLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    // sponsored ads LiveData
    val sponsoredProductsLiveData by lazy { SingleLiveEvent<DataWrapper<List<ProductModel>>>() }

    /**
     * Posted from fetchProductRatingDetails on an IO coroutine. Observers use
     * productRatingLiveData, a read-only view of the same object.
     */
    val _productRatingLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>>()

    /**
     * Position of the "More" group in the list that getProductDetails last built, or -1 when that
     * list had no such group. It stays -1 until getProductDetails runs.
     */
    private var moreSectionPosition: Int = -1

    /**
     * When true, marketplaceAddToCart sends productIdFromMkpDeeplink instead of product.productId.
     */
    var isPDPFromMkpDeeplink = false

    /**
     * The setter is private, so only setWineWalledGardenProgram changes this, and that method also
     * notifies the dependent binding ids. The flag switches the stock check, the cart quantity and
     * limit sources, the detail API version and the trailing blank lines in detail text.
     */
    @set:Bindable
    var wineWalledGardenProgram = false
        private set
        get() = field

    /**
     * Written through setProductAvgRating. productRatingVisibility parses it as a number.
     */
    @get:Bindable
    var productAvgRating: String? = ""
        private set
        get() = field

    @get:Bindable
    var productReviewCount = 0
        private set
        get() = field

    @get:Bindable
    var offerStatus: String? = ""
        private set
        get() = field

    /**
     * Search term carried into analytics strings. null becomes "non-search" in updateProductEvar14
     * and pFMValueForMarketPlacePDP, and triggerRelevanceApiCallonPdp fires only when it is
     * non-empty.
     */
    var analyticsSearchTerm: String? = null

    /**
     * Taken from the Settings singleton when the view model is built; userPreferences uses it on
     * first access.
     */
    private val appContext: Context = Settings.GetSingltone().getAppContext()

    private val userPreferences by lazy { UserPreferences(appContext) };

    @get:Bindable
    var ndoDescription1: String? = ""
        private set
        get() = field

    @get:Bindable
    var ndoDescription2: String? = ""
        private set
        get() = field

    @get:Bindable
    var ndoDescription3: String? = ""
        private set
        get() = field

    private var preparationTime: String? = ""

    @get:Bindable
    val cookwareWarningList: List<Warnings>?
        get() = product.warnings

    /**
     * Wine products count as out of stock when shipping inventory is zero or less; all other
     * products use their own isItemOutOfStock flag.
     */
    @get:Bindable
    val productOutOfStock: Boolean
        get() {
            return if (wineWalledGardenProgram) isWineProductOutOfStock() else product.isItemOutOfStock
        }

    /**
     * Each of these flags reads featureFlagsModel once, on first access, and a null model counts
     * as off. Later changes to the model are not seen by this instance.
     */
    val isPDPHorizontalVideoEnabled by lazy { featureFlagsModel?.mcommPDP_HorizontalVideoModule_30 == true }

    val isPDPxAPIDataMigration by lazy { featureFlagsModel?.mcomm_00497_5_xAPI_DataMigration_53 == true }

    val isFeatureRelevancyPDPPageLoadedFFEnabled by lazy {featureFlagsModel?.featureRelevancyPDPPageLoadedFF_78 == true}

    private val isStickyAddToCartEnabled = true

    val isCustomListV1Enabled by lazy { featureFlagsModel?.customListV1_109 == true }

    val isGlobalBeaconTrackerEnabled by lazy { featureFlagsModel?.isGlobalBeaconTrackerEnabled_79 == true }

    val isUniversalBeaconsEnabled by lazy { featureFlagsModel?.isUniversalBeaconsEnabled_93 == true }

    /**
     * Passed to both sponsored product fetches, which post the placement beacons for the loaded
     * ads into it.
     */
    var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()

    @get:Bindable
    var layoutVisibility = false
        private set
        get() = field

    /**
     * Hidden on DFTA, wine and marketplace pages.
     */
    @get:Bindable
    val carouselViewVisibility: Boolean
        get() = !isFromDfta && !wineWalledGardenProgram && !isFromMarketplace

    /**
     * StringUtils.lowerCaseWords is applied to the wrapper's per-unit price. The value is "" until
     * syncProduct or syncLocalDataWithApiData sets productWrapper.
     */
    @get:Bindable
    val productPricePerUnit: String
        get() = StringUtils.lowerCaseWords(productWrapper?.perUnitPrice ?: "")

    /**
     * Price formatting for the current cart quantity. It is set by syncProduct and
     * syncLocalDataWithApiData and cleared by resetValues. While it is null, the per-unit texts
     * are empty and discountAvailable compares against 0.0.
     */
    var productWrapper: PriceWrapper? = null

    var pickUpAndDeliveryText: String = ""

    var nextPickUpAndDelivery: String = ""

    private var deliveryTypePreferences: DeliveryTypePreferences? = null

    @get:Bindable
    val productDetailsIngredientList: Boolean
        get() = !isFromDfta

    /**
     * The getter ignores the backing field and reads product.getSnapEligible(), so what bindings
     * see changes only with the product. The setter stores the field and notifies id 1677.
     */
    @get:Bindable
    var snapEligible: Boolean = false
        get() = product.getSnapEligible()
        set(value) {
            field = value
            notifyProperties(1677)
        }

    private var viewSeparateCarouselVisibility: Boolean = false

    /* sns subscription list visibility*/
    val subscribedViewVisibility = MutableLiveData<Boolean>()

    val isSnsSub = MutableLiveData<Boolean>()

    /**
     * Backing list for relatedProductFeatureDataList; both names refer to the same snapshot list.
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

        // This constant and the next are the size tokens the mappers swap in the detail image URL,
        // so a URL containing "100x100" is changed to contain "200x200".
        private val IMAGE_OLD_DIMENSION_VALUE = "100x100"

        private val IMAGE_NEW_DIMENSION_VALUE = "200x200"
    }

    /**
     * Compose state for the schedule-and-save checkbox; it starts unchecked.
     */
    var isScheduleAndSaveChecked: MutableState<Boolean> = mutableStateOf(false)

    val lastOpenedWarningTitle =
        MutableLiveData<String>()

    // Default subscription frequency
    val snsFrequencyDefaultVal = MutableLiveData<SnsFrequency?>()

    /**
     * Converts the entity built by buildListEntity into the list sync entity that addToProductList
     * sends.
     */
    val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()

    /**
     * Receives the result of addToProductList. deleteItemFrmListLiveData, just below, receives the
     * result of deleteFromProductList.
     */
    val myListSyncApiResponse = SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Resource<Any>>>()

    val deleteItemFrmListLiveData = SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Resource<Any>>>()

    /**
     * Recipe list posted by both meals fetches and read through recipeLiveData.
     */
    private val _recipeLiveData = MutableLiveData<RecyclerDataWrapper>()

    /**
     * Sponsored product list that isSponsoredAdNotViewed and trackSponsoredAdImpression index by
     * position. Both ignore positions past its size. setSponsoredProductsList sets it and
     * resetValues empties it.
     */
    var productList: List<ProductModel> = arrayListOf()

    /**
     * The Criteo ad repository, built once on first read.
     */
    val criteoAdRepo: CriteoAdRepository
        get() = criteoAdRepoDelegate.value

    /**
     * Reports ad loads and views through the same repository instance as criteoAdRepo.
     */
    val criteoAdUseCase: CriteoAdUseCase
        get() = criteoAdUseCaseDelegate.value

    /**
     * Receives the result of each marketplaceAddToCart call, whether it succeeded or failed; it is
     * read through getCartV2Response.
     */
    private var _cartV2Response = MutableLiveData<DataWrapper<out Any?>>()

    /**
     * Exposed again as cartCount. _wineShopCartCount below is exposed as wineShopCartCount, which
     * postWineShopCartCountValue fills.
     */
    var _cartCount = SingleLiveEvent<Int>()

    private var _wineShopCartCount = SingleLiveEvent<Int>()

    /**
     * Consolidated PDP UI state.
     */
    private var _pageState = MutableStateFlow<PdpUiState>(PdpUiState.Loading)

    /**
     * Set by fetchPDPData from the synced product once the header response arrives.
     */
    var productModel: MutableState<ProductModel> = mutableStateOf(ProductModel())

    /**
     * Both mappers fill this from the response's requiresReturn, with false as the default. Each
     * write notifies id 1331.
     */
    @get:Bindable
    var requiresReturn = false
        set(value) {
            field = value
            notifyProperties(1331)
        }

    /**
     * addToProductList and deleteFromProductList set this at once, before their IO work finishes,
     * and isItemIsInProductList sets it from the repository. Every write notifies id 33.
     */
    @get:Bindable
    var isAddedToProductList = false
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    var isTopOrBottomStickyClicked = false

    var scrollToMealsRecipe = false

    /**
     * Time of the last accepted add click. updateAddBtnTs writes it and handleAddBtnClick reads
     * it; it is 0 until the first update.
     */
    var addBtnClickTs: Long = 0

    /**
     * Marketplace pages switch the cart quantity and limit lookups, the detail API version, the
     * seller-specific request fields and the analytics calls.
     */
    @set:Bindable
    var isFromMarketplace = false
        get() = field

    var isFromDfta: Boolean = false

    private val aemSupportPreferences by lazy {
        aemSupportPreferencesDelegate.value
    }

    /**
     * Dispatcher used only by fetchOffersSuspend. Because it is a var, it can be replaced before
     * that call.
     */
    var coroutineThread: CoroutineDispatcher = Dispatchers.IO

    /**
     * Changed only through setDftaFlowActive. It hides save-and-schedule and turns the
     * recommendation part of evar14 into "recs".
     */
    @get:Bindable
    var dftaFlowActive = false
        private set
        get() = field

    /**
     * True when the last marketplace cart update sent quantity 0. A failed update resets it to
     * false.
     */
    var isRemoveCartItemCallFromPDP: Boolean = false

    var pageUid: String? = null

    var programmaticallyUpdateQty: Boolean = false

    /**
     * Outcome of the last marketplaceAddToCart response: true on SUCCESS, false otherwise.
     */
    var isSucessfullCall: Boolean = true

    /**
     * Product id from a marketplace deeplink. While it is empty,
     * fetchProductDetailsIfFromMkpPDPDeeplink does nothing and returns false.
     */
    var productIdFromMkpDeeplink: String = ""

    /**
     * Each write notifies ids 1348 and 1816, and getTotalReviewsVisibility requires this flag to
     * be true.
     */
    @get:Bindable
    var reviewsEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(1348)
            notifyPropertyChanged(1816)
        }

    /**
     * When the promo end date is in the future, this returns the regular or per-weight price from
     * getProductPricePer. Otherwise it returns promoPrice, which both mappers fill from the
     * response's basePrice. A missing end date is passed to TimeUtil.checkDateIsFutureDate as "".
     */
    @get:Bindable
    val productPrice: Double
        get() {
            return if (TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")) {
                getProductPricePer()
            } else {
                product.getPromoPrice()
            }
        }

    var analyticsProductRowSlotPosition: String? = null

    private var totalReviewsVisibility = false

    private var allRecipeList: MutableList<BaseUiModel> = mutableListOf()

    var analyticsCarouselType: String? = null

    /**
     * Replacing product calls notifyChange, which refreshes every binding. Changing fields of the
     * same instance, as the mappers do, notifies nothing by itself; notifyVariables lists the ids
     * to refresh after such changes.
     */
    @get:Bindable
    var product: ProductObject = ProductObject()
        set(value) {
            field = value
            notifyChange()
        }

    var pageLoadUaeContextData: UAEContextData = UAEContextData()

    private var _refreshState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val refreshState: StateFlow<Boolean> = MutableStateFlow(false)

    var qtyIncDecValue = 0

    /**
     * Bpn ids already sent by triggerRelevanceApiCallonPdp, so each product is reported at most
     * once per view model.
     */
    val relevancyPDPPageLoadTracker: HashSet<String>
        get() = relevancyPDPPageLoadTrackerDelegate.value

    /**
     * On when any of the three flags is on. It lets the sell-by-weight value "P" count as
     * weighted, alongside "W", in the price, unit and select-weight checks.
     */
    private val isSelectWeightForBulkProductEnabled by lazy {
        val ff = featureFlagsModel
        ff != null && (ff.sellByWeightEndpointEnabled_127 || ff.mepp_157_Cumulative_All_Fixes_157 || ff.sellByWeightEndpointEnabled_757)
    }

    /**
     * Used by isValidDeptForFreshnessGuarantee. The next flag is used by both freshness checks.
     */
    private val isFreshnessGuaranteePdpEnabled by lazy {
        featureFlagsModel?.isFreshnessGuaranteePdpEnabled_86 == true
    }

    private val isFreshnessGuaranteeShawsEnabled by lazy {
        featureFlagsModel?.isFreshnessGuaranteeShawsEnabled_89 == true
    }

    private val isRemoveRecipeCardFieldsEnabled by lazy {
        featureFlagsModel?.featureRemoveRecipeCardFieldsFF_118 == true
    }

    /**
     * Maps each sponsored ad's onViewBeacon id to whether its impression was sent. Reads and
     * writes lock on the map itself, because the coroutines in executeCriteoAdImpressionAPI also
     * write to it.
     */
    val sponsoredAdsImpressionTracker: HashMap<String, Boolean>
        get() = sponsoredAdsImpressionTrackerDelegate.value

    /**
     * Backing value for isPDSSnsChecked, written by setPDSSnsChecked.
     */
    val _isPDSSnsChecked = MutableLiveData<Boolean>()

    val isPDSSnsChecked: LiveData<Boolean> get() = _isPDSSnsChecked

    /**
     * Created on first access, so its setup runs only when an ad response is first handled. It is
     * the same event that getGoogleAdResponseReceived returns.
     */
    internal val googleAdResponseReceived by lazy {
        googleAdResponseReceivedDelegate.value
    }

    private val isGlobalBeaconTrackerEnabledDelegate = lazy {
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }

    private val isUniversalBeaconsEnabledDelegate = lazy {
        UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }

    private val aemSupportPreferencesDelegate = lazy { AEMSupportPreferences.getInstance() }

    private val relevancyPDPPageLoadTrackerDelegate = lazy { HashSet<String>() }

    private val isSelectWeightForBulkProductEnabledDelegate = lazy {
        UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
    }

    private val isFreshnessGuaranteePdpEnabledDelegate = lazy {
        UtilFeatureFlagRetriever.isFreshnessGuaranteePdpEnabled()
    }

    private val isFreshnessGuaranteeShawsEnabledDelegate = lazy {
        UtilFeatureFlagRetriever.isFreshnessGuaranteeShawsEnabled()
    }

    private val isRemoveRecipeCardFieldsEnabledDelegate = lazy {
        UtilFeatureFlagRetriever.isRemoveRecipeCardFieldsEnabled()
    }

    private val sponsoredAdsImpressionTrackerDelegate = lazy { HashMap<String, Boolean>() }

    private val criteoAdRepoDelegate = lazy {
        CriteoAdRepositoryImpl()
    }

    private val criteoAdUseCaseDelegate = lazy { CriteoAdUseCaseImpl(criteoAdRepo) }

    /**
     * True only for auto-replenishment products, when the delivery preferences enable auto
     * replenishment and the page is neither a DFTA nor a wine page.
     */
    fun getsaveAndScheduleVisibility(): Boolean {
        return product.arProduct &&
                DeliveryTypePreferences.getDeliveryTypePreferences().getIsAutoReplenishmentEnabled() &&
                !dftaFlowActive && !wineWalledGardenProgram
    }

    /**
     * Bindable name for the same check.
     */
    @Bindable
    fun getSaveAndScheduleVisibility(): Boolean {
        return getsaveAndScheduleVisibility()
    }

    fun setPDSSnsChecked(isPDSSnsChecked: Boolean) {
        _isPDSSnsChecked.value=isPDSSnsChecked
    }

    /**
     * Joins two AEM strings with no separator between them.
     */
    @get:Bindable
    val saveAndSchedulePDPInfoTitle: String
        get() = aemSupportPreferences.getSaveAndSchedulePDPInfo() + aemSupportPreferences.saveAndScheduleInfo

    @get:Bindable
    val saveAndSchedulePDPDescriptionDetail: String
        get() = aemSupportPreferences.saveAndSchedulePDPDescriptionDetailV2Info

    @get:Bindable
    val saveAndSchedulePDPDescriptionCTAText: String
        get() = aemSupportPreferences.saveAndSchedulePDPDescriptionCTAText

    @get:Bindable
    val subscribeAndAddToCartCTAText: String
        get() = aemSupportPreferences.getSubscribeAndAddToCart()

    @get:Bindable
    val nextSnSRecurringOrderDateText: String
        get() = aemSupportPreferences.nextSnSRecurringOrderDate

    /**
     * Shows the image pager only when the product has at least one image.
     */
    @get:Bindable
    val pdpRedesignMultipleImagesVisibility: Boolean
        get() = if (product.productImages.isNullOrEmpty()) {
            false
        } else {
            true
        }

    /**
     * The dots appear only with two or more images.
     */
    @get:Bindable
    val pdpRedesignDotIndicatorVisibility: Boolean
        get() = if ((product.productImages?.size ?: 0) > 1)
            true
        else
            false

    /**
     * Each image name becomes a DETAILS-sized URL with a description based on its position. With
     * no images, a single entry built from productImageUrl and productName keeps the pager filled.
     */
    @get:Bindable
    val multipleImageList: List<MultipleImgModel>?
        get() = if (!product.productImages.isNullOrEmpty()) {
            product.productImages?.mapIndexed { position: Int, s: String? ->
                MultipleImgModel(
                    imageUrl = ProductImageDimension.DETAILS.getImageUrl(s.orEmpty()),
                    imageDesc = getContentDescriptionForMultipleImage(
                        position,
                        product.productImages.size
                    ),
                    placeHolderImage = R.drawable.placeholder,
                )
            }
        } else {
            listOf(
                MultipleImgModel(
                    imageUrl = productImageUrl,
                    imageDesc = productName,
                    placeHolderImage = R.drawable.placeholder,
                )
            )
        }

    /**
     * index is 0-based and is shown 1-based. With 3 images, the second one gets
     * product_image_content_description formatted with 2, 2 and 3, then a space and
     * swipe_content_desc. With a single image, only the single-image string formatted with 1 is
     * used.
     */
    fun getContentDescriptionForMultipleImage(
        index: Int,
        multiImageListSize: Int
    ): String {
        return if (multiImageListSize > 1) {
            Settings.GetSingltone().getAppContext().getString(
                R.string.product_image_content_description,
                index + 1,
                index + 1,
                multiImageListSize
            ) + " " + Settings.GetSingltone().getAppContext().getString(R.string.swipe_content_desc)
        } else {
            Settings.GetSingltone().getAppContext()
                .getString(R.string.single_product_image_content_description, index + 1)
        }
    }

    /**
     * Requires at least one configured wellness tag on the product and a product that is in stock.
     */
    @get:Bindable
    val wellNessTagsVisibility: Boolean
        get() = if(wellNessTagsInConfigRes.isNotEmpty() && (!productOutOfStock)) true else false

    @get:Bindable
    val dietaryRestrictionVisibility: Boolean
        get() = wellNessTagsVisibility

    // Health claims of the product whose ids are among the configured wellness tags
    @get:Bindable
    val wellNessTagsInConfigRes: List<HealthClaimsAndAllergens>
        get() = product.healthClaimsAndAllergens?.let {
            it.filter { allergens ->
                aemSupportPreferences.wellnessTagInfo.map { wellNessTagInfo -> wellNessTagInfo.id }
                    .contains(allergens.id)
            }
        } ?: ArrayList<HealthClaimsAndAllergens>()

    /**
     * Shows at most 4 of the matching tags, in the product's own order.
     */
    @get:Bindable
    val wellNessTagsList: List<HealthClaimsAndAllergens>
        get() = wellNessTagsInConfigRes.take(4)

    val productRatingLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>>
        get() {
            return _productRatingLiveData
        }

    @get:Bindable
    val estText: String
        get() = product.getDisplayEstimateText()

    @get:Bindable
    val productName: String
        get() = product.getName()?.let {
            it
        } ?: ""

    @get:Bindable
    val productImageUrl: String
        get() = product.getImageLink()?.let {
            it
        } ?: ""

    @get:Bindable
    val pdpProductPricePerUnit: String
        get() = StringUtils.lowerCaseWords(productWrapper?.perUnitPrice ?: "")

    @get:Bindable
    val productPricePerUnitDesc: String
        get() = productWrapper?.getPricePerUnitDescription()?.let {
            it
        } ?: ""

    /**
     * Falls back to the seller selected in SellerDataHelper, then to "". sellerName uses the same
     * order.
     */
    @get:Bindable
    val sellerId: String
        get() = product.getSellerId()
            ?: SellerDataHelper.getSelectedSellerId()
            ?: ""

    @get:Bindable
    val sellerName: String
        get() = product.getSellerName()
            ?: SellerDataHelper.getSelectedSellerName()
            ?: ""

    @get:Bindable
    val sellerLogo: String?
        get() = SellerDataHelper.getSelectedSellerItemUiModel()?.let {
            Util.addPresetToMkpImageUsingSellerId(
                it.sellerId,
                Util.MKPImagePresetType.SELLER_LOGO
            )
        }

    /**
     * Prefers the ship method's arrive-by timestamp, formatted by Util.validateTimeAndFormat. Then
     * it uses the selected seller's shippingTime, and finally "".
     */
    @get:Bindable
    val arriveBy: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.arriveByTS?.let {
            Util.validateTimeAndFormat(it)
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.shippingTime ?: ""

    @get:Bindable
    val shippingFee: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.shippingFee?.let {
            Util.validatePriceAndFormat(
                ((it).toDouble()).toString()
            )
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.shippingFee ?: ""

    /**
     * Same lookup order as shippingFee, but for the free-shipping threshold; minimumOrder below
     * does the same for the cart minimum.
     */
    @get:Bindable
    val shippingFeeThreshold: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.domesticShippingFreeThreshold?.let {
            Util.validatePriceAndFormat(
                ((it).toDouble()).toString()
            )
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.domesticShippingFreeThreshold
        ?: ""

    @get:Bindable
    val minimumOrder: String
        get() = SellerDataHelper.getSellerShipMethod(sellerId)?.minCartThresholdValue?.let {
            Util.validatePriceAndFormat(((it).toDouble()).toString())
        } ?: SellerDataHelper.getSelectedSellerItemUiModel()?.minOrderAmount
        ?: ""

    val recipeLiveData: LiveData<RecyclerDataWrapper>
        get() {
            return _recipeLiveData
        }

    /**
     * The value is assigned only when it changes, but ids 1230 and 1253 are notified on every
     * call.
     */
    fun setProductAvgRating(value: String) {
        if (productAvgRating != value)
            productAvgRating = value
        notifyPropertyChanged(1230)
        notifyPropertyChanged(1253)
    }

    /**
     * True when any warning has the source "AB1200", in any case, and non-empty message text.
     */
    @get:Bindable
    val isCookwareChemicalWarnMsgAvailable: Boolean
        get() = cookwareWarningList?.find {
            it.warningSourceNm.equals(
                "AB1200",
                ignoreCase = true
            )
                    && !it.warnMsgTxt.isNullOrEmpty()
        } != null

    /**
     * A value that rounds to at least 1 shows. "4.6" rounds to 5 and shows, and "0.3" rounds to 0
     * and hides. Text that is not a number throws NumberFormatException, which is caught here and
     * hides the rating.
     */
    @get:Bindable
    val productRatingVisibility: Boolean
        get() = try {
            productAvgRating.orEmpty().let { it.isNotEmpty() && it.toDouble().roundToInt() > 0 }
        } catch (e: Exception) {
            false
        }

    fun setProductReviewCount(value: Int) {

        if (productReviewCount != value)
            productReviewCount = value

        // As with the average rating, both ids are notified even when the count did not change. Id
        // 1816 is also notified by the reviewsEnabled setter.
        notifyPropertyChanged(1254)
        notifyPropertyChanged(1816)
    }

    /**
     * Same test as the AB1200 check, but for the source "PROP65". It drives the Prop 65 entry in
     * getProductDetails and the fallback sections in getProductIngredientAndDetailList.
     */
    @get:Bindable
    val warningTextAndIconVisibility: Boolean
        get() = cookwareWarningList?.find {
            it.warningSourceNm.equals(
                "PROP65",
                ignoreCase = true
            )
                    && !it.warnMsgTxt.isNullOrEmpty()
        } != null

    /**
     * The outer test needs a non-zero promoPrice above the regular price and promo type "P".
     * Inside, the first banner check uses the market_price prefix, the second uses sale_price, and
     * otherwise getPromoText picks the marketplace or member label. Each is followed by
     * pdp_member_price_update, formatted with the end date from Util.getEndDateForMemberPrice.
     * Every branch also needs a future promo end date, so an expired promo yields "".
     */
    @Bindable
    fun getProductDeal(): String {
        return if (product.promoPrice != 0.0 && product.price < product.promoPrice && product.promoType.equals(
                "P",
                ignoreCase = true
            )
        ) {
            if (TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "") && Utils.isBalduccisBanner()
            ) {
                """${getString(R.string.market_price)} ${
                    String.format(
                        getString(R.string.pdp_member_price_update),
                        Util.getEndDateForMemberPrice(product.promoEndDate ?: "")
                    )
                }"""
            } else if (product.promoPrice != 0.0 && product.price < product.promoPrice
                && "P".equals(product.promoType, ignoreCase = true)
                && TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "") && Utils.isHaggenBanner()
            ) {
                """${getString(R.string.sale_price)} ${
                    String.format(
                        getString(R.string.pdp_member_price_update),
                        Util.getEndDateForMemberPrice(product.promoEndDate ?: "")
                    )
                }"""
            } else if (product.promoPrice != 0.0 && product.price < product.promoPrice
                && "P".equals(product.promoType, ignoreCase = true)
                && TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: "")
            ) {
                """${getPromoText()} ${
                    String.format(
                        getString(R.string.pdp_member_price_update),
                        Util.getEndDateForMemberPrice(product.promoEndDate ?: "")
                    )
                }"""
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Stores the flag and notifies id 1915 and ids 1374, 179, 1890, 1235 and 1816;
     * setDftaFlowActive also notifies those last five.
     */
    fun setWineWalledGardenProgram(value: Boolean) {
        wineWalledGardenProgram = value
        notifyProperties(1915)
        notifyPropertyChanged(1374)
        notifyPropertyChanged(179)
        notifyPropertyChanged(1890)
        notifyPropertyChanged(1235)
        notifyPropertyChanged(1816)
    }

    /**
     * Matches only when the formatted text is exactly "$0.00".
     */
    fun isShippingFeeThresholdValueZero(): Boolean {
        return shippingFeeThreshold == "$0.00"
    }

    fun getContentDescriptionForReturns(): String {
        return getString(R.string.text_returns) + getString(R.string.text_return_refund) + getString(R.string.link)
    }

    fun isShippingFeeValueZero(): Boolean {
        return shippingFee == "$0.00"
    }

    /**
     * Checks the product passed in, not the view model's product, and sends the similar-items
     * action only when that product is out of stock.
     */
    fun trackActionisItemOutOfStock(product: ProductObject) {
        if (product.isItemOutOfStock) {
            PDPAdobeAnalytics.pdpTrackAction(
                "similar-items_aisles",
                HashMap<DataKeys, Any>()
            )
        }
    }

    private val googleAdResponseReceivedDelegate: Lazy<SingleLiveEvent<NativeCustomFormatAd>> =
        lazy { SingleLiveEvent() }

    /**
     * Weighted items show the per-weight price. An item is weighted when sellByWeight is "W", or
     * "P" with isSelectWeightForBulkProductEnabled on, and displayType is also 3. Everything else
     * uses the regular price.
     */
    fun getProductPricePer(): Double {
        return if (("W".equals(
                product.sellByWeight,
                ignoreCase = true
            ) || isSelectWeightForBulkProductEnabled && "P".equals(
                product.sellByWeight,
                ignoreCase = true
            ))
            && product.displayType == 3
        ) {
            product.getPricePer()
        } else {
            product.price
        }
    }

    /**
     * For weighted display-type-3 items with no future promo end date, this is pricePer. With a
     * future end date it is promoPrice. Otherwise it is 0.0.
     */
    @get:Bindable
    val productBasePrice: Double
        get() {
            if (("W".equals(
                    product.sellByWeight,
                    ignoreCase = true
                ) || isSelectWeightForBulkProductEnabled && "P".equals(
                    product.sellByWeight,
                    ignoreCase = true
                ))
                && product.displayType == 3
                && !TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")
            ) return product.getPricePer()
            return if (TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")) {
                product.getPromoPrice()
            } else {
                0.0
            }
        }

    /**
     * Compares the wrapper's price without symbol, or 0.0 while productWrapper is null, against a
     * non-zero promoPrice for promo type "P".
     */
    @get:Bindable
    val discountAvailable: Boolean
        get() = product.getPromoPrice() != 0.0
                && (productWrapper?.priceWithoutSymbol ?: 0.0) < product.getPromoPrice()
                && product.getPromoType().equals("P", ignoreCase = true)

    /**
     * A "P" promo with a deal label, promo text and a future end date gets
     * expired_reward_card_string. A "B" or "M" promo with an end date then replaces that text with
     * expired_bogo_string. Everything else stays "".
     */
    @get:Bindable
    val dealDescription: String
        get() {
            var description = ""
            if (getProductDeal().isNotBlank() && !product.getPromoEndDate(true).isNullOrBlank() && !product.getPromoText().isNullOrBlank() && product.getPromoType().equals("P", ignoreCase = true)
                && TimeUtil.checkDateIsFutureDate(product.getPromoEndDate() ?: "")
            ) {
                description = String.format(
                    getString(R.string.expired_reward_card_string),
                    product.getPromoText(),
                    product.getPromoEndDate(true)
                )
            }
            if (!product.getPromoEndDate(true).isNullOrBlank() && (product.getPromoType()
                    .equals("B", ignoreCase = true) || product.getPromoType()
                    .equals("M", ignoreCase = true))
            ) {
                description = String.format(
                    getString(R.string.expired_bogo_string),
                    product.getPromoEndDate(true)
                )
            }
            return description
        }

    /**
     * True unless the saved subscription list has an item whose productBpn equals this product's
     * id. With no saved list, or no items in it, the result is true.
     */
    private fun isFirstTimeSnsSub(): Boolean {
        var subscriptionAlreadyAdded = false
        if (userPreferences.getSnSAllSubscriptionList() != null && userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed != null) {
            for (item in userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed!!) {
                if (item.productBpn == product.getProductId()) {
                    subscriptionAlreadyAdded = true
                    break
                }
            }
        }
        return !subscriptionAlreadyAdded
    }

    /**
     * The setters for offerStatus and for the three ndo descriptions each notify one binding id.
     */
    fun setOfferStatus(value: String) {
        this.offerStatus = value
        notifyProperties(1052)
    }

    fun setNdoDescription1(value: String) {
        this.ndoDescription1 = value
        notifyProperties(1005)
    }

    fun setNdoDescription2(value: String) {
        this.ndoDescription2 = value
        notifyProperties(1006)
    }

    fun setNdoDescription3(value: String) {
        this.ndoDescription3 = value
        notifyProperties(1007)
    }

    @get:Bindable
    val displayUnitQuantityText: String?
        get() = product.getDisplayUnitQuantityText()

    @Bindable
    fun getPreparationTime(): String? = product.getPreparationTime()

    fun setPreparationTime(value: String?) {
        this.preparationTime = value
        notifyPropertyChanged(1215)
    }

    /**
     * Made-to-order needs isMtoProduct equal to "true" in any case, plus a preparation time that
     * is neither empty nor "0". The V2 mapper stores a null flag as the text "null", which fails
     * the first test.
     */
    @get:Bindable
    val mtoProduct: Boolean
        get() {
            return "true".equals(
                product.isMtoProduct,
                ignoreCase = true
            ) && product.preparationTime.isNotNullOrEmpty() && !("0".equals(
                product.preparationTime,
                ignoreCase = true
            ))
        }

    /**
     * Weighted display-type-3 items show format_forward_slash_with_space, a space and the
     * lower-cased unit of measure. Other items show displayUnitQuantityText, or "" when it is
     * null.
     */
    private fun getUnitOrUnitQuantityText(): String {
        return if (("W".equals(
                product.sellByWeight,
                ignoreCase = true
            ) || isSelectWeightForBulkProductEnabled && "P".equals(
                product.sellByWeight,
                ignoreCase = true
            ))
            && product.displayType == 3
        ) {
            getString(R.string.format_forward_slash_with_space) + " " + product.getDisplayUnitQuantityTextNew()
                .lowercase(Locale.US)
        } else product.getDisplayUnitQuantityText() ?: ""
    }

    /**
     * Compares productPrice with the number that StringUtils.productPriceSplit takes from the
     * per-unit price text.
     */
    fun checkProductPriceSamePricePerUnit(): Boolean {
        return productPrice == StringUtils.productPriceSplit(productPricePerUnit)
    }

    /**
     * Uses the same weighted test as getProductPricePer.
     */
    fun hideAddButtonShowSelectWeight(): Boolean {
        return ("W".equals(
            product.sellByWeight,
            ignoreCase = true
        ) || isSelectWeightForBulkProductEnabled && "P".equals(
            product.sellByWeight,
            ignoreCase = true
        )) && product.displayType == 3
    }

    /**
     * Because && binds before ||, this is true when sellByWeight is not "W", or when the flag is
     * on and sellByWeight is not "P", or when displayType is not 3. For "W" with displayType 3 and
     * the flag off, it is false.
     */
    fun showApproxBasedFromDisplayType(): Boolean {
        return !"W".equals(
            product.sellByWeight,
            ignoreCase = true
        ) || isSelectWeightForBulkProductEnabled && !"P".equals(
            product.sellByWeight,
            ignoreCase = true
        ) || product.displayType != 3
    }

    @get:Bindable
    val displayUnitTypeMeasure: String
        get() = getUnitOrUnitQuantityText()

    /**
     * Notifies id 891. Both fetch methods set it to false before requesting details.
     */
    fun setLayoutVisibility(value: Boolean) {
        layoutVisibility = value
        notifyProperties(891)
    }

    /**
     * Notifies ids 425 and 1913 along with the ids it shares with setWineWalledGardenProgram.
     */
    fun setDftaFlowActive(value: Boolean) {
        this.dftaFlowActive = value
        notifyPropertyChanged(425)
        notifyPropertyChanged(1374)
        notifyPropertyChanged(1913)
        notifyPropertyChanged(179)
        notifyPropertyChanged(1890)
        notifyPropertyChanged(1235)
        notifyPropertyChanged(1816)
    }

    fun getGoogleAdResponseReceived(): SingleLiveEvent<NativeCustomFormatAd> {
        return googleAdResponseReceivedDelegate.value
    }

    /**
     * Logs and returns false when product has no id. The marketplace argument is true on
     * marketplace pages and for unified-search marketplace items, and the wine state passes
     * through unchanged. The V1 or V2 choice itself is made inside
     * triggerProductDetailV1OrV2ApiCall.
     */
    fun fetch(sellerId: String, isMkpUnifiedSearchProduct: Boolean = false): Boolean {
        return if (product.getProductId() != null) {
            setLayoutVisibility(false)
            triggerProductDetailV1OrV2ApiCall(
                product.getProductId()!!,
                sellerId,
                isFromMarketplace || isMkpUnifiedSearchProduct,
                wineWalledGardenProgram
            )
            true
        } else {
            LogAdapter.warning(
                "ProductDetailsViewModel",
                "Product Id does not exist. Product details API call is ignored!"
            )
            false
        }
    }

    /**
     * Fetches the product details when a product id came from a marketplace PDP deeplink.
     * Returns false when there is no such product id.
     */
    fun fetchProductDetailsIfFromMkpPDPDeeplink(sellerId: String): Boolean {
        // Always sends marketplace true and wine false, but the API version still follows
        // isFromMarketplace and wineWalledGardenProgram.
        return if (productIdFromMkpDeeplink.isNotEmpty()) {
            setLayoutVisibility(false)
            triggerProductDetailV1OrV2ApiCall(
                productIdFromMkpDeeplink,
                sellerId,
                true,
                false
            )
            true
        } else {
            false
        }
    }

    /**
     * Runs on coroutineThread. Without a UPC it logs and posts nothing, so observers of
     * productOffersLiveData get no update.
     */
    fun fetchOffersSuspend() {
        viewModelScope.launch(coroutineThread) {
            val productUpc = product.productUpc ?: run {
                LogAdapter.debug(TAG, "Product Upc does not exist. showing offers will be ignored")
                return@launch
            }
            var offerList: MutableList<OfferObject> = offerRepository.getOffersByUpcSuspend(
                productUpc,
                ProductObject.isBogoAvailable(product),
                product.promoText,
                product.promoDesc
            )

            // apply changes the offer objects returned by the repository in place, and mapTo
            // collects those same objects into a new list.
            offerList = offerList.mapTo(mutableListOf()) { offer ->
                offer.apply {
                    this.productId = product.productId
                    this.productImageUrl = product.getImageUrl(
                        ProductObject.ProductImageDimensions.CARD
                    )
                    this.productUpc = product.productUpc
                    // CMS bogo offers take the product name as title, along with the promo end
                    // date. endDate holds the result of TimeUtil.getTimeInLongFromString for that
                    // date read as "MM/dd/yy", stored as a string.
                    if(isCMSBogo){
                        this.title = product.name
                        this.cmsBogoEndDate = product.promoEndDate
                        this.endDate = TimeUtil.getTimeInLongFromString(
                            product.promoEndDate,
                            "MM/dd/yy"
                        ).toString()
                    }
                }
            }

            // postValue lets the background coroutine publish the result. An empty list is posted
            // with FAILED rather than SUCCESS.
            productOffersLiveData.postValue(
                DataWrapper(
                    offerList,
                    if(offerList.isEmpty()) DataWrapper.STATUS.FAILED else DataWrapper.STATUS.SUCCESS
                )
            )
        }
    }

    /**
     * Unknown screen keys send nothing. On marketplace pages, "Details" and "Ingredients" go to
     * the marketplace helper instead.
     */
    fun pdpTracking(pdpTrackScreen: String) {
        val pageName = HashMap<DataKeys, Any>()
        when(pdpTrackScreen) {
            "View-All" -> {
                PDPAdobeAnalytics.pdpTrackAction("cta:pdp|view-all", pageName)
            }
            "Details" -> {
                if(isFromMarketplace) MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_EXPAND_DETAILS")
                else  PDPAdobeAnalytics.pdpTrackAction("cta:pdp|footer-details", pageName)
             }
            "Ingredients" -> {
               if(isFromMarketplace) MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_EXPAND_INGREDIENTS")
               else PDPAdobeAnalytics.pdpTrackAction("cta:pdp|footer-ingredients", pageName)
            }
            "Prop-65-Warning" -> {
                PDPAdobeAnalytics.pdpTrackAction("cta:pdp|prop-65-warning", pageName)
            }
            else -> {}
        }
    }

    /**
     * Requests page 0 with 10 items. The result arrives later in productsRelatedLiveData, so true
     * only means the request was made.
     */
    fun fetchRelatedProducts(): Boolean {
        product.productId?.let {
            productRepository.getSimilarProducts(productsRelatedLiveData, it, 0, 10)
        } ?: run {
            LogAdapter.warning(TAG, "Product ID does not exist. showing Related products will be ignored")
            return false
        }
        return true
    }

    /**
     * Needs both a product id and an aisle id; without either it logs and returns false.
     */
    fun fetchFeaturedItems(): Boolean {
        return if (!isNotNullOrEmpty(this.product.productId) ||
            !isNotNullOrEmpty(this.product.aisleId)
        ) {
            LogAdapter.warning(
                TAG,
                "Product ID does not exist. showing Featured Items will be ignored"
            )
            false
        } else {
            doInIo {
                // The exclusion list is the configured BPN ids plus the current product id, joined
                // by commas. Ids ["11","22"] and product "33" give "11,22,33".
                productRepository.getSponsoredProducts(
                    sponsoredProductsLiveData,
                    this@ProductDetailsViewModel.product.productId,
                    ((Settings.getBpnsIds() ?: emptyList()) + this@ProductDetailsViewModel.product.productId)
                        .joinToString(separator = ","),
                    this@ProductDetailsViewModel.product.aisleId,
                    beaconLiveData = this@ProductDetailsViewModel.placementBeaconsLiveData
                )
            }
            true
        }
    }

    /**
     * Verify whether the sponsored ad at [position] is already viewed or not
     *
     * @param position Integer param denoting target ad position in the product list
     *
     * @return Boolean specifying whether the target ad is yet to be viewed.
     */
    fun isSponsoredAdNotViewed(position: Int): Boolean {
       return if (productList.size > position) {
           val model = productList[position]
           // Positions that are not sponsored return false.
           if (!model.showSponsored) return false
           // A missing key gives null and therefore false. Only ads registered by
           // setSponsoredAdsTracker and not yet marked true are reported as pending.
           val value = synchronized(sponsoredAdsImpressionTracker) { sponsoredAdsImpressionTracker[model.onViewBeaconId] }
           (value != null && !value)
        } else false
    }

    /**
     * Send "load" event to trackers
     *
     * @param items The products whose sponsored entries are reported
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        // Collects the load beacon of every sponsored item, passed through beaconIdWithoutKey with
        // the key "rm?rm_e=".
        val adIdList = ArrayList<String>()
        val promos = items.filter {
            it.showSponsored
        }

        promos.forEach {
            it.eventTracking?.beacons?.onLoadBeacon?.let { adId ->
                adIdList.add(adId.beaconIdWithoutKey("rm?rm_e="))
            }
        }
        // All ids go out in one batched call, and no call is made when nothing is sponsored.
        if (adIdList.isNotEmpty()) {
            executeCriteoAdLoadAPI(adIdList)
        }
    }

    /**
     * The work runs inside doInIo, and the Job it returns is passed back to the caller.
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    /**
     * The package-qualified name calls the top-level function of the same name, not this member.
     */
    fun trackSponsoredProductsLoadEvent(
        productModels: List<ProductModel> = listOf(),
        placementBeacon: String? = null
    ) = doInIo {
        com.dornerel.mcommerce.android.viewmodel.trackSponsoredProductsLoadEvent(placementBeacon, productModels, this@ProductDetailsViewModel)
    }

    /**
     * Initialize [sponsoredAdsImpressionTracker] with onViewBeacon IDs and their track status
     *
     * @param items The products whose sponsored entries are tracked
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        val promos = items.filter {
            it.showSponsored
        }
        promos.forEach {
            val impressionTrackerId = it.onViewBeaconId
            synchronized(sponsoredAdsImpressionTracker) {
                // Existing entries keep their value, so registering the same list again does not
                // reset an ad already marked as viewed; resetSponsoredTrackMap does that.
                if (impressionTrackerId != null && !sponsoredAdsImpressionTracker.containsKey(impressionTrackerId)) {
                    sponsoredAdsImpressionTracker[impressionTrackerId] = false
                }
            }
        }


    }

    /**
     * Send "seen" event to trackers for the sponsored ad at [position]
     *
     * @param position Integer param denoting target ad position in the product list
     *
     */
    fun trackSponsoredAdImpression(position: Int) {
        // Positions past the list are ignored. This method does not check the tracker;
        // isSponsoredAdNotViewed is the check for a pending impression.
        if (productList.size <= position) return

        productList[position].eventTracking?.beacons?.onViewBeacon?.let {
            executeCriteoAdImpressionAPI(it.beaconId("rm?"))
        }
    }

    fun executeCriteoAdImpressionAPI(adId: String): Job = doInIo {
        // With the global tracker on, the use case reports the view for the PDP screen and the
        // tracker map is left unchanged here. Otherwise the map entry for adId is set to true
        // before the repository call.
        if (isGlobalBeaconTrackerEnabled) {
            criteoAdUseCase.onAdViewed(adId, AdScreen.PDP)
        } else {
            synchronized(sponsoredAdsImpressionTracker) { sponsoredAdsImpressionTracker[adId] = true }
            criteoAdRepo.onAdViewed(adId)
        }
    }

    /**
     * Reset every entry of sponsoredAdsImpressionTracker to not viewed.
     */
     fun resetSponsoredTrackMap() {
        // Only the values of existing keys are replaced. That is not a structural change to the
        // HashMap, so writing while iterating does not throw ConcurrentModificationException.
        synchronized(sponsoredAdsImpressionTracker) {
            sponsoredAdsImpressionTracker.forEach {
                sponsoredAdsImpressionTracker[it.key] = false
            }
        }
    }

    /**
     * Fetch Product Rating details
     */
    fun fetchProductRatingDetails(
        productBpnId: String,
        productUpcId: String,
        bannerId: String,
    ) {
        // The local named product below shadows the view model's product inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            var done = false
            val product =
                reviewsRepository.fetchProductRating(productBpnId, productUpcId, bannerId)
            // A Success with a non-null body posts SUCCESS. An Error posts FAILED with the
            // RESPONSE_EMPTY message and code. Any other non-null result only marks done. A null
            // result, or a Success with a null body, falls through to the FAILED post below.
            if (product != null) {
                if (product is ApiNetworkResult.Success) {
                    val response = product.response as ProductRatingResponse?
                    if (response != null) {
                        _productRatingLiveData.postValue(
                            CoreDataWrapper(
                                response.summary,
                                CoreDataWrapper.STATUS.SUCCESS
                            )
                        )
                        done = true
                    }
                } else {
                    if (product is ApiNetworkResult.Error) {
                        _productRatingLiveData.postValue(
                            CoreDataWrapper(
                                ArrayList(),
                                CoreDataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                                NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                            )
                        )
                    }
                    done = true
                }
            }
            if (!done) {
                _productRatingLiveData.postValue(
                    CoreDataWrapper(
                        ArrayList(),
                        CoreDataWrapper.STATUS.FAILED,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }
        }
    }

    /**
     * Fetch Meals Recipe details
     */
    fun fetchMealsRecipeV1Details() {
        // V1 recipe source, chosen by fetchMealsRecipeDetails when the remove-recipe-card-fields
        // flag is off.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = mealsUseCase.fetchMealsRecipe(
                MealsRecipeRequest(
                    product.bpnId,
                    product.storeId
                )
            )) {
                is ApiNetworkResult.Success -> {
                    response.response?.let { recipeResponse ->
                        val mealsDataList = MealsRecipeDataMapper().getRecipeUiData(recipeResponse)
                            .take(10)
                        // At most 10 recipes are kept. With 2 or more, they are appended to
                        // allRecipeList and that whole list is posted, so a second qualifying call
                        // before resetValues posts both batches, for example 4 then 3 giving 7.
                        // With 0 or 1, only the new list is posted. A Success with a null body
                        // posts nothing.
                        if (mealsDataList.isNotEmpty() && mealsDataList.size >= 2) {
                            allRecipeList.addAll(mealsDataList)
                            _recipeLiveData.postValue(
                                RecyclerDataWrapper(allRecipeList)
                            )
                        } else {
                            _recipeLiveData.postValue(RecyclerDataWrapper(mealsDataList))
                        }
                    }
                }

                is ApiNetworkResult.Error -> {
                    _recipeLiveData.postValue(RecyclerDataWrapper(arrayListOf()))
                }

                else -> {}
            }
        }
    }

    /**
     * Fetch Meals Recipe details
     */
    fun fetchMealsRecipeDetails() {
        // isRemoveRecipeCardFieldsEnabled is read only once, so the V1 or V2 choice is fixed for
        // the life of this view model.
        if (isRemoveRecipeCardFieldsEnabled) fetchMealsRecipeV2Details() else fetchMealsRecipeV1Details()
    }

    /**
     * Fetch Meals Recipe Details
     */
    fun fetchMealsRecipeV2Details() {
        viewModelScope.launch(Dispatchers.IO) {
            // Asks the search use case for 10 recipes from offset 0. product.bpnId must be set,
            // because !! throws on null. Any status other than SUCCESS posts an empty list.
            val response = searchUseCase.recipeSearchByBpn(10, 0, product.bpnId!!)
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { recipeResponse ->
                        val mealsDataList =
                            MealsRecipeDataMapper().getRecipeUiData(recipeResponse).take(10)
                        if (mealsDataList.isNotEmpty() && mealsDataList.size >= 2) {
                            allRecipeList.addAll(mealsDataList)
                            _recipeLiveData.postValue(RecyclerDataWrapper(allRecipeList))
                        } else {
                            _recipeLiveData.postValue(RecyclerDataWrapper(mealsDataList))
                        }
                    }
                }

                else -> {
                    _recipeLiveData.postValue(RecyclerDataWrapper(arrayListOf()))

                }
            }
        }
    }

    /**
     * Returns list of product details to be displayed.
     *
     * @return A list of ProductDetailGroup entries grouping the product details into sections.
     */
    fun getProductDetails(): List<ProductDetailGroup> {

        // Builds the sectioned detail list from the V1 catalog response, keeping only entries that
        // have both a header and a value.
        val productDetails = mutableListOf<Detail>()

        productDetailsLiveData.value?.data?.details?.let { hhcDetailsList ->
            productDetails.addAll(
                hhcDetailsList.filter {
                    !it.header.isNullOrBlank() && !it.value.isNullOrBlank()
                }
            )
        }

        // The first entry outside the four known headers starts the "More" group. For headers
        // [Description, Ingredients, Allergens] the index is 2. The smart label entry then lands
        // before Allergens and joins the More group, because its header is the link itself.
        val firstMoreIndex = productDetails.indexOfFirst {
            it.header !in listOf("Ingredients", "Nutrition", "Description", "Product Details")
        }

        val product = productDetailsLiveData.value?.data

        if (product?.isHhcProduct == true &&
            product.smartLabelLink.isNotNullOrEmpty()
        ) {
            // Without a "More" entry the smart label link goes to the end
            productDetails.add(
                if (firstMoreIndex == -1) productDetails.size else firstMoreIndex,
                Detail(
                    header = product.smartLabelLink,
                    value = "",
                    isHhcProduct = true
                )
            )
        }

        // The Nutrition entry has an empty value; it only puts Nutrition into the Ingredients
        // group.
        if (getNutritionFacts()?.isNotEmpty() == true) {
            productDetails.add(
                Detail(
                    header = "Nutrition",
                    value = ""
                )
            )
        }

        // Uses the prop_65_warning string as the title, and the mapping below also uses that title
        // to turn on the warning icon.
        if (warningTextAndIconVisibility) {
            productDetails.add(
                Detail(getString(R.string.prop_65_warning), getProp65Text())
            )
        }

        // Plain values become spannable content, and the HHC entry is flagged as a URL link.
        return productDetails.map { detail ->
            ProductDetail(
                detail.header,
                SpannableStringBuilder(detail.value)
            ).apply {
                if (detail.header == getString(R.string.prop_65_warning)) {
                    isWarningIconEnabled = warningTextAndIconVisibility
                }
                if (detail.isHhcProduct == true) {
                    isUrlLink = true
                }
            }
        }.groupBy {
            // groupBy keeps the groups in the order their first member appears, so a list that
            // starts with Description puts Details first. The prop_65_warning entry falls into
            // More unless its text equals one of the four headers.
            when (it.title) {
                "Ingredients", "Nutrition" -> "Ingredients"
                "Description", "Product Details" -> "Details"
                else -> "More"
            }
        }.map { (groupName, detailsList) ->
            ProductDetailGroup(groupName, detailsList)
        }.also {
            // Saves the position of the More group as a side effect, for later callers.
            moreSectionPosition = it.indexOfFirst { group -> group.groupName == "More" }
        }
    }

    /**
     * Transforms the product's [Detail] objects into a list of [ProductDetail] objects
     * for use in the product detail screen.
     *
     * This method processes the details, removes empty headers and values, appends
     * marketing content, disclaimers, and smart label links where applicable, and
     * inserts an "Ingredients" entry at the start when nutrition data is available.
     *
     * @return A list of [ProductDetail] objects containing header/content pairs.
     */
    fun getProductIngredientAndDetailList(): List<ProductDetail> {

        // Works on product, which the mappers fill, rather than on the LiveData that
        // getProductDetails reads.
        var detailList: MutableList<Detail> =
            product.details?.filter { !it.header.isNullOrBlank() && !it.value.isNullOrBlank() }
                ?.toMutableList() ?: mutableListOf()

        // Whether the API already supplied a "Product Details" entry, matched in any case. This
        // decides whether marketing content needs its own empty entry and whether a new "Product
        // Details" entry is added later.
        val hasProductDetailHeader =
            detailList.any { it.header.equals("Product Details", ignoreCase = true) }

        // Built before any entries are added below, so it reflects only the API details, the
        // marketing content and the recycle info.
        val productDetailContentString =
            getProductDetailContent(detailList, hasProductDetailHeader)

        // null when AEM has no disclaimer; a blank disclaimer yields "".
        var disclaimerContentString = getDisclaimerValue()?.let { disclaimerValue ->
            val disclaimerList = mutableListOf<Detail>()
            disclaimerList.add(Detail("Disclaimer", disclaimerValue))
            getDisclaimerContent(disclaimerList)
        }

        // With no detail text, no disclaimer and no API header, a Prop 65 warning with text, or an
        // AB1200 warning, replaces the list with empty Product Details and Disclaimer entries.
        if (productDetailContentString.toString()
                .isEmpty() && disclaimerContentString.isNullOrEmpty() && !hasProductDetailHeader
        ) {
            if ((warningTextAndIconVisibility && !getProp65Text().isNullOrEmpty()) ||
                isCookwareChemicalWarnMsgAvailable
            ) {
                detailList = mutableListOf()
                detailList.add(Detail("Product Details", ""))
                detailList.add(Detail("Disclaimer", ""))
            }
        }

        // On a wine page with a Prop 65 warning, the entry is added even when the content is
        // empty. The mapping step below replaces the entry's value with the spannable content in
        // either case.
        if (productDetailContentString.toString()
                .isNotEmpty() || wineWalledGardenProgram && warningTextAndIconVisibility
        ) {
            if (!hasProductDetailHeader) {
                detailList.add(Detail("Product Details", productDetailContentString.toString()))
            }
        }

        // Add an empty "Product Details" header only if API migration is enabled,
        // the current product detail content is empty, and marketing titles exist.
        if (UtilFeatureFlagRetriever.isPdpxAPIDataMigrationEnabled() && productDetailContentString.toString()
                .isEmpty() && !getMarketingContentList()?.marketingTitles.isNullOrEmpty()
        ) {
            detailList.add(Detail("Product Details", ""))
        }

        //Add Disclaimer Details if the disclaimerContentString have some value in it
        if (disclaimerContentString.isNotNullOrEmpty()) {
            disclaimerContentString?.let { detailList.add(Detail("Disclaimer", it)) }
        }

        // The first entry outside the four known headers; the smart label link is inserted there.
        val detailIndex = detailList.indexOfFirst {
            it.header !in listOf(
                "Ingredients", "Nutrition", "Description", "Product Details"
            )
        }

        // Index of the first "Ingredients" entry, or -1 when there is none, in which case
        // "Ingredients" is inserted at the front.
        val ingredientIndex =
            detailList.indexOfFirst { it.header == "Ingredients" }

        // An HHC product with a link and such an entry gets the link entry. Otherwise, a product
        // that has nutrition facts from the V1 response, or a nutritionUiModel from the V2 mapper,
        // and no Ingredients entry gets an empty Ingredients entry at the front.
        if (product.isHhcProduct == true && product.smartLabelLink?.isNotNullOrEmpty() == true && detailIndex != -1) {
            detailList.add(
                detailIndex,
                Detail(product.smartLabelLink, "", true)
            )
        } else {
            if ((!getNutritionFacts()
                    .isNullOrEmpty() || (!product.nutritionUiModel.isNull()))
                && ingredientIndex == -1
            ) {
                detailList.add(0, Detail("Ingredients", ""))
            }
        }

        // Every "Product Details" entry carries productDetailContentString as its content. On HHC
        // products with a link, it also carries the link and the URL flag.
        val productDetailList = detailList.map { detail ->
            ProductDetail(
                detail.header, SpannableStringBuilder(detail.value)
            ).apply {
                if (detail.header.equals("Product Details") && product.isHhcProduct == true && product.smartLabelLink?.isNotNullOrEmpty() == true) {
                    isUrlLink = true
                    smartLabelLink = product.smartLabelLink ?: ""
                }
                if (detail.header.equals("Product Details")) {
                    content = productDetailContentString
                }
            }
        }.filter {
            // Only entries titled exactly "Product Details", "Ingredients" or "Disclaimer" are
            // returned. Other API sections, such as "Manufacturer/Distributor", reach the screen
            // only as text inside the Product Details content.
            it.title.equals("Product Details") || it.title.equals("Ingredients") || it.title.equals(
                "Disclaimer"
            )
        }
        return productDetailList
    }

    /**
     * Merges every non-Ingredients entry into one spannable. Other headers become styled titles
     * followed by their values. A "Product Details" entry adds the marketing content, its own
     * value and, for HHC products, hhdcLink. For [Product Details "Soft", Manufacturer/Distributor
     * "Made locally"] with recycle info R, the result is the marketing text, "Soft\n\n", the
     * recycling title and R, then the Manufacturer/Distributor title and "Made locally".
     */
    fun getProductDetailContent(detailList: List<Detail>, isProductDetailHeader: Boolean): SpannableStringBuilder {


        val effectiveList: MutableList<Detail> =
            detailList.filter { !it.header.equals("Ingredients") }.toMutableList()

        // Recycle info goes before the Manufacturer/Distributor section when one exists, and is
        // appended at the end otherwise.
        var isWithManufacturerOrDistributor = false
        if (isMarketingContentIsNotNull() && !isProductDetailHeader) {
            // Marketing content is rendered under an empty "Product Details" entry
            effectiveList.add(0, Detail("Product Details", ""))
        }
        val detailString = SpannableStringBuilder("")
        // isLast lets getDetailContent drop the trailing blank lines on the final entry of a wine
        // page.
        effectiveList.forEachIndexed { index, detail ->
            val isLast = index == effectiveList.lastIndex
            if (!detail.header.equals("Product Details")) {
                if (detail.header.equals("Manufacturer/Distributor")) {
                    isWithManufacturerOrDistributor = true
                    this.addRecycleInfo(detailString, isLast)
                }
                detailString.append(
                    setTitleAndContentFormat(
                        detail.header.toString(),
                        16,
                        16,
                        R.font.nunito_sans_semi_bold
                    ) + "\n"
                )
            }

            if (detail.header.equals("Product Details")) {
                if (product.isHhcProduct == true) {
                    detailString.append(getMarketingContent())
                        .append(getDetailContent(detail.value.toString(), isLast))
                        .append(hhdcLink)
                } else {
                    detailString.append(getMarketingContent())
                        .append(getDetailContent(detail.value.toString(), isLast))
                }
            } else {
                detailString.append(getDetailContent(detail.value.toString(), isLast))
            }
        }
        if (!isWithManufacturerOrDistributor) {
            this.addRecycleInfo(detailString, false)
        }
        return detailString
    }

    /**
     * Only "Disclaimer" entries add text. When there is marketing content, an empty Disclaimer
     * entry is put first, which adds no text. The result is a plain String, so no spans are kept.
     */
    fun getDisclaimerContent(detailList: List<Detail>): String {


        val effectiveList: MutableList<Detail> =
            detailList.filter { !it.header.isNullOrBlank() && !it.value.isNullOrBlank() }.toMutableList()

        if (isMarketingContentIsNotNull()) {
            effectiveList.add(0, Detail("Disclaimer", ""))
        }
        val detailString = SpannableStringBuilder("")
        effectiveList.forEachIndexed { index, detail ->

            val isLast = index == effectiveList.lastIndex
            if (detail.header.equals("Disclaimer")) {
                detailString.append(getDetailContent(detail.value.toString(), isLast))
            }
        }
        return detailString.toString()
    }

    private fun getDisclaimerValue(): String? {
        val aemSupportPreferences = this.aemSupportPreferences
        return aemSupportPreferences.productDetails?.disclaimer
    }

    /**
     * Appends a styled label_recycling_information title followed by the recycle text, and does
     * nothing when there is no recycle info or no builder.
     */
    private fun addRecycleInfo(
        detailContentString: SpannableStringBuilder?,
        isLast: Boolean
    ) {
        //get Recycling information
        if (product.recycleInfo.isNotNullOrEmpty() && detailContentString != null) {
            detailContentString.append(
                setTitleAndContentFormat(
                    Settings.GetSingltone().appContext.getString(R.string.label_recycling_information),
                    16,
                    16,
                    R.font.nunito_sans_semi_bold
                ) + "\n"
            )
            detailContentString.append(product.recycleInfo?.let { getDetailContent(it, isLast) })
        }
    }

    /**
     * Empty text adds nothing. Non-empty text gets two trailing newlines, so "Dry" becomes
     * "Dry\n\n", except for the last entry on a wine page, which stays "Dry".
     */
    fun getDetailContent(contentValue: String, isLastItem: Boolean): String {
        return when {
            contentValue.isEmpty() -> ""
            else -> {
                if (wineWalledGardenProgram && isLastItem) {
                    contentValue
                } else {
                    contentValue + "\n\n"
                }
            }
        }
    }

    /**
     * Builds the whole marketing content just to test whether it is empty, so it costs as much as
     * getMarketingContent.
     */
    fun isMarketingContentIsNotNull(): Boolean = getMarketingContent().isNotEmpty()

    /**
     * Applies the font resource, pdp_ingredient_text_color, a vertical margin of 0 and topMargin,
     * and the size through the span extension functions. Every caller here passes 16 for both size
     * and margin.
     */
    private fun setTitleAndContentFormat(
        value: String,
        size: Int,
        topMargin: Int,
        font: Int
    ): SpannableString {
        return SpannableString.valueOf(value).font(
            ResourcesCompat.getFont(Settings.GetSingltone().appContext, font)
        )
            .foregroundColor(
                ContextCompat.getColor(
                    Settings.GetSingltone().appContext,
                    R.color.pdp_ingredient_text_color
                )
            )
            .verticalMargin(0, topMargin)
            .absoluteSize(size)
    }

    /**
     * Reads the V1 catalog response only; on the V2 path, nutrition data lives in
     * product.nutritionUiModel.
     */
    fun getNutritionFacts(): List<List<NutritionFact>>? {

        return productDetailsLiveData.value?.data?.nutritionFacts
    }

    /**
     * Joins every marketing content entry. An entry's market copy, plus a blank line, is added
     * only when isToAddMarketCopyToMarketingTitles is false; that test looks only at the last
     * entry but applies to all of them. Bullets are added in either case.
     */
    fun getMarketingContent(): SpannableStringBuilder {
        val contentFormat = SpannableStringBuilder("")
        var marketCopy: String
        product.marketingContent?.let {
            for (content in it) {
                marketCopy =
                    if (content.marketCopy.isNotNullOrEmpty() && !isToAddMarketCopyToMarketingTitles()) {
                        content.marketCopy + "\n\n"
                    } else {
                        ""
                    }
                contentFormat.append(marketCopy)
                contentFormat.append(getFeatureBenefitBullets(content.featureBenefitBullets))
            }
        }
        return contentFormat
    }

    /**
     * Retrieves the last item in the marketing content list from the product.
     *
     * @return The last [MarketingContent] in the `marketingContent` list if available, or `null` if the list is empty or not set.
     */
    fun getMarketingContentList(): MarketingContent? =
        product.marketingContent?.lastOrNull()

    /**
     * Retrieves a list of [MarketingTitlesModel] for wine products based on marketing copy,
     * expert content, marketing titles, legends and product detail entries.
     *
     * The function:
     *  - Adds the main marketing copy (if valid)
     *  - Adds the “From our Expert” section (if available)
     *  - Adds any included marketing titles
     *  - Adds the legends
     *  - Appends valid product detail content while excluding disclaimers
     *
     * @return A list of [MarketingTitlesModel] containing categorized marketing and product information.
     */
    fun getMarketingTitlesForWine(): List<MarketingTitlesModel> {
        val marketingTitlesList = ArrayList<MarketingTitlesModel>()

        // Everything below runs only on wine pages; on other pages the list is empty.
        if (wineWalledGardenProgram) {

            // Add the market copy
            getMarketingContentList()?.let { content ->
                content.marketCopy?.let { marketCopy ->
                    if (isToAddMarketCopyToMarketingTitles() && marketCopy.isNotNullOrEmpty()) {
                        marketingTitlesList.add(
                            MarketingTitlesModel.DefaultMarketingTitlesModel(
                                "Market Copy", SpannableStringBuilder(marketCopy), false
                            )
                        )
                    }
                }
            }

            // Add the expert marketing content
            if (getMarketingContentList()?.fromOurExpert.isNotNullOrEmpty()) {
                marketingTitlesList.add(
                    MarketingTitlesModel.DefaultMarketingTitlesModel(
                        "From our Expert :",
                        SpannableStringBuilder(getMarketingContentList()?.fromOurExpert), false
                    )
                )
            }

            // Add the marketing titles
            getMarketingContentList()?.marketingTitles?.forEach { bullet ->
                if (bullet.value.isNotNullOrEmpty()) {
                    marketingTitlesList.add(
                        MarketingTitlesModel.DefaultMarketingTitlesModel(
                            bullet.name, SpannableStringBuilder(bullet.value), false
                        )
                    )
                }
            }

            // Add the legend details if available
            getMarketingContentList()?.legends?.forEachIndexed { index, legendDetail ->
                if (!legendDetail.name.isNullOrEmpty() && !legendDetail.value.isNullOrEmpty()) {
                    if (index == 0) {
                        getUpdatedLegendsForMarketingTitles(
                            marketingTitlesList,
                            legendDetail,
                            true
                        )
                    } else {
                        getUpdatedLegendsForMarketingTitles(
                            marketingTitlesList,
                            legendDetail,
                            false
                        )
                    }
                }
            }


            //Add the Product detail entries (excluding disclaimer)
            if (marketingTitlesList.isNotEmpty()) {
                // Detail entries are added only after at least one marketing item exists, and each
                // must have non-empty content. getProductIngredientAndDetailList is rebuilt on
                // every call.
                getProductIngredientAndDetailList().forEach { productDetail ->
                    if (!productDetail.title.equals("Disclaimer", ignoreCase = true)) {
                        productDetail.content?.let { content ->
                            if (content.isNotEmpty()) {
                                marketingTitlesList.add(
                                    MarketingTitlesModel.DefaultMarketingTitlesModel(
                                        productDetail.title, productDetail.content, false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return marketingTitlesList
    }

    /**
     * True for a non-blank Disclaimer on a wine page, or for any non-blank content when there are
     * no wine marketing titles. getMarketingTitlesForWine is called again on every call.
     */
    fun getDetailContentTextVisibility(model: ProductDetail): Boolean {

        val hasExpectedHeader = model.title.equals("Disclaimer", true) &&
                model.content?.isNotBlank() == true
        val hasValidContent = model.content?.isNotBlank() == true
        val isMarketingTitlesEmpty = getMarketingTitlesForWine().isEmpty()
        return (wineWalledGardenProgram && hasExpectedHeader) || (hasValidContent && isMarketingTitlesEmpty)

    }

    /**
     * Checks whether the market copy should be added to the marketing titles based on the presence
     * of any marketing titles, expert-provided content, or legend details.
     *
     * @return `true` if at least one of the following is not null or empty:
     *  - marketingTitles
     *  - fromOurExpert
     *  - legends
     * Returns `false` if all are null or empty, or if the marketing content list is itself null.
     */
    fun isToAddMarketCopyToMarketingTitles(): Boolean {
        return getMarketingContentList()?.run {
            !marketingTitles.isNullOrEmpty() ||
                    !fromOurExpert.isNullOrEmpty() ||
                    !legends.isNullOrEmpty()
        } ?: false
    }

    /**
     * Updates the [marketingTitlesLists] by adding a new [MarketingTitlesModel.LegendsMarketingTitlesModel]
     * entry based on the provided [legends] data and marking preference.
     *
     * If an existing [DefaultMarketingTitlesModel] shares the same name as the [legends.name],
     * the appropriate legend marker (`*` or `**`) is appended to its name.
     *
     * @param marketingTitlesLists The list of existing marketing titles to update.
     * @param legends The legend details containing metadata (e.g., name, value).
     * @param isSingleStar If `true`, prepends `*` to the legend value; otherwise, prepends `**`.
     */
    fun getUpdatedLegendsForMarketingTitles(
        marketingTitlesLists: ArrayList<MarketingTitlesModel>,
        legends: Legends,
        isSingleStar: Boolean
    ) {
        // With a title "Region" and legends [Region "Coastal", Body "Light"], the first legend
        // adds "*Coastal" and renames the title to "Region*". The second adds "**Light" and
        // renames any title named "Body" to "Body**".
        val highlight = if (isSingleStar) "*" else "**"

        marketingTitlesLists.add(
            LegendsMarketingTitlesModel(
                legends.name, SpannableStringBuilder(highlight + legends.value), true
            )
        )
        // Names are matched ignoring case, and a title matched by two legends collects both
        // markers.
        marketingTitlesLists.forEach { item ->
            if (item is DefaultMarketingTitlesModel && item.name.equals(legends.name, true)) {
                if (isSingleStar) item.name += "*" else item.name += "**"
            }
        }
    }

    /**
     * Each bullet is appended with a newline, and a LeadingMarginSpan covers it from its start to
     * the current end of the builder. A blank line follows the list. A null or empty list gives an
     * empty builder.
     */
    fun getFeatureBenefitBullets(featureBenefitBullets: List<String>?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder("")
        featureBenefitBullets?.also {
            if (it.isNotEmpty()) {
                for (item in it) {
                    val count = spannableStringBuilder.length
                    spannableStringBuilder.append( "$item\n")

                    spannableStringBuilder.setSpan(LeadingMarginSpan(15, 40, "\t\t\u2022"), count, spannableStringBuilder.length, 0)
                }
                spannableStringBuilder.append("\n")
            }
        }
        return spannableStringBuilder
    }

    /**
     * Takes at most the first two PROP65 warnings, formats each into pdp_prop65_warning and joins
     * them with newlines. With no warning list it returns "".
     */
    fun getProp65Text(): String? {
        return cookwareWarningList?.filter {
            it.warningSourceNm.equals("PROP65", true)
        }?.take(2)
            ?.joinToString("\n") { eachWarning ->
                Settings.GetSingltone().appContext.let {
                    String.format(it.getString(R.string.pdp_prop65_warning), eachWarning.warnMsgTxt)
                }
            }?: ""
    }

    /**
     * Same as getProp65Text but for AB1200 warnings, except that a missing warning list returns
     * null.
     */
    fun getCookwareChemicalWarnMsgText() : String?{
        return cookwareWarningList?.filter {
            it.warningSourceNm.equals("AB1200", true)
        }?.take(2)
            ?.joinToString("\n") { eachWarning ->
                Settings.GetSingltone().appContext.let {
                    String.format(it.getString(R.string.pdp_chemical_warning), eachWarning.warnMsgTxt)
                }
            }
    }

    /**
     * More than 30 offers are cut to 30, and one OfferObject with itemType "1" is appended, so 45
     * offers give 31 entries. 30 or fewer are returned unchanged, and no data gives an empty list.
     */
    fun getOffers(): List<OfferObject> {
        return if (productOffersLiveData.value?.data?.size ?: 0 > 30) {
            productOffersLiveData.value?.data?.take(30)?.toMutableList()?.also {
                it.add(OfferObject().also { it.itemType = "1" })
            } ?: arrayListOf()
        } else productOffersLiveData.value?.data
            ?: arrayListOf()
    }

    /**
     * Serializes all offers, not the capped list; with no data it gives "[]".
     */
    fun getGsonOffers(): String {
        return Gson().toJson(
            productOffersLiveData.value?.data
                ?: arrayListOf<OfferObject>()
        )
    }

    /**
     * Marketplace pages read the seller's cart, wine pages read the wine cart and other pages read
     * the main cart. A product without an id has 0.0.
     */
    fun getQuantityFromCart(): Double {
        product.productId?.also {
            return if (isFromMarketplace) Settings.getCartQtyForMKPByProductId(it, sellerId).toDouble()
            else if (wineWalledGardenProgram) Settings.getCartQtyForWineByProductId(it).toDouble()
            else{
                Settings.getCartQtyByProductId(it).toDouble()
            }
        }
        return 0.0
    }

    fun getSnsSubForProductFromCart():SnsSubscription?{
        product.productId?.also{
            return Settings.getSnsSubEntriesForProduct(it)
        }
        return null
    }

    fun checkItemisAlreadyInCart(): Boolean {
        product.productId?.also {
            return Settings.isProductInCart(it)
        }
        return false
    }

    /**
     * Wine pages use a fixed title. Other pages fall back from shelf name to aisle name to
     * department name, and finally to "".
     */
    fun getTitle(): String {
        return if (wineWalledGardenProgram) getString(R.string.pdp_wine_title) else product.shelfName ?: product.aisleName ?: product.departmentName ?: ""
    }

    /**
     * Only the first aisle entry is used, both here and in the checks below.
     */
    fun getSubTitle(): String {
        product.aisleInfo?.let {
            return it.firstOrNull()?.aisleLocation ?: ""
        }
        return ""

    }

    fun hasValidAisleCoordinates(): Boolean {
        val aisleInfo = product.aisleInfo?.firstOrNull()
        return aisleInfo != null && aisleInfo.isValidCoordinates()
    }

    fun hasValidAisleDepartments(): Boolean {
        // Returns false when the app context or its resources are unavailable.
        val validDepartments = Settings.GetSingltone().appContext?.resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink) ?: return false
        val aisleInfo = product.aisleInfo?.firstOrNull()
        return aisleInfo != null && aisleInfo.containsValidDepartments(validDepartments)
    }

    fun getAisleInfo(): AisleInfo? {
        return product.aisleInfo?.firstOrNull()
    }

    /**
     * Either the PDP flag alone, or the second freshness flag together with the passed mbox
     * setting, qualifies. The product's department must also be in the AEM freshness list.
     */
    fun isValidDeptForFreshnessGuarantee(isEnableMboxFreshnessGuaranteeShaws: Boolean,): Boolean {
        if ((isFreshnessGuaranteePdpEnabled
                || (isFreshnessGuaranteeShawsEnabled && isEnableMboxFreshnessGuaranteeShaws)) && aemSupportPreferences.freshnessGuarantee?.departmentIdForFreshness?.contains(product.departmentId) == true) {
            return true
        }
        return false
    }

    /**
     * Needs the second freshness flag, the passed notification setting and a listed department.
     */
    fun adobeNotificationForFreshnessGuaranteeShaws(isNotificationEnabledForFreshnessGuaranteeShaws: Boolean,): Boolean {
        if (isFreshnessGuaranteeShawsEnabled && isNotificationEnabledForFreshnessGuaranteeShaws && aemSupportPreferences.freshnessGuarantee?.departmentIdForFreshness?.contains(product.departmentId) == true) {
            return true
        }
        return false
    }

    /**
     * Returns null when AEM has no freshness settings, and "" when they have no tag description.
     */
    fun getFreshnessGuaranteedLabel() =  aemSupportPreferences.freshnessGuarantee?.let { it.pdpTagDescription ?: "" }

    fun updateAddBtnTs(){
        addBtnClickTs = System.currentTimeMillis()
    }

    /**
     * Counts only clippable offers and sets offerStatus with the total, the clipped count from
     * ProductUIUtil, and the total again. With no clippable offers, offerStatus keeps its old
     * text. Returns null when there is no offer data.
     */
    fun updateClippedOffersCount(): Unit? {
        return productOffersLiveData.value?.data?.filter {
            it.isClippable
        }?.let {
            if(it.isNotEmpty()) {
                setOfferStatus(String.format(
                    Settings.GetSingltone().appContext.getString(R.string.prod_detail_no_of_coupons_clipped),
                    it.size.toString(),
                    ProductUIUtil.getClippedOffersCount(it).toString(),
                    it.size.toString()
                ))
            }
        }
    }

    fun sortAndLimitOfferList(): List<OfferObject> {
        // sortedBy on isClippable puts false before true and keeps the order within each group;
        // take then keeps 3. For [clippable A, B, clippable C, D] the result is [B, D, A].
        return productOffersLiveData.value?.data?.sortedBy { it.isClippable }?.take(3) ?: arrayListOf()
    }

    // Ignores add clicks that come within 400 ms of the last one
    fun handleAddBtnClick(): Boolean {
        // addBtnClickTs starts at 0, so the first click passes. For the 400 ms window to apply,
        // updateAddBtnTs must be called on each accepted click.
        return System.currentTimeMillis() - addBtnClickTs > 400L
    }

    fun canAddToCart(): Boolean {
        return cartRepository.canAddToCart()
    }

    fun updateLocalQuantity(quantityString: String?){
        // Spaces and control characters are trimmed before parsing: " 2.5 " gives 2.5, while null
        // or "abc" give 0.
        product.localChangeQty = quantityString?.trim { it <= ' ' }?.toFloatOrNull() ?: 0f
    }

    fun getMaxItemInCart(): Int {
        // The limit comes from the same source that getQuantityFromCart uses.
        return if (isFromMarketplace) Settings.getMaxQtyForMKPByProductId(product.productId, sellerId)
        else if (wineWalledGardenProgram) Settings.getMaxQtyForWineByProductId(product.productId)
        else Settings.getMaxQtyByProductId(product.productId)
    }

    fun getFloatValue(): Boolean {
        // True only for display type 2 sold by weight "W", in any case.
        return product.displayType == 2 && product.sellByWeight.equals("W",ignoreCase = true)
    }

    fun updateProductSubstitution(){
        // When the cart repository reports global substitutions as enabled, the product gets the
        // no_substitution text.
        if(cartRepository.globalSubsEnabled()){
            product.substitutionValue = getString(R.string.no_substitution)
        }
    }

    fun updateProductWeight(weight: Double){
        product.weightStepper = weight
        product.selectedWeight = weight.toFloat()
    }

    fun updateProductStepper(model: ProductModel){
        // Copies the weight stepper state only when the model is the same product, matched by bpn
        // id.
        if(product?.bpnId == model.id){
            product?.isWeightAdded = model.isWeightAdded
            product?.weightStepper = model.weightStepper
            product?.selectedWeight = model.selectedWeight
            product?.maxWeightStepper = model.maxWeightStepper
            product?.weightIncrement = model.weightIncrement
        }
    }

    fun getCarouselPlaceholder(id: String): Carousel {
        return Carousel(id = id, status = Carousel.Status.LOADING, loadingSettings = Carousel.LoadingSettings(placeHolderAnimationRes = R.animator.core_ui_placeholder_animation, placeHolderListRes = R.layout.carousel_item_placeholder_layout), listLeftPadding = R.dimen.padding_8)
    }

    fun getCarousel(id: String, title: String, list: List<*>, viewAllVisible: Boolean, viewPDPAllVisible: Boolean, adapterSettings: Carousel.AdapterSettings, viewAllAction: (() -> Unit)?): Carousel {
        return Carousel(id = id, title = title, viewAllVisible = viewAllVisible, viewPDPAllVisible = viewPDPAllVisible, viewAllAction = viewAllAction, isVisible = true, list = list,adapterSettings = adapterSettings, status = Carousel.Status.DONE, listTopPadding = R.dimen.padding_16, listBottomPadding = R.dimen.padding_16, listLeftPadding = R.dimen.padding_16, listRightPadding = R.dimen.padding_8,navButtonsMarginEnd = R.dimen.padding_8,  navButtonStartColor = R.color.white, navButtonStartSize = 20f)
    }

    fun getMealsCarousel(id: String, title: String, list: List<*>, adapterSettings: Carousel.AdapterSettings): Carousel {
        return Carousel(id = id, title = title, viewAllVisible = false, viewPDPAllVisible = false, viewAllAction = null, isVisible = true, list = list,adapterSettings = adapterSettings, status = Carousel.Status.DONE, listTopPadding = R.dimen.padding_16, listBottomPadding = R.dimen.padding_16, listLeftPadding = R.dimen.padding_16, listRightPadding = R.dimen.padding_12,navButtonsMarginEnd = R.dimen.padding_8,  navButtonStartColor = R.color.uma_neutral_d2_7)
    }

    override fun notifyVariables(){
        // Adds this view model's binding ids to those the base class refreshes; each id is
        // notified separately.
        super.notifyVariables()
        notifyProperties(560, 1246, 1241, 1250, 1251, 1233, 1249, 1231, 439, 369, 451, 1248, 1215, 988, 1430, 1433, 1913, 1912, 1911, 1374, 425, 179, 1890, 1235, 1816, 1146, 1145, 992, 452, 430, 1677)
    }

    private fun notifyProperties(vararg properties: Int) {
        properties?.forEach {
            notifyPropertyChanged(it)
        }
    }

    /**
     * Builds the analytics string from the carousel type, search term, recommendations and slot,
     * then lower-cases it and turns spaces into dashes. With no carousel type, no search term,
     * DFTA active and no slot position, it becomes "#pdp-landing#non-search#recs#r01#s01".
     */
    fun updateProductEvar14(){
        // The temporary ProductModel carries the product's featured, carousel section and
        // past-purchase flags so that its recommendations value can be read.
        val productModel = ProductModel().apply {
            isFeaturedPill = product.isFeatured
            productModelForAnalytics = ProductModelForAnalytics().apply {
                carouselSection = product.carouselSection
            }
            showBuyItAgain = product.isPastPurchased
        }
        val slotPosition = if (analyticsProductRowSlotPosition.isNotNullOrEmpty()) analyticsProductRowSlotPosition else "#r01#s01"

        // Set before evar14, so the product records whether a carousel type exists.
        product.shouldAnalyticsNavigatePreviousTrackState = shouldAllowPreviousBackState()

        product.evar14 = "${ analyticsCarouselType ?: "#pdp-landing"}#${analyticsSearchTerm ?: "non-search"}#${if(dftaFlowActive) "recs" else productModel.recommendations}$slotPosition".lowercase()
        product.evar14 = product.evar14?.replace(" ","-")
    }

    fun executeCriteoRelevancyAPI(criteoRelevancyData: CriteoRelevancyData): Job {
        return doInIo {
            criteoRelevancyUseCase.onPDPPageLoad(criteoRelevancyData)
        }
    }

    // determine if back should be allowed
    fun shouldAllowPreviousBackState() = !analyticsCarouselType.isNullOrEmpty()

    fun addButtonLabel(): String = getString(R.string.uma_coreui_add_to_cart)

    fun getCartV2Response(): LiveData<DataWrapper<out Any?>> {
        return _cartV2Response
    }

    fun postWineShopCartCountValue(): Job {
        // Reads the wine cart count inside doInIo and posts it to wineShopCartCount.
        return doInIo {
            wineShopCartCount.postValue(wineShopLandingUseCase.fetchWineCartCount())
        }
    }

    // Rebuilds the "sellerId:total#..." string after applying the current product's price change
    fun calculateMkpCartValue(analyticsAction: AnalyticsAction): String {
        var isProductAdded = true
        // The shared string holds "sellerId:total#" segments; it is split, cleared and rebuilt.
        // The current seller's total gains or loses product.price for add or remove actions, zero
        // totals are dropped, and an absent seller is appended with the product price. For
        // "s1:10.00#s2:5.00#", seller s1 and an add of 2.5, the result is "s1:12.50#s2:5.00" once
        // the trailing "#" is cut.
        val products = AbandonedCartAnalytics.mkpCartTotalValue.split("#")
        AbandonedCartAnalytics.mkpCartTotalValue.clear()

        products.filter { it.isNotEmpty() }.forEach { item ->
            val sellerInfo = item.split(":")
            // Every non-empty segment must contain ":", because index 1 is read directly.
            var productPrice = sellerInfo[1]
            if (sellerInfo[0] == sellerId){
                isProductAdded = false
                when(analyticsAction){
                    AnalyticsAction.CART_ADD_QUANTITY, AnalyticsAction.ADD_TO_CART_NEW ->{
                        val price = productPrice.toDouble() + product.price
                        productPrice = price.toString()
                    }

                    AnalyticsAction.CART_REMOVE_QUANTITY,AnalyticsAction.CART_REMOVE_ITEM_NEW,
                    AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE ->{
                        val price = productPrice.toDouble() - product.price
                        productPrice = price.toString()
                    }
                    else -> {}
                }
            }
            // Totals that print as "0.0" or "0.00" are dropped; all others are rewritten with two
            // decimals in US format.
            if (productPrice != "0.00" && productPrice != "0.0"){
                AbandonedCartAnalytics
                    .mkpCartTotalValue
                    .append("${sellerInfo[0]}:${"%.2f".format(Locale.US, productPrice.toFloat())}#")
            }
        }

        if (isProductAdded){
            AbandonedCartAnalytics
                .mkpCartTotalValue
                .append("${sellerId}:${"%.2f".format(Locale.US, product.price.toFloat())}#")
        }

        return if (!AbandonedCartAnalytics.mkpCartTotalValue.isNullOrBlank())
            AbandonedCartAnalytics
                .mkpCartTotalValue
                .substring(0, AbandonedCartAnalytics.mkpCartTotalValue.length - 1) else ""
    }

    /**
     * Sends one item to the marketplace cart with the current quantity, weight, substitution and
     * subscription choices. Runs on the main dispatcher of viewModelScope and posts every result
     * to _cartV2Response.
     */
    fun marketplaceAddToCart(updateItemNWHandler: CustomButton.UpdateItemNWHandler?) {
        // Quantity 0 marks this call as a removal.
        isRemoveCartItemCallFromPDP = product.quantity.toInt() == 0

        // A deeplink page sends the id from the deeplink instead of the product's own id.
        val productIdValue = if(isPDPFromMkpDeeplink) productIdFromMkpDeeplink else product.productId
        viewModelScope.launch {
            // sellerId is sent only on marketplace pages. The subscription frequency defaults to
            // count 1 and the week_txt unit when no default was loaded.
            val data  = cartRepository.updateMarketplaceCartItem(
                listOf(
                    ProductRequest(
                        itemId = productIdValue,
                        quantity = product.quantity.toInt(),
                        selectedWeight = product.selectedWeight,
                        displayType = product.displayType,
                        substitutionValue = product.substitutionValue,
                        name = product.name,
                        price = product.price,
                        comment = product.comment,
                        upc = product.productUpc,
                        sellerId = if (isFromMarketplace) sellerId else null,
                        isFromMarketplace = isFromMarketplace,
                        isWineProduct = wineWalledGardenProgram,
                        isFirstTimeSnsSub = isFirstTimeSnsSub(),
                        isSnsSub = isSnsSub.value,
                        unit = snsFrequencyDefaultVal.value?.unit ?: Settings.GetSingltone().appContext.getString(R.string.week_txt),
                        count = snsFrequencyDefaultVal.value?.count ?: 1,
                        actionName = product.actionName
                    )
                ),
                Util.getZipCode()
            )
            // For subscribed adds, the SnS timer stops after the response, whatever the outcome.
            if(isSnsSub.value == true){
                //stop timer for SnS
                stopTimer("SnS add to cart view Metric",TimerType.APPDYNAMICS_NAME_ONLY)
            }
            data.let {
                when (data?.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        isSucessfullCall = true
                        // The handler hears of success only when the response is a MarketplaceCart
                        // whose first entry with isMarketPlaceCart false has an item list. Its
                        // first argument is true when actionName is "scAdd".
                        val mktCart = (data?.data as? MarketplaceCart)?.marketPlaceCart
                        if (mktCart?.isNotEmpty() == true) {
                            mktCart.firstOrNull { !it.isMarketPlaceCart }
                                ?.let { mkp ->
                                    mkp.cartItemsList?.let {
                                        updateItemNWHandler?.onSuccess(
                                            product.actionName.isNotNullOrEmpty() && product.actionName == "scAdd",
                                            mkp
                                        )
                                    }
                                }
                        }
                        _cartV2Response.postValue(data)

                    }
                    else -> {
                        // Any status other than SUCCESS, including a null result, clears the
                        // removal flag, records the failure and calls onError.
                        isRemoveCartItemCallFromPDP = false
                        isSucessfullCall = false
                        updateItemNWHandler?.onError(
                            product.actionName.isNotNullOrEmpty() && product.actionName == "scAdd"
                        )
                        _cartV2Response.postValue(data)
                    }
                }
            }
        }
    }

    fun fetchCartCountBySellerId() {
        // Collects the seller's cart count flow into CartCountBySellerIdCollector, which gets this
        // view model.
        doInIo {
            sellerUseCase.fetchCartCount(sellerId)
                .flowOn(Dispatchers.IO)
                .collect(
                    CartCountBySellerIdCollector(
                        this@ProductDetailsViewModel
                    )
                )
        }
    }

    fun fetchCartCountByWineShopId() {
        // Same pattern for this product's wine cart count.
        doInIo {
            wineShopLandingUseCase.fetchWineCartCount(product.productId).flowOn(Dispatchers.IO)
                .collect(CartCountByWineShopIdCollector(this@ProductDetailsViewModel))
        }
    }

    fun updateWineCartCount(wineCartCountEntity: WineCartCountEntity){
        doInIo {
            wineShopLandingUseCase.updateWineCartCountEntity(wineCartCountEntity)
        }
    }

    fun getMarketPlaceCartItem() = cartRepository.totalItemsInMarketplaceCart

    fun updateCartCount(cartCountEntity: CartCountEntity){
        // Both update methods hand the entity to the matching use case inside doInIo.
        doInIo {
            sellerUseCase.updateCartCountEntity(cartCountEntity)
        }
    }

    fun addToProductList() {
        // Converts this product into a list sync entity and adds it, posting the result to
        // myListSyncApiResponse. isAddedToProductList turns true at once, before that result
        // arrives.
        doInIo {
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(myListSyncRepositoryHelper
                    .convertBuildListToListSyncEntity(listOf(buildListEntity()))[0]).also {
                @Suppress("UNCHECKED_CAST")
                myListSyncApiResponse.postValue(it as CoreDataWrapper<Resource<Any>>?)
            }
        }
        isAddedToProductList = true
    }

    private fun buildListEntity(): BuildListEntity {
        // List entries start with quantity 1. A min weight that is empty or not above 0 becomes
        // "1.0", so "0" gives "1.0" while "0.5" stays.
        return BuildListEntity(product.bpnId, 1, product.minWeight.takeIf { it.isNotNullOrEmpty() && it.toFloat() > 0f } ?: "1.0",
                product.maxWeight.toFloat(), product.weightIncrement, true, product.name
                ?: "", product.aisleLocation ?: "",
                product.productUpc ?: "", product.departmentName
                ?: "", product.imageLink, product.displayType,
                product.sellByWeight, System.currentTimeMillis().toString(), product.isItemOutOfStock)
    }

    fun deleteFromProductList() {
        // Deletes by bpn id from the classic list, or from the active custom shopping list when
        // isCustomListV1Enabled is on. The flag clears at once, before the result arrives.
        doInIo {
            listOf(product.bpnId).run {
                if (!isCustomListV1Enabled) {
                    myListSyncProductRepositoryImpl.deleteBPNToMyListSync(this, false)
                } else {
                    myListSyncProductRepositoryImpl.deleteCustomListBPNItems(this,ShoppingListUtils.getActiveShoppingListId(), true)
                }
            }.also{
                @Suppress("UNCHECKED_CAST")
                deleteItemFrmListLiveData.postValue(it as CoreDataWrapper<Resource<Any>>?)
            }
        }
        isAddedToProductList = false
    }

    fun isItemIsInProductList() {
        // Sets isAddedToProductList from the repository inside doInIo, so its binding notification
        // is sent from that coroutine.
        doInIo {
            isAddedToProductList = buildListRepository.isAddedToProductList(product.bpnId)
        }
    }

    /**
     * The HHC link label followed by a blank line, appended after the Product Details content of
     * HHC products.
     */
    val hhdcLink: String
        get() = getString(R.string.hhc_product_link) + "\n\n"

    fun trackReviewClickAction() {
        // Marketplace pages report through the marketplace helper; other pages send the reviews
        // link action with the product attached.
        if (isFromMarketplace) {
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_PDP_REVIEW"
            )
        } else {
            val dataMap = hashMapOf<DataKeys, Any>().apply {
                this[DataKeys.PRODUCT] = product
            }
            PDPAdobeAnalytics.pdpTrackAction("pdp-page-reviews|reviews-link", dataMap)
        }
    }

    fun trackReviewApiErrorMessage(message: String?) {
        message?.let {
            AnalyticsReporter.reportAction(
                AnalyticsAction.TOAST_MESSAGE, AnalyticsReporter.mapWith(
                    DataKeys.USER_MESSAGES, message
                )
            )
        }

    }

    /**
     * Builds the marketplace product string: ";", product id, the eVar part, "=", seller id,
     * "#product-details", carousel type or "#product-grid", "#", search term or "non-search", "#",
     * recommendation path and slot. For id 123, seller 9, no seller eVar, carousel "#carousel", no
     * search term, recommendations ["not-recommended"] and no slot, the result is
     * ";123;;;;=9#product-details#carousel#non-search#recs#r01#s01".
     */
    val pFMValueForMarketPlacePDP: String
        get() {

            val hierarchyPFM = Util.getEvent234_235Value(product.isProductTrackingDisabled)

            val sellerEvar = AnalyticsEVarUtils.getPFMeVars(this.sellerId)

            // Without seller eVars the part is ";;;;". Otherwise it carries the hierarchy value
            // and the seller eVar without its first character.
            val eVar = if (sellerEvar.isEmpty()) ";;;;" else
                ";;;;;|$hierarchyPFM;eVar${sellerEvar.drop(1)}"

            val slotPositionName = if (analyticsProductRowSlotPosition.isNotNullOrEmpty()) {
                analyticsProductRowSlotPosition
            } else "#r01#s01"

            // A lone "not-recommended" becomes "recs" when a carousel type is set; in every other
            // case the recommendations are joined with ":".
            val recommendationPath: String =
                if ((product.recommendations.size == 1 && product.recommendations[0] == "not-recommended") && analyticsCarouselType != null) {
                    "recs"
                } else {
                    product.recommendations.joinToString(":")
                }

            return ";" + product.productId + eVar +
                    "=" + sellerId + "#product-details" + (analyticsCarouselType
                ?: "#product-grid") +
                    "#" + (analyticsSearchTerm ?: "non-search") +
                    "#" + recommendationPath + slotPositionName
        }

    fun isWineProductOutOfStock(): Boolean {
        // Zero or negative shipping inventory means out of stock. The V2 mapper stores 0 when the
        // value is missing or not an integer.
        return product.shippingChannelInventory <= 0
    }

    fun getProductCardDetails(): ProductCardDetails {
        // The approx label shows when estText is not blank, or when showApproxBasedFromDisplayType
        // is false.
        return ProductCardDetails(
            productName = productName,
            productId = product.productId,
            productImageUrl = productImageUrl,
            productPrice = productPrice,
            productBasePrice = productBasePrice,
            priceUnit = displayUnitTypeMeasure ?: "",
            approxLabel = estText ?: "",
            approxLabelVisibility = estText.isNullOrBlank()
                .not() || !showApproxBasedFromDisplayType()
        )
    }

    fun productTrackAction(
        status: String, action: String, frequency: String?,
        isProductTrackingDisabled: Boolean = false
    ) {
        // Sends the subscription action with the product id, status, restriction flag and
        // frequency text, then saves a schedule-and-save entry for subscribe actions.
        val dataWithSubscriptionAction = HashMap<DataKeys, Any>()
        dataWithSubscriptionAction[DataKeys.ACTION] = action
        dataWithSubscriptionAction[DataKeys.PRODUCT_ID] = product.productId
        dataWithSubscriptionAction[DataKeys.FP_SUBSCRIPTION_STATUS] = status
        dataWithSubscriptionAction[DataKeys.RESTRICTED_ITEM] = isProductTrackingDisabled
        // Frequency "1" gives "-" plus week_txt. Another non-empty value, such as "3", gives "-3-"
        // plus week_txt and "s". "" leaves the key out.
        if ("" != frequency && "1" == frequency)
            dataWithSubscriptionAction[DataKeys.PDP_FREQUENCY] =
                "-" + getString(R.string.week_txt)
        else if ("" != frequency)
            dataWithSubscriptionAction[DataKeys.PDP_FREQUENCY] =
                "-" + frequency + "-" + getString(R.string.week_txt) + "s"

        SnsAdobeAnalytics.trackAction(action, dataWithSubscriptionAction)

        // A missing or empty saved map is replaced by a new one, and the map is written back on
        // every call. The subscribe action stores ScheduleAndSaveStatus("pdp", true) under the
        // product id, which must then be non-null.
        var scheduleAndSaveStatusHashMap = userPreferences.scheduleAndSaveStatusHashMap
        if (scheduleAndSaveStatusHashMap == null || scheduleAndSaveStatusHashMap.isEmpty())
            scheduleAndSaveStatusHashMap = HashMap()

        if (action == "ar:subscribe-schedule-and-save")
            scheduleAndSaveStatusHashMap[product.productId!!] =
                ScheduleAndSaveStatus("pdp", true)

        userPreferences.scheduleAndSaveStatusHashMap = scheduleAndSaveStatusHashMap
    }

    suspend fun getWineShopProductCount(): Int? = wineShopLandingUseCase.fetchWineCartCount()

    suspend fun deleteAllWineProduct() {
        wineShopLandingUseCase.deleteAllWineProduct()
    }

    fun insertRecentlyViewProduct() {
        // Saves the product as recently viewed, on IO, only when it has both a bpn id and a name.
        viewModelScope.launch(Dispatchers.IO) {
            if (product.bpnId != null && product.name != null) {
                recentlyViewProductRepository.insertRecentlyViewProduct(
                    product.bpnId!!,
                    product.name!!
                )
            }
        }
    }

    /**
     * True in modify-order mode, for view-all related products, and for out-of-stock, wine and
     * marketplace pages.
     */
    fun shouldTrackPDPPage(isViewAllRelatedProduct: Boolean): Boolean = MainActivity.isInModifyOrderMode() ||
            isViewAllRelatedProduct ||
            product.isItemOutOfStock || wineWalledGardenProgram || isFromMarketplace

    // "{BANNER}" in the AEM text is replaced with the store banner's display name
    @Bindable
    fun getBannerTitle(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBannerV2?.title
            ?.replace("{BANNER}", com.dornerel.mcommerce.android.util.Utils.getDisplayName())
    }

    @Bindable
    fun getBannerCtaTitle(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBanner?.ctaTitle
            ?.replace("{BANNER}", com.dornerel.mcommerce.android.util.Utils.getDisplayName())
    }

    @Bindable
    fun getBannerImage(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBannerV2?.imageUrl
    }

    @Bindable
    fun getMkpPdpBannerSubTitle(): String? {
        return aemSupportPreferences.mkpPDPBanner?.marketplacePDPBannerV2?.subTitle
    }

    private fun getPromoText(): String {
        // Marketplace pages label the deal as marketplace_sale_price; other pages label it as
        // member_price.
        return if (isFromMarketplace) getString(R.string.marketplace_sale_price)
        else getString(R.string.member_price)
    }

    fun resetValues() {
        // Clears per-product state: the recipes, the delivery preferences reference, the sponsored
        // list, the price wrapper and the product's price formatter. The tracker maps, the offers
        // and the product itself are kept.
        allRecipeList = mutableListOf()
        deliveryTypePreferences = null
        productList = emptyList()
        productWrapper = null
        product.priceFormatter = null
    }

    fun fetchAdsFromGoogleAdManagerSDK(
        l2: String?,
        l3: String?,
        isProductTrackingDisabled: Boolean = false,
    ) {
        // Requests an image-only skinny banner for the product details page with the apptopb1
        // placement, after generating a new correlator id.
        val adPlacement = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
        GAMUtil.generateCorrelatorId()
        // For restricted products, limited ads are turned on before the request. The flag is set
        // back to false after the response inside the coroutine, on success or failure.
        if (isProductTrackingDisabled) {
            aemSupportPreferences.setGAMLimitedAds(true)
        }
        doInIo {
            val response = googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                "product-details",
                l2,
                l3,
                adPlacement,
                "skinnyBannerImageOnly",
                product.productId,
                isProductTrackingDisabled
            )
            // Only a SUCCESS with data reaches googleAdResponseReceived; anything else is only
            // logged.
            if (response.status == Status.SUCCESS && response.data != null) googleAdResponseReceived.postValue(
                response.data
            ) else
                LogAdapter.debug("ProductDetailsViewModel", "Failure: Google Ad response is not received.", true)
            aemSupportPreferences.setGAMLimitedAds(false)
        }
    }

    fun getVariantListForPdp(bpnId: String): ArrayList<BaseVariantDataChildList>? {
        // bpnId is looked up in the AEM testList by its Int value to get a variant group key, and
        // that key is looked up in variantDetails. Every entry of the group gets the group's type,
        // and isVariantSelected is true only for the entry whose bpnId equals the argument.
        // Returns the non-null entries, or null when either lookup fails.
        var variantSelectedDataList: ArrayList<BaseVariantDataChildList>? = null
        var valueFromVariantMap : String?=null
        var variantDetailsData: VariantDetailsData? = null
        val baseVariantVvm = aemSupportPreferences.baseVariantData
        if (baseVariantVvm?.testList != null) {
            // bpnId must parse as an Int, otherwise toInt throws. A bpnId that is not a key of
            // testList gives null.
            valueFromVariantMap = baseVariantVvm.testList!![bpnId.toInt()]
        }
        if (baseVariantVvm != null  && baseVariantVvm.variantDetails!=null && valueFromVariantMap!=null
            &&  baseVariantVvm.variantDetails!!.containsKey(valueFromVariantMap)
        ) {
            variantDetailsData =
                baseVariantVvm.variantDetails?.getValue(
                        valueFromVariantMap
                    )

        }
        val variantTypeForAnalytics = variantDetailsData?.type
        if (variantDetailsData != null) {
            variantDetailsData.list?.forEachIndexed { index, _ ->
                if (variantDetailsData.list?.get(index)?.bpnId.equals(bpnId)) {
                    variantDetailsData.list?.get(index)?.let {
                        it.isVariantSelected = true
                    }
                } else {
                    variantDetailsData.list?.get(index)?.let {
                        it.isVariantSelected = false
                    }
                }
                variantDetailsData.list?.get(index)?.let {
                    it.variantType = variantTypeForAnalytics
                }

            }
        }

        if (variantDetailsData != null) {
            variantSelectedDataList = variantDetailsData.list?.filterNotNullTo(ArrayList())
        }
        return variantSelectedDataList
    }

    fun addBaseVariantAnalytics(
        hashMap: HashMap<DataKeys, Any>,
        productModelFromObject: ProductModel,
        baseVariantList: ArrayList<BaseVariantDataChildList>?
    ) {
        // Writes DataKeys.NAV for a variant click and clears the click flag. A link click with 4
        // variants of type "size" gives "cta:product-details|link|3-size". A PDP variant click
        // gives the selected variant's name, or its size when the name is null.
        baseVariantList?.let {
            if (baseVariantList.isNotEmpty()) {
                baseVariantList.apply {
                    if (productModelFromObject.isBaseVariantLinkClicked) {
                        productModelFromObject.isBaseVariantLinkClicked = false
                        hashMap[DataKeys.NAV] =
                            "cta:product-details|link|${this.size.minus(1)}-${this.firstOrNull()?.variantType}"
                    } else if (productModelFromObject.isPdpBaseVariantClick) {
                        productModelFromObject.isPdpBaseVariantClick = false
                        val consolidatedDataList =
                            ArrayList<BaseVariantDataChildList>()
                        this.forEach{
                            it?.apply {
                                if (this.isVariantSelected) consolidatedDataList.add(this)
                            }
                        }
                        hashMap[DataKeys.NAV] =
                            "cta:product-details|linkclick|${consolidatedDataList.firstOrNull()?.name
                                ?: consolidatedDataList.firstOrNull()?.size}"
                    }
                }
            }
        }
    }

    /**
     * The choice uses this view model's own fields, not the parameters. The V2 call takes no
     * seller id. syncProduct must see the same flag values to read the LiveData that was filled.
     */
    fun triggerProductDetailV1OrV2ApiCall(
        productId: String,
        sellerId: String,
        isMarketplaceEnabled: Boolean,
        isWineWalledGardenProgram: Boolean
    ) {
        // Marketplace and wine products use the v1 API unless the PDPx data migration is enabled
        val v1 = isFromMarketplace || wineWalledGardenProgram
        if (!v1 || isPDPxAPIDataMigration && v1) {
            productRepository.fetchProductDetailsByIdV2(
                productDetailsV2LiveData,
                productId,
                isMarketplaceEnabled,
                isWineWalledGardenProgram
            )
        } else {
            productRepository.getProductDetailsById(
                productDetailsLiveData, productId, sellerId, isMarketplaceEnabled, isWineWalledGardenProgram
            )
        }
    }

    fun syncProduct() {
        // Sets product.quantity from the cart, copies the response filled by the matching fetch
        // into product, then prices it. If the flags have changed since the fetch, the other
        // LiveData is read.
        val v1 = isFromMarketplace || wineWalledGardenProgram
        product.quantity = getQuantityFromCart().toFloat()
        if(!v1 || isPDPxAPIDataMigration && v1) {
            productDetailsV2LiveData.value?.let {
                it.data?.let { data ->
                    mapProductDetailFromProductDetailResponseV2(data, product)
                }
            }
        } else {
            productDetailsLiveData.value?.let {
                it.data?.let { data ->
                    mapProductDetailFromCatalogProductResponse(data, product)
                }
            }
        }
        // Always prices at least one unit: a cart quantity of 0 is priced as 1.0, while 2.5 is
        // priced as 2.5.
        val qty = product.quantity.toDouble().let{ if (it == 0.0) 1.0 else it }
        productWrapper = product.displayPriceForQty(qty)
    }

    private fun mapProductDetailFromProductDetailResponseV2(response: ProductDetailResponseV2?, product: ProductObject) {
        // Overwrites most product fields from the first catalog doc, so with no doc most become
        // null, 0 or false. Nutrition and images come from separate sections of the response.
        response?.let {
            val doc = it.catalog?.response?.docs?.firstOrNull()
            val nutritionPanelData = it.nutritionPanels?.let { nutritionPanels ->
                NutritionPanelDataMapper.getNutritionUiData(nutritionPanels)
            }
            product.nutritionUiModel = nutritionPanelData

            product.aisleInfo = arrayListOf(AisleInfo(doc?.aisleLocation,
                doc?.aislePositionTxt, doc?.shelfXcoordinateNbr,
                doc?.shelfYcoordinateNbr, doc?.slotXcoordinateNbr,
                doc?.slotYcoordinateNbr, doc?.fixtureXcoordinateNbr,
                doc?.fixtureYcoordinateNbr, doc?.shelfDimensionDpth))
            product.productImages = it.images?.items?.map { imageItem ->
                imageItem.image
            } ?: emptyList()
            // Swaps "100x100" for "200x200" in the DETAILS image URL, falling back to the doc's
            // imageUrl and then to "".
            product.imageLink = product.getImageUrl(ProductObject.ProductImageDimensions.DETAILS,)?.replace(IMAGE_OLD_DIMENSION_VALUE, IMAGE_NEW_DIMENSION_VALUE) ?: doc?.imageUrl ?: ""

            product.promoEndDate = ProductParser.getMonthDateYearFormat(doc?.promoEndDate.toString())
            // basePrice becomes promoPrice, and productPrice and productBasePrice depend on it.
            product.promoPrice =  doc?.basePrice ?: 0.00
            product.pricePer =  doc?.pricePer ?: 0.00
            product.price =  doc?.price ?: 0.00
            product.displayType =  doc?.displayType?.toIntOrNull() ?: 0
            product.displayUnitQuantityText =  doc?.displayUnitQuantityText
            product.displayUnitQuantityTextNew =  doc?.unitOfMeasure
            product.averageWeight = ""
            product.displayEstimateText =  doc?.displayEstimateText
            product.sellByWeight = doc?.sellByWeight
            product.maxWeight = doc?.maxWeight
            product.minWeight = doc?.minWeight
            product.promoType = doc?.promoType
            product.promoText = doc?.promoText ?: ""
            product.promoDesc = doc?.promoDescription ?: ""
            product.unitOfMeasure= doc?.unitQuantity
            product.productUpc=  doc?.upc
            product.aisleId=  doc?.aisleId
            product.name = doc?.name
            product.isItemOutOfStock = doc?.isItemOutOfStock() ?: false
            // Channel inventories arrive as text; missing or non-integer values become 0.
            product.deliveryChannelInventory = doc?.channelInventory?.delivery?.toIntOrNull() ?: 0
            product.pickupChannelInventory = doc?.channelInventory?.pickup?.toIntOrNull() ?: 0
            product.instoreChannelInventory = doc?.channelInventory?.instore?.toIntOrNull() ?: 0
            product.shippingChannelInventory = doc?.channelInventory?.shipping?.toIntOrNull() ?: 0
            product.channelInventoryAvailable = doc?.channelInventory != null
            product.preparationTime= doc?.preparationTime
            product.isMtoProduct = doc?.isMtoProduct.toString()
            product.bpnId =  doc?.id
            product.selectedWeight = Settings.getCartWeightByProductId(doc?.id)
            // The store id falls back to the user's saved store.
            product.storeId = doc?.storeId ?: userPreferences.storeId
            product.sellerId = doc?.sellerId
            product.sellerName = doc?.sellerName
            product.wineEligible = doc?.wineEligible
            product.snapEligible = doc?.snapEligible ?: false
            product.isProductTrackingDisabled = doc?.isProductTrackingDisabled ?: false
            // Writes the view model property, which notifies its binding id.
            requiresReturn = doc?.requiresReturn ?: false
            product.arProduct = doc?.isArProduct ?: false
            product.healthClaimsAndAllergens = doc?.productDetail?.healthClaimsAndAllergens?.toMutableList() ?: mutableListOf()
            product.departmentName = doc?.departmentName ?: ""
            product.departmentId = doc?.idOfDepartment ?: ""
            product.prop65WarningIconRequired = doc?.prop65WarningIconRequired ?: false
            product.prop65WarningTypeCD = doc?.prop65WarningTypeCD
            product.prop65WarningText = doc?.prop65WarningText
            product.details = doc?.productDetail?.details
            product.isHhcProduct = doc?.isHhcProduct ?: false
            product.smartLabelLink = doc?.smartLabelLink ?: ""
            product.recycleInfo = doc?.recycleInfo
            product.marketingContent  = doc?.productDetail?.marketingContent
            product.details = doc?.productDetail?.details
            product.warnings = doc?.warnings
            product.itemSizeQty = doc?.dispItemSizeQty
            product.itemPackageQty = doc?.dispItemPackageQty
            product.itemPackageUOM = doc?.dispItemPackageUOM
            product.sizeTagUnitOfMeasure = doc?.dispUnitOfMeasure
        }
    }

    private fun mapProductDetailFromCatalogProductResponse(
        catalogProduct: CatalogProduct?, product: ProductObject
    ) {
        // V1 counterpart: reads catalog prices from text, turning missing or unparseable values
        // into 0.0, and keeps a copy of the aisle list.
        catalogProduct?.let {
            product.aisleInfo = catalogProduct.aisleInfo?.let { ArrayList(it) }
            val productImage: String? = product.getImageUrl(ProductObject.ProductImageDimensions.DETAILS)
            val imageUrl: String = productImage?.replace(IMAGE_OLD_DIMENSION_VALUE,
                IMAGE_NEW_DIMENSION_VALUE
            ) ?: catalogProduct.imageUrl ?: ""
            product.setImageLink(imageUrl)
            // promoEndDate() already gives the month/day/year form.
            product.setPromoEndDate(catalogProduct.promoEndDate())
            val promoPrice: Double = catalogProduct.priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
            product.setPromoPrice(promoPrice)
            val pricePer: Double = catalogProduct.priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
            product.setPricePer(pricePer)
            val price: Double = catalogProduct.priceInfo?.price?.toDoubleOrNull() ?: 0.0
            product.setPrice(price)
            val displayType = catalogProduct.displayType?.toIntOrNull() ?: 0
            product.setDisplayType(displayType)
            product.setDisplayUnitQuantityText(catalogProduct.displayUnitQuantityText)
            product.setDisplayUnitQuantityTextNew(catalogProduct.unitOfMeasure())
            product.setAverageWeight("")
            product.setDisplayEstimateText(catalogProduct.displayEstimateText)
            product.setSellByWeight(catalogProduct.priceInfo?.sellByWeight)
            product.setMaxWeight(catalogProduct.priceInfo?.maxWeight)
            product.setMinWeight(catalogProduct.priceInfo?.minWeight)
            product.setPromoType(catalogProduct.promotion?.promoType)
            product.setPromoText(catalogProduct.promotion?.promoText ?: "")
            product.setPromoDesc(catalogProduct.promotion?.promoDescription ?: "")
            product.setUnitOfMeasure(catalogProduct.unitQuantity)
            product.setProductUpc(catalogProduct.primaryUpc)
            product.setAisleId(catalogProduct.aisleId())
            product.setName(catalogProduct.name)
            product.setItemOutOfStock(catalogProduct.isItemOutOfStock() ?: false)
            product.setDeliveryChannelInventory(catalogProduct.channelInventory?.delivery ?: 0)
            product.setPickupChannelInventory(catalogProduct.channelInventory?.pickup ?: 0)
            product.setInstoreChannelInventory(catalogProduct.channelInventory?.instore ?: 0)
            product.shippingChannelInventory = catalogProduct.channelInventory?.shipping ?: 0
            product.setChannelInventoryAvailable(catalogProduct.channelInventory != null)
            product.setPreparationTime(catalogProduct.preparationTime())
            product.setIsMtoProduct(catalogProduct.isMtoProduct())
            product.sellerId = catalogProduct.sellerId()
            product.sellerName = catalogProduct.sellerName()
            product.bpnId = catalogProduct.bpnId
            product.storeId = catalogProduct.storeId ?: userPreferences.storeId
            product.setSnapEligible(catalogProduct.snapEligible ?: false)
            product.isProductTrackingDisabled = catalogProduct.isProductTrackingDisabled ?: false
            product.sellerId = catalogProduct.sellerId()
            product.sellerName = catalogProduct.sellerName()
            product.wineEligible = catalogProduct.wineEligible
            requiresReturn = catalogProduct.requiresReturn ?: false
            product.arProduct = catalogProduct.arProduct ?: false
            product.productImages = catalogProduct.productImages?.map { it.imageName } ?: emptyList()
            product.healthClaimsAndAllergens = catalogProduct.healthClaimsAndAllergens
            product.prop65WarningIconRequired = catalogProduct.prop65?.prop65WarningIconRequired ?: false

            product.setProp65WarningTypeCD(catalogProduct.prop65?.prop65WarningTypeCD)
            product.setProp65WarningText(catalogProduct.prop65?.prop65WarningText)

            product.setDepartmentName(catalogProduct.departmentName())
            product.departmentId = catalogProduct.department?.id ?: ""
            product.marketingContent = catalogProduct.marketingContent
            product.details = catalogProduct.details
            product.isHhcProduct = catalogProduct.isHhcProduct ?: false
            product.smartLabelLink = catalogProduct.smartLabelLink ?: ""
            product.recycleInfo = catalogProduct.recycleInfo
            product.setItemSizeQty(catalogProduct.itemSizeQty)
            product.setItemPackageQty(catalogProduct.itemPackageQty)
            product.setItemPackageUOM(catalogProduct.itemPackageUOM)
            product.setSizeTagUnitOfMeasure(catalogProduct.sizeTagUnitOfMeasure)
        }
    }

    /**
     * triggerRelevanceApiCallonPdp
     * Sends the relevance event for the current product once, when the feature flag is on
     * and a search term is present.
     */
    fun triggerRelevanceApiCallonPdp(){
        // Needs the flag, a search term and a bpn id that is not yet in
        // relevancyPDPPageLoadTracker. The id is added before the request is made.
        if(isFeatureRelevancyPDPPageLoadedFFEnabled && isNotNullOrEmpty(analyticsSearchTerm) && !relevancyPDPPageLoadTracker.contains(product.bpnId)){
            val price = product.getPrice().toString()
            val itemId = product.bpnId.toString()
            val category = product.getAisleId().toString()

            relevancyPDPPageLoadTracker.add(itemId)

            // visitorId keeps its default.
            val criteoRelevancyData = CriteoRelevancyData(
                pageUid = pageUid,
                category = category,
                itemId = itemId,
                price = price
            )
            executeCriteoRelevancyAPI(criteoRelevancyData)
        }
    }

    fun fetchSpotlightHorizontalVideo(){
        // Runs only when the horizontal video flag is on.
        if (isPDPHorizontalVideoEnabled){
            doInIo {
                searchUseCase.fetchSpotlightProducts(
                    SpotlightComponentType.SpotlightHorizontalVideoBanner(
                        product.productId,
                        product.aisleId,
                    ),
                    product.isProductTrackingDisabled
                )
            }
        }
    }

    val pageState: StateFlow<PdpUiState>
        get() = _pageState

    private fun emitPageState(pageState: PdpUiState) {
        _pageState.value = pageState
    }

    suspend fun fetchRelatedProductsNew(): DataWrapper<List<ProductModel>> {
        // The redesign-page versions of the related and featured fetches suspend and return their
        // results instead of posting them.
        return productRepository.fetchSimilarProductsForRedesignPdp(product.productId, 0, 10)
    }

    suspend fun fetchFeaturedItemsNewPdp(aisleId: String?, productId: String?): DataWrapper<List<ProductModel>> {
        // Like fetchFeaturedItems, this excludes the configured BPN ids together with the product
        // id.
        val bpnsIds = Settings.getBpnsIds()
        val bpnIdList: List<String> = bpnsIds ?: emptyList()
        // Sponsored items exclude the configured BPN ids and the current product
        val excludedItems = (bpnIdList + productId).joinToString(separator = ",")
        return productRepository.getSponsoredProductsForRedesignPdp(
            bpn = productId.orEmpty(),
            excludeBpn = excludedItems, categoryId = aisleId.orEmpty(),
            beaconLiveData = placementBeaconsLiveData
        )
    }

    suspend fun triggerProductDetailsApi(
        productId: String?, isMarketplaceEnabled: Boolean = false,
        isWineWalledGardenProgram: Boolean
    ): DataWrapper<ProductDetailResponseV2> {
        // The request always goes to the V2 redesign endpoint, and a null productId is sent as "".
        if (isFromMarketplace || wineWalledGardenProgram) {
            if (isPDPxAPIDataMigration) {
            }
        }
        return productRepository.fetchProductDetailsByIdForRedesignPdp(
            productId.orEmpty(),
            isMarketplaceEnabled, isWineWalledGardenProgram
        )

    }

    fun syncLocalDataWithApiData(
        data1Response: DataWrapper<ProductDetailResponseV2>
    ): ProductObject {
        // Works like syncProduct, but takes the V2 response as an argument. The quantity comes
        // from the cart, the response is mapped only on the V2 branch, and the wrapper is priced
        // for at least one unit. Returns the same product instance it changed.
        val isMarketplaceOrWWGP = isFromMarketplace || wineWalledGardenProgram

        // pre-select quantity from cart
        product.quantity = getQuantityFromCart().toFloat()
        if (!isMarketplaceOrWWGP || (isPDPxAPIDataMigration && isMarketplaceOrWWGP)) {
            data1Response.data?.let {
                mapProductDetailFromProductDetailResponseV2(
                    response = it,
                    product = product
                )
            }
        }

        productWrapper = product.displayPriceForQty(
            if (product.quantity.toDouble() == 0.0) 1.0 else product.quantity.toDouble()
        )
        return product
    }

    fun fetchPDPData(mkpSellerId: String, sellerId: String?, productModelFromObject: ProductModel) {
        // Loading is emitted on every call, replacing any earlier Success.
        viewModelScope.launch {
            emitPageState(PdpUiState.Loading)
            val featuredAndSponsoredItemsId = isFromMarketplace || productModelFromObject.isMkpItem
            // The header, sponsored and featured loaders start together. The header is awaited
            // first, because its response fills product before the other results are combined.
            val featuredAndSponsoredItemsDeferredHeader = async {
                ProductDetailsHeaderContentLoader(this@ProductDetailsViewModel, featuredAndSponsoredItemsId)()
            }

            val featuredAndSponsoredItemsDeferredFeatured = async {
                ProductDetailsSponsoredItemsLoader(this@ProductDetailsViewModel)()
            }
            val featuredAndSponsoredItemsDeferredSponsored = async {
                ProductDetailsFeaturedItemsLoader(this@ProductDetailsViewModel, productModelFromObject)()
            }
            val pdpUiModelList = mutableStateListOf<PdpUiModel>()
            try {
                val data1ResponseHeader = featuredAndSponsoredItemsDeferredHeader.await()
                productModel.value = ProductModel.parse(syncLocalDataWithApiData(data1ResponseHeader))
                // The result of the sponsored loader is passed as the related list, and the result
                // of the featured loader as the featured list.
                val responseSponsored = featuredAndSponsoredItemsDeferredFeatured.await()
                val responseFeatured = featuredAndSponsoredItemsDeferredSponsored.await()
                var featuredAndSponsoredData =
                    getRelatedAndFeaturedData(
                        responseSponsored.data?.toMutableStateList(),
                        responseFeatured.data?.toMutableStateList()
                    )
                // Page order: header, nutrition panel, featured carousel, related carousel.
                pdpUiModelList.addAll(getPdpData(data1ResponseHeader.data))
                featuredAndSponsoredData?.let {
                    pdpUiModelList.addAll(featuredAndSponsoredData)
                }
                emitPageState(PdpUiState.Success(pdpUiModelList))
            } catch (e: Exception) {
                // A failure is printed and no Success follows, so pageState stays at Loading.
                e.printStackTrace()
            }
        }
    }

    /*
     * This method used for creating item list to be showed on PDP
     * */

    fun getPdpData(data: ProductDetailResponseV2?): SnapshotStateList<PdpUiModel> {
        val pdpUiModel = mutableStateListOf<PdpUiModel>()
        // Null data gives an empty list. The nutrition item is added only when the response has
        // nutrition panels.
        data?.let {
            val headerUiModel = getHeaderUiModel(it)
            pdpUiModel.add(
                PdpUiModel(
                    headerUiModel = headerUiModel,
                    viewType = PdpViewType.PDP_HEADER
                )
            )
            it.nutritionPanels?.let { nutritionUiModelList ->
                val nutritionUiModel = getNutritionalPanelData(nutritionUiModelList)
                pdpUiModel.add(
                    PdpUiModel(
                        nutritionUiModel = nutritionUiModel,
                        viewType = PdpViewType.PDP_NUTRITION_PANEL
                    )
                )
            }
        }
        return pdpUiModel
    }

    /*
   * This method used for creating Header Ui Model
   * */
    fun getHeaderUiModel(productDetailsResponse: ProductDetailResponseV2): PdpHeaderUiModel {
        // Stores the response in PdpDataHelper.pdpResponse, shared state outside this view model,
        // before building the image and name model.
        PdpDataHelper.pdpResponse = productDetailsResponse
        val pdpImageUiModel = PdpImageUiModel(
            imageUrl = productDetailsResponse.images?.items?.mapNotNull {
                it.image
            } ?: emptyList()
        )

        val productName = productDetailsResponse.name()

        return PdpHeaderUiModel(
            imageUiModel = pdpImageUiModel,
            productName = productName,
        )
    }

    /*
     * This method used for creating Nutritional Panel Ui Model
     * */
    fun getNutritionalPanelData(nutritionPanelList: List<NutritionPanel>?): PdpNutritionUiModel {
        return PdpNutritionUiModel(
            data = NutritionPanelDataMapper.getNutritionUiData(nutritionPanelList) as MutableState<com.gg.uma.feature.nutrition.NutritionUiModel?>
        )
    }

    /*
     * This method used for creating Related and Featured Item Ui Model
     * */
    fun getRelatedAndFeaturedData(
        relatedProducts: SnapshotStateList<ProductModel>?,
        featuredProducts: SnapshotStateList<ProductModel>?,
    ): SnapshotStateList<PdpUiModel> {
        // Positional nulls fill the model slots before the carousel data. Featured goes before
        // related, and an empty or null list adds nothing.
        val relatedAndFeaturedItems = mutableStateListOf<PdpUiModel>()

        featuredProducts?.takeIf { it.isNotEmpty() }?.let {

            relatedAndFeaturedItems.add(
                PdpUiModel(
                    null,
                    null,
                    PdpDataHelper.getFeaturedData(
                        featuredProducts = it.toMutableStateList(),
                    ),
                    viewType = PdpViewType.PDP_FEATURED_CAROUSEL
                )
            )
        }
        relatedProducts?.takeIf { it.isNotEmpty() }?.let {
            relatedAndFeaturedItems.add(
                PdpUiModel(
                    null,
                    null,
                    null,
                    PdpDataHelper.getRelatedData(
                        relatedProducts = it.toMutableStateList(),
                    ),
                    viewType = PdpViewType.PDP_RELATED_CAROUSEL
                )
            )
        }
        return relatedAndFeaturedItems
    }

    @get:Bindable
    val productTitleStyle: Int
        get() = R.font.poppins_semi_bold

    val cartCount: SingleLiveEvent<Int>
        get() = this._cartCount

    val relatedProductFeatureDataList: SnapshotStateList<CarouselUiModel<*>>
        get() = _relatedProductFeatureDataList

    val wineShopCartCount: SingleLiveEvent<Int>
        get() = _wineShopCartCount

    class Factory(private val productRepository: ProductListRepository,
                                      private val buildListRepository:BuildListRepositoryImpl,
                                      private val cartRepository: CartRepository,
                                      private val dealsRepository: DealsRepository,
                                      private val orderRepository: OrderRepository,
                                      private val offerRepository: OfferRepository,
                                      private val searchRepository: SearchRepository,
                                      private val recentlyViewProductRepository: RecentlyViewProductRepositoryImpl,
                                      googleAdsRepository: GoogleAdsRepository
                                     ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The review, seller, wine, ads, meals, relevancy and search dependencies are built once
         * per factory and shared by every view model it creates. The list sync repository passed
         * to the view model is created anew in create.
         */
        val reviewsRepository = ReviewsRepositoryImpl()

        val sellerUseCase = SellerUseCaseImpl(SellerRepositoryImpl())

        val wineShopLandingUseCase = WineShopLandingUseCaseImpl(WineShopLandingRepositoryImpl())

        private val googleAdsUseCase = GoogleAdsUseCaseImpl(googleAdsRepository)

        val mealsUseCase = MealsUsecaseImpl(MealsRepositoryImpl())

        val myListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl()

        private val criteoRelevancyUseCase = CriteoRelevancyUseCaseImpl(CriteoRelevancyRepositoryImpl())

        val searchUseCase =
            SearchUseCaseImpl(
                searchRepository

            )

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductDetailsViewModel(
                productRepository = productRepository,
                buildListRepository = buildListRepository,
                cartRepository = cartRepository,
                dealsRepository = dealsRepository,
                reviewsRepository = reviewsRepository,
                sellerUseCase = sellerUseCase,
                mealsUseCase = mealsUseCase,
                searchUseCase = searchUseCase,
                wineShopLandingUseCase = wineShopLandingUseCase,
                googleAdsUseCase = googleAdsUseCase,
                offerRepository = offerRepository,
                recentlyViewProductRepository = recentlyViewProductRepository,
                myListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl(),
                criteoRelevancyUseCase = criteoRelevancyUseCase
            ) as T
        }
    }

    @Bindable
    fun getTotalReviewsVisibility(): Boolean {
        // Visible only off DFTA, with reviews enabled and at least one review.
        return !isFromDfta && reviewsEnabled && productReviewCount > 0
    }

    fun setTotalReviewsVisibility(totalReviewsVisibility: Boolean) {
        this.totalReviewsVisibility = totalReviewsVisibility
    }

    @Bindable
    fun getViewSeparateCarouselVisibility(): Boolean {
        return !isFromDfta
    }

    fun setViewSeparateCarouselVisibility(viewSeparateCarouselVisibility: Boolean) {
        this.viewSeparateCarouselVisibility = viewSeparateCarouselVisibility
    }

    fun getQuantityToAdd(): Int {
        return 1
    }

    fun setSponsoredProductsList(products: List<ProductModel>) {
        // Positions in isSponsoredAdNotViewed and trackSponsoredAdImpression refer to this list.
        // Their tracker lookups find only ids that were registered through setSponsoredAdsTracker.
        productList = products
    }

    /**
     * The HHC product link under "Product Details" opens the product's smart label page; the app
     * context needs a new task to start it.
     */
    fun onHhcProductLinkClicked(detail: ProductDetail) {
        Util.openUrl(Settings.GetSingltone().appContext, detail.smartLabelLink, newTask = true)
    }

    /**
     * Whether the "sold and shipped by" line shows: marketplace is on in the AEM settings and the product page was
     * opened from the marketplace.
     */
    fun isMarketPlaceEnableAndIsFromMarketPlace(): Boolean =
        aemSupportPreferencesDelegate.value.isAemMarketplaceEnabled && isFromMarketplace
}
