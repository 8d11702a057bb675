/*
 * Binds a disclaimer model. For link-type disclaimers, one phrase in the title becomes a tappable
 * span that sends the matching link URL to the click listener. A feature flag picks the phrase,
 * "Terms & Conditions" or "here". The same flag choice is repeated when looking up the link entry,
 * so both places must change together.
 */
package com.gg.uma.feature.member.viewholder

import android.text.method.LinkMovementMethod
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpDisclaimerItemBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asClickableSpan

class FPBenefitsDisclaimerItemViewHolder(private val viewBinding: ViewHolderForUFpDisclaimerItemBinding, val clickListener: OnClick<BaseUiModel>) :
    BaseViewHolder<FPDisclaimerUiModel>(viewBinding.root) {

    override fun onBindData(data: FPDisclaimerUiModel) {
        viewBinding.model = data

        if(data.isLink())
            underlineText(data)

        viewBinding.executePendingBindings()
    }

    private fun underlineText(data: FPDisclaimerUiModel) {
        // With a null title nothing beyond the data binding is applied.
        data.title?.let { title ->

            val clickableText: String = if (UtilFeatureFlagRetriever.isFpCheckoutFlow2())
                "Terms & Conditions"
            else "here"
            val spannableContent = title.asClickableSpan(
                clickableString = clickableText,
                foregroundColorSpan = R.color.neutral_medium
            ) {
                // Takes the first link entry whose text contains the phrase, ignoring case. It is
                // null when the list is null or nothing matches.
                val linkUrl = data.linkStr?.find { clickStr ->
                    clickStr.linkText?.contains(
                        if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) "Terms & Conditions" else "here",
                        ignoreCase = true
                    ) == true
                }

                // Resolves to the matched entry's target, or to an empty string when there is no
                // match, so the listener always receives a non-null string.
                linkUrl?.linkTo.let {
                    linkUrl?.linkTo ?: ""
                }.let { linkUrlTo ->
                    // The listener is the view model, which takes any model: here the link URL.
                    (clickListener as OnClick<Any>).onClick(linkUrlTo, 0, "FRESH_PASS_TERMS", it)

                }
            }
            viewBinding.textViewTitle.apply {
                text = spannableContent
                // A clickable span only receives taps when the text view uses a link movement
                // method.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
