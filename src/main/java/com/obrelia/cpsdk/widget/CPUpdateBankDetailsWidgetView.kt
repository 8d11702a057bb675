/*
 * Prepares a bank details widget's configuration before the base view builds it. It counts the
 * rows of the bankDetailsGroup group. When that group has both confirmation fields, it blanks any
 * masked account or routing number in formData. When the row count is positive, it appends a
 * display-only opt-in group. The passed configuration and formData are changed in place, so all of
 * this runs before the superclass call.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.cpsdk.utils.getFieldGroupByName
import com.obrelia.cpsdk.utils.hasFieldWithID
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.FieldType
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.ValueType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.utils.isNotNullAndNotEmpty

open class CPUpdateBankDetailsWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        val fieldGroups = widgetConfiguration.fieldGroups
        var opInFoundFields = -1
        // field count of the last bank details group, -1 when that group has no fields
        fieldGroups?.asSequence()?.filter {
            it.id.isNotNullAndNotEmpty() && it.id == "bankDetailsGroup"
        }?.forEach {
            opInFoundFields = it.fields?.size ?: -1
        }
        val bankDetailsGroup = getFieldGroupByName(widgetConfiguration, "bankDetailsGroup")

        if (hasFieldWithID(bankDetailsGroup, "confirmAccountNumber") &&
            hasFieldWithID(bankDetailsGroup, "confirmRoutingNumber")
        ) {

            // Each group's fields are rows of fields, hence the two nested loops.
            bankDetailsGroup?.forEach { field ->
                field.fields?.forEach {
                    it.forEach {
                        if (it.id == "accountNumber" && it.isMasked == true) {
                            formData.put("accountNumber", "")
                        }
                        if (it.id == "routingNumber" && it.isMasked == true) {
                            formData.put("routingNumber", "")
                        }
                    }

                }

            }
        }

        // only add optIn field if other fields are available in the configuration

        if (opInFoundFields > 0) {
            val optInField = FieldConfiguration(
                "tc_warning",
                ValueType.Generic,
                FieldType.DisplayOnlyOptIn,
                InputType.String,
                getOptInText(),
                "",
                "",
                "",
                "",
                1.0f,
                true,
                false,
                false,
                "",
                false,
                null,
                null,
                null,
                null,
                null
            )
            val fieldGroup = FieldGroup(
                id = "tc_warning_group",
                label = null,
                fields = listOf(listOf(optInField))
            )
            // A positive count means fieldGroups matched a group, so it is non-null here. contains
            // relies on FieldGroup equality to avoid adding a second opt-in group when the same
            // configuration is initialized again.
            val isFieldGroupAdded = widgetConfiguration.fieldGroups?.contains(fieldGroup)!!
            if (!isFieldGroupAdded) {
                widgetConfiguration.fieldGroups?.add(fieldGroup)
            }
        }

        // Runs last so the base view sees the appended group and the cleared values.
        super.initializeFromConfiguration(widgetConfiguration)


    }

    /**
     * Reads the string from the first localized resource set; subclasses override this to use
     * another key.
     */
    open fun getOptInText(): String? {
        return configurationManager.mainScreenConfiguration?.localizedResources!![0].strings["CPUpdateBankDetailsWidget.optInText"] as String?
    }


}
