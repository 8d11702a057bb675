package com.gg.uma.feature.wayfinder

import android.content.Context
import android.util.TypedValue
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderViewModel
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

open class WayFinderFragment : BaseFragment(),
    DeeplinkProtocol, CrossBannerHandler, MyListProductCardDelegator.Bridge {

    protected var binding: FragmentWayFinderBinding? = null
    protected lateinit var viewModel: WayFinderViewModel
    protected lateinit var navigationViewModel: WayFinderNavigationViewModel
    lateinit var currentNavFlowEvent: NavFlowBaseEvent
        protected set
    internal var plottableProductContents: List<ProductContent>? = null

    private var customSnackBar: CustomSnackbar? = null
    private val pushSection: String = ""

    internal var isFromMyList = false

    internal var fromMapLink = false

    companion object {
        /**
         * Lateinit, so getMap() throws UninitializedPropertyAccessException until this is
         * assigned.
         */
        private lateinit var map: Map<String, String>

        fun getMap(): Map<String, String> {
            return map
        }

        fun selectedRegionConverter(regionSelected: String?): String? {
            // A null region returns null without reading the map. An unknown key also yields null.
            return regionSelected?.let { getMap()[it] }
        }

        /**
         * Modifies the opacity of the input Hex string color.
         * It just changes the Hex string used to define the color, to make it 30% opacity.
         * Does not change the provided objects potentially associated color.
         */
        fun makeOpacity(primaryColor: String): String {
            // 0x4D is 77 of 255, about 30% alpha. The first two characters of primaryColor are
            // always dropped, whatever they are, and "#4D" takes their place.
            return "#4D" + primaryColor.drop(2)
        }

        fun newInstance() = WayFinderFragment()

        // Converts a dp value to whole pixels.
        fun pxToInt(pxUnit: Float, context: Context): Int {
            // At density 2.0, 8.25 dp gives 16.5 px, which roundToInt turns into 17.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxUnit, context.resources.displayMetrics
            ).roundToInt()
        }
    }

    private var fromPdpPageToWayFinder = false
    protected var isFromDealsScreen = false
    protected var shouldStartDebugWalk = false
    protected lateinit var selectedStoreId: String

    override fun getPushSection(): String = pushSection

    private fun stopBackgroundPositioning() {
        getMainActivityViewModel().stopPositioning()
    }

    override fun dismissProductsMissingToast() {
        customSnackBar?.let {
            if (it.isShown) {
                customSnackBar?.dismiss()
            }
        }
    }

    override fun getProductContent(productId: String): ProductContent? {
        return plottableProductContents?.find { it.productId == productId }
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    open fun startPositioningDebug(){

    }

    open fun getLifeCycleOwner(): WayFinderFragment = this

    internal fun onErrorInValidatingStore() {
        stopBackgroundPositioning()
        CoreUIUtils.hideProgressDialog()
        navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.ErrorInValidatingCurrentStore)

    }


    internal fun onUnableToAccessLocation() {
        context?.run {
            val permissionGranted = checkForPermissions(this)

            // The location error is reported only when the permission is actually missing.
            if (!permissionGranted) {
                navigationViewModel.navigationTracker.onError(NavFlowLocationEvent.UnableToAccessLocation)
            }

        }
    }

    protected fun launchWhenStarted(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Tied to the view lifecycle, the block is cancelled when the view is destroyed. Calling
        // this before the view exists throws.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            block()
        }
    }

    private fun trackStateFromSearchPage() {
        if (getMainActivity()?.isFromSearchScreen == true) {
            // The flag is cleared before tracking, so the event fires once per arrival and not on
            // every later onResume.
            getMainActivity()?.isFromSearchScreen = false
            val params = hashMapOf<DataKeys, Any>()
            val navSuffix: String = when {
                // "|pdp" needs both flags. fromMapLink alone gives "|pcp", and anything else gives
                // "|ism-lp".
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
            getMainActivity()?.also {
                it.isFromStoreMapLink = false
            }
            params[DataKeys.SUB_PAGE1] = "store-map"
            AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_LINK, params)
        }
    }
    override fun onResume() {
        super.onResume()
        trackStateFromSearchPage()
    }

    private fun getTitle(): String? =
        when{
            // My List is checked before Deals, so it wins when both flags are set.
            isFromMyList -> getString(R.string.my_list)
            isFromDealsScreen -> getString(R.string.deals_near_you_title)
            else -> getMapCoordinates()?.aisleLocation
        }

    // Route codes: 1 = map link, 2 = my list, 3 = deals.
    private fun setRouteState() {
        // getInt returns 0 when the key is absent, and 0 or any unlisted code sets no flag. Flags
        // are only ever set to true here, never cleared.
        arguments?.getInt("wayFinderRoute")?.let {
            when(it){
                1 -> fromMapLink = true
                2 -> isFromMyList = true
                3 -> isFromDealsScreen = true
            }
        }
    }

}
