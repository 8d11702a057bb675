/*
 * Binds the chat privacy policy notice. It sets the policy text from a string resource, finds the
 * link phrase inside that text, and spans that phrase so it takes the row's current text color.
 * The model's dismissible flag decides whether the close icon shows, which color resource the text
 * uses, and whether the phrase is bolded. Tapping the close icon sends the model to the optional
 * click callback. All spans are placed on a copy of the text, which is assigned back only at the
 * end.
 */
package com.gg.uma.feature.itemdetails.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPrivacyPolicyBinding

class ChatPrivacyPolicyViewHolder(
    private val viewBinding: LayoutYourOrderPrivacyPolicyBinding,
    private val onClick: OnClickAction<BaseUiModel>?
) : BaseViewHolder<YourOrderChatPrivacyPolicy>(viewBinding.root) {
    override fun onBindData(data: YourOrderChatPrivacyPolicy) {
        viewBinding.model = data
        viewBinding.tvPrivacyPolicy.text =
            viewBinding.tvPrivacyPolicy.context.getString(R.string.chat_privacy_policy_text)

        // The copy is taken before any spans exist, so each bind starts from unstyled text even
        // when the holder is reused.
        val spannable = SpannableString(viewBinding.tvPrivacyPolicy.text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            // The color is read at draw time, so the phrase follows whichever text color the
            // dismissible branch below sets.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = viewBinding.tvPrivacyPolicy.currentTextColor
            }
        }

        val icon = AppCompatResources.getDrawable(
            viewBinding.root.context,
            com.dornerel.pharmacy.R.drawable.unified_close_icon
        )

        icon?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        viewBinding.ivIcon.setOnClickListener {
            onClick?.onClickAction(data)
        }

        val textToCheckForBold = viewBinding.tvPrivacyPolicy.context.getString(R.string.chat_privacy_policy_url_text)


        // The phrase must occur in the policy text. If it is absent, indexOf returns -1 and
        // setSpan throws for a negative start. For example, a phrase found at index 9 with length
        // 14 spans 9 to 23.
        val startIndex = viewBinding.tvPrivacyPolicy.text.indexOf(textToCheckForBold)
        val endIndex = startIndex + textToCheckForBold.length
        // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the phrase and does not grow when text is
        // inserted at its edges.
        spannable.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvPrivacyPolicy.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        if (data.isDismissible){
            viewBinding.ivIcon.visibility = View.VISIBLE
            viewBinding.tvPrivacyPolicy.setTextColor(
                AppCompatResources.getColorStateList(
                    viewBinding.tvPrivacyPolicy.context,
                    com.dornerel.pharmacy.R.color.common_color_2A2928
                )
            )
            // The bold text appearance covers the same range as the clickable span, so only the
            // link phrase is bolded.
            val boldSpan = TextAppearanceSpan(
                viewBinding.root.context,
               com.dornerel.andztp.R.style.fontNunitoSansBold
            )
            spannable.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }else{
            viewBinding.ivIcon.visibility = View.GONE
            viewBinding.tvPrivacyPolicy.setTextColor(
                AppCompatResources.getColorStateList(
                    viewBinding.tvPrivacyPolicy.context,
                    com.dornerel.pharmacy.R.color.common_color_535250
                )
            )
            // Padding is cleared only for non-dismissible notices.
            viewBinding.tvPrivacyPolicy.setPadding(0,0,0,0)
        }
        viewBinding.tvPrivacyPolicy.text = spannable

        // Without a link movement method, the TextView does not send touches to the clickable
        // span.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

    }
}
