/*
 * Binds an AEM zone to one of two product carousels: a Compose carousel fed from a snapshot state
 * list, or a RecyclerView driven by a ProductAdapter, chosen from the click listener's type and
 * feature flags. Segmented and tabbed zones add a TabLayout whose shared selection listener swaps
 * the shown container's products, copies segment CTA data onto the bound model and records
 * lastTabIndex, which a segmented zone restores on rebind. Product refreshes go from
 * updateAemZoneProductListState through the view model into a background coroutine that writes
 * refreshed items back into the state list. The impression helpers need the adapter that
 * onBindData installs, and they mark each product so it is reported once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.extension.addSeparatorBeforeNextString
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneSectionHeader
import com.gg.uma.feature.dashboard.home.viewholder.compose.ProductCarouselItemWithTitle
import com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.material.tabs.TabLayout
import com.dornerel.coreui.pantry.components.text.PDSHeadlineToken
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.MtoLandingFragment
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import java.util.Locale
import java.util.SortedMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val MTO_CAROUSEL_MIN_ITEM_LIMIT = 2

class AEMZoneViewHolder(
    private val binding: ViewholderAemZoneBinding, internal val onClick: OnClick<BaseUiModel>,
    val mainActivityViewModel: MainActivityViewModel?, private val isDSSectionHeaderEnabled: Boolean = false,
    private val isMtoScreen: Boolean = false,
) : BaseRefreshCartCountViewHolder(binding.root) {

    /**
     * Each flag is read once per holder, on first access, and is kept for the holder's lifetime.
     */
    private val isMkpCarouselCardEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isMkpCarouselCardEnabled() }
    private val isNewPCVineCellarCardEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isNewPcVineCellarEnabled() }
    private val isMtoPCRedesignEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isMtoPCRedesignEnabled() }

    /**
     * Source list of the Compose carousel. The content set in bindVerticalCarouselComponent reads
     * this list, so clearing, filling or replacing its entries recomposes the carousel without
     * another setContent call.
     */
    private val _aemZoneproductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    /**
     * The see-all view of the zone: the Compose carousel's CTA reports its click as a click on it, so
     * the screens open the zone's CTA link as for the header's see-all.
     */
    private val AEMZoneCTA: View get() = binding.layoutSeeAll.tvSeeAll

    /**
     * Recomputed on every bind. When true, a zone that is not tabbed is drawn by the Compose
     * carousel instead of the RecyclerView, and the value also picks the Compose product card
     * type.
     */
    internal var isToDisplayCarouselProductCard = false
    /**
     * The tab listener reads this model and writes segment CTA fields into it, so onBindData sets
     * it before any tab is built or selected.
     */
    var curDataModel: AEMZoneUiModel? = null
    /**
     * Non-null means a scroll listener is registered on the carousel. getHorizontalScrollUpdates
     * sets it, and clearListener removes it and resets it to null.
     */
    var listener: RecyclerView.OnScrollListener? = null
    /**
     * Read from the layout manager at each bind, and left at its previous value when there is no
     * layout manager. When true, out-of-stock products are left out of the filtered list.
     */
    var canScrollHorizontally: Boolean = false
    /**
     * onBindData keeps this index only for segmented zones that still have more containers than
     * the index, and otherwise resets it to 0. onTabSelected updates it after each valid
     * selection.
     */
    var lastTabIndex = 0
    /**
     * A single listener instance shared across binds, so onBindData can detach it before
     * rebuilding the tabs and attach it again afterwards, keeping at most one registration.
     */
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val position = it.position

                val carouselContainers = when {
                    curDataModel?.isSegmentedCarousel() == true -> curDataModel?.segmentedUiModel
                    curDataModel?.isTabbedProductCarousel() == true -> curDataModel?.containerItems
                    else -> null
                }
                // A position outside the container list, or a zone of neither kind, is ignored
                // completely, and lastTabIndex stays unchanged.
                if (carouselContainers != null && position < carouselContainers.size) {
                    val tabTiTle = when {
                        curDataModel?.isSegmentedCarousel() == true -> curDataModel?.segmentedUiModel?.getOrNull(position)?.segmentTabTitle
                        curDataModel?.isTabbedProductCarousel() == true -> curDataModel?.containerItems?.getOrNull(position)?.title
                        else -> null
                    }
                    // Toggle analytics fire only on the first selection of a segment. The flag
                    // lives on the segment model, so reselecting it or rebinding the same model
                    // does not report again.
                    if (curDataModel?.isSegmentedCarousel() == true) {
                        curDataModel?.segmentedUiModel?.let { uiModels ->
                            uiModels[position]?.let { uiModel ->
                                if (!uiModel.isToggleTracked) {
                                    setToggleTrackAction(position)
                                    curDataModel?.segmentedUiModel?.get(position)?.isToggleTracked = true
                                }
                            }
                        }
                    }
                    setCustomTab(it, tabTiTle.orEmpty(), true)

                    // Tabbed zones draw through Compose. The tab's products get the tab title and
                    // an evar12 value, replace the state list, and the carousel is rebound with
                    // its own title hidden.
                    if (curDataModel?.isTabbedProductCarousel() == true) {
                        carouselContainers.getOrNull(position)?.let { aemZoneUiModel ->
                            trackTabbedProductCarousel(curDataModel, position)
                            aemZoneUiModel.productList = setTabCarouselTitle(aemZoneUiModel)
                            updateAemZoneProductListState(setEvar12Analytics(aemZoneUiModel.productList, position))
                            bindVerticalCarouselComponent(aemZoneUiModel, false, true)
                        }
                    } else {
                        val cvAemZone = binding.cvAemZone
                        // Segmented zones get a new ProductAdapter on every selection. Without a
                        // MainActivityViewModel the adapter becomes null. The item view's context
                        // must be a MainActivity, or the cast throws.
                        cvAemZone.adapter = mainActivityViewModel?.let { viewModel ->
                            val listener = (itemView.context as MainActivity).productListener
                            val adapter = ProductAdapter(viewModel, listener, onClick = onClick)
                            adapter.canScrollHorizontally = true
                            carouselContainers.getOrNull(position)?.let { aemZoneUiModel ->
                                if (curDataModel?.isSegmentedCarousel() == true) {
                                    // The segment's CTA, carousel type, tracking and subtitle
                                    // fields are copied onto the bound model, so the shared
                                    // see-all layout and later clicks on it use the selected
                                    // segment's link. executePendingBindings pushes these values
                                    // to the views at once.
                                    curDataModel?.ctaText = aemZoneUiModel.ctaText
                                    curDataModel?.ctaLinkType = aemZoneUiModel.ctaLinkType
                                    curDataModel?.ctaLink = aemZoneUiModel.ctaLink
                                    curDataModel?.carouselTypeMobile = aemZoneUiModel.carouselTypeMobile
                                    curDataModel?.isImpTrackEnabled = aemZoneUiModel.isImpTrackEnabled
                                    curDataModel?.dataDriven = aemZoneUiModel.dataDriven
                                    curDataModel?.subTitle = aemZoneUiModel.subTitle
                                    binding.layoutSeeAll.setModel(curDataModel)
                                    binding.layoutSeeAll.ctaText = curDataModel?.ctaText
                                    binding.layoutSeeAll.executePendingBindings()
                                } else if (curDataModel?.isTabbedProductCarousel() == true) {
                                    trackTabbedProductCarousel(curDataModel, position)
                                }

                                adapter.setData(setEvar12Analytics(aemZoneUiModel.productList, position))
                            }
                            adapter
                        }
                    }

                    // The new rows need current cart quantities. lastTabIndex is recorded only
                    // after a valid selection, and onBindData later restores it.
                    refreshCartCount()
                    lastTabIndex = position
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                val tabTitle = when {
                    curDataModel?.isSegmentedCarousel() == true -> curDataModel?.segmentedUiModel?.getOrNull(it.position)?.segmentTabTitle.orEmpty()
                    curDataModel?.isTabbedProductCarousel() == true -> curDataModel?.containerItems?.getOrNull(it.position)?.title.orEmpty()
                    else -> ""
                }
                // An unknown position or a zone of neither kind repaints the tab with an empty
                // title.
                setCustomTab(it, tabTitle, false)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    init {
        // Each addItemDecoration call adds another offset to every item, so the decoration is
        // added once per holder here and not on every bind.
        binding.cvAemZone.addItemDecoration(AEMZoneItemDecoration())
    }

    override fun onBindData(data: BaseUiModel) {
        val model = data as AEMZoneUiModel
        curDataModel = model
        val mHideAemZoneHeaderView: Boolean

        binding.isFromMto = isMtoScreen
        // This MTO styling is applied but never reset. That holds because isMtoScreen is fixed per
        // holder, so a holder is either always MTO-styled or never.
        if (isMtoScreen) {
            binding.tvSalutationHeader.setTextSize(20f)
            binding.layoutSeeAll.tvSeeAll.setTextColor(

                ContextCompat.getColor(
                    binding.root.context,
                    R.color.uma_primary_500
                )
            )
            binding.layoutSeeAll.tvSeeAll.textSize = 14f
            val font = ResourcesCompat.getFont(
                binding.layoutSeeAll.tvSeeAll.context,
                R.font.nunito_sans_semi_bold
            )
            binding.layoutSeeAll.tvSeeAll.typeface = font
        }
        binding.cvAemZone.layoutManager?.let {
            canScrollHorizontally = it.canScrollHorizontally()
        }
        // Horizontal carousels leave out-of-stock products out
        val filteredProductList = ArrayList(model.productList.filterNot {
            canScrollHorizontally && it.isItemOutOfStock
        })
        // Segmented and tabbed zones are never hidden by this rule. Any other zone is hidden when
        // the filter leaves nothing, for example a horizontal carousel whose products are all out
        // of stock.
        mHideAemZoneHeaderView = !model.isSegmentedCarousel() && !model.isTabbedProductCarousel() && filteredProductList.isEmpty() && filteredProductList.size == 0

        if (mHideAemZoneHeaderView) {
            // A hidden row is both GONE and given 0-by-0 params. The else branch restores full
            // width and wrapped height, which a recycled holder needs after it showed a hidden
            // zone.
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Home, L2 product list and AEM landing listeners always get the Compose card. The
        // marketplace seller, wine shop and MTO landing listeners get it only when their flag is
        // on, and any other listener gets the RecyclerView.
        val enableInternationalCategoryPageCarouselCard = isMkpCarouselCardEnabled && onClick is MkpSellerLandingV2ViewModel
        val enableNewPcVineCellar = isNewPCVineCellarCardEnabled && onClick is WineShopLandingFragment
        val enableMtoProductCarouseCard = isMtoPCRedesignEnabled && onClick is MtoLandingFragment

        isToDisplayCarouselProductCard = (
            enableInternationalCategoryPageCarouselCard || enableNewPcVineCellar ||
                enableMtoProductCarouseCard || onClick is HomeFragment || onClick is ProductListL2Fragment || onClick is AemLandingPageFragment
            )
        binding.model = model
        binding.listener = onClick
        binding.hideAemZoneHeaderView = mHideAemZoneHeaderView
        binding.setNewDSSectionHeaderEnabled(isDSSectionHeaderEnabled || model.isTabbedProductCarousel())
        binding.isToDisplayCarouselProduct = isToDisplayCarouselProductCard

        // Compose path: the state list is built from the whole model list. For a shown sponsored
        // or featured zone, the ad tracker and the load event also get the whole list.
        if (isToDisplayCarouselProductCard && !model.isTabbedProductCarousel()) {
            updateAemZoneProductListState(curDataModel?.productList.orEmpty())
            bindVerticalCarouselComponent(model = model, mHideAemZoneHeaderView)
            if ((model.dataDriven == "sponsored-products" || model.dataDriven == "featured-products") && !mHideAemZoneHeaderView) {
                mainActivityViewModel?.setSponsoredAdsTracker(model.productList.toMutableList())
                trackSponsoredProductsLoadEvent(model.productList)
            }
        } else {
            // Tabbed zones always draw through the Compose view, whatever the card choice above.
            if (model.isTabbedProductCarousel()) {
                binding.horizontalProductCardComposeView.visibility = View.VISIBLE
                binding.cvAemZone.visibility = View.GONE
            } else {
                binding.horizontalProductCardComposeView.visibility = View.GONE
                binding.cvAemZone.visibility = View.VISIBLE
            }
            if (isDSSectionHeaderEnabled || model.isTabbedProductCarousel()) {
                binding.sectionHeaderComposeView.setContent {
                    AEMZoneSectionHeader(onClick, data)
                }
            }
            if (!model.isSegmentedCarousel() && !model.isTabbedProductCarousel()) {
                // A marketing tile that is a ProductModel goes first. The contains check keeps a
                // rebind of the same model from adding it twice, and the result is written back
                // into the model.
                val productList = model.productList.toMutableList()
                val tile = model.marketingTile as? ProductModel
                if (tile != null && !productList.contains(tile)) {
                    productList.add(0, tile)
                }
                model.productList = productList

                val cvAemZone = binding.cvAemZone
                cvAemZone.itemAnimator = null
                // An existing adapter is reused with the new list, and it must be a ProductAdapter
                // or the cast throws. A new adapter is created only when a MainActivityViewModel
                // exists; without one the RecyclerView stays empty.
                if (cvAemZone.adapter != null) {
                    (cvAemZone.adapter as ProductAdapter).setData(model.productList)
                } else {
                    val viewModel = mainActivityViewModel
                    if (viewModel != null) {
                        // getMainActivityInstance unwraps a ContextThemeWrapper, but the result
                        // must still be a MainActivity, or the cast throws.
                        val context = getMainActivityInstance() ?: cvAemZone.context
                        val listener = (context as MainActivity).productListener
                        val adapter = ProductAdapter(viewModel, listener, onClick = onClick)
                        adapter.canScrollHorizontally = true
                        adapter.setData(model.productList)
                        cvAemZone.adapter = adapter
                    }
                }

                // For a shown sponsored or featured zone: the tracker gets the full list including
                // the tile, impressions are checked on the RecyclerView right away, and the load
                // event gets the filtered list.
                if ((model.dataDriven == "sponsored-products" || model.dataDriven == "featured-products") && !mHideAemZoneHeaderView) {
                    mainActivityViewModel?.setSponsoredAdsTracker(model.productList.toMutableList())
                    mainActivityViewModel?.checkSponsoredAdViewImpression(cvAemZone)
                    trackSponsoredProductsLoadEvent(filteredProductList)
                }
            }
        }
        if (model.backgroundImage.isNotNullOrEmpty()) {
            val imageName = model.backgroundImage
            // The image is centre-cropped and rounded only on its top corners, with margin_15 as
            // the radius. The placeholder shows while loading and on failure.
            Glide.with(binding.ivCarouselBackgroundImage.context)
                .asBitmap()
                .load(imageName)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        binding.ivCarouselBackgroundImage.context.resources.getDimension(R.dimen.margin_15),
                        binding.ivCarouselBackgroundImage.context.resources.getDimension(R.dimen.margin_15),
                        0f,
                        0f,
                    ),
                ).into(binding.ivCarouselBackgroundImage)
            val ivCoverViewParams = binding.ivCarouselBackground.layoutParams
            ivCoverViewParams.height =
                binding.ivCarouselBackground.context.resources.getDimension(R.dimen.aem_zone_carousel_text_plate_height).toInt()
            // Apply the modified layout parameters to the ImageView
            binding.ivCarouselBackground.layoutParams = ivCoverViewParams
            binding.parentLayout.contentDescription = model.imageAltText
            // Both branches tint the rounded-top drawable with the model's backgroundColor. They
            // differ only in the fallback colour: whiteWith50Opacity for transparent zones,
            // uma_primary_1 otherwise. A null transparent counts as false.
            if (model.transparent == true) {
                binding.ivCarouselBackground.background = binding.ivCarouselBackground.context.getDrawable(
                    R.drawable.rounded_top_corner_background,
                )
                binding.ivCarouselBackground.backgroundTintList = ColorStateList.valueOf(
                    model.backgroundColor ?: binding.ivCarouselBackground.context.getColor(
                        R.color.whiteWith50Opacity,
                    ),
                )
            } else {
                binding.ivCarouselBackground.background = binding.ivCarouselBackground.context.getDrawable(
                    R.drawable.rounded_top_corner_background,
                )
                binding.ivCarouselBackground.backgroundTintList = ColorStateList.valueOf(
                    model.backgroundColor ?: binding.ivCarouselBackground.context.getColor(
                        R.color.uma_primary_1,
                    ),
                )
            }
        } else {
            // Without a background image, the plate gets the non-transparent styling whatever the
            // transparent flag says.
            binding.ivCarouselBackground.background = binding.ivCarouselBackground.context.getDrawable(
                R.drawable.rounded_top_corner_background,
            )
            binding.ivCarouselBackground.backgroundTintList = ColorStateList.valueOf(
                model.backgroundColor ?: binding.ivCarouselBackground.context.getColor(
                    R.color.uma_primary_1,
                ),
            )
        }
        // If any product is made-to-order or MTO-customizable, see-all also needs more than 2
        // products. With CTA text, 2 products hide it and 3 show it. For plain carousels, the
        // count includes the marketing tile added above.
        var hasMTOProducts = false
        model.productList.forEach { productModel ->
            if (productModel.isMadeToOrderProduct || productModel.isMtoCustomizeProduct) {
                hasMTOProducts = true
            }
        }
        if (hasMTOProducts) {
            binding.isShowSeeAllCta = model.ctaText.isNotNullOrEmpty() && model.productList.size > 2
        } else {
            binding.isShowSeeAllCta = model.ctaText.isNotNullOrEmpty()
        }

        if (model.isSegmentedCarousel() || model.isTabbedProductCarousel()) {
            // Tabs are rebuilt from scratch on each bind. The listener is detached first, so the
            // add further down cannot register it a second time.
            binding.tabSegments.removeAllTabs()
            binding.tabSegments.removeOnTabSelectedListener(onTabSelectedListener)
            val carouselContainers = when {
                model.isSegmentedCarousel() -> model.segmentedUiModel
                model.isTabbedProductCarousel() -> model.containerItems
                else -> null
            }
            // Example: a segmented zone with 3 segments keeps a lastTabIndex of 2, but with 2
            // segments the index drops to 0. Tabbed zones always start at 0.
            lastTabIndex = if ((carouselContainers?.size ?: 0) > lastTabIndex && model.isSegmentedCarousel()) {
                lastTabIndex
            } else {
                0
            }
            // Tabs appear only when there are two or more containers, and a container with a null
            // title gets no tab.
            if (carouselContainers != null && carouselContainers.size > 1) {
                carouselContainers.forEachIndexed { position, aemZoneUiModel ->
                    val segmentTabTitle = when {
                        model.isSegmentedCarousel() -> aemZoneUiModel.segmentTabTitle
                        model.isTabbedProductCarousel() -> aemZoneUiModel.title
                        else -> null
                    }
                    segmentTabTitle?.let {
                        val tab = binding.tabSegments.newTab()
                        tab.setCustomView(R.layout.aem_zone_carousel_custom_tab)
                        // The restored index is styled as selected from the start. Tabs are added
                        // unselected, so no selection happens before the listener is attached.
                        setCustomTab(tab, it, position == lastTabIndex)
                        binding.tabSegments.addTab(tab, false)
                        if (model.isTabbedProductCarousel()) {
                            val productList = aemZoneUiModel.productList.toMutableList()
                            val tile = aemZoneUiModel.marketingTile as? ProductModel
                            if (tile != null && !productList.contains(tile)) {
                                productList.add(0, tile)
                            }
                            aemZoneUiModel.productList = productList
                            // Each tab's list gets one item of type 22, built from the tab's
                            // title, CTA and analytics fields. The none check stops rebinds from
                            // adding another. The item's productList is the tab's list as it was
                            // before this item was added.
                            if (aemZoneUiModel.productList.none { it.itemType == 22 }) {
                                val list = aemZoneUiModel.productList.toMutableList()
                                list.add(
                                    ProductModel(
                                        itemType = 22,
                                        aemZoneUiModel = AEMZoneUiModel(
                                            title = aemZoneUiModel.title,
                                            ctaText = aemZoneUiModel.ctaText,
                                            ctaLink = aemZoneUiModel.ctaLink,
                                            ctaLinkType = aemZoneUiModel.ctaLinkType,
                                            ctaLandingPgTitle = aemZoneUiModel.ctaLandingPgTitle,
                                            productList = aemZoneUiModel.productList,
                                            aemZoneAnalytics = aemZoneUiModel.aemZoneAnalytics,
                                        ),
                                    ),
                                )
                                aemZoneUiModel.productList = list
                            }
                        }
                    }
                }
                // Selecting after the listener is attached makes onTabSelected run for the
                // restored tab. That loads its products and, for segmented zones, copies its CTA
                // fields.
                binding.tabSegments.addOnTabSelectedListener(onTabSelectedListener)
                if (carouselContainers.size > lastTabIndex) {
                    binding.tabSegments.getTabAt(lastTabIndex)?.select()
                }

                // Tracks the restored segment when its toggle has not been tracked yet, and copies
                // its subtitle onto the bound model.
                if (model.isSegmentedCarousel() && model.segmentedUiModel?.get(lastTabIndex)?.isToggleTracked == false) {
                    setToggleTrackAction(lastTabIndex)
                    model.segmentedUiModel?.get(lastTabIndex)?.isToggleTracked = true
                    curDataModel?.subTitle = model.segmentedUiModel?.get(lastTabIndex)?.subTitle
                }
            } else if (model.isTabbedProductCarousel() && carouselContainers?.size == 1) {
                // A tabbed zone with one container shows no tabs. Its list gets the tile and the
                // type-22 item the same way, with the header title copied too, and goes straight
                // into the Compose carousel with its title hidden.
                model.containerItems?.firstOrNull()?.let { aemZoneUiModel ->
                    val productList = aemZoneUiModel.productList.toMutableList()
                    val tile = aemZoneUiModel.marketingTile as? ProductModel
                    if (tile != null && !productList.contains(tile)) {
                        productList.add(0, tile)
                    }
                    aemZoneUiModel.productList = productList
                }
                model.containerItems?.firstOrNull()?.let { aemZoneUiModel ->
                    if (aemZoneUiModel.productList.none { it.itemType == 22 }) {
                        val list = aemZoneUiModel.productList.toMutableList()
                        list.add(
                            ProductModel(
                                itemType = 22,
                                aemZoneUiModel = AEMZoneUiModel(
                                    headerTitle = aemZoneUiModel.headerTitle,
                                    title = aemZoneUiModel.title,
                                    ctaText = aemZoneUiModel.ctaText,
                                    ctaLink = aemZoneUiModel.ctaLink,
                                    ctaLinkType = aemZoneUiModel.ctaLinkType,
                                    ctaLandingPgTitle = aemZoneUiModel.ctaLandingPgTitle,
                                    productList = aemZoneUiModel.productList,
                                    aemZoneAnalytics = aemZoneUiModel.aemZoneAnalytics,
                                ),
                            ),
                        )
                        aemZoneUiModel.productList = list
                    }
                }
                model.containerItems?.firstOrNull()?.let { aemZoneUiModel ->
                    updateAemZoneProductListState(aemZoneUiModel.productList)
                    bindVerticalCarouselComponent(model = model, false, true)
                }
            }

            // The RecyclerView also gets the restored container's list, marked with that tab's
            // evar12 value. In a single-container tabbed zone there is no tab, so the title lookup
            // yields the text null and the value is empty.
            if (!carouselContainers.isNullOrEmpty() && carouselContainers.size > lastTabIndex) {
                setEvar12Analytics(carouselContainers[lastTabIndex].productList, lastTabIndex).let {
                    val cvAemZone = binding.cvAemZone
                    cvAemZone.itemAnimator = null
                    // An existing adapter, for example one set by onTabSelected above, only has
                    // its data replaced.
                    if (cvAemZone.adapter != null) {
                        (cvAemZone.adapter as ProductAdapter).setData(it)
                    } else {
                        val viewModel = mainActivityViewModel
                        if (viewModel != null) {
                            val listener = (cvAemZone.context as MainActivity).productListener
                            val adapter = ProductAdapter(viewModel, listener, onClick = onClick)
                            adapter.canScrollHorizontally = true
                            if (model.isSegmentedCarousel()) {
                                // A new segmented adapter starts with the first segment's list if
                                // it has more than one product, otherwise with the last segment's
                                // list under the same rule, otherwise with no data. Example: with
                                // segments of 1 and 4 products, it starts with the 4.
                                if (model.segmentedUiModel?.firstOrNull()?.productList?.isNotEmpty() == true &&
                                    model.segmentedUiModel!!.first().productList.size > 1
                                ) {
                                    adapter.setData(model.segmentedUiModel!!.first().productList)
                                } else if (model.segmentedUiModel?.lastOrNull()?.productList?.isNotEmpty() == true &&
                                    model.segmentedUiModel!!.last().productList.size > 1
                                ) {
                                    adapter.setData(model.segmentedUiModel!!.last().productList)
                                }
                            } else {
                                adapter.setData(it)
                            }
                            cvAemZone.adapter = adapter
                        }
                    }
                }
            }
        }

        // Applies every binding variable set above immediately, so the row is measured with this
        // zone's data.
        binding.executePendingBindings()
    }

    private fun setCustomTab(tab: TabLayout.Tab, text: String, isSelected: Boolean) {
        tab.customView?.findViewById<ComposeView>(R.id.cv_aem_zone_custom_tab)?.setContent {
            AEMZoneCustomTab(text, isSelected)
        }
    }

    @Composable
    private fun AEMZoneCustomTab(text: String, isSelected: Boolean = false) {
        val notSelected = stringResource(R.string.not_selected)
        PDSText(
            text = text,
            modifier = Modifier.padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space100)
                .semantics {
                    // Screen readers hear the not-selected string only on unselected tabs.
                    stateDescription =
                        if (isSelected) "" else notSelected
                },
            color = if (isSelected) {
                TextToken.Color.NeutralHigh
            } else {
                TextToken.Color.NeutralMedium
            },
            textAlign = TextAlign.Center,
            maxLines = 1,
            fontWeight = if (isSelected) {
                TextToken.Weight.SemiBold
            } else {
                TextToken.Weight.Regular
            },
        )
    }

    companion object {

        private const val TAG = "SpecialEventViewHolder"
        private const val SPACE_BTW_ITEMS = 8F
        /**
         * Compared with the tab text after lowercasing with Locale.ROOT, to choose evar12 values
         * and toggle actions.
         */
        private const val ESSENTIAL = "essentials"
        private const val ON_SALE = "on sale"
    }

    /**
     * Does nothing when the RecyclerView has no ProductAdapter, and does not touch the Compose
     * state list.
     */
    override fun refreshCartCount() {
        (binding.cvAemZone.adapter as? ProductAdapter)?.refreshList()
    }

    fun refreshCarousalData(productIdList: List<String>) {
        if (productIdList.isNotEmpty()) {
            emitAemZoneDataListToBeRefreshed(productIdList)
        }
    }

    fun getMainActivityInstance(): Context? {
        // Returns the context itself for a MainActivity, the base context of an
        // android.view.ContextThemeWrapper without checking its type, and null for anything else.
        return when (val context = binding.root.context) {
            null -> null
            is MainActivity -> context
            is ContextThemeWrapper -> context.baseContext
            else -> null
        }
    }

    fun isProductCarouselVisible(): Boolean {
        val cvAemZone = binding.cvAemZone
        return ViewVisibilityChecker.isVisible(cvAemZone, 75)
    }

    fun getVisibleProductsInfo(): SortedMap<String, ProductModel>? {
        val cvAemZone = binding.cvAemZone
        // Needs a LinearLayoutManager, because Class.cast throws for any other kind, and an
        // installed ProductAdapter, because the cast below throws otherwise. A -1 from either
        // lookup means nothing is laid out, and the result is null.
        val recyclerViewLayoutManager: LinearLayoutManager? = LinearLayoutManager::class.java.cast(cvAemZone.layoutManager)
        var firstVisiblePosition: Int = recyclerViewLayoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastVisiblePosition: Int = recyclerViewLayoutManager?.findLastVisibleItemPosition() ?: -1
        val productAdapter = cvAemZone.adapter as ProductAdapter
        return if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            val visibleProductsMap = sortedMapOf<String, ProductModel>()
            while (firstVisiblePosition <= lastVisiblePosition) {
                val viewHolder = cvAemZone.findViewHolderForLayoutPosition(firstVisiblePosition)
                if (viewHolder is ProductV2ViewHolder) {
                    // Counts only product-card rows whose smart model is not yet
                    // impression-tracked and that pass the visibility check. Marking them tracked
                    // means each is reported once.
                    if (productAdapter.products[firstVisiblePosition].smartProductModel != null &&
                        productAdapter.products[firstVisiblePosition].smartProductModel?.impressionTracked == false &&
                        ViewVisibilityChecker.isProductVisible(recyclerViewLayoutManager?.findViewByPosition(firstVisiblePosition))
                    ) {
                        productAdapter.products[firstVisiblePosition].smartProductModel?.impressionTracked = true
                        // The key is s plus the 1-based position padded to two digits: position 0
                        // gives s01 and position 11 gives s12. The sorted map follows position
                        // order while every key has two digits.
                        visibleProductsMap["s${(firstVisiblePosition + 1).toString().padStart(2, '0')}"] =
                            productAdapter.products[firstVisiblePosition]
                    }
                }

                firstVisiblePosition++
            }
            if (visibleProductsMap.isNotEmpty()) {
                visibleProductsMap
            } else {
                null
            }
        } else {
            null
        }
    }

    fun getSponsoredProductsCriteo(): List<ProductModel>? {
        val cvAemZone = binding.cvAemZone
        val recyclerViewLayoutManager: LinearLayoutManager? = LinearLayoutManager::class.java.cast(cvAemZone.layoutManager)
        var firstVisiblePosition: Int = recyclerViewLayoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastVisiblePosition: Int = recyclerViewLayoutManager?.findLastVisibleItemPosition() ?: -1
        val productAdapter = cvAemZone.adapter as ProductAdapter
        return if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            val visibleProductsMap = ArrayList<ProductModel>()
            while (firstVisiblePosition <= lastVisiblePosition) {
                val productModel = productAdapter.products[firstVisiblePosition]
                val viewHolder = cvAemZone.findViewHolderForLayoutPosition(firstVisiblePosition)
                val hasToTrackOnViewBeacons = productModel.eventTracking?.beacons?.onViewBeacon.isNotNullOrEmpty()
                // A product counts when it is sponsored, has an on-view beacon, sits in a
                // product-card row that passes the 50 threshold, and has not had its beacon called
                // yet. Setting onViewBeaconCalled keeps it from being returned again, and an empty
                // result is returned as null.
                if (productModel.showSponsored &&
                    hasToTrackOnViewBeacons &&
                    viewHolder is ProductV2ViewHolder &&
                    ViewVisibilityChecker.isProductVisible(recyclerViewLayoutManager?.findViewByPosition(firstVisiblePosition), 50) &&
                    !productModel.onViewBeaconCalled
                ) {
                    visibleProductsMap.add(productModel)
                    productModel.onViewBeaconCalled = true
                }
                firstVisiblePosition++
            }
            if (visibleProductsMap.isNotEmpty()) {
                visibleProductsMap
            } else {
                null
            }
        } else {
            null
        }
    }

    fun clearListener() {
        if (listener != null) {
            binding.cvAemZone.removeOnScrollListener(listener!!)
        }

        // The tab listener is detached for segmented and tabbed zones. Resetting listener lets
        // getHorizontalScrollUpdates attach a fresh one.
        if (curDataModel?.isSegmentedCarousel() == true) {
            binding.tabSegments.removeOnTabSelectedListener(onTabSelectedListener)
        } else if (curDataModel?.isTabbedProductCarousel() == true) {
            binding.tabSegments.removeOnTabSelectedListener(onTabSelectedListener)
        }
        listener = null
    }

    fun getHorizontalScrollUpdates(onScrolled: () -> Unit) {
        // While a scroll listener is attached, later callbacks are ignored until clearListener
        // runs.
        if (listener == null) {
            listener = HorizontalScrollListener(onScrolled)
            binding.cvAemZone.addOnScrollListener(listener!!)
        }
    }

    /**
     * Returns the live state list, not a copy, so callers see later updates and their changes
     * reach the carousel.
     */
    internal fun getAemZoneproductStateList() = _aemZoneproductStateList

    private fun setEvar12Analytics(productList: List<ProductModel>, position: Int): List<ProductModel> {
        // Example: a tab titled Essentials gives buy-it-again_essentials and On Sale gives
        // buy-it-again_on-sale. Any other title, or a missing tab read as the text null, gives an
        // empty value.
        val catTitle = binding.tabSegments.getTabAt(position)?.text.toString().lowercase(Locale.ROOT)
        val evar12Str = when (catTitle) {
            (ESSENTIAL) -> {
                "buy-it-again_essentials"
            }

            (ON_SALE) -> {
                "buy-it-again_on-sale"
            }

            else -> {
                ""
            }
        }

        // Each product is changed in place and the same list is returned, so anything else holding
        // these products sees the value too.
        productList.forEach {
            it.productModelForAnalytics.evar12 = evar12Str
        }

        return productList
    }

    /**
     * Marks each product in place with the tab title, and its zone model with the tab's header
     * title, then returns the same list.
     */
    private fun setTabCarouselTitle(aemZoneUiModel: AEMZoneUiModel): List<ProductModel> {
        aemZoneUiModel.productList.forEach {
            it.productModelForAnalytics.tabCarouselTitle = aemZoneUiModel.title
            it.aemZoneUiModel?.headerTitle = aemZoneUiModel.headerTitle
        }
        return aemZoneUiModel.productList
    }

    private fun setToggleTrackAction(position: Int) {
        val catTitle = binding.tabSegments.getTabAt(position)?.text.toString().lowercase(Locale.ROOT)
        if (catTitle.toString() == ESSENTIAL) {
            AnalyticsReporter.reportAction(AnalyticsAction.TRACK_BIA_ESSENTIALS)
        } else if (catTitle.toString() == ON_SALE) {
            AnalyticsReporter.reportAction(AnalyticsAction.TRACK_BIA_ON_SALE)
        }
    }

    private fun bindVerticalCarouselComponent(
        model: AEMZoneUiModel,
        mHideAemZoneHeaderView: Boolean,
        shouldHideCarouselTitle: Boolean = false,
    ) {
        var adScreen: AdScreen? = null
        // The fragment passed to the carousel follows the listener's type. adScreen is HOME only
        // in the fallback branch, which also catches listeners that are not a HomeFragment and
        // then passes a null fragment. The other two screens use PRODUCT_LIST.
        val fragment: Fragment? = if (onClick is ProductListL2Fragment) {
            onClick as? ProductListL2Fragment
        } else if (onClick is AemLandingPageFragment) {
            onClick as? AemLandingPageFragment
        } else {
            adScreen = AdScreen.HOME
            onClick as? HomeFragment
        }
        val productCardType = ProductCardItemWrapper.getProductCardType(
            isToDisplayCarouselProductCard = isToDisplayCarouselProductCard,
        )
        binding.horizontalProductCardComposeView.setContent {
            val carouselTitle = if (shouldHideCarouselTitle) {
                ""
            } else {
                model.title ?: ""
            }
            // Card events forward the clicked view and model to the listener. The carousel CTA is
            // reported as a click on the see-all view with this model. The headline drops to H3
            // when the zone header is hidden.
            ProductCarouselItemWithTitle(
                modifier = Modifier.padding(PDSGlobal.space300, PDSGlobal.space200, PDSGlobal.space300, PDSGlobal.space300),
                showSeeAllCTA = model.ctaText.isNotNullOrEmpty(),
                productStateList = _aemZoneproductStateList,
                productCardType = productCardType,
                analyticsNotificationPreference = model.analyticsNotificationPreference,
                isMtoScreen = isMtoScreen,
                carouselTitle = carouselTitle,
                vitaminPDSHeadlineLevel = if (mHideAemZoneHeaderView) PDSHeadlineToken.H3 else PDSHeadlineToken.H2,
                ctaText = model.ctaText,
                ctaLink = model.ctaLink,
                curDataModel = model,
                fragment = fragment,
                adScreen = adScreen ?: AdScreen.PRODUCT_LIST,
                onProductCardEvent = {
                    onClick.onClick(it.first, it.second)
                },
                onCarouselCta = {
                    onClick.onClick(AEMZoneCTA, model)
                },
            )
        }
        binding.horizontalProductCardComposeView.visibility = View.VISIBLE
    }

    private fun updateAemZoneProductListState(productList: List<ProductModel>) {
        // The marketing tile is first added to the bound model's list. If the view model returns
        // no transformed list, the state list stays unchanged and no refresh starts.
        updateMarketingTileInList()
        mainActivityViewModel?.getProductListDataInfoPCcarousel(productList)?.let { transformProducts ->
            _aemZoneproductStateList.clear()
            curDataModel?.productList?.let {
                // A type-23 item from the bound model's list is put first whenever the transformed
                // list lacks one, so the carousel keeps it.
                it.find { it.itemType == 23 }?.let {
                    if (!transformProducts.any { it.itemType == 23 }) {
                        transformProducts.add(0, it)
                    }
                }
            }
            _aemZoneproductStateList.addAll(transformProducts)
            // The refresh ids come from the bound model's list, not from the list passed in, and
            // products without an id are skipped.
            val offerRefreshIdList = curDataModel?.productList?.mapNotNull { it.id } ?: listOf()
            refreshCarousalData(offerRefreshIdList)
        }
    }

    private fun emitAemZoneDataListToBeRefreshed(id: List<String>) {
        // With refreshListWithOffers on, the ids are those state-list products that have offers
        // and a nonzero price, or whose id is in the given list. With it off, the given list is
        // used as is. Without a view model, nothing is refreshed.
        val refreshIds = mainActivityViewModel?.let {
            if (it.refreshListWithOffers) {
                _aemZoneproductStateList
                    .filter { (it.offers.isNotEmpty() && it.price != 0.0) || id.contains(it.id) }
                    .mapNotNull { it.id }
            } else {
                id
            }
        } ?: emptyList()
        notifyAemZoneProductItemHasUpdated(refreshIdList = refreshIds)
    }

    private fun notifyAemZoneProductItemHasUpdated(refreshIdList: List<String>) {
        // Runs on the view model's scope with a background dispatcher, so it is not tied to this
        // holder's binding. Without a view model, nothing runs.
        mainActivityViewModel?.viewModelScope?.launch(Dispatchers.Default) {
            checkRefreshCriteoAdUnitDependencies(refreshIdList, binding.cvAemZone)
        }
    }

    /**
     * Refreshes the carousel products whose ids are in [refreshIdList] (quantity, weight, offers) and
     * puts each refreshed one, synced with the shopping list, back into the Compose state list; the
     * XML carousel ([recyclerView]) redraws its refreshed rows on the main thread.
     */
    private suspend fun checkRefreshCriteoAdUnitDependencies(refreshIdList: List<String>, recyclerView: RecyclerView) {
        val refreshedPositions = mutableListOf<Int>()
        // Walks a copy, so the state list can change from the callback or a rebind while the
        // refresh runs.
        _aemZoneproductStateList.toList().refreshHorizontalProductListState(refreshIdList) { index, product ->
            // Each product comes back later on the main thread, after a rebind or tab switch may
            // have rebuilt the state list, so only an entry still holding that product is replaced.
            if (index in _aemZoneproductStateList.indices && _aemZoneproductStateList[index].id == product.id) {
                _aemZoneproductStateList[index] = mainActivityViewModel?.updateMyListSyncData(product) ?: product
                refreshedPositions.add(index)
            }
        }
        // Positions beyond the adapter's item count are skipped, because the RecyclerView can hold
        // fewer rows than the state list.
        if (refreshedPositions.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                (recyclerView.adapter as? ProductAdapter)?.let { adapter ->
                    refreshedPositions.filter { it < adapter.itemCount }.forEach { adapter.notifyItemChanged(it) }
                }
            }
        }
    }

    private fun trackSponsoredProductsLoadEvent(
        productList: List<ProductModel>,
    ) {
        // The global beacon tracker flag decides which view model call records the load event.
        if (UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
            mainActivityViewModel?.trackSponsoredProductsLoadEvent(productList)
        } else {
            mainActivityViewModel?.trackOnLoadBeacons(productList)
        }
    }

    fun updateMarketingTileInList() {
        // Adds the bound model's marketing tile once. It does nothing without a bound model or
        // when the tile is not a ProductModel.
        curDataModel?.let {
            val productList = it.productList.toMutableList()
            val tile = curDataModel?.marketingTile as? ProductModel
            if (tile != null && !productList.contains(tile)) {
                productList.add(0, tile)
            }
            it.productList = productList
        }
    }

    private fun formatTitle(title: String?): String {
        // Example: Fresh & Local Deals! loses & and !, is trimmed, has each space turned into a
        // hyphen and is lowercased, giving fresh--local-deals, with the double hyphen coming from
        // the two spaces around the removed &. A null title gives the text null.
        return title?.replace(Regex("[^a-zA-Z0-9- ]"), "") // remove all characters except alphanumeric, hyphen and space.
            ?.trim() // trim the leading and trailing spaces.
            ?.replace(" ", "-") // replace space with hyphen
            ?.lowercase(Locale.US).toString() // convert to lowercase
    }

    private fun trackTabbedProductCarousel(
        curDataModel: AEMZoneUiModel?,
        position: Int,
    ) {
        // scctaValue is the formatted title of the tab at position, or null for a missing or blank
        // title. The action name joins the fixed prefix with category and scctaValue through
        // addSeparatorBeforeNextString, then appends both again, and is sent with an empty context
        // map.
        val scctaValue =
            curDataModel?.containerItems?.getOrNull(position)?.title?.takeIf { it.isNotBlank() }?.let {
                formatTitle(it)
            }
        val category = formatTitle(curDataModel?.title).addSeparatorBeforeNextString(":", listOfNotNull(scctaValue))

        AdobeAnalytics.trackAction(
            ("tbd-prd-crsl").addSeparatorBeforeNextString("|", listOfNotNull(category, scctaValue)) + category + scctaValue,
            HashMap<String, Any?>(),
        )
    }

    internal class AEMZoneItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every item, including the first, gets a left gap of SPACE_BTW_ITEMS dp converted to
            // pixels, for example 16 px at density 2.
            outRect.left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                SPACE_BTW_ITEMS,
                view.resources.displayMetrics,
            ).toInt()
        }
    }

    private class HorizontalScrollListener(private val onScrolled: () -> Unit) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Fires only for horizontal movement. Vertical-only scrolls give dx 0 and are ignored,
            // as are the two Integer extreme values.
            if (dx != 0 && dx != Integer.MAX_VALUE && dx != Integer.MIN_VALUE) {
                onScrolled.invoke()
            }
        }
    }
}
