/*
 * Binds the "see all questions" button below the seller FAQ list. Only the shared click listener
 * is handed to the layout; the bound model itself is never passed to the binding.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQSeeAllQuestionButtonUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBinding

class SellerListingFAQSeeAllQuestionButtonViewHolder(
    private val binding: ViewholderSellerLisingSeeAllFaqButtonBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<SellerListFAQSeeAllQuestionButtonUiModel>(binding.root) {

    override fun onBindData(data: SellerListFAQSeeAllQuestionButtonUiModel) {
        binding.listener = onClick
    }
}
