/*
 * Captures the SaveScheduleSubscriptionsRes type as a Gson TypeToken for JSON deserialization.
 */
package com.dornerel.mcommerce.android.preferences

import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.google.gson.reflect.TypeToken

class SaveScheduleSubscriptionListType : TypeToken<SaveScheduleSubscriptionsRes>()
