/*
 * Draws the trailing view-more tile of a product carousel as a Compose card inside a ComposeView.
 * Its label is the zone's CTA text, or a string-resource fallback, followed by the zone title, and
 * a tap passes the zone model to the listener.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.compose.ViewMoreCard
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneProductCarouselViewMoreCardBinding
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * ViewHolder for AEM Zone Product Carousel - View More Card
 */
class ViewMoreCardViewHolder(
    val binding: ViewholderAemZoneProductCarouselViewMoreCardBinding,
    val onClickListener: OnClick<BaseUiModel>? = null
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        // Any model that is not a ProductModel leaves the ComposeView's previous content
        // unchanged.
        if (data is ProductModel) {
            binding.cvViewMoreCard.setContent {
                ViewMoreCard(
                    text = "${data.aemZoneUiModel?.ctaText ?: binding.root.context.getString(R.string.view_more_text)} ${data.aemZoneUiModel?.title}",
                    onClick = {
                        onClickListener?.onClick(data.aemZoneUiModel ?: return@ViewMoreCard)
                    },
                    onClickListener = {}
                )
            }
        }
    }
}
