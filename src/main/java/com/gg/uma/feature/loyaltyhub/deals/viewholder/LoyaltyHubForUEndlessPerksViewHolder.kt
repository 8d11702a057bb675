/*
 * Binds an endless-perks row through data binding and adjusts it for two model flags. When
 * isItalic() holds, the letter O between spaces in the title is italicised through CoreUIUtils.
 * When isheader is set, both icons are resized and given right margins from dimension resources
 * before pending bindings are flushed.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewholder

import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderLoyaltyhubForuEndlessPerksItemBinding

/**
 * This class is represents the viewholder for the Loyaltyhub four you screen endlss perks section
 * */

class LoyaltyHubForUEndlessPerksViewHolder(
    private val viewBinding: ViewholderLoyaltyhubForuEndlessPerksItemBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<LoyaltyHubForUEndlessPerksUiModel>(viewBinding.root) {
    /**
     * Override method to bind the UI model with view holder using custom binding adapter
     */
    override fun onBindData(data: LoyaltyHubForUEndlessPerksUiModel) {
        viewBinding.apply {
            model = data
            if(data.isItalic()){
                // Start is one past the index of " O " and end is two past it, which covers just
                // the O: in "Get O Perks" the match is at 3, giving 4..5. With no match, indexOf
                // returns -1 and the range becomes 0..1.
                with(CoreUIUtils) { tvPerksTitle.setItalicText((data.title).orEmpty(), (data.title)?.indexOf(string = " O ")?.plus(1), (data.title)?.indexOf(string = " O ")?.plus(2)) }
            }
            if(data.isheader){
                ivForYou.apply {
                    // The existing params object is edited in place, including the right margin
                    // through the cast. It is then assigned back so the view lays itself out again
                    // at the new size.
                    val layoutParams = layoutParams
                    layoutParams.width = resources.getDimensionPixelOffset(R.dimen.height_37)
                    layoutParams.height = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.height_24)
                    (ivForYou.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_16)
                    this.layoutParams = layoutParams
                }
                ivFP.apply {
                    val layoutParams = layoutParams
                    layoutParams.width = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_38)
                    layoutParams.height = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_34)
                    (ivFP.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_11)
                    ivFP.layoutParams = layoutParams
                }

            }
            // Applies the model now, during this bind, rather than on the next frame.
            executePendingBindings()
        }
    }
}
