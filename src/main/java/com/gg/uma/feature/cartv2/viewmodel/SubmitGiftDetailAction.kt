/*
 * Sends one cart's gift details through the model's checkout repository, hides the progress bar,
 * and passes the response to the model's gift result handler. On success it also logs an analytics
 * action for add and delete submissions. The inputs are fixed at construction, and submit must run
 * inside a coroutine.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.dornerel.mcommerce.android.nwhandler.HandleAddUpdateGiftServiceType
import com.dornerel.mcommerce.android.util.analytics.GiftingAdobeAnalytics

internal class SubmitGiftDetailAction(
    private val model: MarketplaceViewModel,
    private val cartId: String,
    private val isGift: Boolean,
    private val to: String?,
    private val from: String?,
    private val giftMessage: String?,
    private val submitType: GiftDetailSubmitType,
    private val serviceType: String,
) {
    suspend fun submit() {
        val response =
            model.checkoutRepository.submitGiftMessageDetail(
                cartId,
                isGift,
                to.orEmpty(),
                from.orEmpty(),
                giftMessage.orEmpty(),
                HandleAddUpdateGiftServiceType.TYPE_CART,
            )
        // postValue lets this run off the main thread, and it runs for both success and failure
        // responses.
        model._isProgressBarShown.postValue(ProgressBarData(false))
        model.giftSubmitResultHandler.handleGiftSubmitResult(response, submitType, serviceType)
        if (response.isSuccess()) {
            val trackingAction =
                when (submitType) {
                    GiftDetailSubmitType.ADD -> "gift-order-fc|save"
                    GiftDetailSubmitType.DELETE -> "gift-order-fc|remove-gift-option"
                    else -> null
                }
            if (trackingAction != null) {
                GiftingAdobeAnalytics.trackActionForGifting(
                    "modalClick",
                    trackingAction,
                    "isFromCart",
                )
            }
        }
    }
}
