/*
 * Binds one text input to a form field configuration. At construction it applies the field's mask
 * rule when masking is on and fills the input first with the configured default, then with any
 * value from the passed form data. It also tags the edit text with the field id and hands the
 * configuration to the holder. setupValidationAndListeners is then called to install validators, a
 * card-number or password transformation, and a watcher that notifies the other field holders
 * after every edit. The entered value flows back out through getFieldData, keyed by the field id.
 */
package com.obrelia.sdk.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.obrelia.sdk.cardNumberMasker
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.widget.METextHolder

internal class ValidatedEditTextFieldViewHolder(
    val materialEditTextHolder: METextHolder,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(materialEditTextHolder, constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration) {

    init {
        if (isMaskingEnabled())
            fieldConfiguration.maskRule?.apply { materialEditTextHolder.enableMasking(this) }
        // The default goes in first and formData second, so a non-empty form value overwrites it,
        // while a null or empty form value leaves the default in place.
        setFieldData(hashMapOf(fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue))
        setFieldData(formData)
        materialEditTextHolder.materialEditText?.tag = fieldConfiguration.id ?: ""
        materialEditTextHolder.populateWithFormField(
            fieldConfiguration
        )
    }

    override val stringValue: String get() = materialEditTextHolder.data

    override fun setupValidationAndListeners() {
        materialEditTextHolder.setupValidators(getValidationData(materialEditTextHolder.context))
        // Masked fields without their own mask rule fall back to card number masking
        if (isMaskingEnabled() && fieldConfiguration.maskRule.isNullOrEmpty()) {
            materialEditTextHolder.materialEditText?.transformationMethod = cardNumberMasker
        }
        // This runs after the masking branch, so a field that is both masked without a rule and a
        // password ends up with the password transformation.
        if (fieldConfiguration.isPassword == true) {
            materialEditTextHolder.materialEditText?.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }

        // Other holders are told after every text change so that any that depend on this field can
        // react to the new value.
        materialEditTextHolder.materialEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                notifyOtherFormFieldViewHolders()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        refreshVisibility()
    }

    override fun isFieldEmpty(): Boolean = materialEditTextHolder.getEditTextString().isNullOrEmpty()

    private fun isMaskingEnabled() = fieldConfiguration.isMasked ?: false

    /**
     * Nothing changes when the id is null or its entry is missing, null or empty, so existing text
     * is kept in those cases.
     */
    override fun setFieldData(formData: Map<String, String?>) {
        fieldConfiguration.id?.apply {
            formData[this]?.takeIf { it.isNotEmpty() }?.also {
                materialEditTextHolder.setText(it)
            }
        }
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
        // The map is left untouched unless the id is non-null and shouldUseValue() returns true.
        fieldConfiguration.id?.takeIf { shouldUseValue() }
            ?.also { formData[it] = materialEditTextHolder.data }
            ?.apply { FDLogger.d("TEMP_DEBUG", this) }
    }

    override fun validate(): Boolean {
        // A hidden field counts as valid, so it never blocks form validation.
        if (materialEditTextHolder.visibility == View.GONE)
            return true
        return materialEditTextHolder.validate()
    }

    override fun invalidateDependent() {
        // Only masked fields forward invalidation to the holder.
        if (isMaskingEnabled())
            materialEditTextHolder.invalidateDependent()
    }
}
