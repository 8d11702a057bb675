/*
 * Cuts a product title to a line limit once the text view has been laid out and appends a
 * clickable expand label. It runs as a one-shot global layout listener. It reads the laid-out line
 * count and visible line ends, rebuilds the text from the model's cfTitle, and links the label to
 * a toggle action that flips the model's expanded state.
 */
package com.gg.uma.feature.productdetail.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.ellipsizeWithSuffixForSpannableString

class ShowMoreLessLayoutListener(
    private val view: View,
    private val detail: ProductDetailUiModel,
    private val maxLine: Int,
    private val expandText: String,
    private val tv: AppCompatTextView,
    private val adapter: ProductDetailsAdapter,
    private val holder: ProductDetailsAdapter.ProductDetailsViewHolder
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first so it fires only once; setting new text below starts
        // another layout pass that would otherwise call this method again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        var displayableText: SpannableStringBuilder = SpannableStringBuilder(detail.cfTitle)
        // With maxLine 0 the cut point is the title's last index, and no ellipsis string is
        // passed.
        if (maxLine == 0) {
            displayableText = displayableText.ellipsizeWithSuffixForSpannableString(
                "\n$expandText",
                displayableText.length - 1
            )
        } else if (maxLine > 0 && tv.lineCount > maxLine) {
            // Only ellipsize when the text runs past the last visible line
            if (tv.text.toString().trim().length > tv.layout.getLineVisibleEnd(maxLine - 1)) {
                // Example: with maxLine 3 the cut point is the visible end of line index 2, which
                // is the third line.
                val lineEndIndex = tv.layout.getLineVisibleEnd(maxLine - 1)
                displayableText = displayableText.ellipsizeWithSuffixForSpannableString(
                    "\n$expandText",
                    lineEndIndex,
                    Settings.GetSingltone().appContext.resources.getString(R.string.ellipsis)
                )
            }
        }
        // set new text to textView
        tv.text = displayableText.asClickableSpan(
            clickableString = expandText,
            color = com.obrelia.sdk.R.color.colorPrimary,
            isUnderLine = true,
            clickHandler = ShowMoreLessToggleAction(detail, adapter, holder)
        )
        // The accessibility description gets the same text, label included.
        tv.contentDescription = displayableText
    }
}
