/*
 * Implements SaveScheduleSubscriptionUsecase as a pass-through: each method forwards its arguments
 * to the single injected SaveScheduleSubscriptionRepository and returns the repository's Resource
 * unchanged. The class keeps no state and adds no ordering, retry or caching of its own, so calls
 * may come in any order.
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
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepository
import com.dornerel.mcommerce.android.model.Payment

class SaveScheduleSubscriptionUsecaseImpl (private val subscriptionsListRepository: SaveScheduleSubscriptionRepository):
    SaveScheduleSubscriptionUsecase {

    /**
     * An override cannot redeclare a default, so the null default for
     * createSubscriptionSaveScheduleRequest comes from the interface; a null request is handed to
     * the repository as is.
     */
    override suspend fun fetchSaveScheduleSubscriptionList(method: SaveScheduleSubscriptionMethod, createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest?): Resource<SaveScheduleSubscriptionsRes> =
        subscriptionsListRepository.fetchSaveScheduleSubscriptionList(method,createSubscriptionSaveScheduleRequest)

    override suspend fun renewSubscription(request: RenewSubscription): Resource<RenewSubscription> {
        return subscriptionsListRepository.renewSubscription(request)
    }

    override suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse> {
        return subscriptionsListRepository.getScheduleOrderPreference()
    }

    override suspend fun fetchSubscriptionPreference(productId: String): Resource<GetSubscriptionPreferenceRes> {
        return subscriptionsListRepository.fetchSubscriptionPreference(productId)
    }

    /**
     * The uuid is forwarded unchanged, with no check for an empty string before the repository
     * call.
     */
    override suspend fun fetchSnsPToken(uuid: String):Resource<Payment> {
        return subscriptionsListRepository.fetchSnsPToken(uuid)
    }

    override suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse> {
        return subscriptionsListRepository.getTermsAndConditions()
    }

    /**
     * zipCode is passed through without trimming or format checks, so any validation is left to
     * the caller or the repository.
     */
    override suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse> {
        return subscriptionsListRepository.fetchSnsDeliveryStoreLocator(zipCode)
    }
}
