package com.gg.uma.feature.wayfinder

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.helper.ZoomListener
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelFactory
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelImpl
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.ui.map.abwayfinder.content.BadgeRegionContent
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import java.util.HashMap
import kotlin.math.roundToInt

open class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler,
    MyListProductCardDelegator.Bridge {
    var isFromMyList = false
    var fromMapLink = false
        private set
    var currentNavFlowEvent: NavFlowBaseEvent? = null
        private set
    private var binding: FragmentWayFinderBinding? = null
    private var isFromDealsScreen = false
    var plottableProductContents: List<ProductContent>? = null
    var productContent: ProductContent? = null
    val plottableItemsMap = HashMap<String, PlottableProductInfo>()
    private var productCardDelegator: MyListProductCardDelegator? = null
    var clusterManager: ClusterManager<ProductContent>? = null
    private val perimeterAisleProductsMap = HashMap<String, List<PlottableProductInfo>>()
    private lateinit var pinchZoomListener: ZoomListener

    private var retainPositioning: Boolean = false
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    companion object {
        /**
         * A null region gives null. A key missing from map also gives null.
         */
        fun selectedRegionConverter(regionSelected: String?): String? =
            regionSelected?.let { map[it] }

        /**
         * Drops the first two characters of primaryColor and puts "#4D" in front. For example,
         * "ABCDEF12" becomes "#4DCDEF12". Parsed as #AARRGGBB, 0x4D is 77/255, about 30% alpha.
         */
        fun makeOpacity(primaryColor: String): String = "#4D" + primaryColor.drop(2)

        fun newInstance(): WayFinderFragment = WayFinderFragment()

        // Converts [pxUnit] from dp to whole pixels
        fun pxToInt(pxUnit: Float, context: Context): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxUnit,
                context.resources.displayMetrics
            ).roundToInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // onBackPressedCallback must already be initialized here, or this throws.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        populateMaps()
        binding?.apply {

            productCardDetails =
                getParcelable(
                    "ExtraProductCardDetails",
                    ProductCardDetails::class.java
                )
            aisleNumber = title
            shouldHideSearchView = isFromDealsScreen || isFromMyList
            this.navigationViewModel = this@WayFinderFragment.navigationViewModel

            TooltipConstants.WAYFINDER_GO_CTA_TOOLTIP_ACTIVE = true
            skipModelContent()

        }

        val activity = activity as? MainActivity
        // The login view model is stored on the activity. Only the first entry creates it and logs
        // in. Later entries reuse it and fetch the building directly.
        if (activity?.wayFinderLoginViewModel == null) {
            (getActivity() as? MainActivity)?.apply {
                wayFinderLoginViewModel =
                    ViewModelProvider(
                        viewModelStore,
                        WayFinderLoginViewModelFactory(viewModel.backgroundPositionManager.loginUseCase)
                    ).get(
                        WayFinderLoginViewModelImpl::class.java
                    )
                // Observers are registered before wayFinderLogin() starts the login.
                observeWayFinderLogin()
                observeFetchBuildingById()
                wayFinderLogin()
            }
        } else {
            observeFetchBuildingById()
            fetchBuildingById()
        }
        observeNavFlowEvents()
        observeError()
        onStoreMapLoadingFailed()
        // Product card data is only pushed when no navigation flow has started yet.
        if (currentNavFlowEvent == NavFlowEvent.NotStarted) {
            navigationViewModel.setProductCardData(fromMapLink, isRegionHighlight())
        }

        setUpBackButton(binding?.ivStoreMapBack)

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

        binding?.primaryButton?.setOnClickListener {
            handleErrorRecovery()
        }
        binding?.directionsButton?.apply {
            adaForCalibrationButton(this)
            setOnClickWithDebounce {
                // Once the flow leaves NotStarted, further taps are ignored, so positioning is not
                // started twice.
                if (currentNavFlowEvent != NavFlowEvent.NotStarted) return@setOnClickWithDebounce
                WayFinderAnalyticsHelper.trackAction("ism|go-icon")
                navigationViewModel.navigationTracker.navigationInitiated(!productContent.isNull())
                navigationViewModel.positionUserOnMap(context)
                resettingWayFinderDirectionCtaTooltipFrequency()
            }
        }
        setupFloatingButtonBehavior()
        binding?.apply {
            setUpLocateUserButton()
        }

        binding?.ivScanProductBarcode?.setOnClickWithDebounce { }

        binding?.etSearchProduct?.setOnClickWithDebounce {
            val event = currentNavFlowEvent as? NavFlowEvent
            // This is captured before leaving for search. It is true only while walk-to-lock is in
            // progress or after the positioning lock is acquired.
            retainPositioning = event != null &&
                (event.isWalkToLockInProgress || event is NavFlowEvent.PositioningLockAcquired)

            (getActivity() as? MainActivity)?.navigateToGlobalSearchFromWayFinder()
        }

        startTimer()

        // This only sets the activity flag to true. Nothing in this code clears it.
        if (fromMapLink) {
            (activity as? MainActivity)?.isFromStoreMapLink = true
        }
    }

    /**
     * Hits are checked in this order: perimeter region, then cluster, then single product. The
     * first match that handles the click returns.
     */
    open fun onClick(contentIds: List<ContentId>) {
        // region highlight (perimeter content) clicked
        viewModel.mapContent.value.filterIsInstance<BadgeRegionContent>()
            .findLast { it.isInside(contentIds) }
            ?.let { regionContent ->
                perimeterAisleProductsMap[regionContent.title.transformDepartmentName()]?.let { products ->
                    focusOnCoordinate(regionContent.coordinate)
                    productCardDelegator?.onProductClusterClicked(products)

                    val perimeterProductSKU = products.joinToString {
                        getString(R.string.analytics_products_sku, it.productId)
                    }
                    WayFinderAnalyticsHelper.trackAction(
                        "ism|perimeter:${regionContent.title.transformDepartmentName()?.lowercase()}",
                        skuQualifiers = perimeterProductSKU
                    )
                    // The early return only happens when the region's department has products.
                    // Otherwise the click falls through to cluster handling.
                    return
                }
            }

        // Product cluster clicks. Above zoom level 18.85 focus on the cluster at 18.85, otherwise open the product card.
        viewModel.getItemsInCluster(contentIds, clusterManager)?.let { items ->
            // First content item of the cluster
            val content = items.firstOrNull() ?: return
            // If the zoom level is unknown, the click is consumed and nothing happens.
            getCurrentZoomLevel()?.let { zoomLevel ->
                if (zoomLevel > 18.85f) {
                    productCardDelegator?.dismissProductCard()
                    focusOnPixelCoordinate(content.pixelCoordinate, 18.85f)
                } else {
                    // Cluster items with no entry in plottableItemsMap are left out of the card.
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
        // A product pin with no entry in plottableItemsMap is ignored. No card, focus or tracking
        // happens.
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

    protected open fun setUpLocateUserButton() {
        val binding = this.binding ?: return
        // This hides ivMyLocation and uses icLocateUser in its place. The `!!` throws if the
        // layout binding has no icLocateUser.
        binding.ivMyLocation.visibility = View.GONE
        binding.icLocateUser!!.apply {
            // Taps do nothing while currentNavFlowEvent is null or not a NavFlowEvent.
            setOnClickWithDebounce {
                (currentNavFlowEvent as? NavFlowEvent)?.let { event ->
                    navigationViewModel.onLocateUserClick(event, context)
                }
            }
        }
    }

}
