/*
 * Shows one form value as text and lets the user change it by tapping. Dropdown fields open a date
 * spinner or a single-choice list; other fields open an edit-text dialog. Incoming values are API
 * ids, which idToDisplayValue turns into labels kept in displayValue, and getFieldData turns them
 * back into ids with displayValueToId. getItemsList supplies the id/label pairs, and for states it
 * reads the selected country from a sibling holder. Every picker path ends in setValueAndNotify,
 * which updates the text and then notifies the other holders.
 */
package com.obrelia.sdk.viewholder

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.ValueType
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.utility.convertDate
import com.obrelia.sdk.utility.getValidDisplayDate
import com.obrelia.sdk.utility.getValidDisplayDateStr
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.MaterialDialogDataCallback
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.obrelia.util.utils.showMaterialEditTextHolderDialog
import com.obrelia.util.widget.MaterialEditTextHolder
import com.obrelia.util.widget.datepicker.DatePicker
import com.obrelia.util.widget.datepicker.SpinnerDatePickerDialogBuilder
import org.joda.time.DateTime

class DisplayAndEditFieldViewHolder(
    val view: View,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration) :
    FormFieldViewHolder(view, constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration) {

    /**
     * The label shown to the user, read by isFieldEmpty, stringValue and the pickers. It is
     * declared above the init block so that its null initialiser runs first; placed below, it
     * would wipe the value the init block loads.
     */
    var displayValue: String? = null

    init {
        // The default is applied first and formData second. setFieldData skips missing or empty
        // entries, so the default survives when formData has nothing for this id.
        setFieldData(hashMapOf(
                fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue
        ))

        setFieldData(formData)

        // The view is tagged with the field id, or an empty string when the id is null.
        view.tag = fieldConfiguration.id.orEmpty()

        // The label stays INVISIBLE, keeping its space, unless a non-empty label is configured.
        view.findViewById<AppTextView>(R.id.labelTextView).visibility = View.INVISIBLE

        fieldConfiguration.label?.takeIf { !it.isEmpty() }?.also {
            view.findViewById<AppTextView>(R.id.labelTextView).setHtmlText(it)
            view.findViewById<AppTextView>(R.id.labelTextView).visibility = View.VISIBLE
            // The label is inserted into the content_des_choose format string for accessibility.
            view.findViewById<AppTextView>(R.id.labelTextView).contentDescription = String.format(view.context.getString(R.string.content_des_choose), it)
        }

        fieldConfiguration.inputFormat?.also {
            // The input format doubles as the hint, uppercased, so "mm/yy" shows as "MM/YY".
            view.findViewById<AppTextView>(R.id.valueTextView).hint = it.uppercase()
        }

        // The error text is hidden until validate finds a problem.
        view.findViewById<AppTextView>(R.id.errorTextView).visibility = View.INVISIBLE

        // The handler lives in the companion object, so the holder is passed in explicitly.
        view.setOnClickListener { clickedView: View -> onFieldClicked(this, fieldConfiguration, clickedView) }
    }


    override fun isFieldEmpty() = displayValue.isNullOrEmpty()

    /**
     * Only visibility is refreshed; the click listener is already attached in init.
     */
    override fun setupValidationAndListeners() {
        refreshVisibility()
    }

    /**
     * A null id, a missing key or an empty value leaves the previous displayValue unchanged. When
     * no label matches, the raw value itself is shown.
     */
    override fun setFieldData(formData: Map<String, String?>) {
        fieldConfiguration.id?.let { formData[it] }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // API gives us the value, we need to display the correct label to the user.
                displayValue = idToDisplayValue(it) ?: it
            }
        // The text view is rewritten on every call, even when displayValue did not change.
        view.findViewById<AppTextView>(R.id.valueTextView).setHtmlText(displayValue)
    }

    /**
     * A value is written only when shouldUseValue allows it. If displayValueToId finds no matching
     * label, null is stored under the id.
     */
    override fun getFieldData(formData: MutableMap<String, String?>) {
        fieldConfiguration.id
            ?.takeIf { shouldUseValue() }
            ?.also {
                val configValue = if( fieldConfiguration.dropDownValues?.useValue == true ) {
                    displayValue
                } else {
                    // API wants the id rather than the displayed label
                    displayValueToId(displayValue.orEmpty())
                }
                formData[it] = configValue
                FDLogger.d("TEMP_DEBUG",it+" "+formData[it])
            }
    }


    /**
     * Empty values and non-dropdown fields pass through unchanged. Dates are reformatted into
     * inputFormat, and other types return null when no id matches, so the caller falls back to the
     * raw id.
     */
    private fun idToDisplayValue(value: String): String? {
        if (value.isEmpty() || fieldConfiguration.inputType != InputType.Dropdown) return value
        return when (fieldConfiguration.valueType) {
            ValueType.DateOfBirth,
            ValueType.CreditCardExpiry -> {
                return getValidDisplayDateStr(fieldConfiguration.inputFormat, value)
            }
            ValueType.State -> {
                // Every country is searched; the last matching state label wins
                var label: String? = null
                // Every country is scanned rather than only the selected one, because the sibling
                // country field may not be set yet during init.
                for (country in constantsConfiguration.supportedCountries.orEmpty()) {
                    val state = country.states.orEmpty().firstOrNull { it.id.equals(value) }
                    state?.label?.let { label = it }
                }
                label
            }
            else -> {
                getItemsList().firstOrNull { it.first == value }?.second
            }
        }
    }

    /**
     * Inverse of idToDisplayValue. Dates go from inputFormat to the API's valueFormat, and other
     * types map a label to the id of its first matching pair. For State, only the selected
     * country's states are searched here, so a state label from another country yields null.
     */
    fun displayValueToId(value: String): String? {
        if (value.isEmpty() || fieldConfiguration.inputType != InputType.Dropdown) return value
        return when (fieldConfiguration.valueType) {
            ValueType.DateOfBirth,
            ValueType.CreditCardExpiry -> {
                val inputFormat = fieldConfiguration.inputFormat
                val outputFormat = fieldConfiguration.apiMetadata?.valueFormat
                return convertDate(inputFormat, outputFormat, value)
            }
            else -> {
                getItemsList().firstOrNull { it.second == value }?.first
            }
        }
    }

    /**
     * Returns (id, label) pairs. Entries with a null or empty id or label are dropped, and any
     * null along the way gives an empty list.
     */
    private fun getItemsList(): List<Pair<String, String>>  = when (fieldConfiguration.valueType) {

        // The sibling whose id equals dropDownValues.fieldId is taken as the country field. Its
        // stringValue is matched against country ids to pick that country's states.
        ValueType.State -> otherFormFieldViewHolders
            .firstOrNull { fieldConfiguration.dropDownValues?.fieldId?.equals(it.id) == true }?.stringValue?.let { selectedCountryId ->
                constantsConfiguration.supportedCountries?.firstOrNull { country -> country.id == selectedCountryId }
                    ?.states
                    ?.mapNotNull { state ->
                        if (state.id.isNotNullAndNotEmpty() && state.label.isNotNullAndNotEmpty()) {
                            Pair(state.id!!, state.label!!)
                        } else null
                    }
            }

        // Keeps only the supported countries whose id appears in the dropdown values, in
        // supportedCountries order.
        ValueType.Country -> constantsConfiguration.supportedCountries
            ?.asSequence()
            ?.filter { country -> fieldConfiguration.dropDownValues?.values?.asSequence()?.map { it.id }?.contains(country.id) == true }
            ?.mapNotNull { country ->
                if (country.id.isNotNullAndNotEmpty() && country.label.isNotNullAndNotEmpty()) {
                    Pair(country.id!!, country.label!!)
                } else null
            }?.toList()

        else -> fieldConfiguration.dropDownValues?.values?.mapNotNull { value ->
            if ( value.id.isNotNullAndNotEmpty() && value.label.isNotNullAndNotEmpty() ) {
                Pair(value.id!!, value.label!!)
            } else null
        }

    } ?: emptyList()

    /**
     * The value is stored before notifying, so anything reading stringValue during the
     * notification sees the new value.
     */
    fun setValueAndNotify(value: String) {
        this.displayValue = value
        view.findViewById<AppTextView>(R.id.valueTextView).setHtmlText(value)
        notifyOtherFormFieldViewHolders()
    }

    /**
     * GONE fields always pass. A failure shows the error, but success does not hide it;
     * onFieldClicked hides it on the next tap.
     */
    override fun validate(): Boolean {

        if ( view.visibility != View.GONE ) {
            view.context.let(this::getErrorsOrNull)?.also {
                view.findViewById<AppTextView>(R.id.errorTextView).setHtmlText(it)
                view.findViewById<AppTextView>(R.id.errorTextView).visibility = View.VISIBLE
                return false
            }
        }

        return true
    }

    /**
     * Exposes the display label, not the id, and an empty string when nothing is set.
     */
    override val stringValue get() = displayValue.orEmpty()

    companion object {

        // Hides any earlier error, then picks a dialog from inputType and valueType.
        private fun onFieldClicked(holder: DisplayAndEditFieldViewHolder,
                                   fieldConfiguration: FieldConfiguration,
                                   view: View) {
            holder.view.findViewById<AppTextView>(R.id.errorTextView).visibility = View.INVISIBLE

            if (fieldConfiguration.inputType == InputType.Dropdown) {

                when (fieldConfiguration.valueType) {

                    ValueType.DateOfBirth -> {
                        // The current value is parsed with inputFormat so the spinner can open on
                        // it.
                        val dateStr = holder.displayValue?.takeIf { it.isNotEmpty() }
                        val jodaTime = dateStr?.let { getValidDisplayDate(fieldConfiguration.inputFormat, it) }

                        // The picker's months are zero-based, hence monthOfYear minus 1. With no
                        // value it opens on 1 Jan 1990, within 1 Jan 1900 to 1 Jan 2010.
                        val dobDialog = SpinnerDatePickerDialogBuilder()
                                .context(holder.view.context)
                                .callback { datePicker: DatePicker,
                                            year: Int,
                                            month: Int,
                                            day: Int ->
                                    onDobPicked(holder, fieldConfiguration, datePicker, year, month, day)
                                }
                                .showTitle(true)
                                .dialogTheme(R.style.FD_Theme_NumberPickerStyle)
                                .defaultDate(
                                        jodaTime?.year ?: 1990,
                                        jodaTime?.monthOfYear?.minus(1) ?: 0,
                                        jodaTime?.dayOfMonth ?: 1)
                                .maxDate(2010, 0, 1)
                                .minDate(1900, 0, 1)
                                .build()

                        dobDialog.show()
                    }

                    ValueType.CreditCardExpiry -> {
                        val dateStr = holder.displayValue?.takeIf { it.isNotEmpty() }
                        val jodaTime = dateStr?.let { getValidDisplayDate(fieldConfiguration.inputFormat, it) }
                        // The range is anchored on the stored year, falling back to the current
                        // year. A stored 2019 allows 2019 to 2029, even if that is now in the
                        // past.
                        val year = jodaTime?.year ?: DateTime.now().year

                        // The day spinner is hidden and the default day is fixed at 1, so only
                        // month and year are chosen.
                        val expiryDialog = SpinnerDatePickerDialogBuilder()
                                .context(holder.view.context)
                                .showDaySpinner(false)
                                .callback { datePicker: DatePicker,
                                            y: Int,
                                            m: Int,
                                            d: Int ->
                                    onExpiryPicked(holder, fieldConfiguration, datePicker, y, m, d)
                                }.showTitle(true)
                                .dialogTheme(R.style.FD_Theme_NumberPickerStyle)
                                .defaultDate(
                                        year,
                                        jodaTime?.monthOfYear?.minus(1) ?: 0,
                                        1)
                                .maxDate(year + 10, 0, 1)
                                .minDate(year, 0, 1)
                                .build()

                        expiryDialog.show()
                    }

                    else -> {

                        // Only labels are listed. The preselected index is the current label's
                        // position, or -1 when it is absent or nothing is set.
                        val listRaw = holder.getItemsList()

                        val listPretty = listRaw.map { it.second }

                        // alwaysCallSingleChoiceCallback makes every tap run
                        // onSingleChoiceSelected, so the choice is applied before OK is pressed.
                        val builder = MaterialDialog.Builder(holder.view.context)
                                .title(holder.view.findViewById<AppTextView>(R.id.labelTextView).text)
                                .items(listPretty)
                                .itemsCallbackSingleChoice(listPretty.indexOf(holder.stringValue))
                                { dialog, itemView, which, text -> onSingleChoiceSelected(holder, fieldConfiguration, dialog, itemView, which, text) }
                                .alwaysCallSingleChoiceCallback()
                                .positiveText(R.string.button_ok)
                        val dialog = builder.build()
                        // Adds 8 pixels of top padding to the title when the dialog has one.
                        dialog.titleView?.setPadding(0, 8, 0, 0)
                        dialog.show()
                    }
                }
            } else {

                // The dialog is titled with the label text, and empty input is ignored, keeping
                // the old value.
                holder.view.context?.showMaterialEditTextHolderDialog(
                        holder.view.findViewById<AppTextView>(R.id.labelTextView).text.toString(),
                        object : MaterialDialogDataCallback {
                            override fun onDataCaptured(data: String) {
                                data.takeIf { it.isNotEmpty() }?.also {
                                    holder.setValueAndNotify(it)
                                }
                            }

                            override fun setupMaterialEditTextHolder(materialEditTextHolder: MaterialEditTextHolder) {
                                // Validators come from the holder's own validation data, so the
                                // dialog checks the same rules as validate.
                                materialEditTextHolder.populateWithFormField(fieldConfiguration)
                                materialEditTextHolder.setupValidators(holder.getValidationData(holder.view.context))
                            }
                        }
                )
            }
        }

        private fun onDobPicked(holder: DisplayAndEditFieldViewHolder,
                                fieldConfiguration: FieldConfiguration,
                                picker: DatePicker,
                                year: Int,
                                month: Int,
                                day: Int) {
            // Converts the picker's zero-based month back to one-based: March arrives as 2 and is
            // formatted as month 3.
            holder.setValueAndNotify(getValidDisplayDateStr(fieldConfiguration.inputFormat, year, month + 1, day))
        }

        private fun onExpiryPicked(holder: DisplayAndEditFieldViewHolder,
                                   fieldConfiguration: FieldConfiguration,
                                   picker: DatePicker,
                                   year: Int,
                                   month: Int,
                                   day: Int) {
            // Same conversion as onDobPicked. The day is whatever the hidden day spinner holds.
            holder.setValueAndNotify(getValidDisplayDateStr(fieldConfiguration.inputFormat, year, month + 1, day))
        }

        private fun onSingleChoiceSelected(holder: DisplayAndEditFieldViewHolder,
                                           fieldConfiguration: FieldConfiguration,
                                           dialog: MaterialDialog,
                                           view: View,
                                           which: Int,
                                           text: CharSequence?): Boolean {
            // Returning true accepts the tapped choice, so the dialog marks it as selected. Empty
            // text leaves the value unchanged.
            view.requestFocusFromTouch()
            text?.toString()?.takeIf { it.isNotEmpty() }?.also {
                holder.setValueAndNotify(it)
            }
            return true
        }
    }
}
