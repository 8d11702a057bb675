/*
 * Posts one live tracking result to the view model's liveTrackingOrderDetailsResponse; postValue
 * hands it to the main thread, so any thread may call post.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails

internal class LiveTrackingResponsePoster(private val model: OrderDetailsViewModel, private val details: LiveTrackingOrderDetails) {
    fun post() {
        model.liveTrackingOrderDetailsResponse.postValue(details)
    }
}
