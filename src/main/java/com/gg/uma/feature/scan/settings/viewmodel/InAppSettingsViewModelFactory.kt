/*
 * Creates InAppSettingsViewModel for a ViewModelProvider and supplies the UMASystemPreference
 * instance for the given context. A request for any other class throws IllegalArgumentException.
 */
package com.gg.uma.feature.scan.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference

class InAppSettingsViewModelFactory(
    private val context: Context
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(InAppSettingsViewModel::class.java)) {
            val preferenceInstance = UMASystemPreference.getInstance(context)
            // The unchecked cast matches because modelClass was checked as assignable from this
            // view model class.
            InAppSettingsViewModel(context, preferenceInstance) as T
        } else {
            throw IllegalArgumentException("Class not found:$modelClass")
        }
    }
}
