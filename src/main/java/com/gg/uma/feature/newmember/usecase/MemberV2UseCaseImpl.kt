package com.gg.uma.feature.newmember.usecase

import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.api.util.Utils
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.discountprogram.repository.DiscountProgramRepository
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse
import com.gg.uma.feature.newmember.datamapper.MemberV2DataMapper
import com.gg.uma.feature.newmember.model.MemberV2ApiResponseParamModel
import com.gg.uma.feature.reward.repository.RewardSummaryRepo
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DiscountProgramResponse
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.RewardSavings
import com.dornerel.mcommerce.android.model.SavingsObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MemberV2UseCaseImpl(private val memberV2DataMapper: MemberV2DataMapper,
                          private val fpRepository: FPRepository,
                          private val discountProgramRepository: DiscountProgramRepository,
                          private val rewardSummaryRepo: RewardSummaryRepo,
                          private val profileRepository: ProfileRepository
) : MemberV2UseCase {
    /**
     * Fetches and returns member program data, including savings and scorecard details.
     * This function retrieves the user's savings and scorecard data in parallel (if applicable based on certain conditions),
     * aggregates the results, and ensures the data retrieval is performed on an IO thread.
     * @return A Resource object containing the member program data or an error if the parsing fails.
     */

    override suspend fun getMemberV2Data(): Resource<MemberV2ApiResponseParamModel> {
        // The fetches run concurrently as children of this scope. If one throws rather than
        // returning an error Resource, the others are cancelled and the exception leaves this
        // function. A failed Resource only leaves its field null.
        return withContext(Dispatchers.IO) {
            val rewardsSavings = async { getRewardSavings() }
            val scoreCardData = async { fetchRewardScoreCard() }
            // When Fresh Pass is hidden or the household flag is off, no request is made and the
            // matching field stays null.
            val freshPassData =
                if (!Utils.hideFreshPass()) { async { fetchFreshPass() } } else { null }
            val familyMembersData = if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                async { fetchFamilyMembersData() }
            } else {
                null
            }
            val data = MemberV2ApiResponseParamModel(rewardsSavings.await().data,
                scoreCardData.await().data,
                freshPassData?.await()?.data,
                familyMembersData?.await()?.data)
            return@withContext if(!data.isNull()) {
                Resource.success(data)
            } else {
                Resource.error("parsingError", 1002, null, Exception("parsingError"))
            }
        }
    }

    override suspend fun getFreshPassSubscription(): Resource<Pair<String, String>> = withContext(
        Dispatchers.IO) {
        val freshPassData = if (!Utils.hideFreshPass()) { async { fetchFreshPass() } } else { null }
        val data = freshPassData?.await()?.data
        // fetchFreshPass always yields success with a Pair, so this error branch is reached when
        // Fresh Pass is hidden.
        return@withContext if(!data.isNull()) {
            Resource.success(data)
        } else {
            Resource.error("parsingError", 1002, null, Exception("parsingError"))
        }
    }

    /**
     * Fetches the current status of the account linking/merging.
     * This function initiates an asynchronous network request using a [NetworkFactory]
     * and returns the result wrapped in a [Resource] object. It utilizes [suspendCancellableCoroutine]
     * to support asynchronous execution with proper cancellation handling.
     * @return A [Resource] object containing the [MergeAccountStatusResponse] if the request is successful,
     * or an error object if the request fails.
     */
    override suspend fun getMergeAccountStatus(): Resource<MergeAccountStatusResponse> =
        suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MergeAccountStatusResponse> {
                override fun onSuccess(response: MergeAccountStatusResponse?) {
                    // A null body still resumes as success with null data.
                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    // The network error code arrives as text and is converted to an Int here. The
                    // V2 savings call passes it through unconverted.
                    continuation.resume(Resource.error(error.errorString, error.errorCode.toInt(),
                        null, Throwable("No data")))
                }
            }).getMergeAccountStatus(memberV2DataMapper.getCustomerId())
            .startNwConnection()
    }

    override suspend fun getDiscountProgram(): Resource<DiscountProgramResponse> {
        return discountProgramRepository.fetchDiscountProgram()
    }

    /**
     * Fetches the reward savings data.
     * @return A Resource object containing the Savings data.
     */
    suspend fun getRewardSavings(): Resource<Savings> =
        if (UtilFeatureFlagRetriever.isRemoveUcaRewardsApiEnabled()) {
            // The flag selects the generic V2 endpoint, which returns text amounts, over the
            // customer-id savings call.
            fetchRewardSavingsV2()
        } else {
            fetchRewardSavings()
        }

    /**
     *  private method provides a coroutine, adapted from a callback-based network operation into a structure using
     * suspendCancellableCoroutine. Access to the network is performed by [NetworkFactory], that is then started through the NWHandlerBaseNetworkModule.Delegate callback interface.
     * This utility enables the fetching of reward savings data asynchronously and handles both success and error scenarios.
     * @return The coroutine returns an instance of the Savings domain object (containing currentYearSavings and lifetimeSavings) or transforms error cases into a generic Resource pattern.
     * This design supports both successful outcomes and various error pathways (such as NumberFormatException when converting data).
     */
    private suspend fun fetchRewardSavingsV2(): Resource<Savings> =
        suspendCancellableCoroutine { continuation ->
            val response: (Resource<Savings>) -> Unit = { continuation.resume(it) }
            // A lambda, so each failure builds its own error Resource, with an empty code and no
            // message or cause.
            val errorResponse: () -> Resource<Savings> = { Resource.error(null, "", null, null) }
            // Each callback must resume the continuation exactly once, because a second resume
            // throws. Cancelling does not stop the request, and a resume after cancellation is
            // ignored.
            NetworkFactory.getGenericFactoryInstance().setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<RewardSavings> {
                    // Named response1 so the parameter does not shadow the local response lambda
                    // called just below.
                    override fun onSuccess(response1: RewardSavings?) {
                        response(
                            response1?.let { savings ->
                                try {
                                    Resource.success(
                                        Savings(
                                            null,
                                            SavingsObject(
                                                savings.currentYearSavings?.toDouble(),
                                                savings.lifetimeSavings?.toDouble()
                                            ),
                                            null,
                                            null,
                                        )
                                    )
                                } catch (_: NumberFormatException) {
                                    errorResponse()
                                }
                            } ?: errorResponse()
                        )
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.errorCode,
                                null,
                                Throwable("No data")
                            )
                        )
                    }
                }).fetchRewardSavingsV2(Settings.GetSingltone().appContext)
                .startNwConnection()
        }
    
    private suspend fun fetchRewardSavings(): Resource<Savings> =
        suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<Savings> {
            override fun onSuccess(response: Savings?) {
                continuation.resume(Resource.success(response))
            }

            override fun onError(error: NetworkError) {
                continuation.resume(Resource.error(error.errorString, error.errorCode,
                    null, Throwable("No data")))
            }
        }).fetchSavings(memberV2DataMapper.getCustomerId())
                .startNwConnection()
    }

    /**
     * Fetches the reward scorecard data.
     * @return A Resource object containing the Scorecard data.
     */
    suspend fun fetchRewardScoreCard(): Resource<Scorecard> {
        val response = rewardSummaryRepo.getRewardScoreCardAPIDataV2()
        // Any status other than SUCCESS becomes an error with code 0 and an empty message, and the
        // repository's own error details are dropped.
        return if (response.status == Status.SUCCESS) {
            Resource.success(response.data)
        } else {
            Resource.error("", 0, null, Throwable("No data"))
        }
    }

    /**
     * Fetches the fresh pass subscription details on an IO thread.
     * If the request fails with the subscription error code, the delivery subscription plans are used instead;
     * on other failures the error code is returned. On success the subtitle is built from the subscription details.
     * @return `Resource<Pair<String,String>>` containing the subtitle and the error code, if any.
     * @See [Resource]
     */

    suspend fun fetchFreshPass(): Resource<Pair<String, String>> = withContext(Dispatchers.IO) {
        // Fresh Pass failures still return success. The reason travels in the Pair, with first
        // holding the subtitle and second holding the error code, or "" when there is none.
        async {
            val response = fpRepository.fetchDeliverySubscriptionDetailsV2()
            if (response == null  || response.isSuccess.not()) {
                // String?.equals accepts a null receiver, so a null response lands in the else
                // branch and yields Pair("", ""). Only this one error code switches to the
                // plan-eligibility lookup.
                if (response?.errorCode.equals("OSMS-SUBSCRIPTION-00015",
                        ignoreCase = true)) {
                    val data = fetchDeliverySubscriptionPlans()
                    Pair(data.first, data.second)
                } else {
                    Pair("", response?.errorCode?:"")
                }
            } else {
                // The repository data must be a SubscriptionsDetails or null, otherwise the cast
                // throws. Null takes the status else branch and looks up the plans.
                getFreshPassSubTitle(response.data as SubscriptionsDetails?).let {
                    Pair(it.first, it.second)
                }
            }
        }.await().let { fresh ->
            Resource.success(fresh)
        }
    }

    private suspend fun fetchSubscriptionPlan() = fetchDeliverySubscriptionPlans().let { plan ->
        Pair(plan.first, plan.second)
    }

    /**
     * Call delivery subscription API to check delivery subscription eligibility
     */
    suspend fun fetchDeliverySubscriptionPlans(): Pair<String, String> = withContext(Dispatchers.IO) {
        return@withContext async {
            val response = fpRepository.fetchDeliverySubscriptionPlans()
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                (response.data as SubscriptionPlansResponse?)?.let { apiResponse ->
                    apiResponse.plansDetails?.subscriptions?.takeIf { it.size > 1 }?.sortBy { it.selected?.not() }
                    val subscriptions = apiResponse.plansDetails
                    handleSubscriptionResponse(subscriptions)
                } ?: handleSubscriptionResponse(null)
            } else {
                // A failed plan call returns no subtitle and passes on the repository's error
                // code.
                Pair("", response.errorCode)
            }
        }.await()
    }

    /**
     * Get Fresh Pass Subtitle based on subscription data
     * @param subscriptionsDetails : SubscriptionsDetails
     * @return Pair of the fresh pass subtitle and the error code, if any
     * @see SubscriptionsDetails
     */
    suspend fun getFreshPassSubTitle(subscriptionsDetails:SubscriptionsDetails?): Pair<String,String> {
        // A null details object or a null status goes to else, the same as CANCELLED.
        return when (subscriptionsDetails?.data?.status) {
            FPSubscriptionData.SubscriptionStatusTypes.ACTIVE,
            FPSubscriptionData.SubscriptionStatusTypes.TRIAL,
            FPSubscriptionData.SubscriptionStatusTypes.PENDING_ACTIVATION,
            FPSubscriptionData.SubscriptionStatusTypes.PENDING_CANCELLATION -> {
                // Active-like statuses show the monthly or annual subtitle. A null subscription
                // type falls back to the plan lookup.
                subscriptionsDetails?.data?.subscriptionType?.let { getSubscriptionPlanCycle(it) }
                    ?: fetchSubscriptionPlan()
            }
            FPSubscriptionData.SubscriptionStatusTypes.SUSPENDED -> {
                // Suspended members get the suspended subtitle filled with the renew text, with no
                // network call.
                Pair(BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_suspended,
                    BannerUtils.getString(R.string.new_member_fresh_pass_renew)), "")
            }
            FPSubscriptionData.SubscriptionStatusTypes.CANCELLED -> {
                fetchSubscriptionPlan()
            }
            else -> {
                fetchSubscriptionPlan()
            }
        }
    }

    /**
     * Get Subscription Plan Cycle i.e Monthly or Annual
     * @param subscriptionType : FPSubscriptionData.SubscriptionType
     * @return Pair<SubscriptionPlan subtitle, "">
     * @see FPSubscriptionData.SubscriptionType, Pair
     */
    fun getSubscriptionPlanCycle(subscriptionType: FPSubscriptionData.SubscriptionType): Pair<String, String> {
        // An exhaustive when over the enum, so adding a subscription type fails to compile until
        // it is handled here.
        return when (subscriptionType) {
            FPSubscriptionData.SubscriptionType.MONTHLY_PLAN -> Pair(BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_monthly), "")
            FPSubscriptionData.SubscriptionType.ANNUAL_PLAN -> Pair(BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_annual), "")
        }
    }

    /**
     * Check if no free trial is offered
     * @param subscriptionPlans : List of SubscriptionsList
     * @return Boolean, true if any plan has a zero trial duration and a no-trial campaign rule, else false
     */
    fun isNoFreeTrial(subscriptionPlans: ArrayList<SubscriptionsList>?): Boolean =
        subscriptionPlans?.any { it.trialDuration == 0 && it.campaignRules?.isNoTrial == true } ?: false

    /**
     * Get trial duration
     * @param subscriptionPlans : List of SubscriptionsList
     * @return Int
     * @see Int
     */
    private fun getTrialDuration(subscriptionPlans: ArrayList<SubscriptionsList>?): Int =
        subscriptionPlans?.find { it.isExtendedTrialDuration == true }?.trialDuration
            ?: subscriptionPlans?.firstOrNull()?.regularTrialDuration ?: 0


    /**
     * Get Fresh Pass subtitle based on subscription plan details
     * @param plansDetails : SubscriptionPlansDetails
     * @return Pair<FreshPassSubtitle, "">
     * @see Pair, SubscriptionPlansDetails
     */
    fun handleSubscriptionResponse(plansDetails: SubscriptionPlansDetails?): Pair<String, String> {
        return when {
            // Checked first, so a returning customer whose plans offer no trial still gets the
            // renew text rather than the subscribe text.
            isNoFreeTrial(plansDetails?.subscriptions) -> {
                Pair(
                    BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_suspended,
                        BannerUtils.getString(
                            R.string.new_member_fresh_pass_renew
                        )),
                    ""
                )
            }
            !plansDetails?.returningCustomer.isNull() && plansDetails?.returningCustomer == true -> {
                Pair(
                    BannerUtils.getString(
                        R.string.new_member_fresh_pass_subtitle_suspended,
                        BannerUtils.getString(
                            R.string.new_member_fresh_pass_subscribe
                        )
                    ), ""
                )
            }
            else -> {
                // Prefers the trialDuration of the first extended-trial plan. If there is none, or
                // its trialDuration is null, it uses the first plan's regularTrialDuration,
                // otherwise 0. For example, [regular 30, extended 60] gives 60, and with no
                // extended plan it gives 30.
                val trialDuration = getTrialDuration(plansDetails?.subscriptions)
                if (trialDuration != 0) {
                    Pair(
                        BannerUtils.getString(
                            R.string.new_member_fresh_pass_trial_subtitle,
                            getTrialDuration(plansDetails?.subscriptions).takeIf { it != 0 }
                                ?: BannerUtils.getString(R.string.empty)
                        ), ""
                    )
                } else {
                    // A trial duration of 0 means no subtitle is shown.
                    Pair(
                        "", ""
                    )
                }
            }
        }
    }

    /**
     * Fetches the family members details from the profile repository.
     * @return A [Resource] containing the [FamilyMembersDetailsResponse] upon success,
     *         or an error resource in case of failure.
     */
    suspend fun fetchFamilyMembersData(): Resource<FamilyMembersDetailsResponse> {
        val response = profileRepository.fetchFamilyMembersDetails()
        // Same rule as the scorecard: any status other than SUCCESS collapses to an error with
        // code 0.
        return if (response.status == DataWrapper.STATUS.SUCCESS) {
            Resource.success(response.data)
        } else {
            Resource.error("", 0, null, Throwable("No data"))
        }
    }

}
