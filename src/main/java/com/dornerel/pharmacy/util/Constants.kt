/*
 * Collects header names and values, relative web paths, message actions, storage and bridge keys,
 * and URL fragments shared across the pharmacy module. Most entries are compile-time constants.
 * DUG_URL, featureFlagUrl, featureFlagHeader and baseUrl are vars, and ACCEPTED_URL_PARAMS is an
 * array, so these can change at runtime and every reader sees the change. The web paths have no
 * leading slash, while the redirectTo targets inside them do.
 */
package com.dornerel.pharmacy.util

object Constants {
    const val VERSION_V1 = "v1"
    /**
     * Ends with a space so a token can be appended directly to form the authorization value.
     */
    const val AUTHORIZATION_BEARER = "Bearer "
    const val CONTENT_TYPE_JSON = "application/json"
    /**
     * This is the value paired with ACCEPT_HEADER and accepts any media type.
     */
    const val ACCEPT_HEADER_VALUE = "*/*"
    const val APPOINTMENTS_HOME: String = "health/appointments/home"
    const val VACCINATION_HOME: String = "vaccinations/home"
    const val COVID_HOME_TESTS: String = "covid home tests"
    const val CARE_SERVICE: String = "careservices"
    const val HTTP: String = "https://"
    const val VACCINATIONS_TEST: String = "vaccinations/test"
    const val HEALTH_NI_WITH_ORDER = "health/fhi/orders/"
    const val HEALTH_SERVICES: String = "health-services"
    const val redirectPath: String = "health/pharmacy/dashboard"
    const val HEALTHRDIRECTPATH: String = "health/dashboard"
    /**
     * Registration and sign-in paths carry a redirectTo query parameter pointing back to a
     * dashboard or feature path. Each target here matches one of the redirect paths defined
     * alongside it.
     */
    const val REGISTERUSER: String = "health/users/register-user?redirectTo=/health/pharmacy/dashboard"
    const val HEALTHREGISTRATION = "health/users/register-user?redirectTo=/health/dashboard"
    const val HEALTHSIGNIN = "health/users/signin?redirectTo=/health/dashboard"
    const val SIGNIN: String = "health/users/signin?redirectTo=/health/pharmacy/dashboard"
    const val SHORT_REGISTRATION: String = "short-registration"
    const val NUTRITION_REDIRECT_PATH: String = "health/nutrition"
    const val REWARDS_REDIRECT_PATH: String = "health/rewards"
    const val GET_CARE_REDIRECT_PATH: String = "health/health-services"
    /**
     * The %s placeholder is filled with String.format. For example, formatting it with
     * "/health/rewards" gives the same text as REWARDS_REGISTRATION.
     */
    const val REGISTER_AND_REDIRECT: String = "health/users/register-user?redirectTo=%s"
    const val NUTRITION_REGISTRATION = "health/users/register-user?redirectTo=/health/nutrition"
    const val NUTRITION_SIGN_IN = "health/users/signin?redirectTo=/health/nutrition"
    const val REWARDS_REGISTRATION = "health/users/register-user?redirectTo=/health/rewards"
    const val REWARDS_SIGN_IN = "health/users/signin?redirectTo=/health/rewards"
    const val GET_CARE_REGISTRATION: String = "health/users/register-user?redirectTo=/health/health-services"
    const val GET_CARE_SIGN_IN: String = "health/users/signin?redirectTo=/health/health-services"
    const val ACCESS_TOKEN: String = "accessToken"
    const val REFRESH_TOKEN: String = "refreshToken"
    /**
     * Most header names here are lowercase, while ACCEPT_HEADER is capitalised. HTTP treats header
     * names case-insensitively, so both forms are equivalent on the wire.
     */
    const val HEADER_AUTHORIZATION = "authorization"
    const val HEADER_X_RXWA_BRAND = "x-rxwa-brand"
    const val HEADER_X_RXWA_TIMEZONE = "x-rxwa-timezone"
    const val MEDICATION_GUIDE: String = "MEDICATION_GUIDE"
    const val MOBILE_ALERTS_TERMS: String = "Pharmacy-Mobile-Alerts-Terms-and-Conditions"
    /**
     * Carries two query parameters, a redirectTo target and a from marker.
     */
    const val FHI_URL: String =
        "health/fhi/last-7-days?redirectTo=/health/dashboard&from=splashScreen"
    const val AppLoad: String = "health/users/loadApp"
    const val METRIC: String = "metric"
    const val GlucoseMetric = "mg/dL"
    const val APP_CODE_RXWA: String = "RXWA"
    const val GUEST_REFILL_URL: String = "health/pharmacy/guest-refill?from=pharmacy"
    const val GUEST_TRANSFER_URL: String = "health/pharmacy/guest-transfer-prescription"
    const val FROM_DEEP_LINK_TRUE: String = "fromDeepLink=true"
    const val IS_DEEP_LINK_TRUE: String = "isDeepLink=true"
    const val ACCEPT_HEADER: String = "Accept"
    const val PHARMACY_DASHBOARD: String = "pharmacy/dashboard"
    const val REFRESH_TOKEN_SEND_ACTION: String = "REFRESH_TOKEN_FROM_NATIVE_LAYER"
    const val PHARMACY_HTML: String = "pharmacy.html"
    /**
     * This is a var rather than a const, so the prefix can be replaced at runtime. A route value
     * is expected after the trailing "route=".
     */
    var DUG_URL: String = "health/loadDeepLink?route="
    /**
     * This string and APP_PACKAGE equal the Android settings action for app notification settings
     * and the extra key that names the app package.
     */
    const val NOTIFICATION_SETTINGS_ACTION: String = "android.settings.APP_NOTIFICATION_SETTINGS"
    const val APP_PACKAGE: String = "android.provider.extra.APP_PACKAGE"
    const val CONTACT_ID_KEY: String = "contactId"
    const val USER_VLD_UUID: String = "userVldUUID"
    const val HID_KEY: String = "hid"
    const val UUID_KEY: String = "uuid"
    const val CANCELED: String = "canceled"
    const val ACTIVITY_ID: String = "activityId"
    const val PRODUCT_LIST: String = "productList"
    const val SEPARATOR: String = "|"
    const val RETAKE_READING: String = "retakeReading"
    const val CLEAR: String = "clear"
    const val BASE_64: String = "base64"
    const val DATA_COLLECTED: String = "dataCollected"
    const val COLLECTED_ON: String = "collectedOn"
    const val DEVICE_CAPABILITY: String = "deviceCapability"
    const val DEVICE_READING: String = "deviceReading"
    const val HEALTH_TOKEN: String = "healthToken"
    const val RENEWED_GROCERY_TOKEN: String = "renewedGroceryToken"
    const val CONNECTED_STATUS: String = "connectedStatus"
    const val healthTokenExpiry: Int = 600000
    const val NOTIFICATION_ENABLED_STATUS: String = "NOTIFICATION_ENABLED_STATUS"
    const val LOCATION_NOT_FOUND: String = "locationNotFound"
    /**
     * "tel:" and "mailto:" are URI scheme prefixes that a number or address is appended to.
     */
    const val TEL: String = "tel:"
    const val MAILTO: String = "mailto:"
    const val KROGER_LINK: String = "www.kroger.com"
    const val GOOGLE_MAPS_LINK: String = "maps.google.com"
    const val GOOGLE_MAPS_PACKAGE: String = "com.google.android.apps.maps"
    const val CART: String = "cart"
    /**
     * Lists the query parameter names treated as accepted. Because it is a val array rather than a
     * const, its elements can still be reassigned.
     */
    val ACCEPTED_URL_PARAMS: kotlin.Array<String> = arrayOf(
        "redirectTo",
        "bypassIdProofingCheck",
        "bypassPharmacyAccountCheck",
        "bypassPharmacyAuthCheck"
    )
    /**
     * Unlike the other web paths here, this one starts with a slash.
     */
    const val SUPRISE_POINTS_SPLASH_SCREEN_URL: String = "/health/rewards/surprise-points-splash-page"

