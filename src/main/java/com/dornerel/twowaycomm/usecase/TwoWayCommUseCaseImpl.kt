/*
 * Implements the use case by passing each call, with its arguments unchanged, straight to
 * TwoWayCommRepository. It adds no validation, mapping or caching, so whatever DataWrapper the
 * repository returns reaches the caller as it is.
 */
package com.dornerel.twowaycomm.usecase

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.twowaycomm.model.ChatHistoryResponse
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest
import com.dornerel.twowaycomm.repository.TwoWayCommRepository

/**
 * Holds no fields, so every instance behaves the same and one can be shared freely.
 */
class TwoWayCommUseCaseImpl : TwoWayCommUseCase {
    override suspend fun getTwilioToken(
        nwConfig: NetworkConfig<Parcelable>,
        userUUID: String
    ): DataWrapper<String> {
        // Calls are made on TwoWayCommRepository itself rather than on an injected instance, so
        // this class cannot be given a different repository.
        return TwoWayCommRepository.getTwilioToken(nwConfig, userUUID)
    }

    override suspend fun getTwilioChatHistory(
        nwConfig: NetworkConfig<Parcelable>,
        orderNumber: String
    ): DataWrapper<ChatHistoryResponse> =
        TwoWayCommRepository.getTwilioChatHistory(nwConfig, orderNumber)

    override suspend fun submitTwoWayChatFeedback(
        nwConfig: NetworkConfig<Parcelable>,
        model: TwoWayChatFeedbackRequest
    ): DataWrapper<Any> {
        return TwoWayCommRepository.submitTwoWayChatFeedback(nwConfig, model)
    }

}
