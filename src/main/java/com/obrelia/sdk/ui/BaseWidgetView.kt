/*
 * Builds a vertical form screen from a WidgetConfiguration: each field group becomes an inflated
 * group layout holding rows of field views, and each field view is wrapped by a
 * FormFieldViewHolder; optional Done and Cancel buttons follow. initializeFromConfiguration must
 * run first, since it inflates the base layout, fills the titles, creates every group and button,
 * and collects holders into fieldViewHolders. Pressing Done runs saveForm, which validates every
 * holder and copies their values into ApiValues.apiValues. A form whose visible fields are all
 * empty is rejected; otherwise saveForm copies the values into the shared formData map and calls
 * next(). Subclasses supply the layout, the group styling and the next and cancel actions through
 * the open methods.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.obrelia.sdk.R
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.model.ButtonType
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.FieldType
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setHtmlTitle
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.viewholder.CompoundButtonFieldViewHolder
import com.obrelia.sdk.viewholder.DisplayAndEditFieldViewHolder
import com.obrelia.sdk.viewholder.DisplayOnlyFieldViewHolder
import com.obrelia.sdk.viewholder.FormFieldViewHolder
import com.obrelia.sdk.viewholder.HeaderFieldViewHolder
import com.obrelia.sdk.viewholder.ValidatedEditTextFieldViewHolder
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.obrelia.util.utils.showErrorDialog
import com.obrelia.util.widget.METextHolder

/**
 * The given SDKActivity serves both as this view's Context and as the target of setHtmlTitle.
 */
open class BaseWidgetView(private val activity: SDKActivity) : LinearLayout(activity) {

    protected var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Resolved lazily from the Koin root scope on first access. It holds values keyed by field id,
     * is read when hidden fields are built, and is written by populateFormFields and
     * mapAPIDataWithFormData.
     */
    val formData: MutableMap<String, String?> by lazy {getKoin()._scopeRegistry.rootScope.get<MutableMap<String,String?>>()}
    val configurationManager: ConfigurationManager by lazy {getKoin()._scopeRegistry.rootScope.get<ConfigurationManager>()}
    /**
     * Assigned in initializeFromConfiguration. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetConfiguration: WidgetConfiguration
    /**
     * Holds holders in creation order across all groups. That order decides which invalid field
     * gets focus in validate and which edit text gets the Done IME action.
     */
    val fieldViewHolders = mutableListOf<FormFieldViewHolder>()

    /**
     * Whatever layout a subclass returns must contain the container and subTitle ids, because
     * those lookups are not null-checked.
     */
    open fun getResourceId(): Int = R.layout.widget_default
    open fun setupView() {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can reach them.
        inflater.inflate(getResourceId(), this, true)
    }

