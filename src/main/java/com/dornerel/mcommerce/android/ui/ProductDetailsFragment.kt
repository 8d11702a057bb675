package com.dornerel.mcommerce.android.ui

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.Resource
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.feature.productdetail.adapter.PDPOfferListAdapter
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.SharedPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.preferences.WallGuardedPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BaseVariantTestEnabled
import com.dornerel.mcommerce.android.util.DealsAutoClipListEnabled
import com.dornerel.mcommerce.android.util.EnhancedSearchEnabled
import com.dornerel.mcommerce.android.util.IsMkpSfCartTotalEnabled
import com.dornerel.mcommerce.android.util.IsmWrapper
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.Job

/**
 * The constructor takes no arguments because the framework recreates fragments through a
 * no-argument constructor. Any inputs have to come through the arguments bundle, not through
 * constructor parameters.
 */
class ProductDetailsFragment() : BaseFragment(), ProductListResultsListener,
    OnBottomSheetClickListener, DeeplinkProtocol{


    /**
     * Each of these lazies calls requireContext() the first time it is read. That throws if the
     * fragment is not attached, so the first read must happen between attach and detach.
     */
    private val userPreferences: UserPreferences by lazy { UserPreferences(requireContext()) }

    private val orderPreferences: OrderPreferences by lazy { OrderPreferences(requireContext()) }

    private val aemWebAppMessagesPreference: AEMWebAppMessagesPreference by lazy { AEMWebAppMessagesPreference(requireContext()) }


    private val wallGuardedPreferences: WallGuardedPreference by lazy { WallGuardedPreference(requireContext()) }


    private val cartPreferences: SharedPreference by lazy { SharedPreference(requireContext()) }

    private val listener: FavoritesListener by lazy { FavoritesListener() }

    /**
     * This is scoped to the hosting activity, so it is shared with other fragments in that
     * activity. It can only be resolved once the fragment is attached.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private val isBaseVariantTestEnabled: BaseVariantTestEnabled by lazy { BaseVariantTestEnabled() }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailsViewModel

    lateinit var allReviewsViewModel: AllReviewsViewModel

    private val ismWrapper: IsmWrapper by lazy { IsmWrapper() }


    /**
     * This is nullable, so every use must handle the case where it holds no binding.
     */
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var baseVariantList : ArrayList<BaseVariantDataChildList>? = null
    private var gridPosition: Int? = null
    /**
     * The observers are kept as fields so the same instance can be passed to both observe and
     * removeObserver. LiveData matches observers by instance, so a fresh lambda could not be
     * removed that way.
     */
    private val productDetailsObserver: Observer<DataWrapper<CatalogProduct>> =
        Observer { dataWrapper -> handleWebAppData(dataWrapper) }

    private val productDetailsObserverV2: Observer<DataWrapper<ProductDetailResponseV2>> =
        Observer { dataWrapper -> handleWebAppDataV2(dataWrapper) }
    /**
     * This uses the core component DataWrapper, not the repository DataWrapper imported above. The
     * two types are not interchangeable.
     */
    private val deleteItemFrmListObserver: Observer<com.dornerel.core.component.data.DataWrapper<Resource<Any>>> =
        Observer { dataWrapper -> handleDeleteItemFromList(dataWrapper) }
    /**
     * This also uses the core component DataWrapper rather than the imported one.
     */
    private val productRatingObserver: Observer<com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>> =
        Observer { dataWrapper -> handleProductRating(dataWrapper) }
    private val productsRelatedObserver: Observer<DataWrapper<List<ProductModel>>> =
        Observer { dataWrapper -> handleRelatedProducts(dataWrapper) }
    private val sponsoredProductsObserver: Observer<DataWrapper<List<ProductModel>>> =
        Observer { dataWrapper -> handleSponsoredProducts(dataWrapper) }
    private val productOffersObserver: Observer<DataWrapper<List<OfferObject>>> =
        Observer { dataWrapper -> handleProductOffers(dataWrapper) }
    lateinit var productModelFromObject: ProductModel
    private var productQty: Double = 0.0
    private var isPlusStepperClick = false
    private var isAddToCartButtonClick = false
    private var isProp65Clicked = false

    private var isViewAllRelatedProduct = false
    private var showTooltipOnce = false
    private var fromDeepLink = false
    //related product apis
    var API_DELAY: Long = 0L
    private var isPdpAPISCompleted: Int = 0
    private var mPdpApiIsSuccess = false

    private var rvSponsoredProducts: RecyclerView? = null
    private var rootConstraintLayout: ConstraintLayout? = null
    private var customSnackBar: CustomSnackbar? = null
    private val TOOLTIP_DELAY: Long = 0L
    private val MAX_BASE_VARIANT_ROW_COUNT = 0

    var isChecked: Boolean = false
    var tooltip: TooltipPopup? = null

    private var offerListAdapter: PDPOfferListAdapter? = null
    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null


    //SnS
    private var showSnsToastMessage = false
    private var snsUnsubscribeSnackbar: CustomSnackbarV2? = null
    private var isSNSCBClicked = false
    private var frequency: String? = null
    private val isDealsAutoClipListEnabled: DealsAutoClipListEnabled by lazy { DealsAutoClipListEnabled() }

    private var sellerId: String? = null
    private var pdpDetailsTrackAction = false
    private var pdpIngredientsTrackAction = false
    private var isToDisplayCarouselProduct = false
    private var job: Job? = null

    private var isOnBackPressCalled = false

    var isFromGlobalSearchAndMKPUnifiedItem: Boolean = false

    var isFreshnessGuaranteeEnabled: Boolean? = null

    //Map
    private var showMapLinkTooltipOnce = false

    private var relatedProductPageAction: String? = null

    private var pdpTrackScreen:String? = null
    /**
     * This handler is bound to the main looper, so posted runnables run on the UI thread. It holds
     * each runnable until it runs or is removed, and a pending runnable keeps this fragment
     * reachable until then.
     */
    private val animationHandler: Handler = Handler(Looper.getMainLooper())

    private var isFetchFeaturedItemsFetched = false

    //WalledGarden
    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    private var showAddToCartButton = false
    /**
     * The reset is held in a field so the same Runnable instance can be handed to removeCallbacks
     * before it is posted again.
     */
    private val buttonClickChecker: Runnable = Runnable { isAddToCartButtonClick = false }
    private val isMkpSfCartTotalEnabled: IsMkpSfCartTotalEnabled by lazy { IsMkpSfCartTotalEnabled() }
    private val listEnhancedSearchV2Enabled: EnhancedSearchEnabled by lazy { EnhancedSearchEnabled() }

    private var previousWeight : Float?= null
   var maintainCheckBoxState : Boolean = false
    private var isFromBiaSns : Boolean = false


    private var textNextScheduledOrderDateVisibility :Boolean = false
    private var scheduleAndSaveCtaConstraintLayoutVisibility:Boolean = false
    private var saveAndScheduleButtonVisibility:Boolean = false
    private var isFromChat:Boolean = false
    private var isFromCrossSellerSearch:Boolean = false
    private var ssCustomerStatus:String ?= null
    private var selectedUndoFrequency: SnsFrequency? = null

    private var isFromDFTA:Boolean = false

    private var isFromOfferDetails = false

    private var isFromAskAnything = false
    private var isFromCart = false
    private var isFromLandingPage = false
    private var isFromLastOrder = false
    private var isFromOrderItemDetail = false
    private var isFromQuickAdd = false
    private var isFromSellerSearch = false
    private var isFromShoppingList = false
    private var isItemOutOfStock = false

    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"
        const val IS_FROM_DRAWER = "IS_FROM_DRAWER"
        const val PRODUCT_PRICE = "PRODUCT_PRICE"
        /**
         * This key is private, so only this class reads or writes it.
         */
        private const val IS_FROM_LAST_ORDER = "IS_FROM_LAST_ORDER"
        const val IS_FROM_PRODUCT_DETAILS_PAGE = "IS_FROM_PRODUCT_DETAILS_PAGE"
        const val IS_FROM_ASK_ANYTHING = "IS_FROM_ASK_ANYTHING"
        const val IS_FROM_MARKET_PLACE = "IS_FROM_MARKET_PLACE"
        const val IS_FROM_QUICK_ADD = "IS_FROM_QUICK_ADD"
        const val IS_FROM_ORDER_ITEM_DETAILS = "IS_FROM_ORDER_ITEM_DETAILS"
        const val IS_FROM_SELLER_SEARCH = "IS_FROM_SELLER_SEARCH"
        const val IS_FROM_SHOPPING_LIST = "IS_FROM_SHOPPING_LIST"
        const val IS_ITEM_OUT_OF_STOCK ="IS_ITEM_OUT_OF_STOCK"
        const val CAROUSEL_SECTION = "CAROUSEL_SECTION"
        const val PAGE_UID = "PAGE_UID"
        const val POSITION = "POSITION"
        const val ANALYTICS_PRODUCT_CAROUSEL_TYPE = "ANALYTICS_PRODUCT_CAROUSEL_TYPE"
        const val ANALYTICS_PRODUCT_ROW_SLOT_POSITION = "ANALYTICS_PRODUCT_ROW_SLOT_POSITION"
        const val ANALYTICS_SEARCH_TERM = "ANALYTICS_SEARCH_TERM"
        const val IS_PROP65_CLICKED = "IS_PROP65_CLICKED"

        const val FROM_DEEPLINK = "FROM_DEEPLINK"
        private const val AVAILABLE_OFFERS = "availableOffers"
        const val IS_FROM_DYNAMIC_CAROUSEL = "IS_FROM_DYNAMIC_CAROUSEL"
        /**
         * The carousel slots are related = 0, meals recipe = 1 and featured = 2. The three values
         * must stay distinct.
         */
        const val FEATURED_ITEM_CAROUSEL_POSITION = 2
        const val RELATED_CAROUSEL_POSITION = 0
        const val MEALS_RECEIPE_CAROUSEL_POSITION = 1
        const val ZONE_ANALYTICS = "ZONE_ANALYTICS"
        const val AGREEMENT_ID = "AGREEMENT_ID"
        const val IS_FROM_CHAT = "IS_FROM_CHAT"
        const val IS_FROM_CROSS_SELLER_SEARCH = "IS_FROM_CROSS_SELLER_SEARCH"
        const val IS_FROM_BIA_SNS = "IS_FROM_BIA_SNS"
        const val IS_FROM_DFTA = "IS_FROM_DFTA"
        const val IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED = "IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED"
        const val IS_FROM_LANDING_PAGE = "IS_FROM_LANDING_PAGE"
        const val IS_FROM_WINE_SCREEN = "IS_FROM_WINE_SCREEN"
        private const val IS_FROM_CART = "IS_FROM_CART"
        /**
         * The stored key is "IS_FROM_OFFER_DETAILS_PAGE", not the constant's name. Anything
         * matching on the text has to use this value.
         */
        private const val IS_FROM_OFFER_DETAILS = "IS_FROM_OFFER_DETAILS_PAGE"
        const val FEATURED = "FEATURED"
        const val FEATURED_PRODUCT_ID = "FEATURED_PRODUCT_ID"
        /**
         * The value starts with "?", so it forms the query part and has to come last in any string
         * it is joined to.
         */
        const val MEALS_SDK_BACK = "?backTo=Product Page&from=:pdp"
        /**
         * The trailing slash means the next segment is appended directly, with no separator of its
         * own.
         */
        const val MEALS_SDK_SHOP = "mealsSdk/shop/"
        const val PAGE_ACTION = "PAGE_ACTION"
        const val PAGE_IMPRESSION_ID = "PAGE_IMPRESSION_ID"
        const val PAST_PURCHASED = "PAST_PURCHASED"
        const val TRACK_MULTIPLE_IMG_BOTTOM_SHEET = "trackMultipleImgBottomSheet"
        private const val AUTO_CLIP_DELAY : Long = 1000L
        private const val DELAY: Long = 300L
        private const val ISM_TOOLTIP_POPUP_DELAY: Long = 2000L
        private const val MAX_LIMIT = 3
        private const val TYPE_DELIVERY = 2
        private const val TYPE_IN_STORE = 3
        private const val TYPE_PICKUP = 6

        //Wayfinder
        @JvmField
        var IS_FROM_WAYFINDER_FRAGMENT = false

    }

}
