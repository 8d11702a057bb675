/*
 * Drives the store-map product card bottom sheet. A pin tap fills a single card, while a cluster
 * tap either fills that card (one product) or builds a paged ClusterProductCardAdapter with next
 * and previous buttons. Three pieces of shared state tie the flows together: the current adapter,
 * the last cluster list and the highlighted pin's ProductContent. Every entry point resets or
 * replaces them before binding views. Checking the checkbox starts a check-off in the view model,
 * and its result returns through onProductCheckOffStatus, which removes the item from the list or
 * closes the card.
 */
package com.gg.uma.feature.wayfinder.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.feature.wayfinder.WayFinderFragment
import com.gg.uma.feature.wayfinder.adapter.ClusterProductCardAdapter
import com.gg.uma.feature.wayfinder.view.ScrollDisablerLinearLayoutManager
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderViewModel
import com.gg.uma.util.DisplayUtil
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate

/**
 * Responsible for displaying the product card bottom sheet
 * 1. Display one card with the info of a single product; the close icon dismisses it
 * 2. Hide the checkbox and dim the image if the product is out of stock
 * 3. Display a paged list of the products of a cluster and handle user navigation
 *
 */
class MyListProductCardDelegator(
    private val context: Context,
    private val wayFinderBinding: FragmentWayFinderBinding,
    private val wayFinderViewModel: WayFinderViewModel,
    private val bridge: Bridge
) {

    /**
     * Callbacks into the hosting screen: look up a product's map content by id, dismiss the
     * missing-products toast, and focus the map on a coordinate.
     */
    interface Bridge {
        fun getProductContent(productId: String): ProductContent?

        fun dismissProductsMissingToast()

        fun focusOnCoordinate(appCoordinate: AppCoordinate?)
    }

    companion object {
        /**
         * Width in dp reserved for the two navigation buttons; it is subtracted from the screen
         * width before items are fitted.
         */
        private const val NAVIGATION_BUTTON_WIDTH = 80
        /**
         * Cluster size at or above which the paged list is shown; a cluster of one falls back to
         * the single card.
         */
        private const val MINIMUM_PRODUCT_TO_DISPLAY_LIST = 2
        /**
         * Horizontal bottom sheet margin in dp, also subtracted from the screen width when fitting
         * items.
         */
        private const val BOTTOM_SHEET_MARGIN_IN_DP = 32

        /**
         * Used with layout param for recycler view item width, on configuration we dynamically
         * determine how many items we can allow on screen and then width of item
         */
        private const val SINGLE_PRODUCT_ITEM_WIDTH_IN_DP = 55f
        /**
         * Image alpha for in-stock products; FIFTY_PERCENT_OPACITY below dims out-of-stock ones.
         */
        const val NO_OPACITY = 1.0f
        const val FIFTY_PERCENT_OPACITY = 0.5f
    }

    /**
     * Set only while a cluster list is shown; it is nulled for a single product and when the list
     * collapses, so every use goes through a safe call.
     */
    private var adapter: ClusterProductCardAdapter? = null
    /**
     * Products of the last clicked cluster; its size decides in onProductCheckOffStatus whether a
     * checked-off product is removed from the list or closes the card.
     */
    private var clusteredProducts: MutableList<PlottableProductInfo> = mutableListOf()
    /**
     * Content of the pin currently highlighted, cleared by unHighlightPin and passed along with
     * each check-off request.
     */
    private var highlightedProductContent: ProductContent? = null

    /**
     * Highlights the tapped pin, hides the list and clears cluster state, so a later check-off
     * takes the single-card branch of onProductCheckOffStatus.
     */
    fun onProductIconClicked(plottableProductInfo: PlottableProductInfo, clickedProductContent: ProductContent) {
        bridge.dismissProductsMissingToast()
        highlightPin(clickedProductContent)
        handleProductListVisibility()
        clusteredProducts = mutableListOf()
        adapter = null
        populateProductCard(plottableProductInfo)
    }

    /**
     * An empty cluster is ignored. With 3 products the list is shown and populated; with 1 product
     * the single card is filled and any previously highlighted pin is cleared.
     */
    fun onProductClusterClicked(clusteredProducts: MutableList<PlottableProductInfo>) {
        if (clusteredProducts.isNotEmpty()) {
            bridge.dismissProductsMissingToast()
            this.clusteredProducts = clusteredProducts
            handleProductListVisibility(showProductList = clusteredProducts.size >= MINIMUM_PRODUCT_TO_DISPLAY_LIST)
            if (clusteredProducts.size == 1) {
                populateProductCard(clusteredProducts.first())
                unHighlightPin()
            } else {
                populateRecyclerView(clusteredProducts)
            }
        }
    }


    /**
     * Shows or hides the product list together with its navigation buttons.
     */
    private fun handleProductListVisibility(showProductList: Boolean = false) {
        // The default of false hides the list and both buttons, which is how single-product flows
        // call it.
        with(wayFinderBinding.bottomSheetProductCard) {
            if (showProductList) {
                rvContainerLayout.visibility = View.VISIBLE
                ivPrevious.visibility = View.VISIBLE
                ivNext.visibility = View.VISIBLE
            } else {
                rvContainerLayout.visibility = View.GONE
                ivPrevious.visibility = View.GONE
                ivNext.visibility = View.GONE
            }
        }
    }

    /**
     * Displays the clustered products in a paged list and wires the next and previous
     * buttons to move between the pages.
     */
    private fun populateRecyclerView(perimeterAisleProductList: List<PlottableProductInfo>) {
        with(wayFinderBinding.bottomSheetProductCard) {
            // Computing maxVisibleItems here also sets the recycler margins as a side effect. The
            // adapter gets its own copy of the list. Its trailing callback receives an adapter
            // position, and scrolling is unlocked before smooth-scrolling to it.
            adapter = ClusterProductCardAdapter(
                context,
                perimeterAisleProductList.toMutableList(),
                ::onItemClickListener,
                ::onLastItemRemaining,
                maxVisibleItems = calculateWidthForSingleItemAndGetMaxVisibleItems()
            ) { getAdapterPosition ->
                enableRecyclerViewScrolling(true)
                productDetailsRecyclerView.smoothScrollToPosition(getAdapterPosition)
            }
            productDetailsRecyclerView.adapter = adapter
            productDetailsRecyclerView.apply {
                layoutManager = ScrollDisablerLinearLayoutManager(this.context)
                // Once a scroll settles, scrolling is locked again, so the list moves only when
                // code unlocks it first.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                enableRecyclerViewScrolling(false)
                            }
                        }
                    }
                })
            }

            // Sets the initial button visibility from the adapter's pages, overriding the VISIBLE
            // set by handleProductListVisibility.
            refreshNextAndPreviousButtonsVisibility()
            // After paging forward, accessibility focus moves to the previous button, and the step
            // is tracked with the cluster name in lower case.
            ivNext.setOnClickListener {
                adapter?.loadNextPage()
                refreshNextAndPreviousButtonsVisibility()
                ivPrevious.performAccessibilityAction(
                    AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                WayFinderAnalyticsHelper.trackAction("ism|caret:${adapter?.clusterName?.lowercase()}")
            }
            ivPrevious.setOnClickListener {
                adapter?.loadPrevPage()
                refreshNextAndPreviousButtonsVisibility()
                ivNext.performAccessibilityAction(
                    AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                WayFinderAnalyticsHelper.trackAction("ism|caret:${adapter?.clusterName?.lowercase()}")
            }
        }
    }

    /**
     * Hides the card and clears the pin highlight; the same effect as the close icon, without
     * analytics.
     */
    fun dismissProductCard() {
        wayFinderBinding.plottedProductCardDetails.isVisible = false
        unHighlightPin()
    }

    /**
     * Enables or disables scrolling on the [ScrollDisablerLinearLayoutManager] of the product list.
     */
    fun enableRecyclerViewScrolling(enable: Boolean) {
        (wayFinderBinding.bottomSheetProductCard.productDetailsRecyclerView.layoutManager as? ScrollDisablerLinearLayoutManager)?.enableScrolling = enable
    }

    /**
     * Shows the next and previous buttons only when the adapter has a page in that direction
     */
    private fun refreshNextAndPreviousButtonsVisibility() {
        with(wayFinderBinding.bottomSheetProductCard) {
            // INVISIBLE rather than GONE keeps each button's space in the layout, which the
            // item-width calculation already reserves.
            ivNext.visibility = if (adapter?.shouldShowNextButton() == true) View.VISIBLE else View.INVISIBLE
            ivPrevious.visibility = if (adapter?.shouldShowPreviousButton() == true) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Determine the total available width and max items visible at a given time
     */
    private fun calculateWidthForSingleItemAndGetMaxVisibleItems(): Int {
        // Example with a 412 dp wide screen: available width is 412 - (32 + 80) = 300 dp, giving 5
        // items of 55 dp, a remainder of 25 dp and a start and end margin of 12 dp each.
        val deviceWidth = DisplayUtil.getDeviceWidth()
        val availableWidth = CoreUIUtils.convertPixelsToDp(deviceWidth, context) -
                (BOTTOM_SHEET_MARGIN_IN_DP + NAVIGATION_BUTTON_WIDTH)
        val maxVisibleItems = (availableWidth / SINGLE_PRODUCT_ITEM_WIDTH_IN_DP).toInt()
        val remainingWidth = availableWidth % SINGLE_PRODUCT_ITEM_WIDTH_IN_DP
        val widthForSingleItem = SINGLE_PRODUCT_ITEM_WIDTH_IN_DP + (remainingWidth / maxVisibleItems)
        with(wayFinderBinding.bottomSheetProductCard.productDetailsRecyclerView) {
            val layoutMarginParams = layoutParams as ViewGroup.MarginLayoutParams
            // Half the leftover width becomes each side margin, truncated to whole dp, so the
            // visible items sit centred.
            val margin = (remainingWidth / 2).toInt()
            layoutMarginParams.marginStart = CoreUIUtils.convertDpToPixel(margin, this.context).toInt()
            layoutMarginParams.marginEnd = CoreUIUtils.convertDpToPixel(margin, this.context).toInt()
            layoutParams = layoutMarginParams
        }
        CoreUIUtils.convertDpToPixel(widthForSingleItem.toInt(), context).toInt()
        return maxVisibleItems
    }

    /**
     * Clears the old highlight before setting the new one, so only one pin is highlighted after a
     * list tap.
     */
    internal fun onItemClickListener(productInfo: PlottableProductInfo) {
        populateProductCard(productInfo)
        unHighlightPin()
        highlightPin(productInfo)
    }

    /**
     * Copies the mutable property into a local so the null check smart-casts.
     */
    private fun unHighlightPin() {
        val highlightedProductContent = this.highlightedProductContent
        if (highlightedProductContent != null) {
            wayFinderViewModel.highlightProductPin(highlightedProductContent, false)
            this.highlightedProductContent = null
        }
    }

    /**
     * If the bridge finds no content for the product id, neither the highlight nor the map focus
     * happens.
     */
    private fun highlightPin(productInfo: PlottableProductInfo) {
        val productContent = bridge.getProductContent(productInfo.productId)
        if (productContent != null) {
            highlightPin(productContent)
            bridge.focusOnCoordinate(productContent.coordinate)
        }
    }

    /**
     * Remembers the given [ProductContent] as highlighted and highlights its pin through [wayFinderViewModel]
     */
    private fun highlightPin(productContent: ProductContent) {
        // Records the content before the view model call, so a later unHighlightPin or check-off
        // refers to this pin.
        highlightedProductContent = productContent
        wayFinderViewModel.highlightProductPin(productContent, true)
    }

    /**
     * Adapter callback for when one product remains: shows it as the single card, then hides the
     * list and buttons and detaches the adapter from the recycler and from this class.
     */
    internal fun onLastItemRemaining(productInfo: PlottableProductInfo) {
        populateProductCard(productInfo)
        highlightPin(productInfo)
        with(wayFinderBinding.bottomSheetProductCard) {
            rvContainerLayout.isVisible = false
            ivPrevious.isVisible = false
            ivNext.isVisible = false
            productDetailsRecyclerView.adapter = null
            adapter = null
        }
    }

    /**
     * The card is hidden while its views are rebound and shown again at the end. Every field is
     * set on each call because the same views are reused for every product.
     */
    private fun populateProductCard(plottableProductInfo: PlottableProductInfo) {
        wayFinderBinding.plottedProductCardDetails.isVisible = false
        with(wayFinderBinding.bottomSheetProductCard) {
            tvAisleName.text = plottableProductInfo.aisleInfo.aisleLocation
            txtProductCount.text = plottableProductInfo.quantity
            // Out-of-stock products get a coloured heading before the name, a dimmed image and a
            // hidden checkbox; in-stock ones get the plain name and full opacity.
            if (plottableProductInfo.isOutOfStock) {
                tvProductDetails.text = formatProductName(plottableProductInfo)
                ivProductImage.alpha = FIFTY_PERCENT_OPACITY
                checkboxCheckProduct.visibility = View.INVISIBLE
            } else {
                tvProductDetails.text = plottableProductInfo.productName
                ivProductImage.alpha = NO_OPACITY
                checkboxCheckProduct.visibility = View.VISIBLE
            }

            // Clearing the check is harmless for any listener still attached from an earlier
            // product, because the listener only reacts to a true state.
            checkboxCheckProduct.isChecked = false
            // Shows a placeholder while the image loads and a not-available drawable if loading
            // fails.
            Glide.with(ivProductImage.context)
                .load(plottableProductInfo.productImageUrl)
                .placeholder(R.drawable.placeholder)
                .error(com.dornerel.andztp.R.drawable.not_available_and_product_details)
                .into(ivProductImage)
            // The debounced close hides the card, clears the highlight and records the close
            // action.
            ivClose.setOnClickWithDebounce {
                WayFinderAnalyticsHelper.trackAction("ism|product-checkbox-close")
                wayFinderBinding.plottedProductCardDetails.isVisible = false
                unHighlightPin()
            }
            // Gives screen readers a spoken quantity instead of the bare number.
            txtProductCount.contentDescription = context.getString(R.string.quantity_count_on_store_map_ada, plottableProductInfo.quantity)

            setUpProductCheckBox(checkboxCheckProduct,plottableProductInfo)
        }
        wayFinderBinding.plottedProductCardDetails.isVisible = true
    }
    /**
     * Sets up the product checkbox with an on product checked listener, and sets the corresponding content description
     */
    private fun setUpProductCheckBox(checkBox: CheckBox, plottableProductInfo: PlottableProductInfo) {
        checkBox.run {
            setOnProductCheckedListener(this, plottableProductInfo)
            // Announces which product the checkbox checks off, using the product name.
            contentDescription = this@MyListProductCardDelegator.context.resources.getString(R.string.check_item_on_store_map_content_desc, plottableProductInfo.productName)
            setAccessibilityDelegateForCheckBox(this)
        }
    }
    /**
     * Makes the accessibility node report no click action and neither clickable nor checkable,
     * after the default node info has been filled in.
     */
    private fun setAccessibilityDelegateForCheckBox(checkBox: CheckBox) {
        ViewCompat.setAccessibilityDelegate(checkBox, object :
            AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Remove the click action
                info.className = context.getString(R.string.emptyString)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
                info.isCheckable = false
            }
        })
    }
    private fun setOnProductCheckedListener(
        checkBox: CheckBox,
        plottableProductInfo: PlottableProductInfo
    ) {
        // Only checking starts a check-off; unchecking does nothing. The progress indicator stays
        // visible until onProductCheckOffStatus hides it.
        checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                wayFinderBinding.progressIndicator.isVisible = true
                wayFinderViewModel.checkOffProduct(
                    listOf(plottableProductInfo.productItemId),
                    plottableProductInfo,
                    highlightedProductContent
                )
            }
        }
    }

    /**
     * A null product means the check-off failed, so the checkbox is unchecked and the card stays.
     * This does not refire the check-off, because the listener ignores false.
     */
    fun onProductCheckOffStatus(plottableProductInfo: PlottableProductInfo?, isPerimeterAisleProduct: Boolean = false) {
        with(wayFinderBinding) {
            progressIndicator.isVisible = false //Hide the progress bar
            if (plottableProductInfo == null) {
                bottomSheetProductCard.checkboxCheckProduct.isChecked = false
            } else {
                // With more than one clustered product, scrolling is unlocked while the adapter
                // removes the product and locked again, then the buttons are refreshed for the new
                // page count.
                if (clusteredProducts.size > 1) {
                    enableRecyclerViewScrolling(true)
                    adapter?.removeProduct(plottableProductInfo)
                    enableRecyclerViewScrolling(false)
                    refreshNextAndPreviousButtonsVisibility()
                    // Perimeter-aisle products also update their region, keyed by the aisle
                    // location through WayFinderFragment.map or "" when absent, together with the
                    // cluster size.
                    if(isPerimeterAisleProduct) wayFinderViewModel.updateRegion(WayFinderFragment.map[plottableProductInfo.aisleInfo.aisleLocation] ?: "", clusteredProducts.size)
                } else {
                    // For a single product the card closes and the cluster list is emptied, so the
                    // region update that follows reports size 0.
                    plottedProductCardDetails.isVisible = false
                    clusteredProducts.clear()
                    if(isPerimeterAisleProduct) wayFinderViewModel.updateRegion(WayFinderFragment.map[plottableProductInfo.aisleInfo.aisleLocation] ?: "", clusteredProducts.size)
                }
            }
        }
    }

    /**
     * Builds the out-of-stock label: the heading in the closed-store colour followed by the
     * product name in a dark colour, joined with the imported plus operator.
     */
    private fun formatProductName(productInfo: PlottableProductInfo): SpannableString {
        val part1 = setCustomTextColor(
            context.getString(R.string.out_of_stock_heading),
            context.resources.getColor(R.color.txt_store_details_closed, null)
        )
        val part2 =
            setCustomTextColor(
                productInfo.productName,
                context.resources.getColor(
                    R.color.n600_coffee_dark,
                    null
                )
            )

        return part1 + part2
    }


    /**
     * Colours the whole string; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
     * from taking the colour.
     */
    private fun setCustomTextColor(source: String, colorCode: Int): SpannableString {
        val spannableString = SpannableString(source)
        spannableString.setSpan(
            ForegroundColorSpan(colorCode), 0,
            spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
