/*
 * Backs the screen shown when an email address is already in use, exposing a bindable email value,
 * an accessibility page-load string and click handlers that only write debug logs.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class EmailAlreadyInUseViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository
) : BaseObservableViewModel() {


    @get:Bindable
    var emailId: String? = ""
        set(value) {
            // Notifies data binding after storing the value, so views bound to emailId refresh.
            field = value
            notifyPropertyChanged(BR.emailId)
        }

    /**
     * Reads the announcement text from resources on each call.
     */
    fun adaEmailExistErrorPageLoad(): String = context.getString(R.string.auth_email_already_exist_ada_page_load)

    fun onSignInBtnClicked() {
        logDebug("EmailAlreadyInUseViewModel", "SignIn Click", false)
    }

    fun onCancelBtnClicked() {
        logDebug("EmailAlreadyInUseViewModel", "Cancel Click", false)
    }

    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always returns this view model regardless of modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EmailAlreadyInUseViewModel(
                context, oktaMfaRepository
            ) as T
        }
    }
}
