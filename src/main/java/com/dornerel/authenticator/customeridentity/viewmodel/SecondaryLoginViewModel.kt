package com.dornerel.authenticator.customeridentity.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * The view model bound to the secondary user's sign-in proposal screen. The screen's actions are
 * handled by the fragment, so it holds only the context it was built with.
 */
class SecondaryLoginViewModel(var context: Context) : BaseObservableViewModel() {

    class Factory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this factory always builds a SecondaryLoginViewModel.
            return SecondaryLoginViewModel(context) as T
        }
    }
}
