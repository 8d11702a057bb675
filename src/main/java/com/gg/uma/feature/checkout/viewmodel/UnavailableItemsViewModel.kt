/*
 * Holds the unavailable items, a description and the total checkout item count for data binding.
 * Each setter stores its value and then notifies the binding with that property's BR id. The
 * button label is worked out on each read by comparing the count with the list size.
 */
package com.gg.uma.feature.checkout.viewmodel

import androidx.databinding.Bindable
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems
import com.dornerel.mcommerce.android.util.Settings

class UnavailableItemsViewModel : BaseObservableViewModel() {

    @get:Bindable
    var unavailableItemsList: List<UnavailableItems>  = listOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.unavailableItemsList)
        }

    @get:Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    @get:Bindable
    var totalItemsCountAtCheckout: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalItemsCountAtCheckout)
        }

    @get:Bindable
    val buttonString: String
        get() = if(allItemsUnavailable())
                    Settings.GetSingltone().appContext.getString(R.string.back_to_shop)
                else
                    Settings.GetSingltone().appContext.getString(R.string.back_to_cart)

    /**
     * True only when the count equals the list size, for example 3 and 3. A null count never
     * matches, so the label then reads back_to_cart.
     */
    fun allItemsUnavailable():Boolean =
        totalItemsCountAtCheckout == unavailableItemsList.size
}
