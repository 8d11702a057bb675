/*
 * Hosts a RecyclerView adapter that renders a mixed list of ProductModel rows (product cards,
 * headers, deal cards, carousels, banners, counts and placeholders), choosing each row's view
 * holder from the model's layout resource or, failing that, its itemType. Data enters through
 * setData or setEligibleDataModelList, is filtered here and parsed by MainActivityViewModel, then
 * assigned to products, whose observable delegate issues change notifications through autoNotify.
 * A SearchResultsViewModel must be handed in through setSearchResultsViewModel before count rows
 * are bound or sponsored impressions are checked. Top-level functions below handle the add-to-list
 * and remove-from-list toggle with its snackbar and analytics, realign coupon views, and chain
 * tutorial tooltips. The tooltip and the custom snackbar live in static state shared by every
 * adapter instance.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleXMLViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ProductCarouselMarketingCardViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ViewMoreCardViewHolder
import com.gg.uma.feature.deals.viewholder.BogoNoDealsViewHolder
import com.gg.uma.feature.deals.viewholder.BogoSeeAllViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.gg.uma.feature.marketplace.viewholder.SellerGlobalSearchResultViewHolder
import com.gg.uma.feature.mylist.viewholder.EligibleItemSeeAllCardViewHolder
import com.gg.uma.feature.mylist.viewholder.ProductItemLoadingViewHolder
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.CrossSellCarouselUIModel
import com.gg.uma.feature.search.viewholder.CrossSellProductsCarouselViewHolder
import com.gg.uma.feature.search.viewholder.ProductCountViewHolder
import com.gg.uma.feature.spotlight.viewholder.SpotlightCarouselViewHolder
import com.gg.uma.feature.spotlight.viewholder.SpotlightItemViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.feature.wineshop.viewholder.WineShopGlobalSearchResultViewHolder
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.BogoNoDealsCardBinding
import com.dornerel.mcommerce.android.databinding.BogoSeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.BuyItAgainProductItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.ItemEligibleSeeAllCardViewBinding
import com.dornerel.mcommerce.android.databinding.ProductCartItemBinding
import com.dornerel.mcommerce.android.databinding.ProductEligibleItemListBinding
import com.dornerel.mcommerce.android.databinding.ProductItemEnhanceListBinding
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBinding
import com.dornerel.mcommerce.android.databinding.ProductItemLoadingPlaceholderBinding
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBinding
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ProductItemV2PlaceholderBinding
import com.dornerel.mcommerce.android.databinding.ProductSpotlightBannerBinding
import com.dornerel.mcommerce.android.databinding.SearchProductCountBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneProductCarouselViewMoreCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCrosssellProductsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchResultBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCarouselMarketingCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.setOnScrolledListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.properties.Delegates
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.text.SpannableString
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.shoppinglist.utils.getCustomListUserMessageOnAddingItem
import com.gg.uma.util.CustomSnackBarBuildList
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.databinding.ProductItemBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class ProductAdapter @JvmOverloads constructor(
    val viewModel: MainActivityViewModel,
    val listener: ProductListener? = null,
    private val showDivider: Boolean = true,
    private val onClick: OnClick<BaseUiModel>? = null,
    /** Passed by the home deals carousel; the product rows show no pharmacy name, so it is kept only. */
    private val shouldShowPharmacyName: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<ProductModel>> {

    /**
     * Set only by setSearchResultsViewModel. Reading it earlier throws
     * UninitializedPropertyAccessException, so count rows, sponsored impression checks,
     * searchQuery() and isSearchResultViewModelIsProductListSearch all depend on that call having
     * been made; isSearchResultViewModelInitalized lets callers check first.
     */
    private lateinit var searchResultsViewModel: SearchResultsViewModel
    /**
     * Copied from the layout manager in onAttachedToRecyclerView and read by setData. Data set
     * before the adapter is attached is therefore filtered with the default false, as if the list
     * scrolled vertically.
     */
    var canScrollHorizontally: Boolean = false
    /**
     * Carousel contents keyed by itemType. updateCarouselItems fills it and the
     * TYPE_SPOTLIGHT_CAROUSEL bind reads it, so carousel rows take their children from here rather
     * than from their own ProductModel.
     */
    private val carouselItemsList: MutableMap<Int, List<BaseUiModel>> = HashMap()
    private var viewHolders: List<RecyclerView.ViewHolder> = mutableListOf()
    /**
     * Every assignment passes the old and new lists to autoNotify with an equality test. Whether a
     * row counts as unchanged therefore depends on ProductModel.equals, and mutating models in
     * place after assignment produces no notification.
     */
    var products: List<ProductModel> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o == n
        }
    }
    /**
     * Holds the full, untruncated list whenever setEligibleDataModelList has had to cut the
     * visible rows down to ten plus a see-all card.
     */
    var eligibleDataList: List<ProductModel>? = null
    /**
     * When true, setData converts rows to the enhanced list type even if the add-to-list icon is
     * hidden, and copies the quantity and weight chosen for viewModel.selectedSimilarItemForOOS
     * onto the matching row. It is also passed to the enhanced-list holder when binding.
     */
    var isFromListOOSViewSimilar = false
    /**
     * Assigned only in setEligibleDataModelList; the TYPE_SHOW_MORE_PRODUCT_VIEW holder depends on
     * it being non-null.
     */
    private var onSeeAllCardClicked: View.OnClickListener? = null

    val isFromBuyItAgainLanding: Boolean = false
    /**
     * Forwarded to the product, horizontal and eligible-item holders on every bind, so changing it
     * has no visible effect until rows are rebound.
     */
    var isProductListSearch: Boolean = false
    var isEligibleExtraCardClicked: Boolean = false

    /***
     * this method using for search result, to check
     * where recycler view is product list search or catalog search.
     */
    fun isSearchResultViewModelIsProductListSearch(): Boolean {
        // Reads the lateinit field directly, so it throws if setSearchResultsViewModel has not run
        // yet.
        return searchResultsViewModel.isProductListSearch
    }

    /**
     * this method will be used to dismiss the tooltips
     */
    fun tooltipDismiss() {
        // The tooltip is a companion field, so this dismisses whichever popup any adapter or the
        // top-level tooltip helpers last stored. A popup that is not currently showing is left
        // referenced and is not cleared.
        tooltip?.let {
            if (it.isShowing()) {
                it.removeTooltipView()
                tooltip = null
            }
        }
    }

    fun dismissCustomSnackBar() {
        // customSnackBar is a top-level variable shared with customSnackbarWithADA, so this
        // dismisses the most recently created snackbar wherever it came from.
        customSnackBar?.dismiss()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Sampled once per attach. With no layout manager, canScrollHorizontally keeps its
        // previous value.
        recyclerView.layoutManager?.let {
            canScrollHorizontally = it.canScrollHorizontally()
        }
        // Reloads the list-sync product data from the database each time the adapter is attached
        // to a RecyclerView.
        viewModel.fetchMyListSyncProductListFromDB()
    }

    fun setEligibleDataModelList(data: List<ProductModel>, onSeeAllCardClicked: View.OnClickListener) {
        this.onSeeAllCardClicked = onSeeAllCardClicked
        // Only lists longer than ten are cut; 25 items give 11 rows (10 products plus a
        // TYPE_SHOW_MORE_PRODUCT_VIEW see-all card) and eligibleDataList keeps all 25. Ten or fewer leave eligibleDataList as
        // it was.
        if (data.size > 10) {
            // Set only on the truncating path, so a later call with ten or fewer items leaves an
            // older full list in place here.
            this.eligibleDataList = data
            // the first ten items plus a trailing "see all" card
            val modifiedData = data.take(10).toMutableList().apply {
                // The see-all card is a bare ProductModel and still passes through setData's
                // filters. The zero-price filter keeps it because its type is neither
                // TYPE_PRODUCT_VIEW nor TYPE_HORIZONTAL_PRODUCT_VIEW.
                add(ProductModel(itemType = TYPE_SHOW_MORE_PRODUCT_VIEW))
            }
            setData(modifiedData)
        } else {
            setData(data)
        }
        // setData has already triggered autoNotify through the products delegate; this full
        // refresh follows those incremental notifications and rebinds every row anyway.
        notifyDataSetChanged()
    }

    /**
     * Worked example: a horizontal list holding an in-stock product A, an out-of-stock product B
     * and an out-of-stock TYPE_ELIGIBLE_ITEMS row C keeps A and C, while a vertical list keeps all
     * three. The survivors then go through the zero-price filter before parseModel.
     */
    override fun setData(data: List<ProductModel>) {
        // TYPE_ELIGIBLE_ITEMS items are always kept; other out-of-stock items are dropped only when the list
        // scrolls horizontally.
        val filterdData = data.filterTo(ArrayList()) { model ->
            model.itemType == TYPE_ELIGIBLE_ITEMS || !canScrollHorizontally || !model.isItemOutOfStock
        }
        // The flag checks the unfiltered data for TYPE_ELIGIBLE_ITEMS, so it holds even when nothing else
        // survives filtering.
        this.products = viewModel.parseModel(filterZeroProductPrice(filterdData), viewModel.hideAddToListIcon || data.any { model -> model.itemType == TYPE_ELIGIBLE_ITEMS })
        // Runs after products is assigned, so the change to TYPE_PRODUCT_VIEW_ENHANCE_LIST is made in
        // place on the models already held and is not part of the autoNotify comparison.
        if (viewModel.isEnhanceListSearchEnabled && (!viewModel.hideAddToListIcon || isFromListOOSViewSimilar)) {
            // Only models with a non-empty id are switched to the enhanced list type; rows without
            // an id keep their original itemType and view holder.
            products.forEach { it ->
                if(it.id.isNotNullOrEmpty()) {
                    it.itemType = TYPE_PRODUCT_VIEW_ENHANCE_LIST
                    if (isFromListOOSViewSimilar) {
                        // Overwrites the row's quantity and weight on every call. Any row that is
                        // not the selected similar item ends with 0 and 0f.
                        it.quantityAddedInProductList = getQtySelectedByUser(it)
                        it.selectedWeightInProductList = getWeightSelectedByUser(it)
                    }
                }
            }
        }
    }

    /**
     * Drops only TYPE_PRODUCT_VIEW and TYPE_HORIZONTAL_PRODUCT_VIEW items whose price is exactly 0.0; every other item is kept
     * whatever its price.
     */
    fun filterZeroProductPrice(filterdData: ArrayList<ProductModel>): ArrayList<ProductModel> {
        // Returns a new list and leaves the input untouched. Traced: [product at 0.0, header at
        // 0.0, product at 2.5] gives [header at 0.0, product at 2.5], because the first clause is
        // true for both zero-priced rows and only the product type is rejected. Only an exact 0.0
        // matches, so a product at 0.01 stays.
        return ArrayList(filterdData.filter { model ->
            if ((model.itemType != TYPE_PRODUCT_VIEW && model.itemType != TYPE_HORIZONTAL_PRODUCT_VIEW || model.price == 0.0) && model.price == 0.0) {
                !arrayOf(TYPE_PRODUCT_VIEW, TYPE_HORIZONTAL_PRODUCT_VIEW).contains(model.itemType)
            }
            else
                true
        })
    }

    fun notifyHeaders() {
        // A full refresh is requested once for each row that is not a cart, product or horizontal
        // product row. A list made only of those three types gets no notification at all.
        products.forEach { it ->
            if (!arrayOf(TYPE_PRODUCT_CART_VIEW, TYPE_PRODUCT_VIEW, TYPE_HORIZONTAL_PRODUCT_VIEW).contains(it.itemType)) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Matches by id against the view model's selected similar item. With no selection, or a
     * different id, the quantity is 0.
     */
    private fun getQtySelectedByUser(productModel: ProductModel): Int {
        val selectedSimilarItemForOOS: ProductModel? = viewModel.selectedSimilarItemForOOS
        if(selectedSimilarItemForOOS != null && selectedSimilarItemForOOS.id == productModel.id ?: "") {
            return selectedSimilarItemForOOS.quantityAddedInProductList
        }
        return 0
    }

    /**
     * Same id match as getQtySelectedByUser, returning the selected weight; any other row gets 0f.
     */
    private fun getWeightSelectedByUser(productModel: ProductModel): Float {
        val selectedSimilarItemForOOS: ProductModel? = viewModel.selectedSimilarItemForOOS
        if(selectedSimilarItemForOOS != null && selectedSimilarItemForOOS.id == productModel.id ?: "") {
            return selectedSimilarItemForOOS.selectedWeightInProductList
        }
        return 0f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is either a layout resource id (from productModelForView.layoutRes) or one of
        // the TYPE_ constants. Android resource ids are large values, so they do not collide with
        // the small constants. Anything not listed falls to the else branch, which inflates
        // viewType as a data-binding layout.
        return when (viewType) {
            TYPE_PRODUCT_CART_VIEW -> ProductCartViewHolder(ProductCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_HEADER -> HeaderViewHolder(ProductItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_SUB_HEADER -> SubHeaderViewHolder(ProductItemSubHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_HORIZONTAL_PRODUCT_VIEW -> BuyItAgainProductViewHolder(BuyItAgainProductItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_PRODUCT_VIEW -> ProductV2ViewHolder(ProductItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_PRODUCT_PLACEHOLDER_VIEW -> ProductV2PlaceViewHolder(ProductItemV2PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_PRODUCT_VIEW_LOADING -> ProductItemLoadingViewHolder(ProductItemLoadingPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_AUTHORED_MARKETING_CARD -> ProductCarouselMarketingCardViewHolder(ViewholderProductCarouselMarketingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

            // The branches that wrap onClick?.let { ... }!! need onClick; the !! throws
            // NullPointerException when the adapter was built without one.
            TYPE_BOGO_SEE_ALL -> {
                onClick?.let {
                    BogoSeeAllViewHolder(BogoSeeAllCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), it)
                }!!
            }
            TYPE_NO_DEALS_BOGO -> {
                onClick?.let {
                    BogoNoDealsViewHolder(BogoNoDealsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), it)
                }!!
            }
            TYPE_VIEW_MORE_CARD -> ViewMoreCardViewHolder(ViewholderAemZoneProductCarouselViewMoreCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

            TYPE_MARKET_PLACE_SKINNY_BANNER -> ProductSkinnyBannerViewHolder(ViewholderMkpGlobalSearchSkinnyBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_WINE_PLACE_PRODUCT_VIEW -> {
                onClick?.let {
                    WineShopGlobalSearchResultViewHolder(ViewholderWineGlobalSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false), it)
                }!!
            }
            TYPE_MARKET_PLACE_PRODUCT_VIEW -> {
                onClick?.let {
                    SellerGlobalSearchResultViewHolder.newInstance(
                        ViewholderMkpGlobalSearchResultBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), it, viewModel
                    )
                }!!
            }
            // The redesign flag is read here and read again in onBindViewHolder, where the holder
            // is cast to the class matching that flag, so the two reads must agree for any holder
            // created before a flag change.
            TYPE_GOOGLE_AD_ULTRA_SKINNY -> {
                if (UtilFeatureFlagRetriever.isListPCRedesignEnabled()) {
                    onClick?.let {
                        AEMZoneUltraSkinnyBannerGoogleViewHolder(
                            ViewholderAemZoneUltraSkinnyBannerGoogleBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ), it
                        )
                    }!!
                } else {
                    onClick?.let {
                        AEMZoneUltraSkinnyBannerGoogleXMLViewHolder(
                            binding = ViewholderAemZoneUltraSkinnyBannerGoogleOldBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ), onClick = it
                        )
                    }!!
                }
            }

            TYPE_PRODUCT_VIEW_ENHANCE_LIST -> EnhancedListProductViewHolder(ProductItemEnhanceListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // The inner cross-sell RecyclerView re-checks sponsored impressions on every scroll
            // event. The bind branch also checks once, so items visible before any scroll are
            // counted.
            TYPE_CROSS_SELL_PRODUCTS_CAROUSEL -> onClick?.let {
                CrossSellProductsCarouselViewHolder(viewModel,
                    ViewholderCrosssellProductsCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply {
                        rvCrossSellProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                recyclerView.checkSponsoredAdViewImpression()
                            }
                        })
                    }, it)
            }!!

            TYPE_SPOTLIGHT_CAROUSEL -> {
                // Both spotlight layouts expose rvSpotlightProducts and install the same scroll
                // hook. The holder receives the binding as a plain ViewBinding and works out which
                // variant it has.
                val binding: ViewBinding = if (!UtilFeatureFlagRetriever.isSpotlightBannerRedesignEnabled()) {
                    ViewholderProductSpotlightCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply {
                        // The inner adapter's products are passed as the fallback list for
                        // impression lookup. The check runs on this outer adapter, so it uses this
                        // adapter's searchResultsViewModel.
                        rvSpotlightProducts.setOnScrolledListener { recyclerView, _, _ ->
                            recyclerView.checkSponsoredAdViewImpression((recyclerView.adapter as? ProductAdapter)?.products)
                        }
                    }
                } else {
                    ViewholderProductSpotlightCarouselV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply {
                        rvSpotlightProducts.setOnScrolledListener { recyclerView, _, _ ->
                            recyclerView.checkSponsoredAdViewImpression((recyclerView.adapter as? ProductAdapter)?.products)
                        }
                    }
                }
                SpotlightCarouselViewHolder(binding, onClick, viewModel)
            }
            // Child spotlight items receive the listener and viewModel as well as onClick, unlike
            // most other holders built here.
            TYPE_SPOTLIGHT_CHILD_ITEM_CAROUSEL -> SpotlightItemViewHolder(
                ProductSpotlightBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onClick, listener, viewModel
            )

            TYPE_PRODUCT_COUNT -> ProductCountViewHolder(SearchProductCountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_ELIGIBLE_ITEMS -> EligibleItemsProductViewHolder(ProductEligibleItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // TYPE_SHOW_MORE_PRODUCT_VIEW is only added by setEligibleDataModelList, which also sets
            // onSeeAllCardClicked, so the !! holds for that path.
            TYPE_SHOW_MORE_PRODUCT_VIEW -> EligibleItemSeeAllCardViewHolder(ItemEligibleSeeAllCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), onSeeAllCardClicked!!)

            else -> CustomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
        }
    }

    // On Scrolled actually propagated the view changes twice but there is no side effect being reported perhaps hence did not put any check for skip duplicate launch event
    private fun RecyclerView.checkSponsoredAdViewImpression(altAdapterList: List<ProductModel>? = null) {
        // A position of -1 stands for a missing layout manager or no visible item; either one
        // stops the check before any lookup.
        val firstVisibleItem = this.layoutManager?.firstVisibleItemPosition() ?: -1
        val lastVisibleItem = this.layoutManager?.lastVisibleItemPosition() ?: -1
        if (firstVisibleItem == -1 || lastVisibleItem == -1) {
            return
        }
        // This is a member extension, so searchResultsViewModel below is the one on the adapter
        // that installed the scroll hook, not on the inner list's adapter. That adapter must have
        // had setSearchResultsViewModel called.
        val adapterList = (this.adapter as? ProductAdapter)

        for (i in firstVisibleItem..lastVisibleItem) {
            // Takes the model from the scrolled list's own ProductAdapter when it is one;
            // otherwise it falls back to altAdapterList.
            val productModel = adapterList?.products?.get(i) ?: altAdapterList?.get(i)
            // Only items that ViewVisibilityChecker reports as horizontally visible are tracked;
            // partly visible or scrolled-off views are skipped.
            if (ViewVisibilityChecker.isProductHorizontallyVisible(this.layoutManager?.findViewByPosition(i))) {
                // With the global beacon tracker on, the item's onViewBeaconId is sent on every
                // qualifying scroll. Otherwise isSponsoredProductNotViewed filters out products
                // already tracked, so repeated scroll events count once.
                if (UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                    searchResultsViewModel.trackSponsoredProductAdViewImpressions(productModel?.onViewBeaconId)
                } else {
                    if (searchResultsViewModel.isSponsoredProductNotViewed(productModel)) {
                        searchResultsViewModel.trackSponsoredProduct(productModel)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same view type that onCreateViewHolder used, so each cast matches the
        // holder class created for that type.
        when (getItemViewType(position)) {
            // Placeholder rows bind only their own model, without the view model or listener.
            TYPE_PRODUCT_PLACEHOLDER_VIEW -> (viewHolder as ProductV2PlaceViewHolder).bind(products.get(position))
            TYPE_PRODUCT_CART_VIEW -> (viewHolder as ProductCartViewHolder).bind(
                viewModel,
                listener,
                showDivider,
                products[position],
                products,
                position
            )

            TYPE_PRODUCT_VIEW -> (viewHolder as ProductV2ViewHolder).bind(
                viewModel,
                listener,
                showDivider,
                products[position],
                products,
                position,
                canScrollHorizontally, isProductListSearch
            )

            TYPE_HEADER -> (viewHolder as HeaderViewHolder).bind(products, position)
            TYPE_SUB_HEADER -> (viewHolder as SubHeaderViewHolder).bind(products[position])
            TYPE_HORIZONTAL_PRODUCT_VIEW -> (viewHolder as BuyItAgainProductViewHolder).bind(viewModel, listener, showDivider, products[position], products, position, canScrollHorizontally, isProductListSearch)
            TYPE_NO_DEALS_BOGO -> (viewHolder as BogoNoDealsViewHolder).bind(viewModel, products[position], position)
            TYPE_BOGO_SEE_ALL -> (viewHolder as BogoSeeAllViewHolder).bind(viewModel, products[position], position)
            TYPE_MARKET_PLACE_SKINNY_BANNER -> (viewHolder as ProductSkinnyBannerViewHolder).bind(listener, products[position])
            TYPE_AUTHORED_MARKETING_CARD -> (viewHolder as ProductCarouselMarketingCardViewHolder).onBindData(products[position])
            // Marketplace, wine and Google ad rows bind shared static data from their UI model
            // classes rather than products[position]; the row's ProductModel serves only to select
            // the type.
            TYPE_MARKET_PLACE_PRODUCT_VIEW -> (viewHolder as SellerGlobalSearchResultViewHolder).onBindData(SellerGlobalSearchUiModel.getData())
            TYPE_WINE_PLACE_PRODUCT_VIEW -> (viewHolder as WineShopGlobalSearchResultViewHolder).bind(
                WineShopGlobalSearchUiModel.getData(),
                viewModel
            )
            TYPE_GOOGLE_AD_ULTRA_SKINNY -> {
                if (UtilFeatureFlagRetriever.isListPCRedesignEnabled()) {
                    (viewHolder as AEMZoneUltraSkinnyBannerGoogleViewHolder).onBindData(AEMZoneGlobalSearchUiModel.data.aemZoneUiModel)
                } else {
                    (viewHolder as AEMZoneUltraSkinnyBannerGoogleXMLViewHolder).onBindData(AEMZoneGlobalSearchUiModel.data.aemZoneUiModel)
                }
            }
            TYPE_VIEW_MORE_CARD -> (viewHolder as ViewMoreCardViewHolder).onBindData(products[position])
            TYPE_PRODUCT_VIEW_ENHANCE_LIST -> (viewHolder as EnhancedListProductViewHolder).bind(
                viewModel,
                listener,
                showDivider,
                products[position],
                products,
                position,
                canScrollHorizontally,
                isFromListOOSViewSimilar
            ) {
                // Binding a TYPE_PRODUCT_VIEW_ENHANCE_LIST row passes a callback that dismisses the custom snack bar.
                dismissCustomSnackBar()
            }

            TYPE_ELIGIBLE_ITEMS -> {
                (viewHolder as EligibleItemsProductViewHolder).bind(
                    viewModel,
                    listener,
                    showDivider,
                    products[position],
                    products,
                    position,
                    canScrollHorizontally,
                    isProductListSearch
                )
            }

            TYPE_SHOW_MORE_PRODUCT_VIEW -> {
                (viewHolder as EligibleItemSeeAllCardViewHolder).onBindData()
            }
            TYPE_CROSS_SELL_PRODUCTS_CAROUSEL -> {
                (viewHolder as CrossSellProductsCarouselViewHolder).bind(CrossSellCarouselUIModel.getData(), position)
                // The inner RecyclerView is looked up by id on the bound item view so that
                // initially visible sponsored items are counted without waiting for a scroll.
                val rv = viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_cross_sell_products)
                rv.checkSponsoredAdViewImpression()
            }

            TYPE_SPOTLIGHT_CAROUSEL -> {
                (viewHolder as SpotlightCarouselViewHolder).onBindData(carouselItemsList[TYPE_SPOTLIGHT_CAROUSEL])
            }

            TYPE_SPOTLIGHT_CHILD_ITEM_CAROUSEL -> {
                (viewHolder as SpotlightItemViewHolder).onBindData(products[position])
            }

            // Loading rows bind no data.
            TYPE_PRODUCT_VIEW_LOADING -> {
            }
            TYPE_PRODUCT_COUNT -> {
                // Falls back to 0 while the count LiveData has no value. updateProductCount
                // rebinds this row once the count arrives.
                val productCount: Int =
                    searchResultsViewModel.searchProductsCountLiveData.value ?: 0
                val searchQuery: String = searchResultsViewModel.searchQuery
                (viewHolder as ProductCountViewHolder).onBindData(
                    productCount,
                    searchQuery,
                    searchResultsViewModel.selectedSuggestionFilterUiModel
                )
            }

            else -> (viewHolder as CustomViewHolder).bind(products[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Throws IndexOutOfBoundsException for a position outside products, as every
        // products[position] read in this adapter does.
        val product = products[position]
        // layoutRes takes priority: a model with a layout resource set is routed to that layout
        // through the else branches whatever its itemType, and a model without one uses its
        // itemType, for example 0 for TYPE_PRODUCT_VIEW.
        return product.productModelForView.layoutRes ?: product.itemType
    }

    fun updateCarouselItems(itemType: Int, list: List<BaseUiModel>) {
        // Only the first row of the given type is refreshed. If no such row exists the list is not
        // stored at all, so calling this before the carousel row is in products loses the data.
        products.firstOrNull { productModel: ProductModel ->
            (productModel.itemType == itemType)
        }?.apply {
            carouselItemsList[itemType] = list
            notifyItemChanged(products.indexOf(this))
        }
    }

    fun updateProductCount() {
        // Rebinds only the first TYPE_PRODUCT_COUNT row, which rereads the count from
        // searchResultsViewModel.
        products.firstOrNull { productModel: ProductModel ->
            (productModel.itemType == TYPE_PRODUCT_COUNT)
        }?.apply {
            notifyItemChanged(products.indexOf(this))
        }
    }

    fun getProductIdByPosition(position: Int): String? {
        // getOrNull returns null for any position outside the list instead of throwing.
        return products.getOrNull(position)?.id
    }

    fun removeItem(products: List<ProductModel>, position: Int) {
        // Forwards to the listener only; products itself is not changed here. The parameter
        // shadows the products property.
        listener?.onItemRemoved(products, position)
    }

    /*
      * counts only product and buy-it-again items, leaving out
      * title cells, headers and subheaders that products.size() would include
      */
    fun getTotalPodsCount(): Int =
        products.count {
            // Example: [header, product, horizontal product, sub header] counts 2.
            arrayOf(TYPE_PRODUCT_VIEW, TYPE_HORIZONTAL_PRODUCT_VIEW).contains(it.itemType)
        }

    companion object {
        /**
         * Shared by every adapter instance and by the top-level tooltip functions, which set it
         * when a popup is built and clear it in their callbacks; tooltipDismiss also clears it.
         */
        var tooltip: TooltipPopup? = null
        /**
         * An instance method writes this static field, so the last adapter to call
         * setToolTipListener replaces the listener for all adapters.
         */
        var toolTipListeners: ToolTipListener? = null
    }

    fun updateProductAdapter(model: ProductModel) {
        // The position comes from equals-based indexOf, so the first element equal to model is the
        // row that gets refreshed.
        notifyItemChanged(products.indexOf(model))
    }

    fun searchQuery(): String {
        return searchResultsViewModel.searchQuery
    }

    /**
     * Lets callers avoid the UninitializedPropertyAccessException that the search-dependent
     * methods would throw.
     */
    fun isSearchResultViewModelInitalized(): Boolean = ::searchResultsViewModel.isInitialized

    fun setSearchResultsViewModel(searchResultsViewModel: SearchResultsViewModel) {
        this.searchResultsViewModel = searchResultsViewModel
    }

    fun setToolTipListener(toolTipListener: ToolTipListener?) {
        toolTipListeners = toolTipListener
    }

}

const val SEARCH_TERM_TYEPAHEAD_SUGGESTION = "internalsearch:typeahead:suggestion"

/**
 * These values serve both as ProductModel.itemType and as RecyclerView view types. They must stay
 * distinct from one another and from layout resource ids, which reach the adapter through
 * productModelForView.layoutRes.
 */
const val TYPE_PRODUCT_VIEW = 0

const val TYPE_PRODUCT_CART_VIEW = 1

const val TYPE_HEADER = 2

const val TYPE_SUB_HEADER = 3

const val TYPE_BOGO_SEE_ALL = 4

const val TYPE_NO_DEALS_BOGO = 5

const val TYPE_BASKET_HEADER = 6

const val TYPE_BASKET_FOOTER = 7

const val TYPE_MARKET_PLACE_PRODUCT_VIEW = 8

const val TYPE_MARKET_PLACE_SKINNY_BANNER = 9

const val TYPE_PRODUCT_VIEW_ENHANCE_LIST = 10

const val TYPE_WINE_PLACE_PRODUCT_VIEW = 11

const val TYPE_HORIZONTAL_PRODUCT_VIEW = 12

const val TYPE_GOOGLE_AD_ULTRA_SKINNY = 13

const val TYPE_ELIGIBLE_ITEMS = 14

const val TYPE_SHOW_MORE_PRODUCT_VIEW = 15

const val TYPE_PRODUCT_VIEW_LOADING = 16

const val TYPE_CROSS_SELL_PRODUCTS_CAROUSEL = 17

const val TYPE_SPOTLIGHT_CAROUSEL = 18

const val TYPE_PRODUCT_COUNT = 19

const val TYPE_SPOTLIGHT_CHILD_ITEM_CAROUSEL = 20

const val TYPE_SPOTLIGHT_VIDEO_PRODUCT_AD = 25

const val TYPE_VIEW_MORE_CARD = 22

const val TYPE_AUTHORED_MARKETING_CARD = 23

const val TYPE_BIA_FEATURED_PAST_CAROUSEL = 24

const val TYPE_MERCH_BANNER = 26

const val TYPE_PRODUCT_PLACEHOLDER_VIEW = -1

var cartItemFirstPosition = -1

/*
* Extra function for ProductAdapter
* */

fun addProductToList(viewModel: MainActivityViewModel,
                              listener: ProductListener?,
                              productModel: ProductModel,
                              isProductListSearch: Boolean,
                              toggleAddProductToLists: ToggleButton) {
    // Logged-out users only trigger listener.isSignInRequired(). Otherwise the toggle's current
    // checked state decides the path: checked adds the product, unchecked removes it. Each path
    // calls the listener with a result callback, and the view model updates, snackbar and
    // analytics all happen only on success.
    if (LoginPreferences(toggleAddProductToLists.context).isLoggedIn) {
        // PRODUCT_TRACKING_DISABLED and PRODUCT_ID are always present; page name and page type are
        // added only when they are non-empty.
        val map = HashMap<DataKeys, Any?>()

        map[DataKeys.PRODUCT_TRACKING_DISABLED] = productModel.productTrackingIsDisabled
        map[DataKeys.PRODUCT_ID] = productModel.id
        productModel.productModelForAnalytics.pageName?.let {
            if (it.isNotNullOrEmpty()) it else null
        }?.let {
            map[DataKeys.LIST_PAGE_NAME] = it
        }
        productModel.productModelForAnalytics.pageType?.let {
            if (it.isNotNullOrEmpty()) it else null
        }?.let {
            map[DataKeys.PAGE_TYPE] = it
        }
        // The name is stored on the view model before the request is made, so it is set even when
        // the request later fails.
        productModel.name?.let { viewModel.selectedItemNameFromProductAdapter = it }
        if (toggleAddProductToLists.isChecked) {
            // Adding requires a network connection; removal below makes no such check.
            toggleAddProductToLists.context?.let { context ->
                if (NetworkUtil.isNetworkAvailable(context)) {
                    // If isSuccess is false, nothing further in this function runs and the toggle
                    // stays checked.
                    listener?.onAddToProductListClicked(true, productModel, toggleAddProductToLists) { isSuccess ->
                        if (isSuccess) {
                            viewModel.updateProductIdsToBeRefreshed(productModel, true)
                            val message = toggleAddProductToLists.context?.let {
                                // With isCustomListV1Enabled the message is null, so no snackbar
                                // is built here and analytics later uses
                                // getCustomListUserMessageOnAddingItem instead.
                                if (viewModel.isCustomListV1Enabled) null else Utils.getAddToastMsg(
                                        Utils.getMessageForCustomSnackBar(context, productModel.name, 0)
                                )
                            }?.also {
                                customSnackbarWithADA(viewModel, toggleAddProductToLists,
                                        Utils.getUnderlinedTextForMyListAdd(it), context,
                                        Utils.getToastDuration(it, context))
                            }
                            viewModel.notifyProductAdditionOrDeletion(true)
                            // The analytics action name depends on whether the card sits in a
                            // product-list search.
                            val actionName = if (isProductListSearch) "add-item-to-list" else "product-card|add-to-list"
                            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                                // This inner message shadows the snackbar message above; a null
                                // outer message becomes an empty suffix through orEmpty.
                                val message = if(viewModel.isCustomListV1Enabled) getCustomListUserMessageOnAddingItem() else message.orEmpty()
                                map[DataKeys.USER_MESSAGES] = String.format("toast-message|%s", message)
                                AdobeAnalytics.trackAction(actionName, map)
                            } else {
                                AdobeAnalytics.trackAction(actionName, map)
                            }
                        }
                    }
                } else {
                    // Offline, the toggle is unchecked again so it matches the unchanged list, and
                    // the listener is never called.
                    toggleAddProductToLists.isChecked = false
                    Utils.showNetworkNotAvailableError()
                }
            }
        } else {
            listener?.onAddToProductListClicked(false, productModel, toggleAddProductToLists) { isSuccess ->
                if (isSuccess) {
                    // The removal snackbar is created inside also, so it appears only when
                    // isCustomListV1Enabled is false.
                    val message = toggleAddProductToLists.context?.let { context ->
                        if(viewModel.isCustomListV1Enabled) "" else context.getString(R.string.product_removed,
                            Utils.getMessageForCustomSnackBar(context, productModel.name, 1)).also {
                                customSnackbarWithADA(viewModel,
                                    toggleAddProductToLists, Utils.getUnderlinedTextForMyListAdd(it), context,
                                    Utils.getToastDuration(it, context))
                            }
                    }
                    // Removal refreshes the product's id with true, the same argument the add path
                    // uses; notifyProductAdditionOrDeletion(false) is what marks this as a
                    // deletion.
                    viewModel.updateProductIdsToBeRefreshed(productModel, true)
                    viewModel.notifyProductAdditionOrDeletion(false)
                    val actionName = if (isProductListSearch) "remove-item-from-list" else "product-card|remove-from-list"
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        // Example: a message of "Milk removed" is recorded as "toast-message|Milk
                        // removed".
                        map[DataKeys.USER_MESSAGES] = String.format("toast-message|%s", message.orEmpty())
                        AdobeAnalytics.trackAction(actionName, map)
                    } else {
                        AdobeAnalytics.trackAction(actionName, map)
                    }
                }
            }
        }
    } else {
        listener?.isSignInRequired()
    }
}

/**
 * Holds the latest snackbar built by customSnackbarWithADA. It is dismissed by that snackbar's own
 * click listener and by ProductAdapter.dismissCustomSnackBar.
 */
var customSnackBar: CustomSnackbar? = null

fun alignTopCouponView(binding: ProductItemBinding) {
    // Clone, edit, applyTo: the offer view loses both vertical constraints and is re-anchored with
    // its top below the price view.
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.itemParentLayout)
    constraintSet.clear(binding.offer.id, ConstraintSet.BOTTOM)
    constraintSet.clear(binding.offer.id, ConstraintSet.TOP)
    constraintSet.connect(binding.offer.id, ConstraintSet.TOP, binding.price.id, ConstraintSet.BOTTOM)
    constraintSet.applyTo(binding.itemParentLayout)
    (binding.offer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_100)
    binding.offer.setPadding(0, 0, 0, 15)
}

fun alignTopCouponView(binding: ProductItemV2Binding) {
    // Same re-anchoring as the ProductItemBinding overload, for the V2 layout; the two overloads
    // are kept in step.
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.itemParentLayout)
    constraintSet.clear(binding.offer.id, ConstraintSet.BOTTOM)
    constraintSet.clear(binding.offer.id, ConstraintSet.TOP)
    constraintSet.connect(binding.offer.id, ConstraintSet.TOP, binding.price.id, ConstraintSet.BOTTOM)
    constraintSet.applyTo(binding.itemParentLayout)
    (binding.offer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_100)
    binding.offer.setPadding(0, 0, 0, 15)
}

/**
 * Builds the add-to-list snackbar. Tapping its message sets the HomeFragment tracking flags, posts
 * true to addToListLiveData and dismisses it; dismissal returns accessibility focus to the toggle.
 */
internal fun customSnackbarWithADA(viewModel: MainActivityViewModel, toggleAddProductToLists: View, contentDescription: SpannableString, context: Context, duration: Int) {
    val listener = View.OnClickListener {
        // These flags are static on HomeFragment and steer its tracking once the list opens.
        HomeFragment.shouldTrackStateOnHomeLanding = false
        HomeFragment.shouldTrackStateProductLanding = true
        // postValue hands the value to LiveData observers on the main thread.
        viewModel.addToListLiveData.postValue(true)
        customSnackBar?.dismiss()

        //No need to track for multi list
        if (!MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled())
            AdobeAnalytics.trackAction("toast|my-list", HashMap<String, Any?>())
    }

    val onDismissListener =
            object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    //logic to reset the focus back to Add To my List button after dismiss
                    toggleAddProductToLists.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    super.onDismissed(transientBottomBar, event)
                }
            }
    // The snackbar is created only when the context unwraps to an Activity; otherwise
    // customSnackBar keeps its previous value.
    val activity = context.unwrapContext()
    activity?.let {
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(activity, toastDuration = duration, contentDescription = contentDescription, msgClickListener = listener, callback = onDismissListener)
    }
}

/**
 * Runs only while PRODUCT_LIST_TOOLTIP_ACTIVE is set, and the context must itself be an Activity,
 * since it is cast directly rather than unwrapped. A done tap, an outside tap or the show callback
 * each switch off the map-link or product-list tutorial, depending on isFromMapLink. The first two
 * then chain to the list-icon tooltip.
 */
internal fun generateToolTip(context: Context, targetViewId: Int, targetView: View, isAddedToProductList: Boolean, listIconResId: Int, productListIconView: View,
                             //If True - the store map message is shown instead of the product details one
                             isFromMapLink: Boolean) {
    if (TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE) {
        ProductAdapter.tooltip = TooltipPopup(
            context as Activity,
            arrayListOf(
                TooltipData(
                    message = if (isFromMapLink) R.string.product_list_tooltip_storemap_message else R.string.pdp_tooltip_message,
                    viewTargetId = targetViewId,
                    viewTarget = targetView,
                    dismissMsg = context.getString(R.string.common_text_got_it)
                )
            )
        ).apply {
            setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    if (isFromMapLink) {
                        UserUtils.disableShowProductListMapLinkTutorials(context)
                    } else {
                        UserUtils.disableShowProductListTutorials(context)
                    }
                    // Handler() binds to the calling thread's Looper, so this callback must run on
                    // a thread that has one. After 100 ms the list-icon tooltip follows only when
                    // the item is not yet in a list and listIconResId is non-zero.
                    Handler().postDelayed({
                        if (!isAddedToProductList && listIconResId != 0) productListToolTip(
                            context,
                            listIconResId,
                            productListIconView
                        )
                    }, 100)
                }
            })
            setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    if (isFromMapLink) {
                        UserUtils.disableShowProductListMapLinkTutorials(context)
                    } else {
                        UserUtils.disableShowProductListTutorials(context)
                    }
                    // Same chaining as the done callback, so dismissing by an outside tap leads to
                    // the same next tooltip.
                    Handler().postDelayed({
                        if (!isAddedToProductList && listIconResId != 0) productListToolTip(
                            context,
                            listIconResId,
                            productListIconView
                        )
                    }, 100)
                }
            })
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))

            show {
                if (isFromMapLink) {
                    UserUtils.disableShowProductListMapLinkTutorials(context)
                } else {
                    UserUtils.disableShowProductListTutorials(context)
                }
                // Whatever triggers show's callback, it switches off the same tutorial and clears
                // the shared reference, so tooltipDismiss will find no popup.
                ProductAdapter.tooltip = null
            }
        }
    }
}

