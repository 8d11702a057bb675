package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.meals.repository.MealsRepositoryImpl
import com.gg.uma.feature.meals.usecase.MealsUsecase
import com.gg.uma.feature.meals.usecase.MealsUsecaseImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.search.SearchRepository
import com.gg.uma.feature.search.SearchUseCase
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepositoryImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCaseImpl
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.dornerel.mcommerce.android.model.PriceWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.Warnings
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCaseImpl
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Product Model and Repository
 * ViewModel for ProductDetails screen.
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
    myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase
) : BaseObservableViewModel() {

    /**
     * This starts at 0 until a position is recorded.
     */
    var moreSectionPosition = 0
    var addBtnClickTs: Long = 0
    var isSucessfullCall = false
    var productIdFromMkpDeeplink: String = ""
    /**
     * This must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineThread: CoroutineDispatcher

    /**
     * This is a Compose snapshot list, so adding or removing items recomposes anything reading
     * relatedProductFeatureDataList, which returns this same instance.
     */
    val _relatedProductFeatureDataList =
        mutableStateListOf<CarouselUiModel<*>>()

    val relatedProductFeatureDataList: SnapshotStateList<CarouselUiModel<*>>
        get() = _relatedProductFeatureDataList

    var relatedProductMutableStateList = mutableStateListOf<ProductModel>()

    var featuredItemMutableStateList = mutableStateListOf<ProductModel>()


    /**
     * This must be set before page-load analytics reads it. Until then, any read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageLoadUaeContextData: UAEContextData

    /**
     * This starts as false. It is exposed as read-only StateFlow, although the instance behind it
     * is a MutableStateFlow.
     */
    val refreshState: StateFlow<Boolean> = MutableStateFlow(false)

    var analyticsCarouselType: String? = null
    var analyticsProductRowSlotPosition: String? = null
    var analyticsSearchTerm: String? = null
    var pageUid: String? = null

    @get:Bindable
    var isAddedToProductList = false
    var isFromDfta = false
    var isFromMarketplace = false
    var isPDPFromMkpDeeplink = false
    var isRemoveCartItemCallFromPDP = false
    var isTopOrBottomStickyClicked = false

    var productDetailsIngredientList = false
    var productOutOfStock = false
    var productPrice = 0.0
    var productReviewCount = 0
    var productWrapper: PriceWrapper? = null
    var programmaticallyUpdateQty = false
    var qtyIncDecValue = 0

    @get:Bindable
    var requiresReturn = false

    @get:Bindable
    var reviewsEnabled = false
    var scrollToMealsRecipe = false
    private var totalReviewsVisibility = false
    private var viewSeparateCarouselVisibility = false

    @get:Bindable
    var wineWalledGardenProgram = false

    val _productRatingLiveData = MutableLiveData<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>>()
    val _isPDSSnsChecked = MutableLiveData<Boolean>()
    /**
     * This is a val with a constant, so it is false for the whole life of every instance.
     */
    val isStickyAddToCartEnabled: Boolean = false
    var placementBeaconsLiveData = MutableLiveData<PlacementBeacons>()
    /**
     * Writes to value trigger recomposition of composables that read it. It starts unchecked.
     */
    var isScheduleAndSaveChecked: MutableState<Boolean> = mutableStateOf(false)

    var productList: List<ProductModel> = emptyList()
    var productPricePerUnit: String = ""
    var cookwareWarningList: List<Warnings>? = null
    var carouselViewVisibility = false

    private var _wineShopCartCount = SingleLiveEvent<Int>()
    val wineShopCartCount: SingleLiveEvent<Int>
        get() = _wineShopCartCount

    /**
     * This is lateinit, so accessing it before assignment throws. Replacing value on the
     * MutableState recomposes its readers.
     */
    lateinit var productModel: MutableState<ProductModel>

    /**
     * The repositories passed in come from the caller. Everything else the ViewModel needs is
     * constructed inside the factory.
     */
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
        // These, along with mealsUseCase, searchUseCase, googleAdsUseCase and
        // criteoRelevancyUseCase, are built once per Factory instance, so every ViewModel this
        // factory creates shares the same objects.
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

        // The cast to T is unchecked and erased, so this always returns a ProductDetailsViewModel
        // whatever modelClass asks for. A request for another class fails with ClassCastException
        // where the caller uses the result, not here.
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
        // This is derived only from isFromDfta, reviewsEnabled and productReviewCount;
        // setTotalReviewsVisibility does not change what it returns. A count of 0 hides the total
        // even when reviews are enabled.
        return !isFromDfta && reviewsEnabled && productReviewCount > 0
    }

    fun setTotalReviewsVisibility(totalReviewsVisibility: Boolean) {
        this.totalReviewsVisibility = totalReviewsVisibility
    }

    @Bindable
    fun getViewSeparateCarouselVisibility(): Boolean {
        // This depends only on isFromDfta; setViewSeparateCarouselVisibility does not change what
        // it returns.
        return !isFromDfta
    }

    fun setViewSeparateCarouselVisibility(viewSeparateCarouselVisibility: Boolean) {
        this.viewSeparateCarouselVisibility = viewSeparateCarouselVisibility
    }

    /**
     * This is always 1, whatever the current quantity or product.
     */
    fun getQuantityToAdd(): Int {
        return 1
    }

    /**
     * This stores the caller's list reference without copying it, so later changes to a mutable
     * list passed in show through productList.
     */
    fun setSponsoredProductsList(products: List<ProductModel>) {
        productList = products
    }

    /* sns subscription list visibility*/
    val subscribedViewVisibility = MutableLiveData<Boolean>()
    val isSnsSub = MutableLiveData<Boolean>()
    /**
     * This and nextPickUpAndDelivery are lateinit Strings, so reading either one before it is
     * assigned throws.
     */
    lateinit var pickUpAndDeliveryText: String
    lateinit var nextPickUpAndDelivery: String
    /* SNS schedule and save default frequency */
    val snsFrequencyDefaultVal = MutableLiveData<SnsFrequency>()
    /**
     * This must be assigned before any collector or writer touches it, otherwise access throws.
     */
    lateinit var _pageState: MutableStateFlow<PdpUiState>

    companion object
}
