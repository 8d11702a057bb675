package com.gg.uma.feature.wayfinder

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.ism.configuration.BackgroundLocationSkipModal
import com.gg.uma.feature.ism.configuration.StoreMapStickyBottomSheet
import com.gg.uma.feature.wayfinder.helper.MapFloatingButtonHelper
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.ZoomListener
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModelFactory
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModelImpl
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderViewModel
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderViewModelFactory
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderViewModelImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import java.util.HashMap
import kotlinx.coroutines.Job
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.models.ContentId
import kotlin.math.roundToInt

class WayFinderFragment : BaseFragment(R.layout.fragment_way_finder), DeeplinkProtocol, MyListProductCardDelegator.Bridge, CrossBannerHandler {

    companion object {

        internal const val TAG = "WayFinderFragment"

        const val SHOW_USER_NOT_IN_STORE_DIALOG = "showUserNotInStoreDialog"

        /**
         * Keys are region names as selected and values are the names passed on. Only "Deli" is
         * renamed, to "Delicatessen". Any region not listed maps to null.
         */
        val map: Map<String, String> = mapOf("Dairy" to "Dairy", "Produce" to "Produce", "Floral" to "Floral", "Bakery" to "Bakery",
            DEPARTMENT_NAME_DELI to DEPARTMENT_NAME_DELICATESSEN,
            "Meat" to "Meat", "Pharmacy" to "Pharmacy")

        const val LOGIN_ERROR_CODE = 0
        private const val RECOVERABLE_ERROR_CODE = 1
        private const val UNRECOVERABLE_ERROR_CODE = 2

        const val DEFAULT_RECOVERY_CODE = 999

        private const val DISTANCE_PLACE_HOLDER  = "--"

        const val EXTRA_MAP_COORDINATES: String = "ExtraMapCoordinates"

        private const val MAGICAL_PUSH = "magicalPush"
        const val SEARCH_TRACK_SUFFIX_PDP = "|pdp"
        const val SEARCH_TRACK_SUFFIX_PRODUCT_CARD = "|pcp"
        const val SEARCH_TRACK_SUFFIX_ISM_LP = "|ism-lp"


        const val ANALYTICS_RESPONSIVE_ERROR_ID = "1"
        const val ANALYTICS_UN_RESPONSIVE_ERROR_ID = "2"

        /**
         * Returns null both for a null region and for a region that has no entry in map.
         */
        fun selectedRegionConverter(regionSelected: String?): String? {
            return if (regionSelected != null) map[regionSelected] else null
        }

        const val DEPARTMENT_NAME_DELI = "Deli"
        const val DEPARTMENT_NAME_DELICATESSEN = "Delicatessen"

        /*
        * WayFinder route entry points
        * */
        const val MAP_LINK_ROUTE = 1
        const val MY_LIST_ROUTE = 2
        const val DEALS_SCREEN_ROUTE = 3
        const val WAY_FINDER_ENTRY_ROUTE = "wayFinderRoute"
        const val EXTRA_SELECTED_STORE_ID = "storeId"
        const val EXTRA_PRODUCT_CARD_DETAILS = "ExtraProductCardDetails"

        const val FROM_PRODUCT_CARDS = "fromProductCards"
        const val FROM_PDP = "PdpPage"

        private const val THIRTY_PERCENT_OPACITY = "#4D"
        /**
         * 60000 ms is 60 seconds.
         */
        private const val STORE_MAP_LOADING_TIMEOUT_IN_MS = 60000L
        private const val USER_FOCUS_ANIMATION_DURATION_MILLIS = 1000L
        private const val ADA_FOCUS_DURATION_MILLIS = 2000L
        private const val TOOLTIP_POPUP_DELAY = 1000L
        private const val PRODUCT_PIN_FOCUS_ZOOM_LEVEL = 28f
        private const val PRODUCT_PIN_FOCUS_ANIMATION_DURATION_MILLIS = 250L
        private const val NAVIGATION_MAP_FOCUS_OFFSET = 0.35
        const val IS_FROM_WAYFINDER = "isFromWayFinder"
        const val EXTRA_SOME_ITEMS_NOT_PLOTTED = "someItemsNotPlotted"
        /**
         * Zoom level of the map at which clusters break apart.
         */
        private const val CLUSTER_BREAK_ZOOM_LEVEL = 18.85f
        private const val REQUEST_CODE_PERMISSION_LOCATION = 101
        /**
         * Builds a #AARRGGBB colour with alpha 0x4D (77/255, about 30%). The first two characters
         * of primaryColor are dropped whatever they are, so "FF336699" becomes "#4D336699".
         */
        fun makeOpacity(primaryColor: String): String {
            return THIRTY_PERCENT_OPACITY + primaryColor.drop(2)
        }

        fun newInstance() = WayFinderFragment()


        /**
         * Despite the parameter name, the value is read as dp and returned in pixels, rounded to
         * the nearest int. For example, 16 at density 2.0 gives 32.
         */
        fun pxToInt(pxUnit: Float, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxUnit, context.resources.displayMetrics).roundToInt()

    }