internal fun productListToolTip(
    context: Context, targetViewId: Int, productListIconView: View
) {
    // Shown only while the user's list-icon tutorial flag and
    // PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE are both set. Unlike generateToolTip, it unwraps the
    // context, so a themed wrapper around an Activity still works.
    if (UserUtils.shouldShowProductCardsListIconTutorial(context) &&
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE) {
        // If no Activity is found, the assignment stores null and replaces any earlier tooltip
        // reference.
        ProductAdapter.tooltip = context.unwrapContext()?.let {
            TooltipPopup(
                it, arrayListOf(
                    TooltipData(
                        message = R.string.product_list_tooltip_message,
                        viewTargetId = targetViewId,
                        viewTarget = productListIconView,
                        dismissMsg = context.getString(R.string.common_text_got_it)
                    )
                )
            ).apply {
                setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        // Each way out of this tooltip switches off the list-icon tutorial, so it
                        // does not appear again once handled.
                        UserUtils.disableShowProductCardsListIconTutorials(context)
                        ProductAdapter.tooltip = null
                    }
                })
                setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        UserUtils.disableShowProductCardsListIconTutorials(context)
                        ProductAdapter.tooltip = null
                    }
                })
                setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))

                show {
                    UserUtils.disableShowProductCardsListIconTutorials(context)
                    ProductAdapter.tooltip = null
                }
            }
        }
    }
}

/**
 * Walks baseContext through ContextWrapper layers until it reaches an Activity. A
 * ContextThemeWrapper around an Activity yields that Activity; an application context ends on a
 * non-wrapper base and yields null.
 */
private fun Context.unwrapContext(): Activity? {
    var context: Context? = this
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }
    return context as? Activity
}
