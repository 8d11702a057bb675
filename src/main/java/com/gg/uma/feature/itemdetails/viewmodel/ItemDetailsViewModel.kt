package com.gg.uma.feature.itemdetails.viewmodel

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCase
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * These codes are strings, so they must be compared with string values, not integers.
 */
private const val HTTP_STATUS_CONVERSATION_ALREADY_CREATED = "10"
private const val HTTP_STATUS_CONVERSATION_NOT_POSSIBLE_TO_CREATE = "12"
private const val HTTP_STATUS_CONVERSATION_ERROR = "400"
private const val BEHIND_SCHEDULE = "behind-schedule"
private const val DRIVE_ON_THE_WAY = "drive-on-the-way"
private const val READY_FOR_DELIVERY = "ready-for-delivery"
private const val LATE_PICK_ALERT = "late-pick-alert"
const val SUBSTITUTE = "substitute"
const val CAS_SUBSTITUTION_APPROVE_CLICK = "cas-items-to-review|substitutions-approve"
const val CAS_SUBSTITUTION_DECLINE_CLICK = "cas-items-to-review|substitutions-decline"

open class ItemDetailsViewModel(private val itemDetailsUseCase: ItemDetailsUseCase,
                           private val reviewSubSubstitutionUseCase: ReviewSubstitutionUseCase,
                           private val orderDetailsUseCase: OrderDetailsUseCase) : BaseViewModel() {

    val navigateToBuyItAgainFragment by lazy { SingleLiveEvent<Boolean>() }
    val showRefundBlockDialog by lazy { SingleLiveEvent<Boolean>() }

    /**
     * This plain field has no observers; views only see it when they read it.
     */
    var showProgress = false

    /**
     * Must be called from a coroutine; subclasses that override it should still clear showProgress
     * on the main thread.
     */
    open suspend fun handleReviewSubApproveDeclineResponse(response: Any?) {
        // Hide the progress indicator on the main thread once the response is handled
        withContext(Dispatchers.Main) {
            showProgress = false
        }
    }
}
