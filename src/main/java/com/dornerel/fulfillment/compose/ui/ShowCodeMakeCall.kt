/*
 * Function object that places a call to the phone number it is given by passing it to
 * GeoExt.makeCall with the captured context.
 */
package com.dornerel.fulfillment.compose.ui

import android.content.Context
import com.dornerel.fulfillment.dugarrival.utils.GeoExt

class ShowCodeMakeCall(private val context: Context) : (String) -> Unit {

    override fun invoke(phoneNumber: String) {
        GeoExt.makeCall(context, phoneNumber)
    }
}
