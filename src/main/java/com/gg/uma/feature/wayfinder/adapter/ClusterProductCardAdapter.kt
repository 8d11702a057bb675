/*
 * Shows the products of one aisle cluster as selectable cards, keeps track of the selected card
 * and pages through the cards in steps of maxVisibleItems. Paging never scrolls the list itself:
 * loadNextPage and loadPrevPage update lastVisibleItemIndex and pass a target position to
 * scrollCallBack. The shouldShow methods read that same index to decide whether each arrow button
 * is shown. Selection changes from a click, from construction or from a removal are reported
 * through onItemClickListener and redrawn by rebinding. removeProduct hands the last remaining
 * product to lastItemRemainingCallback instead of showing a one-card list.
 */
package com.gg.uma.feature.wayfinder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemClusterProductCardBinding
import com.dornerel.mcommerce.android.model.PlottableProductInfo

import kotlin.math.max
import kotlin.math.min

class ClusterProductCardAdapter(
    private val context: Context,
    private var itemList: MutableList<PlottableProductInfo>,
    private val onItemClickListener: (PlottableProductInfo) -> Unit,
    private val lastItemRemainingCallback: (PlottableProductInfo) -> Unit,
    private val maxVisibleItems: Int,
    private val scrollCallBack: (scrollPosition: Int) -> Unit,
) : RecyclerView.Adapter<ClusterProductCardAdapter.ProductCardViewHolder>() {


    /**
     * Index of the last card on the current page; -1 for an empty list.
     */
    private var lastVisibleItemIndex = 0
    val clusterName: String
    private var currentSelectedItem: PlottableProductInfo?

    init {
        val initialSelectedItem = itemList.firstOrNull()
        clusterName = itemList.firstOrNull()?.aisleInfo?.aisleLocation.orEmpty()
        restLastVisibleItemIndex()
        // The listener runs during construction, so the first product is reported as selected
        // before any card is bound.
        initialSelectedItem?.let(onItemClickListener)
        currentSelectedItem = initialSelectedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        val binding = ItemClusterProductCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProductCardViewHolder(binding, onItemClickListener)
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        holder.bindData(position)
    }

    fun loadNextPage() {
        // Example with 10 items and maxVisibleItems 3: from 2 the index becomes min(5, 9) = 5, and
        // the callback receives 5.
        lastVisibleItemIndex = min(lastVisibleItemIndex + maxVisibleItems, itemList.lastIndex)
        scrollCallBack(lastVisibleItemIndex)
    }

    fun loadPrevPage() {
        // Going back from 5 with page size 3 gives 5 - 5 = 0, so the target is 0 and the last
        // visible index becomes 2; negative results clamp to 0.
        val maxRange = lastVisibleItemIndex - (maxVisibleItems * 2 - 1)
        val targetIndex = max(maxRange, 0)
        // The page starting at targetIndex becomes the visible one, so its last item is maxVisibleItems - 1 further
        lastVisibleItemIndex = targetIndex + maxVisibleItems - 1
        scrollCallBack(targetIndex)
    }

    fun removeProduct(productInfo: PlottableProductInfo) {
        val productPosition = itemList.indexOf(productInfo)
        // Unknown products and a one-item list are ignored, so the list never becomes empty here.
        if (productPosition != -1 && itemList.size != 1) {
            itemList.removeAt(productPosition)
            if (itemList.size == 1) {
                // The remaining product is handed off without notifying the adapter or changing
                // the selection.
                lastItemRemainingCallback(itemList.first())
            } else {
                /**
                 * When the removed item was the last one of the whole list
                 * then the first item gets selected and scrolling starts from the beginning
                 **/
                if (productPosition == itemList.size) {
                    restLastVisibleItemIndex()
                    currentSelectedItem = itemList.firstOrNull()
                    scrollCallBack(0)
                    notifyDataSetChanged()
                } else {
                    lastVisibleItemIndex = min(lastVisibleItemIndex, itemList.lastIndex)
                    // The product that shifted into the removed slot becomes selected; removing B
                    // from [A, B, C] selects C.
                    currentSelectedItem = itemList[productPosition]
                    notifyItemRemoved(productPosition)
                    notifyItemChanged(productPosition)
                }
                // always make active item selected after delete
                currentSelectedItem?.let(onItemClickListener)
            }
        }
    }

    fun shouldShowNextButton() = lastVisibleItemIndex < itemList.lastIndex

    private fun restLastVisibleItemIndex() {
        // With 10 items and page size 3 this is 2; with 2 items it is 1.
        lastVisibleItemIndex = itemList.size.coerceAtMost(maxVisibleItems) - 1
    }

    /**
     * True once the index has moved past the first page, for example 3 or more with page size 3.
     */
    fun shouldShowPreviousButton() = lastVisibleItemIndex >= maxVisibleItems

    inner class ProductCardViewHolder(
        val binding: ItemClusterProductCardBinding,
        private val onItemClickListener: (PlottableProductInfo) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // Positions beyond the current list are skipped without binding.
            val productItem = itemList.getOrNull(position) ?: return

            var productTitle = productItem.productName
            val imageUrl = productItem.productImageUrl
            loadImage(imageUrl)
            with(binding.imageContainerLayout) {
                // Cleared first because a recycled holder can still carry the outline of a
                // previously selected card.
                foreground = null
                val strContentDescription: Int = if (productItem == currentSelectedItem) {
                    foreground =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.bg_circle_outline_with_primary_color_border,
                            null,
                        )
                    val productAisle = context.getString(R.string.analytics_products_sku, productItem.productId)
                    // Analytics fire every time the selected card is bound, not only when it is
                    // clicked.
                    WayFinderAnalyticsHelper.trackAction("ism|${productItem.aisleInfo.aisleLocation?.lowercase()}", productsSKU = productAisle)
                    R.string.cluster_products_list_selected_cd
                } else {
                    R.string.cluster_products_list_unselected_cd
                }

                val alpha: Float = if (productItem.isOutOfStock) {
                    productTitle = "${context.getString(R.string.out_of_stock_heading)}${productItem.productName}"
                    0.5f
                } else {
                    1.0f
                }

                // Formatted with the title, a 1-based position and the item count.
                contentDescription =
                    context.getString(strContentDescription, productTitle, position + 1, itemList.size)
                binding.ivProduct.alpha = alpha
            }
            binding.listItemLayout.setOnClickListener {
                onItemClickListener(productItem)
                currentSelectedItem = productItem
                // A full rebind is used so the previously selected card loses its outline.
                notifyDataSetChanged()
            }

        }

        fun loadImage(imageUrl: String) {
            Glide.with(context)
                .load(imageUrl)
                .centerInside()
                .placeholder(ResourcesCompat.getDrawable(context.resources, com.dornerel.andztp.R.drawable.ic_image_coming_soon_circle, null))
                .error(ResourcesCompat.getDrawable(context.resources, com.dornerel.andztp.R.drawable.ic_image_coming_soon_circle, null))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivProduct)
        }
    }
}
