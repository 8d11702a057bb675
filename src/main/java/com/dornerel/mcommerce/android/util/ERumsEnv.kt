package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the eRUMS (cart, substitutions, payments) services in each server environment.
 */
enum class ERumsEnv {
    ERUMS_PROD, QA, ACCEPTANCE, QA3, STAGE;

    val subscriptionKey: String
        get() = envSubscriptionKey("ERUMS", name)

    val subscriptionXApiKey: String
        get() = envSubscriptionKey("ERUMS_XAPI", name)

    val prebookSubscriptionKey: String
        get() = envSubscriptionKey("ERUMS_PREBOOK", name)

    @get:JvmName("paymentV2UrlValue")
    val paymentV2Url: String
        get() = envServiceUrl(name, "erums/payment/v2")

    /*
    **  Base URLs of the eRUMS services that ErumsHandlerBase puts before each handler's end point
    **  (which starts with the resource, e.g. "/checkout/...", "/slots/..."). The order and cart
    **  URLs end with "/" because the handler appends the API version to them.
    */
    fun getPaymentV2Url(): String = paymentV2Url
    fun getCheckoutUrl(): String = envServiceUrl(name, "erums")
    fun getOrderUrl(): String = envServiceUrl(name, "erums/")
    fun getSlotsUrl(): String = envServiceUrl(name, "erums")
    fun getStoreUrl(): String = envServiceUrl(name, "erums")
    fun getGeneralUrl(): String = envServiceUrl(name, "erums")
    fun getCartUrl(): String = envServiceUrl(name, "erums/")
    fun getSubscriptionUrl(): String = envServiceUrl(name, "erums")
    fun getPrebookUrl(): String = envServiceUrl(name, "erums")
}
