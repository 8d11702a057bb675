/*
 * Binds the trailing "see all" card of the wine carousel. The product model and click listener go
 * to the data-binding layout, then an underlined count label is written, and the same text becomes
 * the card's accessibility description.
 */
package com.gg.uma.feature.wineshop.viewholder

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemMoreBinding

class WineShopGlobalSearchCarouselMoreViewHolder(
    private val binding: ViewholderWineGlobalSearchCarouselItemMoreBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WineShopProductUiModel>(binding.root) {

    override fun onBindData(data: WineShopProductUiModel) {
        binding.dataModel = data
        binding.listener = onClick
        // productCount fills the format argument of global_search_wine_carousel_see_all_count, so
        // a count of 12 shows 12 inside that string.
        setSpannableText(binding.tvSeeall, data.productCount)
    }

    private fun setSpannableText(tvClickText: AppCompatTextView, productCount: Int) {
        val spannableContent = SpannableString(
            tvClickText.context.getString(
                R.string.global_search_wine_carousel_see_all_count,
                productCount
            )
        )
        // The span runs from index 0 to the full length, so the whole label is underlined.
        spannableContent.setSpan(UnderlineSpan(), 0, spannableContent.length, 0)
        tvClickText.text = spannableContent
        // The description is set on the card, not on the text view.
        binding.cardview.contentDescription = Util.getTextAsButton(spannableContent.toString())

    }
}
