/*
 * Captures the Map<String, Int> type so Gson can restore the generic map.
 */
package com.dornerel.mcommerce.android.preferences

import com.google.gson.reflect.TypeToken

class EventsDuringThresholdType : TypeToken<Map<String, Int>>()
