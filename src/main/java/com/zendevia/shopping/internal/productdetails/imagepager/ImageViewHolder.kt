/*
 * Holds an inflated image-pager item binding together with its owning adapter, which the binding
 * code reads.
 */
package com.zendevia.shopping.internal.productdetails.imagepager

import androidx.recyclerview.widget.RecyclerView

import com.zendevia.shopping.databinding.FwShoppingImagePagerItemBinding

class ImageViewHolder(
    val adapter: ImagePagerAdapter,
    val binding: FwShoppingImagePagerItemBinding
) : RecyclerView.ViewHolder(binding.root)
