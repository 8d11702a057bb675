/*
 * Declares the suspending operations for getting a Twilio token by user UUID, loading chat history
 * by order number and submitting chat feedback, each taking a NetworkConfig and returning a
 * DataWrapper.
 */
package com.dornerel.twowaycomm.usecase

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.twowaycomm.model.ChatHistoryResponse
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest

interface TwoWayCommUseCase {
    suspend fun getTwilioToken(nwConfig: NetworkConfig<Parcelable>, userUUID: String): DataWrapper<String>
    suspend fun getTwilioChatHistory(nwConfig: NetworkConfig<Parcelable>, orderNumber: String): DataWrapper<ChatHistoryResponse>
    /**
     * The success payload is typed as Any, so callers get no typed body back from a submission.
     */
    suspend fun submitTwoWayChatFeedback(nwConfig: NetworkConfig<Parcelable>, model: TwoWayChatFeedbackRequest): DataWrapper<Any>
}
