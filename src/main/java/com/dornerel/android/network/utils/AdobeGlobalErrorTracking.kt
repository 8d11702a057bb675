package com.dornerel.android.network.utils

data class AdobeGlobalErrorTracking(
    val page: String? = null, // Page name
    val feature: String? = null, //Feature section
    val apiName: String, // Api name
    val medium: String, // Medium name used to track features like alert, appd, screen , etc in adobe.
    val customerErrorDescription: String? = null, // customer error description
    val globalError: Boolean = true, //Is the error applicable for global error or not, defaults to 'true'.

    /* Error message is minimum for all and few can send errorId */
    val errorMessage: String? = null, //Minimum requirement
    val errorId: String? = null, // Optional error id
    val showLoader: Boolean = false, // The handler's loader stays on while the error is tracked
    val mDisplayDialog: Boolean = false, // The handler shows its error dialog
    val isRetryable: Boolean = false, // The failed call can be retried from the error shown

) {
    /**
     * Null page or feature become the text "null". For example, page "Cart", feature null, apiName
     * "getCart" and medium "ALERT" give "PN:Cart#F:null#A:getCart#M:alert".
     */
    val featureName: String = "PN:" + page + "#F:" + feature + "#A:" + apiName + "#M:" + medium.lowercase()
}
