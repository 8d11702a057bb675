/*
 * Shows a horizontal carousel of sponsored products and reports their impressions while the user
 * scrolls it. bind either stretches the row to full width and fills a ProductAdapter, reusing it
 * or creating one, or collapses the row to zero size. A scroll listener, added at most once until
 * onViewRecycled removes it, runs checkImpressionsTrackingForSponsoredProducts on each scroll.
 * That check walks the visible positions, fires view beacons through biaViewModel and gathers
 * newly visible smart products into one batch report. refreshSpaCarouselAdapter and refreshAdapter
 * push new data or a refresh into the existing adapter without rebinding.
 */
package com.gg.uma.feature.mylist.viewholder

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.orNull
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.getPlacementOnViewBeacon
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSpaProductsCarouselBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.SortedMap

class SpaCarouselViewHolder(
    private val mainActivityViewModel: MainActivityViewModel?,
    private val biaViewModel: BIAViewModel?,
    private val binding: ViewholderSpaProductsCarouselBinding,
) :
    BaseViewHolder<ProductModel>(binding.root) {
    /**
     * Gap in dp to the right of each carousel item, converted to pixels by the decoration below.
     */
    private val SPACE_BTW_ITEMS = 8F
    var listener: RecyclerView.OnScrollListener? = null

    /**
     * The decoration is added once per holder here, so repeated binds of a recycled holder do not
     * stack extra gaps.
     */
    init {
        val itemDecorator: RecyclerView.ItemDecoration =
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Example: 8dp on a screen with density 2.0 gives 16px of right spacing,
                    // truncated by toInt.
                    outRect.right = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        SPACE_BTW_ITEMS,
                        parent.context.resources.displayMetrics
                    )
                        .toInt()
                }
            }
        binding.rvSpaProducts.addItemDecoration(itemDecorator)
    }

    fun bind(data: SpaCarouselUiModel?, position: Int) {
        // Only the position named by positionFor shows the carousel; a null model, no products or
        // any other position collapses the row in the else branch.
        if (data != null && !data.spaProducts.isNullOrEmpty() && position == data.positionFor) {
            // biaViewModel serves as the layout's click listener; a null view model sets a null
            // listener.
            binding.clickListener = biaViewModel as OnClick<*>?
            val layoutParams = itemView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rvSpaProducts.apply {
                // Item animations are turned off, so setData on a reused adapter changes items
                // without animating them.
                itemAnimator = null
                // A reused holder's existing adapter just gets the new list; otherwise a
                // ProductAdapter is created, and only when mainActivityViewModel is present, so
                // without it the carousel has no adapter.
                adapter?.let {
                    val adapter = adapter as ProductAdapter
                    adapter.setData(data.spaProducts as List<ProductModel>)
                }
                    ?: mainActivityViewModel?.let {
                        // The product listener comes from MainActivity only; in any other context
                        // the adapter is built with null.
                        val listener = if (itemView.context is MainActivity) {
                            (itemView.context as MainActivity).productListener
                        } else {
                            null
                        }
                        val adapter: ProductAdapter =
                            ProductAdapter(mainActivityViewModel, listener, false)
                        adapter.setData(data.spaProducts as List<ProductModel>)
                        this.adapter = adapter
                    }
            }
            // Repeated binds register no second listener, since one is only added while the field
            // is null.
            addRecyclerViewScrollListener()
            binding.executePendingBindings()
        } else {
            val layoutParams = itemView.layoutParams
            // Zero width and height hide the row while it stays in the outer adapter.
            layoutParams.width = 0
            layoutParams.height = 0
        }
    }

    /**
     * Does nothing until bind has created an adapter, or when the list is null.
     */
    fun refreshSpaCarouselAdapter(spaProducts: List<ProductModel>?) {
        val adapter = binding.rvSpaProducts.adapter ?: return
        spaProducts?.let {
            val spaCarouselAdapter = adapter as ProductAdapter
            spaCarouselAdapter.setData(spaProducts)
        }
    }

    /**
     * Left empty, since this holder is filled through bind with a SpaCarouselUiModel and a
     * position.
     */
    override fun onBindData(data: ProductModel) {

    }

    private fun addRecyclerViewScrollListener() {
        if (listener == null) {
            listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    checkImpressionsTrackingForSponsoredProducts()
                }
            }.also {
                binding.rvSpaProducts.addOnScrollListener(it)
            }
        }
    }

    /**
     * Clearing the field after removal lets the next bind register a listener again; without the
     * reset, addRecyclerViewScrollListener would add none.
     */
    fun onViewRecycled() {
        listener?.let {
            binding.rvSpaProducts.removeOnScrollListener(it)
        }
        listener = null
    }
    /**
     * Walks layout positions from the first to the last visible one inclusive, and does nothing
     * when the layout manager is absent or reports -1 for either end.
     */
    fun checkImpressionsTrackingForSponsoredProducts() {
        binding.rvSpaProducts.let { rvSpaProducts ->
            var firstVisiblePosition: Int = rvSpaProducts.layoutManager?.firstVisibleItemPosition() ?: -1
            val lastVisiblePosition: Int = rvSpaProducts.layoutManager?.lastVisibleItemPosition() ?: -1
            if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
                // Keys are slot strings, so the report lists products in slot order; thanks to
                // two-digit padding, string order matches numeric order up to s99.
                val mMap: SortedMap<String, ProductModel> = sortedMapOf()
                val adapter = rvSpaProducts.adapter as? ProductAdapter
                if (firstVisiblePosition <= lastVisiblePosition) {
                    while (true) {
                        val currentProduct: ProductModel? =
                            if (adapter != null && adapter.products != null) {
                                adapter.products!![firstVisiblePosition]
                            } else {
                                null
                            }
                        // The placement beacons use a horizontal-only visibility check, while the
                        // smart-product impression below uses isProductVisible.
                        val isVisible = ViewVisibilityChecker.isProductHorizontallyVisible(
                            rvSpaProducts.layoutManager?.findViewByPosition(
                                firstVisiblePosition
                            )
                        )
                        if (isVisible) {
                            // No sent flag is kept for this beacon, so it is passed to
                            // trackPlacementBeaconViewImpressions on each scroll in which the
                            // product counts as visible.
                            if (biaViewModel?.isUniversalBeaconsEnable == true && currentProduct != null) {
                                currentProduct.getPlacementOnViewBeacon()?.orNull()?.let {
                                    biaViewModel.trackPlacementBeaconViewImpressions(it)
                                }
                            }
                            currentProduct?.let { product ->
                                product.eventTracking?.beacons?.onViewBeacon?.orNull()?.let {
                                    // With the global tracker on, the onViewBeacon id goes to
                                    // trackPlacementBeaconViewImpressions on every check;
                                    // otherwise the Criteo impression call runs once per product,
                                    // guarded by onViewBeaconCalled.
                                    when {
                                        biaViewModel?.isGlobalBeaconTrackerEnabled == true -> {
                                            biaViewModel.trackPlacementBeaconViewImpressions(
                                                it.beaconId("rm?")
                                            )
                                        }

                                        !product.onViewBeaconCalled -> {
                                            biaViewModel?.executeCriteoAdImpressionAPI(
                                                it.beaconId("rm?")
                                            )
                                            product.onViewBeaconCalled = true
                                        }
                                    }
                                }
                            }
                        }
                        // The smart-product impression is only considered when this position
                        // currently has a bound ProductV2ViewHolder.
                        val itemView = rvSpaProducts.findViewHolderForLayoutPosition(
                            firstVisiblePosition
                        ) as? ProductV2ViewHolder
                        if (itemView != null && adapter != null) {
                            // impressionTracked makes each smart product enter the batch at most
                            // once, however often it scrolls back into view.
                            if (adapter?.products?.get(firstVisiblePosition)?.smartProductModel != null && adapter?.products?.get(
                                    firstVisiblePosition
                                )?.smartProductModel?.impressionTracked != true
                            ) {
                                if (ViewVisibilityChecker.isProductVisible(
                                        rvSpaProducts.layoutManager?.findViewByPosition(
                                            firstVisiblePosition
                                        )
                                    )
                                ) {
                                    adapter?.products?.get(firstVisiblePosition)?.smartProductModel?.impressionTracked =
                                        true

                                    // Key is the one-based slot, e.g. "s01"
                                    val modifiedCount = (firstVisiblePosition + 1).toString()
                                        .padStart(2, '0')
                                    val sPosition = "s${modifiedCount}"

                                    // The product is stored under its slot key; a position seen
                                    // twice in one pass would overwrite its own entry.
                                    mMap.put(sPosition, adapter.products!![firstVisiblePosition])
                                }
                            }
                        }
                        // Breaking after processing lastVisiblePosition keeps the range inclusive,
                        // so a single visible item is still handled.
                        if (firstVisiblePosition == lastVisiblePosition) {
                            break
                        }
                        firstVisiblePosition++
                    }
                }
                // All products newly tracked in this pass go out in one call; a pass that adds
                // none reports nothing.
                if (mMap.isNotEmpty()) {
                    biaViewModel?.onSpaProductsReportImpression(mMap)
                }
            }
        }
    }

    /**
     * Only runs the refreshList extension on the current ProductAdapter, if there is one; no new
     * data is set.
     */
    fun refreshAdapter() {
        val adapter = binding.rvSpaProducts.adapter as? ProductAdapter
        adapter?.refreshList()
    }

}
