/*
 * Builds the widget from its configuration through the base class, then calls the base next() at
 * once, so the flow moves on without any user action.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.SDKActivity

class CPTransparentWidget(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        super.next()
    }
}
