/*
 * Binds a savings-offer row and italicises the subtitle's first character when the subtitle equals
 * one specific string resource. The model is set on the binding first, then the styled text is
 * written directly to the subtitle TextView.
 */
package com.gg.uma.feature.member.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFpSubscribedSaveOffBinding
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class FPSaveOffViewHolder(private val binding: ViewholderFpSubscribedSaveOffBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data: FPSavingOffUiModel) {
        binding.model = data
        // The styling applies only when the subtitle is non-empty and exactly matches the resource
        // string. Any other subtitle keeps the plain text supplied by the binding.
        if (data.subtitle.isNotNullOrEmpty()) {
            if (data.subtitle == binding.root.resources.getString(R.string.fresh_pass_save_offer_organic_product_subtitle))
                data.subtitle?.let { changeOSubtitleStyle(it) }
        }
        binding.executePendingBindings()
    }

    /**
     * The span runs from index 0 to 1, so only the first character turns italic.
     * EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either edge.
     */
    private fun changeOSubtitleStyle(subTitle: String) {
        if (subTitle.isNotNullOrEmpty()) {
            val span = SpannableString(subTitle)
            val italicSpan = StyleSpan(Typeface.ITALIC)
            span.setSpan(italicSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvFreshPassSavingsItemSubTitle.text = span
        }
    }

}
