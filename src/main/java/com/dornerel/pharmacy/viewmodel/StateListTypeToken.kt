/*
 * Keeps the generic type ArrayList<State> at runtime, so Gson can parse State lists.
 */
package com.dornerel.pharmacy.viewmodel

import com.google.gson.reflect.TypeToken
import com.dornerel.pharmacy.model.State

class StateListTypeToken : TypeToken<ArrayList<State>>()