    /**
     * These three start empty or null and are plain global vars with no synchronisation. Readers
     * get the default until something assigns them.
     */
    var featureFlagUrl: String = ""
    var featureFlagHeader: Map<String, String>? = null
    var baseUrl: String = ""
    const val GET_USER_STATE_FOR_PROVIDENCE_ACTION: String = "GET_USER_STATE_FOR_PROVIDENCE"
    const val GET_USER_STATE_FOR_PROVIDENCE_KEY: String = "userStateForProvidence"
    const val CDC_GOV: String = "cdc.gov"
    const val APP_PACKAGE_KEY: String = "app_package"
    const val APP_UUID: String = "app_uid"
    const val ORG_ID: String = "orgID"
    /**
     * This is the start of a PDF data URI. The base64 marker in a full data URI uses the same text
     * as BASE_64.
     */
    const val PDF: String = "data:application/pdf"
    const val CONNECTION_Data: String = "connectionData"
    const val HEADER_X_RXWA_CONTACT_ID: String = "x-rxwa-contact-id"
    const val HEADER_X_ACI_HID: String = "x-aci-hid"
    const val HEADER_CONTENT_TYPE: String = "content-type"
    /**
     * Holds the same text as the action name, so it can serve as both a key and a value.
     */
    const val RENEWED_GROCERY_TOKEN_FROM_NATIVE_LAYER: String = "RENEWED_GROCERY_TOKEN_FROM_NATIVE_LAYER"
    const val ACTION = "action"
    const val RedirectKey = "Need_Navigation"
}
