/*
 * Wraps an order Items entry as an observable view model that exposes display-ready strings for an
 * out-of-stock row. Every getter reads the wrapped item on each access, so nothing is cached. The
 * two button-visibility properties notify data binding through BR ids when they are set.
 */
package com.gg.uma.feature.reviewsubstitutions.model

import android.view.View

import androidx.databinding.Bindable

import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.util.Util
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.util.Settings

import java.text.NumberFormat
import java.util.Locale

class OutOfStockData(
    private val outOfStockData: Items,
) : BaseObservableViewModel() {
    /**
     * The formatter is fixed to the US locale, so prices use the dollar format whatever the device
     * locale is.
     */
    private val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    private val PRODUCT_DISPLAY_TYPE_WEIGHT = "3"

    val title: String
        get() = outOfStockData.itemName ?: ""
    val titleDescription: String
        get() = Util.productNameDescriptionADA(title)

    /**
     * When displayType equals PRODUCT_DISPLAY_TYPE_WEIGHT, this shows the ordered weight, for
     * example 1.5 becomes "1.5 lb". Otherwise it shows "Qty: " followed by the quantity.
     */
    val qty: String
        get() =
            if (outOfStockData.displayType == PRODUCT_DISPLAY_TYPE_WEIGHT) {
                "${outOfStockData.orderedWeight} lb"
            } else {
                "Qty: ${outOfStockData.quantity}"
            }

    /**
     * This uses the same branch as qty, but resolves string resources through the Settings app
     * context to build the spoken description.
     */
    val qtyContentDescription: String
        get() =
            if (outOfStockData.displayType == PRODUCT_DISPLAY_TYPE_WEIGHT) {
                Settings.GetSingltone()
                    .getAppContext().resources
                    .getString(R.string.product_weight_selected, "${outOfStockData.orderedWeight}")
            } else {
                Settings.GetSingltone()
                    .getAppContext().resources
                    .getString(R.string.product_quantity, "${outOfStockData.quantity}")
            }

    /**
     * When bpnNum is null, this returns an empty string instead of null.
     */
    fun getOriginalImageURL() = outOfStockData.bpnNum?.let { ProductImageDimension.CART.getImageUrl(it) }
       ?: ""

    @get:Bindable
    var buttonApproveVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonApproveVisibility)
        }

    @get:Bindable
    var buttonRefundVisibility: Int = View.VISIBLE
        set(buttonRefundVisibility) {
            field = buttonRefundVisibility
            notifyPropertyChanged(BR.buttonRefundVisibility)
        }

    fun getFormattedPrice(price: String?): String {
        return format.format(price?.toDouble() ?: 0.0)
    }
}
