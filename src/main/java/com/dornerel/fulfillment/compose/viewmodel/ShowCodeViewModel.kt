package com.dornerel.fulfillment.compose.viewmodel

private const val RES_TYPE_ROKT_ADS = "roktAds"
private const val RES_TYPE_NUTRITION_SUMMARY = "nutritionSummary"
/**
 * Reminder spacing and cap, plus the limit on update-status attempts.
 */
private const val SPEED_UP_PICKUP_REMINDER_INTERVAL = 60000
private const val SPEED_UP_PICKUP_REMINDER_MAX_COUNT = 3
private const val UPDATE_STATUS_MAX_ATTEMPTS = 2
private const val UTM_SOURCE_VALUE = "uma_dug_code_screen"
