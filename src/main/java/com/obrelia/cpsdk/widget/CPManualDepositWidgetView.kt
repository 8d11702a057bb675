/*
 * Drives a manual deposit verification form. The two deposit amount fields get a minimum length
 * validator and a watcher that reformats typed amounts, and next() turns the account number and
 * both deposits into one numeric answer. Setup runs in initializeFromConfiguration, after the base
 * initialization, over the holders in fieldViewHolders. On next(), the type check and
 * validateDepositMinLength must both pass before getData() computes the answer, which goes into
 * formData and the shared ApiValues map under AUTHENTICATION_ANSWER. The raw deposit and account
 * entries in ApiValues are then blanked, and the base next() continues the flow.
 */
package com.obrelia.cpsdk.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.utils.getDecimalValue
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType
import com.obrelia.sdk.viewholder.ValidatedEditTextFieldViewHolder
import com.obrelia.util.widget.METextHolder
import com.rengwuxian.materialedittext.validation.METValidator

class CPManualDepositWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    companion object {
        const val ACCOUNT_NUMBER_ID = "accountNumber"
        const val AUTHENTICATION_ANSWER = "authenticationAnswer"

        const val FIRST_DEPOSIT_AMOUNT_ID = "firstDepositedAmount"
        const val SECOND_DEPOSIT_AMOUNT_ID = "secondDepositedAmount"
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)

        fieldViewHolders.forEachIndexed { index, formFieldViewHolder ->
            formFieldViewHolder.getFieldData(ApiValues.apiValues)

            // This value is read right after getFieldData has been given the shared ApiValues map,
            // and it later seeds the edit text at the setText call below.
            val value = fieldViewHolders[index].stringValue

            if (fieldViewHolders[index].id == FIRST_DEPOSIT_AMOUNT_ID
                    || fieldViewHolders[index].id == SECOND_DEPOSIT_AMOUNT_ID
            ) {
                // The cast throws ClassCastException if a deposit field is built as any other
                // holder type.
                val fieldViewHolder =
                    fieldViewHolders[index] as ValidatedEditTextFieldViewHolder
                val materialEditTextHolder = fieldViewHolder.materialEditTextHolder as METextHolder

                // A field without a minimum length from getValidationData passes here, as it does in
                // validateDepositMinLength.
                materialEditTextHolder.addValidator(object : METValidator("Invalid deposit amount") {
                    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
                        val lengthList = fieldViewHolders[index].getValidationData(activity)

                        // The check reads the holder's stringValue, not the text argument. With
                        // minLength 4, "0.12" (length 4) fails and "0.123" passes, while ".12"
                        // (length 3) fails and ".123" passes, so both spellings need the same
                        // number of decimals.
                        return lengthList.first?.let {
                            val minLength = it
                            val input = fieldViewHolders[index].stringValue.trim()
                            if ((input.startsWith("0.")
                                            && input.length <= minLength) || (input.startsWith(".")
                                            && input.length < minLength )
                            ) {
                                 false
                            } else true
                        } ?: true
                    }
                })

                // The starting value is set before the watcher is attached, so it is not passed
                // through the reformatting below.
                materialEditTextHolder.materialEditText?.setText(value.getDecimalValue())

                materialEditTextHolder.materialEditText?.addTextChangedListener(object : TextWatcher{
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        materialEditTextHolder.materialEditText?.let { editText ->
                            val input = editText.text.toString()

                            // Decide whether the typed amount has to be reformatted as a decimal value
                            val fValue = when {
                                // Trace: "." goes to the second when, which yields "0.". Setting
                                // that text re-enters this method, where "0." yields null and
                                // stops.
                                input.startsWith(".") -> input
                                input == "0." -> null
                                // A positive whole part, as in "5", is sent on for reformatting
                                // with getDecimalValue.
                                input.toFloatOrNull()?.let { value -> value.toInt() > 0 } == true -> input
                                // Once the previous branch has failed, a non-zero whole part means
                                // a negative number. That case and any deletion (count <= 0) leave
                                // the text untouched, so "0.5" being edited is not rewritten.
                                input.toFloatOrNull()?.let { value -> value.toInt() != 0 } == true || count <= 0 -> null
                                else -> input
                            }

                            fValue?.let { value ->
                                when {
                                    // Text already in "0." form is left as typed. A lone "0" falls
                                    // through to the else branch and becomes "0.".
                                    value.startsWith("0.") -> null
                                    editText.text.toString()
                                            .let { it != "." && it != "0" } ->
                                        editText.text.toString().trim().getDecimalValue()
                                    else -> "0."
                                }?.apply {
                                    editText.setText(this)
                                    // Puts the cursor at the end after the replacement, so typing
                                    // continues after the reformatted text.
                                    editText.setSelection(editText.text.toString().length)
                                }
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                })
            }
        }

        findViewById<AppButton>(R.id.privacyPolicyButton)?.let {
            it.setupPrivacyPolicy(activity, widgetConfiguration)
        }

        // Non-empty labels from the configuration replace the description text and the next button
        // text.
        widgetConfiguration.otherResourcesMap?.let { otherResources ->
            (otherResources["description.label"])?.takeIf { it.isNotEmpty() }?.let {
                val view = findViewById<AppTextView>(R.id.description)
                view.setHtmlText(it)
            }
            (otherResources["bankLoginButton.label"])?.takeIf { it.isNotEmpty() }?.let {
                val view = findViewById<AppButton>(R.id.nextButton)
                view.setHtmlText(it)
            }
        }
    }

    override fun next() {

        // For any other configuration type, next() does nothing here and the base next() is not
        // reached.
        if (widgetConfiguration.type != "CPManualDepositWidget") return
        if (!validateDepositMinLength()) {
            return
        }

        // The product is stored as a decimal string and mirrored into the shared map.
        formData[AUTHENTICATION_ANSWER] = getData().toString()
        ApiValues.apiValues[AUTHENTICATION_ANSWER] = formData[AUTHENTICATION_ANSWER]

        // The raw entries are blanked only after getData() has produced the answer and before the
        // base next() runs.
        ApiValues.apiValues[FIRST_DEPOSIT_AMOUNT_ID] = ""
        ApiValues.apiValues[SECOND_DEPOSIT_AMOUNT_ID] = ""
        ApiValues.apiValues[ACCOUNT_NUMBER_ID] = ""

        super.next()
    }

    /**
     * As in the field validator, a field without a minimum length passes here.
     */
    private fun validateDepositMinLength(): Boolean {
        val depositFields = fieldViewHolders.filter {
            it.id == FIRST_DEPOSIT_AMOUNT_ID || it.id == SECOND_DEPOSIT_AMOUNT_ID
        }

        // Returns false at the first deposit field that fails. Fields are checked in
        // fieldViewHolders order.
        depositFields.forEach {
            it.getValidationData(activity).first?.let { minLength ->
                val input = it.stringValue.trim()
                if ((input.startsWith("0.")
                                && input.length <= minLength) || (input.startsWith(".")
                                && input.length < minLength)
                ) {
                    return false
                }
            }
        }

        return true
    }

    // Last four digits of the account number times the sum of both deposits in cents
    private fun getData(): Int {
        val lastFourDigits = fieldViewHolders
                .filter { it.id == ACCOUNT_NUMBER_ID }
                .takeIf { it.isNotEmpty() }
                ?.let { it[0].stringValue }
                ?.let {
                    // "12345678" gives "5678", while "12" is kept whole. The trim comes after the
                    // slice, so surrounding spaces take up places among the four.
                    it.takeIf { it.length > 4 }?.substring(it.length - 4, it.length) ?: it
                }?.trim()

        // Only the first holder with this id is used, and any later duplicate is ignored.
        val foundDepositAmountGroup = fieldViewHolders
                .filter { it.id == FIRST_DEPOSIT_AMOUNT_ID }
                .takeIf { it.isNotEmpty() }
                ?.get(0)!!
                .stringValue

        val foundOtherDepositAmountGroup = fieldViewHolders
                .filter { it.id == SECOND_DEPOSIT_AMOUNT_ID }
                .takeIf { it.isNotEmpty() }
                ?.get(0)!!
                .stringValue

        // Example: last four "1234" with deposits 0.12 and 0.34 gives 12 + 34 = 46 cents and 1234
        // * 46 = 56764. Each deposit is rounded to whole cents. A missing field or non-numeric text throws.
        val result: Int = lastFourDigits!!.toInt() *
                (Math.round(foundDepositAmountGroup.toFloat() * 100) + Math.round(foundOtherDepositAmountGroup.toFloat() * 100))

        return result
    }

    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        labelTextView.setWidgetStyle(WidgetType.DEFAULT)
        // These calls run after the base styling, so the default style and centered gravity take
        // precedence over it.
        labelTextView.gravity = Gravity.CENTER
    }
}
