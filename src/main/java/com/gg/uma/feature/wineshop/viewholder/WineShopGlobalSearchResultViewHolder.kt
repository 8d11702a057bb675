/*
 * Binds a wine shop block in global search results: a delivery-date line, an underlined
 * call-to-action and a nested list of wines. Callers use bind, which passes the main activity view
 * model down to the carousel adapter; onBindData sets nothing. The date line joins the shipping
 * info's two display timestamps, reformatted with the checkout date formats, in one string
 * resource.
 */
package com.gg.uma.feature.wineshop.viewholder

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.wineshop.adapter.WineGlobalSearchCarouselAdapter
import com.gg.uma.feature.wineshop.uimodel.WcShippingInfo
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Calendar

class WineShopGlobalSearchResultViewHolder(
    private val binding: ViewholderWineGlobalSearchResultBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WineShopGlobalSearchUiModel>(binding.root) {

    override fun onBindData(data: WineShopGlobalSearchUiModel) {

    }

    fun bind(data: WineShopGlobalSearchUiModel, mainViewModel: MainActivityViewModel) {
        binding.dataModel = data
        binding.listener = onClick
        // Absent or incomplete shipping info yields an empty string, which clears the date view.
        binding.tvDate.text = getWineOrderDate(data.shippingInfo)
        setSpannableText(binding.tvClickText)
        // When wineDetails is null, the carousel keeps the adapter and rows from any earlier bind.
        data.wineDetails?.let {
            // The carousel adapter is attached only when none is set yet; later binds of this
            // holder hand it the wines of the result they show.
            val adapter = binding.rvGlobalSearchResults.adapter as? WineGlobalSearchCarouselAdapter
            if (adapter == null) {
                binding.rvGlobalSearchResults.adapter =
                    WineGlobalSearchCarouselAdapter(it, onClick, mainViewModel)
            } else {
                adapter.setData(it)
            }
        }
    }

    /**
     * Function to spannable the click text
     */
    private fun setSpannableText(tvClickText: AppCompatTextView) {
        val spannableContent = SpannableString(
            tvClickText.context.getString(
                R.string.global_search_wine_carousel_click
            )
        )
        // The whole label is underlined, and the same text, passed through getTextAsButton,
        // becomes the view's accessibility description.
        spannableContent.setSpan(UnderlineSpan(), 0, spannableContent.length, 0)
        tvClickText.text = spannableContent
        tvClickText.contentDescription =
            Util.getTextAsButton(spannableContent.toString())
    }

    private fun getWineOrderDate(shippingInfo: WcShippingInfo?): String {
        // One Calendar serves both timestamps; each parse replaces its time before that value is
        // formatted.
        val wineDate = Calendar.getInstance()
        var wineDateWithDays: String? = null
        // Both timestamps must be non-null and non-blank; a null shippingInfo, a null field or a
        // blank field all end in the empty-string return.
        if (shippingInfo?.displayMinArriveByTS != null && shippingInfo.displayArriveByTS != null) {
            if (shippingInfo.displayMinArriveByTS?.isNotBlank() == true && shippingInfo.displayArriveByTS?.isNotBlank() == true) {
                wineDate.time =
                    CheckoutViewModel.inputDateFormat.parse(shippingInfo.displayMinArriveByTS!!)
                val displayMinArriveByTS =
                    CheckoutViewModel.outputDateFormatNewCheckout.format(wineDate.time).toString()

                wineDate.time =
                    CheckoutViewModel.inputDateFormat.parse(shippingInfo.displayArriveByTS!!)
                val displayArriveByTS =
                    CheckoutViewModel.outputDateFormatNewCheckout.format(wineDate.time).toString()

                // The earliest arrival fills the first placeholder of wine_delivery_date and the
                // latest fills the second, so they appear in that order. The resource is read
                // through the application context from Settings.
                wineDateWithDays =
                    Settings.GetSingltone().appContext.getString(
                        R.string.wine_delivery_date,
                        displayMinArriveByTS,
                        displayArriveByTS
                    )
            } else {
                wineDateWithDays = ""
            }
        }
        return wineDateWithDays ?: ""
    }
}
