/*
 * Binds the cash-rewards toggle-off card by setting the binding variables, building chained
 * clickable spans over the second subtitle when a CTA link exists, then resizing and moving the
 * bottom icon before flushing bindings. Taps on either span go to the shared OnClick with the
 * card's model, the current adapter position and a distinct action string.
 */
package com.gg.uma.feature.reward.viewholder

import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCashRewardsToggleOffBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlin.math.roundToInt

class CashRewardsToggleOffViewHolder(private val viewBinding: ViewholderCashRewardsToggleOffBinding,
                                      private val onClick: OnClick<BaseUiModel>
                                        ) : BaseViewHolder<CashRewardsToggleOffUiModel>(viewBinding.root)  {
    companion object {
        private const val TAG = "CashRewardsToggleOffViewHolder"
    }

    override fun onBindData(data: CashRewardsToggleOffUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        // Spans are built only if at least one CTA link is non-empty; otherwise tvLearnMore's text
        // is not set here.
        if (data.ctaLink1.isNotNullOrEmpty() || data.ctaLink2.isNotNullOrEmpty()) {
            underlineText(data)
        }
        viewBinding.position = absoluteAdapterPosition
        manageBottomIconAlignment()
        // Applies the binding variables now rather than on the next frame, so a recycled row shows
        // this model at once.
        viewBinding.executePendingBindings()
    }
    private fun underlineText(data: CashRewardsToggleOffUiModel) {
        // When subTitle2 is null, neither the text nor the movement method is touched.
        data.subTitle2?.let {
            viewBinding.tvLearnMore.text = it.asClickableSpan(
                data.ctaLink1,
                color = R.color.n700_coffee_grey,
            ) {
                // The position is read at tap time, so it reflects any move of the row after
                // binding.
                onClick.onClick(
                    data,
                    absoluteAdapterPosition,
                    "CASH_REWARDS_LEARN_MORE",
                    it
                )
            }.asClickableSpan(
                data.ctaLink2,
                color = R.color.n700_coffee_grey,
            ) {
                // The second link reports a different action string, letting the shared listener
                // tell the two links apart.
                onClick.onClick(
                    data,
                    absoluteAdapterPosition,
                    "FOR_U_REWARDS_BANNER",
                    it
                )
            }
            // A TextView only delivers taps to clickable spans when it has LinkMovementMethod.
            viewBinding.tvLearnMore.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    private fun manageBottomIconAlignment() {
        val iconLayoutParams = viewBinding.ivCashRewards.layoutParams
        // Each dimension is read in pixels and rounded to a whole number; setting the params back
        // makes the view request a new layout.
        iconLayoutParams.height = (Settings.GetSingltone().appContext.resources.getDimension(R.dimen.height_76)).roundToInt()
        iconLayoutParams.width = (Settings.GetSingltone().appContext.resources.getDimension(R.dimen.height_77)).roundToInt()
        viewBinding.ivCashRewards.layoutParams = iconLayoutParams
        // The cast requires the parent to give the icon margin-capable params; margins are set and
        // written back in a second pass.
        val paramsNew = viewBinding.ivCashRewards.layoutParams as ViewGroup.MarginLayoutParams
        paramsNew.marginEnd = (Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_17)).roundToInt()
        paramsNew.bottomMargin = (Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_12)).roundToInt()
        viewBinding.ivCashRewards.layoutParams = paramsNew
    }
}
