/*
 * Turns callback-based network handlers for subscriptions, schedule-order preferences, the
 * subscription payment token, terms and conditions and delivery store lookup into suspend
 * functions that return a Resource. Each method builds one handler, passes it an anonymous
 * Delegate and calls startNwConnection, then suspends until the delegate resumes the coroutine. On
 * success the response is wrapped with Resource.success. On failure the NetworkError is logged and
 * its errorString, httpStatus and cause are wrapped in Resource.error with null data. The class
 * declares no fields, and the four methods that need the customer id read it from UserPreferences
 * on every call, so calls need no particular order.
 */
package com.gg.uma.feature.subscriptions.repository

import com.gg.uma.feature.subscriptions.handler.HandleSNSTermsAndConditions
import com.gg.uma.feature.scheduleorder.nwhandler.HandleSNSDeliveryStoreLocator
import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.handler.HandleRenewScheduleAndSaveSubscriptions
import com.gg.uma.feature.subscriptions.handler.HandleSaveScheduleSubscriptions
import com.gg.uma.feature.subscriptions.handler.HandleSubscriptionPreference
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.HandleFetchSNSPreference
import unnamed.HandleSNSCheckoutPayment

/**
 * Repository implementation whose methods all follow the same shape: build a handler, suspend
 * until its Delegate reports back, then map the result to a Resource so callers never see the
 * callback API.
 */
