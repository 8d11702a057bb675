/*
 * Captures the Savings type as a Gson TypeToken for JSON deserialization.
 */
package com.dornerel.mcommerce.android.preferences

import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.account.Savings

class SavingsType : TypeToken<Savings>()
