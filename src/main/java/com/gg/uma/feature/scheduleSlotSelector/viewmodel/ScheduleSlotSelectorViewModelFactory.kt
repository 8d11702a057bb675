/*
 * Creates ScheduleSlotSelectorViewModel for a ViewModelProvider. It hands the view model the two
 * stored preference objects and a new use case backed by a new repository on every create call.
 */
package com.gg.uma.feature.scheduleSlotSelector.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.scheduleSlotSelector.repository.ScheduleSlotSelectorRepositoryImpl
import com.gg.uma.feature.scheduleSlotSelector.usecase.ScheduleSlotSelectorUseCaseImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

class ScheduleSlotSelectorViewModelFactory (
    private val userPreferences: UserPreferences,
    private val aemSupportPreferences: AEMSupportPreferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScheduleSlotSelectorViewModel::class.java)) {
            // The unchecked cast holds because the isAssignableFrom check means the requested type
            // is this view model or a supertype of it.
            return ScheduleSlotSelectorViewModel(userPreferences, aemSupportPreferences, ScheduleSlotSelectorUseCaseImpl(ScheduleSlotSelectorRepositoryImpl())) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
