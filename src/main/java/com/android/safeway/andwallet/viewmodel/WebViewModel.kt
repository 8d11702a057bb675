/*
 * Holds a bindable URL and supplies a loadUrl binding adapter that hands a URL to a WebView.
 * Setting url notifies data binding of BR.url, so bindings that read it are re-evaluated. A nested
 * factory builds the model with an Application.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.webkit.WebView

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.BR
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

/**
 * ViewModel to load a web page
 * @param application passed on to the base view model
 */
class WebViewModel(application: Application) : BaseObservableViewModel(application) {

    companion object {
        @BindingAdapter("loadUrl")
        @JvmStatic
        fun loadUrl(view: WebView, url: String) {
            InstrumentationCallbacks.loadUrlCalled(view)
            view.loadUrl(url)
        }
    }

    @get:Bindable
    var url: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            // Notification happens on every assignment, even when the value equals the current
            // one.
            notifyPropertyChanged(BR.url)
        }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return WebViewModel(application) as T
        }
    }
}
