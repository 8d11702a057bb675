/*
 * Holds the JSON key names used by the chat payload builders and the two JavaScript URL templates.
 * JvmName exposes these constants to Java as static members of ChatWebViewViewModelKt.
 */
@file:JvmName("ChatWebViewViewModelKt")

package com.dornerel.mcommerce.android.viewmodel

const val JSON_KEY_CUSTOMER_ID = "customerId"

const val JSON_KEY_UUID = "uuid"

const val JSON_KEY_TOKEN = "token"

const val JSON_KEY_TOKEN_EXPIRATION = "tokenExpiration"

const val JSON_KEY_STORE_ID = "storeId"

const val JSON_KEY_ZIP_CODE = "zipcode"

const val JSON_KEY_TOKEN_STORE_ADDRESS = "storeAddress"

const val JSON_KEY_SEARCH_UID = "searchUid"

const val JSON_KEY_CHANNEL = "channel"

const val JSON_KEY_CLUB_CARD_NUMBER = "clubCardNumber"

const val JSON_KEY_FIRST_NAME = "firstName"

const val JSON_KEY_BANNER = "banner"

const val JSON_KEY_DISPLAY_BANNER_NAME = "displayBannerName"

const val JSON_KEY_BANNER_HOST = "bannerHost"

/**
 * The three %s slots are the function name, a string argument in single quotes and a raw second
 * argument. Any error thrown by the call is swallowed.
 */
const val JAVA_SCRIPT_CODE = "javascript:try{%s('%s',%s)}catch(error){}"

/**
 * Two slots: the function name and one raw argument.
 */
const val CCAI_JAVA_SCRIPT_CODE = "javascript:try{%s(%s)}catch(error){}"
