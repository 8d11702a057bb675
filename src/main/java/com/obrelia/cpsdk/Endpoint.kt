/*
 * Gathers the request paths for the ConnectPay gateway and ACH services. They are grouped as
 * enrollment, session tokens, hosted pages, consumer profile actions, customer data, account
 * tokens, ACH and online bank login.
 */
package com.obrelia.cpsdk

/**
 * Shared endpoints, item names defined here.
 */
internal object Endpoint {
    const val ENROLL = "/gateway/v2/connectpay/consumerprofile/enrollment"
    const val TOKENS = "/gateway/v2/connectpay/security/createsessiontoken"
    const val PAGES = "/gateway/v2/connectpay/hosted-pages/pages"
    /**
     * Unlike the others, CONTENTS has no leading slash and no /gateway or /v1 prefix.
     */
    const val CONTENTS = "contents"
    const val LOAD = "/gateway/v2/connectpay/consumerprofile/load"
    const val GET_CUSTOMER_INFO = "/gateway/v2/connectpay/security/getdata"
    const val UPDATE = "/gateway/v2/connectpay/consumerprofile/update"
    const val CLOSE = "/gateway/v2/connectpay/consumerprofile/close"
    const val VALIDATE = "/gateway/v2/connectpay/consumerprofile/validate"
    const val ACCOUNT_TOKENS = "/gateway/v2/connectpay/consumerprofile/account-tokens"
    /**
     * These two ACH paths start with /v1 rather than /gateway/v2/connectpay.
     */
    const val CONSUMNER_PROFILE_MANAGEMENT = "/v1/ach/consumerprofile"
    const val ACH_PAYMENTS = "/v1/ach/transactions"
    /**
     * The online bank login paths follow.
     */
    const val GET_FIINFO = "/gateway/v2/connectpay/onlinebanklogin/getfiinfo"
    const val BANK_LOGIN = "/gateway/v2/connectpay/onlinebanklogin/establish"
    const val BANK_VALIDATE = "/gateway/v2/connectpay/onlinebanklogin/validate"
    const val BANK_RELINK = "/gateway/v2/connectpay/onlinebanklogin/relink"


}
