/*
 * Binds a benefits carousel item model to the type-two layout. When the model asks for italics,
 * one character in the title and subtitle is italicized. The image is then forced to a fixed
 * square size, and the pending bindings are flushed at the end.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselItemTypeTwoBinding

class FPBenefitsCarouseTypeTwoItemViewHolder(private val viewBinding: LayoutFpCarouselItemTypeTwoBinding) :
    BaseViewHolder<FPBenefitsCarouselItemModel>(viewBinding.root) {

    override fun onBindData(data: FPBenefitsCarouselItemModel) {
        viewBinding.model = data

        if(data.isItalic()) {
            // The italic span covers only the first "O": a subtitle of "GO" gives start 1 and end
            // 2. A null subtitle passes empty text with null bounds.
            with(CoreUIUtils) { viewBinding.textViewFPBenefitsItemSubTitle.setItalicText(data.subTitle ?: "",
                data.subTitle?.indexOf("O"), data.subTitle?.indexOf("O")?.plus(1)) }
            with(CoreUIUtils) { viewBinding.textViewFPBenefitsItemTitle.setItalicText(data.title ?: "",
                data.title?.indexOf("O"), data.title?.indexOf("O")?.plus(1)) }
        }

        // Make Image View as square.
        val propertiesLP = viewBinding.imageViewBenefitsCarousel.layoutParams
        // Width and height read the same dimension, so the image stays square whatever the layout
        // file sets.
        propertiesLP.width =
            viewBinding.imageViewBenefitsCarousel.resources.getDimensionPixelOffset(R.dimen.width_96)
        propertiesLP.height =
            viewBinding.imageViewBenefitsCarousel.resources.getDimensionPixelOffset(R.dimen.width_96)
        viewBinding.imageViewBenefitsCarousel.layoutParams = propertiesLP

        // Flushing now stops a recycled row from briefly showing the previous item's bound values.
        viewBinding.executePendingBindings()
    }
}
