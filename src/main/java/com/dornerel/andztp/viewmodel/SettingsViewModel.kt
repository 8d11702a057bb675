/*
 * Turns taps on the settings screen's payments, FAQ and terms entries into CALLBACK values on the
 * event LiveData for the observing screen to act on; the settings are held but not read here.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.util.ZTPSettings

class SettingsViewModel(val settings: ZTPSettings, app: Application)
    : BaseObservableViewModel(app) {

    /**
     * Starts at NONE, and each click handler below overwrites it with one value.
     */
    val event = MutableLiveData(CALLBACK.NONE)

    fun onPaymentsClicked() {
        event.value = CALLBACK.PAYMENTS
    }

    fun onFAQClicked() {
        event.value = CALLBACK.FAQ
    }

    fun onTermsClicked() {
        event.value = CALLBACK.TERMS
    }

    enum class CALLBACK{NONE, PAYMENTS, FAQ, TERMS}

    /**
     * Ignores modelClass and always returns a SettingsViewModel.
     */
    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsViewModel(settings, application) as T
        }
    }
}
