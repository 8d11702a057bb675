/*
 * Captures a nullable List<SnsFrequency> so Gson keeps the element type.
 */
package com.dornerel.mcommerce.android.preferences

import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.gson.reflect.TypeToken

class SnSFrequencyListType : TypeToken<List<SnsFrequency>?>()
