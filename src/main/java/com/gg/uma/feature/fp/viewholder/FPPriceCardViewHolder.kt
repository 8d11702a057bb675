/*
 * Binds the price card shown to users who are not subscribed. The layout receives the model and
 * the position, and the SNAP-eligible text is made link-clickable. The nullable FPViewModel is
 * passed into the binding after the flush, and no click listener is involved.
 */
package com.gg.uma.feature.fp.viewholder

import android.graphics.Color
import android.text.method.LinkMovementMethod
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.dornerel.mcommerce.android.databinding.LayoutFpUnSubcribedPriceCardBinding

class FPPriceCardViewHolder(
    private val viewBinding: LayoutFpUnSubcribedPriceCardBinding,
    private val viewModel: FPViewModel?
) : BaseViewHolder<FPPriceCardDataUiModel>(viewBinding.root) {
    override fun onBindData(data: FPPriceCardDataUiModel) {
        with(viewBinding) {
            model = data
            // LinkMovementMethod lets link spans in this text respond to taps, and it must be set
            // for those links to be clickable.
            viewBinding.snapEligibleText.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the text from flashing a colored background when a
            // link is pressed.
            viewBinding.snapEligibleText.highlightColor = Color.TRANSPARENT
            position = bindingAdapterPosition
            executePendingBindings()
            // Inside with(viewBinding), a bare viewModel would refer to the binding's own
            // property, so the qualified this@ reference is needed to read the holder's field.
            // Because this assignment comes after the flush, it takes effect on the next binding
            // pass.
            this.viewModel = this@FPPriceCardViewHolder.viewModel
        }
    }
}
