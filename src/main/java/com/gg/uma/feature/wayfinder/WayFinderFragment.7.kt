package com.gg.uma.feature.wayfinder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.wayfinder.helper.MapFloatingButtonHelper
import com.gg.uma.feature.wayfinder.helper.MyListProductCardDelegator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import com.dornerel.ui.map.abwayfinder.content.ClusteredProductContent
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.content.RouteContent
import com.dornerel.ui.map.abwayfinder.content.UserContent
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import me.lanleza.ui.contentview.clustering.ClusterManager
import me.lanleza.ui.contentview.models.AnimationMode
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.utils.dg
import me.lanleza.ui.contentview.utils.px

open class WayFinderFragment : BaseFragment(), DeeplinkProtocol, CrossBannerHandler, MyListProductCardDelegator.Bridge {

    private var binding: FragmentWayFinderBinding? = null

    /**
     * Ids of the last drawn user and route content are kept so the next update can remove exactly
     * those.
     */
    private var currentUserContentIds: List<ContentId>? = null
    private var currentRouteContentIds: List<ContentId>? = null
    private var isFromDealsScreen = false
    internal var fromMapLink: Boolean = false

    companion object {
        private const val ZOOM_IN_OUT_ANIMATE_DURATION = 1000L
    }

    internal var plottableProductContents: List<ProductContent>? = null
    /**
     * Keyed by product id. Removing a product also removes its entry here.
     */
    internal val plottableItemsMap: HashMap<String, PlottableProductInfo> = hashMapOf()
    /**
     * Keyed by aisle location. Each entry lists the perimeter products in that aisle.
     */
    private val perimeterAisleProductsMap: HashMap<String, List<PlottableProductInfo>> = hashMapOf()
    internal var clusterManager: ClusterManager<ProductContent>? = null

    private lateinit var floatingButtonBehavior: MapFloatingButtonHelper
    internal var isFromMyList = false

    /**
     * Removes the product from the tagged plottable contents, from the activity's list and from
     * the id map.
     */
    internal fun removePlottableProductFromData(productId: String) {
        (plottableProductContents as MutableList<ProductContent>).removeIf { content ->
            (content.tag[PlottableLanlezaKeyConstant.TAG_IS_PLOTTABLE] == "true" && (content.tag[PlottableLanlezaKeyConstant.TAG_PRODUCT_ID] == productId))   }

        (activity as? MainActivity)?.plottableProductInfo?.removeIf { info ->
            info.productId == productId
        }

        plottableItemsMap.remove(productId)
    }

    internal fun removePerimeterAisleProductFromData(plottableProductInfo: PlottableProductInfo) {
        val aisleLocation: String? = plottableProductInfo.aisleInfo.aisleLocation
        (activity as? MainActivity)?.plottableProductInfo?.apply { remove(plottableProductInfo) }
        // The aisle entry is dropped only when its stored list is already empty. The list itself
        // is not edited here.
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
        // A missing preference reads as false, so the modal can show until background location has
        // been recorded as enabled.
        return UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled() &&
                UMASystemPreference.getInstance(requireContext()).getBoolean(
                    "BackGroundLocationEnabled",
                    false
                ) != true &&
                viewModel.needToShowBackgroundLocationSkipModal()

    }

    internal fun setupFloatingButtonBehavior() {

        val fabMyLocation: ImageButton? = view?.findViewById(R.id.ivMyLocation)
        val fabMyLocationWithConstraint: ImageButton? = view?.findViewById(R.id.ivMyLocationConstraint)
        if(isFromDealsScreen){
            fabMyLocationWithConstraint?.visibility = View.VISIBLE
        } else {
            fabMyLocationWithConstraint?.visibility = View.GONE
        }

        // Without the location button the lateinit behavior stays unset.
        if (fabMyLocation != null) {
            floatingButtonBehavior = MapFloatingButtonHelper(requireContext(), null)
            val lp: CoordinatorLayout.LayoutParams = fabMyLocation.layoutParams as CoordinatorLayout.LayoutParams
            lp.behavior = floatingButtonBehavior
            fabMyLocation.layoutParams = lp
        }
    }

    internal fun onNewMapContent(newContent: List<AppMapContent>, oldContent: List<AppMapContent>) {
        // Nothing is drawn while no map is loaded or the fragment is detached.
        val map = viewModel.currentMap.value ?: return
        val context = context ?: return

        // Avoid removing oldContent that is re-added.
        val contentToRemove = oldContent.subtract(newContent.toSet())
            .filter { it !is ProductContent }.flatMap { it.contentIds }.toMutableList()

        val contentToAdd = newContent.flatMap {
            it.produceContent(context, map.mapDisplayData)
        }.toMutableList()

        // From My List or Deals, products are moved out of the direct add list and go to the
        // cluster manager instead.
        if (isFromMyList || isFromDealsScreen) {
            addItemsToCluster(newContent, contentToAdd)
        }

        // Removal runs before the add, so an id found in both lists ends up drawn.
        binding?.mapView?.removeContent(contentToRemove)
        binding?.mapView?.setOrUpdateContent(contentToAdd)
    }

    /**
     * Only ProductContent reaches the cluster manager, and ClusteredProductContent is dropped.
     * Sorting by title gives the cluster manager a stable order between updates.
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

        val newAddContentIds =
            products.flatMap { it.contentIds }.map { it.value }.toSet()
        // Clustered products are taken out of the direct add list so they are not drawn twice.
        toAddList.removeIf { it.contentId.value in newAddContentIds }

        clusterManager?.setItems(products.sortedBy { it.title })
    }

    /*Removes the previous user content unless the new content is locked, then draws the new content.*/
    internal fun onNewUserContent(content: UserContent?) {
        if (content == null || !content.isLocked) {
            currentUserContentIds?.let {
                binding?.mapView?.removeContent(it)
                currentUserContentIds = null
            }
            // A null content only clears the previous user content. Nothing new is drawn.
            if (content == null) return
        }

        val map = viewModel.currentMap.value ?: return
        val context = context ?: return

        val newUserContentList = content.produceContent(context, map.mapDisplayData)
        currentUserContentIds = newUserContentList.map { it.contentId }
        binding?.mapView?.setOrUpdateContent(newUserContentList)
    }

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

    private fun showDistanceToProduct(
        distanceToDestination: String = "--"
    ) {
        val text: CharSequence = getString(R.string.distance_in_ft, distanceToDestination)
        // Index stops one character before the unit, so the spans cover only the number. For "120
        // ft", "ft" starts at 4, so the spans cover 0 until 3, which is "120".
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
        // The "--" placeholder is not a real distance, so the distance update is skipped for it.
        if (distanceToDestination != "--") {
            navigationViewModel.updateDistanceToProduct()
        }
    }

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
                    // A map link reserves 35% of the view height at the bottom. With a 2000 px
                    // tall view, the padding is 700, so the focus sits higher on screen.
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
                animationDuration = ZOOM_IN_OUT_ANIMATE_DURATION,
                animationMode = AnimationMode.Linear
            )
        }
    }
}
