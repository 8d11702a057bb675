/*
 * Declares the callbacks a web page can invoke through a JavaScript bridge registered under
 * JS_BRIDGE_NAME. Most take an optional or required String payload and return nothing, while
 * GET_BIOMETRIC_DEVICE_CAPABILITY returns a nullable String. The @Throws(JSONException) members
 * tell Java callers that parsing their payload may fail. Two nested data classes carry a diet
 * filter together with a health token.
 */
package com.dornerel.pharmacy.ui

import org.json.JSONException

interface JSBridgeInterface {

    fun NotYouClickedOnPharmacyPage()

    fun LogInClickedOnPharmacyPage()

    fun NotYouClickedOnHealthPage()

    fun BackButtonClickedOnWeb()

    fun LogInClickedOnHealthPage()

    fun SignUpClickedOnHealthPage()

    /**
     * This overload sits beside the parameterless SignUpClickedOnHealthPage, so an implementation
     * must provide both, and queryParams may be null.
     */
    fun SignUpClickedOnHealthPage(queryParams: String?)

    fun SignUpClickedOnPharmacyPage()

    @Throws(JSONException::class)
    fun updateStatusBarColor(jsonString: String)

    fun backButtonClickedOnPharmacyPage(healthToken: String?)

    fun showNumericKeyboard(id: String)

    fun navigateToGroceryCheckout(healthToken: String?)

    @Throws(JSONException::class)
    fun backButtonClickedOnPharmacyDug(payload: String?)

    fun downloadClickedForRxExpenseSummary(pdfBase64: String)

    fun BACK_TO_GROCERY(payload: String?)

    fun BACK_TO_GROCERY_DUG(payload: String?)

    fun TakeMeToGrocery()

    fun INITIALIZE_BELNOVEL_SDK(payload: String)

    @Throws(JSONException::class)
    fun INITIALIZE_BELNOVEL_SDK_V2(payload: String)

    @Throws(JSONException::class)
    fun POST_DATA_TO_BELNOVEL(payload: String)

    @Throws(JSONException::class)
    fun START_HAPTIC_FEEDBACK(payload: String)

    @Throws(JSONException::class)
    fun GET_CONNECTED_DEVICE_DATA_V2(payload: String)

    @Throws(JSONException::class)
    fun POST_DATA_TO_BELNOVEL_V2(payload: String)

    fun GET_BIOMETRIC_DEVICE_CAPABILITY(): String?

    fun REFRESH_TOKEN_TO_NATIVE_LAYER(tokenJson: String?)

    fun LOAD_IN_SYSTEM_BROWSER(payload: String?)

    fun TakeMeToOriginalPharmacy()

    fun OPEN_APP_SETTINGS(payload: String?)

    fun GET_NOTIFICATION_ENABLED_STATUS()

    fun GET_USER_STATE_FOR_PROVIDENCE()

    fun DownloadClickedOnPharmacyPage(pdfBase64: String)

    fun CANCEL_HISTORICAL_SCREEN()

    fun LOAD_SEARCH_IN_GROCERY(payload: String?)

    /**
     * The data classes compare and copy by value, and every field is non-null.
     */
    data class DietFilterResult(val dietFilter: DietFilter, val healthToken: String)
    data class DietFilter(val searchKeyword: String, val nutritionFilter: String, val deptFilter: String)

    companion object {
        // The const value is a compile-time constant, so it can be used in annotations and read
        // from Java as a static field.
        const val JS_BRIDGE_NAME = "JSBridge"
    }
}
