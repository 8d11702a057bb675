/*
 * Captures the nullable DeliNotificationDetails type so Gson can deserialize it despite erasure.
 */
package com.dornerel.mcommerce.android.preferences

import com.gg.uma.feature.storedetails.model.DeliNotificationDetails
import com.google.gson.reflect.TypeToken

class DeliNotificationDetailsType : TypeToken<DeliNotificationDetails?>()
