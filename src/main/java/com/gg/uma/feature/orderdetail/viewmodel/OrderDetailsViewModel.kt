package com.gg.uma.feature.orderdetail.viewmodel

const val ALT_PP_FORM_SAVE_CTA_CLICK = "cta:dug-notifications:alternate-pickup-person|button|save"
const val TRACK_ORDER_MODEL_VIEW = "order-details-shipment-links|view"
const val IMAGE_AVAILABLE_IMPRESSION = "proof-of-delivery|image-available"
const val IMAGE_NOT_AVAILABLE_IMPRESSION = "proof-of-delivery|image-not-available"
const val CAS_WISMO_REVIEW_ITEMS_PICKUP_READY: String =
    "cta:orders|order-details|substitutions-review|button|pickup-ready:wismo-review-items"
const val CAS_WISMO_REVIEW_ITEMS_DELIVERY_READY: String =
    "cta:orders|order-details|substitutions-review|button|ready-for-delivery:wismo-review-items"
/**
 * Short and long forms of the same label.
 */
private const val EST = "Est."
private const val ESTIMATED = "Estimated"
private const val HEADER_DESCRIPTION_INDEX = 1
private const val HEADER_MESSAGE_INDEX = 0
private const val ITEM_INDEX_0 = 0
private const val ITEM_INDEX_1 = 1
private const val ITEM_INDEX_2 = 2
private const val ITEM_INDEX_3 = 3
/**
 * Thirty seconds, in milliseconds, between live map updates.
 */
private const val LIVE_MAP_UPDATE_INTERVAL = 30000L
/**
 * The same window in two formats; the flash form includes minutes.
 */
private const val NEXT_DAY_CHECK_IN_TIME_FLASH = "8:00 AM - 8:00 PM"
private const val NEXT_DAY_CHECK_IN_TIME_REGULAR = "8 AM - 8 PM"
private const val PROTOCOL_HTTP = "http"
private const val PROTOCOL_HTTPS = "https"
private const val SERVICE_TYPE_DUG = "DUG"
private const val TIMING_AM_TO = "AM -"
private const val TIMING_PM_TO = "PM -"
