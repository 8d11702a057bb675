/*
 * Turns a list of basket UI models into data-bound header text, a basket count and a list of
 * ActiveBasket rows for checkout. updateBasketCountInView fills every property in one call: it
 * stores the count, rebuilds the row list, sets the "more" text when needed, and then builds the
 * bold header. Each bindable setter calls notifyPropertyChanged with its BR id, so the bound view
 * refreshes on every assignment. The Context supplies all strings and the banner name.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.databinding.Bindable
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.ActiveBasket
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class CheckoutActiveBasketViewModel(val context: Context): BaseObservableViewModel() {



    @get:Bindable
    var orderDescriptionWithCount: SpannableString? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.orderDescriptionWithCount)
        }

    @get:Bindable
    var totalBasketCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalBasketCount)
        }

    @get:Bindable
    var moreBasketsDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.moreBasketsDescription)
        }

    @get:Bindable
    var activeBasketList: List<ActiveBasket> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.activeBasketList)
        }

    fun updateBasketCountInView(activeBasketsList: List<BasketUiModel>) {

        totalBasketCount = activeBasketsList.size
        updateActiveBasketsList(activeBasketsList = activeBasketsList)
        // Order Text
        val basketLabel =
            context.resources.getString(R.string.marketplace_orders, totalBasketCount)
        // More order text
        if (totalBasketCount > 2) {
            // The first two baskets are treated as shown, and the text counts the rest, so 5
            // baskets give 3. With two or fewer baskets, this property is not written here and
            // keeps its previous value.
            val moreBasketCount = totalBasketCount - 2
            moreBasketsDescription =
                context.getString(R.string.marketplace_more_in_cart, moreBasketCount)
        }
        orderDescriptionWithCount = getHeaderDescriptionWithOrderCount(basketLabel)
    }
    /**
     * Inserts basketLabel into the availability string, then bolds the characters from the first
     * index of basketLabel up to that index plus its length, so only the count label is bold.
     */
    private fun getHeaderDescriptionWithOrderCount(basketLabel: String): SpannableString {
        val orderLabel =
            context.getString(R.string.marketplace_baskets_availability_for_checkout, basketLabel)
        val spannableString = SpannableString(orderLabel)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            orderLabel.indexOf(basketLabel),
            orderLabel.indexOf(basketLabel) + basketLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    private fun updateActiveBasketsList(activeBasketsList : List<BasketUiModel>) {
        // The banner name is looked up once per rebuild and used as the seller name for any basket
        // that has no seller name and is not a wine cart.
        val bannerName = context.getString(Banners.getCurrentBanner().displayName)
        val basketList = mutableListOf<ActiveBasket>()
        activeBasketsList.forEach { basketUiModel ->
            val basketLogo = if (CartCategory.isWineCartCategory(basketUiModel.cartCategory))
                R.drawable.vine_and_cellar_round_logo
            else getBasketLogo(basketUiModel.seller?.sellerId)
            // A seller name from the model takes precedence. Without one, wine carts use the wine
            // title and all others use the banner name.
            val basketSellerName =
                basketUiModel.seller?.sellerName ?: if (CartCategory.isWineCartCategory(
                        basketUiModel.cartCategory)) getString(R.string.vine_and_cellar_wine_title) else bannerName
            val sellerInfo = basketUiModel.seller
            basketList.add(ActiveBasket(basketLogo, basketSellerName, sellerInfo, basketUiModel.cartId, basketUiModel.cartCategory))
        }

        // Rows keep the input order. Assigning the whole list at once fires a single change
        // notification instead of one per basket.
        activeBasketList = basketList
    }

    /**
     * Seller ids are matched exactly and are case-sensitive. A null id or any other id falls back
     * to the small default logo.
     */
    private fun getBasketLogo(sellerId: String?): Int {
        return when{
            sellerId == "kehe" -> R.drawable.kehe_logo
            sellerId == "99ranch" -> R.drawable.ninety_nine_ranch_logo
            else -> R.drawable.logo_small
        }
    }

}
