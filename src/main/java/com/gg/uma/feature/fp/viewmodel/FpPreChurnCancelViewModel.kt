/*
 * Drives a subscription-cancellation flow: it loads cancellation reasons, sends a cancel request
 * with the chosen reason and comment, and then routes the user either to a retention discount
 * offer or to a cancellation confirmation. Compose state holds the form fields and the request
 * status. LiveData and StateFlow expose screen content, and SingleLiveEvent carries one-shot
 * navigation and failure messages. A cancel call with retentionEligibilityCheck true stores
 * discount prices in _discountUiState. loadDiscountData merges those prices into text from the
 * loyalty hub mapper, so the cancel call has to finish first or the merge is skipped. Titles with
 * "%@" placeholders are split into three parts to build styled text and accessible text.
 */
package com.gg.uma.feature.fp.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.fp.ui.FpDiscountScreenUiState
import com.gg.uma.feature.fp.ui.FpPreDiscountScreenUiState
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.util.FPUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.model.RetentionPlanDiscounts
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FpPreChurnCancelViewModel(
    private val fPRepository: FPRepository,
    private val aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference,
    accountRepository: AccountRepository
) : FPBaseViewModel(fPRepository = fPRepository, mAccountRepository = accountRepository) {
    /**
     * Status of the latest network call, read by the UI; each request sets it to Success or Failed
     * when it finishes.
     */
    enum class ApiLoadingState {
        Loading,
        Success,
        Failed,
    }

    /**
     * Starts as Loading. cancelSubscription sets it back to Loading before each request, but
     * fetchDeliverySubscriptionCancelReasonsV2 does not.
     */
    var apiLoadingState by mutableStateOf(ApiLoadingState.Loading)
    /**
     * The chosen reason and free-text comment that cancelSubscription sends; clearData resets both
     * to empty values.
     */
    var fpCancelReasonItem by mutableStateOf(ReasonItem())
    var userComment by mutableStateOf("")

    /**
     * Assigned only when a successful cancel response has non-null data; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cancelSubscription: CancelSubscriptionResponse

    /**
     * Assigned only on the retention path when at least one discount plan exists; otherwise it
     * stays uninitialized.
     */
    lateinit var fpPlanOptionsUiModel: FPPlanOptionsUiModel

    /**
     * One-shot navigation events, so a re-subscribing observer does not navigate again.
     */
    val fpPreChurnNavigationSingleLiveData by lazy {
        SingleLiveEvent<FPPreChurnNavigationEvent>()
    }

    /**
     * Carries the repository errorCode or the exception message, either of which may be null.
     */
    val fpCancelApiFailedEvent by lazy {
        SingleLiveEvent<String>()
    }

    private val _preDiscountUIState = MutableLiveData<FpPreDiscountScreenUiState>(FpPreDiscountScreenUiState.Initial)
    val preDiscountUiState: LiveData<FpPreDiscountScreenUiState> get() = _preDiscountUIState

    /**
     * Starts as an empty CancellationReasons; a successful response with null data also resets it
     * to empty.
     */
    private val _cancelApiResponseFlow = MutableStateFlow(CancellationReasons())
    val cancelApiResponseFlow: StateFlow<CancellationReasons> get() = _cancelApiResponseFlow.asStateFlow()

    private val _discountUiState = MutableLiveData<FpDiscountScreenUiState>(FpDiscountScreenUiState.Initial)
    val discountUiState: LiveData<FpDiscountScreenUiState> get() = _discountUiState

    sealed class FPPreChurnNavigationEvent {
        data object NavigateToPreDiscountScreen : FPPreChurnNavigationEvent()
        data class NavigateToCancelConfirmationScreen(val status: String, val renewalDate: String) :
            FPPreChurnNavigationEvent()
    }

    /**
     * Created lazily with the application context taken from the Settings singleton.
     */
    private val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext())
    }

    fun loadPreDiscountData() {
        viewModelScope.launch {
            // Whatever the mapper returns replaces the previous pre-discount state.
            _preDiscountUIState.value = loyaltyHubDataMapper.getFpPreDiscountUiModel(aemAppLoyaltyHubPreference)
        }
    }

    fun loadDiscountData() {
        viewModelScope.launch {
            val discountUiModel = loyaltyHubDataMapper.getFpDiscountUiModel(aemAppLoyaltyHubPreference)
            // The current state, which holds the prices that cancelSubscription stored on the
            // retention path.
            val freeTrialUiModel = _discountUiState.value

            // Merges only when both states are Success. Example: title "Save %@ %@ a month" with
            // prices "4.99" and "9.99" gives the description "Save 4.99 original price 9.99 a
            // month", and every "%@" in the disclaimer becomes "9.99".
            if (discountUiModel is FpDiscountScreenUiState.Success &&
                freeTrialUiModel is FpDiscountScreenUiState.Success
            ) {
                _discountUiState.value = discountUiModel.copy(
                    titleContentDescription = titleContentDescription(
                        discountUiModel.title,
                        freeTrialUiModel.discountedPrice,
                        freeTrialUiModel.regularPrice
                    ),
                    annotatedTitle = annotateDiscountedTitle(
                        discountUiModel.title,
                        freeTrialUiModel.discountedPrice,
                        freeTrialUiModel.regularPrice,
                        color = HeadingToken.Color.NeutralHighInverse.color
                    ),
                    discountedPrice = freeTrialUiModel.discountedPrice,
                    regularPrice = freeTrialUiModel.regularPrice,
                    disclaimer = discountUiModel.disclaimer.replace(
                        delimiter,
                        freeTrialUiModel.regularPrice
                    ),
                    disclaimerContentDescription = FPUtils.getPriceCardSubTextAda(
                        discountUiModel.disclaimer.replace(
                            delimiter,
                            freeTrialUiModel.regularPrice
                        )
                    ).orEmpty()
                )
            } else {
                // Otherwise the mapper state is used as-is, which drops any prices stored earlier.
                _discountUiState.value = discountUiModel
            }
        }
    }

    fun fetchDeliverySubscriptionCancelReasonsV2() {
        viewModelScope.launch {
            val response = fPRepository.fetchDeliverySubscriptionCancelReasonsV2()

            // On failure the previous reasons stay in the flow; only the loading state changes.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                apiLoadingState = ApiLoadingState.Success
                _cancelApiResponseFlow.value = response.data ?: CancellationReasons()
            } else {
                apiLoadingState = ApiLoadingState.Failed
            }
        }
    }

    fun cancelSubscription(
        retentionEligibilityCheck: Boolean = false
    ) {
        // Set synchronously before the coroutine starts, so the UI shows loading right away.
        apiLoadingState = ApiLoadingState.Loading

        viewModelScope.launch {
            try {
                val response = fPRepository.fetchCancelSubscription(
                    reasonItem = fpCancelReasonItem,
                    userComments = userComment,
                    retentionEligibilityCheck = retentionEligibilityCheck,
                )

                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    val cancelSubscriptionResponse = response.data
                    // When data is null, no navigation is sent, yet the state still ends as
                    // Success below.
                    if (cancelSubscriptionResponse != null) {
                        this@FpPreChurnCancelViewModel.cancelSubscription = cancelSubscriptionResponse
                        // Takes the retention path only when the server reports eligibility and
                        // the caller asked for the check; otherwise the flow goes to confirmation.
                        if (cancelSubscriptionResponse.cancelSubscriptionData?.isEligibleForRetentionDiscounts == true &&
                            retentionEligibilityCheck
                        ) {
                            // Only the first discount plan is used. It is converted to a
                            // SubscriptionsList and passed to the base-class plan helpers.
                            cancelSubscriptionResponse.cancelSubscriptionData.retentionPlanDiscounts
                                .orEmpty()
                                .firstOrNull()
                                ?.mapToSubscriptionList()
                                ?.let {
                                    setPlansData(arrayListOf(it))
                                    fpPlanOptionsUiModel = getFPPlanOptionsUiModel(it, false, true)
                                }

                            // Each price falls back to "0" when the list is empty or the price is
                            // null; loadDiscountData later reads these prices.
                            _discountUiState.value =
                                FpDiscountScreenUiState.Success(
                                    discountedPrice =
                                        cancelSubscriptionResponse.cancelSubscriptionData.retentionPlanDiscounts
                                            .orEmpty()
                                            .firstOrNull()
                                            ?.planPrice?.toString() ?: "0",
                                    regularPrice =
                                        cancelSubscriptionResponse.cancelSubscriptionData.retentionPlanDiscounts
                                            .orEmpty()
                                            .firstOrNull()
                                            ?.regularPlanPrice?.toString()
                                            ?: "0"
                                )

                            fpPreChurnNavigationSingleLiveData.value =
                                FPPreChurnNavigationEvent.NavigateToPreDiscountScreen
                        } else {
                            // Clears the reason and comment before confirmation, so a later cancel
                            // starts with an empty form.
                            clearData()
                            fpPreChurnNavigationSingleLiveData.value =
                                FPPreChurnNavigationEvent.NavigateToCancelConfirmationScreen(
                                    status =
                                        cancelSubscriptionResponse.cancelSubscriptionData
                                            ?.status
                                            .orEmpty(),
                                    renewalDate =
                                        cancelSubscriptionResponse.cancelSubscriptionData?.curentPlanExpiryDate?.let {
                                            // Reformats the expiry date as, for example, "March
                                            // 05, 2025"; a null expiry gives an empty string.
                                            TimeUtil.formattedDate(
                                                date = it,
                                                inpuDateFormat = inputDateFormat,
                                                outputFormat = "MMMM dd, yyyy"
                                            )
                                        }.orEmpty()
                                )
                        }
                    }
                    apiLoadingState = ApiLoadingState.Success
                } else {
                    apiLoadingState = ApiLoadingState.Failed
                    fpCancelApiFailedEvent.value = response.errorCode
                }
            } catch (e: Exception) {
                apiLoadingState = ApiLoadingState.Failed
                fpCancelApiFailedEvent.value = e.message
            }
        }
    }

    /**
     * Copies the fields one to one; numeric prices become strings through toString, and null
     * prices stay null.
     */
    private fun RetentionPlanDiscounts.mapToSubscriptionList(): SubscriptionsList =
        SubscriptionsList(
            code = this.code,
            monthlyCost = this.monthlyCost,
            planPriceDetail = this.planPriceDetail,
            planPrice = this.planPrice?.toString(),
            regularPlanPrice = this.regularPlanPrice?.toString(),
            discountDuration = this.discountDuration,
            campaignRules = this.campaignRules,
            campaignTitle = this.campaignTitle,
            campaignType = this.campaignType,
            caption = this.caption,
            pricingDetailLine1 = this.pricingDetailLine1,
            pricingDetailLine2 = this.pricingDetailLine2,
        )

    /**
     * Builds the title with the discounted price in plain text and the regular price struck
     * through at half opacity.
     */
    private fun annotateDiscountedTitle(
        title: String,
        discountedPrice: String,
        regularPrice: String,
        color: Color
    ): AnnotatedString =
        buildAnnotatedString {
            val parts = title.split(delimiter)
            // Works only for exactly two "%@" tokens (three parts); any other count produces an
            // empty title.
            if (parts.size == 3) {
                append(parts[0])
                append(discountedPrice)
                append(" ")
                withStyle(
                    style =
                        SpanStyle(
                            color = color.copy(alpha = 0.5f),
                            textDecoration = TextDecoration.LineThrough
                        )
                ) {
                    // Removes spaces from the middle segment, so the struck-through span starts
                    // right at the regular price.
                    append(parts[1].replace(" ", ""))
                    append(regularPrice)
                }
                append(parts[2])
            } else {
                append("")
            }
        }

    /**
     * Spoken version of the same title, with "original price" put in place of the strike-through
     * styling; it also returns empty unless there are exactly three parts.
     */
    private fun titleContentDescription(
        title: String,
        discountedPrice: String,
        regularPrice: String
    ): String {
        val parts = title.split(delimiter)
        return if (parts.size == 3) {
            "${parts[0]}$discountedPrice original price${parts[1]}$regularPrice${parts[2]}"
        } else {
            ""
        }
    }

    /**
     * Resets the cancel form; it runs on the confirmation path and may also be called by the UI.
     */
    fun clearData() {
        fpCancelReasonItem = ReasonItem()
        userComment = ""
    }

    /**
     * Placeholder token in titles and disclaimers; it is used only inside functions called after
     * construction, so declaring it last does not matter.
     */
    private val delimiter = "%@"
}
