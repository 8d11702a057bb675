/*
 * Declares the suspend operations the schedule-and-save subscription code calls: loading or saving
 * the subscription list, renewing a subscription, and reading schedule and product preferences, a
 * payment token, terms and conditions, and the delivery store locator. Each result comes wrapped
 * in Resource.
 */
package com.gg.uma.feature.subscriptions.usecase

import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.dornerel.mcommerce.android.model.Payment

interface SaveScheduleSubscriptionUsecase {
    /**
     * The request defaults to null here, and overrides inherit that default, so callers may pass
     * only the method.
     */
    suspend fun fetchSaveScheduleSubscriptionList(
        method: SaveScheduleSubscriptionMethod, createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest? = null
    ): Resource<SaveScheduleSubscriptionsRes>

    /**
     * Renewal is typed to return the same RenewSubscription model it is given.
     */
    suspend fun renewSubscription(
        request: RenewSubscription
    ): Resource<RenewSubscription>

    suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse>
    suspend fun fetchSubscriptionPreference(productId: String): Resource<GetSubscriptionPreferenceRes>
    suspend fun fetchSnsPToken(uuid: String): Resource<Payment>

    suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse>
    suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse>
}
