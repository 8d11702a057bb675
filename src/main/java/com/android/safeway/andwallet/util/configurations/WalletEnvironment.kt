package com.android.safeway.andwallet.util.configurations

import com.obrelia.cpsdk.external.Environment

/**
 * Where the wallet's services live in each environment, picked from WalletSettings.envConst
 * (0 = PROD, 1 = QA, 2 = DEV, 3 = QA1).
 *
 * Every service is on the banner's www host, as the wallet handlers that build their own URLs
 * have it: PROD on www.<banner>.com with the "int" path, QA on www-qa2 with "qaint", QA1 and DEV on
 * www-qa1 with "qa2int"; the EBT (ocse) services use "prod", "acceptance" and "qa". The
 * subscription keys are not kept in the source; each one reads as a placeholder named after the
 * service and the environment, like the app's other environment files.
 */
enum class WalletEnvironment(
    private val hostSuffix: String,
    private val intPath: String,
    private val ocsePath: String,
    private val pubPath: String,
    /** The ConnectPay (bank account) settings of the environment. */
    val uPayEnv: UPayEnv,
    /** The card tokenizing (nonce) service of the environment. */
    val cardEnv: CardEnv
) {
    PROD("", "int", "prod", "pub", UPayEnv.PROD, CardEnv.PROD),
    QA("-qa2", "qaint", "acceptance", "acceptancepub", UPayEnv.QA, CardEnv.QA),
    DEV("-qa1", "qa2int", "qa", "qapub", UPayEnv.DEV, CardEnv.QA),
    QA1("-qa1", "qa2int", "qa", "qapub", UPayEnv.QA, CardEnv.QA);

    /** Subscription key of the payment (ucomm) services. */
    val ucommSubscriptionKey: String
        get() = "YOUR_WALLET_UCOMM_${name}_SUBSCRIPTION_KEY"

    /** Functions key of the wallet profile and account services. */
    val xFunKey: String
        get() = "YOUR_WALLET_FUNCTIONS_${name}_KEY"

    private fun site(bannerName: String) = "https://www$hostSuffix.${bannerName.lowercase()}.com"

    private fun ospg(bannerName: String, service: String) = "${site(bannerName)}/abs/$intPath/ospg/$service"

    private fun ocse(bannerName: String, service: String) = "${site(bannerName)}/abs/$ocsePath/ocse/api/v1/$service"

    private fun pub(bannerName: String, service: String) = "${site(bannerName)}/abs/$pubPath/$service"

    // Token vault: the customer's stored tenders.
    fun getPaymentsApi(bannerName: String) = ospg(bannerName, "tokenvault/v4/wallet/customers")
    fun getDeleteCards(bannerName: String) = ospg(bannerName, "tokenvault/wallet/customers")
    fun getDeleteCardUrl(bannerName: String) = ospg(bannerName, "tokenvault/wallet/customers")
    fun getPatchUpdate(bannerName: String) = ospg(bannerName, "tokenvault/wallet/customers")
    fun getCreditCardCreateToken(bannerName: String) = ospg(bannerName, "tokenvault/wallet/card/tokenize")
    fun getCreateCPCardURL(bannerName: String) = ospg(bannerName, "tokenvault/wallet/card/create")
    fun getCpNonceValidation(bannerName: String) = ospg(bannerName, "tokenvault/wallet/nonce/validate")
    fun getFDNonceEnrollmentUrl(bannerName: String) = ospg(bannerName, "tokenvault/wallet/nonce/enrollment")
    fun getFDTokenUrl(bannerName: String) = ospg(bannerName, "tokenvault/wallet/fd-token")
    fun getUpayToken(bannerName: String) = ospg(bannerName, "tokenvault/wallet/upay-token")
    fun getPayPalCreatePayment(bannerName: String) = ospg(bannerName, "tokenvault/wallet/paypal/create-payment")
    fun addGiftCard(bannerName: String) = ospg(bannerName, "tokenvault/wallet/gift-card")
    fun getGiftCardLimitReached(bannerName: String) = ospg(bannerName, "tokenvault/wallet/gift-card/limit")

    /** The guid and "/save-benefit-card-method" follow; the service is not banner specific. */
    fun addIncommCard() = "https://wallet-vault.example/abs/$intPath/ospg/tokenvault/wallet/customers/"

    // Payments of the order.
    fun getTenderEligibilityURL(bannerName: String) = ospg(bannerName, "payments/tender-eligibility")
    fun getEditCheckoutOrderUrl(bannerName: String, storeId: String, orderData: String) =
        ospg(bannerName, "payments/tender-eligibility/edit-order?storeId=$storeId&orderId=$orderData")
    fun getApplyFundsURL(bannerName: String) = ospg(bannerName, "payments/apply-funds")
    fun getEditOrderApplyFundsURL(bannerName: String, storeId: String, orderId: String) =
        ospg(bannerName, "payments/apply-funds/edit-order?storeId=$storeId&orderId=$orderId")
    fun getPreOrderTransIdUpdate(bannerName: String) = ospg(bannerName, "payments/preorder/updateTransactionId")
    fun getPrepaidPurchase(bannerName: String) = ospg(bannerName, "payments/svc/prepaid-purchase")
    fun getPrepaidReload(bannerName: String) = ospg(bannerName, "payments/svc/prepaid-reload")
    fun aggregateBalance(bannerName: String) = ospg(bannerName, "payments/banner-cash/aggregate-balance")
    fun getBannerCashTransactionURL(bannerName: String, fdCustomerId: String) =
        ospg(bannerName, "payments/banner-cash/customers/$fdCustomerId/transactions")

    // Cart changes made from the wallet; the cart id follows.
    fun removeFreshPass(bannerName: String) = pub(bannerName, "xapi/cart/freshpass/remove/")
    fun removeSubstitutions(bannerName: String) = pub(bannerName, "xapi/cart/substitutions/remove/")
    fun removeEditOrderSubstitutions(bannerName: String) = pub(bannerName, "xapi/order/substitutions/remove")

    // Wallet profile, accounts and one-time passcodes.
    fun getAllAccounts(bannerName: String) = ospg(bannerName, "wallet/accounts")
    fun getZTPProfile(bannerName: String) = ospg(bannerName, "wallet/profile")
    fun getUpdatePaymentProfile(bannerName: String) = ospg(bannerName, "wallet/profile/update")
    fun getOTPUrl(bannerName: String) = ospg(bannerName, "wallet/otp/generate")
    fun getVerifyOTPUrl(bannerName: String) = ospg(bannerName, "wallet/otp/verify")

    /** The sign-up service of the one-time passcodes; its endpoints follow, starting with "/". */
    fun getSignUpBaseUrl(bannerName: String) = pub(bannerName, "xapi/okta")

    // EBT.
    fun getEbtCreateSession(bannerName: String) = ocse(bannerName, "mobile/create-session")
    fun getEbtCreateToken(bannerName: String) = ocse(bannerName, "mobile/create-token")

    /** The banner name, the transaction id and the store id follow. */
    fun getSnapBalanceURL(bannerName: String) = ocse(bannerName, "snappayments/snap-card-balance/")

    /** The EBT processor's tokenizer; only PROD uses its live host. */
    fun getEbtClientTokenize() =
        if (this == PROD) "https://paysecure.acculynk.net/ClientTokenizeCard"
        else "https://test.paysecure.acculynk.net/ClientTokenizeCard"

    fun getPinPadMerchantURL(bannerName: String) = ocse(bannerName, "snappayments/pinpad")

    // Pages of the banner's site that the wallet shows.
    fun getFaqUrl(bannerName: String) = "${site(bannerName)}/help/wallet-faq.html"
    fun getDirectPayTermsUrl(bannerName: String) = "${site(bannerName)}/help/direct-pay-terms.html"
    fun getSubscribeAndSaveURL(bannerName: String) = "${site(bannerName)}/subscribe-and-save.html"
    fun getFPTermsURL(bannerName: String) = "${site(bannerName)}/freshpass/terms.html"
    fun getTermsOfUseUrl(bannerName: String) = "${site(bannerName)}/help/wallet-terms-of-use.html"

    /**
     * ConnectPay settings: the SDK environment, its api key, secret and ACH subscriber, and the
     * configuration ids of its flows.
     */
    enum class UPayEnv(
        val connectPayEnv: Environment,
        val fdConfigID: FDConfigID
    ) {
        PROD(Environment.PROD, FDConfigID.PROD),
        QA(Environment.CAT, FDConfigID.QA),
        DEV(Environment.INT, FDConfigID.DEV);

        val connectPayApiKey: String
            get() = "YOUR_CONNECTPAY_${name}_API_KEY"

        val connectPaySecret: String
            get() = "YOUR_CONNECTPAY_${name}_SECRET"

        val achSubscriberId: String
            get() = "YOUR_CONNECTPAY_${name}_ACH_SUBSCRIBER_ID"
    }

    /** The card tokenizing service that turns card data into a nonce, and its api key. */
    enum class CardEnv(val fdURL: String) {
        PROD("https://prod.api.provider.example/paymentjs/v2/nonce"),
        QA("https://cat.api.provider.example/paymentjs/v2/nonce");

        val fdAPIKey: String
            get() = "YOUR_CARD_TOKENIZER_${name}_API_KEY"
    }
}
