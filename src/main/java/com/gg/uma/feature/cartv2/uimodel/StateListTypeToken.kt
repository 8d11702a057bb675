package com.gg.uma.feature.cartv2.uimodel

import com.gg.uma.feature.cartv2.model.State
import com.google.gson.reflect.TypeToken

/**
 * Represents a TypeToken for a list of [State] objects.
 *
 * This class is used to provide type information for serialization and deserialization
 * of a list of state objects with GSON.
 */
class StateListTypeToken : TypeToken<ArrayList<State>>()
