/*
 * Names the string keys for UTM source and campaign, API call frequency, UTC start time, store
 * phone number and ID, order and fulfillment order IDs, arrival wait time and auth code.
 */
package com.dornerel.core.component.utils

internal object PharmacyConstants {
    const val UTM_SOURCE_KEY = "utm_source"
    const val UTM_CAMPAIGN_KEY = "utm_campaign"
    const val API_CALL_FREQUENCY_KEY = "apiCallFrequency"
    const val START_TIME_IN_UTC_KEY = "startTimeInUTC"
    const val STORE_PHONE_NUMBER_KEY = "storePhoneNumber"
    const val CUSTOMER_ARRIVED_WAIT_TIME_KEY = "customerArrivedWaitTime"
    const val ORDER_ID_KEY = "orderId"
    const val STORE_ID_KEY = "storeId"
    const val FULFIlLMENT_ORDER_ID_KEY = "fulfillmentOrderId"
    const val AUTH_CODE_KEY = "authCode"
}
