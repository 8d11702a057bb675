/*
 * Data-binding adapter for the "model" and "onClick" attributes. For role 0 it finds the first
 * occurrence of a string resource in the text and makes it bold and tappable, and a tap sends the
 * model to onClick. Any other role leaves the text as it is.
 */
package com.gg.uma.feature.fp.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

@BindingAdapter("model", "onClick")
fun setClickable(textView: TextView, model: FPDialogueUIModel, onClick: OnClick<*>) {
    // show click on "Peak at the possibilities"
    when(model.role){
        0 -> {
            val spannable = SpannableString(textView.text)
            val target = BannerUtils.getString(R.string.a_peak_at_the_possibliites_clickable_span)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener's type argument is unknown here, so it is cast to accept this
                    // model.
                    @Suppress("UNCHECKED_CAST")
                    (onClick as OnClick<FPDialogueUIModel>).onClick(model)
                }
            }
            // Finds the first match only, so later repeats of the phrase stay plain.
            val start = TextUtils.indexOf(spannable.toString(), target)
            val end = start + target.length
            spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.text = spannable
            // Without a link movement method the ClickableSpan would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
