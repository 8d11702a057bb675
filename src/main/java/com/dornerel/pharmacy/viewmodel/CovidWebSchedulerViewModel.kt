/*
 * Backs an embedded web scheduler: it supplies a fixed start URL, intercepts navigation to end the
 * flow or open the dialer, and turns PDF downloads into view intents. Results reach the host only
 * through exitEvent and startIntent.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.IntentPayload
import com.dornerel.pharmacy.util.IntentType
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.ui.WebClientWrapper

class CovidWebSchedulerViewModel(dispatcherProvider: DispatcherProvider) : BaseObservableViewModel(dispatcherProvider), WebClientWrapper {

    val exitEvent = SingleLiveEvent<Unit>()
    val startIntent = MutableLiveData<IntentPayload>()

    /**
     * Set once at construction and exposed as read-only LiveData, so the view cannot change it.
     */
    val url: LiveData<String> = MutableLiveData<String>("https://www.mhealthappointments.com/covidappt")
                            
    /**
     * Returning true means the app handled the URL and the web view must not load it; a null URL
     * matches neither check and loads normally.
     */
    override fun shouldOverrideUrlLoading(newUrl: String?): Boolean {
        // The scheduler's thank-you page ends the flow; phone links open the dialer
        return if (newUrl?.contains("http://kordinatorhome.com/thank-you/", true) == true) {
            exitEvent.call()
            true
        } else if (newUrl?.startsWith("tel:", true) == true) {
            startIntent.postValue(IntentPayload(IntentType.DIAL, newUrl))
            true
        } else {
            false
        }
    }

    override fun onDownloadStarted(url: String?) {
        // PDFs are shown through the Google Docs viewer
        if (url?.endsWith(".pdf") == true) {
            val pdfUrl = "http://docs.google.com/gview?embedded=true&url=$url"
            startIntent.postValue(IntentPayload(IntentType.VIEW, pdfUrl))
        }
    }
}
