package com.gg.uma.feature.loyaltyhub.deals.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.gg.uma.base.listener.OnClick

/**
 * A link of a For U disclaimer: a tap hands [linkTo] to the view holder's click listener under the
 * "banner_for_u" tag, which opens it in the web view. The listener of these rows takes the URL as
 * its model. The link's underline and colour come from their own spans, so this span leaves the
 * text's paint as it is.
 */
internal class LinkClickableSpan(
    private val viewHolder: LoyaltyHubForUDisclaimerViewHolder,
    private val linkTo: String? = null,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        @Suppress("UNCHECKED_CAST")
        (viewHolder.clickListener as OnClick<Any>).onClick(
            linkTo.orEmpty(),
            viewHolder.absoluteAdapterPosition,
            "banner_for_u",
            widget
        )
    }

    override fun updateDrawState(ds: TextPaint) = Unit
}