class SaveScheduleSubscriptionRepositoryImpl : BaseRepository(),
    SaveScheduleSubscriptionRepository {

    /**
     * Sends the given method and optional request to HandleSaveScheduleSubscriptions unchanged,
     * including a null request, along with the stored customer id. It returns the handler's
     * SaveScheduleSubscriptionsRes as success, or the network error as an error Resource. Because
     * safeCustUuID is turned into text with toString(), a null id would be sent as the text
     * "null", whereas getScheduleOrderPreference sends an empty string instead.
     */
    override suspend fun fetchSaveScheduleSubscriptionList(
        method: SaveScheduleSubscriptionMethod,
        createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest?
    ):
            Resource<SaveScheduleSubscriptionsRes> =
        suspendCancellableCoroutine { continuation ->
            HandleSaveScheduleSubscriptions(
                method,
                createSubscriptionSaveScheduleRequest,
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString(),
                object :
                    NWHandlerBaseNetworkModule.Delegate<SaveScheduleSubscriptionsRes> {
                    // Resuming comes before logging, so the caller continues as soon as the result
                    // arrives. The delegate must call onSuccess or onError at most once in total,
                    // because resuming the same continuation twice throws IllegalStateException.
                    override fun onSuccess(response: SaveScheduleSubscriptionsRes) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "SubscriptionList",
                            "Save And Schedule Subscription API Success",
                            true
                        )
                    }

                    // Logs the whole NetworkError through its string form before handing control
                    // back, so the details are recorded even if the caller only inspects the
                    // Resource message.
                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "Save And Schedule Subscription API",
                            "Error: $error",
                            true
                        )
                        // Maps the failure into the shared error shape used by every method here:
                        // errorString as the message, httpStatus as the code, no data, and a
                        // Throwable built around the original cause. If the coroutine was already
                        // cancelled, the continuation ignores this resume, and the request itself
                        // is not stopped by this code.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }

    /**
     * Posts the RenewSubscription request with the stored customer id. The success data has the
     * same RenewSubscription type as the input, taken from the handler's response rather than from
     * the request object passed in.
     */
    override suspend fun renewSubscription(request: RenewSubscription): Resource<RenewSubscription> =
        suspendCancellableCoroutine { continuation ->
            HandleRenewScheduleAndSaveSubscriptions(
                request,
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString(),
                object : NWHandlerBaseNetworkModule.Delegate<RenewSubscription> {
                    // Here the response parameter is non-null, so a success Resource from this
                    // method carries data whenever onSuccess is reached.
                    override fun onSuccess(response: RenewSubscription) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "RenewSubscription",
                            "RenewSubscription API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "RenewSubscription API",
                            "Error: $error",
                            true
                        )
                        // Same error mapping as the other methods, so callers can handle failures
                        // from every method in the same way.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }

    /**
     * Takes no arguments and fetches the schedule-order preference for the current customer. If
     * safeCustUuID is null, the elvis operator sends an empty string rather than failing.
     */
    override suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleFetchSNSPreference(
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID ?: "",
                object : NWHandlerBaseNetworkModule.Delegate<ScheduleOrderResponse> {
                    // The response is nullable here, so Resource.success may hold null data, and
                    // callers must check the data even when the status is success.
                    override fun onSuccess(response: ScheduleOrderResponse?) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "ScheduleOrderResponse",
                            "Schedule Order Preference API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "Schedule Order Preference API",
                            "Error: $error",
                            true
                        )
                        // An error Resource always carries null data, so callers cannot get a
                        // partial ScheduleOrderResponse from a failed call.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }


    /**
     * Looks up the subscription preference for one productId and passes it to
     * HandleSubscriptionPreference together with the customer id. An empty or unknown productId is
     * not checked here, and any rejection comes back through onError.
     */
    override suspend fun fetchSubscriptionPreference(
        productId: String
    ):
            Resource<GetSubscriptionPreferenceRes> =
        suspendCancellableCoroutine { continuation ->
            HandleSubscriptionPreference(
                productId,
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString(),
                object : NWHandlerBaseNetworkModule.Delegate<GetSubscriptionPreferenceRes> {
                    // The response is non-null, unlike the nullable responses in
                    // getScheduleOrderPreference and the SNS methods.
                    override fun onSuccess(response: GetSubscriptionPreferenceRes) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "SubscriptionList",
                            "Save And Schedule Subscription API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "Save And Schedule Subscription API",
                            "Error: $error",
                            true
                        )
                        // Wraps the failure in the same error shape, with null data and the cause
                        // wrapped in a new Throwable.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }

    /**
     * Unlike the methods above, this one takes the uuid from its caller instead of reading it from
     * UserPreferences, so the caller decides whose payment data is requested.
     */
    override suspend fun fetchSnsPToken(uuid: String): Resource<Payment> =
        suspendCancellableCoroutine { continuation ->
            HandleSNSCheckoutPayment(
                uuid,
                object : NWHandlerBaseNetworkModule.Delegate<Payment> {
                    // A nullable Payment may be returned as success data, so a successful call
                    // does not guarantee that a Payment is present.
                    override fun onSuccess(response: Payment?) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "SnsPaymentResponse",
                            "SNS Payment Validation API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "SNS Payment Validation API",
                            "Error: $error",
                            true
                        )
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }

    /**
     * Needs no customer id or other input, because the handler is built with only its delegate.
     */
    override suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleSNSTermsAndConditions(
                object : NWHandlerBaseNetworkModule.Delegate<TermsAndConditionsResponse> {
                    // The response may be null, and it is still reported as success.
                    override fun onSuccess(response: TermsAndConditionsResponse?) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "SnsTermsAndConditions",
                            "SNS Terms And Conditions API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "SNS Terms And Conditions API",
                            "Error: $error",
                            true
                        )
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }

    /**
     * Passes zipCode to the locator handler exactly as given, with no format or empty check in
     * this method.
     */
    override suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleSNSDeliveryStoreLocator(
                zipCode,
                object : NWHandlerBaseNetworkModule.Delegate<SNSDeliveryStoreLocatorResponse> {
                    // A null locator response still produces Resource.success, so callers must
                    // tell "no data" apart from an error by checking the data rather than the
                    // status.
                    override fun onSuccess(response: SNSDeliveryStoreLocatorResponse?) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "SnsDeliveryStoreLocator",
                            "SNS Delivery Store Locator API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "SNS Delivery Store Locator API",
                            "Error: $error",
                            true
                        )
                        // Same error mapping as every other method here, keeping the httpStatus so
                        // callers can react to the status code.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection()
        }
}
