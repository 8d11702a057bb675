/*
 * Declares the suspend calls behind subscription scheduling: saving or fetching schedule
 * subscriptions, order preferences, a Payment by uuid, renewal, per-product preference, terms and
 * conditions, and delivery store lookup by zip code. Each one returns its response wrapped in a
 * Resource, never as a bare or nullable value.
 */
package com.gg.uma.feature.subscriptions.repository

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

interface SaveScheduleSubscriptionRepository {
    /**
     * Pairs a SaveScheduleSubscriptionMethod with a request that may be null; every parameter of
     * the other calls is non-null.
     */
    suspend fun fetchSaveScheduleSubscriptionList(method: SaveScheduleSubscriptionMethod,
                                createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest?
    ): Resource<SaveScheduleSubscriptionsRes>


    suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse>

    suspend fun fetchSnsPToken(uuid: String): Resource<Payment>

    /**
     * Renewal returns the same RenewSubscription type it receives.
     */
    suspend fun renewSubscription(request: RenewSubscription): Resource<RenewSubscription>
    suspend fun fetchSubscriptionPreference(productId:String): Resource<GetSubscriptionPreferenceRes>

    suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse>
    suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse>
}
