/*
 * Binds a marketing card in a product carousel and sets its clickability and accessibility from
 * the card's authored zone data; data other than a ProductModel binds nothing.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.mcommerce.android.databinding.ViewholderProductCarouselMarketingCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class ProductCarouselMarketingCardViewHolder(
    private val binding: ViewholderProductCarouselMarketingCardBinding,
    var onClick: OnClick<BaseUiModel>? = null
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        (data as? ProductModel)?.let { viewModel ->
            binding.model = viewModel
            binding.listener = onClick
            // Clickable only when ctaLinkType is present and non-empty, so a card with no link
            // type stays inert.
            binding.cvAuthoredMarketingCard.isClickable =
                (viewModel.aemZoneUiModel?.ctaLinkType != null && (viewModel.aemZoneUiModel?.ctaLinkType.orEmpty()).isNotNullOrEmpty())
            // With non-empty alt text the card is read as one element; without it the card is
            // hidden from accessibility services.
            if (viewModel.aemZoneUiModel?.imageAltText != null && (viewModel.aemZoneUiModel?.imageAltText.orEmpty()).isNotNullOrEmpty()
            ) {
                binding.cvAuthoredMarketingCard.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                if (binding.cvAuthoredMarketingCard.isClickable) {
                    // For the alt text Summer sale this reads Summer sale button, which marks the
                    // card as actionable.
                    binding.cvAuthoredMarketingCard.contentDescription =
                        viewModel.aemZoneUiModel?.imageAltText + " button"
                } else {
                    binding.cvAuthoredMarketingCard.contentDescription =
                        viewModel.aemZoneUiModel?.imageAltText
                    // A non-clickable card keeps the bare alt text and has its action description
                    // removed through AccessibilityUtils.
                    AccessibilityUtils.removeActionDescription(
                        binding.cvAuthoredMarketingCard,
                        null,
                        true
                    )
                }
            } else {
                binding.cvAuthoredMarketingCard.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

}
