package com.gg.uma.feature.loyaltyhub.deals.viewholder

import android.view.accessibility.AccessibilityNodeInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderForUAboutBenefitsBinding

/**
 * This class is represents the viewholder for the Loyaltyhub four you screen benefits section
 * */

class LoyaltyHubForUBenefitsViewHolder(
    private val binding: ViewholderForUAboutBenefitsBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<LoyaltyHubForUBenefitsUiModel>(binding.root) {
    /**
     * Override method to bind the UI model with view holder using custom binding adapter
     */
    override fun onBindData(data: LoyaltyHubForUBenefitsUiModel) {
        binding.apply {
            listener = onClick
            model = data
            position = bindingAdapterPosition
            executePendingBindings()
        }
    }

    /**
     * Request focus on the Partner Offers button and move accessibility focus to it.
     */
    fun requestFocusOnPartnerOffersButton() {
        binding.benefitsCl.apply {
            // Posting defers focus until the current layout pass finishes; handler is null while
            // the view is detached, so call this only on an attached holder.
            handler.post {
                requestFocus()
                // Input focus alone isn't announced; this also moves the screen reader's cursor to
                // the section.
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }
}
