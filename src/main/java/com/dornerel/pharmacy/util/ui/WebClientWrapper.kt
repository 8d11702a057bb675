/*
 * Callbacks for web page loading; every method except onDownloadStarted has a default that does
 * nothing or returns false.
 */
package com.dornerel.pharmacy.util.ui

interface WebClientWrapper {
    fun shouldOverrideUrlLoading(newUrl: String?): Boolean { return false }

    fun onPageFinished(loadedUrl: String?) {
        // Do nothing by default
    }

    fun onReceivedError(): Boolean { return false }

    fun onDownloadStarted(url: String?)
}
