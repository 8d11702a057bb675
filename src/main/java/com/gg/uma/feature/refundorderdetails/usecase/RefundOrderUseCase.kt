/*
 * Declares the contract for turning a nullable refund response and order metadata into an ordered
 * list of UI rows.
 */
package com.gg.uma.feature.refundorderdetails.usecase

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse

interface RefundOrderUseCase {
    suspend fun getRefundOrderDetailsData(
    refundOrderObject: RefundOrderDetailsResponse?,
    serviceType: String?,
    orderNumber: String?,
    orderDate: String?
    ): List<BaseUiModel>
}
