package com.gg.uma.databinding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.model.order.OrderDetails

/**
 * The website link of a SNAP EBT order row: a tap opens the order's page of the website
 * (OrderDetails.snap2WebUrl) in the browser. The row's listener and text view come with it from
 * the binding adapter that sets the span.
 */
class ClickToGotoWebPageSpan(
    private val clickListener: OrderHistoryAdapter.OnEditClickListener,
    private val textView: TextView,
    private val order: OrderDetails
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url = order.snap2WebUrl
        val uri = Uri.parse(if (url.startsWith("http")) url else "https://$url")
        try {
            textView.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No browser on the device: the tap does nothing.
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The binding adapter sets the colour and underline with their own spans.
        ds.isUnderlineText = true
    }
}
