/*
 * Builds ScheduleOrderFlowViewModel with its no-argument constructor for a ViewModelProvider.
 * isAssignableFrom also accepts a request for any supertype of that class, such as ViewModel
 * itself.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Any other view model class throws IllegalArgumentException.
 */
class ScheduleOrderFlowViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScheduleOrderFlowViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ScheduleOrderFlowViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
