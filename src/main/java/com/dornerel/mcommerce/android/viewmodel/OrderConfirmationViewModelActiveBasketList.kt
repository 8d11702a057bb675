/*
 * Supplies a fresh, empty SingleLiveEvent for basket lists on each invocation, so no two callers
 * share one event holder.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

private object OrderConfirmationViewModelActiveBasketList :
    Function0<SingleLiveEvent<List<BasketUiModel>>> {
    override fun invoke(): SingleLiveEvent<List<BasketUiModel>> {
        return SingleLiveEvent<List<BasketUiModel>>()
    }
}
