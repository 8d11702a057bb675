package com.android.safeway.receipts.network

/**
 * Where the receipts services live in each environment, picked from ReceiptSettings.envConst
 * (0 = PROD, 1 = QA, 2 = DEV).
 *
 * The hosts are those of the wallet's environments: PROD on www.<banner>.com with the "int" path,
 * QA on www-qa2 with "qaint", DEV on www-qa1 with "qa2int". The keys are not kept in the source;
 * each one reads as a placeholder named after the service and the environment.
 */
enum class ReceiptsEnvironment(private val hostSuffix: String, private val intPath: String) {
    PROD("", "int"),
    QA("-qa2", "qaint"),
    DEV("-qa1", "qa2int");

    /** Subscription key of the payment (ucomm) services. */
    val ucommSubscriptionKey: String
        get() = "YOUR_RECEIPTS_UCOMM_${name}_SUBSCRIPTION_KEY"

    /** Key of the receipts service. */
    val receiptSubscriptionKey: String
        get() = "YOUR_RECEIPTS_${name}_SUBSCRIPTION_KEY"

    /** Subscription key of the service that emails a receipt. */
    val ocpApimSubscriptionKey: String
        get() = "YOUR_RECEIPTS_EMAIL_${name}_SUBSCRIPTION_KEY"

    private fun site(bannerName: String) = "https://www$hostSuffix.${bannerName.lowercase()}.com"

    /** The receipts list; a receipt's details are read from the same service by its id. */
    fun getAllReceiptsUrl(bannerName: String) = "${site(bannerName)}/abs/$intPath/ospg/receipts"

    fun emailReceiptUrl(bannerName: String) = "${site(bannerName)}/abs/$intPath/ospg/receipts/email"
}
