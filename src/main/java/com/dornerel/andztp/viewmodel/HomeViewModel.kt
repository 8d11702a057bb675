/*
 * Backs the pay-at-store home layout with one bindable flag, and sends nonce delete requests to a
 * repository built once from wallet settings taken from the given ZTPSettings. The result of each
 * request is observed and only logged, and nothing is fed back to the screen. The nested Factory
 * lets a ViewModelProvider build it with the settings and application it needs.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.repository.GetCpNonceValidationRepository
import com.dornerel.andztp.BR
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * The pay-at-store home: whether the tabs show, and the delete of a ConnectPay nonce left from an
 * earlier launch, whose outcome is only logged.
 */
class HomeViewModel(val settings: ZTPSettings, application: Application) :
    BaseObservableViewModel(application) {
    private val tag = "HomeViewModel"
    private val getCpNonceValidationRepository = GetCpNonceValidationRepository(Utils.getWalletSettings(settings))

    @get:Bindable
    var showTabs = false
        set(value) {
            field = value
            // Notifies the single showTabs binding, then notifyChange marks every bound property
            // as changed, so all expressions on observing layouts are evaluated again.
            notifyPropertyChanged(BR.showTabs)
            notifyChange()
        }

    fun fetchCpNonceValidationDelete(cpNonceValidationRequestDelete: GetCpNonceValidationRequestDelete) {
        getCpNonceValidationRepository.fetchCpNonceValidationDelete(cpNonceValidationRequestDelete)
            .observeForever { response: DataWrapper<GetCpNonceValidationResponse> ->
                if (response.status == DataWrapper.STATUS.SUCCESS && response.data?.ack != null) {
                    ZTPLogger.debug(tag, "CP Validation delete success")
                } else {
                    ZTPLogger.print(response)
                }
            }
    }

    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted, and every call returns a new HomeViewModel.
            return HomeViewModel(settings, application) as T
        }
    }
}
