/*
 * An edit variant of the bank details widget. It keeps the parent's setup, limits the active
 * widget list to itself, reads its opt-in text from its own string key and gives group labels a
 * title style.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType

class CPUpdateEditBankDetailsWidget(private val sdkActivity: SDKActivity) : CPUpdateBankDetailsWidgetView(sdkActivity) {

    /**
     * Maps this widget's type to its entry in the main screen widgets, or to null when that entry
     * is missing.
     */
    override val activeWidgetList: Map<String, WidgetConfiguration?> get() {
        val widgetType = widgetConfiguration.type
        val widget = configurationManager.mainScreenConfiguration?.widgets?.get(widgetConfiguration.type)
        return mapOf(widgetType to widget)
    }


    override fun getOptInText(): String? {
        return configurationManager.mainScreenConfiguration?.localizedResources!![0].strings["CPUpdateEditBankDetailsWidget.optInText"] as String?

    }

    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        labelTextView.setWidgetStyle(WidgetType.TITLE)
    }


}
