/*
 * Renders a disclaimer row whose title can hold two tappable phrases: a banner-specific phrase and
 * "FreshPass". Each phrase is matched to a link in the model's link list. A tap sends that link's
 * target, tagged with a fixed string, to the shared click listener.
 */
package com.gg.uma.feature.member.viewholder

import android.text.method.LinkMovementMethod
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpCardTermsItemBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan

class ForUFPComparisionTermsViewHolder(private val viewBinding: ViewHolderForUFpCardTermsItemBinding, val clickListener: OnClick<BaseUiModel>) :
    BaseViewHolder<FPDisclaimerUiModel>(viewBinding.root) {

    override fun onBindData(data: FPDisclaimerUiModel) {
        viewBinding.model = data
        // Only titles the model marks as links get spans; other rows keep the text bound from the
        // layout.
        if (data.isLink()) {
            underlineText(data)
        }
        viewBinding.executePendingBindings()
    }

    /**
     * With a null title this returns before touching the view. The banner phrase is the resource
     * format filled with the current banner's display name. It must be built the same way for both
     * the span and the link lookup, or the lookup finds nothing.
     */
    private fun underlineText(data: FPDisclaimerUiModel) {
        val text = data.title ?: return
        val bannerPhraseFormat = viewBinding.textViewTitle.context.getString(R.string.rewards_for_u_title)
        val bannerName = Settings.GetSingltone().appContext.getString(Banners.getCurrentBanner().displayName)
        val bannerPhrase = String.format(bannerPhraseFormat, bannerName)

        // The two spans are chained, so the title ends up with both phrases clickable and coloured
        // white. Each handler takes the first link whose text contains its phrase, ignoring case,
        // and passes an empty string when none matches. The listener is cast to OnClick<Any>
        // because the payload is a String, not a BaseUiModel.
        viewBinding.textViewTitle.text = text.asClickableSpan(
            bannerPhrase,
            foregroundColorSpan = com.obrelia.sdk.R.color.white,
            clickHandler = {
                val uri = data.linkStr?.find { link -> link.linkText?.contains(bannerPhrase, true) == true }?.linkTo?:""
                (clickListener as OnClick<Any>).onClick(uri, 0, "banner_for_u", it)
            }
        ).asClickableSpan("FreshPass",
            foregroundColorSpan = com.obrelia.sdk.R.color.white, clickHandler = {
                val uri = data.linkStr?.find { link -> link.linkText?.contains("FreshPass", true) == true }?.linkTo?:""
                (clickListener as OnClick<Any>).onClick(uri, 0, "FRESH_PASS_TERMS", it)
            })
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        viewBinding.textViewTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
