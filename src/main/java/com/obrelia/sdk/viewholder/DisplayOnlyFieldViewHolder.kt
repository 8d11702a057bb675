/*
 * Shows a read-only label and value pair for a form field, taking the value text from form data
 * and reporting that same text back when values are collected. The label row is hidden when the
 * label is null or empty. Each time the value is set, the accessibility description is rebuilt
 * from a read-only prefix plus the value, with numeric values split into digits.
 */
package com.obrelia.sdk.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.util.splitNumberIntoDigits
import com.obrelia.util.utils.FDLogger

internal class DisplayOnlyFieldViewHolder(
    val view: View,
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
        get() {
            return view.findViewById<AppTextView>(R.id.valueTextView).text.toString()
        }

    override fun isFieldEmpty(): Boolean {
            return view.findViewById<AppTextView>(R.id.valueTextView).text.toString().isEmpty()
        }

    /**
     * Declared above the init block because init calls setFieldData, which reads this prefix
     * through setContentDes; property initialisers and init blocks run in declaration order.
     */
    private val contentDes =
        "${view.context.getString(R.string.content_des_read_only)}${fieldConfiguration.label} "
    init {
        setFieldData(hashMapOf(fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue))
        setFieldData(formData)
        view.tag = fieldConfiguration.id.orEmpty()
        fieldConfiguration.label?.takeIf { it.isNotEmpty() }?.let { label ->
            view.findViewById<AppTextView>(R.id.labelTextView).apply {
                setHtmlText(label)
                // LinkMovementMethod makes links inside the HTML label tappable.
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        } ?: view.findViewById<AppTextView>(R.id.labelTextView).apply {
            visibility = View.GONE
        }

        setContentDes(formData)
    }

    override fun setupValidationAndListeners() {
        refreshVisibility()
    }

    /**
     * Unlike the checkbox holder, a missing key still updates the view, passing the null value on
     * to setHtmlText.
     */
    override fun setFieldData(formData: Map<String, String?>) {
        fieldConfiguration.id?.let { id ->
            view.findViewById<AppTextView>(R.id.valueTextView).setHtmlText(formData[id])
            setContentDes(formData)
        }
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
        fieldConfiguration.id?.takeIf { shouldUseValue() }?.let {
            formData[it] = view.findViewById<AppTextView>(R.id.valueTextView).text.toString()
            FDLogger.d("TEMP_DEBUG", "$id ${formData[id]}")
        }
    }

    // Numeric values are read out digit by digit
    private fun setContentDes(formData: Map<String, String?>) {
        // Digits are split when inputType is Number or the whole text matches \d+, e.g. "12345"
        // becomes the prefix plus splitNumberIntoDigits("12345"); other text such as "A1" on a
        // String field is appended unchanged, and an empty value leaves only the prefix.
        val contentValue = formData[fieldConfiguration.id].orEmpty()
        view.contentDescription =
            (if (contentValue.isNotEmpty() && (inputType == InputType.Number || Regex("""\d+""").matches(
                    contentValue
                ))) contentValue else null)?.let {
                (contentDes + contentValue.splitNumberIntoDigits())
            } ?: contentDes + contentValue
    }

    override fun validate(): Boolean {
        //DisplayOnlyFieldViewHolder is not editable.
        return true
    }
}
