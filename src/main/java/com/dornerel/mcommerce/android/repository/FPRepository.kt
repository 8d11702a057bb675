/*
 * Turns callback-based subscription and payment network requests into suspend functions that
 * return a status wrapper. Most methods get a network factory, register a one-off delegate whose
 * onSuccess or onError resumes the suspended coroutine, then queue the request and start the
 * connection. Before resuming, several success paths store side data: the subscription status
 * through FPUtils, or the payment tenders in PaymentPreferences. The customer GUID comes from the
 * shared userPreferences field. The last method instead hands off to another repository and yields
 * null when no customer UUID is stored.
 */
package com.dornerel.mcommerce.android.repository

import android.os.Handler
import android.os.Looper
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.android.network.model.ApiNetworkResult
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no request state of its own beyond userPreferences, so one instance can serve several
 * calls, each with its own delegate.
 */
class FPRepository {
    /**
     * Built once from the application context held by Settings; getUserGuid and
     * fetchCancelSubscription read the customer GUID from it at call time, and since it is a var a
     * caller may swap it before issuing requests.
     */
    var userPreferences : UserPreferences =
        UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * setCallBack must run before startNwConnection so the delegate is in place when the result
     * arrives; the coroutine stays suspended until onSuccess or onError resumes it. isPrebookMode
     * is passed through unchanged, defaulting to false.
     */
    suspend fun fetchDeliverySubscriptionPlans(isPrebookMode: Boolean? = false): DataWrapper<SubscriptionPlansResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SubscriptionPlansResponse> {
                // Wraps the full plans response as SUCCESS without checking whether it holds any
                // plans.
                override fun onSuccess(response: SubscriptionPlansResponse) {
                    continuation.resume(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                // Carries the network error's message and code into the FAILED wrapper so callers
                // can branch on the code.
                override fun onError(error: NetworkError) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                }
            }).fetchSubscriptionPlans(isPrebookMode).startNwConnection()
        }
    }

    /**
     * Reuses the plans request, without a prebook flag, and reduces it to a single alternative to
     * the plan the user is on.
     */
    suspend fun fetchDeliverySubscriptionChangePlan(currentPlanId:String?): DataWrapper<SubscriptionsList> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SubscriptionPlansResponse> {
                override fun onSuccess(response: SubscriptionPlansResponse) {
                    // Picks the first plan whose code differs from currentPlanId, ignoring case;
                    // for codes "MONTHLY" and "ANNUAL" with currentPlanId "monthly" the ANNUAL
                    // entry is returned. A null currentPlanId matches only null codes, so the
                    // first plan with a code is taken. If no plan differs or the list is missing,
                    // the result is still SUCCESS with null data, so callers must check the data.
                    var otherPlanOption : SubscriptionsList? = response.plansDetails?.subscriptions?.firstOrNull { !it.code.equals(currentPlanId, true) }
                    continuation.resume(
                        DataWrapper(
                            otherPlanOption,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                }
            }).fetchSubscriptionPlans().startNwConnection()
        }
    }

    /**
     * Method to check user subscription status
     */
    suspend fun fetchUserEnrollmentDetails(planId: String): DataWrapper<UserEnrollmentDetails> {
        // factoryClass is set to ErumsNetworkFactory::class just below, so the when yields a new
        // ErumsNetworkFactory rather than the shared instance from NetworkFactory, and the cast
        // after the when requires that type.
        return suspendCancellableCoroutine { continuation ->
            // Resolve the factory implementation for the requested class
            val factoryClass: KClass<*> = ErumsNetworkFactory::class
            (when (factoryClass) {
                // This is the branch matched for the fixed factoryClass, creating a fresh factory
                // for this one request.
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as ErumsNetworkFactory)
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<UserEnrollmentDetails> {
                    // Enrollment details are passed back unchanged; nothing is stored locally on
                    // this path.
                    override fun onSuccess(response: UserEnrollmentDetails) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString(), error.getErrorCode()
                            )
                        )
                    }
                }).fetchUserEnrollmentDetails(getUserGuid(), planId).startNwConnection()
        }
    }

    /**
     * Falls back to an empty string when no GUID is stored, so requests still go out with an empty
     * id instead of failing here.
     */
    private fun getUserGuid(): String {
        return userPreferences.safeCustGuID ?: ""
    }

    /**
     * Method to create or reinstate a delivery subscription
     * @param createSubscriptionRequest
     */
    suspend fun createOrReinstateSubscription(createSubscriptionRequest: CreateSubscriptionRequest, flowType : String ="" )
    : DataWrapper<CreateSubscriptionResponse> {
        // Uses the shared Erums factory instance and forwards flowType, which defaults to an empty
        // string.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CreateSubscriptionResponse> {
                    override fun onSuccess(response: CreateSubscriptionResponse) {
                        //save FP Subscription Status
                        val statusOfSubscription : String? = response.createSubscriptionRoot?.status
                        FPUtils.saveFPSubscriptionStatus(statusOfSubscription)
                        logDebug("FPRepository createOrReinstateSubscription", "Create subscription API Success", true)
                        // Records the outcome together with the request's activationType so the
                        // success and failure logs can be told apart by activation.
                        FPUtils.trackAppDLogsForCreateOrReinstateApi("After API success", createSubscriptionRequest.activationType)
                        // Resumes the caller first; the in-progress flag is cleared only
                        // afterwards by the delayed post below.
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        // Resets FPUtils.isCreateOrReinstateInProgress to false 1000 ms later on
                        // the main thread, so for about a second after the caller gets its result
                        // the flag still holds its earlier value.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                FPUtils.isCreateOrReinstateInProgress = false
                            },
                            1000L
                        )
                    }

                    // The error path logs the error, tracks it with the activationType, then
                    // resumes with FAILED.
                    override fun onError(error: NetworkError) {
                        logDebug("FPRepository createOrReinstateSubscription Error", "Error:$error")
                        FPUtils.trackAppDLogsForCreateOrReinstateApi("After API Failure $error",createSubscriptionRequest.activationType)
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString(), error.getErrorCode()
                            )
                        )
                        // Same one-second delayed reset as the success path, so the flag is
                        // cleared whichever way the request ends.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                FPUtils.isCreateOrReinstateInProgress = false
                            },
                            1000L
                        )
                    }
                }).createOrReinstateSubscription(createSubscriptionRequest, flowType).startNwConnection()
        }
    }

    /**
     * Creates a discounted delivery subscription
     * @param createSubscriptionRequest
     * @param flowType
     */
    suspend fun createDiscountSubscription(createSubscriptionRequest: CreateSubscriptionRequest, flowType : String ="" )
    : DataWrapper<CreateDiscountedSubscriptionResponse> {
        // Unlike createOrReinstateSubscription, this path neither tracks the activation type nor
        // touches isCreateOrReinstateInProgress.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CreateDiscountedSubscriptionResponse> {
                    override fun onSuccess(response: CreateDiscountedSubscriptionResponse) {
                        //save FP Subscription Status
                        val statusOfSubscription = response.subscriptionEnrollmentDetails?.currentPlan?.subscriptionStatus
                        FPUtils.saveFPSubscriptionStatus(statusOfSubscription)
                        logDebug("FPRepository createDiscountSubscription", "Create subscription API Success", true)
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        logDebug("FPRepository createDiscountSubscription Error", "Error:$error")
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString(), error.getErrorCode()
                            )
                        )
                    }
                }).createDiscountSubscription(createSubscriptionRequest, flowType).startNwConnection()
        }

    }

    /**
     * fetch saved payment methods of users
     */
    suspend fun fetchDeliverySubscriptionPaymentDetails(): DataWrapper<SubscriptionPaymentDetails> {
        // factoryClass is fixed to UcaNetworkFactory::class, so the when builds a new
        // UcaNetworkFactory, matching the cast that follows.
        return suspendCancellableCoroutine { continuation ->
            // Resolve the factory implementation for the requested class
            val factoryClass: KClass<*> = UcaNetworkFactory::class
            (when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as UcaNetworkFactory)
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SubscriptionPaymentDetails> {
                    // Stores the payment details before resuming, so code that reads
                    // PaymentPreferences right after the call returns sees the new values.
                    override fun onSuccess(response: SubscriptionPaymentDetails) {
                        response.let {
                           //store payment details locally
                            PaymentPreferences.instance.subscriptionPaymentDetails = it
                            // Takes the id of the first tender whose primaryPurpose equals
                            // "DELIVERY_SUBSCRIPTION"; with tenders A ("GROCERY") and B
                            // ("DELIVERY_SUBSCRIPTION") tid becomes B's id. No tenders, no match
                            // or a null id store an empty string, replacing any earlier tid.
                            PaymentPreferences.instance.tid =
                                it.tenders?.firstOrNull { tender-> tender.primaryPurpose == "DELIVERY_SUBSCRIPTION"}?.id ?: ""
                        }
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString(), error.getErrorCode()
                            )
                        )
                    }
                }).fetchDeliverySubscriptionPaymentDetails(getUserGuid()).startNwConnection()
        }
    }

    /**
     * fetch saved Wallet  methods of users
     */
    suspend fun fetchDeliverySubscriptionPaymentWalletDetails(fpPaymentApiConfigModel: FpPaymentApiConfigModel? = null): DataWrapper<PaymentWalletDetailsResponse> {
        // Same fixed UcaNetworkFactory selection as fetchDeliverySubscriptionPaymentDetails; the
        // optional config model, null by default, is passed to the request unchanged.
        return suspendCancellableCoroutine { continuation ->
            // Resolve the factory implementation for the requested class
            val factoryClass: KClass<*> = UcaNetworkFactory::class
            (when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as UcaNetworkFactory)
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PaymentWalletDetailsResponse> {
                    // Unlike the payment details call, the wallet response is returned without
                    // being saved to preferences.
                    override fun onSuccess(response: PaymentWalletDetailsResponse) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString(), error.getErrorCode()
                            )
                        )
                    }
                }).fetchDeliverySubscriptionPaymentWalletDetails(fpPaymentApiConfigModel).startNwConnection()
        }
    }

    /**
     * Fetch delivery subscription details
     */
    suspend fun fetchDeliverySubscriptionDetailsV2(): DataWrapper<SubscriptionsDetails> {
        // Fetches the current subscription for the stored GUID through the shared Erums factory.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().
            setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SubscriptionsDetails> {
                override fun onSuccess(response: SubscriptionsDetails) {
                    //save FP Subscription Status
                    val subscriptionData :FPSubscriptionData? = response.data
                    // Saves the enum name of the status, or null when either the data or its
                    // status is missing.
                    FPUtils.saveFPSubscriptionStatus(subscriptionData?.status?.name)
                    continuation.resume(
                        DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                    )
                }

                // This delegate takes a nullable NetworkError, so the message and code fall back
                // to empty strings in the FAILED wrapper.
                override fun onError(error: NetworkError?) {
                    // Only this error code is saved as the subscription status itself; any other
                    // error leaves the stored status as it was.
                    if(error?.getErrorCode() == "OSMS-SUBSCRIPTION-00015"){
                        FPUtils.saveFPSubscriptionStatus(error?.getErrorCode())
                    }
                    continuation.resume(
                        DataWrapper(
                            null, DataWrapper.STATUS.FAILED,
                            error?.getErrorString() ?: "",
                            error?.getErrorCode() ?: ""
                        )
                    )
                }
            }).fetchFPSubscriptionDetailsV2(getUserGuid()).startNwConnection()
        }
    }

    /**
     * Treats a success with null or empty data as a failure, so callers see SUCCESS only with at
     * least one cancellation reason.
     */
    suspend fun fetchDeliverySubscriptionCancelReasons(): DataWrapper<CancellationReasons> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CancellationReasons> {
                override fun onSuccess(response: CancellationReasons) {
                    if (response.data.isNullOrEmpty()) {
                        // The RESPONSE_EMPTY message and code stand in for a network error,
                        // letting callers handle an empty list like any other failure.
                        continuation.resume(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.getErrorMessage(),
                                NetworkErrorMessages.RESPONSE_EMPTY.getErrorCode()
                            )
                        )
                    } else {
                        continuation.resume(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(
                        DataWrapper(
                            null, DataWrapper.STATUS.FAILED,
                            error.getErrorString(), error.getErrorCode()
                        )
                    )
                }
            }).fetchSubscriptionCancelReasons().startNwConnection()
        }
    }

    /**
     * Same empty-data rule as fetchDeliverySubscriptionCancelReasons, but issues the V2 request
     * and returns the core DataWrapper type.
     */
    suspend fun fetchDeliverySubscriptionCancelReasonsV2(): CoreDataWrapper<CancellationReasons> {
        return suspendCancellableCoroutine { continuation ->
           NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CancellationReasons> {
                override fun onSuccess(response: CancellationReasons) {
                    if (response.data.isNullOrEmpty()) {
                        continuation.resume(
                            CoreDataWrapper(
                                null, CoreDataWrapper.STATUS.FAILED,
                                NetworkErrorMessages.RESPONSE_EMPTY.getErrorMessage(),
                                NetworkErrorMessages.RESPONSE_EMPTY.getErrorCode()
                            )
                        )
                    } else {
                        continuation.resume(
                            CoreDataWrapper(
                                response,
                                CoreDataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(
                        CoreDataWrapper(
                            null, CoreDataWrapper.STATUS.FAILED,
                            error.getErrorString(), error.getErrorCode()
                        )
                    )
                }
            }).fetchSubscriptionCancelReasonsV2().startNwConnection()
        }
    }

    /**
     * Reads the GUID straight from userPreferences with the same empty-string fallback as
     * getUserGuid; reasonItem, userComments and retentionEligibilityCheck are passed to the
     * request unchanged.
     */
    suspend fun fetchCancelSubscription(reasonItem: ReasonItem, userComments: String = "", retentionEligibilityCheck: Boolean?): CoreDataWrapper<CancelSubscriptionResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CancelSubscriptionResponse> {
                override fun onSuccess(response: CancelSubscriptionResponse) {
                    // The status saved after cancelling comes from cancelSubscriptionData and is
                    // null when that part of the response is absent.
                    val cancelSubscriptionData: CancelSubscriptionData? = response.cancelSubscriptionData
                    FPUtils.saveFPSubscriptionStatus(cancelSubscriptionData?.status)
                    continuation.resume(
                        CoreDataWrapper(
                            response, CoreDataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                // A failed cancellation leaves the stored subscription status untouched.
                override fun onError(error: NetworkError) {
                    continuation.resume(
                        CoreDataWrapper(
                            null, CoreDataWrapper.STATUS.FAILED,
                            error.getErrorString(), error.getErrorCode()
                        )
                    )
                }
            }).fetchCancelSubscription(userPreferences.safeCustGuID ?: "", reasonItem, userComments, retentionEligibilityCheck).startNwConnection()
        }
    }

    /**
     * Constants shared by all instances.
     */
    companion object {
        val TAG = "FPRepository"
        /**
         * Three subscription error codes in the same "OSMS-SUBSCRIPTION-" form as the code checked
         * in fetchDeliverySubscriptionDetailsV2.
         */
        val SUBSCRIPTION_ERRORS = listOf("OSMS-SUBSCRIPTION-0004", "OSMS-SUBSCRIPTION-00018", "OSMS-SUBSCRIPTION-00029")
    }

    /**
     * The customer's SnS subscriptions, with the frequencies they offer. Null when no customer UUID
     * is stored, as the request path needs it.
     */
    suspend fun getSnsAllSubscriptionPreferences(): ApiNetworkResult<SnSAllSubscriptionsRes>? =
        UserPreferences(Settings.GetSingltone().appContext).safeCustUuID?.let { custUuid ->
            SnSAllSubscriptionsRepositoryImpl().fetchSnSAllSubscriptionList(custUuid)
        }
}
