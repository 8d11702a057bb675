/*
 * Shows a store's map, product pins and in-store navigation. onCreate reads the route, store id
 * and PDP arguments and gets the view models; onViewCreated wires map clicks and buttons, starts a
 * one-minute loading timeout, and logs in or fetches the building through the activity's shared
 * login view model. Flow collectors pass maps, content, the user marker, the route and the focus
 * back into this fragment, which converts app coordinates with the current MapDisplayData and
 * draws Content on the map view. Pins for My List and deals go through a cluster manager, and
 * perimeter products open from region badges.
 */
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
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.customviews.snackbar.setAccessibilityFocus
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
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelFactory
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelImpl
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.ui.map.abwayfinder.content.BadgeRegionContent
import me.lanleza.ui.contentview.models.ContentColor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.wayfinder.helper.MapLoadTracker
import com.gg.uma.feature.wayfinder.view.StoreMapBackgroundLocPermissionBottomSheet
import com.gg.uma.feature.wayfinder.view.StoreMapCalibrationDialog
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.ui.map.abwayfinder.content.MapDisplayData
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import com.dornerel.ui.map.abwayfinder.utils.toMetersInViewWidth
import java.util.Locale
import me.lanleza.ui.contentview.ContentView
import me.lanleza.ui.contentview.models.AnimationMode
import me.lanleza.ui.contentview.models.PixelCoordinate
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.ui.map.abwayfinder.utils.AppError
import me.lanleza.ui.contentview.clustering.ClusterManagerImpl
import me.lanleza.ui.contentview.clustering.IntersectionClusteringStrategy
import me.lanleza.ui.contentview.models.AnchorPoint
import me.lanleza.ui.contentview.models.Content
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatImageView
import com.gg.uma.common.UMASystemPreference
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.sample
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.ui.map.abwayfinder.content.ClusteredProductContent
import com.dornerel.ui.map.abwayfinder.content.RouteContent
import com.dornerel.ui.map.abwayfinder.content.UserContent
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import me.lanleza.ui.contentview.utils.dg
import me.lanleza.ui.contentview.utils.px
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.Banner
import me.lanleza.ui.contentview.content.ImageContent
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getPx
import java.util.UUID
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.gg.uma.util.DisplayUtil
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import kotlin.text.replace
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Map screen fragment that also acts as the product card bridge, a deeplink target and a
 * cross-banner alert handler. It is open so subclasses can replace the clustering, click handling,
 * the lifecycle owner used for binding, the lock-acquired locate hook and the debug walk hook.
 */
open class WayFinderFragment : BaseFragment(R.layout.fragment_way_finder), DeeplinkProtocol, MyListProductCardDelegator.Bridge, CrossBannerHandler {

    companion object {

        internal const val TAG = "WayFinderFragment"

        /**
         * Argument key for StoreMapCalibrationDialog. navStoreMapCalibrationDialog writes the same
         * text as a literal key, so the two must stay equal for the dialog to read the flag.
         */
        const val SHOW_USER_NOT_IN_STORE_DIALOG = "showUserNotInStoreDialog"

        /**
         * Department names that get a highlighted region. Each key maps to itself except Deli,
         * which maps to Delicatessen, and any aisle location not listed gets no highlight. The
         * Deli constants are const values, so they are inlined here even though they are declared
         * further down.
         */
        val map: Map<String, String> = mapOf("Dairy" to "Dairy", "Produce" to "Produce", "Floral" to "Floral", "Bakery" to "Bakery",
            DEPARTMENT_NAME_DELI to DEPARTMENT_NAME_DELICATESSEN,
            "Meat" to "Meat", "Pharmacy" to "Pharmacy")

        /**
         * These values match the recovery codes that updateErrorUI and handleErrorRecovery switch
         * on as literals: 0 retries the login, 1 fetches the building again, and any other code
         * only leaves the map.
         */
        const val LOGIN_ERROR_CODE = 0
        private const val RECOVERABLE_ERROR_CODE = 1
        private const val UNRECOVERABLE_ERROR_CODE = 2

        /**
         * Starting value of errorRecoveryCode. Because it is neither 0 nor 1, pressing the error
         * button before any error has been recorded takes the leave-the-map branch of
         * handleErrorRecovery.
         */
        const val DEFAULT_RECOVERY_CODE = 999

        /**
         * Placeholder shown while no distance is known. showDistanceToProduct uses the same text
         * as its default and skips the distance update when it receives it.
         */
        private const val DISTANCE_PLACE_HOLDER  = "--"

        /**
         * Argument key holding the AisleInfo whose aisle location drives the title, the subtitle
         * and the region highlight; getMapCoordinates reads it and caches it.
         */
        const val EXTRA_MAP_COORDINATES: String = "ExtraMapCoordinates"

        /**
         * Value returned from getPushSection for the deeplink protocol.
         */
        private const val MAGICAL_PUSH = "magicalPush"
        /**
         * Search-return suffixes. trackStateFromSearchPage builds the same three endings as
         * literals, choosing PDP, product card or landing page from the map-link and PDP flags.
         */
        const val SEARCH_TRACK_SUFFIX_PDP = "|pdp"
        const val SEARCH_TRACK_SUFFIX_PRODUCT_CARD = "|pcp"
        const val SEARCH_TRACK_SUFFIX_ISM_LP = "|ism-lp"


        /**
         * Error ids that updateErrorUI also sends as the literals 1 and 2, for recoverable and
         * unrecoverable errors.
         */
        const val ANALYTICS_RESPONSIVE_ERROR_ID = "1"
        const val ANALYTICS_UN_RESPONSIVE_ERROR_ID = "2"

        /**
         * Returns the region name for a department: Deli gives Delicatessen and Dairy gives Dairy.
         * A null or unlisted name, such as an aisle label, gives null, which isRegionHighlight
         * treats as no highlight.
         */
        fun selectedRegionConverter(regionSelected: String?): String? {
            return if (regionSelected != null) map[regionSelected] else null
        }

        /**
         * transformDepartmentName turns a Delicatessen region title back into Deli so it matches
         * the keys of perimeterAisleProductsMap.
         */
        const val DEPARTMENT_NAME_DELI = "Deli"
        const val DEPARTMENT_NAME_DELICATESSEN = "Delicatessen"

        /*
        * WayFinder route entry points
        * */
        const val MAP_LINK_ROUTE = 1
        const val MY_LIST_ROUTE = 2
        const val DEALS_SCREEN_ROUTE = 3
        /**
         * Argument key read by setRouteState. The values 1, 2 and 3 correspond to MAP_LINK_ROUTE,
         * MY_LIST_ROUTE and DEALS_SCREEN_ROUTE, and any other value sets no route flag.
         */
        const val WAY_FINDER_ENTRY_ROUTE = "wayFinderRoute"
        /**
         * Argument key for the store id. onCreate closes the screen when it is missing or blank,
         * and fetchBuildingById sends it to the login view model.
         */
        const val EXTRA_SELECTED_STORE_ID = "storeId"
        /**
         * Argument key for the ProductCardDetails parcel. PRODUCT_INFO and the literal keys in
         * onViewCreated and trackStateMapLink use the same text.
         */
        const val EXTRA_PRODUCT_CARD_DETAILS = "ExtraProductCardDetails"

        /**
         * Flags for trackStateMapLink. onCreate passes FROM_PDP when the map link came from the
         * product details page and FROM_PRODUCT_CARDS otherwise.
         */
        const val FROM_PRODUCT_CARDS = "fromProductCards"
        const val FROM_PDP = "PdpPage"

        /**
         * Alpha prefix that makeOpacity puts in front of the color digits.
         */
        private const val THIRTY_PERCENT_OPACITY = "#4D"
        /**
         * One minute. onStoreMapLoadingFailed waits this long before reporting a loading error,
         * unless its job is cancelled first.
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
         * Cluster clicks compare this with getCurrentZoomLevel, which is the number of metres
         * across the view width, so a larger value means zoomed further out. A click while more
         * than 18.85 m are visible zooms the map to 18.85 m; otherwise the click opens the product
         * card.
         */
        private const val CLUSTER_BREAK_ZOOM_LEVEL = 18.85f
        private const val REQUEST_CODE_PERMISSION_LOCATION = 101
        /**
         * Takes an eight-digit hex color from Integer.toHexString, drops its two alpha digits and
         * adds the fixed alpha prefix, so ff336699 becomes the prefix followed by 336699.
         */
        fun makeOpacity(primaryColor: String): String {
            return THIRTY_PERCENT_OPACITY + primaryColor.drop(2)
        }

        /**
         * Creates the fragment without arguments. Arguments, including the store id, must be set
         * before onCreate, which closes the screen when the store id is blank.
         */
        fun newInstance() = WayFinderFragment()


        /**
         * Treats pxUnit as density-independent pixels and returns device pixels rounded to an Int;
         * at a density of 2.0, 8f gives 16.
         */
        fun pxToInt(pxUnit: Float, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxUnit, context.resources.displayMetrics).roundToInt()

        private const val MAP_POSITIONING_ANIMATION_DURATION = 250L

        /**
         * Request code used by checkForPermissions and checked in onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSION_LOCATION = 101

        private const val ZOOM_IN_OUT_ANIMATE_DURATION = 1000L

        private const val LOG_TAG = "WayFinderFragment"

        /**
         * Metric name shared by startTimer in onViewCreated and by stopTimer, so both calls refer
         * to the same timer.
         */
        private const val WAYFINDER_STORE_MAP_VIEW_METRIC = "Wayfinder Store Map View Metric"

        private const val PRODUCT_INFO = "ExtraProductCardDetails"
    }

    /**
     * Route flags set from the wayFinderRoute argument in setRouteState. They choose titles,
     * analytics, clustering, tooltips and which locate-user button is used.
     */
    internal var isFromMyList = false
    internal var isSomeItemNotShownSnackBarDisplayed = false
    /**
     * Assigned in onCreateView. Code that runs without a view reads it through safe calls and does
     * nothing.
     */
    internal var binding: FragmentWayFinderBinding? = null
    private var homeViewModel: HomeViewModel? = null
    /**
     * Set when the user presses the error button. From then on updateErrorUI no longer sends the
     * error screen analytics, so a failed retry is not reported as a new error view.
     */
    private var errorCTAClicked = false
    /**
     * Handles of the login success and error collectors. observeWayFinderLogin cancels them before
     * relaunching, so at most one collector of each kind runs.
     */
    private var loginSuccessJob: Job? = null
    private var loginErrorJob: Job? = null
    internal var isFromDealsScreen = false
    internal var shouldStartDebugWalk = false
    internal var fromMapLink = false
    /**
     * fromPdpPage is cleared in onCreate once the PDP map-link state is tracked.
     * fromPdpPageToWayFinder keeps the argument value for back press handling and for error and
     * search analytics.
     */
    private var fromPdpPage = false
    private var fromPdpPageToWayFinder = false
    /**
     * Set when the user opens search during walk-to-lock or with a lock acquired. onDestroyView
     * then skips navigation cleanup so positioning survives the trip, and resets the flag.
     */
    private var retainPositioning = false
    /**
     * Content ids drawn for the current route and user marker. They are kept so the exact ids can
     * be removed when new content arrives or the view is destroyed.
     */
    private var currentRouteContentIds: List<ContentId>? = null
    private var currentUserContentIds: List<ContentId>? = null
    /**
     * Behavior of the skip-permission bottom sheet, created in skipModelContent with a peek height
     * close to the full screen height.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<CardView>? = null
    /**
     * Map that onStart redraws after navigation goes idle with a pick-path flag on; a null value
     * skips the redraw.
     */
    internal var mapToDisplay: MapToDisplay? = null
    private var floatingButtonBehavior: MapFloatingButtonHelper? = null
    /**
     * Last created tooltip. It is stored even when nothing was shown because the fragment was not
     * visible, so back press can remove its view; the show callbacks reset it to null when the
     * tooltip finishes.
     */
    private var tooltip: TooltipPopup? = null

    /**
     * Only the most recent snackbar is kept. Each new message replaces the reference, and back
     * press and dismissProductsMissingToast act on whichever snackbar it points to.
     */
    private var customSnackBar: CustomSnackbar? = null
    private var aisleInfo: AisleInfo? = null

    /**
     * Recovery code of the last error shown by updateErrorUI, read by handleErrorRecovery when the
     * error button is pressed.
     */
    private var errorRecoveryCode = DEFAULT_RECOVERY_CODE

    private val pushSection: String = MAGICAL_PUSH

    /**
     * Assigned in onCreate only after the store id check may already have called finish, so the
     * back callback checks isInitialized before using it.
     */
    internal lateinit var navigationViewModel: WayFinderNavigationViewModel

