/*
 * Builds a pretty-printing Gson that handles Peripheral through InterfaceAdapter. The getter runs
 * on every access, so each read of gson creates a new builder and Gson instance, and none is
 * cached between calls.
 */
package com.dornerel.hpconnecteddevicesandroid.deviceutils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dornerel.hpconnecteddevicesandroid.model.InterfaceAdapter
import com.belnovel.mobile.Peripheral

object GsonConvert {
    val gson: Gson
        get() {
            val builder = GsonBuilder()
            builder.registerTypeAdapter(Peripheral::class.java, InterfaceAdapter<Peripheral>())
            builder.setPrettyPrinting()
            return builder.create()
        }
}
