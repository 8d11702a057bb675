/*
 * Sets the header text for the review list. It picks a pickup or delivery subtitle when items
 * await review, and falls back to the out-of-stock message otherwise. The description is always
 * centered and the error text is cleared on every bind.
 */
package com.gg.uma.feature.reviewsubstitutions.viewholder

import android.view.Gravity
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionHeaderBinding

class ReviewSubstitutionsHeaderViewHolder(private val binding: ItemReviewSubstitutionHeaderBinding) :
    BaseViewHolder<SubstitutionViewItem>(binding.root) {
    override fun onBindData(substitutionViewItem: SubstitutionViewItem) {
        binding.tvReviewSubstitutionDescription.gravity = Gravity.CENTER
        // reviewItemAvailable wins over hasOosItems. If neither is true, substitutionTitle keeps
        // whatever value it held before.
        if (substitutionViewItem.reviewItemAvailable) {
            binding.substitutionTitle = if (substitutionViewItem.isPickup) {
                binding.root.context.getString(R.string.dug_cas_subtitle)
            } else {
            // The delivery subtitle is formatted with reviewSubsBy as its argument, while the
            // pickup subtitle takes no argument.
            binding.root.context.getString(R.string.delivery_cas_subtitle, substitutionViewItem.reviewSubsBy
            )
            }
        } else if (substitutionViewItem.hasOosItems) {
            binding.substitutionTitle =
                binding.root.context.getString(R.string.out_of_stock_description)
        }
        binding.error = ""
    }
}
