/*
 * Builds NewRefundOrderConfirmationViewModel by wiring its dependencies by hand. A data mapper is
 * made from the context and BannerDisclaimerPreferences, a use case is built over that mapper, and
 * the view model is built over the use case. Any other requested class ends in an
 * IllegalArgumentException.
 */
package com.gg.uma.feature.refundorderconfirmation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.refundorderconfirmation.datamapper.RefundOrderConfirmationDataMapper
import com.gg.uma.feature.refundorderconfirmation.usecase.RefundOrderConfirmationUseCaseImpl
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences

/**
 *@Description used for creation of [NewRefundOrderConfirmationViewModel]
 * and its dependencies[RefundOrderConfirmationDataMapper] and [RefundOrderConfirmationUseCase]
 */
class RefundOrderConfirmationViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    /**
     * The cast to T holds because create returns the view model only after isAssignableFrom has
     * matched its class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewRefundOrderConfirmationViewModel::class.java)) {
            val dataMapper =
                RefundOrderConfirmationDataMapper(
                    context, BannerDisclaimerPreferences(
                        context))
            val refundOrderConfirmationUseCaseImpl = RefundOrderConfirmationUseCaseImpl(dataMapper)
            return NewRefundOrderConfirmationViewModel(
                refundOrderConfirmationUseCaseImpl) as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
