/*
 * Captures the DiscountProgramResponse type as a Gson TypeToken for deserialization.
 */
package com.dornerel.mcommerce.android.preferences

import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.DiscountProgramResponse

class StoreDiscountProgramType : TypeToken<DiscountProgramResponse>()
