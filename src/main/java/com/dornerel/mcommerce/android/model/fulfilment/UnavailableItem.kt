/*
 * Holds one unavailable item for display. It has an observable visibility flag for data binding
 * and an accessibility description built from app resources through the Settings singleton.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import androidx.databinding.ObservableBoolean
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class UnavailableItem(
    val itemId: String? = null,
    val itemType: Int,
    val itemDescription: String? = null,
    val storeId: String? = null,
    var visibile: ObservableBoolean = ObservableBoolean(true),
    var lastItem: Boolean = false,
    var itemCount:Int = 0,
) {

    /**
     * Only itemType 201 gives the description plus a quantity plural for itemCount; any other type
     * prefixes the bullet string.
     */
    val contentDescription:String
        get() = if(isUnavailableItemTitleAvailable){
            "$itemDescription ${Settings.GetSingltone().getAppContext().resources.getQuantityString(R.plurals.order_history_plus_items, itemCount,"")}"
        }else{
            "${Settings.GetSingltone().getAppContext().getString(R.string.bullet_text)} $itemDescription"
    }
    val isUnavailableItemTitleAvailable: Boolean
        get() = itemType == 201
}
