package com.dornerel.authenticator.oktamfa.model

/**
 * What OktaMfaDataHelper keeps of the signed-in user and the app for the analytics calls; filled
 * from the MfaModuleConfig in initConfig. previousSfPageName is updated by every tracked state.
 */
data class OktaUserData(
    var previousSfPageName: String? = null,
    var hostUrl: String? = null,
    var buildType: Int = 0,
    var analyticsSettings: OktaMfaAnalyticsData? = null,
    var bannerName: String? = null,
    var channel: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var hhid: String? = null,
    var zipCode: String? = null,
    var storeNumber: String? = null,
    var cardNumber: String? = null,
    var customerId: String? = null,
    var orderCount: String? = null,
    var customerStatus: String? = null,
    var customerUUID: String? = null
)
