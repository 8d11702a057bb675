package com.dornerel.fulfillment.dugarrival.repository

/**
 * Tag strings; most end in "::" while HOME and ORDER-DETAILS do not, so combine them accordingly.
 */
const val ALT_PICKUP_FLOW = "ALT::"
const val NORMAL_PICKUP_FLOW = "NORMAL::"
const val HOME_CHECK_IN_FLOW = "HOME"
const val ORDER_DETAILS_CHECK_IN_FLOW = "ORDER-DETAILS"
const val MANUAL_FLOW = "MANUAL::"
const val AUTOMATED_FLOW = "AUTOMATED::"

const val OSLM_ALT_PICKUP_GET = "OSLM-ALT-PICKUP::GET::"
const val OSLM_ALT_PICKUP_DELETE = "OSLM-ALT-PICKUP::DELETE::"
const val OSLM_POST_EVENT_API_RESPONSE = "OSLM_POST_EVENT_API_RESPONSE::"
const val OSLM_GET_EVENT_API_RESPONSE = "OSLM_GET_EVENT_API_RESPONSE::"
const val OSLM_EVENT_POST = "OSLM-Event::POST::"
const val OSLM_EVENT_GET = "OSLM-Event::GET::"
const val DA_GENERIC_ERR_CODE = "OS-FF-Generic"
