/*
 * Binds a form field to a checkbox-like CompoundButton, storing its state as the strings "true"
 * and "false" and treating an unchecked button as empty. Construction applies the configured
 * default and then any saved form value, and each later toggle notifies the other form field
 * holders.
 */
package com.obrelia.sdk.viewholder

import android.widget.CompoundButton
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.util.utils.FDLogger

internal class CompoundButtonFieldViewHolder(
    private val view: CompoundButton,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration,
) : FormFieldViewHolder(
    view,
    constantsConfiguration,
    otherFormFieldViewHolders,
    fieldConfiguration
) {
    override val stringValue: String
        get() = view.isChecked.toString()
    override fun isFieldEmpty(): Boolean = !view.isChecked

    init {
        // The default goes in first so a saved value in formData, applied next, overrides it;
        // because setFieldData ignores missing or null entries, the default survives when formData
        // has none.
        setFieldData(hashMapOf(fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue))
        setFieldData(formData)

        view.tag = fieldConfiguration.id.orEmpty()
        view.setHtmlText(fieldConfiguration.label)
    }

    override fun setupValidationAndListeners() {
        view.setOnCheckedChangeListener { _, _ ->
            notifyOtherFormFieldViewHolders()
        }
        refreshVisibility()
    }

    override fun setFieldData(formData: Map<String, String?>) {
        // A null id, missing key or null value leaves the button unchanged; toBoolean treats any
        // text other than "true" in any letter case as false.
        formData[fieldConfiguration.id ?: return]?.toBoolean()?.let {
            view.isChecked = it
        }
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
        fieldConfiguration.id?.takeIf { shouldUseValue() }?.let {
            formData[it] = stringValue
            FDLogger.d("TEMP_DEBUG", "$id ${formData[id]}")
        }
    }

    override fun validate(): Boolean {
        //No specific validation for compoundButton view at this point.
        return true
    }
}
