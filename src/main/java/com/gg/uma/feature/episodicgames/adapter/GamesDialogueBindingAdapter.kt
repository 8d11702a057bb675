/*
 * Makes the trailing "Official Rules" part of a bound TextView's text a tappable link, shown bold
 * and in the primary color. Data binding calls setClickable when a layout sets
 * onTextViewLinkClicked. The function wraps the current text in a SpannableString and adds three
 * spans over one range. It then sets the text back and installs LinkMovementMethod so taps reach
 * the span.
 */
package com.gg.uma.feature.episodicgames.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obdaria.menu.R
import com.gg.uma.base.listener.OnClick
import com.dornerel.mcommerce.android.util.BannerUtils

// Turns everything from "Official Rules" to the end of the text into a bold, colored link
@BindingAdapter("onTextViewLinkClicked")
fun setClickable(textView: TextView, onClick: OnClick<*>) {
    val text = SpannableString(textView.text)
    val currentView = textView
    // The link range starts at the first case-sensitive match of the phrase and runs to the end of
    // the text.
    val subString: String =
        textView.text.toString().substring(
            textView.text.toString().indexOf(
                "Official Rules",
                0,
                false
            ), textView.text.toString().length
        )
    // The callback receives null as its argument, and the cast lets an OnClick of any type
    // parameter be invoked.
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            @Suppress("UNCHECKED_CAST")
            (onClick as OnClick<Any?>).onClick(null)
        }
    }
    // Searching for the suffix lands on the phrase's own index: for "Play now. Official Rules" it
    // is 10, so the spans cover 10 to 24.
    val startIndex = TextUtils.indexOf(text.toString(), subString)
    text.setSpan(
        clickableSpan,
        startIndex,
        startIndex + subString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        startIndex + subString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text.setSpan(
        ForegroundColorSpan(
            BannerUtils.getResources().getColor(
                R.color
                    .uma_primary_1
            )
        ),
        startIndex,
        startIndex + subString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    currentView.setText(text)
    // Without a link movement method the TextView does not pass taps on to the ClickableSpan.
    currentView.movementMethod = LinkMovementMethod.getInstance()
}
