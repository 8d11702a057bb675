/*
 * Turns WebView callbacks on the prescription transfer page into LiveData events: external links
 * and PDFs post IntentPayload values on startIntent, and page loads set confirmationEvent and the
 * alert flag. baseUrl is joined to paths with no separator, so it must end with one.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.IntentPayload
import com.dornerel.pharmacy.util.IntentType
import com.dornerel.pharmacy.util.ui.WebClientWrapper

class PrescriptionTransferViewModel(
    dispatcherProvider: DispatcherProvider,
    private val baseUrl:String
): BaseObservableViewModel(dispatcherProvider),WebClientWrapper {
    val confirmationEvent = MutableLiveData<Boolean>(false)
    val startIntent = MutableLiveData<IntentPayload>()
    val url: LiveData<String> = MutableLiveData("${baseUrl}transferRx/headless=true")
    private var shouldShowAlert = true


    /**
     * Returning true stops the WebView from loading the URL; tel: must be a prefix,
     * maps.google.com may appear anywhere.
     */
    override fun shouldOverrideUrlLoading(url: String?) = when {
        url?.startsWith("tel:", true) == true -> {
            startIntent.postValue(IntentPayload(IntentType.DIAL, url))
            true
        }
        url?.contains("maps.google.com", true) == true -> {
            startIntent.postValue(IntentPayload(IntentType.VIEW, url))
            true
        } else -> false
    }

    override fun onDownloadStarted(url: String?) {
        // The .pdf check is case-sensitive.
        if(url?.endsWith(".pdf")==true){
            val updatedUrl = "http://docs.google.com/gview?embedded=true&url=$url"
            startIntent.postValue(IntentPayload(IntentType.VIEW, updatedUrl))
        }
    }

    override fun onPageFinished(url: String?) {
        // The status page is tested first; other URLs change nothing.
        when {
            url?.contains("${baseUrl}transferRxStatus", true) == true -> {
                confirmationEvent.postValue(true)
                shouldShowAlert = false
            }
            url?.contains("${baseUrl}transferRx/headless=true", true) == true -> {
                confirmationEvent.postValue(false)
                shouldShowAlert = true
            }
        }
    }
    fun shouldShowAlert() = shouldShowAlert
}
