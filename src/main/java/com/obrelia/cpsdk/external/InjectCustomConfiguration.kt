/*
 * Adjusts a loaded main screen configuration in place, changing the first display group's lone
 * widget id when that widget is flagged for automatic invocation.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.OBLWidget
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.model.MainScreenConfiguration

// Replaces a single auto-invoked widget of the first group with the widget it leads to
internal fun MainScreenConfiguration.skipWelcomeWidget(): MainScreenConfiguration {
    val widgets = this.widgets
    val totalWdgtCnt = widgets.keys.size
    // Only applies when the configuration defines more than one widget, so a lone widget stays as
    // it is.
    if (totalWdgtCnt > 1) {
        val widgetArr = this.displayWidgetGroups[0]?.widgets
        // The first group must hold exactly one widget; a missing group gives null and skips.
        if (widgetArr?.size == 1) {
            val widgetId = this.displayWidgetGroups[0]?.widgets
                    ?.get(0)?.id
            if (widgets.containsKey(widgetId)) {
                val configuration = widgets[widgetId]
                // Only a Boolean true under autoInvoke counts; a missing key or the string "true"
                // does not.
                if (configuration?.extraConfig?.get("autoInvoke") as? Boolean == true) {
                    // Bank-only becomes OBLWidget, streamlined enrollment and relink both become
                    // CPAllDataWidget; other ids stay unchanged.
                    when (widgetId) {
                        WidgetType.CPBankOnlyWidget.name -> {
                            this.displayWidgetGroups[0]?.widgets
                                    ?.get(0)?.id = OBLWidget
                        }
                        WidgetType.CPStreamlinedEnrollmentWidget.name -> {
                            this.displayWidgetGroups[0]?.widgets
                                    ?.get(0)?.id = WidgetType.CPAllDataWidget.name
                        }
                        WidgetType.CPRelinkWidget.name -> {
                            this.displayWidgetGroups[0]?.widgets
                                    ?.get(0)?.id = WidgetType.CPAllDataWidget.name
                        }
                    }
                }
            }
        }
    }
    // Returns the same mutated instance, not a copy.
    return this
}
