/*
 * Shows the product's rows with two kinds of view. The images row gets an image pager, and every
 * other row gets a plain padded TextView built in code. ListAdapter diffs each new row list
 * against the old one on its own. Taps on option rows are passed to onOptionClick with that row's
 * attribute.
 */
package com.zendevia.shopping.internal.productdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.imageloading.ImageLoader
import com.zendevia.shopping.internal.ProductAttribute
import com.zendevia.shopping.internal.productdetails.imagepager.ImagePagerView
import com.zendevia.utility.setOnSingleClick

/**
 * The rows of the product details screen: images, name and price, description and options.
 */
internal class ProductDetailsAdapter(
    private val imageLoader: ImageLoader?,
    private val onOptionClick: (ProductAttribute) -> Unit,
) : ListAdapter<ProductDetailsItem, ProductDetailsAdapter.RowViewHolder>(DIFF) {

    /**
     * Holds only the row view. Binding casts itemView to the type chosen by the view type.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Header, Description and Option all share one text view type, so their views are recycled
     * between each other.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ProductDetailsItem.Images -> TYPE_IMAGES
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val context = parent.context
        // Both sizes are converted from dp to pixels. At a density of 2.0, the images row is 480
        // px high and the text padding is 32 px.
        val view = if (viewType == TYPE_IMAGES) {
            ImagePagerView(context).apply {
                val height = (IMAGES_HEIGHT_DP * resources.displayMetrics.density).toInt()
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
        } else {
            TextView(context).apply {
                val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return RowViewHolder(view)
    }

    /**
     * Each branch casts itemView to the view its view type created. For the images row, nothing is
     * bound when there is no imageLoader.
     */
    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ProductDetailsItem.Images -> imageLoader?.let { (holder.itemView as ImagePagerView).setImages(item.imageUrls, it) }
            is ProductDetailsItem.Header -> (holder.itemView as TextView).apply {
                // The price line is left out when it is null, giving just the name.
                text = listOfNotNull(item.name, item.price).joinToString("\n")
                // A recycled view may have been an option row before, so its click listener is
                // cleared here.
                setOnClickListener(null)
            }
            is ProductDetailsItem.Description -> (holder.itemView as TextView).apply {
                // The description is HTML and is rendered with compact spacing.
                text = HtmlCompat.fromHtml(item.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                setOnClickListener(null)
            }
            is ProductDetailsItem.Option -> (holder.itemView as TextView).apply {
                val attribute = item.attribute
                // Shows "Size: M" when a value is chosen, otherwise just "Size".
                text = attribute.selectedValue?.let { "${attribute.name}: $it" } ?: attribute.name
                setOnSingleClick { onOptionClick(attribute) }
            }
        }
    }

    private companion object {
        const val TYPE_IMAGES = 0
        const val TYPE_TEXT = 1
        const val PADDING_DP = 16
        const val IMAGES_HEIGHT_DP = 240

        /**
         * Only one images row, one header and one description row are ever built, so class alone
         * identifies them. Option rows are matched by attribute name.
         */
        val DIFF = object : DiffUtil.ItemCallback<ProductDetailsItem>() {
            override fun areItemsTheSame(oldItem: ProductDetailsItem, newItem: ProductDetailsItem): Boolean =
                oldItem::class == newItem::class &&
                    (oldItem !is ProductDetailsItem.Option || oldItem.attribute.name == (newItem as ProductDetailsItem.Option).attribute.name)

            // Relies on the rows being data classes, so any changed field causes a rebind.
            override fun areContentsTheSame(oldItem: ProductDetailsItem, newItem: ProductDetailsItem): Boolean =
                oldItem == newItem
        }
    }
}
