package com.dornerel.andztp.network

/**
 * Where the ZTP services live in each environment, picked from ZTPSettings.envConst
 * (0 = PROD, 1 = QA, 2 = DEV).
 *
 * The hosts are those of the wallet's environments: PROD on www.<banner>.com with the "int" path,
 * QA on www-qa2 with "qaint", DEV on www-qa1 with "qa2int". The keys are not kept in the source;
 * each one reads as a placeholder named after the service and the environment.
 */
enum class ZTPEnvironment(private val hostSuffix: String, private val intPath: String) {
    PROD("", "int"),
    QA("-qa2", "qaint"),
    DEV("-qa1", "qa2int");

    /** Subscription key of the payment (ucomm) services. */
    val ucommSubscriptionKey: String
        get() = "YOUR_ZTP_UCOMM_${name}_SUBSCRIPTION_KEY"

    /** Functions key of the profile service. */
    val xFunKey: String
        get() = "YOUR_ZTP_FUNCTIONS_${name}_KEY"

    private fun site(bannerName: String) = "https://www$hostSuffix.${bannerName.lowercase()}.com"

    private fun ospg(bannerName: String, service: String) = "${site(bannerName)}/abs/$intPath/ospg/$service"

    fun getAllAccounts(bannerName: String) = ospg(bannerName, "wallet/accounts")
    fun getZTPProfile(bannerName: String) = ospg(bannerName, "wallet/profile")
    fun getPaymentQRCode(bannerName: String) = ospg(bannerName, "ztp/payment/qrcode")
    fun getPaymentStatus(bannerName: String) = ospg(bannerName, "ztp/payment/status")
    fun getAllReceiptsUrl(bannerName: String) = ospg(bannerName, "ztp/receipts")

    // Pages of the banner's site that the ZTP settings screen shows.
    fun getFaqUrl(bannerName: String) = "${site(bannerName)}/help/wallet-faq.html"
    fun getTermsOfUseUrl(bannerName: String) = "${site(bannerName)}/help/wallet-terms-of-use.html"
}
