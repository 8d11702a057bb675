/*
 * Binds a comparison row and, for titles the model flags, italicises a single letter inside the
 * title.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.FPForYouComparisionUiModel
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.databinding.ViewholderFpForUComparisionItemBinding

class ForUFPComparisionViewHolder(private val viewBinding: ViewholderFpForUComparisionItemBinding) :
    BaseViewHolder<FPForYouComparisionUiModel>(viewBinding.root) {
    override fun onBindData(data: FPForYouComparisionUiModel) {
        viewBinding.model = data
        // The range starts just after " O " begins, so it covers the "O" alone. For the title "Get
        // O Deals", indexOf gives 3 and the range is 4 to 5. A null title passes an empty string
        // and null bounds.
        if (data.isItalic()) {
            with(CoreUIUtils) { viewBinding.tvPerksTitle.setItalicText(data.title ?: "", data.title?.indexOf(" O ")
                ?.plus(1), data.title?.indexOf(" O ")?.plus(2)) }
        }
        viewBinding.executePendingBindings()
    }
}