    open fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        // Must come first, because the title, subtitle and container lookups need the inflated
        // layout.
        setupView()
        this.widgetConfiguration = widgetConfiguration
        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        widgetConfiguration.fieldGroups?.let {
            for (group in it) {
                // A group counts as visible when any field in any of its rows is visible, and a
                // null isVisible counts as visible. For rows [[hidden], [null, hidden]] the fold
                // yields true, while a group with no fields yields false.
                val isGroupVisible = group.fields.orEmpty().fold(false) {
                        accumulator: Boolean, list: List<FieldConfiguration> ->
                    list.fold(accumulator) { accum: Boolean, fieldConfiguration: FieldConfiguration ->
                        (accum || fieldConfiguration.isVisible ?: true)
                                .also { FDLogger.d("Field ", "%s-%b", fieldConfiguration.id ?: "", it) }
                    }
                }
                // Not attached here, so the group layout reaches the screen only through the
                // addView calls in the branches below.
                val fieldGroupLayout =
                    inflater.inflate(R.layout.layout_field_group, this, false)
                // ifEmpty { null } makes an empty label take the same path as a missing one, which
                // hides the label view.
                group.label?.ifEmpty { null }?.let {
                    fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).setHtmlText(it)
                    fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).visibility = View.VISIBLE
                } ?: run {
                    fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).visibility = View.GONE
                }
                applyStyleToFieldGroup(group, fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView))
                // Without a constants configuration, no field views or holders are created for
                // this group, though the group layout itself may still be added.
                configurationManager.constantsConfiguration?.let {
                    populateFormFields(
                        fieldGroupLayout.findViewById<LinearLayout>(R.id.fieldGroupContainer), it,
                        group.fields, fieldViewHolders, formData
                    )
                }
                // Show the field group if it has at least one visible field
                if (isGroupVisible)
                    findViewById<LinearLayout>(R.id.container).addView(fieldGroupLayout)
                else if(group.label.isNotNullAndNotEmpty()){ // show group which has only label attribute in WidgetType.TITLE style
                    (fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).layoutParams as LinearLayout.LayoutParams).apply {
                        // For a label-only group, the label's margins are zeroed before it is
                        // restyled as a centred title, and the empty field container is hidden.
                        setMargins(0, 0, 0, 0)
                    }.also { fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).layoutParams = it }

                    fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).setWidgetStyle(WidgetType.TITLE)
                    fieldGroupLayout.findViewById<AppTextView>(R.id.labelTextView).gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    fieldGroupLayout.findViewById<LinearLayout>(R.id.fieldGroupContainer).visibility = View.GONE
                    // A group with neither a visible field nor a label never reaches the
                    // container; it is only marked GONE.
                    findViewById<LinearLayout>(R.id.container).addView(fieldGroupLayout)
                }else fieldGroupLayout.visibility = View.GONE
            }
        }

        // Buttons with a null or empty label are skipped, and types other than Done and Cancel add
        // nothing. Buttons are appended below all groups in list order.
        widgetConfiguration.buttons?.filter { it.label.isNotNullAndNotEmpty() }?.forEach { buttonConfiguration ->
            when (buttonConfiguration.type) {
                ButtonType.Done -> {
                    val nextContainer =
                        inflater.inflate(R.layout.layout_next_container, this, false)
                    nextContainer.findViewById<AppButton>(R.id.nextButton).tag = "nextButton"
                    nextContainer.findViewById<AppButton>(R.id.nextButton).setOnClickListener {
                        // Done never advances directly; saveForm calls next() only after
                        // validation and the emptiness check pass.
                        saveForm()
                    }
                    nextContainer.findViewById<AppButton>(R.id.nextButton).setHtmlText(buttonConfiguration.label)
                    findViewById<LinearLayout>(R.id.container).addView(
                        nextContainer, LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Runs only when a Done button is added. Its lookups are null-safe, so a
                    // layout without the secure-warning views is left unchanged.
                    configureSecureWarning(widgetConfiguration)
                }
                ButtonType.Cancel -> {
                    val cancelButton =
                        inflater.inflate(
                            R.layout.layout_cancel_button,
                            this,
                            false
                        ) as Button
                    cancelButton.tag = "cancelButton"
                    cancelButton.setOnClickListener {
                        // Cancel skips validation and saving entirely.
                        cancel()
                    }
                    cancelButton.setHtmlText(buttonConfiguration.label)
                    findViewById<LinearLayout>(R.id.container).addView(
                        cancelButton, LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                else -> {
                    // Do Nothing
                }
            }
        }
        // Runs after every group has been built, so it can see every holder in fieldViewHolders.
        setLastEditViewIMEIOptionToDone()
    }

    open fun configureSecureWarning(widgetConfiguration: WidgetConfiguration) {
        // If the resource map is null, nothing changes. If the secureLogo.label entry is missing
        // or empty, the warning view is hidden.
        widgetConfiguration.otherResourcesMap?.let { otherResourcesMap ->
            otherResourcesMap["secureLogo.label"]?.ifEmpty { null }?.let {
                findViewById<AppTextView>(R.id.secureLogo)?.setHtmlText(it)
                findViewById<View>(R.id.secureWarningText)?.visibility = View.VISIBLE
            } ?: run {
                findViewById<View>(R.id.secureWarningText)?.visibility = View.GONE
            }
        }
    }

    open fun setSubTitle(widgetConfiguration: WidgetConfiguration) {
        widgetConfiguration.subLabel?.ifEmpty { null }?.let {
            findViewById<AppTextView>(R.id.subTitle).setHtmlText(it)
            findViewById<AppTextView>(R.id.subTitle).visibility = View.VISIBLE
        } ?: run {
            findViewById<AppTextView>(R.id.subTitle).visibility = View.GONE
        }
    }

    /**
     * The label is shown through the activity title, and the in-layout title view is set to GONE
     * in both branches.
     */
    open fun setActionBarTitle(aConfiguration: WidgetConfiguration) {
        aConfiguration.label?.ifEmpty { null }?.let {
            findViewById<AppTextView>(R.id.title)?.setHtmlText(it)
            activity.setHtmlTitle(it)
            findViewById<AppTextView>(R.id.title)?.visibility = View.GONE
        } ?: run {
            findViewById<AppTextView>(R.id.title)?.visibility = View.GONE
        }

    }

    /**
     * Empty hook that subclasses override to style each group's label view.
     */
    open fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {

    }

    fun populateFormFields(
            linearLayout: LinearLayout,
            constantsConfiguration: ConstantsConfiguration,
            fieldConfigurationList: List<List<FieldConfiguration>>?,
            fieldHolders: MutableList<FormFieldViewHolder>,
            dataMap: Map<String, String?>
    ) {
        // Each inner list becomes one horizontal row, and rows are stacked in the group container
        // in list order.
        fieldConfigurationList?.forEach { rowFieldConfigurations ->
            val rowLinearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.TOP
            }

            rowFieldConfigurations.forEach { fieldConfiguration ->
                //skip fields with a null or empty id; hidden fields keep their saved value or fall back to the default one
                fieldConfiguration.id?.ifEmpty { null }?.let { id ->
                    fieldConfiguration.isVisible?.takeIf { !it }?.let {
                        // For a hidden field with id "zip" and defaultValue "00000", a null or
                        // empty formData["zip"] becomes "00000" in both maps, while a stored
                        // "12345" is kept. This step reads the formData property, not the dataMap
                        // parameter.
                        val savedValue: String? = if (formData[id].isNullOrEmpty()) fieldConfiguration.defaultValue else formData[id]
                        formData[id] = savedValue
                        ApiValues.apiValues[id] = savedValue
                    }
                    // Hidden fields still get a view and a holder; only fields with a null or
                    // empty id are left out.
                    addViewInternal(fieldConfiguration, constantsConfiguration, inflater, rowLinearLayout, dataMap, fieldHolders)
                }
            }

            linearLayout.addView(rowLinearLayout, LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Runs over the whole list passed in. For initializeFromConfiguration that list is the
        // shared fieldViewHolders, so holders from earlier groups are set up again.
        fieldHolders.forEach { it.setupValidationAndListeners() }
    }

    private fun addViewInternal(
            fieldConfiguration: FieldConfiguration,
            constantsConfiguration: ConstantsConfiguration,
            layoutInflater: LayoutInflater,
            rowLinearLayout: LinearLayout,
            dataMap: Map<String, String?>,
            fieldHolders: MutableList<FormFieldViewHolder>
    ) {

        // fieldType, and for input fields inputType, pick the layout and holder class. Any
        // unmatched combination yields null, which adds no view and no holder.
        val layoutResource: View? = when (fieldConfiguration.fieldType) {
            FieldType.DisplayAndEdit -> {
                layoutInflater.inflate(R.layout.layout_display_and_edit_field, rowLinearLayout, false).also { layout ->
                    fieldHolders.add(DisplayAndEditFieldViewHolder(layout, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                }
            }
            FieldType.Header -> {
                layoutInflater.inflate(R.layout.layout_header_field, rowLinearLayout, false).also { layout ->
                    fieldHolders.add(HeaderFieldViewHolder(layout, fieldHolders, constantsConfiguration, fieldConfiguration))
                }
            }
            FieldType.DisplayOnly -> {
                layoutInflater.inflate(R.layout.layout_display_only_field, rowLinearLayout, false).also { layout ->
                    fieldHolders.add(DisplayOnlyFieldViewHolder(layout, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                }
            }
            FieldType.DisplayOnlyOptIn -> {
                layoutInflater.inflate(R.layout.layout_display_only_optin_field, rowLinearLayout, false).also { layout ->
                    fieldHolders.add(DisplayOnlyFieldViewHolder(layout, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                }
            }
            FieldType.Input, FieldType.InputMultiLine -> {
                when (fieldConfiguration.inputType) {
                    InputType.Number, InputType.String -> {
                        layoutInflater.inflate(R.layout.layout_met_field, rowLinearLayout, false).also { layout ->
                            fieldHolders.add(ValidatedEditTextFieldViewHolder(layout as METextHolder, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                        }
                    }
                    // A dropdown input reuses the display-and-edit layout and holder.
                    InputType.Dropdown -> {
                        layoutInflater.inflate(R.layout.layout_display_and_edit_field, rowLinearLayout, false).also { layout ->
                            fieldHolders.add(DisplayAndEditFieldViewHolder(layout, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                        }
                    }
                    InputType.Switch -> {
                        layoutInflater.inflate(R.layout.layout_switch, rowLinearLayout, false).also { layout ->
                            val view = layout as SwitchCompat
                            fieldHolders.add(CompoundButtonFieldViewHolder(view, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                        }
                    }
                    InputType.RadioButton -> {
                        // Radio buttons and checkboxes are created in code, with no layout
                        // resource.
                        RadioButton(context).also { layout ->
                            fieldHolders.add(CompoundButtonFieldViewHolder(layout as RadioButton, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                        }
                    }
                    InputType.Checkbox -> {
                        CheckBox(context).also { layout ->
                            fieldHolders.add(CompoundButtonFieldViewHolder(layout as CheckBox, dataMap, fieldHolders, constantsConfiguration, fieldConfiguration))
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }

        layoutResource?.run {
            // Width is 0 so the weights split the row. Weights 1 and 2 give one third and two
            // thirds of the width, and a missing weight counts as 1.
            val weight = fieldConfiguration.displayWeight?.toFloat() ?: 1f
            rowLinearLayout.addView(this,
                    LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, weight))
        }
    }

    open fun validate(): Boolean {
        // reduce throws on an empty sequence, so an empty list returns true here instead.
        if(fieldViewHolders.isEmpty())
            return true

        var firstInvalidView: FormFieldViewHolder? = null
        // The mapping lambda calls validate() on every holder before reduce combines the results,
        // so every field shows its own error. For [valid, invalid, invalid], all three are
        // validated, the second gets focus, and the result is false.
        return fieldViewHolders.asSequence().map {
            it.validate().also { isValid->
                if (!isValid && firstInvalidView == null) {
                    firstInvalidView = it
                    it.requestFocus()
                }
            }
        }.reduce { acc, b -> acc && b }
    }

    private fun saveForm() {
        if(!validate()) return
        // Starts true only when holders exist, so a form without holders counts as non-empty and
        // goes on to next().
        var isEmpty: Boolean = fieldViewHolders.isNotEmpty()

        fieldViewHolders.forEach {
            // Every holder, hidden or not, writes its value into ApiValues.apiValues before the
            // emptiness check.
            it.getFieldData(ApiValues.apiValues)
            //True when value of one of the visible fields is not empty
            if (!it.isFieldEmpty() && it.isVisible()) {
                // Two visible empty fields plus one hidden filled field leave isEmpty true, so the
                // error dialog is shown.
                isEmpty = false
            }
        }
        // When every visible field is empty, an error message is shown and next() does not run.
        if (isEmpty) {
            showFieldValidationError()
            return
        }

        // Values are merged into formData before next() runs, so the subclass's next() can read
        // them.
        mapAPIDataWithFormData()
        next()
    }

    open fun next() {
    }

    open fun cancel() {
    }

    open fun mapAPIDataWithFormData() {
        // toMap with a destination puts every entry of apiValues into formData, overwriting
        // matching keys and keeping keys found only in formData.
        ApiValues.apiValues.toMap(formData)
    }

    fun showFieldValidationError() {
        //Use the configured error message, or the generic one
        val message: String = configurationManager.constantsConfiguration?.errorCodesMap?.get("FormFieldsErrorMsg") ?: context.getString(R.string.error_form_generic)
        context.showErrorDialog(message)
    }

    private fun setLastEditViewIMEIOptionToDone() {
        // Searching from the end finds the last String or Number edit text created. The return
        // ends the whole function after the first match, even when that holder's materialEditText
        // is null.
        fieldViewHolders.reversed().forEach {
            if (it is ValidatedEditTextFieldViewHolder && (it.inputType == InputType.String || it.inputType == InputType.Number)) {
                it.materialEditTextHolder.materialEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                return
            }
        }

    }
}
