/*
 * Binds one aisle entry to a data-binding row. The binding variables take the aisle data and the
 * shared click listener, while Glide loads the aisle's title image into the round image view
 * separately.
 */
package com.dornerel.coreui.customviews.walledgarden.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView
import com.dornerel.coreui.databinding.CoreUiWalledGardenAisleCarouselCategoryItemBinding

class AisleCarouselAdapterViewHolder(
    private val viewBinding: CoreUiWalledGardenAisleCarouselCategoryItemBinding,
    private val context: Context,
    private val walledGardenAisleClickListener: WalledGardenAisleCarouselView.WalledGardenAisleClickListener,
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun onBindData(data: WalledGardenAisleUiData) {
        viewBinding.aisleData = data
        viewBinding.listener = walledGardenAisleClickListener
        // Placeholder and error use the same drawable, so a slow or failed load of titleImage
        // shows the same fallback, and CircleCrop clips the result to a circle.
        Glide.with(context).load(data.titleImage)
            .placeholder(R.drawable.core_ui_product_card_image_coming_soon)
            .error(R.drawable.core_ui_product_card_image_coming_soon)
            .transform(CircleCrop()).into(viewBinding.ivBrowseAisle)
        viewBinding.executePendingBindings()
    }
}
