/*
 * Holds app-wide compile-time constants: fragment tag strings, bundle and argument keys, HTTP
 * header names paired with their values, JWT claim names, payment and category labels, and
 * environment and permission codes. Two enums name the kinds of UI events and deeplink targets.
 * Only the values are compared at runtime, so changing a value changes behaviour, while renaming a
 * constant does not.
 */
package com.dornerel.andztp.util

object Constants {

    const val DEEPLINK_ADD_PAYMENT = "Add_payment_fargment"
    /**
     * Integer codes for selecting the backend environment. They must stay distinct.
     */
    const val ENV_PROD = 0
    const val ENV_QA = 1
    const val ENV_DEV = 2
    const val RECEIPT_DETAILS_FRAGMENT = "receipt_details"
    const val QR_CODE_PAY_FRAGMENT = "QRCode_pay_fragment"
    const val ALL_RECEIPTS_FRAGMENT = "all_receipts"
    const val DISCOUNT_CODE_FRAGMENT = "discount_code"
    const val WALLET_FRAGMENT = "wallet"
    const val DONATIONS_FRAGMENT = "donations_fragmnet"
    const val WEBVIEW_FRAGMNET = "webview"
    const val SETTINGS_FRAGMENT = "settings"
    const val THANKS_FRAGMENT = "thanks_fragment"
    const val APP_ZTP = "ztp"

    /**
     * An Int request code of the kind requestPermissionsCompat takes, returned unchanged with the
     * permission result.
     */
    const val PERMISSION_REQUEST_LOCATION = 0

    // Bundle data
    const val BUNDLE_RECEIPT_ID = "id"

    const val BUNDLE_CATEGORY = "category"
    const val BUNDLE_SETTINGS = "SETTINGS"
    /**
     * The KEY_ and VAL_ prefixes pair a header name with the value sent under it.
     */
    const val KEY_X_SWY_CLIENT_ID = "x-swy-client-id"
    const val VAL_X_SWY_CLIENT_ID = "ztp"
    const val KEY_X_SWY_Apim_Sub_Key = "Ocp-Apim-Subscription-Key"
    /**
     * This holds the same header name as KEY_X_SWY_Apim_Sub_Key, so the two constants are
     * interchangeable.
     */
    const val KEY_OCP_APIM_KEY = "Ocp-Apim-Subscription-Key"
    const val VAL_X_SWY_Apim_Sub_Key = "YOUR_SUBSCRIPTION_KEY"
    const val KEY_AUTHORIZATION = "Authorization"
    const val KEY_PLATFORM = "platform"
    const val VAL_PLATFORM = "Android"
    const val KEY_VERSION = "version"
    const val KEY_CONTENT_TYPE = "Content-Type"
    const val VAL_CONTENT_TYPE = "application/json"
    const val KEY_ACCEPT = "Accept"
    const val VAL_ACCEPT = "application/json"
    /**
     * A Long literal, so it can be passed where a Long duration is expected without conversion.
     */
    const val PAYMENT_POLLING_TIME = 45000L


    const val GUID = "guid"
    const val TRANSACTION_ID = "transactionId"
    const val DEEPLINK = "deeplink"
    const val CUSTOMERID = "CustomerID"
    const val HHID = "HHID"
    const val LOAD_WALLET_ON_BACK = "loadWalletOnBack"
    const val TWO_THOUSAND_SUCCESS = 2000
    const val THREE_THOUSAND_SUCCESS = 3000

    //Category type
    const val CATEGORY_PAYMENT_SUCCESS = "payment_success"
    const val CATEGORY_PAYMENT_FAILED = "payment_failed"

    const val SERVICE_TYPE_FD_SDK_DISMISS = "sdkDismiss"
    /**
     * Argument key that ZtpWebviewFragment reads to get the page address.
     */
    const val URL = "URL"

    const val APP = "app"
    const val BANNER_SAFEWAY = "safeway"
    const val KEY_BANNER = "banner"
    const val BANNER_REGEX = "@banner"
    const val KEY_X_SAFEWAY_BANNER = "x-safeway-banner"

    const val CREDIT = "CREDIT"
    const val ACH = "ACH"
    const val REFUNDS = "REFUNDS"
    const val DONATION_NAME = "donationName"
    const val DONATION_AMOUNT = "donationAmount"
    const val DONATION_PLU = "donationPLU"

    // payment Status
    const val ACTIVE = "ACTIVE"

    const val PREPAID = "PREPAID"

    const val NO_DATA = "NO_DATA_FOR_CLUBCARD"
    const val ON_BOARDING_FRAGMENT = "on_boarding"
    const val ZERO = "0"

    /**
     * Short claim names read from a JWT payload, one constant for each claim.
     */
    const val JWT_GID = "gid"
    const val JWT_STORE = "str"
    const val JWT_ALN = "aln"
    const val JWT_HHID = "hid"
    const val FD_ACCOUNT_ID= "fd-account-id"

    /**
     * Event kinds for UI actions, including showing or hiding progress and requesting location.
     */
    enum class TYPE {
        NONE,
        SUCCESS,
        ERROR,
        ITEM_CLICKED,
        NEXT,
        PHONE,
        POP_BOTTOMSHEET,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        REQUEST_LOCATION
    }

    /**
     * NONE is the entry to use when no deeplink target applies.
     */
    enum class DEEPLINKTYPE {
        RECEIPT,
        PAYMENTS,
        THANKS,
        NONE
    }
}
