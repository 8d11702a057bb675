/*
 * Binds the seller list header and builds its two-tone title text. onBindData gives the layout
 * both the header model and this holder, which lets binding expressions call
 * freeShippingSpannableString. The title strings come from landing data read from preferences
 * once, when the holder is created, not on each bind.
 */
package com.gg.uma.feature.marketplace.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerListHeaderUiModel
import com.gg.uma.util.Util.font
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistHeaderItemBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class SellerListHeaderViewHolder(private val binding: ViewholderSellerlistHeaderItemBinding) :
    BaseViewHolder<SellerListHeaderUiModel>(binding.root) {

    /**
     * Read only at construction and may be null, in which case both title parts fall back to empty
     * strings.
     */
    val mkpLandingData =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).mkpLandingData

    override fun onBindData(data: SellerListHeaderUiModel) {
        with(binding) {
            model = data
            // Exposes this holder to the layout so binding expressions can reach its public
            // members.
            holder = this@SellerListHeaderViewHolder
            executePendingBindings()
        }
    }

    /**
     * Builds two separately styled pieces and joins them. The first is greenTitle in bold with the
     * free-shipping green. The second is a space plus lightTitle in light weight with the category
     * heading color. For greenTitle "A" and lightTitle "B", the result reads "A B", with "A" green
     * and bold and " B" in the heading color.
     */
    fun freeShippingSpannableString(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val freeShipping = SpannableStringBuilder()
        //Apply color green
        val greenShadeColor = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.marketplace_free_shipping_color)
        val freeShippingSpan = ForegroundColorSpan(greenShadeColor)
        // Always 0 because the builder is still empty, so the span covers everything appended
        // inside the font block.
        val freeShippingStart = freeShipping.length
        freeShipping.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_bold)) {
            append(mkpLandingData?.mkpLanding?.greenTitle ?: "")
        }
        freeShipping.setSpan(freeShippingSpan, freeShippingStart, freeShipping.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(SpannedString(freeShipping))
        val orderTotal = SpannableStringBuilder()

        // Apply Category heading color
        val orderColor = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.marketplace_category_heading_color)
        val orderTotalSpan = ForegroundColorSpan(orderColor)
        val orderTotalStart = orderTotal.length
        orderTotal.font(ResourcesCompat.getFont(Settings.GetSingltone().appContext, com.dornerel.andztp.R.font.nunito_sans_light)) {
            // The leading space separates the two parts and is appended even when lightTitle is
            // missing.
            append(" " + (mkpLandingData?.mkpLanding?.lightTitle ?: ""))
        }
        orderTotal.setSpan(orderTotalSpan, orderTotalStart, orderTotal.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(SpannedString(orderTotal))
        return spannableStringBuilder
    }
}