    internal var isFromMyList = false
    internal var isSomeItemNotShownSnackBarDisplayed = false
    private var binding: FragmentWayFinderBinding? = null
    private var homeViewModel: HomeViewModel? = null
    private var errorCTAClicked = false
    private var isFromDealsScreen = false
    private var shouldStartDebugWalk = false
    internal var fromMapLink = false
    private var fromPdpPage = false
    private var fromPdpPageToWayFinder = false
    private var retainPositioning = false
    private var currentRouteContentIds: List<ContentId>? = null
    private var currentUserContentIds: List<ContentId>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<CardView>? = null
    internal var mapToDisplay: MapToDisplay? = null
    private var floatingButtonBehavior: MapFloatingButtonHelper? = null
    private var tooltip: TooltipPopup? = null

    private var customSnackBar: CustomSnackbar? = null
    private var aisleInfo: AisleInfo? = null

    /**
     * 999 is the default recovery code, used when no specific code has been set.
     */
    private var errorRecoveryCode = DEFAULT_RECOVERY_CODE

    private val pushSection: String = MAGICAL_PUSH

    protected lateinit var navigationViewModel: WayFinderNavigationViewModel

    lateinit var viewModel: WayFinderViewModel
        protected set
    private lateinit var productList: String
    internal var clusterManager: ClusterManager<ProductContent>? = null
    internal var productContent: ProductContent? = null
    internal var plottableProductContents: List<ProductContent>? = null
    private var locationManager: LocationManager? = null

    /*AEM supported preferences for Background Location Skip Modal*/
    private val skipModalAemPreferencesData: BackgroundLocationSkipModal =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).backgroundLocationSkipModalAemData
    private var currentNavFlowEvent: NavFlowBaseEvent = NavFlowEvent.NotStarted
    private var selectedStoreId: String = ""
    private var productCardDelegator: MyListProductCardDelegator? = null
    private var executeAnalyticsOnce = true
    internal var skipModelExecuteOnce = true
    /**
     * Keyed by String, so adding a duplicate key replaces the earlier entry.
     */
    internal val plottableItemsMap = HashMap<String, PlottableProductInfo>()
    private val perimeterAisleProductsMap = HashMap<String, List<PlottableProductInfo>>()
    internal var aisleShowingOnMap = false

    /*AEM supported preferences for Store Map sticky bottom sheet*/
    private val stickyBottomSheetAemPreferencesData: StoreMapStickyBottomSheet = AEMSupportPreferences.getInstance(
        Settings.GetSingltone().appContext
    ).storeMapStickyBottomSheetAemData

    /**
     * Job to track the loading of store map.
     */
    internal var trackStoreMapLoadingJob: Job? = null

    /**
     * Created lazily and then cached. Returns null until both binding and context exist, so
     * callers must handle null before the view is created or after detach.
     */
    internal fun getProductCardDelegator(): MyListProductCardDelegator? {
        if (productCardDelegator.isNull() && !binding.isNull() && !context.isNull())
            productCardDelegator =
                MyListProductCardDelegator(requireContext(), requireNotNull(binding), viewModel, this)
        return productCardDelegator
    }

    /**
     * Resolved on first access and requires the host to be MainActivity, otherwise the cast
     * throws.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private val pinchZoomListener: ZoomListener = ZoomListener({ }, true)

    /**
     * Enabled from creation. The snackbar and tooltip are cleared and the exit is recorded before
     * control passes to the parent container, which may remove this fragment.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            customSnackBar?.dismiss()
            if (fromMapLink && fromPdpPage) {
                ProductDetailsFragment.IS_FROM_WAYFINDER_FRAGMENT = false
            }
            tooltip?.removeTooltipView()
            navigationViewModel.navigationTracker.wayFinderExited()
            (parentFragment as? WayFinderFragmentContainer)?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Di is initialised only once per process. Later fragments reuse the existing instance.
        if (!Di.isInitialized())
            Di.initialize()

        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A missing store id argument becomes "". A blank id calls finish().
        selectedStoreId = arguments?.getString(EXTRA_SELECTED_STORE_ID) ?: ""
        if (selectedStoreId.isBlank())
            finish()
        // The tracking branch at the end of onCreate reads fromMapLink, isFromMyList and
        // isFromDealsScreen, so route state must be set before it runs.
        setRouteState()
        fromPdpPage = arguments?.getBoolean("IS_FROM_PRODUCT_DETAILS_PAGE") ?: false
        // Keeps the original PDP flag, because fromPdpPage is cleared below once the map-link
        // entry has been tracked.
        fromPdpPageToWayFinder = fromPdpPage
        activity?.isFromSearchScreen = false
        // These view models are scoped to this fragment's own store, so they are not shared with
        // the activity or with sibling fragments.
        viewModel =
            ViewModelProvider(viewModelStore, WayFinderViewModelFactory())[WayFinderViewModelImpl::class.java]
        navigationViewModel =
            ViewModelProvider(viewModelStore, WayFinderNavigationViewModelFactory(requireContext()))[WayFinderNavigationViewModelImpl::class.java]
        homeViewModel = ViewModelProvider(viewModelStore, HomeViewModelFactory(requireContext()))[HomeViewModel::class.java]

        // Exactly one entry event is tracked. A map link is tagged with its PDP or product-card
        // source. Any other entry is tracked as the store map, unless it came from My List or
        // Deals.
        if (fromMapLink) {
            if (fromPdpPage) {
                fromPdpPage = false
                trackStateMapLink(FROM_PDP)
            } else
                trackStateMapLink(FROM_PRODUCT_CARDS)
        } else {
            if (!isFromMyList && !isFromDealsScreen)
                trackStateStoreMap()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_way_finder, container, false)
        binding?.lifecycleOwner = getLifeCycleOwner()
        return binding?.root
    }
}
