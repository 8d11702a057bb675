/*
 * Captures a nullable HashMap of nullable String keys to nullable ScheduleAndSaveStatus values for
 * Gson.
 */
package com.dornerel.mcommerce.android.preferences

import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * Captures the nullable SnSAllSubscriptionsRes type as a Gson TypeToken for deserialization.
 */
class ScheduleAndSaveStatusHashMapType : TypeToken<HashMap<String?, ScheduleAndSaveStatus?>?>()
