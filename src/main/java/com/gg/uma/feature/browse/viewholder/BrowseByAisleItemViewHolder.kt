/*
 * Binds aisle tiles in one of two modes: a single tile from one AisleUiData, or a paired tile from
 * a position-keyed map of first and second aisles. Both paths set the click listener and aisle
 * data on the binding, choose each image by aisle id (fixed drawables for the "buyAgainId" and
 * "saleId" ids, otherwise a URL load), and flush pending bindings. The isZigZagList flag tells the
 * layout which mode is being bound.
 */
package com.gg.uma.feature.browse.viewholder

import android.annotation.SuppressLint
import android.util.Pair
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryItemV2Binding
import java.util.LinkedHashMap

class BrowseByAisleItemViewHolder(
    private val binding: ViewholderAisleCategoryItemV2Binding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AisleUiData>(binding.root) {
    override fun onBindData(data: AisleUiData) {
        binding.apply {
            itemClickListener = onClick
            aisleData = data
            // Single mode marks the layout as not zig-zag, and the second carousel container is
            // also hidden below.
            isZigZagList = false
            when (data.aisleId) {
                "buyAgainId" -> ivBrowseAisle.setImageDrawable(
                    ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_aisle_buy_it_again, null)
                )

                "saleId" -> ivBrowseAisle.setImageDrawable(
                    ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_aisle_sale, null)
                )

                else -> data.imageUrl?.let { url ->
                    ivBrowseAisle.loadImageFromUrl(url, R.drawable.product_card_image_coming_soon)
                }
            }
            aisleCarouselContainer2.visibility = View.GONE
            executePendingBindings()
        }

    }

    @SuppressLint("SuspiciousIndentation")
    fun onBindData(position: Int, map: LinkedHashMap<Int, Pair<AisleUiData, AisleUiData?>>) {
        binding.apply {
            itemClickListener = onClick
            aisleData = map[position]?.first
            aisleData2 = map[position]?.second
            isZigZagList = true
            // Only the first aisle's id is checked here; for "buyAgainId" both images get fixed
            // drawables, the second one being the sale icon.
            when (aisleData?.aisleId) {
                "buyAgainId" -> {
                    ivBrowseAisle.setImageDrawable(
                        ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_aisle_buy_it_again, null)
                    )
                    ivBrowseAisle2.setImageDrawable(
                        ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_aisle_sale, null)
                    )
                }

                else -> {
                    // Each image loads only when its aisle and its URL are both non-null, and each
                    // load is given the category_image_not_found drawable.
                    aisleData?.imageUrl?.let { url ->
                        ivBrowseAisle.loadImageFromUrl(url, R.drawable.category_image_not_found) }
                    aisleData2?.imageUrl?.let { url ->
                        ivBrowseAisle2.loadImageFromUrl(url, R.drawable.category_image_not_found) }
                }
            }

            executePendingBindings()
        }

    }
}
