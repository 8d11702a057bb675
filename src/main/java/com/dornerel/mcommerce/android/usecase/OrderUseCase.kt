/*
 * Declares how to fetch a personalization carousel and turn it into a quick-start last-purchase UI
 * model, or null; out-of-stock exclusion defaults on.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel

interface OrderUseCase {
    suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        banner: String?,
        excludeOOS: Boolean = true
    ): QuickStartLastPurchaseUiModel?
}
