/*
 * Renders HighlightedItemV2 values as product cards showing an image, a title and price texts,
 * using view binding for the V2 layout. Rows are diffed the same way as in the first adapter: by
 * id for identity and by equals for content. bind first sizes the card from the adapter's current
 * itemCount, then loads the image and sets the title. It then picks which of the original-price,
 * price and discount views to show, based on isAvailable, hidePrice and which price strings are
 * present. The visibility of all three price views is set on every path, so a recycled holder does
 * not keep the previous item's layout.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonHighlightedProductV2Binding
import com.zendevia.shopping.R as ShoppingR
import com.zendevia.utility.setOnSingleClick

internal class HighlightProductsAdapterV2(
    private val imageLoader: ImageLoader
) : ListAdapter<HighlightedItemV2, HighlightProductsAdapterV2.ItemViewHolder>(DiffUtils()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The generated binding inflates the V2 layout without attaching it, leaving that to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FwPlayerCommonHighlightedProductV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Inner so bind can read the adapter's imageLoader and itemCount.
     */
    inner class ItemViewHolder(
        val binding: FwPlayerCommonHighlightedProductV2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HighlightedItemV2) {
            with(binding.root) {
                setOnSingleClick { item.onClick() }
                // A single item fills the width; otherwise each card gets a fixed width
                if (itemCount == 1) {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    // getDimension returns the size in pixels for the current density as a float,
                    // and toInt truncates it, so 150.7 becomes 150.
                    val widthInPixels = resources.getDimension(
                        R.dimen.fw_player_common__highlight_product_width
                    ).toInt()
                    layoutParams = RecyclerView.LayoutParams(
                        widthInPixels,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Same image rule as the first adapter: placeholder while loading and on error,
                // and set directly when url is null.
                item.url?.let { imageUrl ->
                    imageLoader.load(
                        imageUrl = imageUrl,
                        imageView = binding.ivProductImage,
                        imageLoaderConfig = ImageLoaderConfig.Builder()
                            .placeholder(ShoppingR.drawable.fw_shopping__product_placeholder)
                            .error(ShoppingR.drawable.fw_shopping__product_placeholder)
                            .build()
                    )
                } ?: binding.ivProductImage.setImageResource(ShoppingR.drawable.fw_shopping__product_placeholder)
                binding.tvProductTitle.text = item.name
                if (item.isAvailable) {
                    if (item.hidePrice) {
                        binding.tvOriginalPrice.isVisible = false
                        binding.tvPrice.isVisible = false
                        binding.tvDiscount.isVisible = false
                    } else {
                        // The run block gives return@run a target, so the missing-price case can
                        // skip the two lines that show tvPrice and still reach the discount lines
                        // below.
                        run {
                            when {
                                // With both prices present, the original is shown struck through
                                // and control falls through to show the current price; for
                                // example, "20.00" and "15.00" show as struck "20.00" next to
                                // "15.00".
                                item.originalPrice != null && item.price != null -> {
                                    binding.tvOriginalPrice.isVisible = true
                                    val spannableString = SpannableString(item.originalPrice)
                                    // The span runs from 0 to the string's length, covering the
                                    // whole text; originalPrice is smart-cast to non-null by the
                                    // check above.
                                    spannableString.setSpan(
                                        StrikethroughSpan(),
                                        0,
                                        item.originalPrice.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    binding.tvOriginalPrice.text = spannableString
                                }

                                // Without a current price, both price views are hidden even if
                                // originalPrice is set, and only the discount is still evaluated.
                                item.price == null -> {
                                    binding.tvOriginalPrice.isVisible = false
                                    binding.tvPrice.isVisible = false
                                    return@run
                                }

                                else -> binding.tvOriginalPrice.isVisible = false
                            }
                            binding.tvPrice.isVisible = true
                            binding.tvPrice.text = item.price
                        }
                        // The discount shows only for a non-empty string; a null discount makes
                        // the elvis yield false.
                        binding.tvDiscount.isVisible = item.discount?.isNotEmpty() ?: false
                        binding.tvDiscount.text = item.discount
                    }
                    binding.tvPrice.text = item.price
                } else {
                    // For a sold-out item, tvPrice is reused to show the sold-out string, and the
                    // original price and discount are hidden.
                    binding.tvPrice.isVisible = true
                    binding.tvDiscount.isVisible = false
                    binding.tvOriginalPrice.isVisible = false
                    binding.tvPrice.text = context.getString(ShoppingR.string.fw_shopping__sold_out)
                }
            }
        }
    }

    class DiffUtils : DiffUtil.ItemCallback<HighlightedItemV2>() {
        override fun areItemsTheSame(oldItem: HighlightedItemV2, newItem: HighlightedItemV2): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HighlightedItemV2, newItem: HighlightedItemV2): Boolean {
            return oldItem == newItem
        }
    }
}
