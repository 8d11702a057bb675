package com.gg.uma.feature.reviewsubstitutions.viewholder

import android.view.View
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants

class ReviewSubstitutionsItemViewHolder(
    private val binding: ItemReviewSubstitutionBinding,
    private val approveRefundClickListener: View.OnClickListener
) : BaseViewHolder<SubstitutionViewItem>(binding.root), SubstitutionOnClickListener {

    /**
     * Rows whose data is null are not bound, so the view keeps whatever the recycled row showed
     * before.
     */
    override fun onBindData(substitutionViewItem: SubstitutionViewItem) {

        val substitutionData = substitutionViewItem.data
        substitutionData?.let {
            binding.substitutionData = substitutionData
            binding.substitutionViewItem = substitutionViewItem
            binding.substitutionOnClickListener = this
            // A null status is treated as empty. That matches neither APPROVED nor REJECTED, so
            // the buttons keep their current visibility values.
            val subApprovalStatus = substitutionData.substitutionStatus.subApprovalStatus
            handleViewVisibility(
                substitutionData, subApprovalStatus ?: "", substitutionViewItem.subsHasExpired
            )
            // The refund button is relabelled as decline, and its accessibility text matches.
            binding.btnRefund.text = BannerUtils.getString(R.string.btn_decline)
            binding.btnRefund.contentDescription = BannerUtils.getString(R.string.btn_decline)
            setItemDescription(
                substitutionViewItem.isFirstItem,
                substitutionViewItem.itemCount
            )
        }
    }

    private fun setItemDescription(
        shouldEnableItemInfo: Boolean,
        itemCount: Int
    ) {
        if (shouldEnableItemInfo) {
            binding.tvOrderedItemDescription.visibility = View.VISIBLE
            // For example, an itemCount of 3 is passed as "3" into items_to_review.
            binding.tvOrderedItemDescription.text = binding.root.context.getString(
                R.string.items_to_review, itemCount.toString()
            )
        } else {
            binding.tvOrderedItemDescription.visibility = View.GONE
        }
    }

    /**
     * This only ever hides the approve and refund buttons and never sets them back to VISIBLE.
     * Visibility has to be restored somewhere else.
     */
    private fun handleViewVisibility(
        substitutionData: SubstitutionData,
        subApprovalStatus: String,
        subsHasExpired: Boolean = false
    ) {
        substitutionData.preferredSubsGroupVisibility =
            if (substitutionData.isPreferredSubsAvailable) View.VISIBLE else View.GONE

        if (subsHasExpired) {
            substitutionData.buttonRefundVisibility = View.GONE
            substitutionData.buttonApproveVisibility = View.GONE
        } else if (subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED.value ||
            subApprovalStatus == Constants.SubstitutionItemStatus.REJECTED.value
        ) {
            substitutionData.buttonRefundVisibility = View.GONE
            substitutionData.buttonApproveVisibility = View.GONE
        }
    }

    override fun onClick(view: View, substitutionData: SubstitutionData) {

        // Only substitutions still awaiting a decision can be approved or declined
        val subApprovalStatus: String? = substitutionData.substitutionStatus.subApprovalStatus
        if (subApprovalStatus != Constants.SubstitutionItemStatus.REQUESTED.value) {
            return
        }
        when (view.id) {
            R.id.btn_approve -> {
                val item = Constants.SubstitutionItemStatus.APPROVED.value
                // The buttons are hidden and the choice is recorded before the listener runs, so
                // the listener sees updatedSubstitutionStatus.
                // substitutionStatus.subApprovalStatus itself stays unchanged.
                handleViewVisibility(substitutionData, item)
                substitutionData.updatedSubstitutionStatus = item
                setupLottieAnimation(binding, R.raw.sub_approved_tick_animation)
                approveRefundClickListener.onClick(view)
            }

            R.id.btn_refund -> {
                val item = Constants.SubstitutionItemStatus.REJECTED.value
                handleViewVisibility(substitutionData, item)
                substitutionData.updatedSubstitutionStatus = item
                setupLottieAnimation(binding, R.raw.sub_declined_cross_animation)
                approveRefundClickListener.onClick(view)
            }
        }
    }

    companion object {
        const val DRAWABLE_IMAGE_SPACE = "  "
    }
}
