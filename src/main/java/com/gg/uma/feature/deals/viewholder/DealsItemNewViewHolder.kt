/*
 * Binds one deal to a card row in a list. Each bind rescales the card's text and tags, then gives
 * the data-binding layout the deal, the shared click listener and the row's position. It restores
 * accessibility focus when the deal is flagged as last focused, sets up the clip/challenge button,
 * and then flushes the bindings. The listener is only handed to the layout and is not called here.
 */
package com.gg.uma.feature.deals.viewholder

import android.view.accessibility.AccessibilityEvent
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom12Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom14Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom16Sp
import com.gg.uma.util.extensions.applyTextViewMaxLines2
import com.gg.uma.util.extensions.applyTextViewMaxLines3
import com.gg.uma.util.extensions.updateUMATagViewHeight
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding

class DealsItemNewViewHolder(
    val viewBinding: ViewholderDealCardviewItemNewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DealUiModel>(viewBinding.root) {

    override fun onBindData(data: DealUiModel) {
        // Scaling runs on every bind, before the model is assigned, so a recycled row gets the
        // current text settings again.
        applyDynamicFontSize()
        viewBinding.model = data
        viewBinding.listener = onClick
        // absoluteAdapterPosition is read at bind time; RecyclerView reports NO_POSITION (-1) when
        // the holder is not attached to an adapter.
        viewBinding.position = absoluteAdapterPosition
        // The focus event is sent only when the deal is marked last focused and the row does not
        // already hold accessibility focus, so a rebind of the focused row sends no extra event.
        if(data.isLastFocusedItem && !viewBinding.root.isAccessibilityFocused) {
            viewBinding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        if (data.isChallenge) {
            viewBinding.btnClipChallenge.setChallenge(data.isChallenge)
        }
        // Accessibility handling for the challenge button runs for every deal, challenge or not,
        // and receives the whole model.
        AccessibilityUtils.handlerChallengeAccessibility(viewBinding.btnClipChallenge,data)
        // Writes model, listener and position into the views now rather than on the next frame, so
        // the row is complete when the RecyclerView measures it.
        viewBinding.executePendingBindings()
    }

    /**
     * Sets the base size for each scaled call: 16sp for prices and name; 12sp for description,
     * offer link, expiry, the clipped label and both tags; 14sp for the clip and eligible-product
     * labels. It then caps the name at three lines and the description and link at two. Tag
     * heights are updated last, after their text has been rescaled.
     */
    private fun applyDynamicFontSize() {
        viewBinding.dealPriceStrikeThroughLayout.tvDealPriceStrike.applyTextViewFontScaleFrom16Sp()
        viewBinding.dealPriceStrikeThroughLayout.tvDealPrice.applyTextViewFontScaleFrom16Sp()
        viewBinding.tvDealName.applyTextViewFontScaleFrom16Sp()

        viewBinding.tvDealDesc.applyTextViewFontScaleFrom12Sp()
        viewBinding.tvOfferDetailsLink.applyTextViewFontScaleFrom12Sp()
        viewBinding.tvDealExpiry.applyTextViewFontScaleFrom12Sp()

        viewBinding.btnClipChallenge.getClipDealBtnTextView().applyTextViewFontScaleFrom14Sp()
        viewBinding.btnClipChallenge.getClippedBtnTextView().applyTextViewFontScaleFrom12Sp()
        viewBinding.btnClipChallenge.getEligibleProductTextView().applyTextViewFontScaleFrom14Sp()

        viewBinding.imageBuyAgain.getTagTextView().applyTextViewFontScaleFrom12Sp()
        viewBinding.umaTagChallengeNew.getTagTextView().applyTextViewFontScaleFrom12Sp()

        viewBinding.tvDealName.applyTextViewMaxLines3()
        viewBinding.tvDealDesc.applyTextViewMaxLines2()
        viewBinding.tvOfferDetailsLink.applyTextViewMaxLines2()

        viewBinding.imageBuyAgain.updateUMATagViewHeight()
        viewBinding.umaTagChallengeNew.updateUMATagViewHeight()

    }
    companion object {
        fun create(viewBinding: ViewholderDealCardviewItemNewBinding, onClick: OnClick<BaseUiModel>) =
            DealsItemNewViewHolder(viewBinding, onClick)
        private const val TAG = "DealsItemNewViewHolder"
    }
}
