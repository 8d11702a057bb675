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
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BaseVariantTestEnabled
import com.dornerel.mcommerce.android.util.DealsAutoClipListEnabled
import com.dornerel.mcommerce.android.util.EnhancedSearchEnabled
import com.dornerel.mcommerce.android.util.IsMkpSfCartTotalEnabled
import com.dornerel.mcommerce.android.ui.IsmWrapperFlag
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.Job
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.gg.uma.util.getPlacementOnLoadBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.roundToDecimals
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import android.os.Parcelable
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.ui.compose.pdp.PDPOfferInThisItemSectionHeaders
import com.gg.uma.ui.compose.pdp.PDPStickyCTAComponent
import com.gg.uma.util.Util.font
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import compose.PDSGlobal
import android.graphics.Paint
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.extension.removeSpecialCharacters
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.seeall.ui.SeeAllDialogFragment
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.SnsUtils
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.mcommerce.android.util.TimeUtil
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.ToggleButton
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.CustomSnackBarBuildList
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import java.util.HashMap
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.widget.UmaAlertBottomSheet
import com.gg.uma.widget.UmaAlertBottomSheetData
import com.dornerel.coreui.customviews.SelectWeightStepperView
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.setFragmentResultListener
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.dornerel.core.component.utils.isSaveAndScheduledDialogDismiss
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductObject
import com.gg.uma.extension.ActionBarTheme
import com.gg.uma.util.UserUtils
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.Menu
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import androidx.compose.material.MaterialTheme
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.widget.CustomButton
import java.util.Locale
import android.animation.Animator
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.dornerel.coreui.util.requestAccessibilityFocus
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.CircleAnimationUtil
import androidx.lifecycle.viewModelScope
import com.dornerel.fulfillment.dugarrival.utils.isNull
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import android.app.Activity
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.constants.AisleConstants
import com.dornerel.mcommerce.android.preferences.PreferenceKey
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.showPriceChangeToast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic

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

    private val wallGuardedPreferences: WallGuardedPreferences by lazy { WallGuardedPreferences(requireContext()) }

    private val cartPreferences: CartPreferences by lazy { CartPreferences(requireContext()) }

    /**
     * Evaluated on first access. It throws if the host context is not a MainActivity.
     */
    val listener by lazy {
        (context as MainActivity).baseActivityProductListener
    }

    /**
     * This is scoped to the hosting activity, so it is shared with other fragments in that
     * activity. It can only be resolved once the fragment is attached.
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private val isBaseVariantTestEnabled: BaseVariantTestEnabled by lazy { BaseVariantTestEnabled() }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. The same holds
     * for the other lateinit properties.
     */
    lateinit var viewModel: ProductDetailsViewModel

    lateinit var allReviewsViewModel: AllReviewsViewModel

    /**
     * The flag lazies below are read once per fragment instance. Later flag changes are not seen
     * until the fragment is recreated.
     */
    private val ismWrapper: Boolean by lazy {
        IsmWrapperFlag()
    }

    /**
     * This is nullable, so every use must handle the case where it holds no binding.
     */
    var binding: FragmentProductDetailsLayoutBinding? = null

    private var baseVariantList : ArrayList<BaseVariantDataChildList>? = null

    /**
     * Stays null unless the arguments carry POSITION.
     */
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

    private val productsRelatedObserver =
        Observer { dataWrapper: DataWrapper<List<ProductModel>> ->
            isPdpAPISCompleted++
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // An empty result removes the carousel, but the update below still runs with the
                // empty list.
                if (dataWrapper.data.isNullOrEmpty()) {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                    setOfferSeperatorVisible(true)
                }
                updateRelatedProductCarousel(dataWrapper.data)
            } else {
                binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
                trackMkpErrorAnalytics(dataWrapper.errorCode,dataWrapper.message)
                // The positive action retries the related-products fetch; the negative one only
                // dismisses.
                displayError(dataWrapper.errorCode,dataWrapper.message, { dialog, _ ->
                    fetchRelatedProducts()
                }, { dialog, _ ->
                    dialog.dismiss()
                }, Gravity.START )
                setOfferSeperatorVisible(true)
            }
        }

    // call back for sponsored products
    private val sponsoredProductsObserver =
        Observer { dataWrapper: DataWrapper<List<ProductModel>> ->
            isPdpAPISCompleted++
            stopTimerForPDP()
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                if (dataWrapper.data.isNullOrEmpty()) {
                    binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                }

                ServerSideTrackingHelper.trackProductListExposure(dataWrapper.data, "product-details", AnalyticsScreen.PRODUCT_DETAIL.adobeName, viewModel.pageLoadUaeContextData)
                mainActivityViewModel.setSponsoredAdsTracker(dataWrapper.data.toMutableList())

                updateFeaturedItemCarousel(dataWrapper.data)
                // Find the featured items list so sponsored ad impressions are tracked on scroll
                binding?.carouselView?.post{
                    val itemCount: Int = binding?.carouselView?.adapter?.itemCount ?: 0
                    // Holders exist only for laid-out positions; any position without one yields
                    // null and is skipped.
                    for (i in 0..itemCount) {
                        val viewHolder = binding?.carouselView?.findViewHolderForAdapterPosition(i) as? CarouselAdapter.VHCarousel
                        val view = viewHolder?.itemView
                        if (view != null) {
                            val textView = view.findViewById<TextView>(R.id.carousel_title).text
                            var headerText : String = Settings.GetSingltone().appContext.getString(R.string.featured_items)
                            // The featured carousel is found only by its title text, so changing
                            // the featured_items string or the carousel title stops impression
                            // tracking.
                            if (textView == headerText) {
                                val rvList = view.findViewById<RecyclerView>(R.id.carousel_list)
                                rvList?.also {
                                    rvSponsoredProducts = rvList
                                    rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int
                                        ) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            // Impressions are checked once scrolling settles, not
                                            // on every scroll frame.
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                checkSponsoredAdViewImpression()
                                            }
                                        }
                                    })
                                }
                                // Only the first carousel with a matching title gets a scroll
                                // listener.
                                break
                            }
                        }
                    }
                    // Runs even when no carousel matched, so ads already visible without any
                    // scroll are counted.
                    checkSponsoredAdViewImpression()
                }
                viewModel.setSponsoredProductsList(dataWrapper.data)
                viewModel.setSponsoredAdsTracker(items = dataWrapper.data)
                // Beacon sources are tried in order: universal beacons, then the global tracker,
                // then plain on-load beacons. Only one is sent.
                if (dataWrapper.data.isNotEmpty()) {
                    if (viewModel.isUniversalBeaconsEnabled) {
                        viewModel.trackSponsoredProductsLoadEvent(placementBeacon =
                            viewModel.placementBeaconsLiveData.value?.let { it.getPlacementOnLoadBeacon() })
                    } else if (viewModel.isGlobalBeaconTrackerEnabled) {
                        viewModel.trackSponsoredProductsLoadEvent(productModels = dataWrapper.data)
                    } else {
                        viewModel.trackOnLoadBeacons(dataWrapper.data)
                    }
                }
            } else {
                binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
                trackMkpErrorAnalytics(dataWrapper.errorCode,dataWrapper.message)
            }
        }

    private val productOffersObserver =
        Observer { dataWrapper: DataWrapper<List<OfferObject>> ->
            isPdpAPISCompleted++
            mainActivityViewModel.isProdAdapterCallFromPDP = true

            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.updateClippedOffersCount()

                updateOfferListCaroselView();
                refreshCarouselOffer()

            } else {
                binding?.newOfferConstraintlayout?.visibility = View.GONE
                binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
            }
            // Recomputed after both outcomes, since either may remove the offers carousel.
            setSeparatorViewVisibility()
        }

    lateinit var productModelFromObject: ProductModel

    private var productQty: Double = 0.0

    private var isPlusStepperClick = false

    private var isAddToCartButtonClick = false

    private var isProp65Clicked = false

    private var isViewAllRelatedProduct = false

    /**
     * Consumed by the outside-store branch, so the product list tooltip is scheduled at most once
     * per time this is set true.
     */
    private var showTooltipOnce = false

    private var fromDeepLink = false

    //related product apis
    var API_DELAY: Long = 0L

    private var isPdpAPISCompleted: Int = 0

    /**
     * While false, the toolbar shows the caller's title and subtitle unchanged; once true, both
     * are recomputed from the delivery type preference.
     */
    private var mPdpApiIsSuccess = false

    var rvSponsoredProducts: RecyclerView? = null

    var rootConstraintLayout: ConstraintLayout?  = null

    var customSnackBar: CustomSnackbar? = null

    private val TOOLTIP_DELAY: Long = 0L

    private val MAX_BASE_VARIANT_ROW_COUNT = 0

    var isChecked: Boolean = false

    var tooltip: TooltipPopup? = null

    private var offerListAdapter: PDPOfferListAdapter? = null

    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null

    //SnS
    private var showSnsToastMessage = false
    private var checkedStateAsPerPDSFlag = false

    var snsUnsubscribeSnackbar: CustomSnackbarV2?=null

    private var isSNSCBClicked = false

    private var frequency: String? = null

    private val isDealsAutoClipListEnabled: DealsAutoClipListEnabled by lazy { DealsAutoClipListEnabled() }

    private var sellerId: String? = null

    private var pdpDetailsTrackAction = false

    private var pdpIngredientsTrackAction = false

    private var isToDisplayCarouselProduct = false

    var job: Job ? = null

    private var isOnBackPressCalled = false

    //MKP
    var isFromGlobalSearchAndMKPUnifiedItem : Boolean = false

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

    /**
     * Requires both the feature flag and the star program setting.
     */
    private val listEnhancedSearchV2Enabled by lazy { UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled() && (mainActivityViewModel.isEnhanceListSearchEnabled || showAddToCartButton) }

    private var marketplaceBackStackListener: FragmentManager.OnBackStackChangedListener? = null

    internal var previousWeight : Float?= null

   var maintainCheckBoxState : Boolean = false

    var isFromBiaSns: Boolean = false

    var textNextScheduledOrderDateVisibility: Boolean = false

    var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false

    var saveAndScheduleButtonVisibility: Boolean = false

    var isFromChat: Boolean = false

    var isFromCrossSellerSearch: Boolean = false

    private var ssCustomerStatus:String ?= null

    var selectedUndoFrequency: SnsFrequency? = null

    private var isFromDFTA:Boolean = false

    var isFromOfferDetails = false

    private var isFromAskAnything = false

    var isFromCart = false

    private var isFromLandingPage = false

    private var isFromLastOrder = false

    private var isFromOrderItemDetail = false

    var isFromQuickAdd = false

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

        const val ANALYTICS_POSITION = "POSITION"

        const val ZONE_ANALYTICS_NAME = "ZONE_ANALYTICS"

        const val FROM_DYNAMIC_CAROUSEL = "IS_FROM_DYNAMIC_CAROUSEL"

        const val ADOBE_METRICS_C = "ADOBE_METRICS_C"

        /** Argument keys and the default load tag of the cart-item newInstance family. */
        const val KEY_CART_ITEM_PRICE = "PRODUCT_PRICE"
        const val PRODUCT_DETAIL_ACTIVITY = "productdetail"
        const val KEY_ORDER_AMENDS_QUANTITY = "ORDER_AMENDS_QUANTITY"
        const val KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_TITLE = "SEARCH_RESULT_FAV_LOYALTY_CARD_TITLE"
        const val KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_SUBTITLE = "SEARCH_RESULT_FAV_LOYALTY_CARD_SUBTITLE"
        const val KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_IMG_URL = "SEARCH_RESULT_FAV_LOYALTY_CARD_IMG_URL"
        const val KEY_IS_ON_SALE = "IS_ON_SALE"

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(): ProductDetailsFragment {
            // Example: newInstance() stores productId as AisleConstants.EMPTY_STRING, fromCart
            // false, price 0.0, fulfillable true, quantity 0, in stock true, and offer type
            // Constants.OFFER_TYPE_W.
            return newInstance(AisleConstants.EMPTY_STRING)
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(productId: String?): ProductDetailsFragment {
            return newInstance(productId, false)
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(productId: String?, isFromCart: Boolean): ProductDetailsFragment {
            // A missing cart price starts as 0.0. The final overload also turns a null price into
            // 0.0.
            return newInstance(productId, isFromCart, 0.0)
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(productId: String?, isFromCart: Boolean, cartItemPrice: Double?): ProductDetailsFragment {
            // Orders are treated as fulfillable unless the caller says otherwise.
            return newInstance(productId, isFromCart, cartItemPrice, true)
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(productId: String?, isFromCart: Boolean, cartItemPrice: Double?, isOrderFulfillable: Boolean?): ProductDetailsFragment {
            return newInstance(productId, isFromCart, cartItemPrice, isOrderFulfillable, false)
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                true
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean
        ): ProductDetailsFragment {
            // The default here is true, unlike the false defaults around it. Every short overload
            // therefore stores TO_LOAD_FOR_MULTI_SAVINGS as true.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean
        ): ProductDetailsFragment {
            // The offer type defaults to Constants.OFFER_TYPE_W, not to an empty value.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                Constants.OFFER_TYPE_W
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?
        ): ProductDetailsFragment {
            // fragTag is given AisleConstants.EMPTY_STRING here, not null. The
            // PRODUCT_DETAIL_ACTIVITY fallback in the final overload applies only when a caller
            // passes null explicitly.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?
        ): ProductDetailsFragment {
            // Quantity defaults to 0, the same value the final overload stores for null.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                0
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?
        ): ProductDetailsFragment {

            // Products are assumed to be in stock unless the caller says otherwise.
            return newInstance(productId, isFromCart, cartItemPrice, isOrderFulfillable, isSponsored, isFromHome, isSearchResult, isFromLink, offerType, sellerId,
                sellerName, fragTag, quantity, true)
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                false,
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
        ): ProductDetailsFragment {
            // Passes null rather than false. The final overload stores a null isLoyaltyProgram as
            // false.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                null
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                false,
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                ""
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                ""
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                ""
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                isEditWeight,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean,
            isSellerDeliverable: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                isEditWeight,
                isSellerDeliverable,
                false
            )
        }

        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean,
            isSellerDeliverable: Boolean,
            isMSS: Boolean
        ): ProductDetailsFragment {
            // The last link in the chain. isServiceAddressDeliverable defaults to false.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                isEditWeight,
                isSellerDeliverable,
                isMSS,
                false
            )
        }

        // Creates the fragment and stores every product detail option in its arguments
        @JvmStatic
        @JvmName("newInstanceForCartItem")
        fun newInstance(
            productId: String?, fromCart: Boolean, cartItemPrice: Double?, orderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean,
            isSellerDeliverable: Boolean,
            isMSS: Boolean,
            isServiceAddressDeliverable: Boolean
        ): ProductDetailsFragment {
            // Every option is written to the arguments Bundle, and null values are replaced where
            // a default exists. Example: productId null, quantity null and isInStock null are
            // stored as AisleConstants.EMPTY_STRING, 0 and true.
            val fragment = ProductDetailsFragment()
            // The Bundle is created here, so none of the `arguments?.` calls below is skipped.
            fragment.arguments = Bundle()
            fragment.arguments?.putString(AisleConstants.KEY_PRODUCT_ID, productId ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putBoolean(Constants.FROM_CART, fromCart)
            fragment.arguments?.putDouble(KEY_CART_ITEM_PRICE, cartItemPrice ?: 0.0)
            // A null orderFulfillable is stored as true, so readers never see a missing value.
            fragment.arguments?.putBoolean(Constants.FULFILLABLE, orderFulfillable ?: true)
            fragment.arguments?.putBoolean(AisleConstants.KEY_SPONSORED, isSponsored)
            fragment.arguments?.putBoolean(Constants.IS_FROM_HOME_INT, isFromHome)
            // isSearchResult is stored under Constants.TO_LOAD_FOR_MULTI_SAVINGS. Readers must use
            // that key to get it back.
            fragment.arguments?.putBoolean(Constants.TO_LOAD_FOR_MULTI_SAVINGS, isSearchResult)
            fragment.arguments?.putBoolean(Constants.FROM_DEEPLINK, isFromLink)
            // offerType, sellerId and sellerName are stored as given, including null. Unlike the
            // other strings, they get no empty-string fallback.
            fragment.arguments?.putString(AisleConstants.KEY_OFFER_TYPE, offerType)
            fragment.arguments?.putString(AisleConstants.KEY_SELLER_ID, sellerId)
            fragment.arguments?.putString(AisleConstants.KEY_SELLER_NAME, sellerName)
            // A null fragTag becomes PRODUCT_DETAIL_ACTIVITY.
            fragment.arguments?.putString(PreferenceKey.LOAD_FRAGMENT_TAG, fragTag ?: PRODUCT_DETAIL_ACTIVITY)
            // A null quantity is stored as 0 under KEY_ORDER_AMENDS_QUANTITY.
            fragment.arguments?.putInt(KEY_ORDER_AMENDS_QUANTITY, quantity ?: 0)
            // A null isInStock is stored as true.
            fragment.arguments?.putBoolean(Constants.KEY_IS_INSTOCK_PRODUCT, isInStock ?: true)
            fragment.arguments?.putString(KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_TITLE, title ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_SUBTITLE, subtitle ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_IMG_URL, imageUrl ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putBoolean(KEY_IS_ON_SALE, isOnSale)
            fragment.arguments?.putBoolean(Constants.IS_FROM_RECENTLY_PURCHASED, isFromRecentlyPurchased)
            // A null isLoyaltyProgram is stored as false.
            fragment.arguments?.putBoolean(Constants.KEY_FROM_LOYALTY_PROGRAM, isLoyaltyProgram ?: false)
            fragment.arguments?.putBoolean(Constants.IS_FROM_BARCODE_SCANNER, isFromBarcodeScanner)
            fragment.arguments?.putBoolean(Constants.IS_FROM_SIMILAR_PRODUCTS, isFromSimilarProducts)
            fragment.arguments?.putString(Constants.KEY_ZIP_CODE, zipCode ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(AisleConstants.KEY_STORE_ID, storeId ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(Constants.REFERENCE_NAME, reference ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putBoolean(Constants.KEY_SPONSORED_PRODUCT_WIDGET, isFromSponsoredWidget)
            // isEditWeight is stored under Constants.KEY_IS_BUNDLE. Readers must use that key.
            fragment.arguments?.putBoolean(Constants.KEY_IS_BUNDLE, isEditWeight)
            // isSellerDeliverable is stored under Constants.KEY_IS_GIFT.
            fragment.arguments?.putBoolean(Constants.KEY_IS_GIFT, isSellerDeliverable)
            // isMSS is stored under Constants.KEY_IS_MARKETPLACE.
            fragment.arguments?.putBoolean(Constants.KEY_IS_MARKETPLACE, isMSS)
            fragment.arguments?.putBoolean(Constants.IS_SERVICE_ADDRESS_DELIVERABLE, isServiceAddressDeliverable)
            return fragment

        }

        /**
         * JvmOverloads gives Java callers overloads that drop defaulted parameters only from the
         * end, so new parameters belong at the end of this list to keep existing Java call sites
         * valid.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            id: String? = null,
            fromDeepLink: Boolean = false,
            price: Double? = null,
            featured: Boolean? = false,
            isFromLastOrder: Boolean = false,
            isProp65Clicked: Boolean = false,
            isFromCart: Boolean = false,
            isFromOfferDetails: Boolean = false,
            featuredProductId: String? = null,
            pageImpressionId: String? = null,
            carouselSection: String? = null,
            agreementId: String? = null,
            position: Int? = null,
            pastPurchased: Boolean? = false,
            pageAction: String? = null,
            aemZoneAnalytcis: String? = null,
            adId: String? = null,
            isWineScreen: Boolean = false,
            isFromMarketplace: Boolean = false,
            isItemOutOfStock: Boolean? = false,
            isFromSellerSearch: Boolean = false,
            isFromOrderItemDetail: Boolean = false,
            analyticsProductCarouselType: String? = null,
            analyticsProductRowAndSlotPosition: String? = null,
            analyticsSearchTerm: String? = null,
            isFromQuickAdd: Boolean = false,
            isFromBiaSns: Boolean = false,
            isFromCrossSellerSearch:Boolean = false,
            isFromDynamicCarousel :Boolean = false,
            isFromGlobalSearchAndMKPUnifiedItem : Boolean = false,
            adobeMetricsC : String? = null,
            pageUid: String? = null,
            isFromLandingPage:Boolean = false,
            isFromDFTA:Boolean = false,
            isFromAskAnything:Boolean = false

            ): ProductDetailsFragment {
            // Everything goes into the arguments Bundle, not fields, so the values survive when
            // the system recreates the fragment. Readers must use these exact key strings.
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString("PRODUCT_ID", id)
            bundle.putBoolean("IS_FROM_LAST_ORDER", isFromLastOrder)
            // Nullable flags are collapsed to false here. A null string argument is stored as null
            // and reads back as null.
            bundle.putBoolean("IS_ITEM_OUT_OF_STOCK", isItemOutOfStock ?: false)
            bundle.putBoolean("IS_FROM_OFFER_DETAILS_PAGE", isFromOfferDetails)
            bundle.putBoolean("IS_PROP65_CLICKED", isProp65Clicked)
            bundle.putBoolean("IS_FROM_CART", isFromCart)
            bundle.putBoolean("FROM_DEEPLINK", fromDeepLink)
            bundle.putBoolean("IS_FROM_WINE_SCREEN", isWineScreen)
            bundle.putBoolean("IS_FROM_MARKET_PLACE", isFromMarketplace)
            bundle.putBoolean("IS_FROM_SELLER_SEARCH", isFromSellerSearch)
            bundle.putBoolean("IS_FROM_ORDER_ITEM_DETAILS", isFromOrderItemDetail)
            bundle.putBoolean("FEATURED", featured ?: false)
            bundle.putString("FEATURED_PRODUCT_ID", featuredProductId)
            bundle.putString("PAGE_IMPRESSION_ID", pageImpressionId)
            bundle.putString("CAROUSEL_SECTION", carouselSection)
            // A null price is stored as 0.0, so a reader cannot tell a missing price from a zero
            // one.
            bundle.putDouble("PRODUCT_PRICE", price ?: 0.0)
            bundle.putString("AGREEMENT_ID", agreementId)
            // A null position is stored as -1, which lies outside any valid list index.
            bundle.putInt("POSITION", position ?: -1)
            bundle.putBoolean("PAST_PURCHASED", pastPurchased ?: false)
            bundle.putString("PAGE_ACTION", pageAction)
            bundle.putString("ZONE_ANALYTICS", aemZoneAnalytcis)
            bundle.putString("ANALYTICS_PRODUCT_CAROUSEL_TYPE", analyticsProductCarouselType)
            bundle.putString("ANALYTICS_PRODUCT_ROW_SLOT_POSITION" , analyticsProductRowAndSlotPosition)
            bundle.putString("ANALYTICS_SEARCH_TERM" , analyticsSearchTerm)
            bundle.putBoolean("IS_FROM_QUICK_ADD" , isFromQuickAdd)
            bundle.putBoolean("IS_FROM_BIA_SNS" , isFromBiaSns)
            bundle.putBoolean("IS_FROM_CROSS_SELLER_SEARCH" , isFromCrossSellerSearch )
            bundle.putBoolean("IS_FROM_DYNAMIC_CAROUSEL" , isFromDynamicCarousel )
            bundle.putBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED" , isFromGlobalSearchAndMKPUnifiedItem )
            bundle.putString("ADOBE_METRICS_C" , adobeMetricsC )
            bundle.putString("PAGE_UID" , pageUid )
            bundle.putBoolean("IS_FROM_LANDING_PAGE" , isFromLandingPage)
            bundle.putBoolean("IS_FROM_DFTA" , isFromDFTA)
            bundle.putBoolean("IS_FROM_ASK_ANYTHING" , isFromAskAnything)

            // Arguments must be set before the fragment is added. Setting them after its state is
            // saved throws IllegalStateException.
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(productId: String) = newInstanceDefault(productId)

        /**
         * This two-argument overload shares its first parameter with every wider overload. From
         * Kotlin, a call with a String and a Boolean always resolves here, never to the
         * one-argument form.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(productId: String, fromFavorites: Boolean) =
            newInstanceDefault(productId, fromFavorites)

        /**
         * Every overload has an expression body, so its return type is inferred from
         * newInstanceDefault. Changing that function's return type changes the public signature of
         * all 34 overloads at once.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(productId: String, fromFavorites: Boolean, prodPosition: Double?) =
            newInstanceDefault(productId, fromFavorites, prodPosition)

        /**
         * fromOnboarding is Boolean?, so Java sees java.lang.Boolean and may pass null.
         * fromFavorites, by contrast, is a primitive boolean to Java and can never be null.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding)

        /**
         * isFromSearchItem is a non-null Boolean, unlike fromOnboarding just before it. In Java
         * the two therefore accept different argument kinds: boolean here, java.lang.Boolean or
         * null there.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch)

        /**
         * Java has no named arguments, so a Java caller reaches a later parameter only by
         * supplying every one before it. For example, newInstance(id, false, null, null, true,
         * true, true) lands here with seven arguments. Setting isFromBanner instead takes all 33
         * preceding values, in order.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType)

        /**
         * scanInStore is a String?, not a Boolean, so callers pass text or null here. The same
         * holds for favScreenType before it and addedFromShoppingList after it.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList)

        /**
         * listItemId is another String? and directly follows addedFromShoppingList. Passing the
         * two values in the wrong order compiles without warning.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId)

        /**
         * itemIndex is Int?, while prodPosition, the third parameter, is Double?. Java sees them
         * as java.lang.Integer and java.lang.Double. A Java int literal boxes into itemIndex but
         * is rejected for prodPosition unless written as a double.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex)

        /**
         * isSponsored is nullable like fromOnboarding. A null is forwarded as null and is not
         * turned into false, so newInstanceDefault receives one of three states.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName)

        /**
         * categoryName and categoryId are adjacent String? parameters forwarded by position.
         * Swapping them at a call site, or in newInstanceDefault's parameter list, still compiles.
         * Their order here must match newInstanceDefault exactly.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm)

        /**
         * imageWidthHeightIncrease and tlcProductCard are non-null Booleans. A Kotlin caller
         * cannot pass null to them, and from Java they are primitive booleans.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard)

        /**
         * showHideBottomSheetFramentLayout is the third nullable Boolean, after fromOnboarding and
         * isSponsored. Null is accepted and forwarded unchanged.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer)

        /**
         * isSearch is separate from isFromSearchItem, the fifth parameter. Both are Boolean and
         * forwarded by position, so the compiler does not catch one passed in place of the other.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch)

        /**
         * source, sectionName and carouselName are three adjacent String? parameters, all
         * forwarded by position. Their relative order must stay aligned with newInstanceDefault.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName)

        /**
         * isNonFeaturedPlpVarient is a non-null Boolean and is forwarded under the same spelling.
         * Renaming it in newInstanceDefault does not affect callers here, because arguments are
         * passed by position, not by name.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink)

        /**
         * From isFromDeepLink onward, four non-null Booleans sit next to each other:
         * isFromDeepLink, isFromCart, isFromOrderHistory and isFromDeals. A caller that shifts one
         * of them by a position still compiles.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory)

        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals)

        /**
         * offerId is the first String? after six Booleans, so a Java call that passes null at this
         * position can only bind here or in a wider overload.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId)

        /**
         * offerId and couponId are another adjacent String? pair passed by position. A swap
         * compiles and only shows up as wrong values downstream.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?,
            couponId: String?
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId, couponId)

        /**
         * isFromScan follows couponId. In a Java call, a Boolean literal in this position picks
         * this 33-argument overload only if every earlier argument type also matches.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?,
            couponId: String?,
            isFromScan: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId, couponId, isFromScan)

        /**
         * This is the widest overload, with 34 parameters. Every other overload's parameter list
         * is a prefix of this one, shrinking by one parameter at each step down to the single
         * productId. Each arity from 1 to 34 appears exactly once, so the compiler tells the
         * overloads apart by argument count alone. A new overload that reuses a count would have
         * to differ by type, and a null argument could then match both. To keep the scheme, a new
         * value goes last, both here and in newInstanceDefault's list.
         */
        @JvmStatic
        @JvmName("newInstanceForFavorites")
        fun newInstance(
            productId: String,
            fromFavorites: Boolean,
            prodPosition: Double?,
            fromOnboarding: Boolean?,
            isFromSearchItem: Boolean,
            isMixAndMatch: Boolean,
            fromRelatedProduct: Boolean,
            fromGiftProduct: Boolean,
            favScreenType: String?,
            scanInStore: String?,
            addedFromShoppingList: String?,
            listItemId: String?,
            itemIndex: Int?,
            isSponsored: Boolean?,
            categoryName: String?,
            categoryId: String?,
            searchTerm: String?,
            imageWidthHeightIncrease: Boolean,
            tlcProductCard: Boolean,
            showHideBottomSheetFramentLayout: Boolean?,
            addToListPdpDrawer: Boolean,
            isSearch: Boolean,
            source: String?,
            sectionName: String?,
            carouselName: String?,
            isNonFeaturedPlpVarient: Boolean,
            isFromDeepLink: Boolean,
            isFromCart: Boolean,
            isFromOrderHistory: Boolean,
            isFromDeals: Boolean,
            offerId: String?,
            couponId: String?,
            isFromScan: Boolean,
            isFromBanner: Boolean
        ) = newInstanceDefault(productId, fromFavorites, prodPosition, fromOnboarding, isFromSearchItem, isMixAndMatch, fromRelatedProduct, fromGiftProduct, favScreenType, scanInStore, addedFromShoppingList, listItemId, itemIndex, isSponsored, categoryName, categoryId, searchTerm, imageWidthHeightIncrease, tlcProductCard, showHideBottomSheetFramentLayout, addToListPdpDrawer, isSearch, source, sectionName, carouselName, isNonFeaturedPlpVarient, isFromDeepLink, isFromCart, isFromOrderHistory, isFromDeals, offerId, couponId, isFromScan, isFromBanner)

        /**
         * Builds the fragment for the productId overloads above: the values the page reads go
         * under its own keys through the full newInstance, and the others are kept in the
         * arguments under their names (a null stays absent).
         */
        private fun newInstanceDefault(
            productId: String,
            fromFavorites: Boolean = false,
            prodPosition: Double? = null,
            fromOnboarding: Boolean? = null,
            isFromSearchItem: Boolean = false,
            isMixAndMatch: Boolean = false,
            fromRelatedProduct: Boolean = false,
            fromGiftProduct: Boolean = false,
            favScreenType: String? = null,
            scanInStore: String? = null,
            addedFromShoppingList: String? = null,
            listItemId: String? = null,
            itemIndex: Int? = null,
            isSponsored: Boolean? = null,
            categoryName: String? = null,
            categoryId: String? = null,
            searchTerm: String? = null,
            imageWidthHeightIncrease: Boolean = false,
            tlcProductCard: Boolean = false,
            showHideBottomSheetFramentLayout: Boolean? = null,
            addToListPdpDrawer: Boolean = false,
            isSearch: Boolean = false,
            source: String? = null,
            sectionName: String? = null,
            carouselName: String? = null,
            isNonFeaturedPlpVarient: Boolean = false,
            isFromDeepLink: Boolean = false,
            isFromCart: Boolean = false,
            isFromOrderHistory: Boolean = false,
            isFromDeals: Boolean = false,
            offerId: String? = null,
            couponId: String? = null,
            isFromScan: Boolean = false,
            isFromBanner: Boolean = false
        ): ProductDetailsFragment {
            val fragment = newInstance(
                id = productId,
                fromDeepLink = isFromDeepLink,
                isFromCart = isFromCart,
                position = itemIndex,
                analyticsSearchTerm = searchTerm
            )
            fragment.arguments?.apply {
                putBoolean("FROM_FAVORITES", fromFavorites)
                prodPosition?.let { putDouble("PROD_POSITION", it) }
                fromOnboarding?.let { putBoolean("FROM_ONBOARDING", it) }
                putBoolean("IS_FROM_SEARCH_ITEM", isFromSearchItem)
                putBoolean("IS_MIX_AND_MATCH", isMixAndMatch)
                putBoolean("FROM_RELATED_PRODUCT", fromRelatedProduct)
                putBoolean("FROM_GIFT_PRODUCT", fromGiftProduct)
                putString("FAV_SCREEN_TYPE", favScreenType)
                putString("SCAN_IN_STORE", scanInStore)
                putString("ADDED_FROM_SHOPPING_LIST", addedFromShoppingList)
                putBoolean(IS_FROM_SHOPPING_LIST, addedFromShoppingList != null)
                putString("LIST_ITEM_ID", listItemId)
                isSponsored?.let { putBoolean("IS_SPONSORED", it) }
                putString("CATEGORY_NAME", categoryName)
                putString("CATEGORY_ID", categoryId)
                putBoolean("IMAGE_WIDTH_HEIGHT_INCREASE", imageWidthHeightIncrease)
                putBoolean("TLC_PRODUCT_CARD", tlcProductCard)
                showHideBottomSheetFramentLayout?.let { putBoolean("SHOW_HIDE_BOTTOM_SHEET_FRAGMENT_LAYOUT", it) }
                putBoolean(IS_FROM_DRAWER, addToListPdpDrawer)
                putBoolean("IS_SEARCH", isSearch)
                putString("SOURCE", source)
                putString("SECTION_NAME", sectionName)
                putString("CAROUSEL_NAME", carouselName)
                putBoolean("IS_NON_FEATURED_PLP_VARIENT", isNonFeaturedPlpVarient)
                putBoolean("IS_FROM_ORDER_HISTORY", isFromOrderHistory)
                putBoolean("IS_FROM_DEALS", isFromDeals)
                putString("OFFER_ID", offerId)
                putString("COUPON_ID", couponId)
                putBoolean("IS_FROM_SCAN", isFromScan)
                putBoolean("IS_FROM_BANNER", isFromBanner)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("product-details")
        ProductCardItemWrapper.isFromPDP = true
        // sellerId stays null when the argument is absent.
        this.arguments?.getString("sellerId")?.let {
            sellerId = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Started before inflation, so the measured time includes view creation.
        startTimerForPDP()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details_layout,
            container,
            false
        )
        // Scoped to this fragment. If a view model already exists for this fragment, the provider
        // returns it and ignores the new factory and repositories.
        viewModel = ViewModelProviders.of(
            this,
            ProductDetailsViewModel.Factory(
                productRepository = ProductListRepository(),
                buildListRepository = BuildListRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).albertsonDataBase
                ),
                cartRepository = CartRepository(),
                dealsRepository = DealsRepository(),
                orderRepository = OrderRepository(),
                offerRepository = OfferRepository(),
                searchRepository = SearchRepositoryImpl(),
                recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).albertsonDataBase.provideRecentlyViewProductDao()
                ),
                googleAdsRepository = GoogleAdsRepositoryImpl()
            )
        )
            .get(ProductDetailsViewModel::class.java)

        // A product model selected in the activity-scoped view model takes priority. Only without
        // one is it parsed from this page's view model. Either way it is set before the frequency,
        // view and stepper calls below read it.
        mainActivityViewModel.selectedProductModel?.let {
            productModelFromObject = it
        } ?: run {
            productModelFromObject = ProductModel.parse(viewModel.product)
        }

        // Scoped to the activity, so review state is shared with other fragments in the same
        // activity rather than reset with this page.
        allReviewsViewModel = ViewModelProvider(requireActivity(), AllReviewsViewModel.Factory()).get(
            AllReviewsViewModel::class.java)
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        initViews(binding)
        viewModel.updateProductStepper(productModelFromObject)
        // The frequency observer is registered only when save-and-schedule is visible and the user
        // is new to it.
        if (com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveAndScheduledTextChange()
            if (mainActivityViewModel.isNewSnSUser()) {
                observeSaveAndScheduleSelectedFrequency()
            }
        }
        // One-shot flag on the shared activity view model. Clearing it here means only this page
        // shows the add-to-cart button, not later ones.
        if(mainActivityViewModel.isEnhanceListSearchEnabled) {
            mainActivityViewModel.isEnhanceListSearchEnabled = false
            showAddToCartButton = true
        }
        // On back stack changes, restore the seller landing status bar color while this page is on top
        if (viewModel.isFromMarketplace) {
            marketplaceBackStackListener = FragmentManager.OnBackStackChangedListener {
                // The BaseActivity casts require the host to be a BaseActivity.
                if (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment
                    && isExistenceOfProductDetailAndCart
                    && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) !is SearchContainerFragment
                    && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) !is SearchWithAskAiFragment
                ) {
                    activity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
                }
            }.also { fragmentManager?.addOnBackStackChangedListener(it) }
        }
        return binding?.root
    }

    private fun initViews(binding: FragmentProductDetailsLayoutBinding?) {
        super.initViews(binding?.root)
        allReviewsViewModel.isFromWine = false
        binding?.setFragment(this)
        binding?.setViewModel(viewModel)
        binding?.setMainViewModel(mainActivityViewModel)
        setAddCTASelectWeigtCTAListener()
        // These are global flags, so other screens see them cleared while this screen is set up.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
        initObservers()
        checkArgs()
        viewModel.product.setPageName("product-details")
        viewModel.setDftaFlowActive(mainActivityViewModel.isDftaActive)
        // isFromDFTA is read only after checkArgs() has run.
        viewModel.isFromDfta = isFromDFTA
        viewModel.updateProductEvar14()
        initQuantity()
        fetchProductDetails()
        setOnScrollChangeListener()
        // Carousel products show only when the product is neither from the marketplace nor part of
        // the wine walled garden program.
        isToDisplayCarouselProduct =
            !viewModel.isFromMarketplace && !viewModel.wineWalledGardenProgram

        setSaveAndScheduleSubscriptionView(binding)
        binding?.let { binding ->

            binding.saveAndScheduleButton?.setOnClickListener(DebounceOnClickListener { view ->
                isSNSCBClicked =
                    isChecked && viewModel.checkItemisAlreadyInCart()
                // The flag is false when the button or its text is null. Otherwise it checks
                // whether the label contains the inactive-subscription text.
                val isUnSubscribedCase =
                    binding.saveAndScheduleButton?.text?.contains(mainActivityViewModel.isSubscriptionInActive(true))
                        ?: false
                mainActivityViewModel.saveScheduleCta(getBundle(), isUnSubscribedCase)
            })

            binding.guaranteedFreshLayout?.setOnClickListener(View.OnClickListener { view ->
                com.gg.uma.api.util.Utils.openGuaranteedFreshBottomSheetLayout(context as MainActivity)
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.MODAL_LINK] = "guarantee-fresh-info-pdp|view"
                PDPAdobeAnalytics.pdpTrackAction(
                    "modalView",
                    map
                )
            })

            binding.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.setOnClickListener(
                DebounceOnClickListener { view ->
                    maintainCheckBoxState = true
                    mainActivityViewModel.saveScheduleCta(getBundle(), true)
                })

            binding.multipleImgView?.multipleImageAnalyticsListener = object : MultipleImageAnalyticsListener<MultipleImgModel> {
                override fun trackAnalyticsForMultipleImages(action: String) {
                    if (action == "trackMultipleImgBottomSheet") {
                        PDPAdobeAnalytics.pdpTrackState(
                            AnalyticsScreen.PDP_MULTIPLE_IMAGES,
                            HashMap()
                        )
                    }
                }

                override fun navigateToProductImgBottomSheet(
                    selectedPosition: Int,
                    imageList: List<MultipleImgModel>,
                    mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?
                ) {
                    val productImgBottomSheetFragment =
                        ProductImgBottomSheetFragment.getInstance()
                    val bundle = Bundle()
                    bundle.putInt("activeImagePosition", selectedPosition)
                    bundle.putParcelableArrayList(
                        "multipleImage",
                        imageList as ArrayList<Parcelable>
                    )
                    bundle.putBoolean(
                        "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE",
                        false
                    )
                    productImgBottomSheetFragment.arguments = bundle
                    productImgBottomSheetFragment.multipleImageAnalyticsListener = mMultipleImageAnalyticsListener
                    // Showing it on childFragmentManager ties the sheet's lifecycle to this
                    // fragment. The class simple name is used as the tag.
                    productImgBottomSheetFragment.show(
                        childFragmentManager,
                        ProductImgBottomSheetFragment::class.simpleName
                    )
                }


            }

            binding.mkpBannerLayout?.setOnClickListener {
                mkpBannerCTAClicked()
            }
        }
        setSoldAndShippedByTextAndClickEvent()
        setupDietaryRestrictionsInfoLink()
    }

    private fun setupDietaryRestrictionsInfoLink() {
        binding?.let {
            it.productDetailHeaderRedesign?.dietaryRestrictionComposeView?.setContent {
                val contentDescription =
                    stringResource(R.string.pds_link_content_description)
                val linkText =
                    stringResource(R.string.learn_more_about_dietary_restrictions)
                val linkNameForSemantics =
                    stringResource(R.string.learn_more_about_dietary_restrictions)

                PDSLink(
                    text = linkNameForSemantics,
                    modifier = Modifier
                        .padding(top = PDSGlobal.space300)
                        .semantics {
                            // Screen readers hear the link text followed by the generic link
                            // description instead of the visible text alone.
                            this.contentDescription = "$linkText $contentDescription"
                        },
                    color = LinkToken.Color.NeutralHigh,
                    size = LinkToken.Size.Small,
                    onClick = {
                        dietaryRestrictionsLinkClicked()
                    },
                )
            }
        }
    }

    private fun setSoldAndShippedByTextAndClickEvent() {
        val ssb = SpannableStringBuilder()
        val firstTxt = SpannableStringBuilder()
        getContext()?.let {
            val font =
                ResourcesCompat.getFont(
                    it,
                    R.font.nunito_sans_regular
                )
            val colorBlack = ContextCompat.getColor(it, R.color.marketplace_category_heading_color)
            val blackForegroundColorSpan = ForegroundColorSpan(colorBlack)
            // This is always 0 because the builder is new, so the colour span covers everything
            // appended in the font block.
            val s1 = firstTxt.length
            firstTxt.font(font) {
                append(getString(R.string.marketplace_pdp_sold_and_shipped_by))
            }
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the colour, but
            // text appended at the end does not.
            firstTxt.setSpan(
                blackForegroundColorSpan,
                s1,
                firstTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // SpannedString copies the text together with its spans. If there is no context, an empty
        // part is appended and only the seller part shows.
        ssb.append(SpannedString(firstTxt))

        val secondTxt = SpannableStringBuilder()
        getContext()?.let {
            val font =
                ResourcesCompat.getFont(
                    it,
                    R.font.nunito_sans_semi_bold
                )
            val colorBlue = ContextCompat.getColor(it, R.color.uma_primary_1)
            val blueForegroundColorSpan = ForegroundColorSpan(colorBlue)
            val s2 = secondTxt.length
            secondTxt.font(font) {
                // The leading space separates the seller name from the label, so the name itself
                // starts one character later.
                append(" " + viewModel.sellerName)
            }
            secondTxt.setSpan(
                blueForegroundColorSpan,
                s2,
                secondTxt.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        ssb.append(SpannedString(secondTxt))
        val ssbValue: CharSequence = ssb
        // indexOf returns the first match in the whole text, so the clickable range starts
        // wherever the seller name first appears. Normally that is just after the space added to
        // the second part.
        val startIndex = ssbValue.indexOf(viewModel.sellerName)
        // Makes the seller name tappable
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mkpBannerCTAClicked()
            }
        }
        // ssbValue is the same builder object as ssb, so this span still reaches the text assigned
        // below.
        ssb.setSpan(
            clickableSpan,
            startIndex,
            startIndex + viewModel.sellerName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.mkpSoldAndShippedByText?.text = ssbValue
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, and the
        // seller name would not respond.
        binding?.mkpSoldAndShippedByText?.movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        googleAdsResponseObserver()
        // This is a one-shot global flag. Opening this screen consumes it so it does not stay set
        // for later screens.
        if (DealsUtils.isOfferDetailsLaunched) {
            DealsUtils.isOfferDetailsLaunched = false
        }
    }

    private fun loadStickyCTA() {
        binding?.also {
            it.stickyCTA?.setContent {
                PDPStickyCTAComponent(
                    Modifier,
                    productModelFromObject,
                    viewModel.isFromMarketplace || viewModel.wineWalledGardenProgram,
                    viewModel.isScheduleAndSaveChecked.value,
                    onClick = {
                        onStickyCtaClicked(it)
                    }
                )
            }
        }
        // The view is made visible only after its content has been set.
        binding?.stickyCTA?.isVisible = true
    }

    private  fun callOnWeightUpdate(
        productWeight: Float
    ) {
        // The tracking tag is set before the update so errors raised during it carry this screen's
        // name.
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.updateProductWeight(productWeight.toDouble())

        // Copies the updated price only in order-edit mode and only when the view model's product
        // is the one passed to the listener below.
        if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled() && mainActivityViewModel.isInEditMode && viewModel.product.bpnId == productModelFromObject.id) {
            productModelFromObject.price = viewModel.product.price
        }

        listener.onWeightUpdate(
            null,
            listOf(productModelFromObject),
            productModelFromObject,
            0,
            productWeight,
            0
        )
    }

    /**
     * The sticky CTA's clicks, handled by StickyCtaClickAction. The CTA always carries this page's
     * product, so its model is read as a non-null product.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onStickyCtaClicked(onClickAction: OnClickRequestModel<ProductModel?>) =
        StickyCtaClickAction(this).invoke(onClickAction as OnClickRequestModel<ProductModel>)

    /**
     * isPlusStepperClick records the direction before any cart call runs. Weighted steppers go
     * through the weight update; others copy the clicked quantity into qtyState first.
     */
    internal fun handleDedounceAction(onClickAction: OnClickRequestModel<ProductModel>) {
        when (onClickAction.clickType) {
            ClickType.ADD_TO_CART -> {
                isPlusStepperClick = true
                productModelFromObject.qtyState = onClickAction.quantity
                addItemToCart(null, null)
            }

            ClickType.MINUS -> {
                isPlusStepperClick = false
                if (onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    callOnWeightUpdate(onClickAction.weight.toFloat())

                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onMinusButtonClick()
                }
            }

            ClickType.PLUS -> {
                isPlusStepperClick = true
                if (onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    // Only the plus path copies selectedWeightState from the clicked model.
                    productModelFromObject.selectedWeightState = onClickAction.productModel.selectedWeightState
                    callOnWeightUpdate(onClickAction.weight.toFloat())
                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onPlusButtonClick()
                }
            }

            ClickType.ADD_TO_LIST -> {
                // A null isAddedToProductList counts as not added.
                if (onClickAction.isAddedToProductList?.value == true){
                    handleToggleClick(null, true)
                }else{
                    handleToggleClick(null, false)
                }
            }

            else -> {}
        }
    }

    private fun googleAdsResponseObserver() {
        // listening on response from view model
        viewModel.googleAdResponseReceived.observe(
            viewLifecycleOwner,
        ) { adResult ->
            adResult?.let { ad ->
                ad.recordImpression()

                // handle ad data, show it in UI
                displayGoogleAd(
                    AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                        ad,
                        AEMZoneUiModel(
                            carouselItems = emptyList(),
                            adPosition = Settings.GetSingltone().appContext.getString(R.string.apptopb1),
                        ),
                    ),
                )
            }
        }
    }

    private fun formatStringForGAMAdUnitID(input: String?): String? {
        // A null input returns null without running any of the steps.
        return input?.removeSpecialCharacters()?.replaceMultipleWhiteSpaces()?.lowercase()
    }

    private fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel){
        binding?.apply {
            cvUltraSkinnyBannerGoogle.setContent {
                GoogleAdBannerContent(aemZoneUiModel, this@ProductDetailsFragment).invoke()
            }
            // The banner is made visible only after its content is set.
            cvUltraSkinnyBannerGoogle.isVisible = true
        }
    }

    /**
     * Empty or null text sets nothing and returns null. For "Shop Now" the nav value is
     * "cta:pdp-page|linkclick|Shop Now".
     */
    internal fun setAnalyticsDataForNextScreenLoad(ctaText: String?) =
        ctaText?.takeIf { it.isNotEmpty() }?.let { it ->
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf("sf.nav" to  String.format("cta:pdp-page|linkclick|%s", it), "sf.mediaplacement" to "ultra-skinny-banner#sponsored#r01#s01")
            )
        }

    internal fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        // For "appscreen" links the query of ctaLink names the target; otherwise ctaLinkType is
        // used directly. A null result becomes "" and goes to the deep link branch.
        val ctaValueType: String = (if (dataModel.ctaLinkType?.equals("appscreen", true) == true) dataModel.ctaLink?.query else dataModel.ctaLinkType) ?: ""
        // These two values must match exactly, while "couponevent" is compared case-insensitively.
        if(ctaValueType == "landing-page" || ctaValueType == "aemlandingpage"){
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, AemLandingPageFragment().apply {
                    arguments = Bundle()
                    arguments?.putParcelable("aem_landing_page_data", dataModel)
                }, "productdetail")
                addToBackStack("productdetail")
                commit()
            }
        }
        else if(ctaValueType.lowercase() == "couponevent") {
            val seeAllDialog = SeeAllDialogFragment()
            val args = Bundle()
            args.putString("data_model", dataModel.ctaLink?.query ?: "")
            args.putString("tab_name", "uma_add_all_coupons")
            seeAllDialog.arguments = args
            seeAllDialog.show(childFragmentManager, "SeeAllDialogFragment")
        } else {
            val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
            // Only switches screens when another fragment is showing, so an open details screen
            // isn't reset.
            if (fragment !is ProductDetailsFragment) {
                mainActivityViewModel.hideIsmDialogScreen()
                activity?.handleScreenChange(fragment)
            }
           DeepLinkMap.deepLinkNavigation(
                ctaValueType,
               view,
                this,
               com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, activity as MainActivity)  as? DashBoardFragment,
                mapOf(
                    "selectedStoreId" to  UserPreferences(context).storeId,
                    "actionID" to R.id.navigate_using_deeplink_map,
                    "productModel" to dataModel,
                    "aemZoneAnalyticsValue" to dataModel.aemZoneAnalytics
                ),
                parentFragmentManager)
        }
        }

    private fun setLayoutForSnsIntegratedCnC(binding: FragmentProductDetailsLayoutBinding?) {

        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSCheckBox()
        }
        // isSnsSub has three states. True restores the saved frequency, false forces the box
        // unchecked, and null keeps the current checked state only during a PDP remove-from-cart
        // or when maintainCheckBoxState is set.
        if (viewModel.getSnsSubForProductFromCart()?.isSnsSub == true) {
            showSnsToastMessage = false
            // unit holds the lowercased display label and displayFrequency keeps the raw unit. For
            // count 3 and unit "Week" this gives unit "3 weeks" and displayFrequency "Week". Count
            // 1 leaves the unit as is.
            mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = viewModel.getSnsSubForProductFromCart()?.snsFrequency?.run {
                var tempFrequency = this.unit
                // Plural label such as "2 weeks" unless the count is exactly one
                if (this.count != 1) {
                    tempFrequency = "${this.count} ${tempFrequency}s"
                }
                SnsFrequency(
                    count = this.count,
                    unit = tempFrequency?.lowercase(),
                    displayFrequency = this.unit
                )
            }
            updateSnsCheckBoxStatus()
            // The reset happens on the true and false paths but not on the null path, so a held
            // state lasts until the cart reports a subscription status.
            maintainCheckBoxState = false
        } else if (viewModel.getSnsSubForProductFromCart()?.isSnsSub == false) {
            showSnsToastMessage = false
            checkedStateAsPerPDSFlag = false
            checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            maintainCheckBoxState = false
        } else if (viewModel.getSnsSubForProductFromCart()?.isSnsSub == null) {
            if (viewModel.isRemoveCartItemCallFromPDP || maintainCheckBoxState) {
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)

            } else {
                checkedStateAsPerPDSFlag = false
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            }
        }

        // When binding is null only the state above is updated and no views are touched.
        if (binding != null) {
            binding.scheduleAndSaveCtsView.tvCheckboxDescription?.text = viewModel.saveAndSchedulePDPDescriptionDetail
                .padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length.plus(2))  // Padding end text for extra spacing

            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                setPDSLinkSnsInfo()
            } else {
                binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.text = viewModel.saveAndSchedulePDPDescriptionCTAText
                binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags =
                    binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                binding.scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.setOnClickListener {
                    navigateToSnsInfoBottomSheet()
                }
            }
            binding.scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags =
                binding.scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // This reads checkedStateAsPerPDSFlag as set by the branches above, so it has to stay
            // after them.
            setFrequencyLayoutVisibility(checkedStateAsPerPDSFlag)

            // checkbox listener
            binding.scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener { _, isChecked ->
                if (!binding.scheduleAndSaveCtsView.cbScheduleAndSubscribe.isPressed) {
                    // Programmatic setChecked calls also fire this listener; this return lets only
                    // a real press update isChecked and the frequency layout.
                    return@setOnCheckedChangeListener
                }
                this.isChecked = isChecked
                handleSetFrequencyLayout()
            }

            // Lets links inside the description text respond to taps.
            binding.scheduleAndSaveCtsView.tvCheckboxDescription?.movementMethod = LinkMovementMethod.getInstance()

            SnsUtils.setPdsText(
                binding.scheduleAndSaveCtsView.tvCheckboxDescriptionPds,
                viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length.plus(2))
                    ?: "", size = TextToken.Size.Small, TextToken.Weight.Regular, R.integer.lines_count_2,
                textAlign = TextAlign.Start, contentDescription = viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length.plus(2))
                    ?: "", TextToken.Color.NeutralHigh
            )
        }
    }

    /**
     * Sets maintainCheckBoxState before opening. The bundle carries isChecked, which the legacy
     * checkbox path never updates.
     */
    fun navigateToSnsInfoBottomSheet() {
        maintainCheckBoxState = true
        mainActivityViewModel.saveScheduleCta(bundleOf( "SCHEDULE_SAVE_INFO" to
                mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject , false),
            "PRODUCT_TRACKING" to viewModel.product.isProductTrackingDisabled,
            "PRODUCT_TITLE" to viewModel.productName,
            "PRODUCT_IMAGE" to viewModel.productImageUrl,
            "PRODUCT_SCHEDULED_DATE" to mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(viewModel.product.productId),
            "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId),
            "PRODUCT_ID" to viewModel.product.productId,
            "INFO_ICON" to "SCHEDULE_AND_SAVE_INFO_ICON",
            "SNS_CHECKBOX_CHECKED_STATUS" to isChecked
        ), true)
    }

    /**
     * Two sources of truth. With PDS integration on, the isChecked field is read. Otherwise the
     * legacy view checkbox is read, and a null binding gives false.
     */
    private fun getCheckedStateAsPerPDSFlag(): Boolean{
        return if(mainActivityViewModel.isSnsPDSIntegrationEnabled){
            isChecked
        }else{
            binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked == true
        }
    }

    /**
     * The PDS path updates the view model LiveData, which redraws the Compose checkbox, and also
     * the isChecked field, so later reads through the getter match.
     */
    private fun setCheckedStateAsPerPDSFlag(state: Boolean){
        if(mainActivityViewModel.isSnsPDSIntegrationEnabled){
            viewModel.setPDSSnsChecked(state)
            isChecked = state
        }else{
            binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked = state
        }
    }

    private fun resetSelectedFrequency() {
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
    }

    /**
     * Does nothing if no frequency was captured.
     */
    private fun undoSelectedFrequency() {
        selectedUndoFrequency?.let { mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = it }

    }

    /**
     * Forces the checkbox on. When no frequency is selected, frequency holds the text "null".
     */
    private fun updateSnsCheckBoxStatus(){
        val frequencyText = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
        frequency = frequencyText?.count.toString()
        showSnsToastMessage = false
        setCheckedStateAsPerPDSFlag(true)
        checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())

    }

    /**
     * The toggle inverts the observed state instead of reading the callback argument. isChecked
     * and the LiveData are set before handleSetFrequencyLayout reads them.
     */
    private fun setPDSCheckBox(){
        binding?.scheduleAndSaveCtsView?.pdsCbSns?.let {
            it.setContent {
                // observeAsState starts as null. Nothing is drawn until the LiveData holds a
                // value.
                viewModel.isPDSSnsChecked.observeAsState().value?.let { checkBoxState ->
                    PDSCheckbox(
                        checked = checkBoxState,
                        modifier = Modifier,
                        enabled = true,
                        error = false,
                        label = viewModel.saveAndSchedulePDPInfoTitle,
                        onCheckedChange = {
                            isChecked = !checkBoxState
                            viewModel.setPDSSnsChecked(isChecked)
                            handleSetFrequencyLayout()
                        }
                    )
                }
            }
        }

    }

    fun handleSetFrequencyLayout(){
        // The toast is flagged only when the box ends up unchecked.
        showSnsToastMessage = isChecked == false
        trackActionScheduleAndSave(isChecked)
        checkForSaveAndScheduledProduct(isChecked)
        // Captured before resetSelectedFrequency overwrites it, so undoSelectedFrequency can
        // restore the previous choice.
        selectedUndoFrequency = mainActivityViewModel.saveScheduleSelectedFrequencyValue.value
        resetSelectedFrequency()
        if (isChecked) {
            snsUnsubscribeSnackbar?.dismiss()
            viewModel.snsFrequencyDefaultVal.value = mainActivityViewModel.getDefaultFrequencyDataList()
            if(mainActivityViewModel.isSnsPDSIntegrationEnabled){
                setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.getDefaultFrequencyDataList()))
            }else{
                binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text = mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel.getDefaultFrequencyDataList())
            }
            // Posted 100 ms later on the main looper rather than shown at once.
            Handler(Looper.getMainLooper()).postDelayed({ showSNSFrequnecyToolTip(R.string.tooltip_sns_frequency_message) }, 100)
        }
        // An item already in the cart is re-added, so the cart picks up the new subscription
        // state. isSNSCBClicked marks that this add came from the checkbox.
        if (viewModel.checkItemisAlreadyInCart()) {
            isSNSCBClicked = true
            if (viewModel.isSnsSub.value == true)
                // Timed only when the result is a subscription.
                startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            viewModel.marketplaceAddToCart(null)
        }
    }

    private fun setSaveAndScheduleSubscriptionView(binding: FragmentProductDetailsLayoutBinding?) {
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSLinkManageSns()
        } else {
            binding?.scheduleAndSaveCtsView?.tvScheduled?.apply {
                // OR keeps the existing paint flags and adds only the underline.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        val snSAllSubscriptionList = userPreferences.getSnSAllSubscriptionList()

        // Case-insensitive match. A null list, fulfillment or type counts as false.
        val isDugFulfillment = snSAllSubscriptionList?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug), true) ?: false

        val isDeliveryFulfillment = snSAllSubscriptionList?.fulfillment?.fulfillmentType?.equals(Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery), true) ?: false

        // If the inner chain yields null, the fallback below runs. That happens with no list, no
        // itemsSubscribed, or this product missing from it. A matched product never reaches the
        // fallback.
        snSAllSubscriptionList?.run {
            itemsSubscribed?.find {
                it.productBpn == (productModelFromObject.id)
            }?.run {
                // Both values come from nextFulfillmentDate, converted from yyyy-MM-dd to
                // abbreviated month and day.
                val date = nextFulfillmentDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. d") }
                val nextDate = nextFulfillmentDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "MMM. d") }

                // The scheduled view shows only for an active subscription with pickup or delivery
                // fulfillment. Any other case hides it.
                if (isActiveSubscription == true && isDugFulfillment) {
                    viewModel.pickUpAndDeliveryText = Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_pickup_cnc, date)
                    viewModel.nextPickUpAndDelivery = Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_pickup_cnc, nextDate)
                    viewModel.subscribedViewVisibility.value = true
                } else if (isActiveSubscription == true && isDeliveryFulfillment) {
                    viewModel.pickUpAndDeliveryText = Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_delivery_cnc, date)
                    viewModel.nextPickUpAndDelivery = Settings.GetSingltone().appContext.resources.getString(R.string.product_scheduled_for_delivery_cnc, nextDate)
                    viewModel.subscribedViewVisibility.value = true
                } else {
                    viewModel.subscribedViewVisibility.value = false
                    if (mainActivityViewModel.isNewSnSUser())
                        setLayoutForSnsIntegratedCnC(binding)
                }
            }
        } ?: run {
            viewModel.subscribedViewVisibility.value = false
            if (mainActivityViewModel.isNewSnSUser())
                setLayoutForSnsIntegratedCnC(binding)
        }

        // Set on every path, whether or not the product is subscribed.
        binding?.scheduleAndSaveCtsView?.tvScheduled?.setOnClickListener{
            PartnerWebviewHelper.createPartnerWebview(com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE, isFromPDP = true)
            trackPDPManage("pdp|ar-manage")
        }

        // nextPickUpAndDelivery is passed as the test tag, not as display text.
        SnsUtils.setPdsText(
            binding?.scheduleAndSaveCtsView?.tvScheduleLabelPds,
            viewModel.pickUpAndDeliveryText,
            TextToken.Size.Medium,
            TextToken.Weight.Regular,
            maxLines =R.integer.lines_count_1,
            textAlign = TextAlign.Start,
            contentDescription = viewModel.nextPickUpAndDelivery,
            TextToken.Color.NeutralHigh
        )
        // The out-of-stock message is shown only on the PDS path.
        if(mainActivityViewModel.isSnsPDSIntegrationEnabled){
            SnsUtils.setPdsText(
                binding?.scheduleAndSaveCtsView?.outOfStockPdsText,
                mainActivityViewModel.getSnsOutOfStockMessageForSubscribedProduct(),
                TextToken.Size.Small,
                TextToken.Weight.Regular,
                maxLines =R.integer.lines_count_2,
                textAlign = TextAlign.Start,
                mainActivityViewModel.getSnsOutOfStockMessageForSubscribedProduct(),
                TextToken.Color.NeutralHigh
            )
        }
    }

    private fun trackActionScheduleAndSave(isChecked: Boolean) {
        // Checked sends the subscribe action and unchecked sends the unsubscribe action. Both use
        // the same label string.
        if (isChecked) {
            viewModel.productTrackAction(
                resources.getString(R.string.unsubscribe_text),
                "ar:subscribe-schedule-and-save",
                frequency, viewModel.product.isProductTrackingDisabled
            )
        } else {
            viewModel.productTrackAction(
                resources.getString(R.string.unsubscribe_text),
                "ar:unsubscribe-schedule-and-save",
                frequency, viewModel.product.isProductTrackingDisabled
            )
        }
    }

    fun trackPDPManage(modelaction: String) {
        // New Schedule and Save users are tracked as "first" and everyone else as "returning". The
        // value is also kept in the field.
        ssCustomerStatus =
            if (mainActivityViewModel.isNewSnSUser()) "first" else "returning"
        val scheduleAndSaveValueMap = hashMapOf<DataKeys, Any>()
        scheduleAndSaveValueMap[DataKeys.SSCUSTOMER_STATUS] = ssCustomerStatus.orEmpty()
        SnsAdobeAnalytics.trackAction(modelaction, scheduleAndSaveValueMap)
    }

    private fun checkForSaveAndScheduledProduct(isChecked: Boolean) {
        setFrequencyLayoutVisibility(isChecked)
        viewModel.isScheduleAndSaveChecked.value = isChecked
        // The undo toast appears only when the flag is set and the product already has a cart
        // quantity above zero.
        if (showSnsToastMessage && viewModel.product.quantity > 0) {
            showSnsUnsubscribeToast()
        }
    }

    private fun showSnsUnsubscribeToast() {
        var displayTime = 8000
        val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>() {}
        val toastMessage = SpannableString(getString(R.string.sns_toast_msg))
        val undoMessage = SpannableString(getString(R.string.undo_msg))
        undoMessage.setSpan(UnderlineSpan(), 0, undoMessage.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        snsUnsubscribeSnackbar = CustomSnackBarBuildList.Factory.createSnackBarSns(
            activity,
            toastMessage,
            undoMessage,
            displayTime,
            { v: View -> },
            { v: View ->
                updateSnsCheckBoxStatus()
                // Undo restores the checkbox and frequency, then re-sends the add-to-cart with the
                // restored state and closes the snackbar itself.
                undoSelectedFrequency()
                // The timer starts only when the subscription LiveData holds true. A null value
                // counts as not subscribed.
                if (viewModel.isSnsSub.value == true) {
                    // Track time for add to cart service
                    startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                }
                viewModel.marketplaceAddToCart(null)

                snsUnsubscribeSnackbar?.dismiss()
            },
            callback
        )
    }

    private fun setFrequencyLayoutVisibility(isChecked: Boolean) {
        // The subscription LiveData is set before the views change, so it always matches the shown
        // cadence state.
        viewModel.isSnsSub.value = isChecked
        if (isChecked) {
            frequencyCadenceTextShow()
        } else {
            frequencyCadenceTextHide()
        }
    }

    private fun frequencyCadenceTextHide() {
        binding?.scheduleAndSaveCtsView?.apply {
            this.view?.visibility = View.GONE
            imageRepeat?.visibility = View.GONE

            // The PDS flag decides which repeat-delivery text view is toggled. The other one keeps
            // its current visibility.
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.GONE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.GONE
            }
        }
    }

    private fun frequencyCadenceTextShow() {
        binding?.scheduleAndSaveCtsView?.apply {
            this.view?.visibility = View.VISIBLE
            imageRepeat?.visibility = View.VISIBLE

            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.VISIBLE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * PRODUCT_QTY drops the fraction, so a quantity of 2.7 is sent as 2.
     */
    internal fun getBundle(): Bundle {
        return bundleOf(
            Pair(
                "SCHEDULE_SAVE_INFO",
                mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, false)
            ),
            Pair(
                "PRODUCT_TITLE",
                viewModel.productName
            ),
            Pair(
                "PRODUCT_TRACKING",
                viewModel.product.isProductTrackingDisabled
            ),
            Pair(
                "PRODUCT_IMAGE",
                viewModel.productImageUrl
            ),
            Pair(
                "PRODUCT_SCHEDULED_DATE",
                mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(
                    viewModel.product.productId
                )
            ),
            Pair(
                "PRODUCT_SUBSCRIBED",
                mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId)
            ),
            Pair("PRODUCT_ID", viewModel.product.productId),
            Pair("SNS_CHECKBOX_CHECKED_STATUS", isChecked),
            Pair("PRODUCT_QTY", productQty.toInt()),
            Pair("PRODUCT_DESC", productModelFromObject.description),
            Pair(
                "ORIGINAL_PRICE",
                viewModel.product.promoPrice.toString()
            )
        )
    }

    fun onToggleClickTrue(
        toggleButton: ToggleButton?,
        addingProductToListTrackAction: String,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean
    ) {
        // Check Network Connectivity
        Settings.GetSingltone().appContext?.let {
            // If appContext is null, nothing runs: there is no add, no error and no state reset.
            if (NetworkUtil.isNetworkAvailable(it)) {
                if (isFromAskAnything) {
                    @Suppress("UNCHECKED_CAST")
                    mainActivityViewModel.setAnalyticsDataForAskAnything(trackingToggleActionValue as HashMap<DataKeys, Any?>)

                }
                handleAddToListAction(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue,
                    isAddedToList
                )
            }
            else {
                // Offline, the added-to-list state is cleared so the UI does not show an add that
                // never happened.
                viewModel.isAddedToProductList = false
                Utils.showNetworkNotAvailableError()
            }
        }
    }

    fun onToggleCLickFalse(
        toggleButton: ToggleButton?,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean,
    ) {
        (mainActivityViewModel.selectedProductModel)?.isItemDeletedFromList = true
        viewModel.deleteFromProductList()
        if (viewModel.isCustomListV1Enabled) {
            Util.customListSnackbar(
                viewModel = mainActivityViewModel,
                toggleAddProductToLists = toggleButton,
                productName = viewModel.productName,
                bpnId = viewModel.product.bpnId,
                shoppingListDataModel = ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                isAddedToList = false
            )
        } else {
            // A count of 1 builds the message for a single product.
            val snackBarText = getString(
                R.string.product_removed, Utils.getMessageForCustomSnackBar(
                    Settings.GetSingltone().appContext,
                    viewModel.productName,
                    1
                )
            )
            val snackBarTextSpann = Utils.getUnderlinedTextForMyListAdd(snackBarText)
            customSnackbarWithADA(
                null,
                snackBarTextSpann,
                Utils.getToastDuration(snackBarText, Settings.GetSingltone().appContext)
            )
        }

        AdobeAnalytics.trackAction(
            "pdp|remove-from-list", trackingToggleActionValue
        )

        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        // When there is no button, the caller's isAddedToList is stored instead.
        mainActivityViewModel.selectedProductModel?.isAddedToProductList = toggleButton?.isChecked ?: isAddedToList
        mainActivityViewModel.selectedProductModel?.let { productModel ->
            if (mainActivityViewModel.isToShowSelectWeightViewForList(productModel)) {
                // Products shown with the weight selector reset their list weight. All others
                // reset their list quantity. Only one of the two is cleared.
                productModel.selectedWeightInProductList = 0f
            } else {
                productModel.quantityAddedInProductList = 0
            }
        }

        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = false
        // The product is dropped from the view-similar selection only while a non-empty OOS
        // product id is set. The contains check means a missing id is left alone.
        Settings.getOosProductId()?.let { it ->
            if (it.isNotEmpty()) {
                mainActivityViewModel.isItemSelectedFromViewSimilar
                if (!mainActivityViewModel.isItemSelectedFromViewSimilar
                        .isEmpty() && mainActivityViewModel.isItemSelectedFromViewSimilar
                        .contains(viewModel.product.productId)
                ) {
                    mainActivityViewModel.isItemSelectedFromViewSimilar
                        .remove(viewModel.product.productId)
                }
            }
        }
    }

    private fun handleToggleClick(toggleButton: ToggleButton?, isAddedToList: Boolean = false) {
        // A signed-out user gets the added state reset and is sent to sign-in, and no list call is
        // made.
        val isLogin: Boolean = UserSession.instance.isLoggedIn(
            Settings.GetSingltone().appContext
        )
        if (isLogin) {
            val extraInfo = HashMap<DataKeys, Any>()
            // The tracking flag is added only when it is non-null, so the map never holds a null
            // value.
            val productTrackingDisabled = productModelFromObject.productTrackingIsDisabled
            if (productTrackingDisabled != null) {
                extraInfo[DataKeys.PRODUCT_TRACKING_DISABLED] = productTrackingDisabled
            }
            extraInfo[DataKeys.PRODUCT_ID] = productModelFromObject.id.orEmpty()

            // Without a button, isAddedToList alone picks add or remove. With a button, its
            // checked state picks the branch instead.
            if (toggleButton == null){
                when (isAddedToList) {
                    true -> onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        extraInfo,
                        isAddedToList
                    )

                    false -> onToggleCLickFalse(toggleButton, extraInfo, isAddedToList)
                }
            }
            toggleButton?.let {
                when (toggleButton.isChecked) {

                    // With custom list V1 enabled, the button's checked state is passed on as
                    // isAddedToList. Otherwise the caller's value is passed unchanged.
                    true -> onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        extraInfo, if (mainActivityViewModel.isCustomListV1Enabled) toggleButton.isChecked else isAddedToList
                    )

                    false -> onToggleCLickFalse(toggleButton, extraInfo, isAddedToList)
                }
            }
        } else {
            viewModel.isAddedToProductList = false
            Utils.launchSignin(this, "productdetail")
        }
    }

    internal fun handleAddToListAction(
        toggleButton: ToggleButton?, addingProductToListTrackAction: String,
        trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean,
    ) {

        // The observer is attached before the request below so this call's result reaches the
        // handler. On failure the added state is reset, and the alert's retry runs this whole
        // method again, including the request.
        viewModel.myListSyncApiResponse.removeObservers(viewLifecycleOwner)
        val previousResponse = viewModel.myListSyncApiResponse.value
        viewModel.myListSyncApiResponse.observe(viewLifecycleOwner) {
            if (it === previousResponse) return@observe
            if (it.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                onAddToListSuccess(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue, isAddedToList
                )
                updateHorizontalOrCarouselProductCardList()
            } else {
                viewModel.isAddedToProductList = false
                Utils.showMyListErrorAlert(
                    it.message, viewModel.product.name
                ) {
                    // Retry adding the product to the list
                    handleAddToListAction(
                        toggleButton, addingProductToListTrackAction, trackingToggleActionValue, isAddedToList
                    )
                }
            }
        }
        viewModel.addToProductList()
    }

    /**
     * Finishes an add-to-list action: shows the confirmation, reports analytics, may auto-clip a
     * deal, and records the product as listed on the shared selected-product model.
     */
    fun onAddToListSuccess(
        toggleButton: ToggleButton?,
        addingProductToListTrackAction: String,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean
    ) {
        val addProductInListToastMsg =
            Utils.getAddToastMsg(
                Utils.getMessageForCustomSnackBar(
                    requireContext(), viewModel.productName,
                    0
                )
            )
        // The custom-list snackbar receives the active shopping list from preferences; the generic
        // snackbar only links to My Items.
        if (mainActivityViewModel.isCustomListV1Enabled) {
            Util.customListSnackbar(
                mainActivityViewModel,
                toggleButton,
                viewModel.productName,viewModel.product.bpnId,ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),true,isAddedToList
            )
        } else {
            // No toggle is passed here, so dismissing this snackbar never moves accessibility
            // focus.
            customSnackbarWithADA(
                null,
                Utils.getUnderlinedTextForMyListAdd(addProductInListToastMsg),
                Utils.getToastDuration(
                    addProductInListToastMsg,
                    Settings.GetSingltone().appContext
                )
            )
        }

        AdobeAnalytics.trackAction(addingProductToListTrackAction, trackingToggleActionValue)
        // Auto-clip runs only when both the deals flag and the A/B test flag are on.
        if (isDealsAutoClipListEnabled()) {
            if (userPreferences.autoClipABTestFlag) {
                autoClipOffer()
            }
        }
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        mainActivityViewModel.selectedProductModel?.let {
            it.isAddedToProductList =
                if (toggleButton == null) isAddedToList else toggleButton.isChecked
            if (mainActivityViewModel.isToShowSelectWeightViewForList(it)) {
                // A weighed item starts at a weight of 1.0 and any other item at a quantity of 1,
                // so exactly one of the two fields is set.
                it.selectedWeightInProductList = "1.0".toFloat()
            } else {
                it.quantityAddedInProductList = 1
            }
        }
        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = true
        // Only when an out-of-stock product id is set, meaning the user came from a view-similar
        // flow, is this product marked as picked there.
        if (Settings.getOosProductId() != null) {
            if (Settings.getOosProductId().isNotEmpty()) {
                mainActivityViewModel.isItemSelectedFromViewSimilar
                    .add(viewModel.product.productId)
            }
        }
    }

    /**
     * str must contain the my_list string in the same case, or indexOf gives -1 and setSpan
     * throws; the span runs from that match to the end of str.
     */
    private fun getUnderlinedText(str: String): SpannableString {
        val spanString = SpannableString(str)
        val myListStr = Settings.GetSingltone().appContext.getString(R.string.my_list)
        spanString.setSpan(
            UnderlineSpan(),
            str.indexOf(myListStr, 0, false),
            str.length,
            0
        )
        spanString.setSpan(
            StyleSpan(Typeface.BOLD),
            str.indexOf(myListStr, 0, false),
            str.length,
            0
        )
        return spanString
    }

    private fun customSnackbarWithADA(
        toggleAddProductToLists: ToggleButton?,
        contentDescription: SpannableString,
        toastDuration: Int
    ) {
        // Returns accessibility focus to the toggle once the snackbar is gone
        val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            // A null toggle makes this a no-op, so focus stays where the system puts it.
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                toggleAddProductToLists?.focusAccessibility()
            }
        }
        // The snackbar is anchored to the sticky CTA so it is not drawn over the add buttons.
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(
            requireActivity(), binding?.stickyCTA, true,
            contentDescription,
            toastDuration,
            View.OnClickListener {
                HomeFragment.shouldTrackStateOnHomeLanding = false
                HomeFragment.shouldTrackStateProductLanding = true
                // The click can arrive after the fragment is detached; requireActivity below would
                // throw then.
                if (activity != null) {
                    MyItemsFragment.openMyProductTab = true
                    if (customSnackBar != null)
                        customSnackBar!!.dismiss()
                    AdobeAnalytics.trackAction(
                        "toast|my-list",
                        hashMapOf<DataKeys, Any?>()
                    )
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        mainActivityViewModel.addToListLiveData.postValue(true)
                    } else{
                        (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(
                            R.id.myItemsContainerFragment
                        )
                    }
                }
            },
            callback
        )
    }

    // Moves accessibility focus to this view once the fragment is resumed
    internal fun View.focusAccessibility(): Job = lifecycleScope.launchWhenResumed {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun setAddCTASelectWeigtCTAListener() {
        setNextOrderScheduledDate()
    }

    private fun setNextOrderScheduledDate() {
        val subscriptionData = userPreferences.getSnSAllSubscriptionList()
        var displayedDateString: String? = null
        // Each level of the subscription data may be null; any missing level leaves no date and
        // hides both date views.
        if (subscriptionData != null && subscriptionData.fulfillment != null && subscriptionData.fulfillment.nextOrderFulfillmentDate != null) {
            // The date arrives as yyyy-MM-dd and is shown as short month, a period, then the day.
            displayedDateString = TimeUtil.getFormattedDate(
                subscriptionData.fulfillment.nextOrderFulfillmentDate,
                "yyyy-MM-dd",
                "MMM. d"
            )
        }
        if (displayedDateString.isNotNullOrEmpty()) {
            binding?.textNextScheduledOrderDate?.text =
                viewModel.nextSnSRecurringOrderDateText + displayedDateString
            binding?.textNextScheduledOrderDatePds?.let {
                val text = viewModel.nextSnSRecurringOrderDateText + displayedDateString
                SnsUtils.setPdsText(
                    it, text, TextToken.Size.Medium, TextToken.Weight.SemiBold, R.integer.lines_count_1,
                    TextAlign.Center, text, TextToken.Color.NeutralHigh
                )
            }
        } else {
            binding?.textNextScheduledOrderDate?.visibility = View.GONE
            binding?.textNextScheduledOrderDatePds?.visibility = View.GONE
        }
    }

    private fun openProductWeight(selectWeightStepper: SelectWeightStepperView) {
        // Assigned first because openProductWeight reads it back with !!.
        mainActivityViewModel.selectedProductModel = productModelFromObject
        // A shared global, so cart-update errors raised from the weight picker are tagged with
        // this page.
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        mainActivityViewModel.openProductWeight(
            mainActivityViewModel.selectedProductModel!!,
            selectWeightStepper
        )
    }

    private fun setOnScrollChangeListener() {
        binding?.rootScrollLayout?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            Handler().postDelayed({
               trackPDPScrollActions()
            }, 1)
            if (ViewVisibilityChecker.isVisible(rvSponsoredProducts)) {
                checkSponsoredAdViewImpression()
            }
        })
    }

    private fun trackPDPScrollActions() {
        val listAdapter = binding?.productDetailsIngredientList?.adapter as? PDPIngredientsDetailListAdapter

        // Titles are matched literally; -1 means no adapter or no such section, and tracking is
        // skipped.
        val ingredientsListPosition = listAdapter?.getItemList()?.indexOfFirst {
            it.title == "Ingredients"
        } ?: -1

        val productDetailsListPosition = listAdapter?.getItemList()?.indexOfFirst {
            it.title == "Product Details"
        } ?: -1

        if (ingredientsListPosition != -1 && !pdpIngredientsTrackAction) {
            val ingredientsHeaderView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    ingredientsListPosition
                )
            if (Util.isVisible(ingredientsHeaderView)) {
                val trackingData = HashMap<DataKeys, Any>()
                trackingData[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = "shop:product-details"
                // The flag is set before tracking, so each section is reported at most once per
                // fragment instance.
                pdpIngredientsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|ingredients", trackingData)
            }
        }

        if (productDetailsListPosition != -1 && !pdpDetailsTrackAction) {
            val productDetailsHeaderView =
                binding?.productDetailsIngredientList?.layoutManager?.findViewByPosition(
                    productDetailsListPosition
                )
            if (Util.isVisible(productDetailsHeaderView)) {
                pdpDetailsTrackAction = true
                PDPAdobeAnalytics.pdpTrackAction("scroll:pdp|product-details", HashMap())
            }
        }
    }

    private fun trackMkpErrorAnalytics(errorCode: String?,errorMessage: String?) {
        if(viewModel.isFromMarketplace){
            MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_ERROR",errorCode,errorMessage)
        }
    }

    fun launchSNSErrorAlert(subscribed: Boolean) {
        val topMargin = resources.getDimensionPixelOffset(R.dimen.margin_28)
        val bottomMargin = resources.getDimensionPixelOffset(R.dimen.margin_16)
        val title =
            if (subscribed) aemWebAppMessagesPreference.snsCartSubscribeErrorTitle else aemWebAppMessagesPreference.snsCartUnSubscribeErrorTitle
        val body =
            if (subscribed) aemWebAppMessagesPreference.snsCartSubscribeErrorMessage else aemWebAppMessagesPreference.snsCartUnSubscribeErrorMessage
        val actionButtonText =
            if (subscribed) aemWebAppMessagesPreference.snsCartSubscribeErrorAction else aemWebAppMessagesPreference.snsCartUnSubscribeErrorAction
        val mIconImageResourceId = R.drawable.ic_sns_alert
        val umaAlertBottomSheet = UmaAlertBottomSheet.getInstance()
        val argMap1 = bundleOf(
            "UMA_ALERT_BOTTOM_SHEET" to UmaAlertBottomSheetData(
                dialogMessage = body,
                positiveButtonText = actionButtonText, dialogMessageTopMargin = topMargin, showNegativeButton = false,
                dialogTitle = title, dialogTitleGravity = Gravity.CENTER, ctaCloseVisibility = false,
                rootContainerBottomPadding = bottomMargin, alertIcon = mIconImageResourceId
            )
        )
        umaAlertBottomSheet.arguments = argMap1
        umaAlertBottomSheet.show(childFragmentManager, "UmaAlertBottomSheet")
    }

    fun resetSNSData() {
        if (isSNSCBClicked) {
            // Reverts the subscribe checkbox to its state before the failed request: checked
            // becomes unchecked, and unchecked becomes checked.
            if (checkedStateAsPerPDSFlag) {
                showSnsToastMessage = false
                viewModel.isSnsSub.value = false
                checkedStateAsPerPDSFlag = false
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            } else {
                viewModel.isSnsSub.value = true
                checkedStateAsPerPDSFlag = true
                checkForSaveAndScheduledProduct(checkedStateAsPerPDSFlag)
            }
        }
    }

    private fun handleApiError(response: DataWrapper<*>) {
        // New user scenario for API failure
        if (mainActivityViewModel.isNewSnSUser() && viewModel.checkItemisAlreadyInCart() && isSNSCBClicked) {
            val value = viewModel.isSnsSub.value
            value?.let {
                trackMkpErrorAnalytics(response.errorCode,aemWebAppMessagesPreference.snsCartSubscribeErrorMessage)
                // The alert is chosen from isSnsSub before resetSNSData flips it, so this order
                // picks the subscribe or unsubscribe wording.
                launchSNSErrorAlert(it)
                resetSNSData()
            }
        }
        else  {
            // The response message, which may be null, becomes the dialog body and the analytics
            // error text.
            var message = if (response.message.equals(getString(R.string.service_problem_text))) {
                getString(R.string.service_problem_text)
            } else {
                response.message
            }
            trackMkpErrorAnalytics(response.errorCode,message)
            displayError(getString(R.string.service_problem_title), message,
                { dialog, _ -> dialog.dismiss() }, null, Gravity.CENTER)
        }
    }

    /**
     * Every observer below is bound to viewLifecycleOwner, so this must run after the view exists.
     * All lateinit observer fields and productModelFromObject must be assigned first, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private fun initObservers() {
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner, productDetailsObserver)
        viewModel.productOffersLiveData.observe(viewLifecycleOwner, productOffersObserver)
        viewModel.productsRelatedLiveData.observe(viewLifecycleOwner, productsRelatedObserver)
        viewModel.productRatingLiveData.observe(viewLifecycleOwner, productRatingObserver)
        viewModel.deleteItemFrmListLiveData.observe(viewLifecycleOwner, deleteItemFrmListObserver)
        viewModel.productDetailsV2LiveData.observe(viewLifecycleOwner, productDetailsObserverV2)
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A Success with a null or empty id list refreshes nothing. A Failure
                    // refreshes only the one product that failed.
                    if (!it.productIdList.isNullOrEmpty()) {
                        emitRelatedFeaturedListToBeRefreshed(it.productIdList)
                    }
                }

                is UpdateProductListState.Failure -> {
                    emitRelatedFeaturedListToBeRefreshed(
                        listOfNotNull(it.productModel.id)
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }

        mainActivityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            viewModel.updateProductStepper(it)
            binding?.viewModel = viewModel
            productModelFromObject.run {
                // Values from the shared selection apply only when it refers to this page's
                // product. Each plain field and its State counterpart get the same value so they
                // stay in step.
                if (id == it.id) {
                    selectedWeight = it.selectedWeight
                    selectedWeightState = it.selectedWeight.toDouble()
                    maxWeight = it.maxWeight
                    maxWeightState = it.maxWeight.toDouble()
                    // incrementWeight is only overwritten when an increment is present, while
                    // weightIncrement itself is copied even when null.
                    it.weightIncrement?.let { increment -> incrementWeight = increment.toFloat() }
                    weightIncrement = it.weightIncrement
                    qty = it.qty
                    qtyState = it.qty
                }
            }
        }

        viewModel.getCartV2Response().observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
               if (activity != null) {
                    (activity as MainActivity?)?.showToastForFlashBigCartAndMTO()
                }
                updateHorizontalOrCarouselProductCardList()
                updateCartBadge()

                // Tracking fires for a button-initiated add, for a remove_cart action, or, when
                // the flag is on, for stepper quantity changes.
                if (isAddToCartButtonClick || (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() &&
                            (viewModel.product.actionName == "add_quantity" || viewModel.product.actionName == "remove_quantity")) ||
                    viewModel.product.actionName == "remove_cart") {
                    // Cleared before tracking so one click is tracked once, not again on the next
                    // cart response.
                    isAddToCartButtonClick = false
                    trackUAEAddToCart(it)
                }
                showPriceDifferenceToast()

                val marketPlaceCart = (it.data as? MarketplaceCart)?.marketPlaceCart
                if (!marketPlaceCart.isNullOrEmpty()) {
                    // Only the first entry not flagged as a marketplace cart is used, and only if
                    // it carries an item list.
                    val marketCartItem = marketPlaceCart.firstOrNull { item -> !item.isMarketPlaceCart }
                    if (marketCartItem != null && marketCartItem.cartItemsList != null) {
                        itemAddedToCartIsSuccess(true, marketCartItem)
                    }
                }
            } else {
                endProgressDialog()
                handleApiError(it)
            }
            // Runs on both success and failure so the list reflects the latest cart state either
            // way.
            refreshAdapter()
        }

        viewModel.cartCount.observe(viewLifecycleOwner) {
            // The seller sheet appears only for marketplace products and only when the observed
            // count is 0.
            if (viewModel.isFromMarketplace && it == 0) {
                val selectedSeller = SellerDataHelper.getSelectedSellerItemUiModel()
                val sellerAddToCartBottomSheet = SellerAddToCartBottomSheet.newInstance(
                    sellerId = selectedSeller?.sellerId,
                    sellerName = selectedSeller?.sellerName,
                    itemPriceAmount = viewModel.product.price.toString(),
                    minimumAmount = selectedSeller?.minOrderAmount,
                    shippingAmount = selectedSeller?.shippingFee,
                    domesticShippingFree = selectedSeller?.domesticShippingFreeThreshold
                )
                sellerAddToCartBottomSheet.show(
                    childFragmentManager,
                    "AddToCartFragment"
                )

                // The list refreshes when the sheet posts a result under this key.
                sellerAddToCartBottomSheet.setFragmentResultListener(
                    "cart_result_request_key"
                ) { _, _ ->
                    refreshAdapter()
                }
            }

            // Runs on every emission. The stored count is the observed count plus the pending
            // step, e.g. 2 + 1 is saved as "3".
            viewModel.updateCartCount(
                CartCountEntity(
                    sellerId = viewModel.sellerId,
                    cart_count = (it + viewModel.qtyIncDecValue).toString()
                )
            )
        }

        viewModel.wineShopCartCount.observe(viewLifecycleOwner) {
            val wallGuardedPreferences = wallGuardedPreferences
            // The sheet opens only for the wine program, at a count of exactly 1, after a
            // button-initiated add.
            if (viewModel.wineWalledGardenProgram && it == 1 && isAddToCartButtonClick) {
                walledGardenAddToCartBottomSheet = WalledGardenAddToCartBottomSheet.create(
                    WalledGardenAddToCartBottomSheetModel(
                        headerColour = R.color.wineshop_carousel_title_color,
                        logoUrl = wallGuardedPreferences.getWgHeaderThumbnailImageUrl(),
                        logoDescription = "",
                        title = String.format("Added to %s order", wallGuardedPreferences.getWgTitle()),
                        subTitleFirst = "Shipping fee <b>calculated at checkout</b>",
                        subTitleSecond = "",
                        continueButtonTitle = "Continue shopping",
                        nextScreenButtonTitle = "Go to cart",
                        showToastOnSuccess = true,
                        onlyCheckBottomBackgroundColor = true,
                    )
                )
                walledGardenAddToCartBottomSheet.show(childFragmentManager, "AddToCartFragment")
                walledGardenAddToCartBottomSheet.setOnClickListener(this)
            }
        }

        viewModel.recipeLiveData.observe(viewLifecycleOwner) { recipeWrapper ->
            val recipeList: MutableList<MealsRecipeUiModel> = if (recipeWrapper.dataList.isEmpty()) {
                // An empty result still flows through, so the meals carousel is removed below.
                adjustCarouselPadding()
                mutableListOf()
            } else {
                (recipeWrapper.dataList as MutableList<MealsRecipeUiModel>).apply {
                    removeAll { recipe -> recipe.recipeId == null }
                }
            }
            updateMealsCarouselView(recipeList)
            if (viewModel.scrollToMealsRecipe) {
                scrollToMealsCarousal()
            }
            // Cleared after every emission so the scroll happens at most once per request.
            viewModel.scrollToMealsRecipe = false
            // Compared with true because the setting is nullable; null counts as off.
            if (mainActivityViewModel.changeRecipeCarouselPlacement == true) {
                fetchRelatedProducts()
            }
            fetchFeaturedItems()
        }

        viewModel.lastOpenedWarningTitle.observe(viewLifecycleOwner) {
            mainActivityViewModel.isOpenedWarningBottomSheet = it.isNotEmpty()
        }

        observeCartCountUpdates()

        viewModel.sponsoredProductsLiveData.observe(
            viewLifecycleOwner,
            sponsoredProductsObserver
        )
    }

    // Shows the meals recipes either in the vertical carousel list or in the carousel view.
    fun updateMealsCarouselView(carouselList: List<MealsRecipeUiModel>) {
        // Removed first so a repeat emission never leaves a duplicate or stale meals carousel.
        binding?.carouselView?.removeCarouselById("CAROUSEL_MEALS_RECIPES")
        if (isToDisplayCarouselProduct && carouselList.isNotEmpty()) {
            val hasSponsoredRecipe = carouselList.any { it.isSponsored == true }
            val carouselUiModel = CarouselUiModel(
                productList = carouselList.toMutableStateList(),
                carouselPosition = 1,
                carouselTitleStr = getString(R.string.pdp_meals_recipes_title),
                carouselSubTitleStr = "",
                carouselViewAllStr = "",
                isSponsoredAvailable = hasSponsoredRecipe,
                topPadding = R.dimen.margin_10,
                bottomPadding = R.dimen.margin_16,
                bgColor = R.color.uma_neutral_d2_7,
                itemType = 1
            )
            // Added only if no model already sits at position 1. Sorting keeps the list ordered by
            // position, e.g. positions 0, 2, plus 1 become 0, 1, 2.
            if (!isCarouselUiModelExistInList(viewModel._relatedProductFeatureDataList, 1)) {
                viewModel._relatedProductFeatureDataList.apply {
                    add(carouselUiModel)
                    sortBy { it.carouselPosition }
                }
            }
            bindVerticalCarouselComponent()
            // Returning here keeps the meals from also appearing in the horizontal carousel view.
            return
        }
        binding?.carouselView?.replaceCarousel(
            viewModel.getMealsCarousel(
                "CAROUSEL_MEALS_RECIPES",
                getString(R.string.pdp_meals_recipes_title),
                carouselList,
                Carousel.AdapterSettings(
                    RecipeCarouselAdapter(
                        ::setScrollToMealRecipe,
                        carouselList.toMutableList(),
                        isSponsoredAvailable = carouselList.any { it.isSponsored == true },
                        isFromPdp = true
                    ),
                    { adapter, _ -> (adapter as RecipeCarouselAdapter).setRecipesList(carouselList.toMutableList()) }
                )
            )
        )
    }

    /**
     * Stops at the first matching position; an empty list gives false.
     */
    fun isCarouselUiModelExistInList(carouselUiModelList: List<CarouselUiModel<*>>, carouselPosition: Int): Boolean {
        carouselUiModelList.forEach {
            if (it.carouselPosition == carouselPosition) {
                return true
            }
        }
        return false
    }

    internal fun setScrollToMealRecipe(value : Boolean) {
        viewModel?.scrollToMealsRecipe = value
    }

    private fun trackUAEAddToCart(response: DataWrapper<*>) {
        val cartResponse = response.data as? MarketplaceCart
        // Matching ignores case, but the result is always the lowercase literal. The quantity
        // actions are recognised only while the one-tag V2 flag is on. Anything unmatched tracks
        // as an empty action name.
        val actionName = run {
            if (viewModel.product.actionName.equals("cart_add", ignoreCase = true)) {
                "cart_add"
            } else if (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() && viewModel.product.actionName.equals("add_quantity", ignoreCase = true)) {
                "add_quantity"
            } else if (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled() && viewModel.product.actionName.equals("remove_quantity", ignoreCase = true)) {
                "remove_quantity"
            } else if (viewModel.product.actionName.equals("remove_cart", ignoreCase = true)) {
                "remove_cart"
            }
            else {
                ""
            }
        }
        // The two clearAttributionToken calls take opposite flags, so exactly one of them gets
        // true per event. For "cart_add" it is the call after tracking, otherwise the call before
        // it.
        ServerSideTrackingHelper.clearAttributionToken("cart_add" != actionName)
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productModelFromObject, cartResponse?.marketPlaceCart?: arrayListOf(), actionName, AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""), true))
        ServerSideTrackingHelper.clearAttributionToken("cart_add" == actionName)
    }

    override fun continueBtnClick() {
        walledGardenAddToCartBottomSheet.dismiss()
    }

    override fun navigateToNextScreen() {
        // Dismisses the sheet before leaving for the cart.
        walledGardenAddToCartBottomSheet.dismiss()
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    private fun showProductBaseVariants(productVariantList: ArrayList<BaseVariantDataChildList>?) {
        if (productVariantList == null) return
        // A variant with neither name nor size cannot be shown as a chip
        val isEmptyName =  productVariantList.find { it?.name.isNullOrEmpty()  && it?.size.isNullOrEmpty() } != null
        // Returns before any visibility change, so the group keeps whatever state it had.
        if (binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup == null) return
        // One variant with neither name nor size hides the whole chip group, not just that chip.
        if (!productVariantList.isNullOrEmpty() && !isEmptyName) {
            // Clears chips left by an earlier call before new ones are built.
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.removeAllViews()
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.createChip(
                productVariantList, MAX_BASE_VARIANT_ROW_COUNT, viewModel.productPrice, viewModel.displayUnitTypeMeasure)
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.setSelectionRequired(true)
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.setOverallCheckedListener { productUPCChipList,baseVariant, isChecked ->
                if (isChecked) {
                   val model = ProductModel()
                    model.id = baseVariant.bpnId
                    model.upc = baseVariant.upc
                    model.description = productModelFromObject.description
                    model.isToShowBaseVariantPDP = true
                    model.isPdpBaseVariantClick = true
                    val mainActivityViewModel = mainActivityViewModel
                    mainActivityViewModel?.openProductDetails(model, 0)
                    productUPCChipList.contentDescription = ""
                }
            }
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.visibility = View.VISIBLE
        }
        else {
            binding?.productDetailHeaderRedesign?.baseVariantFilterChipGroup?.visibility = View.GONE
        }

    }

    private fun adjustCarouselPadding() {
        val marginSp = 8
        // Scaled by screen density and truncated, e.g. 8 at density 2.625 gives 21px.
        val marginPx = (marginSp * Settings.GetSingltone().appContext.resources.displayMetrics.density).toInt()

        val layoutParams = binding?.viewSaperatorCarousel?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, marginPx, 0, 0)
    }

    private fun scrollToMealsCarousal() {
        binding?.apply {
            var indexOfMealsRecipeCarosal = carouselView.getList().indexOfFirst { it.id == "CAROUSEL_MEALS_RECIPES" }
            // indexOfFirst gives -1 when no meals carousel exists, which equals NO_POSITION.
            if(indexOfMealsRecipeCarosal != RecyclerView.NO_POSITION) {
                val viewAtPositionIfExists = carouselView.findViewHolderForLayoutPosition(indexOfMealsRecipeCarosal)?.itemView
                // Scrolls only if that item already has a laid-out view holder; otherwise nothing
                // happens.
                if(viewAtPositionIfExists != null) {
                    rootScrollLayout?.requestChildFocus(carouselView, viewAtPositionIfExists)
                }
            }
        }
    }

    private fun setProductTextSize() {
        binding?.productDetailHeaderRedesign?.priceUnitField?.originalPriceTextSize = 42
    }

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var isFromCartFragment: String

    private var deepLinkQuantity: Int = 0

    /**
     * Requires viewModel to be assigned first, since several keys are written straight into it.
     * Each flag changes only when its key is present, so a missing key keeps the value already
     * held rather than resetting it to false.
     */
    private fun checkArgs(): ProductObject? {
        val mBundle = arguments
        mBundle?.apply {
            if (containsKey("IS_FROM_LAST_ORDER")) {
                isFromLastOrder = getBoolean("IS_FROM_LAST_ORDER")
            }
            if (containsKey("IS_FROM_OFFER_DETAILS_PAGE")) {
                isFromOfferDetails = getBoolean("IS_FROM_OFFER_DETAILS_PAGE")
            }
            if (containsKey("IS_PROP65_CLICKED")) {
                isProp65Clicked = getBoolean("IS_PROP65_CLICKED")
            }
            if (containsKey("IS_FROM_CART")) {
                isFromCart = getBoolean("IS_FROM_CART")
            }
            if (containsKey("POSITION")) {
                gridPosition = getInt("POSITION")
            }
            if (containsKey("FROM_DEEPLINK")) {
                fromDeepLink = getBoolean("FROM_DEEPLINK")
            }

            if (containsKey("IS_FROM_MARKET_PLACE")) {
                with(viewModel) { isFromMarketplace = getBoolean("IS_FROM_MARKET_PLACE") }
            }

            if (containsKey("product_id")) {
                // A missing or null product_id is stored as an empty string, never as null.
                viewModel.productIdFromMkpDeeplink = getString("product_id") ?: ""
            }

            if (containsKey("isMkpPDPFlowFromDeepLink")) {
                viewModel.isPDPFromMkpDeeplink = getBoolean("isMkpPDPFlowFromDeepLink")
            }
            if (containsKey("IS_FROM_SELLER_SEARCH")) {
                isFromSellerSearch = getBoolean("IS_FROM_SELLER_SEARCH")
            }
            if (containsKey("IS_ITEM_OUT_OF_STOCK")) {
                isItemOutOfStock = getBoolean("IS_ITEM_OUT_OF_STOCK")
            }
            if (containsKey("IS_FROM_CHAT")) {
                isFromChat = getBoolean("IS_FROM_CHAT")
            }
            if (containsKey("IS_FROM_ORDER_ITEM_DETAILS")) {
                isFromOrderItemDetail = getBoolean("IS_FROM_ORDER_ITEM_DETAILS")
            }
            if (containsKey("IS_FROM_WINE_SCREEN")) {
                viewModel.setWineWalledGardenProgram(getBoolean("IS_FROM_WINE_SCREEN"))
            }
            if (containsKey("IS_FROM_QUICK_ADD")) {
                isFromQuickAdd = getBoolean("IS_FROM_QUICK_ADD")
            }
            if (containsKey("IS_FROM_BIA_SNS")) {
                isFromBiaSns = getBoolean("IS_FROM_BIA_SNS")
            }
            if (containsKey("IS_FROM_CROSS_SELLER_SEARCH")) {
                isFromCrossSellerSearch = getBoolean("IS_FROM_CROSS_SELLER_SEARCH")
            }
            if (containsKey("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED")) {
                isFromGlobalSearchAndMKPUnifiedItem =
                    getBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED")
            }
            if (containsKey("IS_FROM_LANDING_PAGE")) {
                isFromLandingPage = getBoolean("IS_FROM_LANDING_PAGE")
            }
            if (containsKey("IS_FROM_DFTA")) {
                isFromDFTA = getBoolean("IS_FROM_DFTA")
            }
            if (containsKey("PAGE_UID")) {
                viewModel.pageUid = getString("PAGE_UID")
            }
            if (containsKey("IS_FROM_SHOPPING_LIST")) {
                isFromShoppingList = getBoolean("IS_FROM_SHOPPING_LIST")
            }
        }

        // Returns null only when there is no arguments bundle. Otherwise it fills the view model's
        // own product object and returns that same object, and any key that is absent leaves the
        // product's current field untouched.
        return if (mBundle == null) null else viewModel.product.apply {
            if (mBundle?.containsKey("PRODUCT_ID") == true) {
                productId = mBundle.getString("PRODUCT_ID")
            }
            if (mBundle?.containsKey("PRODUCT_PRICE") == true) {
                price = mBundle.getDouble("PRODUCT_PRICE")
            }
            if (mBundle?.containsKey("FEATURED") == true) {
                isFeatured = mBundle.getBoolean("FEATURED")
            }
            if (mBundle?.containsKey("FEATURED_PRODUCT_ID") == true) {
                featuredProductId = mBundle.getString("FEATURED_PRODUCT_ID")
            }
            if (mBundle?.containsKey("PAGE_IMPRESSION_ID") == true) {
                pageImpressionId = mBundle.getString("PAGE_IMPRESSION_ID")
            }
            if (mBundle?.containsKey("CAROUSEL_SECTION") == true) {
                carouselSection = mBundle.getString("CAROUSEL_SECTION")
            }
            if (mBundle?.containsKey("AGREEMENT_ID") == true) {
                agreementId = mBundle.getString("AGREEMENT_ID")
            }
            if (mBundle?.containsKey("PAST_PURCHASED") == true) {
                isPastPurchased = mBundle.getBoolean(("PAST_PURCHASED"))
            }
            if (mBundle?.containsKey("PAGE_ACTION") == true) {
                evar12 = mBundle.getString(("PAGE_ACTION"))
            }
            if (mBundle?.containsKey("ZONE_ANALYTICS") == true) {
                aemZoneAnalytics = mBundle.getString(("ZONE_ANALYTICS"))
            }
            // The null default means a stored non-string value arrives as null instead of failing.
            if (mBundle?.containsKey("ANALYTICS_PRODUCT_ROW_SLOT_POSITION") == true) {
                viewModel.analyticsProductRowSlotPosition = mBundle.getString(
                        "ANALYTICS_PRODUCT_ROW_SLOT_POSITION",
                        null
                    )
            }
            if (mBundle?.containsKey("ANALYTICS_PRODUCT_CAROUSEL_TYPE") == true) {
                viewModel.analyticsCarouselType = mBundle.getString(
                        "ANALYTICS_PRODUCT_CAROUSEL_TYPE",
                        null
                    )
            }
            if (mBundle?.containsKey("ANALYTICS_SEARCH_TERM") == true) {
                viewModel.analyticsSearchTerm = mBundle.getString(
                        "ANALYTICS_SEARCH_TERM",
                        null
                    )
            }
            if (mBundle?.containsKey("IS_FROM_ASK_ANYTHING") == true) {
                isFromAskAnything = mBundle.getBoolean("IS_FROM_ASK_ANYTHING")
            }
        }
    }

    /**
     * The cart quantity goes to the product as a Float and to the UI as a Double. Both come from
     * the same getQuantityFromCart value.
     */
    private fun initQuantity() {
        viewModel.product.quantity = viewModel.getQuantityFromCart().toFloat()

        updateQuantityUI(viewModel.getQuantityFromCart().toDouble())
    }

    /**
     * Clips only when the selected product has a single coupon and its first offer is unclipped
     * both on the product and in the offer details read through OffersDBManager. This avoids
     * clipping again an offer that was already clipped elsewhere.
     */
    private fun autoClipOffer() {
        if (mainActivityViewModel.selectedProductModel != null && mainActivityViewModel.selectedProductModel?.hasSingleCoupon() == true) {
            val offerObject = mainActivityViewModel.selectedProductModel?.offers?.first()
            var offerDetailObj: OfferObject? = null
            if (offerObject?.isClipped == false && mainActivityViewModel.selectedProductModel != null && mainActivityViewModel.selectedProductModel?.offers?.firstOrNull() != null) {
                offerDetailObj = OffersDBManager().getOfferDetailsById(
                    mainActivityViewModel.selectedProductModel?.offers?.firstOrNull()?.id.orEmpty()
                )
            }
            if (offerObject?.isClipped == false && offerDetailObj?.isClipped != true && offerObject != null) {
                // The offer is tagged with the product id before clipping, so the clip call
                // receives it already linked to this product.
                offerObject.productId = mainActivityViewModel.selectedProductModel?.id
                mainActivityViewModel.clipOffer(offerObject, product = mainActivityViewModel.selectedProductModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The DFTA state is read again on every resume, so a change made while this screen was
        // hidden is applied before the UI update below.
        viewModel.setDftaFlowActive(mainActivityViewModel.isDftaActive)
        handleUiForDFTAFlow()
        hideKeyboard()

    }

    private fun reloadDataAndUI(){
        // The flag is cleared before the fetch, so a later call runs the refresh only after
        // another dismissal sets it again.
        if(isSaveAndScheduledDialogDismiss()){
            isSaveAndScheduledDialogDismiss(false)
            mainActivityViewModel.fetchSnSAllSubscriptionList()
            // The observer is tied to viewLifecycleOwner, so its UI updates stop once the view is
            // destroyed.
            mainActivityViewModel.snSAllSubscriptionListApiOberver.observe(viewLifecycleOwner){
                setSaveAndScheduleSubscriptionView(binding)
                getScheduleAndSaveLayoutVisibility();
                binding?.saveAndScheduleButton?.text = mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, true)
                setScheduleAndSaveLayoutVisibility(true)

            }
            userPreferences.subscrptionsApiCallrequired = false
        }

    }

    fun prop65Clicked() {
        pdpTrackScreen = "Prop-65-Warning"

        // Analytics tracking for the Prop 65 warning
        viewModel.pdpTracking(pdpTrackScreen.orEmpty())

        // Scroll to the bottom of the page, where the warning is shown
        binding?.let { binding ->
            binding.rootScrollLayout.post {
                binding.rootScrollLayout.smoothScrollTo(0, binding.rootLayout.bottom)
            }
        }
    }

    fun reviewClicked() {
        // Clear old reviews and set up new review details
        showLoading()
        // The observers are set up before the fetch so that its loading and error states are
        // picked up.
        configureApiProgressAndErrorObserver()

        // Old reviews are cleared before the new product identifiers are set, so the previous
        // product's reviews are not shown with this product's details.
        allReviewsViewModel.clearReviews()
        allReviewsViewModel.observeForProductDetailPage = true
        allReviewsViewModel.productImageUrl = viewModel.productImageUrl
        allReviewsViewModel.productName = viewModel.productName
        allReviewsViewModel.productUpcId = viewModel.product.productUpc.orEmpty()
        allReviewsViewModel.productBpnId = viewModel.product.bpnId.orEmpty()
        allReviewsViewModel.merchantId = com.gg.uma.api.util.Utils.getReviewsMerchantId()
        allReviewsViewModel.productId = viewModel.product.productId.orEmpty()
        allReviewsViewModel.isFromMarketplace = viewModel.isFromMarketplace

        // Fetch new review data
        allReviewsViewModel.fetchAllReviewsDetails()

        // Track the review link click
        viewModel.trackReviewClickAction()
    }

    fun navigateToMkpFaq() {
        (activity as? MainActivity)?.onClickOfFAQAndPolicy(
            AllWebviewUrl.getMkpFaqURL(), getString(R.string.marketplace_FAQs)
        )
    }

    fun soldAndFulfilledByClicked() {
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_SOLD_AND_FULFILLED")

        //From order item details, or from the cart while the home screen is displayed
        if (isFromOrderItemDetail || (isCartExistingInBackstack() && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                activity as BaseActivity
            ) is HomeFragment)
            ){
            // The selected seller is stored before the launch so the seller landing screen can
            // read it.
            SellerDataHelper.setSelectedSellerItemUiModel(
                SellerListItemUiModel(
                    sellerId = viewModel.sellerId,
                    sellerName = viewModel.sellerName,
                )
            )
            (activity as? MainActivity)?.launchSellerLandingTroughCartToPDPOrOrderItemDetailFragment()
        }
        //From search result
        else if (isFromGlobalSearchAndMKPUnifiedItem || isFromCrossSellerSearch||isCartExistingInBackstack()) {
            (activity as? MainActivity)?.launchSellerLandingFromCrossSellerToPDP()
        }
        //From traditional PDP to MKP PDP
        else  {
            if(isFromLandingPage){
                (activity as? MainActivity)?.launchSellerLandingFromAEMLandingToPDP()
            }else{
                (activity as? MainActivity)?.launchSellerLandingFragment()
            }

        }

    }

    private fun mkpBannerCTAClicked() {
        // Pop the back stack entry before opening the marketplace landing page.
        if (isCartExistingInBackstack()) { //cart is existing in backstack in this case
            (activity as? MainActivity)?.fm?.popBackStackImmediate()
        }
        if(isFromGlobalSearchAndMKPUnifiedItem){
            (activity as? MainActivity)?.launchMarketplaceLandingFragmentFromGlobalSearchToPdp()
        }else  (activity as? MainActivity)?.launchMarketplaceLandingFragment()
    }

    private fun trackState() {
        // The first match wins. Modify-order mode takes priority over the out-of-stock,
        // marketplace and wine screens.
        val status = when {
            MainActivity.isInModifyOrderMode() -> {
                AnalyticsScreen.EDIT_ORDER_PDP
            }
            isViewAllRelatedProduct && viewModel.product.isItemOutOfStock -> {
                // The related-product page action is set only on this branch; every other branch
                // leaves it unchanged.
                relatedProductPageAction = "similar-items_aisles"
                AnalyticsScreen.SIMILAR_ITEM_AISLE
            }
            viewModel.isFromMarketplace -> AnalyticsScreen.PRODUCT_DETAIL_MARKETPLACE
            viewModel.wineWalledGardenProgram -> AnalyticsScreen.PRODUCT_DETAIL_WINE_SHOP
            else -> AnalyticsScreen.PRODUCT_DETAIL
        }
        PDPAdobeAnalytics.pdpTrackState(
            status, getProductDataMap()
        )
    }

    private fun trackUAEPDPPage() {
        if (!viewModel.shouldTrackPDPPage(isViewAllRelatedProduct)) {
            // The context data is stored on the view model first and then sent, so the sent state
            // is the same data kept for later reads.
            viewModel.pageLoadUaeContextData =
                ServerSideTrackingHelper.generateUAEContextDataForPDPage(
                    productModelFromObject, viewModel.product,
                    viewModel.analyticsProductRowSlotPosition
                )
            ServerSideTagAgent.trackState(viewModel.pageLoadUaeContextData)
        }
    }

    private fun getProductDataMap(): HashMap<DataKeys, Any> {
        val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
        // Position, media placement and nav are added only for featured products whose arguments
        // carry a position, so the position reads in getMediaPlacement see a real value here.
        if (viewModel.product.isFeatured && arguments != null && arguments?.containsKey(ANALYTICS_POSITION) == true) {
            map[DataKeys.PRODUCT_POSITION] = arguments?.getInt(ANALYTICS_POSITION)
            map[DataKeys.MEDIAPLACEMENT] = getMediaPlacement(productModelFromObject)
            map[DataKeys.NAV] = getNav(productModelFromObject)
        }
        map[DataKeys.AEM_ZONE_ANALYTICS] = arguments?.getString(ZONE_ANALYTICS_NAME)
        // Bundle.getBoolean returns false for a missing key; the entry is null only when there are
        // no arguments at all.
        map[DataKeys.IS_DYNAMIC_CAROUSEL] = arguments?.getBoolean(FROM_DYNAMIC_CAROUSEL, false)
        arguments?.let {
            if (it.getString(ADOBE_METRICS_C)?.isNotNullOrEmpty() == true) {
                map[DataKeys.METRIC_C] = arguments?.getString(ADOBE_METRICS_C)
            }
        }
        // A missing flag reads as false through Bundle.getBoolean, so the entry is false rather
        // than absent.
        map[DataKeys.IS_FROM_DRAWER] = arguments?.getBoolean("IS_FROM_DRAWER")
        if (viewModel.isFromMarketplace) {
            map[DataKeys.SELLER_ID] = SellerDataHelper.getSelectedSellerId()
            map[DataKeys.PRODUCT_PFM] = viewModel.pFMValueForMarketPlacePDP
            map[DataKeys.NAV] =
                "cta:marketplace-landing:" + (mainActivityViewModel.getMkpAuthoredPageTitleForAnalytics()) + "|product-card|" + viewModel.productName
            // Cleared after it is read, so the authored page title feeds the nav value of one
            // marketplace detail event only; a later product opened without it falls back to
            // whatever the getter returns when the title is null.
            mainActivityViewModel.mkpAuthoredPageTitle = null
        } else if (viewModel.wineWalledGardenProgram) {
            map[DataKeys.SELLER_ID] = "22222222"
        }
        if (viewModel.shouldAllowPreviousBackState()) {
            // Added only when true; the key is never written as false.
            map[DataKeys.TRACK_PREVIOUS] = viewModel.shouldAllowPreviousBackState()
        }

        if (viewModel.wellNessTagsVisibility && viewModel.wellNessTagsList.isNotEmpty()) {
            val wellnessData = viewModel.wellNessTagsList.joinToString(" || ") { wellnessTag ->
                ProductDataMapName(wellnessTag)
            }
            map[DataKeys.IMPRESSIONS] = getString(R.string.wellness_tag_analytics_value, wellnessData)
        }

        if (isFromShoppingList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            // Entries are overwritten in order and the last write wins, so this shopping-list nav
            // replaces any nav set above for featured or marketplace products.
            map[DataKeys.NAV] = String.format("cta:lp-my-list:shopping-list-details|linkclick|%s", "product")
        }
        map[DataKeys.SSCUSTOMER_STATUS] = true

        // Null means the flag is unknown and is handled like false.
        if (isFreshnessGuaranteeEnabled == true) {
            // With wellness impressions present, the department is appended after a comma behind
            // the R.string.dpt prefix; without them the impressions value is the bare department
            // id, with no prefix.
            if (map.containsKey(DataKeys.IMPRESSIONS)) {
                map[DataKeys.IMPRESSIONS] = map.getValue(DataKeys.IMPRESSIONS).toString() + "," + getString(
                    R.string.dpt
                ) + viewModel.product.departmentId
            } else {
                map[DataKeys.IMPRESSIONS] = viewModel.product.departmentId
            }
        }
        //Call viewModel method to add analytics data guid based base variant list
        viewModel.addBaseVariantAnalytics(map, productModelFromObject, baseVariantList)
        return map
    }

    private fun getMediaPlacement(productModel: ProductModel): String {
        val analyticMediaPlacementSource =
            productModel.productModelForAnalytics.mediaPlacementSource
        return when {
            // The when branches are tried in order, so a spotlight carousel item never reaches the
            // cross-sell or video checks.
            productModel.isSpotlightItemCarousel() -> {
                // The stored position is zero-based and is shifted to one-based. Position 2 with
                // source "x" gives "x#sponsored#z01#sp03"; -1 appears only when there are no
                // arguments.
                analyticMediaPlacementSource + "#sponsored#z01#sp0" + (arguments?.getInt(
                    ANALYTICS_POSITION
                )?.plus(1) ?: -1)
            }

            analyticMediaPlacementSource == "cross-sell-carousel" -> {
                productModel.productModelForAnalytics.carouselTitle?.replaceMultipleWhiteSpaces()
                    ?.lowercase() + "#sponsored#r00#sp00"
            }

            productModel.isSpotlightVideoAd() -> {
                // Position 0 gives "<source>#sponsored#r1#s01".
                analyticMediaPlacementSource + "#sponsored#r" + (arguments?.getInt(
                    ANALYTICS_POSITION
                )?.plus(1) ?: -1) + "#s01"
            }

            else -> {
                // A null row/slot position falls back to row 1, slot 1.
                analyticMediaPlacementSource + "#sponsored" + (viewModel.analyticsProductRowSlotPosition
                    ?: "#r01#s01")
            }
        }
    }

    private fun getNav(productModel: ProductModel): String {
        val analyticMediaPlacementSource =
            productModel.productModelForAnalytics.mediaPlacementSource
        // Here the video ad check runs before the cross-sell check, the reverse of
        // getMediaPlacement.
        return when {
            productModel.isSpotlightItemCarousel() -> {
                "cta:search-results|link|search-results-" + analyticMediaPlacementSource
            }

            productModel.isSpotlightVideoAd() -> {
                "cta:search-results:products|link|video-criteo-product"
            }

            analyticMediaPlacementSource == "cross-sell-carousel" -> {
                "cta:product-details|link|" + productModel.productModelForAnalytics.carouselTitle?.replaceMultipleWhiteSpaces()
                    ?.lowercase()
            }

            else -> {
                ""
            }
        }
    }

    private fun createToolTip(tooltipMessage: Int) {
        // Nothing happens while the application context is unset.
        Settings.GetSingltone().appContext?.let {
            if (!GeoExt.isNull(activity)) {
                //Checks if the tooltip has been shown previously
                val shouldShowToolTip = UserUtils.shouldShowPdpTutorial(it)
                if (shouldShowToolTip && TooltipConstants.PDP_SCREEN_TOOLTIP_ACTIVE) {
                    val tooltip = TooltipPopup(
                        activity,
                        getTooltipTutorialData(tooltipMessage)
                    )
                    // A popup is shown only while the fragment is visible; otherwise the tutorial
                    // is not marked as shown, so a later call can build it again.
                    if (isVisible) {
                        // Done, tapping outside and tapping the overlay all count as having seen
                        // the tutorial, and each drops the stored popup.
                        tooltip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                UserUtils.disableShowPdpTutorials(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                UserUtils.disableShowPdpTutorials(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                        tooltip.show(onFinish = {
                            UserUtils.disableShowPdpTutorials(it)
                            this@ProductDetailsFragment.tooltip = null
                        })
                    }
                    // The reference is kept whether or not the popup was shown.
                    this.tooltip = tooltip
                }
            }
        }
    }

    private fun createWayFinderToolTip(tooltipMessage: Int) {
        Settings.GetSingltone().appContext?.let {
            // The wayfinder tip additionally requires showMapLinkTooltipOnce to be set.
            if (!GeoExt.isNull(activity) && showMapLinkTooltipOnce) {
                //Checks if the tooltip has been shown previously
                val shouldShowToolTip = UserUtils.shouldShowWayFinderTutorial(it)
                if (shouldShowToolTip && TooltipConstants.PDP_SCREEN_WAY_FINDER_TOOLTIP_ACTIVE) {
                    val tooltip = TooltipPopup(
                        activity,
                        getTooltipTutorialData(tooltipMessage)
                    )
                    if (isVisible) {
                        tooltip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                UserUtils.disableShowWayFinderTutorials(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                UserUtils.disableShowWayFinderTutorials(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setOverlayContentDescription(
                            getString(R.string.exit_tooltip_message)
                        )
                        tooltip.show(onFinish = {
                            UserUtils.disableShowWayFinderTutorials(it)
                            this@ProductDetailsFragment.tooltip = null
                        })
                    }
                    // All three tooltip builders share this one field, so the latest popup
                    // replaces the previous reference.
                    this.tooltip = tooltip
                }
            }
        }
    }

    fun createProductListIconToolTip() {
        Settings.GetSingltone().appContext?.let {
            // No product-list tip once the item is already on a list.
            if (!GeoExt.isNull(activity) && !viewModel.isAddedToProductList) {
                //Checks if the tooltip has been shown previously
                val shouldShowToolTip = UserUtils.shouldShowPdpProductListIconTutorial(it)
                if (shouldShowToolTip && TooltipConstants.PDP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE) {
                    val tooltipDataList = arrayListOf(
                        TooltipData(
                            message = R.string.product_list_tooltip_message,
                            viewTargetId = R.id.listTooltipView,
                            dismissMsg = getString(R.string.common_text_got_it),
                            offsetX = 14
                        )
                    )
                    val tooltip = TooltipPopup(activity, tooltipDataList)
                    if (isVisible) {
                        tooltip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                UserUtils.disableShowPdpProductListIconTutorials(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                UserUtils.disableShowPdpProductListIconTutorials(it)
                                this@ProductDetailsFragment.tooltip = null
                            }
                        })
                        tooltip.setOverlayContentDescription(
                            getString(R.string.exit_tooltip_message)
                        )
                        tooltip.show(onFinish = {
                            UserUtils.disableShowPdpProductListIconTutorials(it)
                            this@ProductDetailsFragment.tooltip = null
                        })
                    }
                    this.tooltip = tooltip
                }
            }
        }
    }

    private fun getTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        val tooltipDataList = arrayListOf(
            TooltipData(
                message = tooltipMessage,
                viewTargetId = R.id.aisleTooltipLayout,
                dismissMsg = getString(R.string.clip_deal_tooltip_dismiss),
                offsetX = 10
            )
        )
        return tooltipDataList
    }

    /**
     * requireView throws if this runs before the view is created or after it is destroyed.
     */
    private fun getSnsTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        val tooltipDataList = arrayListOf(
            TooltipData(
                message = tooltipMessage,
                viewTargetId = requireView().findViewById<View>(R.id.tv_checkbox_repeat_delivery).id,
                viewTarget = requireView().findViewById(R.id.tv_checkbox_repeat_delivery),
                hideTooltipButton = true,
                offsetX = -12,
                offsetY = -16
            )
        )
        return tooltipDataList
    }

    /**
     * The default arguments are read from the view model at each call, not once.
     */
    private fun setTitlePage(
        title: String?,
        subTitle: String?,
        hasValidCoordinates: Boolean = viewModel.hasValidAisleCoordinates(),
        hasValidDepartments: Boolean = viewModel.hasValidAisleDepartments()
    ) {
        // Branch order sets priority: marketplace wins over the wine program, which wins over
        // offer details and then quick add.
        val actionBarProperties = when {
            viewModel.isFromMarketplace -> {
                ActionBarProperties(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    false,
                    true,
                    viewModel.sellerLogo
                ).apply {
                    actionBarTheme = ActionBarTheme.MARKETPLACE
                    showSellerLogo = true
                    // The seller name and the description string are joined with no separator, so
                    // any spacing has to come from the resource.
                    sellerLogoDescription = viewModel.sellerName+ getString(
                        R.string.marketplace_content_description_seller_logo_image
                    )
                }
            }

            // Like marketplace, this branch never adds the aisle location to the toolbar.
            viewModel.wineWalledGardenProgram -> {
                ActionBarProperties(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    title
                ).apply {
                    actionBarTheme = ActionBarTheme.WINE_WALLED_GARDEN
                    defaultNavButtonId = R.drawable.ic_back_primary
                    showSellerLogo = false
                }
            }

            isFromOfferDetails -> {
                ActionBarProperties(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    title
                ).apply {
                    isWhiteToolBar = true
                    showSellerLogo = false
                    // The aisle location is added only once the toolbar view exists; before that
                    // the bar shows the title alone.
                    if (toolBarView != null) {
                        aisleLocationWithToolTip(
                            title.orEmpty(),
                            subTitle.orEmpty(),
                            true,
                            hasValidCoordinates,
                            hasValidDepartments
                        )
                    }
                }
            }

            isFromQuickAdd -> {
                ActionBarProperties(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    "",
                    true,
                    true
                ).apply {
                    if (toolBarView != null) {
                        aisleLocationWithToolTip(
                            title.orEmpty(),
                            subTitle.orEmpty(),
                            true,
                            hasValidCoordinates,
                            hasValidDepartments
                        )
                    }
                }
            }

            else -> {
                ActionBarProperties(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    title
                ).apply {
                    if (toolBarView != null) {
                        // Only this default branch lets isDftaActive decide the aisle flag; offer
                        // details and quick add always pass true.
                        aisleLocationWithToolTip(
                            title.orEmpty(),
                            subTitle.orEmpty(),
                            mainActivityViewModel.isDftaActive,
                            hasValidCoordinates,
                            hasValidDepartments
                        )
                    }
                }
            }
        }
        // Set after the when so the cross button is hidden for every branch, whatever the
        // constructors chose.
        actionBarProperties.isCrossButtonVisible = false
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    /**
     * Sets the title and subtitle for a toolbar.
     *
     * @param mTitle The title to be displayed on the toolbar.
     * @param mSubTitle The subtitle to be displayed on the toolbar.
     */
    private fun aisleLocationWithToolTip(mTitle: String, mSubTitle: String, showBottomBorder: Boolean,hasClosestValidCoordinates:Boolean,hasValidDepartments:Boolean) {
        val toolTitle = toolBarView.findViewById<TextView>(R.id.tvTitle)
        val tvAisleTitle = toolBarView.findViewById<TextView>(R.id.tvAisleTitle)
        val tvAisleSubTitle = toolBarView.findViewById<TextView>(R.id.tvAisleSubTitle)
        val linearLayout = toolBarView.findViewById<LinearLayout>(R.id.aisleInfo_layout)
        val tvWayFinderMapLink = toolBarView.findViewById<TextView>(R.id.tvWayFinderMapLink)

        // The store id is read again at click time, so a store change after setup decides whether
        // navigation happens; with the feature off, the tap does nothing.
        tvWayFinderMapLink!!.setOnClickWithDebounce {
            val storeId = userPreferences.storeId
            val isStoreLinkAndMapEnabled = Utils.isStoreLinkAndMapEnabled(storeId)
            if (isStoreLinkAndMapEnabled) {
                val bundle = Bundle()
                bundle.putInt("wayFinderRoute", 1)
                bundle.putBoolean("IS_FROM_PRODUCT_DETAILS_PAGE", true)
                bundle.putParcelable("ExtraMapCoordinates", viewModel.getAisleInfo())
                bundle.putParcelable("ExtraProductCardDetails", viewModel.getProductCardDetails())
                bundle.putString("storeId", storeId)
                IS_FROM_WAYFINDER_FRAGMENT = true
                activity.navigateToWayFinderFragment(bundle)
            }
        }
        toolTitle.visibility = View.GONE
        linearLayout.visibility = View.VISIBLE
        // When the PDP call succeeded, configureToolbarBasedOnDeliveryType runs here and again on
        // the next line, and may recolor tvAisleSubTitle each time.
        tvAisleTitle.text = setToolbarTitle(mTitle, mSubTitle, tvAisleSubTitle!!)
        val toolSubTitle: String = setToolbarSubTitle(mSubTitle, tvAisleSubTitle)
        if (showBottomBorder) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // setMargins takes raw pixels, so the 140 right margin is not scaled by screen
            // density.
            params.setMargins(0, 0, 140, 0)
            linearLayout.layoutParams = params
        }
        // Example: a 25-character subtitle becomes its first 18 characters plus "...", 21 in all;
        // 18 or fewer stay as they are.
        tvAisleSubTitle.text = if (toolSubTitle.length > 18) toolSubTitle.take(18) + "..." else toolSubTitle
        if((ismWrapper && mainActivityViewModel.isInISM()) || mainActivityViewModel.isInStoreSelected()) {
            val isStoreLinkAndMapEnabled = Utils.isStoreLinkAndMapEnabled(userPreferences.storeId)
            val shouldShowMapLink = (mainActivityViewModel.isInISM() && isStoreLinkAndMapEnabled)
            // An empty aisle value after a successful load falls back to the ask-associate prompt,
            // larger and without the title when the map link applies.
            if (toolSubTitle.isEmpty() && mPdpApiIsSuccess) {
                tvAisleSubTitle.text = getString(R.string.ask_associate)
                tvAisleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvAisleSubTitle.resources.getDimension(if (shouldShowMapLink) R.dimen.text_size_20 else R.dimen.text_size_14))
                tvAisleTitle.visibility = if (shouldShowMapLink) View.GONE else View.VISIBLE
            } else {
                val resource = Settings.GetSingltone().getAppContext().getResources()
                // Only a real aisle value passes: the ask-associate text (any case) and the
                // stock-status texts are excluded.
                if (toolSubTitle.isNotNullOrEmpty() && !toolSubTitle.equals(resource.getString(R.string.ask_associate), true)
                    && toolSubTitle != resource.getString(R.string.in_stock)
                    && toolSubTitle != resource.getString(R.string.cartv2_out_of_stock_product)
                ) {

                    // The tooltip and map link need the feature on for this store and at least one
                    // kind of location data.
                    val isTooltipEnabled =
                        (isStoreLinkAndMapEnabled && (hasClosestValidCoordinates || hasValidDepartments))

                    if (mainActivityViewModel.isInISM()) {
                        tvAisleSubTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(if (isStoreLinkAndMapEnabled) R.dimen.text_size_20 else R.dimen.text_size_14)
                        )
                        // The " -" suffix separates the aisle text from the map link shown beside
                        // it.
                        val separator = if (isTooltipEnabled) " -" else ""
                        // Reads the already truncated text from above, so the in-aisle string
                        // wraps at most 18 characters plus "...".
                        val txtText = tvAisleSubTitle.text
                        tvAisleSubTitle.text = if (isStoreLinkAndMapEnabled) {
                            resource.getString(
                                R.string.in_aisle_info, txtText
                            )
                        } else {
                            txtText
                        }.toString() + separator
                        tvAisleSubTitle.setTextColor(
                            ContextCompat.getColor(
                                Settings.GetSingltone().getAppContext(),
                                if (isTooltipEnabled) R.color.uma_primary_500 else R.color.unified_neutral_n_800
                            )
                        )
                        // Keeps the link the same size as the subtitle it follows.
                        tvWayFinderMapLink.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(if (isStoreLinkAndMapEnabled) R.dimen.text_size_20 else R.dimen.text_size_14)
                        )
                        tvWayFinderMapLink.visibility = if (isTooltipEnabled) View.VISIBLE else View.GONE
                        tvAisleTitle.visibility = if (isStoreLinkAndMapEnabled) View.GONE else View.VISIBLE
                        if (isTooltipEnabled) {
                            trackStateForWayFinder()
                        }
                    }
                    trackUAEPDPPage()

                    // The tutorial flags are checked only after the 2000 ms wait, so they reflect
                    // state at that moment.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        val shouldShow =
                            UserUtils.shouldShowPdpTutorial(Settings.GetSingltone().getAppContext()) ||
                                    UserUtils.shouldShowWayFinderTutorial(Settings.GetSingltone().getAppContext())
                        if (shouldShow) {
                            // Even when only the way finder tutorial is pending, the map tooltip
                            // needs the in-store mode and enabled tooltip; otherwise the general
                            // PDP tooltip is shown.
                            if (mainActivityViewModel.isInISM() && isTooltipEnabled) {
                                createWayFinderToolTip(R.string.pdp_tooltip_storemap_message)
                                showMapLinkTooltipOnce = false
                            } else {
                                createToolTip(R.string.pdp_tooltip_message)
                            }
                        } else {
                            // With no tutorial pending, the product list icon tooltip is shown
                            // instead.
                            createProductListIconToolTip()
                        }
                    }
                } else if (toolSubTitle == getString(R.string.ask_associate)) {
                    tvAisleSubTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            if (shouldShowMapLink) R.dimen.text_size_20 else R.dimen.text_size_14
                        )
                    )
                    tvAisleTitle.visibility = if (shouldShowMapLink) View.GONE else View.VISIBLE
                    trackUAEPDPPage()

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        createProductListIconToolTip()
                    }
                }
            }
        } else {
            if (showTooltipOnce) {
                showTooltipOnce = false
                trackUAEPDPPage()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    createProductListIconToolTip()
                }
            }
        }
    }

    private fun trackStateForWayFinder() {
        val impData = HashMap<DataKeys, Any>()
        impData[DataKeys.CHANNEL_KEY] = "shop"
        impData[DataKeys.ACTION] = "pdp_page"
        impData[DataKeys.SUB_PAGE1] = "product-details"
        // Example: id 123 gives ";123;;;", with the id in the second semicolon-separated slot.
        impData[DataKeys.PRODUCT] = ";${productModelFromObject.id};;;"
        // Example: id 123 gives "product-details|aisle-info|123".
        impData[DataKeys.IMPRESSIONS] = "product-details|aisle-info|" + productModelFromObject.id
        AnalyticsReporter.trackState(AnalyticsScreen.PDP_WITH_VALID_AISLE_VALUE, impData)
    }

    private fun setToolbarTitle(mTitle: String, mSubTitle: String, tvAisleSubTitle: TextView):String {
        val toolBarTitle: String

        if (mPdpApiIsSuccess) {
            toolBarTitle =
                configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle).first
        } else {
            toolBarTitle = mTitle
        }
        return toolBarTitle
    }

    private fun setToolbarSubTitle(mSubTitle: String, tvAisleSubTitle: TextView):String {
        val toolBarSubTitle: String
        if (mPdpApiIsSuccess) {
            toolBarSubTitle =
                configureToolbarBasedOnDeliveryType(mSubTitle, tvAisleSubTitle).second
        } else {
            toolBarSubTitle = mSubTitle
        }
        return toolBarSubTitle
    }

    /**
     * Returns (title, subtitle) for selected delivery type 2, 3 or 6; any other value yields two
     * empty strings.
     */
    private fun configureToolbarBasedOnDeliveryType(
        aisleInfo: String,tvAisleSubTitle: TextView
    ): Pair<String, String> {
        val selectedStorePreference =
            DeliveryTypePreferences.getDeliveryTypePreferences().selectedDeliveryPreferenceType
        val storeName =
            DeliveryTypePreferences.getDeliveryTypePreferences().storeAddressForPDP
        val zipCode =
            DeliveryTypePreferences.getDeliveryTypePreferences().homeAddressZipCode
        val internetStoreTitle: String
        val internetSubTitle: String
        // 2: delivery, 3: pickup, 6: in-store shopping
        when (selectedStorePreference) {
            2 -> {
                internetStoreTitle = Settings.GetSingltone().getAppContext().getResources().getString(R.string.delivery_to, zipCode)
                // Without the in-store state, the subtitle is stock status, and the subtitle view
                // is recolored as a side effect.
                internetSubTitle = if (userPreferences.ismState) {
                    aisleInfo.ifEmpty { getString(R.string.ask_associate) }
                } else {
                    setTxtColorOOP(tvAisleSubTitle)
                }
            }

            3 -> {
                // A null store name leaves the title empty.
                internetStoreTitle = storeName?.let { truncateLengthyStoreName(it) } ?: ""
                internetSubTitle = aisleInfo.ifEmpty {
                    getString(R.string.ask_associate)
                }
            }

            6 -> {
                internetStoreTitle = storeName?.let { truncateLengthyStoreName(it) } ?: ""
                if (userPreferences.ismState) {
                    internetSubTitle = aisleInfo.ifEmpty {
                        getString(R.string.ask_associate)
                    }
                } else {
                    internetSubTitle = setTxtColorOOP(tvAisleSubTitle)
                }
            }
            else -> {
                internetStoreTitle = ""
                internetSubTitle = ""
            }
        }

        return Pair(internetStoreTitle, internetSubTitle)
    }

    /**
     * Truncates the store name to its first 24 characters followed by "..." when it is longer.
     *
     * @param mtitle
     * @return String
     */
    fun truncateLengthyStoreName(mtitle: String): String {
        // Example: a 30-character name becomes 24 characters plus "...", 27 in all; exactly 24 is
        // unchanged.
        return if (mtitle.length > 24) mtitle.take(24) + "..." else mtitle
    }

    /**
     * Sets the subtitle color and returns the matching label, so the color is applied even if the
     * caller discards the text.
     */
    private fun setTxtColorOOP(tvAisleSubTitle: TextView): String {
        val value : String
        if (isItemOutOfStock) {
            value = Settings.GetSingltone().getAppContext().getResources()
                .getString(R.string.out_of_stock_product)
            tvAisleSubTitle.setTextColor(getResources().getColor(R.color.out_of_stock_text_color))
        } else {
            value = Settings.GetSingltone().getAppContext().getResources()
                .getString(R.string.in_stock)
            tvAisleSubTitle.setTextColor(getResources().getColor(R.color.in_stock_text_color))
        }
        return value
    }

    /*
     *Observe cart items count updates and update UI components
     */
    private fun observeCartCountUpdates() {
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            showOrHideBadge()
            refreshAdapter()
            updateHorizontalOrCarouselProductCardList()
            if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) {
                previousWeight?.let {
                    // The weight before the stepper tap is compared once with the new weight, then
                    // cleared, so a later cart update without a tap keeps the last direction. For
                    // example, 1.0 before and 1.5 now means a plus click.
                    isPlusStepperClick = viewModel.product.selectedWeight > it
                    previousWeight = null
                }
                showPriceDifferenceToast()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        performAccessibilityActions()
        // True only when none of the three cart fragments is in the activity's fragment manager.
        val isFromWineShopMarketplace =
            (activity.fm.findFragmentByTag("shoppingcart") == null) && (activity.fm.findFragmentByTag(
                "BaseCartFragment"
            ) == null) && (activity.fm.findFragmentByTag(
                "checkoutshoppingcart"
            ) == null)

        if (isFromOfferDetails || isFromQuickAdd) {
            menu.findItem(R.id.menu_cart)?.isVisible = false
            menu.findItem(R.id.menu_search)?.isVisible = false
            menu.findItem(R.id.menu_scan)?.isVisible = false
            setTitlePage("", viewModel.getSubTitle())
        } else if (Constants.isReviewMediaGridClick) {
            // delay suspends the coroutine, so the toolbar is hidden only after this menu pass
            // returns, overriding any visibility set during it.
            lifecycleScope.launchWhenCreated {
                delay(1)
                (getActivity() as MainActivity?)?.toolbar?.visibility = View.GONE
            }
        } else {
            menu.findItem(R.id.menu_cart)?.isVisible = mainActivityViewModel.isDftaActive.not()
            menu.findItem(R.id.menu_search)?.isVisible = viewModel.isFromMarketplace || (isFromWineShopMarketplace)
            menu.findItem(R.id.menu_scan)?.isVisible = false

            // The static wayfinder flag suppresses the title for every instance while it is true,
            // and nothing in this class resets it.
            if (!IS_FROM_WAYFINDER_FRAGMENT) {
                showMapLinkTooltipOnce = true
                setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
            }
            showOrHideBadge()


        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden.not()) {
            mainActivityViewModel.restrictHomeApiCall = false
            setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
            refreshAdapter()
            trackState()
            trackUAEPDPPage()
        }

        // On hide, the tracked sponsored ads are reset so impressions are checked again the next
        // time the page is shown.
        if (hidden.not()) {
            checkSponsoredAdViewImpression()
        } else {
            viewModel.resetSponsoredTrackMap()
        }
    }

    override fun refreshAdapter() {
        reloadDataAndUI()
        // The product quantity is reset from the cart on every refresh, discarding any local
        // stepper value.
        viewModel.product.quantity = viewModel.getQuantityFromCart().toFloat()
        updateQuantityUI(viewModel.getQuantityFromCart())
        // qtyState is an Int, so weighted quantities are not copied into it; for example, 1.5
        // would truncate to 1.
        if (!productModelFromObject.isWeightedProduct()) {
            productModelFromObject.qtyState = viewModel.getQuantityFromCart().toInt()
        }
        binding?.carouselView?.refreshCarousels()
        viewModel.fetchOffersSuspend()
        setSaveAndScheduleSubscriptionView(binding)
        if (mainActivityViewModel.isNewSnSUser()) {
            val selectedFrequencyValue =
                mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
            // The default frequency is only overwritten when one has been selected; null leaves it
            // unchanged.
            selectedFrequencyValue?.let {
                viewModel.snsFrequencyDefaultVal.value = it
            }
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                setPDSLinkSnsRepeatDelivery(
                    mainActivityViewModel.getSelectedFrequencyValueText(
                        mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
                    )
                )
            } else {
                binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =
                    mainActivityViewModel.getSelectedFrequencyValueText(
                        mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
                    )
            }
        }
    }

    /**
     * Refresh only the item in horizontal product list
     */
    private fun updateHorizontalOrCarouselProductCardList(isOfferClipped: Boolean = false) {
        // The refresh flag is only ever set here, never cleared.
        if (isOfferClipped) mainActivityViewModel.refreshListWithOffers = true
        val productModel = ProductModel.parse(viewModel.product)
        mainActivityViewModel.updateProductIdsToBeRefreshed(productModel)
    }

    public override fun onBackPressed() {
        // This is set before any navigation, so it is already true even when the wellness path
        // returns early.
        isOnBackPressCalled = true
        mainActivityViewModel.restrictHomeApiCall = false
        customSnackBar?.dismiss()
        if (showAddToCartButton) {
            mainActivityViewModel.isEnhanceListSearchEnabled = true
        }
        //handling back for well ness tags
        if (com.gg.uma.api.util.Utils.isAdaEnabled() && mainActivityViewModel.isWellNessTagClick && mainActivityViewModel.isFromGlobalSearchFlow) {
            mainActivityViewModel.isWellNessTagClick = false
            mainActivityViewModel.isFromGlobalSearchFlow = false;
            val currentHomeActivityFragment =
                com.gg.uma.api.util.Utils.getUMACurrentFragment(Settings.GetSingltone().uiContext as MainActivity)
            (currentHomeActivityFragment?.childFragmentManager?.primaryNavigationFragment)?.let {
                val count = it.childFragmentManager.fragments.size
                val currentDisplaingFragment =
                    com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(Settings.GetSingltone().uiContext as MainActivity)
                if (count > 0 && (currentDisplaingFragment is SearchContainerFragment || currentDisplaingFragment is SearchWithAskAiFragment)) {
                    // Pops all but one child entry, so the first child fragment stays. For
                    // example, 4 children means 3 pops.
                    for (i in 0 until count - 1) {
                        it.childFragmentManager.popBackStackImmediate()
                    }
                }
            }
            requireActivity().supportFragmentManager.popBackStackImmediate()
            return
        }

        // A deep-linked product page has no app back stack to return to, so it goes to home
        // instead of popping.
        if (fromDeepLink) {
            activity.launchHomeFragment()
        } else {
            clearBackStackForBaseVariantPDP()
            val fragment =
                com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity)
            if (isFromCart.not() && (fragment is WineShopLandingFragment || fragment is WineShopSearchFragment || fragment is SellerProductCategoryFragment || fragment is SellerSearchFragment)) {
                activity.fm.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else if ((fragment is SellerLandingFragment || fragment is SellerSearchFragment) && isBothAreProductDetailInstance()) {
                activity.fm.popBackStackImmediate()
                activity?.handleBackPressForGlobalToUMAWithOutDelay()
            } else {
                if (Utils.isInstanceOfMarketplace(activity) && isCartExistingInBackstack() && ((fragment as? SellerLandingFragment)?.isFromCart == true)) {
                    activity?.fm?.popBackStackImmediate()
                    activity?.handleBackPressForGlobalToUMAWithOutDelay()
                } else if (isFromQuickAdd && fragment is QuickBasketFragment && fragment.isFromCart) {
                    activity?.fm?.popBackStackImmediate()
                } else if (fragment is SearchContainerFragment || fragment is SearchWithAskAiFragment) {
                    activity?.fm?.popBackStackImmediate()
                } else {
                    if (fragment is ProductDetailsFragment && UtilFeatureFlagRetriever.isForceAddBackNavEnabled()) {
                        // If this fragment's parent manager has nothing to pop, the activity's
                        // manager is popped instead, so a back press is never dropped.
                        val isBackPressHandled =
                            this@ProductDetailsFragment.parentFragmentManager.popBackStackImmediate()
                        if (isBackPressHandled.not()) {
                            activity.fm.popBackStackImmediate()
                        }
                    } else {
                        val parentFragment = (this@ProductDetailsFragment.parentFragment)
                        if( parentFragment is BaseContainerFragment) {
                            parentFragment.popBackStack()
                        } else {
                            activity?.fm?.popBackStackImmediate()
                        }
                    }
                }
            }
        }
        //Removes the tutorial views after the tutorial interaction is over
        tooltip?.let {
            // The tutorial flags are disabled only when the tooltip is still showing; a dismissed
            // tooltip is kept as is.
            if (it.isShowing()) {
                it.removeTooltipView()
                UserUtils.setShouldShowDashBoardTutorials(it.activity, false)
                UserUtils.disableShowTutorials(it.activity)
                UserUtils.disableShowShopBrowseTutorial(it.activity)
                UserUtils.disableShowPdpTutorials(it.activity)
                UserUtils.disableShowWayFinderTutorials(it.activity)
                tooltip = null
            }
        }
        mainActivityViewModel.isProdAdapterCallFromPDP = false
    }

    private fun isBothAreProductDetailInstance(): Boolean {
        // Returns false when fewer than two entries exist; otherwise only the top two entry names
        // are compared.
        val size = activity?.fm?.backStackEntryCount ?: 0
        if (size >= 2) {
            val last = activity?.fm?.getBackStackEntryAt(size - 1)?.name
            if (last == "productdetail") {
                val previous = activity?.fm?.getBackStackEntryAt(size - 2)?.name
                if (previous == "productdetail") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Both the UMA-displayed fragment and the current fragment must be this class. The cast throws
     * if the activity is null or not a BaseActivity, so read this only while attached.
     */
    private val isGlobalAndUMADisplayingPdp get() = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity) is ProductDetailsFragment && com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment

    // True when the top back stack entry is the product detail or the one below it is the cart.
    private val isExistenceOfProductDetailAndCart get() : Boolean =
        (activity?.fm?.run {
            // With fewer than two back stack entries this is false, even when the single entry is
            // the product detail. A null fragment manager also yields false.
            if (backStackEntryCount.run { this >= 2 }) {
                val lastFragmentName = getBackStackEntryAt(backStackEntryCount.minus(1))?.name
                lastFragmentName == "productdetail" ||
                    activity?.fm?.getBackStackEntryAt(backStackEntryCount.minus(2))?.name == "BaseCartFragment"
            } else false
        }) ?: false

    /**
     * Any one of the three cart tags counts as a cart in the back stack.
     */
    private fun isCartExistingInBackstack(): Boolean =
        activity.fm.findFragmentByTag("shoppingcart") != null ||
            activity.fm.findFragmentByTag("BaseCartFragment") != null ||
            activity.fm.findFragmentByTag("checkoutshoppingcart") != null

    private fun startTimerForPDP() {
      startTimer(
         "PDP View Metric", TimerType.APPDYNAMICS_NAME_ONLY
      )
    }

    private fun stopTimerForPDP() {
        // The timer stops only when the counter is exactly 5. Any other value, including one above
        // 5, leaves the timer running.
        if (isPdpAPISCompleted == 5) {
            stopTimer("PDP View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    private val currentQuantity: Int
        get() = productModelFromObject.qtyState

    private fun setIngredientsAndDetailSection() {
        productDetailsAdapter =
            PDPIngredientsDetailListAdapter(
                viewModel.getMarketingTitlesForWine(),
                viewModel.getProductIngredientAndDetailList(),
                viewModel.getNutritionFacts(),
                viewModel
            )
        binding?.productDetailsIngredientList?.adapter = productDetailsAdapter
    }

    // Moves accessibility focus back to the warning section whose bottom sheet was last opened.
    private fun performAccessibilityActions() {
        if (isAccessibilityEnabled() && mainActivityViewModel.isOpenedWarningBottomSheet) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // only bound rows are checked.
            viewModel.getProductIngredientAndDetailList().forEachIndexed { index, productDetail ->
                binding?.productDetailsIngredientList?.findViewHolderForAdapterPosition(index)
                    ?.let {
                        var clWarning: ConstraintLayout? = it.itemView.findViewById<ConstraintLayout>(R.id.cl_warning)
                        // The title is matched against localized strings. An unknown title gives
                        // null and nothing is focused.
                        val clurrentView = when (viewModel.lastOpenedWarningTitle.value) {
                            Settings.GetSingltone().appContext.getString(R.string.proposition_65_warning) -> {
                                clWarning?.findViewById<ConstraintLayout>(R.id.cl_prop_65_warning)
                            }

                            Settings.GetSingltone().appContext.getString(R.string.chemical_disclosure_cookware) -> {
                                clWarning?.findViewById<ConstraintLayout>(R.id.cl_chemical_disclosure_warning)
                            }

                            else -> {
                                null
                            }
                        }
                        if (clurrentView?.visibility == View.VISIBLE) {
                            // Focus is deferred to the view's message queue. If the view is gone,
                            // nothing is posted.
                            view?.handler?.post {
                                clurrentView.requestFocus()
                                clurrentView.performAccessibilityAction(
                                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                    null
                                )
                            }
                        }
                    }
            }
        }
    }

    private fun initiateCarousels() {
        // Clearing first keeps repeated calls from stacking duplicate carousels.
        binding?.carouselView?.clear()
        if (mainActivityViewModel.showCustomerReviews == true
            && mainActivityViewModel.isTestReviewsInPCEnabled
            && UtilFeatureFlagRetriever.isTestReviewsEnabled()
        )
            fetchProductRating()
        fetchOffers()
        // When the placement flag is on, related products are not fetched at all.
        if (mainActivityViewModel.changeRecipeCarouselPlacement == true) {
            fetchMealsRecipe()
        } else {
            fetchRelatedProducts()
            fetchMealsRecipe()
        }
        // The list source depends on the custom list flag. A null set or map counts as not added.
        viewModel.isAddedToProductList = if (mainActivityViewModel.isCustomListV1Enabled) mainActivityViewModel.bpnsInShoppingList?.contains(
            viewModel.product.bpnId
        ) ?: false else mainActivityViewModel.myListSyncMapData?.containsKey(
            viewModel.product.bpnId
        ) ?: false
        productModelFromObject.isAddedToProductList = viewModel.isAddedToProductList
        productModelFromObject.isAddedToProductListState = viewModel.isAddedToProductList
    }

    private fun fetchMealsRecipe() {
        // Logged-out users and modify-order mode get featured items instead of recipes.
        if (LoginPreferences.getLoginPreferences()?.isLoggedIn == true && !orderPreferences.isInModifyOrderMode) {
            viewModel.fetchMealsRecipeDetails()
        } else {
            fetchFeaturedItems()
        }
    }

    private fun fetchProductRating() {
        val upcCode = viewModel.product.productUpc
        val bpnID = viewModel.product.bpnId
        // Ratings need a UPC. bpnId must be non-null here, since !! throws otherwise.
        if (!upcCode.isNullOrEmpty()) {
            val apiKey = resources.getString(R.string.banner_id)
            viewModel.fetchProductRatingDetails(bpnID!!, upcCode, apiKey)
        }
    }

    private fun fetchProductDetails() {
        // The marketplace deeplink path wins only with a non-empty seller id and an accepted
        // fetch. Otherwise the regular fetch uses this.sellerId, then the selected seller, then
        // "".
        val sellerId = arguments?.getString("sellerid") ?: ""
        if (viewModel.isPDPFromMkpDeeplink && sellerId.isNotEmpty() && viewModel.fetchProductDetailsIfFromMkpPDPDeeplink(sellerId)
        ) {
            startProgressDialog(
                "Please wait...", Settings.GetSingltone().uiContext
            )
        } else {
            // The progress dialog appears only when the view model accepts the request.
            if (viewModel.fetch(
                    this.sellerId ?: SellerDataHelper.getSelectedSellerId() ?: "",
                    productModelFromObject.isMkpItem
                )
            ) {
                startProgressDialog(
                    "Please wait...", Settings.GetSingltone().uiContext
                )
            }
        }
    }

    private fun fetchOffers() {
        viewModel.fetchOffersSuspend()
        // The offers fetch always starts, but its carousel is dropped when there is no UPC.
        if (GeoExt.isNull(viewModel.product.productUpc)) {
            binding?.carouselView?.removeCarouselById("CAROUSEL_OFFERS")
        }
    }

    private fun fetchRelatedProducts() {
        // Placeholders apply only to the legacy carousel view, not the compose carousel.
        if (!isToDisplayCarouselProduct) {
            binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_PRODUCTS"))
        }
        // A rejected fetch removes the placeholder just added, so no empty slot remains.
        if (!viewModel.fetchRelatedProducts()) {
            binding?.carouselView?.removeCarouselById("CAROUSEL_PRODUCTS")
        }

    }

    private fun fetchFeaturedItems() {
        // Featured items are requested at most once per fragment. A rejected request leaves the
        // flag false, so a later call retries.
        if (!isFetchFeaturedItemsFetched) {
            if (!isToDisplayCarouselProduct)
                binding?.carouselView?.addCarousel(viewModel.getCarouselPlaceholder(
                    "CAROUSEL_FEATURED_ITEMS"
                ))
            if (!viewModel.fetchFeaturedItems()) {
                binding?.carouselView?.removeCarouselById("CAROUSEL_FEATURED_ITEMS")
            } else {
                isFetchFeaturedItemsFetched = true
            }
        }
    }

    private fun viewAllRelatedProducts() {
        isViewAllRelatedProduct = true
        viewModel.trackActionisItemOutOfStock(viewModel.product)
        val relatedItemId = viewModel.product.productId
        addFragment(
            SimilarProductsFragment.newInstance(
                relatedItemId,
                relatedProductPageAction
            ),
            "relatedproductfragment",
            "productdetail"
        )
    }

    fun onOfferClipped() {
        viewModel.updateClippedOffersCount()
    }

    private fun fetchGoogleAds() {
        viewModel.fetchAdsFromGoogleAdManagerSDK(
            l2 = formatStringForGAMAdUnitID(productModelFromObject.departmentName),
            l3 = formatStringForGAMAdUnitID(productModelFromObject.aisleName?.substringBefore("|")),
            isProductTrackingDisabled = viewModel.product.isProductTrackingDisabled
        )
    }

    private fun setPDPPDSRatingBar(startRating: Double) {
        binding?.productDetailHeaderRedesign?.ivReviewSummaryCompose?.apply {
            // setContent replaces any earlier rating bar composition.
            setContent {
                RatingBarWrapper(startRating)
            }
        }
    }

    private fun updateFeaturedItemCarousel(featuredItemList: List<ProductModel>) {
        val mutableStateLIST = featuredItemList.toMutableStateList()
        // In compose mode an empty list falls through to the legacy carousel replace below.
        if (isToDisplayCarouselProduct && mutableStateLIST.isNotEmpty()) {
            viewModel.featuredItemMutableStateList.run {
                clear()
                addAll(
                    mainActivityViewModel.getProductListDataInfoPCcarousel(
                        mutableStateLIST
                    )
                )
            }
            val carouselUiModelData = CarouselUiModel(
                productList = viewModel.featuredItemMutableStateList,
                carouselPosition = 2,
                carouselTitleStr = getString(R.string.featured_items),
                carouselSubTitleStr = "",
                carouselDescription = "",
                startPadding = R.dimen.margin_10,
                endPadding = R.dimen.margin_10,
                showArrowControls = true
            )
            // A position of 2 marks the featured items carousel, so it is added at most once.
            // Sorting by position keeps the order stable; for example, positions 3 and 2 become 2, 3.
            if (!isCarouselUiModelExistInList(viewModel._relatedProductFeatureDataList, 2)) {
                viewModel._relatedProductFeatureDataList.add(carouselUiModelData)
                if (viewModel._relatedProductFeatureDataList.size > 1) {
                    viewModel._relatedProductFeatureDataList.sortBy { it.carouselPosition }
                }
            }
            bindVerticalCarouselComponent(true)
        } else {
            binding?.carouselView?.replaceCarousel(
                viewModel.getCarousel(
                    "CAROUSEL_FEATURED_ITEMS",
                    getString(R.string.featured_items),
                    featuredItemList,
                    false,
                    false,
                    getProductsAdapterSettings(getString(R.string.featured_items)),
                    {}
                )
            )
        }
    }

    /** Creates and sets the related product carousal component. */
    private fun updateRelatedProductCarousel(
        relatedProductList: List<ProductModel>
    ) {

        val relatedProducts = relatedProductList.toMutableStateList()
        // An empty list also takes the else branch, so the plain carousel is replaced with an
        // empty product list.
        if (isToDisplayCarouselProduct && relatedProducts.isNotEmpty()) {
            // The list is cleared first so a repeat call replaces the related products instead of
            // appending to them.
            viewModel.relatedProductMutableStateList.clear()
            viewModel.relatedProductMutableStateList.addAll(mainActivityViewModel.getProductListDataInfoPCcarousel(relatedProducts))
            val carouselUiModel = CarouselUiModel(
                productList = viewModel.relatedProductMutableStateList,
                carouselPosition = 0,
                carouselTitleStr = getString(R.string.new_pdp_label_related_products),
                carouselSubTitleStr = "",
                carouselViewAllStr = getString(R.string.view_all),
                margin = R.dimen.margin_10,
                startPadding = R.dimen.margin_10
            )

            // The model is added only when no carousel exists at position 0. This keeps repeat
            // calls from adding duplicates.
            if(!isCarouselUiModelExistInList(viewModel._relatedProductFeatureDataList, 0)){
                viewModel._relatedProductFeatureDataList.add(carouselUiModel)
                val carouselList = viewModel._relatedProductFeatureDataList
                // Sorting by carouselPosition keeps the carousels in their set order after each
                // add.
                if (carouselList.size > 1) {
                    carouselList.sortBy { it.carouselPosition }
                }

            }

            bindVerticalCarouselComponent()
        }else {
            //create PLP product carousel.
            binding?.carouselView?.replaceCarousel(viewModel.getCarousel(
                id = "CAROUSEL_PRODUCTS",
                title = this@ProductDetailsFragment.getString(R.string.new_pdp_label_related_products),
                list = relatedProductList,
                viewAllVisible = false,
                viewPDPAllVisible = true,
                adapterSettings = getProductsAdapterSettings(getString(R.string.new_pdp_label_related_products)),
                viewAllAction = {
                    viewAllRelatedProducts()
                }
            ))
        }


    }

    /**
     * Tracks impressions of the sponsored products which are visible on the current screen.
     */

     internal fun checkSponsoredAdViewImpression() {
        rvSponsoredProducts?.let {
            val layoutManager = it.layoutManager
            var start = layoutManager?.firstVisibleItemPosition() ?: RecyclerView.NO_POSITION

            val end = layoutManager?.lastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            // The layout manager reports NO_POSITION when it has no visible items or is missing. A
            // reversed range would also skip the loop.
            if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION && start <= end) {

                while (start <= end) {
                    // An item is tracked if it is visible and either not yet viewed or the global
                    // beacon tracker is on. With the tracker on, each scroll check tracks every
                    // visible item again.
                    if (ViewVisibilityChecker.isVisible(layoutManager?.findViewByPosition(start))
                        && (viewModel.isSponsoredAdNotViewed(start) || viewModel.isGlobalBeaconTrackerEnabled)) {
                        viewModel.trackSponsoredAdImpression(start)
                    }
                    start += 1
                }
            }
        }
    }

    private fun getProductsAdapterSettings(title: String) = Carousel.AdapterSettings(
        ProductAdapter(activity.viewModel, activity.baseActivityProductListener, false),
        // Tags the products with the carousel title and leaves out the product shown here.
        ProductsAdapterSettingsAction(title, this),
        { it }
    )

    /**This function will update the data in the carousel view
     * belonging to the offer section in the product details page
     */
    private fun updateOfferListCaroselView() {
        bindOfferDetailToRv()
    }

    /**This function shows the offer section and sets the offerListAdapter using the sorted offer list
     *
     **/
    private fun bindOfferDetailToRv() {
        // The section is shown only for a non-empty offer list, outside DFTA, and for products
        // that are neither wine nor marketplace. Nothing here hides it again when these fail.
        if (viewModel.sortAndLimitOfferList().isNotEmpty() && !isFromDFTA &&
            (!viewModel.wineWalledGardenProgram && !viewModel.isFromMarketplace)
           ) {
            binding?.newOfferConstraintlayout?.visibility = View.VISIBLE

            binding?.offerOnThisSectionHeaderComposeView?.setContent {
                MaterialTheme {
                   offerDetailToRvContent()
                }
            }

            offerListAdapter = PDPOfferListAdapter(viewModel.sortAndLimitOfferList(), mainActivityViewModel)
            binding?.offerListRv?.adapter = offerListAdapter
        }
    }

    /**
     * Header of the offer section. The list shows at most three offers, so View all appears when
     * the product has more and opens the multi-offer screen for the selected product.
     */
    @Composable
    private fun offerDetailToRvContent() {
        PDPOfferInThisItemSectionHeaders(
            title = getString(R.string.offer_on_this_item),
            showSeeAll = (viewModel.productOffersLiveData.value?.data?.size ?: 0) > viewModel.sortAndLimitOfferList().size,
            seeAllOnClick = {
                mainActivityViewModel.selectedProductModel?.let {
                    mainActivityViewModel.openMultiOffers(it)
                }
            }
        )
    }

    /**This function helps to perform action on click listner events for both increment and decrement buttons.
     * @param condition checks whether the operation is allowed for the current quantity
     * @param newQuantity calculates the updated quantity from the current quantity
     * @param actionName action name set on the product for increase and decrease quantity button click
     */
    fun onIncDecButtonClick(
        condition: (currentQuantity: Int) -> Boolean,
        newQuantity: (currentQuantity: Int) -> Int,
        actionName: String
    ) {
        mainActivityViewModel.addToCartHapticFeedback()

        val currentQuantity = currentQuantity

        // This global is set before the condition check, so it records the quantity even when the
        // click is rejected.
        Constants.GET_CURRENT_QTY = currentQuantity

        if (condition(currentQuantity)) {

            viewModel.product.setActionName(actionName);
            updateQuantityUiBeforeApiCall(
                newQuantity(currentQuantity).toDouble(),
                currentQuantity
            );
            viewModel.programmaticallyUpdateQty = true
            // Removing any pending run before posting means rapid taps leave only one queued
            // buttonClickChecker. Even with a zero delay it runs later from the handler queue,
            // after this click has returned and the UI has updated.
            animationHandler.removeCallbacks(buttonClickChecker)
            animationHandler.postDelayed(buttonClickChecker,0)


        }
    }

    fun updateQuantityUiBeforeApiCall(mUpdatedQuantity: Double, currentQty: Int) {
        updateQuantityUI(mUpdatedQuantity)
        updateCartPreference(mUpdatedQuantity, currentQty)
        showOrHideBadge()
    }

    /* update the stored cart count after quantity change */
    private fun updateCartPreference(mUpdatedQuantity: Double, currentQty: Int) {
        val isFromMarketplace = viewModel.isFromMarketplace
        val isWine = viewModel.wineWalledGardenProgram
        // When the quantity is unchanged, neither flag is set and no count is written. For
        // example, a stored count of 5 with a quantity going from 2 to 4 stores 7, and going from
        // 2 to 0 stores 3.
        val increaseQuantity = mUpdatedQuantity > currentQty
        val decreaseQuantity = mUpdatedQuantity < currentQty
        var count = 0;
        // The cartPreferences property is read once and reused across the branches below.
        val _cartPreference = cartPreferences // prevent multiple function call!
        // Marketplace is checked before wine, so a product flagged as both only updates the
        // marketplace count.
        when {
            isFromMarketplace -> {
                count = _cartPreference.marketplaceCartCount
                if (increaseQuantity) {
                    count += mUpdatedQuantity.toInt() - currentQty
                    _cartPreference.marketplaceCartCount = count

                } else if (decreaseQuantity) {
                    count -= (currentQty - mUpdatedQuantity.toInt())
                    _cartPreference.marketplaceCartCount = count
                }

            }
            isWine -> {
                count = _cartPreference.wineCartCount
                if (increaseQuantity) {
                    count += mUpdatedQuantity.toInt() - currentQty
                    _cartPreference.wineCartCount = count
                } else if (decreaseQuantity) {
                    count -= (currentQty - mUpdatedQuantity.toInt())
                    _cartPreference.wineCartCount = count
                }
            }
            else -> {
                count = _cartPreference.cartItemsCount

                if (increaseQuantity) {
                    count += mUpdatedQuantity.toInt() - currentQty
                    _cartPreference.cartItemsCount = count
                } else if (decreaseQuantity) {
                    count -= (currentQty - mUpdatedQuantity.toInt())
                    _cartPreference.cartItemsCount = count
                }

            }


        }

    }

    fun onPlusButtonClick(){
        if (viewModel.checkItemisAlreadyInCart()){
            // When the item is already in the cart, the SNS flag is reset before the quantity
            // changes.
            isSNSCBClicked = false
        }

        // The plus click always passes for a non-negative quantity. The new quantity comes from
        // the product's quantity state, not from currentQuantity.
        onIncDecButtonClick({ it >= 0 },
            newQuantity = { productModelFromObject.qtyState },
            actionName = "add_quantity")

    }

    fun onMinusButtonClick(){
        if (viewModel.checkItemisAlreadyInCart()){
            isSNSCBClicked = false
        }

        // Requiring a positive quantity keeps a minus click from acting at zero.
        onIncDecButtonClick({ it > 0 },
        newQuantity = { productModelFromObject.qtyState },
        actionName = "remove_quantity")

    }

    private fun openAddToCartBottomSheet(){
        // Products that are neither marketplace nor wine open no bottom sheet.
        when {
            viewModel.isFromMarketplace -> {
                openMarketplaceAddToCartBottomSheet()
            }
            viewModel.wineWalledGardenProgram -> {
                openWineShopAddToCartBottomSheet()
            }
        }
    }

    /** Handles the result of adding the item to the cart. */
    fun itemAddedToCartIsSuccess(isSuccess: Boolean,cartResponse: GetCartResponse?) {
        val isToShowToastForMTOPrd: Boolean = mainActivityViewModel.showToastForMTOProduct(productModelFromObject)
        if (isToShowToastForMTOPrd) {
            // The product-card MTO toast flag is cleared before this toast is shown.
            Constants.isShowMTOToastOnProductCard = false
            mainActivityViewModel.handleToastMessageForMTOProduct(viewModel.product.getPreparationTime(), getView())
        }

        // Mark the quick add product as added when it has a quantity
        if(isFromQuickAdd){
            // The quick add product is marked as added only while its quantity is above zero.
            QuickBasketLocalStore.productModelFromPDP?.isItemAdded =  viewModel.product.getQuantity() > 0
        }

        updateOfferDatabse(cartResponse)
    }

    /**
     * Applies the selected quantity to the product in cart and reports the change to analytics.
     */
    fun checkQuantityUpdate(isUpdateMode: Boolean) {
        val oldQuantity = viewModel.product.quantity.toInt()
        val selectedQuantity = currentQuantity
        // the cart limit only applies when the quantity grows beyond the current one
        val quantity = selectedQuantity.let {
            // The cap applies only when the new quantity is above the cart limit and also above
            // the current quantity. With a limit of 10 and a current 4, choosing 15 gives 10. With
            // a current 12, choosing 11 keeps 11, so a quantity already over the limit can still
            // be lowered.
            if (it > viewModel.getMaxItemInCart() && it > oldQuantity) {
                viewModel.getMaxItemInCart()
            } else it
        }
        val removeFromCart = quantity == 0
        // This compares against the product's quantity before any of the assignments below.
        val updateQuantity = quantity != viewModel.product.quantity.toInt()
        val product = viewModel.product
        if (removeFromCart) {
            // front end deletion scenario when qty=0
            AbandonedCartAnalytics.productList.remove(product.productId)
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList.remove(product.productId)
            }
            product.oldQuantity = 0f
            product.quantity = 0f
            product.actionName = "remove_cart"
        } else if (updateQuantity) {
            product.oldQuantity = product.quantity
            product.quantity = quantity.toFloat()
            viewModel.programmaticallyUpdateQty = true
        }
        // This is incremented on every call, even when the quantity did not change.
        AbandonedCartAnalytics.sequentialCounter++
        viewModel.isTopOrBottomStickyClicked = true
        openAddToCartBottomSheet()
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.marketplaceAddToCart(null)
        // For updates, actionName is not set in this method, so the branch follows whatever action
        // the product already carries. Any other name sends no event.
        val action: AnalyticsAction? =
            if (viewModel.product.actionName.equals("remove_cart", ignoreCase = true))
                AnalyticsAction.CART_REMOVE_ITEM_NEW
            else if (viewModel.product.actionName.equals("add_quantity", ignoreCase = true)) {
                AnalyticsAction.CART_ADD_QUANTITY
            } else if (viewModel.product.actionName.equals(
                    "remove_quantity",
                    ignoreCase = true
                ) == true
            ) {
                AnalyticsAction.CART_REMOVE_QUANTITY
            } else {
                LogAdapter.verbose(
                    "AdobeAnalytics",
                    "${viewModel.product.actionName} is not tracked or not required!"
                )
                null
            }
        action?.let {
            // The running total moves by the change in units times the unit price. For example,
            // going from 2 to 5 at 3.0 adds 9.0, and going from 5 to 2 subtracts 9.0. This uses
            // the selected quantity rather than the capped one.
            AbandonedCartAnalytics.totalCartValue =
                AbandonedCartAnalytics.totalCartValue + (selectedQuantity - oldQuantity) * viewModel.product.price
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
            gridPosition?.let { map[DataKeys.PRODUCT_POSITION] = gridPosition }
            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            addSubscriptionDetailsToAnalyticsMap(map)
            if (action == AnalyticsAction.CART_ADD_QUANTITY || action == AnalyticsAction.CART_REMOVE_QUANTITY ||
                action == AnalyticsAction.CART_REMOVE_ITEM_NEW || action == AnalyticsAction.ADD_TO_CART_NEW ||
                action == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
            ) {
                map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            }
            if (isMkpSfCartTotalEnabled() && viewModel.isFromMarketplace) {
                map[DataKeys.CART_TOTAL_MARKETPLACE] = viewModel.calculateMkpCartValue(action)
            }

            // checking the auto correction price toast whether it is displayed or not
            if (shouldShowPriceDifferenceToast() && ((action == AnalyticsAction.CART_ADD_QUANTITY) || (action == AnalyticsAction.CART_REMOVE_QUANTITY))) {
                val priceToastParams = mainActivityViewModel.getAnalyticsParamsForPriceChangeToast(
                    productModelFromObject.price,
                    viewModel.product.price
                )
                map.putAll(priceToastParams)
            }
            AnalyticsReporter.reportAction(action, map)
        } ?: LogAdapter.verbose("AdobeAnalytics", "No action found or required!")
        autoClipOffer()
    }

    fun addItemToCart(view: View?, updateItemNWHandler: CustomButton.UpdateItemNWHandler?) {
        isAddToCartButtonClick = true
        val quantity = viewModel.getQuantityToAdd()
        mainActivityViewModel.addToCartHapticFeedback()
        val product = viewModel.product
        // When opened from the last order and the item is already in the cart, its current
        // quantity is kept. Otherwise the quantity to add is used.
        product.oldQuantity = if (isFromLastOrder) if (product.quantity == 0f) quantity.toFloat() else product.quantity else quantity.toFloat()
        product.quantity = product.oldQuantity
        product.actionName = "cart_add"
        updateQuantityUiBeforeApiCall(product.quantity.toDouble(), 0)
        val productId =
            if (viewModel.isPDPFromMkpDeeplink) viewModel.productIdFromMkpDeeplink else viewModel.product.productId
        productId?.let {
            // Inserting at index 0 keeps the most recently added product first.
            AbandonedCartAnalytics.productList.add(0, it)
            AbandonedCartAnalytics.totalCartValue =
                AbandonedCartAnalytics.totalCartValue + viewModel.product.price
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
            gridPosition?.let { map[DataKeys.PRODUCT_POSITION] = gridPosition }
            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
                if (isMkpSfCartTotalEnabled()) {
                    // The first marketplace add starts the running value as "sellerId:price".
                    // Later adds delegate to the view model.
                    if (AbandonedCartAnalytics.mkpCartTotalValue.isEmpty()) {
                        AbandonedCartAnalytics.mkpCartTotalValue
                            .append("${viewModel.sellerId}:${viewModel.product.price}")
                        map[DataKeys.CART_TOTAL_MARKETPLACE] =
                            AbandonedCartAnalytics.mkpCartTotalValue.toString()
                    } else {
                        map[DataKeys.CART_TOTAL_MARKETPLACE] =
                            viewModel.calculateMkpCartValue(AnalyticsAction.CART_ADD_QUANTITY)
                    }
                }
            }
            addSubscriptionDetailsToAnalyticsMap(map)
            AbandonedCartAnalytics.sequentialCounter++
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList[it] =
                    AbandonedCartAnalytics.getSingleProductIdDetails(
                        it,
                        viewModel.product.name ?: "",
                        viewModel.productBasePrice.toString(),
                        viewModel.product.price.toString(),
                        viewModel.product.pricePer.toString(),
                        viewModel.product.unitOfMeasure?.uppercase(Locale.US) ?: ""
                    )
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            map[DataKeys.IS_FROM_DFTA] = isFromDFTA
            map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            if (arguments?.getString("ADOBE_METRICS_C")?.isNotNullOrEmpty() == true) {
                map[DataKeys.METRIC_C] = arguments?.getString("ADOBE_METRICS_C")
            }
            map[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = PDPAdobeAnalytics.getAdobeAnalyticsPageName(viewModel.isFromMarketplace, viewModel.wineWalledGardenProgram)

            // A null flag counts as off. The events are set only when the flag is explicitly true.
            if(isFreshnessGuaranteeEnabled == true) {
                if(viewModel.product.departmentId == "1_23") {
                    map[DataKeys.EVENT_422] = "1"
                }
                if(viewModel.product.departmentId == "84") {
                    map[DataKeys.EVENT_421] = "1"
                }
            }

            if (isFromAskAnything) {
                mainActivityViewModel.setAnalyticsDataForAskAnything(map)
            }
            // This replaces the product entry built by mapWith. It must stay after every read of
            // mapWith's result, and evar14 is copied over first so it survives the swap.
            productModelFromObject.productModelForAnalytics.evar14 = viewModel.product.evar14
            map[DataKeys.PRODUCT] = productModelFromObject

            if (shouldShowPriceDifferenceToast()) {
                val priceToastParams: HashMap<DataKeys, Any?> =
                    mainActivityViewModel.getAnalyticsParamsForPriceChangeToast(
                        productModelFromObject.price,
                        viewModel.product.price
                    )
                map.putAll(priceToastParams)
            }
            AddToCartAdobeAnalytics.trackAction(AnalyticsAction.ADD_TO_CART_NEW.adobeAction, map)
        }


        // The cart request is sent after the analytics, so the reported values show the state
        // before the response.
        openAddToCartBottomSheet()
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.marketplaceAddToCart(null)
        viewModel.updateProductSubstitution()
        autoClipOffer()
    }

    fun getMarketPlaceKeys(map: HashMap<DataKeys, Any>) {
        map[DataKeys.SELLER_ID] = viewModel.sellerId
        map[DataKeys.CART_ID_WITH_SELLER_NAME] =
            viewModel.sellerName.lowercase(Locale.getDefault())
        map[DataKeys.CHANNEL_KEY] = "marketplace"
        map[DataKeys.CART_ITEM_COUNT] = viewModel.getMarketPlaceCartItem()
    }

    /*
        Adds the subscription details of the product to the analytics map
    */

    private fun addSubscriptionDetailsToAnalyticsMap(map: HashMap<DataKeys, Any>) {
        // A null or empty status map becomes an empty one, so the lookup below misses and the
        // screen name falls back to "pdp".
        val currentHashMap = userPreferences.scheduleAndSaveStatusHashMap.let {
            if (it.isNullOrEmpty()) {
                return@let hashMapOf()
            } else return@let it
        }
        val productStatus = currentHashMap?.get(viewModel.product.productId)
        productStatus?.let {
            map[DataKeys.SCREEN_NAME] = it.fromPage
        } ?: run {
            map[DataKeys.SCREEN_NAME] = "pdp"
        }
        if (checkedStateAsPerPDSFlag) {
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "subscribe"
        } else {
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "unsubscribe"
        }
        val snsFrequency = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
        val snsSelectedFrequencyText =
            snsFrequency?.let { mainActivityViewModel.getSelectedFrequencyValueText(it) }
        // For example, "Repeat every 2 weeks" becomes "-2-weeks". A null frequency is stored as
        // the text "null", because toString on a null value returns that string.
        map[DataKeys.PDP_FREQUENCY] = snsSelectedFrequencyText.toString().lowercase()
            .replace("repeat every", "").replace(" ", "-")
            .replace(mainActivityViewModel.getSnsFrequencyText().orEmpty().lowercase() + ":-", "")

    }

    private fun openMarketplaceAddToCartBottomSheet() {
        // When both quantities are equal, qtyIncDecValue keeps its previous value.
        if (viewModel.product.quantity > viewModel.getQuantityFromCart()) {
            viewModel.qtyIncDecValue = 1
        } else if (viewModel.product.quantity < viewModel.getQuantityFromCart()) {
            viewModel.qtyIncDecValue = -1
        }
        if (viewModel.sellerId.isNotEmpty()) {
            viewModel.fetchCartCountBySellerId()
        }
    }

    private fun openWineShopAddToCartBottomSheet() {
        // The statements after this launch do not wait for the count check.
        CoroutineScope(Dispatchers.Main).launch {
            val count = viewModel.getWineShopProductCount()
            if (count == 0) {
                viewModel.deleteAllWineProduct()
            }
        }
        // Only an increase posts the wine shop cart count.
        if (viewModel.product.quantity > viewModel.getQuantityFromCart()) {
            viewModel.qtyIncDecValue = 1
            viewModel.postWineShopCartCountValue()
        } else if (viewModel.product.quantity < viewModel.getQuantityFromCart()) {
            viewModel.qtyIncDecValue = -1
        }
        viewModel.fetchCartCountByWineShopId()
    }

    /**
     * The cart badge is looked up in the search parent when hosted there, otherwise in the
     * activity toolbar. With no badge the fly animation is skipped, but accessibility focus still
     * moves.
     */
    fun makeFlyAnimation(targetView: ImageView, focusedView: View?) {
        val parent = parentFragment
        // The cart badge lives in the search parent when hosted there, otherwise in the activity toolbar
        val badgeCountLayout: View? = if (parent is SearchOldFragment) {
            parent.badgeCountLayout
        } else {
            (activity?.findViewById<View>(R.id.my_toolbar) as Toolbar).findViewById(R.id.constraintBadge)
        }
        if (badgeCountLayout != null) {
            CircleAnimationUtil().attachActivity(activity).setTargetView(targetView)
                .setMoveDuration(resources.getInteger(R.integer.cart_animation_duration))
                .setDestView(badgeCountLayout)
                .setAnimationListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Focus moves only once the flying image has landed, so a screen reader does
                    // not announce the target mid-animation.
                    override fun onAnimationEnd(animation: Animator) {
                        focusedView?.requestAccessibilityFocus(5000L)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .startAnimation()
        } else if (focusedView != null) {
            focusedView.requestAccessibilityFocus(5000L)
        }
    }

    override fun onPause() {
        super.onPause()
        customSnackBar?.dismiss()
        snsUnsubscribeSnackbar?.dismiss()
        // The tooltip is removed and its reference dropped only when it is showing. A hidden
        // tooltip keeps its reference.
        tooltip?.let { if (it.isShowing()) { it.removeTooltipView(); tooltip = null }}
        // Skipped when leaving by back press. Otherwise the refresh flag is true only when an item
        // was chosen from "view similar".
        if (!isOnBackPressCalled)
            mainActivityViewModel.refreshSimilarProductModelLiveData.value = mainActivityViewModel.isItemSelectedFromViewSimilar.isNotEmpty()
    }

    private fun configureApiProgressAndErrorObserver() {
        allReviewsViewModel.apiStatusLiveData.observe(viewLifecycleOwner)
        {
            hideLoading()
            // All observers on this LiveData for the view owner are removed after the first
            // result, so a later emission cannot open the reviews screen again.
            allReviewsViewModel.apiStatusLiveData.removeObservers(viewLifecycleOwner)
            // Reviews open only when data came back. Otherwise the message is shown as an error
            // snackbar and reported.
            if (!GeoExt.isNull(it.data))
                addFragment(AllReviewsFragment(), "allreviewsfragment", "productdetail")
            else {
                view?.let { v -> CustomSnackbar.make(v, SpannableStringBuilder().append(it.message), CustomSnackbar.Type.ERROR, 0, R.drawable.ic_close_without_circle_outline, 0, 0, v.resources.getDimensionPixelOffset(R.dimen.margin_8))?.show() }
                viewModel.trackReviewApiErrorMessage(it.message)
            }
        }
    }

    override fun onDestroyView() {
        // The page name falls back to "" when "sf.pagename" is absent from the current page data.
        DealsUtils.trackBatchCouponClip(
            AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
        )

        rvSponsoredProducts = null
        marketplaceBackStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
        marketplaceBackStackListener = null
        toolBarView = null
        productDetailsAdapter = null
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        activity = null
        actionBar = null
        // The scroll listener must be detached before the binding is cleared, because afterwards
        // there is no reference to reach the scroll view.
        this.binding?.rootScrollLayout?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        this.binding = null
        viewModel.resetValues()
        // Clears the shared cart error text so the next screen does not report this one's error.
        Constants.ERROR_TRACKING_UPDATE_CART = ""
        // Super runs last, after this fragment's own cleanup.
        super.onDestroyView()
    }

    fun setSeparatorViewVisibility() {
        // The separator is shown only when there are no offers and the product is not from
        // marketplace.
        if(viewModel.sortAndLimitOfferList().isEmpty() && !viewModel.isFromMarketplace) {
            binding?.viewSeparatorCtaOffer?.visibility = View.VISIBLE
            getActivity()?.applicationContext?.let {
                // 32dp converted to pixels, e.g. a density of 2.0 gives a top margin of 64px.
                val marginTop = (32 * it.resources.displayMetrics.density).toInt()
                (binding?.carouselView?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,marginTop,0,0)
            }
        } else {
            binding?.viewSeparatorCtaOffer?.visibility = View.GONE
        }
    }

    private fun bindVerticalCarouselComponent(isFeaturedItemCarousel: Boolean = false) {
        binding?.carouselView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        // The card type is fixed when this method runs, not on each recomposition.
        val type = ProductCardItemWrapper.getProductCardType(
            isToDisplayCarouselProductCard = isToDisplayCarouselProduct,
            isMultipleCarouselList = viewModel._relatedProductFeatureDataList.isNotEmpty()
        )
        binding?.horizontalProductCardComposeView?.setContent {
            // Define the product list data
            val pdpPLPProductList =
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = viewModel.relatedProductFeatureDataList,
                    productCardType = type,
                    isFeaturedOrSponsored = isFeaturedItemCarousel,
                    screenName = AdScreen.PDP,
                    uaeContextData = viewModel.pageLoadUaeContextData,
                    subsectionList = listOf("product-details"),
                    isAskAnythingCarousel = isFromAskAnything
                )

            LoadProductListResultsToUi(
                productListResultsConfig = pdpPLPProductList,
                mainActivityViewModel = mainActivityViewModel,
                productLister = (context as MainActivity).baseActivityProductListener,
                productListResultsListener = this
            )
        }
    }

    fun updateOfferDatabse(cartResponse: GetCartResponse?){
        cartResponse?.cartItemsList?.let {
            mainActivityViewModel.updateAppliedOffers(
                items = it,
                clearOffers = CartCategory.isBannerCartCategory(cartResponse.cartCategory)
            )
        }
    }

    fun setOfferSeperatorVisible(isZeroRelatedProduct: Boolean){
        binding?.let {
            // Shown only when offers exist and there are no related products. The carousel
            // separator is then hidden. The else branch leaves it as it was.
            if ((viewModel.sortAndLimitOfferList().size) > 0 && isZeroRelatedProduct) {
                it.seperatorOffersProductDetails.visibility = View.VISIBLE
                it.viewSaperatorCarousel.visibility = View.GONE
            } else {
                it.seperatorOffersProductDetails.visibility = View.GONE
            }
        }
    }

    fun observeSaveAndScheduledTextChange() {
        mainActivityViewModel.saveScheduledButtonTextChangeOberver.observe(viewLifecycleOwner)
        {
            // Order matters: the cached visibility flags are recomputed before
            // setScheduleAndSaveLayoutVisibility reads them.
            setSaveAndScheduleSubscriptionView(binding)
            getScheduleAndSaveLayoutVisibility()
            setScheduleAndSaveLayoutVisibility(true)
        }
    }

    private fun setGuaranteedFreshnessVisibility(){
        val isValidDept = viewModel.isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws)

        // The Adobe Target notification is independent of whether the freshness layout ends up
        // visible.
        if(viewModel.adobeNotificationForFreshnessGuaranteeShaws(mainActivityViewModel.isNotificationEnabledForFreshnessGuaranteeShaws))
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId))

        binding?.guaranteedFreshLayout?.visibility = if(isValidDept) View.VISIBLE else View.GONE

    }

    /**
     * Applies the flags cached by getScheduleAndSaveLayoutVisibility, so call that first for
     * current values.
     */
    private fun setScheduleAndSaveLayoutVisibility(saveAndScheduledTextChange: Boolean){
        binding?.let {
            it.scheduleAndSaveCtaConstraintLayout.visibility =
                if (scheduleAndSaveCtaConstraintLayoutVisibility) View.VISIBLE else View.GONE
            it.saveAndScheduleButton.visibility =
                if (saveAndScheduleButtonVisibility) View.VISIBLE else View.GONE
            // At most one of the two next-order date views is visible, chosen by the PDS
            // integration flag.
            it.textNextScheduledOrderDate.visibility =  if (textNextScheduledOrderDateVisibility &&
                                                                    !mainActivityViewModel.isSnsPDSIntegrationEnabled)
                                                                View.VISIBLE else View.GONE
            it.textNextScheduledOrderDatePds.visibility =  if (textNextScheduledOrderDateVisibility &&
                                                            mainActivityViewModel.isSnsPDSIntegrationEnabled)
                                                                View.VISIBLE else View.GONE

            // The subscribed and unsubscribed views are switched only when the button text
            // changed. Otherwise they keep their current state.
            if (saveAndScheduledTextChange) {
                // A null subscription value counts as not subscribed.
                if (viewModel.subscribedViewVisibility.value == true) {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.GONE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.tvScheduleLabel.text =
                        (viewModel.pickUpAndDeliveryText)
                    it.scheduleAndSaveCtsView.tvScheduleLabel.contentDescription =
                        (viewModel.nextPickUpAndDelivery)
                    // The repeat icon is tinted with the primary color only under PDS integration.
                    if(mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                        context?.getColor(R.color.colorPrimary)
                            ?.let { color ->
                                binding?.scheduleAndSaveCtsView?.imageRepeat1?.setColorFilter(
                                    color
                                )
                            }
                    }
                } else {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Caches the three visibility results in fields for setScheduleAndSaveLayoutVisibility.
     */
    private fun getScheduleAndSaveLayoutVisibility(){
        scheduleAndSaveCtaConstraintLayoutVisibility = scheduleAndSaveCtaConstraintLayoutVisibility()
        saveAndScheduleButtonVisibility = saveAndScheduleButtonVisibility()
        textNextScheduledOrderDateVisibility = textNextScheduledOrderDateVisibility()
    }

    private fun handleUiForDFTAFlow() {
        if (mainActivityViewModel.isDftaActive) {
            // Drop the scroll view's bottom constraint while DFTA is active
            val params = (binding?.rootScrollLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            }
            binding?.rootScrollLayout?.layoutParams = params
        }
    }

    fun observeSaveAndScheduleSelectedFrequency() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // gets the current value again when it is re-created.
        mainActivityViewModel.saveScheduleSelectedFrequencyValue.observe(viewLifecycleOwner) { value ->
                updateScheduleAndSaveRepeatFrequencyText(value!!)
        }
    }

    fun updateScheduleAndSaveRepeatFrequencyText(value: SnsFrequency) {
        frequency = value.count.toString()
        viewModel.snsFrequencyDefaultVal.value = value
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSLinkSnsRepeatDelivery(mainActivityViewModel.getSelectedFrequencyValueText(value))
        } else
            binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =
                mainActivityViewModel.getSelectedFrequencyValueText(value)
        binding?.executePendingBindings()
        // One-shot flag, cleared before the add-to-cart. LiveData redelivers its latest value to
        // each new observer, so without the reset every view re-creation would add to cart again.
        mainActivityViewModel.isFromSetFrequencySave.let {
            if (it) {
                mainActivityViewModel.isFromSetFrequencySave = false
                if (viewModel.checkItemisAlreadyInCart()) {
                    if (viewModel.isSnsSub.value == true) {
                        startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    }
                    viewModel.marketplaceAddToCart(null)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (this.activity as MainActivity?)?.let { it.setStatusBarColor() }
        // Reset so featured items are fetched again when the fragment comes back.
        this.isFetchFeaturedItemsFetched = false
        ProductCardItemWrapper.isFromPDP = false
    }

    fun addProductInRecentlyViewDB() {
        // Recently viewed is recorded only with enhanced search v2 on, and never for wine or
        // marketplace products.
        if (listEnhancedSearchV2Enabled && !productModelFromObject.isForWine && !productModelFromObject.isForMarketPlace)
            viewModel.insertRecentlyViewProduct()
    }

    private fun textNextScheduledOrderDateVisibility(): Boolean {
        val saveAndScheduleVisibility = viewModel.getsaveAndScheduleVisibility()

        val fulfillmentDateTime = when (val fullFillmentDate = userPreferences.getSnSAllSubscriptionList()?.fulfillment?.nextOrderFulfillmentDate) {
            null -> null
            else -> TimeUtil.getFormattedDate(fullFillmentDate, "yyyy-MM-dd", "MMM. d")
        }
        val newSnSUser = userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser

        // Same gates as the save-and-schedule button, plus a non-empty next fulfillment date
        // reformatted from "yyyy-MM-dd" to "MMM. d".
        return saveAndScheduleVisibility && newSnSUser == false && mainActivityViewModel.saveAndScheduleInfoVisibility(productModelFromObject, true) && fulfillmentDateTime.isNotNullOrEmpty() && !mainActivityViewModel.isSubscriptionActive(productModelFromObject) && !mainActivityViewModel.isProductOutOfStock(productModelFromObject)
    }

    private fun saveAndScheduleButtonVisibility(): Boolean {
        val saveAndScheduleVisibility = viewModel.getsaveAndScheduleVisibility()
        val newSnSUser = userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser

        return if (saveAndScheduleVisibility && mainActivityViewModel.saveAndScheduleInfoVisibility(
                productModelFromObject, true
            )
        ) {
            // Only a user known not to be new sees the button. A null flag is treated the same as
            // a new user.
            when (newSnSUser) {
                true -> false
                false -> !mainActivityViewModel.isSubscriptionActive(productModelFromObject) && !mainActivityViewModel.isProductOutOfStock(
                    productModelFromObject
                )
                null -> false
            }
        } else {
            false
        }
    }

    private fun scheduleAndSaveCtaConstraintLayoutVisibility(): Boolean {
      return when {
            // Hidden until the new-user field has been set. New users see the CTA unless the
            // product is out of stock, but an out-of-stock product that is already subscribed with
            // a fulfillment date still shows it. Other users see it only for an active
            // subscription with a fulfillment date.
            viewModel.getsaveAndScheduleVisibility() && mainActivityViewModel.isNewSNSUserFieldSet() -> {
                when {
                    mainActivityViewModel.isNewSnSUser() && mainActivityViewModel.saveAndScheduleInfoVisibility(
                        productModelFromObject, true
                    ) -> {
                        when {
                            mainActivityViewModel.isProductOutOfStock(productModelFromObject) && mainActivityViewModel.isSubscriptionActive(
                                productModelFromObject
                            ) && mainActivityViewModel.getFullFillmentDate(productModelFromObject).isNotNullOrEmpty() -> true

                            mainActivityViewModel.isProductOutOfStock(productModelFromObject) -> false
                            else -> true
                        }
                    }
                    mainActivityViewModel.isSubscriptionActive(productModelFromObject) && mainActivityViewModel.getFullFillmentDate(
                        productModelFromObject
                    ).isNotNullOrEmpty() -> true

                    else -> false
                }
            }
            else -> false
        }

    }

   private fun setPDSLinkManageSns() {
       binding?.scheduleAndSaveCtsView?.manageScheduled?.setContent {
           val onClick = ManageSnsAction(this@ProductDetailsFragment)
           PDSLink(stringResource(id = R.string.uma_coreui_manage),
               color = LinkToken.Color.Primary,
               onClick = { onClick() }
           )
       }
   }

    private fun setPDSLinkSnsInfo() {
        binding?.scheduleAndSaveCtsView?.tvLayoutScheduleSaveInfoCompose?.setContent {
            val onClick = SnsInfoAction(this@ProductDetailsFragment)
            PDSLink(
                viewModel.saveAndSchedulePDPDescriptionCTAText,
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Small,
                onClick = {onClick()}
            )
        }
    }

    private fun setPDSLinkSnsRepeatDelivery(text: String?){
        binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDeliveryCompose?.setContent { SnsRepeatDeliveryLink(text.orEmpty(), this@ProductDetailsFragment) }
    }

    private fun showSNSFrequnecyToolTip(tooltipMessage: Int) {
        if (!context.isNull() && UserUtils.shouldShowSNSFrequencyPdpTutorial(activity) && TooltipConstants.PDP_SCREEN_SNS_TOOLTIP_ACTIVE) {
            val snsTooltipTutorialData = getSnsTooltipTutorialData(tooltipMessage)
            tooltip = TooltipPopup(activity, snsTooltipTutorialData, null).apply {
                // When the fragment is not visible, the popup is built but never shown. The
                // tutorial flag is then left enabled, so the tooltip can appear on a later visit.
                if (this@ProductDetailsFragment.isVisible) {
                    // The dismiss and show callbacks both detach the listener, turn the tutorial
                    // off and drop the reference, so it is only shown once.
                    setDismissListener {
                        setDismissListener(null)
                        UserUtils.disableShowSNSFrequencyPdpTutorials(this@ProductDetailsFragment.activity)
                        this@ProductDetailsFragment.tooltip = null
                    }
                    show {
                        setDismissListener(null)
                        UserUtils.disableShowSNSFrequencyPdpTutorials(this@ProductDetailsFragment.activity)
                        this@ProductDetailsFragment.tooltip = null
                    }
                }
            }
            // The timer is posted even when the tooltip was not shown. It only removes a tooltip
            // that is still held and showing, so an earlier dismiss, which clears the field, makes
            // it a no-op.
            Handler(Looper.getMainLooper()).postDelayed({
                tooltip?.let {
                    if (it.isShowing()) {
                        it.removeTooltipView()
                        UserUtils.disableShowSNSFrequencyPdpTutorials(activity)
                        tooltip = null
                    }
                }
            }, TOOLTIP_DELAY)
        }
    }

    fun setWineStatusBarColor() {
        // May run before viewModel is assigned, and reading an unset lateinit would throw.
        if (::viewModel.isInitialized && viewModel.wineWalledGardenProgram) requireActivity().setStatusBarColor(
            ScreenName.WINESHOP_SEARCH_SCREEN
        )
    }

    private fun emitRelatedFeaturedListToBeRefreshed(productIdList: List<String>) {
        updatePDPStickyCTA(productIdList)
        notifyRelatedFeaturedItemHasUpdated(productIdList)
    }

    private fun refreshCarouselOffer() {
        viewModel.relatedProductFeatureDataList.forEach { data ->
            data.productList.filterIsInstance<ProductModel>().mapNotNull {
                if (it.offers.isNotEmpty()) it.id else null
            }.let {
                if (it.isNotEmpty()) {
                    // The carousel position is set before notifying, so the wrapper ties the
                    // refresh to the carousel that holds offer products.
                    ProductCardItemWrapper.selectedCarouselPosition = data.carouselPosition
                    notifyRelatedFeaturedItemHasUpdated(it)
                }
            }
        }
        // Runs once after all carousels have been handled, even if none had offers.
        updateHorizontalOrCarouselProductCardList(true)
    }

    private fun updatePDPStickyCTA(productIdList: List<String>?) {
        // A null list, or one that lacks this page's product, leaves the sticky CTA as it is.
        if (productIdList?.contains(productModelFromObject.id) == true) {
            mainActivityViewModel.updateProductModel(productModelFromObject)
        }
    }

    fun notifyRelatedFeaturedItemHasUpdated(refreshIdList: List<String>) {
        // Runs on the main dispatcher in viewModelScope, so it outlives this fragment's view and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.relatedProductFeatureDataList.forEach { itemList ->
                itemList.productList.forEachIndexed { index, product ->
                    if (refreshIdList.any { it == (product as? ProductModel)?.id }) {
                        // Re-set the matching item so the list registers a change
                        @Suppress("UNCHECKED_CAST")
                        (itemList.productList as MutableList<Any?>).set(index, null)
                        @Suppress("UNCHECKED_CAST")
                        (itemList.productList as MutableList<Any?>).set(index, product)
                    }
                }
            }
        }
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> viewAllRelatedProducts()
            // For this click type, dataModel must be a MealsRecipeUiModel; any other type throws
            // ClassCastException here.
            ClickType.MEALS_CAROUSEL_CLICK ->
                navigateToProjectMenu("mealsSdk/shop/${(dataModel as MealsRecipeUiModel).variantId}?backTo=Product Page&from=:pdp")

            else -> {}
        }
    }

    private fun navigateToProjectMenu(pushSection: String) {
        val projectMenuFragment =
            ProjectMenuFragment(pushSection)
        (Settings.GetSingltone().uiContext as? MainActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(
                R.id.fragment_container,
                projectMenuFragment,
                "projectMenuFragment"
            )?.addToBackStack("projectMenuFragment")?.commit()
    }

    //Clear Back stack for base variant PDP
    fun clearBackStackForBaseVariantPDP() {
        if (isBaseVariantTestEnabled() && productModelFromObject?.isToShowBaseVariantPDP == true) {
            val fragmentManager = activity.supportFragmentManager
            // The size check guarantees index 1 exists before it is read; with zero or one entry
            // nothing is popped.
            if (fragmentManager.backStackEntryCount > 1) {
                val backEntry = fragmentManager.getBackStackEntryAt(1)
                // Flags 0 is not inclusive, so every entry above the second one is popped and the
                // first two entries stay.
                fragmentManager.popBackStack(backEntry.id, 0)
            }
        }
    }

    /** The "learn more about dietary restrictions" link opens the dietary claims page. */
    private fun dietaryRestrictionsLinkClicked() {
        navigateToDietaryClaimPage()
    }

    // Redirect to Dietary Claim Page in a Web view controller
    internal fun navigateToDietaryClaimPage() {
        val regEx =
            Settings.GetSingltone().appContext.getString(R.string.dietary_claims_url)
        // The dietary claims resource is a format string whose placeholder is filled with the
        // banner host name.
        val url = String.format(regEx, Settings.GetSingltone().getAppBanner().hostName)
        val staticWebViewFragment = StaticWebViewFragment()
        val bundle = Bundle()
        bundle.putString("URL", url)
        bundle.putString("TITLE", getString(R.string.dietary_claims_str))
        staticWebViewFragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            staticWebViewFragment,
            tag
        ).addToBackStack(tag).commit()
    }

    /**
     * Shows the rating bar next to a link to the reviews
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun RatingBarWrapper(rating: Double) {
        val getReviewsRatingStr = String.format(
            getString(R.string.pdp_rating_bar_content_description),
            viewModel.productAvgRating
        )
        Row(
            modifier = Modifier.focusable(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
        ) {
            // clearAndSetSemantics replaces the star bar's own semantics with one combined
            // description, so the stars are announced as a single item.
            Box(
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription = getReviewsRatingStr
                }, contentAlignment = Alignment.TopStart
            ) {
                PDSRatingBar(
                    modifier = Modifier,
                    starRating = rating,
                    reviewText = viewModel.productAvgRating.orEmpty(),
                    mFontSize = TextToken.Size.Small,
                    starReviewsFilled = R.drawable.star_reviews_filled_16,
                    starReviewsHalf = R.drawable.star_reviews_half_16,
                    starReviewsOutlined = R.drawable.star_reviews_outlined_16,
                )
            }
            // The reviews link sits outside the cleared Box and stays separately focusable.
            PDSLink(
                modifier = Modifier.focusable(),
                text = pluralStringResource(
                    R.plurals.rating_bar_total_reviews,
                    count = viewModel.productReviewCount,
                    viewModel.productReviewCount
                ),
                color = LinkToken.Color.NeutralMedium,
                size = LinkToken.Size.Small,
                textAlign = TextAlign.Center
            ) {
                reviewClicked()
            }
        }
    }

    private fun handleWebAppData(dataWrapper: DataWrapper<CatalogProduct>) {
        handleProductDetailApiResponse(dataWrapper)
    }

    private fun handleWebAppDataV2(dataWrapper: DataWrapper<ProductDetailResponseV2>) {
        handleProductDetailApiResponse(dataWrapper)
    }

    /**
     * Refreshes the product cards after a remove-from-list. On failure the product is shown as
     * listed again and the alert's retry sends the delete once more.
     */
    private fun handleDeleteItemFromList(dataWrapper: com.dornerel.core.component.data.DataWrapper<Resource<Any>>) {
        if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            updateHorizontalOrCarouselProductCardList()
        } else {
            viewModel.isAddedToProductList = true
            Utils.showMyListErrorAlert(
                dataWrapper.message, viewModel.product.name
            ) {
                viewModel.deleteFromProductList()
            }
        }
    }

    /**
     * Shows the average rating and review count of the first summary; a failed or empty answer
     * leaves the rating hidden.
     */
    private fun handleProductRating(dataWrapper: com.dornerel.core.component.data.DataWrapper<List<SummaryItem>>) {
        val summary = dataWrapper.data?.firstOrNull()
        if (dataWrapper.status != com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS || summary == null) return
        // Only a case-insensitive "true" enables reviews; null or any other value disables them.
        viewModel.reviewsEnabled = summary.isReviewDisplayEligible?.equals("true", ignoreCase = true) == true
        viewModel.setProductAvgRating(summary.avgRating)
        viewModel.setProductReviewCount(summary.reviewCount)
        if (viewModel.productRatingVisibility) {
            setPDPPDSRatingBar(summary.avgRating.toDouble())
        }
    }

    /**
     * Handles the product detail API response
     */
    private fun <T> handleProductDetailApiResponse(dataWrapper: DataWrapper<T>) {
        Utils.dismissAlertDialog()
        // This counts handled responses, both successes and failures.
        isPdpAPISCompleted++
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            handleProductDetailApiOnSuccess()
        } else {
            val errorCode: String = dataWrapper.errorCode
            handleProductDetailApiFailure(errorCode, dataWrapper.message)
        }

        setScheduleAndSaveLayoutVisibility(false)
        // This runs after both success and failure, so the freshness flag is set on every
        // response.
        isFreshnessGuaranteeEnabled =
            viewModel.isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws)
        setGuaranteedFreshnessVisibility()
        trackState()

        // Ending the progress dialog is posted to run after the current message. If binding is
        // already null, it is never ended here.
        binding?.mainLayout?.postDelayed({
            endProgressDialog()
        }, 1)
    }

    /**
     * In case of success shows the data
     */
    private fun handleProductDetailApiOnSuccess() {
        viewModel.syncProduct()
        viewModel.notifyVariables()
        // The product model is re-parsed when none is selected, when opened from a shopping list,
        // or when the loaded bpnId differs from the current id. Otherwise the existing model is
        // kept.
        if (mainActivityViewModel.selectedProductModel == null || isFromShoppingList || viewModel.product?.bpnId != productModelFromObject?.id) {
            productModelFromObject = ProductModel.parse(
                    viewModel.product, false,
                    viewModel.wineWalledGardenProgram
                )
        }

        loadStickyCTA()
        mPdpApiIsSuccess = true
        viewModel.setLayoutVisibility(true)

        // The title is set only while this screen is showing, either as the current fragment or,
        // when there is none, as the displayed UMA fragment. This keeps another screen's title
        // from being overwritten.
        if (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment ||
            (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) == null && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(
                activity as BaseActivity
            ) is ProductDetailsFragment)
        ) {
            setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
        }
        setIngredientsAndDetailSection()
        initiateCarousels()
        setProductTextSize()
        // A Prop 65 click made before the data arrived is replayed here, once the content exists.
        if (isProp65Clicked) {
            prop65Clicked()
        }
        viewModel.triggerRelevanceApiCallonPdp()

        changeStatusBarColorForPDP()
        addProductInRecentlyViewDB()
        getScheduleAndSaveLayoutVisibility()
        fetchGoogleAds()
        shouldDisplayBaseVariantInPDP()
        if (viewModel.isPDPHorizontalVideoEnabled) {
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_HORIZONTAL_VIDEO.campaignId))
        }
        if (mainActivityViewModel.isHorizontalVideoMBoxEnabled) {
            viewModel.fetchSpotlightHorizontalVideo()
        }
    }

    private fun shouldDisplayBaseVariantInPDP() {
        // The two checks above are true only when productModelFromObject is non-null, so the !!
        // below cannot throw.
        if ((productModelFromObject?.isToShowBaseVariantPDP == true ||
                    productModelFromObject?.isBaseVariantLinkClicked == true) &&
            with(ProductCardItemWrapper) { productModelFromObject!!.isBaseVariantFFEnabled() } &&
            mainActivityViewModel.isBaseVariantExpBEnabled == true
        ) {
            baseVariantList = viewModel.getVariantListForPdp(viewModel.product.productId)
            // The variants are shown only when the view model returned a list.
            baseVariantList?.let { showProductBaseVariants(it) }
        }
    }

    /**
     * Picks the status bar color in a fixed order: marketplace seller, then wine shop, then
     * marketplace deeplink, then the default. A product that has seller data and is also
     * wine-eligible gets the seller color, because that branch is tested first.
     */
    private fun changeStatusBarColorForPDP() {
        // Needs both sellerId and sellerName to be non-empty, and the current fragment to be a
        // ProductDetailsFragment. That last test is by type, so any product detail instance on top
        // satisfies it.
        if (viewModel.product.sellerId.isNotNullOrEmpty() && viewModel.product.sellerName.isNotNullOrEmpty() && com.gg.uma.api.util.Utils.getCurrentFragment(activity) is ProductDetailsFragment) {
            requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        } else if (viewModel.wineWalledGardenProgram && (viewModel.product.wineEligible?.equals("WE", true) == true
                    || viewModel.product.wineEligible?.equals("ALL", true) == true)) {
            // Reached only when wineWalledGardenProgram is on and wineEligible equals "WE" or
            // "ALL", ignoring case. A null wineEligible makes both comparisons null, and `== true`
            // treats that as false. fromWine is only ever set to true here, never back to false.
            allReviewsViewModel.isFromWine = true
            requireActivity().setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
        } else if (viewModel.isPDPFromMkpDeeplink) {
            // This test does not look at seller id, seller name or the current fragment. A
            // marketplace deeplink gets the seller color even when the first branch failed on
            // those.
            requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        } else {
            // No argument is passed, so setStatusBarColor uses its own default when nothing above
            // matched.
            requireActivity().setStatusBarColor()
        }
    }

    /**
     * Shows a retry dialog for a failed product detail load. Marketplace products get their own
     * analytics, a centered layout, a "go back" label and a different Go Back target. Every other
     * product gets the plain error dialog.
     */
    private fun handleProductDetailApiFailure(errorCode: String?, errorMessage: String?) {
        // The branch depends only on viewModel.isFromMarketplace, not on any seller data.
        if (viewModel.isFromMarketplace) {
            // The fallback string is used only for the analytics call. The dialog below still
            // receives the raw errorMessage, which may be null.
            val message = errorMessage
                ?: Settings.GetSingltone().getAppContext().getString(R.string.marketplace_page_load_common_err_msg)
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_PDP_ERROR",
                errorCode,
                message
            )
            // The first argument is "" here, unlike the other branch, so errorCode is not passed
            // to the marketplace dialog.
            displayError(
                "", errorMessage, { _, _ ->
                    fetchProductDetails()
                    // Retry triggers a new fetch first and then logs. This call passes
                    // errorMessage, not the fallback, so the logged message can be null.
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                        "ACTION_SELLER_PDP_MODAL_CLICK_TRY_AGAIN",
                        errorMsg = errorMessage
                    )
                }, { _, _ ->
                    if (isFromSellerSearch) {
                        // A product reached from seller search goes back by replacing the screen
                        // with a fresh SellerSearchFragment. The back stack is not popped in that
                        // case.
                        replaceFragment(
                            SellerSearchFragment(),
                            "sellerSearch",
                            "productdetail"
                        )
                    } else {
                        // When the screen is nested in a HomeContainerFragment, that container's
                        // stack is popped. Otherwise the activity's fm pops immediately, which
                        // runs synchronously rather than being queued.
                        val fragment = parentFragment as? HomeContainerFragment
                        if (fragment != null) {
                            fragment.popBackStack()
                        } else {
                            activity.fm.popBackStackImmediate()
                        }
                    }
                    // Logged after navigation has already been requested, with the raw
                    // errorMessage.
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                        "ACTION_SELLER_PDP_MODAL_CLICK_GO_BACK",
                        errorMsg = errorMessage
                    )
                }, Gravity.CENTER, "", getString(R.string.go_back_text)
            )
        } else {
            // Non-marketplace failures pass errorCode through to the dialog and align it to
            // Gravity.START.
            displayError(
                errorCode, errorMessage, { _, _ ->
                    fetchProductDetails()
                }, { di, _ ->
                    di.dismiss()
                    // The toolbar is hidden and the dialog dismissed before the screen is left, in
                    // that order.
                    activity?.toolbar?.visibility = View.GONE
                    val fragment = parentFragment as? HomeContainerFragment
                    // Same pop rule as the marketplace branch: the container's stack if there is
                    // one, otherwise the activity's fm.
                    if (fragment != null) fragment.popBackStack() else activity.fm.popBackStackImmediate()
                }, Gravity.START
            )
        }

    }

    /**
     * Shows a toast when the price of a cart item has changed since it was added. It needs an
     * attached activity and a true result from shouldShowPriceDifferenceToast.
     */
    private fun showPriceDifferenceToast() {
        if (activity != null && shouldShowPriceDifferenceToast()) {
            // Cleared before the toast is built, so another toast needs another plus-stepper
            // click. If no toast is due, the flag stays set.
            isPlusStepperClick = false
            // Which string is chosen depends only on isItemPriceIncrease(cart price, current
            // product price). Both strings show the cart-side price, productModelFromObject.price,
            // never the current one.
            val message =
                if (mainActivityViewModel.isItemPriceIncrease(productModelFromObject.price, viewModel.product.price)) {
                    getString(
                        R.string.msg_for_cart_item_price_less_than_today_price,
                        formatCurrency(productModelFromObject.price)
                    )
                } else {
                    getString(
                        R.string.msg_for_cart_item_price_more_than_today_price,
                        formatCurrency(productModelFromObject.price)
                    )
                }
            (activity as? Activity)?.showPriceChangeToast(message)
        }
    }

    /**
     * Checks whether the orderAmends_phase_one flag is enabled and,
     * if it is, checks for a price difference for the plus stepper only
     */

    private fun shouldShowPriceDifferenceToast(): Boolean {
        // The feature flag is checked first. When it is off, the result is false and the stored
        // price is never read.
        if (!UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) return false
        // The stored price is looked up by product id. The toast message instead formats
        // productModelFromObject.price, so the comparison and the displayed amount come from
        // different sources.
        val originalAddedPriceOfCartItem =
            Settings.getPriceByProductId(productModelFromObject.id)
        val latestPriceOfCartItem = viewModel.product.price
        // Needs both a plus-stepper click and a price change reported by isTherePriceChange(stored
        // price, latest price).
        return isPlusStepperClick && mainActivityViewModel.isTherePriceChange(
            originalAddedPriceOfCartItem,
            latestPriceOfCartItem
        )
    }

    /**
     * Only records the quantity. Nothing on screen is redrawn here.
     */
    private fun updateQuantityUI(qty: Double) {
        this.productQty=qty
    }

    /**
     * Returns the same section for every instance, whatever flags were passed to newInstance.
     */
    override fun getPushSection(): String? = "winepdp"

    /**
     * Whether the way finder may be launched for the current store: the in-store map setting that
     * the toolbar's map link reads.
     */
    fun getWayFinderLaunchEnabledFromDb(): Boolean = Utils.isStoreLinkAndMapEnabled(userPreferences.storeId)
}
