/*
 * Renders a list of HighlightedItem values as clickable image cards in a RecyclerView. ListAdapter
 * compares each submitted list with the previous one through DiffUtils, matching rows by id and
 * rebinding a row when the items are not equal. Each holder inflates the highlighted-product
 * layout once. bind loads the item's image URL through the injected ImageLoader and routes clicks
 * to the item's onClick.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.player.common.R
import com.zendevia.shopping.R as ShoppingR
import com.zendevia.utility.setOnSingleClick

class HighlightProductsAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<HighlightedItem, HighlightProductsAdapter.ItemViewHolder>(DiffUtils()) {

    /**
     * Called for each position RecyclerView needs to show; getItem reads from the list last passed
     * to submitList.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself, while passing parent
     * lets the layout's own params be resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.fw_player_common__highlighted_product,
                parent,
                false
            )

        return ItemViewHolder(view)
    }

    /**
     * Inner so bind can reach the adapter's imageLoader; the icon view is looked up once per
     * holder instead of on every bind.
     */
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val ivProductIcon: ImageView = view.findViewById(R.id.ivProductIcon)
        fun bind(item: HighlightedItem) {
            with(view) {
                setOnSingleClick { item.onClick() }
                // The placeholder doubles as the error image, so a failed load looks the same as a
                // missing one; when url is null the elvis branch sets the placeholder directly,
                // replacing any image left from the holder's previous item.
                item.url?.let { imageUrl ->
                    imageLoader.load(
                        imageUrl = imageUrl,
                        imageView = ivProductIcon,
                        imageLoaderConfig = ImageLoaderConfig.Builder()
                            .placeholder(ShoppingR.drawable.fw_shopping__product_placeholder)
                            .error(ShoppingR.drawable.fw_shopping__product_placeholder)
                            .build()
                    )
                } ?: ivProductIcon.setImageResource(ShoppingR.drawable.fw_shopping__product_placeholder)
            }
        }
    }

    class DiffUtils : DiffUtil.ItemCallback<HighlightedItem>() {
        /**
         * Equal ids mark the same product, so DiffUtil can treat a changed item as an update or a
         * move rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: HighlightedItem, newItem: HighlightedItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HighlightedItem,
            newItem: HighlightedItem
        ): Boolean {
            // Uses the data's equals, so any differing property makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }
}
