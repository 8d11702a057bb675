/*
 * Declares the contract that turns a possibly null submitted-refund response into an ordered list
 * of UI models.
 */
package com.gg.uma.feature.refundorderconfirmation.usecase

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse

interface RefundOrderConfirmationUseCase {
    suspend fun getRefundConfirmationData(refundOrderSubmittedResponse: RefundOrderSubmittedResponse?): List<BaseUiModel>
}
