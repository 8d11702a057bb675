/*
 * Binds one reviewable substitution row and handles its approve and decline buttons. A tap on a
 * still-requested item hides both buttons and records the choice in updatedSubstitutionStatus. It
 * then plays a tick or cross animation and forwards the tap to the adapter's listener. The layout
 * binds to the same SubstitutionData object, so the visibility fields mutated here drive what is
 * shown. The binding adapters below turn the expiry flag and status strings into label and status
 * text.
 */
package com.gg.uma.feature.reviewsubstitutions.viewholder

import android.view.View
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat.getColor
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan.ALIGN_CENTER
import android.text.style.ImageSpan

class ReviewSubstitutionsItemViewHolder(
    private val binding: ItemReviewSubstitutionBinding,
    private val approveRefundClickListener: View.OnClickListener
) : BaseViewHolder<SubstitutionViewItem>(binding.root), SubstitutionOnClickListener {

    override fun onBindData(substitutionViewItem: SubstitutionViewItem) {

        val substitutionData = substitutionViewItem.data
        // When there is no substitution data, nothing is bound.
        substitutionData?.let {
            binding.substitutionData = substitutionData
            binding.substitutionViewItem = substitutionViewItem
            // The holder itself receives button taps, so the layout can pass back the
            // SubstitutionData of the tapped row.
            binding.substitutionOnClickListener = this
            val subApprovalStatus = substitutionData.substitutionStatus.subApprovalStatus
            handleViewVisibility(
                substitutionData, subApprovalStatus ?: "", substitutionViewItem.subsHasExpired
            )
            // The refund button always shows the decline text, and its content description matches
            // so screen readers announce the same word.
            binding.btnRefund.text = BannerUtils.getString(R.string.btn_decline)
            binding.btnRefund.contentDescription = BannerUtils.getString(R.string.btn_decline)
            setItemDescription(
                substitutionViewItem.isFirstItem,
                substitutionViewItem.itemCount
            )
        }
    }

    /**
     * The count is shown only on the first row. For example, an itemCount of 3 is formatted into
     * items_to_review as "3".
     */
    private fun setItemDescription(
        shouldEnableItemInfo: Boolean,
        itemCount: Int
    ) {
        if (shouldEnableItemInfo) {
            binding.tvOrderedItemDescription.visibility = View.VISIBLE
            binding.tvOrderedItemDescription.text = binding.root.context.getString(
                R.string.items_to_review, itemCount.toString()
            )
        } else {
            binding.tvOrderedItemDescription.visibility = View.GONE
        }
    }

    /**
     * Only ever sets the buttons to GONE and never back to VISIBLE, so their visible state must
     * come from SubstitutionData's own values.
     */
    private fun handleViewVisibility(
        substitutionData: SubstitutionData,
        subApprovalStatus: String,
        subsHasExpired: Boolean = false
    ) {
        // The preferred-substitutes group is recomputed on every call, including from clicks.
        substitutionData.preferredSubsGroupVisibility =
            if (substitutionData.isPreferredSubsAvailable()) View.VISIBLE else View.GONE

        // Expiry hides both buttons whatever the status is.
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
        // A null status also differs from REQUESTED, so the tap is ignored.
        if (subApprovalStatus != Constants.SubstitutionItemStatus.REQUESTED.value) {
            return
        }
        // Taps on views other than the two buttons do nothing.
        when (view.id) {
            R.id.btn_approve -> {
                val item = Constants.SubstitutionItemStatus.APPROVED.value
                // The new status is passed in so both buttons disappear at once.
                // substitutionStatus.subApprovalStatus itself is left unchanged.
                handleViewVisibility(substitutionData, item)
                substitutionData.updatedSubstitutionStatus = item
                setupLottieAnimation(binding, R.raw.sub_approved_tick_animation)
                // The listener is called last, after the data object already holds the new status.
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

@BindingAdapter("substitutionViewItem", "substitutionLabel")
fun AppCompatTextView.setSubstitutionLabel(
    substitutionViewItem: SubstitutionViewItem,
    substitutionLabel: String
) {
    // Expiry overrides any status. Otherwise only APPROVED and REJECTED get their own text, and
    // every other value, including REQUESTED, gets the default label.
    text = if (substitutionViewItem.subsHasExpired) {
        context.getString(R.string.substituted_with)
    } else {
        when (substitutionLabel) {
            Constants.SubstitutionItemStatus.APPROVED.value -> context.getString(R.string.substitute_approved)
            Constants.SubstitutionItemStatus.REJECTED.value -> context.getString(R.string.substitute_declined)
            else -> context.getString(R.string.substitute_with)
        }
    }
}

@BindingAdapter("substitutionViewItem", "substitutionStatus")
fun AppCompatTextView.setSubstitutionStatus(
    substitutionViewItem: SubstitutionViewItem,
    substitutionStatus: String
) {

    // Branches are checked in order, so an expired item hides the status even when it was approved
    // or declined.
    when {
        substitutionViewItem.subsHasExpired -> {
            visibility = View.GONE
        }

        substitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value -> {
            visibility = View.VISIBLE
            setTextColor(getColor(context, com.dornerel.andztp.R.color.green))
            text = getSubstitutionText(rootView, true)
            contentDescription = resources.getString(R.string.approved)
            // Focus moves to the result and a focus event is sent, so accessibility services
            // announce the outcome right after the tap.
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        substitutionStatus == Constants.SubstitutionItemStatus.REJECTED.value -> {
            visibility = View.VISIBLE
            setTextColor(getColor(context, R.color.n800_coffee_grey))
            text = getSubstitutionText(rootView, false)
            contentDescription = resources.getString(com.dornerel.twowaycomm.R.string.declined)
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        else -> {
            // Any other status, such as REQUESTED or an empty string, keeps the status hidden.
            visibility = View.GONE
        }
    }
}

// Replaces the first character of the text with the given drawable
private fun updateDrawableLeftImage(
    itemView: View,
    tvName: String,
    tvDrawableLeft: Int
): CharSequence {
    val spannable = SpannableString(tvName)
    val imageDrawable = ImageSpan(itemView.context, tvDrawableLeft, ALIGN_CENTER)
    // The span covers index 0 to 1, so tvName must have at least one character or setSpan throws
    // IndexOutOfBoundsException.
    spannable.setSpan(imageDrawable, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * Makes the animation view visible and loads the given raw resource. It is shared by both buttons,
 * with only the resource differing.
 */
internal fun setupLottieAnimation(binding: ItemReviewSubstitutionBinding,animation: Int) {
    with(binding.lottieAnimation) {
        visibility = View.VISIBLE
        setAnimation(animation)
    }
}

/**
 * The text is read from the given view's resources. setSubstitutionStatus passes rootView, which
 * resolves the same strings.
 */
private fun getSubstitutionText(view: View, isApproved: Boolean): CharSequence {
    return when (isApproved) {
        true -> view.resources.getString(R.string.approved)
        false -> view.resources.getString(com.dornerel.twowaycomm.R.string.declined)
    }
}
