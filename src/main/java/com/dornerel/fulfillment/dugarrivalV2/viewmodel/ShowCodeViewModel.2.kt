package com.dornerel.fulfillment.dugarrivalV2.viewmodel

/**
 * Track-state values telling whether the screen had food groups to show.
 */
private const val TRACK_STATE_WITH_FOOD_GROUPS = "ni-tbl"
private const val TRACK_STATE_NO_FOOD_GROUPS = "no-ni-tbl"
private const val RES_TYPE_NUTRITION_SUMMARY = "nutritionSummary"
private const val RES_TYPE_ROKT_ADS = "roktAds"
private const val ROKT_AD_METRIC = "RoktAd In ShowCodeScreen"
private const val SHOW_CODE_SCREEN_METRIC = "ShowCodeScreen"
private const val SHOW_CODE_SCREEN_Ads_METRIC = "ShowCodeScreen Including Ads and Nutrition Insights"
private const val UTM_SOURCE_VALUE = "uma_dug_code_screen"

/**
 * Speed-up pickup reminders are capped at this count and spaced by the interval below.
 */
private const val SPEED_UP_PICKUP_REMINDER_MAX_COUNT = 3
private const val SPEED_UP_PICKUP_REMINDER_INTERVAL = 60_000
