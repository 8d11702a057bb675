/*
 * Contract for creating the View for a widget type string inside an SDKActivity.
 */
package com.obrelia.sdk.singleton

import android.view.View

import com.obrelia.sdk.ui.SDKActivity

interface WidgetProvider {

    fun getWidget(type: String, sdkActivity: SDKActivity): View
}