    lateinit var viewModel: WayFinderViewModel
        protected set
    /**
     * Comma-separated SKU analytics string built by populateMaps for My List.
     * logWayfinderScreenLoadMetrics sends it once and then sets it to empty.
     */
    private var productList: String? = null
    internal var clusterManager: ClusterManager<ProductContent>? = null
    internal var productContent: ProductContent? = null
    /**
     * removePlottableProductFromData casts this list to MutableList, so whatever assigns it must
     * supply a mutable list.
     */
    internal var plottableProductContents: List<ProductContent>? = null
    private var locationManager: LocationManager? = null

    /*AEM supported preferences for Background Location Skip Modal*/
    private val skipModalAemPreferencesData: BackgroundLocationSkipModal? =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).backgroundLocationSkipModalAemData
    /**
     * Last navigation flow event recorded for this screen. The go button, the retry action and the
     * product card setup act only while it is NavFlowEvent.NotStarted; a null value is not treated
     * as NotStarted.
     */
    var currentNavFlowEvent: NavFlowBaseEvent? = null
        internal set
    private var selectedStoreId: String = ""
    /**
     * Created on the first read once both the binding and a context exist, then reused. Reading it
     * earlier returns null, so callers use safe calls.
     */
    internal var productCardDelegator: MyListProductCardDelegator? = null
        get() {
            if (field.isNull() && !binding.isNull() && !context.isNull())
                field =
                    MyListProductCardDelegator(requireContext(), requireNotNull(binding), viewModel, this)
            return field
        }
    private var executeAnalyticsOnce = true
    /**
     * onStop sets this back to true each time the screen stops.
     */
    internal var skipModelExecuteOnce = true
    /**
     * My List products with valid aisle coordinates, keyed by product id. Pins, clusters and
     * product cards look products up here, so an id missing from this map is neither plotted nor
     * opened.
     */
    internal val plottableItemsMap = HashMap<String, PlottableProductInfo>()
    /**
     * My List products without valid coordinates, grouped by aisle location; a null location is
     * stored under an empty key. A region badge click opens the list for its department.
     */
    private val perimeterAisleProductsMap = HashMap<String, MutableList<PlottableProductInfo>>()
    internal var aisleShowingOnMap = false

    /*AEM supported preferences for Store Map sticky bottom sheet*/
    private val stickyBottomSheetAemPreferencesData: StoreMapStickyBottomSheet? = AEMSupportPreferences.getInstance(
        Settings.GetSingltone().appContext
    ).storeMapStickyBottomSheetAemData

    /**
     * Job to track the loading of store map.
     */
    internal var trackStoreMapLoadingJob: Job? = null

    /**
     * Resolved on first use by casting the context to MainActivity, so it can only be read while
     * the fragment is attached to that activity.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    /**
     * Kept in a field so onDestroyView removes the same listener instance that onViewCreated
     * added.
     */
    private val pinchZoomListener: ZoomListener = ZoomListener({ }, true)

    /**
     * Teardown shared by the system back press, finish and closeMapView. Every exit path runs the
     * same steps before the parent container handles the back press.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            customSnackBar?.dismiss()
            // The PDP flag on ProductDetailsFragment is cleared only when this screen was opened
            // as a map link from the product details page.
            if (fromMapLink && fromPdpPageToWayFinder) {
                ProductDetailsFragment.IS_FROM_WAYFINDER_FRAGMENT = false
            }
            tooltip?.removeTooltipView()
            // finish can run in onCreate before the navigation view model is assigned, for example
            // with a blank store id, so the exit is reported only once the view model exists.
            if (this@WayFinderFragment::navigationViewModel.isInitialized)
                navigationViewModel.navigationTracker.wayFinderExited()
            (parentFragment as? WayFinderFragmentContainer)?.onBackPressed()
        }
    }

    /**
     * setRouteState must run before the tracking branch at the end, because the route flags it
     * sets decide which screen state is tracked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Di.isInitialized())
            Di.initialize()

        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        selectedStoreId = arguments?.getString(EXTRA_SELECTED_STORE_ID) ?: ""
        // finish only runs the back callback and onCreate continues, so the view models below are
        // still created for a blank store id.
        if (selectedStoreId.isBlank())
            finish()
        setRouteState()
        // The PDP argument is copied into a second flag because the first one is cleared below
        // once it has been tracked.
        fromPdpPage = arguments?.getBoolean("IS_FROM_PRODUCT_DETAILS_PAGE") ?: false
        fromPdpPageToWayFinder = fromPdpPage
        activity?.isFromSearchScreen = false
        // The view models use this fragment's own viewModelStore, so they survive view recreation
        // but are cleared with the fragment.
        viewModel =
            ViewModelProvider(viewModelStore, WayFinderViewModelFactory())[WayFinderViewModelImpl::class.java]
        navigationViewModel =
            ViewModelProvider(viewModelStore, WayFinderNavigationViewModelFactory(requireContext()))[WayFinderNavigationViewModelImpl::class.java]
        homeViewModel = ViewModelProvider(viewModelStore, HomeViewModelFactory(requireContext()))[HomeViewModel::class.java]

        // Screen-load tracking by entry route. A map link from the PDP tracks the PDP variant and
        // any other map link tracks the product card variant. A plain store map visit is tracked
        // only when the screen is not from My List or deals.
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

    /**
     * Binds with lifeCycleOwner, which is this fragment unless a subclass overrides it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_way_finder, container, false)
        binding?.lifecycleOwner = lifeCycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Runs before the map is set up so the product maps and the SKU list exist by the time
        // clicks and analytics need them.
        populateMaps()
        binding?.apply {

            productCardDetails =
                getParcelable(
                    "ExtraProductCardDetails",
                    ProductCardDetails::class.java
                )
            // The title is the My List or deals heading; otherwise it is the aisle location from
            // the map coordinates argument, which may be null.
            aisleNumber = getTitle()
            shouldHideSearchView = isFromDealsScreen || isFromMyList
            this.navigationViewModel = this@WayFinderFragment.navigationViewModel

            // Re-armed on every view creation. createGoCtaTooltip clears it when it shows, so the
            // go tooltip appears at most once per view.
            TooltipConstants.WAYFINDER_GO_CTA_TOOLTIP_ACTIVE = true
            skipModelContent()

        }

        val activity = activity as? MainActivity
        // The login view model lives in the activity's store so it is shared between visits. The
        // first visit creates it, starts observing login and building results, and logs in; later
        // visits only observe and fetch the building directly.
        if (activity?.wayFinderLoginViewModel == null) {
            (getActivity() as? MainActivity)?.apply {
                wayFinderLoginViewModel =
                    ViewModelProvider(
                        viewModelStore,
                        WayFinderLoginViewModelFactory(viewModel.backgroundPositionManager.loginUseCase)
                    ).get(
                        WayFinderLoginViewModelImpl::class.java
                    )
                observeWayFinderLogin()
                observeFetchBuildingById()
                wayFinderLogin()
            }
        } else {
            observeFetchBuildingById()
            fetchBuildingById()
        }
        // onStoreMapLoadingFailed starts the one-minute loading timeout alongside the observers.
        observeNavFlowEvents()
        observeError()
        onStoreMapLoadingFailed()
        // Product card data is pushed to the navigation view model only when the recorded event is
        // NotStarted; a null event skips it.
        if (currentNavFlowEvent == NavFlowEvent.NotStarted) {
            navigationViewModel.setProductCardData(fromMapLink, isRegionHighlight())
        }

        setUpBackButton(binding?.ivStoreMapBack)

        // Map view wiring: pinch zoom tracking, product clustering, interaction events forwarded
        // to the navigation view model, the background color, and content clicks routed to
        // onClick.
        binding?.mapView?.apply {
            addPinchListener(pinchZoomListener)
            setupClustering(this)
            setInteractionListener { event ->
                navigationViewModel.onMapInteraction(event)
            }
            setBackgroundColor(ContentColor.Int(context.getColor(R.color.map_background_color)))
            setClickListener { _, contentIds ->
                onClick(contentIds)
            }
        }

        // The error screen button retries or leaves, depending on the recovery code stored by
        // updateErrorUI.
        binding?.primaryButton?.setOnClickListener {
            handleErrorRecovery()
        }
        binding?.directionsButton?.apply {
            // Gives the go button an accessibility label for its click action.
            adaForCalibrationButton(this)
            setOnClickWithDebounce {
                // Go only starts positioning while navigation has not started; later presses are
                // ignored.
                if (currentNavFlowEvent != NavFlowEvent.NotStarted) return@setOnClickWithDebounce
                WayFinderAnalyticsHelper.trackAction("ism|go-icon")
                // The navigation start is recorded together with whether a product destination
                // exists.
                navigationViewModel.navigationTracker.navigationInitiated(!productContent.isNull())
                navigationViewModel.positionUserOnMap(context)
                // Using the go button clears the tooltip counter and stamps the time, the same as
                // dismissing the go tooltip.
                resettingWayFinderDirectionCtaTooltipFrequency()
            }
        }
        setupFloatingButtonBehavior()
        binding?.apply {
            setUpLocateUserButton()
        }

        binding?.ivScanProductBarcode?.setOnClickWithDebounce { }

        // retainPositioning is set when search opens during walk-to-lock or with a lock acquired,
        // so onDestroyView keeps positioning running while the user searches.
        binding?.etSearchProduct?.setOnClickWithDebounce {
            val event = currentNavFlowEvent as? NavFlowEvent
            retainPositioning = event != null &&
                (event.isWalkToLockInProgress() || event is NavFlowEvent.PositioningLockAcquired)

            (getActivity() as? MainActivity)?.navigateToGlobalSearchFromWayFinder()
        }

        // Starts the store map view timer that stopTimer ends.
        startTimer()

        if (fromMapLink) {
            (activity as? MainActivity)?.isFromStoreMapLink = true
        }
    }

    /**
     * Click precedence: a perimeter region badge with products opens those products and returns;
     * next, a cluster either zooms in or opens its products; only otherwise does a single product
     * pin open its card. For region clicks, the last badge in map content order that contains a
     * clicked id wins. Its title goes through transformDepartmentName, so a Delicatessen badge
     * looks up the Deli products. A badge without products falls through to the checks below.
     */
    open fun onClick(contentIds: List<ContentId>) {
        // region highlight (perimeter content) clicked
        viewModel.mapContent.value.orEmpty().filterIsInstance<BadgeRegionContent>()
            .findLast { it.isInside(contentIds) }
            ?.let { regionContent ->
                perimeterAisleProductsMap[transformDepartmentName(regionContent.title)]?.let { products ->
                    focusOnCoordinate(regionContent.coordinate)
                    productCardDelegator?.onProductClusterClicked(products)

                    // Region clicks send each product's SKU in the analytics format, joined by the
                    // default comma-and-space separator.
                    val perimeterProductSKU = products.joinToString {
                        getString(R.string.analytics_products_sku, it.productId)
                    }
                    WayFinderAnalyticsHelper.trackAction(
                        "ism|perimeter:${transformDepartmentName(regionContent.title)?.lowercase()}",
                        skuQualifiers = perimeterProductSKU
                    )
                    return
                }
            }

        // Product cluster clicks. Above zoom level 18.85 focus on the cluster at 18.85, otherwise open the product card.
        clusterManager?.let { viewModel.getItemsInCluster(contentIds, it) }?.let { items ->
            // First content item of the cluster
            val content = items.firstOrNull() ?: return
            // If the zoom level is unknown, the click does nothing but still returns, so
            // single-product handling never runs for a cluster click. With 30 m across the view,
            // the card is dismissed and the map zooms to 18.85 m on the first item; with 15 m, the
            // cluster's products open in the card.
            getCurrentZoomLevel()?.let { zoomLevel ->
                if (zoomLevel > CLUSTER_BREAK_ZOOM_LEVEL) {
                    productCardDelegator?.dismissProductCard()
                    focusOnPixelCoordinate(content.pixelCoordinate, CLUSTER_BREAK_ZOOM_LEVEL)
                } else {
                    // Cluster items whose product id is not in plottableItemsMap are dropped from
                    // the card list.
                    val products = items.mapNotNull { plottableItemsMap[it.productId] }
                        .toMutableList()
                    productCardDelegator?.onProductClusterClicked(products)
                }
            }
            return
        }

        // For non cluster or highlighted products, and do product card tracking.
        val product =
            plottableProductContents?.findLast { it.isInside(contentIds) } ?: return
        // A single pin opens only when its product id is in plottableItemsMap. The map then
        // centers on it at the current zoom, and the SKU with its quantity is tracked.
        plottableItemsMap[product.productId]?.let { plottableItem ->
            productCardDelegator?.onProductIconClicked(plottableItem, product)
            focusOnCoordinate(product.coordinate)
            WayFinderAnalyticsHelper.trackAction(
                action = "ism|product-pin",
                skuQualifiers = getString(
                    R.string.analytics_products_sku_with_quantity, plottableItem.productId,
                    plottableItem.quantity
                )
            )
        }
    }

    /**
     * Hides the deals-style location button and wires the locate-user icon. The icon must exist in
     * this layout, and clicks are ignored unless the current event is a NavFlowEvent.
     */
    protected open fun setUpLocateUserButton() {
        val binding = this.binding ?: return
        binding.ivMyLocation.visibility = View.GONE
        binding.icLocateUser!!.apply {
            setOnClickWithDebounce {
                (currentNavFlowEvent as? NavFlowEvent)?.let { event ->
                    navigationViewModel.onLocateUserClick(event, context)
                }
            }
        }
    }

    /**
     * Centers the map on a pixel point without ever zooming out. The target span is the smaller of
     * the current metres across the view and zoomLevel, and the default Float.MAX_VALUE keeps the
     * current span. For example, 40 m now with 18.85 requested gives 18.85 m, while 10 m now stays
     * at 10 m. Rotation is kept and the move animates linearly for 250 ms; with no map or view,
     * nothing happens.
     */
    protected fun focusOnPixelCoordinate(
        pixelCoordinate: PixelCoordinate,
        zoomLevel: Float = Float.MAX_VALUE,
    ) {
        viewModel.currentMap.value?.mapDisplayData?.let { mapDisplayData ->
            binding?.mapView?.let { mapView ->
                getCurrentZoomLevel(mapDisplayData, mapView)?.let { currentZoomLevel ->
                    mapView.centerOnPixels(
                        pixelCoordinate.x,
                        pixelCoordinate.y,
                        MetersInViewWidth(currentZoomLevel.coerceAtMost(zoomLevel)).toPixelsOnViewWidth(
                            mapDisplayData.pixelToMeter,
                        ),
                        mapView.rotationDegrees,
                        animationDurationMillis = MAP_POSITIONING_ANIMATION_DURATION,
                        animationMode = AnimationMode.Linear,
                    )
                }
            }
        }
    }

    /**
     * Converts an app coordinate to map pixels using the current map's scale, height and offset,
     * then centers there at the current zoom. A null coordinate or a missing map does nothing.
     */
    override fun focusOnCoordinate(
        appCoordinate: AppCoordinate?,
    ) {
        if (appCoordinate == null) return
        viewModel.currentMap.value?.mapDisplayData?.let { mapDisplayData ->
            focusOnPixelCoordinate(
                appCoordinate.toPixelsOnMap(
                    pixelToMeter = mapDisplayData.pixelToMeter,
                    mapHeight = mapDisplayData.heightInMeters,
                    offset = mapDisplayData.offset,
                ),
            )
        }
    }

    /**
     * Appends one product's SKU, quantity and aisle location, followed by a comma; populateMaps
     * strips the final comma. The aisle location is lowercased with spaces turned into hyphens, so
     * Aisle 12 becomes aisle-12. Nothing is appended without a context.
     */
    private fun appendProductAnalyticsDetails(analyticsProductIDs: StringBuilder, plottableProduct: PlottableProductInfo) {
        // Ensure context is present
        if (GeoExt.isNull(context)) {
            return
        }
        // Prepare the aisle location string if available
        val aisleLocation = plottableProduct.aisleInfo.aisleLocation?.lowercase(Locale.ROOT)?.replace(" ", "-")
        // Format the analytics string using the formatted values
        val formattedString = context?.getString(
            R.string.analytics_products_sku_quantity_with_evar12,
            plottableProduct.productId,
            plottableProduct.quantity,
            aisleLocation,
        ) ?: " "

        // Append the formatted string to the analyticsProductIDs StringBuilder
        analyticsProductIDs.append(formattedString).append(",")
    }

    /**
     * Marks the map as loaded and logs that the user position and path are hidden. The My List
     * screen load with the SKU list is sent only once, since productList is emptied afterwards.
     */
    internal fun logWayfinderScreenLoadMetrics() {
        MapLoadTracker.instance.mapLoadComplete()
        navigationViewModel.logAnalyticsEvent(LanlezaAnalyticsEvent.USER_POSITION_HIDDEN)
        navigationViewModel.logAnalyticsEvent(LanlezaAnalyticsEvent.NAVIGATION_PATH_HIDDEN)

        if (!productList.isNullOrEmpty()) {
            WayFinderAnalyticsHelper.trackState(
                subpage1 = if (isFromMyList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) "lp-my-list" else "my-items",
                subpage2 = "store-map",
                productsSKU = productList,
                userMessages = (mainActivity?.getPlottableProductInfo()?.size ?: 0).toString(),
                action = "screenLoad",
                nav = if (isFromMyList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) "cta:lp-my-list:shopping-list-details|button|map" else null,
            )
            productList = ""
        }
    }

    /**
     * Only for My List. Splits the activity's plottable products into pin products with valid
     * coordinates and perimeter products grouped by aisle location. The analytics SKU list is
     * built only while productList is still unset. For product A with valid coordinates and
     * products B and C in Produce without coordinates, A goes to plottableItemsMap and Produce
     * maps to B and C.
     */
    private fun populateMaps() {
        if (!isFromMyList) {
            return
        }
        val builder = StringBuilder()
        val plottableProductInfo = mainActivity?.getPlottableProductInfo()
        if (plottableProductInfo != null) {
            for (info in plottableProductInfo) {
                if (GeoExt.isNull(productList)) {
                    appendProductAnalyticsDetails(builder, info)
                }
                // A product with valid coordinates is a pin and is not added to any aisle group.
                if (info.aisleInfo.isValidCoordinates()) {
                    plottableItemsMap[info.productId] = info
                    continue
                }
                // A missing aisle location groups the product under the empty key; the group's
                // list is created on first use.
                val aisleLocation = info.aisleInfo.aisleLocation ?: ""
                if (perimeterAisleProductsMap[aisleLocation] == null) {
                    perimeterAisleProductsMap[aisleLocation] = ArrayList()
                }
                perimeterAisleProductsMap[aisleLocation]?.add(info)
            }
        }
        // Removes the trailing comma, so a,b, becomes a,b.
        if (builder.isNotEmpty() && GeoExt.isNull(productList)) {
            // Drop the trailing separator
            productList = builder.deleteCharAt(builder.length - 1).toString()
        }
    }

    /**
     * Background positioning is stopped before asking for background location permission.
     */
    internal fun navBackgroundLocationPermissionDialog() {
        stopBackgroundPositioning()
        StoreMapBackgroundLocPermissionBottomSheet().show(
            childFragmentManager,
            StoreMapBackgroundLocPermissionBottomSheet::class.simpleName,
        )
    }

    /**
     * Returns the number of metres of map across the view width, computed from the view's scale
     * and width, so larger means further out. It is null without a map or a map view.
     */
    protected fun getCurrentZoomLevel(
        mapDisplayData: MapDisplayData? = viewModel.currentMap.value?.mapDisplayData,
        mapView: ContentView? = binding?.mapView,
    ): Float? = if (mapDisplayData != null && mapView != null) {
        mapView.scale.value.toMetersInViewWidth(mapView.width.toFloat(), mapDisplayData.pixelToMeter).value
    } else {
        null
    }

    /**
     * Hides the skip modal before showing the calibration dialog. The not-in-store variant also
     * stops positioning and reports UserNotInRange; only the other variant sends the location
     * prompt view analytics.
     */
    internal fun navStoreMapCalibrationDialog(showUserNotInStoreDialog: Boolean) {
        skipModelADAConditions(true)
        if (showUserNotInStoreDialog) {
            stopBackgroundPositioning()
            navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.UserNotInRange)
        }
        if (!showUserNotInStoreDialog && executeAnalyticsOnce) {
            WayFinderAnalyticsHelper.trackAction("lets-get-your-location|view")
        }
        val dialog = StoreMapCalibrationDialog()
        val bundle = Bundle()
        // The flag is stored under the SHOW_USER_NOT_IN_STORE_DIALOG text so the dialog can choose
        // its variant.
        bundle.putBoolean("showUserNotInStoreDialog", showUserNotInStoreDialog)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, StoreMapCalibrationDialog::class.simpleName)
    }

    /**
     * Event 1 is tracked as zoom in and any other value as zoom out.
     */
    internal fun onZoomChanged(zoomEvent: Int) {
        val action = if (zoomEvent == 1) "store-map|zoom-in" else "store-map|zoom-out"
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.ACTION] = action
        AdobeAnalytics.trackAction(action, map)
    }

    /**
     * Returns true only when location permission is held and GPS is enabled, after restarting
     * positioning on the map. With permission but GPS off, it shows the GPS settings dialog.
     * Without permission, it requests whatever is missing with REQUEST_PERMISSION_LOCATION; a null
     * or empty missing list sends no request. Positioning is stopped first in every case.
     */
    private fun checkForPermissions(context: Context): Boolean {
        stopBackgroundPositioning()
        if (PermissionUtils.hasLocationPermission(context)) {
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                navigationViewModel.positionUserOnMap(context)
                return true
            }
            Utils.gpsSettingDialog(requireActivity())
        } else {
            val missingPermissions = PermissionUtils.getMissingPermissions(getActivity() as Activity, PermissionUtils.getLocationPermissions()) ?: emptyList<String>()
            if (missingPermissions.isNotEmpty()) {
                PermissionUtils.requestPermissions(
                    this@WayFinderFragment,
                    missingPermissions,
                    REQUEST_PERMISSION_LOCATION,
                )
            }
        }
        return false
    }

    /**
     * Handles only the location request, and only while an activity is present. Granted permission
     * leads to the GPS dialog or to positioning, as in checkForPermissions. A denial, with or
     * without a rationale, ends in the settings dialog.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val context = getActivity()
        if (context != null && requestCode == REQUEST_PERMISSION_LOCATION) {
            if (PermissionUtils.hasLocationPermission(context)) {
                if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) != true) {
                    Utils.gpsSettingDialog(context)
                } else {
                    navigationViewModel.positionUserOnMap(context)
                }
            } else if (PermissionUtils.shouldShowRationaleMessage(getActivity() as Activity, permissions.toList())) {
                getSettingsAlertDialog(context)
            } else if (!PermissionUtils.shouldShowRationaleMessage(getActivity() as Activity, permissions.toList())) {
                getSettingsAlertDialog(context)
            }
        }
    }

    /**
     * The positive button opens this app's details page in system settings through a package URI.
     * The negative button only closes the dialog, and a touch outside also dismisses it.
     */
    protected fun getSettingsAlertDialog(context: Context) {
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context,
                Utils.getBannerName(),
                positiveButtonClick = {
                    startActivity(
                        Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        ),
                    )
                },
                negativeButtonClick = { },
                flowType = CrossBannerHandler.FlowType.LOCATION_PERMISSION,
            ),
            isDismissOnScreenTouch = true,
        )
    }

    //Calls when your location is not found in this store/ User in different store
    internal fun onUserInDifferentStore() {
        // Stops positioning and records the error before offering to switch stores; accepting
        // returns to home for the current banner.
        stopBackgroundPositioning()
        navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.UserInDifferentStore)
        val context = requireContext()
        val banner = Utils.getBannerName()
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context,
                banner,
                positiveButtonClick = { launchHomeFragmentFromWayFinderFragment() },
                negativeButtonClick = { },
                flowType = CrossBannerHandler.FlowType.SWITCH_STORES,
            ),
            isDismissOnScreenTouch = true,
        )
    }

    /**
     * Clears the whole activity back stack and opens home. popBackStack only queues each pop, so
     * executePendingTransactions runs them before home is launched. The Constants flag is set
     * first so it is in place when home opens.
     */
    private fun launchHomeFragmentFromWayFinderFragment() {
        Constants.isFromWayFinderFragment = true
        mainActivity?.showActionBar(true)
        for (i in requireActivity().supportFragmentManager.backStackEntryCount - 1 downTo 0) {
            requireActivity().supportFragmentManager.popBackStack()
        }
        //Directly close all the umafragments and open home screen for the selected banner
        mainActivity?.handleBackPressForDifferentContainersUmaToGlobal()
        requireActivity().supportFragmentManager.executePendingTransactions()
        mainActivity?.launchHomeFragment()
    }

    /**
     * Adds the open string as the label of the button's click action, so accessibility services
     * announce that text for activating it.
     */
    private fun adaForCalibrationButton(button: FloatingActionButton) {
        ViewCompat.setAccessibilityDelegate(
            button,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val doubleTapToOpen = requireContext().getString(com.dornerel.andztp.R.string.open)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            doubleTapToOpen,
                        ),
                    )
                }
            },
        )
    }

    /**
     * Collects building fetch results for the life of the view. When the activity has no login
     * view model, the coroutine ends without collecting.
     */
    private fun observeFetchBuildingById() {
        viewLifecycleOwner.lifecycleScope.launch {
            val onFetchBuildingApiComplete =
                mainActivity?.wayFinderLoginViewModel?.onFetchBuildingApiComplete ?: return@launch
            onFetchBuildingApiComplete.collect(FetchBuildingErrorCollector(this@WayFinderFragment))
        }
    }

    /**
     * Each error event is taken with getIfPending, so an error already handled is not shown again
     * when collection restarts after the screen returns to started.
     */
    private fun observeError() {
        launchWhenStarted {
            navigationViewModel.errors.collect { event ->
                event?.getIfPending()?.let { appError -> showErrorMessage(appError) }
            }
        }
    }

    /**
     * Shows the missing-products notice until it is closed and moves accessibility focus to it at
     * once. Closing it marks the screen items as important for accessibility again.
     */
    internal fun showSomeItemsNotPlottedToast() {
        customSnackBar = CustomSnackbar.make(
            root = requireActivity().findViewById<View>(android.R.id.content),
            msg = SpannableStringBuilder().append(getString(R.string.ism_products_missing_param_info)),
            type = CustomSnackbar.Type.INFO,
            duration = BaseTransientBottomBar.LENGTH_INDEFINITE,
            rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            margin = pxToInt(8f, requireContext()),
            actionText = SpannableStringBuilder().append(getString(R.string.ism_products_missing_param_info)),
            rightIconClickListener = {
                focusableItem(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            },
            rightIconContentDescription = getString(com.dornerel.andztp.R.string.close),
        )?.apply { setAccessibilityFocus(delayDurationInMilli = 0L, clearFocus = false, true) }
        customSnackBar?.show()
    }

    /**
     * Shows a positioning error as a ten-second snackbar. SDK errors with recovery code 2 show
     * only the message; other SDK errors and generic recoverable errors add an underlined retry;
     * every other error uses the plain error style with close tracking. An error without a message
     * resource, or a call with no context, shows and tracks nothing.
     */
    internal fun showErrorMessage(appError: AppError) {
        val messageResId: Int? = appError.messageResource
        val message: String? = messageResId?.let { getString(it) }
        message ?: return
        val ctx: Context = context ?: return

        val closeAccessibilityText = getString(R.string.storemap_close_error)
        // Ten seconds in milliseconds, that is 10000.
        val ERROR_DURATION = TimeUnit.SECONDS.toMillis(10L).toInt()

        val sdkError = appError as? AppError.SdkError
        if (sdkError != null || appError is AppError.GenericRecoverableError) {
            val errorCode: Int? = sdkError?.recoveryCode
            // Recovery code 2 shows the message without a retry action
            if (sdkError != null && errorCode == 2) {
                val errorMsg: Spannable = SpannableStringBuilder(message)
                customSnackBar = CustomSnackbar.make(
                    root = requireActivity().findViewById<View>(android.R.id.content),
                    msg = errorMsg,
                    type = CustomSnackbar.Type.ERROR2,
                    duration = ERROR_DURATION,
                    rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    margin = pxToInt(8f, requireContext()),
                    actionText = errorMsg,
                    rightIconContentDescription = closeAccessibilityText
                )
            } else {
                // Retry dismisses the snackbar and positions the user again while navigation hasn't started
                val MSG = SpannableStringBuilder(message).append(getString(R.string.emptySpaceString))
                    .append(getString(R.string.storemap_retry).underline())
                // The accessibility text extends the visible message and retry with an extra
                // spoken hint.
                val ACCESSIBILITY_MSG = SpannableStringBuilder(MSG)
                    .append(getString(R.string.storemap_retry_ada_message))
                customSnackBar = CustomSnackbar.make(
                    root = requireActivity().findViewById<View>(android.R.id.content),
                    msg = MSG,
                    type = CustomSnackbar.Type.ERROR2,
                    duration = ERROR_DURATION,
                    rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                    margin = pxToInt(8f, requireContext()),
                    actionText = ACCESSIBILITY_MSG,
                    onActionClicked = {
                        customSnackBar?.dismiss()
                        if (currentNavFlowEvent == NavFlowEvent.NotStarted) {
                            // Retry positions the user again only while navigation has not
                            // started.
                            context?.let { navigationViewModel.positionUserOnMap(it) }
                        }
                    },
                    rightIconContentDescription = closeAccessibilityText
                )
            }
            customSnackBar?.setAccessibilityFocus(delayDurationInMilli = 0L, clearFocus = false, true)
        } else {
            val errorMsg: Spannable = SpannableStringBuilder().append(message)
            customSnackBar = CustomSnackbar.make(
                root = requireActivity().findViewById<View>(android.R.id.content),
                msg = errorMsg,
                type = CustomSnackbar.Type.ERROR,
                duration = ERROR_DURATION,
                rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                margin = pxToInt(8f, ctx),
                actionText = errorMsg,
                rightIconClickListener = {
                    WayFinderAnalyticsHelper.trackErrorNotificationCloseAction(appError, context)
                },
                rightIconContentDescription = closeAccessibilityText
            )
            customSnackBar?.setAccessibilityFocus(delayDurationInMilli = 0L, clearFocus = false, true)
        }
        // The snackbar, the error analytics and the log run for every displayed error. SDK errors
        // log their own message; other errors log the resolved resource text.
        customSnackBar?.show()
        WayFinderAnalyticsHelper.trackAction(appError, context)
        val errorMsg = if (sdkError != null) appError.message ?: "" else message
        LogAdapter.verbose("WayFinderFragment", "WayFinder Positioning Errors: $errorMsg", true)
    }

    /**
     * Starts the view model's region setup. For a department location, the subtitle shows the
     * aisle location in lower case, and the primary color becomes a translucent fill passed with
     * the region name. Otherwise no region is given, and the perimeter product groups are passed
     * instead.
     */
    internal fun initViewModelHighlightRegion() {
        if (isRegionHighlight()) {
            val aisleLocation = getMapCoordinates()?.aisleLocation
            binding?.tvSubTitle?.isVisible = true
            binding?.tvSubTitle?.text = String.format(
                getString(R.string.ism_store_map_sub_title),
                aisleLocation?.lowercase(Locale.US)
            )
            val selectedRegionColor = Integer.toHexString(
                ContextCompat.getColor(
                    requireContext(),
                    com.obdaria.menu.R.color.uma_primary_1
                )
            )
            // Integer.toHexString gives alpha and color digits, and makeOpacity swaps the alpha
            // for the fixed prefix.
            val transparentColor = makeOpacity(selectedRegionColor)
            viewModel.init(selectedRegionConverter(aisleLocation), transparentColor)
        } else {
            // The unchecked cast passes the same map instance, with its value type seen as List.
            @Suppress("UNCHECKED_CAST")
            viewModel.init(null, "", perimeterAisleProductsMap as HashMap<String, List<PlottableProductInfo>>)
        }
    }

    /**
     * True only when the aisle location is one of the department keys, for example Produce. An
     * aisle label such as Aisle 5, or a missing location, gives false.
     */
    internal fun isRegionHighlight(): Boolean {
        val aisleLocation = getMapCoordinates()?.aisleLocation
        return !GeoExt.isNull(selectedRegionConverter(aisleLocation))
    }

    /**
     * Builds the cluster manager for product pins. Single items and clusters are both anchored at
     * their center; single items draw their own content, and a cluster draws a product cluster
     * built around its first item. Both return no content while no map is displayed.
     */
    open fun setupClustering(mapView: ContentView) {
        val inactiveAnchor = AnchorPoint(0.5f, 0.5f)
        val focusedAnchor = AnchorPoint(0.5f, 0.5f)
        val strategy = IntersectionClusteringStrategy<ProductContent>(inactiveAnchor, focusedAnchor)

        val inactiveContent: (ProductContent) -> List<Content> = { content ->
            val mapDisplayData = viewModel.currentMap.value?.mapDisplayData
            if (mapDisplayData == null) {
                listOf()
            } else {
                content.produceContent(mapView.context, mapDisplayData)
            }
        }
        val focusedContent: (List<ProductContent>) -> List<Content> = { contentList ->
            val mapDisplayData = viewModel.currentMap.value?.mapDisplayData
            if (mapDisplayData == null) {
                listOf()
            } else {
                // The first item of a cluster is the focused product; an empty list or no cluster
                // gives no content.
                contentList.firstOrNull()?.let { focused ->
                    viewModel.createProductCluster(
                        contentList, focused
                    )?.produceContent(mapView.context, mapDisplayData)
                } ?: listOf()
            }
        }

        // Attaching to the map view lets the manager draw its content; onDestroyView detaches it.
        clusterManager =
            ClusterManagerImpl(
                clusteringStrategy = strategy,
                inactiveContent = inactiveContent,
                focusedContent = focusedContent
            )
                .apply { attachMapView(mapView) }
    }

    /**
     * Shows the loader and asks the shared login view model for this store's building. With no
     * login view model, only the loader changes.
     */
    fun fetchBuildingById(isRetryAttempt: Boolean = false) {
        showLoading()
        (activity as? MainActivity)?.wayFinderLoginViewModel?.fetchBuildingById(selectedStoreId, isRetryAttempt)
    }

    /**
     * Switches the screen to its error state and records the recovery code, defaulting to 2 when
     * none is given. Codes 0 and 1 show the recoverable button text and all other codes the
     * unrecoverable one, so a null code shows the go-back version. Analytics for the error view
     * are sent only until the user has pressed the error button once.
     */
    fun updateErrorUI(recoveryCode: Int?) {
        if (binding == null) return
        binding?.progressIndicator?.visibility = View.GONE
        binding?.isError = true
        binding?.isLoading = false
        binding?.errorMessage =
            viewModel.aemSupportPreferences.storeMapErrorData?.errorMessage
        binding?.locateUserLayout?.visibility = View.GONE
        binding?.stickyBottomSheetLayout?.visibility = View.GONE
        this.errorRecoveryCode = recoveryCode ?: 2
        // Codes 0 and 1 can be retried; any other code only lets the user leave the map
        when (this.errorRecoveryCode) {
            0, 1 -> {
                binding?.continueButtonText =
                    viewModel.aemSupportPreferences.storeMapErrorData?.recoverableButtonText
                // My List sends a screen state with the reload suffix. Other entries send an
                // action naming the PDP or home variant, chosen by fromMapLink.
                if(isFromMyList && !errorCTAClicked) {
                    WayFinderAnalyticsHelper.trackState(
                        screenName = if(isFromMyList && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) "lp-my-list" else "my-items",
                        sub1 = "store-map",
                        action = "screenLoad",
                        navUnresponsiveSuffix = "cta:shop:my-items:store-map|button|responsive-reload"
                    )
                }
                else if(!isFromMyList && !errorCTAClicked){
                    WayFinderAnalyticsHelper.trackAction(
                        screenName = if (fromMapLink) "ism-pdp:responsive-error"
                            else "ism-home:responsive-error",
                        eVar76 = "1",
                        prop76 = requireActivity().getString(R.string.storemap_recoverable_error_msg)
                    )
                }
            }

            else -> {
                binding?.continueButtonText =
                    viewModel.aemSupportPreferences.storeMapErrorData?.unRecoverableButtonText
                if(isFromMyList && !errorCTAClicked) {
                    WayFinderAnalyticsHelper.trackState(
                        screenName = "my-items",
                        sub1 = "store-map",
                        action = "screenLoad",
                        navUnresponsiveSuffix = "cta:shop:my-items:store-map|button|unresponsive-go-back"
                    )
                }
                else if(!isFromMyList && !errorCTAClicked) {
                    WayFinderAnalyticsHelper.trackAction(
                        screenName = if (fromMapLink) "ism-pdp:unresponsive-error"
                            else "ism-home:unresponsive-error",
                        eVar76 = "2",
                        prop76 = requireActivity().getString(R.string.storemap_unrecoverable_error_msg)
                    )
                }
            }
        }

    }

    /**
     * Moves accessibility focus to the back arrow when the screen opens, and closes the screen on
     * click.
     */
    private fun setUpBackButton(actionBarBackArrow: AppCompatImageView?) {
        actionBarBackArrow?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        actionBarBackArrow?.requestFocus()
        actionBarBackArrow?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        actionBarBackArrow?.setOnClickListener {
            finish()

        }
    }

    /**
     * Public entry to the same teardown as back press.
     */
    fun closeMapView() {
        onBackPressedCallback.handleOnBackPressed()
    }

    // 0: log in again, 1: fetch the building again, anything else: leave the map
    private fun handleErrorRecovery(){
        // Every branch marks the button as used and sends CTA analytics, and the two retries first
        // restart the one-minute loading timeout. Code 0 registers the login observers again
        // before logging in, because they are otherwise set up only when the login view model is
        // first created.
        when (this.errorRecoveryCode) {
            0 -> {
                onStoreMapLoadingFailed()
                observeWayFinderLogin()
                wayFinderLogin()
                errorCTAClicked=true
                WayFinderAnalyticsHelper.trackCtaActionErrorMessage(
                    isFromMapLink = fromMapLink,
                    isFromMyList = isFromMyList,
                    isFromPdpLink = fromPdpPageToWayFinder,
                    errorMessage = getString(R.string.storemap_recoverable_error_msg),
                    errorId = 1
                )
            }

            1 -> {
                onStoreMapLoadingFailed()
                // Passes true so the view model knows this fetch is a retry.
                fetchBuildingById(true)
                errorCTAClicked=true
                WayFinderAnalyticsHelper.trackCtaActionErrorMessage(
                    isFromMapLink = fromMapLink,
                    isFromMyList = isFromMyList,
                    isFromPdpLink = fromPdpPageToWayFinder,
                    errorMessage = getString(R.string.storemap_recoverable_error_msg),
                    errorId = 1
                )
            }

            else -> {
                errorCTAClicked=true
                WayFinderAnalyticsHelper.trackCtaActionErrorMessage(
                    isFromMapLink = fromMapLink,
                    isFromMyList = isFromMyList,
                    isFromPdpLink = fromPdpPageToWayFinder,
                    errorMessage = getString(R.string.storemap_unrecoverable_error_msg),
                    errorId = 2
                )
                finish()
            }
        }
    }

    /**
     * Shows the loader and clears the error state; hideLoading does not touch the error flag.
     */
    private fun showLoading() {
        binding?.progressIndicator?.visibility = View.VISIBLE
        binding?.isError = false
        binding?.isLoading = true
    }

    private fun hideLoading() {
        binding?.progressIndicator?.visibility = View.GONE
        binding?.isLoading = false
    }

    private fun wayFinderLogin() {
        showLoading()
        (this.activity as? MainActivity)?.wayFinderLoginViewModel?.wayFinderLogin()
    }

    /**
     * Needs a view because the error collector uses viewLifecycleOwner. The success collector runs
     * in the fragment's own scope and applies each received building, catching any exception so
     * collection goes on. When onBuildingReceived returns true, the AFS context is bound if the
     * fragment is still added. Each login error clears the cached building and moves the map to
     * InitialError.
     */
    private fun observeWayFinderLogin() {
        if (view == null) return
        loginSuccessJob?.cancel()
        loginSuccessJob = lifecycleScope.launch {
            (activity as? MainActivity)
                ?.wayFinderLoginViewModel ?.launchLoginSuccess
                ?.collect { building ->
                    try {
                        hideLoading()
                        val afsVisible = viewModel.onBuildingReceived(building)
                        if (afsVisible) {
                            if (isAdded) {
                                binding?.afsContext = viewModel.getAfsContext()
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
        }

        loginErrorJob?.cancel()
        loginErrorJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (activity as? MainActivity)
                ?.wayFinderLoginViewModel ?.errors?.collect { error ->
                viewModel.cacheBuilding(null)
                viewModel.setMapState(MapState.InitialError)
            }
        }
    }

    /**
     * When navigation is idle on start, it is cleaned up. With either pick-path flag on, the
     * stored map is redrawn, unless positioning was not killed by a lost lock and background
     * location is enabled or the screen is from My List. For example, a My List visit without a
     * lost lock skips the redraw.
     */
    override fun onStart() {
        super.onStart()
        if (navigationViewModel.currentState?.isIdle() == true) {
            navigationViewModel.cleanUp()
            if (UtilFeatureFlagRetriever.omniPickPathEnabled() || UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
                if (!mainActivityViewModel.backgroundPositionManager.positioningKilledDueToLockLost && (UMASystemPreference.getInstance(
                        requireContext()
                    ).getBoolean("BackGroundLocationEnabled") || isFromMyList)
                ) {
                    return
                }
                mapToDisplay?.let {
                    displayMap(it)
                }
            }
        }
    }

    /**
     * Leaves the screen through the back callback so the same teardown runs.
     */
    private fun finish() {
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * Screen state for a plain store map visit, with its navigation path.
     */
    private fun trackStateStoreMap() {
        val storeMapEvents = hashMapOf<DataKeys, Any>(
            DataKeys.ACTION to "screenLoad",
            DataKeys.SUB_PAGE1 to "store-map",
            DataKeys.NAV to "cta:ism-lp-home|button|store-tool:store-map",
        )
        AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, storeMapEvents)
    }

    /**
     * Tracks the map-link screen state with the product id from the product card argument,
     * formatted as ;id;;;;. The PDP flag sends the PDP navigation path on the store map CTA
     * screen, the product card flag sends the link path on the store map link screen, and any
     * other flag sends nothing.
     */
    private fun trackStateMapLink(screenNameFlag: String) {
        val productDetails = getParcelable("ExtraProductCardDetails", ProductCardDetails::class.java)
        val productId=productDetails?.productId
        val storeLinkEvents = hashMapOf<DataKeys, Any>()
        storeLinkEvents.put(DataKeys.SELLER_ID , "11111111")
        storeLinkEvents.put(DataKeys.CHANNEL_KEY, "shop")
        storeLinkEvents.put(DataKeys.SUB_PAGE1, "store-map")

        productId?.let {
            storeLinkEvents.put(DataKeys.PRODUCTS, ";$productId;;;;")
        }
        if (screenNameFlag == "PdpPage") {
            storeLinkEvents.put(DataKeys.NAV , "cta:pdp|ism|map")
            AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, storeLinkEvents)
        } else if (screenNameFlag == "fromProductCards") {
            storeLinkEvents.put(DataKeys.NAV , "link|map")
            AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_LINK, storeLinkEvents)
        }
    }

    /**
     * Both checks read the navigation view model's input data each time an event arrives.
     */
    private fun isDeeplink() = navigationViewModel.inputData.fromDeepLink

    private fun isMyListNotAdded() = !navigationViewModel.inputData.isMyListAdded

    /**
     * Applies screen-level flow events to the binding, and distinctUntilChanged skips a repeat of
     * the same event. Deeplink map changes apply only when the input came from a deeplink, and
     * add-to-list changes only when My List was not already added.
     */
    private fun observeNavFlowEvents() {
        launchWhenStarted {
            navigationViewModel.navFlowEvent
                .distinctUntilChanged()
                .collect { event ->
                    when (event) {
                        is WayFinderNavFlowEvent.UpdateDeepLinkMap -> {
                            if (isDeeplink()) binding?.wayfinderDeeplinkMap(canShowLandmark = false, canAllowShop = event.canAllowShop)
                        }

                        is WayFinderNavFlowEvent.UpdateDeepLinkMapWithLandmark -> {
                            if (isDeeplink()) binding?.wayfinderDeeplinkMap(canShowLandmark = true, canAllowShop = true)
                        }

                        is WayFinderNavFlowEvent.UpdateDeepLinkClosedMap -> {
                            if (isDeeplink()) binding?.wayfinderDeeplinkClosedMap()
                        }


                        is WayFinderNavFlowEvent.UpdateAddItemToListUI -> {
                            if (isMyListNotAdded())
                                binding?.wayfinderMapToList(canShowLandmark = false)
                        }

                        is WayFinderNavFlowEvent.UpdateAddItemToListUIWithLandmark -> {
                            if (isMyListNotAdded())
                                binding?.wayfinderMapToList(canShowLandmark = true)
                        }


                        is WayFinderNavFlowEvent.ShowBanner -> binding?.showBanner()
                        is WayFinderNavFlowEvent.HideBanner -> binding?.hideBanner()
                        is WayFinderNavFlowEvent.ShowLandmarkUpdate -> Unit

                        is WayFinderNavFlowEvent.None -> Unit
                    }

                }

        }
    }

    // Sets up the flow collectors for the view model and the navigation view model.
    internal fun observeViewModel() {
        // Needs a view because every collector here is tied to the view lifecycle; the collectors
        // launched with launchWhenStarted pause while the screen is stopped.
        if (view == null) return
        launchWhenStarted { viewModel.currentMap.collect(MapToDisplayCollector(this@WayFinderFragment)) }
        launchWhenStarted {
            // The previous content starts empty, so the first emission adds everything and removes
            // nothing.
            var prevContent = emptyList<AppMapContent>()
            viewModel.mapContent.filterNotNull().collect(MapContentCollector(this@WayFinderFragment, prevContent))
        }

        launchWhenStarted {
            // combine emits only after both flows have a value, then again whenever either
            // changes.
            combine(
                viewModel.currentMap,
                viewModel.productCoordinate
            ) { map, product ->
                // Product coordinates are converted on the current floor, the one the map shows,
                // so a coordinate counts once a map is displayed.
                handleDisplayCoordinate(map, product)
            }.collect()
        }

        launchWhenStarted {
            // My List pins are recomputed whenever the map or the item coordinates change.
            combine(
                viewModel.currentMap,
                viewModel.myListPlottableItemCoordinates
            ) { map, itemsList ->
                handleProductPlot(map, itemsList)
            }.collect()
        }

        // Only non-null floor map errors reach the collector.
        launchWhenStarted { viewModel.fetchFloorMapError.filterNotNull().collect(FloorMapErrorCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.userContent.collect(UserContentCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.routeContent.collect(RouteContentCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.mapFocus.collect(MapFocusCollector(this@WayFinderFragment)) }
        // While the event is FetchCrowdData, the map focus, sampled at most every 500 ms, is
        // passed to the function that crowdDataMapLocation returns for this fragment.
        launchWhenStarted {
            combine(
                navigationViewModel.navFlowEvent.distinctUntilChanged(),
                navigationViewModel.mapFocus.sample(500)
            ) { navFlowEvent, mapFocus ->
                if (navFlowEvent == NavFlowEvent.FetchCrowdData) crowdDataMapLocation(this@WayFinderFragment)(mapFocus)
            }.collect()
        }

        launchWhenStarted { navigationViewModel.productCardViewState.collect(ProductCardStateCollector(this@WayFinderFragment)) }
        launchWhenStarted { navigationViewModel.lockProgress.collect(WalkToLockProgressCollector(this@WayFinderFragment)) }

        // These two collectors use plain launch, so they keep running while the view exists, even
        // when the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel.selectedStoreDugObjectFlow.collect(DugObjectCollector(this@WayFinderFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productCheckoffStatus.collect(ProductCheckOffCollector(this@WayFinderFragment))
        }
    }

    /**
     * Removes a product from the pin contents, the activity's plottable list and the pin map, all
     * matched by product id.
     */
    internal fun removePlottableProductFromData(productId: String) {
        (plottableProductContents as MutableList<ProductContent>).removeIf { content ->
            content.productId == productId   }

        (activity as? MainActivity)?.plottableProductInfo?.removeIf { info ->
            info.productId == productId
        }

        plottableItemsMap.remove(productId)
    }

    /**
     * Removes the product from the activity's list, then drops its aisle group only if that
     * group's list is already empty. A missing group leaves the map unchanged.
     */
    internal fun removePerimeterAisleProductFromData(plottableProductInfo: PlottableProductInfo) {
        val aisleLocation: String? = plottableProductInfo.aisleInfo.aisleLocation
        (activity as? MainActivity)?.plottableProductInfo?.apply { remove(plottableProductInfo) }
        plottableProductInfo.let { pdc ->
            val aisleProducts = perimeterAisleProductsMap[aisleLocation]
            if (aisleProducts?.isEmpty() == true) {
                perimeterAisleProductsMap.remove(aisleLocation)
            }
        }
    }

    /***
     * Show background location skip modal
     * if it is not enabled & feature flag is enabled
     */
    internal fun showBackgroundLocationSkipModel(): Boolean {
        // True only with the auto pick-path flag on, background location not enabled in
        // preferences, and the view model asking for the modal.
        return UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled() &&
                UMASystemPreference.getInstance(requireContext()).getBoolean(
                    "BackGroundLocationEnabled",
                    false
                ) != true &&
                viewModel.needToShowBackgroundLocationSkipModal()

    }

    /**
     * The constrained location button shows only for deals. The coordinator location button, when
     * present, gets a MapFloatingButtonHelper behavior, and its layout params must be
     * CoordinatorLayout params.
     */
    internal fun setupFloatingButtonBehavior() {

        val fabMyLocation: ImageButton? = view?.findViewById(R.id.ivMyLocation)
        val fabMyLocationWithConstraint: ImageButton? = view?.findViewById(R.id.ivMyLocationConstraint)
        if(isFromDealsScreen){
            fabMyLocationWithConstraint?.visibility = View.VISIBLE
        } else {
            fabMyLocationWithConstraint?.visibility = View.GONE
        }

        if (fabMyLocation != null) {
            floatingButtonBehavior = MapFloatingButtonHelper(requireContext(), null)
            val lp: CoordinatorLayout.LayoutParams = fabMyLocation.layoutParams as CoordinatorLayout.LayoutParams
            lp.behavior = floatingButtonBehavior
            fabMyLocation.layoutParams = lp
        }
    }

    /**
     * Draws a map content update against the previous list. Only old items missing from the new
     * list are removed, skipping ProductContent, and every new item's content is produced again;
     * for My List and deals, products are handed to the cluster manager instead. With old A, B and
     * a product, and new B and C, the ids of A are removed and the content of B and C is set or
     * updated.
     */
    internal fun onNewMapContent(newContent: List<AppMapContent>, oldContent: List<AppMapContent>) {
        val map = viewModel.currentMap.value ?: return
        val context = context ?: return

        // Avoid removing oldContent that is re-added.
        val contentToRemove = oldContent.subtract(newContent.toSet())
            .filter { it !is ProductContent }.flatMap { it.contentIds }.toMutableList()

        val contentToAdd = newContent.flatMap {
            it.produceContent(context, map.mapDisplayData)
        }.toMutableList()

        if (isFromMyList || isFromDealsScreen) {
            addItemsToCluster(newContent, contentToAdd)
        }

        binding?.mapView?.removeContent(contentToRemove)
        binding?.mapView?.setOrUpdateContent(contentToAdd)
    }

    /**
     * Only ProductContent reaches the cluster manager, and ClusteredProductContent is dropped.
     * Sorting by product id gives the cluster manager a stable order between updates.
     */
    open fun addItemsToCluster(newContent: List<AppMapContent>, toAddList: MutableList<Content>) {
        val list = mutableListOf<AppMapContent>()
        val products = ArrayList<ProductContent>()
        newContent.forEach {
            when (it) {
                is ProductContent -> {
                    products.add(it)
                }
                is ClusteredProductContent -> {
                }
                else -> {
                    list.add(it)
                }
            }
        }

        // Product content ids are taken out of the add list so products reach the map only through
        // clustering. For products p1 and p2, both are removed from toAddList, while region and
        // other content stays.
        val newAddContentIds =
            products.flatMap { it.contentIds }.map { it.value }.toSet()
        toAddList.removeIf { it.contentId.value in newAddContentIds }

        clusterManager?.setItems(products.sortedBy { it.productId })
    }

    /*Removes the previous user content unless the new content is locked, then draws the new content.*/
    internal fun onNewUserContent(content: UserContent?) {
        // A null or unlocked content removes the previous marker first; a locked content is drawn
        // without removing it. A null content stops here.
        if (content == null || !content.isLocked) {
            currentUserContentIds?.let {
                binding?.mapView?.removeContent(it)
                currentUserContentIds = null
            }
            if (content == null) return
        }

        // Without a map or a context, the new marker is not drawn and no ids are recorded.
        val map = viewModel.currentMap.value ?: return
        val context = context ?: return

        val newUserContentList = content.produceContent(context, map.mapDisplayData)
        currentUserContentIds = newUserContentList.map { it.contentId }
        binding?.mapView?.setOrUpdateContent(newUserContentList)
    }

    /**
     * Null clears the drawn route. Otherwise the route is drawn and its ids recorded, the distance
     * label updates only when the route is not stale, and the path is logged as presented and
     * plotted. Without a map or a context, nothing happens.
     */
    internal fun onNewRouteContent(routeContent: RouteContent?) {
        if (routeContent == null) {
            currentRouteContentIds?.let {
                binding?.mapView?.removeContent(it)
                currentRouteContentIds = null
            }
        } else {
            val map = viewModel.currentMap.value ?: return
            val context = context ?: return
            val newRouteContentList = routeContent.produceContent(context, map.mapDisplayData)
            currentRouteContentIds = newRouteContentList.map { it.contentId }
            binding?.mapView?.setOrUpdateContent(newRouteContentList)

            // Update distance to product
            if (!routeContent.isRouteStale) {
                showDistanceToProduct(routeContent.distanceToDestination.toString())
            }
            navigationViewModel.logAnalyticsEvent(LanlezaAnalyticsEvent.NAVIGATION_PATH_PRESENTED)
            navigationViewModel.navigationTracker.pathPlotted()
        }
    }

    /**
     * Formats the distance text and styles the part before the unit. The unit string is found
     * case-insensitively, and the span ends one character before it, covering the number without
     * the space. If the text were 12 ft, the unit starts at 3 and the span covers 0 to 2, that is
     * 12. Only a real distance, not the placeholder, updates the view model.
     */
    internal fun showDistanceToProduct(
        distanceToDestination: String = "--"
    ) {
        val text: CharSequence = getString(R.string.distance_in_ft, distanceToDestination)
        val index = text.indexOf(getString(R.string.ft_title), ignoreCase = true) - 1
        val spannable: SpannableString = SpannableString(text)
        val normalSize =
            binding?.txtDistanceToProduct?.resources?.getDimensionPixelSize(R.dimen.text_size_xmedium) ?: 0
        spannable.setSpan(
            AbsoluteSizeSpan(normalSize),
            0,
            index,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val plane = ResourcesCompat.getFont(requireContext(), com.dornerel.andztp.R.font.nunito_sans_light)
        spannable.setSpan(
            CustomTypefaceSpan(plane),
            0,
            index,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.txtDistanceToProduct?.text = spannable
        if (distanceToDestination != "--") {
            navigationViewModel.updateDistanceToProduct()
        }
    }

    /**
     * Centers on the focus coordinate with the requested span and rotation over one second. For
     * map links, the bottom padding is 35 percent of the view height, for example 700 for a height
     * of 2000, so the focus sits higher on screen; other routes use no padding. Without a map,
     * nothing moves.
     */
    internal fun onNewMapFocus(mapFocus: MapFocus) {
        val currentMap = viewModel.currentMap.value ?: return
        val mapDisplayData = currentMap.mapDisplayData ?: return
        val focusPosition =
            mapFocus.coordinate.toPixelsOnMap(
                mapDisplayData.pixelToMeter,
                mapDisplayData.heightInMeters,
                mapDisplayData.offset
            )
        binding?.mapView?.let { mapView ->
            val kMapPaddingBottom =
                if (fromMapLink) {
                    mapView.height * 0.35
                } else {
                    0.0
                }

            mapView.centerOnPixels(
                focusPosition.x,
                focusPosition.y,
                MetersInViewWidth(mapFocus.zoom).toPixelsOnViewWidth(mapDisplayData.pixelToMeter),
                mapFocus.rotation.dg,
                paddingBottom = kMapPaddingBottom.px,
                animationDurationMillis = ZOOM_IN_OUT_ANIMATE_DURATION,
                animationMode = AnimationMode.Linear
            )
        }
    }

    /**
     * Replaces everything on the map with a new floor. The image provider gets the floor image,
     * the background is a white rectangle of the image's size, and the map content plus any
     * current user marker and route are produced for the new display data. Zoom limits and
     * fit-to-screen need a measured view, so they run now only if the view is laid out with no
     * layout pending; otherwise they run once on the next layout change.
     */
    internal fun displayMap(mapToDisplay: MapToDisplay) {
        LogAdapter.debug(
            LOG_TAG,
            "displayMap() called with: mapToDisplay = $mapToDisplay",
            false
        )
        val appContext = context ?: return
        val imageProvider = Di.imageProvider
        imageProvider.setMapImage(mapToDisplay.map.image)

        val mapDisplayData = mapToDisplay.mapDisplayData

        binding?.mapView?.setImageProvider(imageProvider)

        val backgroundCentered = ImageContent(
            "LanlezaMap",
            PixelRect(
                0.getPx(),
                0.getPx(),
                mapToDisplay.map.image.width.getPx(),
                mapToDisplay.map.image.height.getPx()
            )
        ) { it.color = Color.WHITE }
        val list = viewModel.mapContent.value.orEmpty().toMutableList()
        val userContent = navigationViewModel.userContent.value
        userContent?.apply { list.add(this) }
        val routeContent = navigationViewModel.routeContent.value
        routeContent?.apply { list.add(this) }
        val contents = list.flatMap {
            it.produceContent(appContext, mapToDisplay.mapDisplayData)
        }
        binding?.mapView?.removeAllContent()
        binding?.mapView?.setBackground(backgroundCentered)

        binding?.mapView?.setOrUpdateContent(contents)
        if (binding?.mapView != null && binding?.mapView?.isLaidOut == true && !binding?.mapView?.isLayoutRequested!!) {
            binding?.mapView?.apply {
                setMaxPixelsOnScreen(
                    mapDisplayData.mapMaxMetersOnScreen.toPixelsOnViewWidth(
                        mapDisplayData.pixelToMeter
                    )
                )
                setMinPixelsOnScreen(
                    mapDisplayData.mapMinMetersOnScreen.toPixelsOnViewWidth(
                        mapDisplayData.pixelToMeter
                    )
                )
            }
            fitMapToScreen(mapDisplayData)
        } else {
            binding?.mapView?.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    vv: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the limits and fit run only once.
                    vv.removeOnLayoutChangeListener(this)
                    binding?.mapView?.apply {
                        setMaxPixelsOnScreen(
                            mapDisplayData.mapMaxMetersOnScreen.toPixelsOnViewWidth(
                                mapDisplayData.pixelToMeter
                            )
                        )
                        setMinPixelsOnScreen(
                            mapDisplayData.mapMinMetersOnScreen.toPixelsOnViewWidth(
                                mapDisplayData.pixelToMeter
                            )
                        )
                    }
                    fitMapToScreen(mapDisplayData)
                }
            })
        }
    }

    /**
     * Centers on the map's focus at the scale that fits the map into the current view size, with
     * the map's rotation. Without map data, nothing happens.
     */
    private fun fitMapToScreen(
        mapDisplayData: MapDisplayData? = viewModel.currentMap.value?.mapDisplayData,
    ) {
        if (mapDisplayData == null) return
        val centerForUser = mapDisplayData.focus.toPixelsOnMap(
            mapDisplayData.pixelToMeter,
            mapDisplayData.heightInMeters,
            mapDisplayData.offset
        )
        binding?.mapView?.centerOnPixels(
            centerForUser.x,
            centerForUser.y,
            mapDisplayData.calcFitToScreenScale(
                binding?.mapView?.width ?: 0,
                binding?.mapView?.height ?: 0
            ),
            mapDisplayData.rotation
        )
    }

    /**
     * Builds the single product pin for the product card argument at the given coordinate, with a
     * fresh random id. Without a floor order, a map or the argument, productContent stays as it
     * was.
     */
    internal fun createProductContent(coordinate: AppCoordinate) {
        val floorOrder = viewModel.floorOrder ?: return
        val mapDisplayData =
            viewModel.currentMap.value?.mapDisplayData ?: return
        val productCardDetails = getParcelable(PRODUCT_INFO, ProductCardDetails::class.java)

        if (productCardDetails != null) {
            productContent = ProductContent(
                id = UUID.randomUUID().toString(),
                floorOrder = floorOrder,
                coordinate = coordinate,
                pixelCoordinate = coordinate.toPixelsOnMap(
                    mapDisplayData.pixelToMeter,
                    mapDisplayData.heightInMeters,
                    mapDisplayData.offset
                ),
                productId = productCardDetails.productId,
                imageUrl = productCardDetails.productImageUrl,
                imageId = productCardDetails.productId,
                backgroundImageId = "billboard_background"
            )
        }
    }

    /**
     * Clears the user marker and route, then the region. Unless positioning is being kept for
     * search, navigation is cleaned up, its tasks are cancelled and the map is fitted. The loading
     * timeout is then cancelled, the cluster manager detached, the activity's plottable items
     * emptied and the map listeners removed before the view goes.
     */
    override fun onDestroyView() {
        onNewUserContent(null)
        onNewRouteContent(null)

        viewModel.clearRegion()

        if (!retainPositioning) {
            navigationViewModel.cleanUp(false)
            navigationViewModel.cancelRunningTasks()
            fitMapToScreen()
        }
        trackStoreMapLoadingJob?.cancel()
        clusterManager?.detachMapView()
        (activity as? MainActivity)?.setWayFinderPlottableItems(emptyList())
        binding?.mapView?.apply {
            removeAllContent()
            removeInteractionListener()
            removeClickListener()
            removePinchListener(pinchZoomListener)
        }
        // Reset so the next teardown cleans up, unless search is entered again.
        retainPositioning = false
        super.onDestroyView()
    }

    /**
     * Navigation is always cleaned up when the fragment itself is destroyed, even if onDestroyView
     * kept positioning for search.
     */
    override fun onDestroy() {
        super.onDestroy()
        navigationViewModel.cancelRunningTasks()
        navigationViewModel.cleanUp(false)
    }

    /**
     * Reads the argument once and caches it; a missing argument is read again on each call.
     */
    internal fun getMapCoordinates(): AisleInfo? {
        if (aisleInfo.isNull())
            aisleInfo = getParcelable(EXTRA_MAP_COORDINATES, AisleInfo::class.java)
        return aisleInfo
    }

    /**
     * API 33 and later use the typed getParcelable overload, and older versions use the untyped
     * one.
     */
    private fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(key)
        } else {
            arguments?.getParcelable(key, type)
        }

    private fun startTimer() {
        startTimer(WAYFINDER_STORE_MAP_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
    }

    internal fun stopTimer() {
        stopTimer(WAYFINDER_STORE_MAP_VIEW_METRIC, TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * Stops positioning, records the error, and offers to open the app for the banner the user is
     * in; its package id comes from getPackageName.
     */
    internal fun onUserInDifferentBanner(event: NavFlowLocationEvent.UserInDifferentBanner) {
        stopBackgroundPositioning()
        navigationViewModel.navigationTracker.onError(event)
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                requireContext(),
                Banners.findByBannerName(event.banner.orEmpty()),
                positiveButtonClick = {
                    Utils.launchOtherAppsWithoutBundle(
                        getPackageName(event.banner),
                        requireContext()
                    )
                },
                negativeButtonClick = {},
                flowType = CrossBannerHandler.FlowType.HOME_MISMATCH_BANNER
            ),
            true
        )
    }

    /**
     * Returns the package id of the named banner, or empty text when none is set.
     */
    fun getPackageName(banner: String?): String {
        val currentBanner = Banner(Banners.findByBannerName(banner.orEmpty()))

        return currentBanner.packageId.orEmpty()
    }

    /**
     * Records the positioning start and, when shouldStartDebugWalk is set, calls the subclass
     * hook.
     */
    internal fun onPositioningStarted() {
        navigationViewModel.navigationTracker.positioningStarted()
        if (shouldStartDebugWalk) {
            startPositioningDebug()
        }
    }

    /**
     * On a first lock, the map is fitted, a user-located or path-drawn action is tracked depending
     * on whether a product card exists, success is recorded, and the deals sheet is shown. A
     * reacquired lock is only recorded. In both cases, navigation to the product starts when a pin
     * exists, and deals recenters the user.
     */
    open fun onLockAcquired(lockReacquired: Boolean) {
        if (lockReacquired.not()) {
            fitMapToScreen()
            binding?.let {
                if (it.productCardDetails.isNull())
                    WayFinderAnalyticsHelper.trackAction("ism|user-located")
                else
                    WayFinderAnalyticsHelper.trackAction(
                        "ism|path-drawn",
                        productId = it.productCardDetails?.productId
                    )
            }
            navigationViewModel.navigationTracker.positioningSuccess()
            if (isFromDealsScreen) {
                binding?.storeBottomSheetCoordinator?.visibility = View.VISIBLE
            }
        } else {
            navigationViewModel.navigationTracker.lockReacquired()
        }
        productContent?.let {
            navigationViewModel.navigateToProduct(it)
        }

        if (isFromDealsScreen) {
            navigationViewModel.reCenterUser()
        }
    }

    /**
     * Returns the map to its idle view by removing the marker and route, fitting the map, and
     * clearing any route still held by the view model.
     */
    internal fun onNotStarted() {
        onNewUserContent(null)
        onNewRouteContent(null)
        fitMapToScreen()
        if (navigationViewModel.routeContent.value != null) {
            navigationViewModel.clearRoute()
        }
    }

    internal fun onLostLock() {
        navigationViewModel.navigationTracker.lockLost()
    }

    /**
     * Builds one pin for each coordinate whose product id is in plottableItemsMap, each with a new
     * random id. Ids not in the map are skipped, and without a floor order or a map the result is
     * empty. Three coordinates with one unknown id give two pins.
     */
    internal fun createProductContent(productCoordinates: List<ProductCoordinate>): List<ProductContent> {
        return viewModel.floorOrder?.let { floorLevel ->
            viewModel.currentMap.value?.mapDisplayData?.let { mapData ->
                productCoordinates.mapNotNull { productCoordinate ->
                    plottableItemsMap[productCoordinate.productId]?.let { plottable ->
                        ProductContent(
                            id = UUID.randomUUID().toString(),
                            floorOrder = floorLevel,
                            coordinate = productCoordinate.appCoordinate,
                            pixelCoordinate = productCoordinate.appCoordinate.toPixelsOnMap(
                                mapData.pixelToMeter,
                                mapData.heightInMeters,
                                mapData.offset
                            ),
                            backgroundImageId = "billboard_background",
                            productId = plottable.productId,
                            imageUrl = plottable.productImageUrl,
                            imageId = plottable.productId
                        )
                    }
                }.toMutableList()
            } ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Starts or restarts the one-minute loading timeout. The job is not bound to a lifecycle: it
     * is cancelled in onDestroyView or by the next restart, and otherwise it calls
     * updateStoreMapLoadingError on the main thread.
     */
    private fun onStoreMapLoadingFailed() {
        trackStoreMapLoadingJob?.cancel()
        trackStoreMapLoadingJob =
            CoroutineScope(Dispatchers.IO).launch {
                delay(STORE_MAP_LOADING_TIMEOUT_IN_MS)
                withContext(Dispatchers.Main) {
                    updateStoreMapLoadingError()
                }
            }
    }

    /**
     * From My List, or for any route other than deals, the icon is hidden first. With a lock
     * acquired, the hook shows it, and the drawable is recenter when a map focus exists and locate
     * otherwise. Without a lock, the icon is shown for non-map-link routes with the pick-path flag
     * on when the screen is from deals or not from My List, and the locate drawable is used.
     */
    private fun updateLocateUserButtonState(
        navFlowBaseEvent: NavFlowBaseEvent?,
        mapFocus: MapFocus?,
        isFromMyList: Boolean,
        locateUserIcon: View,
        drawableButton: ImageButton,
        fromMapLink: Boolean
    ) {
        if (isFromMyList || !isFromDealsScreen) {
            locateUserIcon.visibility = View.GONE
        }
        val drawableRes =
            if (navFlowBaseEvent is NavFlowEvent.PositioningLockAcquired) {
                handleLockAcquiredOnUpdateLocateUserButtonState(locateUserIcon)
                if (mapFocus != null) R.drawable.ic_recenter_user else R.drawable.ic_locate_user
            } else {
                if (!fromMapLink && UtilFeatureFlagRetriever.omniPickPathEnabled() &&
                    (isFromDealsScreen || !isFromMyList)
                ) {
                    locateUserIcon.visibility = View.VISIBLE
                }
                R.drawable.ic_locate_user
            }

        val buttonVisibility = if (locateUserIcon.isVisible) View.VISIBLE else View.GONE
        locateUserIcon.visibility = buttonVisibility

        drawableButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
    }

    /**
     * Subclasses can change how the locate icon appears once a lock is acquired.
     */
    open fun handleLockAcquiredOnUpdateLocateUserButtonState(locateUserIcon: View) {
        locateUserIcon.setVisible(true)
    }

    /**
     * Deals uses ivMyLocation as both the shown view and the icon; other routes use the
     * locate-user layout and its icon button.
     */
    internal fun setLocateUserButtonState(
        navFlowBaseEvent: NavFlowBaseEvent?,
        mapFocus: MapFocus?
    ) {
        binding?.let { binding ->
            val view = if (isFromDealsScreen) binding.ivMyLocation else binding.locateUserLayout
            val drawableButton =
                if (isFromDealsScreen) binding.ivMyLocation else binding.icLocateUser as ImageButton
            updateLocateUserButtonState(
                navFlowBaseEvent,
                mapFocus,
                isFromMyList,
                view,
                drawableButton,
                fromMapLink
            )
        }
    }

    /**
     * Maps a Delicatessen title, in any letter case, back to Deli. Any other title, including
     * null, is returned unchanged.
     */
    private fun transformDepartmentName(title: String?): String? {
        return if (title.equals("Delicatessen", ignoreCase = true)) {
            "Deli"
        } else {
            title
        }
    }

    /**
     * Shows the locate-user tutorial tooltip only with a context, off the map-link route, while
     * the tutorial is due and its flag is active. Every way the tooltip can end disables the
     * tutorial. The popup is stored even when the fragment is not visible and nothing is shown.
     */
    internal fun createLocateUserToolsTooltip() {
        if (!context.isNull() && !fromMapLink && UserUtils.shouldShowLocateUserTutorial(requireContext()) &&
            TooltipConstants.LOCATE_USER_ISM_TOOLTIP_ACTIVE
        ) {
            requireActivity().let { activity ->
                val tooltipData =
                    arrayListOf(
                        TooltipData(
                            message = R.string.locate_user_tooltip,
                            viewTargetId = R.id.ic_locate_user,
                            fromViewId = R.id.ic_locate_user,
                            isPulseNeeded = false,
                            verticalOffset = 32f,
                            backgroundColor = null,
                            shadowColor = null,
                            showOverlay = true,
                            dismissMsg = getString(R.string.common_text_got_it),
                            showFooter = false,
                            showHeader = false,
                            isActionDoneButton = false,
                            isBottomToTopEnabled = false,
                            isEnforceTooltipVisibility = false,
                            topMargin = -24,
                            endMargin = -16,
                            maxWidthPercent = 16,
                            textColor = com.obrelia.sdk.R.color.white,
                            showCloseButton = false,
                            isAnchorViewVisible = false,
                            isTransparentBackgroundEnable = false,
                            isTextAlignCenterEnabled = true
                        )
                    )
                val locateToolTip =
                    TooltipPopup(
                        activity = activity,
                        tooltipDataList = tooltipData
                    )
                if (isVisible) {
                    locateToolTip.setListener(
                        object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                UserUtils.disableLocateUserTutorial(requireContext())
                            }
                        }
                    )
                    locateToolTip.setDismissListener(
                        object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                UserUtils.disableLocateUserTutorial(requireContext())
                            }
                        }
                    )
                    locateToolTip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    locateToolTip.show(
                        onFinish = {
                            UserUtils.disableLocateUserTutorial(requireContext())
                            tooltip = null
                        }
                    )
                }
                tooltip = locateToolTip
            }
        }
    }

    /**
     * Shows the go tooltip only for map links, while its per-view flag is set, the view model says
     * it is due, and auto pick-path is on. The flag is cleared before showing, so the tooltip
     * appears once per view, and every way it can end resets the tooltip frequency.
     */
    internal fun createGoCtaTooltip() {
        if (!context.isNull() &&
            fromMapLink &&
            TooltipConstants.WAYFINDER_GO_CTA_TOOLTIP_ACTIVE &&
            viewModel.showWayfinderDirectionCtaTooltip() &&
            UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()
        ) {
            TooltipConstants.WAYFINDER_GO_CTA_TOOLTIP_ACTIVE = false
            WayFinderAnalyticsHelper.trackAction(trackAction = "screenLoad", screenNameOverride = "ism-navigate-to-the-item")

            val tooltipData =
                arrayListOf(
                    TooltipData(
                        message = R.string.wayfinder_go_cta_tooltip,
                        viewTargetId = R.id.directionsLayout,
                        fromViewId = R.id.directionsLayout,
                        isPulseNeeded = false,
                        verticalOffset = 0f,
                        backgroundColor = null,
                        shadowColor = null,
                        showOverlay = true,
                        dismissMsg = getString(R.string.common_text_got_it),
                        showFooter = false,
                        showHeader = false,
                        isActionDoneButton = false,
                        isBottomToTopEnabled = false,
                        isEnforceTooltipVisibility = false,
                        endMargin = -24,
                        topMargin = -20,
                        maxWidthPercent = 24,
                        textColor = com.obrelia.sdk.R.color.white,
                        showCloseButton = false,
                        isAnchorViewVisible = false,
                        isTransparentBackgroundEnable = true,
                        isTextAlignCenterEnabled = true
                    )
                )

            requireActivity().let { activity ->
                val goCtaTooltip =
                    TooltipPopup(
                        activity,
                        tooltipData
                    )
                if (isVisible) {
                    goCtaTooltip.setListener(
                        object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                resettingWayFinderDirectionCtaTooltipFrequency()
                                WayFinderAnalyticsHelper.trackAction(trackAction = "ism-navigate-to-item|tooltip")
                            }
                        }
                    )
                    goCtaTooltip.setDismissListener(
                        object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                resettingWayFinderDirectionCtaTooltipFrequency()
                            }
                        }
                    )
                    goCtaTooltip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    goCtaTooltip.show(
                        onFinish = {
                            resettingWayFinderDirectionCtaTooltipFrequency()
                            tooltip = null
                        }
                    )
                }
                tooltip = goCtaTooltip
            }
        }
    }

    /**
     * Clears the stored go tooltip count and records now as the last time it was shown.
     */
    private fun resettingWayFinderDirectionCtaTooltipFrequency() {
        val preference = UserPreferences(requireContext())
        preference.clearWayfinderDirectionCtaTooltipFrequency()
        preference.lastShownWayfinderDirectionCtaTooltipTimestamp =
            System.currentTimeMillis()
    }

    /**
     * Sizes and fills the background location skip modal. The sheet is half the screen height, and
     * its peek height is twice that minus 90, so a 2400-pixel screen gives a 1200-pixel sheet with
     * a 2310 peek. Texts and descriptions come from the AEM data and are null when that data is
     * missing.
     */
    @SuppressLint("StringFormatMatches")
    private fun skipModelContent() {

        binding?.let { binding ->

            val height =
                DisplayUtil.getDeviceHeight(requireContext()) / 2 // Half of the screen height
            val peekHeight = 2 * height - 90

            binding.bottomSheetStoreMapSkipPermissionModal.setBackgroundResource(android.R.color.transparent)

            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetStoreMapSkipPermissionModal)
            bottomSheetBehavior?.peekHeight = peekHeight
            binding.bottomSheetStoreMapSkipPermissionModal.layoutParams.height = height

            binding.bottomSheetStoreMapBackgroundLocPermission.tvHeaderBgLocSkipModal.text= skipModalAemPreferencesData?.headerTitle
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleOneBgLocSkipModal.text= skipModalAemPreferencesData?.subTitle1
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleTwoBgLocSkipModal.text= skipModalAemPreferencesData?.subTitle2
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleThreeBgLocSkipModal.text= skipModalAemPreferencesData?.subTitle3
            binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.text= skipModalAemPreferencesData?.primaryCta
            binding.bottomSheetStoreMapBackgroundLocPermission.tvMaybeLater.text= skipModalAemPreferencesData?.secondaryCta

            binding.bottomSheetStoreMapBackgroundLocPermission.tvHeaderBgLocSkipModal.contentDescription = skipModalAemPreferencesData?.headerTitle
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleOneBgLocSkipModal.contentDescription = skipModalAemPreferencesData?.subTitle1
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleThreeBgLocSkipModal.contentDescription = getString(R.string.learn_more_about_location_sharing_link)
            binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.contentDescription = skipModalAemPreferencesData?.primaryCta

            // Share location: signed-in users turn background location on, start the positioning
            // service and check that they are still in the store. Other users go to sign in,
            // through the activity for map links and through navigation otherwise.
            binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.setOnClickWithDebounce{
                WayFinderAnalyticsHelper.trackAction("ism-allow-location-sharing-to-save-time|share-my-location")
                skipModelADAConditions(true)
                if (LoginPreferences(
                        Settings.GetSingltone().appContext
                    ).isLoggedIn
                ) {
                    // Condition : If user account is already signed in
                    IsmAnalyticsHelper.trackAction(
                        "appsettings-location|toggle-on", channel = "account")

                    // Background location is recorded as enabled before the service starts, so
                    // showBackgroundLocationSkipModel no longer returns true.
                    UMASystemPreference.getInstance(requireContext()).writeBoolean(
                        "BackGroundLocationEnabled",
                        true
                    )
                    StoreMapPositioningForeGroundService.startService(
                        binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.context,
                        "ACTION_START_STORE_MAP_POSITIONING"
                    )
                    activity?.viewModel?.startTaskToVerifyUserStillInStoreOrNot()

                } else {
                    // Condition : User account is not signed in (Push to SignInToContinue screen)
                    if (fromMapLink) {
                        (requireActivity() as MainActivity).navigateToSignInForFullExperienceFromStoreMap()
                    } else {
                        findNavController().navigate(R.id.signInToContinueFragment)
                    }
                }
            }

            // Maybe later and close both hide the modal and record now as the time the modal was
            // last shown.
            binding.bottomSheetStoreMapBackgroundLocPermission.tvMaybeLater.setOnClickListener {
                WayFinderAnalyticsHelper.trackAction("ism-allow-location-sharing-to-save-time|no-thanks")
                skipModelADAConditions(true)
                UserPreferences(requireContext()).setLastShownBackgroundLocationSkipModal(System.currentTimeMillis())
            }

            binding.bottomSheetStoreMapBackgroundLocPermission.ivClose.setOnClickListener {
                skipModelADAConditions(true)
                UserPreferences(requireContext()).setLastShownBackgroundLocationSkipModal(System.currentTimeMillis())
            }

            // The third subtitle link opens the learn-more page with the isFromWayFinder flag.
            binding.bottomSheetStoreMapBackgroundLocPermission.tvSubtitleThreeBgLocSkipModal.setOnClickWithDebounce {
                navigateToLearnMorePage()
            }
        }
    }

    private fun navigateToLearnMorePage() {
        val bundle = Bundle()
        bundle.putBoolean("isFromWayFinder", true)
        activity?.navigateToLearnMoreFromWayfinder(bundle)
    }

    /** [skipModelADAConditions] is invoked to set accessibility via the Code
     * @param isEnable -- To check whether the bottom model is visible or not
     * */
    internal fun skipModelADAConditions(isEnable: Boolean){
        binding?.let {binding ->
            when(isEnable){
                // true hides the modal, makes the screen items important for accessibility again,
                // and shows the product card for map links. false does the reverse and sends focus
                // to the modal header.
                true ->{
                    binding.skipModelView.visibility = View.GONE
                    focusableItem(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                    if(fromMapLink){
                        binding.productCardView.visibility = View.VISIBLE
                    }
                }
                false->{
                    binding.skipModelView.visibility = View.VISIBLE
                    focusableItem(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                    // The focus event is posted to the main thread instead of being sent at once,
                    // so it runs after the current work that makes the modal visible.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Move accessibility focus to the modal header
                        binding.bottomSheetStoreMapBackgroundLocPermission.tvHeaderBgLocSkipModal
                            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    binding.productCardView.visibility = View.GONE
                }
            }
        }
    }

    /** [focusableItem] is invoked to set importantForAccessibility on the store map screen items
     * @param imp -- Integer value for importantForAccessibility property
     * */
    internal fun focusableItem(imp: Int){
        binding?.let {binding ->
            binding.productNameTextView.importantForAccessibility = imp
            binding.directionsButton.importantForAccessibility = imp
            binding.icLocateUser.importantForAccessibility = imp
            binding.ivStoreMapBack.importantForAccessibility = imp
            binding.tvTitle.importantForAccessibility = imp
            binding.tvSubTitle.importantForAccessibility = imp
            binding.etSearchProduct.importantForAccessibility = imp
            binding.tvWalkTheTalkTitle.importantForAccessibility = imp
        }
    }

    /** [stickyBottomSheetContent] is invoked to fill the sticky bottom sheet with its AEM content
     * and set its click actions
     * */
    @SuppressLint("StringFormatMatches")
    internal fun stickyBottomSheetContent() {
        // Fills the sticky bottom sheet. Off the map-link route, the map and the locate button are
        // first constrained above it. The image URL has its %@ marker replaced by the theme name
        // in lower case without spaces, so Dark Mode gives darkmode, and no image is loaded when
        // the URL is missing.
        binding?.let {binding ->

            if(!fromMapLink){
                constraintTopOfStickyBottomSheet()
            }

            binding.stickyBottomSheet.tvHeader.text = stickyBottomSheetAemPreferencesData?.headerTitle
            binding.stickyBottomSheet.tvSubtitle.text = stickyBottomSheetAemPreferencesData?.subTitle
            binding.stickyBottomSheet.tvGoToMyList.text = stickyBottomSheetAemPreferencesData?.primaryCta

            val themeLowerCase = getString(R.string.theme_name).lowercase()

            val imagePath = stickyBottomSheetAemPreferencesData?.imageURL?.replace("%@", themeLowerCase.replace(" ", ""))

            activity?.let {
                if (!imagePath.isNullOrEmpty()) {
                    Glide.with(it)
                        .load(imagePath)
                        .placeholder(R.drawable.placeholder)
                        .into(binding.stickyBottomSheet.ivImage)
                }
            }

            binding.stickyBottomSheet.ivClose.setOnClickWithDebounce{
                binding.stickyBottomSheet.root.visibility = View.GONE
            }

            // Go to my list shows the home shimmer and selects the My List tab before switching to
            // products.
            binding.stickyBottomSheet.tvGoToMyList.setOnClickWithDebounce{
                WayFinderAnalyticsHelper.trackAction("ism|locate-your-list-items:go-to-my-list")
                homeViewModel?._showShimmerView?.value = true
                HomeFragment.dashBoardFragment?.bottomNavTabSelected = getString(R.string.my_list)
                activity?.launchProductsTab(false)
            }
        }
    }

    /**
     * Clones the constraints of the map container, pins the bottoms of the map view and the locate
     * layout to the top of the sticky sheet, and applies them back.
     */
    private fun constraintTopOfStickyBottomSheet(){
        val constraintLayout = binding?.root?.findViewById<ConstraintLayout>(R.id.map)
        val constraintSet = ConstraintSet()

        // Clone the current constraints to the constraint set
        constraintSet.clone(constraintLayout)

        // Attach the bottom of the map and locate-user views to the top of the sticky bottom sheet
        constraintSet.connect(
            R.id.map_view,
            ConstraintSet.BOTTOM, R.id.stickyBottomSheetLayout,
            ConstraintSet.TOP, 0
        )

        constraintSet.connect(
            R.id.locate_user_layout,
            ConstraintSet.BOTTOM, R.id.stickyBottomSheetLayout,
            ConstraintSet.TOP, 0
        )

        // Apply the modified constraints back to the container
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Stopping hides the skip modal and lets it run again on return.
     */
    override fun onStop() {
        super.onStop()
        skipModelADAConditions(true)
        skipModelExecuteOnce = true
    }

    override fun getPushSection(): String = pushSection

    private fun stopBackgroundPositioning() {
        mainActivityViewModel.stopPositioning()
    }

    /**
     * Dismisses the last snackbar only when it is showing.
     */
    override fun dismissProductsMissingToast() {
        customSnackBar?.let {
            if (it.isShown) {
                customSnackBar?.dismiss()
            }
        }
    }

    /**
     * Returns the first pin for a product id, or null when no pins exist or none match.
     */
    override fun getProductContent(productId: String): ProductContent? {
        return plottableProductContents?.find { it.productId == productId }
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    /**
     * Debug walk hook for subclasses, called from onPositioningStarted when shouldStartDebugWalk
     * is set.
     */
    open fun startPositioningDebug(){

    }

    /**
     * Lifecycle owner for the binding; subclasses may supply another.
     */
    open val lifeCycleOwner: WayFinderFragment get() = this

    /**
     * Stops positioning, hides the progress dialog and records the store validation error.
     */
    internal fun onErrorInValidatingStore() {
        stopBackgroundPositioning()
        CoreUIUtils.hideProgressDialog()
        navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.ErrorInValidatingCurrentStore)

    }

    /**
     * Retries through checkForPermissions and records UnableToAccessLocation only when that does
     * not restart positioning.
     */
    internal fun onUnableToAccessLocation() {
        context?.run {
            val permissionGranted = checkForPermissions(this)

            if (!permissionGranted) {
                navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.UnableToAccessLocation)
            }

        }
    }

    /**
     * Runs the block in the view lifecycle scope, paused while the screen is below started; it
     * must be called after the view exists.
     */
    protected fun launchWhenStarted(
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            block()
        }
    }

    /**
     * Runs once per return from search, after clearing the activity flag. The navigation suffix is
     * pdp for a PDP map link, pcp for any other map link, and ism-lp otherwise.
     */
    private fun trackStateFromSearchPage() {
        if (mainActivity?.isFromSearchScreen == true) {
            mainActivity?.isFromSearchScreen = false
            val params = hashMapOf<DataKeys, Any>()
            val navSuffix: String = when {
                fromMapLink && fromPdpPageToWayFinder -> {
                    "|pdp"
                }
                fromMapLink -> {
                    "|pcp"
                }
                else -> {
                    "|ism-lp"
                }
            }
            params[DataKeys.NAV] = "button|arrow-on-map${navSuffix}"
            mainActivity?.also {
                it.isFromStoreMapLink = false
            }
            params[DataKeys.SUB_PAGE1] = "store-map"
            AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_LINK, params)
        }
    }

    /**
     * Checks on each resume whether the user came back from search.
     */
    override fun onResume() {
        super.onResume()
        trackStateFromSearchPage()
    }

    private fun getTitle(): String? =
        when{
            isFromMyList -> getString(R.string.my_list)
            isFromDealsScreen -> getString(R.string.deals_near_you_title)
            else -> getMapCoordinates()?.aisleLocation
        }

    // Route codes: 1 = map link, 2 = my list, 3 = deals.
    private fun setRouteState() {
        // getInt returns 0 when the argument is missing, so no route flag is set.
        arguments?.getInt("wayFinderRoute")?.let {
            when(it){
                1 -> fromMapLink = true
                2 -> isFromMyList = true
                3 -> isFromDealsScreen = true
            }
        }
    }
}
