/*
 * Renders a disclaimer row whose title can carry tappable links. onBindData passes the model to
 * data binding. When the model reports links, underlineText finds each link text in the title and
 * puts underline, clickable and colour spans on the same range through three small helpers. It
 * then installs the spanned text with link movement and accessibility support.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.view.ViewCompat
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewHolderLoyaltyhubDisclaimerItemBinding
import com.dornerel.mcommerce.android.util.Settings

/**
 * This class is represents the viewholder for the Loyaltyhub four you screen disclaimer section
 * */

class LoyaltyHubForUDisclaimerViewHolder(
    private val viewBinding: ViewHolderLoyaltyhubDisclaimerItemBinding,
    internal val clickListener: OnClick<BaseUiModel>,
) :
    BaseViewHolder<LoyaltyHubForUDisclaimerUiModel>(viewBinding.root) {
    override fun onBindData(data: LoyaltyHubForUDisclaimerUiModel) {
        viewBinding.apply {
            model = data
            // Spans are built only for disclaimers that report links; other rows get no span work
            // here.
            if (data.isLink()) {
                underlineText(data)
            }
            executePendingBindings()
        }
    }

    private fun underlineText(data: LoyaltyHubForUDisclaimerUiModel) {
        val spannableString = SpannableString(data.title)
        // Indices hold the range of the current link
        var startIndx = 0
        var endIndx = 0
        // The first entry's linkText is found by its first occurrence in the title and every later
        // entry by its last, so for "Terms and Terms" with two "Terms" links the ranges are 0..5
        // and 10..15. A null linkText searches for the empty string, which gives 0..0 for the
        // first entry and title-length..title-length for later ones.
        data.linkStr?.forEachIndexed { index, s ->
            if (index == 0) {
                startIndx = data.title?.indexOf(string = s.linkText ?: "") ?: 0
                endIndx = startIndx + (s.linkText?.length ?: 0)
            }
            if (index >= 1) {
                // Later links use the last occurrence, so the same text twice gets two spans:
                // 10..15 in the example above.
                startIndx = data.title?.lastIndexOf(string = s.linkText ?: "") ?: 0
                endIndx = startIndx + (s.linkText?.length ?: 0)
            }
            // The same start and end feed all three spans, so underline, tap target and colour
            // cover the same characters.
            setUnderLineSpan(spannableString, startIndx, endIndx)
            setClickableSpan(spannableString, startIndx, endIndx, s.linkTo)
            setColorSpan(spannableString, startIndx, endIndx)
        }
        // The text is assigned only after every span is attached. LinkMovementMethod routes taps
        // to the ClickableSpan, and the ViewCompat call exposes those spans to accessibility
        // services.
        viewBinding.textViewTitle.text = spannableString
        viewBinding.textViewTitle.movementMethod = LinkMovementMethod.getInstance()
        ViewCompat.enableAccessibleClickableSpanSupport(viewBinding.textViewTitle)
    }

    /**
     * Null arguments fall back to an empty 0..0 range, and a null string skips the span; the other
     * two helpers follow the same pattern.
     */
    private fun setUnderLineSpan(
        spannableString: SpannableString? = null,
        startIndex: Int? = null,
        endIndex: Int? = null
    ) {
        spannableString?.setSpan(
            UnderlineSpan(),
            startIndex ?: 0,
            endIndex ?: 0,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun setColorSpan(
        spannableString: SpannableString? = null,
        startIndex: Int? = null,
        endIndex: Int? = null
    ) {
        spannableString?.setSpan(
            ForegroundColorSpan(Settings.GetSingltone().appContext.getColor(R.color.fp_plan_txt_color)),
            startIndex ?: 0,
            endIndex ?: 0,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun setClickableSpan(
        spannableString: SpannableString? = null,
        startIndex: Int? = null,
        endIndex: Int? = null,
        linkTo: String? = null
    ) {

        // Each span gets this holder and its own linkTo, so two links in one title keep separate
        // targets.
        spannableString?.setSpan(
            LinkClickableSpan(
                this@LoyaltyHubForUDisclaimerViewHolder,
                linkTo = linkTo
            ),
            startIndex ?: 0,
            endIndex ?: 0,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}
