package com.gg.uma.feature.marketplace.viewholder

import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.obdaria.menu.R
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerDetailsUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerBannerBinding

/**
 * This viewHolder class is for the top banner view under
 * seller details, which shows the name of the seller &
 * the additional description details about the store.
 */
class SellerBannerViewHolder(
    internal val binding: ViewholderSellerBannerBinding,
    internal val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<SellerDetailsUiModel>(binding.root) {

    override fun onBindData(data: SellerDetailsUiModel) {
        binding.model = data

        // The clickable link is built only when both a description and an email are present.
        // Otherwise the description is left as the model binding sets it.
        if (!data.sellerDescription.isNullOrEmpty() && !data.email.isNullOrEmpty()) {
            val descText = data.sellerDescription ?: ""
            val keyword = "More info"
            // Case-insensitive, and only the first match is used.
            val start = descText.indexOf(keyword, ignoreCase = true)

            if (start != -1) {
                // Makes the "More info" part of the description clickable
                val click = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Reports the whole seller model with position 0 and an empty tag.
                        onClick.onClick(data, 0, "", null)
                    }
                }
                val spannable = SpannableString(descText).apply {
                    // Spans run from the keyword to the end of the text, not just over the
                    // keyword. For "Local farm. More info", start is 12 and the span covers 12 to
                    // 21.
                    setSpan(UnderlineSpan(), start, descText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(
                        click,
                        start, descText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(binding.root.context.getColor(R.color.uma_primary_1)),
                        start, descText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // Without LinkMovementMethod, taps never reach the ClickableSpan.
                binding.sellerDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.sellerDescription.text = spannable
            }
        }
        binding.executePendingBindings()
    }
}
