/*
 * Holds a URL as a bindable property and loads it into a WebView through the loadUrl binding
 * adapter, which reports each load to the AppDynamics agent before the page starts loading.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.webkit.WebView
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.andztp.BR
import com.dornerel.andztp.util.ZTPSettings

class WebViewModel(val settings: ZTPSettings, app: Application) : BaseObservableViewModel(app) {

    @get:Bindable
    var url = ""
        private set

    /**
     * Stores only a changed URL but notifies BR.url on every call, even when the URL is unchanged.
     */
    fun setUrl(value: String) {
        if(url != value) {
            url = value
        }
        notifyPropertyChanged(BR.url)
    }

    companion object{
        @JvmStatic
        @BindingAdapter("loadUrl")
        fun loadUrl(view: WebView, url: String) {
            // Reports the call to the AppDynamics agent before the WebView starts loading the URL.
            InstrumentationCallbacks.loadUrlCalled(view)
            view.loadUrl(url)
        }
    }

    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a WebViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WebViewModel(settings, application) as T
        }
    }
}
