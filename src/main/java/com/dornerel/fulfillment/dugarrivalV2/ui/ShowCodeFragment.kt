package com.dornerel.fulfillment.dugarrivalV2.ui

public const val TRACK_ACTION_NO_FOOD_GROUPS: String = "no-ni-tbl|try-nutrition-insights"

public const val UTM_CAMPAIGN_VALUE_NO_FOOD_GROUPS: String = "try_nutrition_insights_dug"

/**
 * The %s takes one value through String.format, e.g. "x" gives
 * "ni-tbl|x:learn-more-in-sincerely-health".
 */
public const val TRACK_ACTION_WITH_FOOD_GROUPS: String = "ni-tbl|%s:learn-more-in-sincerely-health"

public const val UTM_CAMPAIGN_VALUE_WITH_FOOD_GROUPS: String = "learn_more_in_sincerly_health_dug"

public const val ROKT_ADS: String = "rokt"

public const val ENDEMIC_ADS: String = "endmc-ads"

public const val ROKT_MBOX_ID: String = "ACIP283555"

public const val IMPRESSION_DELAY: Long = 100L

public const val ROKT_ADS_CTA_DELAY: Long = 200L
