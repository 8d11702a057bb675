/*
 * Fills one aisle row through data binding: the listener, aisle data and adapter position go into
 * the binding, the row then switches between a placeholder state and a real entry, and pending
 * bindings are flushed last.
 */
package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.loadImageAsCircleFromUrl
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL3CategoryItemBinding

class AisleL3ViewHolder(
    private val binding: ViewholderAisleL3CategoryItemBinding,
    var clickListener: OnClick<BaseUiModel>? = null
) : BaseViewHolder<AisleUiData>(binding.root) {
    override fun onBindData(data: AisleUiData) {
        binding.apply {
            itemClickListener = clickListener
            aisleUiData = data
            pos = absoluteAdapterPosition

            // An entry whose id is exactly "l3-placeholder-id" only turns the placeholder flag on;
            // its image and name are left as they were.
            if (data.aisleId == "l3-placeholder-id") {
                placeholderEnabled = true
            } else {
                placeholderEnabled = false
                // No image load is started when the URL is null.
                data.imageUrl?.let { ivBrowseCategory.loadImageAsCircleFromUrl(it, R.drawable.category_image_not_found) }
                textCategoryName.text = data.aisleName
            }
            executePendingBindings()
        }

    }
}
