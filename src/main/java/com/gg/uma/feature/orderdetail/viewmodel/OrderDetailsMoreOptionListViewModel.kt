/*
 * Backs the order details "more" drawer: the bound moreOptionList supplies the CTA rows, and a tap
 * on a row posts a screen navigation and records an analytics modal click. Only the CHAT and
 * REFUND CTAs react here; every other tap goes only to the base handler.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

private const val TRACK_ORDER_DETAILS_MORE_DRAWER_CHAT_WITH_US_MODEL_CLICK =
    "order-details-more-drawer|chat-with-us"
private const val TRACK_ORDER_DETAILS_MORE_DRAWER_REFUND_MODEL_CLICK =
    "order-details-more-drawer|refund"

class OrderDetailsMoreOptionListViewModel : BaseViewModel(), OnClickAction<Any> {

    /**
     * The setter raises BR.moreOptionList so the bound list redraws; changing the list in place
     * does not notify, only assigning a new list does.
     */
    @get:Bindable
    var moreOptionList: List<OrderDetailsCTA> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.moreOptionList)
        }

    /**
     * Ignores modelClass and always returns a new OrderDetailsMoreOptionListViewModel.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderDetailsMoreOptionListViewModel() as T
        }
    }

    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)
        if (model is OrderDetailsCTA) {
            // Matching is by title string, so two CTAs sharing a title take the same branch; a
            // model whose title matches neither does nothing here.
            when (model.title) {
                OrderDetailsCTA.CHAT.title -> {
                    // Navigate to chat screen
                    screenNavigationLiveData.value =
                        ScreenNavigation(3054)
                    AdobeAnalytics.trackAction("modalClick",
                        AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, TRACK_ORDER_DETAILS_MORE_DRAWER_CHAT_WITH_US_MODEL_CLICK)
                    )
                }
                OrderDetailsCTA.REFUND.title -> {
                    // Navigate to refund screen
                    screenNavigationLiveData.value =
                        ScreenNavigation(3067)
                    AdobeAnalytics.trackAction("modalClick",
                        AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, TRACK_ORDER_DETAILS_MORE_DRAWER_REFUND_MODEL_CLICK))
                }
            }
        }
    }
}
