/*
 * Shows a pager of product images. Callers fill the public items list, and each bound page asks
 * the injected image loader to load that item's URL into the page's image view, with the same
 * placeholder drawable shown while loading and on error.
 */
package com.zendevia.shopping.internal.productdetails.imagepager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.shopping.R
import com.zendevia.shopping.databinding.FwShoppingImagePagerItemBinding

class ImagePagerAdapter(
    val imageLoader: ImageLoader,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = mutableListOf<ImageItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FwShoppingImagePagerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder keeps this adapter so that binding can reach imageLoader through it.
        val vh = ImageViewHolder(this, binding)
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).apply {
            // Position indexes items directly, so items must already hold the entry being bound.
            val item = items[position]
            with(binding) {
                val config = ImageLoaderConfig.Builder()
                    .placeholder(R.drawable.fw_shopping__product_placeholder)
                    .error(R.drawable.fw_shopping__product_placeholder)
                adapter.imageLoader.load(item.imageUrl, ivImage, config.build())
            }
        }
    }

    override fun getItemCount() = items.size

}
