/*
 * An enrollment update widget that reconciles the shared ApiValues map with the user's formData
 * before the base next step runs. When the map is empty, it skips that step entirely.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.sdk.clearAndAdd
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType
import com.obrelia.util.utils.isNotNullAndNotEmpty

class CPUpdateEnrollmentWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    override val activeWidgetList: Map<String, WidgetConfiguration?> get() {
        val widgetType = widgetConfiguration.type
        val widget = configurationManager.mainScreenConfiguration?.widgets?.get(widgetConfiguration.type)
        return mapOf(widgetType to widget)

    }


    override fun mapAPIDataWithFormData() {

        // map API calls with updated formData
        // If any data is erase by customer it should be removed from API

        val valueToRemoveOrAdd = mutableMapOf<String, String?>()
        val valuesToAdd = mutableMapOf<String, String?>()


        ApiValues.apiValues.entries.forEach {
            // Entries equal to formData are dropped, and the rest keep their API value. An empty
            // API value that the user has filled in becomes the literal sentinel, which putAll
            // makes win. For example, api {a:"", b:"x", c:"y"} with formData {a:"z", b:"x"} yields
            // the sentinel for a, c:"y", and nothing for b.
            if ((formData[it.key] as String?)?.equals(it.value) == false && it.value.toString().isEmpty()) {
                valueToRemoveOrAdd[it.key] = "2147483647"
            }

            if (!(formData[it.key] as String? == it.value)) {
                valuesToAdd[it.key] = it.value
            }
        }
        ApiValues.apiValues.clearAndAdd(valuesToAdd)
        ApiValues.apiValues.putAll(valueToRemoveOrAdd)

    }

    override fun next() {
        // With an empty map nothing is sent and super.next is never reached.
        if(ApiValues.apiValues.isEmpty()) {
            return
        }

        if(ApiValues.apiValues["country"].isNotNullAndNotEmpty()) {
            ApiValues.apiValues["country"] = ""
        }
        super.next()
    }


    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        labelTextView.setWidgetStyle(WidgetType.TITLE)
    }

}
