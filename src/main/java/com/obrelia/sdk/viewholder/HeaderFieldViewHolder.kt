/*
 * Shows a read-only header block in a form, rendering the configured label, sub-label and hint as
 * HTML text and hiding each text view whose text is null or empty. It holds no input: it reports
 * itself empty, always passes validation, reads and writes no form data, and only refreshes its
 * visibility when listeners are set up.
 */
package com.obrelia.sdk.viewholder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.ui.AppTextView

internal class HeaderFieldViewHolder(
    val view: View,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(view, constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration) {

    /**
     * Each block turns null into "" so that takeIf treats null and empty alike; apply returns the
     * same string, so the view is made VISIBLE only after its text is set, and the elvis branch
     * runs only when takeIf yields null, e.g. a label of "" leaves labelTextView GONE.
     */
    init {
        (fieldConfiguration.label ?: "")
            .takeIf { it.isNotEmpty() }
            ?.apply { view.findViewById<AppTextView>(R.id.labelTextView).setHtmlText(this) }
            ?.also { view.findViewById<AppTextView>(R.id.labelTextView).visibility = VISIBLE }
            ?: kotlin.run {
                view.findViewById<AppTextView>(R.id.labelTextView).visibility = GONE
            }
        (fieldConfiguration.subLabel ?: "")
            .takeIf { it.isNotEmpty() }
            ?.apply { view.findViewById<AppTextView>(R.id.subLabelTextView).setHtmlText(this) }
            ?.also { view.findViewById<AppTextView>(R.id.subLabelTextView).visibility = VISIBLE }
            ?: kotlin.run {
                view.findViewById<AppTextView>(R.id.subLabelTextView).visibility = GONE
            }
        (fieldConfiguration.hint ?: "")
            .takeIf { it.isNotEmpty() }
            ?.apply { view.findViewById<AppTextView>(R.id.hintTextView).setHtmlText(this) }
            ?.also { view.findViewById<AppTextView>(R.id.hintTextView).visibility = VISIBLE }
            ?: kotlin.run {
                view.findViewById<AppTextView>(R.id.hintTextView).visibility = GONE
            }
    }

    /**
     * Always true, since the header has no value of its own.
     */
    override fun isFieldEmpty(): Boolean = true

    override fun setupValidationAndListeners() {
        // No text watcher is added because nothing in this holder can change after init.
        refreshVisibility()
    }

    override fun setFieldData(formData: Map<String, String?>) {
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
    }

    override val stringValue: String get() = ""

    override fun validate(): Boolean = true
}
