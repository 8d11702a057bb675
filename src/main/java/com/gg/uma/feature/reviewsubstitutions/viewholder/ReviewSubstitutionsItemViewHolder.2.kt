package com.gg.uma.feature.reviewsubstitutions.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan.ALIGN_CENTER
import android.text.style.ImageSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.BindingAdapter
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionBinding
import com.dornerel.mcommerce.android.util.Constants

/**
 * Both attributes must be set for this adapter to run. The label depends on expiry first and on
 * status second.
 */
@BindingAdapter("substitutionViewItem", "substitutionLabel")
fun AppCompatTextView.setSubstitutionLabel(
    substitutionViewItem: SubstitutionViewItem,
    substitutionLabel: String
) {
    // Expiry overrides the status, so an expired item shows the "substituted with" label even if
    // it was approved or declined.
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

    // The order of the branches matters. The expiry check comes first, so an expired item hides
    // the status text whatever its status is.
    when {
        substitutionViewItem.subsHasExpired -> {
            visibility = View.GONE
        }

        substitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value -> {
            visibility = View.VISIBLE
            setTextColor(getColor(context, com.dornerel.andztp.R.color.green))
            // rootView is used here only to get resources for the approved or declined string.
            text = getSubstitutionText(rootView, true)
            contentDescription = resources.getString(R.string.approved)
            // Every bind with an approved or declined status moves focus here and sends a focus
            // event, so an accessibility service can announce the new status.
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
    // The span covers index 0 to 1, so tvName must have at least one character or setSpan throws.
    spannable.setSpan(imageDrawable, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * This only makes the animation view visible. Nothing here hides it again.
 */
internal fun setupLottieAnimation(binding: ItemReviewSubstitutionBinding,animation: Int) {
    with(binding.lottieAnimation) {
        visibility = View.VISIBLE
        setAnimation(animation)
    }
}
private fun getSubstitutionText(view: View, isApproved: Boolean): CharSequence {
    return when (isApproved) {
        true -> view.resources.getString(R.string.approved)
        false -> view.resources.getString(com.dornerel.twowaycomm.R.string.declined)
    }
}
