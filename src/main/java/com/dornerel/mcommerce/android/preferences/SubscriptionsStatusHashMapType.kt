/*
 * Captures HashMap<String, String> so Gson can rebuild the generic string map.
 */
package com.dornerel.mcommerce.android.preferences

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class SubscriptionsStatusHashMapType : TypeToken<HashMap<String, String>>()
