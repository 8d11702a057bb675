/*
 * Builds ScheduleOrderViewModel instances for a ViewModelProvider, wiring in the context, an
 * account repository, and a save-subscription use case built on a new repository. Any other
 * requested class makes create throw.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.dornerel.mcommerce.android.repository.AccountRepository

class ScheduleOrderViewModelFactory(
    private val context: Context,
    private val accountRepository: AccountRepository = AccountRepository()
) :
    ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime, but the isAssignableFrom test guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test also passes when a supertype of ScheduleOrderViewModel is requested, since the
        // built instance is assignable to it.
        if (modelClass.isAssignableFrom(ScheduleOrderViewModel::class.java)) {
            return ScheduleOrderViewModel(
                context,
                accountRepository,
                SaveScheduleSubscriptionUsecaseImpl(SaveScheduleSubscriptionRepositoryImpl())
            ) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
