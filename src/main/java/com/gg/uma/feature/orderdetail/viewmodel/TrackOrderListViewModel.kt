/*
 * Holds the tracking entries for an order's shipment list and opens a web view for a chosen
 * tracking link, logging an analytics action first. The list setter fires a data-binding change so
 * bound views refresh, and sellerId must be set before navigateToWebView for it to reach the
 * analytics event.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

private const val TRACK_ORDER_MODEL_CLICK = "order-details-shipment-links|shipment-links"
class TrackOrderListViewModel : BaseViewModel() {

    /**
     * Every assignment notifies BR.trackingOrdersList, even one with an equal list, while changing
     * the list in place notifies nothing.
     */
    @get:Bindable
    var trackingOrdersList: List<TrackingOrdersObject> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.trackingOrdersList)
        }


    var sellerId: String = ""

    fun navigateToWebView(trackOrderUrl: String) {
        trackCTAClickAction()
        screenNavigationLiveData.value = ScreenNavigation(3059, Bundle().apply {
            // The receiving screen reads the link from the bundle under the TRACK_ORDER_URL key.
            putString("TRACK_ORDER_URL", trackOrderUrl)
        })
    }

    private fun trackCTAClickAction() {
        AdobeAnalytics.trackAction("modalClick",
            hashMapOf<DataKeys, Any>().apply {
                this[DataKeys.MODAL_LINK] = TRACK_ORDER_MODEL_CLICK
                // An empty sellerId leaves SELLER_ID out of the event instead of sending a blank
                // value.
                if (sellerId.isNotEmpty()) {
                    this[DataKeys.SELLER_ID] = sellerId
                }
            })
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TrackOrderListViewModel() as T
        }
    }

}
